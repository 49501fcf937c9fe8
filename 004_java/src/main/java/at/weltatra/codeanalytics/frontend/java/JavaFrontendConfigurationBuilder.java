/*
 * Builds Java frontend configurations; the package-private constructor seeds the inherited
 * configuration field with a fresh JavaFrontendConfiguration.
 */
package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.frontend.common.FrontendConfigurationBuilder;

public class JavaFrontendConfigurationBuilder extends FrontendConfigurationBuilder<JavaFrontendConfiguration> {

   JavaFrontendConfigurationBuilder() {
      this.configuration = new JavaFrontendConfiguration();
   }

}
