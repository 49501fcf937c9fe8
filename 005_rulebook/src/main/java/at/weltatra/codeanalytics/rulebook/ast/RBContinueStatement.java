package at.weltatra.codeanalytics.rulebook.ast;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Continue Statement</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBContinueStatement()
 * @model
 * @generated
 */
public interface RBContinueStatement extends RBStatement {
} // RBContinueStatement
