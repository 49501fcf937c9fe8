package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Decision Table Expression</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression#getEntries <em>Entries</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDecisionTableExpression()
 * @model
 * @generated
 */
public interface RBDecisionTableExpression extends RBExpression {
	/**
	 * Returns the value of the '<em><b>Entries</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entries</em>' containment reference list.
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDecisionTableExpression_Entries()
	 * @model containment="true"
	 *        extendedMetaData="name='Entries'"
	 * @generated
	 */
	EList<RBDecisionTableEntry> getEntries();

} // RBDecisionTableExpression
