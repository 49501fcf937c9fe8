/*
 * Each test builds an AnalysisScope with the Java qualified type resolver and the Java compilation
 * unit scope extension registered, then adds the parsed units from types/. Names are resolved in
 * the context of a unit through scope.qualifiedTypeName, which uses that unit's package, imports
 * and nested classes. findClass and instanceOf then work on the resolved names. One check calls
 * the resolver directly to list a unit's own type names.
 */
package at.weltatra.codeanalytics.frontend.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.Lang;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.scope.AnalysisScope;
import at.weltatra.codeanalytics.scope.CompilationUnitScopeExtensionRegistry;
import at.weltatra.codeanalytics.scope.QualifiedTypeResolverRegistry;

import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * JavaQualifiedTypeResolver, registered for Java in an AnalysisScope of the units under types/: geo/Shape.java (with the
 * nested class Point), app/Frame.java and app/Canvas.java, which imports java.util.List and org.example.geo.*.
 */
class JavaQualifiedTypeResolverTest {

	/**
	 * JUnit creates a new test instance per test, so every test starts with an empty scope.
	 */
	private final AnalysisScope scope = new AnalysisScope();
	private CompilationUnit shape;
	private CompilationUnit canvas;

	@BeforeEach
	void addUnits() throws Exception {
		// Both registries are keyed by Lang.Java; the extension registry takes a factory, the
		// resolver registry a single instance.
		QualifiedTypeResolverRegistry resolvers = new QualifiedTypeResolverRegistry();
		resolvers.registerService(Lang.Java, new JavaQualifiedTypeResolver());
		scope.addService(QualifiedTypeResolverRegistry.class, resolvers);
		CompilationUnitScopeExtensionRegistry extensions = new CompilationUnitScopeExtensionRegistry();
		extensions.registerService(Lang.Java, JavaCompilationUnitScopeExtension::new);
		scope.addService(CompilationUnitScopeExtensionRegistry.class, extensions);

		// shape and canvas are kept for the assertions; Frame only needs to be in the scope.
		shape = parse("/types/geo/Shape.java");
		canvas = parse("/types/app/Canvas.java");
		scope.add(shape);
		scope.add(parse("/types/app/Frame.java"));
		scope.add(canvas);
	}

	@Test
	void resolvesTypeToTheClassOfAnotherUnit() {
		// Canvas has no single-type import of Shape; it comes from the wildcard import of
		// org.example.geo.
		String shapeType = scope.qualifiedTypeName(canvas, "Shape");

		assertEquals("org.example.geo.Shape", shapeType);
		ClassType shapeClass = scope.findClass(shapeType);
		assertSame(shape, EcoreUtil.getRootContainer(shapeClass));
		// Canvas extends Shape, so it counts as an instance of Shape.
		assertTrue(scope.instanceOf("org.example.app.Canvas", shapeType));
	}

	@Test
	void resolvesByPackageImportAndNesting() {
		assertEquals(List.of("org.example.geo.Shape", "org.example.geo.Shape.Point"),
				new JavaQualifiedTypeResolver().qualifiedTypeNames(shape));
		assertEquals("org.example.geo.Shape.Point", scope.qualifiedTypeName(shape, "Point"));
		assertEquals("org.example.app.Frame", scope.qualifiedTypeName(canvas, "Frame"));
		// Only the outer name of a generic type is qualified; its arguments stay as written.
		assertEquals("java.util.List<Shape>", scope.qualifiedTypeName(canvas, "List<Shape>"));
		// String resolves to java.lang without an import, while primitives and already qualified
		// names stay unchanged.
		assertEquals("java.lang.String", scope.qualifiedTypeName(canvas, "String"));
		assertEquals("int", scope.qualifiedTypeName(canvas, "int"));
		assertEquals("a.b.C", scope.qualifiedTypeName(canvas, "a.b.C"));
	}

	@Test
	void partlyQualifiedAndGenericNamesAreResolvedThroughTheImports() {
		// The first segment, Shape, resolves through the imports and the rest is appended, also
		// inside generic arguments.
		assertEquals("org.example.geo.Shape.Point", scope.qualifiedTypeName(canvas, "Shape.Point"));
		assertEquals("java.util.List<Shape.Point>", scope.qualifiedTypeName(canvas, "List<Shape.Point>"));
	}

	@Test
	void unknownTypeFallsBackToOwnPackageAndAmbiguousImportToNull() throws Exception {
		// An unknown name gets the unit's own package; two imports of List, from java.awt and
		// java.util, give null.
		assertEquals("org.example.app.Missing", scope.qualifiedTypeName(canvas, "Missing"));
		assertNull(scope.qualifiedTypeName(parse("/types/app/Ambiguous.java"), "List"));
	}

	private static CompilationUnit parse(String name) throws Exception {
		return JavaFrontend.parse(JavaFrontendTest.resource(name));
	}
}
