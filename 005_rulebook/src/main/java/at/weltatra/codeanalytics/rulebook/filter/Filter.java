/*
 * Pairs a predicate with the FilterWhat targets it selects: apply returns that set when the
 * predicate accepts an object, and FilterWhat.EMPTY_SET otherwise.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.rulebook.api.FilterWhat;

import java.util.Set;
import java.util.function.Predicate;

public class Filter {

	public static final String PARAMETER_WHAT = "what";
	
	private final Predicate<GASTMObject> predicate;
	private final Set<FilterWhat> what;

	public Filter(Predicate<GASTMObject> predicate, Set<FilterWhat> what) {
		this.predicate = predicate;
		this.what = what;
	}

	public Set<FilterWhat> apply(GASTMObject object) {
		if (predicate.test(object)) {
			return what;
		}
		return FilterWhat.EMPTY_SET;
	}
	
	
}
