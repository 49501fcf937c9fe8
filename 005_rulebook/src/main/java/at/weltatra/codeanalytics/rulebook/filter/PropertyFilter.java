/*
 * Matches every PropertyDefinition regardless of name or visibility and rejects all other objects;
 * WHAT gives the targets selected on a match.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.rulebook.api.FilterWhat;

import java.util.Set;
import java.util.function.Predicate;

public class PropertyFilter implements Predicate<GASTMObject> {

	public static final String NAME = "property";
	public static final String PARAMETER_VISIBILITY = "visibility";
	
	public static final Set<FilterWhat> WHAT = FilterWhat.DOCUMENTED_ELEMENT_WITH_PREFIX;
	
	@Override
	public boolean test(GASTMObject object) {
		return object instanceof PropertyDefinition;
	}

	
}
