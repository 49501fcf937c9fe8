/*
 * Builds control flow graphs for small functions made with FunctionSnippets and checks their
 * blocks, block types and successor order. One function has an if-else followed by a while loop;
 * the other has a for loop with break, continue, return and an unreachable statement. The builder
 * helper turns on block merging and the second switch handling for every test and lets each test
 * choose whether dead code is removed. blocks, blockOf and only read the graph back by iteration
 * order, by contained syntax object and by type.
 */
package at.weltatra.codeanalytics.analysis.cfg;

import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.assign;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.assignment;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.block;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.breakStatement;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.continueStatement;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.forLoop;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.function;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.greater;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.ifElse;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.less;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.plus;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.ret;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.whileLoop;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.analysis.cfg.structure.Block;
import at.weltatra.codeanalytics.analysis.cfg.structure.BlockType;
import at.weltatra.codeanalytics.analysis.cfg.structure.ControlFlowGraph;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.WhileStatement;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CFGBuilderTest {

	/** The settings of ControlFlowGraphPrinter. */
	private static CFGBuilder builder(boolean removeDeadCode) {
		CFGBuilderSettings settings = new CFGBuilderSettings();
		// A new cache per builder; blocksAndEdgesOfIfAndLoop expects a second build of the same
		// function through one builder to return the identical graph.
		settings.setCache(new CFGCache());
		settings.setUseASTSwitch2(true);
		settings.setMergeBasicBlocks(true);
		settings.setRemoveDeadCode(removeDeadCode);
		return new CFGBuilder(settings);
	}

	/**
	 * Keeps the graph's iteration order, which the tests rely on to find the entry block first and
	 * the exit block last.
	 */
	private static List<Block> blocks(ControlFlowGraph cfg) {
		List<Block> result = new ArrayList<>();
		cfg.forEach(result::add);
		return result;
	}

	/**
	 * Returns the first block whose objects contain the given syntax object, or null when no block
	 * holds it, as for a statement removed as dead code.
	 */
	private static Block blockOf(ControlFlowGraph cfg, GASTMSyntaxObject object) {
		for (Block e : cfg) {
			if (e.getObjects().contains(object)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Fails unless exactly one block has the type, naming the type in the message.
	 */
	private static Block only(ControlFlowGraph cfg, BlockType type) {
		List<Block> result = new ArrayList<>();
		cfg.forEach(e -> {
			if (e.getType() == type) {
				result.add(e);
			}
		});
		assertEquals(1, result.size(), type.toString());
		return result.get(0);
	}

	@Test
	void blocksAndEdgesOfIfAndLoop() {
		// The function is x = 0; if (x > 0) y = 1; else y = 2; while (x < 10) x = x + 1; return y;
		Statement init = assign("x", lit(0));
		IfStatement branch = ifElse(greater(id("x"), lit(0)), assign("y", lit(1)), assign("y", lit(2)));
		Statement step = assign("x", plus(id("x"), lit(1)));
		WhileStatement loop = whileLoop(less(id("x"), lit(10)), step);
		Statement result = ret(id("y"));
		FunctionDefinition f = function("f", init, branch, loop, result);
		CFGBuilder builder = builder(true);
		ControlFlowGraph cfg = builder.buildControlFlowGraph(f);
		assertSame(cfg, builder.buildControlFlowGraph(f));

		// entry, start, if, then, else, while, body, return, exit
		assertEquals(9, blocks(cfg).size());
		Block entry = blocks(cfg).get(0);
		Block exit = blocks(cfg).get(8);
		assertEquals(BlockType.ENTRY, entry.getType());
		assertEquals(BlockType.EXIT, exit.getType());

		Block start = blockOf(cfg, init);
		Block condition = only(cfg, BlockType.IF);
		Block header = only(cfg, BlockType.WHILE);
		assertEquals(List.of(start), entry.getSuccessors());
		assertEquals(List.of(condition), start.getSuccessors());
		assertEquals(List.of(branch.getCondition()), condition.getObjects());

		Block then = blockOf(cfg, branch.getThenBody());
		Block otherwise = blockOf(cfg, branch.getElseBody());
		// Successor order is fixed: the then block comes before the else block, and at the while
		// header the loop body comes before the block after the loop.
		assertEquals(List.of(then, otherwise), condition.getSuccessors());
		assertEquals(List.of(header), then.getSuccessors());
		assertEquals(List.of(header), otherwise.getSuccessors());

		Block body = blockOf(cfg, step);
		Block after = blockOf(cfg, result);
		assertEquals(List.of(loop.getCondition()), header.getObjects());
		assertEquals(List.of(body, after), header.getSuccessors());
		assertEquals(List.of(header), body.getSuccessors());
		assertEquals(BlockType.RETURN, after.getType());
		assertEquals(List.of(exit), after.getSuccessors());
	}

	@Test
	void breakContinueAndReturn() {
		// g is for (i = 0; i < n; i = i + 1) { if (x > 100) { break; } if (i > 5) { continue; } x
		// = x + i; } return x; x = 0;
		BreakStatement leave = breakStatement();
		ContinueStatement next = continueStatement();
		Statement work = assign("x", plus(id("x"), id("i")));
		Expression update = assignment("i", plus(id("i"), lit(1)));
		Statement result = ret(id("x"));
		Statement dead = assign("x", lit(0));
		FunctionDefinition f = function("g",
				forLoop(assignment("i", lit(0)), less(id("i"), id("n")), update,
						ifElse(greater(id("x"), lit(100)), block(leave), null),
						ifElse(greater(id("i"), lit(5)), block(next), null), work),
				result, dead);
		ControlFlowGraph cfg = builder(true).buildControlFlowGraph(f);

		Block header = only(cfg, BlockType.FOR);
		Block breakBlock = blockOf(cfg, leave);
		Block continueBlock = blockOf(cfg, next);
		Block returnBlock = blockOf(cfg, result);
		// The latch is the block holding the update expression i = i + 1; continue jumps there
		// rather than to the header, and the latch's single successor is the header.
		Block latch = blockOf(cfg, update);
		assertEquals(BlockType.JUMP, breakBlock.getType());
		// break leaves the loop to the block after it, which here is the return block.
		assertEquals(List.of(returnBlock), breakBlock.getSuccessors());
		assertEquals(BlockType.JUMP, continueBlock.getType());
		assertEquals(List.of(latch), continueBlock.getSuccessors());
		assertEquals(List.of(header), latch.getSuccessors());
		// The header's second successor is the exit of the loop, the same return block that break
		// reaches.
		assertEquals(returnBlock, header.getSuccessors().get(1));
		assertEquals(List.of(only(cfg, BlockType.EXIT)), returnBlock.getSuccessors());
		assertTrue(blockOf(cfg, work).getSuccessors().contains(latch));

		// the statement after the return is unreachable: dropped, or kept without predecessors
		assertNull(blockOf(cfg, dead));
		Block deadBlock = blockOf(builder(false).buildControlFlowGraph(f), dead);
		assertTrue(deadBlock.getPredecessors().isEmpty());
	}
}
