/*
 * Turns identifiers into symbol strings by passing them through unchanged, apart from optional
 * underscore escaping.
 */
package at.weltatra.codeanalytics.rulebook.api;

/**
 * The AsIsSymbolStringBuilder class.
 */
public class AsIsSymbolStringBuilder implements ISymbolFromIdentifierBuilder {

    private final boolean escapeUnderscore;

    public AsIsSymbolStringBuilder(boolean escapeUnderscore) {
        this.escapeUnderscore = escapeUnderscore;
    }

    @Override
    public String createSymbolString(String identifier) {
        // With escaping on, "max_val" becomes "max\_val".
        return escapeUnderscore ? identifier.replace("_", "\\_") : identifier;
    }

}
