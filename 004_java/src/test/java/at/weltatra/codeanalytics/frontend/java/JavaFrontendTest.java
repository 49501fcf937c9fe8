/*
 * Tests drive JavaFrontend in two ways: the static parse(File) for a finished GASTM unit, and an
 * instance's createAST, after which the same instance answers getComments and getProblems. Most
 * checks walk the unit built from parse/Cart.java down to its fields, the method add, its
 * statements and expression trees. The unit is then printed back with Gastm.toJava and compared to
 * the source through JDT. Other tests save the unit to XMI and reload it, and look up imports by
 * type name. The rest check that comments stay tied to the unit they were parsed with and that
 * syntax errors are reported with their line.
 */
package at.weltatra.codeanalytics.frontend.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.Comment;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NewExpression;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.util.GastmEcoreUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTMatcher;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Java frontend turns parse/Cart.java into a GASTM compilation unit, gives its comments and reports syntax errors.
 */
class JavaFrontendTest {

	@Test
	void parsesClassIntoGastmAndPrintsItBackAsEquivalentJava() throws Exception {
		File source = resource("/parse/Cart.java");
		CompilationUnit unit = JavaFrontend.parse(source);

		assertEquals("org.example.shop", Gastm.Java.getPackageName(unit));
		// Import paths are stored as file paths, so each is mapped back to a dotted name; the
		// expected order is the order in the source.
		assertEquals(List.of("java.util.ArrayList", "java.util.List"), Gastm.Java.getImportStatements(unit).stream()
				.map(i -> Gastm.Java.filePathToPackageName(i.getFile().getPath())).collect(Collectors.toList()));
		assertEquals("Cart", ((NamedTypeDefinition) unit.getFragments().get(1)).getTypeName().getNameString());

		List<VariableDefinition> fields = JavaGastm.findJavaFields(unit);
		// Fields come in declaration order, and the named type name keeps its generic arguments,
		// as in List<String>.
		assertEquals("count int, items List<String>", fields.stream()
				.map(f -> name(f) + " " + Gastm.Java.getNamedTypeName(f.getDefinitionType())).collect(Collectors.joining(", ")));
		assertEquals("0", Gastm.toJava(fields.get(0).getInitialValue()));
		// The initializer new ArrayList<>() stays a NewExpression instead of being reduced to
		// printed text.
		assertTrue(fields.get(1).getInitialValue() instanceof NewExpression);

		FunctionDefinition add = JavaGastm.findJavaMethods(unit).get(0);
		assertEquals("add", add.getIdentifierName().getNameString());
		assertEquals("int", Gastm.Java.getNamedTypeName(add.getReturnType()));
		assertEquals("item String, times int", add.getFormalParameters().stream()
				.map(p -> p.getIdentifierName().getNameString() + " " + Gastm.Java.getNamedTypeName(p.getDefinitionType()))
				.collect(Collectors.joining(", ")));
		assertEquals(14, add.getLocationInfo().getStartLine());
		assertEquals(37, add.getLocationInfo().getEndLine());

		BlockStatement body = (BlockStatement) add.getBody().get(0);
		// Seven statements in source order: the two local declarations, then one per control
		// statement; the block comment before the switch adds none.
		assertEquals(List.of("DeclarationOrDefinitionStatement", "DeclarationOrDefinitionStatement", "IfStatement",
				"ForCheckBeforeStatement", "WhileStatement", "SwitchStatement", "ReturnStatement"),
				body.getSubStatements().stream().map(s -> s.eClass().getName()).collect(Collectors.toList()));

		// int total = count + times * 2;
		VariableDefinition total = (VariableDefinition) ((DeclarationOrDefinitionStatement) body.getSubStatements().get(0)).getDeclOrDefn();
		// The tree shows precedence: in count + times * 2 the multiplication is the right operand
		// of the addition.
		assertEquals("total Add(count, Multiply(times, 2))", name(total) + " " + operators(total.getInitialValue()));
		// if (total > 10 && !items.isEmpty()) ... else ...
		IfStatement ifStatement = (IfStatement) body.getSubStatements().get(2);
		assertEquals(17, ifStatement.getLocationInfo().getStartLine());
		// The ! of !items.isEmpty() is not a BinaryExpression, so operators prints that operand as
		// Java.
		assertEquals("And(Greater(total, 10), !items.isEmpty())", operators(ifStatement.getCondition()));
		// The else branch is a block whose first statement prints back as the decrementing
		// assignment.
		assertEquals("total = total - 1;", Gastm.toJava(((BlockStatement) ifStatement.getElseBody()).getSubStatements().get(0)).trim());
		// for (...) { items.add(item); }
		ForCheckBeforeStatement loop = (ForCheckBeforeStatement) body.getSubStatements().get(3);
		ExpressionStatement call = (ExpressionStatement) ((BlockStatement) loop.getBody()).getSubStatements().get(0);
		// items.add(item) inside the loop body keeps its single argument.
		assertEquals(1, ((FunctionCallExpression) call.getExpression()).getActualParams().size());

		String printed = Gastm.toJava(unit);
		// Both texts are parsed by JDT with Javadoc removed and matched node by node; the printed
		// text is the failure message, so a mismatch shows what was generated.
		assertTrue(jdt(Files.readString(source.toPath())).subtreeMatch(new ASTMatcher(), jdt(printed)), printed);
	}

	@Test
	void parsedUnitSavesToXmiAndLoadsBack(@TempDir Path dir) throws Exception {
		CompilationUnit unit = JavaFrontend.parse(resource("/parse/Cart.java"));
		String file = dir.resolve("Cart.gastm").toString();
		// The unit goes into a new resource addressed by the temp file and the default GASTM
		// content type before saving.
		Resource saved = GastmEcoreUtil.createGastmResourceSet(null).createResource(URI.createFileURI(file),
				GastmEcoreUtil.DEFAULT_GASTM_CONTENT_TYPE);
		// Adding the unit to the resource's contents makes it that resource's root, which is what
		// gets saved.
		saved.getContents().add(unit);

		// saveGastResource reports success as a boolean; the file is then read back as a separate
		// resource.
		assertTrue(GastmEcoreUtil.saveGastResource(saved, file, null));
		CompilationUnit loaded = (CompilationUnit) GastmEcoreUtil.loadGastResource(file, null).getContents().get(0);
		// Equal printed Java stands in for an equal tree after the XMI round trip.
		assertEquals(Gastm.toJava(unit), Gastm.toJava(loaded));
	}

	@Test
	void findsTheImportOfATypeByItsName() throws Exception {
		CompilationUnit unit = JavaFrontend.parse(resource("/parse/Cart.java"));

		// Both a simple name and a fully qualified name find their import, and each answers a
		// slash-separated path ending in .java.
		assertEquals("java/util/List.java", JavaGastm.findImportForType("List", unit).getFile().getPath());
		assertEquals("java/util/ArrayList.java", JavaGastm.findImportForType("java.util.ArrayList", unit).getFile().getPath());
	}

	@Test
	void givesTheCommentsWithTheirLines() throws Exception {
		// getComments is an instance method, so this test uses createAST on its own frontend
		// instead of the static parse.
		JavaFrontend frontend = new JavaFrontend();
		CompilationUnit unit = frontend.createAST(resource("/parse/Cart.java"));

		// Cart's comments come in source order with their start and end lines: the Javadoc spans 6
		// to 8, and the line and block comments span one line each.
		assertEquals(List.of("6-8 /**", "13-13 // adds an item several times", "28-28 /* remember the last kind */"),
				frontend.getComments(unit).stream().map(JavaFrontendTest::describe).collect(Collectors.toList()));
	}

	@Test
	void givesTheCommentsOfTheLastParseUpToTheEndOfTheFile() throws Exception {
		JavaFrontend frontend = new JavaFrontend();
		frontend.createAST(resource("/parse/Cart.java"));
		CompilationUnit unit = frontend.createAST("class A {\n}\n/* the\n end */");

		assertEquals(List.of("3-4 /* the\n end */"),
				frontend.getComments(unit).stream().map(JavaFrontendTest::describe).collect(Collectors.toList()));
	}

	@Test
	void givesEachParsedUnitItsOwnComments() throws Exception {
		JavaFrontend frontend = new JavaFrontend();
		CompilationUnit cart = frontend.createAST(resource("/parse/Cart.java"));
		// Parsing another unit afterwards must not replace the comments kept for cart.
		frontend.createAST("class A {\n}\n/* the\n end */");

		assertEquals(List.of("6-8 /**", "13-13 // adds an item several times", "28-28 /* remember the last kind */"),
				frontend.getComments(cart).stream().map(JavaFrontendTest::describe).collect(Collectors.toList()));
	}

	@Test
	void reportsSyntaxError() throws Exception {
		File source = resource("/parse/Broken.java");
		JavaFrontend frontend = new JavaFrontend();
		CompilationUnit unit = frontend.createAST(source);

		Problem problem = frontend.getProblems().allProblems()[0];
		assertEquals(5, problem.lineNumber());
		assertEquals(source, problem.getOrigin());
		// The unit is still built despite the error, with the class Broken at fragment 1.
		assertEquals("Broken", ((NamedTypeDefinition) unit.getFragments().get(1)).getTypeName().getNameString());
	}

	@Test
	void reportsSyntaxErrorOfSourceText() throws Exception {
		JavaFrontend frontend = new JavaFrontend();
		frontend.createAST("class A {\n  int f() { return 1 +; }\n}\n");

		assertEquals(2, frontend.getProblems().allProblems()[0].lineNumber());
	}

	/**
	 * Resolves a classpath resource to a File; a missing resource makes getResource return null,
	 * and the call then fails. The other test classes in this package use it too.
	 */
	static File resource(String name) throws Exception {
		return new File(JavaFrontendTest.class.getResource(name).toURI());
	}

	private static String name(VariableDefinition definition) {
		return definition.getIdentifierName().getNameString();
	}

	/** Binary expressions as Operator(left, right), everything else as Java. */
	private static String operators(Expression expression) {
		// Example: count + times * 2 gives Add(count, Multiply(times, 2)), with each operator
		// named by its EClass and each operand handled recursively.
		if (expression instanceof BinaryExpression) {
			BinaryExpression b = (BinaryExpression) expression;
			return b.getOperator().eClass().getName() + "(" + operators(b.getLeftOperand()) + ", " + operators(b.getRightOperand()) + ")";
		}
		return Gastm.toJava(expression);
	}

	private static String describe(Comment comment) {
		String body = comment.getBody().startsWith("/**") ? "/**" : comment.getBody();
		return comment.getLocationInfo().getStartLine() + "-" + comment.getLocationInfo().getEndLine() + " " + body;
	}

	/** The JDT tree of a Java source without its Javadoc, which the GASTM does not keep. */
	private static org.eclipse.jdt.core.dom.CompilationUnit jdt(String source) {
		// Parses at the latest JLS level JDT offers; createAST gets no progress monitor.
		ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
		parser.setSource(source.toCharArray());
		org.eclipse.jdt.core.dom.CompilationUnit unit = (org.eclipse.jdt.core.dom.CompilationUnit) parser.createAST(null);
		// preVisit runs for every node, so the Javadoc of each type, method and field declaration
		// is cleared before matching.
		unit.accept(new ASTVisitor() {
			@Override
			public void preVisit(ASTNode node) {
				if (node instanceof BodyDeclaration) {
					((BodyDeclaration) node).setJavadoc(null);
				}
			}
		});
		return unit;
	}
}
