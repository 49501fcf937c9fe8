package at.weltatra.codeanalytics.rulebook.api;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum FilterWhat {

	/**
	 * the filtered model element (document model element)
	 * 
	 */
	MODEL_ELEMENT("sourceElement"),
	/**
	 * the tags that are documented before the element
	 * 
	 */
	LEADING_DOCUMENTATON("prefixTags"),
	/**
	 * the tags that are documented inside the element
	 * 
	 */
	BODY_DOCUMENTATION("bodyTags");

	public static final Set<FilterWhat> EMPTY_SET = Collections.unmodifiableSet(EnumSet.noneOf(FilterWhat.class));

	public static final Set<FilterWhat> DOCUMENTED_ELEMENT = Collections
			.unmodifiableSet(EnumSet.of(MODEL_ELEMENT, BODY_DOCUMENTATION));

	public static final Set<FilterWhat> DOCUMENTED_ELEMENT_WITH_PREFIX = Collections
			.unmodifiableSet(EnumSet.of(MODEL_ELEMENT, LEADING_DOCUMENTATON, BODY_DOCUMENTATION));

	private final String name;

	private FilterWhat(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public static FilterWhat forName(final String name) {

		for (FilterWhat object : FilterWhat.values()) {
			if (object.name.equals(name)) {
				return object;
			}
		}
		return null;
	}
}
