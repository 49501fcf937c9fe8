/*
 * Scores a rulebook formula's complexity by walking its expression tree with several visitor
 * subclasses of the generated rulebook switch, each counting one kind of node, then multiplying
 * each count by a per-kind weight into an RBElementSignificance. calculate creates a fresh counter
 * for every metric, so counts never carry over between calls. RBElementCount supplies the shared
 * depth-first traversal and the running internalCount; subclasses override single cases to add to
 * that count or to prune branches such as conditions or the precondition. avg and max then combine
 * the results of many formulas.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class RBElementSignificanceCalculator {

    /**
     * Weights applied to the raw counts; they are package-visible and not final, so changing them
     * affects every later calculate call. Operators count fully, the other metrics at half, e.g. 4
     * variables give 2.0.
     */
    double operator_weight = 1.0;
    double variable_weight = 0.5;
    double functioncall_weight = 0.5;
    double conditionOperatorCount_weight = 0.5;
    double preconditionOperatorCount_weight = 0.5;

    /**
     * Only formulas are supported; calculate throws IllegalArgumentException for any other
     * element.
     */
    public boolean canApply(RBElement element) {
        return element instanceof RBFormula;
    }

    public RBElementSignificance calculate(RBElement element) {
        if (!canApply(element)) {
            throw new IllegalArgumentException("Element is not supported.");
        }
        // Each metric is counted by its own new visitor over the same element, so the five values
        // are independent of each other.
        RBElementSignificance significants = new RBElementSignificance();
        significants.setOperators(weightFunction(calculateOperatorCount(element), operator_weight));
        significants.setVariables(weightFunction(calculateVariableCount(element), variable_weight));
        significants.setFunctionCalls(weightFunction(calculateFunctionCount(element), functioncall_weight));
        significants.setConditionOperators(weightFunction(calculateConditionCount(element), conditionOperatorCount_weight));
        significants.setPreconditionOperators(weightFunction(calculatePreconditionCount(element), preconditionOperatorCount_weight));
        return significants;
    }

    /**
     * Sums every metric component-wise and then divides each sum by the list size, giving the
     * per-metric mean; e.g. operator values 2.0 and 4.0 average to 3.0.
     */
    public RBElementSignificance avg(List<RBElementSignificance> list) {
        RBElementSignificance result = new RBElementSignificance();
        for (RBElementSignificance significane : list) {
            result.setOperators(result.getOperators() + significane.getOperators());
            result.setVariables(result.getVariables() + significane.getVariables());
            result.setFunctionCalls(result.getFunctionCalls() + significane.getFunctionCalls());
            result.setConditionOperators(result.getConditionOperators() + significane.getConditionOperators());
            result.setPreconditionOperators(result.getPreconditionOperators() + significane.getPreconditionOperators());
        }
        result.setOperators(result.getOperators() / list.size());
        result.setVariables(result.getVariables() / list.size());
        result.setFunctionCalls(result.getFunctionCalls() / list.size());
        result.setConditionOperators(result.getConditionOperators() / list.size());
        result.setPreconditionOperators(result.getPreconditionOperators() / list.size());
        return result;
    }

    /**
     * Compares getValue() of each entry against a running maximum that starts at 0.0, so an empty
     * list yields 0.0 and a negative value is never returned.
     */
    public double max(List<RBElementSignificance> list) {
        double max = 0.0;
        for (RBElementSignificance significane : list) {
            max = Math.max(significane.getValue(), max);
        }
        return max;
    }

    /**
     * Linear scaling, e.g. 3 function calls at weight 0.5 give 1.5.
     */
    private double weightFunction(final int count, final double weigth) {
        return count * weigth;
    }


    private int calculatePreconditionCount(RBElement element) {
        PreconditionOperatorCount conditionCount = new PreconditionOperatorCount();
        return conditionCount.count(element);
    }

    private int calculateConditionCount(RBElement element) {
        ConditionOperatorCount conditionCount = new ConditionOperatorCount();
        return conditionCount.count(element);
    }

    private int calculateOperatorCount(RBElement element) {
        OperatorCount operatorCount = new OperatorCount();
        return operatorCount.count(element);
    }

    private int calculateVariableCount(RBElement element) {
        VariableCount variableCount = new VariableCount();
        return variableCount.count(element);
    }

    private int calculateFunctionCount(RBElement element) {
        FunctionCallCount functionCallCount = new FunctionCallCount();
        return functionCallCount.count(element);
    }

    class OperatorCount extends RBElementCount {

        @Override
        public Object caseRBBinaryExpression(RBBinaryExpression object) {
            // Counted before super recurses into the operands, so nested operators count too:
            // a+(b*c) gives 2.
            internalCount++;
            return super.caseRBBinaryExpression(object);
        }

        @Override
        public Object caseRBUnaryExpression(RBUnaryExpression object) {
            internalCount++;
            return super.caseRBUnaryExpression(object);
        }

        /**
         * Condition operators are left to ConditionOperatorCount, so they are not counted twice
         * here.
         */
        @Override
        public Object caseRBCondition(RBCondition object) {
            //do nothing
            return endSwitch;
        }

        /**
         * Only the right-hand side is walked; the precondition's operators are counted by
         * PreconditionOperatorCount.
         */
        @Override
        public Object caseRBFormula(RBFormula object) {
            doSwitch(object.getRightHandSide());
            //we do not parse the preCondition of the formula
            return endSwitch;
        }

        @Override
        public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
            // Only the largest per-entry count seen so far is kept, as a worst case over the
            // table's entries; the entry's condition is not visited.
            int lastEntryCount = internalCount;
            internalCount = 0;

            //visit the expression only
            doSwitch(object.getExpression());

            //calculate the worst case;
            internalCount = Math.max(lastEntryCount, internalCount);
            return endSwitch;
        }

        @Override
        public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
            // Isolates the table: the outer total is parked, entries compete from zero, then the
            // worst entry is added back. E.g. outer count 2, entries with 1 and 3 operators: entry
            // one leaves 1, entry two leaves max(1,3)=3, and the result is 5.
            int outerCount = internalCount;
            internalCount = 0;
            super.caseRBDecisionTableExpression(object);
            internalCount += outerCount;
            return endSwitch;
        }
    }

    class VariableCount extends RBElementCount {
        @Override
        public Object caseRBSymbolReference(RBSymbolReference object) {
            // Each symbol reference counts once with no further descent; across decision table
            // entries the counts are summed, not maxed as in OperatorCount.
            internalCount++;
            return endSwitch;
        }

        @Override
        public Object caseRBCondition(RBCondition object) {
            //do nothing
            return endSwitch;
        }

        @Override
        public Object caseRBFormula(RBFormula object) {
            doSwitch(object.getRightHandSide());
            //we do not parse the preCondition of the formula
            return endSwitch;
        }
    }

    class FunctionCallCount extends RBElementCount {
        @Override
        public Object caseRBFunctionExpression(RBFunctionExpression object) {
            // super then walks the arguments, so nested calls count as well: f(g(x)) gives 2.
            internalCount++;
            return super.caseRBFunctionExpression(object);
        }

        @Override
        public Object caseRBCondition(RBCondition object) {
            //do nothing
            return endSwitch;
        }

        @Override
        public Object caseRBFormula(RBFormula object) {
            doSwitch(object.getRightHandSide());
            //we do not parse the preCondition of the formula
            return endSwitch;
        }
    }

    /**
     * Binary and unary expressions only recurse here, so only conditions reached through decision
     * table entries of the right-hand side add to the total.
     */
    class ConditionOperatorCount extends RBElementCount {
        @Override
        public Object caseRBFormula(RBFormula object) {
            doSwitch(object.getRightHandSide());
            //we do not parse the preCondition of the formula
            return endSwitch;
        }

        @Override
        public Object caseRBCondition(RBCondition object) {
            // Each condition adds 1 for its comparison plus the operators in its operands, counted
            // by a separate OperatorCount and skipping null operands; e.g. a+b compared with c*2
            // adds 1+1+1=3.
            OperatorCount operandCount = new OperatorCount();
            operandCount.doSaveSwitch(object.getLeftOperand());
            operandCount.doSaveSwitch(object.getRightOperand());
            internalCount += operandCount.internalCount + 1;

            //we do not parse the operator
            return endSwitch;
        }
    }

    /**
     * Applies OperatorCount's rules to the precondition alone; a formula without a precondition
     * gives 0, and conditions inside it are skipped by the inherited caseRBCondition.
     */
    class PreconditionOperatorCount extends OperatorCount {
        @Override
        public Object caseRBFormula(RBFormula object) {
            doSaveSwitch(object.getPreCondition());
            return endSwitch;
        }
    }

    class RBElementCount extends RulebookSwitch<Object> {

        /**
         * A non-null sentinel returned by every case, so the generated switch stops at that case
         * instead of also trying the cases of supertypes.
         */
        protected Object endSwitch = new Object();
        /**
         * Running total that count never resets, so a second count call on the same instance adds
         * to the first result.
         */
        protected int internalCount;

        public int count(RBElement element) {
            doSwitch(element);
            return internalCount;
        }

        /**
         * Null-safe descent for optional children such as the precondition, an entry's condition
         * or a condition's operands.
         */
        protected void doSaveSwitch(EObject element) {
            if (element != null) {
                doSwitch(element);
            }
        }

        @Override
        public Object caseRBFormula(RBFormula object) {
            // The default walks both the right-hand side and the precondition; the metric
            // subclasses override this to walk only one of them.
            doSwitch(object.getRightHandSide());
            doSaveSwitch(object.getPreCondition());
            return endSwitch;
        }

        @Override
        public Object caseRBBinaryExpression(RBBinaryExpression object) {
            doSwitch(object.getLeftOperand());
            doSwitch(object.getRightOperand());
            return endSwitch;
        }

        @Override
        public Object caseRBUnaryExpression(RBUnaryExpression object) {
            doSwitch(object.getArgument());
            return endSwitch;
        }

        @Override
        public Object caseRBFunctionExpression(RBFunctionExpression object) {
            //parse the parameter
            for (final RBParameter parameter : object.getArguments()) {
                // Each argument is dispatched as a parameter so caseRBParameter can descend into
                // its value.
                doSwitch(parameter);
            }
            return endSwitch;
        }

        @Override
        public Object caseRBParameter(RBParameter object) {
            doSwitch(object.getValue());
            return endSwitch;
        }

        @Override
        public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
            for (final RBDecisionTableEntry entry : object.getEntries()) {
                // Entries are dispatched one by one so subclasses can treat each entry separately,
                // as OperatorCount does for its worst case.
                doSwitch(entry);
            }
            return endSwitch;
        }

        @Override
        public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
            doSwitch(object.getExpression());
            // Visiting the condition here is what lets ConditionOperatorCount reach the conditions
            // of decision table entries.
            doSaveSwitch(object.getCondition());
            return endSwitch;
        }

        @Override
        public Object caseRBCondition(RBCondition object) {
            doSaveSwitch(object.getLeftOperand());
            doSaveSwitch(object.getRightOperand());
            //we do not parse the operator itself, so return EndSwitch
            return endSwitch;
        }
    }
}
