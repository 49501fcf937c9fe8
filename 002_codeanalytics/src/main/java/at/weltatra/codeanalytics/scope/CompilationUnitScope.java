/*
 * Answers name lookups for one parsed compilation unit. It finds types nested in namespaces,
 * program definitions and other types, and finds the members, base types and annotations of a
 * class, optionally including those of its base classes. Member and annotation queries all go
 * through forHierarchy, which visits the class itself and then each resolvable base type. For each
 * base it builds a fresh scope for the unit that holds that base, so names there are qualified in
 * that unit's own context. Type names are qualified through a resolver chosen by the unit's
 * language, and the parent AnalysisScope maps qualified names back to classes and units. A small
 * map of variable names to type names is filled by addVariable or addClassMembers and read by
 * getVariableTypeName.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.ILanguage;
import at.weltatra.codeanalytics.Lang;
import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.ProgramDefinition;
import at.weltatra.codeanalytics.gastm.StructureType;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.util.GastmSearch;
import at.weltatra.codeanalytics.util.adapter.NamedGastmObjectAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Scope inside a compilation unit with access to classes stored within the
 * compilation unit.
 */
public class CompilationUnitScope extends ScopeBase<AnalysisScope> {
	/**
	 * The parsed unit that every search in this scope starts from; its language and path are read
	 * once in the constructor.
	 */
	private final CompilationUnit root;
	/**
	 * Maps a variable's identifier to its type name string. A later addVariable with the same name
	 * replaces the earlier entry, and getVariableTypeName returns null for names never added.
	 */
	private final Map<String, String> varDecl;
	private final IQualifiedTypeResolver qualifiedTypeResolver;
	/**
	 * Language-specific service bound to this scope, used here only for hasDefaultConstructor.
	 */
	private final ICompilationUnitScopeExtension languageSpecificScopeExtension;
	private final ILanguage language;
	private final String path;

	public CompilationUnitScope(AnalysisScope parent, CompilationUnit root) {
		super(parent);
		this.root = root;
		this.varDecl = new HashMap<>();

		// language must be assigned before the two calls below, since both pick a service by
		// language; the extension is built last because it receives this scope.
		language = Lang.fromName(root.getLanguage());
		path = root.getPath();
		qualifiedTypeResolver = qualifiedTypeResolver(language);
		languageSpecificScopeExtension = compilationUnitScopeExtension();
	}

	public CompilationUnit getCompilationUnit() {
		return root;
	}

	public File getSourceFile() {
		return new File(path);
	}

	/**
	 * Strips everything from the last dot of the file name, so Foo.java gives Foo, a.b.java gives
	 * a.b, and a name with no dot is returned whole. The lookups that take no explicit class rely
	 * on this name.
	 */
	public String getTypeName() {
		String fileName = getSourceFile().getName();
		int index = fileName.lastIndexOf('.');
		if (index >= 0)
			return fileName.substring(0, index);
		else
			return fileName;
	}

	public String getSimpleTypeName(String qualifiedTypeName) {
		return qualifiedTypeResolver.getTypeName(qualifiedTypeName);
	}

	/**
	 * Finds the type whose name equals the file's base name, for example Foo in Foo.java,
	 * searching nested types too.
	 */
	public NamedTypeDefinition getRootAsNamedTypeDefinition() {
		return findNamedTypeDefinition(getTypeName());
	}

	private ClassType classType() {
		String typeName = getTypeName();
		if (typeName == null)
			return null;

		return findClassType(typeName);
	}

	/**
	 * Compares the raw name string of each candidate, type parameters included. A name match whose
	 * body is not a ClassType is skipped rather than ending the search. Candidates come from
	 * getClasses, so under Any a nested class of the type itself hides a same-named one from a
	 * base.
	 */
	public ClassType findClass(ClassType type, String className, Lookup lookup) {
		for (NamedTypeDefinition c : getClasses(type, lookup))
			if (className.equals(c.getTypeName().getNameString()))
				if (c.getDefinitionType().getBody() instanceof ClassType)
					return (ClassType) c.getDefinitionType().getBody();

		return null;
	}

	public EnumTypeDefinition findEnumeration(ClassType type, String enumName, Lookup lookup) {
		for (EnumTypeDefinition d : getEnumerations(type, lookup))
			if (enumName.equals(d.getTypeName().getNameString()))
				return d;
		return null;
	}

	/**
	 * Returns the first field named fieldName in getFields order, so under Any a field of the
	 * class itself wins over a same-named field of a base.
	 */
	public VariableDefinition findField(ClassType type, String fieldName, Lookup lookup) {
		for (VariableDefinition v : getFields(type, lookup))
			if (fieldName.equals(v.getIdentifierName().getNameString()))
				return v;
		return null;
	}

	/**
	 * Takes the first method, in getMethods order, whose name matches and whose arity fits. A fit
	 * is an exact count or, for a varargs method, at least one fewer than its formal count. For
	 * f(String, Object...) with two formals, 1, 2 or 3 actual arguments match, but 0 does not.
	 */
	public FunctionDefinition findFunction(ClassType type, String funcName, int actualParamSize, Lookup lookup) {
		for (FunctionDefinition e : getMethods(type, lookup)) {
			FunctionDefinition f = e;
			String n = NamedGastmObjectAdapter.adapt(f).getName();
			if (funcName.equals(n)) {
				int formalParamSize = f.getFormalParameters().size();
				if ((hasVarArgs(f) && (actualParamSize >= formalParamSize - 1))
						|| (actualParamSize == formalParamSize))
					return f;
			}
		}
		return null;
	}

	/**
	 * Searches the class named after the source file; returns null when the unit holds no such
	 * class.
	 */
	public FunctionDefinition findFunction(String funcName, int actualParamSize, Lookup lookup) {
		ClassType type = classType();
		if (type == null)
			return null;
		else
			return findFunction(type, funcName, actualParamSize, lookup);
	}

	/**
	 * Qualifies typeName in this unit's context, asks the parent for the unit holding that type,
	 * and searches that unit's file-named class. Returns null if the name cannot be qualified or
	 * no unit is found.
	 */
	public FunctionDefinition findFunction(String typeName, String funcName, int actualParamSize, Lookup lookup) {
		String qualifiedTypeName = qualifiedTypeName(typeName);
		if (qualifiedTypeName == null) {
			return null;
		}
		CompilationUnitScope localScope = parent.unitScopeForQualifiedType(qualifiedTypeName);
		if (localScope != null)
			return localScope.findFunction(funcName, actualParamSize, lookup);
		else
			return null;
	}

	/**
	 * Decided by the language-specific extension chosen in the constructor.
	 */
	public boolean hasDefaultConstructor(ClassType classType, String typeName) {
		return languageSpecificScopeExtension.hasDefaultConstructor(classType, typeName);
	}

	public List<FunctionDefinition> findAllMethods() {
		return findAllMethods(Lookup.Unit);
	}

	/**
	 * The no-argument form uses Unit. Returns an empty list rather than null when there is no
	 * file-named class.
	 */
	public List<FunctionDefinition> findAllMethods(Lookup lookup) {
		ClassType type = classType();
		if (type == null)
			return Collections.emptyList();
		else
			return getMethods(type, lookup);
	}

	public List<VariableDefinition> findAllFields() {
		return findAllFields(Lookup.Unit);
	}

	public List<VariableDefinition> findAllFields(Lookup lookup) {
		ClassType type = classType();
		if (type == null)
			return Collections.emptyList();
		else
			return getFields(type, lookup);
	}

	/**
	 * Only the first definition found by name is checked. If that one's body is not a ClassType,
	 * the result is null even if a later match would be a class.
	 */
	public ClassType findClassType(String className) {
		NamedTypeDefinition namedTypeDefinition = findNamedTypeDefinition(className);
		if (namedTypeDefinition != null) {
			NamedType namedType = namedTypeDefinition.getDefinitionType();
			if (namedType.getBody() instanceof ClassType) {
				return (ClassType) namedType.getBody();
			}
		}
		return null;
	}

	/**
	 * Same lookup as findClassType, for structure bodies.
	 */
	public StructureType findStructureType(String name) {
		NamedTypeDefinition namedTypeDefinition = findNamedTypeDefinition(name);
		if (namedTypeDefinition != null) {
			NamedType namedType = namedTypeDefinition.getDefinitionType();
			if (namedType.getBody() instanceof StructureType) {
				return (StructureType) namedType.getBody();
			}
		}
		return null;
	}

	public NamedTypeDefinition findNamedTypeDefinition(String typeName) {
		return findDefinition(root.getFragments(), typeName);
	}

	/**
	 * Depth-first over the list, descending into namespace bodies and program definitions. The
	 * first match wins, and other definition kinds are skipped.
	 */
	private NamedTypeDefinition findDefinition(List<? extends DefinitionObject> list, String typeName) {
		for (DefinitionObject e : list) {
			if (e instanceof NamedTypeDefinition) {
				NamedTypeDefinition result = findDefinition(e, typeName);
				if (result != null)
					return result;
			} else if (e instanceof NameSpaceDefinition) {
				NameSpaceDefinition ns = (NameSpaceDefinition) e;
				NamedTypeDefinition result = findDefinition(ns.getBody(), typeName);
				if (result != null)
					return result;
			} else if (e instanceof ProgramDefinition) {
				ProgramDefinition pd = (ProgramDefinition) e;
				NamedTypeDefinition result = findDefinition(pd.getDefinitions(), typeName);
				if (result != null)
					return result;
			}
		}
		return null;
	}

	/**
	 * Matches on the name with type parameters removed, so a generic definition is found by its
	 * bare name. Otherwise it recurses into the members of aggregate bodies to reach nested types.
	 */
	private NamedTypeDefinition findDefinition(DefinitionObject definition, String typeName) {
		if (definition instanceof NamedTypeDefinition) {
			NamedTypeDefinition namedTypeDefinition = (NamedTypeDefinition) definition;
			IQualifiedTypeResolver qualifedTypeResolver = qualifiedTypeResolver(getLanguage());
			String typeNameWithoutTypeParameters = qualifedTypeResolver
					.typeWithoutTypeParameters(namedTypeDefinition.getTypeName().getNameString());
			if (typeName.equals(typeNameWithoutTypeParameters)) {
				return namedTypeDefinition;
			} else if (namedTypeDefinition.getDefinitionType().getBody() instanceof AggregateType) {
				AggregateType aggregateType = (AggregateType) namedTypeDefinition.getDefinitionType().getBody();
				for (MemberObject member : aggregateType.getMembers()) {
					NamedTypeDefinition nestedDefinition = findDefinition(member.getMember(), typeName);
					if (nestedDefinition != null) {
						return nestedDefinition;
					}
				}
			}
		}

		return null;
	}

	public EnumTypeDefinition findEnumTypeDefinition(String typeName) {
		return findEnumTypeDefinition(root.getFragments(), typeName);
	}

	/**
	 * Unlike findDefinition, this looks only at the list itself and at namespace bodies, not
	 * inside program definitions or other types. It also compares the full name string.
	 */
	private static EnumTypeDefinition findEnumTypeDefinition(List<? extends DefinitionObject> list, String typeName) {
		for (DefinitionObject e : list) {
			if (e instanceof EnumTypeDefinition) {
				EnumTypeDefinition enumTypeDef = (EnumTypeDefinition) e;
				if (typeName.equals(enumTypeDef.getTypeName().getNameString()))
					return enumTypeDef;
			} else if (e instanceof NameSpaceDefinition) {
				NameSpaceDefinition ns = (NameSpaceDefinition) e;
				EnumTypeDefinition result = findEnumTypeDefinition(ns.getBody(), typeName);
				if (result != null)
					return result;
			}
		}
		return null;
	}

	public String[] baseTypes(ClassType type) {
		return baseTypes(type, Lookup.Unit);
	}

	/**
	 * Each declared base is qualified first and dropped entirely if that fails. Unit or Any adds
	 * the direct base; Inherited or Any adds everything that base derives from, gathered by a
	 * scope for the base's own unit, skipping names already present. For C extends B and B extends
	 * A, Any gives the qualified [B, A], while Inherited alone gives [A].
	 */
	public String[] baseTypes(ClassType type, Lookup lookup) {
		List<String> result = new ArrayList<>();
		for (DerivesFrom derivesFrom : type.getDerivesFrom()) {
			String baseType = derivesFrom.getClassName().getTypeName().getNameString();
			baseType = qualifiedTypeName(baseType);
			if (baseType != null) {
				if (lookup == Lookup.Unit || lookup == Lookup.Any) {
					result.add(baseType);
				}

				if (lookup == Lookup.Inherited || lookup == Lookup.Any) {
					ClassType baseClassType = parent.findClass(baseType);
					if (baseClassType != null) {
						// The base's names must be qualified against its own unit, so a scope is
						// made for the CompilationUnit that encloses the base class.
						CompilationUnitScope baseTypeScope = new CompilationUnitScope(parent,
								GastmSearch.findParent(baseClassType, CompilationUnit.class));
						for (String inheritedBaseType : baseTypeScope.baseTypes(baseClassType, Lookup.Any)) {
							if (!result.contains(inheritedBaseType)) {
								result.add(inheritedBaseType);
							}
						}
					}
				}
			}
		}
		return result.toArray(new String[0]);
	}

	/**
	 * Collects nested named types across the hierarchy. forHierarchy visits the class itself
	 * before its bases, so the first definition seen for a simple name is kept and later ones with
	 * that name are dropped.
	 */
	public List<NamedTypeDefinition> getClasses(ClassType type, Lookup lookup) {
		List<NamedTypeDefinition> result = new ArrayList<>();
		Set<String> names = new HashSet<>();
		forHierarchy(type, lookup, (scope, t) -> {
			for (MemberObject member : t.getMembers()) {
				if (member.getMember() instanceof NamedTypeDefinition) {
					NamedTypeDefinition definition = (NamedTypeDefinition) member.getMember();
					String name = definition.getTypeName().getNameString();
					if (!names.contains(name)) {
						names.add(name);
						result.add(definition);
					}
				}
			}
			return null;
		});
		return result;
	}

	/**
	 * Same first-seen-wins collection as getClasses, restricted to enum definitions.
	 */
	public List<EnumTypeDefinition> getEnumerations(ClassType type, Lookup lookup) {
		List<EnumTypeDefinition> result = new ArrayList<>();
		Set<String> names = new HashSet<>();
		forHierarchy(type, lookup, (scope, t) -> {
			for (MemberObject member : t.getMembers()) {
				if (member.getMember() instanceof EnumTypeDefinition) {
					EnumTypeDefinition definition = (EnumTypeDefinition) member.getMember();
					String name = definition.getTypeName().getNameString();
					if (!names.contains(name)) {
						names.add(name);
						result.add(definition);
					}
				}
			}
			return null;
		});
		return result;
	}

	/**
	 * Fields are deduplicated by identifier, so under Any a field of the class itself hides a base
	 * field of the same name.
	 */
	public List<VariableDefinition> getFields(ClassType type, Lookup lookup) {
		List<VariableDefinition> result = new ArrayList<>();
		Set<String> names = new HashSet<>();
		forHierarchy(type, lookup, (scope, t) -> {
			for (MemberObject member : t.getMembers()) {
				if (member.getMember() instanceof VariableDefinition) {
					VariableDefinition definition = (VariableDefinition) member.getMember();
					String name = definition.getIdentifierName().getNameString();
					if (!names.contains(name)) {
						names.add(name);
						result.add(definition);
					}
				}
			}
			return null;
		});
		return result;
	}

	/**
	 * Deduplicates by MethodSignature rather than by name, so every overload is kept. A base
	 * method with the same name, arity, varargs flag and parameter type strings as one already
	 * seen is dropped in favour of that one.
	 */
	public List<FunctionDefinition> getMethods(ClassType type, Lookup lookup) {
		List<FunctionDefinition> result = new ArrayList<>();
		Set<MethodSignature> signatures = new HashSet<>();
		forHierarchy(type, lookup, (scope, t) -> {
			for (MemberObject member : t.getMembers()) {
				if (member.getMember() instanceof FunctionDefinition) {
					FunctionDefinition definition = (FunctionDefinition) member.getMember();
					MethodSignature signature = MethodSignature.create(definition);
					if (!signatures.contains(signature)) {
						signatures.add(signature);
						result.add(definition);
					}
				}
			}
			return null;
		});
		return result;
	}

	/**
	 * Only the last formal parameter can mark a method as varargs; a method without parameters is
	 * never varargs.
	 */
	private static boolean hasVarArgs(FunctionDefinition method) {
		int size = method.getFormalParameters().size();
		if (size > 0) {
			return method.getFormalParameters().get(size - 1).isVarArgs();
		} else {
			return false;
		}
	}

	/**
	 * Callback for forHierarchy: a non-null return stops the walk and becomes its result, so
	 * collectors return null to visit every type.
	 */
	@FunctionalInterface
	public interface TypeConsumer<R> {
		R accept(CompilationUnitScope scope, ClassType type);
	}

	/**
	 * Identity key for methods, used by getMethods and findAnnotation. equals and hashCode use the
	 * same four fields, which keeps HashSet lookups consistent.
	 */
	private static class MethodSignature {
		private String name;
		private int formalArguments;
		private boolean hasVarArgs;
		private List<String> parameterTypes;

		static MethodSignature create(FunctionDefinition method) {
			MethodSignature signature = new MethodSignature();
			signature.name = method.getIdentifierName().getNameString();
			signature.formalArguments = method.getFormalParameters().size();
			signature.hasVarArgs = hasVarArgs(method);
			signature.parameterTypes = new ArrayList<>();
			// Parameter types are compared as the strings Gastm.getNameString yields, so two
			// parameters match only when those strings are equal.
			for (Object parameter : method.getFormalParameters())
				signature.parameterTypes
						.add(Gastm.getNameString(((FormalParameterDefinition) parameter).getDefinitionType()));
			return signature;
		}

		@Override
		public int hashCode() {
			return Objects.hash(name, formalArguments, hasVarArgs, parameterTypes);
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			MethodSignature other = (MethodSignature) obj;
			if (formalArguments != other.formalArguments)
				return false;
			if (hasVarArgs != other.hasVarArgs)
				return false;
			if (!Objects.equals(parameterTypes, other.parameterTypes))
				return false;
			if (name == null) {
				if (other.name != null)
					return false;
			} else if (!name.equals(other.name))
				return false;
			return true;
		}
	}

	/**
	 * Registers in varDecl every field of the file-named class, from this unit only.
	 */
	public void addClassMembers() {
		for (VariableDefinition definition : findAllFields()) {
			addVariable(definition);
		}
	}

	public void addVariable(VariableDefinition def) {
		String name = def.getIdentifierName().getNameString();
		// Stores the type as a name string, not as a resolved definition.
		String type = Gastm.getNameString(def.getDefinitionType());
		varDecl.put(name, type);
	}

	public String getVariableTypeName(String variableIdent) {
		return varDecl.get(variableIdent);
	}

	public AnalysisScope getParent() {
		return parent;
	}

	/**
	 * Primitive, wildcard and parameterized type handling is delegated to the resolver picked for
	 * this unit's language.
	 */
	public boolean isPrimitiveType(String typeName) {
		return qualifiedTypeResolver.isPrimitiveType(typeName);
	}

	public boolean isWildcardType(String typeName) {
		return qualifiedTypeResolver.isWildcardType(typeName);
	}

	public String typeForWildcardType(String typeName) {
		return qualifiedTypeResolver.typeForWildcardType(typeName);
	}

	public ParameterizedType toParameterizedType(String typeName) {
		return qualifiedTypeResolver.toParameterizedType(typeName);
	}

	public String toTypeName(ParameterizedType parameterizedType) {
		return qualifiedTypeResolver.toTypeName(parameterizedType);
	}

	/**
	 * The resolver gets both the parent and this unit, so it can use the unit's own context.
	 * Callers in this class treat a null result as unresolvable.
	 */
	public String qualifiedTypeName(String typeName) {
		return qualifiedTypeResolver.qualifiedTypeName(parent, root, typeName);
	}

	/**
	 * Returns the first annotation whose qualified type name equals name, so name must be given
	 * qualified. Each annotation is qualified through the scope s of the class that carries it, so
	 * a base's annotations resolve against the base's own unit.
	 */
	public AnnotationExpression findAnnotation(ClassType type, String name, Lookup lookup) {
		return forHierarchy(type, lookup, (s, t) -> {
			for (AnnotationExpression annot : Gastm.Annotations.list(t)) {
				String annotName = Gastm.Annotations.typeName(annot);
				String qualifiedTypeName = s.qualifiedTypeName(annotName);
				if (name.equals(qualifiedTypeName))
					return annot;
			}
			return null;
		});
	}

	/**
	 * Starts from the class enclosing the function, not from this scope's file-named class. In
	 * each visited class, the first method with an equal signature stands in for the function and
	 * its annotations are checked; a class without such a method contributes nothing. The first
	 * visited class is paired with this scope, so its annotations are qualified against this unit.
	 */
	public AnnotationExpression findAnnotation(FunctionDefinition function, String name, Lookup lookup) {
		MethodSignature signature = MethodSignature.create(function);
		return forHierarchy(Gastm.findClassType(function), lookup, (scope, type) -> {
			FunctionDefinition currentFunction = null;
			for (MemberObject member : type.getMembers()) {
				if (!(member.getMember() instanceof FunctionDefinition))
					continue;

				FunctionDefinition def = (FunctionDefinition) member.getMember();
				if (signature.equals(MethodSignature.create(def))) {
					currentFunction = def;
					break;
				}
			}

			if (currentFunction == null)
				return null;

			for (AnnotationExpression annot : currentFunction.getAnnotations()) {
				String annotName = Gastm.Annotations.typeName(annot);
				String qualifiedTypeName = scope.qualifiedTypeName(annotName);
				if (name.equals(qualifiedTypeName))
					return annot;
			}

			return null;
		});
	}

	/**
	 * Under Unit or Any, visits the type itself with this scope. Under Inherited or Any, it then
	 * visits every base in the order baseTypes(type, Any) lists them, each direct base followed by
	 * its own ancestors, each with a new scope for the unit holding it. Bases the parent cannot
	 * find are skipped. Returns the first non-null consumer result, or null after visiting all.
	 */
	public <R> R forHierarchy(ClassType type, Lookup lookup, TypeConsumer<R> consumer) {
		if (lookup == Lookup.Unit || lookup == Lookup.Any) {
			R result = consumer.accept(this, type);
			if (result != null) {
				return result;
			}
		}

		if (lookup == Lookup.Inherited || lookup == Lookup.Any) {
			for (String qualifiedBaseType : baseTypes(type, Lookup.Any)) {
				ClassType baseType = parent.findClass(qualifiedBaseType);
				if (baseType != null) {
					CompilationUnitScope baseTypeScope = new CompilationUnitScope(parent,
							GastmSearch.findParent(baseType, CompilationUnit.class));
					R result = consumer.accept(baseTypeScope, baseType);
					if (result != null) {
						return result;
					}
				}
			}
		}

		return null;
	}

	public ILanguage getLanguage() {
		return language;
	}

	public String getPath() {
		return path;
	}

	/**
	 * Runs from the constructor after language is set. The registry's service for this language is
	 * handed this scope before the field that stores it is assigned.
	 */
	private ICompilationUnitScopeExtension compilationUnitScopeExtension() {
		ICompilationUnitScopeExtension compilationExtensionService = getLanguageSpecificService(
				CompilationUnitScopeExtensionRegistry.class, language);
		compilationExtensionService.setCompilationUnitScope(this);
		return compilationExtensionService;
	}

	/**
	 * Returns the ClassType nodes that GastmSearch.findAll finds in this unit, regardless of the
	 * file name.
	 */
	public List<ClassType> findClassTypes() {
		CompilationUnit unit = getCompilationUnit();
		return GastmSearch.findAll(unit, ClassType.class);
	}
}
