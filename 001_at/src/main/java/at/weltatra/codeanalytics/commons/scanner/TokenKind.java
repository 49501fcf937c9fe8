/*
 * Kinds a Token can have; End marks exhausted input.
 */
package at.weltatra.codeanalytics.commons.scanner;

public enum TokenKind {
	String,
	Keyword,
	LineBreak,
	End,
}
