/*
 * Rewrites a formula such as "x = MIN(x, vec)", or its MAX form, that appears inside the given
 * loop. The result is a minimum or maximum over an index range of the vector. accept checks the
 * shape. build requires accept to hold; it drops the self-referencing argument, derives the range
 * from the loop's first init statement and its condition through the shared document builder, and
 * swaps in MIN_VAL or MAX_VAL. The formula is edited in place and returned.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.rulebook.IFormulaBuilder;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Adapts formula assigning minimum/maximum result inside a do-loop.
 */
public class MinMaxBuilder extends RBDocumentBuilderFragment implements IFormulaBuilder {
	private final ForCheckBeforeStatement doLoop;
	private final RBFunction expectedFunction;

	public MinMaxBuilder(ForCheckBeforeStatement doLoop, RBFunction expectedFunction, RBDocumentBuilder documentBuilder){
		super(documentBuilder);
		this.doLoop = doLoop;
		this.expectedFunction = expectedFunction;
	}

	@Override
	public boolean accept(RBFormula candidate) {
		RBSymbolReference lhs = candidate.getLeftHandSide();
		RBExpression rhs = candidate.getRightHandSide();
		if(rhs instanceof RBFunctionExpression){
			RBFunctionExpression call = (RBFunctionExpression) rhs;
			if(call.getFunction() == expectedFunction){
				// "xyz = min( abc, xyz)"
				for(RBParameter arg : call.getArguments()){
					if(RuleBook.test(arg.getValue(), lhs))
						return true;
				}
			}
		}
		return false;
	}

	@Override
	public RBFormula build(RBFormula candidate) {
		Contract.requires(accept(candidate),"The formula is not accepted as min or max");
		RBFunctionExpression min = (RBFunctionExpression) candidate.getRightHandSide();
		EList<RBParameter> parameter = min.getArguments();
		// remove the min variable (in "MIN(min, vec[i])")
		RBParameter minSy = null;
		// Finds the argument naming the assigned variable by comparing symbol strings; if several
		// match, the last one is removed.
		for(RBParameter p : parameter){
			RBExpression arg = p.getValue();
			if(arg instanceof RBSymbolReference){
				String argName = ((RBSymbolReference) arg).getSymbolName().getSymbolString();
				if(argName.equals(candidate.getLeftHandSide().getSymbolName().getSymbolString()))
					minSy = p;
			}
		}
		Contract.assertNotNull(minSy);
		// This removes from the call's own argument list. When anything other than exactly one
		// argument remains, the formula is returned with only this removal applied.
		parameter.remove(minSy);
		// TODO this only works with one array parameter!
		if(parameter.size() == 1){
			// add index
			// just consider simple starting index
			RBFormula init = (RBFormula) doSwitch((EObject) doLoop.getInitBody().get(0));
			// Only the first init statement is translated. Its right-hand side gives the lower
			// index, with asIndex given "first" as a fallback. The upper index stays "last" unless
			// the loop has a condition.
			String firstIndex = RuleBook.asIndex(init.getRightHandSide(), "first");
			String lastIndex = "last";
			if(doLoop.getCondition() != null){
				RBExpression cond = (RBExpression) doSwitch(doLoop.getCondition());
				lastIndex = RuleBook.asIndex(cond, "last");
			}
			// construct "i in [first,last]"
			RBSymbolReference aIndex = RuleBook.stringToElement("i " + "\\" + "varepsilon " + "[" + firstIndex + ", " + lastIndex + "]");
			// repair parameter (precondition): add index ("vec" -> "vec[i]")
			RBExpression aElement = RuleBook.vectorToElement(parameter.get(0).getValue(), "i");
			// build new function call (RBMin)
			min.getArguments().clear();
			// aElement was read from parameter.get(0) before clear emptied this same list, which
			// is why it is built first. The call ends with two arguments: the range, then the
			// vector indexed by i.
			min.getArguments().add(RuleBook.createParameter(aIndex));
			min.getArguments().add(RuleBook.createParameter(aElement));
			min.setFunction(getFunction());
		}
		return candidate;
	}

	/**
	 * Maps MAX to MAX_VAL and MIN to MIN_VAL; any other function is returned unchanged.
	 */
	private RBFunction getFunction() {
		switch(expectedFunction){
			case  MAX:
				return RBFunction.MAX_VAL;
		    case  MIN:
				return RBFunction.MIN_VAL;
		}
		return expectedFunction;
	}
}
