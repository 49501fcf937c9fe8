/*
 * Pairs a file path fixed at construction with a document style sheet. The style sheet stays null
 * until setStyleSheet is called.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;

public class ControlDescription {
	private String filenpath;
	private DocumentStyleSheet styleSheet;

	public ControlDescription(final String filepath) {
		this.filenpath = filepath;
	}

	public String getFilenpath() {
		return this.filenpath;
	}

	public void setStyleSheet(final DocumentStyleSheet styleSheet) {
		this.styleSheet = styleSheet;
	}

	public DocumentStyleSheet getStyleSheet() {
		return this.styleSheet;
	}
}
