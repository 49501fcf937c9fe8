/*
 * Tracks, over the syntax tree of a function, which input variables the value of each assignment
 * depends on. addFunctions registers definitions by lower-case name; getResultOfFunction runs a
 * Dependencies walk the first time a name is asked for, caches the outcome and reports runtime
 * failures to the problem list. The walk carries an environment, which maps each variable to the
 * inputs of its current value, and a control set, which holds the inputs of the enclosing
 * conditions and is added to every value assigned under them. Branches are analysed on copies of
 * the environment and joined by union, and loops are repeated until the join stops changing. Calls
 * use the parameter kinds from ParameterIOAnalyse to decide which arguments are read and which are
 * written.
 */
package at.weltatra.codeanalytics.analysis.data;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.ByReferenceActualParameterExpression;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.UnaryExpression;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds for every assignment in a function the input variables (parameters, globals, uninitialized locals) the
 * assigned value depends on, directly, through intermediate variables, through the conditions it is assigned under, or
 * through calls (using the {@link ParameterIOAnalyse}).
 * 
 * The result of a function is computed when it is asked for the first time, so it sees the final state of the AST.
 * Names are matched ignoring case.
 *
 */
public class DependencyAnalysis {

	/**
	 * Upper bound on the passes over a loop body. The joined environment only grows, so it usually
	 * settles sooner; if the cap is reached, the last join is used as it is.
	 */
	private static final int MAX_LOOP_ITERATIONS = 20;

	/**
	 * When set, each computed result is printed to standard output once, line by line.
	 */
	private final boolean verbose;

	/**
	 * May be null; calls then treat by-reference arguments as InOut and all others as In.
	 */
	private final ParameterIOAnalyse parameterIO;

	/**
	 * May be null, in which case failures of the analysis go unreported.
	 */
	private final ProblemList problems;

	/** lower case name -> definition (the first one of that name) */
	private final Map<String, FunctionDefinition> functions = new LinkedHashMap<>();

	/** lower case rule name -> result */
	private final Map<String, HashMap<String, ArrayList<DependenciesPerLine>>> results = new HashMap<>();

	public DependencyAnalysis(boolean verbose, ParameterIOAnalyse parameterIO, ProblemList problems) {
		this.verbose = verbose;
		this.parameterIO = parameterIO;
		this.problems = problems;
	}

	/**
	 * Registers all function definitions of the unit, including methods of classes and nested functions.
	 */
	public void addFunctions(CompilationUnit unit) {
		// A null unit adds nothing.
		if (unit == null) {
			return;
		}
		TreeIterator<EObject> iter = unit.eAllContents();
		while (iter.hasNext()) {
			EObject object = iter.next();
			if (object instanceof FunctionDefinition) {
				// Definitions whose key is null are skipped. For a repeated name, the first
				// definition in tree order stays.
				String key = ParameterIOAnalyse.key(ParameterIOAnalyse.functionName((FunctionDefinition) object));
				if (key != null && !functions.containsKey(key)) {
					functions.put(key, (FunctionDefinition) object);
				}
			}
		}
	}

	/**
	 * @param functionName name of the function, or the identifier of its rule (e.g. <code>Type-function</code>)
	 * @return for each assigned variable (key {@link #nameToKey(String, String)}) one entry per assignment with the
	 *         keys of the input variables the value depends on; null if the function is unknown
	 */
	public HashMap<String, ArrayList<DependenciesPerLine>> getResultOfFunction(String functionName) {
		if (functionName == null) {
			return null;
		}

		// The cache is keyed by the whole lower-cased rule name, not by the function name found
		// through it.
		String ruleKey = functionName.toLowerCase();
		// A name whose analysis failed is cached with null, so it is not analysed again. An
		// unknown name is not cached, so a later addFunctions can still make it known.
		if (results.containsKey(ruleKey)) {
			return results.get(ruleKey);
		}

		FunctionDefinition definition = functions.get(ruleKey);
		// For "Type-function", the key "type-function" is looked up first, then "function", the
		// part after the last '-'.
		if (definition == null && ruleKey.lastIndexOf('-') >= 0) {
			definition = functions.get(ruleKey.substring(ruleKey.lastIndexOf('-') + 1));
		}
		if (definition == null) {
			return null;
		}

		HashMap<String, ArrayList<DependenciesPerLine>> result = null;
		try {
			// The rule name, not the definition's own name, becomes the prefix of every key in the
			// result.
			result = new Dependencies(definition, functionName).analyze();
		} catch (RuntimeException e) {
			if (problems != null) {
				problems.report(new Problem("Dependency analysis failed for " + functionName + ": " + e, Problem.NO_LINE_NUMBER));
			}
		}

		if (verbose && result != null) {
			for (String variable : result.keySet()) {
				for (DependenciesPerLine d : result.get(variable)) {
					System.out.println(String.format("dependencies %s line %d: %s", variable, d.getLineNo(),
							d.getVarNameOfAllDependencies()));
				}
			}
		}

		// The result is stored even when it is null, after a failure.
		results.put(ruleKey, result);
		return result;
	}

	/**
	 * @return the key of a variable of a rule, e.g. <code>rule.var</code> (lower case)
	 */
	public String nameToKey(String ruleName, String variableName) {
		// For example, nameToKey("Main", "X") gives "main.x".
		return (ruleName + "." + variableName).toLowerCase();
	}

	/**
	 * Follows the assignments of one function through its structured control flow. The environment maps each
	 * variable assigned so far to the input variables its current value depends on; a variable not in the environment
	 * is an input itself.
	 */
	private class Dependencies {

		private final FunctionDefinition definition;

		private final String ruleName;

		/**
		 * Lower-case names of the variables of the definition. They tell an indexed array such as
		 * a(i) apart from a call.
		 */
		private final Set<String> variables;

		/** variable -> line -> dependencies, merged over loop iterations */
		private final Map<String, Map<Integer, Set<String>>> assignments = new LinkedHashMap<>();

		/**
		 * Line of the statement being walked, recorded with each assignment; -1 until a node with
		 * a location is met.
		 */
		private int line = -1;

		Dependencies(FunctionDefinition definition, String ruleName) {
			this.definition = definition;
			this.ruleName = ruleName;
			this.variables = ParameterIOAnalyse.variableNames(definition);
		}

		HashMap<String, ArrayList<DependenciesPerLine>> analyze() {
			Map<String, Set<String>> env = new HashMap<>();
			line = startLine(definition);
			for (Statement statement : definition.getBody()) {
				// Each top-level statement starts with an empty control set, and its environment
				// feeds the next one.
				env = statement(statement, env, new HashSet<>());
			}

			HashMap<String, ArrayList<DependenciesPerLine>> result = new HashMap<>();
			for (String variable : assignments.keySet()) {
				ArrayList<DependenciesPerLine> list = new ArrayList<>();
				for (Map.Entry<Integer, Set<String>> entry : assignments.get(variable).entrySet()) {
					Set<String> keys = new HashSet<>();
					for (String input : entry.getValue()) {
						// For rule "F", a variable x depending on input a becomes the entry "f.x"
						// with {"f.a"}.
						keys.add(nameToKey(ruleName, input));
					}
					list.add(new DependenciesPerLine(entry.getKey(), keys));
				}
				result.put(nameToKey(ruleName, variable), list);
			}
			return result;
		}

		private Map<String, Set<String>> statement(EObject object, Map<String, Set<String>> env,
				Set<String> control) {
			// A missing part, such as an absent else branch, leaves the environment as it is.
			if (object == null) {
				return env;
			}
			// Nodes without a location keep the previous line, so their assignments are recorded
			// at the closest enclosing statement that has one.
			if (object instanceof GASTMSyntaxObject && startLine((GASTMSyntaxObject) object) >= 0) {
				line = startLine((GASTMSyntaxObject) object);
			}

			if (object instanceof BlockStatement) {
				for (Statement s : ((BlockStatement) object).getSubStatements()) {
					env = statement(s, env, control);
				}
				return env;
			}

			if (object instanceof IfStatement) {
				IfStatement s = (IfStatement) object;
				// The condition's inputs go into the control set of both branches, so "if (a) x =
				// 1" makes x depend on a. With no else branch, the else side is the unchanged
				// copy, so the join keeps the values from before the if.
				Set<String> inner = union(control, expression(s.getCondition(), env, control));
				Map<String, Set<String>> thenEnv = statement(s.getThenBody(), new HashMap<>(env), inner);
				Map<String, Set<String>> elseEnv = statement(s.getElseBody(), new HashMap<>(env), inner);
				return merge(thenEnv, elseEnv);
			}

			if (object instanceof DoWhileStatement) {
				DoWhileStatement s = (DoWhileStatement) object;
				// the body runs at least once, then again under the condition
				Map<String, Set<String>> out = statement(s.getBody(), new HashMap<>(env), control);
				// Each further pass runs the body again from the joined environment and the
				// current condition; the loop stops once a pass adds nothing.
				for (int i = 0; i < MAX_LOOP_ITERATIONS; i++) {
					Set<String> inner = union(control, expression(s.getCondition(), out, control));
					Map<String, Set<String>> merged = merge(out, statement(s.getBody(), new HashMap<>(out), inner));
					if (merged.equals(out)) {
						break;
					}
					out = merged;
				}
				return out;
			}

			if (object instanceof ForStatement) {
				ForStatement s = (ForStatement) object;
				// Init expressions run once before the loop and change the environment directly.
				for (Expression e : s.getInitBody()) {
					expression(e, env, control);
				}
				return loop(s.getCondition(), s.getBody(), s.getIterationBody(), env, control);
			}

			// Do-while and for statements are matched above, so only the remaining loop kinds
			// arrive here, with no iteration expressions.
			if (object instanceof LoopStatement) {
				LoopStatement s = (LoopStatement) object;
				return loop(s.getCondition(), s.getBody(), new ArrayList<>(), env, control);
			}

			if (object instanceof SwitchStatement) {
				SwitchStatement s = (SwitchStatement) object;
				Set<String> inner = union(control, expression(s.getSwitchExpression(), env, control));
				// The result starts from the environment before the switch, which covers the case
				// where no case body runs.
				Map<String, Set<String>> result = env;
				for (SwitchCase c : s.getCases()) {
					Set<String> caseControl = inner;
					if (c instanceof CaseBlock) {
						for (Expression e : ((CaseBlock) c).getCaseExpressions()) {
							// The case labels' inputs are added to the control set of that case
							// only.
							caseControl = union(caseControl, expression(e, env, control));
						}
					}
					// Each case body starts from the environment before the switch, independent of
					// the other cases.
					Map<String, Set<String>> caseEnv = new HashMap<>(env);
					for (Statement b : c.getBody()) {
						caseEnv = statement(b, caseEnv, caseControl);
					}
					result = merge(result, caseEnv);
				}
				return result;
			}

			if (object instanceof TryStatement) {
				TryStatement s = (TryStatement) object;
				// Joining with the environment from before the try allows for the guarded
				// statement stopping anywhere.
				Map<String, Set<String>> result = merge(env, statement(s.getGuardedStatement(), new HashMap<>(env),
						control));
				for (CatchBlock c : s.getCatchBlocks()) {
					// Each catch body starts from the join so far, and its effects are joined in
					// as well.
					result = merge(result, statement(c.getBody(), new HashMap<>(result), control));
				}
				// The finally part runs on the joined environment, and its assignments apply to
				// what follows.
				return statement(s.getFinalStatement(), result, control);
			}

			if (object instanceof LabeledStatement) {
				return statement(((LabeledStatement) object).getStatement(), env, control);
			}

			if (object instanceof ExpressionStatement) {
				Expression e = ((ExpressionStatement) object).getExpression();
				// If the statement has no location but its expression has one, assignments are
				// recorded at the expression's line.
				if (startLine((GASTMSyntaxObject) object) < 0 && e != null && startLine(e) >= 0) {
					line = startLine(e);
				}
				expression(((ExpressionStatement) object).getExpression(), env, control);
				return env;
			}

			if (object instanceof DeclarationOrDefinitionStatement) {
				EObject declaration = ((DeclarationOrDefinitionStatement) object).getDeclOrDefn();
				if (declaration instanceof DataDefinition) {
					DataDefinition data = (DataDefinition) declaration;
					if (data.getInitialValue() != null && data.getIdentifierName() != null) {
						Set<String> value = union(control, expression(data.getInitialValue(), env, control));
						// An initialisation counts as a whole assignment to the declared variable.
						assign(ParameterIOAnalyse.key(data.getIdentifierName().getNameString()), value, env, true);
					}
				}
				return env;
			}

			if (object instanceof ReturnStatement) {
				Expression value = ((ReturnStatement) object).getReturnValue();
				if (value != null) {
					Set<String> leaves = union(control, expression(value, env, control));
					// A returned value is recorded as an assignment to a variable named like the
					// function. For function F returning a + b, the entry is "f.f" with {"f.a",
					// "f.b"}. Because the walk is given a copy of the environment, later
					// statements do not see that variable.
					assign(ParameterIOAnalyse.key(ParameterIOAnalyse.functionName(definition)), leaves,
							new HashMap<>(env), true);
				}
				return env;
			}

			if (object instanceof FunctionDefinition) {
				// Nested functions are not walked as part of this body; each one can be analysed
				// on its own through its name.
				return env;
			}

			// Any other node: expression children are evaluated for their assignments, and the
			// rest are walked as statements.
			for (EObject child : object.eContents()) {
				if (child instanceof Expression) {
					expression((Expression) child, env, control);
				} else {
					env = statement(child, env, control);
				}
			}
			return env;
		}

		private Map<String, Set<String>> loop(Expression condition, Statement body, List<Expression> iteration,
				Map<String, Set<String>> env, Set<String> control) {
			Map<String, Set<String>> in = env;
			// The line is reset to the loop's own line before the condition and the iteration
			// expressions, so assignments there are not recorded at the last line of the body.
			int loopLine = line;
			for (int i = 0; i < MAX_LOOP_ITERATIONS; i++) {
				line = loopLine;
				Set<String> inner = union(control, expression(condition, in, control));
				Map<String, Set<String>> out = statement(body, new HashMap<>(in), inner);
				line = loopLine;
				for (Expression e : iteration) {
					expression(e, out, inner);
				}
				// Joining the entry and exit environments allows for the body running zero or more
				// times.
				Map<String, Set<String>> merged = merge(in, out);
				if (merged.equals(in)) {
					break;
				}
				in = merged;
			}
			return in;
		}

		/**
		 * Evaluates an expression: applies its assignments to the environment and returns the inputs its value
		 * depends on.
		 */
		private Set<String> expression(Expression e, Map<String, Set<String>> env, Set<String> control) {
			Set<String> result = new HashSet<>();
			if (e == null) {
				return result;
			}

			if (e instanceof BinaryExpression) {
				BinaryExpression b = (BinaryExpression) e;
				// The assigned value is returned, so in a = b = c both a and b get the inputs of
				// c.
				if (b.getOperator() instanceof Assign) {
					Set<String> value = union(control, expression(b.getRightOperand(), env, control));
					write(b.getLeftOperand(), value, env, control);
					return value;
				}
				if (b.getOperator() instanceof OperatorAssign) {
					Set<String> value = union(control, expression(b.getRightOperand(), env, control));
					// A compound assignment such as x += y also depends on the old value of x.
					value.addAll(expression(b.getLeftOperand(), env, control));
					write(b.getLeftOperand(), value, env, control);
					return value;
				}
			}

			// Increment and decrement read and write the same operand, so it keeps its own inputs.
			if (e instanceof UnaryExpression
					&& ParameterIOAnalyse.isIncrementOrDecrement(((UnaryExpression) e).getOperator())) {
				Set<String> value = union(control, expression(((UnaryExpression) e).getOperand(), env, control));
				write(((UnaryExpression) e).getOperand(), value, env, control);
				return value;
			}

			if (e instanceof FunctionCallExpression) {
				return call((FunctionCallExpression) e, env, control);
			}

			if (e instanceof PhiExpression) {
				for (PhiAlternative alternative : ((PhiExpression) e).getAlternatives()) {
					result.addAll(expression(alternative.getCondition(), env, control));
					result.addAll(expression(alternative.getAlternativeRef(), env, control));
				}
				return result;
			}

			if (e instanceof QualifiedIdentifierReference) {
				QualifiedIdentifierReference q = (QualifiedIdentifierReference) e;
				// this.f reads f itself; any other qualified name, such as obj.f, reads only its
				// qualifiers.
				if (ParameterIOAnalyse.isThis(q.getQualifiers()) && q.getMember() != null) {
					// a field of this object
					return expression(q.getMember(), env, control);
				}
				return expression(q.getQualifiers(), env, control);
			}

			if (e instanceof IdentifierReference) {
				String name = name((IdentifierReference) e);
				if (name != null && !ParameterIOAnalyse.isThis(e)) {
					// A variable not yet assigned is its own input; an assigned one yields the
					// inputs of its current value.
					result.addAll(value(name, env));
				}
				return result;
			}

			// In any other expression, such as a * b, the inputs of the child expressions and
			// argument values are collected, giving {a, b}.
			for (EObject child : e.eContents()) {
				if (child instanceof Expression) {
					result.addAll(expression((Expression) child, env, control));
				} else if (child instanceof ActualParameter) {
					result.addAll(expression(ParameterIOAnalyse.argumentValue((ActualParameter) child), env, control));
				}
			}
			return result;
		}

		private Set<String> call(FunctionCallExpression call, Map<String, Set<String>> env, Set<String> control) {
			Set<String> result = new HashSet<>();
			String name = ParameterIOAnalyse.calledName(call);
			String key = ParameterIOAnalyse.key(name);

			// A name that is a variable of this definition, and not also a registered function, is
			// read as an indexed variable instead of a call.
			if (name == null || (variables.contains(key) && !functions.containsKey(key))) {
				// an array element in Fortran syntax, or a call through an expression
				result.addAll(expression(call.getCalledFunction(), env, control));
				for (ActualParameter p : call.getActualParams()) {
					result.addAll(expression(ParameterIOAnalyse.argumentValue(p), env, control));
				}
				return result;
			}

			// For obj.m(x), the qualifier obj is read as well.
			if (call.getCalledFunction() instanceof QualifiedIdentifierReference) {
				result.addAll(expression(((QualifiedIdentifierReference) call.getCalledFunction()).getQualifiers(), env,
						control));
			}

			// Arguments beyond the known parameter kinds are treated as In.
			ParameterKind[] kinds = parameterIO != null ? parameterIO.getResultOfFunction(name) : null;
			List<ActualParameter> arguments = call.getActualParams();
			ParameterKind[] argumentKinds = new ParameterKind[arguments.size()];

			for (int i = 0; i < arguments.size(); i++) {
				if (kinds != null) {
					argumentKinds[i] = i < kinds.length ? kinds[i] : ParameterKind.In;
				} else {
					argumentKinds[i] = arguments.get(i) instanceof ByReferenceActualParameterExpression
							? ParameterKind.InOut
							: ParameterKind.In;
				}
				// All read arguments are collected before any write, so every written argument
				// depends on all of them. For f(a, b) with b Out, b gets {a} plus the control set.
				if (argumentKinds[i] == ParameterKind.In || argumentKinds[i] == ParameterKind.InOut) {
					result.addAll(expression(ParameterIOAnalyse.argumentValue(arguments.get(i)), env, control));
				}
			}

			for (int i = 0; i < arguments.size(); i++) {
				if (argumentKinds[i] == ParameterKind.Out || argumentKinds[i] == ParameterKind.InOut) {
					Expression target = ParameterIOAnalyse.argumentValue(arguments.get(i));
					Set<String> value = union(control, result);
					if (argumentKinds[i] == ParameterKind.InOut) {
						value.addAll(expression(target, env, control));
					}
					// For a by-value parameter, the write is partial, so the argument keeps its
					// earlier inputs as well.
					if (parameterIO != null && parameterIO.isByValueParameter(name, i)) {
						// only the contents of the argument change
						writePart(target, value, env, control);
					} else {
						write(target, value, env, control);
					}
				}
			}
			// The value of the call expression is the set of inputs of its read arguments and its
			// qualifier.
			return result;
		}

		/**
		 * Assigns the value to the variable of the target: the whole variable, or a part of it (array element, field),
		 * which keeps the dependencies of the rest of the variable.
		 */
		private void write(Expression target, Set<String> value, Map<String, Set<String>> env, Set<String> control) {
			if (target instanceof QualifiedIdentifierReference) {
				QualifiedIdentifierReference q = (QualifiedIdentifierReference) target;
				if (ParameterIOAnalyse.isThis(q.getQualifiers()) && q.getMember() != null) {
					write(q.getMember(), value, env, control);
				} else {
					// obj.f = v is a partial write to obj: obj keeps its old inputs and gains
					// those of v.
					writePart(q.getQualifiers(), value, env, control);
				}
			} else if (target instanceof IdentifierReference) {
				String name = name((IdentifierReference) target);
				if (name != null) {
					assign(name, value, env, true);
				}
			} else if (target instanceof ArrayAccess) {
				// The subscripts join the value of a partial write, so a[i] = b adds the inputs of
				// b and i to those a already had.
				Set<String> partValue = new HashSet<>(value);
				for (Expression subscript : ((ArrayAccess) target).getSubscripts()) {
					partValue.addAll(expression(subscript, env, control));
				}
				writePart(((ArrayAccess) target).getArrayName(), partValue, env, control);
			} else if (target instanceof FunctionCallExpression) {
				Set<String> partValue = new HashSet<>(value);
				for (ActualParameter p : ((FunctionCallExpression) target).getActualParams()) {
					partValue.addAll(expression(ParameterIOAnalyse.argumentValue(p), env, control));
				}
				writePart(((FunctionCallExpression) target).getCalledFunction(), partValue, env, control);
			} else if (target instanceof UnaryExpression) {
				// A target such as *p is a partial write to the operand.
				writePart(((UnaryExpression) target).getOperand(), value, env, control);
			}
		}

		private void writePart(Expression base, Set<String> value, Map<String, Set<String>> env,
				Set<String> control) {
			// Only a plain identifier is assigned here; anything else goes back through write to
			// reach its variable.
			if (base instanceof IdentifierReference && !(base instanceof QualifiedIdentifierReference)) {
				String name = name((IdentifierReference) base);
				if (name != null) {
					assign(name, value, env, false);
				}
			} else {
				write(base, value, env, control);
			}
		}

		/**
		 * A whole write replaces the variable's inputs, while a partial write adds the current
		 * ones. The record for a line is a union, so repeated loop passes over the same line only
		 * widen it.
		 */
		private void assign(String variable, Set<String> value, Map<String, Set<String>> env, boolean whole) {
			Set<String> newValue = new HashSet<>(value);
			if (!whole) {
				newValue.addAll(value(variable, env));
			}
			env.put(variable, newValue);
			assignments.computeIfAbsent(variable, k -> new LinkedHashMap<>())
					.computeIfAbsent(line, k -> new HashSet<>())
					.addAll(newValue);
		}

		private Set<String> value(String variable, Map<String, Set<String>> env) {
			if (env.containsKey(variable)) {
				return env.get(variable);
			}
			// An unassigned variable depends only on itself.
			Set<String> input = new HashSet<>();
			input.add(variable);
			return input;
		}

		/**
		 * Joins the environments of two paths: a variable depends on what it depends on in either path.
		 */
		private Map<String, Set<String>> merge(Map<String, Set<String>> a, Map<String, Set<String>> b) {
			// A variable missing on one side counts as its own input there. If the then branch set
			// x to {b} and the else branch left x alone, the join gives {x, b}.
			Map<String, Set<String>> result = new HashMap<>();
			Set<String> keys = new HashSet<>(a.keySet());
			keys.addAll(b.keySet());
			for (String variable : keys) {
				result.put(variable, union(value(variable, a), value(variable, b)));
			}
			return result;
		}

		private Set<String> union(Set<String> a, Set<String> b) {
			Set<String> result = new HashSet<>(a);
			result.addAll(b);
			return result;
		}

		private String name(IdentifierReference identifier) {
			if (identifier.getName() == null) {
				return null;
			}
			return ParameterIOAnalyse.key(identifier.getName().getNameString());
		}
	}

	/**
	 * Returns -1 when the node has no location or no start line.
	 */
	private static int startLine(GASTMSyntaxObject object) {
		if (object.getLocationInfo() == null || object.getLocationInfo().getStartLine() == null) {
			return -1;
		}
		return object.getLocationInfo().getStartLine();
	}
}
