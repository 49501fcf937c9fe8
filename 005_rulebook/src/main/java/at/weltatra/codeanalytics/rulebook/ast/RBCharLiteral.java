package at.weltatra.codeanalytics.rulebook.ast;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Char Literal</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBCharLiteral()
 * @model
 * @generated
 */
public interface RBCharLiteral extends RBLiteral {
} // RBCharLiteral
