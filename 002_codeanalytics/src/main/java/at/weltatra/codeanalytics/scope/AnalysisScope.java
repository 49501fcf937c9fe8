/*
 * Indexes the parsed compilation units of one analysis so they can be found by AST node, path,
 * qualified type name or simple type name, and answers class-lookup and inheritance queries over
 * them. Units are registered through add, which builds a CompilationUnitScope and fills every
 * index in one step, so lookups see only units added earlier. Type names are produced by a
 * resolver chosen per language, so how a name is qualified or simplified follows that language's
 * rules.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.ILanguage;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.util.GastmSearch;
import at.weltatra.codeanalytics.util.adapter.NamedGastmObjectAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalysisScope extends ScopeBase<AnalysisScope> implements ICompilationUnitFinder {
	
	/**
	 * Keeps units in the order they were added.
	 */
	private final List<CompilationUnitScope> compilationUnitScopes = new ArrayList<>();
	private final Map<CompilationUnit, CompilationUnitScope> unitMap = new HashMap<>();
	private final Map<String, CompilationUnitScope> pathMapCache = new HashMap<>();
	
	/**
	 * A later unit declaring the same qualified name replaces the earlier entry.
	 */
	private final Map<String, CompilationUnitScope> qualifiedTypeCompilationUnitScopeMap = new HashMap<>();
	/**
	 * Several units may share a simple name: two units each declaring a type named Node give a
	 * list of two.
	 */
	private final Map<String, List<CompilationUnitScope>> typeUnitMap = new HashMap<>();
	/**
	 * Lets findClass try each seen language's resolver in turn.
	 */
	private final Set<ILanguage> existingLanguages = new HashSet<>();
	
	public AnalysisScope() {
		// Root scope, so no parent is passed on.
		super(null);
	}
	
	/**
	 * Registers the unit under its AST node, path, language and every qualified type name the
	 * language resolver reports for it; a repeated path replaces the earlier path entry.
	 */
	public void add(CompilationUnit ast) {
		CompilationUnitScope compilationUnitScope = new CompilationUnitScope(this, ast);
		compilationUnitScopes.add(compilationUnitScope);
		unitMap.put(ast, compilationUnitScope);
		existingLanguages.add(compilationUnitScope.getLanguage());
		pathMapCache.put(compilationUnitScope.getPath(), compilationUnitScope);
		
		IQualifiedTypeResolver qualifiedTypeResolver = qualifiedTypeResolver(compilationUnitScope.getLanguage());
		for(String qualifiedTypeName : qualifiedTypeResolver.qualifiedTypeNames(ast)) {
			qualifiedTypeCompilationUnitScopeMap.put(qualifiedTypeName, compilationUnitScope);
			String simpleTypeName = qualifiedTypeResolver.getTypeName(qualifiedTypeName);
			addToTypeUnitMap(compilationUnitScope, simpleTypeName);
		}
	}
	
	private void addToTypeUnitMap(CompilationUnitScope compilationUnitScope, String simpleTypeName) {
		List<CompilationUnitScope> unitScopes = typeUnitMap.get(simpleTypeName);
		if(unitScopes == null) {
			unitScopes = new ArrayList<>();
			typeUnitMap.put(simpleTypeName, unitScopes);
		}
		unitScopes.add(compilationUnitScope);
	}
	
	public List<CompilationUnitScope> getCompilationUnitScopeList() {
		// Returns a copy so callers cannot change the registration list.
		return new ArrayList<>(compilationUnitScopes);
	}
	
	public CompilationUnitScope unitScopeByPath(String path) {
		return pathMapCache.get(path);
	}
	
	public List<CompilationUnitScope> unitScopesForType(String typeName) {
		List<CompilationUnitScope> unitScopes = typeUnitMap.get(typeName);
		if(unitScopes == null) {
			return Collections.emptyList();
		}
		return unitScopes;
	}
	
	@Override
	public CompilationUnitScope unitScopeForQualifiedType(String qualifiedTypeName) {
		return qualifiedTypeCompilationUnitScopeMap.get(qualifiedTypeName);
	}
	
	/**
	 * Returns false when the type is not indexed, has no named definition or is not a class;
	 * direct bases are checked before deeper recursion. Example: with C extends B and B extends A,
	 * instanceOf(C, A) finds that B is not A, recurses into B, and matches A there.
	 */
	public boolean instanceOf(String qualifiedTypeName, String qualifiedParentTypeName) {
		CompilationUnitScope unitScope = unitScopeForQualifiedType(qualifiedTypeName);
		if(unitScope == null) {
			return false;
		}
		NamedTypeDefinition def = unitScope.findNamedTypeDefinition(unitScope.getSimpleTypeName(qualifiedTypeName));
		if(def == null) {
			return false;
		}
		
		NamedType defType = def.getDefinitionType();
		if(!(defType.getBody() instanceof ClassType)) {
			return false;
		}
		ClassType classType = (ClassType) defType.getBody();
		
		for (DerivesFrom derivesFrom : classType.getDerivesFrom()) {
			String derivesFromType = derivesFrom.getClassName().getTypeName().getNameString();
			// Base names are resolved in the deriving unit's scope; names it cannot resolve are
			// skipped.
			String derivesFromQualifiedTypeName = unitScope.qualifiedTypeName(derivesFromType);
			if(derivesFromQualifiedTypeName != null) {
				if (derivesFromQualifiedTypeName.equals(qualifiedParentTypeName)) {
					return true;
				}
			}
		}
		// Second pass recurses into each resolvable base, following only bases that are themselves
		// indexed.
		for (DerivesFrom derivesFrom : classType.getDerivesFrom()) {
			String derivesFromType = derivesFrom.getClassName().getTypeName().getNameString();
			String derivesFromQualifiedTypeName = unitScope.qualifiedTypeName(derivesFromType);
			if(derivesFromQualifiedTypeName != null) {
				if(instanceOf(derivesFromQualifiedTypeName, qualifiedParentTypeName)) {
					return true;
				}
			}
		}
		return false;
	}
	
	public String qualifiedTypeName(CompilationUnit unit, String typeName) {
		return qualifiedTypeResolver(unit).qualifiedTypeName(this, unit, typeName);
	}
	
	/**
	 * Falls back to toString when the class is not inside a named definition, and to the bare name
	 * when it has no enclosing unit.
	 */
	public String qualifiedTypeName(ClassType targetType) {
		NamedTypeDefinition namedTypeDefinition = GastmSearch.findParent(targetType, NamedTypeDefinition.class);
		if(namedTypeDefinition == null) {
			return targetType.toString();
		}
		String typename = Gastm.getNameString(namedTypeDefinition);
		
		CompilationUnit unit = GastmSearch.findParent(targetType, CompilationUnit.class);
		if(unit != null) {
			return qualifiedTypeName(unit, typename);
		}
		return typename;
	}
	
	public ClassType findClass(String qualifiedTypeName) {
		// Each language resolver strips type parameters its own way; the first language whose
		// stripped name is indexed decides the result, and set iteration order is unspecified.
		for(ILanguage language : existingLanguages) {
			IQualifiedTypeResolver resolver = qualifiedTypeResolver(language);
			String qualifiedTypeNameWihtoutTypeParameters = resolver.typeWithoutTypeParameters(qualifiedTypeName);
			CompilationUnitScope scope = unitScopeForQualifiedType(qualifiedTypeNameWihtoutTypeParameters);
			if(scope != null) {
				String typeName = resolver.getTypeName(qualifiedTypeNameWihtoutTypeParameters);
				return scope.findClassType(typeName);
			}
		}
		return null;
	}

	@Override
	public CompilationUnitScope findScope(CompilationUnit unit) {
		return unitMap.get(unit);
	}
	
	/**
	 * Prefers the class the function is nested in; otherwise resolves its definition type in the
	 * given scope.
	 */
	public ClassType findClass(FunctionDefinition functionDefinition, CompilationUnitScope scope) {
		ClassType classType = GastmSearch.findParent(functionDefinition, ClassType.class);
		if(classType != null) {
			return classType;
		}

		// not nested in a class; resolve the class from the function's definition type
		if(functionDefinition.getDefinitionType() != null) {
			String typeName = NamedGastmObjectAdapter.adapt(functionDefinition.getDefinitionType()).getName();
			String qualifiedTypeName = scope.qualifiedTypeName(typeName);
			return findClass(qualifiedTypeName);
		}
		// Neither nested in a class nor carrying a definition type.
		return null;
	}
}
