/*
 * Base class for fragments that handle one kind of rule-book element for an RBDataProcessor. Every
 * accessor delegates to that processor, so a fragment sees the processor's traversal state at the
 * moment it runs, such as the current rule and the last formula visited. Subclasses implement
 * process, which takes an element and returns a result of the same type.
 */
package at.weltatra.codeanalytics.rulebook.process;

import at.weltatra.codeanalytics.analysis.data.DependencyAnalysis;
import at.weltatra.codeanalytics.analysis.data.ParameterIOAnalyse;
import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;

public abstract class DataProcessorFragment<T> {
	private RBDataProcessor processor;

	public DataProcessorFragment(RBDataProcessor processor) {
		this.processor = processor;
	}

	public RBDataProcessorProblemReporter getReport() {
		return processor.getReport();
	}

	public RBDocument getRuleBook() {
		return processor.getRuleBook();
	}

	public Object doSwitch(RBElement element) {
		return processor.doSwitch(element);
	}

	public abstract T process(T current);

	/**
	 * Returns the formula the processor visited most recently, which in traversal order is the one
	 * before the element being processed.
	 */
	public RBFormula getPreviousObject() {
		return processor.getPreviousFormula();
	}

    public RBRule getCurrentRule() {
      return processor.getCurrentRule();
    }

	public DependencyAnalysis getDependencyAnalysis() {
		return processor.getDependencyAnalysis();
	}

	public ParameterIOAnalyse getAnalyisis() {
		return processor.getAnalysis();
	}

	public IReporting getReporting() {
		return processor.getReporting();
	}
}
