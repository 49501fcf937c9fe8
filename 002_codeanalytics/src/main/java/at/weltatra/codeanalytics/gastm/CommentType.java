/*
 * EMF Enumerator of three constants, each with an int value and identical name and literal
 * strings.
 */
package at.weltatra.codeanalytics.gastm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CommentType implements Enumerator {
	LINE(0, "LINE", "LINE"),
	BLOCK(1, "BLOCK", "BLOCK"),
	DOC(2, "DOC", "DOC");

	public static final int LINE_VALUE = 0;

	public static final int BLOCK_VALUE = 1;

	public static final int DOC_VALUE = 2;

	/**
	 * The array order must match the int values, because get(int) indexes this array.
	 */
	private static final CommentType[] VALUES_ARRAY = new CommentType[] { LINE, BLOCK, DOC, };

	/**
	 * An unmodifiable view; add or remove throws UnsupportedOperationException.
	 */
	public static final List<CommentType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Looks up by literal through toString; null or unknown text gives null.
	 */
	public static CommentType get(String literal) {
		for (CommentType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Looks up by name, which here is the same text as the literal; no match gives null.
	 */
	public static CommentType getByName(String name) {
		for (CommentType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CommentType get(int value) {
		// Example: get(1) gives BLOCK, and out-of-range values such as 3 give null.
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CommentType(int value, String name, String literal) {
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
