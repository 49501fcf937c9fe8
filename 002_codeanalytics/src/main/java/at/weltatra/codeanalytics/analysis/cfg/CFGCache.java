/*
 * Maps each function definition object to the control flow graph already built for it, so that the
 * graph can be looked up instead of built again.
 */
package at.weltatra.codeanalytics.analysis.cfg;

import at.weltatra.codeanalytics.analysis.cfg.structure.ControlFlowGraph;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Control flow graphs already built, per function definition (by identity).
 */
public class CFGCache {

	/**
	 * Keys are compared by identity, so two equal but distinct definition objects get separate
	 * entries.
	 */
	private final Map<FunctionDefinition, ControlFlowGraph> graphs = new IdentityHashMap<>();

	public ControlFlowGraph get(FunctionDefinition function) {
		return graphs.get(function);
	}

	public void put(FunctionDefinition function, ControlFlowGraph graph) {
		graphs.put(function, graph);
	}
}
