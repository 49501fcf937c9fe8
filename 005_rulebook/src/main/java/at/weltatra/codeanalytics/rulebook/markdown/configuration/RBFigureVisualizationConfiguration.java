/*
 * Holds the name of a document linked from a figure, fixed at construction and also settable
 * through the fluent Builder.
 */
package at.weltatra.codeanalytics.rulebook.markdown.configuration;

import at.weltatra.codeanalytics.rulebook.api.IRBVisualizationConfiguration;

public class RBFigureVisualizationConfiguration implements IRBVisualizationConfiguration {

    private String linkedDocument;

    public RBFigureVisualizationConfiguration(String linkedDocument) {
        this.linkedDocument = linkedDocument;
    }

    public String getLinkedDocument() {
        return linkedDocument;
    }

    public static class Builder {
        private String linkedDocument;

        public static Builder create() {
            return new Builder();
        }

        /**
         * If this is never called, build yields a configuration whose linked document is null.
         */
        public Builder withLinkToDocument(String linkedDocument) {
            this.linkedDocument = linkedDocument;
            return this;
        }

        public RBFigureVisualizationConfiguration build() {
            return new RBFigureVisualizationConfiguration(linkedDocument);
        }
    }
}
