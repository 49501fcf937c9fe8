package at.weltatra.codeanalytics.rulebook;

/**
 * This interface should be implemented and subsequently passed to an instance
 * of a {@link DocumentStyleSheet}. The implemented class might therefore
 * decorate the text as you like.
 * 
 */
public interface IDecorationTextProvider {

	/**
	 * Alters the specified text and returns it.
	 * 
	 * @param text is an arbitrary text String
	 * @return the altered text result.
	 */
	public String getDecoratedText(String text);

}
