/*
 * Counts comment lines as a comment-parser callback. Each inline comment adds one, and each
 * comment block adds one more than its number of newline characters. getResult sums both counters.
 */
package at.weltatra.codeanalytics.rulebook.text;

import at.weltatra.codeanalytics.rulebook.doc.parser.ICommentHandler;

public class LinesOfComment implements ICommentHandler
{
    private int inlineCommentCounter;

    private int blockCommentCounter;

    LinesOfComment()
    {
        this.inlineCommentCounter = 0;
        this.blockCommentCounter = 0;
    }

    @Override
    public boolean getFeature(String feature)
    {
        // Returns true for any requested feature.
        return true;
    }

    @Override
    public void handleInlineComment(int lineNumber, String comment)
    {
        ++this.inlineCommentCounter;
    }

    @Override
    public void handleCommentBlock(int lineNumber, String comment)
    {
        this.blockCommentCounter += commentLength(comment);
    }

    /**
     * Counts lines as newlines plus one, including a trailing newline. For example, "a\nb\n" gives
     * 3, and an empty string gives 1.
     */
    private int commentLength(String text)
    {
        char nl = '\n';
        int result = 1;
        for (int i = text.indexOf(nl); i > -1; i = text.indexOf(nl, i + 1))
        {
            ++result;
        }
        return result;
    }

    public int getResult()
    {
        return this.inlineCommentCounter + this.blockCommentCounter;
    }
}
