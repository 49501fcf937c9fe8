/*
 * Grammar element for an ordered concatenation of sub-elements held in a list, so order and
 * duplicates both count for equality and hash. Queries recurse into the children: contains matches
 * the element itself or any descendant, getTerminals unions their terminals, and the sequence
 * terminates only if every child does, so an empty sequence terminates. replace works in place by
 * index, since a list, unlike the set in Alternative, does not depend on element hashes.
 */
package at.weltatra.codeanalytics.grammar.grammar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Sequence extends Element
{
	private static final long	serialVersionUID	= 1L;

	private final List<Element> content = new ArrayList<Element>();

	public Sequence()
	{
	}

	// nested sequences are flattened: (a b) c is a b c
	public Sequence(List<Element> content)
	{
		for (Element e : content)
		{
			// Exact class check: only a plain Sequence is spliced in, one level deep, and its
			// children are added as they are rather than cloned.
			if (e.getClass().equals(Sequence.class))
				this.content.addAll(e.getContent());
			else
				this.content.add(e);
		}
	}

	public void add(Element e)
	{
		content.add(e);
	}

	public void remove(Element e)
	{
		content.remove(e);
	}

	public boolean contains(Element e)
	{
		if (this.equals(e))
			return true;
		for (Element c : content)
			if (c.contains(e))
				return true;
		return false;
	}

	public void replace(Element key, Element body)
	{
		for (int i = 0; i < content.size(); i++)
		{
			// A matching child is replaced by a clone of body; any other child is searched
			// recursively for the key.
			if (content.get(i).equals(key))
				content.set(i, body.clone());
			else
				content.get(i).replace(key, body);
		}
	}

	// the live list
	public List<Element> getContent()
	{
		return content;
	}

	public boolean isEmpty()
	{
		return content.isEmpty();
	}

	public Element clone()
	{
		Sequence result = new Sequence();
		for (Element e : content)
			result.add(e.clone());
		return result;
	}

	public boolean isTerminating()
	{
		// Any single non-terminating child makes the whole sequence non-terminating.
		for (Element e : content)
			if (!e.isTerminating())
				return false;
		return true;
	}

	@Override
	public Set<Terminal> getTerminals()
	{
		Set<Terminal> result = new HashSet<Terminal>();
		for (Element e : content)
			result.addAll(e.getTerminals());
		return result;
	}

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder();
		for (Element e : content)
		{
			// Separator only after the first element, so a, b and c print as a b c.
			if (result.length() > 0)
				result.append(' ');
			result.append(e);
		}
		return result.toString();
	}

	@Override
	public int hashCode()
	{
		return content.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return content.equals(((Sequence) obj).content);
	}

	@Override
	public void accept(GrammarVisitor v)
	{
		v.visit(this);
	}
}
