/*
 * Checked exception the parser raises on malformed input or an unexpected end.
 */
package at.weltatra.codeanalytics.rulebook.latex;

public class LaTeXParserException extends Exception
{
    private static final long serialVersionUID = 1L;

    public LaTeXParserException(String message)
    {
        super(message);
    }
}
