/*
 * Specialises the default formula extraction in two ways. A call named analyse.size becomes a size
 * expression of kind ABS over the symbol analyse. The two-argument doSuppress suppresses a symbol
 * unless its line has an equation annotation and the scope does not mark it suppressed there. Both
 * paths read the scope stored by createScope, so createScope must run first. The doSubstitute
 * overrides and the one-argument doSuppress only delegate.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentScope;
import at.weltatra.codeanalytics.rulebook.doc.EquationDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;

public class EquationEnvironmentExtractionStrategy extends DefaultFormulaExtractionStrategy {

	/**
	 * Null until createScope runs; each later call to createScope replaces it.
	 */
	private RBDocumentScope scope;

	/**
	 * Non-static so that apply can read the outer scope and symbolBuilder; apply ignores both of
	 * its arguments.
	 */
	class VectorSizeFunc implements IFunctionCallExpressionBuilder {

		private final String vectorName;

		public VectorSizeFunc(final String vectorName) {
			this.vectorName = vectorName;
		}

		@Override
		public Object apply(final RBDocumentBuilder builder, final FunctionCallExpression object) {
			final RBFunctionExpression result = RulebookFactory.eINSTANCE.createRBFunctionExpression();
			result.setCalledFunction("size");
			result.setFunction(RBFunction.ABS);

			final RBParameter arg = RulebookFactory.eINSTANCE.createRBParameter();
			final RBSymbolReference vector = RulebookFactory.eINSTANCE.createRBSymbolReference();
			final RBSymbolName vectorName = RulebookFactory.eINSTANCE.createRBSymbolName();

			vectorName.setIdentifier(this.vectorName);
			vectorName.setSymbolString(this.vectorName);

			vector.setSymbolName(vectorName);
			arg.setValue(vector);
			result.getArguments().add(arg);

			// The reference is resolved to a symbol built from the scope's documentation of the
			// vector variable, using the same builder as ordinary identifiers.
			final SymbolDoc doc = scope.annotationOfVariable(this.vectorName);
			final RBSymbol symbol = RuleBook.createSymbolFromParam(doc, symbolBuilder);

			vector.setRefersTo(symbol);

			return result;
		}

	}

	/**
	 * Shared by findSymbolIdentifierBuilder and VectorSizeFunc, so both build symbol strings the
	 * same way.
	 */
	private ISymbolFromIdentifierBuilder symbolBuilder = new AsIsSymbolStringBuilder(true);

	@Override
	public ISymbolFromIdentifierBuilder findSymbolIdentifierBuilder() {
		return this.symbolBuilder;
	}

	@Override
	public IFunctionCallExpressionBuilder findFunctionCallExpressionBuilder(final String functionName) {
		// Exact, case-sensitive match; every other name goes to the default lookup.
		if ("analyse.size".equals(functionName)) {
			return new VectorSizeFunc("analyse");
		}
		return super.findFunctionCallExpressionBuilder(functionName);
	}

	@Override
	public RBDocumentScope createScope(final RBDocumentScope documentScope) {
		this.scope = super.createScope(documentScope);
		return this.scope;
	}

	@Override
	public boolean doSubstitute(final int lineNumberOfAssignment) {
		return super.doSubstitute(lineNumberOfAssignment);
	}

	@Override
	public boolean doSubstitute(final RBSymbolReference symbol) {
		return super.doSubstitute(symbol);
	}

	@Override
	public boolean doSubstitute(final String symbolName) {
		return super.doSubstitute(symbolName);
	}

	@Override
	public boolean doSuppress(final RBSymbolName symbolName) {
		return super.doSuppress(symbolName);
	}

	@Override
	public boolean doSuppress(final RBSymbolName symbolName, final int lineNumberOfAssignment) {
		final EquationDoc equation = this.scope.getSymbolTable().annotationOfFormula(lineNumberOfAssignment);
		if (equation != null) {
			final boolean suppressInLine = this.scope.isSuppressedSymbol(symbolName, lineNumberOfAssignment);
			if (suppressInLine) {
				return true;
			}
			return false;
		}
		return true;
	}
}
