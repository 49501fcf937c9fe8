/*
 * Combines filters into one IRBFilter whose apply returns the union of what each added filter
 * yields for a GASTM object.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.rulebook.api.FilterWhat;
import at.weltatra.codeanalytics.rulebook.api.IRBFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class RBFilterList implements IRBFilter {

	private final List<Filter> filters = new ArrayList<>();

	public void addFilter(Filter filter) {
		filters.add(filter);
	}

	@Override
	public Set<FilterWhat> apply(EObject input) {
		// Any other input, null included, gets the empty set without the filters being run.
		if (!(input instanceof GASTMObject)) {
			return FilterWhat.EMPTY_SET;
		}
		EnumSet<FilterWhat> result = EnumSet.noneOf(FilterWhat.class);
		for (Filter filter : filters) {
			result.addAll(filter.apply((GASTMObject) input));
		}
		// An empty union, also when no filters were added, returns the shared EMPTY_SET; otherwise
		// the result is wrapped read-only.
		if (result.isEmpty()) {
			return FilterWhat.EMPTY_SET;
		}
		return Collections.unmodifiableSet(result);
	}

}
