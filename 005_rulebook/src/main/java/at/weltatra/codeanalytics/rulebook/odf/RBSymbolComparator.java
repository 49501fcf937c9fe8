/*
 * Orders rulebook symbols by symbol string, then by unit string, then by description, so symbols
 * with equal names still get a deterministic order.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;

import java.util.Comparator;

public class RBSymbolComparator implements Comparator<RBSymbol> {
	@Override
	public int compare(RBSymbol a, RBSymbol b) {
		int compare = a.getSymbolName().getSymbolString()
				.compareTo(b.getSymbolName().getSymbolString());

		if (compare == 0) {
			compare = RBSymbolComparator.saveCompareTo(a.getUnit() == null ? null : a.getUnit().getUnitString(),
					b.getUnit() == null ? null : b.getUnit().getUnitString());
		}
		if (compare == 0) {
			compare = RBSymbolComparator.saveCompareTo(a.getDescription(), b.getDescription());
		}
		return compare;
	}

	/**
	 * Null-tolerant comparison: a null value sorts after any non-null one, and two nulls compare
	 * equal.
	 */
	private static int saveCompareTo(String a, String b) {
		if (a == null) {
			return (b == null) ? 0 : 1;
		}
		if (b == null) {
			return -1;
		}
		return a.compareTo(b);
	}
}
