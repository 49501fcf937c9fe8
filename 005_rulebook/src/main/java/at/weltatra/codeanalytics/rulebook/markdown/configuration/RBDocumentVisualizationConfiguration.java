/*
 * Holds a table-of-contents flag that is fixed at construction, set either directly or through the
 * fluent Builder. It also holds a mutable position that defaults to zero and can be changed later
 * with setPosition.
 */
package at.weltatra.codeanalytics.rulebook.markdown.configuration;

import at.weltatra.codeanalytics.rulebook.api.IRBVisualizationConfiguration;

public class RBDocumentVisualizationConfiguration implements IRBVisualizationConfiguration {

    private final boolean hasTableOfContent;

    public RBDocumentVisualizationConfiguration(boolean hasTableOfContent) {
        this.hasTableOfContent = hasTableOfContent;
    }

    public boolean hasTableOfContent() {
        return hasTableOfContent;
    }

    /**
     * The flag defaults to false when withHasTableOfContent is never called; build can be called
     * repeatedly, and each call yields a new configuration.
     */
    public static class Builder {
        private boolean hasTableOfContent;

        public static Builder create() {
            return new Builder();
        }

        public Builder withHasTableOfContent(boolean hasTableOfContent) {
            this.hasTableOfContent = hasTableOfContent;
            return this;
        }

        public RBDocumentVisualizationConfiguration build() {
            return new RBDocumentVisualizationConfiguration(hasTableOfContent);
        }
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
