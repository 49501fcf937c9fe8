package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.analysis.ssa.SSA;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.rulebook.api.ICompilationUnitPostProcessor;

import java.util.ArrayList;
import java.util.List;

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
		List<DefinitionObject> result = new ArrayList<>();
		for (DefinitionObject e : ast.getFragments()) {
			if (e instanceof FunctionDefinition) {
				result.add(SSA.generateSSAasASTM((FunctionDefinition) e));
				continue;
			}
			result.add(e);
		}
		ast.getFragments().clear();
		ast.getFragments().addAll(result);
		//assign source positions to the SSA AST
		SourceLocationSwitch srcLocation = new SourceLocationSwitch();
		srcLocation.doSwitch(ast);
		return ast;
	}
	
	@Override
	public void cleanUp() {
	}
}
