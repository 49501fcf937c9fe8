package at.weltatra.codeanalytics.gastm;

/**
 * The expression representing accessing the left operand - pointer - for
 * a member on the right side. This is used on entities representing 
 * reference of structure (referencing structures pointed type).
 * 
 * `(pointer->member)`, `(list[elem]->members[otherElem])`, etc.
 * 
 * Usual uses of expression involve linking of subexpressions
 * to a more complex expression, function call or access to structures 
 * and in case of non-static languages even constructs as methods and 
 * attributes.
 * 
 * @see BinaryExpression
 */
public interface PointerToMemberArrow extends BinaryOperator {

}
