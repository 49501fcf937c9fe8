/*
 * An IRBFilter that ignores its input and always answers FilterWhat.EMPTY_SET, so it selects
 * nothing.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.rulebook.api.FilterWhat;
import at.weltatra.codeanalytics.rulebook.api.IRBFilter;

import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class EmptyRBFilter implements IRBFilter {

	@Override
	public Set<FilterWhat> apply(EObject input) {
		return FilterWhat.EMPTY_SET;
	}

}
