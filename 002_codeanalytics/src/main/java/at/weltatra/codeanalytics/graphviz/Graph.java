package at.weltatra.codeanalytics.graphviz;

/**
 * A graph that a documentation builder can take up (see {@code IRBDocumentationBuilder.addRBGraph}). No builder renders
 * graphs yet, so the type has no content.
 */
public class Graph {
}
