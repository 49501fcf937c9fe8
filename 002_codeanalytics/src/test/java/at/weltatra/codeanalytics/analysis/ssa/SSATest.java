/*
 * Runs SSA.generateSSAasASTM on functions built with FunctionSnippets and checks the rewritten
 * tree: the version index on each identifier reference and the phi assignments inserted where
 * paths join. A phi is an assignment statement whose right side is a PhiExpression; the phi helper
 * checks its target and returns the versions of its alternatives in order. The tests cover an
 * if-else join, two nested while loops and a labeled loop with a labeled continue.
 */
package at.weltatra.codeanalytics.analysis.ssa;

import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.assign;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.continueStatement;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.function;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.greater;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.ifElse;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.less;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.TestModels.name;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.parameter;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.plus;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.ret;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.whileLoop;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.label;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.WhileStatement;

import java.util.List;

import org.junit.jupiter.api.Test;

class SSATest {

	private static int index(Expression e) {
		// Fails with a ClassCastException unless the expression is an identifier reference.
		return ((IdentifierReference) e).getIndex();
	}

	private static BinaryExpression assignment(Statement s) {
		return (BinaryExpression) ((ExpressionStatement) s).getExpression();
	}

	/** @return the versions of the phi's alternatives, checking the phi assigns the given version */
	private static List<Integer> phi(Statement s, String variable, int version) {
		// Target name and version are checked on the left operand, then the phi's own variable
		// must carry the same version.
		BinaryExpression assign = assignment(s);
		assertEquals(variable, ((IdentifierReference) assign.getLeftOperand()).getName().getNameString());
		assertEquals(version, index(assign.getLeftOperand()));
		PhiExpression phi = (PhiExpression) assign.getRightOperand();
		assertEquals(version, phi.getVariable().getIndex());
		return phi.getAlternatives().stream().map(e -> index(e.getAlternativeRef())).toList();
	}

	@Test
	void variableAssignedInBothBranches() {
		FunctionDefinition f = function("f", new FormalParameterDefinition[] { parameter("c") },
				ifElse(greater(id("c"), lit(0)), assign("x", lit(1)), assign("x", lit(2))),
				assign("y", id("x")), ret(id("y")));
		// The function is rewritten in place: the same object comes back with its name and line
		// kept.
		FunctionDefinition result = SSA.generateSSAasASTM(f);

		assertSame(f, result);
		assertEquals("f", result.getIdentifierName().getNameString());
		assertEquals(1, result.getLocationInfo().getStartLine());
		List<Statement> body = result.getBody();
		assertEquals(4, body.size());
		IfStatement branch = (IfStatement) body.get(0);
		// The parameter c is never assigned in the body and reads as version -1, as j does on
		// entry to the outer loop in nestedLoops.
		assertEquals(-1, index(((BinaryExpression) branch.getCondition()).getLeftOperand()));
		assertEquals(1, index(assignment(branch.getThenBody()).getLeftOperand()));
		assertEquals(2, index(assignment(branch.getElseBody()).getLeftOperand()));

		// The join after the if adds x_3 = phi(x_1, x_2) as a new body statement, so three
		// statements became four.
		assertEquals(List.of(1, 2), phi(body.get(1), "x", 3));
		PhiExpression phi = (PhiExpression) assignment(body.get(1)).getRightOperand();
		PhiAlternative then = phi.getAlternatives().get(0);
		PhiAlternative otherwise = phi.getAlternatives().get(1);
		// Each alternative carries the condition under which its path is taken: the if condition
		// for the then branch and its negation for the else branch.
		assertInstanceOf(Greater.class, ((BinaryExpression) then.getCondition()).getOperator());
		assertInstanceOf(Not.class, ((UnaryExpression) otherwise.getCondition()).getOperator());
		// Every inserted node, down to the alternative's parts, must have a location with a start
		// line.
		for (GASTMSyntaxObject e : List.of(body.get(1), assignment(body.get(1)).getLeftOperand(), phi, then,
				otherwise.getAlternativeRef(), otherwise.getCondition())) {
			assertNotNull(e.getLocationInfo().getStartLine());
		}

		// y = x becomes y_1 = x_3, and the return reads y_1.
		assertEquals(1, index(assignment(body.get(2)).getLeftOperand()));
		assertEquals(3, index(assignment(body.get(2)).getRightOperand()));
		assertEquals(1, index(((ReturnStatement) body.get(3)).getReturnValue()));
	}

	@Test
	void nestedLoops() {
		// s = 0; i = 0; while (i < 3) { j = 0; while (j < i) { s = s + j; j = j + 1; } i = i + 1; } return s;
		WhileStatement inner = whileLoop(less(id("j"), id("i")), assign("s", plus(id("s"), id("j"))),
				assign("j", plus(id("j"), lit(1))));
		WhileStatement outer = whileLoop(less(id("i"), lit(3)), assign("j", lit(0)), inner,
				assign("i", plus(id("i"), lit(1))));
		FunctionDefinition f = SSA.generateSSAasASTM(
				function("sum", assign("s", lit(0)), assign("i", lit(0)), outer, ret(id("s"))));

		// s_1 = 0; i_1 = 0; j_1 = phi(j, j_3); s_2 = phi(s_1, s_3); i_2 = phi(i_1, i_3); while (i_2 < 3) ...
		List<Statement> body = f.getBody();
		// The three phis for j, s and i go right before the outer loop, so four statements became
		// seven.
		assertEquals(7, body.size());
		assertEquals(List.of(-1, 3), phi(body.get(2), "j", 1));
		assertEquals(List.of(1, 3), phi(body.get(3), "s", 2));
		assertEquals(List.of(1, 3), phi(body.get(4), "i", 2));
		assertSame(outer, body.get(5));
		// Outside the loop, the condition and the return read the phi versions i_2 and s_2.
		assertEquals(2, index(((BinaryExpression) outer.getCondition()).getLeftOperand()));
		assertEquals(2, index(((ReturnStatement) body.get(6)).getReturnValue()));

		// { j_2 = 0; s_3 = phi(s_2, s_4); j_3 = phi(j_2, j_4); while (j_3 < i_2) { s_4 = s_3 + j_3; j_4 = j_3 + 1; } i_3 = i_2 + 1; }
		List<Statement> outerBody = ((BlockStatement) outer.getBody()).getSubStatements();
		// Inside, the phis for s and j sit before the inner loop; i needs none there because the
		// inner loop does not assign it.
		assertEquals(5, outerBody.size());
		assertEquals(2, index(assignment(outerBody.get(0)).getLeftOperand()));
		assertEquals(List.of(2, 4), phi(outerBody.get(1), "s", 3));
		assertEquals(List.of(2, 4), phi(outerBody.get(2), "j", 3));
		assertSame(inner, outerBody.get(3));
		BinaryExpression innerCondition = (BinaryExpression) inner.getCondition();
		// The inner condition reads j_3 from its own phi and i_2 from the outer one.
		assertEquals(List.of(3, 2), List.of(index(innerCondition.getLeftOperand()), index(innerCondition.getRightOperand())));
		BinaryExpression add = (BinaryExpression) assignment(outerBody.get(4)).getRightOperand();
		// i = i + 1 after the inner loop becomes i_3 = i_2 + 1.
		assertEquals(List.of(3, 2), List.of(index(assignment(outerBody.get(4)).getLeftOperand()), index(add.getLeftOperand())));
	}

	@Test
	void labeledLoopKeepsItsLabel() {
		// i = 0; next: while (i < 3) { i = i + 1; continue next; } return i;
		ContinueStatement next = continueStatement();
		// The continue targets the label next by name.
		LabelAccess target = GastmFactory.eINSTANCE.createLabelAccess();
		target.setLabelName(name("next"));
		next.setTarget(target);
		LabeledStatement labeled = label("next",
				whileLoop(less(id("i"), lit(3)), assign("i", plus(id("i"), lit(1))), next));
		// The phi for i_2 is placed before the labeled statement, so the label stays on the loop
		// itself.
		FunctionDefinition f = SSA.generateSSAasASTM(function("count", assign("i", lit(0)), labeled, ret(id("i"))));

		// i_1 = 0; i_2 = phi(i_1, i_3); next: while (i_2 < 3) { i_3 = i_2 + 1; continue next; } return i_2;
		List<Statement> body = f.getBody();
		assertEquals(4, body.size());
		assertEquals(List.of(1, 3), phi(body.get(1), "i", 2));
		assertSame(labeled, body.get(2));
		assertInstanceOf(WhileStatement.class, labeled.getStatement());
		assertEquals(2, index(((ReturnStatement) body.get(3)).getReturnValue()));
	}
}
