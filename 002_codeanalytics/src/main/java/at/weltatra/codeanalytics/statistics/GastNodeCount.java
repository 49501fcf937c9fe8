package at.weltatra.codeanalytics.statistics;

import at.weltatra.codeanalytics.gastm.CompilationUnit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Counts the GASTM nodes of compilation units per node kind. The key of a kind is the name of its model class (e.g.
 * {@code IfStatement}); the counts of all processed units are summed up.
 */
public class GastNodeCount {

	private final Map<String, NodeStatistic> counter = new HashMap<>();

	public void process(CompilationUnit... units) {
		for (CompilationUnit unit : units) {
			if (unit == null) {
				continue;
			}
			raiseCounter(unit);
			Iterator<EObject> it = unit.eAllContents();
			while (it.hasNext()) {
				raiseCounter(it.next());
			}
		}
	}

	public Map<String, NodeStatistic> getResults() {
		return counter;
	}

	private void raiseCounter(EObject object) {
		final String key = object.eClass().getName();
		if (!counter.containsKey(key)) {
			counter.put(key, new NodeStatistic());
		}
		counter.get(key).raiseCount();
	}
}
