/*
 * Tests how intrinsic-function files become lookups per language. Each file is split into
 * [language] sections of "name = value" entries. A value is an RBFunction constant or a
 * constructor expression that builds rulebook nodes from call arguments ($0, $1, ...), where an
 * argument may carry a default. Files added later override earlier entries for the same language.
 * Errors go into a ProblemList with their line number, and reading goes on after them. The build
 * helper runs a constructor through IntrinsicFunctionsFactory with literal arguments.
 */
package at.weltatra.codeanalytics.rulebook.build;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class IntrinsicFunctionsProviderFactoryTest {

	/**
	 * Each test gets a fresh ProblemList, so problem counts and the error list start empty.
	 */
	private final ProblemList problems = new ProblemList();

	@Test
	void bundledFunctionsReachTheDefaultProvider() {
		// The message consumer ignores everything; only the ProblemList is checked for errors from
		// the bundled files.
		IntrinsicFunctionsProvider provider = IntrinsicFunctionsProvider.createDefault(message -> { }, problems);

		assertEquals(0, problems.size(), problems.toString());
		IIntrinsicFunctions java = provider.getIntrinsicFunctionsForLanguage("Java");
		assertSame(RBFunction.SQRT, java.getObject("Math.sqrt"));
		// Java lookups are case-sensitive: "math.sqrt" does not find the "Math.sqrt" entry.
		// Unknown names give RBFunction.OTHER rather than null.
		assertSame(RBFunction.OTHER, java.getObject("math.sqrt"));
		assertSame(RBFunction.OTHER, java.getObject("interest"));

		// The bundled Math.pow entry is a constructor, and its two arguments become the left and
		// right operands of an EXPONENT binary expression.
		RBExpression power = build(java.getObject("Math.pow"), literal("2"), literal("3"));
		RBBinaryExpression binary = (RBBinaryExpression) power;
		assertSame(RBBinaryOperator.EXPONENT, binary.getOperator());
		assertEquals("2", ((RBLiteral) binary.getLeftOperand()).getValue());
		assertEquals("3", ((RBLiteral) binary.getRightOperand()).getValue());
	}

	@Test
	void laterFileOverridesAndDefaultArgumentIsUsed() {
		IntrinsicFunctionsProviderFactory factory = new IntrinsicFunctionsProviderFactory(problems);
		factory.addFile("a", stream("[C]\nsqrt = SQRT\nlog = LOG\n"));
		// The header names two languages and ends with a "#" comment. The value spans two lines
		// inside its parentheses, and $1 has a default literal of 0.5.
		factory.addFile("b", stream("[C, C++]  # two languages\n"
				+ "sqrt = RBBinaryExpression(operator=EXPONENT, leftOperand=$0,\n"
				+ "                          rightOperand=$1:RBLiteral(value=\"0.5\"))\n"));

		assertEquals(0, problems.size(), problems.toString());
		IIntrinsicFunctions c = factory.getProvider().getIntrinsicFunctionsForLanguage("C");
		// File "b" redefines only sqrt for C, so log from file "a" survives.
		assertSame(RBFunction.LOG, c.getObject("log"));
		// Only one argument is passed, so $1 falls back to its default and the right operand
		// becomes the literal 0.5.
		RBBinaryExpression root = (RBBinaryExpression) build(c.getObject("sqrt"), literal("x"));
		assertEquals("0.5", ((RBLiteral) root.getRightOperand()).getValue());
		assertTrue(factory.getProvider().getIntrinsicFunctionsForLanguage("C++").getObject("sqrt")
				instanceof IntrinsicFunctions.Constructor);
	}

	@Test
	void aMethodEntryMatchesACallInAnyCaseInACaseInsensitiveLanguage() {
		IntrinsicFunctionsProviderFactory factory = new IntrinsicFunctionsProviderFactory(problems);
		// The "*." prefix makes the entry match a method of that name on any qualifier; IDL
		// lookups ignore case, so "math.Sqrt" matches.
		factory.addFile("m", stream("[IDL]\n*.sqrt = SQRT\n"));

		assertEquals(0, problems.size(), problems.toString());
		assertSame(RBFunction.SQRT, factory.getProvider().getIntrinsicFunctionsForLanguage("IDL").getObject("math.Sqrt"));
	}

	@Test
	void errorsAreReportedWithTheirLineAndTheRestIsRead() {
		IntrinsicFunctionsProviderFactory factory = new IntrinsicFunctionsProviderFactory(problems);
		factory.addFile("bad.functions", stream("f = SQRT\n[Java]\ng = SQUAREROOT\n"
				+ "h = RBBinaryExpression(operator=POWER, leftOperand=$0)\n"
				+ "i = RBBinaryExpression(leftOperand=\"x\")\n"
				+ "j = RBNoSuchClass()\nk SQRT\nMath.abs = ABS\n"));

		String file = "Intrinsic functions file 'bad.functions': ";
		assertEquals(Arrays.asList(
				"1 " + file + "entry outside a [language] section",
				"3 " + file + "'SQUAREROOT' is no RBFunction",
				"4 " + file + "invalid value 'POWER' for field 'operator'",
				"5 " + file + "field 'leftOperand' needs an object or an argument",
				"6 " + file + "'RBNoSuchClass' is not a concrete rulebook class",
				"7 " + file + "expected 'name = value'"),
				Arrays.stream(problems.allProblems()).map(p -> p.lineNumber() + " " + p.getProblemText())
						.collect(Collectors.toList()));
		IIntrinsicFunctions java = factory.getProvider().getIntrinsicFunctionsForLanguage("Java");
		assertSame(RBFunction.ABS, java.getObject("Math.abs"));
		// The failed entry "g" is not registered, so the lookup falls back to OTHER.
		assertSame(RBFunction.OTHER, java.getObject("g"));
	}

	private static RBExpression build(Object function, RBExpression... arguments) {
		IntrinsicFunctionsFactory factory = new IntrinsicFunctionsFactory();
		return (RBExpression) factory.create((IntrinsicFunctions.Constructor) function, new IArgumentValueProvider() {
			@Override
			public Object getValue(IntrinsicFunctions.Argument argument) {
				// Arguments are matched by position; an index past the given array asks the
				// factory for the declared default.
				if (argument.index < arguments.length) {
					return arguments[argument.index];
				}
				// Passes itself along, so a default that refers to arguments of its own is
				// resolved through the same provider.
				return factory.createDefaultValue(argument, this);
			}
		});
	}

	private static RBLiteral literal(String value) {
		RBLiteral literal = RulebookFactory.eINSTANCE.createRBLiteral();
		literal.setValue(value);
		return literal;
	}

	private static ByteArrayInputStream stream(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}
}
