/*
 * Turns the token stream from LaTeXScanner into a MathML element tree built through MathMLFactory,
 * by recursive descent with one token of lookahead held in t. Each parse1 call consumes one
 * construct and pushes its element onto the shared result stack. Script operators pop the element
 * before them as their base. parseSeq collapses everything pushed between a pair of delimiters
 * into a single row, so braces, brackets and norms each leave one element behind.
 */
package at.weltatra.codeanalytics.rulebook.latex;

import at.weltatra.codeanalytics.rulebook.odf.LaTeX;
import at.weltatra.codeanalytics.rulebook.odf.MathMLFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.w3c.dom.Element;

public class LaTeXParser
{
    private final LaTeXScanner lex;

    private final MathMLFactory math;

    /**
     * Current lookahead token. It becomes null (LaTeXScanner.EOF) once the input is exhausted,
     * which is why end checks compare by identity.
     */
    private String t;

    /**
     * Elements built so far; later constructs pop earlier ones as their operands.
     */
    private final Stack<Element> result;

    public LaTeXParser(LaTeXScanner lex, MathMLFactory math)
    {
        this.lex = lex;
        this.math = math;
        result = new Stack<Element>();
    }

    /**
     * Parses the whole input. A single top-level element is returned as it is, and any other
     * count, including none for empty input, is wrapped with math.row.
     */
    public Element parse() throws LaTeXParserException
    {
        t = lex.next();
        while (t != LaTeXScanner.EOF)
        {
            parse1();
        }
        if (result.size() == 1)
        {
            return result.pop();
        }
        return math.row(result);
    }

    private void next()
    {
        t = lex.next();
    }

    /**
     * Consumes the current token only when it equals expected, so on a mismatch t stays in place
     * for the message.
     */
    private void expect(final String expected) throws LaTeXParserException
    {
        if (!expected.equals(t))
        {
            throw new LaTeXParserException("expected " + expected + " but found " + t);
        }
        next();
    }

    /**
     * Guards operators that need an operand: input starting with '^' has no base and fails here
     * with a parser exception instead of EmptyStackException.
     */
    private Element pop() throws LaTeXParserException
    {
        if (result.isEmpty())
        {
            throw new LaTeXParserException("pop on empty stack");
        }
        return result.pop();
    }

    private void push(final Element e)
    {
        result.push(e);
    }

    /**
     * Parses one construct starting at t, choosing the case by the token text, and leaves the
     * construct's element on the stack.
     */
    private void parse1() throws LaTeXParserException
    {
        if (t == LaTeXScanner.EOF)
        {
            throw new LaTeXParserException("unexpected end");
        }
        // An accent command takes exactly one construct inside braces as the base of an mover,
        // with the accent operator placed above it.
        if (LaTeX.isCommandAccent(t))
        {
            final String accent = LaTeX.getAccent(t);
            next();
            expect("{");
            parse1();
            expect("}");
            final Element e = pop();
            final Element vec = math.mover(null);
            vec.appendChild(math.row(e));
            vec.appendChild(math.mo(accent));
            push(vec);
        }
        else if (t.equals("\\frac"))
        {
            // Each braced argument is collapsed by parseSeq into one element, so the numerator is
            // popped before the denominator is parsed.
            next();
            expect("{");
            parseSeq("}");
            final Element a = pop();
            expect("{");
            parseSeq("}");
            final Element b = pop();
            push(math.frac(a, b));
        }
        else if (t.equals("\\phantom"))
        {
            next();
            final Element p = math.phantom();
            push(p);
        }
        else if (t.equals("\\_"))
        {
            next();
            final Element underscore = math.op("_");
            push(underscore);
        }
        else if (t.equals("_") || t.equals("^"))
        {
            // For a sub- or superscript, the element already on the stack is the base, and the
            // argument is either a braced sequence or a single construct.
            boolean isSub = t.equals("_");
            final Element base = pop();
            next();
            if (t == null)
                return;
            if (t.equals("{"))
            {
                next();
                parseSeq("}");
            }
            else
            {
                parse1();
            }
            final Element sub = pop();
            // A following script of the other kind produces a combined subsup. Arguments are
            // passed as base, subscript, superscript whichever came first, so x_i^2 and x^2_i both
            // give subsup(x, i, 2).
            if (isSub && "^".equals(t) || (!isSub && "_".equals(t)))
            {
                boolean isSub2 = t.equals("_");
                next();
                if (t.equals("{"))
                {
                    next();
                    parseSeq("}");
                }
                else
                {
                    parse1();
                }
                final Element sub2 = pop();
                if (isSub2)
                {
                    push(math.subsup(base, sub2, sub));
                }
                else
                {
                    push(math.subsup(base, sub, sub2));
                }
            }
            else if (isSub)
            {
                push(math.sub(base, sub));
            }
            else
            {
                push(math.sup(base, sub));
            }
        }
        else if (t.equals("\\|"))
        {
            // Everything up to the next \| token becomes the content of the norm.
            next();
            parseSeq("\\|");
            final Element e = pop();
            final Element norm = math.norm(e);
            push(norm);
        }
        else if (t.equals("["))
        {
            next();
            // An empty pair pushes an opening-bracket operator and a phantom, and leaves ']' as
            // the current token for the next call.
            if (t.equals("]"))
            {
                push(math.mo("["));
                push(math.phantom());
            }
            else
            {
                parseSeq("]");
                final Element e = pop();
                push(math.fenced(e, '[', ']'));
            }
        }
        else if (t.equals("("))
        {
            next();
            // An empty pair pushes only the '(' operator and leaves ')' as the current token.
            if (t.equals(")"))
            {
                push(math.mo("("));
            }
            else
            {
                parseSeq(")");
                final Element e = pop();
                push(math.fenced(e, '(', ')'));
            }
        }
        else if (t.equals("{"))
        {
            // A plain group adds no wrapper; parseSeq leaves its contents on the stack as one
            // element.
            next();
            parseSeq("}");
        }
        else if (t.startsWith("\\boldmath"))
        {
            // Skips the command token and the token after it, then reads up to the closing brace
            // and marks the result as monospace text.
            next();
            next();
            parseSeq("}");
            final Element e = pop();
            final Element mtext = math.mtext(e);
            mtext.setAttribute("mathvariant", "monospace");
            push(mtext);
        }
        else
        {
            // Any other token becomes an identifier after substitution. A '_' right after it is
            // handled in this same call, so in a^b_c the subscript binds to b and the result is
            // sup(a, sub(b, c)).
            final String s = LaTeX.substitute(t);
            final Element e = math.mi(s);
            push(e);
            next();
            if ("_".equals(t))
            {
                parse1();
            }
        }
    }

    /**
     * Parses constructs until endToken, consumes it, then pops everything pushed since start. The
     * pops come out in reverse, so the list is reversed back before it is wrapped in a row, and a
     * single element is pushed unwrapped. Reaching EOF first makes parse1 throw.
     */
    private void parseSeq(final String endToken) throws LaTeXParserException
    {
        int start = result.size();
        while (!endToken.equals(t))
        {
            parse1();
        }
        int end = result.size();
        next();
        final List<Element> seq = new ArrayList<Element>();
        for (int i = 0, n = end - start; i < n; i++)
        {
            seq.add(pop());
        }
        if (seq.size() == 1)
        {
            push(seq.get(0));
        }
        else
        {
            Collections.reverse(seq);
            push(math.row(seq));
        }
    }
}
