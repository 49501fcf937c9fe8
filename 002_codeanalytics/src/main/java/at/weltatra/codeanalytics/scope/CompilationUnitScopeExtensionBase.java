/*
 * Decides whether a class type gets a default constructor: false once any method from the
 * unit-scope lookup has the type's name, otherwise true.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;

public abstract class CompilationUnitScopeExtensionBase implements ICompilationUnitScopeExtension {
	private CompilationUnitScope compilationUnitScope;

	@Override
	public boolean hasDefaultConstructor(ClassType classType, String typeName) {
		// The scope field starts null, so setCompilationUnitScope must run first.
		for (FunctionDefinition method : compilationUnitScope.getMethods(classType, Lookup.Unit)) {
			if (typeName.equals(method.getIdentifierName().getNameString())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void setCompilationUnitScope(CompilationUnitScope compilationUnitScope) {
		this.compilationUnitScope = compilationUnitScope;
	}
}
