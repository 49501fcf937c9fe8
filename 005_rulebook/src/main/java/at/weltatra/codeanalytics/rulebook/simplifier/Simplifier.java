/*
 * Walks a rulebook AST in place and hands each expression it reaches to an ExpressionSimplifier,
 * which also receives the rules passed to addRules. Dispatch goes through the EMF-generated
 * switch: doSwitch picks the case method for the element's type. Container cases recurse into
 * their element lists, and expression slots go through simplifyExpression. Each case writes a
 * result back only when a different object came back, and returns the container itself. Null
 * expression slots stay null, while simplifyElement asserts that both its input and its result are
 * non-null.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBErrorStatment;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBGotoStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLabeledStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Main interface for the simplifier. The simplifier will change all expressions found while descending the AST tree to an "equivalent" expression,
 * that is simpler than the input expression.
 */
public class Simplifier extends RulebookSwitch<RBElement> {

    /**
     * One instance per Simplifier, shared by every simplifyExpression call.
     */
    private final ExpressionSimplifier expressionSimplifier;

    public Simplifier() {
        expressionSimplifier = new ExpressionSimplifier();
    }

    public void addRules(List<IRule> rules) {
        expressionSimplifier.addRules(rules);
    }

    /**
     * Simplifies a complete AST.
     * @param doc The AST
     */
    public void run(RBDocument doc) {
        // Only the content list of each fragment is walked; each entry may be swapped for the
        // element its case returns.
        for (RBRule rule : doc.getFragments()) {
            simplifyElementList(rule.getContent());
        }
    }

    /**
     * This method simplifies and returns only the given element.
     * @param e The expression to simplify
     * @return The "Simplified" element.
     */
    public RBExpression run(RBExpression e) {
        // The cast relies on the switch returning an expression for this input; caseRBExpression
        // supplies one from simplifyExpression.
        RBElement result = simplifyElement(e);
        return (RBExpression) result;
    }

    private void simplifyElementList(EList<RBElement> elements) {
        // Indexed so that a replacement goes straight to position i.
        for (int i = 0; i < elements.size(); i++) {
            RBElement element = elements.get(i);
            // The simplification of an existing element may return a new, simpler element
            RBElement simplifiedElement = simplifyElement(element);
            // Writes back only new objects, leaving unchanged entries untouched.
            if (element != simplifiedElement) {
                elements.set(i, simplifiedElement);
            }
        }
    }

    /**
     * Null-tolerant form of simplifyElement, used for optional children such as a switch's default
     * case.
     */
    public RBElement saveSimplifyElement(RBElement element) {
        if (element == null) {
            return null;
        }
        return simplifyElement(element);
    }

    public RBElement simplifyElement(RBElement element) {
        // A null element or a null switch result is rejected here rather than being written into
        // the tree.
        Contract.assertNotNull(element);
        RBElement result = doSwitch(element);
        Contract.assertNotNull(result);
        return result;
    }

    private void simplifyExpressionList(EList<RBExpression> list) {
        for (int i = 0; i < list.size(); i++) {
            RBExpression expression = list.get(i);
            RBExpression simplifiedExpr = simplifyExpression(expression);
            if (expression != simplifiedExpr) {
                list.set(i, simplifiedExpr);
            }
        }
    }

    // Simplifies a single expression
    private RBExpression simplifyExpression(RBExpression expression) {
        // Lets callers pass optional slots without checking; null stays null.
        if (expression == null) {
            return null;
        }
        // The rewriting itself is done by the ExpressionSimplifier; this method only enforces that
        // it never yields null.
        RBExpression result = expressionSimplifier.simplify(expression);
        Contract.assertNotNull(result);
        return result;
    }

    @Override
    public RBElement caseRBCaseBlock(RBCaseBlock object) {
        // Body statements are simplified before the case labels' expressions.
        simplifyElementList(object.getBody());
        simplifyExpressionList(object.getCaseExpressions());
        return object;
    }

    @Override
    public RBElement caseRBCaseMarker(RBCaseMarker object) {
        RBExpression expr = simplifyExpression(object.getCondition());
        if (expr != object.getCondition()) {
            object.setCondition(expr);
        }
        return object;
    }

    @Override
    public RBElement caseRBDecisionTableEntry(RBDecisionTableEntry object) {
        // The condition must be non-null, because its operands are read directly. Only the two
        // operands and the entry's expression are simplified, and the condition object itself is
        // kept.
        RBCondition condition = object.getCondition();
        RBExpression lhs = simplifyExpression(condition.getLeftOperand());
        if (lhs != condition.getLeftOperand()) {
            condition.setLeftOperand(lhs);
        }
        RBExpression rhs = simplifyExpression(condition.getRightOperand());
        if (rhs != condition.getRightOperand()) {
            condition.setRightOperand(rhs);
        }
        RBExpression expr = simplifyExpression(object.getExpression());
        if (expr != object.getExpression()) {
            object.setExpression(expr);
        }
        return object;
    }

    @Override
    public RBElement caseRBExpression(RBExpression object) {
        // Expressions reached directly by the switch are replaced by their simplified form, so
        // unlike the statement cases this can return a different object.
        return simplifyExpression(object);
    }

    @Override
    public RBElement caseRBFormula(RBFormula object) {
        // Only the right-hand side is simplified; the left-hand side stays as written.
        RBExpression expr = simplifyExpression(object.getRightHandSide());
        if (object.getRightHandSide() != expr) {
            object.setRightHandSide(expr);
        }
        return object;
    }

    @Override
    public RBElement caseRBParagraph(RBParagraph object) {
        // Paragraphs are returned unchanged.
        return object;
    }

    @Override
    public RBElement caseRBParameter(RBParameter object) {
        RBExpression expr = simplifyExpression(object.getValue());
        if (expr != object.getValue()) {
            object.setValue(expr);
        }
        return object;
    }

    @Override
    public RBElement caseRBPlot(RBPlot object) {
        // Plots are left unchanged
        return object;
    }

    @Override
    public RBElement caseRBStatement(RBStatement object) {
        // Statement kinds with no more specific case that returns non-null end here and come back
        // unchanged.
        return object;
    }

    @Override
    public RBElement caseRBGotoStatement(RBGotoStatement object) {
        // The goto target is an expression and is simplified like any other.
        RBExpression expr = simplifyExpression(object.getTarget());
        if (expr != object.getTarget()) {
            object.setTarget(expr);
        }
        return object;
    }

    @Override
    public RBElement caseRBIfStatement(RBIfStatement object) {
        RBExpression expr = simplifyExpression(object.getCondition());
        if (expr != object.getCondition()) {
            object.setCondition(expr);
        }
        simplifyElementList(object.getThenBody());
        simplifyElementList(object.getElseBody());
        // Returns the base switch's result rather than the object; whatever doSwitch finally
        // yields must be non-null, or the assertion in simplifyElement fails.
        return super.caseRBIfStatement(object);
    }

    @Override
    public RBElement caseRBLabeledStatement(RBLabeledStatement object) {
        // The wrapped statement or formula goes back through the full switch, so nested if, loop
        // or formula elements are handled by their own cases. It must not be null.
        RBElement element = simplifyElement(object.getStatementOrFormula());
        if (element != object.getStatementOrFormula()) {
            object.setStatementOrFormula(element);
        }
        return super.caseRBLabeledStatement(object);
    }

    @Override
    public RBElement caseRBLoopStatement(RBLoopStatement object) {
        RBExpression expr = simplifyExpression(object.getCondition());
        if (expr != object.getCondition()) {
            object.setCondition(expr);
        }
        simplifyElementList(object.getBody());
        return object;
    }

    @Override
    public RBElement caseRBReturnStatement(RBReturnStatement object) {
        RBExpression expr = simplifyExpression(object.getReturnValue());
        if (expr != object.getReturnValue()) {
            object.setReturnValue(expr);
        }
        return object;
    }

    @Override
    public RBElement caseRBErrorStatment(RBErrorStatment object) {
        // Error statements are left unchanged
        return object;
    }

    @Override
    public RBElement caseRBSwitchStatement(RBSwitchStatement object) {
        // The switch expression is simplified first, then the default block, then each case block
        // in order.
        RBExpression expr = simplifyExpression(object.getSwitchExpression());
        if (expr != object.getSwitchExpression()) {
            object.setSwitchExpression(expr);
        }
        // null is allowed for default case
        RBCaseBlock element = (RBCaseBlock) saveSimplifyElement(object.getDefaultCase());
        // The null check keeps an absent default case absent.
        if (element != null && element != object.getDefaultCase()) {
            object.setDefaultCase(element);
        }
        EList<RBCaseBlock> cases = object.getCases();
        for (int i = 0; i < cases.size(); i++) {
            // Unlike the default case, every entry in cases must be non-null, as simplifyElement
            // asserts.
            element = (RBCaseBlock) simplifyElement(cases.get(i));
            if (element != cases.get(i)) {
                cases.set(i, element);
            }
        }

        return object;
    }

}
