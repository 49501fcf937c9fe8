package at.weltatra.codeanalytics.analysis.cfg.structure;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Control flow graph of a function: {@link Block}s from one {@link BlockType#ENTRY} block to one
 * {@link BlockType#EXIT} block. Iteration yields the entry first, then the blocks breadth-first along the edges, the
 * exit last; the ids are the positions in this order.
 */
public class ControlFlowGraph implements Iterable<Block> {

	private final Block entry = new Block(BlockType.ENTRY);
	private final Block exit = new Block(BlockType.EXIT);
	private final List<Block> blocks = new ArrayList<>();

	public ControlFlowGraph() {
		blocks.add(entry);
		blocks.add(exit);
		renumber();
	}

	public Block getEntry() {
		return entry;
	}

	public Block getExit() {
		return exit;
	}

	/**
	 * Creates a new block of the graph, placed before the exit.
	 */
	public Block createBlock(BlockType type) {
		Block block = new Block(type);
		blocks.add(blocks.size() - 1, block);
		block.setId(blocks.size() - 2);
		exit.setId(blocks.size() - 1);
		return block;
	}

	@Override
	public Iterator<Block> iterator() {
		return Collections.unmodifiableList(blocks).iterator();
	}

	/**
	 * Removes the blocks that cannot be reached from the entry (the exit stays).
	 */
	public void removeUnreachableBlocks() {
		Set<Block> reachable = new HashSet<>();
		Deque<Block> work = new ArrayDeque<>();
		work.push(entry);
		while (!work.isEmpty()) {
			Block block = work.pop();
			if (reachable.add(block)) {
				block.getSuccessors().forEach(work::push);
			}
		}
		reachable.add(exit);
		for (Block block : new ArrayList<>(blocks)) {
			if (!reachable.contains(block)) {
				block.clearSuccessors();
				blocks.remove(block);
			}
		}
		renumber();
	}

	/**
	 * Removes empty {@link BlockType#BASIC} blocks that only pass control on, and fuses a basic block with its only
	 * successor when that successor has no other predecessor and is a basic, jump or return block.
	 */
	public void mergeBasicBlocks() {
		boolean changed = true;
		while (changed) {
			changed = false;
			for (Block block : new ArrayList<>(blocks)) {
				if (block.getType() != BlockType.BASIC || !blocks.contains(block)) {
					continue;
				}
				List<Block> successors = block.getSuccessors();
				if (block.getObjects().isEmpty() && successors.size() == 1 && successors.get(0) != block) {
					Block successor = successors.get(0);
					block.clearSuccessors();
					block.redirectPredecessorsTo(successor);
					blocks.remove(block);
					changed = true;
				} else if (successors.size() == 1 && canFuse(block, successors.get(0))) {
					Block successor = successors.get(0);
					block.getObjects().addAll(successor.getObjects());
					block.setType(successor.getType());
					block.removeSuccessor(successor);
					for (Block next : new ArrayList<>(successor.getSuccessors())) {
						successor.removeSuccessor(next);
						block.addSuccessor(next);
					}
					blocks.remove(successor);
					changed = true;
				}
			}
		}
		renumber();
	}

	private boolean canFuse(Block block, Block successor) {
		BlockType type = successor.getType();
		return successor != block && successor.getPredecessors().size() == 1
				&& (type == BlockType.BASIC || type == BlockType.JUMP || type == BlockType.RETURN);
	}

	/**
	 * Orders the blocks breadth-first from the entry (taken branches first), then the unreachable ones, the exit last,
	 * and numbers them in this order.
	 */
	public void renumber() {
		Set<Block> ordered = new LinkedHashSet<>();
		Deque<Block> work = new ArrayDeque<>();
		work.add(entry);
		while (!work.isEmpty()) {
			Block block = work.poll();
			if (block != exit && ordered.add(block)) {
				work.addAll(block.getSuccessors());
			}
		}
		ordered.addAll(blocks);
		ordered.remove(exit);
		ordered.add(exit);
		blocks.clear();
		blocks.addAll(ordered);
		for (int i = 0; i < blocks.size(); ++i) {
			blocks.get(i).setId(i);
		}
	}
}
