/*
 * Samples rules over a range of x values for plotting. A data range is set up first; it is stored
 * in xValues and shared by every later call. Each evaluation then writes every registered
 * variegating parameter name with the current x, runs the interpreter, and stores the numeric
 * result as y, or NaN when there is none. Plot parameters supply fixed values and an optional
 * range limit. Outside that limit, samples are NaN and are not evaluated.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotRangeParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotStringParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.interpreter.IgnoreCaseRulebookLookup;
import at.weltatra.codeanalytics.rulebook.interpreter.RulebookInterpreter;
import at.weltatra.codeanalytics.rulebook.interpreter.RulebookLookup;
import at.weltatra.codeanalytics.rulebook.interpreter.Value;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.common.util.EList;

public class FunctionCaller {
	private final RulebookInterpreter interpreter;
	private final ArrayList<String> variegatingParameterNames;
	private double[] xValues;
	private ProblemList problems;
	private EList<RBRule> ruleList;

	public FunctionCaller(EList<RBRule> ruleList) {
		this(ruleList, new ProblemList());
		problems = new ProblemList();
	}
	public FunctionCaller(EList<RBRule> ruleList, ProblemList problems) {
		this.problems = problems;
		this.interpreter = new RulebookInterpreter(problems);
		variegatingParameterNames = new ArrayList<String>();
		this.ruleList = ruleList;

		// Rules are looked up ignoring case, so the interpreter can resolve references to any rule
		// in the list.
		RulebookLookup lookup = new IgnoreCaseRulebookLookup();
		lookup.fill(ruleList);
		interpreter.setRules(lookup);
	}

	/**
	 * One of the initDataRange overloads must run before callFunction or callFormula, because both
	 * size their results from xValues.
	 */
	public double[] initDataRange(double lowerBound, double upperBound, int steps) {
		DataRangeInitializer initializer = new DataRangeInitializer();
		xValues = initializer.generateValues(lowerBound, upperBound, steps);
		return xValues;
	}

	public double[] initDataRange(RBRule ruleOfPlotVar, RBDiagram diagram, int steps) {
		DataRangeInitializer initializer = new DataRangeInitializer();
		xValues = initializer.generateValues(ruleOfPlotVar, diagram, steps);
		return xValues;
	}

	/**
	 * A variable plot uses the rule that carries the plot variable. Otherwise the first rule whose
	 * identifier exactly equals the plot's function name is used, and null is returned when none
	 * matches.
	 */
	private RBRule findRule(RBRule ruleOfPlotVar, RBPlot plot) {
		if (plot.isVariable()) {
			return ruleOfPlotVar;
		}
		else {
			for (RBRule rule : ruleList) {
				if (plot.getFunctionName().equals(rule.getIdentifier())) {
					return rule;
				}
			}
		}
		return null;
	}

	public double[] callFunction(RBRule rule, EList<RBPlotParameter> params) throws FunctionCallerException {
		double[] yValues = new double[xValues.length];

		RBPlotRangeParameter range = prepareCallParameters(params);

		int startOffset = 0;
		int endOffset = yValues.length - 1;

		// Example: for x values 0, 1, 2, 3, 4 and a range from 1.5 to 3, indexes 0, 1 and 4 become
		// NaN and only indexes 2 and 3 are evaluated.
		while (range != null && startOffset < yValues.length && xValues[startOffset] < range.getLowerBound()) {
			yValues[startOffset++] = Double.NaN;
		}
		while (range != null && endOffset  >= 0 && xValues[endOffset] > range.getUpperBound()) {
			yValues[endOffset--] = Double.NaN;
		}

		return callFunction(rule, yValues, startOffset, endOffset);
	}

	/**
	 * Value and string parameters are written to the interpreter as a side effect. If several
	 * range parameters appear, the last one wins.
	 */
	private RBPlotRangeParameter prepareCallParameters(EList<RBPlotParameter> params) {
		RBPlotRangeParameter range = null;
		for (int i = 0; i < params.size(); i++) {
			if (params.get(i) instanceof RBPlotRangeParameter) {
				range = (RBPlotRangeParameter) params.get(i);
			}
			else if (params.get(i) instanceof RBPlotValueParameter) {
				RBPlotValueParameter param = (RBPlotValueParameter) params.get(i);
				interpreter.setParameter(param.getIdentifier(), param.getValue());
			} else if (params.get(i) instanceof RBPlotStringParameter) {
				RBPlotStringParameter param = (RBPlotStringParameter) params.get(i);
				interpreter.setParameter(param.getIdentifier(), param.getValue());
			}
		}
		return range;
	}

	public double[] callFunction(RBRule rule, double[] yValues, int startOffset, int endOffset) throws FunctionCallerException {

		if (xValues == null || xValues.length == 0) {
			throw new RuntimeException("No xValues are set to call a function");
		}

		for (int i = startOffset; i <= endOffset; i++) {

			for (String key : variegatingParameterNames) {
				interpreter.setParameter(key, xValues[i]);
			}

			// The rule's own result is used here, while callFormula reads the interpreter's
			// intermediate value instead.
			Value y = interpreter.doSwitch(rule);
			if (y == null) {
				yValues[i] = Double.NaN;
			} else {
				yValues[i] = y.doubleValue();
			}
		}
		return yValues;
	}



	public double[] callFormula(RBFormula formula, RBRule rule, EList<RBPlotParameter> params) throws FunctionCallerException {
		double[] yValues = new double[xValues.length];

		RBPlotRangeParameter range = prepareCallParameters(params);

		int startOffset = 0;
		int endOffset = yValues.length - 1;

		while (range != null && startOffset < yValues.length && xValues[startOffset] < range.getLowerBound()) {
			yValues[startOffset++] = Double.NaN;
		}
		while (range != null && endOffset  >= 0 && xValues[endOffset] > range.getUpperBound()) {
			yValues[endOffset--] = Double.NaN;
		}
		interpreter.setLastFormula(formula);
		if (formula == null) {
			throw new FunctionCallerException("Statement before the @plotVar-Tag is not a formula.");
		}

		// The formula's left-hand symbol name is passed on to the private overload.
		String varName = formula.getLeftHandSide().getSymbolName().getIdentifier();
		return callFormula(rule, yValues, startOffset, endOffset, varName, params);
	}

	private double[] callFormula(RBRule rule, double[] yValues, int startOffset, int endOffset, String varName, EList<RBPlotParameter> params) throws FunctionCallerException {
		if (xValues == null || xValues.length == 0) {
			throw new RuntimeException("No xValues are set to call a function");
		}

		Set<String> missingValues = new HashSet<>();

		for (int i = startOffset; i <= endOffset; i++) {
			// Symbol values are reset before each sample so that results from the previous x do
			// not carry over.
			prepareInterpreterCall(params, i);

			interpreter.doSwitch(rule);
			// The intermediate value is taken and then reset, so a sample that yields none becomes
			// NaN instead of repeating the last value.
			Value y = interpreter.getIntermediateValue();
			interpreter.resetIntermediateValue();

			if (y == null) {
				yValues[i] = Double.NaN;
			} else {
				// Missing source values are gathered across all samples into a set, so each name
				// is reported only once.
				missingValues.addAll(y.getMissingSourceValues());
				yValues[i] = y.doubleValue();
			}
		}
		if (missingValues.size() > 0) {
			StringBuilder builder = new StringBuilder();
			builder.append("Interpreter was executed with missing parameter values for ");
			for (String ms : missingValues) {
				builder.append("'");
				builder.append(ms);
				builder.append("' ");
			}

			// One problem without a line number is reported for the whole run.
			problems.report(new Problem(builder.toString(), Problem.NO_LINE_NUMBER));

		}

		return yValues;
	}

	private void prepareInterpreterCall(EList<RBPlotParameter> params, int i) {
		interpreter.resetSymbolValues();
		prepareCallParameters(params);

		for (String key : variegatingParameterNames) {
			interpreter.setParameter(key, xValues[i]);
		}
	}

	public void addVariegatingParameterName(String name) {
		this.variegatingParameterNames.add(name);
	}

	public double[] getXValues() {
		return xValues;
	}

	/**
	 * Builds the x sample array for a diagram, placing values exactly on the numeric literals that
	 * rules compare with equality, so the plotted curve hits those points.
	 */
	protected class DataRangeInitializer extends RulebookSwitch<Object> {
		/**
		 * Case methods return this non-null marker because an EMF switch tries supertype cases and
		 * then the default case when a case returns null.
		 */
		private Object doNotContinueSwitch = new Object();
		private Set<Double> valueSet;
		private double lowerBound;
		private double upperBound;
		private boolean equalsExpression;

		public double[] generateValues(RBRule ruleOfPlotVar, RBDiagram diagram, int steps) {
			valueSet = new TreeSet<Double>(getComparator());
			lowerBound = diagram.getLowerBound();
			upperBound = diagram.getUpperBound();
			double[] xValues = generateValues(lowerBound, upperBound, steps);

			for (RBPlot plot : diagram.getPlots()) {
				RBRule currentRule = findRule(ruleOfPlotVar, plot);
				if (currentRule != null) // an unknown function is reported by the caller
					doSwitch(currentRule);
			}

			// Each collected value overwrites the first sample j where xValues[j-1] < v <
			// xValues[j]. Example: samples 0, 2.5, 5, 7.5, 10 and literal 3 give 0, 2.5, 3, 7.5,
			// 10. A value equal to an existing sample changes nothing, and the scan starts at
			// index 0 for every value.
			Double[] values = valueSet.toArray(new Double[valueSet.size()]);
			for (int i = 0; i < values.length; i++) {
				int lastXValueIndex = 0;
				for (int j = lastXValueIndex; j < xValues.length; j++) {
					if (j > 0 && xValues[j - 1] < values[i] && xValues[j] > values[i]) {
						xValues[j] = values[i];
						lastXValueIndex = j;
						break;
					}
				}
			}
			return xValues;
		}

		public double[] generateValues(double lowerBound, double upperBound, int steps) {
			double[] xValues = new double[steps];
			// Example: bounds 0 and 10 with 5 steps give a distance of 2.5 and the samples 0, 2.5,
			// 5, 7.5, 10. Math.min keeps rounding drift from pushing the last sample past
			// upperBound.
			double distance = (upperBound - lowerBound) / (steps - 1);
			double sum = lowerBound;

			for (int i = 0; i < steps; i++) {
				xValues[i] = Math.min(sum, upperBound);
				sum += distance;
			}
			return xValues;
		}

		private Comparator<Double> getComparator() {
			return new Comparator<Double>() {
				@Override
				public int compare(Double o1, Double o2) {
					// Compares primitive values, so the TreeSet keeps the literals sorted and
					// drops those that compare equal.
					return o1.doubleValue() < o2.doubleValue() ? -1 : (o1.doubleValue() == o2.doubleValue() ? 0 : 1);
				}
			};
		}

		@Override
		public Object caseRBRule(RBRule object) {
			for (RBElement element : object.getContent()) {
				doSwitch(element);
			}
			return doNotContinueSwitch;
		}

		@Override
		public Object caseRBFormula(RBFormula object) {
			// Only the right-hand side is visited, because literals on the assigned side cannot
			// mark breakpoints.
			doSwitch(object.getRightHandSide());
			return doNotContinueSwitch;
		}

		@Override
		public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
			for (RBDecisionTableEntry element : object.getEntries()) {
				doSwitch(element);
			}
			return doNotContinueSwitch;
		}

		@Override
		public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
			// Only the condition is visited, so literals in an entry's result expression never
			// become sample points.
			doSwitch(object.getCondition());
			return doNotContinueSwitch;
		}

		@Override
		public Object caseRBCondition(RBCondition object) {
			if (object.getLeftOperand() != null) {
				doSwitch(object.getLeftOperand());
			}
			if (object.getRightOperand() != null) {
				doSwitch(object.getRightOperand());
			}

			return doNotContinueSwitch;
		}

		@Override
		public Object caseRBBinaryExpression(RBBinaryExpression object) {
			// The flag applies only to direct operands: a nested binary expression resets it to
			// false after it is visited.
			equalsExpression = object.getOperator() == RBBinaryOperator.EQUAL;

			if (object.getLeftOperand() != null) {
				doSwitch(object.getLeftOperand());
			}
			if (object.getRightOperand() != null) {
				doSwitch(object.getRightOperand());
			}

			equalsExpression = false;
			return doNotContinueSwitch;
		}

		@Override
		public Object caseRBLiteral(RBLiteral object) {
			// Literals that do not parse as numbers are skipped by swallowing the exception.
			try {
				if (equalsExpression) {
					pushValue(Double.parseDouble(object.getValue()));
				}
			} catch (NumberFormatException e) { }

			return doNotContinueSwitch;
		}

		private void pushValue(double parseDouble) {
			// Values outside the diagram bounds are ignored, so they never replace a sample.
			if (parseDouble >= lowerBound && parseDouble <= upperBound) {
				valueSet.add(parseDouble);
			}
		}

	}

}
