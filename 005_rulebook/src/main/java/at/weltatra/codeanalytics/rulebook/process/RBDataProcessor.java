/*
 * Walks a rule-book model with the EMF switch and processes each diagram it meets. caseRBDocument
 * stores the document and dispatches every contained object in tree order. Rules and formulas met
 * on the way are recorded as the current rule and previous formula, so each diagram is processed
 * against the ones that come before it. Problems go to the problem reporter, and progress messages
 * go to IReporting.
 */
package at.weltatra.codeanalytics.rulebook.process;

import at.weltatra.codeanalytics.analysis.data.DependencyAnalysis;
import at.weltatra.codeanalytics.analysis.data.ParameterIOAnalyse;
import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class RBDataProcessor extends RulebookSwitch<RBElement> {
	private RBDataProcessorProblemReporter problem;

	private IReporting reporting;

	private RBDocument rulebook;

	private RBFormula previousFormula;

	private RBRule currentRule;

	private ParameterIOAnalyse analysis;

	private DependencyAnalysis dependencyAnalysis;

	public RBDataProcessor(RBDataProcessorProblemReporter problem, ParameterIOAnalyse analysis,
			DependencyAnalysis dependencyAnalysis, IReporting reporting) {
		this.problem = problem;
		this.analysis = analysis;
		this.dependencyAnalysis = dependencyAnalysis;
		this.reporting = reporting;
	}

	public RBDataProcessorProblemReporter getReport() {
		return problem;
	}

	public RBDocument getRuleBook() {
		return rulebook;
	}

	public RBRule getCurrentRule() {
		return currentRule;
	}


	public ParameterIOAnalyse getAnalysis() {
		return analysis;
	}

	public DependencyAnalysis getDependencyAnalysis() {
		return dependencyAnalysis;
	}

	public RBFormula getPreviousFormula() {
		return previousFormula;
	}

	@Override
	public RBElement caseRBDocument(RBDocument object) {
		// Must be set before the walk, because the fragments look up rules in the document while
		// it runs.
		this.rulebook = object;

		TreeIterator<EObject> contents = object.eAllContents();
		while (contents.hasNext()) {
			// The results of the individual dispatches are discarded, so a failed diagram shows up
			// only through the reported problems.
			doSwitch(contents.next());
		}
		return super.caseRBDocument(object);
	}

	@Override
	public RBElement caseRBDiagram(RBDiagram object) {
		// A new fragment is made for each diagram, and it reads all its state through this
		// processor.
		DiagramProcessorFragment diagramProcessor = new DiagramProcessorFragment(this);
		return diagramProcessor.process(object);
	}

	@Override
	public RBElement caseRBFormula(RBFormula object) {
		// Overwritten on each formula, so at any point in the walk it holds the last formula
		// visited.
		previousFormula = object;
		return super.caseRBFormula(object);
	}

	@Override
	public RBElement caseRBRule(RBRule object) {
		// Overwritten on each rule, so a diagram sees the last rule visited before it.
		currentRule = object;
		return super.caseRBRule(object);
	}

	public RBRule findRule(RBPlot plot) {
		// Requires caseRBDocument to have run first, because until then rulebook is null.
		for (RBRule rule : rulebook.getFragments()) {
			if (plot.getFunctionName().equals(rule.getIdentifier())) {
				return rule;
			}
		}
		return null;
	}

	public IReporting getReporting() {
		return reporting;
	}
}
