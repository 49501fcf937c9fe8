/*
 * Walks the compilation unit and replaces each function definition that
 * Gastm.findFunctionDefinitions returns with the tree that VRA.generateVRAasASTM builds from it.
 * EcoreUtil swaps it in place in the EMF model, and the same unit is returned; there is no state
 * to clean up.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.analysis.vra.VRA;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.rulebook.api.ICompilationUnitPostProcessor;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class VariableRangeAnalysisProcessor implements ICompilationUnitPostProcessor {

	@Override
	public CompilationUnit postProcess(final CompilationUnit ast) {
		for (final FunctionDefinition e : Gastm.findFunctionDefinitions(ast)) {
			EcoreUtil.replace(e, VRA.generateVRAasASTM(e));
		}
		return ast;
	}

	@Override
	public void cleanUp() {
		// noop
	}

}
