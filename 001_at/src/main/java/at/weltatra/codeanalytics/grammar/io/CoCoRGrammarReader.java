/*
 * Reads grammar text in the CoCoR format and builds a Grammar from its PRODUCTIONS section.
 * readFromFile must run before parseGrammar, because parsing works on the stored text field. The
 * Grammar is also a field, so a second parseGrammar call adds rules to the same object. Each rule
 * body is split into a mixed list of Terminal, NonTerminal and Character markers. parseElement
 * then folds that list: parentheses become sub-elements, braces and square brackets become
 * Reoccurrences, spaces become Sequences, and the remaining items separated by '|' become an
 * Alternative.
 */
package at.weltatra.codeanalytics.grammar.io;

import at.weltatra.codeanalytics.grammar.grammar.Alternative;
import at.weltatra.codeanalytics.grammar.grammar.Element;
import at.weltatra.codeanalytics.grammar.grammar.Grammar;
import at.weltatra.codeanalytics.grammar.grammar.NonTerminal;
import at.weltatra.codeanalytics.grammar.grammar.Reoccurrence;
import at.weltatra.codeanalytics.grammar.grammar.Rule;
import at.weltatra.codeanalytics.grammar.grammar.Sequence;
import at.weltatra.codeanalytics.grammar.grammar.Terminal;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

public class CoCoRGrammarReader
{
	Grammar g = new Grammar();
	String CoCoR;

	public boolean readFromFile(String path) throws FileNotFoundException
	{
		Scanner scan = new Scanner(new File(path));
		// The \Z delimiter makes next() return the whole file as one token. An empty file makes
		// next() throw.
		String in = scan.useDelimiter("\\Z").next();
		scan.close();

		this.CoCoR = in;

		return true;
	}

	public Grammar parseGrammar()
	{
		// cut out Productions
		String startSymbol = CoCoR.split("PRODUCTIONS")[0].split("COMPILER")[1].trim().split("\\s+")[0];
		g.setStartSymbol(new NonTerminal(startSymbol.trim()));

		// The rules are the text between PRODUCTIONS and "END <start symbol>". The name is quoted
		// so regex characters in it match literally, and \b stops a longer name that starts with
		// it from matching.
		String in = CoCoR.split("PRODUCTIONS")[1].split("\\bEND\\s+" + Pattern.quote(startSymbol.trim()) + "\\b")[0];

		// split in ruleBlocks
		String[] rules = in.split("\\.[\r\n]");

		for (String s : rules)
		{
			// Line breaks and the whitespace around them collapse to single spaces, because spaces
			// later act as the sequence operator.
			s=s.trim().replaceAll("\\s*[\n\r]+\\s*", " ");
			if (s.length() > 0)
			{
				parseRule(s);
			}
		}

		return g;
	}

	private void parseRule(String rule)
	{
		// The name is the text before the first '='. The limit of 2 on the next split keeps any
		// later '=' inside the body.
		String left = rule.split("=")[0].trim();

		String right = rule.split("=", 2)[1].trim();
		
		g.addRule(new Rule(new NonTerminal(left), parseString(right)));
	}
	
	private Element parseString(String rule)
	{
		//remove whitespaces before and after | and inside { } [ ]
		rule = rule.replaceAll("\\ *\\|\\ *", "|");
		rule = rule.replaceAll("\\{\\ *", "{");
		rule = rule.replaceAll("\\ *\\}", "}");
		rule = rule.replaceAll("\\[\\ *", "[");
		rule = rule.replaceAll("\\ *\\]", "]");
		
		// After the trimming above, the spaces that remain are the only marks of sequence.
		List<Object> list = parseTerminalsAndNonTerminals(rule);


		
		return parseElement(list);
	}
	
	/**
	 * Walks the text and toggles state at each double quote. Text between a pair of quotes becomes
	 * one verbatim Terminal, spaces and brackets included. Text outside quotes goes to
	 * parseNonTerminal. For example, A "x" B gives [A, ' ', Terminal x, ' ', B].
	 */
	private List<Object> parseTerminalsAndNonTerminals(String rule)
	{	
		List<Object> list = new ArrayList<Object>();

		char[] arr = rule.toCharArray();

		int oldPos = 0;
		boolean insideTerminal = false;
		for (int pos = 0; pos < arr.length; pos++)
		{			
			if(arr[pos] == '"' && insideTerminal == false)
			{
				list.addAll(parseNonTerminal(rule.substring(oldPos, pos)));
				insideTerminal = true;
				oldPos = pos + 1;
			}
			else if(arr[pos] == '"' && insideTerminal == true)
			{
				list.add(new Terminal(rule.substring(oldPos, pos)));
				insideTerminal = false;
				oldPos = pos + 1;
			}
		}
		if(oldPos<rule.length())
		{
			list.addAll(parseNonTerminal(rule.substring(oldPos, rule.length())));
		}
		
		return list;
	}
	
	/**
	 * Splits on the eight marker characters. Each marker is kept as a Character, and each
	 * non-empty run between markers becomes a NonTerminal, so adjacent markers produce no empty
	 * names.
	 */
	private List<Object> parseNonTerminal(String rule)
	{
		List<Object> list = new ArrayList<Object>();
		
		char[] arr = rule.toCharArray();

		List<Character> specialChars = Arrays.asList('(',')','[',']','{','}','|', ' ');
		
		int oldPos = 0;
		for (int pos = 0; pos < rule.length(); pos++)
		{			
			if(specialChars.contains(arr[pos]))
			{
				String nonTerminal = rule.substring(oldPos, pos);
				
				if(!nonTerminal.equals(""))
				{
					list.add(new NonTerminal(nonTerminal));
				}
				list.add(arr[pos]);
				
				oldPos = pos + 1;
			}
		}
		if(oldPos < rule.length())
		{
			
			String nonTerminal = rule.substring(oldPos, rule.length());
			if(!nonTerminal.equals(""))
			{
				list.add(new NonTerminal(nonTerminal));
			}
		}
		
		return list;
	}
	
	/**
	 * The order of these steps sets precedence. Groups are resolved first through recursion, then
	 * braces and square brackets, then spaces. Because '|' is handled last, it binds loosest. For
	 * example, [a,' ',b,'|',c] folds to [Seq(a,b),'|',c] and yields Alternative{Seq(a,b), c}.
	 * Alternatives go into a set, so duplicates collapse and their order is lost.
	 */
	private Element parseElement(List<Object> input) {
		
		if (input.contains('('))
		{
			input = solveBrackets(input);
		}

		if (input.contains('{'))
		{
			input = solveReoccurrence(input);
		}

		if (input.contains('['))
		{
			input = solveOptional(input);
		}
		if (input.contains(' '))
		{
			input = solveSequence(input);
		}
		
		if(input.size()==1)
		{
			return (Element)input.get(0);
		}
		else
		{
			Set<Element> alternatives = new HashSet<Element>();
			
			for(Object obj : input)
			{
				if(obj instanceof Character)
				{
					continue;
				}
				alternatives.add((Element)obj);
			}
			
			return new Alternative(alternatives);
		}	
	}
	
	/**
	 * A depth counter collects nested parentheses whole, including the inner pairs. Only the ')'
	 * that brings the depth back to zero triggers a recursive parseElement on the collected items.
	 */
	private List<Object> solveBrackets(List<Object> input)
	{
		int ctr = 0;
		boolean inside = false;

		List<Object> alteredList = new ArrayList<Object>();
		List<Object> insideBracket = new ArrayList<Object>();

		for (int pos = 0; pos < input.size(); pos++)
		{
			if (inside == false)
			{
				if ((input.get(pos) instanceof Character) && ((Character)input.get(pos)) == '(')
				{
					inside = true;
					ctr++;
				}
				else
				{
					alteredList.add(input.get(pos));
				}
			}
			else
			{
				if((input.get(pos) instanceof Character) && ((Character)input.get(pos)) == '(')
				{
					ctr++;
				}
				else if((input.get(pos) instanceof Character) && ((Character)input.get(pos)) == ')')
				{
					ctr--;
					if(ctr==0)
					{
						inside = false;
						alteredList.add(parseElement(insideBracket));
						insideBracket = new ArrayList<Object>();
						continue;
					}
				}

				insideBracket.add(input.get(pos));
			}
		}
		
		return alteredList;
	}
	
	private List<Object> solveReoccurrence(List<Object> input)
	{
		int ctr = 0;
		boolean inside = false;

		List<Object> alteredList = new ArrayList<Object>();
		List<Object> insideList = new ArrayList<Object>();

		for (int pos = 0; pos < input.size(); pos++)
		{
			if (inside == false)
			{
				if ((input.get(pos) instanceof Character) && ((Character) input.get(pos)) == '{')
				{
					inside = true;
					ctr++;
				}
				else
				{
					alteredList.add(input.get(pos));
				}
			}
			else
			{
				if ((input.get(pos) instanceof Character) && (Character) input.get(pos) == '{')
				{
					ctr++;
				}
				else if ((input.get(pos) instanceof Character) && (Character) input.get(pos) == '}')
				{
					ctr--;
					if (ctr == 0)
					{
						inside = false;
						// Brace content becomes a Reoccurrence with bounds 0 and
						// Integer.MIN_VALUE.
						alteredList.add(new Reoccurrence(parseElement(insideList), 0, Integer.MIN_VALUE));
						insideList = new ArrayList<Object>();
						continue;
					}
				}

				insideList.add(input.get(pos));
			}
		}

		return alteredList;
	}
	
	private List<Object> solveOptional(List<Object> input)
	{
		int ctr = 0;
		boolean inside = false;

		List<Object> alteredList = new ArrayList<Object>();
		List<Object> insideList = new ArrayList<Object>();

		for (int pos = 0; pos < input.size(); pos++)
		{
			if (inside == false)
			{
				if ((input.get(pos) instanceof Character) && (Character) input.get(pos)  == '[')
				{
					inside = true;
					ctr++;
				}
				else
				{
					alteredList.add(input.get(pos));
				}
			}
			else
			{
				if ((input.get(pos) instanceof Character) && (Character) input.get(pos)  == '[')
				{
					ctr++;
				}
				else if ((input.get(pos) instanceof Character) && (Character) input.get(pos)  == ']')
				{
					ctr--;
					if (ctr == 0)
					{
						inside = false;
						// Square-bracket content becomes a Reoccurrence with bounds 0 and 1.
						alteredList.add(new Reoccurrence(parseElement(insideList), 0, 1));
						insideList = new ArrayList<Object>();
						continue;
					}
				}

				insideList.add(input.get(pos));
			}
		}

		return alteredList;
	}

	/**
	 * Folds the list left to right in place. Whenever the item after pos is a space, the items at
	 * pos and pos+2 are replaced by a Sequence, and pos is checked again. So [a,' ',b,' ',c]
	 * becomes Sequence(Sequence(a,b),c). The size-2 bound keeps pos+2 inside the list. The given
	 * list itself is changed and returned.
	 */
	private List<Object> solveSequence(List<Object> input)
	{		
		for (int pos = 0; pos < input.size()-2; pos++)
		{
			if ((input.get(pos+1) instanceof Character) && (Character) input.get(pos+1) == ' ')
			{
				input.set(pos, new Sequence(Arrays.asList((Element)input.get(pos), (Element)input.get(pos+2))));
				
				input.remove(pos+1);
				input.remove(pos+1);
				
				pos--;
			}
		}
		
		return input;
	}
}
