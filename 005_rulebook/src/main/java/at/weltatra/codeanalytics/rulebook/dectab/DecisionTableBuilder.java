/*
 * Turns a decision-table AST node into a DecisionTable. build first gathers every condition symbol
 * across all entries. For each entry it then flattens the condition's AND chain into separate
 * conditions, maps each one to a symbol, and records the condition both as a coordinate of the
 * entry's cell and as an index of that symbol's dimension. Symbols that an entry leaves out get
 * the empty index. Unresolved references and function calls are replaced by interim symbols,
 * pooled per builder, so repeated occurrences share one dimension.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.build.IdentCollectorVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Algorithm to create a decision table from an AST expression of a decision table.
 */
public class DecisionTableBuilder {

	/**
	 * null marks the empty index, and Dimension.key gives it a key of its own.
	 */
	private static final RBExpression EMPTY_INDEX = null;
	/**
	 * extractSymbol returns this when an expression holds no symbol. Each builder instance has its
	 * own one.
	 */
	private RBSymbol EMPTY_SYMBOL;

	/**
	 * Unresolved references are keyed by identifier and function calls by their printed text, and
	 * both kinds share this one map.
	 */
	private final Map<String, RBSymbol> interimSymbolPool = new HashMap<>(); 

	public DecisionTableBuilder() {
		EMPTY_SYMBOL = createEmptySymbol();
	}

	public DecisionTable build(RBDecisionTableExpression rulebookNode) {
		var decisionTable = new DecisionTable();

		// These are collected up front so each entry can tell which symbols it leaves unset.
		List<RBSymbol> allSymbols = collectSymbols(rulebookNode);

		for (RBDecisionTableEntry e: rulebookNode.getEntries()) {
			RBCondition condition = e.getCondition();

			ArrayList<RBExpression> conditions = new ArrayList<>();
			// For example, a > 1 AND NOT b AND f(c) becomes the list [a > 1, b == false, f(c)].
			splitConditions(condition.getLeftOperand(), conditions);

			collectMetrics(conditions);

			{
				List<RBSymbol> symbolsWithoutExpression = new ArrayList<>();
				symbolsWithoutExpression.addAll(allSymbols);
				{
					boolean ok = true;
					var cell = new TableCell(e.getExpression());
					for (RBExpression conditionExpression : conditions) {
						RBSymbol conditionSymbol = extractSymbol(conditionExpression);
						// Whatever remains after this loop is the set of symbols that this entry
						// does not constrain.
						symbolsWithoutExpression.remove(conditionSymbol);
						// A refused index marks the cell as not ok, but the dimension below still
						// receives the expression.
						if (!cell.addIndex(conditionSymbol, conditionExpression)) {
							ok = false;
						}
		
						var dimensionOfSymbol = decisionTable.findDimension(conditionSymbol);
						dimensionOfSymbol.addIndex(conditionExpression);
					}
		
					// Only accepted cells are stored, and only they add the empty index to the
					// dimensions of the symbols they omit.
					if (ok) {
						decisionTable.addCell(cell);
						for (RBSymbol sy : symbolsWithoutExpression) {
							var dimensionOfSymbol = decisionTable.findDimension(sy);
							dimensionOfSymbol.addIndex(EMPTY_INDEX);
						}
					}
				}
			}
		}

		decisionTable.removeDuplicateEntries();
		return decisionTable;
	}

	private List<RBSymbol> collectSymbols(RBDecisionTableExpression rulebookNode) {
		var result = new ArrayList<RBSymbol>();
		for (RBDecisionTableEntry e: rulebookNode.getEntries()) {
			RBCondition condition = e.getCondition();

			var expressions  = new ArrayList<RBExpression>();
			splitConditions(condition.getLeftOperand(), expressions);

			for (RBExpression expr: expressions) {
				RBSymbol sy = extractSymbol(expr);
				if (!result.contains(sy)) {
					result.add(sy);
				}
			}
		}
		return result;
	}

	/**
	 * Recurses through AND and keeps comparisons and ORs whole. A bare reference x becomes x ==
	 * true. Function calls and other unary expressions are added as they are. Any other expression
	 * type adds nothing.
	 */
	private void splitConditions(RBExpression expression, ArrayList<RBExpression> symbols) {
		if (expression instanceof RBBinaryExpression) {
			var b = (RBBinaryExpression) expression;

			if (RuleBook.isComparisonOperator(b.getOperator())) {
				symbols.add(b);
			}
			else if (b.getOperator() == RBBinaryOperator.AND) {
				splitConditions(((RBBinaryExpression) expression).getLeftOperand(), symbols);
				splitConditions(((RBBinaryExpression) expression).getRightOperand(), symbols);
			}
			else if (b.getOperator() == RBBinaryOperator.OR) {
				symbols.add(b);				
			}

		}
		else if (expression instanceof RBUnaryExpression) {
			var u = (RBUnaryExpression) expression;

			// Only NOT applied to a plain reference is rewritten, to x == false. NOT on a compound
			// argument stays one condition.
			if ((u.getOperator() == RBUnaryOperator.NOT) && (u.getArgument() instanceof RBSymbolReference)) {
				RBBinaryExpression eq = RulebookFactory.eINSTANCE.createRBBinaryExpression();
				eq.setOperator(RBBinaryOperator.EQUAL);
				eq.setLeftOperand(u.getArgument());
				eq.setRightOperand(RuleBook.falseLiteralExpression());
				symbols.add(eq);
			}
			else {
				symbols.add(expression);
			}
		}
		else if (expression instanceof RBSymbolReference) {
			RBBinaryExpression eq = RulebookFactory.eINSTANCE.createRBBinaryExpression();
			eq.setOperator(RBBinaryOperator.EQUAL);
			eq.setLeftOperand(expression);
			eq.setRightOperand(RuleBook.trueLiteralExpression());
			symbols.add(eq);
		}
		else if (expression instanceof RBFunctionExpression) {
			symbols.add(expression);
		}
	}

	/**
	 * Returns true when both operands resolve to the same symbol object, and false when both
	 * resolve to null. For example, (x > 1) OR (x < 0) gives true.
	 */
	public boolean sameSymbolInOperands(RBBinaryExpression b) {
		RBSymbol left  = symbolOfBinaryExpression(b.getLeftOperand());
		RBSymbol right = symbolOfBinaryExpression(b.getRightOperand());

		if ((left == null) && (right == null)) {
			return false;
		}

		return left == right;
	}

	/**
	 * Only a binary expression yields a symbol here: its left operand if that is a reference,
	 * otherwise its right operand. An unresolved reference gets its interim symbol.
	 */
	private RBSymbol symbolOfBinaryExpression(RBExpression candidate) {
		if (candidate instanceof RBBinaryExpression) {
			var b = (RBBinaryExpression) candidate;
			RBSymbolReference sy = null;

			if (b.getLeftOperand() instanceof RBSymbolReference) {
				sy = (RBSymbolReference) b.getLeftOperand();
			}
			if ((sy == null) && (b.getRightOperand() instanceof RBSymbolReference)) {
				sy = (RBSymbolReference) b.getRightOperand();
			}

			if (sy != null) {
				if (sy.getRefersTo() == null) {
					return createInterimSymbol(sy);
				}
				else {
					return sy.getRefersTo();
				}
			}
		}

		return null;
	}

	/**
	 * Searches depth-first for the first symbol: the left operand before the right, a unary
	 * expression's argument, and a formula's left-hand side before its right-hand side. For a
	 * binary expression, the right operand is used when the left yields null or EMPTY_SYMBOL.
	 */
	private RBSymbol extractSymbol(RBExpression expr) {
		if (expr instanceof RBBinaryExpression) {
			var b = (RBBinaryExpression) expr;
			var sy = extractSymbol(b.getLeftOperand());
			if ((sy != null) && (!sy.equals(EMPTY_SYMBOL))) {
				return sy;
			}
			else {
				return extractSymbol(b.getRightOperand());
			}
		}

		if (expr instanceof RBSymbolReference) {
			var ref = (RBSymbolReference) expr;
			if (ref.getRefersTo() == null) {
				return createInterimSymbol(ref);
			}
			else {
				return ref.getRefersTo();
			}
		}

		if (expr instanceof RBFunctionExpression) {
			var f = (RBFunctionExpression) expr;
			// A call counts as a symbol of its own, pooled by its printed text, so f(c) appearing
			// in two entries lands in one dimension.
			var symbol = extractSymbolFromFunctionCall((RBFunctionExpression) expr);
			if (symbol != EMPTY_SYMBOL) {
				return symbol;
			}
			else {
				return extractSymbol(f.getCalledFunctionSymbol());
			}
		}

		if (expr instanceof RBUnaryExpression) {
			var u = (RBUnaryExpression) expr;
			return extractSymbol(u.getArgument());
		}

		if (expr instanceof RBFormulaExpression) {
			RBFormula f = ((RBFormulaExpression) expr).getFormula();
			// The right-hand side is tried only when the left gives null. An EMPTY_SYMBOL from the
			// left is returned unchanged.
			var result = extractSymbol(f.getLeftHandSide());
			if (result != null) {
				return result;
			}
			else {
				return extractSymbol(f.getRightHandSide());
			}
		}

		if (expr instanceof RBSymbol) {
			return (RBSymbol) expr;
		}

		return EMPTY_SYMBOL;
	}

	private RBSymbol extractSymbolFromFunctionCall(RBFunctionExpression f) {
		// Within this builder, the same printed text always yields the same symbol object.
		String symbolString = RuleBook.toString(f, false);
		if (interimSymbolPool.containsKey(symbolString)) {
			return interimSymbolPool.get(symbolString);
		}
		else {
			RBSymbol symbol = createEmptySymbol();
			symbol.getSymbolName().setIdentifier(symbolString);
			symbol.getSymbolName().setSymbolString(symbolString);
			interimSymbolPool.put(symbolString, symbol);
			return symbol;
		}
	}

	/**
	 * Creates a fresh symbol on each call, with an empty identifier and symbol string.
	 */
	private RBSymbol createEmptySymbol() {
		RBSymbol emptySymbol = RulebookFactory.eINSTANCE.createRBSymbol();
		RBSymbolName name = RulebookFactory.eINSTANCE.createRBSymbolName();
		name.setIdentifier("");
		name.setSymbolString("");
		emptySymbol.setSymbolName(name);
		return emptySymbol;
	}

	/**
	 * The first reference to an identifier creates the symbol from that reference's name, and
	 * later references get the same object.
	 */
	private RBSymbol createInterimSymbol(RBSymbolReference ref) {
		RBSymbol result = null;
		String ident = ref.getSymbolName().getIdentifier();
		if (!interimSymbolPool.containsKey(ident)) {
			result = RulebookFactory.eINSTANCE.createRBSymbol();
			result.setSymbolName(ref.getSymbolName());
			interimSymbolPool.put(ident, result);
		}
		result = interimSymbolPool.get(ident);
		return result;
	}

	/**
	 * For each flattened condition, hands the count of identifiers the visitor reports as read to
	 * RuleBook.Metrics. Nothing is stored in the builder.
	 */
	private void collectMetrics(ArrayList<RBExpression> expressions) {
		for (var expression: expressions) {
			var collector = new IdentCollectorVisitor();
			collector.doSwitch(expression);
			int count = collector.getReadIdentifiers().size();
			RuleBook.Metrics.countNumberOfIdentifiersInCondition(count);
		}

	}

}
