/*
 * Maps function names to arbitrary objects, optionally ignoring case by upper-casing names both
 * when storing and when looking up. A lookup tries the exact name, then a wildcard entry for a
 * qualified method call, and finally returns RBFunction.OTHER, so getObject never returns null.
 * Instances can be combined with merge, where entries already present take precedence.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;

import java.util.HashMap;
import java.util.Map;

public class IntrinsicFunctions implements IIntrinsicFunctions {
    /**
     * When false, put and getObject both upper-case names, so keys added through put are all upper
     * case.
     */
    private final boolean caseSensitive;
    private final Map<String, Object> intrinsicFunctions;

    public IntrinsicFunctions(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
        intrinsicFunctions = new HashMap<>();
    }

    @Override
    public void merge(IIntrinsicFunctions functions) {
        // Only another IntrinsicFunctions can be merged, because its private map is read directly.
        Contract.requires(functions instanceof IntrinsicFunctions, "functions must be in instanceof IntrinsicFunctions");

        Map<String, Object> map = ((IntrinsicFunctions) functions).intrinsicFunctions;
        for (String name : map.keySet()) {
            // Existing names keep their value; incoming keys are copied as the other instance
            // stored them, without applying this instance's case rule.
            if (intrinsicFunctions.containsKey(name)) continue;
            intrinsicFunctions.put(name, map.get(name));
        }
    }

    public void put(String functionName, Object object) {
        if (!caseSensitive) {
            functionName = functionName.toUpperCase();
        }
        intrinsicFunctions.put(functionName, object);
    }

    @Override
    public Object getObject(String functionName) {
        // Example: without case sensitivity, "foo.Bar" becomes "FOO.BAR" and that exact key is
        // tried first.
        String key = caseSensitive ? functionName : functionName.toUpperCase();

        Object object = intrinsicFunctions.get(key);
        if (object == null) {
            object = findMethodCall(key);
        }
        if (object == null) {
            object = RBFunction.OTHER;
        }

        return object;
    }

    private Object findMethodCall(String functionName) {
        // The escaped dot splits on a literal period: "FOO.BAR" gives two parts and looks up
        // "*.BAR", a wildcard for any receiver, while "a.b.c" or a name without a dot yields null
        // and the caller falls back to OTHER.
        String[] parts = functionName.split("\\.");
        if (parts.length == 2) {
            return intrinsicFunctions.get("*." + parts[1]);
        }
        return null;
    }

    /**
     * Plain public-field data holders; this class itself never reads or writes them.
     */
    public static class Constructor {
        public String className;
        public Field[] fields;
    }

    public static class Field {
        public String name;
        public Object value;
    }

    public static class Argument {
        public int index;
        public Object defaultValue;
    }

}
