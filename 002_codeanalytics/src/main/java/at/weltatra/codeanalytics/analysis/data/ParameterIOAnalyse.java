/*
 * Classifies each formal parameter of every registered function as In, Out, InOut or Unused by
 * walking the function body in source order. addFunctions fills the name-to-definition map, and
 * runForAllFunctions then re-analyzes every function each round. The inner ParameterUsage reads
 * the shared results map whenever it meets a call, so a callee's classification reaches its
 * callers in later rounds. Within one function, the set of parameter indices written on every path
 * so far is threaded through the statements, and branches keep only the indices that are defined
 * on all arms.
 */
package at.weltatra.codeanalytics.analysis.data;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.ByReferenceFormalParameterType;
import at.weltatra.codeanalytics.gastm.ByValueFormalParameterType;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Decrement;
import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.Increment;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryOperator;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds out for every function whether it reads, writes, reads and writes or ignores each of its parameters.
 * 
 * A parameter is In if the value passed in is read (read before it is written on some path), Out if it is written and
 * the value passed in is never read, InOut if both, and Unused otherwise. Passing a parameter to another function
 * counts as the use that function makes of its parameter, so the results are computed for all functions together until
 * they do not change any more. For parameters passed by value (e.g. Java) only writes of elements or fields are visible
 * to the caller. Function names are matched ignoring case.
 *
 */
public class ParameterIOAnalyse {

	/**
	 * Languages whose parameters count as passed by value unless the parameter's own type says
	 * otherwise. They are compared against the lower-cased language of the enclosing compilation
	 * unit.
	 */
	private static final Set<String> BY_VALUE_LANGUAGES = new HashSet<>(
			Arrays.asList("java", "javascript", "c#", "c"));

	/**
	 * When set, runForAllFunctions prints each function's result to standard output.
	 */
	private final boolean verbose;

	/** lower case name -> definition (the first one of that name) */
	private final Map<String, FunctionDefinition> functions = new LinkedHashMap<>();

	/** lower case name -> kind of each formal parameter */
	private final Map<String, ParameterKind[]> results = new HashMap<>();

	public ParameterIOAnalyse() {
		this(false);
	}

	public ParameterIOAnalyse(boolean verbose) {
		this.verbose = verbose;
	}

	/**
	 * Registers all function definitions of the unit, including methods of classes and nested functions.
	 */
	public void addFunctions(CompilationUnit unit) {
		if (unit == null) {
			return;
		}
		// eAllContents visits every descendant, so methods inside classes and functions nested in
		// other functions are found too.
		TreeIterator<EObject> iter = unit.eAllContents();
		while (iter.hasNext()) {
			EObject object = iter.next();
			if (object instanceof FunctionDefinition) {
				FunctionDefinition definition = (FunctionDefinition) object;
				String key = key(functionName(definition));
				// Unnamed definitions are skipped. Among definitions whose names differ only in
				// case, the first one in tree order is the only one analyzed.
				if (key != null && !functions.containsKey(key)) {
					functions.put(key, definition);
				}
			}
		}
	}

	/**
	 * Analyzes all registered functions. Repeats until the results do not change (calls pass the use of parameters on).
	 */
	public void runForAllFunctions() {
		// Results start empty, so in the first round a call to a function not yet analyzed treats
		// all its arguments as In.
		results.clear();

		// The number of rounds is bounded by the function count plus two. If results still change
		// in the last round, they are kept as they are.
		int maxRounds = functions.size() + 2;
		boolean changed = true;

		// Example: f passes its parameter x to g, and g only assigns its by-reference parameter.
		// In round 0, f is analyzed before g, finds no result for g and so reads x, giving In. g
		// then gets Out. In round 1, f sees g as Out, so x becomes Out; this is a change, so round
		// 2 runs, finds nothing new and ends the loop.
		for (int round = 0; changed && round < maxRounds; round++) {
			changed = false;
			for (Map.Entry<String, FunctionDefinition> entry : functions.entrySet()) {
				// A fresh ParameterUsage is built each round, so its flags start false and reflect
				// the callee results as they are now.
				ParameterKind[] kinds = new ParameterUsage(entry.getValue()).analyze();
				// Arrays.equals treats a missing earlier result (null) as different, so every
				// function's first result counts as a change.
				if (!Arrays.equals(kinds, results.get(entry.getKey()))) {
					results.put(entry.getKey(), kinds);
					changed = true;
				}
			}
		}

		if (verbose) {
			// Printing follows the hash order of the results map, not registration order.
			for (String key : results.keySet()) {
				System.out.println("parameter IO " + functionName(functions.get(key)) + " "
						+ Arrays.toString(results.get(key)));
			}
		}
	}

	public boolean hasResultForFunction(String functionName) {
		// Lookup folds case the same way registration does; a null name never has a result.
		return functionName != null && results.containsKey(key(functionName));
	}

	/**
	 * @param functionName
	 * @return the kind of each formal parameter in the order of the definition, null without result
	 */
	public ParameterKind[] getResultOfFunction(String functionName) {
		ParameterKind[] kinds = functionName != null ? results.get(key(functionName)) : null;
		// A clone is returned, so callers cannot alter the stored result that later rounds read.
		return kinds != null ? kinds.clone() : null;
	}

	static String key(String name) {
		// toLowerCase without an argument folds case using the default locale.
		return name != null ? name.toLowerCase() : null;
	}

	static String functionName(FunctionDefinition definition) {
		// A null name makes addFunctions skip the definition.
		if (definition.getIdentifierName() == null) {
			return null;
		}
		return definition.getIdentifierName().getNameString();
	}

	/**
	 * Name of the called function, or null if the call has no simple name.
	 */
	static String calledName(FunctionCallExpression call) {
		Expression called = call.getCalledFunction();
		if (called instanceof QualifiedIdentifierReference) {
			// For a qualified call such as obj.m(...), only the member name counts, so methods are
			// matched by simple name whatever the receiver is.
			called = ((QualifiedIdentifierReference) called).getMember();
		}
		if (called instanceof IdentifierReference && ((IdentifierReference) called).getName() != null) {
			return ((IdentifierReference) called).getName().getNameString();
		}
		return null;
	}

	/**
	 * The expression passed as actual parameter.
	 */
	static Expression argumentValue(ActualParameter parameter) {
		if (parameter instanceof ActualParameterExpression) {
			return ((ActualParameterExpression) parameter).getValue_2();
		}
		// Other kinds of actual parameter yield null, which expression and write then ignore.
		return null;
	}

	static boolean isIncrementOrDecrement(UnaryOperator operator) {
		return operator instanceof Increment || operator instanceof Decrement || operator instanceof PostIncrement
				|| operator instanceof PostDecrement;
	}

	/**
	 * Names (lower case) of all variables defined in the function (locals and parameters).
	 */
	static Set<String> variableNames(FunctionDefinition definition) {
		Set<String> result = new HashSet<>();
		TreeIterator<EObject> iter = definition.eAllContents();
		while (iter.hasNext()) {
			EObject object = iter.next();
			// Nested function definitions are pruned, so their locals do not count as variables of
			// this function.
			if (object instanceof FunctionDefinition) {
				iter.prune();
			} else if (object instanceof DataDefinition && ((DataDefinition) object).getIdentifierName() != null) {
				// Names are lower-cased so they can be compared with call names through key.
				result.add(key(((DataDefinition) object).getIdentifierName().getNameString()));
			}
		}
		return result;
	}

	/**
	 * Collects the reads and writes of the parameters of one function along its structured control flow. The set
	 * passed along holds the parameters that are written on every path so far; a read of a parameter outside this set
	 * reads the value passed in.
	 */
	private class ParameterUsage {

		private final FunctionDefinition definition;

		/**
		 * Maps a lower-case parameter name to its position; with duplicate names, putIfAbsent
		 * keeps the first position.
		 */
		private final Map<String, Integer> parameterIndex = new HashMap<>();

		/**
		 * Names declared in this function; call uses them to tell indexing written with call
		 * syntax apart from a real call.
		 */
		private final Set<String> variables;

		/**
		 * Set when a parameter is read while it is not in the defined set, meaning the caller's
		 * value may be read.
		 */
		private final boolean[] readFirst;

		/**
		 * Set only for writes the caller can see: a whole assignment to a by-reference parameter,
		 * or a write to an element or field of any parameter.
		 */
		private final boolean[] written;

		/**
		 * Whole assignments to by-value parameters only make them defined locally and never set
		 * written.
		 */
		private final boolean[] byValue;

		ParameterUsage(FunctionDefinition definition) {
			this.definition = definition;

			List<FormalParameterDefinition> parameters = definition.getFormalParameters();
			readFirst = new boolean[parameters.size()];
			written = new boolean[parameters.size()];
			byValue = new boolean[parameters.size()];

			boolean byValueLanguage = isByValueLanguage(definition);

			for (int i = 0; i < parameters.size(); i++) {
				FormalParameterDefinition parameter = parameters.get(i);
				if (parameter.getIdentifierName() != null) {
					parameterIndex.putIfAbsent(key(parameter.getIdentifierName().getNameString()), i);
				}
				byValue[i] = isByValue(parameter, byValueLanguage);
			}

			variables = variableNames(definition);
		}

		ParameterKind[] analyze() {
			// The defined set starts empty, because before the first write every parameter still
			// holds the caller's value.
			Set<Integer> defined = new HashSet<>();
			for (Statement statement : definition.getBody()) {
				defined = statement(statement, defined);
			}

			ParameterKind[] result = new ParameterKind[readFirst.length];
			// Example: a parameter that is read before any write and later written has both flags
			// set, giving InOut. A by-value parameter that is only assigned as a whole has neither
			// flag set and is Unused.
			for (int i = 0; i < result.length; i++) {
				if (readFirst[i]) {
					result[i] = written[i] ? ParameterKind.InOut : ParameterKind.In;
				} else {
					result[i] = written[i] ? ParameterKind.Out : ParameterKind.Unused;
				}
			}
			return result;
		}

		private Set<Integer> statement(EObject object, Set<Integer> defined) {
			// Returns the defined set as it stands after the statement. Callers pass copies
			// wherever the statement might not run, so writes on such a path do not leak out.
			if (object == null) {
				return defined;
			}

			if (object instanceof BlockStatement) {
				for (Statement s : ((BlockStatement) object).getSubStatements()) {
					defined = statement(s, defined);
				}
				return defined;
			}

			if (object instanceof IfStatement) {
				IfStatement s = (IfStatement) object;
				expression(s.getCondition(), defined);
				// Both arms start from copies, and only parameters defined on both survive the
				// intersection. A missing else passes null, which returns its copy unchanged, so
				// writes made only in the then arm are dropped.
				Set<Integer> thenDefined = statement(s.getThenBody(), new HashSet<>(defined));
				Set<Integer> elseDefined = statement(s.getElseBody(), new HashSet<>(defined));
				thenDefined.retainAll(elseDefined);
				return thenDefined;
			}

			if (object instanceof DoWhileStatement) {
				DoWhileStatement s = (DoWhileStatement) object;
				// A do-while body runs at least once, so its definitions carry into the condition
				// and into the code that follows.
				defined = statement(s.getBody(), defined);
				expression(s.getCondition(), defined);
				return defined;
			}

			if (object instanceof ForStatement) {
				ForStatement s = (ForStatement) object;
				// Writes in the init expressions go into the incoming set and so remain after the
				// loop. Body definitions reach only the iteration expressions, because the body
				// may not run at all.
				for (Expression e : s.getInitBody()) {
					expression(e, defined);
				}
				expression(s.getCondition(), defined);
				Set<Integer> bodyDefined = statement(s.getBody(), new HashSet<>(defined));
				for (Expression e : s.getIterationBody()) {
					expression(e, bodyDefined);
				}
				return defined;
			}

			// The body works on a copy whose result is discarded, because the body may not run.
			if (object instanceof LoopStatement) {
				LoopStatement s = (LoopStatement) object;
				expression(s.getCondition(), defined);
				statement(s.getBody(), new HashSet<>(defined));
				return defined;
			}

			if (object instanceof SwitchStatement) {
				SwitchStatement s = (SwitchStatement) object;
				expression(s.getSwitchExpression(), defined);
				Set<Integer> result = null;
				boolean hasDefault = false;
				// Each case starts from a copy of the incoming set, so fall-through is not
				// followed. The result is the intersection over all cases.
				for (SwitchCase c : s.getCases()) {
					if (c instanceof CaseBlock) {
						for (Expression e : ((CaseBlock) c).getCaseExpressions()) {
							expression(e, defined);
						}
					}
					hasDefault |= c instanceof DefaultBlock;
					Set<Integer> caseDefined = new HashSet<>(defined);
					for (Statement b : c.getBody()) {
						caseDefined = statement(b, caseDefined);
					}
					if (result == null) {
						result = caseDefined;
					} else {
						result.retainAll(caseDefined);
					}
				}
				// Without a default no case may match, and then nothing new is defined. Example:
				// if case 1 and default both assign p, p stays defined; with only case 1, it would
				// not.
				if (result == null || !hasDefault) {
					return defined;
				}
				return result;
			}

			if (object instanceof TryStatement) {
				TryStatement s = (TryStatement) object;
				// Guarded and catch bodies may stop early, so they work on copies; only the
				// finally statement adds to the returned set.
				statement(s.getGuardedStatement(), new HashSet<>(defined));
				for (CatchBlock c : s.getCatchBlocks()) {
					statement(c.getBody(), new HashSet<>(defined));
				}
				return statement(s.getFinalStatement(), defined);
			}

			if (object instanceof LabeledStatement) {
				return statement(((LabeledStatement) object).getStatement(), defined);
			}

			if (object instanceof ExpressionStatement) {
				expression(((ExpressionStatement) object).getExpression(), defined);
				return defined;
			}

			if (object instanceof DeclarationOrDefinitionStatement) {
				EObject declaration = ((DeclarationOrDefinitionStatement) object).getDeclOrDefn();
				if (declaration instanceof DataDefinition) {
					// Only the initializer is read; declaring a local never defines a parameter.
					expression(((DataDefinition) declaration).getInitialValue(), defined);
				}
				return defined;
			}

			if (object instanceof FunctionDefinition) {
				// The body of a nested function is not part of this function's flow.
				return defined;
			}

			// Fallback for any other statement: expression children are read, and every other
			// child is walked as a statement in order.
			for (EObject child : object.eContents()) {
				if (child instanceof Expression) {
					expression((Expression) child, defined);
				} else {
					defined = statement(child, defined);
				}
			}
			return defined;
		}

		private void expression(Expression e, Set<Integer> defined) {
			if (e == null) {
				return;
			}

			if (e instanceof BinaryExpression) {
				BinaryExpression b = (BinaryExpression) e;
				// The right side is evaluated before the target is defined, so p = p + 1 still
				// reads the caller's p.
				if (b.getOperator() instanceof Assign) {
					expression(b.getRightOperand(), defined);
					write(b.getLeftOperand(), defined);
					return;
				}
				// A compound assignment such as p += 1 reads its target before writing it.
				if (b.getOperator() instanceof OperatorAssign) {
					expression(b.getRightOperand(), defined);
					expression(b.getLeftOperand(), defined);
					write(b.getLeftOperand(), defined);
					return;
				}
			}

			// Increments and decrements, pre and post, read their operand and then write it.
			if (e instanceof UnaryExpression && isIncrementOrDecrement(((UnaryExpression) e).getOperator())) {
				expression(((UnaryExpression) e).getOperand(), defined);
				write(((UnaryExpression) e).getOperand(), defined);
				return;
			}

			if (e instanceof FunctionCallExpression) {
				call((FunctionCallExpression) e, defined);
				return;
			}

			if (e instanceof PhiExpression) {
				for (PhiAlternative alternative : ((PhiExpression) e).getAlternatives()) {
					expression(alternative.getCondition(), defined);
					expression(alternative.getAlternativeRef(), defined);
				}
				return;
			}

			// For a.b only the qualifier a is read; a this or super qualifier refers to no
			// parameter.
			if (e instanceof QualifiedIdentifierReference) {
				if (!isThis(((QualifiedIdentifierReference) e).getQualifiers())) {
					expression(((QualifiedIdentifierReference) e).getQualifiers(), defined);
				}
				return;
			}

			if (e instanceof IdentifierReference) {
				read((IdentifierReference) e, defined);
				return;
			}

			// For other expressions, child expressions and argument values are read. A statement
			// nested in an expression gets a copy of the set, so its writes define nothing here.
			for (EObject child : e.eContents()) {
				if (child instanceof Expression) {
					expression((Expression) child, defined);
				} else if (child instanceof ActualParameter) {
					expression(argumentValue((ActualParameter) child), defined);
				} else if (child instanceof Statement) {
					statement(child, new HashSet<>(defined));
				}
			}
		}

		private void call(FunctionCallExpression call, Set<Integer> defined) {
			String name = calledName(call);

			// A name that belongs to a local or parameter here, and to no registered function,
			// means the call syntax is not a real call, so every part of it is only read.
			if (name == null || (variables.contains(key(name)) && !functions.containsKey(key(name)))) {
				// an array element in Fortran syntax, or a call through an expression
				expression(call.getCalledFunction(), defined);
				for (ActualParameter p : call.getActualParams()) {
					expression(argumentValue(p), defined);
				}
				return;
			}

			// The receiver of obj.m(...) is read like any other expression.
			if (call.getCalledFunction() instanceof QualifiedIdentifierReference) {
				expression(((QualifiedIdentifierReference) call.getCalledFunction()).getQualifiers(), defined);
			}

			ParameterKind[] kinds = results.get(key(name));
			List<ActualParameter> arguments = call.getActualParams();

			for (int i = 0; i < arguments.size(); i++) {
				Expression value = argumentValue(arguments.get(i));
				// Unknown callees, callees without a result yet, and surplus arguments default to
				// In, so the argument is only read.
				ParameterKind kind = kinds != null && i < kinds.length ? kinds[i] : ParameterKind.In;

				// Out writes the argument without reading it, InOut reads and then writes it, and
				// Unused ignores it entirely. For example, passing p to an Out by-reference
				// parameter makes p defined here without a read.
				switch (kind) {
				case Out:
					passTo(name, i, value, defined);
					break;
				case InOut:
					expression(value, defined);
					passTo(name, i, value, defined);
					break;
				case Unused:
					break;
				default:
					expression(value, defined);
				}
			}
		}

		/**
		 * The argument is written by the called function: completely for parameters passed by reference, only its
		 * elements or fields for parameters passed by value.
		 */
		private void passTo(String function, int index, Expression value, Set<Integer> defined) {
			// Decided by the callee's parameter and language, not the caller's; an unknown callee
			// or an index past its parameters counts as by reference.
			if (isByValueParameter(function, index)) {
				writeElement(value, defined);
			} else {
				write(value, defined);
			}
		}

		private void read(IdentifierReference identifier, Set<Integer> defined) {
			Integer index = parameter(identifier);
			// Only parameters are tracked. A read of one that is not yet defined on every path
			// means the caller's value may be used.
			if (index != null && !defined.contains(index)) {
				readFirst[index] = true;
			}
		}

		/**
		 * The target of an assignment: a whole variable, or an element or field of a variable.
		 */
		private void write(Expression target, Set<Integer> defined) {
			if (target instanceof QualifiedIdentifierReference) {
				// Writing a.f changes part of a, while this.f or super.f touches no parameter.
				if (!isThis(((QualifiedIdentifierReference) target).getQualifiers())) {
					writeElement(((QualifiedIdentifierReference) target).getQualifiers(), defined);
				}
			} else if (target instanceof IdentifierReference) {
				Integer index = parameter((IdentifierReference) target);
				// A whole write makes the parameter defined for later reads; only a by-reference
				// parameter also becomes visible to the caller.
				if (index != null) {
					defined.add(index);
					if (!byValue[index]) {
						written[index] = true;
					}
				}
			} else if (target instanceof ArrayAccess) {
				// Subscripts are read before the array itself is marked as partly written.
				for (Expression subscript : ((ArrayAccess) target).getSubscripts()) {
					expression(subscript, defined);
				}
				writeElement(((ArrayAccess) target).getArrayName(), defined);
			} else if (target instanceof FunctionCallExpression) {
				// Fortran array element a(i)
				FunctionCallExpression call = (FunctionCallExpression) target;
				for (ActualParameter p : call.getActualParams()) {
					expression(argumentValue(p), defined);
				}
				writeElement(call.getCalledFunction(), defined);
			} else if (target instanceof UnaryExpression) {
				// The operand of a unary target counts as partly written.
				writeElement(((UnaryExpression) target).getOperand(), defined);
			} else {
				// Any other kind of target is only read.
				expression(target, defined);
			}
		}

		/**
		 * A part of the variable is written: visible to the caller even for parameters passed by value, but the
		 * variable is not completely defined afterwards.
		 */
		private void writeElement(Expression base, Set<Integer> defined) {
			// A plain parameter name is marked written but not added to defined, so a later read
			// still reads the caller's value.
			if (base instanceof IdentifierReference && !(base instanceof QualifiedIdentifierReference)) {
				Integer index = parameter((IdentifierReference) base);
				if (index != null) {
					written[index] = true;
				}
			} else {
				// Nested targets such as a.b.c or a[i][j] recurse through write with a copy, so
				// nothing inside them counts as completely defined afterwards.
				write(base, new HashSet<>(defined));
			}
		}

		private Integer parameter(IdentifierReference identifier) {
			// Null when the identifier has no name or names no parameter of this function.
			if (identifier.getName() == null) {
				return null;
			}
			return parameterIndex.get(key(identifier.getName().getNameString()));
		}
	}

	/**
	 * @return true if the parameter of the registered function is passed by value
	 */
	boolean isByValueParameter(String functionName, int index) {
		FunctionDefinition definition = functions.get(key(functionName));
		// An unregistered function or an index past its parameters counts as by reference.
		if (definition == null || index >= definition.getFormalParameters().size()) {
			return false;
		}
		return isByValue(definition.getFormalParameters().get(index), isByValueLanguage(definition));
	}

	/**
	 * <code>this</code> or <code>super</code> (Java)
	 */
	static boolean isThis(Expression e) {
		// Only a plain, unqualified name can match, and the comparison is case-sensitive.
		if (!(e instanceof IdentifierReference) || e instanceof QualifiedIdentifierReference
				|| ((IdentifierReference) e).getName() == null) {
			return false;
		}
		String name = ((IdentifierReference) e).getName().getNameString();
		return "this".equals(name) || "super".equals(name);
	}

	private static boolean isByValueLanguage(FunctionDefinition definition) {
		// Walks up the containers to the compilation unit. A definition outside any unit, or in a
		// unit without a language, counts as by reference.
		EObject container = definition.eContainer();
		while (container != null && !(container instanceof CompilationUnit)) {
			container = container.eContainer();
		}
		if (container == null || ((CompilationUnit) container).getLanguage() == null) {
			return false;
		}
		return BY_VALUE_LANGUAGES.contains(((CompilationUnit) container).getLanguage().toLowerCase());
	}

	private static boolean isByValue(FormalParameterDefinition parameter, boolean byValueLanguage) {
		// An explicit by-value or by-reference parameter type overrides the language default.
		if (parameter.getDefinitionType() instanceof UnnamedTypeReference) {
			Type type = ((UnnamedTypeReference) parameter.getDefinitionType()).getType();
			if (type instanceof ByValueFormalParameterType) {
				return true;
			}
			if (type instanceof ByReferenceFormalParameterType) {
				return false;
			}
		}
		return byValueLanguage;
	}
}
