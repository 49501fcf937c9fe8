/*
 * Binds the document parser to SymbolTableCommentParser, which reports every non-empty line back
 * to this parser as its own comment block. Files are read line by line through a LineNumberReader,
 * and the default constructor uses a fresh ProblemList.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;

import java.io.File;
import java.io.LineNumberReader;
import java.io.Reader;

public class SymbolTableDocParser extends DocParser {

    public SymbolTableDocParser() {
        this(new ProblemReporter(new ProblemList()));
    }

    public SymbolTableDocParser(ProblemReporter report) {
        super(report);
    }

    @Override
    protected CommentParser createCommentParser() {
        return new SymbolTableCommentParser(this);
    }

    @Override
    protected LineNumberReader createReader(File sourceFile, Reader fileReader) {
        return new LineNumberReader(fileReader);
    }
}
