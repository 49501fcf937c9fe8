/*
 * Expression node that pairs an array name expression with its index expressions, printed as the
 * name followed by one bracketed index per entry.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.impl.RBExpressionImpl;

public class ArrayAccessProxy extends RBExpressionImpl {
	
	private RBExpression name;
	private RBExpression[] indices;
	
	public RBExpression getName() {
		return name;
	}
	
	public void setName(RBExpression name) {
		this.name = name;
	}
	
	public RBExpression[] getIndices() {
		return indices;
	}
	
	public void setIndices(RBExpression[] indices) {
		this.indices = indices;
	}
	
	@Override
	public String toString() {
		final var builder = new StringBuilder();
		builder.append(RuleBook.toString(name, true));
				
		// indices must be set before printing; e.g. name a with indices i and j prints a[i][j].
		for (var index: indices) {
			builder.append(String.format("[%s]", RuleBook.toString(index)));
		}
		return builder.toString();
	}
}
