/*
 * Walks a rulebook model tree depth first and hands every reached node to a wrapped visitor switch
 * before descending into that node's children, so the visitor sees nodes in pre-order. traverse
 * starts at the document. Each case method calls the visitor, then visits the node's source
 * location through baseRBElement where that applies, then its child references and lists through
 * doSaveSwitch, which re-enters this same switch. Every case returns the non-null BREAK_SWITCH, so
 * the EMF-generated dispatch stops at the most specific case and never also runs a supertype case
 * for the same node. The visitor's return values are ignored; only the skip list can prune a
 * subtree.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBContinueStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBDimension;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBGotoStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBInclude;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBNewPage;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotRangeParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnit;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

public class RuleBookTraverser extends RulebookSwitch<Object> {

	/**
	 * Any non-null result ends the EMF switch's fallback to supertype cases. A dedicated object
	 * makes clear that the result carries no data, and nothing in the walk reads it.
	 */
	private static final Object BREAK_SWITCH = new Object();
	/**
	 * Receives each reached node through its own doSwitch, in pre-order. What it returns is
	 * discarded, so it cannot steer or stop the walk.
	 */
	private final RulebookSwitch<Object> visitor;
	/**
	 * Instances of these classes are pruned together with their subtree, neither visited nor
	 * descended into. Only caseRBCondition and caseRBDecisionTableEntry consult it, so it affects
	 * only conditions and decision table entries.
	 */
	private Class<?>[] skiplist;
	
	
	public RuleBookTraverser(RulebookSwitch<Object> visitor) {
		this.visitor = visitor;
		// Empty by default, so breakTraversal finds no match and nothing is pruned.
		skiplist = new Class[]{};
	}
	
	/**
	 * The array is kept as given, not copied, so later changes the caller makes to it change which
	 * nodes are pruned.
	 */
	public RuleBookTraverser(RulebookSwitch<Object> visitor, Class<?>[] skipplist) {
		this(visitor);
		skiplist = skipplist;
	}

	/**
	 * Sole entry point, and the walk's only result is the visitor's side effects. A null document
	 * is ignored by doSaveSwitch.
	 */
	public void traverse(RBDocument element) {
		doSaveSwitch(element);
	}
	
	/**
	 * Visits the document, then the entries of its symbol table, then each rule fragment, so all
	 * global symbols reach the visitor before any rule. The symbol table object itself is not
	 * passed to the visitor here; only its entries are.
	 */
	@Override
	public Object caseRBDocument(RBDocument object) {
		doSaveVisitorSwitch(object, visitor);
		// A document without a symbol table goes straight to its fragments.
		if (object.getSymbols() != null)
			for (RBSymbol symbol : object.getSymbols().getEntries())
				doSaveSwitch(symbol);
		for (RBRule rule : object.getFragments())
			doSaveSwitch(rule);
		
		return BREAK_SWITCH;
	}
	
	/**
	 * RBAlgorithm gets its own case with the same body as caseRBRule. Returning BREAK_SWITCH here
	 * keeps the switch from falling back to caseRBRule, which would visit the algorithm and all
	 * its children a second time.
	 */
	@Override
	public Object caseRBAlgorithm(RBAlgorithm object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBRule(object);
		return BREAK_SWITCH;
	}

	/**
	 * Shared descent for rules: content elements first, then formal parameters, then referenced
	 * symbols, then the rule's own symbols. Nothing records nodes already seen, so a symbol
	 * reached both here and through the document table may reach the visitor more than once.
	 */
	private void baseRBRule(RBRule object) {
		for (RBElement element : object.getContent()) 
			doSaveSwitch(element);
		for (RBParameter element : object.getFormalParameters())
			doSaveSwitch(element);
		for (RBSymbol element : object.getReferenes())
			doSaveSwitch(element);
		for (RBSymbol element : object.getSymbols()) 
			doSaveSwitch(element);
	}
	
	/**
	 * Visits the node's location info as a separate node, right after the node itself and before
	 * its children; a missing location is skipped.
	 */
	private void baseRBElement(RBElement object) {
		if (object != null)
			doSaveSwitch(object.getLocationInfo());
	}
	
	@Override
	public Object caseRBAnnotationExpression(RBAnnotationExpression object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getInnerExpression());
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getLeftOperand());
			doSaveSwitch(object.getRightOperand());
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBBreakStatement(RBBreakStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	/**
	 * Descends into the case expressions only, in list order.
	 */
	@Override
	public Object caseRBCaseBlock(RBCaseBlock object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		for (Iterator<? extends RBElement> iterator = object.getCaseExpressions().iterator(); iterator
				.hasNext();) {
			final RBElement element = iterator.next();
			doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * Pruning is checked before the visitor call, so a skipped condition and both its operands are
	 * neither visited nor descended into.
	 */
	@Override
	public Object caseRBCondition(RBCondition object) {
		if (breakTraversal(object))
			return BREAK_SWITCH;
		doSaveVisitorSwitch(object, visitor);
		if (object != null) {
			doSaveSwitch(object.getLeftOperand());
			doSaveSwitch(object.getRightOperand());
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * True when the node is an instance of any skip-list class, subclasses included through
	 * isInstance. With an empty list the loop never runs and the result is false.
	 */
	private boolean breakTraversal(EObject object) {
		for (Class<?> c : skiplist) {
			if (c.isInstance(object))
				return true;
		}
		return false;
	}

	@Override
	public Object caseRBContinueStatement(RBContinueStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	/**
	 * Same pruning as for conditions: a skipped entry hides both its condition and its expression.
	 * The enclosing decision table expression is still visited, because its case does no such
	 * check.
	 */
	@Override
	public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		if (breakTraversal(object))
			return BREAK_SWITCH;
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getCondition());
			doSaveSwitch(object.getExpression());
		}
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		for (RBDecisionTableEntry entry : object.getEntries())
			doSaveSwitch(entry);
		return BREAK_SWITCH;
	}
	
	/**
	 * The high bound is visited before the low bound, so a visitor that pairs them by arrival
	 * order must expect that sequence.
	 */
	@Override
	public Object caseRBDimension(RBDimension object) {
		doSaveVisitorSwitch(object, visitor);
		if (object != null) {
			doSaveSwitch(object.getHighBound());
			doSaveSwitch(object.getLowBound());
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * Fallback cases. The EMF switch reaches caseRBElement, caseRBExpression, caseRBStatement and
	 * caseRBLiteral only when neither the node's concrete type nor a more specific supertype has a
	 * case here, since the generated specific cases return null and the dispatch then tries
	 * supertypes. Such nodes get only the visitor call and their location, no children.
	 */
	@Override
	public Object caseRBElement(RBElement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBExpression(RBExpression object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBCollectionExpression(RBCollectionExpression object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		for (Iterator<? extends RBElement> iterator = object.getExpressionList().iterator(); iterator
				.hasNext();) {
			final RBElement element = iterator.next();
			doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBMatrix(RBMatrix object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		for (Iterator<? extends RBElement> iterator = object.getData().iterator(); iterator
				.hasNext();) {
			final RBElement element = iterator.next();
			doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBFigure(RBFigure object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	/**
	 * The order is left side, right side, then precondition, so the precondition reaches the
	 * visitor after both sides of the formula.
	 */
	@Override
	public Object caseRBFormula(RBFormula object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getLeftHandSide());
			doSaveSwitch(object.getRightHandSide());
			doSaveSwitch(object.getPreCondition());
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * Null guard for children, so optional single-valued references such as a missing precondition
	 * or default case are skipped instead of dispatched.
	 */
	private void doSaveSwitch(EObject object) {
		if (object != null)
			doSwitch(object);
	}

	/**
	 * Calls the wrapped visitor, not this traverser, so descending into children stays in this
	 * class; null nodes are skipped.
	 */
	private void doSaveVisitorSwitch(EObject object, RulebookSwitch<Object> visitor) {
		if (object != null)
			visitor.doSwitch(object);
	}
	
	@Override
	public Object caseRBFormulaExpression(RBFormulaExpression object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getFormula());
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * Children go in the order condition, increment, init expression, upper bound, then body. The
	 * init expression therefore reaches the visitor after the condition and the increment.
	 */
	@Override
	public Object caseRBForStatement(RBForStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getCondition());
			doSaveSwitch(object.getIncrement());
			doSaveSwitch(object.getInitExpression());
			doSaveSwitch(object.getUpperBound());
			for (RBElement element : object.getBody())
				doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * The called function symbol is dispatched as a child, so whatever node it refers to is walked
	 * in full again at every call site.
	 */
	@Override
	public Object caseRBFunctionExpression(RBFunctionExpression object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getCalledFunctionSymbol());
			for (RBParameter element : object.getArguments())
				doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * The goto target is dispatched as a child, so its node and subtree are walked at the goto as
	 * well.
	 */
	@Override
	public Object caseRBGotoStatement(RBGotoStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getTarget());
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * Condition first, then each then-branch element, then each else-branch element.
	 */
	@Override
	public Object caseRBIfStatement(RBIfStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSwitch(object.getCondition());
			for (RBElement element : object.getThenBody())
				doSaveSwitch(element);
			for (RBElement element : object.getElseBody())
				doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBInclude(RBInclude object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	/**
	 * Each plot parameter dispatches to its most specific case, such as the value or range
	 * parameter case.
	 */
	@Override
	public Object caseRBPlot(RBPlot object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			for (RBPlotParameter element : object.getParameters())
				doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBIntegerLiteral(RBIntegerLiteral object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBLiteral(RBLiteral object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	/**
	 * The imaginary part is visited before the real part.
	 */
	@Override
	public Object caseRBComplexLiteral(RBComplexLiteral object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getImagPart());
			doSaveSwitch(object.getRealPart());
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBParagraph(RBParagraph object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBParameter(RBParameter object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getValue());
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBRangeExpression(RBRangeExpression object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getFromExpression());
			doSaveSwitch(object.getToExpression());
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBRealLiteral(RBRealLiteral object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBRepeatStatement(RBRepeatStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getCondition());
			for (RBElement element : object.getBody())
				doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBReturnStatement(RBReturnStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getReturnValue());
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * Reached for rules whose type has no more specific case here; for algorithms, caseRBAlgorithm
	 * stops the fallback first.
	 */
	@Override
	public Object caseRBRule(RBRule object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBRule(object);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBStatement(RBStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	/**
	 * The default case is visited before the switch expression, and both come before the case
	 * blocks, so a visitor sees the default block first.
	 */
	@Override
	public Object caseRBSwitchStatement(RBSwitchStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getDefaultCase());
			doSaveSwitch(object.getSwitchExpression());
			for (Iterator<? extends RBElement> iterator = object.getCases().iterator(); iterator
					.hasNext();) {
				final RBElement element = iterator.next();
				doSaveSwitch(element);
			}
		}
		return BREAK_SWITCH;
	}
	
	/**
	 * Symbols get no location visit. The name, the unit and each value follow the symbol itself,
	 * and the cases for those three only call the visitor.
	 */
	@Override
	public Object caseRBSymbol(RBSymbol object) {
		doSaveVisitorSwitch(object, visitor);
		if (object != null) {
			doSaveSwitch(object.getSymbolName());
			doSaveSwitch(object.getUnit());
			for (RBSymbolValue element : object.getValues()) 
				doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBSymbolName(RBSymbolName object) {
		doSaveVisitorSwitch(object, visitor);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBSymbolReference(RBSymbolReference object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	/**
	 * caseRBDocument walks its table's entries directly instead of dispatching the table, so this
	 * case runs only when a table turns up as some other node's child.
	 */
	@Override
	public Object caseRBSymbolTable(RBSymbolTable object) {
		doSaveVisitorSwitch(object, visitor);
		if (object != null) {
			for (RBSymbol element : object.getEntries())
				doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBSymbolValue(RBSymbolValue object) {
		doSaveVisitorSwitch(object, visitor);
		return BREAK_SWITCH;
	}
	
	/**
	 * Only the node and its location are visited; no symbols are reached from this element.
	 */
	@Override
	public Object caseRBTableOfSymbols(RBTableOfSymbols object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getArgument());
		}
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBUnit(RBUnit object) {
		doSaveVisitorSwitch(object, visitor);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBWhileStatement(RBWhileStatement object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null) {
			doSaveSwitch(object.getCondition());
			for (RBElement element : object.getBody())
				doSaveSwitch(element);
		}
		return BREAK_SWITCH;
	}

	/**
	 * Reached through baseRBElement. The location is handed to the visitor like any other node, so
	 * visitors see one location node after each located element.
	 */
	@Override
	public Object caseRBSourceLocation(RBSourceLocation object) {
		doSaveVisitorSwitch(object, visitor);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBNewLine(RBNewLine object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBNewPage(RBNewPage object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		return BREAK_SWITCH;
	}
	
	/**
	 * Section symbols come after the section's location and are walked as children of the section.
	 */
	@Override
	public Object caseRBSection(RBSection object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null)
			for (RBSymbol symbol : object.getSymbols())
				doSaveSwitch(symbol);
		return BREAK_SWITCH;
	}
	
	@Override
	public Object caseRBDiagram(RBDiagram object) {
		doSaveVisitorSwitch(object, visitor);
		baseRBElement(object);
		if (object != null)
			for (RBPlot plot : object.getPlots())
				doSaveSwitch(plot);
		return BREAK_SWITCH;
	}

	/**
	 * Plot parameters of each kind descend only into their symbol reference, which then reaches
	 * the visitor along with its own location.
	 */
	@Override
	public Object caseRBPlotParameter(RBPlotParameter object) {
		doSaveVisitorSwitch(object, visitor);
		if (object != null)
			doSaveSwitch(object.getSymbolreference());
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBPlotValueParameter(RBPlotValueParameter object) {
		doSaveVisitorSwitch(object, visitor);
		if (object != null)
			doSaveSwitch(object.getSymbolreference());
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBPlotRangeParameter(RBPlotRangeParameter object) {
		doSaveVisitorSwitch(object, visitor);
		if (object != null)
			doSaveSwitch(object.getSymbolreference());
		return BREAK_SWITCH;
	}
	
}
