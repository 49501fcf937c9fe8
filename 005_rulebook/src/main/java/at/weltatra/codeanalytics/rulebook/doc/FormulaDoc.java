/*
 * A paragraph node for a named function, carrying numeric parameters keyed by variable name. Its
 * paragraph text is empty and the function name is held in its own field.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FormulaDoc extends ParagraphDoc {

    private final String functionName;
    /**
     * Adding a name again replaces its value; getParameters returns null for a name never added.
     */
    private final Map<String, Double> params;

    public FormulaDoc(int lineNumber, String functionName) {
        super(lineNumber,"");
        this.functionName = functionName;
        params = new HashMap<>();
    }

    public String getFunctionName() {
        return functionName;
    }

    public void addParam(String varName, double value) {
        params.put(varName, value);
    }
    
    public Double getParameters(String varName) {
        return params.get(varName);
    }
    
    public Set<String> getParameterNames() {
        // Returns the map's live key set view, not a copy.
        return params.keySet();
    }

    
}
