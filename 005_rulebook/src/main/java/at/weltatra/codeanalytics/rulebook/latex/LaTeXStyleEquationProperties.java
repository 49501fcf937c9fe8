/*
 * Turns the free-text parameter strings of equation docs into per-equation property lookups. The
 * factory gathers every equation with a non-null parameter from all tables and splits its
 * parameter into comma-separated name=value pairs. Those pairs are stored under the equation
 * identifier. The getters then read the "file" and "func" entries, returning null when either is
 * missing.
 */
package at.weltatra.codeanalytics.rulebook.latex;

import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.EquationDoc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class LaTeXStyleEquationProperties {

    private static final String KEY_FILE = "file";
    private static final String KEY_FUNC = "func";

    public static LaTeXStyleEquationProperties createFromEquationDoc(Collection<DocTable> values) {
        List<EquationDoc> docs = findEquatonDocWithParameter(values);
        Map<String, Map<String, String>> map = new HashMap<>();
        for (EquationDoc doc : docs) {
            String key = doc.getIdentifier();
            // StringTokenizer skips empty tokens, so stray or repeated commas are ignored; "file =
            // a.tex, func=f" yields file to a.tex and func to f.
            StringTokenizer paramList = new StringTokenizer(doc.getParameter(), ",");
            while (paramList.hasMoreTokens()) {
                // Only the first two "="-separated tokens are read, so "a=b=c" stores a to b.
                // Leading delimiters are skipped, so "=x" has a name but no value and is dropped.
                StringTokenizer param = new StringTokenizer(paramList.nextToken(), "=");
                String paramName = null;
                String paramValue = null;
                if (param.hasMoreElements()) {
                    paramName = param.nextToken();
                }
                if (param.hasMoreTokens()) {
                    paramValue = param.nextToken();
                }
                if (paramName != null && paramValue != null) {
                    paramName = paramName.trim();
                    paramValue = paramValue.trim();
                    // Docs sharing an identifier merge into one inner map, and a repeated name
                    // keeps the later value.
                    if (!map.containsKey(key)) {
                        map.put(key, new HashMap<String, String>());
                    }
                    map.get(key).put(paramName, paramValue);
                }
            }
        }
        return new LaTeXStyleEquationProperties(map);
    }

    /**
     * Docs with a null parameter are excluded here, so the tokenizer above never receives null.
     */
    private static List<EquationDoc> findEquatonDocWithParameter(Collection<DocTable> values) {
        List<EquationDoc> result = new ArrayList<>();
        for (DocTable table : values) {
            for (EquationDoc doc : table.getFormulas()) {
                if (doc.getParameter() != null) {
                    result.add(doc);
                }
            }
        }
        return result;
    }

    private final Map<String, Map<String, String>> map;

    public LaTeXStyleEquationProperties(Map<String, Map<String, String>> map) {
        this.map = map;
    }

    public String getFile(String equationId) {
        return getProperty(equationId, KEY_FILE);
    }

    public String getFunc(String equationId) {
        return getProperty(equationId, KEY_FUNC);
    }

    /**
     * Returns null both for an unknown equation and for a known equation lacking the key.
     */
    private String getProperty(String equationId, String propertyKey) {
        if (map.containsKey(equationId)) {
            Map<String, String> m = map.get(equationId);
            if (m.containsKey(propertyKey)) {
                return m.get(propertyKey);
            }
        }
        return null;
    }
}
