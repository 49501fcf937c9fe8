/*
 * Holds a filter's name and its parameter Properties, built directly or through the builder
 * returned by builder().
 */
package at.weltatra.codeanalytics.rulebook.configuration;

import java.util.Properties;

public class FilterConfiguration {

    private String     name;
    private Properties parameters;

    public FilterConfiguration(String name, Properties prop) {
        this.name = name;
        this.parameters = prop;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored Properties object itself, so changes made through it affect this
     * configuration.
     */
    public Properties getParameters() {
        return parameters;
    }

    public static FilterConfigurationBuilder builder()
    {
        return new FilterConfigurationBuilder();
    }
}
