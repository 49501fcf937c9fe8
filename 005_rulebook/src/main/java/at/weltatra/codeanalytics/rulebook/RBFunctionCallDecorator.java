/*
 * Walks a rulebook document and rewrites the symbol name of each function call the traversal
 * reaches that has one. decorate hands this switch to a RuleBookTraverser, which calls back into
 * the case methods below for the elements it visits.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.api.IRBElementDecorator;
import at.weltatra.codeanalytics.rulebook.api.RuleBookTraverser;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

/**
 * Decorates function calls in the rulebook.
 *
 */
public class RBFunctionCallDecorator extends RulebookSwitch<Object> implements IRBElementDecorator {

    /**
     * A shared non-null marker returned by caseRBFunctionExpression; it carries no data.
     */
    private static Object BREAK_SWITCH = new Object();

    private String escapeThis = "_";

    @Override
    public void decorate(RBDocument rulebook) {
        RuleBookTraverser traverser = new RuleBookTraverser(this);
        traverser.traverse(rulebook);
    }

    /**
     * Replaces the symbol string with "FC: " followed by the identifier and puts a backslash
     * before each underscore; for example, identifier my_fn becomes "FC: my\_fn". Calls without a
     * symbol reference or a symbol name are left unchanged. The change is made in place on the
     * document's own symbol name object.
     */
    @Override
    public Object caseRBFunctionExpression(RBFunctionExpression object) {

        RBFunctionExpression function = object;
        RBSymbolReference symbolreference = function.getCalledFunctionSymbol();

        if (symbolreference != null) {
            if (symbolreference.getSymbolName() != null) {
                String name = symbolreference.getSymbolName().getIdentifier();

                final String prefix = "FC";

                String decoration = String.format("%s: %s", prefix, name);
                String escapedDecoration = decoration.replace(this.escapeThis, "\\" + this.escapeThis);


                symbolreference.getSymbolName().setSymbolString(escapedDecoration);
            }
        }
        return BREAK_SWITCH;
    }

    /**
     * Only delegates to the inherited behaviour, so formulas are handled exactly as the base
     * switch handles them.
     */
    @Override
    public Object caseRBFormula(RBFormula object) {
        return super.caseRBFormula(object);
    }
}
