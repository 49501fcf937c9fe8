/*
 * Contract for mapping a function name to its definition and to the doc table that belongs to it.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;

public interface IFunctionLookup {

    public FunctionDefinition findFunction(String functionName);

    public DocTable findDocTableOfFunction(String functionName);

}
