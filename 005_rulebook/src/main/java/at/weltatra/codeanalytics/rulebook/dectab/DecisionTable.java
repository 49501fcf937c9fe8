/*
 * Holds a decision table as one Dimension per condition symbol, each created on first lookup, plus
 * a list of result cells. DecisionTableBuilder fills it through findDimension and addCell and
 * finishes with removeDuplicateEntries. Readers then address cells by column and row through
 * getDimensions and getEntry.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DecisionTable {

	public static final boolean SORT_DECISION_TABLE_ENTRIES = false;

	/**
	 * The map and the list hold the same Dimension objects. The map gives lookup by symbol, and
	 * the list keeps creation order.
	 */
	private final Map<RBSymbol, Dimension> dimensionTable = new HashMap<>();
	private final List<Dimension> dimensionList = new ArrayList<>();
	private final List<TableCell> entries = new ArrayList<>();

	public Dimension findDimension(RBSymbol sy) {
		if (!dimensionTable.containsKey(sy)) {
			Dimension d = new Dimension(sy);
			dimensionTable.put(sy, d);
			dimensionList.add(d);
		}
		return dimensionTable.get(sy);
	}

	@Override
	public String toString() {
		var result = new StringBuilder();
		result.append("Dimensions: ");
		result.append(dimensionTable.size());
		result.append("\n");
		// This iterates the map, so the printed order follows hashing rather than creation.
		for (var d : dimensionTable.values()) {
			result.append(d);
			result.append("\n");
		}
		return result.toString();
	}

	public void addCell(TableCell cell) {
		entries.add(cell);
	}

	public List<Dimension> getDimensions() {
		var result = new ArrayList<Dimension>();
		result.addAll(dimensionList);
		// Dimensions are sorted by index count, fewest first. The sort is stable, so dimensions of
		// equal size keep their creation order.
		Collections.sort(result);
		return result;
	}

	public TableCell getLastEntry() {
		Contract.requires(!entries.isEmpty(), "entries.isEmpty()");
		return entries.get(entries.size() - 1);
	}

	public List<TableCell> getEntries() {
		// This returns the live list, so changes made by a caller change the table.
		return entries;
	}

	/**
	 * The column indexes the smallest dimension and the row indexes the second smallest. A null
	 * index expression matches a cell that has no entry for that dimension's symbol. The method
	 * returns the first matching cell, or null.
	 */
	public TableCell getEntry(int indexColumn, int indexRow) {
		List<Dimension> dimensions = getDimensions();

		Dimension dim0 = dimensions.get(0);
		Dimension dim1 = dimensions.get(1);

		RBExpression expr0 = dim0.get(indexColumn);
		RBExpression expr1 = dim1.get(indexRow);

		for (var t: getEntries()) {
			boolean check0 = (expr0 != null) ? t.hasIndex(expr0) : !t.hasSymbol(dim0.getSymbol());
			boolean check1 = (expr1 != null) ? t.hasIndex(expr1) : !t.hasSymbol(dim1.getSymbol());

			if (check0 && check1) {
				return t;
			}
		}

		return null;
	}

	/**
	 * Keeps the first cell for each createKey value and preserves the original order.
	 */
	public void removeDuplicateEntries() {
		Set<Object> keySet = new HashSet<>();
		List<TableCell> result = new ArrayList<TableCell>();
		for (var e : entries) {
			Object key = e.createKey();
			if (!keySet.contains(key)) {
				keySet.add(key);
				result.add(e);
			}
		}
		entries.clear();
		entries.addAll(result);
	}

}
