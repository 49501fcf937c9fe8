/*
 * EMF Enumerator of three constants, each with an int value and identical name and literal
 * strings.
 */
package at.weltatra.codeanalytics.gastm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CommentLocationType implements Enumerator {
	BEFORE(0, "BEFORE", "BEFORE"),
	AFTER(1, "AFTER", "AFTER"),
	INLINE(2, "INLINE", "INLINE");

	public static final int BEFORE_VALUE = 0;

	public static final int AFTER_VALUE = 1;

	public static final int INLINE_VALUE = 2;

	/**
	 * The array order must match the int values, because get(int) indexes the array directly.
	 */
	private static final CommentLocationType[] VALUES_ARRAY = new CommentLocationType[] { BEFORE, AFTER, INLINE, };

	/**
	 * A read-only view of the array; adding to it throws UnsupportedOperationException.
	 */
	public static final List<CommentLocationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches by literal through toString; unknown or null text gives null rather than an
	 * exception.
	 */
	public static CommentLocationType get(String literal) {
		for (CommentLocationType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches by name, which here equals the literal; no match gives null.
	 */
	public static CommentLocationType getByName(String name) {
		for (CommentLocationType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CommentLocationType get(int value) {
		// Example: get(2) returns INLINE, while -1 or 3 return null.
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CommentLocationType(int value, String name, String literal) {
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
