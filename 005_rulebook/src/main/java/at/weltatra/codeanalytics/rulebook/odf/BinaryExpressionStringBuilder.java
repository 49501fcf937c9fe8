/*
 * Renders a restricted expression as plain text and reports whether its shape was supported.
 * Supported shapes are literals, equality tests between a symbol and a literal, and chains of
 * these joined by OR. A literal value that matches an encoding of the given symbol is written as
 * that value's name. Text accumulates in one builder that is never cleared, so a false result can
 * leave partial text behind.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.LiteralFormatter;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCharLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBStringLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.emf.ecore.EObject;

public class BinaryExpressionStringBuilder extends RulebookSwitch<Boolean> {

	private final StringBuilder result = new StringBuilder();
	
	/**
	 * Keyed by encoding string; a later value with the same encoding replaces an earlier one.
	 */
	private final Map<String, RBSymbolValue> encoding = new TreeMap<String, RBSymbolValue>();
	
	
	
	public BinaryExpressionStringBuilder(RBSymbol symbol) {
		if (symbol != null) {
			for (RBSymbolValue e : symbol.getValues()) {
				encoding.put(e.getEncoding(), e);
			}
		} 
	}
	
	public boolean build(RBExpression object) {
		if (object == null) {
			return false;
		}
		Boolean result = doSwitch(object);
		if (result != null) {
			return result;
		}
		return false;
	}

	public String getResult() {
		return result.toString();
	}
	
	@Override
	public Boolean caseRBLiteral(RBLiteral object) {
		String value = object.getValue();
		if (encoding.containsKey(value)) {
			result.append(encoding.get(value).getName());
		} else {
			result.append(value);
		}
		return true;
	}
	
	@Override
	public Boolean caseRBCharLiteral(RBCharLiteral object) {
		result.append(LiteralFormatter.formatCharLiteral(object));		
		return true;
	}

	@Override
	public Boolean caseRBStringLiteral(RBStringLiteral object) {
		result.append(LiteralFormatter.formatStringLiteral(object));
		return true;
	}
	
	/**
	 * An equality is handled when RuleBook.isSymbolRelLiteral accepts it in either order. Only the
	 * second argument of the accepting call is written, and true is returned whatever that write
	 * returns. OR writes both sides separated by " or " and stops as soon as the left side fails.
	 * Every other operator gives false and writes nothing.
	 */
	@Override
	public Boolean caseRBBinaryExpression(RBBinaryExpression object) {
		if (object.getOperator() == RBBinaryOperator.EQUAL) {
			if (RuleBook.isSymbolRelLiteral(object.getLeftOperand(), object.getRightOperand())) {
				doSwitch(object.getRightOperand());
				return true;
			} else if (RuleBook.isSymbolRelLiteral(object.getRightOperand(), object.getLeftOperand())) {
				doSwitch(object.getLeftOperand());
				return true;
			} 
			return false;
		} else if (object.getOperator() == RBBinaryOperator.OR) {
			if (!doSwitchSave(object.getLeftOperand())) {
				return false;
			}
			result.append(" or ");
			return doSwitchSave(object.getRightOperand());
		}
		return false;
	}

	/**
	 * Null objects and null switch results both count as unsupported.
	 */
	private boolean doSwitchSave(EObject object) {
		if (object != null) {
			Boolean result = doSwitch(object);
			if (result != null) {
				return result;
			}
		}
		return false;
	}
}
