package at.weltatra.codeanalytics.frontend.common;

import java.nio.charset.Charset;

/**
 * Builder for frontend-configurations.
 *
 * @param <T> The type of the underlying frontend-configuration.
 */
public interface IFrontendConfigurationBuilder<T extends FrontendConfiguration> {

    IFrontendConfigurationBuilder<T> withSourceCharSet(Charset set);

    T buildConfiguration();
}
