/*
 * Rewrites a grammar by factoring shared prefixes and suffixes out of alternatives, walking it
 * with the visitor callbacks. The grammar, rule, reoccurrence and sequence visits only recurse
 * into their children. All rewriting happens in visit(Alternative). There, the two search helpers
 * propose a pair of direct children plus one replacement element, the pair is swapped for it, and
 * the search repeats until no pair is found.
 */
package at.weltatra.codeanalytics.grammar.addons;

import at.weltatra.codeanalytics.grammar.grammar.Alternative;
import at.weltatra.codeanalytics.grammar.grammar.Element;
import at.weltatra.codeanalytics.grammar.grammar.Grammar;
import at.weltatra.codeanalytics.grammar.grammar.GrammarVisitor;
import at.weltatra.codeanalytics.grammar.grammar.NonTerminal;
import at.weltatra.codeanalytics.grammar.grammar.Reoccurrence;
import at.weltatra.codeanalytics.grammar.grammar.Rule;
import at.weltatra.codeanalytics.grammar.grammar.Sequence;
import at.weltatra.codeanalytics.grammar.grammar.Terminal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GrammarSimplifier extends GrammarVisitor { 
	
	/**
	 * All visits go to the object returned by clone(), and that same object is returned.
	 */
	public Grammar simplify(Grammar originalGrammar) {       
        Grammar simplifiedGrammar = originalGrammar.clone();     
        simplifiedGrammar.accept(this);     
        return simplifiedGrammar; 
    } 
	@Override
    public void visit(Grammar grammar) {

		// Rules are visited in table order; the visitor has no fields, so no state is carried from
		// one rule to the next.
		for (Rule e: grammar.getRuleTable()) {
			e.accept(this);
		}
    } 
	
	@Override
	public void visit(Rule rule) {
		// Visit the body of the rule
		rule.getBody().accept(this);
	}
	
	@Override
	public void visit(Reoccurrence reoccurrence) {
		// Recursively visit the single element of the reoccurrence
		Element body = reoccurrence.getBody();
		body.accept(this);
	}
	
	@Override
    public void visit(Sequence sequence) {
		for (Element e : sequence.getContent()) {
			e.accept(this);
		}
    }
	
	@Override
    public void visit(Alternative alternative) {

		// merge alternatives with a common prefix or suffix until none are left
        while(true)
        {
	    	// Prefix factoring is tried first; suffix factoring runs only when no pair shares a
	    	// leading element.
	    	List<Element> candidate = searchForward(alternative.getContent()); //alternative's direct children
	    	if(candidate.isEmpty()) 
	    		candidate = searchBackward(alternative.getContent());//alternative's direct children
	    	// With no pair left to merge, the loop ends after at most one optional extraction and
	    	// a descent into the children.
	    	if(candidate.isEmpty()) {
	    		Element candidate1 = null;
	    		// Only the first child found whose exact class is Reoccurrence with bounds 0..1 is
	    		// taken.
	    		for(Element e : alternative.getContent()) {
	    			if(e.getClass().equals(Reoccurrence.class)) {
	    				if(((Reoccurrence) e).getMin() == 0 && ((Reoccurrence)e).getMax() == 1) {
	    					candidate1 = e;
	    					System.out.println(candidate1);
	    					break;
	    				}
	    			}
	    		}
	    		
	    		// pull an optional alternative out, making the whole alternative optional
	    		if(candidate1 != null) {
	    			// Children {X?, b, c} become the single child (X | b | c)?, where X is the
	    			// first content element of the optional.
	    			Alternative alt = new Alternative();
	    			alt.add(candidate1.getContent().get(0));
	    			for(Element e : alternative.getContent()) {
	    				if(e ==candidate1)
	    					continue;
	    				alt.add(e);
	    			}
	    			alternative.setAlternatives(new HashSet());
	    			alternative.add(new Reoccurrence(alt, 0, 1));
	    		}
	    			
	    		// Children are visited only once no more merges apply, so nested alternatives are
	    		// simplified after their parent is settled.
	    		for (Element e : alternative.getContent()) {
	    			e.accept(this);
	    		}
		    	return;
	    	}
	    	// candidate holds the two merged elements followed by their replacement
	    	Set<Element> alt = new HashSet<Element>();
    		// The replacement is added first, and every child equal to either merged element is
    		// skipped, so the set shrinks by at least one on each pass, which is what lets the
    		// loop end.
    		alt.add(candidate.get(2));
	    	for(Element e: alternative.getContent()) {
	    		if(e.equals(candidate.get(0)) || e.equals(candidate.get(1)))
	    			continue;
	    		else
	    			alt.add(e);
	    	}
	    	// The next pass searches the new set, so a replacement can itself be merged with
	    	// another child.
	    	alternative.setAlternatives(alt);
        }
        
    }
	
	// finds two alternatives sharing a common suffix; returns both and their factored replacement, or an empty list
	private List<Element> searchBackward(List<Element> alternatives) {
		List<Element> result = new ArrayList<Element>();
		for(Element e : alternatives) {
			// Elements with no content are skipped, which keeps the last-index reads below from
			// failing on an empty sequence.
			if(e.getContent().size() == 0)
				continue;
    		for(Element e2 : alternatives) {
    			if(e2.getContent().size() == 0)
    				continue;
    			// Pairs are compared by identity to skip an element against itself; both orders of
    			// each pair are tried.
    			if(e == e2)
    				continue;
    			if(e.getClass().equals(Sequence.class) && e2.getClass().equals(Sequence.class)) {
    				
    				// i counts matching trailing elements; e.g. [a c d] and [b c d] give i = 2 and
    				// the replacement [([a] | [b]) c d].
    				int i = 0;
    				while(((e.getContent().size() -1) >= i) && ((e2.getContent().size() -1) >= i) &&
    						e.getContent().get(e.getContent().size()-1-i).equals(e2.getContent().get(e2.getContent().size() -1 - i))) {
    					i++;
    				}
    				if(i > 0) {
    					result.add(e);
						result.add(e2);
    					// If one sequence is wholly the suffix of the other, e.g. [c d] and [b c
    					// d], its remainder is an empty Sequence inside the new alternative.
    					Sequence s1 = new Sequence(subList(e.getContent(), 0, e.getContent().size()-i));
    					Sequence s2 = new Sequence(subList(e2.getContent(), 0, e2.getContent().size()-i));
    					Alternative alt = new Alternative();
    					alt.add(s1);
    					alt.add(s2);
    					Sequence seq = new Sequence();
    					seq.add(alt);
    					seq.getContent().addAll(subList(e.getContent(), e.getContent().size()-i, e.getContent().size()));
							result.add(seq);
							return result;
    				}
    			}
    			else if((e2.getClass().equals(Terminal.class) || e2.getClass().equals(NonTerminal.class))
    					&& e.getClass().equals(Sequence.class)) {
    				// A lone terminal or nonterminal equal to the sequence's last element makes
    				// the rest optional: [a b] and b give [([a])? b].
    				if(e2.equals(e.getContent().get(e.getContent().size() -1))) {
						result.add(e);
						result.add(e2);
    					Reoccurrence reoc = new Reoccurrence(new Sequence(subList(e.getContent(),0,e.getContent().size()-1)), 0, 1);
    					Sequence seq = new Sequence(Arrays.asList(reoc, e2));
						result.add(seq);
    					return result;
    				}
    				else {
    					continue;
    				}
    			}
    			else if((e.getClass().equals(Terminal.class) || e.getClass().equals(NonTerminal.class))
    					&& e2.getClass().equals(Sequence.class)) {
    				if(e.equals(e2.getContent().get(e2.getContent().size() -1))) {
						result.add(e);
						result.add(e2);
    					Reoccurrence reoc = new Reoccurrence(new Sequence(subList(e2.getContent(),0,e2.getContent().size()-1)), 0, 1);
    					Sequence seq = new Sequence(Arrays.asList(reoc, e));
						result.add(seq);
    					return result;
    				}
    				else {
    					continue;
    				}
    			}
    			else 
    				continue;
    			
    		}
		}
		// Empty means no pair shares a suffix under these rules; two terminals or two nonterminals
		// are never paired.
		return result;
	}

	// finds two alternatives sharing a common prefix; returns both and their factored replacement, or an empty list
	private List<Element> searchForward(List<Element> alternatives) {
		List<Element> result = new ArrayList<Element>();
		for(Element e : alternatives) {
			if(e.getContent().size() == 0)
				continue;
    		for(Element e2 : alternatives) {
    			if(e2.getContent().size() == 0)
    				continue;
    			if(e == e2)
    				continue;
    			if(e.getClass().equals(Sequence.class) && e2.getClass().equals(Sequence.class)) {
    				
    				// i counts matching leading elements; e.g. [a b c] and [a b d] give i = 2 and
    				// the replacement [a b ([c] | [d])].
    				int i = 0;
    				while(((e.getContent().size() -1) >= i) && ((e2.getContent().size() -1) >= i) &&
    						e.getContent().get(i).equals(e2.getContent().get(i))) {
    					i++;
    				}
    				if(i > 0) {
    					result.add(e);
						result.add(e2);
    					Sequence seq = new Sequence(subList(e.getContent(), 0, i));
    					Sequence s1 = new Sequence(subList(e.getContent(), i, e.getContent().size()));
    					Sequence s2 = new Sequence(subList(e2.getContent(), i, e2.getContent().size()));
   
    					Alternative alt = new Alternative();
    					alt.add(s1);
    					alt.add(s2);
    					seq.add(alt);
							result.add(seq);
							return result;
    				}
    			}
    			else if((e2.getClass().equals(Terminal.class) || e2.getClass().equals(NonTerminal.class))
    					&& e.getClass().equals(Sequence.class)) {
    				// A terminal or nonterminal equal to the sequence's first element makes its
    				// tail optional: [a b c] and a give [a ([b c])?].
    				if(e2.equals(e.getContent().get(0))) {
						result.add(e);
						result.add(e2);
    					Reoccurrence reoc = new Reoccurrence(new Sequence(subList(e.getContent(),1,e.getContent().size())), 0, 1);
    					Sequence seq = new Sequence(Arrays.asList(e2, reoc));
						result.add(seq);
    					return result;
    				}
    				else {
    					continue;
    				}
    			}
    			else if((e.getClass().equals(Terminal.class) || e.getClass().equals(NonTerminal.class))
    					&& e2.getClass().equals(Sequence.class)) {
    				if(e.equals(e2.getContent().get(0))) {
						result.add(e);
						result.add(e2);
    					Reoccurrence reoc = new Reoccurrence(new Sequence(subList(e2.getContent(),1,e2.getContent().size())), 0, 1);
    					Sequence seq = new Sequence(Arrays.asList(e, reoc));
						result.add(seq);
    					return result;
    				}
    				else {
    					continue;
    				}
    			}
    			else 
    				continue;
    			
    		}
		}
		return result;
	}
	
	/**
	 * Copies elements from index i up to but not including j into a new list; subList(x, 1, 3)
	 * holds x[1] and x[2], and i >= j gives an empty list.
	 */
	private List<Element> subList(List<Element> list, int i, int j) {
		List<Element> result = new ArrayList<Element>();
		while(i < j) {			
			result.add(list.get(i));
			i++;
		}
		return result;
	}

}
