package at.weltatra.codeanalytics.analysis.callgraph;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Call graph over the function definitions of a set of compilation units.
 * 
 * Nodes are function names; names are matched ignoring case. A called function that is not defined in any unit
 * (library, intrinsic) is a leaf node without compilation unit. For several definitions with the same name the first
 * one wins.
 *
 */
public class CallGraph {

	/** lower case name -> name as written in the definition (or the first call) */
	private final Map<String, String> names = new LinkedHashMap<>();

	/** lower case name -> unit defining the function */
	private final Map<String, CompilationUnit> units = new HashMap<>();

	/** lower case name -> lower case names of the called functions */
	private final Map<String, Set<String>> calls = new LinkedHashMap<>();

	private CallGraph() {
	}

	/**
	 * Builds the call graph of all function definitions (including methods of classes) in the given units.
	 * 
	 * @param compilationUnits may be empty; null units are skipped
	 * @return the call graph
	 */
	public static CallGraph create(Collection<CompilationUnit> compilationUnits) {
		CallGraph graph = new CallGraph();

		List<FunctionDefinition> definitions = new ArrayList<>();
		List<CompilationUnit> definingUnits = new ArrayList<>();

		for (CompilationUnit unit : compilationUnits) {
			if (unit == null) {
				continue;
			}
			TreeIterator<EObject> iter = unit.eAllContents();
			while (iter.hasNext()) {
				EObject object = iter.next();
				if (object instanceof FunctionDefinition && functionName((FunctionDefinition) object) != null) {
					definitions.add((FunctionDefinition) object);
					definingUnits.add(unit);
				}
			}
		}

		// first all defined functions, so that the name of the definition is used for a node
		for (int i = 0; i < definitions.size(); i++) {
			String name = functionName(definitions.get(i));
			String key = key(name);
			if (!graph.units.containsKey(key)) {
				graph.units.put(key, definingUnits.get(i));
				graph.names.put(key, name);
				graph.calls.put(key, new LinkedHashSet<>());
			}
		}

		for (FunctionDefinition definition : definitions) {
			Set<String> callees = graph.calls.get(key(functionName(definition)));

			for (String callee : calledFunctions(definition)) {
				String calleeKey = key(callee);
				graph.names.putIfAbsent(calleeKey, callee);
				graph.calls.putIfAbsent(calleeKey, new LinkedHashSet<>());
				callees.add(calleeKey);
			}
		}

		return graph;
	}

	/**
	 * Collects all functions reachable from the entry function.
	 * 
	 * @param entryFunctionName name of the entry function
	 * @return names of the entry function and of all functions it calls directly or indirectly, in depth-first order;
	 *         empty if the entry function is unknown
	 */
	public List<String> collectFunctions(String entryFunctionName) {
		List<String> result = new ArrayList<>();

		String entry = key(entryFunctionName);
		if (entry == null || !names.containsKey(entry)) {
			return result;
		}

		Set<String> visited = new LinkedHashSet<>();
		Deque<String> stack = new ArrayDeque<>();
		stack.push(entry);

		while (!stack.isEmpty()) {
			String function = stack.pop();
			if (!visited.add(function)) {
				continue;
			}
			result.add(names.get(function));

			List<String> callees = new ArrayList<>(calls.get(function));
			for (int i = callees.size() - 1; i >= 0; i--) {
				if (!visited.contains(callees.get(i))) {
					stack.push(callees.get(i));
				}
			}
		}

		return result;
	}

	/**
	 * @param functionName
	 * @return the unit that defines the function, null for unknown or external functions
	 */
	public CompilationUnit getCompilationUnitOfFunction(String functionName) {
		String key = key(functionName);
		return key != null ? units.get(key) : null;
	}

	/**
	 * @param functionNames
	 * @return the graph induced by the given functions: these nodes and the calls between them
	 */
	public CallGraph subgraph(List<String> functionNames) {
		CallGraph graph = new CallGraph();

		for (String name : functionNames) {
			String key = key(name);
			if (key != null && names.containsKey(key) && !graph.names.containsKey(key)) {
				graph.names.put(key, names.get(key));
				graph.calls.put(key, new LinkedHashSet<>());
				if (units.containsKey(key)) {
					graph.units.put(key, units.get(key));
				}
			}
		}

		for (String key : graph.names.keySet()) {
			for (String callee : calls.get(key)) {
				if (graph.names.containsKey(callee)) {
					graph.calls.get(key).add(callee);
				}
			}
		}

		return graph;
	}

	/**
	 * Writes the graph in the GraphViz dot format. Functions without definition are drawn as dashed boxes.
	 * 
	 * @param out
	 */
	public void writeCallGraph(PrintStream out) {
		out.println("digraph CallGraph {");

		for (String key : names.keySet()) {
			if (units.containsKey(key)) {
				out.println("\t" + quote(names.get(key)) + ";");
			} else {
				out.println("\t" + quote(names.get(key)) + " [shape=box, style=dashed];");
			}
		}

		for (String key : calls.keySet()) {
			for (String callee : calls.get(key)) {
				out.println("\t" + quote(names.get(key)) + " -> " + quote(names.get(callee)) + ";");
			}
		}

		out.println("}");
		out.flush();
	}

	/**
	 * Names of the functions called in the body of the definition, without the calls of nested function definitions.
	 */
	private static List<String> calledFunctions(FunctionDefinition definition) {
		List<String> result = new ArrayList<>();

		TreeIterator<EObject> iter = definition.eAllContents();
		while (iter.hasNext()) {
			EObject object = iter.next();
			if (object instanceof FunctionDefinition) {
				iter.prune();
			} else if (object instanceof FunctionCallExpression) {
				String name = calledFunctionName(((FunctionCallExpression) object).getCalledFunction());
				if (name != null) {
					result.add(name);
				}
			}
		}

		return result;
	}

	private static String calledFunctionName(Expression calledFunction) {
		if (calledFunction instanceof QualifiedIdentifierReference) {
			return calledFunctionName(((QualifiedIdentifierReference) calledFunction).getMember());
		}
		if (calledFunction instanceof IdentifierReference) {
			IdentifierReference identifier = (IdentifierReference) calledFunction;
			if (identifier.getName() != null) {
				return identifier.getName().getNameString();
			}
		}
		return null;
	}

	private static String functionName(FunctionDefinition definition) {
		if (definition.getIdentifierName() == null || definition.getIdentifierName().getNameString() == null
				|| definition.getIdentifierName().getNameString().isEmpty()) {
			return null;
		}
		return definition.getIdentifierName().getNameString();
	}

	private static String key(String name) {
		return name != null ? name.toLowerCase() : null;
	}

	private static String quote(String name) {
		return "\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
