package at.weltatra.codeanalytics.analysis.cfg;

/**
 * Options of the {@link CFGBuilder}. All are off by default.
 */
public class CFGBuilderSettings {

	private CFGCache cache;
	private boolean useASTSwitch2;
	private boolean mergeBasicBlocks;
	private boolean removeDeadCode;

	/**
	 * @return the cache of graphs already built, or {@code null} if every call builds a new graph
	 */
	public CFGCache getCache() {
		return cache;
	}

	public void setCache(CFGCache cache) {
		this.cache = cache;
	}

	/**
	 * @return {@code true} if the second translation of the syntax tree is used, which collects consecutive simple
	 *         statements into one basic block; the first one gives every statement a block of its own
	 */
	public boolean isUseASTSwitch2() {
		return useASTSwitch2;
	}

	public void setUseASTSwitch2(boolean useASTSwitch2) {
		this.useASTSwitch2 = useASTSwitch2;
	}

	/**
	 * @return {@code true} if empty pass-through blocks are dropped and chains of basic blocks are fused
	 */
	public boolean isMergeBasicBlocks() {
		return mergeBasicBlocks;
	}

	public void setMergeBasicBlocks(boolean mergeBasicBlocks) {
		this.mergeBasicBlocks = mergeBasicBlocks;
	}

	/**
	 * @return {@code true} if blocks that cannot be reached from the entry are dropped
	 */
	public boolean isRemoveDeadCode() {
		return removeDeadCode;
	}

	public void setRemoveDeadCode(boolean removeDeadCode) {
		this.removeDeadCode = removeDeadCode;
	}
}
