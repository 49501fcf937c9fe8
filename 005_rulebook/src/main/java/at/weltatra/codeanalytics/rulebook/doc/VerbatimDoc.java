package at.weltatra.codeanalytics.rulebook.doc;

/**
 * A part of a documentation. This part contains a verbatim text.
 * 
 */
public class VerbatimDoc extends ParagraphDoc {

	/**
	 * Constructs a verbatim document part from a line number and its text
	 * content
	 * 
	 * @param lineNumber
	 *            the number of the line where this paragraph begins
	 * @param textContent
	 *            the content of this paragraph
	 */
	public VerbatimDoc(int lineNumber, String textContent) {

		super(lineNumber, textContent);
	}
}
