/*
 * Substitutes known parameter values into rulebook formulas by turning symbol references into
 * string or real literals, taking the values from the EvaluateDoc given to the constructor.
 * caseRBFormula copies the formula and its right-hand side, and the switch then walks the copy;
 * each case copies a child before switching on it and writes the result back into the parent. A
 * function with enum value 19 is expanded into a collection with one entry per array index, using
 * the summation and summationIndex fields. A decision table is reduced to the first entry whose
 * substituted condition the RulebookInterpreter evaluates to true.
 */
package at.weltatra.codeanalytics.rulebook.eval;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.doc.EvaluateDoc;
import at.weltatra.codeanalytics.rulebook.interpreter.BooleanValue;
import at.weltatra.codeanalytics.rulebook.interpreter.Rulebook;
import at.weltatra.codeanalytics.rulebook.interpreter.RulebookInterpreter;
import at.weltatra.codeanalytics.rulebook.interpreter.RulebookLookup;
import at.weltatra.codeanalytics.rulebook.interpreter.Value;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The formula substitution switch iterates over all formulas and replaces every parameter with it's
 * values. Parameter values themself are only replaced when it is explicit defined.
 *
 */
public class SubtitutionSwitch extends RulebookSwitch<Object>
{

    private final ProblemList problems;
    /**
     * Holds the parameter values looked up by symbol name, or by name with a bracketed index for
     * array accesses.
     */
    private final EvaluateDoc simplifyDoc;
    /**
     * Passed to each RulebookInterpreter created in interprete.
     */
    private final RulebookLookup lookup;

    /**
     * Non-null only while substituteSummation runs; it makes caseRBSymbolReference use
     * summationIndex instead of the symbol's own array index.
     */
    private RBFunctionExpression summation;
    /**
     * Current array index during a summation expansion, reset to 0 at its end.
     */
    private int summationIndex;

    public SubtitutionSwitch(ProblemList problems, RulebookLookup lookup, EvaluateDoc simplifyDoc)
    {
        this.problems = problems;
        this.lookup = lookup;
        this.simplifyDoc = simplifyDoc;
    }

    @Override
    public Object caseRBFormula(RBFormula formula)
    {
        RBFormula newFormula = EcoreUtil.copy(formula);
        RBExpression rhs = EcoreUtil.copy(newFormula.getRightHandSide());
        newFormula.setRightHandSide((RBExpression) this.doSwitch(rhs));
        return newFormula;
    }

    @Override
    public Object caseRBFunctionExpression(RBFunctionExpression function)
    {
        List<RBParameter> list = new ArrayList<>();

        // Only the enum value 19 takes the summation path; every other function has each argument
        // copied and substituted in turn.
        if (function.getFunction().getValue() == 19)
        {
            substituteSummation(function, list);
        }
        else
        {
            for (int i = 0; i < function.getArguments().size(); i++)
            {
                RBParameter param = (RBParameter) EcoreUtil.copy((EObject) function.getArguments().get(i));
                if (param != null)
                {
                    list.add((RBParameter) doSwitch(param));
                }
            }
        }
        // The function node is changed in place: its arguments are replaced by the substituted
        // ones collected in list.
        function.getArguments().clear();
        function.getArguments().addAll(list);
        return function;
    }

    /**
     * Expands the first argument once per array index and collects the results. Example: if the
     * document holds x[0] and x[1] but not x[2], indices 0 and 1 give literals that are added, and
     * index 2 returns the unchanged symbol, which ends the loop with two entries.
     */
    private void substituteSummation(RBFunctionExpression function, List<RBParameter> list)
    {
        summation = function;
        RBCollectionExpression collection = RulebookFactory.eINSTANCE.createRBCollectionExpression();
        RBParameter param = (RBParameter) EcoreUtil.copy((EObject) function.getArguments().get(0));
        RBExpression value = (RBExpression) this.doSwitch(param.getValue());
        // The loop stops when substitution gives null or the very same value object, meaning no
        // value was found for the current index.
        while (value != null && value != param.getValue())
        {
            value = (RBExpression) this.doSwitch(param.getValue());
            // The index is increased before the result is added, so the next pass looks up the
            // next element.
            this.summationIndex++;
            if (value != null && value != param.getValue())
            {
                collection.getExpressionList().add(value);
            }
        }
        // The collection replaces the first argument's value.
        param.setValue(collection);
        list.add(param);
        // bounded summation
        if (function.getArguments().size() == 3)
        {
            list.add(function.getArguments().get(1));
            list.add(function.getArguments().get(2));
        }
        // Resetting both fields makes later symbol references outside the summation use their own
        // array index again.
        summation = null;
        summationIndex = 0;
    }

    @Override
    public Object caseRBParameter(RBParameter parameter)
    {
        RBExpression expr = EcoreUtil.copy(parameter.getValue());
        Object value = this.doSwitch(expr);
        // A null result from the value is passed on as null, and substituteSummation relies on
        // this to detect the end of the values.
        if (value == null)
        {
            return null;
        }
        parameter.setValue((RBExpression) value);
        return parameter;
    }

    @Override
    public Object caseRBBinaryExpression(RBBinaryExpression binary)
    {
        RBExpression expr = EcoreUtil.copy(binary.getLeftOperand());
        binary.setLeftOperand((RBExpression) this.doSwitch(expr));

        expr = EcoreUtil.copy(binary.getRightOperand());
        binary.setRightOperand((RBExpression) this.doSwitch(expr));
        return binary;
    }

    @Override
    public Object caseRBUnaryExpression(RBUnaryExpression unary)
    {
        RBExpression expr = EcoreUtil.copy(unary.getArgument());
        unary.setArgument((RBExpression) this.doSwitch(expr));
        return unary;
    }

    @Override
    public Object caseRBSymbolReference(RBSymbolReference symbol)
    {
        String varName = symbol.getSymbolName().getIdentifier();
        // An array access is turned into a lookup key such as "x[2]", taken from summationIndex
        // inside a summation or from the symbol's index otherwise.
        if (Rulebook.isArrayAccess(symbol))
        {
            if (summation != null)
            {
                StringBuilder arrayAccessBuilder = new StringBuilder(varName);
                arrayAccessBuilder.append("[").append(this.summationIndex).append("]");
                varName = arrayAccessBuilder.toString();
            }
            else
            {
                int index = Rulebook.getArrayIndex(symbol);
                // An index of -1 leaves the key as the plain name.
                if (index != -1)
                {
                    StringBuilder arrayAccessBuilder = new StringBuilder(varName);
                    arrayAccessBuilder.append("[").append(index).append("]");
                    varName = arrayAccessBuilder.toString();
                }
            }
        }

        Object value = this.simplifyDoc.getParameterValue(varName);
        if (value == null)
        {
            // Without a stored value the same symbol object is returned; substituteSummation uses
            // this identity to stop.
            return symbol;
        }

        return createRBLiteral(symbol, value);
    }

    /**
     * Only Double and String values become literals, and any other type keeps the symbol. A Double
     * 2.5 becomes a real literal "2.5", and the unit of the referenced symbol is copied when one
     * exists.
     */
    private Object createRBLiteral(RBSymbolReference symbol, Object value)
    {
        if (value instanceof Double)
        {
            RBRealLiteral literal = RulebookFactory.eINSTANCE.createRBRealLiteral();
            literal.setValue(value.toString());
            if (symbol.getRefersTo() != null && symbol.getRefersTo().getUnit() != null)
            {
                literal.setUnit(symbol.getRefersTo().getUnit().getUnitString());
            }
            return literal;
        }
        else if (value instanceof String)
        {
            RBLiteral literal = RulebookFactory.eINSTANCE.createRBStringLiteral();
            literal.setValue((String) value);
            if (symbol.getRefersTo() != null && symbol.getRefersTo().getUnit() != null)
            {
                literal.setUnit(symbol.getRefersTo().getUnit().getUnitString());
            }
            return literal;
        }

        return symbol;
    }

    @Override
    public Object caseRBLiteral(RBLiteral literal)
    {
        // factors don't provide any extra information
        return literal;
    }

    /**
     * Returned unchanged, so its elements are not substituted.
     */
    @Override
    public Object caseRBCollectionExpression(RBCollectionExpression collection)
    {
        // could contain constants or variable references
        return collection;
    }

    /**
     * Conditions are substituted on copies and then interpreted. Entries without a left operand
     * are skipped, and if no condition is true the returned table has no entries.
     */
    @Override
    public Object caseRBDecisionTableExpression(RBDecisionTableExpression table)
    {
        RBDecisionTableExpression result = RulebookFactory.eINSTANCE.createRBDecisionTableExpression();
        for (RBDecisionTableEntry e : table.getEntries())
        {
            RBExpression cond = e.getCondition().getLeftOperand();
            if (cond != null)
            {
                RBExpression cond2 = (RBExpression) this.doSwitch(EcoreUtil.copy(cond));
                if (interprete(cond2, false))
                {
                    result.getEntries().add((RBDecisionTableEntry) this.doSwitch(e));
                    // return the first table entry, where the condition was true
                    return result;
                }
            }
        }

        // all conditions are false
        return result;
    }

    @Override
    public Object caseRBDecisionTableEntry(RBDecisionTableEntry entry)
    {
        RBDecisionTableEntry result = RulebookFactory.eINSTANCE.createRBDecisionTableEntry();
        RBExpression expr = EcoreUtil.copy(entry.getExpression());
        result.setExpression((RBExpression) this.doSwitch(expr));
        // caseRBCondition copies the left operand itself, so the original entry's condition is
        // only read.
        RBCondition cond = (RBCondition) this.doSwitch(entry.getCondition());
        result.setCondition(cond);
        return result;
    }

    @Override
    public Object caseRBCondition(RBCondition condition)
    {
        // A condition without a left operand is returned as the same object.
        if (condition.getLeftOperand() == null)
        {
            return condition;
        }

        RBCondition result = RulebookFactory.eINSTANCE.createRBCondition();
        RBExpression left = (RBExpression) EcoreUtil.copy(condition.getLeftOperand());
        result.setLeftOperand((RBExpression) this.doSwitch(left));
        // The right operand is set to the substituted left operand.
        result.setRightOperand(result.getLeftOperand());
        return result;
    }

    /**
     * A new interpreter is created for each call; any result other than a BooleanValue counts as
     * false.
     */
    private boolean interprete(RBExpression expr, boolean reportMissingVariables)
    {
        RulebookInterpreter vm = new RulebookInterpreter(lookup, problems, false);
        Value result = vm.doSwitch(expr);
        if (result instanceof BooleanValue)
        {
            BooleanValue bResult = (BooleanValue) result;
            return bResult.booleanValue();
        }
        return false;
    }
}
