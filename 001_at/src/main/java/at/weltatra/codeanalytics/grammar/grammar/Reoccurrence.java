/*
 * Grammar element for a repetition of one body between min and max times, with max
 * Integer.MIN_VALUE meaning no upper bound. Most queries are delegated to the body: contains,
 * getTerminals and isEmpty ask it, and the repetition terminates when zero repetitions are allowed
 * or the body itself terminates. toString prints [x] for 0..1, {x} for 0..unbounded and
 * (x){min,max} otherwise, leaving max empty when unbounded, e.g. (x){2,}.
 */
package at.weltatra.codeanalytics.grammar.grammar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class Reoccurrence extends Element
{
	private static final long	serialVersionUID	= 1L;

	private Element body;
	private final int min;
	// Integer.MIN_VALUE: unbounded
	private final int max;

	public Reoccurrence(Element body, int min, int max)
	{
		this.body = body;
		this.min = min;
		this.max = max;
	}

	public Element getBody()
	{
		return body;
	}

	public int getMin()
	{
		return min;
	}

	public int getMax()
	{
		return max;
	}

	public void add(Element e)
	{
	}

	public void remove(Element e)
	{
	}

	public boolean contains(Element e)
	{
		return this.equals(e) || body.contains(e);
	}

	public void replace(Element key, Element body)
	{
		// A body equal to the key is swapped for a clone of the replacement; otherwise the
		// replacement recurses into the body.
		if (this.body.equals(key))
			this.body = body.clone();
		else
			this.body.replace(key, body);
	}

	public List<Element> getContent()
	{
		// A fresh one-element list; changing it does not change the body.
		return new ArrayList<Element>(Arrays.asList(body));
	}

	public boolean isEmpty()
	{
		return body.isEmpty();
	}

	public Element clone()
	{
		return new Reoccurrence(body.clone(), min, max);
	}

	public boolean isTerminating()
	{
		// With min 0 the body may be skipped entirely, so the repetition terminates even when the
		// body does not.
		return min == 0 || body.isTerminating();
	}

	@Override
	public Set<Terminal> getTerminals()
	{
		return body.getTerminals();
	}

	@Override
	public String toString()
	{
		// e.g. min 0, max 1 prints as [x]; min 1, max 3 falls through to (x){1,3}.
		if (min == 0 && max == 1)
			return "[" + body + "]";
		if (min == 0 && max == Integer.MIN_VALUE)
			return "{" + body + "}";
		return "(" + body + "){" + min + "," + (max == Integer.MIN_VALUE ? "" : String.valueOf(max)) + "}";
	}

	@Override
	public int hashCode()
	{
		// Combines the same three values that equals compares, so equal repetitions hash alike.
		return (body.hashCode() * 31 + min) * 31 + max;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Reoccurrence other = (Reoccurrence) obj;
		return min == other.min && max == other.max && body.equals(other.body);
	}

	@Override
	public void accept(GrammarVisitor v)
	{
		v.visit(this);
	}
}
