/*
 * Builds rulebook filters from configuration entries. createRBFilter walks the list and hands each
 * entry to createFilter, which picks a builder by the entry's name. Each builder makes a predicate
 * over GASTMObject, may AND it with a visibility predicate, and wraps it with the set of targets
 * from the "what" parameter. Problems go into the shared ProblemList, and an entry with an unknown
 * name or an unknown visibility yields null. createRBFilter leaves such entries out of the result.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.rulebook.api.FilterWhat;
import at.weltatra.codeanalytics.rulebook.api.IRBFilter;
import at.weltatra.codeanalytics.rulebook.configuration.FilterConfiguration;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class FilterFactory {

	/**
	 * Shared with the caller, who reads the reported problems after the filters are built.
	 */
	private final ProblemList problems;

	public FilterFactory(ProblemList problems) {
		this.problems = problems;
	}

	public IRBFilter createRBFilter(List<FilterConfiguration> list) {
		// A null or empty list gets an EmptyRBFilter. A non-empty list whose entries all fail
		// still returns an RBFilterList, which is empty.
		if (list == null || list.isEmpty()) {
			return new EmptyRBFilter();
		}
		RBFilterList filterList = new RBFilterList();
		for (FilterConfiguration configuration : list) {
			Filter filter = createFilter(configuration);
			if (filter != null) {
				filterList.addFilter(filter);
			}
		}
		return filterList;
	}
	
	public Filter createFilter(FilterConfiguration configuration) {
		// Names are matched exactly against each filter class's NAME constant.
		switch (configuration.getName()) {
			case AccessorFilter.NAME 	: return createAccessorFilter(configuration);
			case ClassFilter.NAME 		: return createClassFilter(configuration);
			case ConstructorFilter.NAME : return createConstructorFilter(configuration);
			case FunctionFilter.NAME 	: return createFunctionFilter(configuration);
			case MethodFilter.NAME 		: return createMethodFilter(configuration);
			case PropertyFilter.NAME 	: return createPropertyFilter(configuration);
			// An unknown name is reported without a line number, and null tells createRBFilter to
			// skip this entry.
			default: report("the filter with name '%s' does not exist", configuration.getName());
					 return null;
		}
	}
	
	private void report(String format, Object... args) {
		String message = String.format(format,args);
		problems.report(new Problem(message, Problem.NO_LINE_NUMBER));
	}

	private Filter createAccessorFilter(FilterConfiguration configuration) {
		Predicate<GASTMObject> predicate = new AccessorFilter(parameterValue(configuration, AccessorFilter.PARAMETER_NAME));
		predicate = andOptionalVisibilityFilter(predicate, configuration, AccessorFilter.PARAMETER_VISIBILITY);
		return filterFor(predicate, configuration, AccessorFilter.WHAT);
	}

	private Filter createClassFilter(FilterConfiguration configuration) {
		EnumSet<Visibility> visibilities = visibility(configuration, ClassFilter.PARAMETER_VISIBILITY);
		// Null means an unknown visibility was already reported, so no filter is built.
		if (visibilities == null) {
			return null;
		}
		Predicate<GASTMObject> predicate = new ClassFilter(parameterValue(configuration, ClassFilter.PARAMETER_NAME),visibilities);
		
		return filterFor(predicate, configuration, ClassFilter.WHAT);
	}

	private Filter createConstructorFilter(FilterConfiguration configuration) {
		Predicate<GASTMObject> predicate = new ConstructorFilter();
		predicate = andOptionalVisibilityFilter(predicate, configuration, ConstructorFilter.PARAMETER_VISIBILITY);
		return filterFor(predicate, configuration, ConstructorFilter.WHAT);
	}

	private Filter createFunctionFilter(FilterConfiguration configuration) {
		Predicate<GASTMObject> predicate = new FunctionFilter();
		predicate = andOptionalVisibilityFilter(predicate, configuration, FunctionFilter.PARAMETER_VISIBILITY);
		return filterFor(predicate, configuration, FunctionFilter.WHAT);
	}
	
	private Filter createMethodFilter(FilterConfiguration configuration) {
		Predicate<GASTMObject> predicate = new MethodFilter();
		predicate = andOptionalVisibilityFilter(predicate, configuration, MethodFilter.PARAMETER_VISIBILITY);
		return filterFor(predicate, configuration, MethodFilter.WHAT);
	}
	
	private Filter createPropertyFilter(FilterConfiguration configuration) {
		Predicate<GASTMObject> predicate = new PropertyFilter();
		predicate = andOptionalVisibilityFilter(predicate, configuration, PropertyFilter.PARAMETER_VISIBILITY);
		return filterFor(predicate, configuration, PropertyFilter.WHAT);
	}


	/**
	 * Returns null if the visibility parameter holds an unknown name. filterFor then turns that
	 * null into no filter at all.
	 */
	private Predicate<GASTMObject> andOptionalVisibilityFilter(Predicate<GASTMObject> basePredicate, FilterConfiguration configuration, String parameterName) {
		EnumSet<Visibility> set = visibility(configuration, parameterName); 
		if (set == null) { 
			return null;
		}
		// Every visibility is allowed here, so extra wrapping would not change the result.
		if (set.equals(EnumSet.allOf(Visibility.class))) {
			// set contains all visibility types as allowed values -> "visibility" will therefore have no effect on the filter
			return basePredicate; 
		}
		return and(basePredicate, new VisiblityFilter(set));
	}		
		
	/**
	 * A missing parameter, or one whose split yields no names (such as ","), allows every
	 * visibility. Any unrecognised name reports a problem and returns null, failing the whole
	 * filter.
	 */
	private EnumSet<Visibility> visibility(FilterConfiguration configuration, String parameterName) {
		String visibilityList = parameterValue(configuration, parameterName);
		if (visibilityList == null) {
			return EnumSet.allOf(Visibility.class);
		}
		
		EnumSet<Visibility> result = EnumSet.noneOf(Visibility.class);
		// Names are comma-separated and trimmed, so "a, b" reads as "a" and "b".
		for (String name : visibilityList.split("\\,")) {
			name = name.trim();
			Visibility visibility = Visibility.forName(name);
			if (visibility == null) {
				report("the visibility '%s' is unknown for filter '%s'", name, configuration.getName());
				return null;
			}
			result.add(visibility);
		}
		if (result.isEmpty()) {
			return EnumSet.allOf(Visibility.class);
		}
		return result;
	}
	
	/**
	 * Null passes through so that a failure in building the predicate drops the whole filter.
	 */
	private static Filter filterFor(Predicate<GASTMObject> predicate, FilterConfiguration configuration, Set<FilterWhat> defaultValue) {
		if (predicate == null) {
			return null;
		}
		return new Filter(predicate, what(configuration, defaultValue));
	}
	
	private static String parameterValue(FilterConfiguration configuration, String name) {
		return configuration.getParameters().getProperty(name);
	}

	/**
	 * Unlike visibility, unknown names here are ignored without a report. If no name is
	 * recognised, the result is an empty set, not the default.
	 */
	private static Set<FilterWhat> what(FilterConfiguration configuration, Set<FilterWhat> defaultValue) {
		String list = parameterValue(configuration, Filter.PARAMETER_WHAT); 
		if (list == null) {
			return defaultValue;
		}
		EnumSet<FilterWhat> result = EnumSet.noneOf(FilterWhat.class);
		for (String name : list.split("\\,")) {
			name = name.trim();
			FilterWhat object = FilterWhat.forName(name);
			if (object != null) {
				result.add(object);
			}
		}
		// Read-only so that filters cannot change their target set after they are built.
		return Collections.unmodifiableSet(result);
	}
	
	/**
	 * A null side is treated as "no condition", so the other side is returned alone.
	 */
	private static Predicate<GASTMObject> and(Predicate<GASTMObject> lhs, Predicate<GASTMObject> rhs) {
		if (lhs == null) {
			return rhs;
		}
		if (rhs == null) {
			return lhs;
		}
		return lhs.and(rhs);
	}
	
	
}
