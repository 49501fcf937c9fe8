package at.weltatra.codeanalytics.rulebook.doc.parser;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;
import at.weltatra.codeanalytics.rulebook.doc.SectionDoc;
import at.weltatra.codeanalytics.rulebook.doc.TableOfSymbolsDoc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Parses C# documentation comments.
 * 
 */
public class CSharpDocParser extends DocParser {

		/**
		 * Creates a parser with a default problem reporter.
		 */
		public CSharpDocParser() {
			// Problems go to a new ProblemList that no caller shares.
			this(new ProblemReporter(new ProblemList()));
		}

		/**
		 * Creates a parser for C# source files.
		 * 
		 * @param report
		 *            the problem reporter to be used to report any problems
		 *            occurring during source file parsing
		 */
		public CSharpDocParser(ProblemReporter report) {
			super(report);
		}

		@Override
		protected CommentParser createCommentParser() {
			return new CSharpCommentParser(this);
		}
		
		@Override
		protected Reader createFileReader(File file) throws IOException{
			// Decodes the file as UTF-8 whatever the platform default charset is.
			return new InputStreamReader(new FileInputStream(file),Charset.forName("UTF-8"));
		}

		@Override
		protected LineNumberReader createReader(File sourceFile, Reader fileReader) {
			return new LineNumberReader(fileReader);
		}
		
		@Override
		public void handleCommentBlock(int startLine, String comment){
			// a region becomes a section with a local table of symbols
			if(comment.trim().startsWith("@rbg-region")){
				String regionContent = comment.trim();
				// Everything after the marker becomes the heading, leading blanks included:
				// "@rbg-region Setup" gives " Setup".
				String content = regionContent.substring("@rbg-region".length() , regionContent.length());
				SectionDoc subSection = new SectionDoc(startLine, content, SectionDoc.HEADING_LEVEL_1);
				// The section is added first, then a local symbol table starting at the same line.
				symbolTable.add(subSection);
				TableOfSymbolsDoc doc = new TableOfSymbolsDoc(startLine);
				doc.setScope("local");
				symbolTable.add(doc);
			}
			else{
				super.handleCommentBlock(startLine, comment);
			}
		}
}
