/*
 * Matches function definitions held directly by a property definition, which
 * FilterUtils.isAccessor treats as accessors, optionally narrowed to one function name; any other
 * object is rejected.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.rulebook.api.FilterWhat;

import java.util.Set;
import java.util.function.Predicate;

public class AccessorFilter implements Predicate<GASTMObject> {

	public static final String NAME = "accessor";
	public static final String PARAMETER_NAME = "name"; 
	public static final String PARAMETER_VISIBILITY = "visibility";
	
	public static final Set<FilterWhat> WHAT = FilterWhat.DOCUMENTED_ELEMENT;
	
	/**
	 * Function name to match; null accepts any name.
	 */
	private final String name;

	public AccessorFilter(String name) {
		this.name = name;
	}
	
	@Override
	public boolean test(GASTMObject object) {
		if (object instanceof FunctionDefinition) {
			FunctionDefinition definition = (FunctionDefinition)object;
			// The name check runs before the accessor test, so a non-null name that differs from
			// the identifier rejects at once, e.g. name "get" rejects a function named "set".
			if (name != null && !name.equals(definition.getIdentifierName().getNameString())) {
				return false;
			}
			return FilterUtils.isAccessor(definition);
		}
		return false;
	}

	
	
}
