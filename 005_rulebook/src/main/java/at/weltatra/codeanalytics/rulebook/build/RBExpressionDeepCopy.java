/*
 * Deep-copies rulebook expression trees as an EMF switch. Each structural case builds a new node
 * through RulebookFactory and copies its children by calling doSwitch recursively. Location info,
 * function references, left-hand sides and preconditions are passed to the new node as they are,
 * without going through the switch. Decision tables are memoised per instance, so a table reached
 * twice yields the same copy, and the memo is never cleared. Expression types without a case of
 * their own here fall back to EcoreUtil.copy.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class RBExpressionDeepCopy extends RulebookSwitch<Object> {

    /**
     * Maps each original decision table to its copy for the whole lifetime of this instance.
     */
    private final Map<RBDecisionTableExpression, RBDecisionTableExpression> copies = new HashMap<>();

    @Override
    public RBExpression caseRBExpression(RBExpression object) {
        return EcoreUtil.copy(object);
    }

    @Override
    public Object caseRBCondition(RBCondition object) {
        // Both operands are copied recursively, and a null operand stays null.
        RBCondition result = RulebookFactory.eINSTANCE.createRBCondition();
        result.setLeftOperand(doSwitchExpr(object.getLeftOperand()));
        result.setRightOperand(doSwitchExpr(object.getRightOperand()));
        result.setOperator(object.getOperator());
        return result;
    }

    @Override
    public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
        RBDecisionTableEntry result = RulebookFactory.eINSTANCE.createRBDecisionTableEntry();
        // The location object is shared with the original entry.
        result.setLocationInfo(object.getLocationInfo());
        result.setExpression(doSwitchExpr(object.getExpression()));
        result.setCondition((RBCondition)doSwitch(object.getCondition()));
        return result;
    }

    @Override
    public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
        // A table met again, even within another tree copied by this instance, returns the earlier
        // copy.
        if (copies.containsKey(object)){
            return copies.get(object);
        }
        RBDecisionTableExpression result = RulebookFactory.eINSTANCE.createRBDecisionTableExpression();
        result.setLocationInfo(object.getLocationInfo());
        for (RBDecisionTableEntry e : object.getEntries()) {
            result.getEntries().add((RBDecisionTableEntry) doSwitch(e));
        }
        // Recorded only after all entries have been copied.
        copies.put(object, result);
        return result;
    }

    @Override
    public RBExpression caseRBBinaryExpression(RBBinaryExpression object) {
        RBBinaryExpression result = RulebookFactory.eINSTANCE.createRBBinaryExpression();
        result.setOperator(object.getOperator());
        result.setLeftOperand(doSwitchExpr(object.getLeftOperand()));
        result.setRightOperand(doSwitchExpr(object.getRightOperand()));
        result.setLocationInfo(object.getLocationInfo());
        return result;
    }

    @Override
    public Object caseRBFunctionExpression(RBFunctionExpression object) {
        RBFunctionExpression result = RulebookFactory.eINSTANCE.createRBFunctionExpression();
        // Function references are shared; only the arguments are copied, one by one.
        result.setFunction(object.getFunction());
        result.setCalledFunction(object.getCalledFunction());
        result.setCalledFunctionSymbol(object.getCalledFunctionSymbol());
        result.setLocationInfo(object.getLocationInfo());
        for (RBParameter e : object.getArguments()) {
            result.getArguments().add((RBParameter) doSwitch(e));
        }
        return result;
    }

    @Override
    public Object caseRBParameter(RBParameter object) {
        // EcoreUtil.copy copies the parameter first, then its value is replaced by a copy made
        // through this switch, so nested decision tables go through the memo.
        RBParameter result = EcoreUtil.copy(object);
        result.setValue(doSwitchExpr(object.getValue()));
        return result;
    }

    @Override
    public Object caseRBUnaryExpression(RBUnaryExpression object) {
        RBUnaryExpression result = RulebookFactory.eINSTANCE.createRBUnaryExpression();
        result.setLocationInfo(object.getLocationInfo());
        result.setOperator(object.getOperator());
        result.setArgument( doSwitchExpr(object.getArgument() ));
        return result;
    }

    @Override
    public Object caseRBFormulaExpression(RBFormulaExpression object) {
        RBFormulaExpression result = RulebookFactory.eINSTANCE.createRBFormulaExpression();
        result.setLocationInfo(object.getLocationInfo());
        // The nested formula is copied through caseRBFormula.
        result.setFormula( (RBFormula) doSwitch(object.getFormula()) );
        return result;
    }

    @Override
    public Object caseRBFormula(RBFormula object) {
        RBFormula result = RulebookFactory.eINSTANCE.createRBFormula();
        // Only the right-hand side is copied recursively; the left-hand side and the precondition
        // are set from the original objects.
        result.setLeftHandSide(object.getLeftHandSide());
        result.setRightHandSide(doSwitchExpr(object.getRightHandSide()));
        result.setPreCondition(object.getPreCondition());
        result.setLocationInfo(object.getLocationInfo());
        return result;
    }

    /**
     * Keeps optional children null instead of passing null to doSwitch.
     */
    private RBExpression doSwitchExpr(RBExpression object){
        if (object != null)
            return (RBExpression) doSwitch(object);
        else
            return null;
    }

}
