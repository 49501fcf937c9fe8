package at.weltatra.codeanalytics.analysis.cfg.structure;

import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of a {@link ControlFlowGraph}: statements (or the condition of a branch or loop) that are executed one after
 * the other, with the blocks that may follow.
 */
public class Block {

	private int id = -1;
	private BlockType type;
	private final List<GASTMSyntaxObject> objects = new ArrayList<>();
	private final List<Block> successors = new ArrayList<>();
	private final List<Block> predecessors = new ArrayList<>();

	public Block(BlockType type) {
		this.type = type;
	}

	/**
	 * @return the number of the block in its graph (the entry is 0)
	 */
	public int getId() {
		return id;
	}

	void setId(int id) {
		this.id = id;
	}

	public BlockType getType() {
		return type;
	}

	public void setType(BlockType type) {
		this.type = type;
	}

	/**
	 * @return the statements of the block in execution order, or the condition of a branch or loop block (a switch
	 *         block holds the switch statement)
	 */
	public List<GASTMSyntaxObject> getObjects() {
		return objects;
	}

	/**
	 * @return the blocks that may follow this one; a branch lists the taken (then, body) successor first
	 */
	public List<Block> getSuccessors() {
		return Collections.unmodifiableList(successors);
	}

	public List<Block> getPredecessors() {
		return Collections.unmodifiableList(predecessors);
	}

	/**
	 * Adds an edge from this block to the given one; an existing edge is not added twice.
	 */
	public void addSuccessor(Block successor) {
		if (!successors.contains(successor)) {
			successors.add(successor);
			successor.predecessors.add(this);
		}
	}

	void removeSuccessor(Block successor) {
		successors.remove(successor);
		successor.predecessors.remove(this);
	}

	/**
	 * Lets every edge to this block point to the given block instead, keeping the order of the predecessors' successors.
	 */
	void redirectPredecessorsTo(Block target) {
		for (Block predecessor : new ArrayList<>(predecessors)) {
			int index = predecessor.successors.indexOf(this);
			predecessor.successors.remove(index);
			if (!predecessor.successors.contains(target)) {
				predecessor.successors.add(index, target);
				target.predecessors.add(predecessor);
			}
		}
		predecessors.clear();
	}

	void clearSuccessors() {
		for (Block successor : new ArrayList<>(successors)) {
			removeSuccessor(successor);
		}
	}
}
