package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.doc.DocumentationBuilder;
import at.weltatra.codeanalytics.rulebook.doc.DocumentationWriter;
import at.weltatra.codeanalytics.rulebook.odf.IOdfDocumentBuilderExtensionFactory;

/**
 * Factory to retrieve implementations of the documentation services
 */
public class RBServiceFactory {

	/**
	 * Create an instance which created formatted rulebook documents.
	 *
	 * @return
	 */
	public IRBDocumentationBuilder createDocumentationBuilder() {
		return new DocumentationBuilder();
	}

	public IRBDocumentationWriter createDocumentationWriter(IOdfDocumentBuilderExtensionFactory extensionFactory) {
		return new DocumentationWriter(extensionFactory);
	}

}
