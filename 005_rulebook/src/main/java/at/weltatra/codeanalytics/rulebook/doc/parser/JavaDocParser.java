package at.weltatra.codeanalytics.rulebook.doc.parser;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;

import java.io.File;
import java.io.LineNumberReader;
import java.io.Reader;

/**
 * A specialization of the abstract documentation parser for Java.
 * 
 */
public class JavaDocParser extends DocParser {

	/**
	 * Creates a Java documentation parser with a default problem reporter.
	 */
	public JavaDocParser() {
		// Problems go to a new ProblemList that no caller shares.
		this(new ProblemReporter(new ProblemList()));
	}

	/**
	 * Creates a Java documentation parser.
	 * 
	 * @param report
	 *            the problem reporter
	 */
	public JavaDocParser(ProblemReporter report) {
		super(report);
	}

	@Override
	protected CommentParser createCommentParser() {
		// This parser is passed in as the handler that receives the comments it finds.
		return new JavaCommentParser(this);
	}

	@Override
	protected LineNumberReader createReader(File sourceFile, Reader fileReader) {
		return new LineNumberReader(fileReader);
	}
}
