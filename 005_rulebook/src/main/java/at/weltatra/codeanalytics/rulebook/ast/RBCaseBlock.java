package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Case Block</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock#getCaseExpressions <em>Case Expressions</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock#getBody <em>Body</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCaseBlock()
 * @model
 * @generated
 */
public interface RBCaseBlock extends RBElement {
	/**
	 * Returns the value of the '<em><b>Case Expressions</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.rulebook.ast.RBExpression}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Case Expressions</em>' containment reference list.
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCaseBlock_CaseExpressions()
	 * @model containment="true"
	 *        extendedMetaData="name='CaseExpressions'"
	 * @generated
	 */
	EList<RBExpression> getCaseExpressions();

	/**
	 * Returns the value of the '<em><b>Body</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.rulebook.ast.RBElement}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Body</em>' containment reference list.
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCaseBlock_Body()
	 * @model containment="true"
	 *        extendedMetaData="name='Body'"
	 * @generated
	 */
	EList<RBElement> getBody();

} // RBCaseBlock
