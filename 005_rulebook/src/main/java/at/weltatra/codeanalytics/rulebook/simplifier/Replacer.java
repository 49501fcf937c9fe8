/*
 * Builds the result side of a rewrite rule by walking a template expression and swapping each
 * bound pattern variable for the expression stored in the given Substitutions. Each case recurses
 * into its children through doSwitch and copies its own node with EcoreUtil only once a child
 * comes back as a different object, so subtrees without variables are returned as the very same
 * objects. Array-access proxies are rebuilt as flat symbol references, and evaluation nodes are
 * computed by RulebookInterpreter right after their argument has been substituted. The
 * Substitutions must hold a binding for every pattern variable the template uses, or the walk
 * fails.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIndexRange;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.interpreter.RulebookInterpreter;
import at.weltatra.codeanalytics.rulebook.interpreter.Value;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class Replacer extends RulebookSwitch<RBExpression> {
    /**
     * Variable bindings from matching, looked up for every symbol reference met during the walk.
     */
    private final Substitutions substitutions;

    public Replacer(Substitutions substitutions) {
        this.substitutions = substitutions;
    }

    @Override
    public RBExpression caseRBExpression(RBExpression object) {
        // Array-access proxies are rebuilt into a single symbol reference instead of going through
        // the generic dispatch.
        if (object instanceof ArrayAccessProxy) {
            return createArrayAccess((ArrayAccessProxy) object);
        }
        return super.caseRBExpression(object);
    }

    /**
     * Flattens an indexed access into one symbol whose name is the base name plus "_" and each
     * index. For example, if the base is bound to symbol v and the indices are the literal 1 and
     * symbol i, the result is symbol v_1_i with array dimension 2. With no indices, the name stays
     * as is and the dimension is 0.
     */
    private RBExpression createArrayAccess(ArrayAccessProxy proxy) {
        RBSymbolReference symbol = RulebookFactory.eINSTANCE.createRBSymbolReference();

        RBExpression name = doSwitch(proxy.getName());
        Contract.assertThat(name instanceof RBSymbolReference, "Array base must be a RBSymbolReference!");

        // The name is copied so that appending suffixes below does not change the symbol reference
        // the substitution returned.
        RBSymbolName symbolName = EcoreUtil.copy(((RBSymbolReference) name).getSymbolName());
        symbol.setSymbolName(symbolName);

        String symbolString = symbolName.getSymbolString();
        for (RBExpression index : proxy.getIndices()) {
            // Indices are substituted first, so a bound index variable contributes its bound value
            // rather than its own name.
            RBExpression copyOfIndex = doSwitch(index);
            if (copyOfIndex instanceof RBLiteral) {
                symbolString += "_" + ((RBLiteral) copyOfIndex).getValue();
            } else if (copyOfIndex instanceof RBSymbolReference) {
                symbolString += "_" + ((RBSymbolReference) copyOfIndex).getSymbolName().getSymbolString();
            } else {
                // Any other index kind, such as a compound expression, cannot become part of a
                // name and aborts.
                Contract.fail("Array index must be a literal value, or a symbol reference!");
            }
        }
        symbolName.setSymbolString(symbolString);

        symbol.setArrayDimension(proxy.getIndices().length);
        return symbol;
    }

    @Override
    public RBExpression caseRBBinaryExpression(RBBinaryExpression object) {
        RBBinaryExpression expr = object;
        // Copy-on-write: the node is copied only once the left child has changed, so an unchanged
        // template subtree is shared, not duplicated.
        RBExpression lhs = doSwitch(object.getLeftOperand());
        if (lhs != object.getLeftOperand()) {
            expr = EcoreUtil.copy(expr);
        }
        expr.setLeftOperand(lhs);
        RBExpression rhs = doSwitch(object.getRightOperand());
        // A second copy is skipped if the left side already forced one; if only the left changed,
        // the copy keeps its own copied right operand.
        if (expr == object && rhs != object.getRightOperand()) {
            expr = EcoreUtil.copy(expr);
        }
        if (rhs != object.getRightOperand()) {
            expr.setRightOperand(rhs);
        }
        return expr;
    }

    @Override
    public RBExpression caseRBCollectionExpression(RBCollectionExpression object) {
        RBCollectionExpression expr = object;
        for (int i = 0; i < object.getExpressionList().size(); i++) {
            RBExpression item = doSwitch((EObject) object.getExpressionList().get(i));
            // The collection is copied at the first changed item; earlier items are then set again
            // on the copy with their unchanged values.
            if (expr == object && item != object.getExpressionList().get(i)) {
                expr = EcoreUtil.copy(object);
            }
            expr.getExpressionList().set(i, item);
        }
        return expr;
    }

    @Override
    public RBExpression caseRBComplexLiteral(RBComplexLiteral object) {
        RBComplexLiteral expr = object;
        // Imaginary part is handled before the real part, with the same copy-on-first-change rule
        // as binary expressions.
        RBExpression imagPart = doSwitch(object.getImagPart());
        if (imagPart != object.getImagPart()) {
            expr = EcoreUtil.copy(object);
        }
        expr.setImagPart(imagPart);
        RBExpression realPart = doSwitch(object.getRealPart());
        if (expr == object && realPart != object.getRealPart()) {
            expr = EcoreUtil.copy(object);
        }
        expr.setRealPart(realPart);
        return expr;
    }

    @Override
    public RBExpression caseRBFormulaExpression(RBFormulaExpression object) {
        RBFormulaExpression expr = object;
        // Formula parts are handled by replace, which follows the same copy-on-change rule.
        RBFormula formula = replace(object.getFormula());
        if (formula != object.getFormula()) {
            expr = EcoreUtil.copy(object);
        }
        expr.setFormula(formula);
        return expr;
    }

    /**
     * Substitutes into every part of a formula: left side, right side, index ranges and the
     * optional precondition. The node is copied at the first part that comes back changed, and all
     * later parts are set on that copy.
     */
    public RBFormula replace(RBFormula object) {
        RBFormula expr = object;
        // The left side must still be a symbol reference after substitution; any other result
        // makes this cast throw.
        RBSymbolReference lhs = (RBSymbolReference) doSwitch(object.getLeftHandSide());
        if (lhs != object.getLeftHandSide()) {
            expr = EcoreUtil.copy(object);
        }
        expr.setLeftHandSide(lhs);
        RBExpression rhs = doSwitch(object.getRightHandSide());
        if (expr == object && rhs != object.getRightHandSide()) {
            expr = EcoreUtil.copy(object);
        }
        expr.setRightHandSide(rhs);
        // The equation key is not substituted, only carried over from the original.
        expr.setEquationKey(object.getEquationKey());
        for (int i = 0; i < object.getIndexRange().size(); i++) {
            RBIndexRange item = (RBIndexRange) doSwitch((EObject) object.getIndexRange().get(i));
            if (expr == object && item != object.getIndexRange().get(i)) {
                expr = EcoreUtil.copy(object);
            }
            expr.getIndexRange().set(i, item);
        }
        // A formula need not have a precondition; it is substituted only when present.
        if (object.getPreCondition() != null) {
            RBExpression preCondition = doSwitch(object.getPreCondition());
            if (expr == object && preCondition != object.getPreCondition()) {
                expr = EcoreUtil.copy(object);
            }
            expr.setPreCondition(preCondition);
        }
        return expr;
    }

    @Override
    public RBExpression caseRBFunctionExpression(RBFunctionExpression object) {
        RBFunctionExpression expr = object;
        for (int i = 0; i < object.getArguments().size(); i++) {
            RBParameter parameter = object.getArguments().get(i);
            RBExpression parameterValue = doSwitch(parameter.getValue());
            // On the first changed argument, the function is copied and each parameter in the copy
            // is replaced by its own copy, so the setValue calls below touch only the copy.
            if (expr == object && parameterValue != parameter.getValue()) {
                expr = EcoreUtil.copy(object);
                EList<RBParameter> arguments = expr.getArguments();
                for (int j = 0; j < arguments.size(); j++) {
                    arguments.set(j, EcoreUtil.copy(arguments.get(j)));
                }
            }
            // When nothing has changed yet, this sets the unchanged value back on the original
            // parameter.
            expr.getArguments().get(i).setValue(parameterValue);
        }
        return expr;
    }

    @Override
    public RBExpression caseRBLiteral(RBLiteral object) {
        // Literals contain no variables, so they are returned shared, not copied.
        return object;
    }

    @Override
    public RBExpression caseRBRangeExpression(RBRangeExpression object) {
        RBRangeExpression expr = object;
        RBExpression fromExpr = doSwitch(object.getFromExpression());
        if (fromExpr != object.getFromExpression()) {
            expr = EcoreUtil.copy(object);
        }
        expr.setFromExpression(fromExpr);
        RBExpression toExpr = doSwitch(object.getToExpression());
        if (expr == object && toExpr != object.getToExpression()) {
            expr = EcoreUtil.copy(object);
        }
        expr.setToExpression(toExpr);
        return expr;
    }

    @Override
    public RBExpression caseRBSymbolReference(RBSymbolReference object) {
        // A pattern variable that matching left unbound cannot be filled in, so the whole
        // replacement aborts.
        if (substitutions.isFreeVariable(object)) {
            Contract.fail("Replacement expression must not contain any unbound variables");
        }
        if (substitutions.isBoundVariable(object)) {
            // A bound variable is replaced by the stored expression; other symbols, such as plain
            // names, pass through unchanged.
            return substitutions.get(Substitutions.getVariableName(object));
        } else {
            return object;
        }
    }

    @Override
    public RBExpression caseRBUnaryExpression(RBUnaryExpression object) {
        RBUnaryExpression expr = object;
        RBExpression argument = doSwitch(object.getArgument());
        if (argument != object.getArgument()) {
            expr = EcoreUtil.copy(object);
        }
        expr.setArgument(argument);

        // special case for evaluation operator
        if (expr.getOperator() == RBUnaryOperator.EVALUATION) {
            // The evaluation node itself is dropped: its substituted argument is computed and the
            // result takes its place. For example, with $n bound to 3, eval($n + 1) is interpreted
            // as 3 + 1.
            return evaluate(argument);
        }

        return expr;
    }

    /**
     * Interprets a fully substituted expression and turns the computed Value back into an
     * expression; a null value fails the contract.
     */
    private RBExpression evaluate(RBExpression expression) {
        RulebookInterpreter interpreter = new RulebookInterpreter();
        Value value = interpreter.doSwitch(expression);
        Contract.assertNotNull(value);
        return value.toRBExpression();
    }
}
