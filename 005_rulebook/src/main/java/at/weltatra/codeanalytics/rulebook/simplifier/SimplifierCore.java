package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;

import java.util.List;

/**
 * This class provides helper methods to inspect expressions for literals and multiplicands.
 */
public class SimplifierCore {

    // Determine if a given expression is a constant literal
    private static boolean isLiteral(RBExpression expr) {
        if (expr instanceof RBLiteral || expr instanceof RBComplexLiteral) {
            return true;
        } else if (expr instanceof RBUnaryExpression) {
            RBUnaryExpression unaryExpr = (RBUnaryExpression) expr;
            final RBUnaryOperator unaryOp = unaryExpr.getOperator();
            if (unaryOp == RBUnaryOperator.MINUS || unaryOp == RBUnaryOperator.PLUS) return isLiteral(unaryExpr.getArgument());
        }
        return false;
    }

    // Extract a list of multiplicative members
    public static void extractMultiplicands(List<RBExpression> multiplicands, RBExpression expression) {
        if (expression instanceof RBBinaryExpression) {
            final RBBinaryExpression binExpr = (RBBinaryExpression) expression;
            if (binExpr.getOperator() == RBBinaryOperator.MULTIPLY) {
                extractMultiplicands(multiplicands, binExpr.getLeftOperand());
                extractMultiplicands(multiplicands, binExpr.getRightOperand());
                return;
            }
        }
        multiplicands.add(expression);
    }

    // Determine the index of the first element that is not a literal
    public static int indexOfNonLiteral(List<RBExpression> list) {
        int i;
        for (i = 0; i < list.size() && isLiteral(list.get(i)); i++);
        return i;
    }
}
