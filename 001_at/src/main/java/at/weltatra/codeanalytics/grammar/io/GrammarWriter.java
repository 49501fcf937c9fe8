/*
 * Renders a Grammar as text by visiting it. The write method starts the traversal, and each rule
 * is printed as its key, then ::=, then its body, on its own line. Every visit appends to one
 * shared buffer that toString returns. Output builds up across repeated write calls, because the
 * buffer is never cleared.
 */
package at.weltatra.codeanalytics.grammar.io;

import at.weltatra.codeanalytics.grammar.grammar.Alternative;
import at.weltatra.codeanalytics.grammar.grammar.Element;
import at.weltatra.codeanalytics.grammar.grammar.Grammar;
import at.weltatra.codeanalytics.grammar.grammar.GrammarVisitor;
import at.weltatra.codeanalytics.grammar.grammar.NonTerminal;
import at.weltatra.codeanalytics.grammar.grammar.Reoccurrence;
import at.weltatra.codeanalytics.grammar.grammar.Rule;
import at.weltatra.codeanalytics.grammar.grammar.Sequence;
import at.weltatra.codeanalytics.grammar.grammar.Terminal;

public class GrammarWriter extends GrammarVisitor
{
	private final boolean ntUpperCase;
	private final StringBuilder out = new StringBuilder();
	private Element ruleBody;

	public GrammarWriter()
	{
		// This is the only constructor, so non-terminals are always printed in upper case.
		this.ntUpperCase = true;
	}

	public String toString()
	{
		return out.toString();
	}

	public GrammarWriter write(Grammar g)
	{
		g.accept(this);
		return this;
	}

	@Override
	public void visit(Grammar grammar)
	{
		for (Rule e : grammar.getRuleTable())
			e.accept(this);
	}

	@Override
	public void visit(Rule rule)
	{
		rule.getKey().accept(this);
		out.append(" ::= ");
		// This must be set before the body is visited, because visit(Alternative) compares against
		// it by reference.
		ruleBody = rule.getBody();
		rule.getBody().accept(this);
		out.append("\n");
	}

	@Override
	public void visit(Sequence sequence)
	{
		for (Element e : sequence.getContent())
		{
			e.accept(this);
			out.append(" ");
		}
	}

	@Override
	public void visit(Alternative alternative)
	{
		// Only the alternative that is itself the rule's body skips parentheses. For example, a
		// Sequence body holding an Alternative of b and c prints ('b' | 'c').
		boolean nested = alternative != ruleBody;
		if (nested)
			out.append("(");
		boolean useSeparator = false;
		for (Element e : alternative.getContent())
		{
			if (useSeparator)
			{
				out.append(" | ");
			}
			else
				useSeparator = true;

			e.accept(this);
		}
		if (nested)
			out.append(")");
	}

	@Override
	public void visit(Reoccurrence reoccurrence)
	{
		if (reoccurrence.getMin() == 0 && reoccurrence.getMax() == 1)
		{
			out.append("[");
			reoccurrence.getBody().accept(this);
			out.append("]");
		}
		else if (reoccurrence.getMin() == 0 && reoccurrence.getMax() == Integer.MIN_VALUE)
		{
			out.append("{");
			reoccurrence.getBody().accept(this);
			out.append("}");
		}
		else
		{
			// Otherwise the body is written min times. It is then written once for each i from min
			// through max, each time inside a new opening square bracket, and all the brackets
			// close at the end.
			for (int i = 0; i < reoccurrence.getMin(); i++)
			{
				reoccurrence.getBody().accept(this);
			}

			for (int i = reoccurrence.getMin(); i <= reoccurrence.getMax(); i++)
			{
				out.append("[");
				reoccurrence.getBody().accept(this);
			}

			for (int i = reoccurrence.getMin(); i <= reoccurrence.getMax(); i++)
			{
				out.append("]");
			}
		}
	}

	@Override
	public void visit(NonTerminal element)
	{
		if (this.ntUpperCase)
			out.append(element.toString().toUpperCase());
		else
			out.append(element.toString());
	}

	@Override
	public void visit(Terminal terminal)
	{
		out.append("'");
		out.append(terminal.toString());
		out.append("'");
	}
}
