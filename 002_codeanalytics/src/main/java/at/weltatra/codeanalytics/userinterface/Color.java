package at.weltatra.codeanalytics.userinterface;

/**
 * Colors supported by all terminals and copy book concept. Not the default
 * colors.
 */
public enum Color {

	BLUE, RED, PINK, GREEN, TURQUOISE, YELLOW, NEUTRAL;
}
