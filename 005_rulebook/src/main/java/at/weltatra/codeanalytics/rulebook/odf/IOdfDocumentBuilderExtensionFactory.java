package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.api.IOdfDocumentBuilderExtension;

/**
 * Interface for a factory to create an extension to the
 * {@link OdfDocumentBuilder}.
 */
public interface IOdfDocumentBuilderExtensionFactory {
    IOdfDocumentBuilderExtension createExtension(OdfDocumentBuilder builder);
}
