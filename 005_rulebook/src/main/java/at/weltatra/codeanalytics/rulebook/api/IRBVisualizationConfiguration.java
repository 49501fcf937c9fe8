/*
 * Marker type with no members; the configuration provider stores and returns values of this type.
 */
package at.weltatra.codeanalytics.rulebook.api;

public interface IRBVisualizationConfiguration {

}
