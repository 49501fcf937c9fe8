/*
 * Turns the GASTM body of a function into a control flow graph. buildControlFlowGraph answers from
 * the cache when it can; otherwise it runs a Translation over the body, drops unreachable blocks
 * and merges basic blocks as the settings ask, renumbers, and caches the result. Translation walks
 * the statements through the GastmSwitch dispatch, keeping a current block that plain statements
 * are appended to and that is null after any jump. Loops, switches and labeled statements push
 * JumpContexts that break and continue search innermost first, while gotos are recorded during the
 * walk and wired to their labels only at the end, so labels further down resolve too.
 */
package at.weltatra.codeanalytics.analysis.cfg;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.analysis.cfg.structure.Block;
import at.weltatra.codeanalytics.analysis.cfg.structure.BlockType;
import at.weltatra.codeanalytics.analysis.cfg.structure.ControlFlowGraph;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ForCheckAfterStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.WhileStatement;
import at.weltatra.codeanalytics.gastm.WithStatement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the {@link ControlFlowGraph} of a function from its GASTM body: basic blocks for statement sequences, a block
 * for the condition of every branch and loop, edges for the branches, loop back edges, break and continue (also to a
 * label), goto to its label, and return, throw and terminate to the exit.
 */
public class CFGBuilder {

	private final CFGBuilderSettings settings;

	public CFGBuilder(CFGBuilderSettings settings) {
		this.settings = settings;
	}

	/**
	 * @return the graph of the function (from the cache if it was built before), or {@code null} without a function
	 */
	public ControlFlowGraph buildControlFlowGraph(FunctionDefinition function) {
		if (function == null) {
			return null;
		}
		CFGCache cache = settings.getCache();
		// Without a cache from the settings, nothing is looked up or stored and every call builds
		// a new graph.
		if (cache != null && cache.get(function) != null) {
			return cache.get(function);
		}

		ControlFlowGraph graph = new ControlFlowGraph();
		new Translation(graph).translate(function.getBody());
		// Removal runs before merging, so blocks left unreachable after jumps are gone before
		// neighbours are merged.
		if (settings.isRemoveDeadCode()) {
			graph.removeUnreachableBlocks();
		}
		if (settings.isMergeBasicBlocks()) {
			graph.mergeBasicBlocks();
		}
		// Renumbering comes last, after blocks may have been removed or merged.
		graph.renumber();

		if (cache != null) {
			cache.put(function, graph);
		}
		return graph;
	}

	/**
	 * Targets of break and continue statements in an enclosing loop, switch or labeled statement.
	 */
	private static class JumpContext {
		/**
		 * Name taken over from an enclosing labeled statement; null when the construct has no
		 * label.
		 */
		final String label;
		final Block breakTarget;
		/**
		 * Null for switches and plain labeled statements, which lets findContext skip them for
		 * continue.
		 */
		final Block continueTarget;
		/**
		 * False only for labeled non-loop statements, so an unlabeled break passes over them to
		 * the enclosing loop or switch.
		 */
		final boolean breakable;

		JumpContext(String label, Block breakTarget, Block continueTarget, boolean breakable) {
			this.label = label;
			this.breakTarget = breakTarget;
			this.continueTarget = continueTarget;
			this.breakable = breakable;
		}
	}

	/**
	 * Translation of the statements of one function; {@code current} is the block that the next simple statement is
	 * appended to, {@code null} after a jump.
	 */
	private class Translation extends GastmSwitch<Object> {

		/**
		 * Non-null result for every case; with the generated EMF switch a null would let dispatch
		 * go on to more general cases such as caseStatement and append the statement again.
		 */
		private final Object done = new Object();
		private final ControlFlowGraph graph;
		private Block current;
		private final Deque<JumpContext> contexts = new ArrayDeque<>();
		/**
		 * Label name to the first block of its labeled statement; filled during the walk and read
		 * for gotos at the end.
		 */
		private final Map<String, Block> labels = new HashMap<>();
		/**
		 * Each entry is {jump block, label name}, resolved in translate once all labels are known.
		 */
		private final List<Object[]> gotos = new ArrayList<>();
		/**
		 * Label handed from a labeled statement to the loop or switch it wraps, so that
		 * construct's own context carries it; takeLabel clears it after one use.
		 */
		private String pendingLabel;

		Translation(ControlFlowGraph graph) {
			this.graph = graph;
		}

		void translate(List<Statement> body) {
			// The first real block hangs off the entry, so the entry stays a separate node.
			current = newBlock(BlockType.BASIC);
			graph.getEntry().addSuccessor(current);
			statements(body);
			// Falling off the end of the body, i.e. when the last statement was not a jump, flows
			// to the exit.
			if (current != null) {
				current.addSuccessor(graph.getExit());
			}
			for (Object[] g : gotos) {
				// A goto whose label never occurs in the body is sent to the exit.
				Block target = labels.get(g[1]);
				((Block) g[0]).addSuccessor(target != null ? target : graph.getExit());
			}
		}

		private void statements(List<? extends Statement> statements) {
			for (Statement e : statements) {
				statement(e);
			}
		}

		private void statement(Statement statement) {
			if (statement != null) {
				doSwitch(statement);
			}
		}

		private Block newBlock(BlockType type) {
			return graph.createBlock(type);
		}

		/**
		 * @return a block starting where control arrives from the current one (a fresh, unreachable one after a jump)
		 */
		private Block startBlock() {
			Block block = newBlock(BlockType.BASIC);
			if (current != null) {
				current.addSuccessor(block);
			}
			return block;
		}

		/**
		 * Like startBlock, but the new block has the given type and holds the condition; a null
		 * condition leaves it empty.
		 */
		private Block conditionBlock(BlockType type, GASTMSyntaxObject condition) {
			Block block = newBlock(type);
			if (condition != null) {
				block.getObjects().add(condition);
			}
			if (current != null) {
				current.addSuccessor(block);
			}
			return block;
		}

		private void append(GASTMSyntaxObject object) {
			// Unless isUseASTSwitch2 is set, a non-empty current block is closed by starting a
			// successor, so each statement gets its own block; with it, statements accumulate in
			// one block. After a jump a fresh, unreachable block is opened.
			if (current == null || (!settings.isUseASTSwitch2() && !current.getObjects().isEmpty())) {
				current = startBlock();
			}
			current.getObjects().add(object);
		}

		private void jump(Statement statement, BlockType type, Block target) {
			// The jump is appended, possibly opening a new block; that block then gets the type
			// and its single edge to the target, and current becomes null so following statements
			// start an unreachable block.
			append(statement);
			current.setType(type);
			current.addSuccessor(target);
			current = null;
		}

		private String takeLabel() {
			String label = pendingLabel;
			pendingLabel = null;
			return label;
		}

		/**
		 * Null ends, from branches that jumped away, are skipped; if all are null the join block
		 * has no predecessor.
		 */
		private Block join(Block... ends) {
			Block join = newBlock(BlockType.BASIC);
			for (Block end : ends) {
				if (end != null) {
					end.addSuccessor(join);
				}
			}
			return join;
		}

		@Override
		public Object caseStatement(Statement object) {
			append(object);
			return done;
		}

		@Override
		public Object caseEmptyStatement(EmptyStatement object) {
			return done;
		}

		@Override
		public Object caseBlockStatement(BlockStatement object) {
			statements(object.getSubStatements());
			return done;
		}

		@Override
		public Object caseWithStatement(WithStatement object) {
			statement(object.getBody());
			return done;
		}

		@Override
		public Object caseIfStatement(IfStatement object) {
			// The condition block gets both edges: to the then branch and, when there is no else,
			// straight to the join.
			Block condition = conditionBlock(BlockType.IF, object.getCondition());

			current = newBlock(BlockType.BASIC);
			condition.addSuccessor(current);
			statement(object.getThenBody());
			Block thenEnd = current;

			// Without an else, the false edge runs from the condition block itself to the join.
			Block elseEnd = condition;
			if (object.getElseBody() != null) {
				current = newBlock(BlockType.BASIC);
				condition.addSuccessor(current);
				statement(object.getElseBody());
				elseEnd = current;
			}
			current = join(thenEnd, elseEnd);
			return done;
		}

		@Override
		public Object caseLoopStatement(LoopStatement object) {
			// The label is consumed at once, so a loop nested inside this one does not inherit it.
			String label = takeLabel();
			BlockType type = object instanceof ForStatement ? BlockType.FOR
					: object instanceof WhileStatement ? BlockType.WHILE : BlockType.DO_WHILE;
			// Check-after loops run the body first: the body start follows the current block, and
			// the header holding the condition comes after the body.
			boolean checkAfter = object instanceof DoWhileStatement || object instanceof ForCheckAfterStatement;
			GASTMSyntaxObject condition = object.getCondition();
			List<Expression> iteration = new ArrayList<>();

			if (object instanceof ForStatement) {
				ForStatement loop = (ForStatement) object;
				BinaryExpression forEach = Gastm.getForEachExpression(loop);
				// A for-each loop uses the returned expression as its condition and skips the init
				// statements; otherwise the init statements go into the current flow before the
				// header.
				if (forEach != null) {
					condition = forEach;
				} else {
					loop.getInitBody().forEach(this::append);
				}
				iteration.addAll(loop.getIterationBody());
			}

			Block exit = newBlock(BlockType.BASIC);
			Block header;
			Block bodyStart;
			if (checkAfter) {
				bodyStart = startBlock();
				header = newBlock(type);
				if (condition != null) {
					header.getObjects().add(condition);
				}
			} else {
				header = conditionBlock(type, condition);
				bodyStart = newBlock(BlockType.BASIC);
				header.addSuccessor(bodyStart);
			}
			// With iteration expressions a separate latch block holds them and continue goes
			// there; without them, continue and the end of the body go straight to the header.
			Block latch = iteration.isEmpty() ? header : newBlock(BlockType.BASIC);

			// The context is active only while the body is translated, so break and continue after
			// the loop do not see it.
			contexts.push(new JumpContext(label, exit, latch, true));
			current = bodyStart;
			statement(object.getBody());
			contexts.pop();

			if (current != null) {
				current.addSuccessor(latch);
			}
			if (latch != header) {
				current = latch;
				iteration.forEach(this::append);
				current.addSuccessor(header);
			}
			if (checkAfter) {
				// Back edge from the check-after header to the body start.
				header.addSuccessor(bodyStart);
			}
			// A loop without condition gets no edge from header to exit, so it is left only by
			// break or another jump.
			if (condition != null) {
				header.addSuccessor(exit);
			}
			current = exit;
			return done;
		}

		@Override
		public Object caseSwitchStatement(SwitchStatement object) {
			String label = takeLabel();
			// The whole switch statement is stored as the object of its condition block.
			Block switchBlock = conditionBlock(BlockType.SWITCH, object);
			Block exit = newBlock(BlockType.BASIC);
			// Null continue target: continue skips this context and finds the enclosing loop.
			contexts.push(new JumpContext(label, exit, null, true));

			boolean hasDefault = false;
			Block previousEnd = null;
			for (SwitchCase e : object.getCases()) {
				hasDefault |= e instanceof DefaultBlock;
				// Each case has an edge from the switch block and, when the previous case falls
				// through, one from that case's end.
				current = newBlock(BlockType.BASIC);
				switchBlock.addSuccessor(current);
				if (previousEnd != null) {
					previousEnd.addSuccessor(current);
				}
				statements(e.getBody());
				// Only an explicit FALSE for getIsEvaluateAllCases sends the case end to the exit;
				// TRUE or null lets it fall through to the next case.
				if (current != null && Boolean.FALSE.equals(e.getIsEvaluateAllCases())) {
					current.addSuccessor(exit);
					current = null;
				}
				previousEnd = current;
			}
			contexts.pop();

			// The last case falling off its end flows to the exit.
			if (previousEnd != null) {
				previousEnd.addSuccessor(exit);
			}
			// Without a default case, a value matching no case goes straight to the exit.
			if (!hasDefault) {
				switchBlock.addSuccessor(exit);
			}
			current = exit;
			return done;
		}

		@Override
		public Object caseLabeledStatement(LabeledStatement object) {
			String label = object.getLabel() != null && object.getLabel().getLabelName() != null
					? object.getLabel().getLabelName().getNameString()
					: null;
			// The labeled statement begins a new block, so a goto to this label lands before its
			// first statement.
			current = startBlock();
			if (label != null) {
				labels.put(label, current);
			}
			Statement inner = object.getStatement();
			// Loops and switches take the label into their own context through pendingLabel; any
			// other statement gets a non-breakable context whose break target is the block after
			// it.
			if (inner instanceof LoopStatement || inner instanceof SwitchStatement) {
				pendingLabel = label;
				statement(inner);
			} else {
				Block exit = newBlock(BlockType.BASIC);
				contexts.push(new JumpContext(label, exit, null, false));
				statement(inner);
				contexts.pop();
				if (current != null) {
					current.addSuccessor(exit);
				}
				current = exit;
			}
			return done;
		}

		@Override
		public Object caseBreakStatement(BreakStatement object) {
			// A break with no matching context goes to the exit.
			JumpContext context = findContext(labelName(object.getTarget()), false);
			jump(object, BlockType.JUMP, context != null ? context.breakTarget : graph.getExit());
			return done;
		}

		@Override
		public Object caseContinueStatement(ContinueStatement object) {
			// A continue finding no loop, or no loop with a matching label, goes to the exit.
			JumpContext context = findContext(labelName(object.getTarget()), true);
			jump(object, BlockType.JUMP, context != null ? context.continueTarget : graph.getExit());
			return done;
		}

		@Override
		public Object caseJumpStatement(JumpStatement object) {
			// For a goto the edge is added in translate, since its label may appear later; a goto
			// without a label name goes to the exit.
			append(object);
			current.setType(BlockType.JUMP);
			String label = labelName(object.getTarget());
			if (label != null) {
				gotos.add(new Object[] { current, label });
			} else {
				current.addSuccessor(graph.getExit());
			}
			current = null;
			return done;
		}

		@Override
		public Object caseReturnStatement(ReturnStatement object) {
			jump(object, BlockType.RETURN, graph.getExit());
			return done;
		}

		@Override
		public Object caseThrowStatement(ThrowStatement object) {
			// A throw is handled like a return: one edge to the exit and none to catch blocks.
			jump(object, BlockType.RETURN, graph.getExit());
			return done;
		}

		@Override
		public Object caseTerminateStatement(TerminateStatement object) {
			jump(object, BlockType.RETURN, graph.getExit());
			return done;
		}

		@Override
		public Object caseTryStatement(TryStatement object) {
			// The try body starts a new block; each catch block gets an edge only from this first
			// block of the try body.
			current = startBlock();
			Block tryStart = current;
			statement(object.getGuardedStatement());
			List<Block> ends = new ArrayList<>();
			ends.add(current);
			for (CatchBlock e : object.getCatchBlocks()) {
				current = newBlock(BlockType.BASIC);
				tryStart.addSuccessor(current);
				statement(e.getBody());
				ends.add(current);
			}
			// The finally statement is translated once, after the join of the try and catch ends.
			current = join(ends.toArray(new Block[ends.size()]));
			statement(object.getFinalStatement());
			return done;
		}

		private String labelName(Expression target) {
			// The name on the label definition takes precedence over the name written at the
			// access.
			if (target instanceof LabelAccess) {
				LabelAccess access = (LabelAccess) target;
				if (access.getLabelDefinition() != null && access.getLabelDefinition().getLabelName() != null) {
					return access.getLabelDefinition().getLabelName().getNameString();
				}
				if (access.getLabelName() != null) {
					return access.getLabelName().getNameString();
				}
			}
			return null;
		}

		/**
		 * @return the context with the given label, or without label the innermost loop (for continue) or loop or switch
		 */
		private JumpContext findContext(String label, boolean isContinue) {
			// ArrayDeque iterates from the most recent push, so the innermost context is found
			// first.
			for (JumpContext e : contexts) {
				boolean matches = label != null ? label.equals(e.label) : e.breakable;
				// For continue, contexts without a continue target are skipped, e.g. an unlabeled
				// continue inside a switch inside a loop passes the switch and reaches the loop.
				if (matches && (!isContinue || e.continueTarget != null)) {
					return e;
				}
			}
			return null;
		}
	}
}
