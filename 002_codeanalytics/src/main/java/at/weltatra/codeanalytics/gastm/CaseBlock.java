/*
 * SwitchCase that carries an ordered EMF list of case expressions.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface CaseBlock extends SwitchCase {

	EList<Expression> getCaseExpressions();
}
