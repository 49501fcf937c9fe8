/*
 * Simplifies a boolean condition by splitting it on And into atoms and recording every comparison
 * of a variable with a literal in a Store of per-variable Range objects. The Store then drops the
 * comparisons that other comparisons already imply. Atoms that are not such comparisons are
 * checked against each other for structural duplicates and exact negations. An Or atom is narrowed
 * by simplifyDisjunction, which tests each alternative against a copy of the Store. Range.add
 * throws ContradictionException as soon as a variable has no value left. The result is rebuilt by
 * join as a left-nested chain, or the input object is returned when nothing changed.
 */
package at.weltatra.codeanalytics.csi;

import at.weltatra.codeanalytics.csi.exceptions.ContradictionException;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BooleanLiteral;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.RealLiteral;

import org.eclipse.emf.ecore.util.EcoreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Simplifies conditions (conjunctions of comparisons) under the comparisons already known in them.
 * 
 * The condition is read as a conjunction of atoms. Comparisons of a variable with a literal restrict the values of the
 * variable (an interval, a value, excluded values); a comparison implied by a tighter one on the same variable is
 * dropped, so every variable stays in the condition. A disjunction loses the alternatives that contradict the rest of
 * the condition. A condition that can never be true throws a {@link ContradictionException}. Anything else is kept as
 * it is.
 *
 */
public final class CSI {

	private CSI() {
	}

	/**
	 * @param condition
	 * @return the same object if nothing could be simplified, otherwise a new condition (made of the parts of the old
	 *         one)
	 * @throws ContradictionException if the condition can never be true
	 */
	public static Expression simplifyBooleanExpression(Expression condition) throws ContradictionException {
		if (condition == null) {
			return null;
		}

		List<Expression> atoms = new ArrayList<>();
		// Splitting only on And keeps nested disjunctions whole, so a and (b or c) gives the atoms
		// a and (b or c).
		flatten(condition, And.class, atoms);

		// The Store must see every comparison before redundant() runs, because each comparison is
		// judged against the final, tightest bounds of its variable.
		Store store = new Store();
		List<Atom> comparisons = new ArrayList<>();
		List<Expression> kept = new ArrayList<>();
		boolean changed = false;

		// comparisons with literals
		for (Expression e : atoms) {
			// A literal false anywhere makes the whole conjunction impossible. A literal true adds
			// nothing and is only counted as a change, so the rebuilt condition leaves it out.
			if (isBoolean(e, "false")) {
				throw new ContradictionException("false");
			}
			if (isBoolean(e, "true")) {
				changed = true;
				continue;
			}
			// store.add can already throw here, before later atoms are looked at; for x > 3 and x
			// < 2 it throws on the second atom.
			Atom atom = Atom.of(e);
			if (atom != null) {
				store.add(atom);
				comparisons.add(atom);
			}
		}

		// other atoms: duplicates and negated comparisons
		List<Expression> others = new ArrayList<>();
		// Second pass, over atoms that are not comparisons with a literal, such as a < b between
		// two variables or an Or. A false atom cannot reach this pass because the first pass would
		// have thrown.
		for (Expression e : atoms) {
			if (isBoolean(e, "true") || Atom.of(e) != null) {
				continue;
			}
			boolean duplicate = false;
			for (Expression other : others) {
				// Each atom is tested against every earlier entry of others. For example, a < b
				// followed by a >= b, with the same operands on the same sides, throws. An atom
				// structurally equal to an earlier one is not added to others and marks the result
				// changed.
				if (isNegation(e, other)) {
					throw new ContradictionException("negated condition");
				}
				duplicate |= same(e, other);
			}
			if (duplicate) {
				changed = true;
			} else {
				others.add(e);
			}
		}

		// Computed from the complete Store, so for x > 1 and x > 3 the atom x > 1 is reported
		// redundant and only the tightest bound stays.
		Set<Expression> redundant = store.redundant(comparisons);
		changed |= !redundant.isEmpty();

		// Walking the atoms in their original order keeps the survivors in their relative
		// positions.
		for (Expression e : atoms) {
			if (others.contains(e)) {
				// The full Store is passed, so an alternative is judged against every comparison
				// of the conjunction, including comparisons written after the Or.
				Expression simplified = isOperator(e, Or.class) ? simplifyDisjunction(e, store) : e;
				changed |= simplified != e;
				kept.add(simplified);
			} else if (!redundant.contains(e) && !isBoolean(e, "true")) {
				kept.add(e);
			}
		}

		// Returning the very object that was passed in lets callers detect "no simplification" by
		// identity.
		if (!changed) {
			return condition;
		}
		// Example: x > 1 and x > 3 and y == 2 becomes (x > 3) and (y == 2). If every atom was
		// dropped, join returns a new literal true.
		return join(kept, And.class);
	}

	/**
	 * Drops the alternatives that contradict the known comparisons.
	 */
	private static Expression simplifyDisjunction(Expression disjunction, Store known) throws ContradictionException {
		List<Expression> alternatives = new ArrayList<>();
		flatten(disjunction, Or.class, alternatives);

		List<Expression> kept = new ArrayList<>();
		for (Expression alternative : alternatives) {
			// An alternative is removed only if its own comparisons together with the known ones
			// leave some variable without a value.
			if (isSatisfiable(alternative, known)) {
				kept.add(alternative);
			}
		}

		// No alternative can hold, so the enclosing conjunction is false; x > 5 and (x < 3 or x ==
		// 1) throws here.
		if (kept.isEmpty()) {
			throw new ContradictionException("no alternative possible");
		}
		// When every alternative survives, the original node is returned, and the caller's
		// identity check reads this as no change.
		if (kept.size() == alternatives.size()) {
			return disjunction;
		}
		// Example: with x > 5 known, x < 3 or y == 1 becomes just y == 1, because join returns a
		// single part unwrapped.
		return join(kept, Or.class);
	}

	private static boolean isSatisfiable(Expression alternative, Store known) {
		List<Expression> atoms = new ArrayList<>();
		flatten(alternative, And.class, atoms);

		// Working on a copy keeps one alternative's comparisons out of the check of the next
		// alternative and out of the caller's Store.
		Store store = known.copy();
		try {
			for (Expression e : atoms) {
				if (isBoolean(e, "false")) {
					return false;
				}
				// Only comparisons with a literal can refute an alternative. Other parts, such as
				// a < b, are assumed possible.
				Atom atom = Atom.of(e);
				if (atom != null) {
					store.add(atom);
				}
			}
		} catch (ContradictionException e) {
			return false;
		}
		return true;
	}

	private static void flatten(Expression e, Class<? extends BinaryOperator> operator, List<Expression> result) {
		// Recursion descends only into nodes with the given operator and keeps the left-to-right
		// order. A node with any other operator, such as an Or inside an And, becomes one leaf.
		if (isOperator(e, operator)) {
			flatten(((BinaryExpression) e).getLeftOperand(), operator, result);
			flatten(((BinaryExpression) e).getRightOperand(), operator, result);
		} else {
			result.add(e);
		}
	}

	private static Expression join(List<Expression> parts, Class<? extends BinaryOperator> operator) {
		// Only the And call can pass an empty list, because simplifyDisjunction throws before
		// that; an empty list means every conjunct was true or redundant.
		if (parts.isEmpty()) {
			BooleanLiteral t = GastmFactory.eINSTANCE.createBooleanLiteral();
			t.setValue("true");
			return t;
		}
		// Builds a left-nested chain, so [a, b, c] gives (a op b) op c. Any operator class other
		// than And.class produces Or.
		Expression result = parts.get(0);
		for (int i = 1; i < parts.size(); i++) {
			BinaryExpression e = GastmFactory.eINSTANCE.createBinaryExpression();
			e.setOperator(operator == And.class ? GastmFactory.eINSTANCE.createAnd() : GastmFactory.eINSTANCE.createOr());
			e.setLeftOperand(result);
			e.setRightOperand(parts.get(i));
			result = e;
		}
		return result;
	}

	private static boolean isOperator(Expression e, Class<? extends BinaryOperator> operator) {
		return e instanceof BinaryExpression && operator.isInstance(((BinaryExpression) e).getOperator());
	}

	private static boolean isBoolean(Expression e, String value) {
		// The comparison ignores case, so True and TRUE also match; a null value never matches.
		return e instanceof BooleanLiteral && value.equalsIgnoreCase(((BooleanLiteral) e).getValue_2());
	}

	/**
	 * a op b and a not(op) b
	 */
	private static boolean isNegation(Expression a, Expression b) {
		// Both nodes must be comparisons, and one operator must be the exact negation of the
		// other. Operands are matched in the same positions, for example a < b against a >= b.
		if (!(a instanceof BinaryExpression) || !(b instanceof BinaryExpression)) {
			return false;
		}
		BinaryOperator opA = ((BinaryExpression) a).getOperator();
		BinaryOperator opB = ((BinaryExpression) b).getOperator();
		if (Comparison.of(opA) == null || Comparison.of(opB) != Comparison.of(opA).negated()) {
			return false;
		}
		return same(((BinaryExpression) a).getLeftOperand(), ((BinaryExpression) b).getLeftOperand())
				&& same(((BinaryExpression) a).getRightOperand(), ((BinaryExpression) b).getRightOperand());
	}

	/**
	 * Structural equality; operators must also carry the same kinds of annotations (e.g. dot product vs. matrix
	 * product).
	 */
	private static boolean same(Expression a, Expression b) {
		// A null operand never matches, not even another null.
		if (a == null || b == null) {
			return false;
		}
		// Identifiers match by name string alone, and an identifier without a name never matches.
		if (a instanceof IdentifierReference && b instanceof IdentifierReference) {
			return name(a) != null && name(a).equals(name(b));
		}
		if (a instanceof BinaryExpression && b instanceof BinaryExpression) {
			BinaryExpression x = (BinaryExpression) a;
			BinaryExpression y = (BinaryExpression) b;
			// Operators match by EMF class and by the ordered list of their annotations' Java
			// classes; then both operands are compared recursively.
			return x.getOperator() != null && y.getOperator() != null
					&& x.getOperator().eClass() == y.getOperator().eClass()
					&& annotationClasses(x.getOperator()).equals(annotationClasses(y.getOperator()))
					&& same(x.getLeftOperand(), y.getLeftOperand()) && same(x.getRightOperand(), y.getRightOperand());
		}
		// Literals need the same literal class and equal non-null text, so 1 and 1.0 differ, and
		// so do an integer 1 and a real 1.
		if (a instanceof Literal && b instanceof Literal) {
			return a.eClass() == b.eClass() && ((Literal) a).getValue_2() != null
					&& ((Literal) a).getValue_2().equals(((Literal) b).getValue_2());
		}
		// Any other pair of nodes needs the same implementation class and then EcoreUtil's deep
		// structural comparison.
		return a.getClass() == b.getClass() && EcoreUtil.equals(a, b);
	}

	private static List<Class<?>> annotationClasses(BinaryOperator operator) {
		// Order and repetitions are kept, so the list comparison in same() depends on the order of
		// the annotations.
		List<Class<?>> result = new ArrayList<>();
		for (AnnotationExpression annotation : operator.getAnnotations()) {
			result.add(annotation.getClass());
		}
		return result;
	}

	private static String name(Expression e) {
		IdentifierReference identifier = (IdentifierReference) e;
		// Gives null when the identifier has no Name; Atom.of and same() then treat the identifier
		// as unusable.
		return identifier.getName() != null ? identifier.getName().getNameString() : null;
	}

	private enum Comparison {
		EQ, NE, LT, LE, GT, GE;

		/**
		 * Returns null for every operator that is not a comparison, such as And or Add. NotGreater
		 * maps to LE and NotLess maps to GE.
		 */
		static Comparison of(BinaryOperator operator) {
			if (operator instanceof Equal) {
				return EQ;
			} else if (operator instanceof NotEqual) {
				return NE;
			} else if (operator instanceof Less) {
				return LT;
			} else if (operator instanceof NotGreater) {
				return LE;
			} else if (operator instanceof Greater) {
				return GT;
			} else if (operator instanceof NotLess) {
				return GE;
			}
			return null;
		}

		Comparison negated() {
			switch (this) {
			case EQ:
				return NE;
			case NE:
				return EQ;
			case LT:
				return GE;
			case LE:
				return GT;
			case GT:
				return LE;
			// GE is the only constant left at this point, and it negates to LT.
			default:
				return LT;
			}
		}

		/** a op b == b flipped() a */
		Comparison flipped() {
			switch (this) {
			case LT:
				return GT;
			case LE:
				return GE;
			case GT:
				return LT;
			case GE:
				return LE;
			// EQ and NE are symmetric and stay the same. This lets 3 < x be read as x > 3.
			default:
				return this;
			}
		}
	}

	/**
	 * A comparison of a variable with a literal: <code>variable comparison value</code>.
	 */
	private static final class Atom {

		/**
		 * The original node, which redundant() reports back so that the caller can drop it from
		 * the rebuilt condition.
		 */
		final Expression expression;

		/**
		 * The identifier's name string; all atoms with the same name share one Range in the Store.
		 */
		final String variable;

		final Comparison comparison;

		/** the literal as written, for (in)equality of non-numeric values */
		final String value;

		/** the numeric value, null if not a number */
		final Double number;

		private Atom(Expression expression, String variable, Comparison comparison, String value, Double number) {
			this.expression = expression;
			this.variable = variable;
			this.comparison = comparison;
			// Numeric values are stored as Double.toString text, so an integer 10 and a real 10.0
			// both become 10.0 and compare equal as strings in Range.
			this.value = number != null ? number.toString() : value;
			this.number = number;
		}

		/**
		 * @return the atom, or null if the expression is not a comparison of a variable with a literal
		 */
		static Atom of(Expression e) {
			if (!(e instanceof BinaryExpression)) {
				return null;
			}
			BinaryExpression b = (BinaryExpression) e;
			Comparison comparison = Comparison.of(b.getOperator());
			if (comparison == null) {
				return null;
			}

			Expression variable = b.getLeftOperand();
			Expression literal = b.getRightOperand();
			// A literal on the left is swapped to the right and the comparison is flipped, so 3 <
			// x becomes x GT 3.
			if (variable instanceof Literal && literal instanceof IdentifierReference) {
				variable = b.getRightOperand();
				literal = b.getLeftOperand();
				comparison = comparison.flipped();
			}
			// Anything else, for example two identifiers or an identifier without a name, is not
			// an atom and is handled by the pass over other atoms.
			if (!(variable instanceof IdentifierReference) || !(literal instanceof Literal) || name(variable) == null
					|| ((Literal) literal).getValue_2() == null) {
				return null;
			}

			String value = ((Literal) literal).getValue_2();
			// Only integer and real literals get a number; their text is parsed by number().
			Double number = literal instanceof IntegerLiteral || literal instanceof RealLiteral ? number(value) : null;

			if (number == null && comparison != Comparison.EQ && comparison != Comparison.NE) {
				// no order known for non-numeric values
				return null;
			}
			return new Atom(e, name(variable), comparison, value, number);
		}

		private static Double number(String value) {
			// Fortran: 1.5d0, 1.5_dp
			String text = value.trim().replaceAll("_\\w+$", "").replace('d', 'e').replace('D', 'e');
			// Text that still does not parse gives null, so the literal is treated as non-numeric.
			try {
				return Double.valueOf(text);
			} catch (NumberFormatException e) {
				return null;
			}
		}

		/**
		 * Lower bounds come from > and >=, upper bounds from < and <=. EQ and NE are neither.
		 */
		boolean isLower() {
			return comparison == Comparison.GT || comparison == Comparison.GE;
		}

		boolean isUpper() {
			return comparison == Comparison.LT || comparison == Comparison.LE;
		}
	}

	/**
	 * The values each variable may still have.
	 */
	private static final class Store {

		/**
		 * Keyed by variable name; a variable gets a Range only when its first comparison is added.
		 */
		private final Map<String, Range> ranges = new HashMap<>();

		Store copy() {
			// Each Range is copied as well, so adding atoms to the copy leaves this Store
			// unchanged.
			Store result = new Store();
			for (Map.Entry<String, Range> e : ranges.entrySet()) {
				result.ranges.put(e.getKey(), e.getValue().copy());
			}
			return result;
		}

		void add(Atom atom) throws ContradictionException {
			// Creates the variable's Range on first use; Range.add then narrows it and may throw.
			ranges.computeIfAbsent(atom.variable, k -> new Range()).add(atom);
		}

		/**
		 * The comparisons implied by other comparisons on the same variable (and duplicates).
		 */
		Set<Expression> redundant(List<Atom> atoms) {
			Set<Expression> result = new HashSet<>();
			// Per variable, the signatures of the comparisons kept so far; a second identical
			// comparison finds its signature taken and is marked redundant.
			Map<String, Set<String>> seen = new HashMap<>();

			for (Atom atom : atoms) {
				// Every atom must already have been added to this Store; otherwise ranges.get
				// returns null here.
				Range range = ranges.get(atom.variable);
				Set<String> seenOfVariable = seen.computeIfAbsent(atom.variable, k -> new HashSet<>());
				String signature;

				if (range.equal != null) {
					// all other comparisons follow from the equality
					signature = atom.comparison == Comparison.EQ ? "=" : null;
				} else if (atom.isLower()) {
					// A lower bound stays only if it is exactly the final bound, strictness
					// included. With x >= 3 and x > 3 the Range ends at low 3 strict, so x >= 3 is
					// dropped.
					signature = atom.number.equals(range.low) && range.lowStrict == (atom.comparison == Comparison.GT)
							? ">"
							: null;
				} else if (atom.isUpper()) {
					// Upper bounds follow the same rule: for x < 10 and x < 7, only x < 7 is kept.
					signature = atom.number.equals(range.high) && range.highStrict == (atom.comparison == Comparison.LT)
							? "<"
							: null;
				} else {
					// An exclusion stays only while its value lies inside the interval. With x >
					// 5, the atom x != 2 is dropped; non-numeric values always count as inside.
					signature = range.contains(atom.number) ? "!=" + atom.value : null;
				}

				// A null signature, or a signature already seen for this variable, marks the atom
				// redundant.
				if (signature == null || !seenOfVariable.add(signature)) {
					result.add(atom.expression);
				}
			}
			return result;
		}
	}

	/**
	 * Interval, value and excluded values of one variable.
	 */
	private static final class Range {

		/**
		 * Lower bound, where null means unbounded; lowStrict tells > apart from >=.
		 */
		Double low;

		boolean lowStrict;

		/**
		 * Upper bound, where null means unbounded; highStrict tells < apart from <=.
		 */
		Double high;

		boolean highStrict;

		/**
		 * The required value in normalized text; equalNumber holds it as a number, or null for
		 * non-numeric values.
		 */
		String equal;

		Double equalNumber;

		/**
		 * Excluded values, in the same normalized text form as equal, so that the two can be
		 * compared.
		 */
		final Set<String> notEqual = new HashSet<>();

		Range copy() {
			Range result = new Range();
			result.low = low;
			result.lowStrict = lowStrict;
			result.high = high;
			result.highStrict = highStrict;
			result.equal = equal;
			result.equalNumber = equalNumber;
			// The set is copied rather than shared, so the copy can gain exclusions independently.
			result.notEqual.addAll(notEqual);
			return result;
		}

		void add(Atom atom) throws ContradictionException {
			switch (atom.comparison) {
			case EQ:
				// Repeating the same value is accepted; a different value is an immediate
				// contradiction, as in x == 1 and x == 2.
				if (equal != null && !equal.equals(atom.value)) {
					throw new ContradictionException(atom.variable + " has two values");
				}
				equal = atom.value;
				equalNumber = atom.number;
				break;
			case NE:
				notEqual.add(atom.value);
				break;
			case GT:
			case GE:
				boolean strict = atom.comparison == Comparison.GT;
				// Keeps the tighter bound: a higher number, or the same number with strict
				// winning. For example, x >= 3 and then x > 3 gives low 3 strict.
				if (low == null || atom.number > low || (atom.number.equals(low) && strict)) {
					low = atom.number;
					lowStrict = strict;
				}
				break;
			// Covers LT and LE, the only comparisons left after the earlier cases.
			default:
				boolean strictHigh = atom.comparison == Comparison.LT;
				if (high == null || atom.number < high || (atom.number.equals(high) && strictHigh)) {
					high = atom.number;
					highStrict = strictHigh;
				}
			}
			// The check runs after every single atom, so a contradiction is reported at the first
			// atom that causes it.
			check(atom.variable);
		}

		private void check(String variable) throws ContradictionException {
			// The interval is empty when low is above high, or when the bounds are equal and
			// either side is strict, as in x > 3 and x <= 3.
			if (low != null && high != null
					&& (low > high || (low.equals(high) && (lowStrict || highStrict)))) {
				throw new ContradictionException(variable + " has no value left");
			}
			if (equal != null && notEqual.contains(equal)) {
				throw new ContradictionException(variable + " is equal and not equal to " + equal);
			}
			// A numeric required value must lie inside the interval; x == 10 and x < 5 throws
			// here.
			if (equalNumber != null && !contains(equalNumber)) {
				throw new ContradictionException(variable + " = " + equal + " is out of range");
			}
			// A single-point interval whose only value is excluded: for x >= 3, x <= 3 and x != 3,
			// low gives 3.0, the same normalized text that is stored in notEqual.
			if (low != null && low.equals(high) && notEqual.contains(low.toString())) {
				throw new ContradictionException(variable + " has no value left");
			}
		}

		/**
		 * @return true if the number is inside the interval (true for non-numbers)
		 */
		boolean contains(Double number) {
			if (number == null) {
				return true;
			}
			// Example: with low 3 strict, 3.0 is outside and 3.5 is inside.
			if (low != null && (number < low || (number.equals(low) && lowStrict))) {
				return false;
			}
			return high == null || !(number > high || (number.equals(high) && highStrict));
		}
	}
}
