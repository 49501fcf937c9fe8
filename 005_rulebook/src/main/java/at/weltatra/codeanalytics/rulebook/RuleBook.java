/*
 * Static helpers for building, querying, rewriting and printing rule-book model trees made through
 * RulebookFactory. Small builders such as and, or, not, equal and the literal factories make
 * expressions that the larger routines then combine. The insertAndMerge family adds a new formula
 * to an element list: it searches the list backwards, turns both formulas into decision tables and
 * merges their entries, or hands matrix entries to MatrixBuilder. Boolean simplification converts
 * an expression to GASTM, lets CSI simplify it, and converts it back through one shared symbol
 * cache. Metrics is the only shared state; many methods change the objects passed to them.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.csi.CSI;
import at.weltatra.codeanalytics.csi.exceptions.ContradictionException;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.rulebook.api.ISymbolFromIdentifierBuilder;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBParameterKind;
import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBUnit;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.build.IdentCollectorVisitor;
import at.weltatra.codeanalytics.rulebook.doc.ItemDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;
import at.weltatra.codeanalytics.rulebook.odf.LaTeX;
import at.weltatra.codeanalytics.rulebook.simplifier.CanonicalRuleSet;
import at.weltatra.codeanalytics.rulebook.simplifier.IRule;
import at.weltatra.codeanalytics.rulebook.simplifier.Simplifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Holds no instance state; every method is static and works only on its arguments, apart from the
 * shared Metrics object.
 */
public class RuleBook
{
	/**
	 * A single metrics object created when the class loads and shared by everything that reads
	 * RuleBook.Metrics.
	 */
	final public static RuleBookMetrics Metrics = new RuleBookMetrics();
	
	
	/**
	 * If rightHandSide is of the form A+x, then x is removed from the sum.
	 */
	public static RBExpression removeSumVariable(RBExpression rightHandSide, RBSymbolReference sumVariable)
	{
		// Only a top-level ADD node is examined; a sum nested deeper, such as (A+x)+B, is returned
		// unchanged.
		if (rightHandSide instanceof RBBinaryExpression)
		{
			RBBinaryExpression plusCandidate = (RBBinaryExpression) rightHandSide;
			if (plusCandidate.getOperator() == RBBinaryOperator.ADD)
			{
				// The right operand is tested first, so for x+x the left x is returned.
				if (test(plusCandidate.getRightOperand(), sumVariable))
				{
					return plusCandidate.getLeftOperand();
				}
				if (test(plusCandidate.getLeftOperand(), sumVariable))
				{
					return plusCandidate.getRightOperand();
				}
			}
		}
		return rightHandSide;
	}

	/**
	 * Mirrors removeSumVariable for MULTIPLY: a*x or x*a with x as productVariable gives a;
	 * anything else is returned unchanged.
	 */
	public static RBExpression removeProductVariable(RBExpression rightHandSide, RBSymbolReference productVariable)
	{
		if (rightHandSide instanceof RBBinaryExpression)
		{
			RBBinaryExpression plusCandidate = (RBBinaryExpression) rightHandSide;
			if (plusCandidate.getOperator() == RBBinaryOperator.MULTIPLY)
			{
				if (test(plusCandidate.getRightOperand(), productVariable))
				{
					return plusCandidate.getLeftOperand();
				}
				if (test(plusCandidate.getLeftOperand(), productVariable))
				{
					return plusCandidate.getRightOperand();
				}
			}
		}
		return rightHandSide;
	}

	
	/**
	 * True only when candidate is a symbol reference whose symbol string equals that of
	 * sumVariable, and sumVariable is non-null, named and scalar.
	 */
	public static boolean test(RBExpression candidate, RBSymbolReference sumVariable)
	{
		if (sumVariable == null) return false;
		if (sumVariable.getSymbolName() == null) return false;
		// An indexed reference (array dimension above zero) never matches, so array elements are
		// never stripped from a sum or product.
		if (sumVariable.getArrayDimension() > 0 ) return false;
		
		if (candidate instanceof RBSymbolReference)
		{
			RBSymbolReference candiateRef = (RBSymbolReference) candidate;
			return candiateRef.getSymbolName().getSymbolString().equals(sumVariable.getSymbolName().getSymbolString());
		}
		return false;
	}

	/**
	 * Turns an expression into a predicate by forming: expr = expr
	 */
	public static RBCondition expressionToCondition(RBExpression expr)
	{
		// The same expression object becomes both operands; other code here reads the
		// decision-table path condition from the left operand only.
		RBCondition c = RulebookFactory.eINSTANCE.createRBCondition();
		c.setLeftOperand(expr);
		c.setRightOperand(expr);
		c.setOperator(RBConditionOperator.EQUAL);
		return c;
	}
	
	
	/**
	 * Searches a format that defines a variable. 
	 * Useful to identify an symbol of the form E_av_1 = 2.
	 * The search stops after the first found element. 
	 */
	public static RBFormula findFormulaOfSymbol(final List<RBElement> list, String symbolString)
	{
		// Scans from the end, so the most recently added formula for the symbol wins; null means
		// no formula defines it.
		for(int i=list.size()-1;  i>=0; i--)
		{
			RBElement    e = list.get(i);
			if (e instanceof RBFormula)
			{
				RBFormula f = (RBFormula) e;
				if (symbolString.equals(f.getLeftHandSide().getSymbolName().getSymbolString()))
					return f;
			}
		}
		return null;
	}
	
	

	
	/**
	 * If vector is a function expression, the function expression is 
	 * converted to a symbol reference.
	 */
	public static RBExpression vectorToElement(RBExpression vector, String subscript)
	{
		// Dispatches on the runtime type; expressions that are neither symbol references nor
		// function expressions are returned as they are.
		if (vector instanceof RBSymbolReference)
		{
			return vectorToElement((RBSymbolReference)vector, subscript);
		}
		if (vector instanceof RBFunctionExpression)
		{
			return functionToElement((RBFunctionExpression)vector, subscript);
		}
		return vector;
	}
	
	/**
	 * transforms a expression to computes a single vector element. 
	 * Example: from expression \vec x to x_1
	 */
	private static RBExpression functionToElement(RBFunctionExpression vector, String subscript)
	{
		// Builds the element name from the called function's name plus the subscript; unlike the
		// symbol-reference overload, no identifier is set on the new name.
		RBSymbolReference e = RulebookFactory.eINSTANCE.createRBSymbolReference();
		RBSymbolName eName = RulebookFactory.eINSTANCE.createRBSymbolName();
		String old = vector.getCalledFunction();
		String s = LaTeX.addIndexToSymbol(old, subscript);
		eName.setSymbolString(s);
		e.setSymbolName(eName);
		return e;
	}
	
	
	/**
	 * transforms a symbol to computes a single vector element. 
	 * Example: from expression \vec x to x_1
	 */
	public static RBSymbolReference vectorToElement(RBSymbolReference v, String subscript)
	{
		// Returns a new reference and leaves v untouched; the vector decoration is removed before
		// the index is added, and the identifier is kept so the element still links to the
		// vector's identifier.
		RBSymbolReference e = RulebookFactory.eINSTANCE.createRBSymbolReference();
		RBSymbolName eName = RulebookFactory.eINSTANCE.createRBSymbolName();
		String old = v.getSymbolName().getSymbolString();
		String s = LaTeX.removeVecFromSymbol(old);
		s = LaTeX.addIndexToSymbol(s, subscript);
		eName.setSymbolString(s);
		eName.setIdentifier(v.getSymbolName().getIdentifier());
		e.setSymbolName(eName);
		return e;
	}
	
	
	
	/**
	 * Creates a symbol reference whose symbol string is the given string.
	 */
	public static RBSymbolReference stringToElement(String string)
	{
		// Only the symbol string is set; the identifier stays unset, unlike createSymbolReference,
		// which sets both.
		RBSymbolReference e = RulebookFactory.eINSTANCE.createRBSymbolReference();
		RBSymbolName eName = RulebookFactory.eINSTANCE.createRBSymbolName();
		e.setSymbolName(eName);
		eName.setSymbolString(string);
		return e;
	}
	
	/**
	 * Creates a symbol reference from a function call. 
	 * Function a(x, y) will be transformed to a_x_y 
	 */
	public static RBSymbolReference createArrayAccess(RBFunctionExpression call)
	{
		// Example: a(x, y) builds "a" then "_x" then "_y", giving symbol string a_x_y with
		// identifier a, so later identifier lookups group every element under the array name.
		StringBuffer arrayAccess = new StringBuffer();
		arrayAccess.append(call.getCalledFunction());
		for(RBParameter p: call.getArguments())
		{
			String pAsString = toString(p); //TODO for index manipulation we should have STX parsed expressions! 
			arrayAccess.append("_");
			arrayAccess.append(pAsString);
		}
		
		RBSymbolName name = RulebookFactory.eINSTANCE.createRBSymbolName();
		name.setSymbolString(arrayAccess.toString());
		name.setIdentifier(call.getCalledFunction());
		RBSymbolReference lhs = RulebookFactory.eINSTANCE.createRBSymbolReference();
		lhs.setSymbolName(name);
		return lhs;
	}
	
	
	/**
	 * Gives a number when the index parses as an int and a textual sum otherwise: ("3", 2) gives
	 * "5", ("i", 1) gives "i+1".
	 */
	public static String incrementIndex(String index, int by)
	{
		try 
		{
			int asInt = Integer.parseInt(index);
			return "" + (asInt + by);
		}
		catch(NumberFormatException e)
		{
			return index + "+" + by;
		}
	}

	/**
	 * Literals yield their value text and symbol references their symbol string; any other
	 * expression, for example i+1 as a binary node, yields defaultIndex.
	 */
	public static String asIndex(RBExpression e, String defaultIndex)
	{
		 if (e instanceof RBLiteral)
		 {
			 return ((RBLiteral)e).getValue();
		 }
		 if (e instanceof RBSymbolReference)
		 {
			 return ((RBSymbolReference)e).getSymbolName().getSymbolString();
		 }
		 return defaultIndex;
	}
	
	
	/**
	 * Useful to print rule book objects in error messages and console output.
	 * This toString() is not cached in any way.
	 */
	public static String toString(Object e)
	{
		return toString(e, false);
	}
	
	/**
	 * Comma separated list, avoiding an trailing ','
	 */
	public static String toString(Collection<?> list)
	{
		// Example: [a, b, c] gives "a, b, c"; an empty collection gives "". Each element is
		// printed through toString(Object).
		StringBuilder result = new StringBuilder();
		boolean separator = false;
		for(Object e: list)
		{
			if (separator)
			{
				result.append(", ");
			}
			else
			{
				separator = true;
			}
			String s = toString(e);
			result.append(s);
		}
		return result.toString();		
	}
	
	
	/**
	 * Useful to print rule book objects in error messages and console output.
	 * This toString() is not cached in any way.
	 */
	public static String toString(Object e, boolean useBrackets)
	{
		// A null input gives a null string, not "null"; callers that compare strings must allow
		// for that.
		if (e == null)
		{
			return null;
		}
		else if (e instanceof RBElement)
		{
			// RBElement is tested first, so the later branches are reached only by objects that
			// are not RBElement. A new printer is created for each call, so nothing is cached
			// between calls.
			RuleBookToString toString = new RuleBookToString(useBrackets);
			return toString.doSwitch((RBElement)e);
		}
		else if (e instanceof RBCondition)
		{
			RuleBookToString toString = new RuleBookToString(useBrackets);
			return toString.doSwitch((RBCondition)e);
		}
		else if (e instanceof RBDecisionTableEntry)
		{
			RuleBookToString toString = new RuleBookToString(useBrackets);
			return toString.doSwitch((RBDecisionTableEntry)e);
		}
		else if (e instanceof RBSymbol)
		{
			RuleBookToString toString = new RuleBookToString(useBrackets);
			return toString.doSwitch((RBSymbol)e);
		}
		else if (e instanceof RBSection)
		{
			RuleBookToString toString = new RuleBookToString(useBrackets);
			return toString.doSwitch((RBSymbol)e);
		}
		else if (e instanceof RBFunctionExpression)
		{
			RuleBookToString toString = new RuleBookToString(useBrackets);
			return toString.doSwitch((RBFunctionExpression)e);
		}
		else
		{
			// Any other object falls back to its own toString().
			return e.toString();
		}
	}


	/**
	 * Only loop statements count as algorithm elements; if, repeat and break statements do not.
	 */
	public static boolean isAlgorithmElement(RBElement e)
	{
		return e instanceof RBLoopStatement;
	}
	
	
	/**
	 * Fills any missing part with "?" and creates a new reference when sy is null, so callers must
	 * use the returned object rather than their argument.
	 */
	public  static RBSymbolReference ensureValidSymbolString(RBSymbolReference sy)
	{
		if (sy == null)
		{
			sy = RulebookFactory.eINSTANCE.createRBSymbolReference();
		}
		if (sy.getSymbolName() == null)
		{
			RBSymbolName name = RulebookFactory.eINSTANCE.createRBSymbolName();
			sy.setSymbolName(name);
		}
		if (sy.getSymbolName().getSymbolString() == null)
		{
			sy.getSymbolName().setSymbolString("?");
		}
		if (sy.getSymbolName().getIdentifier() == null)
		{
			sy.getSymbolName().setIdentifier("?");
		}
		return sy;
	}

	/**
	 * Matches a loop whose last statement is an if with no else part and exactly one break in its
	 * then part, that is "loop { ...; if (c) break; }".
	 */
	public static boolean isLoopCandidateForRepeatUntil(RBLoopStatement loop)
	{
		EList<RBElement> body = loop.getBody();
		if (body == null || body.size() == 0)
		{
			return false;
		}
		RBElement lastStmt = lastElement(loop.getBody());
		if (!(lastStmt instanceof RBIfStatement))
		{
			return false;
		}
		RBIfStatement ifStmt = (RBIfStatement) lastStmt;
		if (ifStmt.getElseBody().size() > 0)
		{
			return false;
		}
		EList<RBElement> thenBody = ifStmt.getThenBody();
		return thenBody.size() == 1 && thenBody.get(0) instanceof RBBreakStatement;
	}

	/**
	 * Creates a repeat until statement from a loop. 
	 * The loop condition given is inverse compared to repeat ulnil condition  
	 */
	public static RBElement convertLoopToRepeat(RBLoopStatement loop)
	{
		// The precondition guarantees that the last body element is an RBIfStatement, which makes
		// the cast below valid.
		Contract.requires(isLoopCandidateForRepeatUntil(loop), "isLoopCandidateForRepeatUntil(loop)");
		
		RBRepeatStatement repeat = RulebookFactory.eINSTANCE.createRBRepeatStatement();
		
		RBIfStatement last = (RBIfStatement) lastElement(loop.getBody());
		
		// Changes the loop itself: the trailing if-break is removed from its body before the
		// remaining statements are copied into the repeat body.
		loop.getBody().remove(last);
		repeat.getBody().addAll(loop.getBody());

		// The if's condition is reused unchanged as the repeat condition, because the loop ended
		// exactly when that condition held.
		repeat.setCondition(last.getCondition());
		
		return repeat;
	}

	private static RBElement lastElement(EList<RBElement> body)
	{
		// Callers must check that the body is non-empty first; isLoopCandidateForRepeatUntil does
		// so before calling.
		Contract.requires(body.size() > 0, "body.size() > 0");
		return body.get(body.size() - 1);
	}

	

	/**
	 * Determines if a summing term needs brackets.
	 * Sum n = 1 to 10 i*(x+y):
	 * term i*(x+y) needs bracket because multiplication binds stronger than addition 
	 */
	public static boolean sumElementNeedsBrackets(RBExpression expr)
	{
		// Every binary operator except DIVIDE and EXPONENT is bracketed, so a*b is bracketed but
		// a/b and a^b are not; any non-binary term is left bare.
		if (expr instanceof RBBinaryExpression)
		{
			RBBinaryOperator op = ((RBBinaryExpression) expr).getOperator();
			return op != RBBinaryOperator.DIVIDE && op != RBBinaryOperator.EXPONENT;
		}
		return false;
	}


	/**
	 * The first fragment of the document, or null when the document has no fragments.
	 */
	public static RBRule firstRule(RBDocument ruleBook)
	{
		Contract.requires(ruleBook != null, "ruleBook != null");
		if (ruleBook.getFragments().size() > 0)
		{
			return ruleBook.getFragments().get(0);
		}
		return null;		
	}

	public static RBFormula firstFormula(RBRule rule)
	{
		Contract.requires(rule != null, "rule != null");
		// Looks only at direct children of the rule content; formulas nested inside if or loop
		// bodies are not found.
		for(RBElement e: rule.getContent())
		{
			if (e instanceof RBFormula)
			{
				return (RBFormula) e;
			}
		}
		return null;
	}

	/**
	 * Combines firstRule and firstFormula; null when the document has no rules or its first rule
	 * has no direct formula.
	 */
	public static RBFormula firstFormula(RBDocument ruleBook)
	{
		Contract.requires(ruleBook != null, "ruleBook != null");
		RBRule rule = firstRule(ruleBook);
		if (rule != null)
		{
			return firstFormula(rule);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Collects the direct formula children of every rule, in document order; nested formulas are
	 * skipped here as in firstFormula.
	 */
	public static RBFormula[] allFormulas(RBDocument ruleBook)
	{
		ArrayList<RBFormula> formulaList = new ArrayList<>();
		for(RBRule rule: ruleBook.getFragments())
		{
			for(RBElement e: rule.getContent())
			{
				if (e instanceof RBFormula)
				{
					formulaList.add((RBFormula) e);
				}
			}
		}
		RBFormula[] formula = new RBFormula[formulaList.size()];
		formulaList.toArray(formula);
		return formula;
	}
	

	/**
	 * Higher numbers bind more tightly: atoms 130, abs/floor/ceiling/sum 120, increments 110,
	 * prefix unary 100, exponent 95, multiplicative 90, additive 80, ELEMENT_OF 75, shifts 70,
	 * comparisons 60, then the bitwise and logical operators down to OR at 10.
	 */
	public static int getPriority(RBExpression expression)
	{
		if (expression instanceof RBLiteral || expression instanceof RBComplexLiteral 
				|| expression instanceof RBSymbolReference || expression instanceof RBFunctionExpression)
		{
			return 130;
		}
		if (expression instanceof RBUnaryExpression)
		{
			switch(((RBUnaryExpression) expression).getOperator())
			{
			case ABS:
			case CEILING:
			case FLOOR:
				return 120; 
			case SUM:
				return 120; 
				
			case POSTDECREMENT:
			case POSTINCREMENT:
			case PREDECREMENT:
			case PREINCREMENT:
				return 110;

			case PLUS:
			case NOT:
			case ADDRESSOF:
			case DEREF:
			case MINUS:
			case BIT_NOT:
				return 100;	

			// EVALUATION ranks lowest at 0, the same value returned for any expression type not
			// handled above.
			case EVALUATION:
				return 0; 
			}
		}
		if (expression instanceof RBBinaryExpression)
		{
			switch (((RBBinaryExpression) expression).getOperator())
			{
			case EXPONENT:
				return 95; 
				
			case DIVIDE:
			case DOT_PRODUCT:
			case MATRIX_MULTIPLY:
			case MULTIPLY:
			case MODULUS:
				return 90; 

			case ADD:
			case SUBTRACT:
				return 80; 

			case BIT_SHIFT_LEFT:
			case BIT_SHIFT_RIGHT:
				return 70; 
			case ELEMENT_OF:
				return 75;
				
			case EQUAL:
			case NOT_EQUAL:
			case LESS:
			case NOT_LESS:
			case GREATER:
			case NOT_GREATER:
				return 60;

			case BIT_AND:
				return 50;

			case BIT_XOR:
				return 40;

			case BIT_OR:
				return 30;

			case AND:
				return 20;

			case OR:
				return 10;

			}
		}
		return 0;
	}
	
	
	/**
	 * Only additive operands are bracketed inside a product: (a+b)*c, while a*b*c and a/b*c need
	 * no brackets.
	 */
	public static boolean multiplyOperandNeedsBrackets(RBExpression operand)
	{
		if (operand instanceof RBBinaryExpression)
		{
			RBBinaryOperator operator = ((RBBinaryExpression)operand).getOperator();
			return (operator == RBBinaryOperator.ADD || operator == RBBinaryOperator.SUBTRACT);
		}
		return false;
	}
	
	
	
	/**
	 * Binary bases and function-call bases get brackets, as in (a+b)^2 and (sin x)^2; abs is
	 * exempt because its bars already delimit it, as in |x|^2.
	 */
	public static boolean exponentOperandNeedsBrackets(RBExpression base)
	{
		boolean baseIsBinaryExpr = (base instanceof RBBinaryExpression);
		boolean baseIsFunctionWithNoBrackets = base instanceof RBFunctionExpression;
		if (baseIsFunctionWithNoBrackets)
		{
			RBFunctionExpression func = (RBFunctionExpression) base;
			if (func.getFunction() == RBFunction.ABS)
			{
				return false;
			}
		}
		return baseIsBinaryExpr || baseIsFunctionWithNoBrackets;
	}

	
	/**
	 * A superscript exponent is typeset raised, so it never needs brackets.
	 */
	public static boolean exponentSupOperandNeedsBrackets(RBExpression sup)
	{
		return false;
	}

	
	/**
	 * Multiplicative operands stay bare (-a*b); any other binary operand is bracketed, as in
	 * -(a+b).
	 */
	public static boolean minusOperandNeedsBrackets(RBExpression expression)
	{
		boolean opIsBinaryExpr = (expression instanceof RBBinaryExpression);
		if (opIsBinaryExpr)
		{
			RBBinaryOperator binaryOp = ((RBBinaryExpression)expression).getOperator();
			if (binaryOp == RBBinaryOperator.MULTIPLY || binaryOp == RBBinaryOperator.DIVIDE)
			{
				return false;
			}
		}
		return opIsBinaryExpr;
	}

	
	/**
	 * A unary plus never forces brackets around its operand.
	 */
	public static boolean plusOperandNeedsBrackets(RBExpression operand)
	{
		return false;
	}

	/**
	 * Every binary operand of NOT is bracketed, for example not (a AND b).
	 */
	public static boolean notOperandNeedsBrackets(RBExpression expression)
	{
		boolean opIsBinaryExpr = (expression instanceof RBBinaryExpression);
		return opIsBinaryExpr;
	}

	/**
	 * The literal text "else" serves as a placeholder expression for a default branch.
	 */
	public static RBExpression elseKeywordExpression()
	{
		RBLiteral elseKeyword = RulebookFactory.eINSTANCE.createRBLiteral();
		elseKeyword.setValue("else");
		return elseKeyword;
	}

	public static RBExpression trueLiteralExpression()
	{
		RBLiteral result = RulebookFactory.eINSTANCE.createRBLiteral();
		result.setValue("true");
		return result;
	}
	
	/**
	 * Recognises only a literal whose text is exactly "true"; an expression that merely evaluates
	 * to true does not qualify.
	 */
	public static boolean isTrueLiteralExpression(RBExpression expr)
	{
		if (expr instanceof RBLiteral)
		{
			String value = ((RBLiteral) expr).getValue();
			return "true".equals(value);
		}
		return false;
	}


	public static RBExpression falseLiteralExpression()
	{
		RBLiteral result = RulebookFactory.eINSTANCE.createRBLiteral();
		result.setValue("false");
		return result;
	}

	/**
	 * Maps an encoded value back to its display name in the symbol's value list; null when there
	 * is no symbol or no value has that encoding.
	 */
	public static String findValueName(String valueEncoding, RBSymbol switchSymbol)
	{
		if (switchSymbol == null)
		{
			return null;
		}
		for(RBSymbolValue item: switchSymbol.getValues())
		{
			if (valueEncoding.equals(item.getEncoding()))
			{
				return item.getName();
			}
		}
		return null;
	}

	/**
	 * A default (else) entry is marked by a condition with both operands null, as produced by
	 * expressionToCondition(null) or a freshly created RBCondition.
	 */
	public static boolean isDefaultCase(RBDecisionTableEntry object)
	{
		RBCondition c = object.getCondition();
		return c.getLeftOperand() == null && c.getRightOperand() == null;
	}

	
	public static boolean IsAnd(RBExpression expr)
	{
		if (expr instanceof RBBinaryExpression)
		{
			RBBinaryExpression b = (RBBinaryExpression)expr;
			return b.getOperator() == RBBinaryOperator.AND;
		}
		return false;
	}


	
	/**
	 * A null operand acts as the identity: and(null, b) gives b, and(a, null) gives a, and both
	 * null gives null.
	 */
	public static RBExpression and(RBExpression a, RBExpression b)
	{
		if (a != null && b != null)
		{
			//TODO can we detect more easily a "factor" and only multiply the factor?
			RBBinaryExpression merge = RulebookFactory.eINSTANCE.createRBBinaryExpression();
			merge.setOperator(RBBinaryOperator.AND);
			merge.setLeftOperand(a);
			merge.setRightOperand(b);
			return merge;
		}
		if (b != null)
		{
			return b;
		}
		else if (a != null)
		{
			return a;
		}
		else
		{
			return b;
		}
	}

	/**
	 * Folds left to right, so [x, y, z] gives ((x AND y) AND z), a single element is returned as
	 * it is, and an empty collection gives null.
	 */
	public static RBExpression and(Collection<RBExpression> term)
	{
		RBExpression a = null; 
		for(RBExpression b: term)
		{
			a = and(a,b);
		}
		return a;
	}

	public static RBExpression and(RBExpression[] term)
	{
		RBExpression a = null; 
		for(RBExpression b: term)
		{
			a = and(a,b);
		}
		return a;
	}

	/**
	 * Same null handling as and, but the operands are stored swapped: or(a, b) builds b OR a.
	 */
	public static RBExpression or(RBExpression a, RBExpression b)
	{
		if (a != null && b != null)
		{
			//TODO can we detect more easily a "factor" and only multiply the factor?
			RBBinaryExpression merge = RulebookFactory.eINSTANCE.createRBBinaryExpression();
			merge.setOperator(RBBinaryOperator.OR);
			merge.setLeftOperand(b);
			merge.setRightOperand(a);
			return merge;
		}
		if (b != null)
		{
			return b;
		}
		else if (a != null)
		{
			return a;
		}
		else
		{
			return b;
		}
	}

	/**
	 * Because or swaps its operands, folding x, y, z in that order builds z OR (y OR x); the order
	 * follows the set's iteration order.
	 */
	public static RBExpression or(Set<RBExpression> term)
	{
		RBExpression a = null; 
		for(RBExpression b: term)
		{
			a = or(a,b);
		}
		return a;
	}

	
	

	
	
	/**
	 * Builds a binary EQUAL expression, not an RBCondition, so it can be nested inside larger
	 * boolean expressions.
	 */
	public static RBBinaryExpression equal(RBExpression a, RBExpression b)
	{
		RBBinaryExpression equal = RulebookFactory.eINSTANCE.createRBBinaryExpression();
		equal.setOperator(RBBinaryOperator.EQUAL);
		equal.setLeftOperand(a);
		equal.setRightOperand(b);
		return equal;
	}

	/**
	 * Create NOT expression.
	 * a<3 will be transformed to a>=3.
	 * It is not just the nagation of the relation.
	 */
	public static RBExpression not(RBExpression operand)
	{
		if (operand == null)
		{
			return null;
		}
		else 
		{
			// Works on a copy so the caller's tree is never changed; every non-null result is, or
			// contains, the copy.
			operand = EcoreUtil.copy(operand);
			if (operand instanceof RBBinaryExpression)
			{
				RBBinaryExpression bExpr = (RBBinaryExpression)operand;
				boolean leftBin = bExpr.getLeftOperand() instanceof RBBinaryExpression;
				boolean rightBin = bExpr.getRightOperand() instanceof RBBinaryExpression;
				
				// Operators are flipped only for flat comparisons: a<3 becomes a NOT_LESS 3, while
				// (a+1)<3 has a binary operand and is wrapped in NOT instead.
				if (!leftBin && !rightBin)
				{
					// The inversion table is rebuilt on each call; ELEMENT_OF and the logical
					// operators are absent from it, so they fall through to the NOT wrapper.
					Map<RBBinaryOperator, RBBinaryOperator> inv = new TreeMap<>();
					inv.put(RBBinaryOperator.EQUAL, RBBinaryOperator.NOT_EQUAL);
					inv.put(RBBinaryOperator.NOT_EQUAL, RBBinaryOperator.EQUAL);
					
					inv.put(RBBinaryOperator.LESS, RBBinaryOperator.NOT_LESS);
					inv.put(RBBinaryOperator.NOT_LESS, RBBinaryOperator.LESS);

					inv.put(RBBinaryOperator.GREATER, RBBinaryOperator.NOT_GREATER);
					inv.put(RBBinaryOperator.NOT_GREATER, RBBinaryOperator.GREATER);
					
					RBBinaryOperator b = bExpr.getOperator();
					if (inv.containsKey(b))
					{
						b = inv.get(b);
						bExpr.setOperator(b);
						return bExpr;
					}
				}
				
			}
			if (operand instanceof RBUnaryExpression)
			{
				RBUnaryExpression u = (RBUnaryExpression)operand;
				// A double negation is removed: not(NOT x) returns the copied x.
				if (u.getOperator() == RBUnaryOperator.NOT)
				{
					return u.getArgument();
				}
			}
			RBUnaryExpression result = RulebookFactory.eINSTANCE.createRBUnaryExpression();
			result.setArgument(operand);
			result.setOperator(RBUnaryOperator.NOT);
			return result;
		}
	}

	/**
	 * The parameter kind is set to UNDEFINED; parameters made elsewhere in this file, such as in
	 * asMinimumOrMaximum, do not set a kind.
	 */
	public static RBParameter createParameter(RBExpression parameterValue)
	{
		RBParameter p = RulebookFactory.eINSTANCE.createRBParameter();
		p.setValue(parameterValue);
		p.setKind(RBParameterKind.UNDEFINED);
		return p;
	}

	public static RBFormula insertAndMerge(List<RBElement> list, RBFormula f)
	{
		return insertAndMerge(list, f, false);
	}
	/**
	 * Returns the formula that now carries f's content: previous after a merge, otherwise f itself
	 * once appended to list.
	 */
	public static RBFormula insertAndMerge(List<RBElement> list, RBFormula f, boolean mergeWhenNoCondition)
	{
		RBSymbolReference lhs = f.getLeftHandSide();
		
		// decision table formula
		RBFormula previous = findFormulaOfSymbol(list, lhs.getSymbolName().getSymbolString());
		// Step one: the latest formula with the same symbol string in the same equation is merged
		// as a decision table.
		if (previous != null && bothFormulasAreInSameEquation(previous, f))
		{
			return insertAndMergeDecisionTable(list, f, mergeWhenNoCondition);
		}
		
		// matrix entry
		previous = findFormulaWithSymbolIdentier(list, lhs.getSymbolName().getIdentifier());
		if (previous != null)
		{
			RBSymbol symbol = previous.getLeftHandSide().getRefersTo();
			if (symbol != null && "matrix".equals(symbol.getSymbolParam()))
			{
				return insertAndMergeMatrix(list, f);
			}
		}
		
		// default case
		list.add(f);
		return f;
	}

	public static RBFormula insertAndMergeDecisionTable(final List<RBElement> list, RBFormula f, boolean mergeWhenNoCondition)
	{
		RBSymbolReference lhs = f.getLeftHandSide();
		RBFormula previous = findFormulaOfSymbol(list,  lhs.getSymbolName().getSymbolString());
		// Merging needs a previous formula that is conditional (a precondition or a table) and
		// belongs to the same equation; otherwise f is simply appended.
		if (previous != null && (previous.getPreCondition() != null || isDecisionTable(previous)) && bothFormulasAreInSameEquation(previous,f))
		{
			// Both calls may change their formulas: a precondition is folded into the table
			// entries and then cleared.
			RBDecisionTableExpression fTable = RuleBook.asDecisionTable(f);
			RBDecisionTableExpression previousTable = RuleBook.asDecisionTable(previous);

			//Check whether any path condition would intersect
			Set<String> pcPrev = createPathConditionKey(previousTable);
			// Path conditions are compared as printed strings; if any string occurs in both
			// tables, for example "x > 0" twice, the tables are kept apart and f is appended.
			Set<String> pc = createPathConditionKey(fTable);
			pc.retainAll(pcPrev);

			// A default entry's key is toString(null), which is null, so two tables that each
			// contain a default entry always intersect and are not merged.
			if (!pc.isEmpty())
			{
				list.add(f);
				return f;
			}
			
			// An unconditional f is merged only when the caller asks for it through
			// mergeWhenNoCondition.
			if (!mergeWhenNoCondition && !hasCondition(fTable))
			{
				list.add(f);
				return f;
			}
			RBDecisionTableExpression mergedTable = mergeDecisionTable(previousTable, fTable);
			// The previous formula absorbs f's entries and loses its precondition; f itself is not
			// added to the list.
			previous.setRightHandSide(mergedTable);
			previous.setPreCondition(null);
			return previous;
		}
		else
		{
			list.add(f);
			return f;
		}
	}


	public static RBFormula insertAndMergeMatrix(final List<RBElement> list, RBFormula f)
	{
		{
			RBSymbolReference lhs = f.getLeftHandSide();
			RBFormula previous = findFormulaWithSymbolIdentier(list,  lhs.getSymbolName().getIdentifier());
			// Only an indexed access counts; merging into a matrix is left to MatrixBuilder.merge,
			// which returns the formula to use.
			if (previous != null && MatrixBuilder.isIndexedAccess(previous))
			{
				MatrixBuilder builder = new MatrixBuilder();
				return builder.merge(previous, f);
			}
		}
		list.add(f);
		return f;
	}

	public static RBMatrix convertToOneBasedMatrix(RBMatrix matrix)
	{
		 return MatrixBuilder.convertToOneBasedMatrix(matrix);
	}
	
	
	/**
	 * Cuts at the last occurrence of the first marker found, checked in the order ";_", "^(", "_":
	 * "x;_1" gives x, "a^(2)" gives a, "E_av_1" gives E_av; a string with no marker is returned
	 * unchanged.
	 */
	public static String removeIndicesFromSymbolString(String symbolString)
	{
		String identifier = null;
		if (symbolString.contains(";_"))
			identifier = ";_";
		else if (symbolString.contains("^("))
			identifier = "^(";
		else if (symbolString.contains("_"))
			identifier = "_";
		
		if (identifier == null)
			return symbolString;
		return symbolString.substring(0, symbolString.lastIndexOf(identifier));
	}

	
	
	/**
	 * Like findFormulaOfSymbol but matches on the identifier, which the elements of one array or
	 * matrix share.
	 */
	private static RBFormula findFormulaWithSymbolIdentier(List<RBElement> list, String identifier)
	{
		for(int i=list.size()-1;  i>=0; i--)
		{
			RBElement    e = list.get(i);
			if (e instanceof RBFormula)
			{
				RBFormula f = (RBFormula) e;
				if (identifier.equals(f.getLeftHandSide().getSymbolName().getIdentifier()))
					return f;
			}
		}
		return null;
	}


	private static Set<String> createPathConditionKey(RBDecisionTableExpression decisionTable)
	{
		Set<String> result = new HashSet<>();
		for(RBDecisionTableEntry e: decisionTable.getEntries())
		{
			// Each key is the printed left operand of an entry condition, the operand that carries
			// the path condition.
			RBExpression pc = e.getCondition().getLeftOperand();
			String pcStr = toString(pc);
			result.add(pcStr);
		}
		
		return result;
	}

	
	private static boolean bothFormulasAreInSameEquation(RBFormula f, RBFormula g)
	{
		// Two formulas without equation keys count as the same equation; a key on only one side
		// counts as different.
		String eqA = f.getEquationKey();
		String eqB = g.getEquationKey();
		
		if (eqA == null && eqB == null)
			return true;
		return eqA != null && eqB != null && eqA.equals(eqB);
	}

	private static boolean hasCondition(RBDecisionTableExpression object)
	{
		for(RBDecisionTableEntry e: object.getEntries())
		{
			// An entry with a null left operand is a default entry and does not count as a
			// condition.
			if (e.getCondition() != null && e.getCondition().getLeftOperand() != null)
				return true;
		}
		return false;
	}


	
	private static RBDecisionTableExpression mergeDecisionTable(RBDecisionTableExpression a, RBDecisionTableExpression b)
	{
		// Changes a in place by appending b's entries after its own, so a's conditions are tried
		// first.
		a.getEntries().addAll(b.getEntries());
		return a;
	}

	public static RBDecisionTableExpression asDecisionTable(RBFormula f)
	{
		if (f.getRightHandSide() instanceof RBDecisionTableExpression)
		{
			RBDecisionTableExpression decTab = (RBDecisionTableExpression) f.getRightHandSide();
			// A precondition is ANDed into every entry's path condition and then cleared from the
			// formula, so this call changes f.
			if (f.getPreCondition() != null)
			{
				for(RBDecisionTableEntry e: decTab.getEntries())
				{
					RBExpression c = e.getCondition().getLeftOperand();
					c = and(c, f.getPreCondition());
					// A path condition that can never hold comes back as null and is stored as the
					// literal false; for a default entry and() yields the precondition alone.
					c = simplifyBooleanExpression(c);
					if (c == null) c = falseLiteralExpression();
					e.getCondition().setLeftOperand(c);
					e.getCondition().setRightOperand(c);
				}
				f.setPreCondition(null);
			}
			return decTab;
		}
		else
		{
			// A plain right-hand side becomes a one-entry table; without a precondition that entry
			// is a default entry. In this branch f is left unchanged and the new table is not
			// attached to it.
			RBDecisionTableEntry entry = RulebookFactory.eINSTANCE.createRBDecisionTableEntry();
			entry.setExpression(f.getRightHandSide());
			entry.setCondition(RuleBook.expressionToCondition(f.getPreCondition()));
			entry.setLocationInfo(f.getLocationInfo());
			
			RBDecisionTableExpression table = RulebookFactory.eINSTANCE.createRBDecisionTableExpression();
			table.getEntries().add(entry);
			return table;
		}
	}

	
	/**
	 * Returns the section and paragraph header index.
	 * Structural, text sections and paragraphs will be ignored. 
	 */
	public static int findAlgorithmHeaderIndex(EList<RBElement> content)
	{
		// Returns the index of the last leading section or paragraph element: [Section, Paragraph,
		// Formula] gives 1, and a list starting with a formula gives -1.
		for (int i = 0; i < content.size(); i++)
		{
			if (!beforeAlgorithmHeaderElement(content.get(i)))
			{
				return i - 1;
			}
		}
		return 0;
	}
	
	private static boolean beforeAlgorithmHeaderElement(RBElement e)
	{
		return e instanceof RBSection || e instanceof RBParagraph;
	}


	public static boolean isDecisionTable(RBFormula object)
	{
		return (object.getRightHandSide() instanceof RBDecisionTableExpression);
	}
	

	/**
	 * ELEMENT_OF counts as a comparison here, unlike the inversion table in not().
	 */
	public static boolean isComparisonOperator(RBBinaryOperator op)
	{
		return op == RBBinaryOperator.EQUAL 
				|| op == RBBinaryOperator.NOT_EQUAL 
				|| op == RBBinaryOperator.LESS 
				|| op == RBBinaryOperator.NOT_LESS
				|| op == RBBinaryOperator.GREATER
				|| op == RBBinaryOperator.NOT_GREATER
				|| op == RBBinaryOperator.ELEMENT_OF;
	}



	/**
	 * Extracts rulebook elements from a list or a element
	 * @return ArrayList
	 */
	public static Collection<RBElement> collectElements(Object object)
	{
		// Flattens one level only: list members that are not RBElement are reported on standard
		// output and dropped, and null members are skipped silently.
		List<RBElement> result = new ArrayList<>();
		if (object instanceof RBElement)
		{ 
			result.add((RBElement)object);
		}
		else if (object instanceof List<?>)
		{ 
			for(Object o: ((List<?>) object))
			{
				if (o instanceof RBElement)
				{
					result.add((RBElement) o);
				}
				else
				{
					if (o != null)
					{
						System.out.println("WARNING: unhandled element "+ o);						
					}
				}
			}
		}
		else if (object != null)
		{
			System.out.println("WARNING: unhandled element " +  object);
		}
		return result;
	}


	/**
	 * Sets identifier and symbol string to the same text.
	 */
	public static RBSymbolReference createSymbolReference(String ident)
	{
		RBSymbolName name = RulebookFactory.eINSTANCE.createRBSymbolName();
		name.setIdentifier(ident);
		name.setSymbolString(ident);
		
		RBSymbolReference result = RulebookFactory.eINSTANCE.createRBSymbolReference();
		result.setSymbolName(name);
		return result;
	}


	/**
	 * Normalises numeric text: "007.50f" gives 7.5, "1.00" gives 1, ".5" gives 0.5, "12." gives
	 * 12, and "000" or "" gives 0.
	 */
	public static String trim(String number)
	{
		number = number.trim();
		// A trailing f, F, d or D type suffix is removed first.
		if  (number.endsWith("f") || number.endsWith("F") || number.endsWith("d") || number.endsWith("D"))
		{
			number= number.substring(0, number.length()-1);
		}
		int indexLeading0 = 0;
		while (indexLeading0 < number.length() && number.charAt(indexLeading0) == '0')
		{
			indexLeading0++;
		}
		if (indexLeading0 == number.length())
		{
			return "0";
		}
		// Keeps one zero in front of the dot, so "00.5" becomes "0.5" rather than ".5".
		if(number.charAt(indexLeading0) == '.')
		{
			number= number.substring(Math.max(0,indexLeading0-1));
		}
		else
		{
			number= number.substring(indexLeading0);
		}
		
		int indexDot = number.indexOf('.');
		if (indexDot == 0)
		{
			return "0" + number;
		}
		if (indexDot == number.length() - 1 )
		{
			return number.substring(0, indexDot);
		}
		if (indexDot > 0 )
		{
			int index0 = number.length()-1;
			// After trailing zeros are cut, the method calls itself again so a bare trailing dot
			// is removed as well: "1.00" becomes "1." and then "1". The dot stops the scan, so it
			// cannot run off the front.
			while (number.charAt(index0) == '0')
			{
				index0--;
			}
			if (index0 < number.length()-1)
			{
				return trim(number.substring(0, index0+1));	
			}
		}
		return number;
	}
	


	/**
	 * True only for the pattern "symbol op literal", such as x < 3, in that order.
	 */
	public static boolean isSymbolRelLiteral(RBExpression leftOperand, RBExpression rightOperand)
	{
		return leftOperand instanceof RBSymbolReference && rightOperand instanceof RBLiteral;
	}


	/**
	 * Searches the right-hand side with FindFirstFunction for RBFunction.SUM and reports whether
	 * it found one; a non-formula gives false.
	 */
	public static boolean isSumFormula(Object candidate)
	{
		if (candidate instanceof RBFormula)
		{
			RBFormula f = (RBFormula)candidate;
			FindFirstFunction finder = new FindFirstFunction(RBFunction.SUM);
			RBFunctionExpression func = finder.doSwitch(f.getRightHandSide());
			return func != null;
		}
		return false;
	}


	/**
	 * Same search as isSumFormula, but for RBFunction.PRODUCT.
	 */
	public static boolean isProductFormula(Object candidate)
	{
		if (candidate instanceof RBFormula)
		{
			RBFormula f = (RBFormula)candidate;
			FindFirstFunction finder = new FindFirstFunction(RBFunction.PRODUCT);
			RBFunctionExpression func = finder.doSwitch(f.getRightHandSide());
			return func != null;
		}
		return false;
	}

	
	/**
	 * Unlike isSumFormula, only a right-hand side that is itself the aggregate call qualifies; a
	 * null candidate gives false.
	 */
	public static boolean isAggregateFunctionWithIndex(RBFormula candidate)
	{
		if (candidate instanceof RBFormula)
		{
			RBFormula f = candidate;
			if (f.getRightHandSide() instanceof RBFunctionExpression)
			{
				RBFunctionExpression rhs = (RBFunctionExpression) f.getRightHandSide();
				RBFunction func = rhs.getFunction();
				return func == RBFunction.SUM || func == RBFunction.PRODUCT || func == RBFunction.MIN_VAL || func == RBFunction.MAX_VAL;
			}
		}
		return false;
	}

	
	
	/**
	 * True when some formula before sum in the list, such as s = 0 ahead of s = sum(...), defines
	 * the same identifier. The search stops at the first occurrence of sum.
	 */
	public static boolean isSumFormulaInitialized(RBFormula sum, List<?> list)
	{
		Contract.requires(list.contains(sum), "list.contains(sum)");
		String ident = sum.getLeftHandSide().getSymbolName().getIdentifier();
		
		int last = list.indexOf(sum);
		for(int i = 0; i < last; i++)
		{
			if (isSumInitializer(list.get(i), ident))
			{
				return true;
			}
		}
		return false;
	}

	private static boolean isSumInitializer(Object candidate, String ident)
	{
		if (candidate instanceof RBFormula)
		{
			RBFormula f = (RBFormula)candidate;
			String lhs = f.getLeftHandSide().getSymbolName().getIdentifier();
			return lhs.equals(ident);
		}
		return false;
	}


	/**
	 * Checks if a decision table is a special case: the min() function.
	 * For decision table:
	 * 		if (a < b) { term1} 
	 * 		else { term2 } 
	 * true is returned if term1 == a and term2 == b. 
	 */
	public static boolean isMinimum(RBDecisionTableExpression object)
	{
		// Only the first two entries are read: entry 0 gives the condition and the true branch,
		// entry 1 the false branch.
		if (object.getEntries().size() < 2)
			return false;
		
		RBExpression expr = object.getEntries().get(0).getCondition().getLeftOperand(); 
		if (expr instanceof RBBinaryExpression)
		{
			RBBinaryExpression bin = (RBBinaryExpression)expr;
			RBExpression leftCond = bin.getLeftOperand();
			RBExpression trueExpr = object.getEntries().get(0).getExpression();

			RBExpression rightCond = bin.getRightOperand();
			RBExpression falseExpr = object.getEntries().get(1).getExpression();
			
			// For a<b or a<=b, min means the true branch is a and the false branch b; for a>b or
			// a>=b the branches are swapped.
			if (bin.getOperator() == RBBinaryOperator.LESS || bin.getOperator() == RBBinaryOperator.NOT_GREATER)
			{
				boolean left = equalsAsString(leftCond, trueExpr);
				boolean right = equalsAsString(rightCond, falseExpr);
				return left && right;
			}
			else if (bin.getOperator() == RBBinaryOperator.GREATER || bin.getOperator() == RBBinaryOperator.NOT_LESS)
			{
				boolean left = equalsAsString(leftCond, falseExpr);
				boolean right = equalsAsString(rightCond, trueExpr);
				return left && right;
			}
		}
		return false;
	}


	/**
	 * Checks if a decision table is a special case: the max() function.
	 * For decision table:
	 * 		if (a < b) { term1} 
	 * 		else { term2 } 
	 * true is returned if term1 == b and term2 == a. 
	 */
	public static boolean isMaximum(RBDecisionTableExpression object)
	{
		if (object.getEntries().size() < 2)
			return false;
		
		RBExpression expr = object.getEntries().get(0).getCondition().getLeftOperand(); 
		if (expr instanceof RBBinaryExpression)
		{
			RBBinaryExpression bin = (RBBinaryExpression)expr;
			RBExpression leftCond = bin.getLeftOperand();
			RBExpression trueExpr = object.getEntries().get(0).getExpression();

			RBExpression rightCond = bin.getRightOperand();
			RBExpression falseExpr = object.getEntries().get(1).getExpression();
			
			// Mirror of isMinimum: with a<b the true branch must be b and the false branch a to
			// form max(a, b).
			if (bin.getOperator() == RBBinaryOperator.LESS || bin.getOperator() == RBBinaryOperator.NOT_GREATER)
			{
				boolean left = equalsAsString(leftCond, falseExpr);
				boolean right = equalsAsString(rightCond, trueExpr); 
				return left && right;
			}
			else if (bin.getOperator() == RBBinaryOperator.GREATER || bin.getOperator() == RBBinaryOperator.NOT_LESS)
			{
				boolean left = equalsAsString(leftCond, trueExpr);
				boolean right = equalsAsString(rightCond, falseExpr);
				return left && right;
			}
		}
		return false;
	}
	
	/**
	 * Builds min(e0, e1) or max(e0, e1) from the first two entries' expressions; for "if a<b {a}
	 * else {b}" this gives min(a, b).
	 */
	public static RBExpression asMinimumOrMaximum(RBDecisionTableExpression object, RBFunction minOrMaxFunction)
	{
		Contract.requires(minOrMaxFunction == RBFunction.MIN || minOrMaxFunction == RBFunction.MAX, "minOrMaxFunction == RBFunction.MIN || minOrMaxFunction == RBFunction.MAX");
		String symbolName = "minOrMax";
		if (minOrMaxFunction == RBFunction.MIN)
		{
			symbolName = "min";
		}
		else if (minOrMaxFunction == RBFunction.MAX)
		{
			symbolName = "max";
		}
		RBFunctionExpression result = RulebookFactory.eINSTANCE.createRBFunctionExpression();
		RBSymbolName name = RulebookFactory.eINSTANCE.createRBSymbolName();
		name.setIdentifier(symbolName);
		name.setSymbolString(symbolName);
		RBSymbolReference f = RulebookFactory.eINSTANCE.createRBSymbolReference();
		f.setSymbolName(name);
		
		result.setFunction(minOrMaxFunction);
		result.setCalledFunctionSymbol(f);
		RBParameter firstParam = RulebookFactory.eINSTANCE.createRBParameter();
		firstParam.setValue(object.getEntries().get(0).getExpression());
		result.getArguments().add(firstParam);
		
		RBParameter secondParam = RulebookFactory.eINSTANCE.createRBParameter();
		secondParam.setValue(object.getEntries().get(1).getExpression());
		result.getArguments().add(secondParam);
		
		return result;
	}
	
	/**
	 * Used to compare some object without an valid equals implementation. 
	 */
	private static boolean equalsAsString(RBExpression a, RBExpression b)
	{
		// Compares the printed forms, so two structurally equal trees built from distinct objects
		// count as equal.
		String aStr = toString(a);
		String bStr = toString(b);
		return aStr.equals(bStr);
	}
	

	/**
	 * Converts a list of lists to a flat list.
	 */
	public static List<Object> pressFlat(List<Object> list)
	{
		// Flattens one level: [a, [b, c], d] gives [a, b, c, d], while a deeper list inside [b, c]
		// stays nested.
		List<Object> result = new ArrayList<>();
		for(Object e: list)
		{
			if (e instanceof List)
			{
				result.addAll((List<?>)e);
			}
			else
			{
				result.add(e);
			}
		}
		return result;
	}
	


	private static Expression toGastm(final RBExpression object, final Map<String, RBSymbolReference> cache)
	{
		// The cache is filled during this conversion and must be passed to fromGastm so symbols
		// map back to the same rule-book references.
		final RulebookToGastm transformation = new RulebookToGastm(cache);
		return transformation.doSwitch(object);
	}
	
	
	private static RBExpression fromGastm(final Expression object, final Map<String, RBSymbolReference> cache)
	{
		GastmToRulebook transformation = new GastmToRulebook(cache);
		return transformation.doSwitch(object);
	}

	public static RBExpression simplifyBooleanExpression(RBExpression object)
	{
		// One cache per call links the forward and the backward conversion.
		Map<String, RBSymbolReference> cache = new HashMap<>();
		Expression gastmObject = toGastm(object, cache);
		Expression gastmObject2 = null;
		try
		{
			gastmObject2 = CSI.simplifyBooleanExpression(gastmObject);
		}
		catch (ContradictionException e)
		{
			// condition always contradictive
			return null;
		}
		// Reference comparison: when CSI returns the same object, nothing changed and the original
		// rule-book expression is returned without converting back.
		if (gastmObject2 != gastmObject)
		{
			try
			{
				return fromGastm(gastmObject2, cache);
			}
			catch(final NullPointerException e)
			{
				System.out.println("RuleBook.simplifyBooleanExpression> not implemented");
				System.out.println(RuleBook.toString(object));
				return object;
			}
		}
		return object;
	}
	
	public static RBExpression simplifyExpression(RBExpression expr)
	{
		// A fresh simplifier with the canonical rule set is built for each call; the result is
		// cast back to RBExpression.
		Simplifier simplifier = new Simplifier();
		List<IRule> rules = new CanonicalRuleSet().getRules();
		simplifier.addRules(rules);
		return (RBExpression) simplifier.simplifyElement(expr);
	}

	/**
	 * Gives the text "null" for a null input, so the result can always be printed.
	 */
	public static String toTreeString(RBExpression object)
	{
		if (object == null)
		{
			return "null";
		}
		RBTreeStringBuilder builder = new RBTreeStringBuilder();
		builder.doSwitch(object);
		return builder.toString();
	}

	/**
	 * creates a RBSymbol from a SymbolParam. 
	 * If no symbol name is provided by the user, a default is prosed by a ISymbolFromIdentifierBuilder.
	 */
	public static RBSymbol createSymbolFromParam(SymbolDoc doc, ISymbolFromIdentifierBuilder builder)
	{
		Contract.assertThat(doc.getParam() != null, "doc.getParam() != null");
		RBSymbol result = RulebookFactory.eINSTANCE.createRBSymbol();
		RBSymbolName name =	RulebookFactory.eINSTANCE.createRBSymbolName();
		// The doc parameter becomes the identifier; the displayed symbol comes from the doc when
		// given, otherwise from the builder.
		name.setIdentifier(doc.getParam());
		if (doc.getSymbol() != null)
		{
			name.setSymbolString(doc.getSymbol());
		}
		else
		{
			name.setSymbolString(builder.createSymbolString(doc.getParam()));
		}
		result.setSymbolName(name);
		result.setSymbolParam(doc.getSymbolParam());
		
		result.setDescription(doc.getText());
		RBUnit unit = RulebookFactory.eINSTANCE.createRBUnit();
		unit.setUnitString(doc.getUnit());
		result.setUnit(unit);
		
		if (doc.getParamParam() != null)
		{
			result.setSymbolStyle(doc.getParamParam());
		}
		if (doc.getItems() != null)
		{
			// Items without an explicit parameter are encoded by their 1-based position, and the
			// counter advances for every item: items A, B (param "x"), C get encodings "1", "x",
			// "3".
			int  implicitItemParam = 1;
			for(ItemDoc item: doc.getItems())
			{
				RBSymbolValue v = RulebookFactory.eINSTANCE.createRBSymbolValue();
				v.setName(item.getContent());
				if (item.getParam() != null)
				{
					v.setEncoding(item.getParam());
				}
				else
				{
					v.setEncoding(String.valueOf(implicitItemParam));
				}
				result.getValues().add(v);
				implicitItemParam++;
			}
		}
		return result;
	}


	public static RBSymbol createSymbolFromReference(RBSymbolReference reference)
	{
		RBSymbol result = RulebookFactory.eINSTANCE.createRBSymbol();
		// The new symbol takes the reference's name object and gets an empty unit, with no
		// parameter or description.
		result.setSymbolName(reference.getSymbolName());
		result.setSymbolParam(null);
		result.setDescription(null);
		RBUnit unit = RulebookFactory.eINSTANCE.createRBUnit();
		unit.setUnitString(null);
		result.setUnit(unit);

		return result;
	}

	
	public static void moveDecisionTableFromExpessionsToFormula(RBFormula f)
	{
		DecisionTableBuilderMover x = new DecisionTableBuilderMover();
		x.moveDecisionTableFromExpessionsToFormula(f);
	}

	/**
	 * Writes into the symbol the reference points to, clearing its parameter when condition is
	 * false; the reference must already point to a symbol.
	 */
	public static void setSymbolParam(RBSymbolReference object, String symbolParam, boolean condition)
	{
		if (!condition)
		{
			symbolParam = null;
		}
		object.getRefersTo().setSymbolParam(symbolParam);
	}

	/**
	 * Moves the (use > 0) condition into a (if (use > 0) {useVar} else {0}) expression
	 */
	public static void movePreConditionIntoAggregateFunction(RBFormula f)
	{
		// Example: s = sum(x_i) with precondition use > 0 becomes s = sum(if use > 0 then x_i else
		// 0), and the formula loses its precondition.
		Contract.requires(f.getPreCondition() != null, "f.getPreCondition() != null");
		RBExpression preCond = f.getPreCondition();
		f.setPreCondition(null);
		
		RBDecisionTableEntry e0 = RulebookFactory.eINSTANCE.createRBDecisionTableEntry();
		// A condition with both operands null marks e0 as the default entry, so the zero branch
		// applies whenever the precondition fails.
		e0.setCondition(RulebookFactory.eINSTANCE.createRBCondition());
		RBLiteral zero = RulebookFactory.eINSTANCE.createRBLiteral();
		zero.setValue("0");
		e0.setExpression(zero);
		RBDecisionTableEntry e1 = RulebookFactory.eINSTANCE.createRBDecisionTableEntry();
		RBCondition c1 = RulebookFactory.eINSTANCE.createRBCondition();
		c1.setLeftOperand(preCond);
		c1.setRightOperand(preCond);
		e1.setCondition(c1);
		
		RBDecisionTableExpression decTab = RulebookFactory.eINSTANCE.createRBDecisionTableExpression();
		// The conditional entry is added before the default entry, matching the order the min/max
		// checks and the merge code expect.
		decTab.getEntries().add(e1);
		decTab.getEntries().add(e0);
		
		// A right-hand side that is itself a function call is wrapped at its first argument
		// whatever the function; otherwise the first SUM found inside the expression is used.
		if (f.getRightHandSide() instanceof RBFunctionExpression)
		{
			RBFunctionExpression sum = (RBFunctionExpression)f.getRightHandSide();
			e1.setExpression(sum.getArguments().get(0).getValue());
			sum.getArguments().get(0).setValue(decTab);
		}
		else
		{
			FindFirstFunction finder = new FindFirstFunction(RBFunction.SUM);
			RBFunctionExpression sum = finder.doSwitch(f.getRightHandSide());
			if (sum != null)
			{
				e1.setExpression(sum.getArguments().get(0).getValue());
				sum.getArguments().get(0).setValue(decTab);
			}
		}
	}

	public static Set<String> collectIdentifiers(RBExpression e)
	{
		// Returns only the identifiers the visitor records as read.
		IdentCollectorVisitor visitor = new IdentCollectorVisitor();
		visitor.visit(e);
		return visitor.getReadIdentifiers();
	}

	public static boolean containsMatrix(RBExpression rightHandSide)
	{
		if (rightHandSide instanceof RBMatrix)
		{
			return true;
		}
		else if (rightHandSide instanceof RBDecisionTableExpression)
		{
			//check each expression
			for(RBDecisionTableEntry entry: ((RBDecisionTableExpression)rightHandSide).getEntries())
			{
				// Recurses into every entry, so a matrix inside nested decision tables is also
				// found.
				if (RuleBook.containsMatrix(entry.getExpression()))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Tries to extract an expression from an generic rule book object.
	 * Converts RBFormula to an RBExpression if possible
	 */
	public static RBExpression asExpression(RBElement obj)
	{
		// Expressions are returned as they are; a formula becomes "lhs = rhs" with its location
		// info; anything else gives null.
		if (obj instanceof RBExpression)
		{
			return (RBExpression)obj;
		}
		if (obj instanceof RBFormula)
		{
			RBFormula f = (RBFormula) obj;
			RBBinaryExpression result = RulebookFactory.eINSTANCE.createRBBinaryExpression();
			result.setOperator(RBBinaryOperator.EQUAL);
			result.setLeftOperand(f.getLeftHandSide());
			result.setRightOperand(f.getRightHandSide());
			result.setLocationInfo(f.getLocationInfo());
			return result;
		}
		return null;		
	}

	
	/**
	 * converts input object to an rule book element list by flattening. 
	 * Iff the input object is already a rule book element list, the input objects content
	 * is returned.   
	 */
	public static List<RBElement> asElementList(Object obj)
	{
		// Recurses through nested lists to any depth, so [a, [b, [c]]] gives [a, b, c]; objects
		// that are not RBElement are dropped without a warning, unlike collectElements.
		final List<RBElement> result = new ArrayList<>();
		if (obj instanceof RBElement)
		{
			result.add((RBElement)obj);
		}
		else if  (obj instanceof List<?>)
		{
			List<?> l = (List<?>)obj;
			for(Object el: l)
			{
				result.addAll(asElementList(el));
			}
		}
		return result;
	}

}
