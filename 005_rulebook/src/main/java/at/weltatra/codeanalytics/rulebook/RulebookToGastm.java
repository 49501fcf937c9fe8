/*
 * Translates a rulebook expression tree into GASTM expression nodes, with one case method per
 * rulebook node kind, each building its node through GastmFactory. Binary expressions recurse
 * through doSwitch into both operands before the operator is picked, so a whole subtree is
 * converted in one call. Each symbol reference visited is recorded in the map passed to the
 * constructor, keyed by its identifier, and the resulting identifier reference carries an
 * annotation pointing back to the rulebook node. Operators that GASTM lacks are mapped onto
 * Multiply and tagged with an annotation holding the original rulebook operator.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BooleanLiteral;
import at.weltatra.codeanalytics.gastm.CharLiteral;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.RealLiteral;
import at.weltatra.codeanalytics.gastm.StringLiteral;
import at.weltatra.codeanalytics.gastm.impl.AnnotationExpressionImpl;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBCharLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBStringLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.Map;

/**
 * Switch that translates to new classes with switching. It also caches symbol
 * references.
 *
 */
public class RulebookToGastm extends RulebookSwitch<Expression> {
	/**
	 * Filled during translation and keyed by symbol identifier; a later reference with the same
	 * identifier replaces the earlier entry.
	 */
	private final Map<String, RBSymbolReference> cache;

	/**
	 * Construcor with cache.
	 * 
	 * @param cache for symbol references.
	 */
	public RulebookToGastm(Map<String, RBSymbolReference> cache) {
		this.cache = cache;
	}

	@Override
	public Expression caseRBBinaryExpression(RBBinaryExpression object) {
		BinaryExpression result = GastmFactory.eINSTANCE.createBinaryExpression();
		// Operands are translated before the operator is chosen, so (a + b) * c becomes a Multiply
		// node whose left operand is already an Add node.
		result.setLeftOperand(doSwitch(object.getLeftOperand()));
		result.setRightOperand(doSwitch(object.getRightOperand()));
		switch (object.getOperator()) {
		case ADD:
			result.setOperator(GastmFactory.eINSTANCE.createAdd());
			break;
		case DIVIDE:
			result.setOperator(GastmFactory.eINSTANCE.createDivide());
			break;
		case EXPONENT:
			result.setOperator(GastmFactory.eINSTANCE.createExponent());
			break;
		case MODULUS:
			result.setOperator(GastmFactory.eINSTANCE.createModulus());
			break;
		case MULTIPLY:
			result.setOperator(GastmFactory.eINSTANCE.createMultiply());
			break;
		// GASTM has no dot product operator, so it is represented as Multiply, and the attached
		// wrapper keeps DOT_PRODUCT so later stages can tell it apart from plain multiplication.
		case DOT_PRODUCT:
			BinaryOperator operator = GastmFactory.eINSTANCE.createMultiply();
			operator.getAnnotations().add(new BinaryOperatorWrapper(RBBinaryOperator.DOT_PRODUCT));
			result.setOperator(operator);
			break;
		case MATRIX_MULTIPLY:
			// Reuses the operator variable declared in the DOT_PRODUCT case, since all switch
			// cases share one scope, and tags it with MATRIX_MULTIPLY in the same way.
			operator = GastmFactory.eINSTANCE.createMultiply();
			operator.getAnnotations().add(new BinaryOperatorWrapper(RBBinaryOperator.MATRIX_MULTIPLY));
			result.setOperator(operator);
			break;
		case SUBTRACT:
			result.setOperator(GastmFactory.eINSTANCE.createSubtract());
			break;
		case EQUAL:
			result.setOperator(GastmFactory.eINSTANCE.createEqual());
			break;
		case NOT_EQUAL:
			result.setOperator(GastmFactory.eINSTANCE.createNotEqual());
			break;
		case LESS:
			result.setOperator(GastmFactory.eINSTANCE.createLess());
			break;
		case NOT_LESS:
			result.setOperator(GastmFactory.eINSTANCE.createNotLess());
			break;
		case GREATER:
			result.setOperator(GastmFactory.eINSTANCE.createGreater());
			break;
		case NOT_GREATER:
			result.setOperator(GastmFactory.eINSTANCE.createNotGreater());
			break;
		case AND:
			result.setOperator(GastmFactory.eINSTANCE.createAnd());
			break;
		case OR:
			result.setOperator(GastmFactory.eINSTANCE.createOr());
			break;
		case BIT_AND:
			result.setOperator(GastmFactory.eINSTANCE.createBitAnd());
			break;
		case BIT_OR:
			result.setOperator(GastmFactory.eINSTANCE.createBitOr());
			break;
		case BIT_XOR:
			result.setOperator(GastmFactory.eINSTANCE.createBitXor());
			break;
		case BIT_SHIFT_RIGHT:
			result.setOperator(GastmFactory.eINSTANCE.createBitRightShift());
			break;
		case BIT_SHIFT_LEFT:
			result.setOperator(GastmFactory.eINSTANCE.createBitLeftShift());
			break;
		// Any other operator value leaves the result's operator unset.
		default:
			break;
		}
		return result;

	}

	/**
	 * {@link AnnotationExpressionImpl} wrapper for the {@link RBBinaryOperator}.
	 *
	 */
	class BinaryOperatorWrapper extends AnnotationExpressionImpl {
		/**
		 * The rulebook operator that the tagged Multiply stands for.
		 */
		final RBBinaryOperator operator;

		BinaryOperatorWrapper(RBBinaryOperator operator) {
			super();
			this.operator = operator;
		}

	}

	@Override
	public Expression caseRBCharLiteral(RBCharLiteral object) {
		CharLiteral result = GastmFactory.eINSTANCE.createCharLiteral();
		result.setValue(object.getValue());
		return result;
	}

	@Override
	public Expression caseRBIntegerLiteral(RBIntegerLiteral object) {
		IntegerLiteral result = GastmFactory.eINSTANCE.createIntegerLiteral();
		result.setValue(object.getValue());
		return result;
	}

	@Override
	public Expression caseRBRealLiteral(RBRealLiteral object) {
		RealLiteral result = GastmFactory.eINSTANCE.createRealLiteral();
		result.setValue(object.getValue());
		return result;
	}

	@Override
	public Expression caseRBStringLiteral(RBStringLiteral object) {
		StringLiteral result = GastmFactory.eINSTANCE.createStringLiteral();
		result.setValue(object.getValue());
		return result;
	}

	@Override
	public Expression caseRBLiteral(RBLiteral object) {
		// Lower-casing serves the boolean test and plain literals only: "TRUE" yields a
		// BooleanLiteral that keeps the value "TRUE", while "Pi" yields a Literal with the value
		// "pi".
		String value = object.getValue().toLowerCase();
		if ("true".equals(value) || "false".equals(value)) {
			BooleanLiteral result = GastmFactory.eINSTANCE.createBooleanLiteral();
			result.setValue(object.getValue());
			return result;
		}
		Literal literal = GastmFactory.eINSTANCE.createLiteral();
		literal.setValue(value);
		return literal;
	}

	@Override
	public Expression caseRBSymbolReference(RBSymbolReference object) {
		String key = object.getSymbolName().getIdentifier();
		// Registered before the GASTM node is built, so after translation the map holds the last
		// reference seen for each identifier.
		cache.put(key, object);
		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString(object.getSymbolName().getIdentifier());
		IdentifierReference result = GastmFactory.eINSTANCE.createIdentifierReference();
		result.setName(name);
		// This annotation ties the new identifier reference back to the rulebook reference it was
		// made from.
		result.getAnnotations().add(wrap(object));
		return result;
	}

	/**
	 * The wrapper to save a reference to a {@link RBSymbolReference}.
	 *
	 */
	class Wrapper extends AnnotationExpressionImpl {
		/**
		 * Set by wrap right after construction, since the class has no constructor taking it.
		 */
		RBSymbolReference ref;

	}

	/**
	 * Creates a {@link AnnotationExpression} for {@link RBSymbolReference}.
	 * @param object the {@link RBSymbolReference} to save.
	 * @return the wrapper.
	 */
	private AnnotationExpression wrap(RBSymbolReference object) {
		Wrapper result = new Wrapper();
		result.ref = object;
		return result;
	}

	@Override
	public Expression caseRBExpression(RBExpression object) {
		return super.caseRBExpression(object);
	}

}
