/*
 * Paragraph that names a function and lists RBPlotParameter values, plus a variable-evaluation
 * flag, an int evaluation mode and an int decimals value.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBFormulaEvaluate extends RBParagraph {
	String getFunctionName();
	void setFunctionName(String value);

	EList<RBPlotParameter> getParameters();

	boolean isIsVarEvaluation();
	void setIsVarEvaluation(boolean value);

	int getEvaluationMode();
	void setEvaluationMode(int value);

	int getDecimals();
	void setDecimals(int value);
}
