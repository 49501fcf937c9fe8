/*
 * A leaf grammar node holding one identifier string. It equals any other Terminal with the same
 * identifier, always reports itself as terminating, and returns itself as its only content and its
 * only terminal.
 */
package at.weltatra.codeanalytics.grammar.grammar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Terminal extends Element
{
	private final String identifier;
	
	public Terminal (String identifier)
	{
		this.identifier = identifier;
	}
	
	/**
	 * Editing calls do nothing here, since a leaf has no children to change.
	 */
	public void add(Element e)
	{
	}

	public void remove(Element e)
	{
	}
	
	public boolean contains(Element e)
	{
		return this.equals(e);
	}
	
	public void replace(Element key, Element body)
	{
	}

	public List<Element> getContent()
	{
		// Builds a new ArrayList on each call, so a caller can change the returned list without
		// affecting this node.
		return new ArrayList<Element>(Arrays.asList(this));
	}

	public boolean isEmpty() 
	{
		return false;
	}

	public Element clone() 
	{
		return new Terminal(this.identifier);
	}

	public boolean isTerminating() 
	{
		return true;
	}
	
	@Override
	public Set<Terminal> getTerminals() 
	{
		return new HashSet<Terminal>(Arrays.asList(this));
	}

	@Override
	public String toString()
	{
		return identifier;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((identifier == null) ? 0 : identifier.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class check means an instance of a Terminal subclass never equals a plain
		// Terminal with the same identifier.
		if (getClass() != obj.getClass())
			return false;
		Terminal other = (Terminal) obj;
		if (identifier == null)
		{
			if (other.identifier != null)
				return false;
		}
		else if (!identifier.equals(other.identifier))
			return false;
		return true;
	}

	@Override
	public void accept(GrammarVisitor v)
	{
		v.visit(this);	
	}
}
