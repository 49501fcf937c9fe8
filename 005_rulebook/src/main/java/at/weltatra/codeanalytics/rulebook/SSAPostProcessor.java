/*
 * Replaces each function definition that Gastm.findFunctionDefinitions finds in a compilation unit
 * with the tree built by SSA.generateSSAasASTM, then walks the whole unit with
 * SourceLocationSwitch to assign source positions. The unit is changed in place and the same
 * instance is returned; cleanUp has nothing to release.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.analysis.ssa.SSA;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.rulebook.api.ICompilationUnitPostProcessor;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * PostProcessor that applies the {@link SSA} algorithm.
 *
 */
public class SSAPostProcessor implements ICompilationUnitPostProcessor {

	/**
	 * Default constructor.
	 */
	public SSAPostProcessor() {
	}

	@Override
	public CompilationUnit postProcess(CompilationUnit ast) {
		for (FunctionDefinition e : Gastm.findFunctionDefinitions(ast)) {
			EcoreUtil.replace(e, SSA.generateSSAasASTM(e));
		}
		//assign source positions to the SSA AST
		SourceLocationSwitch srcLocation = new SourceLocationSwitch();
		srcLocation.doSwitch(ast);
		return ast;
	}
	
	@Override
	public void cleanUp() {
	}
}
