package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;

public class SuppressConditionStrategy extends RulebookSwitch<Object> {

	private DocTable doctable;
	private boolean suppress;
	private Object breakSwitch = new Object();
	private RBExpression expression;

	public SuppressConditionStrategy(DocTable doctable) {
		this.doctable = doctable;
	}

	/**
	 * Assumes the expression as binary expression tree. Leaf nodes in the tree
	 * might contain non-allowed conditions and should be removed. Removing an
	 * operand might result in simpler binary expressions, all remaining
	 * expressions will be binary expressions.
	 */
	public static RBExpression filterCondition(RBExpression expression, DocTable doc) {
		SuppressConditionStrategy strategy = new SuppressConditionStrategy(doc);
		strategy.expression = expression;
		strategy.doSwitch(expression);
		return strategy.expression;
	}

	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		/*
		 * 4 cases: 1.) no leaf operand is not allowed -> use the expression with
		 * its filtered operands 2.) both leaf operands are not allowed -> use null 3.)
		 * only one leaf operand is allowed -> use the new operand as
		 * expression, remove this binary node 4.) only one leaf operand is not
		 * allowed -> use the other operand as expression, remove this binary
		 * node
		 */
		SuppressConditionStrategy left = new SuppressConditionStrategy(doctable);
		left.doSwitch(object.getLeftOperand());
		SuppressConditionStrategy right = new SuppressConditionStrategy(doctable);
		right.doSwitch(object.getRightOperand());

		if (!left.suppress && !right.suppress) {
			// case 1)
			if (left.expression != null) {
				object.setLeftOperand(left.expression);
			}
			if (right.expression != null) {
				object.setRightOperand(right.expression);
			}
			expression = object;
		} else if (!left.suppress && right.suppress) {
			// case 4)
			expression = makeParent(left.expression, object);
			suppress = !mightLiveAlone(object.getRightOperand());
		} else if (left.suppress && !right.suppress) {
			// case 3)
			expression = makeParent(right.expression, object);
			suppress = !mightLiveAlone(object.getLeftOperand());
		} else {
			// case 2)
			expression = null;
			suppress = true;
		}

		return breakSwitch;
	}

	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression object) {
		SuppressConditionStrategy right = new SuppressConditionStrategy(doctable);
		right.doSwitch(object.getArgument());
		if (right.suppress) {
			expression = makeParent(right.expression, object);
			suppress = true;
		} else {
			if (right.expression != null) {
				object.setArgument(right.expression);
			}
			expression = object;
		}
		return breakSwitch;
	}

	private boolean mightLiveAlone(RBExpression expression) {
		return expression instanceof RBBinaryExpression;
	}

	/**
	 * there are only binary and unary expressions which are allowed in
	 * suppressed conditions
	 */
	private RBExpression makeParent(RBExpression partOfBinaryExp, RBExpression binaryExp) {
		if (mightLiveAlone(partOfBinaryExp)) {
			return partOfBinaryExp;
		} else {
			return null;
		}
	}

	@Override
	public Object caseRBSymbolReference(RBSymbolReference object) {
		String refersTo = object.getSymbolName().getSymbolString();
		if (refersTo == null)
			return breakSwitch;

		SymbolDoc d = doctable.annotationOfSymbol(refersTo);
		if (d == null)
			return breakSwitch;

		setSuppress(d.isSuppressInCondition());

		return breakSwitch;
	}

	private void setSuppress(boolean suppressInCondition) {
		if (!suppress) {
			suppress = suppressInCondition;
		}
	}

	@Override
	public Object caseRBExpression(RBExpression object) {
		// one of {literal, symbol, function} is not allowed in conditions
		return null;
	}
}
