package at.weltatra.codeanalytics;

import static at.weltatra.codeanalytics.TestModels.F;
import static at.weltatra.codeanalytics.TestModels.assign;
import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.TestModels.block;
import static at.weltatra.codeanalytics.TestModels.declaration;
import static at.weltatra.codeanalytics.TestModels.function;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.TestModels.ifThen;
import static at.weltatra.codeanalytics.TestModels.intType;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.TestModels.unit;
import static at.weltatra.codeanalytics.TestModels.variable;
import static at.weltatra.codeanalytics.TestModels.whileLoop;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.SourceFileReference;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.sastm.SASTMFactory;

import java.util.function.Function;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The printers behind Gastm.toJava, toCSharp, ... print one small compilation unit:
 * f(n) { int s = 0; if (n > 0) s = s + 1; while (n > 0) n = n - 1; s = (s + n) * 2; }
 */
class GastmPrintersTest {

	/** Where the body and the declaration go: the frontends of the languages differ. */
	private enum Body {
		/** one block statement holding the declaration statement and the others (Java, C#, JavaScript) */
		BLOCK,
		/** the declaration statement and the others directly in the body (C, Fortran, PL/I) */
		STATEMENTS,
		/** the declaration only in the function scope (Pascal, pseudocode) */
		SCOPE
	}

	/**
	 * The typed flag goes to intType and to variable; passing no parameters yields f without
	 * formal parameters, which is how the PL/I test gets "f: PROCEDURE();".
	 */
	private static CompilationUnit sample(String path, String language, boolean typed, Body body, String... parameters) {
		FunctionDefinition f = function("f", intType(typed), parameters);
		VariableDefinition s = variable("s", typed, lit(0));
		// The JavaScript printer shows this linkage specifier in front of the untyped variable, as
		// "var s = 0".
		if (!typed) {
			s.setLinkageSpecifier("var");
		}
		// s is added to the function scope for every Body value. With SCOPE this is its only
		// place, yet Pascal still prints "VAR s: INTEGER = 0;" and pseudocode "INTEGER s = 0" from
		// it.
		f.getOpensScope().getDefinitionObject().add(s);
		// The last assignment nests the addition under the multiplication, so every printer has to
		// put brackets around s + n.
		Statement[] statements = {
				ifThen(bin(F.createGreater(), id("n"), lit(0)), block(assign("s", bin(F.createAdd(), id("s"), lit(1))))),
				whileLoop(bin(F.createGreater(), id("n"), lit(0)),
						block(assign("n", bin(F.createSubtract(), id("n"), lit(1))))),
				assign("s", bin(F.createMultiply(), bin(F.createAdd(), id("s"), id("n")), lit(2))) };
		// BLOCK gives the body one block whose first sub-statement is the declaration and whose
		// others follow in order.
		if (body == Body.BLOCK) {
			BlockStatement b = block(declaration(s));
			b.getSubStatements().addAll(java.util.List.of(statements));
			f.getBody().add(b);
		} else {
			// For SCOPE neither branch adds a declaration statement, so only the three statements
			// reach the body.
			if (body == Body.STATEMENTS) {
				f.getBody().add(declaration(s));
			}
			f.getBody().addAll(java.util.List.of(statements));
		}
		return unit(path, language, f);
	}

	@Test
	void toJava() {
		// The text block is compared character for character: the two spaces after int and the "*"
		// without spaces are what this printer emits.
		assertEquals("""
				// Generated from Test.java
				int  f(int  n) {
				    int  s = 0;
				    if (n > 0) {
				        s = s + 1;
				    }
				    while (n > 0) {
				        n = n - 1;
				    }
				    s = (s + n)*2;
				}
				""", Gastm.toJava(sample("Test.java", "Java", true, Body.BLOCK, "n")));
	}

	/** A Java file with imports but no package declaration: the frontend puts the imports in a nameless package. */
	@Test
	void toJavaImportsWithoutPackage() {
		// The include unit's file path java/util/List.java comes out as "import java.util.List;":
		// slashes turn into dots and the .java ending is dropped.
		SourceFileReference file = F.createSourceFileReference();
		file.setPath("java/util/List.java");
		IncludeUnit include = F.createIncludeUnit();
		include.setFile(file);
		NameSpaceDefinition defaultPackage = F.createNameSpaceDefinition();
		defaultPackage.getPreProcessorElements().add(include);

		// No package line is printed for the nameless package; a blank line follows the imports.
		assertEquals("// Generated from Test.java\nimport java.util.List;\n\n",
				Gastm.toJava(unit("Test.java", "Java", defaultPackage)));
	}

	@Test
	void toCSharp() {
		// Unlike Java, C# puts each opening brace on its own line, writes " * " with spaces and
		// ends with a blank line.
		assertEquals("""
				// Generated from Test.cs
				int  f(int  n)
				{
				    int  s = 0;
				    if (n > 0)
				    {
				        s = s + 1;
				    }
				    while (n > 0)
				    {
				        n = n - 1;
				    }
				    s = (s + n) * 2;
				}

				""", Gastm.toCSharp(sample("Test.cs", "C#", true, Body.BLOCK, "n")));
	}

	@Test
	void toJavaScript() {
		assertEquals("""
				// Generated from test.js
				function f(n) {
				    var s = 0;
				    if (n > 0) {
				        s = s + 1;
				    }
				    while (n > 0) {
				        n = n - 1;
				    }
				    s = (s + n) * 2;
				}
				""", Gastm.toJavaScript(sample("test.js", "JavaScript", false, Body.BLOCK, "n")));
	}

	@Test
	void toCpp() {
		// The unit's path is src/test.c, yet the header shows only test.c. The if and while braces
		// are laid out differently, and a blank line follows the loop.
		assertEquals("""
				// This content is automatically generated by tool.
				// Language: C
				// Source:   test.c

				int f(int n)
				{
				    int s = 0;
				    if (n > 0)
				    {
				        s = s + 1;
				    }
				    while (n > 0) {
				        n = n - 1;
				    }

				    s = (s + n) * 2;
				}

				""", Gastm.toCpp(sample("src/test.c", "C", true, Body.STATEMENTS, "n")));
	}

	@Test
	void toFortran90() {
		// Every binary expression is wrapped in brackets, so the if condition reads IF ((n > 0)).
		// The int return type of f does not show in "FUNCTION f(n)".
		assertEquals("""
				! This content is automatically generated by tool.
				! Language: Fortran
				! Source:   test.f90

				FUNCTION f(n)
				    INTEGER :: s = 0
				    IF ((n > 0)) THEN
				        s = (s + 1)
				    END IF
				    DO WHILE ((n > 0))
				        n = (n - 1)
				    END DO
				    s = ((s + n) * 2)
				END
				""", Gastm.toFortran90(sample("test.f90", "Fortran", true, Body.STATEMENTS, "n")));
	}

	@Test
	void toFortran90Select() {
		// One case block with the value 1 and one assignment comes out as CASE (1), indented one
		// level under SELECT CASE.
		CaseBlock one = F.createCaseBlock();
		one.getCaseExpressions().add(lit(1));
		one.getBody().add(assign("s", lit(0)));
		SwitchStatement select = F.createSwitchStatement();
		select.setSwitchExpression(id("n"));
		select.getCases().add(one);

		assertEquals("SELECT CASE (n)\n    CASE (1)\n        s = 0\nEND SELECT\n", Gastm.toFortran90(select));
	}

	/** A function called without arguments in an expression keeps its brackets; a CALL needs none. */
	@Test
	void toFortran90CallWithoutArguments() {
		FunctionCallExpression call = F.createFunctionCallExpression();
		call.setCalledFunction(id("f"));
		FunctionCallExpression subroutine = F.createFunctionCallExpression();
		subroutine.setCalledFunction(id("g"));
		ExpressionStatement statement = F.createExpressionStatement();
		statement.setExpression(subroutine);

		// As an expression, the call without arguments is printed as f(); as a statement, it
		// becomes CALL g with no brackets.
		assertEquals("x = f()\n", Gastm.toFortran90(assign("x", call)));
		assertEquals("CALL g\n", Gastm.toFortran90(statement));
	}

	@Test
	void toPLI() {
		// PL/I prints int as BINARY(32) with INIT for the start value, writes the if condition
		// without brackets and the while condition with them.
		assertEquals("""
				// This content is automatically generated by tool.
				// Language: PL/I
				// Source:   test.pli

				f: PROCEDURE();
				    DCL s BINARY(32) INIT(0);
				    IF n > 0 THEN
				    DO;
				        s = s + 1;
				    END;
				    DO WHILE (n > 0);
				        n = n - 1;
				    END;
				    s = (s + n) * 2;
				END f;
				""", Gastm.toPLI(sample("test.pli", "PL/I", true, Body.STATEMENTS)));
	}

	@Test
	void toPascal() {
		// The declaration from the function scope turns into a VAR line before BEGIN. The last
		// statement before END has no semicolon, and the function closes with its name in a
		// comment.
		assertEquals("""
				(* The content of this file is generated automatically. *)
				(* Language: Pascal *)
				(* Source file: test.pas *)
				FUNCTION f(n: INTEGER): INTEGER;
				VAR s: INTEGER = 0;
				BEGIN
				    IF n > 0 THEN
				        BEGIN
				            s := s + 1
				        END ;
				    WHILE n > 0 DO
				        BEGIN
				            n := n - 1
				        END ;
				    s := (s + n)*2
				END; (* f *)
				""", Gastm.toPascal(sample("test.pas", "Pascal", true, Body.SCOPE, "n")));
	}

	@Test
	void toPseudocode() {
		// \s keeps the trailing space after "END IF", which a text block would otherwise strip.
		// The closing delimiter on the last line means the text ends without a newline.
		// Gastm.toString prints the unit's language, C, in its header.
		assertEquals("""
				-- Generated from CompilationUnit (GASTM) --
				-- Language: C -> Pseudocode

				FUNCTION f
				    INTEGER s = 0

				    IF n>0 THEN
				        s = s+1
				    END IF\s

				    WHILE n>0 DO
				        n = n-1
				    END

				    s = (s+n)*2
				END""", Gastm.toString(sample("test.c", "C", true, Body.SCOPE, "n")));
	}

	@Test
	void toDot() {
		// Node ids follow the order in which the tree is walked, so adding or moving a node in
		// sample shifts the numbers checked below.
		String dot = Gastm.toDot(sample("test.c", "C", true, Body.STATEMENTS, "n"));
		assertTrue(dot.startsWith("digraph AST {\n"), dot);
		assertTrue(dot.endsWith("}\n"), dot);
		// The arrows colored #984807 are containment edges. The dotted arrow from the function
		// scope (node51) to s (node8) is the scope's reference to a variable held elsewhere in the
		// tree.
		for (String line : new String[] { "node0 [shape=\"record\" label=\"{CompilationUnit|path=test.c}\" ]",
				"node1 [label=\"FunctionDefinition\" ]", "node0 -> node1 [color=\"#984807\"];",
				"node8 [shape=\"record\" label=\"{VariableDefinition|name=s}\" ]", "node12 [label=\"IfStatement\" ]",
				"node26 [label=\"WhileStatement\" ]", "node1 -> node26 [color=\"#984807\"];",
				"node42 [label=\"Assign\" ]", "node51 [style=\"filled, rounded\" label=\"FunctionScope\" ]",
				"node51 -> node8 [style=dotted, color=\"#984807\"];" }) {
			// The appended newline makes "node1 [...]" match only as a whole line, not as the
			// start of node12 or node26.
			assertTrue(dot.contains(line + "\n"), line);
		}
		// 53 nodes (names are left out), each but the root with one containment edge, plus the scope's reference
		assertEquals(53, dot.lines().filter(l -> l.matches("node\\d+ \\[.*")).count());
		// A tree of 53 nodes has 52 parent-to-child edges; the one dotted scope reference brings
		// the total to 53.
		assertEquals(52 + 1, dot.lines().filter(l -> l.contains(" -> ")).count());
	}

	static Stream<Arguments> precedence() {
		Function<GASTMObject, String> java = Gastm::toJava, cs = Gastm::toCSharp, js = Gastm::toJavaScript,
				cpp = Gastm::toCpp, f90 = Gastm::toFortran90, pli = Gastm::toPLI, pascal = Gastm::toPascal,
				pseudo = Gastm::toString;
		return Stream.of(
				Arguments.of("Java", java, new String[] { "(a + b)*c", "a + b*c", "a && (b || c)", "a - b > c" }),
				Arguments.of("C#", cs, new String[] { "(a + b) * c", "a + b * c", "a && (b || c)", "a - b > c" }),
				Arguments.of("JavaScript", js, new String[] { "(a + b) * c", "a + b * c", "a && (b || c)", "a - b > c" }),
				Arguments.of("C++", cpp, new String[] { "(a + b) * c", "a + b * c", "a && (b || c)", "a - b > c" }),
				Arguments.of("Fortran90", f90,
						new String[] { "((a + b) * c)", "(a + (b * c))", "(a .AND. (b .OR. c))", "((a - b) > c)" }),
				Arguments.of("PL/I", pli, new String[] { "(a + b) * c", "a + b * c", "a & (b | c)", "a - b > c" }),
				Arguments.of("Pascal", pascal,
						new String[] { "(a + b)*c", "a + b*c", "(a) AND ((b) OR (c))", "a - b > c" }),
				Arguments.of("pseudocode", pseudo, new String[] { "(a+b)*c", "a+b*c", "a and (b or c)", "a-b>c" }));
	}

	/** Parentheses where the tree binds against the operator precedence, and none where it follows it. */
	@ParameterizedTest(name = "{0}")
	@MethodSource
	void precedence(String language, Function<GASTMObject, String> printer, String[] expected) {
		// Only the first and third trees bind against precedence. (a+b)*c and a&&(b||c) need
		// brackets, while a+(b*c) and (a-b)>c do not.
		Expression[] expressions = { bin(F.createMultiply(), bin(F.createAdd(), id("a"), id("b")), id("c")),
				bin(F.createAdd(), id("a"), bin(F.createMultiply(), id("b"), id("c"))),
				bin(F.createAnd(), id("a"), bin(F.createOr(), id("b"), id("c"))),
				bin(F.createGreater(), bin(F.createSubtract(), id("a"), id("b")), id("c")) };
		// expected[i] belongs to expressions[i], so each expected array must keep this order and
		// have at least four entries.
		for (int i = 0; i < expressions.length; i++) {
			assertEquals(expected[i], printer.apply(expressions[i]));
		}
	}

	/** A right operand of the same priority keeps its brackets: a - (b - c) is not a - b - c. */
	@Test
	void rightOperandOfSamePriority() {
		// The right operand has the same priority as its parent; dropping its brackets would make
		// a - b - c, a different value. Fortran is left out here.
		Expression e = bin(F.createSubtract(), id("a"), bin(F.createSubtract(), id("b"), id("c")));
		assertEquals("a - (b - c)", Gastm.toCSharp(e));
		assertEquals("a - (b - c)", Gastm.toJavaScript(e));
		assertEquals("a - (b - c)", Gastm.toCpp(e));
		assertEquals("a - (b - c)", Gastm.toPascal(e));
		assertEquals("a - (b - c)", Gastm.toJava(e));
		assertEquals("a - (b - c)", Gastm.toPLI(e));
		assertEquals("a-(b-c)", Gastm.toString(e));
	}

	/** A do-while loop goes on while its condition holds: PL/I and Pascal loop until it fails. */
	@Test
	void doWhileLoop() {
		DoWhileStatement loop = F.createDoWhileStatement();
		loop.setCondition(bin(F.createGreater(), id("n"), lit(0)));
		loop.setBody(block(assign("n", bin(F.createSubtract(), id("n"), lit(1)))));
		// Both printers negate the condition instead of flipping the operator. PL/I writes ^(n >
		// 0) and puts the body block inside its own DO; ... END;
		assertEquals("DO UNTIL (^(n > 0));\nDO;\n    n = n - 1;\nEND;\nEND;\n", Gastm.toPLI(loop));
		assertEquals("REPEAT\n    n := n - 1\nUNTIL NOT (n > 0)", Gastm.toPascal(loop));
	}

	/** A compilation unit without a source path. */
	@Test
	void missingSourcePath() {
		// A null path prints "unknown source." in the one-line header of Java and in the Source
		// line of C.
		assertTrue(Gastm.toJava(sample(null, "Java", true, Body.BLOCK, "n"))
				.startsWith("// Generated from unknown source.\n"));
		assertTrue(Gastm.toCpp(sample(null, "C", true, Body.STATEMENTS, "n"))
				.contains("// Source:   unknown source.\n"));
	}

	/** A node the printer has no case for (here a SASTM statement) is left out; the dot graph names its class. */
	@Test
	void unknownNode() {
		// The exit statement leaves no text, yet the assignment after it in the same block is
		// still printed.
		assertEquals("{\n    x = 1;\n}\n",
				Gastm.toJava(block(SASTMFactory.eINSTANCE.createExitStatement(), assign("x", lit(1)))));
		// In the dot graph, the block is node0 and the exit statement becomes node1, labelled with
		// its class name.
		assertTrue(Gastm.toDot(block(SASTMFactory.eINSTANCE.createExitStatement()))
				.contains("node1 [label=\"ExitStatement\" ]\n"));
	}
}
