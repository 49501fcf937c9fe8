/*
 * Keeps three in-memory lookup tables of OdfDocumentContentEntry objects: one entry per formula
 * variable name, a list of entries per formula key, and one entry per variable key.
 * addContentOfFormula must run for a variable name, and for its formula key, before
 * addFormulaAsSubEntry nests children under those entries. Lookups return null for unknown names,
 * except the by-key lookup, which returns an empty array.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.api.IOdfDocumentContentTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OdfDocumentContentTable implements IOdfDocumentContentTable {
	
	private final Map<String, OdfDocumentContentEntry> formulaByVariableName;
	
	/**
	 * Every addContentOfFormula call with a non-null key appends a new entry here, so a repeated
	 * identifier appears once per call.
	 */
	private final Map<String,List<OdfDocumentContentEntry>> formulaByKey;

	private final Map<String, OdfDocumentContentEntry> variableTable;
	
	public OdfDocumentContentTable() {
		formulaByVariableName = new HashMap<String,OdfDocumentContentEntry>();
		formulaByKey = new HashMap<String,List<OdfDocumentContentEntry>>();
		variableTable = new HashMap<String, OdfDocumentContentEntry>();
	}
	
	@Override
	public OdfDocumentContentEntry findContentOfFormula(String formulaKey) {		
		return formulaByVariableName.get(formulaKey);
	}
	
	@Override
	public OdfDocumentContentEntry findContentOfVariable(String variableKey) {		
		return variableTable.get(variableKey);
	}
	
	@Override
	public OdfDocumentContentEntry[] findContentOfFormulaByFormulaKey(String formulaKey) {
        OdfDocumentContentEntry[] result  = null;
		if(formulaByKey.containsKey(formulaKey)) {
			List<OdfDocumentContentEntry> internalPathsOfFormula = formulaByKey.get(formulaKey);
			result = new OdfDocumentContentEntry [internalPathsOfFormula.size()];
			// The array is sized to the list first, so toArray fills it in insertion order.
			internalPathsOfFormula.toArray(result);
		}else {
			result  = new OdfDocumentContentEntry[0];
		}
		return result;
	}
	
	
	@Override
	public void addContentOfFormula(String variableName, String contentIdentifier, String formulaKey) {
		// The first identifier given for a variable name is kept; later calls only add to the
		// key's list.
		if(!formulaByVariableName.containsKey(variableName)) {
			formulaByVariableName.put(variableName, new OdfDocumentContentEntry(contentIdentifier));
		}
		
		if(formulaKey!=null) {
			if(!formulaByKey.containsKey(formulaKey)) {
				formulaByKey.put(formulaKey, new ArrayList<OdfDocumentContentEntry>());
			}
			
			List<OdfDocumentContentEntry> internalPathOfFormula = formulaByKey.get(formulaKey);
			internalPathOfFormula.add(new OdfDocumentContentEntry(contentIdentifier));
		}	
	}
	
	@Override
	public void addFormulaAsSubEntry(String variableName,String formulaKey, String parentEntryIdentifier, String contentIdentifier) {

		// Requires an earlier addContentOfFormula for this variable name, since get otherwise
		// yields null.
		formulaByVariableName.get(variableName).addEntry(new OdfDocumentContentEntry(contentIdentifier));
		if(formulaKey == null) {
			return;
		}
		
		List<OdfDocumentContentEntry> entries = formulaByKey.get(formulaKey);
		
		if(entries.isEmpty()) {
			throw new IllegalStateException("Table does not contain entries for the specified formulaKey");
		}
	
		// Only the first entry matching the parent gets the child; with two entries both named
		// "a", the second is never reached.
		for(OdfDocumentContentEntry entry : entries) {
			if(entry.getContentIdentifier().equals(parentEntryIdentifier)) {
				entry.addEntry(new OdfDocumentContentEntry(contentIdentifier));
				return;
			}
		}	
		throw new IllegalStateException("Table does not contain entries for the specified formulaKey "+ formulaKey
				+" and the specified parent entry. "+ parentEntryIdentifier);
		
	}

	@Override
	public void addInternalPathOfVariable(String variableKey, String internalPath) {
		// The first internal path registered for a key wins, and later ones are ignored.
		if(variableTable.containsKey(variableKey)) {
			return;
		}
		variableTable.put(variableKey, new OdfDocumentContentEntry(internalPath));
	}
}
