/*
 * Splits a LaTeX math string into tokens on demand, one per next call, until it returns EOF (null)
 * at the end of the text. A run of ordinary characters forms one token, and so does a backslash
 * with its command name. Each of _ ^ { } [ ] ( ) is a token by itself.
 */
package at.weltatra.codeanalytics.rulebook.latex;

public class LaTeXScanner
{
    /**
     * Null marks the end of input, and callers compare against it by identity.
     */
    public static final String EOF = null;

    private final char[] text;

    /**
     * Cursor into text, advanced by every next call.
     */
    private int i;
    
    private int n;
    
    public LaTeXScanner(String text)
    {
        this.text = text.toCharArray();
        this.i = 0;
        this.n = text.length();
    }

    public String next()
    {
        if (i >= text.length)
        {
            return EOF;
        }
        final StringBuffer result = new StringBuffer();
        // Ordinary characters include letters, digits and whitespace, so 'a b+1' scans as one
        // token.
        if (isChar(text[i]))
        {
            result.append(text[i]);
            ++i;
            while ((i < n) && isChar(text[i]))
            {
                result.append(text[i]);
                ++i;
            }
        }
        else if (text[i] == '\\')
        {
            // \| and \_ are two-character tokens. Any other command name is the run of ordinary
            // characters after the backslash, so '\alpha\beta' gives '\alpha' then '\beta'.
            result.append(text[i]);
            ++i;
            if(text[i] == '|')
            {
                result.append(text[i]);
                ++i;
            }
            else if(text[i] == '_')
            {
                result.append(text[i]);
                ++i;
            }
            else
            {
                while ((i < n) && isChar(text[i]))
                {
                    result.append(text[i]);
                    ++i;
                }
            }
        }
        else if (text[i] == '_')
        {
            result.append(text[i]);
            ++i;
        }
        else if (text[i] == '^')
        {
            result.append(text[i]);
            ++i;
        }
        else if (text[i] == '{')
        {
            result.append(text[i]);
            ++i;
        }
        else if (text[i] == '}')
        {
            result.append(text[i]);
            ++i;
        }
        else if (text[i] == '[' || text[i] == ']' || text[i] == '(' || text[i] == ')')
        {
            result.append(text[i]);
            ++i;
        }
        else
        {
            ++i;
        }
        return result.toString();
    }

    /**
     * True for every character except the nine that start their own tokens or commands.
     */
    private boolean isChar(final char c)
    {
        char t = Character.toLowerCase(c);
        return t != '_' && t != '{' && t != '\\' && t != '}' && t != '^' && t != '[' && t != ']' && t != '(' && t != ')';
    }

    /**
     * Returns the whole input as a new String, however far scanning has got.
     */
    public String getText() {
        return new String(text);
    }
}
