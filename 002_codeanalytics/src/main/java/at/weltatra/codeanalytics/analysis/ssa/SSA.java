/*
 * Converts a function body into SSA form in place by walking its statements once while carrying a
 * map from variable key to current version. The walk starts only when no contained node is a
 * JumpStatement; collectTrackedVariables then fixes which names are versioned. Each statement
 * handler updates the map it receives and returns the map after the statement, or null when
 * control cannot fall through. join merges the maps of the paths that reach a merge point and
 * emits phi assignments, which the list walker splices in around the statement. Break and continue
 * states are gathered in a stack of JumpContext objects, a second stack supplies the guard of each
 * path, and lastVersion numbers versions across the whole function.
 */
package at.weltatra.codeanalytics.analysis.ssa;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.Lang;
import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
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
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Decrement;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckAfterStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.Increment;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryOperator;
import at.weltatra.codeanalytics.gastm.WithStatement;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Static single assignment form of a function, built on its structured GASTM (Braun et al.'s construction specialised
 * to structured control flow).
 * <ul>
 * <li>Variables are versioned with {@link IdentifierReference#setIndex(int)}; names stay. Every assignment of a scalar
 * variable gets a new version (1, 2, ...), every use the version of its reaching definition; index -1 is the value on
 * entry. Arrays and members (variables assigned through an element or member) and names never assigned stay
 * unversioned.</li>
 * <li>{@code int x = e;} becomes {@code int x;} followed by {@code x_k = e}; {@code x op= e}, {@code x++} etc. become
 * {@code x_k = x_j op e}.</li>
 * <li>Joins get phi assignments {@code x_n = PhiExpression(PhiAlternative(condition, x_k)...)}: after if/else and
 * switch (then: condition, else: its negation, case: switch value equals the case), before a loop for the variables
 * the loop assigns (entry: true, back edge: loop condition), after a loop that is left by break, at the end of a loop
 * body that continue statements leave, and at the start of a case that the previous one falls into.</li>
 * <li>The structure stays; every created node carries a copy of the location of the statement it comes from.</li>
 * </ul>
 * Functions with goto statements are returned unchanged (the structured construction does not apply to them).
 */
public class SSA {

	/**
	 * Also the default for a key missing from a state map, so a variable first assigned in only
	 * one branch joins against version -1 from the other.
	 */
	private static final int ENTRY = -1;

	/**
	 * A path into a join: the versions at its end and the condition under which it is taken (a template, copied for
	 * every use).
	 */
	private static class Path {
		/**
		 * Null means the path never reaches the join; join drops such paths before merging.
		 */
		final Map<String, Integer> state;
		/**
		 * alternative() copies this expression, so one template can feed the alternatives of
		 * several phis.
		 */
		final Expression condition;

		Path(Map<String, Integer> state, Expression condition) {
			this.state = state;
			this.condition = condition;
		}
	}

	/**
	 * One entry for each loop or switch whose body is being converted; it collects the states at
	 * the break and continue statements that target it.
	 */
	private static class JumpContext {
		final String label;
		final boolean isLoop;
		/**
		 * Size of the condition stack when the construct was entered; pathCondition compares
		 * against it so that only guards pushed inside the construct label a jump path.
		 */
		final int conditionDepth;
		final List<Path> breaks = new ArrayList<>();
		final List<Path> continues = new ArrayList<>();

		JumpContext(String label, boolean isLoop, int conditionDepth) {
			this.label = label;
			this.isLoop = isLoop;
			this.conditionDepth = conditionDepth;
		}
	}

	private final GastmFactory factory = GastmFactory.eINSTANCE;
	private final FunctionDefinition function;
	private final boolean caseSensitive;
	/**
	 * Keys of the scalar variables; filled once by collectTrackedVariables and only read
	 * afterwards.
	 */
	private final Set<String> tracked = new HashSet<>();
	/**
	 * Highest version handed out per key. It is never reset, so versions created in different
	 * branches or loops of the function never collide.
	 */
	private final Map<String, Integer> lastVersion = new HashMap<>();
	/**
	 * First spelling seen for each key; created references use it, so a case-insensitive language
	 * keeps the source casing instead of the lowercased key.
	 */
	private final Map<String, String> spelling = new HashMap<>();
	/**
	 * First definition seen for each key, set as refersTo on every reference this class creates.
	 */
	private final Map<String, DefinitionObject> definitions = new HashMap<>();
	/**
	 * push adds at the front and iteration starts at the front, so findContext sees the innermost
	 * construct first.
	 */
	private final Deque<JumpContext> contexts = new ArrayDeque<>();
	/**
	 * Guard of the branch or case being converted, innermost on top; pathCondition reads only the
	 * top.
	 */
	private final Deque<Expression> conditions = new ArrayDeque<>();
	/**
	 * Set when a labeled statement wraps a loop or switch, and cleared by the loop or switch
	 * handler as soon as it reads it, so nested constructs never inherit the label.
	 */
	private String pendingLabel;

	private SSA(FunctionDefinition function, boolean caseSensitive) {
		this.function = function;
		this.caseSensitive = caseSensitive;
	}

	/**
	 * Converts the function into SSA form, in place.
	 * 
	 * @return the given function, with name, parameters, scope and location unchanged
	 */
	public static FunctionDefinition generateSSAasASTM(FunctionDefinition function) {
		// A function is returned unchanged when any node inside it is a JumpStatement, before any
		// analysis state is built.
		if (function == null) {
			return null;
		}
		Iterator<EObject> it = function.eAllContents();
		while (it.hasNext()) {
			if (it.next() instanceof JumpStatement) {
				return function;
			}
		}
		SSA ssa = new SSA(function, isCaseSensitive(function));
		ssa.collectTrackedVariables();
		// The empty start map makes every tracked variable read as ENTRY until its first
		// assignment or declaration.
		ssa.statements(function.getBody(), 0, new HashMap<>());
		return function;
	}

	private static boolean isCaseSensitive(FunctionDefinition function) {
		// Walks up the containers to the first CompilationUnit; when there is none, or it names no
		// language, names are compared case-sensitively.
		EObject container = function.eContainer();
		while (container != null && !(container instanceof CompilationUnit)) {
			container = container.eContainer();
		}
		if (container != null && ((CompilationUnit) container).getLanguage() != null) {
			return Lang.fromName(((CompilationUnit) container).getLanguage()).isCaseSensitive();
		}
		return true;
	}

	// --- variables ---

	private String key(String name) {
		// When the language ignores case, "Count" and "count" share the key "count".
		return caseSensitive ? name : name.toLowerCase();
	}

	private String key(IdentifierReference ref) {
		// Returns null for a reference without a name string; tracked.contains(null) is then
		// false, so such references are never versioned.
		if (ref.getName() == null || ref.getName().getNameString() == null) {
			return null;
		}
		// Key lookups also record the spelling and the definition the first time a name is met.
		String key = key(ref.getName().getNameString());
		spelling.putIfAbsent(key, ref.getName().getNameString());
		if (ref.getRefersTo() != null) {
			definitions.putIfAbsent(key, ref.getRefersTo());
		}
		return key;
	}

	private String key(DataDefinition definition) {
		// Same as for references, but the declaration itself becomes the recorded definition of
		// the key.
		if (definition.getIdentifierName() == null || definition.getIdentifierName().getNameString() == null) {
			return null;
		}
		String name = definition.getIdentifierName().getNameString();
		String key = key(name);
		spelling.putIfAbsent(key, name);
		definitions.putIfAbsent(key, definition);
		return key;
	}

	private boolean isTracked(Expression e) {
		// Only a bare identifier counts; element, member and qualified accesses are never
		// versioned even when their base name is tracked.
		return e instanceof IdentifierReference && tracked.contains(key((IdentifierReference) e));
	}

	private int fresh(String key) {
		// merge stores 1 for a new key and adds 1 otherwise, so three assignments of x give the
		// versions 1, 2 and 3.
		return lastVersion.merge(key, 1, Integer::sum);
	}

	/**
	 * Scalar variables: assigned as a whole (or declared) somewhere in the function and never through an element or
	 * member.
	 */
	private void collectTrackedVariables() {
		// A single assignment through an element or member anywhere in the function removes the
		// name everywhere; for a = 0 and a[i] = 1, a is not tracked.
		Set<String> excluded = new HashSet<>();
		for (Statement e : function.getBody()) {
			collectDefinitions(e, tracked, null, excluded);
		}
		tracked.removeAll(excluded);
	}

	/**
	 * Collects the variables that the object assigns as a whole, the variables it declares (into both sets) and the
	 * variables it assigns through an element or member.
	 */
	private void collectDefinitions(EObject root, Set<String> assigned, Set<String> declared, Set<String> excluded) {
		// The root is examined along with all of its descendants, in pre-order.
		List<EObject> objects = new ArrayList<>();
		objects.add(root);
		root.eAllContents().forEachRemaining(objects::add);
		for (EObject e : objects) {
			// Assignments, compound assignments and increments or decrements give a target. A
			// declaration counts as an assignment whether or not it has an initial value.
			Expression target = null;
			if (e instanceof BinaryExpression && (((BinaryExpression) e).getOperator() instanceof Assign
					|| ((BinaryExpression) e).getOperator() instanceof OperatorAssign)) {
				target = ((BinaryExpression) e).getLeftOperand();
			} else if (e instanceof UnaryExpression && isIncrementOrDecrement(((UnaryExpression) e).getOperator())) {
				target = ((UnaryExpression) e).getOperand();
			} else if (e instanceof DeclarationOrDefinitionStatement
					&& ((DeclarationOrDefinitionStatement) e).getDeclOrDefn() instanceof DataDefinition) {
				String key = key((DataDefinition) ((DeclarationOrDefinitionStatement) e).getDeclOrDefn());
				if (key != null) {
					assigned.add(key);
					if (declared != null) {
						declared.add(key);
					}
				}
			}
			// A bare identifier target is a whole-variable assignment; any other target counts as
			// an element or member write, recorded under the name Gastm.lhsIdentifier gives, only
			// when the caller passes an excluded set.
			if (target instanceof IdentifierReference) {
				String key = key((IdentifierReference) target);
				if (key != null) {
					assigned.add(key);
				}
			} else if (target != null && excluded != null) {
				String name = Gastm.lhsIdentifier(target);
				if (name != null) {
					excluded.add(key(name));
				}
			}
		}
	}

	private static boolean isIncrementOrDecrement(UnaryOperator operator) {
		return operator instanceof Increment || operator instanceof Decrement || operator instanceof PostIncrement
				|| operator instanceof PostDecrement;
	}

	// --- statements ---

	/**
	 * Converts the statements of the list from the given index on, inserting the statements that the conversion
	 * creates.
	 * 
	 * @return the versions after the list, {@code null} if its end is not reached
	 */
	private Map<String, Integer> statements(EList<Statement> list, int start, Map<String, Integer> state) {
		// The map is mutated in place by the handlers, so callers pass a copy whenever they still
		// need the state from before. Once it becomes null, later statements of the list are
		// converted as unreachable code.
		for (int i = start; i < list.size(); ++i) {
			List<Statement> before = new ArrayList<>();
			List<Statement> after = new ArrayList<>();
			state = statement(list.get(i), state, before, after);
			// Created statements go before and after the converted one, and i is moved past them
			// so they are not converted again. For a statement at index 2 with one created before
			// and one after, it moves to 3, the after statement lands at 4, and the loop continues
			// at 5.
			list.addAll(i, before);
			i += before.size();
			list.addAll(i + 1, after);
			i += after.size();
		}
		return state;
	}

	/**
	 * Converts a statement that is not part of a list; the statements created before or after it are placed with it in
	 * a new block that replaces it.
	 */
	private Map<String, Integer> body(Statement statement, Map<String, Integer> state, Consumer<Statement> replace) {
		// A block is created only when the conversion produced statements to place around this
		// one.
		List<Statement> before = new ArrayList<>();
		List<Statement> after = new ArrayList<>();
		Map<String, Integer> result = statement(statement, state, before, after);
		if (!before.isEmpty() || !after.isEmpty()) {
			BlockStatement block = factory.createBlockStatement();
			block.setOpensScope(factory.createBlockScope());
			locate(block, statement);
			// The new block takes the statement's place first; adding the statement to the block's
			// containment list then moves it out of its old parent.
			replace.accept(block);
			block.getSubStatements().addAll(before);
			block.getSubStatements().add(statement);
			block.getSubStatements().addAll(after);
		}
		return result;
	}

	private Map<String, Integer> statement(Statement statement, Map<String, Integer> state, List<Statement> before,
			List<Statement> after) {
		// A missing child statement leaves the state unchanged.
		if (statement == null) {
			return state;
		}
		if (state == null) {
			// unreachable code: converted from scratch, joins ignore it
			statement(statement, new HashMap<>(), before, after);
			return null;
		}
		if (statement instanceof ExpressionStatement) {
			ExpressionStatement s = (ExpressionStatement) statement;
			// Normalizing first turns a top-level x++ into a plain assignment that the Assign case
			// below versions.
			s.setExpression(normalize(s.getExpression()));
			expression(s.getExpression(), state);
			return state;
		} else if (statement instanceof DeclarationOrDefinitionStatement) {
			declaration((DeclarationOrDefinitionStatement) statement, state, after);
			return state;
		} else if (statement instanceof BlockStatement) {
			// The sub-statements share the caller's map, and created statements are inserted into
			// the block's own list.
			return statements(((BlockStatement) statement).getSubStatements(), 0, state);
		} else if (statement instanceof IfStatement) {
			return ifStatement((IfStatement) statement, state, after);
		} else if (statement instanceof LoopStatement) {
			return loop((LoopStatement) statement, state, before, after);
		} else if (statement instanceof SwitchStatement) {
			return switchStatement((SwitchStatement) statement, state, after);
		} else if (statement instanceof TryStatement) {
			return tryStatement((TryStatement) statement, state, after);
		} else if (statement instanceof LabeledStatement) {
			LabeledStatement s = (LabeledStatement) statement;
			// Labels are remembered only for loops and switches, the only constructs that get a
			// JumpContext.
			if (s.getStatement() instanceof LoopStatement || s.getStatement() instanceof SwitchStatement) {
				pendingLabel = s.getLabel() != null && s.getLabel().getLabelName() != null
						? s.getLabel().getLabelName().getNameString()
						: null;
			}
			if (s.getStatement() instanceof LoopStatement) {
				// the label stays on the loop; the created statements go before and after the labeled statement
				return statement(s.getStatement(), state, before, after);
			}
			return body(s.getStatement(), state, s::setStatement);
		} else if (statement instanceof WithStatement) {
			WithStatement s = (WithStatement) statement;
			s.getVariableList().forEach(e -> expression(e, state));
			return body(s.getBody(), state, s::setBody);
		} else if (statement instanceof BreakStatement) {
			// The state is copied because the caller keeps mutating the same map. The null result
			// makes the rest of the list unreachable, and a jump with no matching context is
			// simply not recorded.
			JumpContext context = findContext(((BreakStatement) statement).getTarget(), false);
			if (context != null) {
				context.breaks.add(new Path(new HashMap<>(state), pathCondition(context)));
			}
			return null;
		} else if (statement instanceof ContinueStatement) {
			JumpContext context = findContext(((ContinueStatement) statement).getTarget(), true);
			if (context != null) {
				context.continues.add(new Path(new HashMap<>(state), pathCondition(context)));
			}
			return null;
		} else if (statement instanceof ReturnStatement) {
			// The returned value is renamed as a use; null ends the path.
			expression(((ReturnStatement) statement).getReturnValue(), state);
			return null;
		} else if (statement instanceof ThrowStatement) {
			expression(((ThrowStatement) statement).getException(), state);
			return null;
		} else if (statement instanceof TerminateStatement) {
			expression(((TerminateStatement) statement).getExitValue(), state);
			return null;
		}
		// other statements: rename the uses in their expressions
		for (EObject e : statement.eContents()) {
			if (e instanceof Expression) {
				expression((Expression) e, state);
			}
		}
		return state;
	}

	private void declaration(DeclarationOrDefinitionStatement statement, Map<String, Integer> state,
			List<Statement> after) {
		// Only data definitions are handled; other declarations leave the state as it is.
		if (!(statement.getDeclOrDefn() instanceof DataDefinition)) {
			return;
		}
		DataDefinition definition = (DataDefinition) statement.getDeclOrDefn();
		String key = key(definition);
		// An untracked declaration has only its initial value renamed.
		if (key == null || !tracked.contains(key)) {
			expression(definition.getInitialValue(), state);
			return;
		}
		Expression value = definition.getInitialValue();
		// A tracked declaration without an initial value resets the variable to ENTRY, including
		// each time a loop body declares it again.
		if (value == null) {
			state.put(key, ENTRY);
			return;
		}
		// The initial value is renamed before the new version is taken, so an initializer reading
		// the same name sees the previous version.
		expression(value, state);
		int version = fresh(key);
		BinaryExpression assign = factory.createBinaryExpression();
		assign.setOperator(factory.createAssign());
		assign.setLeftOperand(reference(key, version, statement));
		// Setting the value as the right operand moves it out of the definition, which leaves the
		// declaration without an initializer, and the created assignment follows it.
		assign.setRightOperand(value);
		ExpressionStatement result = factory.createExpressionStatement();
		result.setExpression(assign);
		locate(assign, statement);
		locate(assign.getOperator(), statement);
		locate(result, statement);
		after.add(result);
		state.put(key, version);
	}

	private Map<String, Integer> ifStatement(IfStatement statement, Map<String, Integer> state,
			List<Statement> after) {
		// The condition is renamed once; the negated copy is made afterwards, so it carries the
		// same versions.
		Expression condition = statement.getCondition();
		expression(condition, state);
		Expression negated = Gastm.not(copy(condition));

		conditions.push(condition);
		// Each branch starts from its own copy of the state. The guard is pushed so that a break
		// inside the branch records it as the path's condition.
		Map<String, Integer> thenState = body(statement.getThenBody(), new HashMap<>(state), statement::setThenBody);
		conditions.pop();

		// Without an else body, the else path is the state before the if.
		Map<String, Integer> elseState = new HashMap<>(state);
		if (statement.getElseBody() != null) {
			conditions.push(negated);
			elseState = body(statement.getElseBody(), elseState, statement::setElseBody);
			conditions.pop();
		}

		// For x_1 before the if and x_2 assigned in the then body only, the versions 2 and 1
		// differ and x_3 = phi(cond: x_2, !cond: x_1) goes after the if.
		List<Path> paths = List.of(new Path(thenState, condition), new Path(elseState, negated));
		return join(paths, declaredIn(statement), statement, after);
	}

	private Map<String, Integer> loop(LoopStatement loop, Map<String, Integer> state, List<Statement> before,
			List<Statement> after) {
		// The label is taken and cleared before the body runs, so loops or switches nested in it
		// see no label.
		String label = pendingLabel;
		pendingLabel = null;
		boolean checkAfter = loop instanceof DoWhileStatement || loop instanceof ForCheckAfterStatement;
		ForStatement forLoop = loop instanceof ForStatement ? (ForStatement) loop : null;

		// The init expressions run once, so they are renamed in the pre-loop state before any
		// header phi exists.
		if (forLoop != null) {
			EList<Expression> init = forLoop.getInitBody();
			for (int i = 0; i < init.size(); ++i) {
				init.set(i, normalize(init.get(i)));
				expression(init.get(i), state);
			}
		}

		// header phis for the variables that the loop assigns
		Set<String> declared = declaredIn(loop);
		// Insertion order follows the tree, so header phis come out in the order in which the
		// variables are first assigned. Init expressions are skipped because they assign before
		// the loop.
		Set<String> assigned = new LinkedHashSet<>();
		for (EObject e : loop.eContents()) {
			if (forLoop == null || !forLoop.getInitBody().contains(e)) {
				collectDefinitions(e, assigned, null, null);
			}
		}
		Map<String, PhiExpression> headerPhis = new HashMap<>();
		Map<String, Integer> entryVersions = new HashMap<>();
		for (String key : assigned) {
			// Variables declared inside the loop are local to an iteration and get no header phi.
			if (!tracked.contains(key) || declared.contains(key)) {
				continue;
			}
			// The header version is reserved and the phi is left empty; its back-edge alternative
			// is added only after the body shows which version reaches the next iteration.
			int version = fresh(key);
			entryVersions.put(key, state.getOrDefault(key, ENTRY));
			PhiExpression phi = factory.createPhiExpression();
			headerPhis.put(key, phi);
			before.add(phiStatement(key, version, phi, loop));
			state.put(key, version);
		}
		if (!checkAfter) {
			// A pre-test condition is read with the header phi versions.
			expression(loop.getCondition(), state);
		}
		// Kept as the exit state of a pre-test loop whose condition fails; later conversion only
		// touches copies.
		Map<String, Integer> headerState = new HashMap<>(state);

		JumpContext context = new JumpContext(label, true, conditions.size());
		contexts.push(context);
		Map<String, Integer> bodyEnd = body(loop.getBody(), new HashMap<>(state), loop::setBody);
		contexts.pop();

		// the end of the body and the continue statements lead to the next iteration
		List<Path> backPaths = new ArrayList<>();
		// Example: with header x_2, a body ending in x_4 and a continue taken under c with x_3,
		// the latch join creates x_5 = phi(true: x_4, c: x_3) at the end of the body.
		backPaths.add(new Path(bodyEnd, Gastm.trueExpression()));
		backPaths.addAll(context.continues);
		List<Statement> latchPhis = new ArrayList<>();
		Map<String, Integer> latch = join(backPaths, declared, loop, latchPhis);
		// Latch phis are appended only after the body has been converted, so they are not
		// converted themselves.
		if (!latchPhis.isEmpty()) {
			appendToBody(loop, latchPhis);
		}
		// Iteration expressions run after the body and after each continue, so they read the latch
		// versions; when nothing reaches the next iteration they are not renamed.
		if (forLoop != null && latch != null) {
			EList<Expression> iteration = forLoop.getIterationBody();
			for (int i = 0; i < iteration.size(); ++i) {
				iteration.set(i, normalize(iteration.get(i)));
				expression(iteration.get(i), latch);
			}
		}
		if (checkAfter) {
			// When no path completes the body, the post-test condition falls back to a copy of the
			// header versions, since state now holds the header phi versions.
			expression(loop.getCondition(), latch != null ? latch : new HashMap<>(state));
		}

		// A loop without a condition gets true as its back-edge guard.
		Expression backCondition = loop.getCondition() != null ? loop.getCondition() : Gastm.trueExpression();
		for (Map.Entry<String, PhiExpression> e : headerPhis.entrySet()) {
			PhiExpression phi = e.getValue();
			// Each header phi gets the pre-loop version under true and, when a latch exists, its
			// latch version under the loop condition; a key missing from the latch counts as
			// ENTRY.
			phi.getAlternatives().add(alternative(e.getKey(), entryVersions.get(e.getKey()), Gastm.trueExpression(), loop));
			if (latch != null) {
				int back = latch.getOrDefault(e.getKey(), ENTRY);
				phi.getAlternatives().add(alternative(e.getKey(), back, backCondition, loop));
			}
		}

		// leaving the loop: the condition fails, or a break
		List<Path> exitPaths = new ArrayList<>();
		// A literal true condition has no failing exit. A post-test loop leaves from the latch
		// state, which may be null and is then ignored, and a pre-test loop leaves from the header
		// state.
		if (loop.getCondition() != null && !isTrue(loop.getCondition())) {
			exitPaths.add(new Path(checkAfter ? latch : headerState, Gastm.not(copy(loop.getCondition()))));
		}
		exitPaths.addAll(context.breaks);
		// With only the condition exit and no breaks, one path is live and no exit phis are
		// created; variables declared in the loop are dropped from the result.
		return join(exitPaths, declared, loop, after);
	}

	private void appendToBody(LoopStatement loop, List<Statement> statements) {
		if (loop.getBody() instanceof BlockStatement) {
			((BlockStatement) loop.getBody()).getSubStatements().addAll(statements);
			return;
		}
		BlockStatement block = factory.createBlockStatement();
		block.setOpensScope(factory.createBlockScope());
		locate(block, loop);
		Statement body = loop.getBody();
		// The loop gets the new block first and the old body is then moved into it.
		loop.setBody(block);
		if (body != null) {
			block.getSubStatements().add(body);
		}
		block.getSubStatements().addAll(statements);
	}

	private Map<String, Integer> switchStatement(SwitchStatement statement, Map<String, Integer> state,
			List<Statement> after) {
		String label = pendingLabel;
		pendingLabel = null;
		// The switch value is renamed once, before the case conditions copy it, so every copy
		// carries its versions.
		expression(statement.getSwitchExpression(), state);
		Set<String> declared = declaredIn(statement);

		JumpContext context = new JumpContext(label, false, conditions.size());
		contexts.push(context);
		boolean hasDefault = false;
		Map<String, Integer> previous = null;
		for (SwitchCase e : statement.getCases()) {
			Expression condition = caseCondition(statement, e);
			// Any case that is not a CaseBlock counts as the default.
			hasDefault |= !(e instanceof CaseBlock);
			for (Expression caseExpression : caseExpressions(e)) {
				expression(caseExpression, state);
			}
			List<Statement> phis = new ArrayList<>();
			// A case is entered by matching its condition from the pre-switch state or by falling
			// through from the previous case. previous is null for the first case and after a case
			// that breaks or returns, which leaves a single live path and no phis.
			Map<String, Integer> caseState = join(
					List.of(new Path(new HashMap<>(state), condition), new Path(previous, Gastm.trueExpression())),
					declared, statement, phis);
			// The phis go at the start of the case body, and the start index passed below skips
			// them.
			e.getBody().addAll(0, phis);
			conditions.push(condition);
			previous = statements(e.getBody(), phis.size(), caseState);
			conditions.pop();
		}
		contexts.pop();

		// The switch is left by breaks, by falling off the last case and, when there is no
		// default, by matching no case with the pre-switch state.
		List<Path> exitPaths = new ArrayList<>(context.breaks);
		exitPaths.add(new Path(previous, Gastm.trueExpression()));
		if (!hasDefault) {
			exitPaths.add(new Path(state, Gastm.trueExpression()));
		}
		return join(exitPaths, declared, statement, after);
	}

	private List<Expression> caseExpressions(SwitchCase switchCase) {
		// A default block has no case expressions.
		return switchCase instanceof CaseBlock ? ((CaseBlock) switchCase).getCaseExpressions() : List.of();
	}

	/**
	 * @return {@code value == e1 || value == e2 ...} for a case block, true for the default block
	 */
	private Expression caseCondition(SwitchStatement statement, SwitchCase switchCase) {
		// For case 1, 2 this builds (v == 1) || (v == 2), each comparison using fresh copies of
		// the switch value and the case expression.
		Expression result = null;
		for (Expression e : caseExpressions(switchCase)) {
			BinaryExpression equal = factory.createBinaryExpression();
			equal.setOperator(factory.createEqual());
			equal.setLeftOperand(copy(statement.getSwitchExpression()));
			equal.setRightOperand(copy(e));
			if (result == null) {
				result = equal;
			} else {
				BinaryExpression or = factory.createBinaryExpression();
				or.setOperator(factory.createOr());
				or.setLeftOperand(result);
				or.setRightOperand(equal);
				result = or;
			}
		}
		return result != null ? result : Gastm.trueExpression();
	}

	private Map<String, Integer> tryStatement(TryStatement statement, Map<String, Integer> state,
			List<Statement> after) {
		List<Path> paths = new ArrayList<>();
		// The guarded statement and every catch block start from a copy of the state before the
		// try, and every path is taken under true.
		paths.add(new Path(body(statement.getGuardedStatement(), new HashMap<>(state), statement::setGuardedStatement),
				Gastm.trueExpression()));
		for (CatchBlock e : statement.getCatchBlocks()) {
			paths.add(new Path(body(e.getBody(), new HashMap<>(state), e::setBody), Gastm.trueExpression()));
		}
		Statement finalStatement = statement.getFinalStatement();
		if (finalStatement == null) {
			// Without a finally block, the join's phis go after the try statement.
			return join(paths, declaredIn(statement), statement, after);
		}
		List<Statement> phis = new ArrayList<>();
		// With a finally block, the phis are reserved first so that the finally body reads their
		// versions; if no path reaches the finally, it starts from the pre-try state.
		Map<String, Integer> joined = join(paths, declaredIn(statement), statement, phis);
		Map<String, Integer> result = body(finalStatement, joined != null ? joined : new HashMap<>(state),
				statement::setFinalStatement);
		// body may already have wrapped the finally statement in a block; the phis are placed at
		// its start, in a new block if needed.
		if (!phis.isEmpty()) {
			Statement current = statement.getFinalStatement();
			BlockStatement block = current instanceof BlockStatement ? (BlockStatement) current : null;
			if (block == null) {
				block = factory.createBlockStatement();
				block.setOpensScope(factory.createBlockScope());
				locate(block, current);
				statement.setFinalStatement(block);
				block.getSubStatements().add(current);
			}
			block.getSubStatements().addAll(0, phis);
		}
		// The try is left only when the guarded statement or a catch completes, even though the
		// finally is converted either way.
		return joined == null ? null : result;
	}

	private JumpContext findContext(Expression target, boolean isContinue) {
		// A target that is not a LabelAccess with a name counts as unlabeled.
		String label = null;
		if (target instanceof LabelAccess && ((LabelAccess) target).getLabelName() != null) {
			label = ((LabelAccess) target).getLabelName().getNameString();
		}
		for (JumpContext e : contexts) {
			// An unlabeled jump takes the innermost context, skipping switches for continue; a
			// labeled one needs an exact, case-sensitive label match.
			if ((label == null || label.equals(e.label)) && (e.isLoop || !isContinue)) {
				return e;
			}
		}
		return null;
	}

	private Expression pathCondition(JumpContext context) {
		// In while (c) { if (d) break; } the if pushes d above the loop's depth, so the break path
		// carries d; a break directly in the body gets true.
		return conditions.size() > context.conditionDepth ? conditions.peek() : Gastm.trueExpression();
	}

	private Set<String> declaredIn(EObject object) {
		// Collects every declaration in the object, including the object itself; the assigned set
		// is discarded.
		Set<String> declared = new HashSet<>();
		collectDefinitions(object, new HashSet<>(), declared, null);
		return declared;
	}

	/**
	 * Merges the versions of the paths that reach a join; a variable with different versions gets a phi assignment.
	 * Variables declared inside the joined statement are out of scope and dropped.
	 * 
	 * @return the versions after the join, {@code null} if no path reaches it
	 */
	private Map<String, Integer> join(List<Path> paths, Set<String> hidden, Statement origin, List<Statement> phis) {
		// Paths with a null state never reach the join.
		List<Path> live = new ArrayList<>();
		for (Path e : paths) {
			if (e.state != null) {
				live.add(e);
			}
		}
		if (live.isEmpty()) {
			return null;
		}
		// The first live state is the base of the result, so its keys survive even when they
		// appear in no other path.
		Map<String, Integer> result = new HashMap<>(live.get(0).state);
		result.keySet().removeAll(hidden);
		if (live.size() == 1) {
			return result;
		}
		// The sorted key set emits phis in alphabetical order of the keys.
		Set<String> keys = new TreeSet<>();
		live.forEach(e -> keys.addAll(e.state.keySet()));
		keys.removeAll(hidden);
		for (String key : keys) {
			List<Integer> versions = new ArrayList<>();
			// A key absent from a path counts as ENTRY. Example: x_2 from a path guarded by c1 and
			// no x from a path guarded by c2 give x_3 = phi(c1: x_2, c2: x_-1).
			live.forEach(e -> versions.add(e.state.getOrDefault(key, ENTRY)));
			if (versions.stream().distinct().count() == 1) {
				result.put(key, versions.get(0));
				continue;
			}
			int version = fresh(key);
			PhiExpression phi = factory.createPhiExpression();
			for (int i = 0; i < live.size(); ++i) {
				// Alternatives follow the order of the live paths, each under a copy of its path's
				// condition.
				phi.getAlternatives().add(alternative(key, versions.get(i), live.get(i).condition, origin));
			}
			phis.add(phiStatement(key, version, phi, origin));
			result.put(key, version);
		}
		return result;
	}

	private Statement phiStatement(String key, int version, PhiExpression phi, Statement origin) {
		// The phi's variable and the assignment's target are two separate reference nodes of the
		// same version.
		phi.setVariable(reference(key, version, origin));
		locate(phi, origin);
		BinaryExpression assign = factory.createBinaryExpression();
		assign.setOperator(factory.createAssign());
		assign.setLeftOperand(reference(key, version, origin));
		assign.setRightOperand(phi);
		locate(assign, origin);
		locate(assign.getOperator(), origin);
		ExpressionStatement result = factory.createExpressionStatement();
		result.setExpression(assign);
		locate(result, origin);
		return result;
	}

	private PhiAlternative alternative(String key, int version, Expression condition, Statement origin) {
		PhiAlternative alternative = factory.createPhiAlternative();
		// The condition is copied, and locateAll fills in a location only on the copied nodes that
		// lack one.
		Expression c = copy(condition);
		alternative.setCondition(c);
		alternative.setAlternativeRef(reference(key, version, origin));
		locateAll(c, origin);
		locate(alternative, origin);
		return alternative;
	}

	private IdentifierReference reference(String key, int version, GASTMSyntaxObject origin) {
		Name name = factory.createName();
		// The created name uses the recorded spelling, falling back to the key, and refers to the
		// first definition seen, which may be null.
		name.setNameString(spelling.getOrDefault(key, key));
		IdentifierReference ref = Gastm.createIdentifier(name);
		ref.setIndex(version);
		ref.setRefersTo(definitions.get(key));
		locate(ref, origin);
		return ref;
	}

	// --- expressions ---

	/**
	 * Turns a top-level {@code x++}, {@code --x} etc. on a versioned variable into {@code x = x + 1}, {@code x = x - 1}.
	 */
	private Expression normalize(Expression e) {
		// Only a whole expression statement or a for init or iteration expression is normalized,
		// where the value is discarded, so prefix and postfix forms are treated alike.
		if (!(e instanceof UnaryExpression)) {
			return e;
		}
		UnaryExpression unary = (UnaryExpression) e;
		if (!isIncrementOrDecrement(unary.getOperator()) || !isTracked(unary.getOperand())) {
			return e;
		}
		boolean increment = unary.getOperator() instanceof Increment || unary.getOperator() instanceof PostIncrement;
		BinaryExpression value = factory.createBinaryExpression();
		value.setOperator(increment ? (BinaryOperator) factory.createAdd() : (BinaryOperator) factory.createSubtract());
		// The original operand becomes the target and a copy is read, so with x at version 2, x++
		// becomes x_3 = x_2 + 1 once expression() runs.
		value.setLeftOperand(copy(unary.getOperand()));
		value.setRightOperand(Gastm.one());
		BinaryExpression assign = factory.createBinaryExpression();
		assign.setOperator(factory.createAssign());
		assign.setLeftOperand(unary.getOperand());
		assign.setRightOperand(value);
		locateAll(assign, unary);
		return assign;
	}

	/**
	 * Versions the variables of an expression: uses get the current version, assigned variables a new one.
	 */
	private void expression(Expression e, Map<String, Integer> state) {
		if (e == null) {
			return;
		}
		if (e instanceof BinaryExpression) {
			BinaryExpression binary = (BinaryExpression) e;
			// The compound's inner operator and its right operand are moved into the new value,
			// and the node itself becomes a plain assignment handled by the Assign case below.
			if (binary.getOperator() instanceof OperatorAssign && isTracked(binary.getLeftOperand())) {
				// x op= v -> x = x op v
				BinaryExpression value = factory.createBinaryExpression();
				value.setOperator(((OperatorAssign) binary.getOperator()).getOperator());
				value.setLeftOperand(copy(binary.getLeftOperand()));
				value.setRightOperand(binary.getRightOperand());
				locateAll(value, binary);
				binary.setOperator(factory.createAssign());
				locate(binary.getOperator(), binary);
				binary.setRightOperand(value);
			}
			if (binary.getOperator() instanceof Assign) {
				// The right side is renamed before the target gets a new version, so x = x + 1
				// reads the old version.
				expression(binary.getRightOperand(), state);
				if (isTracked(binary.getLeftOperand())) {
					IdentifierReference target = (IdentifierReference) binary.getLeftOperand();
					String key = key(target);
					int version = fresh(key);
					target.setIndex(version);
					state.put(key, version);
				} else {
					// An untracked target such as a[i] is renamed like a use, which versions i.
					expression(binary.getLeftOperand(), state);
				}
				return;
			}
		} else if (e instanceof UnaryExpression && isIncrementOrDecrement(((UnaryExpression) e).getOperator())
				&& isTracked(((UnaryExpression) e).getOperand())) {
			// an increment inside an expression: the operand is taken as the new version
			IdentifierReference target = (IdentifierReference) ((UnaryExpression) e).getOperand();
			// The new version is recorded in the state and on the operand, but no assignment is
			// created for it.
			String key = key(target);
			int version = fresh(key);
			target.setIndex(version);
			state.put(key, version);
			return;
		} else if (e instanceof IdentifierReference) {
			// Untracked identifiers keep their index; a tracked one missing from the state reads
			// ENTRY.
			if (isTracked(e)) {
				((IdentifierReference) e).setIndex(state.getOrDefault(key((IdentifierReference) e), ENTRY));
			}
			return;
		} else if (e instanceof QualifiedIdentifierReference) {
			// Only the qualifiers are renamed, not the member part.
			expression(((QualifiedIdentifierReference) e).getQualifiers(), state);
			return;
		} else if (e instanceof FunctionCallExpression) {
			FunctionCallExpression call = (FunctionCallExpression) e;
			// A function called by plain name is not versioned; other parameter kinds are not
			// renamed.
			if (!(call.getCalledFunction() instanceof IdentifierReference)) {
				expression(call.getCalledFunction(), state);
			}
			for (ActualParameter p : call.getActualParams()) {
				if (p instanceof ActualParameterExpression) {
					expression(((ActualParameterExpression) p).getValue_2(), state);
				}
			}
			return;
		} else if (e instanceof PhiExpression) {
			// Phi expressions already carry their versions and are left as they are.
			return;
		}
		// Remaining expressions have their direct expression children renamed in containment
		// order, which decides which version a later operand reads.
		for (EObject child : e.eContents()) {
			if (child instanceof Expression) {
				expression((Expression) child, state);
			}
		}
	}

	private static boolean isTrue(Expression e) {
		// A boolean literal counts as true when its text, with dots removed, equals "true" in any
		// case; loops with such a condition get no exit through the condition.
		return e instanceof BooleanLiteral && ((BooleanLiteral) e).getValue_2() != null
				&& ((BooleanLiteral) e).getValue_2().replace(".", "").equalsIgnoreCase("true");
	}

	// --- locations ---

	private static <T extends EObject> T copy(T object) {
		// EcoreUtil.copy copies the object with all its contained nodes.
		return object == null ? null : EcoreUtil.copy(object);
	}

	/**
	 * Gives the node a copy of the location of the origin (or of its nearest located container, or of the function).
	 */
	private void locate(GASTMSyntaxObject node, GASTMSyntaxObject origin) {
		// A node that already has a location keeps it.
		if (node == null || node.getLocationInfo() != null) {
			return;
		}
		SourceLocation location = null;
		EObject e = origin;
		while (e != null && location == null) {
			if (e instanceof GASTMSyntaxObject && ((GASTMSyntaxObject) e).getLocationInfo() != null
					&& ((GASTMSyntaxObject) e).getLocationInfo().getStartLine() != null) {
				location = ((GASTMSyntaxObject) e).getLocationInfo();
			}
			e = e.eContainer();
		}
		if (location == null) {
			location = function.getLocationInfo();
		}
		if (location != null) {
			// Each node gets its own copy of the location.
			node.setLocationInfo(copy(location));
		} else {
			SourceLocation created = factory.createSourceLocation();
			created.setStartLine(0);
			node.setLocationInfo(created);
		}
	}

	private void locateAll(EObject root, GASTMSyntaxObject origin) {
		if (root == null) {
			return;
		}
		// Covers the root and all its descendants, so every created or copied subtree gets
		// located.
		List<EObject> objects = new ArrayList<>();
		objects.add(root);
		root.eAllContents().forEachRemaining(objects::add);
		for (EObject e : objects) {
			if (e instanceof GASTMSyntaxObject) {
				locate((GASTMSyntaxObject) e, origin);
			}
		}
	}
}
