/*
 * Tests of CppNormalizer on GASTM trees built by hand through GastmFactory, each wrapped in a
 * compilation unit. doSwitch returns a normalized unit, which is checked either as C++ text from
 * Gastm.toCpp or by walking its class members; the input is inspected afterwards to show it was
 * left as it was. The cases cover dropping a void parameter, splitting a comma expression into
 * single statements, the rewritten loop condition, and switch cases without break taking over the
 * statements of the cases they fall into.
 */
package at.weltatra.codeanalytics.rulebook.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

import org.junit.jupiter.api.Test;

class CppNormalizerTest {

	private static final GastmFactory F = GastmFactory.eINSTANCE;

	@Test
	void functionLosesVoidParameterAndCommaExpressionAndGetsItsLoopBound() {
		// A parameter of type void named v comes before the int parameter n, and only n survives
		// normalization.
		FunctionDefinition f = function(parameter("v", F.createVoid()), parameter("n", F.createInteger()));
		f.getBody().add(assign("x", literal("0")));
		// A CollectionExpression holds the comma expression y = 1, z = 2 as a single statement.
		CollectionExpression comma = F.createCollectionExpression();
		comma.getExpressionList().add(binary(id("y"), F.createAssign(), literal("1")));
		comma.getExpressionList().add(binary(id("z"), F.createAssign(), literal("2")));
		f.getBody().add(statement(comma));
		ForCheckBeforeStatement loop = F.createForCheckBeforeStatement();
		// The loop has an init and a condition but no update part.
		loop.getInitBody().add(binary(id("i"), F.createAssign(), literal("0")));
		loop.setCondition(binary(id("i"), F.createLess(), id("n")));
		loop.setBody(assign("x", binary(id("x"), F.createAdd(), id("i"))));
		f.getBody().add(loop);
		f.getBody().add(assign("r", id("x")));
		CompilationUnit unit = unit(f);
		// Rendered before normalization so that the end of the test can show the input unit still
		// prints the same.
		String before = Gastm.toCpp(unit);

		// doSwitch returns a general object, so its result is cast back to the unit type.
		CompilationUnit normalized = (CompilationUnit) new CppNormalizer().doSwitch(unit);

		assertEquals("C++", normalized.getLanguage());
		// Expected text: the void parameter is gone, the comma expression is now two statements,
		// and the condition i < n prints as n - 1.
		assertTrue(Gastm.toCpp(normalized).trim().endsWith("f(int n)\n{\n"
				+ "    x = 0;\n"
				+ "    y = 1;\n"
				+ "    z = 2;\n"
				+ "    for (i = 0; n - 1; ) x = x + i;\n"
				+ "    r = x;\n"
				+ "}"), Gastm.toCpp(normalized));
		// The original unit still renders identically, so normalization leaves its input
		// untouched.
		assertEquals(before, Gastm.toCpp(unit));
	}

	@Test
	void classKeepsItsFieldsAndItsMemberFunctionLosesTheVoidParameter() {
		VariableDefinition field = F.createVariableDefinition();
		field.setIdentifierName(name("x"));
		ClassType type = F.createClassType();
		// The class gets two members in this order: a field x, and the function f with a void and
		// an int parameter.
		for (DefinitionObject member : new DefinitionObject[] { field, function(parameter("v", F.createVoid()), parameter("n", F.createInteger())) }) {
			MemberObject m = F.createMemberObject();
			m.setMember(member);
			type.getMembers().add(m);
		}
		NamedType named = F.createNamedType();
		named.setBody(type);
		NamedTypeDefinition c = F.createNamedTypeDefinition();
		c.setTypeName(name("C"));
		c.setDefinitionType(named);
		CompilationUnit unit = F.createCompilationUnit();
		unit.getFragments().add(c);

		CompilationUnit normalized = (CompilationUnit) new CppNormalizer().doSwitch(unit);

		// The class is reached through the definition's named type body, mirroring how it was
		// built above.
		ClassType normalizedType = (ClassType) ((NamedTypeDefinition) normalized.getFragments().get(0)).getDefinitionType().getBody();
		assertEquals(2, normalizedType.getMembers().size());
		// The field is kept as the first member, with its name intact.
		assertEquals("x", ((VariableDefinition) normalizedType.getMembers().get(0).getMember()).getIdentifierName().getNameString());
		FunctionDefinition f = (FunctionDefinition) normalizedType.getMembers().get(1).getMember();
		// Only n is left on the normalized member function.
		assertEquals(1, f.getFormalParameters().size());
		assertEquals("n", f.getFormalParameters().get(0).getIdentifierName().getNameString());
		// The function in the input class still has both parameters.
		assertEquals(2, ((FunctionDefinition) type.getMembers().get(1).getMember()).getFormalParameters().size());
	}

	@Test
	void switchCaseWithoutBreakTakesTheStatementsItFallsInto() {
		SwitchStatement choice = F.createSwitchStatement();
		choice.setSwitchExpression(id("x"));
		// Case 1 has no break and falls into case 2, which ends with break; case 3 stands on its
		// own.
		choice.getCases().add(caseOf("1", assign("y", literal("10"))));
		choice.getCases().add(caseOf("2", assign("y", literal("20")), F.createBreakStatement()));
		choice.getCases().add(caseOf("3", assign("y", literal("30")), F.createBreakStatement()));
		FunctionDefinition f = function();
		f.getBody().add(choice);
		f.getBody().add(assign("r", id("y")));

		CompilationUnit normalized = (CompilationUnit) new CppNormalizer().doSwitch(unit(f));

		// Case 1 now also holds y = 20 and the break it falls into, while cases 2 and 3 are
		// unchanged.
		assertTrue(Gastm.toCpp(normalized).trim().endsWith("f()\n{\n"
				+ "    switch (x) {\n"
				+ "        case 1:\n"
				+ "            y = 10;\n"
				+ "            y = 20;\n"
				+ "            break;\n"
				+ "        case 2:\n"
				+ "            y = 20;\n"
				+ "            break;\n"
				+ "        case 3:\n"
				+ "            y = 30;\n"
				+ "            break;\n"
				+ "    }\n"
				+ "    r = y;\n"
				+ "}"), Gastm.toCpp(normalized));
	}

	@Test
	void trailingCasesWithoutBreakAreKept() {
		SwitchStatement choice = F.createSwitchStatement();
		choice.setSwitchExpression(id("x"));
		// Case 1 ends with break; cases 2 and 3 have none, and case 3 is last.
		choice.getCases().add(caseOf("1", assign("y", literal("10")), F.createBreakStatement()));
		choice.getCases().add(caseOf("2", assign("y", literal("20"))));
		choice.getCases().add(caseOf("3", assign("y", literal("30"))));
		FunctionDefinition f = function();
		f.getBody().add(choice);

		CompilationUnit normalized = (CompilationUnit) new CppNormalizer().doSwitch(unit(f));

		// Case 2 takes over y = 30 from case 3 but gets no break, since case 3 has none; the last
		// case stays as written.
		assertTrue(Gastm.toCpp(normalized).trim().endsWith("f()\n{\n"
				+ "    switch (x) {\n"
				+ "        case 1:\n"
				+ "            y = 10;\n"
				+ "            break;\n"
				+ "        case 2:\n"
				+ "            y = 20;\n"
				+ "            y = 30;\n"
				+ "        case 3:\n"
				+ "            y = 30;\n"
				+ "    }\n"
				+ "}"), Gastm.toCpp(normalized));
	}

	private static CompilationUnit unit(FunctionDefinition f) {
		CompilationUnit unit = F.createCompilationUnit();
		// The language is set to C++, and the normalized unit keeps it.
		unit.setLanguage("C++");
		unit.getFragments().add(f);
		return unit;
	}

	/**
	 * The function is always named f, and no parameters give f().
	 */
	private static FunctionDefinition function(FormalParameterDefinition... parameters) {
		FunctionDefinition f = F.createFunctionDefinition();
		f.setIdentifierName(name("f"));
		for (FormalParameterDefinition p : parameters) {
			f.getFormalParameters().add(p);
		}
		return f;
	}

	/**
	 * The type is attached through an UnnamedTypeReference set as the definition type.
	 */
	private static FormalParameterDefinition parameter(String name, Type type) {
		UnnamedTypeReference reference = F.createUnnamedTypeReference();
		reference.setType(type);
		FormalParameterDefinition p = F.createFormalParameterDefinition();
		p.setIdentifierName(name(name));
		p.setDefinitionType(reference);
		return p;
	}

	/**
	 * A case has a single literal label followed by its statements in order; a break is passed in
	 * as one of those statements.
	 */
	private static CaseBlock caseOf(String value, Statement... body) {
		CaseBlock c = F.createCaseBlock();
		c.getCaseExpressions().add(literal(value));
		for (Statement s : body) {
			c.getBody().add(s);
		}
		return c;
	}

	/**
	 * An assignment is a BinaryExpression with the Assign operator, wrapped as an expression
	 * statement.
	 */
	private static ExpressionStatement assign(String variable, Expression value) {
		return statement(binary(id(variable), F.createAssign(), value));
	}

	private static ExpressionStatement statement(Expression e) {
		ExpressionStatement s = F.createExpressionStatement();
		s.setExpression(e);
		return s;
	}

	private static BinaryExpression binary(Expression left, BinaryOperator operator, Expression right) {
		BinaryExpression b = F.createBinaryExpression();
		b.setLeftOperand(left);
		b.setOperator(operator);
		b.setRightOperand(right);
		return b;
	}

	/**
	 * Identifiers are referenced through a Name carrying the string.
	 */
	private static IdentifierReference id(String name) {
		IdentifierReference r = F.createIdentifierReference();
		r.setName(name(name));
		return r;
	}

	private static Literal literal(String value) {
		Literal l = F.createLiteral();
		l.setValue(value);
		return l;
	}

	private static Name name(String name) {
		Name n = F.createName();
		n.setNameString(name);
		return n;
	}
}
