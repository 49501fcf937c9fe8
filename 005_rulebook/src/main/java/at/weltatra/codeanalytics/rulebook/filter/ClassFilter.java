/*
 * Matches class types whose enclosing type name equals an optional name and whose visibility,
 * derived from modifier strings, is in the given set; both conditions must hold.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.rulebook.api.FilterWhat;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Predicate;

public class ClassFilter implements Predicate<GASTMObject> {

	public static final String NAME = "class";
	public static final String PARAMETER_NAME = "name";
	public static final String PARAMETER_VISIBILITY = "visibility";
	
	public static final Set<FilterWhat> WHAT = FilterWhat.DOCUMENTED_ELEMENT_WITH_PREFIX;

	private final String name;
	
	/**
	 * Allowed visibilities; an empty set makes test reject every class.
	 */
	private final EnumSet<Visibility> visibilities;

	public ClassFilter(String name, EnumSet<Visibility> visibilities) {
		this.name = name;
		this.visibilities = visibilities;
	}
	
	@Override
	public boolean test(GASTMObject object) {
		// The instanceof check comes first so both casts happen only on ClassType objects, and a
		// null name skips the name comparison.
		return object instanceof ClassType 
				&& (name == null || name.equals(FilterUtils.className((ClassType)object)))
				&& visibilities.contains(FilterUtils.visiblity((ClassType)object));
	}
	

}
