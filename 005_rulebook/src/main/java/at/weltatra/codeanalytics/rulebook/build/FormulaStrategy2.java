/*
 * Translates loop, if and switch statements from the generic syntax tree into rulebook formulas,
 * case markers and other rulebook elements. For a loop, the body is translated with inlining off,
 * and each resulting formula is passed to an aggregate builder (sum, product, min, max, nested
 * sum, or an indexed fallback) bound to that loop. If and switch conditions are pushed onto the
 * document builder's path condition stack, so postCaseBinaryExpressionAssign can fold them into
 * the preconditions of nested assignments. When a case annotation is attached to the statement's
 * start line, start and end case markers are emitted instead. Nested statements reach these
 * handlers again through doSwitch, so the loop stack, the case-style flag, the inline flag and the
 * path condition stack are each saved or popped on the way out.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.rulebook.IFormulaBuilder;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBIndexRange;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.doc.CaseDoc;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;

// formula strategy for solving complex loop structures
public class FormulaStrategy2 extends Strategy {

	/**
	 * Same builder object as the one passed to the base class; kept here to read and toggle its
	 * inline flag directly.
	 */
	private final RBDocumentBuilder documentBuilder;

	/**
	 * Enclosing loops, innermost on top; after a nested loop finishes, the aggregate builders are
	 * re-registered for the loop now on top.
	 */
	private final Stack<ForCheckBeforeStatement> doLoopStack;

	// in case of detected SUM structures in loops, we will use recursive sum to
	// aggregate the sum with sum-calls
	private IFormulaBuilder sumAggregate;

	/**
	 * Index ranges of loops that have an init clause, pushed innermost last.
	 */
	private final Stack<RBIndexRange> indexRangeStack;

	/**
	 * Case style of the innermost switch being translated, read by caseSwitchCase;
	 * caseSwitchStatement saves and restores it so nested switches do not leak their style.
	 */
	private boolean switchIsCaseStyle;

	// collects the sub-statements of a block statement, or the statement itself
	// if the object is null (e.g. else branch missing), we return an empty list
	private static Collection<Statement> collectStatements(Statement object) {
		ArrayList<Statement> result = new ArrayList<Statement>();
		if (object instanceof BlockStatement) {
			BlockStatement block = (BlockStatement) object;
			result.addAll(block.getSubStatements());
		} else if (object != null) {
			result.add(object);
		}
		return result;
	}

	public FormulaStrategy2(RBDocumentBuilder documentBuilder) {
		super(documentBuilder);
		this.documentBuilder = documentBuilder;
		doLoopStack = new Stack<ForCheckBeforeStatement>();
		indexRangeStack = new Stack<RBIndexRange>();
	}

	@Override
	public boolean useFunctionArguments() {
		return true;
	}

	// when we encounter a for-loop containing a sum-operation, the code of the
	// loop body will be translated into formula with an rhs of RBCall(SUM)
	//
	private void registerFormulaBuilders(ForCheckBeforeStatement object) {
		// Builders are constructed for one particular loop, so the previous loop's builders are
		// discarded before new ones are added.
		clearFormulaBuilderList();

		addFormulaBuilder(new SumBuilder(object, getDocumentBuilder().getScope(), getDocumentBuilder()));
		addFormulaBuilder(new ProductBuilder(object, getDocumentBuilder().getScope(), getDocumentBuilder()));
		addFormulaBuilder(new MinMaxBuilder(object, RBFunction.MIN, getDocumentBuilder()));
		addFormulaBuilder(new MinMaxBuilder(object, RBFunction.MAX, getDocumentBuilder()));

		sumAggregate = new NestedSumBuilder(object, getDocumentBuilder().getScope(), getDocumentBuilder(),
				RBFunction.SUM);
	}

	// creates index range from loop-initialization expression
	//
	// for (k = 1 ; k <= n; k++){
	// ^^^^^ ^
	private RBIndexRange createIndexRangeFromForStatement(ForCheckBeforeStatement object) {
		// A loop without an init clause yields no range, and the caller then pushes nothing.
		if (!object.getInitBody().isEmpty()) {
			RBIndexRange result = RulebookFactory.eINSTANCE.createRBIndexRange();
			// The first init statement is assumed to translate to an assignment formula; for (k =
			// 1; k <= n; k++) gives index k, from 1, and a to-expression holding the whole
			// translated condition k <= n, not just n.
			RBFormula init = (RBFormula) doSwitch((EObject) object.getInitBody().get(0));
			result.setIndexSymbol(init.getLeftHandSide());
			result.setFromExpression(init.getRightHandSide());
			if (object.getCondition() != null) {
				RBExpression toExpr = (RBExpression) doSwitch(object.getCondition());
				result.setToExpression(toExpr);
			}
			return result;
		}
		return null;
	}

	@Override
	protected IFormulaBuilder findBuilderForFormula(Object candidate, List<Object> bodyElements) {
		// Falls back to an indexed builder, so this overload never returns null and the first pass
		// can call build without a check.
		IFormulaBuilder builder = super.findBuilderForFormula(candidate, bodyElements);
		if (builder == null)
			builder = new IndexdFormulaBuilder(documentBuilder);
		return builder;
	}

	// translates an object of type ForCheckBeforeStatement by translating the
	// loop body which may contain nested loops (which will be translated
	// recursively)
	//
	@Override
	public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
		doLoopStack.push(object);
		registerFormulaBuilders(object);
		RBIndexRange range = createIndexRangeFromForStatement(object);
		if (range != null)
			indexRangeStack.push(range);

		// Inlining is switched off so each body statement stays its own formula; it is restored
		// once both passes are done.
		boolean oldSubstitute = disableSubstitutionLoopBody();

		List<RBFormula> transformedList = new ArrayList<RBFormula>();
		List<RBElement> forwardList = new ArrayList<RBElement>();

		// Only a block body is translated; any other body leaves both lists empty, so an empty
		// list is returned.
		if (object.getBody() instanceof BlockStatement) {
			BlockStatement body = (BlockStatement) object.getBody();

			List<Object> bodyElements = new ArrayList<Object>();
			for (Statement stmt : body.getSubStatements()) {
				Object element = doSwitch(stmt);
				if (element instanceof RBFormula) {
					// This single-argument lookup can return null, unlike the overload with body
					// elements.
					IFormulaBuilder formulaBuilder = findBuilderForFormula(element);
					if (formulaBuilder == null) {
						// no aggregate builder matches: translate the statement again with inlining
						boolean memory = documentBuilder.getInline();
						// The inline flag is restored right after the retry so the following
						// statements are translated without inlining again.
						documentBuilder.setInline(true);
						element = doSwitch(stmt);
						documentBuilder.setInline(memory);
					}
				}
				bodyElements.add(element);
			}

			/*
			 * 1st pass: find sums
			 */
			List<Object> flatList = RuleBook.pressFlat(bodyElements);
			for (Object candidate : bodyElements) {
				if (candidate instanceof RBFormula) {
					IFormulaBuilder formulaBuilder = findBuilderForFormula(candidate, bodyElements);
					// Each top-level formula is rebuilt by its aggregate builder, substituted
					// against the formula table, and stored so it replaces its own table entry.
					RBFormula sum = formulaBuilder.build((RBFormula) candidate);
					RBFormulaSubstitute substitute = new RBFormulaSubstitute(
							getDocumentBuilder().getFormulaExtractionStrategy(), getFormulaTable());
					substitute.doSwitch(sum);
					RuleBook.moveDecisionTableFromExpessionsToFormula(sum);

					transformedList.add(sum);
					getFormulaTable().replaceFormula(sum, sum);

				} else if (candidate instanceof RBElement) {
					forwardList.add((RBElement) candidate);
				} else if (candidate instanceof List) {
					for (Object e : (List<?>) candidate) {
						// A sum whose target is not initialized in the body is wrapped by the
						// nested sum builder, which replaces the inner sum in the formula table.
						if (RuleBook.isSumFormula(e) && !RuleBook.isSumFormulaInitialized((RBFormula) e, flatList)) {
							RBFormula sum = (RBFormula) e;
							RBFormula sumSum = sumAggregate.build(sum);
							getFormulaTable().replaceFormula(sum, sumSum);
							forwardList.add(sumSum);
						} else if (isAggregateFunctionInDecisionTable(e)) {
							IFormulaBuilder formulaBuilder = findBuilderForFormula(e);
							RBFormula sum = formulaBuilder.build((RBFormula) e);
							// The precondition is moved into the aggregate function, then cleared
							// so it does not also stay on the formula.
							RuleBook.movePreConditionIntoAggregateFunction(sum);
							sum.setPreCondition(null);
							forwardList.add(sum);
						} else if (e instanceof RBElement) {
							forwardList.add((RBElement) e);
						} else if (e != null) {
							System.out.println("Warning: Element " + e + " not handled");
						}
					}

				} else if (candidate != null) {
					System.out.println("WARNING: Element " + candidate + " not handled");
				}
			}

		}
		restoreSubstitution(oldSubstitute);

		// Rebuilt formulas come first, then forwarded elements in their original order;
		// suppression applies only to formulas, and other elements always pass.
		List<RBElement> filteredFormulaList = new ArrayList<RBElement>();
		for (RBElement f : transformedList)
			if (!suppressFormula(f))
				filteredFormulaList.add(f);
		for (RBElement f : forwardList) {
			if (f instanceof RBFormula) {
				if (!suppressFormula(f))
					filteredFormulaList.add(f);
			} else {
				filteredFormulaList.add(f);
			}
		}

		// Builders were replaced for this loop, so they are registered again for the enclosing
		// loop, if there is one.
		doLoopStack.pop();

		if (!doLoopStack.empty())
			registerFormulaBuilders(doLoopStack.peek());

		return filteredFormulaList;
	}

	/**
	 * True only for a formula that has a precondition and that matches one of the registered
	 * aggregate builders.
	 */
	private boolean isAggregateFunctionInDecisionTable(Object object) {
		if (object instanceof RBFormula) {
			RBFormula f = (RBFormula) object;
			IFormulaBuilder formulaBuilder = findBuilderForFormula(f);
			boolean hasPreCond = f.getPreCondition() != null;
			boolean isAggFunc = formulaBuilder != null;
			return hasPreCond && isAggFunc;
		}
		return false;
	}

	private boolean suppressFormula(RBElement element) {
		if (element instanceof RBFormula) {
			RBFormula formula = (RBFormula) element;
			RBSymbolReference lhs = formula.getLeftHandSide();
			// A known line number (zero or more) gives a line-specific suppression check;
			// otherwise only the symbol name is checked. Either way, nothing is suppressed while
			// inlining is off.
			int lineNumber = documentBuilder.getFormulaLineNumber(formula);
			if (lineNumber >= 0)
				return documentBuilder.getInline() && documentBuilder.getFormulaExtractionStrategy()
						.doSuppress(lhs.getSymbolName(), lineNumber);
			else
				return documentBuilder.getInline()
						&& documentBuilder.getFormulaExtractionStrategy().doSuppress(lhs.getSymbolName());
		}
		return false;
	}

	/**
	 * Paired with restoreSubstitution; callers keep the returned value so nested loops put back
	 * the flag of their caller.
	 */
	private final boolean disableSubstitutionLoopBody() {
		boolean oldSubstitute = documentBuilder.getInline();
		documentBuilder.setInline(false);
		return oldSubstitute;
	}

	private final void restoreSubstitution(boolean oldSubstitute) {
		documentBuilder.setInline(oldSubstitute);
	}

	@Override
	public Object caseIfStatement(IfStatement object) {

		List<RBElement> result = new ArrayList<RBElement>();
		RBCaseMarker caseBegin = null;
		RBCaseMarker caseEnd = null;

		// condition of the if statement
		RBExpression thenCond = (RBExpression) doSwitch(object.getCondition());

		DocTable doc = getDocumentBuilder().getScope().getSymbolTable();
		// An annotation on the if's start line switches it to case style, where markers are
		// emitted instead of path conditions.
		CaseDoc caseDoc = doc.annotationCaseOfLine(object.getLocationInfo().getStartLine());
		boolean isCaseStyle = caseDoc != null;

		if (isCaseStyle) {
			// rb case style (thenCond)
			// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
			caseBegin = RulebookFactory.eINSTANCE.createRBCaseMarker();
			caseBegin.setStart(true);
			caseBegin.setText(caseDoc.getTextContent());
			caseBegin.setCondition(thenCond);
			// will be inserted into resultformula
			registerElementForLineNumber(caseBegin, object.getLocationInfo().getStartLine());

		}

		if (!isCaseStyle) {
			// While the then body is translated, the condition stays on the stack, so nested
			// assignments pick it up as a precondition.
			getDocumentBuilder().getPathConditionStack().push(thenCond);
		}

		boolean oldSubstitute = getDocumentBuilder().getInline();
		// Branch bodies are translated with inlining on, whatever the setting of an enclosing
		// loop.
		getDocumentBuilder().setInline(true);

		for (Statement stmt : collectStatements(object.getThenBody())) {
			Object candidate = doSwitch(stmt);
			for (RBElement f : RuleBook.collectElements(candidate))
				if (f instanceof RBFormula) {
					// Each formula is merged into the results gathered so far, and the merged
					// formula is what goes into the formula table.
					RBFormula fMerged = RuleBook.insertAndMerge(result, (RBFormula) f);
					getFormulaTable().put(fMerged);
				} else {
					result.add(f);
				}
		}

		if (isCaseStyle) {
			// the case ends with the if statement, or with its else branch
			caseEnd = RulebookFactory.eINSTANCE.createRBCaseMarker();
			caseEnd.setStart(false);
			caseEnd.setCondition(thenCond);
			int endLine = object.getLocationInfo().getEndLine();
			if (object.getElseBody() != null) {
				// The end marker is placed at the end of the else branch when one exists, so the
				// case spans both branches.
				endLine = object.getElseBody().getLocationInfo().getEndLine();
			}
			registerElementForLineNumber(caseEnd, endLine);
		} else {
			// The condition is popped before the else branch, so else formulas do not get it; the
			// identity check confirms nested translations left the stack balanced.
			RBExpression thenCond2 = getDocumentBuilder().getPathConditionStack().pop();
			Contract.assertThat(thenCond == thenCond2, "thenCond == thenCond2");
		}

		if (object.getElseBody() != null) {

			if (object.getElseBody() instanceof IfStatement) {
				// An else-if is translated recursively with its own condition and markers; only
				// the formulas of its result are merged here.
				Object elseIfResult = doSwitch(object.getElseBody());
				for (RBElement f : RuleBook.collectElements(elseIfResult)) {
					if (f instanceof RBFormula) {
						RBFormula fMerged = RuleBook.insertAndMerge(result, (RBFormula) f);
						getFormulaTable().put(fMerged);
					}
				}

			} else {

				// Else markers carry no condition.
				RBExpression defaultCondition = null;

				if (isCaseStyle) {
					// rb case style (defaultConditinon)
					RBCaseMarker elseBegin = RulebookFactory.eINSTANCE.createRBCaseMarker();
					elseBegin.setStart(true);
					elseBegin.setCondition(defaultCondition);
					result.add(elseBegin);
					registerElementForLineNumber(elseBegin, object.getElseBody().getLocationInfo().getStartLine());
				}

				for (Statement stmt : collectStatements(object.getElseBody())) {

					Object candidate = doSwitch(stmt);

					for (RBElement f : RuleBook.collectElements(candidate))
						if (f instanceof RBFormula) {
							RBFormula fMerged = RuleBook.insertAndMerge(result, (RBFormula) f, true);
							getFormulaTable().put(fMerged);
						} else {
							result.add(f);
						}

				}

				if (isCaseStyle) {
					// rb case style (defaultCondition)
					RBCaseMarker elseEnd = RulebookFactory.eINSTANCE.createRBCaseMarker();
					elseEnd.setStart(false);
					elseEnd.setCondition(defaultCondition);
					result.add(elseEnd);
					registerElementForLineNumber(elseEnd, object.getLocationInfo().getEndLine());

				}

			}

		}

		getDocumentBuilder().setInline(oldSubstitute);

		List<RBElement> result2 = new ArrayList<RBElement>();
		// Final order is case start, then-elements, else markers and elements, then case end.
		if (caseBegin != null)
			result2.add(caseBegin);
		result2.addAll(result);
		if (caseEnd != null)
			result2.add(caseEnd);

		return result2;

	}

	@Override
	public void postCaseBinaryExpressionAssign(RBFormula assign) {

		/*
		 * Binary Expression is an assignment:
		 * 
		 * move the if statement condition into the precondition of this
		 * assignment
		 * 
		 * Example: // Input:
		 * 
		 * if (a == b) c = 1;
		 * 
		 * // Output:
		 * 
		 * c = 1 ::: a == b
		 */

		List<RBExpression> pathConditions = new ArrayList<RBExpression>();
		if (assign.getPreCondition() != null)
			pathConditions.add(assign.getPreCondition());

		pathConditions.addAll(getDocumentBuilder().getPathConditionStack().pathConditions());

		RBExpression pre = RuleBook.and(pathConditions);
		assign.setPreCondition(pre);

	}

	@Override
	public Object caseSwitchStatement(SwitchStatement object) {
		List<RBElement> result = new ArrayList<RBElement>();

		DocTable doc = getDocumentBuilder().getScope().getSymbolTable();
		CaseDoc caseDoc = doc.annotationCaseOfLine(object.getLocationInfo().getStartLine());
		boolean isCaseStyle = caseDoc != null;

		// The previous style is saved because a switch inside a case body would overwrite the flag
		// before the outer cases finish.
		boolean oldSwitchIsCaseStyle = switchIsCaseStyle;
		switchIsCaseStyle = isCaseStyle;

		// condition of the switch statement
		RBExpression switchCond = (RBExpression) doSwitch(object.getSwitchExpression());

		// switch will always be used as a pathCondition
		getDocumentBuilder().getPathConditionStack().push(switchCond);

		for (SwitchCase c : object.getCases()) {
			Object o = doSwitch(c);
			for (RBElement f : RuleBook.collectElements(o))
				if (f instanceof RBFormula) {
					RBFormula fMerged = RuleBook.insertAndMerge(result, (RBFormula) f);
					getFormulaTable().put(fMerged);
				} else {
					result.add(f);
				}

		}

		RBExpression switchCond2 = getDocumentBuilder().getPathConditionStack().pop();
		// Each case puts the same switch expression back on the stack, so the identity check
		// confirms the stack is balanced.
		Contract.assertThat(switchCond == switchCond2, "switchCond == switchCond2");
		switchIsCaseStyle = oldSwitchIsCaseStyle;
		return result;
	}

	@Override
	public Object caseSwitchCase(SwitchCase object) {

		List<RBElement> result = new ArrayList<RBElement>();

		// the switch expression is on top of the path condition stack;
		// each case expression is compared against it
		RBExpression switchCond = getDocumentBuilder().getPathConditionStack().pop();

		RBExpression condition = null;
		if (object instanceof CaseBlock) {
			for (Expression e : ((CaseBlock) object).getCaseExpressions()) {
				RBExpression caseExpr = (RBExpression) doSwitch(e);
				RBBinaryExpression eq = RulebookFactory.eINSTANCE.createRBBinaryExpression();
				eq.setOperator(RBBinaryOperator.EQUAL);
				eq.setLeftOperand(switchCond);
				eq.setRightOperand(caseExpr);
				// The condition starts as null and is combined with RuleBook.or, so case 1: case
				// 2: gives s == 1 or s == 2.
				condition = RuleBook.or(condition, eq);
			}
			if (switchIsCaseStyle) {
				RBCaseMarker caseBegin = RulebookFactory.eINSTANCE.createRBCaseMarker();
				caseBegin.setStart(true);
				caseBegin.setCondition(condition);

				registerElementForLineNumber(caseBegin, object.getLocationInfo().getStartLine());
				result.add(caseBegin);
			} else {
				// replace old value on the stack
				getDocumentBuilder().getPathConditionStack().push(condition);
			}
		}

		boolean oldInline = getDocumentBuilder().getInline();
		getDocumentBuilder().setInline(true);

		// Tracks the start line of the last body statement that has one; it positions the end
		// marker, and the case's own start line is used when no statement has one.
		int lastLine = object.getLocationInfo().getStartLine();

		for (Statement s : object.getBody()) {
			if (s != null && s.getLocationInfo() != null && s.getLocationInfo().getStartLine() != null) {
				lastLine = s.getLocationInfo().getStartLine();
			}

			Object formulaCandiate = doSwitch(s);
			for (RBElement f : RuleBook.collectElements(formulaCandiate)) {
				result.add(f);
			}
		}

		getDocumentBuilder().setInline(oldInline);

		if (object instanceof CaseBlock) {
			if (switchIsCaseStyle) {
				RBCaseMarker caseEnd = RulebookFactory.eINSTANCE.createRBCaseMarker();
				caseEnd.setStart(false);
				caseEnd.setCondition(condition);
				registerElementForLineNumber(caseEnd, lastLine);
				result.add(caseEnd);
			} else {
				// Removes this case's condition before the switch expression is restored.
				getDocumentBuilder().getPathConditionStack().pop();
			}
		}
		// restore old value on the stack
		getDocumentBuilder().getPathConditionStack().push(switchCond);

		// Only formulas are passed to the substitute filter; markers and other elements are
		// returned unchanged in result.
		List<RBFormula> resultFormulaOnly = new ArrayList<RBFormula>();
		for (RBElement e : result) {
			if (e instanceof RBFormula) {
				resultFormulaOnly.add((RBFormula) e);
			}
		}
		SubstituteFilter.apply(resultFormulaOnly, getDocumentBuilder().getFormulaExtractionStrategy());
		return result;
	}

	@Override
	public Object caseEmptyStatement(EmptyStatement object) {
		return super.caseEmptyStatement(object);
	}

	@Override
	public Object caseContinueStatement(ContinueStatement object) {
		return super.caseContinueStatement(object);

	}

}
