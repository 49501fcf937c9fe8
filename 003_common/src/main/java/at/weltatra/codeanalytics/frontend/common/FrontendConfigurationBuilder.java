/*
 * Subclasses must assign configuration before withSourceCharSet is called, which modifies it in
 * place; buildConfiguration returns that same instance, so later setter calls still change it.
 */
package at.weltatra.codeanalytics.frontend.common;

import java.nio.charset.Charset;

/**
 * Builder-base for frontend-configurations.
 *
 * @param <T> The type of the underlying frontend-configuration.
 */
public abstract class FrontendConfigurationBuilder<T extends FrontendConfiguration>
        implements IFrontendConfigurationBuilder<T> {

    protected T configuration;

    @Override
    public IFrontendConfigurationBuilder<T> withSourceCharSet(Charset set) {
        this.configuration.setCharSet(set);
        return this;
    }

    @Override
    public T buildConfiguration() {
        return this.configuration;
    }
}
