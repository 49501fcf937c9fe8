/*
 * Enumerates the two ways an actual parameter is passed, in EMF's enumerator form: each constant
 * carries an integer value, a name and a literal, and static lookups map each of these back to a
 * constant.
 */
package at.weltatra.codeanalytics.gastm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum PassingMode implements Enumerator {
	BY_VALUE(0, "BY_VALUE", "BY_VALUE"),
	BY_REFERENCE(1, "BY_REFERENCE", "BY_REFERENCE");

	public static final int BY_VALUE_VALUE = 0;

	public static final int BY_REFERENCE_VALUE = 1;

	private static final PassingMode[] VALUES_ARRAY = new PassingMode[] { BY_VALUE, BY_REFERENCE, };

	public static final List<PassingMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal; an unknown or null literal yields null
	 * rather than an exception.
	 */
	public static PassingMode get(String literal) {
		for (PassingMode result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PassingMode getByName(String name) {
		for (PassingMode result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PassingMode get(int value) {
		// Uses the value as an array index, so each constant's value must equal its position: 1
		// gives BY_REFERENCE, while -1 or 2 give null.
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private PassingMode(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
