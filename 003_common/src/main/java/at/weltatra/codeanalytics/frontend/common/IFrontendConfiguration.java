/*
 * Exposes the charset configured for a frontend's source files.
 */
package at.weltatra.codeanalytics.frontend.common;

import java.nio.charset.Charset;

public interface IFrontendConfiguration {
    Charset getCharSet();
}
