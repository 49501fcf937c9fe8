/*
 * Chained calls collect a name and string parameters, which build() hands to a new
 * FilterConfiguration.
 */
package at.weltatra.codeanalytics.rulebook.configuration;

import java.util.Properties;

public class FilterConfigurationBuilder {

    private String     name;
    private Properties parameters = new Properties();

    public FilterConfigurationBuilder name(String name) {
        this.name = name;
        return this;
    }

    /**
     * A repeated parameter name replaces its earlier value.
     */
    public FilterConfigurationBuilder parameter(String name, String value) {
        this.parameters.put(name, value);
        return this;
    }

    /**
     * The Properties object is shared, not copied, so later parameter() calls also change
     * configurations already built.
     */
    public FilterConfiguration build(){
        return new FilterConfiguration(this.name, this.parameters);
    }
}
