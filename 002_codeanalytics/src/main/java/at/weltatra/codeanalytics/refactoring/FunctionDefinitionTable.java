package at.weltatra.codeanalytics.refactoring;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * All function definitions of a project, to find the functions to inline across files.
 *
 */
public class FunctionDefinitionTable {

	private final List<FunctionDefinition> definitions = new ArrayList<>();

	/**
	 * Collects the function definitions (including methods of classes) of all units.
	 * 
	 * @param compilationUnits null units are skipped
	 */
	public void initialize(Collection<CompilationUnit> compilationUnits) {
		definitions.clear();

		for (CompilationUnit unit : compilationUnits) {
			if (unit == null) {
				continue;
			}
			TreeIterator<EObject> iter = unit.eAllContents();
			while (iter.hasNext()) {
				EObject object = iter.next();
				if (object instanceof FunctionDefinition
						&& ((FunctionDefinition) object).getIdentifierName() != null) {
					definitions.add((FunctionDefinition) object);
				}
			}
		}
	}

	/**
	 * @return the first definition with the given name, null if there is none
	 */
	FunctionDefinition find(String name, boolean caseSensitive) {
		for (FunctionDefinition definition : definitions) {
			String candidate = definition.getIdentifierName().getNameString();
			if (caseSensitive ? name.equals(candidate) : name.equalsIgnoreCase(candidate)) {
				return definition;
			}
		}
		return null;
	}
}
