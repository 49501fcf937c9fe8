/*
 * Walks a rulebook expression tree as a consistency check and prints its findings to standard
 * output instead of throwing. guard holds the composite nodes on the current path: each case
 * enters its node, visits the children, then leaves it. A node entered again before it has been
 * left is therefore one that reaches itself. Null children are reported as well, and descent
 * happens in the cases for binary, unary, annotation, collection, complex-literal and condition
 * nodes.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.HashSet;
import java.util.Set;

public class RulebookInvariantChecker extends RulebookSwitch<Object> {

	/**
	 * Membership uses the nodes' equals and hashCode; because every case pairs enter with leave, a
	 * walk that completes returns the set to its earlier state.
	 */
	private final Set<Object> guard = new HashSet<>();

	private void leave(Object object) {
		if (!guard.contains(object)) {
			// Reached when the node was already removed, which happens when a nested visit of the
			// same node left it first.
			System.out.println("leave: object not contained " + object);
		}
		guard.remove(object);
	}

	private void doSwitchSave(RBExpression object) {
		if (object != null) {
			doSwitch(object);
		} else {
			System.out.println("object null");
		}
	}

	private void enter(Object object) {
		if (guard.contains(object)) {
			System.out.println("enter: object already contained " + object);
		}
		guard.add(object);
	}

	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		enter(object);

		doSwitchSave(object.getLeftOperand());
		doSwitchSave(object.getRightOperand());

		leave(object);

		return super.caseRBBinaryExpression(object);
	}

	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression object) {
		enter(object);

		doSwitchSave(object.getArgument());

		leave(object);
		return super.caseRBUnaryExpression(object);
	}

	@Override
	public Object caseRBAnnotationExpression(RBAnnotationExpression object) {
		enter(object);

		doSwitchSave(object.getInnerExpression());
		
		leave(object);
		return super.caseRBAnnotationExpression(object);
	}

	@Override
	public Object caseRBCollectionExpression(RBCollectionExpression object) {
		enter(object);
		for (RBExpression e : object.getExpressionList()) {
			doSwitchSave(e);
		}
		leave(object);
		return super.caseRBCollectionExpression(object);
	}

	@Override
	public Object caseRBComplexLiteral(RBComplexLiteral object) {
		enter(object);
		doSwitchSave(object.getRealPart());
		doSwitchSave(object.getImagPart());
		leave(object);
		return super.caseRBComplexLiteral(object);
	}

	@Override
	public Object caseRBCondition(RBCondition object) {
		enter(object);
		doSwitchSave(object.getLeftOperand());
		doSwitchSave(object.getRightOperand());
		leave(object);
		return super.caseRBCondition(object);
	}
}
