/*
 * Prints one text line per symbol table entry and counts the entries. It remembers written
 * identifiers so that a bare identifier is skipped once either method has written it.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes symbol table entries ("@var ... @symbol ...") to a print stream.
 */
public class SymbolTableDocWriter {

    private int counter;
    private final PrintStream out;
    private final Set<String> idents;

    public SymbolTableDocWriter(PrintStream out) {
        this.out = out;
        this.idents = new HashSet<>();
        this.counter = 0;
    }

    public void append(SymbolDoc e) {
        // The parameter name is recorded without a duplicate check. A later append(String) of the
        // same name is therefore skipped, but repeated SymbolDoc entries are all printed and
        // counted.
        idents.add(e.getParam());
        counter++;
        out.print("@var ");
        out.print(e.getParam());
        out.print(" @symbol ");
        out.print(e.getSymbol());
        if (e.getText() != null) {
            out.print(" @text ");
            out.print(e.getText());
        }
        out.println();
    }

    public void append(String ident) {
        if (idents.contains(ident)) {
            return;
        }
        idents.add(ident);
        counter++;
        out.print("@var ");
        out.print(ident);
        out.print(" @symbol ");
        out.print(ident);
        out.println();
    }

    public int getCounter() {
        return counter;
    }
}
