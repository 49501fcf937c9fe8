package at.weltatra.codeanalytics.analysis.fileio;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Applies a switch to the nodes of a GASTM (or SASTM) tree. A node matches when
 * the switch returns a non-null result for it.
 */
public class GastTraverser<T> {

	private final Switch<T> visitor;

	public GastTraverser(Switch<T> visitor) {
		this.visitor = visitor;
	}

	/**
	 * Results of all matching nodes of the containment tree, the root included,
	 * in pre-order.
	 */
	public List<T> traverse(EObject root) {
		List<T> results = new ArrayList<>();
		T result = visitor.doSwitch(root);
		if (result != null) {
			results.add(result);
		}
		TreeIterator<EObject> it = root.eAllContents();
		while (it.hasNext()) {
			result = visitor.doSwitch(it.next());
			if (result != null) {
				results.add(result);
			}
		}
		return results;
	}

	/**
	 * Result of the first matching node in the order of {@link #traverse}, or null.
	 */
	public T traverseUntil(EObject root) {
		T result = visitor.doSwitch(root);
		TreeIterator<EObject> it = root.eAllContents();
		while (result == null && it.hasNext()) {
			result = visitor.doSwitch(it.next());
		}
		return result;
	}

	/**
	 * Result of the first matching node on the container chain, starting with the
	 * container of {@code start}, or null.
	 */
	public T traverseUp(EObject start) {
		for (EObject current = start.eContainer(); current != null; current = current.eContainer()) {
			T result = visitor.doSwitch(current);
			if (result != null) {
				return result;
			}
		}
		return null;
	}
}
