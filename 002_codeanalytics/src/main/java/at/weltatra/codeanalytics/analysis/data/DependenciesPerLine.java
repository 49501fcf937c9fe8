package at.weltatra.codeanalytics.analysis.data;

import java.util.HashSet;
import java.util.Set;

/**
 * The input variables the value of one assignment depends on.
 *
 */
public class DependenciesPerLine {

	private final int lineNo;

	private final Set<String> dependencies;

	DependenciesPerLine(int lineNo, Set<String> dependencies) {
		this.lineNo = lineNo;
		this.dependencies = new HashSet<>(dependencies);
	}

	/**
	 * @return the line of the assignment
	 */
	public int getLineNo() {
		return lineNo;
	}

	/**
	 * @return a fresh set with the keys of all input variables (parameters, globals, uninitialized locals) the assigned
	 *         value depends on
	 */
	public Set<String> getVarNameOfAllDependencies() {
		return new HashSet<>(dependencies);
	}
}
