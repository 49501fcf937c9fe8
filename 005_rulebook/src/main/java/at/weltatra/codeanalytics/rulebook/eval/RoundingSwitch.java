package at.weltatra.codeanalytics.rulebook.eval;

import at.weltatra.codeanalytics.rulebook.RuleBookProblemReporter;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.doc.EvaluateDoc;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import org.eclipse.emf.ecore.EObject;

/**
 * The {@link RoundingSwitch} is used by the {@link RulebookEval} to round real literals to the number of decimals
 * provided with the {@link EvaluateDoc} of an evaluation tag. The {@link RoundingSwitch} walks through the
 * {@link RBFormula} created by the {@link SimplifySwitch}, and rounds every {@link RBRealLiteral} whose integer part
 * is greater than zero to the requested number of decimals.
 * 
 *
 */
public class RoundingSwitch extends RulebookSwitch<Object>{
	
	private boolean roundingRequested;
	private NumberFormat format;
	
	public RoundingSwitch(RuleBookProblemReporter report, EvaluateDoc doc) {
		this.roundingRequested = doc.roundingRequested();
		this.format = createFormat(doc);
	}
	
	/**
	 * Create a {@link NumberFormat} for the number of decimals required by the {@link EvaluateDoc}.
	 * Falls back to the default format if no rounding is requested or more than 17 decimals are requested.
	 * @param doc
	 */
	private NumberFormat createFormat(EvaluateDoc doc) {
		// Up to 17 decimals get their own format. Above that, the default-locale format is used
		// instead, with its own separator and fraction digit limit.
		if(doc.roundingRequested() && doc.getDecimals() <= 17) {
			// Locale.ROOT gives a '.' separator and pattern "0" adds no grouping. With 2 decimals,
			// 3.14159 becomes "3.14" and 2.50 becomes "2.5" because trailing zeros are dropped.
			// With 0 decimals, HALF_UP turns 2.5 into "3".
			DecimalFormat formatter = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ROOT));
			formatter.setMaximumFractionDigits(doc.getDecimals());
			formatter.setMinimumFractionDigits(0);
			formatter.setRoundingMode(RoundingMode.HALF_UP);
			return formatter;
		}
		return DecimalFormat.getInstance();
	}
	
	/**
	 * Round the decimals in the given {@link RBFormula} by the required amount, if requested (depending on the
	 * {@link EvaluateDoc} passed to the constructor). The given {@link RBFormula} is not copied, its literals are
	 * altered in place.
	 * @param formula
	 */
	public RBFormula round(RBFormula formula) {
		if(!roundingRequested) {
			return formula;
		}
		doSwitch(formula);
		return formula;
	}
	
	@Override
	public Object doSwitch(EObject eObject) {
		// This guard also covers nested calls, so no case method runs when rounding is off.
		if(!roundingRequested) {
			return eObject;
		}
		return super.doSwitch(eObject);
	}
	
	@Override
	public Object caseRBFormula(RBFormula object) {
		doSwitch(object.getLeftHandSide());
		doSwitch(object.getRightHandSide());
		return object;
	}
	
	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		doSwitch(object.getLeftOperand());
		doSwitch(object.getRightOperand());
		return object;
	}
	
	@Override
	public Object caseRBRealLiteral(RBRealLiteral object) {
		try {
		String number = object.getValue();
		
		Double value = Double.parseDouble(number);
		
		// intValue truncates toward zero, so values below 1 and all negative values keep their
		// text. For example, 0.0049 with 2 decimals is not turned into "0".
		if(value.intValue() > 0) {
			object.setValue(this.format.format(value));
		}
		}catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return object;
	}
	

}
