/*
 * Resolves a function call in the syntax tree to the FunctionDefinition it targets, judged only by
 * name and argument count. findFunction builds a switch that holds the call's argument count and
 * dispatches on the call, which in turn dispatches on its called function. Unqualified names are
 * looked up in the compilation unit scope. Qualified names go through several tries in turn:
 * "this" or the enclosing type's own name, "super", the declared type of a receiver variable, and
 * static calls on other types. Flags from the Builder choose which tries run, and static calls are
 * always enabled by the constructor.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.util.GastmSearch;
import at.weltatra.codeanalytics.util.adapter.NamedGastmObjectAdapter;
import at.weltatra.codeanalytics.util.scope.GastmScopeDecorator;

/**
 * Calculation of static call graph without any number of children in the
 * hierarchy.
 */
public class StaticMethodBinding {

	/**
	 * One instance per resolved call, since the arity it matches against is fixed at construction.
	 */
	class StaticMethodBindingSwitch extends GastmSwitch<FunctionDefinition> {

		private final int actualParamSize;

		public StaticMethodBindingSwitch(int actualParamSize) {
			this.actualParamSize = actualParamSize;
		}

		public FunctionDefinition caseFunctionCallExpression(FunctionCallExpression object) {
			// A call without a called function expression cannot be resolved, so null is returned
			// rather than dispatching.
			if (object.getCalledFunction() != null) {
				return doSwitch(object.getCalledFunction());
			} else {
				return null;
			}
		}

		/**
		 * The scope lookup spans Lookup.Any when super calls are enabled and only Lookup.Unit
		 * otherwise; when it finds nothing, the function definitions under the compilation unit
		 * are scanned directly.
		 */
		public FunctionDefinition caseIdentifierReference(IdentifierReference object) {
			// Extract function name.
			String functionName = NamedGastmObjectAdapter.adapt(object).getName();
			if (functionName != null) {
				// Look up function definition.
				FunctionDefinition func = scope.findFunction(functionName, actualParamSize,
						includeSuperCalls ? Lookup.Any : Lookup.Unit);
				if (func == null) {
					func = findLocalFunction(functionName, scope.getCompilationUnit());
				}
				return func;
			}
			// Reached only when the identifier has no name, leaving the result to the base switch.
			return super.caseIdentifierReference(object);
		}

		/**
		 * A linear scan where the first definition with the same name and the same count of formal
		 * parameters wins; for example a call foo(x, y) matches foo(a, b) but not foo(a).
		 */
		private FunctionDefinition findLocalFunction(String functionName, CompilationUnit compilationUnit) {
			for (FunctionDefinition definition : GastmSearch.findAllChildren(scope.getCompilationUnit(),
					FunctionDefinition.class, CompilationUnit.class)) {
				String definitionName = NamedGastmObjectAdapter.adapt(definition).getName();
				if (functionName.equals(definitionName) && definition.getFormalParameters().size() == actualParamSize) {
					return definition;
				}
			}
			return null;
		}

		public FunctionDefinition caseQualifiedIdentifierReference(QualifiedIdentifierReference object) {
			// None member function call.
			if (!isThis(object.getQualifiers()) && !isStaticCall(object.getQualifiers())) {
				if (includeSuperCalls && isSuper(object.getQualifiers())) {
					CompilationUnit unit = GastmSearch.findParent(object, CompilationUnit.class);
					// A fresh scope for the unit holding the reference, sharing the current
					// scope's parent, so Lookup.Inherited searches the inherited types.
					CompilationUnitScope currentScope = new CompilationUnitScope(scope.getParent(), unit);
					String funcName = object.getMember().getName().getNameString();
					return currentScope.findFunction(funcName, actualParamSize, Lookup.Inherited);
				}

				// Look up call receiver.
				if (includeDeclaredVariables) {
					String q = Gastm.getNameString(object.getQualifiers());
					// The qualifier is treated as a receiver variable, and its declared type name
					// selects the type to search.
					String typeName = scope.getVariableTypeName(q);
					if (typeName == null) {
						// Try to find local variable which shadows class type.
						FunctionDefinition definition = GastmSearch.findParent(object, FunctionDefinition.class);
						// Resolves the name through the enclosing function's local definitions;
						// only a variable definition supplies a type.
						DefinitionObject def = GastmScopeDecorator.forGastmObject(definition).find(q);
						if (def instanceof VariableDefinition) {
							typeName = NamedGastmObjectAdapter
									.adapt(((VariableDefinition) def).getDefinitionType())
									.getName();
						}
					}
					if (typeName != null) {
						// Look up type and function.
						String funcName = object.getMember().getName().getNameString();
						// Search the receiver's type rather than the current unit, with the same
						// Any or Unit span as unqualified calls.
						return scope.findFunction(typeName, funcName, actualParamSize,
								includeSuperCalls ? Lookup.Any : Lookup.Unit);
					}
				}
				if (includeStaticCalls) {
					String q = Gastm.getNameString(object.getQualifiers());
					if (q != null) {
						// Only qualifiers with this prefix are resolved as static calls to other types.
						if (q.startsWith("Pension")) {
							// Only the first unit scope registered for the qualifier's type is
							// used; if none exists, control falls through to the base switch.
							CompilationUnitScope referencedScope = scope.getParent().unitScopesForType(q).stream()
									.findFirst().orElse(null);
							String functionName = NamedGastmObjectAdapter.adapt(object.getMember()).getName();
							if (referencedScope != null) {
								return referencedScope.findFunction(functionName, actualParamSize, Lookup.Any);
							}
						}
					}
				}
				// Reached when no enabled try produced a result, or a static-call qualifier did
				// not carry the required prefix.
				return super.caseQualifiedIdentifierReference(object);
			} else {
				// This- or static call.
				return doSwitch(object.getMember());
			}
		}

		/**
		 * Check if qualified reference is a static call, by comparing qualifier name
		 * with name of encapsulating class.
		 */
		private boolean isStaticCall(Expression qualifiers) {
			// The qualifier text is compared with the simple name that scope.getSimpleTypeName
			// returns for the enclosing type; for example, if that simple name is Foo, a call
			// Foo.bar() counts as static.
			String q = Gastm.getNameString(qualifiers);
			return scope.getSimpleTypeName(scope.getTypeName()).equals(q);
		}

		private boolean isThis(Expression qualifier) {
			return "this".equals(Gastm.getNameString(qualifier));
		}

		private boolean isSuper(Expression qualifier) {
			return "super".equals(Gastm.getNameString(qualifier));
		}

	}

	/**
	 * All lookups run relative to this scope and its parent.
	 */
	private final CompilationUnitScope scope;

	private final boolean includeDeclaredVariables;

	private final boolean includeSuperCalls;

	private final boolean includeStaticCalls;

	/**
	 * Package-private, so outside the package instances come from builder().
	 */
	StaticMethodBinding(boolean includeDeclaredVariables, boolean includeSuperCalls, CompilationUnitScope scope) {
		this.includeDeclaredVariables = includeDeclaredVariables;
		this.includeSuperCalls = includeSuperCalls;
		this.scope = scope;
		this.includeStaticCalls = true;

	}

	/**
	 * The arity used for matching is the count of actual parameters in the call.
	 */
	public FunctionDefinition findFunction(final FunctionCallExpression call) {
		// Check function call in context of the class definition.
		StaticMethodBindingSwitch sw = new StaticMethodBindingSwitch(call.getActualParams().size());
		return sw.doSwitch(call);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Flags start false and the scope starts null until set.
	 */
	public static class Builder {

		private boolean includeMethodCalls;

		private boolean includeSuperCalls;

		private boolean includeVariables;

		private CompilationUnitScope scope;

		public StaticMethodBinding create() {
			return new StaticMethodBinding(includeVariables, includeSuperCalls, scope);
		}

		public Builder methodCalls(boolean include) {
			this.includeMethodCalls = include;
			return this;
		}

		public Builder superCalls(boolean include) {
			this.includeSuperCalls = include;
			return this;
		}

		public Builder includeVariables(boolean include) {
			this.includeVariables = include;
			return this;
		}

		public Builder scope(CompilationUnitScope scope) {
			this.scope = scope;
			return this;
		}

	}

}
