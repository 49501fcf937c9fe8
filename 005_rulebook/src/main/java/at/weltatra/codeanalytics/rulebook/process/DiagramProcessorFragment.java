/*
 * Turns a diagram element into plot data. It computes one shared set of x values, then validates
 * and evaluates each plot through a FunctionCaller, storing its y values. A variable plot
 * evaluates the formula just before the diagram inside the current rule. A function plot looks up
 * a rule by name and binds the rule's formal parameters to the plot's parameters. The first
 * failing check is reported and makes the whole diagram fail.
 */
package at.weltatra.codeanalytics.rulebook.process;

import at.weltatra.codeanalytics.analysis.data.DependenciesPerLine;
import at.weltatra.codeanalytics.rulebook.FunctionCaller;
import at.weltatra.codeanalytics.rulebook.FunctionCallerException;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotRangeParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class DiagramProcessorFragment extends DataProcessorFragment<RBDiagram> {

	/**
	 * Passed to initDataRange, together with the current rule and the diagram, when the shared x
	 * values are built.
	 */
	private static final int DEFAULT_NR_OF_XVALUES = 1000;

	public DiagramProcessorFragment(RBDataProcessor dataProcessor) {
		super(dataProcessor);
	}

	@Override
	public RBDiagram process(RBDiagram diagram) {
		if (generateData(diagram)) {
			return diagram;
		} else {
			return null;
		}
	}

	private boolean generateData(RBDiagram diagram) {
		// One generator serves every plot of this diagram, so each range parameter name added
		// below goes to the same instance.
		FunctionCaller generator = new FunctionCaller(getRuleBook().getFragments(), getReport().getProblemList());
		double[] xValues = generator.initDataRange(getCurrentRule(), diagram, DEFAULT_NR_OF_XVALUES);
		diagram.setXValues(xValues);
		for (RBPlot plot : diagram.getPlots()) {
			RBRule rule = null; // the rule executed in this plot
			// A variable plot runs inside the rule that encloses the diagram. A function plot
			// names some other rule of the rule book.
			if (plot.isVariable()) {
				rule = getCurrentRule();
			} else {
				rule = findRule(plot);
			}
			// A function plot whose rule cannot be found fails here, with the diagram's location
			// as the position.
			if (rule == null && (!plot.isVariable())) {
				getReport().plotFunctionNotFound(plot.getFunctionName(), diagram.getLocationInfo());
				return false;
			}
			Set<String> varNameOfDependencies = null;
			String rangeParameter = null;
			// Both kinds of plot need at least one parameter.
			if (plot.getParameters().size() == 0) {
				getReport().plotTagHasNoParameter(plot.getFunctionName(), plot.getLocationInfo());
				return false;
			}
			if (plot.isVariable()) {
				// The current rule is null when the diagram comes before any rule in the document.
				if (rule == null) {
					getReport().currentRuleNotSet(plot.getLocationInfo());
					return false;
				}
				// parametrize function:
				varNameOfDependencies = applyDependencyAnalysis(plot, rule, diagram.getLocationInfo().getStartLine());
				// set range parameter (fixed to the one required by the function):
				for (int i = 0; i < plot.getParameters().size(); i++) {
					RBPlotParameter param = plot.getParameters().get(i);
					// In variable mode each parameter must name a variable. There is no positional
					// binding as in the function branch.
					if (param.getIdentifier() == null) {
						getReport().plotParamIdentifierNotSet(param, plot.getLocationInfo());
						return false;
					}
					// Variable mode does not check for more than one range parameter; with two of
					// them, rangeParameter ends up holding the second.
					if (param instanceof RBPlotRangeParameter) {
						generator.addVariegatingParameterName(param.getIdentifier());
						rangeParameter = param.getIdentifier();
					}
					// Each configured parameter is removed from the variable's dependencies. For
					// example, dependencies {a, b, c} with parameters a and b leave {c}, which
					// fails the plot below.
					if (varNameOfDependencies != null) {
						varNameOfDependencies.remove(nameToKey(rule.getIdentifier(), param.getIdentifier()));
					}
				}
				// A null set means no dependency data was found, and then the check is skipped.
				if (varNameOfDependencies != null && varNameOfDependencies.size() > 0) {
					getReport().plotParamsNotConfigured(varNameOfDependencies, plot.getFunctionName(),
							plot.getLocationInfo());
					return false;
				}
				// check variable name:
				String lhs = nameToKey(rule.getIdentifier(), getIdentifierFromRule(getPreviousObject()));
				// The plotted name must be the left-hand side of the formula visited just before
				// the diagram. In effect, the diagram must follow the assignment it plots.
				String varNameToPlot = nameToKey(rule.getIdentifier(), plot.getFunctionName());
				if (!lhs.equals(varNameToPlot)) {
					getReport().wrongVariableName(varNameToPlot, plot.getLocationInfo());
					return false;
				}
				// call the function:
				try {
					// Evaluates that preceding formula once for each x value, with the range
					// parameter varied and the other parameters taken from the plot.
					double[] yValues = generator.callFormula(getPreviousObject(), rule, plot.getParameters());
					plot.setYValues(yValues);
				} catch (FunctionCallerException e) {
					getReport().handleException(e, plot.getLocationInfo());
					return false;
				}
			} else {
				// 1. Check number of parameters
				if (rule == null) {
					getReport().plotFunctionNotFound(plot.getFunctionName(), plot.getLocationInfo());
					return false;
				} else if (rule.getFormalParameters().size() == 0) {
					getReport().plotFunctionHasNoParameter(plot.getFunctionName(), plot.getLocationInfo());
					return false;
				} else if (rule.getFormalParameters().size() != plot.getParameters().size()) {
					getReport().plotHasWrongNumberOfParameters(plot.getFunctionName(), plot.getLocationInfo());
					return false;
				} else {
					// Plot parameters must be either all named or all unnamed. For example, names
					// (x, null) give areAllIdsSet false and areOneIdSet true, which is rejected.
					boolean isIdSet = false;
					boolean areAllIdsSet = true;
					boolean areOneIdSet = false;
					for (RBPlotParameter plotParam : plot.getParameters()) {
						isIdSet = plotParam.getIdentifier() != null;
						areAllIdsSet = areAllIdsSet && isIdSet;
						areOneIdSet = areOneIdSet || isIdSet;
					}
					if ((!areAllIdsSet) && areOneIdSet) {
						getReport().plotNotAllIdentifiersSet(plot.getFunctionName(), plot.getLocationInfo());
						return false;
					}
					StringBuffer subtitleBuffer = new StringBuffer();
					for (int i = 0; i < rule.getFormalParameters().size(); i++) {
						RBParameter param = rule.getFormalParameters().get(i);
						// Each formal parameter's value is taken as a symbol reference. Its
						// identifier is the name used to match or to name the plot parameters.
						RBSymbolReference parameterSymbolRef = (RBSymbolReference) param.getValue();
						RBPlotParameter rbPlotParameter = null;
						// In positional mode the i-th plot parameter takes the i-th formal name.
						// The earlier size check guarantees that both lists are the same length.
						if (!areOneIdSet) {
							// old notation without explicit parameter-values
							rbPlotParameter = plot.getParameters().get(i);
							rbPlotParameter.setIdentifier(parameterSymbolRef.getSymbolName().getIdentifier());
						} else {
							// In named mode, a formal parameter that no plot parameter names
							// yields null, and then neither of the branches below applies.
							rbPlotParameter = findPlotParameter(plot, parameterSymbolRef.getSymbolName().getIdentifier());
						}
						// Unlike variable mode, a second range parameter is rejected here.
						if (rbPlotParameter instanceof RBPlotRangeParameter) {
							if (rangeParameter != null) {
								getReport().plotHasTwoOrMoreRangeParameters(plot.getLocationInfo());
								return false;
							}
							rangeParameter = parameterSymbolRef.getSymbolName().getIdentifier();
							generator.addVariegatingParameterName(parameterSymbolRef.getSymbolName().getIdentifier());
						} else if (rbPlotParameter instanceof RBPlotValueParameter && parameterSymbolRef != null) {
							if (parameterSymbolRef.getRefersTo() != null) {
								RBUnit unit = parameterSymbolRef.getRefersTo().getUnit();
								if (unit != null) {
									rbPlotParameter.setUnit(unit.getUnitString());
								}
							}
						}
					}
					varNameOfDependencies = applyDependencyAnalysis(plot, rule, diagram.getLocationInfo().getStartLine());
					for (RBPlotParameter param : plot.getParameters()) {
						if (varNameOfDependencies != null) {
							varNameOfDependencies.remove(nameToKey(rule.getIdentifier(), param.getIdentifier()));
						}
					}
					// Here leftover dependencies are only reported, and the plot still goes on to
					// be evaluated.
					if (varNameOfDependencies != null && varNameOfDependencies.size() > 0) {
						getReport().plotParamsNotConfigured(varNameOfDependencies, plot.getFunctionName(),
								plot.getLocationInfo());
					}
					if (subtitleBuffer.length() > 0) {
						// remove tailing ", "
						diagram.setSubTitle(subtitleBuffer.substring(0, subtitleBuffer.length() - 2));
					}
					// 3. Check range parameter
					if (rangeParameter == null) {
						getReport().plotHasNoRangeParameter(plot.getFunctionName(), plot.getLocationInfo());
						return false;
					} else {
						try {
							double[] yValues = generator.callFunction(rule, plot.getParameters());
							plot.setYValues(yValues);
						} catch (FunctionCallerException e) {
							getReport().handleException(e, plot.getLocationInfo());
							return false;
						}
					}
				}
			}
			// Set axis descriptions
			String desc = null;
			// The description of the rule's symbol that matches the range parameter labels the x
			// axis. rangeParameter is declared inside the loop, so each plot uses its own.
			for (RBSymbol ruleSy : rule.getSymbols()) {
				if (ruleSy.getSymbolName().getIdentifier().equals(rangeParameter)) {
					desc = ruleSy.getDescription();
					break;
				}
			}
			if (desc != null) {
				String xAxisDescription = diagram.getXAxisDescription();
				// Only the first plot to supply a label sets it; later plots never overwrite it.
				if (xAxisDescription == null) {
					diagram.setXAxisDescription(desc);
				}
			} else {
				if (diagram.getXAxisDescription() == null) {
					// Without a symbol description, the range parameter's name is used. That name
					// can itself be null in variable mode when no range parameter was given.
					diagram.setXAxisDescription(rangeParameter);
				}
			}
		}
		// A missing axis label is reported, but the diagram still counts as successful.
		if (diagram.getXAxisDescription() == null) {
			getReport().noDescriptionFoundForDiagram(diagram.getLocationInfo());
		}
		return true;
	}

	private Set<String> applyDependencyAnalysis(RBPlot plot, RBRule rule, int diagramStartLine) {
		Set<String> varNameOfDependencies = new HashSet<>();
		HashMap<String, ArrayList<DependenciesPerLine>> result = getDependencyAnalysis()
				.getResultOfFunction(rule.getIdentifier());
		if (result == null) {
			// no dependency analysis available for this rule
			return null;
		}
		String name = getDependencyAnalysis().nameToKey(rule.getIdentifier(), plot.getFunctionName());
		if (result.containsKey(name)) {
			DependenciesPerLine lastFound = null;
			for (DependenciesPerLine dpl : result.get(name)) {
				if (dpl.getLineNo() < diagramStartLine) {
					if (lastFound == null) {
						lastFound = dpl;
					} else {
						if (dpl.getLineNo() > lastFound.getLineNo()) {
							lastFound = dpl;
						}
					}
				}
			}
			if (lastFound != null) {
				if (plot.isVariable()) {
					getReporting().say(String.format("plotting variable '%s' in line %d", name, lastFound.getLineNo()));
				}
				varNameOfDependencies = lastFound.getVarNameOfAllDependencies();
				// Plot parameters the variable does not depend on are collected and reported as
				// unneeded.
				Set<String> unneeded = checkUnnecessaryDependencies(varNameOfDependencies, plot, rule.getIdentifier());
				if (unneeded.size() > 0 && plot.isVariable()) {
					getReport().unneededVariables(unneeded, plot.getLocationInfo());
				}
				return varNameOfDependencies;
			} else {
				reportVariableNotFound(plot, rule.getIdentifier(), plot.getLocationInfo());
			}
		} else {
			reportVariableNotFound(plot, rule.getIdentifier(), plot.getLocationInfo());
		}
		return null;
	}

	private void reportVariableNotFound(RBPlot plot, String name, RBSourceLocation loc) {
		if (plot.isVariable()) {
			getReport().variableNotFound(plot.getFunctionName(), name, loc);
		}
	}

	/**
	 * Returns the keys of plot parameters that are missing from the dependency set, sorted because
	 * of the TreeSet. A null set gives an empty result.
	 */
	private Set<String> checkUnnecessaryDependencies(Set<String> varNameOfDependencies, RBPlot plot, String ruleName) {
		Set<String> vars = new TreeSet<>();
		if (varNameOfDependencies == null) {
			return vars;
		}
		for (RBPlotParameter param : plot.getParameters()) {
			String name = nameToKey(ruleName, param.getIdentifier());
			if (!varNameOfDependencies.contains(name)) {
				vars.add(name);
			}
		}
		return vars;
	}

	/**
	 * Keys must come from the same DependencyAnalysis method used for the lookups, so that set
	 * membership and removal match.
	 */
	private String nameToKey(String ruleName, String oldName) {
		return getDependencyAnalysis().nameToKey(ruleName, oldName);
	}

	/**
	 * The identifier on the formula's left-hand side, used to check the plotted variable's name.
	 */
	private String getIdentifierFromRule(RBFormula previousObject) {
		RBSymbolReference sy = previousObject.getLeftHandSide();
		return sy.getSymbolName().getIdentifier();
	}

	/**
	 * Returns the first plot parameter whose identifier equals the given one; unnamed parameters
	 * are skipped, and the result is null if there is no match.
	 */
	private RBPlotParameter findPlotParameter(RBPlot plot, String identifier) {
		for (RBPlotParameter plotParam : plot.getParameters()) {
			if (plotParam.getIdentifier() != null)
				if (plotParam.getIdentifier().equals(identifier)) {
					return plotParam;
				}
		}
		return null;
	}

	/**
	 * Returns the first rule in the rule book whose identifier equals the plot's function name, or
	 * null if there is none.
	 */
	private RBRule findRule(RBPlot plot) {
		for (RBRule rule : getRuleBook().getFragments()) {
			if (plot.getFunctionName().equals(rule.getIdentifier())) {
				return rule;
			}
		}
		return null;
	}
}
