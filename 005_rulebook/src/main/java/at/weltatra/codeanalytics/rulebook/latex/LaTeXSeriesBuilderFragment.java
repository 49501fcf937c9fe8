/*
 * Renders a three-argument summation as an expanded LaTeX series: the term at the first index,
 * then at the next index, then \dots, then at the last index. For each rendering, the term's
 * symbol names are rewritten in place, the shared document builder prints the changed expression,
 * and the saved names are put back. The map of original names is the only state shared between
 * these steps.
 */
package at.weltatra.codeanalytics.rulebook.latex;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

import java.io.PrintWriter;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LaTeXSeriesBuilderFragment {
    
    private LaTeXDocumentBuilder builder;
    
    /**
     * Keyed by object identity, so each symbol name node is recorded once, even when several
     * references share it.
     */
    private final Map<RBSymbolName, String> originalSymbolStrings = new IdentityHashMap<RBSymbolName, String>();
    
    public LaTeXSeriesBuilderFragment(LaTeXDocumentBuilder builder,
            Map<String, String> mathSymbols)
    {
        this.builder = builder;
    }
    
    public void buildSeries(RBFunctionExpression object)
    {
        // Argument 0 is the term, argument 1 is a formula that binds the loop variable to its
        // first value, and argument 2 is the last value.
        Contract.requires(object.getArguments().size() == 3,
                "Series format of summation requires 3 arguments");
        
        RBFormulaExpression initializerExpr = (RBFormulaExpression)object.getArguments().get(1).getValue();
        RBFormula initializer = initializerExpr.getFormula();
        RBSymbolReference loopVariableSymbol = initializer.getLeftHandSide();
        String loopVariable = loopVariableSymbol.getSymbolName().getSymbolString();
        
        String from = RuleBook.asIndex(initializer.getRightHandSide(), "first");
        // The second term's index is derived from the first by incrementIndex with a step of 1.
        String from2 = RuleBook.incrementIndex(from, 1);
        String to = RuleBook.asIndex(object.getArguments().get(2).getValue(), "last");
        
        PrintWriter out = builder.getOut();
        // The same term object is rendered three times, which works only because each call
        // restores the names it changed before the next call starts.
        substituteLoopVariable(object.getArguments().get(0).getValue(), loopVariable, from, out);
        out.print(" + ");
        substituteLoopVariable(object.getArguments().get(0).getValue(), loopVariable, from2, out);
        
        out.print(" + ");
        out.print("\\dots");
        out.print(" + ");
        
        substituteLoopVariable(object.getArguments().get(0).getValue(), loopVariable, to, out);
    }
    
    // Renders the expression with the loop variable replaced by newIndex, then restores the original symbol names.
    private RBExpression substituteLoopVariable(RBExpression e, String loopVariable, String newIndex, PrintWriter out)
    {
        // Clearing first stops entries left from an earlier rendering from being restored over
        // this one.
        originalSymbolStrings.clear();
        RBExpression result = substituteLoopVariable2(e, loopVariable, newIndex);
        builder.doSwitch(result);
        // Restoring after doSwitch lets the next substitution start from the original names rather
        // than from already indexed ones.
        for(Map.Entry<RBSymbolName, String> entry : originalSymbolStrings.entrySet())
        {
            entry.getKey().setSymbolString(entry.getValue());
        }
        originalSymbolStrings.clear();
        return result;
    }
    
    private RBExpression substituteLoopVariable2(RBExpression e, String loopVariable, String newIndex)
    {
        if(e instanceof RBSymbolReference)
        {
            RBSymbolReference ref = (RBSymbolReference)e;
            String oldSymbolString = ref.getSymbolName().getSymbolString();
            // Only the first value seen is saved, so a name node reached twice keeps its true
            // original.
            if(!originalSymbolStrings.containsKey(ref.getSymbolName()))
            {
                originalSymbolStrings.put(ref.getSymbolName(), oldSymbolString);
            }
            // A trailing subscript is replaced at its last occurrence: with loop variable i and
            // index 1, a_i becomes a_1.
            if(oldSymbolString.endsWith("_" + loopVariable))
            {
                String newSymbolString = replaceLast(oldSymbolString, "_" + loopVariable, "_" + newIndex);
                ref.getSymbolName().setSymbolString(newSymbolString);
            }
            else if(oldSymbolString.endsWith("," + loopVariable))
            {
                // Same for a trailing comma-separated index: a_j,i with index 2 becomes a_j,2.
                String newSymbolString = replaceLast(oldSymbolString, "," + loopVariable, "," + newIndex);
                ref.getSymbolName().setSymbolString(newSymbolString);
            }
            else
            {
                // The greedy prefix makes this replace the last occurrence of the variable that
                // has no letter or digit on either side, so x_{i} becomes x_{1}, while the i in
                // index is left alone.
                String newSymbolString = oldSymbolString.replaceFirst("^(.*)(?<!\\p{Alnum})" + Pattern.quote(loopVariable) + "(?!\\p{Alnum})", "$1" + Matcher.quoteReplacement(newIndex));
                ref.getSymbolName().setSymbolString(newSymbolString);
            }
        }
        else if(e instanceof RBFunctionExpression)
        {
            // Function arguments and both binary operands are walked recursively, and any other
            // expression kind is left untouched.
            RBFunctionExpression f = (RBFunctionExpression)e;
            for(RBParameter p : f.getArguments())
            {
                substituteLoopVariable2(p.getValue(), loopVariable, newIndex);
            }
        }
        else if(e instanceof RBBinaryExpression)
        {
             RBBinaryExpression binExpr = (RBBinaryExpression)e;
             substituteLoopVariable2(binExpr.getLeftOperand(), loopVariable, newIndex);
             substituteLoopVariable2(binExpr.getRightOperand(), loopVariable, newIndex);
        }
        return e;
    }
    

    private String replaceLast(String text, String oldStr, String newStr) {
        // Using lastIndexOf, replacing _i with _3 in a_i_i gives a_i_3, and text with no match is
        // returned unchanged.
        int startIndex = text.lastIndexOf(oldStr);
        if(startIndex >= 0)
        {
            StringBuffer newText = new StringBuffer();
            newText.append(text.substring(0, startIndex));
            newText.append(newStr);
            newText.append(text.substring(startIndex + oldStr.length()));
            return newText.toString();
        }
        return text;
    }
}
