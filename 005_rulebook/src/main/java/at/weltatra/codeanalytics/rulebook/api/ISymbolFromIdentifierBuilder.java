package at.weltatra.codeanalytics.rulebook.api;

/**
 * In some special cases, you don't use symbols from the scoping but use a
 * user-defined set of tokens from EMF.
 */
public interface ISymbolFromIdentifierBuilder {
	String createSymbolString(String identifier);
}
