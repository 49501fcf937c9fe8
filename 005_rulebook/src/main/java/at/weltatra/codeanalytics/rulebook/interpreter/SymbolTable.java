/*
 * Holds interpreter variables by name, optionally ignoring case. Indexed elements live inside an
 * ArrayValue entry that is created on the first indexed write to an unknown name.
 */
package at.weltatra.codeanalytics.rulebook.interpreter;

import java.util.HashMap;

class SymbolTable {

	private final HashMap<String, Value> symbolValues;

	private final boolean isCaseSensitive;

	public SymbolTable(boolean caseSensitive) {
		symbolValues = new HashMap<String, Value>();
		isCaseSensitive = caseSensitive;
	}
	
	/**
	 * When case-insensitive, names are lowercased, so "Foo" and "FOO" share one entry; every
	 * accessor goes through here.
	 */
	private String nameToKey(String name) {
		if( ! isCaseSensitive ) {
			return name.toLowerCase();			
		}
		return name;
	}

	public void setValue(String ident, Value value) {
		symbolValues.put(nameToKey(ident), value);
	}
	
	public Value getValue(String ident) {
		return symbolValues.get(nameToKey(ident));
	}

	public void setValue(String ident, int index, Value rhs) {
		Value v = getValue(ident);
		if (v == null) {
            // prepare array stuff
            v = new ArrayValue(1);
            symbolValues.put(nameToKey(ident), v);
        }

		// An existing non-array value under this name makes this cast throw ClassCastException.
		ArrayValue a = (ArrayValue) v;
		a.setValue(index, rhs);
	}

	/**
	 * Returns null both for an unknown name and for a name holding a non-array value.
	 */
	public Value getValue(String ident, int index) {
		Value v = getValue(ident);
		
		if (v instanceof ArrayValue) {
			return ((ArrayValue) v).getValue(index);
		}
		return null;
	}
	
	public boolean isCaseSensitive() {
		return isCaseSensitive;
	}
	
	/**
	 * Unlike getValue, this tells an absent name from one explicitly set to null.
	 */
	public boolean hasVariable(String ident) {
		String key = nameToKey(ident);
		return symbolValues.containsKey(key);
	}

	public void clear() {
		symbolValues.clear();
	}
	
}
