/*
 * Base for formula-extraction strategies: it keeps an ordered list of formula builders and picks,
 * for a candidate formula, the builder that should rewrite it. Subclasses fill the list through
 * addFormulaBuilder and clearFormulaBuilderList, and lookup takes the first builder whose accept
 * returns true, so insertion order sets priority. The body-aware lookup also rejects a match when
 * the assigned variable is written earlier in the body or read later, and records a metric for
 * each outcome. The statement case methods are default handlers for subclasses to override; only
 * the labeled one does work by default.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.rulebook.IFormulaBuilder;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;

import java.util.ArrayList;
import java.util.List;

public abstract class Strategy extends RBDocumentBuilderFragment {
	private final List<IFormulaBuilder> formulaBuilderList;

	public Strategy(RBDocumentBuilder documentBuilder) {
		super(documentBuilder);
		formulaBuilderList = new ArrayList<IFormulaBuilder>(5);
	}

	/**
	 * Returns null for anything that is not an RBFormula or that no builder accepts; no metrics
	 * are counted in this overload.
	 */
	protected IFormulaBuilder findBuilderForFormula(Object candidate) {
		if (!(candidate instanceof RBFormula)) {
			return null;
		}

		RBFormula f = (RBFormula) candidate;
		for (IFormulaBuilder e : formulaBuilderList) {
			if (e.accept(f))
				return e;
		}

		return null;
	}

	/**
	 * Precondition: candidate must be an element of bodyElements, else the contract fails before
	 * any type check.
	 */
	protected IFormulaBuilder findBuilderForFormula(Object candidate, List<Object> bodyElements) {
		Contract.requires(bodyElements.contains(candidate), "bodyElements.contains(candidate)");

		if (!(candidate instanceof RBFormula)) {
			return null;
		}

		RBFormula f = (RBFormula) candidate;
		IFormulaBuilder builder = null;
		for (IFormulaBuilder e : formulaBuilderList) {
			if (e.accept(f)) {
				builder = e;
				break;
			}
		}

		if (builder == null) {
			return null;
		}

		// Counted as soon as a builder matches, before the body checks, so this total includes
		// matches that are rejected below.
		RuleBook.Metrics.countFormulaBuilder(builder);

		// The body is split around the candidate's first index; e.g. a candidate at index 2 of
		// five elements scans elements 0–1 for writes and 3–4 for reads.
		int indexF = bodyElements.indexOf(f);
		List<Object> beforeCandidate = bodyElements.subList(0, indexF);
		List<Object> afterCandidate = bodyElements.subList(indexF + 1, bodyElements.size());

		IdentCollectorVisitor writeBefore = new IdentCollectorVisitor();
		for (Object e : beforeCandidate) {
			writeBefore.visit(e);
		}

		IdentCollectorVisitor readAfter = new IdentCollectorVisitor();
		for (Object e : afterCandidate) {
			readAfter.visit(e);
		}

		IdentCollectorVisitor readRhs = new IdentCollectorVisitor();
		readRhs.visit(f.getRightHandSide());

		// Falls back to the printed form of the left-hand side when it has no plain identifier, so
		// the set lookups below still have a key.
		String aggIdent = f.getLeftHandSide().getSymbolName().getIdentifier();
		if (aggIdent == null) {
			aggIdent = RuleBook.toString(f.getLeftHandSide());
		}

		// The write-before check is tested first, so when both conditions hold only the
		// write-before metric is counted.
		if (writeBefore.getWriteIdentifier().contains(aggIdent)) {
			RuleBook.Metrics.countFormulaBuilderWriteBefore(builder);
			return null;
		} else if (readAfter.getReadIdentifiers().contains(aggIdent)) {
			RuleBook.Metrics.countFormulaBuilderReadAfter(builder);
			return null;
		} else {
			return builder;
		}
	}

	protected void clearFormulaBuilderList() {
		formulaBuilderList.clear();
	}

	protected void addFormulaBuilder(IFormulaBuilder e) {
		formulaBuilderList.add(e);
	}

	public abstract boolean useFunctionArguments();

	// StatementSwitch
	public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
		return null;
	}

	public Object caseIfStatement(IfStatement object) {
		return null;
	}

	public Object caseSwitchStatement(SwitchStatement object) {
		return null;
	}

	public Object caseSwitchCase(SwitchCase object) {
		return null;
	}

	public Object caseContinueStatement(ContinueStatement object) {
		return null;
	}

	public void postCaseBinaryExpressionAssign(RBFormula assign) {
	}

	/**
	 * Dispatches the inner statement, so a labeled statement is handled like its body; a label
	 * with no statement yields null.
	 */
	public Object caseLabeledStatement(LabeledStatement object) {
		if (object.getStatement() != null) {
			return doSwitch(object.getStatement());
		} else {
			return null;
		}
	}

	public Object caseEmptyStatement(EmptyStatement object) {
		return null;
	}

	public Object caseBreakStatement(BreakStatement object) {
		return null;
	}

	public Object caseReturnStatement(ReturnStatement object) {
		return null;
	}

	public Object caseTerminationStatement(TerminateStatement object) {
		return null;
	}

	public Object caseThrowStatement(ThrowStatement object) {
		return null;
	}

	/**
	 * Default lets every element through; subclasses can override this to filter elements.
	 */
	public boolean styleAcceptsElement(RBElement e) {
		return true;
	}

}
