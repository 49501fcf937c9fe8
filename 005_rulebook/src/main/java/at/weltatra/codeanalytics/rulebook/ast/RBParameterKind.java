/*
 * Enumerates the kinds an RBParameter can have, as EMF Enumerator literals with values 0 to 4.
 * They are looked up by literal, by name or by value, and each lookup returns null when nothing
 * matches.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum RBParameterKind implements Enumerator {
	
	/**
	 * Names equal literals here, so "InOut" finds IN_OUT through either string lookup.
	 */
	UNDEFINED(0, "Undefined", "Undefined"), 
	IN(1, "In", "In"), 
	OUT(2, "Out", "Out"), 
	IN_OUT(3, "InOut", "InOut"), 
	UNUSED(4, "Unused", "Unused");
	
	public static final int UNDEFINED_VALUE = 0;
	public static final int IN_VALUE = 1;
	public static final int OUT_VALUE = 2;
	public static final int IN_OUT_VALUE = 3;
	public static final int UNUSED_VALUE = 4;
	
	private static final RBParameterKind[] VALUES_ARRAY =
		new RBParameterKind[] {
			UNDEFINED, 
			IN, 
			OUT, 
			IN_OUT, 
			UNUSED, 
		};
	
	/**
	 * Unmodifiable view in declaration order.
	 */
	public static final List<RBParameterKind> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Case-sensitive scan over toString(), which is the literal; "inout" returns null.
	 */
	public static RBParameterKind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RBParameterKind result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	public static RBParameterKind getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RBParameterKind result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Switches on the VALUE constants; e.g. 3 gives IN_OUT and 5 gives null.
	 */
	public static RBParameterKind get(int value) {
		switch (value) {
			case UNDEFINED_VALUE: return UNDEFINED;
			case IN_VALUE: return IN;
			case OUT_VALUE: return OUT;
			case IN_OUT_VALUE: return IN_OUT;
			case UNUSED_VALUE: return UNUSED;
		}
		return null;
	}
	
	private final int value;
	private final String name;
	private final String literal;
	
	private RBParameterKind(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	@Override
	public int getValue() {
	  return value;
	}
	
	@Override
	public String getName() {
	  return name;
	}
	
	@Override
	public String getLiteral() {
	  return literal;
	}
	
	@Override
	public String toString() {
		// Returns the literal, which get(String) compares against.
		return literal;
	}

}
