package at.weltatra.codeanalytics.rulebook.doc.parser;

import java.util.Arrays;
import java.util.List;

/**
 * C/C++ comment parser that parses all line comments and all multi line
 * comments.
 * 
 */
public class CppCommentParser extends SingleMultiBlockCommentParser {

	/**
	 * Initialized the C++ comment parser with distinct tokens for comment
	 * beginning.
	 */
	public CppCommentParser(ICommentHandler handler) {
		super( handler);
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
}
