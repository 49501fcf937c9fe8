/*
 * Java language plug-in. parseSourceCode builds a compilation unit with JavaFrontend and passes
 * the frontend's problems to the shared problem list. It also records the names of variable and
 * formal-parameter definitions in the identifier set when one is present. parseComments runs
 * JavaDocParser over the files into a DocTable. Read failures go through error and give null or an
 * empty DocTable instead of an exception.
 */
package at.weltatra.codeanalytics.rulebook.lang;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.frontend.java.JavaFrontend;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.Definition;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;
import at.weltatra.codeanalytics.rulebook.doc.parser.CommentParser;
import at.weltatra.codeanalytics.rulebook.doc.parser.JavaCommentParser;
import at.weltatra.codeanalytics.rulebook.doc.parser.JavaDocParser;
import at.weltatra.codeanalytics.rulebook.text.CommentAnalyser;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The Java language plugin: parses Java sources with the Java frontend and their documentation with the JavaDocParser.
 */
public class JavaParsing extends BaseParsing {

	public JavaParsing(boolean isVerbose) {
		super(isVerbose);
	}

	@Override
	protected void initializeFileExtensions() {
		// Set.of is immutable, so its content is copied into a HashSet to give a mutable set.
		fileExtensions = new HashSet<>(Set.of("java"));
	}

	@Override
	public CompilationUnit parseSourceCode(File f) {
		verbose("parsing " + f);
		JavaFrontend frontend = new JavaFrontend();
		try {
			CompilationUnit unit = frontend.createAST(f);
			// Problems are forwarded before the null check on unit, so they are reported even when
			// no AST was built.
			for (Problem p : frontend.getProblems().allProblems()) {
				getProblemList().report(p);
			}
			// Identifier collection is skipped when no identifier set is supplied.
			if (getIdentifiers() != null && unit != null) {
				// eAllContents walks every descendant of the unit, so nested local variables and
				// parameters are included.
				unit.eAllContents().forEachRemaining(o -> {
					if ((o instanceof VariableDefinition || o instanceof FormalParameterDefinition)
							&& ((Definition) o).getIdentifierName() != null) {
						getIdentifiers().add(((Definition) o).getIdentifierName().getNameString());
					}
				});
			}
			return unit;
		} catch (IOException e) {
			error("Cannot read " + f, e);
			// Callers must expect null for a file that cannot be read.
			return null;
		}
	}

	@Override
	public String toString(CompilationUnit f) {
		return Gastm.toJava(f);
	}

	@Override
	public DocTable parseComments(File f) {
		// Wraps the single file in an array and passes no component names.
		return parseComments(new File[] { f }, new String[0]);
	}

	@Override
	public DocTable parseComments(File[] files, String[] compName) {
		JavaDocParser parser = new JavaDocParser(new ProblemReporter(getProblemList()));
		parser.setParamIdentifiers(compName);
		try {
			return parser.parse(files);
		} catch (IOException e) {
			error("Cannot read the comments of " + files[0], e);
			// Returns an empty table for the first file, so callers still receive a DocTable after
			// a read error.
			return new DocTable(files[0]);
		}
	}

	@Override
	public CommentParser createCommentParser(CommentAnalyser ca) {
		return new JavaCommentParser(ca);
	}
}
