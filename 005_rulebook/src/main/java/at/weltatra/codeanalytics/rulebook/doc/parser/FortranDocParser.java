package at.weltatra.codeanalytics.rulebook.doc.parser;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;
import at.weltatra.codeanalytics.rulebook.doc.Tag;

import java.io.File;
import java.io.LineNumberReader;
import java.io.Reader;

/**
 * A specialization of the abstract documentation parser for FORTRAN.
 * 
 */
public class FortranDocParser extends DocParser {

	private FortranCommentParser commentParser;

	/**
	 * Creates a FORTRAN documentation parser with a default problem reporter.
	 */
	public FortranDocParser() {
		this(new ProblemReporter(new ProblemList()));
	}

	/**
	 * Creates a FORTRAN documentation parser.
	 * 
	 * @param report
	 *            the problem reporter
	 */
	public FortranDocParser(ProblemReporter report) {
		super(report);
	}

	@Override
	protected CommentParser createCommentParser() {
		commentParser = new FortranCommentParser(this);
		return commentParser;
	}

	@Override
	protected LineNumberReader createReader(File fortranSourceFile, Reader fileReader) {
		LineNumberReader reader;
		commentParser.setFixedFormat(isFixedFormat(fortranSourceFile.getName()));
		if (isFixedFormat(fortranSourceFile.getName())) {
			reader = new FortranLineNumberReader(fileReader);
		} else {
			reader = new LineNumberReader(fileReader);
		}
		return reader;
	}

	/**
	 * Determines by its file extension (".F" or ".FOR", ignoring case) if the
	 * given source file follows the fixed format.
	 * 
	 * @param fortranSourceFile
	 *            name of the file to check
	 * @return <code>true</code> if the file is in fixed format.
	 */
	public static boolean isFixedFormat(String fortranSourceFile) {
		String normalized = fortranSourceFile.toUpperCase();
		return normalized.endsWith(".F") || normalized.endsWith(".FOR");
	}
	
	@Override
	/** adopts the procedure to also FORTRAN writing styles. */
	protected String toParamIdentifier(Tag tag) {
		String identifier = super.toParamIdentifier(tag);
		
		return toParamIdentifier(identifier);
	}
	
	@Override
	/** adopts the procedure to also FORTRAN writing styles. */
	protected String toParamIdentifier(String identifier){
		if (paramIdentifier != null) {
			for (String paramId : paramIdentifier) {
				if (identifier != null && paramId.toLowerCase().equals(identifier.toLowerCase())) {
					identifier = paramId;					
					break;
				}
			}
		}
		return identifier;
	}

}
