/*
 * Translates GASTM statements into rulebook formulas. Loops, if and switch statements become
 * guarded or indexed formulas, and a return with a value becomes a formula on the enclosing
 * function's symbol. While a branch body is translated, its condition sits on the document
 * builder's path condition stack, and postCaseBinaryExpressionAssign folds that stack into each
 * assignment's precondition. Each loop registers fresh formula builders bound to it, translates
 * its body with inlining off, rebuilds every formula through a builder, and may prepend the loop's
 * index range. The builder's inline flag and the path condition stack are shared state: each
 * construct saves and restores the flag, and balances its pushes with pops, which Contract
 * assertions check.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.rulebook.ConfigurationFileKeys;
import at.weltatra.codeanalytics.rulebook.IFormulaBuilder;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIndexRange;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.doc.CaseDoc;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.EquationDoc;
import at.weltatra.codeanalytics.util.GastmSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;

/**
 *   Creates GPRL formulas from GASTM nodes.
 *
 *   Only assignment operations are allowed.
 *   code like : <code>x;</code> or <code>if (a) x;</code> or <code>int x;</code> are not transformed
 */
public class FormulaStrategy extends Strategy 
{

	/**
	 * Kept as the concrete builder so the inline flag, formula line numbers and the formula
	 * extraction strategy can be reached directly.
	 */
	private final RBDocumentBuilder documentBuilder;

	/**
	 * Splits a statement one level deep: a block yields its direct sub-statements (nested blocks
	 * stay whole), null yields an empty list, and anything else yields a one-element list.
	 */
	private static Collection<Statement> collectStatements(Statement object) 
	{
		ArrayList<Statement> result = new ArrayList<Statement>();
		if (object instanceof BlockStatement) 
		{
			BlockStatement block = (BlockStatement) object;
			result.addAll(block.getSubStatements());
		} 
		else if (object != null) 
		{
			result.add(object);
		}
		return result;
	}

	/**
	 * Enclosing for loops, innermost on top, so the formula builders can be re-registered for the
	 * outer loop once an inner loop finishes.
	 */
	private final Stack<ForCheckBeforeStatement> doLoopStack;
	/**
	 * Built per loop but kept out of the builder list; used only to turn sum or product formulas
	 * from nested element lists into loop aggregates.
	 */
	private IFormulaBuilder sumAggregate;
	private IFormulaBuilder productAggregate;
	/**
	 * Case-style flag of the switch being translated. It is saved and restored around each switch
	 * so nested switches see their own value, and caseSwitchCase reads it.
	 */
	private boolean switchIsCaseStyle;
	/**
	 * When false, return and terminate statements do not mark the current path condition as an
	 * exit path; caseSwitchStatement clears it for annotated switches.
	 */
	private boolean includeReturnStatementInPathCondition;

	public FormulaStrategy(RBDocumentBuilder documentBuilder) 
	{
		super(documentBuilder);
		this.documentBuilder = documentBuilder;
		this.doLoopStack = new Stack<ForCheckBeforeStatement>();
		this.includeReturnStatementInPathCondition = true; 
	}

	@Override
	public boolean useFunctionArguments() 
	{
		return true;
	}

	private void registerFormulaBuilders(ForCheckBeforeStatement object) 
	{
		// The list is cleared first because each builder is bound to one loop statement, and
		// builders left from another loop must not match this loop's formulas.
		clearFormulaBuilderList();
		addFormulaBuilder(new VectorScalarProductBuilder());
		addFormulaBuilder(new SumBuilder(object,
				getDocumentBuilder().getScope(), getDocumentBuilder()));
		addFormulaBuilder(new ProductBuilder(object,
				getDocumentBuilder().getScope(), getDocumentBuilder()));
		addFormulaBuilder(new MinMaxBuilder(object, RBFunction.MIN,
				getDocumentBuilder()));
		addFormulaBuilder(new MinMaxBuilder(object, RBFunction.MAX,
				getDocumentBuilder()));

		// Both aggregates use NestedSumBuilder and differ only in the RBFunction they produce.
		sumAggregate = new NestedSumBuilder(object, getDocumentBuilder()
				.getScope(), getDocumentBuilder(), RBFunction.SUM);
		productAggregate = new NestedSumBuilder(object, getDocumentBuilder()
				.getScope(), getDocumentBuilder(), RBFunction.PRODUCT);
	}

	private RBIndexRange createIndexRangeFromForStatement(
			ForCheckBeforeStatement object) 
	{
		// A loop with no init part yields no range, so no index range is later added to its
		// formulas.
		if (!object.getInitBody().isEmpty()) 
		{
			RBIndexRange result = RulebookFactory.eINSTANCE
					.createRBIndexRange();

			{ // set index symbol and from expression
				// Only the first init statement is used. If it does not translate to a formula,
				// the index symbol and from expression stay unset; for "i=0" the symbol is i and
				// the from expression is 0.
				Object initCandidate = doSwitch((EObject) object.getInitBody().get(0));
				if (initCandidate instanceof RBFormula) 
				{
					RBFormula init = (RBFormula) initCandidate;
					result.setIndexSymbol(init.getLeftHandSide());
					result.setFromExpression(init.getRightHandSide());
				}
			}
			{ // set to expression
				// The to expression is the whole translated loop condition (e.g. the expression
				// for "i<10"), and it stays unset when the loop has no condition.
				if (object.getCondition() != null) 
				{
					RBExpression toExpr = (RBExpression) doSwitch(object
							.getCondition());
					result.setToExpression(toExpr);
				}
			}
			return result;
		}
		return null;
	}

	@Override
	protected IFormulaBuilder findBuilderForFormula(Object candidate, List<Object> bodyElements) 
	{
		// With the IndexdFormulaBuilder fallback this overload never returns null, which the
		// second pass over the loop body relies on.
		IFormulaBuilder builder = super.findBuilderForFormula(candidate, bodyElements);
		if (builder == null) 
		{
			builder = new IndexdFormulaBuilder(this.documentBuilder);
		}
		return builder;
	}

	@Override
	public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) 
	{
		// Pushed before the builders are registered so that the pop at the end can restore the
		// outer loop's builders.
		doLoopStack.push(object);

		registerFormulaBuilders(object);
		RBIndexRange range = createIndexRangeFromForStatement(object);

		boolean oldSubstitute = disableSubstitutionLoopBody();

		/**
		 *  a for loop.
		 *  a) we can have a formula with index assignment like "for(int i=0; i<10;) x[i] = x[i-1]+10;"
		 *  a) then we can substitute the if for every element x[i] out of the for loop  
		 *  b) if we have a formula like "for(int i=0; i<10;) x = x+10;"
		 *  b) we cannot substitute it to elements because of the circular expression "x = x[0]+10"
		 *  	we need a special algebra expression calculation of powers like pow(x, 4) = x*x*x*x  
		 *  
		 */
		List<RBFormula> transformedList = new ArrayList<RBFormula>();
		List<RBElement> forwardList = new ArrayList<RBElement>();
		// Only a block body is translated; any other body leaves both lists empty, so the loop
		// returns an empty list.
		if (object.getBody() instanceof BlockStatement) 
		{
			BlockStatement body = (BlockStatement) object.getBody();

			List<Object> bodyElements = new ArrayList<Object>();

			for (Statement stmt : body.getSubStatements()) 
			{
				// First pass: translate each body statement with inlining disabled, so formulas
				// keep their indexed symbols.
				Object element = doSwitch(stmt);
				
				if (element instanceof RBFormula) 
				{
					// This is the single-argument lookup, which can return null, unlike the
					// two-argument override below.
					IFormulaBuilder formulaBuilder = this.findBuilderForFormula(element);
					if (formulaBuilder == null) 
					{ // inline all formulas for which we have no formula builder (to allow for later formula builders to use these formulas)
						// A formula that no builder recognises is translated again with inlining
						// on, so later builders can see it substituted. The flag is restored right
						// after.
						boolean memory = this.documentBuilder.getInline();
						this.documentBuilder.setInline(true);
						element = doSwitch(stmt);
						this.documentBuilder.setInline(memory);
					}
				}
				bodyElements.add(element);
			}

			// Flattened copy of the body results, used to check whether a sum or product formula
			// is initialised somewhere in the body.
			List<Object> flatList = RuleBook.pressFlat(bodyElements);

			for (Object candidate : bodyElements) 
			{
				if (candidate instanceof RBFormula) 
				{ // find formula builder for formula with left/right hand side
					// Second pass. The two-argument lookup always yields a builder, falling back
					// to the indexed builder.
					IFormulaBuilder formulaBuilder = this.findBuilderForFormula(candidate,bodyElements);

					// build formula transformation in for loop
					RBFormula sum = formulaBuilder.build((RBFormula) candidate);

					// Substitution runs on the built loop formula itself, so it acts on this copy
					// rather than on the original body formula.
					RBFormulaSubstitute substitute = new RBFormulaSubstitute(getDocumentBuilder().getFormulaExtractionStrategy(),getFormulaTable());
					// do calculate substitution here since we want to substitute the copied for-loop
					substitute.doSwitch(sum);
					RuleBook.moveDecisionTableFromExpessionsToFormula(sum);
					transformedList.add(sum);
					// Updates the formula table entry for the built formula after substitution and
					// decision-table moves have changed it.
					getFormulaTable().replaceFormula(sum, sum);
				} 
				else if (candidate instanceof RBElement) 
				{ // forward all elements
					forwardList.add((RBElement) candidate);
				} 
				else if (candidate instanceof List) 
				{ // forward all elements
					// Lists come from nested constructs such as ifs or inner loops, and each of
					// their elements is handled on its own.
					for (Object e : (List<?>) candidate) 
					{
						// A sum formula with no initialisation in this body accumulates across
						// iterations, so it is rebuilt as a loop sum. The table entry is replaced
						// so later lookups find the aggregate.
						if (RuleBook.isSumFormula(e) && ! RuleBook.isSumFormulaInitialized((RBFormula) e, flatList))
						{ // convert single sum-formula to loop-sum 
							RBFormula sum = (RBFormula) e;
							RBFormula sumSum = sumAggregate.build(sum);
							getFormulaTable().replaceFormula(sum, sumSum);
							forwardList.add(sumSum);
						}
						else if (RuleBook.isProductFormula(e) && ! RuleBook.isSumFormulaInitialized((RBFormula) e, flatList))
						{ // convert single product-formula to loop-product 
							RBFormula sum = (RBFormula) e;
							RBFormula sumSum = productAggregate.build(sum);
							getFormulaTable().replaceFormula(sum, sumSum);
							forwardList.add(sumSum);
						}
						else if (isAggregateFunctionInDecisionTable(e))
						{
							IFormulaBuilder formulaBuilder = findBuilderForFormula(e);
							RBFormula sum = formulaBuilder.build((RBFormula) e);
							RuleBook.movePreConditionIntoAggregateFunction(sum);
							sum.setPreCondition(null);
							forwardList.add(sum);
						}
						else if (e instanceof RBElement) 
						{ // forward all
							forwardList.add((RBElement) e);
						}
						else if (e != null) 
						{
							// Any element that is neither a formula nor an RBElement is dropped
							// after the warning.
							System.out.println("Warning: Element " + e + " not handled");
						}
					}
				} 
				else if (candidate != null) 
				{
					// Candidates of any other type are likewise dropped after printing a warning.
					System.out.println("WARNING: Element " + candidate
							+ " not handled");
				}
			}
		}

		// Restored before suppression checks because suppressFormula only suppresses while
		// inlining is on.
		this.restoreSubstitution(oldSubstitute);
		List<RBElement> filteredFormulaList = new ArrayList<RBElement>();

		// Transformed formulas come first in the result, followed by forwarded elements, each
		// filtered through suppressFormula.
		for (RBElement f : transformedList) 
		{
			if (this.suppressFormula(f)) 
			{
				continue;
			}
			filteredFormulaList.add(f);
		}
		for (RBElement f : forwardList) 
		{
			if (f instanceof RBFormula) 
			{
				if (this.suppressFormula(f)) 
				{
					continue;
				}
				filteredFormulaList.add(f);
			} 
			else 
			{ // no need to suppress other elements in FormulaStrategy
				filteredFormulaList.add(f);
			}
		}
		// Popping this loop and re-registering for the new top keeps sumAggregate,
		// productAggregate and the builder list bound to the enclosing loop.
		doLoopStack.pop();
		if (!doLoopStack.empty()) 
		{ // ensure that formula builders are correct for the outer loop
			registerFormulaBuilders(doLoopStack.peek());
		}
		if (range != null) 
		{
			// Nested loops compose here: the inner loop adds its range first, then the outer loop
			// inserts its own at position 0, so the formula ends up as [outer, inner].
			for (RBElement e : filteredFormulaList) 
			{
				if (e instanceof RBFormula)
				{
					RBFormula f = (RBFormula) e;
					// add range as first range (outer loop)!
					addIndexToFormula(f, range);
				} 
			}
		}
		return filteredFormulaList;
	}

	private void addIndexToFormula(RBFormula f, RBIndexRange range) 
	{
		// Index ranges are added only when the configuration property is exactly "true"; a missing
		// key defaults to "false".
		Properties p = this.getConfigFileProperties();
		String key = ConfigurationFileKeys.RULEBOOK_FORMULA_INDEXRANGE.getKey();
		Object value = p.getProperty(key, "false");
		if ("true".equals(value)) { 
			// Aggregate functions that carry their own index already bind the loop index, so they
			// get no extra range.
			boolean needIndexRange = ! RuleBook.isAggregateFunctionWithIndex(f);
			if (needIndexRange) 
			{
				f.getIndexRange().add(0, range);
			}
		}
	}

	private boolean isAggregateFunctionInDecisionTable(Object object)
	{
		if (object instanceof RBFormula) 
		{
			RBFormula f = (RBFormula) object;
			IFormulaBuilder formulaBuilder = this.findBuilderForFormula(f);

			// True only for a formula that has both a precondition and a matching builder;
			// otherwise, and for any non-formula, it is false.
			boolean hasPreCond = f.getPreCondition() != null;
			boolean isAggFunc = formulaBuilder != null;
			return hasPreCond && isAggFunc;
		}
		return false;
	}

	private boolean suppressFormula(RBElement element) 
	{
		boolean result = false;
		if (element instanceof RBFormula) 
		{
			RBFormula formula = (RBFormula) element;
			RBSymbolReference lhs = formula.getLeftHandSide();

			int lineNumber = this.documentBuilder.getFormulaLineNumber(formula);
			// A non-negative line number selects the line-aware suppression check; otherwise only
			// the symbol name is checked. Either way, nothing is suppressed while inlining is off.
			if (lineNumber >= 0) 
			{
				result = this.documentBuilder.getInline()
						&& this.documentBuilder.getFormulaExtractionStrategy()
								.doSuppress(lhs.getSymbolName(), lineNumber);
			}
			else 
			{
				result = this.documentBuilder.getInline()
						&& this.documentBuilder.getFormulaExtractionStrategy()
								.doSuppress(lhs.getSymbolName());
			}

		} 
		return result;
	}

	private final boolean disableSubstitutionLoopBody() 
	{
		// Returns the previous inline flag so the caller can hand it back to restoreSubstitution.
		boolean oldSubstitute = this.documentBuilder.getInline();
		this.documentBuilder.setInline(false); // else no index possible
		return oldSubstitute;
	}

	private final void restoreSubstitution(boolean oldSubstitute) 
	{
		this.documentBuilder.setInline(oldSubstitute);
	}

	@Override
	public Object caseIfStatement(IfStatement object) 
	{
		List<RBElement> result = new ArrayList<RBElement>();

		RBCaseMarker caseBegin = null;
		RBCaseMarker caseEnd = null;
		RBExpression thenCond = null;

		// The condition is translated first so it can serve as the case marker's condition or as
		// the path condition for the then-branch.
		RBElement obj = (RBElement) doSwitch(object.getCondition());
		thenCond = RuleBook.asExpression(obj);

		DocTable doc = getDocumentBuilder().getScope().getSymbolTable();
		// An if whose start line carries a case annotation becomes a case section bounded by
		// markers instead of a path condition.
		CaseDoc caseDoc = doc.annotationCaseOfLine(object.getLocationInfo().getStartLine());
		boolean isCaseStyle = caseDoc != null;

		if (isCaseStyle) 
		{
			caseBegin = RulebookFactory.eINSTANCE.createRBCaseMarker();
			caseBegin.setStart(true);
			caseBegin.setText(caseDoc.getTextContent()); // use line Comment
			caseBegin.setCondition(thenCond);

			// The begin marker is registered for the if's start line but added to the result only
			// at the end, ahead of all branch elements.
			registerElementForLineNumber(caseBegin, object.getLocationInfo().getStartLine());
		} 
		else 
		{ // is a normal if?
			// Filtering may return null, for instance when the condition involves suppressed
			// variables; then nothing is pushed, and the matching pop below is skipped as well.
			thenCond = containsSuppressedVariable(thenCond, doc);
			if (thenCond != null)
			{
				getDocumentBuilder().getPathConditionStack().push(thenCond);
			}
		}

		// 1. transform to if-statement
		boolean oldSubstitute = getDocumentBuilder().getInline();
		// Both branches are translated with inlining on; the previous flag is restored before
		// returning.
		getDocumentBuilder().setInline(true);
		// split multiple body statements (+ and-Case)
		for (Statement stmt : collectStatements(object.getThenBody()))
		{
			// Each then-branch formula is merged into the result list, and the merged formula, not
			// the original, is what the table stores.
			Object candidate = doSwitch(stmt);

			for (RBElement f : RuleBook.collectElements(candidate))
			{
				if (f instanceof RBFormula) 
				{
					RBFormula fMerged = RuleBook.insertAndMerge(result, (RBFormula) f);
					getFormulaTable().put(fMerged);
				}
				else 
				{
					result.add(f);
				}
			}

		}

		// Case-style end marker. It is registered for the end of the else body when one exists,
		// otherwise for the end of the if.
		if (isCaseStyle) 
		{
			caseEnd = RulebookFactory.eINSTANCE.createRBCaseMarker();
			caseEnd.setStart(false);
			caseEnd.setCondition(thenCond);

			int endLine = object.getLocationInfo().getEndLine();
			if (object.getElseBody() != null) 
			{
				endLine = object.getElseBody().getLocationInfo().getEndLine();
			}
			registerElementForLineNumber(caseEnd, endLine);
		}
		else if (thenCond != null) 
		{
			// The pop must return the very object pushed above; the assertion fails if a nested
			// construct left the stack unbalanced.
			RBExpression thenCond2 = getDocumentBuilder().getPathConditionStack().pop();
			Contract.assertThat(thenCond == thenCond2, "thenCond == thenCond2");
		}

		if (object.getElseBody() != null) 
		{
			// The else branch runs under the negated then-condition, pushed as an else branch and
			// popped after the else body.
			if (thenCond != null)
			{
				getDocumentBuilder().getPathConditionStack().pushElseBranch(RuleBook.not(thenCond));
			}

			// An else-if is translated recursively, so each level of a chain adds its own negated
			// condition on top of the outer ones.
			if (object.getElseBody() instanceof IfStatement) 
			{
				Object elseIfResult = doSwitch(object.getElseBody());
				for (RBElement f : RuleBook.collectElements(elseIfResult)) 
				{
					if (f instanceof RBFormula) 
					{
						RBFormula fMerged = RuleBook.insertAndMerge(result, (RBFormula) f); 
						getFormulaTable().put(fMerged);
					} 
					else 
					{
						result.add(f);
					}
				}
			} 
			else 
			{
				RBExpression defaultCondition = null;
				// The else section's markers carry a null condition.
				if (isCaseStyle) 
				{
					RBCaseMarker elseBegin = RulebookFactory.eINSTANCE.createRBCaseMarker();
					elseBegin.setStart(true);
					elseBegin.setCondition(defaultCondition);
					result.add(elseBegin);
					registerElementForLineNumber(elseBegin, object.getElseBody().getLocationInfo().getStartLine());
				}
				List<Statement> actualElseStatements;
				if (object.getElseBody() instanceof BlockStatement)
				{
					actualElseStatements = ((BlockStatement)object.getElseBody()).getSubStatements();
				}
				else
				{
					actualElseStatements = Arrays.asList(object.getElseBody());
				}

				// A block else body is split into its sub-statements, and any other statement is
				// wrapped as a single one.
				for (Statement stmt : actualElseStatements)
				{
					Object candidate = doSwitch(stmt);
					for (RBElement f : RuleBook.collectElements(candidate)) 
					{
						if (f instanceof RBFormula) 
						{
							// Else-branch formulas pass true as the third merge argument, the flag
							// caseSwitchStatement calls mergeWithoutCondition.
							RBFormula fMerged = RuleBook.insertAndMerge(result, (RBFormula) f, true);
							getFormulaTable().put(fMerged);
						} 
						else 
						{
							result.add(f);
						}
					}
				}

				if (isCaseStyle) 
				{
					RBCaseMarker elseEnd = RulebookFactory.eINSTANCE.createRBCaseMarker();
					elseEnd.setStart(false);
					elseEnd.setCondition(defaultCondition);

					// TODO testcase
					result.add(elseEnd);
					registerElementForLineNumber(elseEnd, object.getLocationInfo().getEndLine());
				}
			}
			// Mirrors the pushElseBranch above, which likewise happens only when thenCond is
			// non-null.
			if (thenCond != null)
			{
				getDocumentBuilder().getPathConditionStack().popElseBranch();
			}
		}
		
		getDocumentBuilder().setInline(oldSubstitute);
		
		// Final order: optional begin marker, then all branch elements, then optional end marker.
		List<RBElement> result2 = new ArrayList<RBElement>();
		if (caseBegin != null)
		{
			result2.add(caseBegin);
		}
		result2.addAll(result);
		if (caseEnd != null)
		{
			result2.add(caseEnd);
		}
		return result2;
	}

	private RBExpression containsSuppressedVariable(RBExpression thenCond, DocTable doc)
	{
		if (thenCond == null)
		{
			return null;
		}
		return SuppressConditionStrategy.filterCondition(thenCond, doc);
	}

	@Override
	public void postCaseBinaryExpressionAssign(RBFormula assign)
	{
		// The precondition is the conjunction of the formula's own precondition, the active path
		// conditions and the conditions from earlier returns. For an assignment with precondition
		// p inside "if (a)", it becomes and([p, a, ...]).
		ArrayList<RBExpression> pathConditions = new ArrayList<RBExpression>();
		if (assign.getPreCondition() != null)
		{
			pathConditions.add(assign.getPreCondition());
		}
		pathConditions
				.addAll(getDocumentBuilder().getPathConditionStack().pathConditions());
		pathConditions
				.addAll(getDocumentBuilder().getPathConditionStack().pathConditionsFromReturn());
		RBExpression pre = RuleBook.and(pathConditions);
		assign.setPreCondition(pre);
		// Decision tables found inside the expressions are lifted to the formula after the
		// precondition is set.
		RuleBook.moveDecisionTableFromExpessionsToFormula(assign);
	}

	@Override
	public Object caseSwitchStatement(SwitchStatement object) 
	{
		List<RBElement> result = new ArrayList<RBElement>();

		boolean oldSwitchStatementFromResolvedComputedGoto = this.includeReturnStatementInPathCondition;
		
		// Any annotation on the switch stops returns and terminations inside it from marking exit
		// paths; the old value is restored before returning, which keeps nesting correct.
		if(object.getAnnotations().size() > 0) 
		{
			this.includeReturnStatementInPathCondition = false;
		}
		
		DocTable doc = getDocumentBuilder().getScope().getSymbolTable();
		CaseDoc caseDoc = doc.annotationCaseOfLine(object.getLocationInfo().getStartLine());
		boolean isCaseStyle = caseDoc != null;

		// Saved so a nested switch can set its own style and the outer value comes back
		// afterwards.
		boolean oldSwitchIsCaseStyle = switchIsCaseStyle;
		switchIsCaseStyle = isCaseStyle;

		RBExpression switchCond = null;
		// A switch without an expression gets a true literal, which makes caseSwitchCase use the
		// case expressions themselves as conditions.
		if (object.getSwitchExpression() != null) 
		{
			switchCond = (RBExpression) doSwitch(object.getSwitchExpression());
		}
		else
		{
			switchCond = RuleBook.trueLiteralExpression();
		}

		// each switch case pops the switch condition and pushes it back afterwards
		getDocumentBuilder().getPathConditionStack().push(switchCond);

		// Before this loop the switch condition is pushed, and each case pops it on entry and
		// pushes it back on exit, so it is on top whenever a case starts.
		for (SwitchCase c : object.getCases()) 
		{
			Object o = doSwitch(c);

			for (RBElement f : RuleBook.collectElements(o)) 
			{
				if (f instanceof RBFormula) 
				{
					RBFormula fFormula = (RBFormula) f;

					// The extraction strategy decides per left-hand symbol whether the case
					// formula merges without its condition; formulas with no left-hand side always
					// merge with it.
					boolean mergeWithoutCondition = false;
					if (fFormula.getLeftHandSide() != null)
					{
						mergeWithoutCondition =  getDocumentBuilder().getFormulaExtractionStrategy().doMergeSwitchDefault(fFormula.getLeftHandSide());
					}
					RBFormula fMerged = RuleBook.insertAndMerge(result, fFormula, mergeWithoutCondition);
					getFormulaTable().put(fMerged);
				} 
				else 
				{
					result.add(f);
				}
			}
		}
		// After all cases the top must again be the same switch condition object; the assertion
		// checks the cases kept the stack balanced.
		RBExpression switchCond2 = getDocumentBuilder().getPathConditionStack().pop();
		Contract.assertThat(switchCond == switchCond2, "switchCond == switchCond2");

		switchIsCaseStyle = oldSwitchIsCaseStyle;
		this.includeReturnStatementInPathCondition = oldSwitchStatementFromResolvedComputedGoto;
		return result;
	}

	@Override
	public Object caseSwitchCase(SwitchCase object) 
	{
		List<RBElement> result = new ArrayList<RBElement>();


		// Taken off the stack so the case's own condition, not the bare switch value, is the
		// innermost path condition while the body is translated.
		RBExpression switchCond = getDocumentBuilder().getPathConditionStack().pop();
		RBExpression condition = null;
		RBExpression defaultCaseCond = null;
		if (object instanceof CaseBlock) {
			for (Expression e : ((CaseBlock) object).getCaseExpressions()) {
				RBExpression caseExpr = (RBExpression) doSwitch(e);


				// Case expressions are ORed together. For "switch (x) { case 1: case 2: }" the
				// condition is or(x==1, x==2); with no switch expression it is or(1, 2) of the
				// expressions themselves.
				if (RuleBook.isTrueLiteralExpression(switchCond)) 
				{
					condition = RuleBook.or(condition, caseExpr);
				}
				else 
				{
					RBBinaryExpression eq = RulebookFactory.eINSTANCE.createRBBinaryExpression();
					eq.setOperator(RBBinaryOperator.EQUAL);
					eq.setLeftOperand(switchCond);
					eq.setRightOperand(caseExpr);
					condition = RuleBook.or(condition, eq);
				}
			}
			// In case style the condition becomes a begin marker rather than a path condition.
			if (switchIsCaseStyle) 
			{
				RBCaseMarker caseBegin = RulebookFactory.eINSTANCE.createRBCaseMarker();
				caseBegin.setStart(true);
				caseBegin.setCondition(condition);
				registerElementForLineNumber(caseBegin, object.getLocationInfo().getStartLine());

				result.add(caseBegin);
			} 
			else 
			{
				// As in caseIfStatement, a filtered-out condition is neither pushed nor popped
				// later.
				DocTable doc = getDocumentBuilder().getScope().getSymbolTable();
				condition = containsSuppressedVariable(condition, doc);
				if (condition != null) {
					getDocumentBuilder().getPathConditionStack().push(condition);
				}
			}
		} 
		else 
		{
			// A non-CaseBlock case is the default. It is guarded by the negation of every labelled
			// case, and only when the stack includes else branches.
			if (getDocumentBuilder().getPathConditionStack().includeElseBranch())
			{
				SwitchStatement switchStmt = (SwitchStatement) object.eContainer();
				defaultCaseCond = buildDefaultCaseCondition(switchStmt, switchCond);
				if (defaultCaseCond != null)
				{
					getDocumentBuilder().getPathConditionStack().pushElseBranch(defaultCaseCond);
				}
			}
		}

		boolean oldInline = getDocumentBuilder().getInline();
		getDocumentBuilder().setInline(true);
		// Tracks the start line of the last body statement that has location info; it places the
		// case-style end marker.
		int lastLine = object.getLocationInfo().getStartLine();
		for (Statement s : object.getBody()) 
		{
			if ((s != null) && (s.getLocationInfo() != null) &&
				(s.getLocationInfo().getStartLine() != null)) 
			{
				lastLine = s.getLocationInfo().getStartLine();
			}
			Object formulaCandiate = doSwitch(s);
			for (RBElement f : RuleBook.collectElements(formulaCandiate)) 
			{
				result.add(f);
			}
		}
		getDocumentBuilder().setInline(oldInline);

		// Undo whatever was pushed on entry, in matching form: a plain pop for a labelled case,
		// popElseBranch for the default.
		if (object instanceof CaseBlock) 
		{
			if (switchIsCaseStyle) 
			{
				RBCaseMarker caseEnd = RulebookFactory.eINSTANCE.createRBCaseMarker();
				caseEnd.setStart(false);
				caseEnd.setCondition(condition);

				registerElementForLineNumber(caseEnd, lastLine);
				result.add(caseEnd);
			}
			else if (condition != null)
			{ 
				// pop "condition" condition which was pushed before as regular condition (* see above)
				getDocumentBuilder().getPathConditionStack().pop();
			}
		} 
		else
		{
			if (getDocumentBuilder().getPathConditionStack().includeElseBranch())  
			{
				if (defaultCaseCond != null)
				{
					getDocumentBuilder().getPathConditionStack().popElseBranch();
				}
			}
		}
		// * ensure that switch condition is present also after a switch
		getDocumentBuilder().getPathConditionStack().push(switchCond);


		// Only formulas go to SubstituteFilter, but the returned list still holds markers and
		// other elements.
		List<RBFormula> resultFormulaOnly = new ArrayList<RBFormula>();
		for (RBElement e : result)
		{
			if (e instanceof RBFormula)
			{
				resultFormulaOnly.add((RBFormula) e);
			}
		}
		SubstituteFilter.apply(resultFormulaOnly, getDocumentBuilder().getFormulaExtractionStrategy());
		return result;
	}

	/**
	 * Builds the default guard as the AND of each labelled case's negated condition. For cases
	 * {1,2} and {3} on x it is and(not(x==1 or x==2), not(x==3)).
	 */
	private RBExpression buildDefaultCaseCondition(SwitchStatement switchStmt, RBExpression switchCond) 
	{
		List<RBExpression> caseExprList = new ArrayList<RBExpression>();
		for (SwitchCase switchCase : switchStmt.getCases()) 
		{
			RBExpression condition = null;
			if (switchCase instanceof CaseBlock) {
				for (Expression e : ((CaseBlock) switchCase).getCaseExpressions()) {
					RBExpression caseExpr = (RBExpression) doSwitch(e);

					// Uses the same true-literal rule as caseSwitchCase so the default guard
					// matches the case conditions exactly.
					if (RuleBook.isTrueLiteralExpression(switchCond)) 
					{
						condition = RuleBook.or(condition, caseExpr);
					}
					else 
					{
						RBBinaryExpression eq = RuleBook.equal(switchCond, caseExpr);
						condition = RuleBook.or(condition, eq);
					}
				}
				caseExprList.add(condition);
			}
		}
		// With no labelled cases the result stays null, and the caller then pushes no else branch.
		RBExpression result = null;
		for (RBExpression e : caseExprList)
		{
			result = RuleBook.and(result, RuleBook.not(e));
		}
		return result;
	}

	@Override
	public Object caseEmptyStatement(EmptyStatement object) 
	{
		return super.caseEmptyStatement(object);
	}

	@Override
	public Object caseContinueStatement(ContinueStatement object) {
		return super.caseContinueStatement(object);
	}

	@Override
	public Object caseTerminationStatement(TerminateStatement object) 
	{
		// TODO: Save Type of Termination to Rulebook
		if (this.includeReturnStatementInPathCondition)
		{
			// Marks the current path so later formulas can take the exit condition through
			// pathConditionsFromReturn.
			this.getDocumentBuilder().getPathConditionStack().markOrdinaryPathConditionWithExitPath();
		}
		return super.caseTerminationStatement(object);
	}

	@Override
	public Object caseThrowStatement(ThrowStatement object) 
	{
		return super.caseThrowStatement(object);
	}

	@Override
	public Object caseReturnStatement(ReturnStatement object) 
	{
		RBReturnStatement returnStmt = RulebookFactory.eINSTANCE.createRBReturnStatement();
		
		// Marked before translating the return value, under the same flag as terminate statements.
		if (this.includeReturnStatementInPathCondition)
		{
			getDocumentBuilder().getPathConditionStack().markOrdinaryPathConditionWithExitPath();
		}
		
		// A return without a value yields a bare return statement, which styleAcceptsElement
		// rejects for this style.
		if (object.getReturnValue() == null) 
		{
			if (object.getLocationInfo() != null) 
			{
				saveRegisterElementForStartLine(returnStmt, object);
			}
			return returnStmt;
		}
		// A valued return becomes the formula "function symbol = return value", with its symbol
		// taken from the enclosing function definition.
		RBExpression ex = this.doSwitchAsExpression(object.getReturnValue());
	
		FunctionDefinition functionDefinition = GastmSearch.findParent(object, FunctionDefinition.class);
		
		RBSymbolReferenceBuilder builder = new RBSymbolReferenceBuilder(getDocumentBuilder().getFormulaExtractionStrategy()); 
		RBSymbolReference lhs = builder.build(functionDefinition);
		
		RBFormula func = RulebookFactory.eINSTANCE.createRBFormula();
		func.setLeftHandSide(lhs);
		func.setRightHandSide(ex);


		// The source location keeps only the start line, and an equation documented on that line
		// supplies the formula's key.
		if (object.getLocationInfo() != null) 
		{
			int lineNumber = object.getLocationInfo().getStartLine();
			saveRegisterElementForStartLine(func, object);
			RBSourceLocation loc = RulebookFactory.eINSTANCE.createRBSourceLocation();
			loc.setStartLine(lineNumber);
			func.setLocationInfo(loc);

			EquationDoc doc = getDocumentBuilder().getScope().findEquationDocForLine(lineNumber);
			if (doc != null) 
			{
				String equationKey = doc.getIdentifier();
				func.setEquationKey(equationKey);
			}
		}
		// Returns receive path conditions exactly like assignments.
		postCaseBinaryExpressionAssign(func);
		return func;
	}

	@Override
	public boolean styleAcceptsElement(RBElement e)
	{
		// This style rejects bare return statements, function expressions and unary expressions;
		// every other element is left to the base strategy.
		if (e instanceof RBReturnStatement) return false;
		if (e instanceof RBFunctionExpression) return false;
		if (e instanceof RBUnaryExpression) return false;
		return super.styleAcceptsElement(e);
	}	
}
