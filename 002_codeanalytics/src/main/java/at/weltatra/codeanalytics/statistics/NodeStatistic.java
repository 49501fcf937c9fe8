package at.weltatra.codeanalytics.statistics;

/**
 * Counter of one kind of node (or of any other counted item) in the statistics.
 */
public class NodeStatistic {

	private int count;

	public NodeStatistic() {
		this(0);
	}

	public NodeStatistic(int count) {
		this.count = count;
	}

	public void raiseCount() {
		count++;
	}

	public void raiseCount(int by) {
		count += by;
	}

	public int getCount() {
		return count;
	}
}
