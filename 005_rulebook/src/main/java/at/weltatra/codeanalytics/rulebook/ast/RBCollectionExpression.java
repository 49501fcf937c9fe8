package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Collection Expression</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression#getExpressionList <em>Expression List</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCollectionExpression()
 * @model
 * @generated
 */
public interface RBCollectionExpression extends RBExpression {
	/**
	 * Returns the value of the '<em><b>Expression List</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.rulebook.ast.RBExpression}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Expression List</em>' containment reference list.
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCollectionExpression_ExpressionList()
	 * @model containment="true"
	 *        extendedMetaData="name='ExpressionList'"
	 * @generated
	 */
	EList<RBExpression> getExpressionList();

} // RBCollectionExpression
