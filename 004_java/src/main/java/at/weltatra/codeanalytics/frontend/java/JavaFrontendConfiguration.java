package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.frontend.common.FrontendConfiguration;

/**
 * configuration that adds the java frontends specific options to generic frontend configuration
 */
public class JavaFrontendConfiguration extends FrontendConfiguration {

   /**
    * creates a configuration builder instance
    * @return configuration builder instance
    */
   public static JavaFrontendConfigurationBuilder builder() {
      return new JavaFrontendConfigurationBuilder();
   }
}
