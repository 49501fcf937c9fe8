/*
 * One axis of a decision table: the distinct conditions on one symbol, kept in insertion order and
 * de-duplicated by printed text, with null standing for the empty index. Callers address indices
 * by position through get, getAsRange or getSortedIndex. Ranges are built lazily on the first
 * range request. Each comparison becomes lower and upper bounds, and open bounds are tightened
 * against neighbouring ranges.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dimension implements Comparable<Dimension> {

	private static final String EMPTY_INDEX = "";

    /**
     * The printed text is the identity of an index, so textually equal conditions from different
     * entries collapse into one.
     */
    private static String key(RBExpression expr) {
		if (expr == null) {
			return EMPTY_INDEX;
		}
		return RuleBook.toString(expr);
	}

	private final RBSymbol key;

	private final Map<String, RBExpression> indexTable;
	private final List<String> indexList;
	/**
	 * This is built on the first findRange call and then kept. It stays null while building fails.
	 */
	private List<Range> rangeList;

	public Dimension(RBSymbol key) {
		this.key = key;
		indexTable = new HashMap<>();
		indexList = new ArrayList<>();
	}

	public int size() {
		return indexList.size();
	}

	@Override
	public int compareTo(Dimension other) {
		// Orders dimensions by number of indices, smaller first.
		return indexList.size() - other.indexList.size();
	}

	public RBSymbol getSymbol() {
		return key;
	}

	public RBExpression get(int index) {
		Contract.requires(0 <= index && index < indexList.size(), "0 <= i && i < indexList.size() but i = " + index);
		var key = indexList.get(index);
		return indexTable.get(key);
	}

	/**
	 * Returns the range form of the index when ranges could be built, and otherwise the stored
	 * condition itself.
	 */
	public RBExpression getAsRange(int index) {
		RBExpression expr = get(index);
		Range range = findRange(expr);
		if (range != null) {
			return range.asExpression();
		}
		else {
			return expr;
		}
	}

	/**
	 * The order is by printed text, not by insertion order.
	 */
	public List<RBExpression> getSortedList() {
		List<RBExpression> result = new ArrayList<>();
		List<String> sortedIndex = new ArrayList<>();
		sortedIndex.addAll(indexList);
		Collections.sort(sortedIndex);

		for (int i = 0; i < sortedIndex.size(); i++) {
			result.add(indexTable.get(sortedIndex.get(i)));
		}

		return result;
	}

	public int getSortedIndex(int index) {
		RBExpression expr = get(index);
		List<RBExpression> sorted = getSortedList();
		return sorted.indexOf(expr);
	}

	/**
	 * Matching is by identity with the stored expression. Any exception during building, such as
	 * an index that is not a comparison, returns null without caching, so the next call tries
	 * again.
	 */
	private Range findRange(RBExpression expr) {
		if (this.rangeList == null) {
			try {
				rangeList = createRanges();
			}
			catch(Exception e) {
				// ignore
				return null;
			}
		}
		for (Range r : rangeList) {
			if (r.getExpression() == expr) {
				return r;
			}
		}
		return null;
	}

	/**
	 * The first expression seen for a given text is kept, and later equal texts are ignored.
	 */
	public void addIndex(RBExpression expr) {
		String key = key(expr);
		if (!indexTable.containsKey(key)) {
			indexList.add(key);
			indexTable.put(key, expr);
		}
	}

	@Override
	public String toString() {
		var result = new StringBuilder();
		result.append("Dimension ");
		result.append(RuleBook.toString(key));
		result.append(":\n");

		for (var i: getIndexList()) {
			result.append("    " + i);
			result.append("\n");
		}

		return result.toString();
	}

	public List<String> getIndexList() {
		return indexList;
	}

	/**
	 * Processes indices in insertion order and re-sorts the result after each one so that findPrev
	 * and findSucc see neighbours. With neither neighbour, the range is added as is. With only a
	 * predecessor, a non-scalar range takes the predecessor's upper bound as its lower bound, with
	 * inclusivity flipped. For example, if x <= 5 sorts before x < 20, the latter becomes (5, 20).
	 * A successor that lacks a lower bound takes r's upper bound, flipped, as its lower bound.
	 */
	private List<Range> createRanges() throws Exception {
		List<Range> result = new ArrayList<>();
		for (String i: indexList) {
			var r = createRange(indexTable.get(i));
			var pred = findPrev(indexTable.get(i), result);
			var succ = findSucc(indexTable.get(i), result);

			if ((pred == null) && (succ == null)) {
				pred = r;
				result.add(pred);
			}
			else {
				if (succ == null) {
					if (r.isScalar()) {
						result.add(r);
					}
					else {
						var bounded = new Range(r.getExpression(), pred.getUpper(), !pred.getUpperInclusive(), r.getUpper(), r.getUpperInclusive());
						result.add(bounded);
					}
				}
				else {
					if ((succ.getLower() == null) && (r.getUpper() != null)) {
						succ.setLower(r.getUpper(), !r.getUpperInclusive());
					}
					result.add(r);
				}
			}

			Collections.sort(result);
		}

		return result;
	}

	private Range createRange(RBExpression e) throws Exception {
		if (e == null) {
			// The empty index becomes a range with no bounds.
			return new Range(e, null, false, null, false);
		}

		if (e instanceof RBBinaryExpression) {
			RBBinaryExpression b = (RBBinaryExpression) e;

			if (RuleBook.isComparisonOperator(b.getOperator())) {
				Contract.assertThat(b.getRightOperand() instanceof RBLiteral, "b.getRightOperand() instanceof RBLiteral");
				Contract.assertThat(b.getLeftOperand() instanceof RBSymbolReference, "b.getLeftOperand() instanceof RBSymbolReference (" + b.getLeftOperand().getClass() + ")");

				RBLiteral v   = (RBLiteral) b.getRightOperand();

				// A null bound means the range is open on that side. EQUAL gives [v, v], GREATER
				// gives (v, ..), LESS gives (.., v), NOT_GREATER gives (.., v] and NOT_LESS gives
				// [v, ..]. Any other comparison operator throws.
				switch (b.getOperator()) {
				case EQUAL:
					return new Range(b, v, true, v, true);
				case GREATER:
					return new Range(b, v, false, null, false);
				case LESS:
					return new Range(b, null, false, v, false);
				case NOT_GREATER:
					return new Range(b, null, false, v, true);
				case NOT_LESS:
					return new Range(b, v, true, null, false);
				default:
					throw new Exception("cannot create range for binary operator " + b.getOperator());
				}

			}
			throw new Exception("e is not a comparision expression but " + b.getOperator());
		}
		throw new Exception("e is not a binary expression");

	}

	/**
	 * Returns the last range that compares not greater than the candidate. Because the result is
	 * sorted, this is the nearest one below or equal.
	 */
	private Range findPrev(RBExpression e, List<Range> result) throws Exception {
		var candidate = createRange(e);
		Range prev = null;
		for (var r: result) {
			if (r.compareTo(candidate) <= 0) {
				prev = r;
			}
		}
		return prev;
	}

	/**
	 * Returns the first range that compares strictly greater than the candidate.
	 */
	private Range findSucc(RBExpression e, List<Range> result) throws Exception {
		var candidate = createRange(e);
		for (var r: result) {
			if (r.compareTo(candidate) > 0) {
				return r;
			}
		}
		return null;
	}


}
