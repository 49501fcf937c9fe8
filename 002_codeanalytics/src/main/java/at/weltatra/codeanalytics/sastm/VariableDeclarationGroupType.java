/*
 * Enumerates the kinds of variable section, each holding an int value, a name and a literal
 * keyword, and toString returns the literal. Three lookups map input back to a constant: by
 * literal, by name or by int, and each returns null when nothing matches. VALUES_ARRAY fixes the
 * search order for the string lookups, and VALUES exposes the same sequence read-only.
 */
package at.weltatra.codeanalytics.sastm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum VariableDeclarationGroupType implements Enumerator
{
		/**
		 * Each constant's value equals its ordinal and its name equals the constant's own name;
		 * the third argument is the keyword, so IN maps to VAR_INPUT.
		 */
		DEFAULT(0, "DEFAULT", "VAR"),
		IN(1, "IN", "VAR_INPUT"),
		OUT(2, "OUT", "VAR_OUTPUT"),
		INOUT(3, "INOUT", "VAR_IN_OUT"),
		EXTERNAL(4, "EXTERNAL", "VAR_EXTERNAL"),
		GLOBAL(5, "GLOBAL", "VAR_GLOBAL"),
		ACCESS(6, "ACCESS", "VAR_ACCESS"),
		TEMP(7, "TEMP", "VAR_TEMP"),
		CONFIG(8, "CONFIG", "VAR_CONFIG");

	/**
	 * These int constants mirror the values passed to the constructors and serve as the case
	 * labels in get(int).
	 */
	public static final int DEFAULT_VALUE = 0;

	public static final int IN_VALUE = 1;

	public static final int OUT_VALUE = 2;

	public static final int INOUT_VALUE = 3;

	public static final int EXTERNAL_VALUE = 4;

	public static final int GLOBAL_VALUE = 5;

	public static final int ACCESS_VALUE = 6;

	public static final int TEMP_VALUE = 7;

	public static final int CONFIG_VALUE = 8;

	private static final VariableDeclarationGroupType[] VALUES_ARRAY =
		new VariableDeclarationGroupType[]
		{
			DEFAULT,
			IN,
			OUT,
			INOUT,
			EXTERNAL,
			GLOBAL,
			ACCESS,
			TEMP,
			CONFIG,
		};

	/**
	 * Wraps the array so that callers cannot modify the list, while the array itself stays
	 * private.
	 */
	public static final List<VariableDeclarationGroupType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against toString, which is the literal, so get("VAR_INPUT") returns IN while
	 * get("IN") returns null; a null argument also returns null.
	 */
	public static VariableDeclarationGroupType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			VariableDeclarationGroupType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares getName exactly and with case, so getByName("IN") returns IN and getByName("in")
	 * returns null.
	 */
	public static VariableDeclarationGroupType getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			VariableDeclarationGroupType result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 8, such as -1 or 9, fall through the switch and yield null.
	 */
	public static VariableDeclarationGroupType get(int value)
	{
		switch (value)
		{
			case DEFAULT_VALUE: return DEFAULT;
			case IN_VALUE: return IN;
			case OUT_VALUE: return OUT;
			case INOUT_VALUE: return INOUT;
			case EXTERNAL_VALUE: return EXTERNAL;
			case GLOBAL_VALUE: return GLOBAL;
			case ACCESS_VALUE: return ACCESS;
			case TEMP_VALUE: return TEMP;
			case CONFIG_VALUE: return CONFIG;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private VariableDeclarationGroupType(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue()
	{
	  return value;
	}

	public String getName()
	{
	  return name;
	}

	public String getLiteral()
	{
	  return literal;
	}

	/**
	 * get(String) depends on toString returning the literal rather than the constant name.
	 */
	@Override
	public String toString()
	{
		return literal;
	}
}
