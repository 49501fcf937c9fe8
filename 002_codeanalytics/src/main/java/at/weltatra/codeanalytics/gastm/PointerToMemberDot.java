package at.weltatra.codeanalytics.gastm;

/**
 * The expression representing accessing the left operand for
 * a member on the right side. This is used on entities representing 
 * values of structure (accessing array like).
 * 
 * `(structure.member)`, `(list[elem].members.otherElem)`, etc.
 * 
 * Usual uses of expression involve linking of subexpressions
 * to a more complex expression, function call, array access or
 * pointer access.
 * 
 * @see BinaryExpression
 */
public interface PointerToMemberDot extends BinaryOperator {

}
