/*
 * Resolves a function name to its definition and to the doc table of the file that defines it. Two
 * maps keyed by File share that file as the link. A lookup first scans the compilation units for
 * one that defines the name, then maps that unit back to its File, and uses the File as the
 * doc-table key.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FunctionLookup implements IFunctionLookup {

    private final Map<File, DocTable> docTables;
    private final Map<File, CompilationUnit> compilationUnits;

    public FunctionLookup() {
        this.compilationUnits = new HashMap<>();
        this.docTables = new HashMap<>();
    }

    /**
     * The given maps are stored as they are, so later changes the caller makes to them are seen by
     * lookups.
     */
    public FunctionLookup(Map<File, CompilationUnit> compilationUnits, Map<File, DocTable> docTables) {
        this.compilationUnits = compilationUnits;
        this.docTables = docTables;
    }

    @Override
    public FunctionDefinition findFunction(String functionName) {
        CompilationUnit unit = findUnitOfFunction(functionName);
        return Gastm.findFunctionDefinition(functionName, unit);
    }

    @Override
    public DocTable findDocTableOfFunction(String functionName) {
        CompilationUnit unit = findUnitOfFunction(functionName);
        if (unit == null) {
            return null;
        }
        File file = getFileFromUnit(unit);
        return this.docTables.get(file);
    }

    private File getFileFromUnit(CompilationUnit unit) {
        for (File key : this.compilationUnits.keySet()) {
            // Identity comparison, so only the exact unit object stored in the map matches.
            if (unit == this.compilationUnits.get(key)) {
                return key;
            }
        }
        return null;
    }

    private CompilationUnit findUnitOfFunction(String functionName) {
        // Follows the map's iteration order; if several units define the name, the first one found
        // wins.
        for (CompilationUnit unit : this.compilationUnits.values()) {
            FunctionDefinition function = Gastm.findFunctionDefinition(functionName, unit);
            if (function != null) {
                return unit;
            }
        }
        return null;
    }

}
