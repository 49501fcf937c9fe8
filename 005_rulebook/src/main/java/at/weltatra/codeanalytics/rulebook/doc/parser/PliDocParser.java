/*
 * Sets up the shared document parser for Pli sources by supplying a PliCommentParser bound to this
 * parser.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;

import java.io.File;
import java.io.LineNumberReader;
import java.io.Reader;

public class PliDocParser extends DocParser {

    public PliDocParser() {
        // Without a reporter, problems go to a new, empty ProblemList.
        this(new ProblemReporter(new ProblemList()));
    }

    public PliDocParser(ProblemReporter report) {
        super(report);
    }

    @Override
    protected CommentParser createCommentParser() {
        return new PliCommentParser(this);
    }

    @Override
    protected LineNumberReader createReader(File sourceFile, Reader fileReader) {
        // Line numbers are counted directly on the file reader, with no filtering in between.
        return new LineNumberReader(fileReader);
    }
}
