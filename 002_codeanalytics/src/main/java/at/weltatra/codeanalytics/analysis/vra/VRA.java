/*
 * Computes an interval of possible values for each SSA variable version of a function and writes
 * those intervals into the tree. If the function contains any JumpStatement node, it is returned
 * unchanged. Otherwise it is converted to SSA form, and the body is walked by statements and
 * statement. The walk carries Facts, the intervals that conditions narrow at a given point. The
 * shared ranges map keeps one interval per version, and definitions collects the assignments that
 * were seen. Loops iterate their body with joining and then widening at the header phis, followed
 * by narrowing. A stack of JumpContext objects gathers the facts at break and continue points.
 * Finally, showRanges replaces each recorded right-hand side with a RangeExpression whose literal
 * bounds carry location info.
 */
package at.weltatra.codeanalytics.analysis.vra;

import at.weltatra.codeanalytics.Lang;
import at.weltatra.codeanalytics.analysis.ssa.SSA;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BooleanLiteral;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.Divide;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckAfterStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.IntegralType;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.Multiply;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.RealLiteral;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryMinus;
import at.weltatra.codeanalytics.gastm.UnaryPlus;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.WithStatement;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Variable range analysis: the interval of values of every variable version of a function.
 * <p>
 * The function is put into SSA form ({@link SSA}); then an abstract interpretation over its structure computes an
 * interval for every version, from integer and real literals, {@code + - * /}, unary minus, phi joins and the
 * comparisons of branch and loop conditions (which narrow the ranges inside the branch, in phi alternatives and after
 * a loop). Loops are iterated with widening at the header phis, then narrowed. Values that cannot be computed (inputs,
 * calls, other operators) are unbounded.
 * <p>
 * The result is the SSA function in which the right-hand side of every versioned assignment (including the phis) is
 * replaced by its range as a {@link RangeExpression} {@code [low..high]}, a missing bound meaning unbounded; structure,
 * conditions and locations stay. Functions with goto statements are returned unchanged.
 */
public class VRA {

	/**
	 * Caps the join and widen rounds of a loop; after 20 rounds without reaching stability,
	 * analysis moves on to narrowing anyway.
	 */
	private static final int MAX_ITERATIONS = 20;
	/**
	 * Rounds 0 and 1 join the header ranges; from round 2 on they widen, so growing bounds jump to
	 * infinity.
	 */
	private static final int WIDENING_DELAY = 2;

	/**
	 * An interval of numbers; integral if it holds whole numbers only.
	 */
	private static class Interval {
		/**
		 * Infinite values stand for missing bounds, so low may be NEGATIVE_INFINITY and high may
		 * be POSITIVE_INFINITY.
		 */
		final double low;
		final double high;
		/**
		 * Sets the one-unit step for strict comparisons in constrain, and chooses between integer
		 * and real literals in bound.
		 */
		final boolean integral;

		Interval(double low, double high, boolean integral) {
			this.low = low;
			this.high = high;
			this.integral = integral;
		}

		static Interval top(boolean integral) {
			return new Interval(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, integral);
		}

		static Interval of(double low, double high, boolean integral) {
			// Null represents an empty interval, for example of(5, 3); constrain and meet pass it
			// on, and it marks a point as unreachable.
			return low > high || Double.isNaN(low) || Double.isNaN(high) ? null : new Interval(low, high, integral);
		}

		/**
		 * Returns the hull, for example [0,2] join [5,7] gives [0,7]; a null argument is treated
		 * as empty and leaves this interval as it is.
		 */
		Interval join(Interval other) {
			if (other == null) {
				return this;
			}
			return new Interval(Math.min(low, other.low), Math.max(high, other.high), integral && other.integral);
		}

		/**
		 * Returns the intersection, or null if the intervals are disjoint; other must not be null.
		 */
		Interval meet(Interval other) {
			return of(Math.max(low, other.low), Math.min(high, other.high), integral || other.integral);
		}

		/**
		 * Any bound that grew goes to infinity, for example old [0,1] widened with [0,2] gives
		 * [0,+inf]; this forces the loop rounds to stop.
		 */
		Interval widen(Interval next) {
			return new Interval(next.low < low ? Double.NEGATIVE_INFINITY : low,
					next.high > high ? Double.POSITIVE_INFINITY : high, integral && next.integral);
		}

		/**
		 * Only infinite bounds are replaced, for example [0,+inf] narrowed with [0,10] gives
		 * [0,10]; finite bounds are kept, so narrowing never widens.
		 */
		Interval narrow(Interval next) {
			return new Interval(low == Double.NEGATIVE_INFINITY ? next.low : low,
					high == Double.POSITIVE_INFINITY ? next.high : high, integral && next.integral);
		}

		/**
		 * Adding opposite infinities yields NaN, so sum substitutes the bound's own infinity, for
		 * example -inf + +inf for a low bound becomes -inf.
		 */
		Interval add(Interval o) {
			return new Interval(sum(low, o.low, Double.NEGATIVE_INFINITY), sum(high, o.high, Double.POSITIVE_INFINITY),
					integral && o.integral);
		}

		/**
		 * Flips and swaps the bounds, for example [2,5] gives [-5,-2].
		 */
		Interval negate() {
			return new Interval(-high, -low, integral);
		}

		Interval multiply(Interval o) {
			// The corner products bound the result, for example [-2,3]*[4,5] gives -8, -10, 12,
			// 15, which is [-10,15].
			double[] p = { product(low, o.low), product(low, o.high), product(high, o.low), product(high, o.high) };
			return new Interval(min(p), max(p), integral && o.integral);
		}

		Interval divide(Interval o) {
			// A divisor range that contains zero could divide by zero, so the result is unbounded.
			if (o.low <= 0 && o.high >= 0) {
				return top(integral && o.integral);
			}
			// Dividing infinity by infinity yields NaN; in that case the quotient cannot be
			// bounded.
			double[] q = { low / o.low, low / o.high, high / o.low, high / o.high };
			for (double v : q) {
				if (Double.isNaN(v)) {
					return top(integral && o.integral);
				}
			}
			// For example, [7,7]/[2,2] has a real quotient of 3.5, which gives the integral
			// interval [3,4].
			if (integral && o.integral) {
				// truncating division lies between the rounded real quotients
				return new Interval(Math.floor(min(q)), Math.ceil(max(q)), true);
			}
			return new Interval(min(q), max(q), false);
		}

		private static double sum(double a, double b, double unbounded) {
			double s = a + b;
			return Double.isNaN(s) ? unbounded : s;
		}

		private static double product(double a, double b) {
			// Treats zero as absorbing, so 0 * infinity gives 0 and not NaN.
			return a == 0 || b == 0 ? 0 : a * b;
		}

		/**
		 * Expects a non-empty array; it always holds four corner values here.
		 */
		private static double min(double[] values) {
			double m = values[0];
			for (double v : values) {
				m = Math.min(m, v);
			}
			return m;
		}

		private static double max(double[] values) {
			double m = values[0];
			for (double v : values) {
				m = Math.max(m, v);
			}
			return m;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof Interval)) {
				return false;
			}
			Interval o = (Interval) obj;
			// All three fields must match, so updateHeader sees a change in integrality as
			// instability.
			return low == o.low && high == o.high && integral == o.integral;
		}

		@Override
		public int hashCode() {
			// Leaves integral out of the hash, which stays consistent with equals.
			return Double.hashCode(low) * 31 + Double.hashCode(high);
		}
	}

	private enum Comparison {
		LESS, NOT_GREATER, GREATER, NOT_LESS, EQUAL, NOT_EQUAL;

		/**
		 * Gives the complement used on the false side of a condition, for example not (a < b) is a
		 * >= b.
		 */
		Comparison negate() {
			switch (this) {
			case LESS:
				return NOT_LESS;
			case NOT_LESS:
				return LESS;
			case GREATER:
				return NOT_GREATER;
			case NOT_GREATER:
				return GREATER;
			case EQUAL:
				return NOT_EQUAL;
			default:
				return EQUAL;
			}
		}

		/**
		 * Swaps the operand sides, so a < b reads as b > a; EQUAL and NOT_EQUAL are symmetric.
		 */
		Comparison mirror() {
			switch (this) {
			case LESS:
				return GREATER;
			case GREATER:
				return LESS;
			case NOT_LESS:
				return NOT_GREATER;
			case NOT_GREATER:
				return NOT_LESS;
			default:
				return this;
			}
		}

		/**
		 * Returns null for any other operator, and narrow then gains no information.
		 */
		static Comparison of(BinaryOperator operator) {
			if (operator instanceof Less) {
				return LESS;
			} else if (operator instanceof NotGreater) {
				return NOT_GREATER;
			} else if (operator instanceof Greater) {
				return GREATER;
			} else if (operator instanceof NotLess) {
				return NOT_LESS;
			} else if (operator instanceof Equal) {
				return EQUAL;
			} else if (operator instanceof NotEqual) {
				return NOT_EQUAL;
			}
			return null;
		}
	}

	/**
	 * The narrowed intervals that hold at a point of the function, by variable version; {@code null} for an
	 * unreachable point.
	 */
	private static class Facts extends HashMap<String, Interval> {
		/**
		 * HashMap is Serializable, so a serial version id is declared for this subclass.
		 */
		private static final long serialVersionUID = 1L;

		Facts() {
		}

		/**
		 * Copies the map before constrain changes it, so facts from other branches are not
		 * altered; the Interval values can be shared because their fields are final.
		 */
		Facts(Map<String, Interval> other) {
			super(other);
		}
	}

	/**
	 * Collects the facts at each break and continue of one enclosing loop or switch; isLoop lets a
	 * continue skip switch contexts.
	 */
	private static class JumpContext {
		final boolean isLoop;
		final List<Facts> breaks = new ArrayList<>();
		final List<Facts> continues = new ArrayList<>();

		JumpContext(boolean isLoop) {
			this.isLoop = isLoop;
		}
	}

	private final GastmFactory factory = GastmFactory.eINSTANCE;
	/**
	 * When false, names are lowercased in key, so differently cased spellings of one name share a
	 * range.
	 */
	private final boolean caseSensitive;
	/**
	 * Holds one interval per version for the whole function, keyed as name#index, while Facts only
	 * narrow it at a point; it is rewritten on each loop round.
	 */
	private final Map<String, Interval> ranges = new HashMap<>();
	/**
	 * Keeps assignments in insertion order without duplicates, although loop rounds evaluate the
	 * same assignment many times.
	 */
	private final Set<BinaryExpression> definitions = new LinkedHashSet<>();
	/**
	 * The innermost construct sits at the head: push and peek use the head, and iteration starts
	 * there.
	 */
	private final Deque<JumpContext> contexts = new ArrayDeque<>();

	private VRA(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	/**
	 * Computes the value ranges of the function's variables; the function is converted in place.
	 * 
	 * @return the given function in SSA form, each versioned assignment showing the range of its variable
	 */
	public static FunctionDefinition generateVRAasASTM(FunctionDefinition function) {
		if (function == null) {
			return null;
		}
		// Scans all descendants; one jump node is enough to skip SSA conversion and analysis.
		Iterator<EObject> it = function.eAllContents();
		while (it.hasNext()) {
			if (it.next() instanceof JumpStatement) {
				return function;
			}
		}
		boolean caseSensitive = isCaseSensitive(function);
		SSA.generateSSAasASTM(function);
		VRA vra = new VRA(caseSensitive);
		// Starts from empty facts, so nothing is narrowed at entry and lookups fall back to ranges
		// or to unbounded.
		vra.statements(function.getBody(), new Facts());
		// Must run after the whole walk, so that every assignment gets the final range of its
		// variable.
		vra.showRanges();
		return function;
	}

	private static boolean isCaseSensitive(FunctionDefinition function) {
		// Climbs the containers to the enclosing CompilationUnit; with none, or with no language
		// set, names are treated as case sensitive.
		EObject container = function.eContainer();
		while (container != null && !(container instanceof CompilationUnit)) {
			container = container.eContainer();
		}
		if (container != null && ((CompilationUnit) container).getLanguage() != null) {
			return Lang.fromName(((CompilationUnit) container).getLanguage()).isCaseSensitive();
		}
		return true;
	}

	// --- statements ---

	private Facts statements(List<Statement> list, Facts facts) {
		// Holds the run of consecutive phi statements just before the current statement; a loop
		// receives it as its header phis, and any other statement clears it.
		List<ExpressionStatement> phis = new ArrayList<>();
		for (Statement e : new ArrayList<>(list)) {
			// Null facts mean the rest of the list is unreachable, so the remaining statements are
			// not analysed.
			if (facts == null) {
				return null;
			}
			if (e instanceof LoopStatement) {
				facts = loop((LoopStatement) e, facts, phis);
			} else {
				facts = statement(e, facts);
			}
			if (isPhiStatement(e)) {
				phis.add((ExpressionStatement) e);
			} else {
				phis.clear();
			}
		}
		return facts;
	}

	private Facts statement(Statement statement, Facts facts) {
		if (statement == null || facts == null) {
			return facts;
		}
		if (statement instanceof ExpressionStatement) {
			// Only conditions narrow facts; evaluate records the ranges of any assignments in the
			// expression.
			evaluate(((ExpressionStatement) statement).getExpression(), facts);
			return facts;
		} else if (statement instanceof BlockStatement) {
			return statements(((BlockStatement) statement).getSubStatements(), facts);
		} else if (statement instanceof IfStatement) {
			IfStatement s = (IfStatement) statement;
			// Evaluated first so that assignments inside the condition are recorded before the
			// branches read them.
			evaluate(s.getCondition(), facts);
			Facts thenFacts = statement(s.getThenBody(), narrow(facts, s.getCondition(), true));
			Facts elseFacts = narrow(facts, s.getCondition(), false);
			elseFacts = s.getElseBody() != null ? statement(s.getElseBody(), elseFacts) : elseFacts;
			// A null branch is unreachable, so join returns the other branch's facts; both null
			// makes the code after the if unreachable.
			return join(thenFacts, elseFacts);
		} else if (statement instanceof LoopStatement) {
			return loop((LoopStatement) statement, facts, new ArrayList<>());
		} else if (statement instanceof SwitchStatement) {
			return switchStatement((SwitchStatement) statement, facts);
		} else if (statement instanceof TryStatement) {
			TryStatement s = (TryStatement) statement;
			// The guarded body and each catch body start from copies of the entry facts; the
			// finally part runs on their join.
			Facts result = statement(s.getGuardedStatement(), new Facts(facts));
			for (CatchBlock e : s.getCatchBlocks()) {
				result = join(result, statement(e.getBody(), new Facts(facts)));
			}
			return statement(s.getFinalStatement(), result);
		} else if (statement instanceof LabeledStatement) {
			return statement(((LabeledStatement) statement).getStatement(), facts);
		} else if (statement instanceof WithStatement) {
			return statement(((WithStatement) statement).getBody(), facts);
		} else if (statement instanceof BreakStatement) {
			// Records the facts in the innermost loop or switch context, which receives them as an
			// exit; code after the break is unreachable, so null is returned.
			JumpContext context = contexts.peek();
			if (context != null) {
				context.breaks.add(facts);
			}
			return null;
		} else if (statement instanceof ContinueStatement) {
			// Skips switch contexts to reach the innermost loop, because a continue inside a
			// switch resumes that loop.
			for (JumpContext e : contexts) {
				if (e.isLoop) {
					e.continues.add(facts);
					break;
				}
			}
			return null;
		} else if (statement instanceof ReturnStatement) {
			// Evaluates the value so that nested assignments are recorded; the path then ends.
			evaluate(((ReturnStatement) statement).getReturnValue(), facts);
			return null;
		} else if (statement instanceof ThrowStatement || statement instanceof TerminateStatement) {
			return null;
		}
		// For other statements, only the direct child expressions are evaluated, and the facts
		// pass through unchanged.
		for (EObject e : statement.eContents()) {
			if (e instanceof Expression) {
				evaluate((Expression) e, facts);
			}
		}
		return facts;
	}

	/**
	 * Iterates the loop until the ranges of its header phis (the phi statements just before it) are stable, widening
	 * after a few rounds, then narrows them.
	 */
	private Facts loop(LoopStatement loop, Facts facts, List<ExpressionStatement> headerPhis) {
		// Post-test loops run the body before testing the condition, so their body starts from
		// un-narrowed facts and the condition is evaluated at the end.
		boolean checkAfter = loop instanceof DoWhileStatement || loop instanceof ForCheckAfterStatement;
		if (loop instanceof ForStatement) {
			((ForStatement) loop).getInitBody().forEach(e -> evaluate(e, facts));
		}
		// Versions defined in the body are not yet in ranges at this point, so phiValue skips them
		// and the header starts from the entry values only.
		headerPhis.forEach(e -> evaluate(e.getExpression(), facts));

		int round = 0;
		boolean stable = false;
		// For example, with header i#2 = phi(i#1=0, i#3), a body i#3 = i#2 + 1, condition i#2 <
		// 10, and integral i: joins give [0,1] then [0,2], widening gives [0,+inf], the capped
		// body then gives [0,10], so the header is stable and narrowing yields [0,10].
		while (!stable && round < MAX_ITERATIONS) {
			loopBody(loop, facts, checkAfter, new JumpContext(true));
			stable = updateHeader(headerPhis, facts, round < WIDENING_DELAY ? Update.JOIN : Update.WIDEN);
			round++;
		}
		// Two narrowing passes replace infinite header bounds with bounds computed from the body.
		for (int i = 0; i < 2; ++i) {
			loopBody(loop, facts, checkAfter, new JumpContext(true));
			updateHeader(headerPhis, facts, Update.NARROW);
		}
		// the body once more, so that its ranges follow the narrowed header
		JumpContext context = new JumpContext(true);
		// This fresh context collects the breaks of the final pass, and those breaks become exits
		// of the loop.
		Facts end = loopBody(loop, facts, checkAfter, context);

		Facts exit = null;
		if (loop.getCondition() != null) {
			// A pre-test loop exits from the header facts, whose header versions are read from
			// ranges; a post-test loop exits after its body; with no condition, only breaks exit
			// and the result can be null.
			exit = narrow(checkAfter ? end : facts, loop.getCondition(), false);
		}
		for (Facts e : context.breaks) {
			exit = join(exit, e);
		}
		return exit;
	}

	private enum Update {
		JOIN, WIDEN, NARROW
	}

	/**
	 * Recomputes the ranges of the header phis from their alternatives.
	 * 
	 * @return {@code true} if none changed
	 */
	private boolean updateHeader(List<ExpressionStatement> headerPhis, Facts facts, Update update) {
		boolean stable = true;
		for (ExpressionStatement e : headerPhis) {
			// Expects each header phi to be an assignment to an IdentifierReference, as
			// isPhiStatement and SSA form give.
			BinaryExpression assign = (BinaryExpression) e.getExpression();
			String key = key((IdentifierReference) assign.getLeftOperand());
			Interval old = ranges.get(key);
			// Reads the alternatives under the entry facts; the body-defined versions come from
			// the ranges recorded in this round.
			Interval next = phiValue((PhiExpression) assign.getRightOperand(), facts);
			Interval value = next;
			// The first value, or a null next value, is taken without merging; a null value never
			// overwrites the old range.
			if (old != null && next != null) {
				value = update == Update.JOIN ? old.join(next) : update == Update.WIDEN ? old.widen(next) : old.narrow(next);
			}
			if (value != null && !value.equals(old)) {
				ranges.put(key, value);
				stable = false;
			}
		}
		return stable;
	}

	private Facts loopBody(LoopStatement loop, Facts facts, boolean checkAfter, JumpContext context) {
		// Pushed so that breaks and continues inside the body reach this context; it is popped
		// before the continue facts are merged.
		contexts.push(context);
		Facts bodyFacts = checkAfter ? new Facts(facts) : narrow(facts, loop.getCondition(), true);
		Facts end = statement(loop.getBody(), bodyFacts);
		contexts.pop();
		// Continue paths rejoin before the for iteration part and the post-test condition, because
		// both run after a continue.
		for (Facts e : context.continues) {
			end = join(end, e);
		}
		if (end != null && loop instanceof ForStatement) {
			for (Expression e : ((ForStatement) loop).getIterationBody()) {
				evaluate(e, end);
			}
		}
		if (end != null && checkAfter) {
			evaluate(loop.getCondition(), end);
		}
		return end;
	}

	private Facts switchStatement(SwitchStatement statement, Facts facts) {
		evaluate(statement.getSwitchExpression(), facts);
		// A non-loop context: break leaves the switch, but continue passes through to the
		// enclosing loop.
		JumpContext context = new JumpContext(false);
		contexts.push(context);
		boolean hasDefault = false;
		Facts previous = null;
		for (SwitchCase e : statement.getCases()) {
			Facts caseFacts = new Facts(facts);
			// A case with one expression narrows the switch expression to equal it; constrain does
			// this only when that expression is an identifier.
			if (e instanceof CaseBlock && ((CaseBlock) e).getCaseExpressions().size() == 1) {
				caseFacts = constrain(facts, statement.getSwitchExpression(), Comparison.EQUAL,
						((CaseBlock) e).getCaseExpressions().get(0));
			}
			// Any case that is not a CaseBlock counts as a default.
			hasDefault |= !(e instanceof CaseBlock);
			// The end facts of the previous case are joined in, because control falls through from
			// one case to the next.
			previous = statements(e.getBody(), join(caseFacts, previous));
		}
		contexts.pop();
		Facts exit = previous;
		for (Facts e : context.breaks) {
			exit = join(exit, e);
		}
		// Without a default, no case may match, so the entry facts also reach the exit.
		return hasDefault ? exit : join(exit, facts);
	}

	private static boolean isPhiStatement(Statement statement) {
		return statement instanceof ExpressionStatement
				&& ((ExpressionStatement) statement).getExpression() instanceof BinaryExpression
				&& ((BinaryExpression) ((ExpressionStatement) statement).getExpression())
						.getRightOperand() instanceof PhiExpression;
	}

	// --- facts ---

	private static Facts join(Facts a, Facts b) {
		// Null facts are unreachable, so the other side is the result.
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		Facts result = new Facts();
		for (Map.Entry<String, Interval> e : a.entrySet()) {
			// Only keys present on both sides are kept; an absent key means no narrowing, and
			// lookup then reads ranges.
			if (b.containsKey(e.getKey())) {
				result.put(e.getKey(), e.getValue().join(b.get(e.getKey())));
			}
		}
		return result;
	}

	/**
	 * @return the facts that hold where the condition has the given truth value, {@code null} if it cannot
	 */
	private Facts narrow(Facts facts, Expression condition, boolean truth) {
		if (facts == null || condition == null) {
			return facts;
		}
		if (condition instanceof BooleanLiteral) {
			String value = ((BooleanLiteral) condition).getValue_2();
			// Dots are removed and case is ignored, so both "true" and ".TRUE." count as true; a
			// constant that contradicts truth makes the branch unreachable.
			boolean isTrue = value != null && value.replace(".", "").equalsIgnoreCase("true");
			return isTrue == truth ? facts : null;
		}
		if (condition instanceof UnaryExpression && ((UnaryExpression) condition).getOperator() instanceof Not) {
			return narrow(facts, ((UnaryExpression) condition).getOperand(), !truth);
		}
		if (!(condition instanceof BinaryExpression)) {
			return facts;
		}
		BinaryExpression binary = (BinaryExpression) condition;
		BinaryOperator operator = binary.getOperator();
		if (operator instanceof And || operator instanceof Or) {
			// An And that must be true, or an Or that must be false, needs both operands to hold
			// with that value, so narrowing is applied in sequence; otherwise either operand may
			// decide, and the two results are joined.
			boolean both = operator instanceof And == truth;
			if (both) {
				return narrow(narrow(facts, binary.getLeftOperand(), truth), binary.getRightOperand(), truth);
			}
			return join(narrow(facts, binary.getLeftOperand(), truth), narrow(facts, binary.getRightOperand(), truth));
		}
		Comparison comparison = Comparison.of(operator);
		if (comparison == null) {
			return facts;
		}
		if (!truth) {
			comparison = comparison.negate();
		}
		// Both sides are constrained, but each step acts only when its side is an identifier; for
		// example, x < y being false gives x >= y and then y <= x.
		Facts result = constrain(facts, binary.getLeftOperand(), comparison, binary.getRightOperand());
		return constrain(result, binary.getRightOperand(), comparison.mirror(), binary.getLeftOperand());
	}

	/**
	 * @return the facts with the variable {@code left} constrained by {@code left comparison right}
	 */
	private Facts constrain(Facts facts, Expression left, Comparison comparison, Expression right) {
		// Constrains only identifiers; for any other left side, the facts are returned unchanged.
		if (facts == null || !(left instanceof IdentifierReference)) {
			return facts;
		}
		IdentifierReference variable = (IdentifierReference) left;
		Interval x = lookup(variable, facts);
		Interval r = evaluate(right, facts);
		// A strict comparison between integral values moves the bound by one, for example int x in
		// [0,100] with x < 10 gives [0,9]; for reals the bound is kept.
		double step = x.integral && r.integral ? 1 : 0;
		Interval result;
		switch (comparison) {
		case LESS:
			result = Interval.of(x.low, Math.min(x.high, r.high - step), x.integral);
			break;
		case NOT_GREATER:
			result = Interval.of(x.low, Math.min(x.high, r.high), x.integral);
			break;
		case GREATER:
			result = Interval.of(Math.max(x.low, r.low + step), x.high, x.integral);
			break;
		case NOT_LESS:
			result = Interval.of(Math.max(x.low, r.low), x.high, x.integral);
			break;
		case EQUAL:
			result = x.meet(r);
			break;
		// NOT_EQUAL trims only against a single integral value at an end of x, for example x in
		// [0,10] with x != 0 gives [1,10].
		default:
			result = x;
			if (r.low == r.high && step == 1) {
				result = Interval.of(x.low == r.low ? x.low + 1 : x.low, x.high == r.high ? x.high - 1 : x.high,
						x.integral);
			}
		}
		// An empty result means the condition cannot hold, so all the facts become null, which is
		// unreachable.
		if (result == null) {
			return null;
		}
		Facts narrowed = new Facts(facts);
		narrowed.put(key(variable), result);
		return narrowed;
	}

	// --- expressions ---

	private String key(IdentifierReference ref) {
		// A missing name yields the key "#" followed by the index.
		String name = ref.getName() != null ? ref.getName().getNameString() : "";
		return (caseSensitive ? name : name.toLowerCase()) + "#" + ref.getIndex();
	}

	private Interval lookup(IdentifierReference ref, Facts facts) {
		// Falls back to unbounded, with integrality taken from the declared type, when no range is
		// recorded.
		Interval value = ranges.get(key(ref));
		if (value == null) {
			value = Interval.top(isIntegral(ref));
		}
		Interval fact = facts.get(key(ref));
		if (fact != null) {
			// If the recorded range and the fact are disjoint, the fact wins, because it is the
			// newer information.
			Interval met = value.meet(fact);
			value = met != null ? met : fact;
		}
		return value;
	}

	private static boolean isIntegral(IdentifierReference ref) {
		if (!(ref.getRefersTo() instanceof DataDefinition)) {
			return false;
		}
		TypeReference type = ((DataDefinition) ref.getRefersTo()).getDefinitionType();
		if (type instanceof UnnamedTypeReference) {
			return ((UnnamedTypeReference) type).getType() instanceof IntegralType;
		}
		if (type instanceof NamedTypeReference && ((NamedTypeReference) type).getTypeName() != null) {
			String name = ((NamedTypeReference) type).getTypeName().getNameString();
			// The whole lowercased name must be one of the listed integer type names.
			return name != null && name.toLowerCase().matches("int|integer|long|short|byte|char");
		}
		return false;
	}

	private Interval phiValue(PhiExpression phi, Facts facts) {
		Interval result = null;
		for (PhiAlternative e : phi.getAlternatives()) {
			// Alternatives that are not identifier references are ignored.
			if (!(e.getAlternativeRef() instanceof IdentifierReference)) {
				continue;
			}
			IdentifierReference ref = (IdentifierReference) e.getAlternativeRef();
			Facts alternativeFacts = narrow(facts, e.getCondition(), true);
			// Alternatives whose condition cannot hold, and versions above 0 that have no recorded
			// range yet, are skipped; if all are skipped the result is null, and callers keep the
			// old range or use unbounded.
			if (alternativeFacts == null || (ref.getIndex() > 0 && !ranges.containsKey(key(ref)))) {
				continue;
			}
			Interval value = lookup(ref, alternativeFacts);
			result = result == null ? value : result.join(value);
		}
		return result;
	}

	/**
	 * @return the interval of the expression's value; assignments of versioned variables record their range
	 */
	private Interval evaluate(Expression e, Facts facts) {
		// Null facts occur on unreachable paths; unbounded is returned there and nothing is
		// recorded.
		if (e == null || facts == null) {
			return Interval.top(false);
		}
		if (e instanceof IntegerLiteral || e instanceof RealLiteral) {
			// An unparsable literal is treated as unbounded rather than as a failure.
			Double value = parse((Literal) e);
			return value == null ? Interval.top(e instanceof IntegerLiteral)
					: new Interval(value, value, e instanceof IntegerLiteral);
		} else if (e instanceof IdentifierReference) {
			return lookup((IdentifierReference) e, facts);
		} else if (e instanceof UnaryExpression) {
			UnaryExpression unary = (UnaryExpression) e;
			Interval operand = evaluate(unary.getOperand(), facts);
			if (unary.getOperator() instanceof UnaryMinus) {
				return operand.negate();
			} else if (unary.getOperator() instanceof UnaryPlus) {
				return operand;
			}
			return Interval.top(false);
		} else if (e instanceof BinaryExpression) {
			BinaryExpression binary = (BinaryExpression) e;
			BinaryOperator operator = binary.getOperator();
			if (operator instanceof Assign) {
				Interval value = binary.getRightOperand() instanceof PhiExpression
						? phiValue((PhiExpression) binary.getRightOperand(), facts)
						: evaluate(binary.getRightOperand(), facts);
				// Only versioned targets with index above 0 get a range; a null phi value leaves
				// any earlier range in place.
				if (binary.getLeftOperand() instanceof IdentifierReference
						&& ((IdentifierReference) binary.getLeftOperand()).getIndex() > 0) {
					if (value != null) {
						ranges.put(key((IdentifierReference) binary.getLeftOperand()), value);
					}
					// Added even without a value; showRanges then skips assignments that have no
					// recorded range.
					definitions.add(binary);
				} else {
					// Other targets are evaluated so that assignments nested inside them are still
					// recorded.
					evaluate(binary.getLeftOperand(), facts);
				}
				return value != null ? value : Interval.top(false);
			}
			Interval left = evaluate(binary.getLeftOperand(), facts);
			Interval right = evaluate(binary.getRightOperand(), facts);
			if (operator instanceof Add) {
				return left.add(right);
			} else if (operator instanceof Subtract) {
				// For example, [5,8] - [1,2] is computed as [5,8] + [-2,-1], which gives [3,7].
				return left.add(right.negate());
			} else if (operator instanceof Multiply) {
				return left.multiply(right);
			} else if (operator instanceof Divide) {
				return left.divide(right);
			}
			return Interval.top(false);
		}
		// For other expressions, the children are evaluated only to record nested assignments, and
		// the value is unbounded.
		for (EObject child : e.eContents()) {
			if (child instanceof Expression) {
				evaluate((Expression) child, facts);
			}
		}
		return Interval.top(false);
	}

	private static Double parse(Literal literal) {
		String value = literal.getValue_2();
		if (value == null) {
			return null;
		}
		// Removes underscores and one type suffix: only L for integers, and L, F or D for reals.
		value = value.trim().replace("_", "").replaceAll(literal instanceof IntegerLiteral ? "[lL]$" : "[lLfFdD]$", "");
		try {
			if (literal instanceof IntegerLiteral) {
				// Long.decode also accepts a sign and the 0x, # and leading-zero octal forms.
				return (double) Long.decode(value);
			}
			// A D exponent is read as e, for example "1.5D3" becomes 1.5e3.
			return Double.parseDouble(value.replaceAll("[dD]", "e"));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	// --- result ---

	/**
	 * Replaces the right-hand side of every versioned assignment with the range of its variable.
	 */
	private void showRanges() {
		for (BinaryExpression e : definitions) {
			// Every definition of a version gets the final range recorded for that version, not
			// the range at one point.
			Interval range = ranges.get(key((IdentifierReference) e.getLeftOperand()));
			if (range == null) {
				continue;
			}
			RangeExpression result = factory.createRangeExpression();
			result.setFromExpression(bound(range.low, range.integral, e));
			result.setToExpression(bound(range.high, range.integral, e));
			locate(result, e);
			e.setRightOperand(result);
		}
	}

	private Expression bound(double value, boolean integral, GASTMSyntaxObject origin) {
		// An infinite bound becomes a null expression, which is a missing bound in the
		// RangeExpression.
		if (Double.isInfinite(value)) {
			return null;
		}
		Literal literal;
		// For example, an integral 3.0 is written as 3, while a non-integral 3.0 goes through
		// BigDecimal as "3" and becomes "3.0".
		if (integral && value == Math.rint(value)) {
			literal = factory.createIntegerLiteral();
			literal.setValue(Long.toString((long) value));
		} else {
			literal = factory.createRealLiteral();
			String text = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
			literal.setValue(text.contains(".") ? text : text + ".0");
		}
		locate(literal, origin);
		return literal;
	}

	/**
	 * Gives the node a copy of the location of the origin or of its nearest located container.
	 */
	private static void locate(GASTMSyntaxObject node, EObject origin) {
		// Copies the location, because an EMF object can belong to only one container.
		for (EObject e = origin; e != null; e = e.eContainer()) {
			if (e instanceof GASTMSyntaxObject && ((GASTMSyntaxObject) e).getLocationInfo() != null) {
				node.setLocationInfo(EcoreUtil.copy(((GASTMSyntaxObject) e).getLocationInfo()));
				return;
			}
		}
	}
}
