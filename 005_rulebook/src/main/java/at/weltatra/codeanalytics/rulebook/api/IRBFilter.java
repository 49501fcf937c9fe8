/*
 * Maps a single model object to a set of FilterWhat values.
 */
package at.weltatra.codeanalytics.rulebook.api;

import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public interface IRBFilter {

	Set<FilterWhat> apply(EObject object);

}
