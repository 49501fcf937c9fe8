/*
 * Prints an expression tree as indented text, one node per line, by visiting it through the
 * RulebookSwitch dispatch. A binary expression emits its left subtree one level deeper, then its
 * operator at its own depth, then its right subtree one level deeper, so the tree reads sideways
 * with the root at the left margin. Lines collect in a shared buffer that toString returns.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

public class RBTreeStringBuilder extends RulebookSwitch<Object> {

	private final StringBuilder result = new StringBuilder();
	/**
	 * Current nesting depth; each level adds two spaces before a line.
	 */
	private int indent;

	@Override
	public String toString() {
		return result.toString();
	}

	private void printlnWithIndent(String s) {
		String indentStr = "  ";

		for (int i = 0; i < indent; i++) {
			result.append(indentStr);
		}
		result.append(s);
		result.append("\n");
	}

	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		// For a + b visited at depth 0 this yields "  a", "+", "  b", each on its own line; the
		// increment and decrement around each operand keep the depth balanced for the next
		// sibling.
		indent++;
		doSwitch(object.getLeftOperand());
		indent--;
		printlnWithIndent(object.getOperator().toString());
		indent++;
		doSwitch(object.getRightOperand());
		indent--;
		return super.caseRBBinaryExpression(object);
	}

	@Override
	public Object caseRBLiteral(RBLiteral object) {
		printlnWithIndent(object.getValue());
		return super.caseRBLiteral(object);
	}

	@Override
	public Object caseRBSymbolReference(RBSymbolReference object) {
		printlnWithIndent(object.getSymbolName().getIdentifier());
		return super.caseRBSymbolReference(object);
	}
}
