/*
 * Accepts function definitions that FilterUtils.isConstructor recognises, namely class members
 * named like their enclosing type, and rejects every other object.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.rulebook.api.FilterWhat;

import java.util.Set;
import java.util.function.Predicate;

public class ConstructorFilter implements Predicate<GASTMObject> {

	public static final String NAME = "constructor";
	public static final String PARAMETER_VISIBILITY = "visibility";

	public static final Set<FilterWhat> WHAT = FilterWhat.DOCUMENTED_ELEMENT_WITH_PREFIX;
	
	@Override
	public boolean test(GASTMObject object) {
		// Non-function objects are rejected here so the cast below cannot fail.
		if (object instanceof FunctionDefinition) {
			return FilterUtils.isConstructor((FunctionDefinition)object);
		}
		return false;
	}
	
}
