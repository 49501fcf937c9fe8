package at.weltatra.codeanalytics.rulebook.eval;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.RuleBookProblemReporter;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaEvaluate;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotStringParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.doc.EvaluateDoc;
import at.weltatra.codeanalytics.rulebook.interpreter.BooleanValue;
import at.weltatra.codeanalytics.rulebook.interpreter.RulebookInterpreter;
import at.weltatra.codeanalytics.rulebook.interpreter.RulebookLookup;
import at.weltatra.codeanalytics.rulebook.interpreter.Value;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class is responsible for the evaluation of any {@link RBFormulaEvaluate} that may be in any of the
 * {@link RBRule}s within a {@link RBDocument}.
 * 
 *
 */

public class RulebookEval{

	private final RBDocument rulebook;
	private final RulebookLookup lookup;
	private final RuleBookProblemReporter report;
	

	private RulebookEval(RBDocument rulebook, RulebookLookup lookup, RuleBookProblemReporter report) {
		this.rulebook = rulebook;
		this.lookup = lookup;
		this.report = report;
	}
	
	/**
	 * The lookup holds every rule before evaluation starts, so an evaluation tag may name a rule
	 * defined later in the document.
	 */
	public static RulebookEval createEvaluation(RBDocument rulebook, ProblemList problems) {
		RulebookLookup lookup = new RulebookLookup();
		lookup.fill(rulebook.getFragments());
		return new RulebookEval(rulebook, lookup, new RuleBookProblemReporter(problems));
	}
	
	/**
	 * Evaluate all {@link RBFormulaEvaluate} in the rulebook.
	 */
	public void evaluate() {
		for(RBRule e : rulebook.getFragments()) {
			evaluate(e);
		}
	}
	
	/**
	 * Evaluate all {@link RBFormulaEvaluate} in a {@link RBRule}
	 * @param rule
	 */
	private void evaluate(RBRule rule) {
		//Collect results in the list, altered formulas will be added in evaluateFormulaAndAddToResult(...)
		List<RBElement> result = new ArrayList<RBElement>();
		// This loop reads the unchanged content and collects into a separate list. Each tag is
		// replaced by its expansion, and other elements keep their order. A tag whose target
		// cannot be found contributes nothing but a report.
		for(RBElement e : rule.getContent()) {
			if(e instanceof RBFormulaEvaluate) {
				RBFormulaEvaluate eval = (RBFormulaEvaluate)e;
				//handle variable evaluation (e.g. 'x = [? REPEAT = 2 / ?]')
				if(eval.isIsVarEvaluation()) {
					evaluateVariableAndAddToResult(eval, rule, result);
				}
				//function evaluation
				else {
					evaluateFunctionAndAddToResult(rule, result, eval);
				} 
			}
			else {
				result.add(e);
			}
		}
		// The content is swapped only after the loop, so evaluateVariableAndAddToResult still sees
		// the rule's original formulas, including those after the tag.
		rule.getContent().clear();
		rule.getContent().addAll(result);
	}

	/**
	 * Evaluate a variable, and add the result to the list
	 * @param eval
	 * @param rule
	 * @param result List where intermediate results are collected
	 */
	private void evaluateVariableAndAddToResult(RBFormulaEvaluate eval, RBRule rule, List<RBElement> result) {
		boolean varFound = false;
		//find the formula for which we want to evaluate the value from the evaluation tag
		for(RBElement e : rule.getContent()) {
			// Only the first formula whose left-hand name matches the tag is evaluated. Later
			// formulas with the same name are ignored.
			if(e instanceof RBFormula) {
				RBFormula formula = (RBFormula) e;
				String lhsName = formula.getLeftHandSide().getSymbolName().getIdentifier();
				if(lhsName.equals(eval.getFunctionName())) {
					varFound = true;
					//create doc
					EvaluateDoc variableStore = createVariableStore(eval);
					evaluateFormulaAndAddToResult(result, variableStore, formula);
					break;
				}
			}
		}
		if(!varFound) {
			//certain statements will not be included, leading to a report. Split cases to differentiate between those
			report.unknownVariableNameInEvaluationTag(rule, eval);
		}
	}
	
	/**
	 * Evaluate a function and add the result to the list
	 * @param rule
	 * @param result
	 * @param eval
	 */
	private void evaluateFunctionAndAddToResult(RBRule rule, List<RBElement> result, RBFormulaEvaluate eval) {
		RBRule r = lookup.get(eval.getFunctionName());
		if(r != null) {
			// One store is shared by all formulas of the referenced rule, so values registered by
			// earlier formulas feed the later ones in content order.
			EvaluateDoc variableStore = createVariableStore(eval);
			//evaluate every formula of the referenced rule with the given variable store
			for(RBElement elem : r.getContent()) {
				if(elem instanceof RBFormula) {
					evaluateFormulaAndAddToResult(result, variableStore, elem);
				}
			}
		} else {
			//certain statements will not be included, leading to a report. Split cases to differentiate between those
			report.unknownFunctionNameInEvaluationTag(rule, eval);
		} 
	}
	
	/**
	 * Handle a found {@link RBFormula} in the form <em>x = [? a = 2, s = 5 / ?]</em>. Enables the usage of variables 
	 * or functions to be evaluated (and used) in other {@link RBFormula RBFormulas} of the parsed code fragment.
	 * 
	 * 
	 * 
	 * This implementation creates a copy of the formula, with the value from the found evaluation tag
	 * @param result
	 * @param evalDoc
	 * @param original
	 */
	private void evaluateFormulaAndAddToResult(List<RBElement> result, EvaluateDoc evalDoc, RBElement original) {
		// The copy, not the original, goes into the result, because adding a contained EMF object
		// to another list would move it out of its rule.
		RBElement copy = EcoreUtil.copy(original);
		EvaluateDoc.EvalutationMode mode = evalDoc.getEvaluationMode();
		//1: Add the original statement
		if(mode.supports(EvaluateDoc.EvalutationMode.Three_Step)) {
			result.add(copy);	
		}
				
		//Replace RHS with RHS.evaluate()
		RBFormula oldFormula = (RBFormula) original;
		// Null means the precondition is definitely false, the right-hand side is already a
		// literal, or the left-hand side is not a symbol. In that case only the Three_Step copy,
		// if any, is emitted, and no newline follows.
		RBFormula newFormula = substitute(oldFormula, evalDoc);
		
		//if formula could be evaluated
		if(newFormula != null) {
			
			//substitute and simplify
			RBFormula simplifiedFormula = simplify(newFormula, evalDoc);
			
			//2: Add the intermediary result of the substituted statement
			if (!compare(newFormula.getRightHandSide(), simplifiedFormula.getRightHandSide()) 
			&& mode.supports(EvaluateDoc.EvalutationMode.Two_Step)) {
				// Rounding happens after compare and after simplify has registered the value, so
				// later formulas use the unrounded number. Rounding alters the formula in place.
				newFormula = round(newFormula, evalDoc);
				result.add(newFormula);
			}
			
			//3: Add the simplified statement
			simplifiedFormula = round(simplifiedFormula, evalDoc);
			result.add(simplifiedFormula);		
			
			//Add newline
			result.add(createNewLine());
		}
	}
	
	/**
	 * Round the decimals in the given {@link RBFormula} by the required amount.
	 * @param simplifiedFormula
	 */
	private RBFormula round(RBFormula simplifiedFormula, EvaluateDoc evalDoc) {
		return new RoundingSwitch(report, evalDoc).round(simplifiedFormula);
	}

	/**
	 * Returns true if the first expression is a literal whose value equals the value of the second literal.
	 * @param e1
	 * @param e2
	 */
	private boolean compare(RBExpression e1, RBExpression e2) {
		String literalValue1 = null;
		String literalValue2 = null;
		if(e1 instanceof RBLiteral) {
			literalValue1 = ((RBLiteral)e1).getValue();
		}
		if(e2 instanceof RBLiteral) {
			literalValue2 = ((RBLiteral)e2).getValue();
		}
		// This is false whenever the first expression is not a literal, even if both are identical
		// non-literals.
		if(literalValue1 != null) {
			return literalValue1.equals(literalValue2);
		}
		return false;
	}

	private RBElement createNewLine() {
		RBNewLine result = RulebookFactory.eINSTANCE.createRBNewLine();
		result.setLineCount(1);
		return result;
	}

	
	/**
	 * Create a {@link EvaluateDoc} containing the data from the {@link RBFormulaEvaluate} tag.
	 * @param evaluate
	 */
	private EvaluateDoc createVariableStore(RBFormulaEvaluate evaluate) {
		EvaluateDoc result = new EvaluateDoc(-1, "", evaluate.isIsVarEvaluation()); //id and raw params can be ignored.
		result.setEvaluationMode(evaluate.getEvaluationMode());
		result.setDecimals(evaluate.getDecimals());
		// Parameters that are neither value nor string parameters are ignored.
		for(RBPlotParameter e : evaluate.getParameters()) {
			String key = e.getIdentifier();
			if(e instanceof RBPlotValueParameter) {
				RBPlotValueParameter p = (RBPlotValueParameter)e;
				result.addParam(key, p.getValue());
			} else if(e instanceof RBPlotStringParameter) {
				RBPlotStringParameter p = (RBPlotStringParameter)e;
				result.addStringParam(key, p.getValue());
			}
		}
		return result;
	}

	/**
	 * Try to simplify the RHS of the given {@link RBFormula} by substituting the
	 * 			variables with the values known to the given {@link EvaluateDoc}.
	 * @param oldFormula
	 * @param evaluateDoc
	 */
	private RBFormula substitute(RBFormula oldFormula, EvaluateDoc evaluateDoc) {
		
		//a formula whose condition is false for the given values does not apply
		if(evaluateDoc != null && oldFormula.getPreCondition() != null) {
			// The condition is substituted on a copy, so the formula's own precondition stays as
			// written.
			Object condition = new SubtitutionSwitch(report.getProblemList(), lookup, evaluateDoc).doSwitch(EcoreUtil.copy(oldFormula.getPreCondition()));
			Value holds = condition instanceof RBExpression ? new RulebookInterpreter(lookup, report.getProblemList(), false).doSwitch((RBExpression) condition) : null;
			// The formula is dropped only when the condition is definitely false: a boolean result
			// with no missing values. Unknown, non-boolean or incomplete results keep the formula.
			if(holds instanceof BooleanValue && holds.getMissingSourceValues().isEmpty() && !holds.booleanValue()) {
				return null;
			}
		}
		//rhs is already a literal
		if(oldFormula.getRightHandSide() instanceof RBLiteral) {
			// A literal right-hand side is still registered so later formulas can use it, but it
			// produces no substituted or simplified line.
			registerFormula(oldFormula, evaluateDoc);
			return null;
		}
		//not an evaluatable formula
		RBExpression expr = oldFormula.getLeftHandSide();
		if(!(expr instanceof RBSymbolReference)) {
			return null;
		}
		
		RBFormula newFormula;
		if(evaluateDoc != null) {
			//Check if RHS is a decision table expression
			if(oldFormula.getRightHandSide() instanceof RBDecisionTableExpression) {
				newFormula = EcoreUtil.copy(oldFormula);
				newFormula.setRightHandSide(EcoreUtil.copy(oldFormula.getRightHandSide()));
				
				((RBDecisionTableExpression)newFormula.getRightHandSide()).getEntries().clear();
				
				// Each entry is substituted alone inside a one-entry table, and the first entry of
				// the result is kept. For example, from three entries where only the first and
				// third remain, the new table holds those two.
				List<RBDecisionTableEntry> entries = new ArrayList<>();
				
				//substitute each entry on its own and keep the ones that remain after substitution
				for(RBDecisionTableEntry entry : ((RBDecisionTableExpression)oldFormula.getRightHandSide()).getEntries()) {
					((RBDecisionTableExpression)newFormula.getRightHandSide()).getEntries().add(EcoreUtil.copy(entry));
					RBFormula formula =  (RBFormula) (new SubtitutionSwitch(report.getProblemList(), lookup, evaluateDoc).doSwitch(newFormula));
					
					if(((RBDecisionTableExpression) formula.getRightHandSide()).getEntries() != null && ((RBDecisionTableExpression) formula.getRightHandSide()).getEntries().size() != 0) {
						
						// Only the registration side effect is used here; the returned simplified
						// copy is discarded.
						simplify(formula, evaluateDoc);
						
						entries.add(((RBDecisionTableExpression) formula.getRightHandSide()).getEntries().get(0));
						((RBDecisionTableExpression)newFormula.getRightHandSide()).getEntries().clear();
					}else {
						((RBDecisionTableExpression)newFormula.getRightHandSide()).getEntries().clear();
					}
				}
				
				//no entry remained: fall back to the last entry of the original table
				if(entries.size() == 0) {
					// This requires the original table to have at least one entry. When no entry
					// remains, a copy of the original's last entry is kept.
					entries.add(EcoreUtil.copy(((RBDecisionTableExpression)oldFormula.getRightHandSide()).getEntries().get(((RBDecisionTableExpression)oldFormula.getRightHandSide()).getEntries().size()-1)));
				}
				
				((RBDecisionTableExpression)newFormula.getRightHandSide()).getEntries().addAll(entries);
				
			}else {
				newFormula =  (RBFormula) (new SubtitutionSwitch(report.getProblemList(), lookup, evaluateDoc).doSwitch(oldFormula));
			}
		} else {
			return null;
		}
		return newFormula;
	}

	/**
	 * Simplify a {@link RBFormula} with a {@link SimplifySwitch} and register the simplified formula
	 * in the given {@link EvaluateDoc}.
	 * @param newFormula
	 * 			A formula to simplify.
	 * @param evaluateDoc
	 * 			The store where evaluated values are registered for later use.
	 * @return
	 * 			A simplified {@link RBFormula}.
	 */
	private RBFormula simplify(RBFormula newFormula, EvaluateDoc evaluateDoc) {
		//Simplify
		RBFormula formula = new SimplifySwitch(lookup, report).simplify(newFormula);
		Contract.assertNotNull(formula);
		registerFormula(formula, evaluateDoc);

		return formula;
	}
	
	
	/**
	 * Register a permenantly evaluated {@link RBFormula} for future use in evaluation of other formulas 
	 * within the current {@link RBRule}.
	 * @param formula
	 * @param evaluateDoc
	 */
	private void registerFormula(RBFormula formula, EvaluateDoc evaluateDoc) {
		//Register if store is given
		if(evaluateDoc != null) {
			String name = formula.getLeftHandSide().getSymbolName().getIdentifier();
			
			// A failed simplification leaves the right-hand side null, so nothing is registered
			// under that name.
			if(formula.getRightHandSide() == null) {
				return;
			}
			
			// Real and integer literals are both stored as Double, and any other literal is stored
			// as its text.
			if(formula.getRightHandSide() instanceof RBRealLiteral) {
				Double value = Double.valueOf(((RBLiteral)formula.getRightHandSide()).getValue());
				evaluateDoc.addParam(name , value); 
			}
			else if(formula.getRightHandSide() instanceof RBIntegerLiteral) {
				Double value = Double.valueOf(((RBLiteral)formula.getRightHandSide()).getValue());
				evaluateDoc.addParam(name , value);
			}
			else if(formula.getRightHandSide() instanceof RBLiteral) {
				String value = ((RBLiteral)formula.getRightHandSide()).getValue();
				evaluateDoc.addStringParam(name , value);
			}
		
			
		}
	}
	
}
