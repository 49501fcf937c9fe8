/*
 * Plugs Matlab comment handling into the shared document parser: createCommentParser hands this
 * parser to a new MatlabCommentParser, the no-argument constructor reports into a fresh
 * ProblemList, and createReader only wraps the given reader in a LineNumberReader.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;

import java.io.File;
import java.io.LineNumberReader;
import java.io.Reader;

public class MatlabDocParser extends DocParser {

    public MatlabDocParser() {
        this(new ProblemReporter(new ProblemList()));
    }

    public MatlabDocParser(ProblemReporter report) {
        super(report);
    }

    @Override
    protected CommentParser createCommentParser() {
        return new MatlabCommentParser(this);
    }

    @Override
    protected LineNumberReader createReader(File sourceFile, Reader fileReader) {
        return new LineNumberReader(fileReader);
    }
}
