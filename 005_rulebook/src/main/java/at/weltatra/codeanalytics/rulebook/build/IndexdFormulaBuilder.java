/*
 * Accepts every candidate formula and returns it unchanged from build, so formulas pass through
 * untouched; the document builder reaches it through the fragment base class.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.IFormulaBuilder;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;

public class IndexdFormulaBuilder extends RBDocumentBuilderFragment implements IFormulaBuilder {

    public IndexdFormulaBuilder(RBDocumentBuilder documentBuilder) {
        super(documentBuilder);
    }

    @Override
    public RBFormula build(RBFormula candidate) {
        return candidate;
    }

    @Override
    public boolean accept(RBFormula candidate) {
        return true;
    }

}
