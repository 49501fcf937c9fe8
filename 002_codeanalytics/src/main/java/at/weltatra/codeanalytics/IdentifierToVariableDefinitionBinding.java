/*
 * Walks a GASTM/SASTM model tree and binds each identifier reference to the definition it names by
 * setting its refersTo link. The two inner switches are composed, and every recursive visit goes
 * back through doComposedSwitch so that a node of either model package reaches the switch for its
 * package. Compilation units, functions, blocks with their own scope and POUs push a scope on a
 * shared stack and pop it after their children. Name lookups search that stack from innermost to
 * outermost, then the current function's formal parameters, and both results and misses are cached
 * until the next push or pop. Aggregate types met in named type definitions go into a type table,
 * which qualified references use to resolve member names.
 */
package at.weltatra.codeanalytics;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.AggregateTypeDefinition;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CastExpression;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.sastm.FunctionBlock;
import at.weltatra.codeanalytics.sastm.POU;
import at.weltatra.codeanalytics.sastm.STClass;
import at.weltatra.codeanalytics.sastm.util.SASTMSwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.ComposedSwitch;

class IdentifierToVariableDefinitionBinding extends ComposedSwitch<Object> {

	/**
	 * Non-null result returned by the handlers; in an EMF switch a non-null case result ends
	 * dispatch, so cases for supertypes are not tried.
	 */
	private static final Object VISITED = new Object();
	/**
	 * Marks a name that was looked up and not found. HashMap.get returns null both for a miss and
	 * for an absent key, so this fresh instance, which belongs to no scope, is stored and compared
	 * by identity.
	 */
	private static final DataDefinition NULL_DATA_DEFINITION = GastmFactory.eINSTANCE.createVariableDefinition();
	/**
	 * Same kind of miss marker as the one above, for type lookups.
	 */
	private static final AggregateType NULL_TYPE_DEFINITION = GastmFactory.eINSTANCE.createClassType();

	
	/**
	 * Top of the stack is the innermost scope being walked.
	 */
	private final Stack<Scope> scopes = new Stack<>();
	/**
	 * Maps a type name to its aggregate type as named type definitions are visited; scope changes
	 * do not clear it, and a later definition with the same name replaces the earlier one.
	 */
	private final Map<String, AggregateType> typeTable = new HashMap<>();

	// lookup caches, cleared on every scope change
	private final Map<String, DataDefinition> variableDefinitionCache = new HashMap<>();
	private final Map<String, AggregateType> typeDefinitionCache = new HashMap<>();

	/**
	 * Function whose formal parameters are searched after all scopes; null outside a function
	 * body.
	 */
	private FunctionDefinition function;

	/**
	 * ComposedSwitch hands each object to the added switch that serves its EPackage.
	 */
	public IdentifierToVariableDefinitionBinding() {
		addSwitch(new IdentifierToVariableDefinitionBindingGastm());
		addSwitch(new IdentifierToVariableDefinitionBindingSastm());
	}

	public void setFunction(FunctionDefinition function) {
		this.function = function;
	}

	/**
	 * A cached answer depends on the whole scope stack, so it must be dropped whenever the stack
	 * changes or a shadowed name could resolve to the wrong definition.
	 */
	private void clearCaches() {
		variableDefinitionCache.clear();
		typeDefinitionCache.clear();
	}

	private void pushScope(Scope scope) {
		scopes.push(scope);
		clearCaches();
	}

	private void popScope() {
		scopes.pop();
		clearCaches();
	}

	/**
	 * Returns the found {@link DataDefinition}, or <code>null</code>.
	 */
	private DataDefinition findVariableDefinition(String ident) {
		// A hit is either a real definition or the miss marker, so known misses also skip the
		// scope scan.
		DataDefinition definition = variableDefinitionCache.get(ident);
		if (definition != null) {
			if (definition == NULL_DATA_DEFINITION) {
				return null;
			}
			return definition;
		}

		// Index size-1 is the top of the Stack, so inner definitions shadow outer ones with the
		// same name.
		for (int i = scopes.size() - 1; 0 <= i; i--) {
			DataDefinition var = Gastm.getDataDefinition(ident, scopes.get(i));
			if (var != null) {
				variableDefinitionCache.put(ident, var);
				return var;
			}
		}
		// Parameters are checked only after every scope, so a variable of the same name in any
		// open scope takes priority.
		if (function != null) {
			for (FormalParameterDefinition e : function.getFormalParameters()) {
				String param = e.getIdentifierName().getNameString();
				if (ident.equals(param)) {
					variableDefinitionCache.put(ident, e);
					return e;
				}
			}
		}
		// Caches the miss: looking up "x" twice with no scope change between scans the scopes only
		// once and returns null both times.
		variableDefinitionCache.put(ident, NULL_DATA_DEFINITION);
		return null;
	}

	/**
	 * Find {@link AggregateType} in the type table, then backwards over scopes,
	 * from inner most to outer most.
	 * 
	 * @param ident type name
	 * @return found {@link AggregateType}, or <code>null</code>.
	 */
	private AggregateType findTypeDefinition(String ident) {
		AggregateType type = typeDefinitionCache.get(ident);
		if (type != null) {
			if (type == NULL_TYPE_DEFINITION) {
				return null;
			}
			return type;
		}

		// The type table is consulted before the scopes, so a name registered there wins over a
		// scope definition with the same name.
		type = typeTable.get(ident);
		if (type != null) {
			typeDefinitionCache.put(ident, type);
			return type;
		}

		for (int i = scopes.size() - 1; 0 <= i; i--) {
			type = findTypeDefinition(ident, scopes.get(i));
			if (type != null) {
				typeDefinitionCache.put(ident, type);
				return type;
			}
		}
		typeDefinitionCache.put(ident, NULL_TYPE_DEFINITION);
		return null;
	}

	/**
	 * Find {@link AggregateType} in the given {@link Scope}.
	 * 
	 * @param ident      type name
	 * @param startScope the scope to use to start the search
	 * @return found {@link AggregateType}, or <code>null</code>.
	 */
	private AggregateType findTypeDefinition(String ident, Scope startScope) {
		// Only aggregate type definitions match; other definition objects with the same name are
		// ignored.
		AggregateTypeDefinition definition = Gastm.findDefinitionObject(startScope, ident, AggregateTypeDefinition.class);
		if (definition != null) {
			return definition.getAggregateType();
		}
		return null;
	}

	private FunctionBlock findFunctionBlock(String typeName) {
		// The search starts from the innermost scope only; with no scope open it returns null.
		if (!scopes.empty()) {
			return Gastm.findDefinitionObject(scopes.peek(), typeName, FunctionBlock.class);
		}
		return null;
	}

	/**
	 * Linear scan of the block's fragments; the first variable definition with an equal name is
	 * returned and definitions of other kinds are skipped.
	 */
	private DataDefinition findMember(FunctionBlock fb, String member) {
		for (DefinitionObject definition : fb.getFragments()) {
			if (definition instanceof VariableDefinition) {
				VariableDefinition var = (VariableDefinition) definition;
				if (member.equals(var.getIdentifierName().getNameString())) {
					return var;
				}
			}
		}
		return null;
	}

	/**
	 * Inner switches call this instead of their own doSwitch so that children from the other model
	 * package still get dispatched.
	 */
	public Object doComposedSwitch(EObject eObject) {
		return super.doSwitch(eObject);
	}

	class IdentifierToVariableDefinitionBindingGastm extends GastmSwitch<Object> {

		@Override
		public Object caseCompilationUnit(CompilationUnit object) {
			pushScope(object.getOpensScope());

			for (DefinitionObject e : object.getFragments()) {
				doComposedSwitch(e);
			}
			popScope();

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseNameSpaceDefinition(NameSpaceDefinition object) {
			for (DefinitionObject def : object.getBody()) {
				doComposedSwitch(def);
			}
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseDeclarationOrDefinitionStatement(DeclarationOrDefinitionStatement object) {
			if (object.getDeclOrDefn() != null) {
				doComposedSwitch(object.getDeclOrDefn());
			}
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseVariableDefinition(VariableDefinition object) {
			if (object.getInitialValue() != null) {
				doComposedSwitch(object.getInitialValue());
			}
			if (object.getDefinitionType() != null) {
				doComposedSwitch(object.getDefinitionType());
			}
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
			if (object.getDefinitionType().getBody() instanceof AggregateType) {
				String name = object.getTypeName().getNameString();
				AggregateType type = (AggregateType) object.getDefinitionType().getBody();
				typeTable.put(name, type);

				for (MemberObject member : type.getMembers()) {
					// Members are sent to this GASTM switch directly, which reaches
					// caseMemberObject below.
					doSwitch(member);
				}
			}
			return super.caseNamedTypeDefinition(object);
		}

		@Override
		public Object caseMemberObject(MemberObject object) {
			doComposedSwitch(object.getMember());
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseFunctionDefinition(FunctionDefinition object) {
			// Set before the body is walked so that identifiers in the body can resolve to this
			// function's parameters, and reset afterwards so later identifiers cannot.
			setFunction(object);
			pushScope(object.getOpensScope());

			for (Statement e : object.getBody()) {
				doComposedSwitch(e);
			}
			popScope();
			setFunction(null);
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseExpressionStatement(ExpressionStatement object) {
			doComposedSwitch(object.getExpression());
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseUnaryExpression(UnaryExpression object) {
			doComposedSwitch(object.getOperand());

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseBinaryExpression(BinaryExpression object) {
			doComposedSwitch(object.getLeftOperand());
			doComposedSwitch(object.getRightOperand());

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseArrayAccess(ArrayAccess object) {
			doComposedSwitch(object.getArrayName());

			for (Expression expression : object.getSubscripts()) {
				doComposedSwitch(expression);
			}

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseFunctionCallExpression(FunctionCallExpression object) {
			// Arguments are bound first, independent of whether the callee resolves.
			for (ActualParameter p : object.getActualParams()) {
				doComposedSwitch(p);
			}

			boolean handled = false;

			if (object.getCalledFunction() instanceof IdentifierReference) {
				IdentifierReference ref = (IdentifierReference) object.getCalledFunction();
				// Needs at least one open scope, since Stack.peek throws EmptyStackException on an
				// empty stack.
				DefinitionObject def = Gastm.getFunctionDefinition(ref.getName().getNameString(), scopes.peek());
				if (def != null) {
					ref.setRefersTo(def);
					handled = true;
				}
			}

			// A callee that is not a plain identifier, or whose name is not a function, is walked
			// as an ordinary expression, so an identifier callee may still be bound to a variable.
			if (!handled) {
				doComposedSwitch(object.getCalledFunction());
			}

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseActualParameterExpression(ActualParameterExpression object) {
			doComposedSwitch(object.getValue_2());
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseIdentifierReference(IdentifierReference object) {
			String ident = object.getName().getNameString();
			DataDefinition varDef = findVariableDefinition(ident);
			// An unresolved identifier keeps whatever refersTo it already had.
			if (varDef != null) {
				object.setRefersTo(varDef);
			}

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		/**
		 * Binds the left-most identifier of a qualified reference to its definition
		 * and then each qualifier to the matching member of the preceding type.
		 */
		@Override
		public Object caseQualifiedIdentifierReference(QualifiedIdentifierReference object) {
			// For a.b.c the model is Q2(qualifiers = Q1(qualifiers = a, member = b), member = c).
			// The loop collects [Q2, Q1], stepping through unary and array-access wrappers, and
			// stops at the identifier a.
			Expression var = object;

			List<QualifiedIdentifierReference> qualifierList = new ArrayList<>();
			{
				Expression iter = object;
				while (iter != null && !(iter instanceof IdentifierReference)) {
					if (iter instanceof QualifiedIdentifierReference) {
						QualifiedIdentifierReference e = (QualifiedIdentifierReference) iter;
						qualifierList.add(e);
						iter = e.getQualifiers();
					} else if (iter instanceof UnaryExpression) {
						iter = ((UnaryExpression) iter).getOperand();
					} else if (iter instanceof ArrayAccess) {
						// Subscripts are bound here because this walk does not dispatch the array
						// access itself, so caseArrayAccess never sees them.
						for (Expression expression : ((ArrayAccess) iter).getSubscripts()) {
							doComposedSwitch(expression);
						}
						iter = ((ArrayAccess) iter).getArrayName();
					} else {
						// Any other expression ends the walk with var null, and nothing in the
						// chain is bound.
						iter = null;
					}
				}
				var = iter;
			}
			if (var instanceof IdentifierReference) {
				// left-most identifier of the qualified reference
				String varName = ((IdentifierReference) var).getName().getNameString();
				DataDefinition varDef0 = findVariableDefinition(varName);
				DataDefinition varDef = varDef0;

				if (varDef == null) {
					// no definition found for the left-most identifier
					return IdentifierToVariableDefinitionBinding.VISITED;
				} else {
					// bind the left-most identifier
					IdentifierReference leftMostVar = (IdentifierReference) var;
					leftMostVar.setRefersTo(varDef0);
				}

				// Reversed to [Q1, Q2] so members resolve left to right, each against the type of
				// the definition found just before it.
				Collections.reverse(qualifierList);

				// find member for each qualifier
				for (QualifiedIdentifierReference e : qualifierList) {
					String member = e.getMember().getName().getNameString();
					// If the previous definition yields no base type name, this qualifier stays
					// unbound and the next one is tried against the same definition.
					String typeName = Gastm.getBaseType(varDef);
					if (typeName != null) {
						// A struct-like aggregate type is tried first and a function block second.
						AggregateType type = findTypeDefinition(typeName);
						if (type != null) {
							// e.g. member is a struct field
							varDef = Gastm.findMember(type, member);
							if (varDef != null) {
								e.setRefersTo(varDef);
							} else {
								// Stops the chain, because the following qualifiers have no known
								// owning type.
								break;
							}
						} else {
							FunctionBlock fb = findFunctionBlock(typeName);
							if (fb != null) {
								// e.g. the type is a FunctionBlock
								varDef = findMember(fb, member);
								if (varDef != null) {
									e.setRefersTo(varDef);
								} else {
									break;
								}
							} else {
								break;
							}
						}
					}
				}
			}
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseForStatement(ForStatement object) {
			// Visited in the order init, condition, iteration, body; no scope is pushed here,
			// though a block body may push its own.
			for (Expression e : object.getInitBody()) {
				doComposedSwitch(e);
			}
			if (object.getCondition() != null) {
				doComposedSwitch(object.getCondition());
			}
			for (Expression e : object.getIterationBody()) {
				doComposedSwitch(e);
			}
			doComposedSwitch(object.getBody());

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseCastExpression(CastExpression object) {
			doComposedSwitch(object.getExpression());

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseIfStatement(IfStatement object) {
			doComposedSwitch(object.getCondition());
			doComposedSwitch(object.getThenBody());
			if (object.getElseBody() != null) {
				doComposedSwitch(object.getElseBody());
			}
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseBlockStatement(BlockStatement object) {
			// A block without its own scope leaves the stack and caches as they are, so its names
			// resolve against the enclosing scopes.
			if (object.getOpensScope() != null) {
				pushScope(object.getOpensScope());
			}

			for (Statement e : object.getSubStatements()) {
				doComposedSwitch(e);
			}
			if (object.getOpensScope() != null) {
				popScope();
			}
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseReturnStatement(ReturnStatement object) {
			if (object.getReturnValue() != null) {
				doComposedSwitch(object.getReturnValue());
			}
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseSwitchStatement(SwitchStatement object) {
			if (object.getSwitchExpression() != null) {
				doComposedSwitch(object.getSwitchExpression());
			}
			for (SwitchCase switchCase : object.getCases()) {
				doComposedSwitch(switchCase);
			}

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseSwitchCase(SwitchCase object) {
			for (Statement statement : object.getBody()) {
				doComposedSwitch(statement);
			}

			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseCaseBlock(CaseBlock object) {
			for (Expression expression : object.getCaseExpressions()) {
				doComposedSwitch(expression);
			}

			// Returns null, unlike the other cases, so the generated switch goes on to try the
			// cases for this object's supertypes.
			return null;
		}
	}

	class IdentifierToVariableDefinitionBindingSastm extends SASTMSwitch<Object> {

		@Override
		public Object caseFunctionBlock(FunctionBlock object) {
			// Member definitions are walked inside the block's own scope before its statements, so
			// initial values can refer to other members.
			pushScope(object.getPouScope());
			for (MemberObject e : object.getMembers()) {
				doComposedSwitch(e.getMember());
			}
			object.getStatements().forEach(IdentifierToVariableDefinitionBinding.this::doComposedSwitch);
			popScope();
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object caseSTClass(STClass object) {
			// Only the members are walked here; no statements of the class are visited.
			pushScope(object.getPouScope());
			for (MemberObject e : object.getMembers()) {
				doComposedSwitch(e.getMember());
			}
			popScope();
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

		@Override
		public Object casePOU(POU object) {
			// Fragments are walked before statements, both inside the POU's own scope.
			pushScope(object.getPouScope());
			for (DefinitionObject e : object.getFragments()) {
				doComposedSwitch(e);
			}
			object.getStatements().forEach(IdentifierToVariableDefinitionBinding.this::doComposedSwitch);
			popScope();
			return IdentifierToVariableDefinitionBinding.VISITED;
		}

	}
}
