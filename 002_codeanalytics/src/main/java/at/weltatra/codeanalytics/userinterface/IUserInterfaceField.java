package at.weltatra.codeanalytics.userinterface;

/**
 * Interface describing a field shown on a user interface.
 */
public interface IUserInterfaceField {

	/**
	 * Color of field.
	 */
	Color getColor();

	/**
	 * Column (position within line).
	 */
	int getPositionColumn();

	/**
	 * Line containing the field.
	 */
	int getPositionLine();

	/**
	 * Standard length resulting from field attributes.
	 */
	int getLength();

	/**
	 * Output text. Might differ from input text because constraints defined in
	 * field attributes.
	 */
	String getOutputText();

	/**
	 * Highlight feature of field.
	 */
	Highlight getHighlight();
}
