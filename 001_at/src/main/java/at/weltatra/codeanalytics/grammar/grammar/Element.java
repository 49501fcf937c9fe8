/*
 * Defines the common contract for grammar tree nodes: editing their content, cloning, collecting
 * terminals and dispatching to a GrammarVisitor.
 */
package at.weltatra.codeanalytics.grammar.grammar;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public abstract class Element implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	
	public abstract void             add(Element e);
	
	public abstract void             remove(Element e);
	
	public abstract boolean          contains(Element e);
	
	public abstract void             replace(Element key, Element body);
	
	public abstract List<Element>    getContent();
	
	public abstract boolean          isEmpty();
	
	@Override
	public abstract Element          clone();
	
	public abstract boolean          isTerminating();
	
	public abstract Set<Terminal>    getTerminals();
	
	/**
	 * Each subclass calls the visit overload for its own type, so the visitor chooses its handler
	 * from that type.
	 */
	public abstract void accept(GrammarVisitor v);
}
