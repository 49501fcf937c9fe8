/*
 * Grammar element for a choice among sub-elements, kept in an insertion-ordered set, so duplicate
 * choices collapse and printing follows insertion order. Structural queries recurse into the
 * children: contains matches the element itself or any descendant, isTerminating holds if any one
 * choice terminates, and getTerminals unions the children's terminals. Equality and hash come from
 * the set alone, so the hash changes whenever a child is altered, which is why replace rebuilds
 * the set instead of editing it.
 */
package at.weltatra.codeanalytics.grammar.grammar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Alternative extends Element
{
	private static final long	serialVersionUID	= 1L;

	private Set<Element> alternatives;

	public Alternative()
	{
		this.alternatives = new LinkedHashSet<Element>();
	}

	public Alternative(Set<Element> alternatives)
	{
		setAlternatives(alternatives);
	}

	public void setAlternatives(Set<Element> alternatives)
	{
		// Copies the given set, so later changes to the caller's set do not reach this element.
		this.alternatives = new LinkedHashSet<Element>(alternatives);
	}

	public void add(Element e)
	{
		alternatives.add(e);
	}

	public void remove(Element e)
	{
		alternatives.remove(e);
	}

	public boolean contains(Element e)
	{
		// An element counts as containing itself; e.g. (a | b) contains itself, a, b and anything
		// nested in them.
		if (this.equals(e))
			return true;
		for (Element c : alternatives)
			if (c.contains(e))
				return true;
		return false;
	}

	// rebuilds the set, since replacing inside an element changes its hash code
	public void replace(Element key, Element body)
	{
		Set<Element> result = new LinkedHashSet<Element>();
		for (Element e : alternatives)
		{
			if (e.equals(key))
			{
				// Each match gets its own clone of body, so no two places in the tree share one
				// replacement object.
				result.add(body.clone());
			}
			else
			{
				// Non-matching children are searched recursively and re-added afterwards, so their
				// possibly changed hash is used.
				e.replace(key, body);
				result.add(e);
			}
		}
		alternatives = result;
	}

	// a copy: callers replace the alternatives while iterating
	public List<Element> getContent()
	{
		return new ArrayList<Element>(alternatives);
	}

	public boolean isEmpty()
	{
		return alternatives.isEmpty();
	}

	public Element clone()
	{
		Alternative result = new Alternative();
		for (Element e : alternatives)
			result.add(e.clone());
		return result;
	}

	public boolean isTerminating()
	{
		for (Element e : alternatives)
			if (e.isTerminating())
				return true;
		return false;
	}

	@Override
	public Set<Terminal> getTerminals()
	{
		Set<Terminal> result = new HashSet<Terminal>();
		for (Element e : alternatives)
			result.addAll(e.getTerminals());
		return result;
	}

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder("(");
		for (Element e : alternatives)
		{
			// Length above 1 means something follows the opening parenthesis, so a separator is
			// due; e.g. a and b print as (a | b).
			if (result.length() > 1)
				result.append(" | ");
			result.append(e);
		}
		return result.append(')').toString();
	}

	@Override
	public int hashCode()
	{
		return alternatives.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return alternatives.equals(((Alternative) obj).alternatives);
	}

	@Override
	public void accept(GrammarVisitor v)
	{
		v.visit(this);
	}
}
