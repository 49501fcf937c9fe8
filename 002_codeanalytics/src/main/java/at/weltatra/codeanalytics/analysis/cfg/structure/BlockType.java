package at.weltatra.codeanalytics.analysis.cfg.structure;

/**
 * Kind of a {@link Block} in a {@link ControlFlowGraph}.
 */
public enum BlockType {
	/** The single entry of the function; holds no objects. */
	ENTRY,
	/** The single exit of the function; holds no objects. */
	EXIT,
	/** A sequence of statements without branches. */
	BASIC,
	/** The condition of an if statement; successors: then branch, else branch (or the statement after the if). */
	IF,
	/** A switch statement; successors: the cases (and the statement after the switch without a default case). */
	SWITCH,
	/** The header of a for loop (its condition); successors: the body, the statement after the loop. */
	FOR,
	/** The header of a while loop (its condition); successors: the body, the statement after the loop. */
	WHILE,
	/** The condition of a do-while loop at the end of the body; successors: the body, the statement after the loop. */
	DO_WHILE,
	/** A sequence that ends with a break, continue or goto statement; its successor is the jump target. */
	JUMP,
	/** A sequence that ends with a return, throw or terminate statement; its successor is the exit. */
	RETURN;
}
