/*
 * Answers inline queries from a DocTable: a function's line is inline only if the table has an
 * annotation for it that reports inline.
 */
package at.weltatra.codeanalytics.rulebook.refactoring;

import at.weltatra.codeanalytics.refactoring.IFunctionInlineLookup;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;

public class DocTableFunctionInlineLookup implements IFunctionInlineLookup {
    
    private final DocTable comment;

    public DocTableFunctionInlineLookup(DocTable doc) {
        this.comment = doc;
    }
    
    @Override
    public boolean isInline(int lineNumberOfFunction) {
        // No annotation for the line yields false rather than a null dereference.
        if (this.comment.annotationOfFunctionCall(lineNumberOfFunction) == null) {
            return false;
        }
        return this.comment.annotationOfFunctionCall(lineNumberOfFunction).isInline();
    }    
}
