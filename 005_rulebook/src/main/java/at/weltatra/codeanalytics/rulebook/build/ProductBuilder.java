/*
 * Supplies the multiplication-specific hooks of DoLoopBuilder: the multiply operator, the PRODUCT
 * function, neutral element 1 combined by multiplication, removal of the product variable from the
 * right-hand side, and a note when the evaluated product is zero.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

/**
 * Builds product formulas from multiplying do-loops.
 */
public class ProductBuilder extends DoLoopBuilder {
	public ProductBuilder(ForCheckBeforeStatement doLoop, RBDocumentScope scope, RBDocumentBuilder documentBuilder){
		super(doLoop, scope, documentBuilder);
	}
	
	@Override
	protected RBBinaryOperator expectedBinaryOperator() {
		return RBBinaryOperator.MULTIPLY;
	}

	@Override
	protected RBFunction function(RBSymbolReference boundVariable) {
		return RBFunction.PRODUCT;
	}

	@Override
	protected RBExpression removeBoundVariable(RBFormula candidate) {
		return RuleBook.removeProductVariable(candidate.getRightHandSide(),candidate.getLeftHandSide());
	}

	@Override
	protected String neutralElement() {
		return "1";
	}

	@Override
	protected RBBinaryOperator neutralElementOperator() {
		return RBBinaryOperator.MULTIPLY;
	}

	@Override
	protected String createAnnotation(String expectedEval, String actualEval) {
		if(actualEval != null && "0".equals(actualEval)){
			return "Product is always zero.";
		}
		return null;
	}
}
