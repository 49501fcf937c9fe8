/*
 * Block that adds symbols and referenes lists of RBSymbol, an algorithm name, formal RBParameter
 * entries and an identifier.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBRule extends RBBlock {
	EList<RBSymbol> getSymbols();

	EList<RBSymbol> getReferenes();

	String getAlgorithmName();
	void setAlgorithmName(String value);

	EList<RBParameter> getFormalParameters();

	String getIdentifier();
	void setIdentifier(String value);
}
