/*
 * Marker type for services that a registry selects per language.
 */
package at.weltatra.codeanalytics.scope;

public interface ILanguageSpecificService {

}
