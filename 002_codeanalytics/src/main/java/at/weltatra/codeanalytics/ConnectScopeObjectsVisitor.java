/*
 * Links scope objects into a tree by walking from a compilation unit down through function
 * definitions. A stack holds the open scope: each function's scope becomes a child of the top
 * scope, then is pushed while the function's own definitions are visited.
 */
package at.weltatra.codeanalytics;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import java.util.Stack;

/**
 * This visitor walks through the GASTM AST and connects all <code>ScopeObject</code>s.
 *
 */
public class ConnectScopeObjectsVisitor extends GastmSwitch<Object> {
	
	private final Stack<Scope> scopes = new Stack<Scope>();

	@Override
	public Object caseCompilationUnit(CompilationUnit object) {
		scopes.push(object.getOpensScope());
		for(DefinitionObject e : object.getFragments()) {
			doSwitch(e);
		}
		scopes.pop();
		return super.caseCompilationUnit(object);
	}
	
	@Override
	public Object caseFunctionDefinition(FunctionDefinition object) {
		// Needs a scope already on the stack, so the walk must start at a compilation unit;
		// otherwise peek throws EmptyStackException.
		scopes.peek().getChildScope().add(object.getOpensScope());
		scopes.push(object.getOpensScope());
		for(DefinitionObject e : object.getOpensScope().getDefinitionObject()) {
			doSwitch(e);
		}
		scopes.pop();
		return super.caseFunctionDefinition(object);
	}
}
