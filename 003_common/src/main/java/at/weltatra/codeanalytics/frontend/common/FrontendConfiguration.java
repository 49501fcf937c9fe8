/*
 * Holds the source charset shared by all frontend configurations; it is the JVM default until
 * setCharSet replaces it.
 */
package at.weltatra.codeanalytics.frontend.common;

import java.nio.charset.Charset;

/**
 * Base-class for frontend configurations.
 */
public abstract class FrontendConfiguration implements IFrontendConfiguration {

    protected Charset charset = Charset.defaultCharset();

    @Override
    public Charset getCharSet() {
        return this.charset;
    }

    public void setCharSet(Charset charset) {
        this.charset = charset;
    }
}
