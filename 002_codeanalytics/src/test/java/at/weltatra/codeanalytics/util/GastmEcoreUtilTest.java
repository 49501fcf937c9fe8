/*
 * Checks that GastmEcoreUtil saves a GASTM resource to a file and loads it back, including the
 * SASTM objects a GASTM model can hold. model builds a unit holding a Program and a FunctionBlock,
 * next to a separate Config root. Each round-trip test saves the resource, loads it from the same
 * path and compares the loaded contents with the saved ones by structure. The failure tests expect
 * IOException for a missing file and InvalidObjectException for a file whose root is not GASTM
 * content.
 */
package at.weltatra.codeanalytics.util;

import static at.weltatra.codeanalytics.TestModels.F;
import static at.weltatra.codeanalytics.TestModels.assign;
import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.TestModels.function;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.TestModels.name;
import static at.weltatra.codeanalytics.TestModels.unit;
import static at.weltatra.codeanalytics.TestModels.variable;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.LambdaExpression;
import at.weltatra.codeanalytics.gastm.ModifierMode;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.sastm.Config;
import at.weltatra.codeanalytics.sastm.FunctionBlock;
import at.weltatra.codeanalytics.sastm.Program;
import at.weltatra.codeanalytics.sastm.SASTMFactory;
import at.weltatra.codeanalytics.sastm.VariableDeclarationGroup;
import at.weltatra.codeanalytics.sastm.VariableDeclarationGroupType;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GastmEcoreUtilTest {

	private static final SASTMFactory S = SASTMFactory.eINSTANCE;

	@TempDir
	Path dir;

	/**
	 * A compilation unit holding an IEC 61131-3 program (SASTM Program = POU + FunctionDefinition) and a function
	 * block (POU + ClassType), next to a configuration (CompilationUnit + DefinitionObject).
	 */
	private static Resource model(Path file) {
		// The metadata entry makes the round trip cover the unit's metadata map as well.
		CompilationUnit unit = unit("main.st", "ST");
		unit.getMetaData().put("origin", name("test"));

		Program program = S.createProgram();
		program.setName("MAIN");
		program.setPouName(name("MAIN"));
		program.setIdentifierName(name("MAIN"));
		program.setLinkageSpecifier("PROGRAM");
		program.getModifiers().add(ModifierMode.STATIC);
		program.setPouScope(F.createFunctionScope());
		// The same x is added both to the declaration group and to the scope's definition objects.
		// After loading, the test checks that both lists still point to one object.
		VariableDefinition x = variable("x", true, lit(1));
		VariableDeclarationGroup group = S.createVariableDeclarationGroup();
		group.setDeclarationGroupType(VariableDeclarationGroupType.OUT);
		group.getVariableDeclarations().add(x);
		program.getFragments().add(group);
		program.getPouScope().getDefinitionObject().add(x);
		program.getStatements().add(assign("x", bin(F.createAdd(), id("x"), lit(1))));
		program.getBody().add(S.createExitStatement());
		unit.getFragments().add(program);

		FunctionBlock block = S.createFunctionBlock();
		block.setName("FB");
		block.setIsInterface(java.lang.Boolean.FALSE);
		// The function block gets a scope and a location so that these optional parts are saved as
		// well.
		block.setOpensScope(F.createAggregateScope());
		block.setLocationInfo(F.createSourceLocation());
		unit.getFragments().add(block);

		// The config is never added to the unit; it becomes a second root of the resource.
		Config config = S.createConfig();
		config.setName("CFG");
		config.setLocationInfo(F.createSourceLocation());
		config.setPath("config.st");

		// The resource is created through the GASTM resource set with the default GASTM content
		// type, which is the form the save and load calls work with.
		Resource resource = GastmEcoreUtil.createGastmResourceSet(null).createResource(
				URI.createFileURI(file.toString()), GastmEcoreUtil.DEFAULT_GASTM_CONTENT_TYPE);
		resource.getContents().add(unit);
		resource.getContents().add(config);
		return resource;
	}

	@Test
	void savesGastmWithSastmPartAndLoadsItBackEqual() throws IOException {
		Path file = dir.resolve("main.gastm");
		Resource saved = model(file);

		// saveGastResource reports success as a boolean.
		assertTrue(GastmEcoreUtil.saveGastResource(saved, file.toString(), null));
		Resource loaded = GastmEcoreUtil.loadGastResource(file.toString(), null);

		// EcoreUtil.equals compares the two lists of roots by structure, not by identity.
		assertTrue(EcoreUtil.equals(saved.getContents(), loaded.getContents()));
		Program program = (Program) ((CompilationUnit) loaded.getContents().get(0)).getFragments().get(0);
		VariableDeclarationGroup group = (VariableDeclarationGroup) program.getFragments().get(0);
		// After loading, the declaration and the scope entry must resolve to the same object.
		assertSame(group.getVariableDeclarations().get(0), program.getPouScope().getDefinitionObject().get(0));
		assertEquals("MAIN", program.getIdentifierName().getNameString());
	}

	@Test
	void savesCaseBodiesAndLambdaParametersAndLoadsThemBack() throws IOException {
		// f(k) { switch (k) { case 1: x = 1; } y = (a, b) -> a + b; }
		SwitchStatement choice = F.createSwitchStatement();
		choice.setSwitchExpression(id("k"));
		CaseBlock one = F.createCaseBlock();
		one.getCaseExpressions().add(lit(1));
		one.getBody().add(assign("x", lit(1)));
		choice.getCases().add(one);
		LambdaExpression lambda = F.createLambdaExpression();
		lambda.getParameters().add(id("a"));
		lambda.getParameters().add(id("b"));
		// Gastm.asStatement wraps the sum so it can serve as the lambda body.
		lambda.setBody(Gastm.asStatement(bin(F.createAdd(), id("a"), id("b"))));
		// Builds function f with the single parameter k.
		FunctionDefinition f = function("f", null, "k");
		f.getBody().add(choice);
		f.getBody().add(assign("y", lambda));
		CompilationUnit unit = unit("F.java", "Java", f);
		Path file = dir.resolve("f.gastm");
		Resource saved = GastmEcoreUtil.createGastmResourceSet(null).createResource(
				URI.createFileURI(file.toString()), GastmEcoreUtil.DEFAULT_GASTM_CONTENT_TYPE);
		saved.getContents().add(unit);

		assertTrue(GastmEcoreUtil.saveGastResource(saved, file.toString(), null));
		CompilationUnit loaded = (CompilationUnit) GastmEcoreUtil.loadGastResource(file.toString(), null).getContents().get(0);

		// Case bodies and lambda parameters must survive the round trip both by structure and as
		// printed Java.
		assertTrue(EcoreUtil.equals(unit, loaded));
		assertEquals(Gastm.toJava(unit), Gastm.toJava(loaded));
	}

	@Test
	void loadOfMissingFileFails() {
		// A missing file must fail with IOException.
		assertThrows(IOException.class,
				() -> GastmEcoreUtil.loadGastResource(dir.resolve("missing.gastm").toString(), null));
	}

	@Test
	void loadOfNonGastmContentFails() throws IOException {
		Path file = dir.resolve("other.xmi");
		Resource other = GastmEcoreUtil.createGastmResourceSet(null)
				.createResource(URI.createFileURI(file.toString()), GastmEcoreUtil.DEFAULT_GASTM_CONTENT_TYPE);
		// A bare EAnnotation as the only root is not GASTM content.
		other.getContents().add(EcoreFactory.eINSTANCE.createEAnnotation());
		// The result of this save is not checked; only the load that follows is.
		GastmEcoreUtil.saveGastResource(other, file.toString(), null);

		// Loading a file that holds no GASTM root must fail with InvalidObjectException.
		assertThrows(InvalidObjectException.class, () -> GastmEcoreUtil.loadGastResource(file.toString(), null));
	}
}
