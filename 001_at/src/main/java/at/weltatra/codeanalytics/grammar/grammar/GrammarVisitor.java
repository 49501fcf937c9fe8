/*
 * Supplies an empty visit overload for every grammar node type, so subclasses override only the
 * ones they need and the rest do nothing.
 */
package at.weltatra.codeanalytics.grammar.grammar;

public abstract class GrammarVisitor
{
	public void visit(Grammar grammar)
	{
		
	}
	
	public void visit(Rule rule)
	{
		
	}
	
	public void visit(Sequence sequence)
	{
		
	}
	
	public void visit(Alternative alternative)
	{
		
	}
	
	public void visit(Reoccurrence reoccurrence)
	{
		
	}
	
	public void visit(NonTerminal nonTerminal)
	{
		
	}
	
	public void visit(Terminal terminal)
	{
		
	}
	
	
	
}
