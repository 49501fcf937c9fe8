/*
 * Holds a grammar as a start symbol plus an ordered list of rules. merge folds another grammar
 * into this one: a rule whose key is new is cloned in, while for a key present in both, the two
 * bodies are flattened into one Alternative with its own choices first and the other's cloned
 * after them. clone deep-copies the start symbol and every rule.
 */
package at.weltatra.codeanalytics.grammar.grammar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Grammar implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private NonTerminal startSymbol;
	private final List<Rule> ruleTable = new ArrayList<Rule>();

	public NonTerminal getStartSymbol()
	{
		return startSymbol;
	}

	public void setStartSymbol(NonTerminal startSymbol)
	{
		this.startSymbol = startSymbol;
	}

	public List<Rule> getRuleTable()
	{
		return ruleTable;
	}

	public void addRule(Rule rule)
	{
		ruleTable.add(rule);
	}

	public void removeRule(Rule rule)
	{
		ruleTable.remove(rule);
	}

	// adds the other grammar's rules; a rule already present gets the other's alternatives added to its own
	public void merge(Grammar other)
	{
		// The start symbol already set wins; the other grammar's one is taken only when none is
		// set.
		if (startSymbol == null)
			startSymbol = other.getStartSymbol();
		for (Rule r : other.getRuleTable())
		{
			// indexOf uses Rule.equals, which compares keys only, so this finds the rule with the
			// same left-hand side whatever its body.
			int index = ruleTable.indexOf(r);
			if (index < 0)
			{
				addRule(r.clone());
				continue;
			}
			Rule own = ruleTable.get(index);
			// Collecting into a set drops choices both bodies share; e.g. merging a | b with b | c
			// gives (a | b | c).
			Alternative alt = new Alternative();
			for (Element e : alternativesOf(own.getBody()))
				alt.add(e);
			for (Element e : alternativesOf(r.getBody()))
				alt.add(e.clone());
			own.setBody(alt);
		}
	}

	private static List<Element> alternativesOf(Element e)
	{
		// Exact class check: only a plain Alternative body contributes its choices one by one; any
		// other body, including a subclass, is a single choice.
		if (e.getClass().equals(Alternative.class))
			return e.getContent();
		List<Element> result = new ArrayList<Element>();
		result.add(e);
		return result;
	}

	@Override
	public Grammar clone()
	{
		Grammar result = new Grammar();
		// A missing start symbol stays null in the copy.
		if (startSymbol != null)
			result.setStartSymbol((NonTerminal) startSymbol.clone());
		for (Rule r : ruleTable)
			result.addRule(r.clone());
		return result;
	}

	public void accept(GrammarVisitor v)
	{
		v.visit(this);
	}
}
