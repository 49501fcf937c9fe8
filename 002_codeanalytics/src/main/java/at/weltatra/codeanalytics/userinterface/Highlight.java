package at.weltatra.codeanalytics.userinterface;

/**
 * Highlighting values supported by all terminals.
 */
public enum Highlight {
	/** None. */
	OFF,

	/** Blinking text or background. Invisible text is actually not allowed. */
	BLINK,

	/** Reverse video. Assigned color becomes background color. */
	REVERSE,

	/**
	 * Underlined text. Copy book concept does not support double underline. For
	 * screen format, double underline is same as underline.
	 */
	UNDERLINE,

	/**
	 * Allowed for emphasized text in screen formats. For other formats see set of
	 * supported values above. Should be ignored if set or interpreted same as
	 * underline if used for other formats.
	 */
	HIGHLIGHT;
}
