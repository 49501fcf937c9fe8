/*
 * Statement holding an ordered list of sub-statements and the BlockScope it opens.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface BlockStatement extends Statement {

	EList<Statement> getSubStatements();

	BlockScope getOpensScope();

	void setOpensScope(BlockScope value);
}
