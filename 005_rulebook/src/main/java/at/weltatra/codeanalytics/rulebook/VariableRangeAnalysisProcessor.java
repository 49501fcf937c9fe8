package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.analysis.vra.VRA;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.rulebook.api.ICompilationUnitPostProcessor;

import java.util.ArrayList;
import java.util.List;

public class VariableRangeAnalysisProcessor implements ICompilationUnitPostProcessor {

	@Override
	public CompilationUnit postProcess(final CompilationUnit ast) {
		final List<DefinitionObject> result = new ArrayList<>();
		for (final DefinitionObject e : ast.getFragments()) {
			if (e instanceof FunctionDefinition) {
				result.add(VRA.generateVRAasASTM((FunctionDefinition) e));
				continue;
			}
			result.add(e);
		}
		ast.getFragments().clear();
		ast.getFragments().addAll(result);
		return ast;
	}

	@Override
	public void cleanUp() {
		// noop
	}

}
