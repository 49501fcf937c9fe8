/*
 * Converts a GASTM expression tree into the matching RuleBook expression tree by dispatching each
 * node through the inherited doSwitch to the case method for its type. Binary expressions recurse
 * into both operands, so a whole tree is converted depth-first, left operand before right.
 * Identifier references are first looked up by name in a map supplied by the caller, so known
 * names resolve to an existing RuleBook symbol reference. Literals are rebuilt as the
 * corresponding RuleBook literal with the GASTM value copied over.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BooleanLiteral;
import at.weltatra.codeanalytics.gastm.CharLiteral;
import at.weltatra.codeanalytics.gastm.Divide;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.Multiply;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.RealLiteral;
import at.weltatra.codeanalytics.gastm.StringLiteral;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import java.util.Map;

/**
 * Contains helper methods to transform GASTM instruments to their RuleBook
 * counter-part.
 *
 */

class GastmToRulebook extends GastmSwitch<RBExpression> {

	/**
	 * Maps an identifier's name string to an existing symbol reference; it is only read here,
	 * never written.
	 */
	private final Map<String, RBSymbolReference> cache;

	public GastmToRulebook(Map<String, RBSymbolReference> cache) {
		this.cache = cache;
	}

	/**
	 * Transforms a GASTM {@link IdentifierReference} to a RuleBook
	 * {@link RBSymbolReference}.
	 */
	@Override
	public RBExpression caseIdentifierReference(IdentifierReference object) {
		String key = object.getName().getNameString();
		// A hit returns the stored reference itself, so several expressions naming the same symbol
		// share one object.
		if (cache.containsKey(key)) {
			return cache.get(key);
		}
		// On a miss a fresh reference is built on every call; it is not added to the map, so two
		// misses for the same name give two distinct objects.
		RBSymbolReference result = RulebookFactory.eINSTANCE.createRBSymbolReference();

		String ident = object.getName().getNameString();

		RBSymbolName name = RulebookFactory.eINSTANCE.createRBSymbolName();
		// The raw name is used both as the identifier and as the symbol string; for a name "x"
		// both fields become "x".
		name.setIdentifier(ident);
		name.setSymbolString(ident);
		result.setSymbolName(name);

		return result;
	}

	/**
	 * Transforms a GASTM {@link BinaryExpression} to a RuleBook
	 * {@link RBBinaryExpression}.
	 */
	@Override
	public RBExpression caseBinaryExpression(BinaryExpression object) {
		RBBinaryExpression result = RulebookFactory.eINSTANCE.createRBBinaryExpression();

		// Operands are converted before the operator is chosen, each by recursive dispatch, so
		// nested expressions such as (a + b) * c are translated bottom-up.
		result.setLeftOperand(doSwitch(object.getLeftOperand()));
		result.setRightOperand(doSwitch(object.getRightOperand()));

		BinaryOperator op = object.getOperator();

		// Operators are matched by GASTM node type against their RuleBook counterparts one-to-one,
		// except Multiply, which goes through unwrap.
		if (op instanceof Add) {
			result.setOperator(RBBinaryOperator.ADD);
		} else if (op instanceof Divide) {
			result.setOperator(RBBinaryOperator.DIVIDE);
		} else if (op instanceof Exponent) {
			result.setOperator(RBBinaryOperator.EXPONENT);
		} else if (op instanceof Modulus) {
			result.setOperator(RBBinaryOperator.MODULUS);
		} else if (op instanceof Multiply) {
			// A Multiply node may carry an annotation holding a RuleBook operator that has no
			// GASTM type of its own; unwrap returns that operator, or MULTIPLY if there is none.
			result.setOperator(unwrap(op));
		} else if (op instanceof Subtract) {
			result.setOperator(RBBinaryOperator.SUBTRACT);
		} else if (op instanceof Equal) {
			result.setOperator(RBBinaryOperator.EQUAL);
		} else if (op instanceof NotEqual) {
			result.setOperator(RBBinaryOperator.NOT_EQUAL);
		} else if (op instanceof Less) {
			result.setOperator(RBBinaryOperator.LESS);
		} else if (op instanceof NotLess) {
			result.setOperator(RBBinaryOperator.NOT_LESS);
		} else if (op instanceof Greater) {
			result.setOperator(RBBinaryOperator.GREATER);
		} else if (op instanceof NotGreater) {
			result.setOperator(RBBinaryOperator.NOT_GREATER);
		} else if (op instanceof And) {
			result.setOperator(RBBinaryOperator.AND);
		} else if (op instanceof Or) {
			// If the operator matches none of these types, no operator is set, and the result
			// keeps whatever default RBBinaryExpression has.
			result.setOperator(RBBinaryOperator.OR);
		}

		return result;
	}

	/**
	 * Extracts the {@link RBBinaryOperator} from the specified operator.
	 * 
	 * @param op is a value that the extraction is performed on
	 * @return the extracted {@link RBBinaryOperator} from the operator.
	 */
	private RBBinaryOperator unwrap(BinaryOperator op) {
		// Returns the operator of the first BinaryOperatorWrapper annotation found in list order;
		// other annotation kinds are skipped.
		for (AnnotationExpression expr : op.getAnnotations()) {
			if (expr instanceof RulebookToGastm.BinaryOperatorWrapper) {
				return ((RulebookToGastm.BinaryOperatorWrapper) expr).operator;
			}
		}
		// Fallback. No operator found.
		return RBBinaryOperator.MULTIPLY;
	}

	/**
	 * Transforms a GASTM {@link IntegerLiteral} to a RuleBook
	 * {@link RBIntegerLiteral}.
	 */
	@Override
	public RBExpression caseIntegerLiteral(IntegerLiteral object) {
		RBIntegerLiteral result = RulebookFactory.eINSTANCE.createRBIntegerLiteral();
		// The GASTM value is passed to the setter unchanged; no parsing or range conversion
		// happens here.
		result.setValue(object.getValue());
		return result;
	}

	/**
	 * Transforms a GASTM {@link RealLiteral} to a RuleBook {@link RBRealLiteral}.
	 */
	@Override
	public RBExpression caseRealLiteral(RealLiteral object) {
		RBRealLiteral result = RulebookFactory.eINSTANCE.createRBRealLiteral();
		result.setValue(object.getValue());
		return result;
	}

	/**
	 * Transforms a GASTM {@link BooleanLiteral} to a RuleBook
	 * {@link RBLiteral}.
	 */
	@Override
	public RBExpression caseBooleanLiteral(BooleanLiteral object) {
		// Booleans have no dedicated RuleBook type here and become a plain RBLiteral carrying the
		// GASTM value.
		RBLiteral result = RulebookFactory.eINSTANCE.createRBLiteral();
		result.setValue(object.getValue());
		return result;
	}

	/**
	 * Transforms a GASTM {@link CharLiteral} to a RuleBook {@link RBCharLiteral}.
	 */
	@Override
	public RBExpression caseCharLiteral(CharLiteral object) {
		// The factory builds the char-specific subtype; it is held as RBLiteral only to call the
		// shared setValue.
		RBLiteral result = RulebookFactory.eINSTANCE.createRBCharLiteral();
		result.setValue(object.getValue());
		return result;
	}

	/**
	 * Transforms a GASTM {@link StringLiteral} to a RuleBook
	 * {@link RBStringLiteral}.
	 */
	@Override
	public RBExpression caseStringLiteral(StringLiteral object) {
		RBLiteral result = RulebookFactory.eINSTANCE.createRBStringLiteral();
		result.setValue(object.getValue());
		return result;
	}
}
