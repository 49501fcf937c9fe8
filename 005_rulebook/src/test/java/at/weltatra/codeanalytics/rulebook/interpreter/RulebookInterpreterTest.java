/*
 * Tests of RulebookInterpreter on rules assembled by hand with the RulebookFactory instead of
 * parsed from source. rule() stores each rule by name in a map, and the small builders nest symbol
 * references, integer literals, binary expressions and function calls. interpreter() wraps the map
 * in a RulebookLookup, so rules are found by name both for the top-level call and for calls inside
 * formulas. Results come back as Value objects, and problems found along the way go to a shared
 * ProblemList.
 */
package at.weltatra.codeanalytics.rulebook.interpreter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RulebookInterpreterTest {

	private static final RulebookFactory factory = RulebookFactory.eINSTANCE;

	private final ProblemList problems = new ProblemList();
	/**
	 * Rules by identifier, filled by rule(); a second rule with the same name replaces the first.
	 */
	private final Map<String, RBRule> rules = new HashMap<>();

	/**
	 * root(x, y): r = sqrt(x) : x > 0; r = 0 - x : x <= 0; root = r / y
	 */
	private void defineRoot() {
		// Both conditional formulas assign r, and the precondition decides which one applies: the
		// square root for x > 0, otherwise 0 - x; the final formula has no condition.
		RBRule rule = rule("root", "x", "y");
		rule.getContent().add(formula("r", call(RBFunction.SQRT, ref("x")), binary(ref("x"), RBBinaryOperator.GREATER, number("0"))));
		rule.getContent().add(formula("r", binary(number("0"), RBBinaryOperator.SUBTRACT, ref("x")),
				binary(ref("x"), RBBinaryOperator.NOT_GREATER, number("0"))));
		rule.getContent().add(formula("root", binary(ref("r"), RBBinaryOperator.DIVIDE, ref("y")), null));
	}

	private RulebookInterpreter interpreter() {
		// Built afresh for each call, over the same rules map and problem list.
		return new RulebookInterpreter(new RulebookLookup(rules), problems, false);
	}

	@Test
	void ruleWithConditionAndIntrinsicFunctionIsEvaluatedForItsParameters() {
		defineRoot();

		// root(16, 2): 16 > 0, so r = sqrt(16) = 4 and root = 4 / 2 = 2.0; root(-8, 2): -8 <= 0,
		// so r = 0 - (-8) = 8 and root = 8 / 2 = 4.0.
		assertEquals(2.0, interpreter().interprete("root", new double[] { 16, 2 }).doubleValue());
		assertEquals(4.0, interpreter().interprete("root", new double[] { -8, 2 }).doubleValue());
		assertEquals(0, problems.size(), problems.toString());
	}

	@Test
	void hyperbolicFunctionsAndAtan2AreEvaluated() {
		RBRule rule = rule("f", "x", "y");
		// f(1, 2) adds the three hyperbolic functions of x and atan2 with y first, matching the
		// argument order of Math.atan2(y, x).
		rule.getContent().add(formula("f", binary(binary(call(RBFunction.SINE_H, ref("x")), RBBinaryOperator.ADD,
				call(RBFunction.COSINE_H, ref("x"))), RBBinaryOperator.ADD, binary(call(RBFunction.TANGENT_H, ref("x")),
						RBBinaryOperator.ADD, call(RBFunction.ATANGENT2, ref("y"), ref("x")))), null));

		// Compared with a tolerance of 1e-12 because the expected sum is a floating-point result.
		assertEquals(Math.sinh(1) + Math.cosh(1) + Math.tanh(1) + Math.atan2(2, 1),
				interpreter().interprete("f", new double[] { 1, 2 }).doubleValue(), 1e-12);
	}

	@Test
	void calledRuleIsInterpreted() {
		defineRoot();
		RBRule twice = rule("twice", "a");
		// The user call to root is resolved through the lookup: twice(9) = 2 * root(9, 1) = 2 *
		// (sqrt(9) / 1) = 6.0.
		twice.getContent().add(formula("twice", binary(number("2"), RBBinaryOperator.MULTIPLY, userCall("root", ref("a"), number("1"))), null));

		assertEquals(6.0, interpreter().interprete("twice", new double[] { 9 }).doubleValue());
	}

	@Test
	void unknownSymbolIsCountedAsZeroAndReportedAsMissing() {
		RBRule rule = rule("f", "x");
		rule.getContent().add(formula("f", binary(ref("x"), RBBinaryOperator.ADD, ref("w")), null));

		// w is neither a parameter nor assigned, so it counts as 0 and f(3) = 3 + 0 = 3.
		Value value = interpreter().interprete("f", new double[] { 3 });

		assertEquals(3.0, value.doubleValue());
		// The unknown symbol is recorded on the value itself as a missing source value.
		assertEquals(Set.of("w"), value.getMissingSourceValues());
	}

	@Test
	void unknownFunctionIsReported() {
		RBRule rule = rule("f", "x");
		rule.getContent().add(formula("f", userCall("g", ref("x")), null));

		// Calling the undefined function g makes the result null, and asking for the undefined
		// top-level rule h also returns null.
		assertNull(interpreter().interprete("f", new double[] { 3 }));
		assertNull(interpreter().interprete("h", new double[] { 3 }));
		// Both calls together leave only one problem, the one for g, so the unknown rule h adds
		// nothing to the list.
		assertEquals(1, problems.size());
		assertTrue(problems.allProblems()[0].toString().contains("Unknown function or array 'g'"), problems.toString());
	}

	/**
	 * Each parameter name becomes a symbol reference wrapped in an RBParameter, in the given
	 * order, and the rule is registered in the map under its name.
	 */
	private RBRule rule(String name, String... parameters) {
		RBRule rule = factory.createRBRule();
		rule.setIdentifier(name);
		for (String p : parameters) {
			rule.getFormalParameters().add(parameter(ref(p)));
		}
		rules.put(name, rule);
		return rule;
	}

	private static RBFormula formula(String lhs, RBExpression rhs, RBExpression condition) {
		RBFormula formula = factory.createRBFormula();
		formula.setLeftHandSide(ref(lhs));
		formula.setRightHandSide(rhs);
		formula.setPreCondition(condition);
		return formula;
	}

	/**
	 * The identifier and the displayed symbol string are set to the same name.
	 */
	private static RBSymbolReference ref(String name) {
		RBSymbolName symbol = factory.createRBSymbolName();
		symbol.setIdentifier(name);
		symbol.setSymbolString(name);
		RBSymbolReference ref = factory.createRBSymbolReference();
		ref.setSymbolName(symbol);
		return ref;
	}

	/**
	 * Values are kept as strings, and every number in these tests, including 0, is an integer
	 * literal.
	 */
	private static RBIntegerLiteral number(String value) {
		RBIntegerLiteral literal = factory.createRBIntegerLiteral();
		literal.setValue(value);
		return literal;
	}

	private static RBBinaryExpression binary(RBExpression left, RBBinaryOperator operator, RBExpression right) {
		RBBinaryExpression binary = factory.createRBBinaryExpression();
		binary.setLeftOperand(left);
		binary.setOperator(operator);
		binary.setRightOperand(right);
		return binary;
	}

	/**
	 * Arguments are wrapped in RBParameter in call order, the same way as formal parameters.
	 */
	private static RBFunctionExpression call(RBFunction function, RBExpression... arguments) {
		RBFunctionExpression call = factory.createRBFunctionExpression();
		call.setFunction(function);
		for (RBExpression a : arguments) {
			call.getArguments().add(parameter(a));
		}
		return call;
	}

	/**
	 * RBFunction.OTHER marks a call by name rather than an intrinsic function, and the name set
	 * here is what the interpreter looks up.
	 */
	private static RBFunctionExpression userCall(String name, RBExpression... arguments) {
		RBFunctionExpression call = call(RBFunction.OTHER, arguments);
		call.setCalledFunction(name);
		return call;
	}

	private static RBParameter parameter(RBExpression value) {
		RBParameter parameter = factory.createRBParameter();
		parameter.setValue(value);
		return parameter;
	}
}
