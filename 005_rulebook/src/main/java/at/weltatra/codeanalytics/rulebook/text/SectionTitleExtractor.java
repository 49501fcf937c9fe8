/*
 * Builds one SectionTitle per fragment. It uses the text of a comment lying within five lines of
 * the fragment's start as the title, and falls back to the fragment name when there is none.
 * setAst and setComments must both be called before extract. Results collect in one list field, so
 * each extract call appends to the list it returned before.
 */
package at.weltatra.codeanalytics.rulebook.text;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;

import java.util.ArrayList;
import java.util.List;

public class SectionTitleExtractor
{
    private CompilationUnit ast;

    private CommentResult comments;

    private List<SectionTitle> result = new ArrayList<SectionTitle>();

    public SectionTitleExtractor()
    {
        // do nothing
    }

    public void setAst(CompilationUnit ast)
    {
        this.ast = ast;
    }

    public void setComments(CommentResult comments)
    {
        this.comments = comments;
    }

    public List<SectionTitle> extract()
    {
        for (DefinitionObject fragment : this.ast.getFragments())
        {
            String name = Gastm.getNameString(fragment);
            int line = fragment.getLocationInfo().getStartLine();
            SectionTitle item = new SectionTitle();
            item.setSectionName(name);

            // When no comment is found, the comment line of the item is left unset.
            Comment comment = findTitle(line);
            if (comment == null)
            {
                item.setTitle(name);
            }
            else
            {
                item.setTitle(comment.getText());
                item.setCommentLine(comment.getLineNumber());
            }
            this.result.add(item);
        }
        return this.result;
    }

    private Comment findTitle(int line)
    {
        // Compares the comment at the found index with the one after it. On a tie, the first one
        // is kept.
        int index = this.comments.find(line);
        int distance1 = distance(index, line);
        int distance2 = distance(index + 1, line);

        int minDistance = Math.min(distance1, distance2);
        if (distance1 != minDistance)
        {
            ++index;
        }

        // This also rejects the case where both candidates are out of range or ignored, because
        // their distance is Integer.MAX_VALUE.
        if (minDistance > 5)
        {
            return null;
        }

        return this.comments.getComments().get(index);
    }

    private int distance(int index, int line)
    {
        if (index < 0 || index >= this.comments.getComments().size())
        {
            return Integer.MAX_VALUE;
        }

        Comment comment = this.comments.getComments().get(index);
        if (comment.getKind() == CommentKind.IGNORE)
        {
            return Integer.MAX_VALUE;
        }
        return Math.min(Math.abs(comment.getLineNumber() - line), Math.abs(comment.getLineNumber()
            + comment.getNumberOfLines() - line));
    }
}
