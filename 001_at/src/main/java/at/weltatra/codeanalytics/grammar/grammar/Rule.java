/*
 * One grammar production: a non-terminal key, a replaceable body element and a sep flag. Identity
 * rests on the key alone, so lists and sets treat two rules with the same left-hand side as one,
 * which Grammar.merge relies on when it looks rules up with indexOf. clone deep-copies key and
 * body and carries the flag over.
 */
package at.weltatra.codeanalytics.grammar.grammar;

import java.io.Serializable;
import java.util.Set;

public class Rule implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private final NonTerminal key;
	private Element body;
	// token rule: surrounded by whitespace, its terminals are keywords
	private boolean sep;

	public Rule(NonTerminal key, Element body)
	{
		this.key = key;
		this.body = body;
	}

	public NonTerminal getKey()
	{
		return key;
	}

	public Element getBody()
	{
		return body;
	}

	public void setBody(Element body)
	{
		this.body = body;
	}

	public boolean isSep()
	{
		return sep;
	}

	public void setSep(boolean sep)
	{
		this.sep = sep;
	}

	public Set<Terminal> getTerminals()
	{
		return body.getTerminals();
	}

	public void replace(Element key, Element body)
	{
		// If the whole body equals the key it is swapped for a clone of the replacement; otherwise
		// the replacement recurses into the body.
		if (this.body.equals(key))
			this.body = body.clone();
		else
			this.body.replace(key, body);
	}

	@Override
	public Rule clone()
	{
		// Key and body are cloned, so the copy can be edited without touching this rule.
		Rule result = new Rule((NonTerminal) key.clone(), body.clone());
		result.setSep(sep);
		return result;
	}

	public void accept(GrammarVisitor v)
	{
		v.visit(this);
	}

	@Override
	public String toString()
	{
		return key + " = " + body;
	}

	@Override
	public int hashCode()
	{
		// Hash from the key only, matching equals.
		return key.hashCode();
	}

	// rules are identified by their key alone
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return key.equals(((Rule) obj).key);
	}
}
