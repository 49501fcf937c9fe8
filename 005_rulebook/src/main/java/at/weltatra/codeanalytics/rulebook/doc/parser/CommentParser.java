package at.weltatra.codeanalytics.rulebook.doc.parser;

/**
 * Parses code comments line by line and hands them to a comment handler.
 * 
 */
public abstract class CommentParser {

	/** The handler for inline comments and comment blocks. */
	protected final ICommentHandler handler;
	/**
	 * The last line comment - used to build a comment block from multiple line
	 * comments
	 */
	protected StringBuilder lastLineComment;
	/** number of the last line given - used to build a comment block */
	protected int lastLineCommentLineNumber;
	/** length of the comment block - used to build a comment block */
	protected int lastLineCommentLength;

	/** Whether the original comment formatting shall be preserved or not */
	protected boolean keepOriginalCommentFormatting = false;

	/**
	 * The constructor used to create comment parsers that get initialized
	 */
	public CommentParser(ICommentHandler handler) {
		this.handler = handler;
	}

	/**
	 * Sets whether the original comment formatting should be preserved or not.
	 * 
	 * @param keepOriginalCommentFormatting
	 *            keep original formatting / Ignore original formatting
	 */
	public void setKeepOriginalCommentFormatting(boolean keepOriginalCommentFormatting) {

		this.keepOriginalCommentFormatting = keepOriginalCommentFormatting;
	}

	protected void initStates() {
		lastLineComment = null;
		lastLineCommentLineNumber = 0;
		lastLineCommentLength = 0;
	}

	/**
	 * Hands an inline comment to the comment handler. Override this method if
	 * needed.
	 * 
	 * @param lineNumber
	 * @param comment
	 */
	protected void handleInlineComment(int lineNumber, String comment) {
		handler.handleInlineComment(lineNumber, comment);
	}

	/**
	 * Hands a comment block to the comment handler. Override this method if
	 * needed.
	 * 
	 * @param lineNumber
	 * @param comment
	 */
	protected void handleCommentBlock(int lineNumber, String comment) {
		handler.handleCommentBlock(lineNumber, comment);
	}

	/**
	 * Scans the line and fires an {@linkplain #handleCommentBlock(int, String) block comment }
	 * when the end of the comment (block) in the line is found.
	 * 
	 * @param lineNumber
	 *            the line number
	 * @param line
	 *            the line itself
	 */
	public abstract void handleLine(int lineNumber, String line);
	
	/**
	 * Builds a block comment from full line comments.
	 * 
	 * @param lineNumber
	 *            the line number
	 * @param comment
	 *            the comment found on the line
	 * @param fullLineComment
	 *            true if the comment ist the whole line, false if comment is
	 *            located after some code expression
	 */
	protected void buildBlockComment(int lineNumber, String comment, boolean fullLineComment) {
		final String ls = System.lineSeparator();
		if (lastLineComment != null && (!fullLineComment || lineNumber > lastLineCommentLineNumber + 1)) {
			// blank line after comment - handle a new block comment
			handler.handleCommentBlock(lastLineCommentLineNumber - lastLineCommentLength + 1, lastLineComment.toString());
			initStates();
		}
		if (fullLineComment) {
			if (lastLineComment == null) {
				lastLineComment = new StringBuilder();
			} else if (lastLineCommentLineNumber == lineNumber - 1) {
				// if lastLineCommentLineNumber is lineNumber - 1
				// then we have multiple consecutive lines
				lastLineComment.append(ls);
			}
			lastLineComment.append(comment);
			lastLineCommentLength++;
			lastLineCommentLineNumber = lineNumber;
		} else {
			// line comment after some statement - build a block comment just
			// from
			// this comment and dont look for some other block comments
			handler.handleCommentBlock(lineNumber, comment);
			initStates();
		}
	}

	/**
	 * Handles the comment block if any comment is cached.
	 */
	protected void flushBlockComment() {
		if (lastLineComment != null) {
			// non-matching line - but some comment pending - handle a new block
			// comment
			handler.handleCommentBlock(lastLineCommentLineNumber - lastLineCommentLength + 1, lastLineComment.toString());
			initStates();
		}
	}

	/**
	 * Closes this parser.
	 */
	public void close() {
		flushBlockComment();
	}
}
