package at.weltatra.codeanalytics.rulebook.doc.parser;

import java.util.Arrays;
import java.util.List;

/**
 * Java comment parser that parses all line comments and all multi line
 * comments.
 * 
 */
public class JavaCommentParser extends BlockContinuationCommentParser {

	/** The constructor used to create comment parsers that get initialized */
	public JavaCommentParser(ICommentHandler handler) {
		super(handler);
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
}
