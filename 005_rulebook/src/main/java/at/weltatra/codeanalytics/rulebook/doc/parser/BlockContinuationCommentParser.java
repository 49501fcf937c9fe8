package at.weltatra.codeanalytics.rulebook.doc.parser;

import java.util.List;

/**
 * A base class that supports block continuation line comments which are
 * extracted as often code conventions in Java or C# like:
 * <ul>
 * <li>a block starts either with a line comment like <code>a begin token</code> or <code>*</code> line comment
 * <li>lines that follow within this block are extracted by a <code>*</code> token
 * <li>the token <code>*</code> is stripped off the comment if the first character found on that line
 * <li>otherwise normal parsing is applied
 * </ul>
 */
public abstract class BlockContinuationCommentParser extends  SingleMultiBlockCommentParser {
	/** The list of tokens which belong to the multiline comment */
	private final List<String> multiLineCommentLineContinuationTokens;
	
	public BlockContinuationCommentParser(ICommentHandler handler) {
		super( handler);
		multiLineCommentLineContinuationTokens = getMultiLineContinuationTokens();
	}

	protected abstract List<String> getMultiLineContinuationTokens();
	
	@Override
	protected String stripCommentToken(String comment) {
		// check if the method was already called with the extracted part of a
		// multi line comment. This is done by testing if the starting token
		// belongs to the basic set. If so we need further analysis for removing
		// possible more tokens from the comment
		if (multiLineCommentLineContinuationTokens.stream().anyMatch(t -> comment.startsWith(t))) {
			return comment.substring(1).trim();
		} else {
			return super.stripCommentToken(comment);
		}
		
	}
	
@Override
protected CommentLine getMultilineCommentPart(int lineNumber, String line) {
	// test if a follow up line belonging to the multi line comment is found
	// Follow up line does mean that the first character is a '*' and the line
	// does not contain an end token. 
	CommentLine commentLine = extractCommentTextFromLine(lineNumber, line, multiLineCommentLineContinuationTokens);
	if (commentLine != null && !containsEndCommentToken(line)) {
		return commentLine;
	} else if (commentLine != null && commentLine.prefix.isBlank() && containsEndCommentToken(commentLine.originalText.substring(1))) {
		// a follow up line that also ends the comment: its '*' is stripped, the end token is left
		return new CommentLine(lineNumber, commentLine.prefix, commentLine.originalText.substring(1));
	} else {
		return super.getMultilineCommentPart(lineNumber, line);
	}
	
}
}
