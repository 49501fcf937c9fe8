package at.weltatra.codeanalytics.rulebook.doc.parser;

import java.util.Arrays;
import java.util.List;

/**
 * C# comment parser that parses all line comments. It extract the #region
 * blocks as headings.
 * 
 */
public class CSharpCommentParser extends BlockContinuationCommentParser {

	/** The constructor used to create comment parsers that get initialized */
	public CSharpCommentParser(ICommentHandler handler) {
		super( handler);
	}

	@Override
	protected List<String> getMultiLineContinuationTokens() {
		return Arrays.asList("*");
	}

	@Override
	protected List<String> getSingleLineCommentBeginTokens() {
		return Arrays.asList("//");
	}

	@Override
	protected List<String> getMultiLineCommentBeginTokens() {
		return Arrays.asList("/*");
	}

	@Override
	protected List<String> getMultiLineCommentEndTokens() {
		return Arrays.asList("*/");
	}

	@Override
	protected String stripCommentToken(String comment) {
		// a documentation comment token "///" is removed completely
		if (comment.startsWith("///")) {
			return comment.substring(3).trim();
		} else {
			return super.stripCommentToken(comment);
		}
	}
	
	@Override
	public void handleLine(int lineNumber, String line) {
		if(line.trim().startsWith("#region")){
			String regionLine = line.trim();
			String comment = regionLine.substring("#region".length());
			// the region text is handled as a full block comment
			handleCommentBlock(lineNumber, comment);
		} 
		else{
			super.handleLine(lineNumber, line);
		}
	}
}
