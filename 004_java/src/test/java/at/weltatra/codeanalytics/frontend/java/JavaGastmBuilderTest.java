/*
 * Branches.java is parsed once before all tests, while a handler on the Task logger records every
 * message the builder logs; each test then reads the shared unit. The tests look up methods by
 * name, take their body block and check how the GASTM holds anonymous and nested classes, lambdas,
 * both kinds of for loop, try/catch/finally and a method reference. The method reference is the
 * one node logged as unhandled. A last test parses its own text to check that scopes and
 * parameters go back to the right owner after local and anonymous classes.
 */
package at.weltatra.codeanalytics.frontend.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.commons.util.Task;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Definition;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.LambdaExpression;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NewExpression;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableCatchBlock;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The builder's branches on parse/Branches.java: nested and anonymous classes, lambdas, enhanced for, try/catch and a
 * node it reports as unhandled.
 */
class JavaGastmBuilderTest {

	/**
	 * Shared by all tests; set once in parse and only read afterwards.
	 */
	private static CompilationUnit unit;
	/** what the builder reported through the Task log while parsing */
	private static final List<String> reported = new ArrayList<>();

	/**
	 * The handler is attached before parsing and removed in finally, so messages from other parses
	 * in the same run don't reach reported, even if parsing throws.
	 */
	@BeforeAll
	static void parse() throws Exception {
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				reported.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		// The logger is the one named after Task, through which the builder reports.
		Logger log = Logger.getLogger(Task.class.getName());
		log.addHandler(handler);
		try {
			unit = JavaFrontend.parse(JavaFrontendTest.resource("/parse/Branches.java"));
		} finally {
			log.removeHandler(handler);
		}
	}

	@Test
	void nestedAndAnonymousClassesKeepTheirMembers() {
		// Inner is the first member of Branches, and its class body is reached through the
		// definition type.
		NamedTypeDefinition inner = (NamedTypeDefinition) JavaGastm.findJavaMembers(unit).get(0);
		assertEquals("Inner", inner.getTypeName().getNameString());
		ClassType innerClass = (ClassType) inner.getDefinitionType().getBody();
		// The static modifier of the nested class is kept on its ClassType.
		assertTrue(Gastm.Java.isStatic(innerClass));
		assertEquals("get", memberNames(innerClass));

		// Runnable r = new Runnable() { int k = 1; public void run() { k++; } };
		List<Statement> task = statements(method(unit, "task"));
		VariableDefinition r = (VariableDefinition) ((DeclarationOrDefinitionStatement) task.get(0)).getDeclOrDefn();
		assertEquals("r Runnable", r.getIdentifierName().getNameString() + " " + Gastm.Java.getNamedTypeName(r.getDefinitionType()));
		// The anonymous class sits in the NewExpression's type as an unnamed type reference
		// holding a ClassType.
		ClassType anonymous = (ClassType) ((UnnamedTypeReference) ((NewExpression) r.getInitialValue()).getExpressionType()).getType();
		// Members come in source order: field k, then method run.
		assertEquals("k run", memberNames(anonymous));
		// Only the declaration and the return: the anonymous class body adds no statements to
		// task.
		assertEquals(2, task.size());
	}

	@Test
	void lambdasGetTheirParametersAndBody() {
		// x -> x * 2
		LambdaExpression twice = returnedLambda(unit, "twice");
		assertEquals("x", parameterNames(twice));
		// An expression body is wrapped in an ExpressionStatement, while a block body stays a
		// BlockStatement.
		assertTrue(((ExpressionStatement) twice.getBody()).getExpression() instanceof BinaryExpression);

		// y -> { int z = y * 3; return z; }
		LambdaExpression thrice = returnedLambda(unit, "thrice");
		assertEquals("y", parameterNames(thrice));
		assertEquals(2, ((BlockStatement) thrice.getBody()).getSubStatements().size());

		// shift(int a, int b) { return (int v) -> v + a - b; }
		assertEquals("v", parameterNames(returnedLambda(unit, "shift")));
		assertEquals("a b", method(unit, "shift").getFormalParameters().stream()
				.map(p -> p.getIdentifierName().getNameString()).collect(Collectors.joining(" ")));
	}

	@Test
	void enhancedForBecomesForEachLoop() {
		// Statement 1 of sum is the loop, after the declaration of s.
		ForCheckBeforeStatement loop = (ForCheckBeforeStatement) statements(method(unit, "sum")).get(1);

		// The enhanced for stays a ForCheckBeforeStatement whose for-each expression is a
		// BinaryExpression: the element variable on the left, the iterated collection on the
		// right, and the element type as its type.
		BinaryExpression forEach = Gastm.getForEachExpression(loop);
		assertNotNull(forEach);
		assertEquals("Integer x : xs", Gastm.Java.getNamedTypeName(forEach.getExpressionType()) + " "
				+ Gastm.toJava(forEach.getLeftOperand()) + " : " + Gastm.toJava(forEach.getRightOperand()));
		// The loop body keeps its single assignment.
		assertEquals(1, ((BlockStatement) loop.getBody()).getSubStatements().size());
	}

	@Test
	void enhancedForVariableHasItsLocation() {
		ForCheckBeforeStatement loop = (ForCheckBeforeStatement) statements(method(unit, "sum")).get(1);

		assertEquals(41, Gastm.getForEachExpression(loop).getLeftOperand().getLocationInfo().getStartLine());
	}

	@Test
	void classicForVariableKeepsItsType() {
		ForCheckBeforeStatement loop = (ForCheckBeforeStatement) statements(method(unit, "count")).get(1);
		// i is looked up among the definitions of the method's scope, where the classic for puts
		// its variable.
		VariableDefinition i = (VariableDefinition) method(unit, "count").getOpensScope().getDefinitionObject().stream()
				.filter(d -> d instanceof VariableDefinition && ((VariableDefinition) d).getIdentifierName().getNameString().equals("i"))
				.findFirst().get();

		assertEquals("int", Gastm.Java.getNamedTypeName(i.getDefinitionType()));
		// The printed header shows that both type and initializer are kept; the printed loop is
		// the failure message.
		assertTrue(Gastm.toJava(loop).startsWith("for (int i = 0; i < n; i++)"), Gastm.toJava(loop));
	}

	@Test
	void tryCatchFinallyKeepsItsBlocks() {
		TryStatement tryStatement = (TryStatement) statements(method(unit, "parse")).get(0);

		// The guarded block starts with the return, the catch variable keeps its name and
		// exception type, and the catch and finally blocks hold one statement each.
		assertTrue(((BlockStatement) tryStatement.getGuardedStatement()).getSubStatements().get(0) instanceof ReturnStatement);
		VariableCatchBlock catchBlock = (VariableCatchBlock) tryStatement.getCatchBlocks().get(0);
		assertEquals("e NumberFormatException", catchBlock.getExceptionVariable().getIdentifierName().getNameString() + " "
				+ Gastm.Java.getNamedTypeName(catchBlock.getExceptionVariable().getDefinitionType()));
		assertEquals(1, ((BlockStatement) catchBlock.getBody()).getSubStatements().size());
		assertEquals(1, ((BlockStatement) tryStatement.getFinalStatement()).getSubStatements().size());
		assertEquals(1, tryStatement.getCatchBlocks().size());
	}

	@Test
	void reportsUnhandledNodeAndGoesOn() {
		assertEquals(List.of("Item: 58: Unhandled node class org.eclipse.jdt.core.dom.TypeMethodReference"), reported);
		// return List<String>::size;  keeps the method name only
		ReturnStatement size = (ReturnStatement) statements(method(unit, "size")).get(0);
		// List<String>::size becomes an IdentifierReference named after the method.
		assertEquals("size", ((IdentifierReference) size.getReturnValue()).getName().getNameString());
	}

	@Test
	void localAndAnonymousClassesLeaveTheMethodItsScopeAndParameters() throws Exception {
		// The local class Local and the anonymous Runnable sit before and after the local after,
		// and class B follows to show where the unit's scope stands once A is done.
		CompilationUnit two = JavaFrontend.parse("class A {\n"
				+ "  int h(int a) {\n"
				+ "    class Local { int k; }\n"
				+ "    int after = a;\n"
				+ "    Runnable r = new Runnable() { { } public void run() { } };\n"
				+ "    return after;\n"
				+ "  }\n"
				+ "}\n"
				+ "class B {\n"
				+ "}\n");
		FunctionDefinition h = method(two, "h");

		assertEquals("a", h.getFormalParameters().stream().map(p -> p.getIdentifierName().getNameString())
				.collect(Collectors.joining(" ")));
		// Only a, after and r land in h's scope, not Local or its field k; the names are sorted so
		// the order of the definitions doesn't matter.
		assertEquals("a after r", h.getOpensScope().getDefinitionObject().stream()
				.map(d -> ((Definition) d).getIdentifierName().getNameString()).sorted().collect(Collectors.joining(" ")));
		NamedTypeDefinition b = (NamedTypeDefinition) two.getFragments().get(two.getFragments().size() - 1);
		assertEquals("B", b.getTypeName().getNameString());
		// B's class scope is a child scope of the unit, not of h or of a class declared inside it.
		assertTrue(two.getOpensScope().getChildScope().contains(((ClassType) b.getDefinitionType().getBody()).getOpensScope()));
	}

	private static FunctionDefinition method(CompilationUnit unit, String name) {
		// Takes the first method with that name; get throws NoSuchElementException when none
		// matches.
		return JavaGastm.findJavaMethods(unit).stream().filter(m -> m.getIdentifierName().getNameString().equals(name))
				.findFirst().get();
	}

	private static List<Statement> statements(FunctionDefinition method) {
		// The first element of a method body is its block.
		return ((BlockStatement) method.getBody().get(0)).getSubStatements();
	}

	private static LambdaExpression returnedLambda(CompilationUnit unit, String method) {
		// Meant for methods whose first statement returns a lambda.
		return (LambdaExpression) ((ReturnStatement) statements(method(unit, method)).get(0)).getReturnValue();
	}

	private static String parameterNames(LambdaExpression lambda) {
		return lambda.getParameters().stream().map(p -> p.getName().getNameString())
				.collect(Collectors.joining(" "));
	}

	/**
	 * Names members in order; every member must be a function or a variable definition, since any
	 * other kind fails the cast.
	 */
	private static String memberNames(ClassType type) {
		List<String> names = new ArrayList<>();
		for (MemberObject member : type.getMembers()) {
			DefinitionObject definition = member.getMember();
			names.add(definition instanceof FunctionDefinition ? ((FunctionDefinition) definition).getIdentifierName().getNameString()
					: ((VariableDefinition) definition).getIdentifierName().getNameString());
		}
		return String.join(" ", names);
	}
}
