/*
 * Searches GASTM/EMF model trees for objects by Java type, by EClass or by EClass name, either
 * down through contents or up through containers. The Class-based finders build a type collector,
 * sometimes with a predicate on the candidate's container, and hand it to a traverser. The
 * EClass-based finders walk eContainer() chains or an eAllContents() iterator directly.
 * findFunctions drives a GastmSwitch over definitions and members. Every method is static and
 * keeps no state between calls.
 */
package at.weltatra.codeanalytics.util;

import at.weltatra.codeanalytics.analysis.fileio.GastCollector;
import at.weltatra.codeanalytics.analysis.fileio.GastTraverser;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.util.scope.GastmScopeDecorator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Predicate;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class GastmSearch {

	public static <T> T findFirst(final GASTMObject source, Class<T> type) {
		GastCollector<T> collector = new GastCollector<>(type);
		GastTraverser<T> traverser = new GastTraverser<>(collector);
		return traverser.traverseUntil(source);
	}
	
	/**
	 * Like the single-type findFirst, but the collector also gets the container predicate from
	 * getParentPredicate. That predicate is false for any object whose container matches none of
	 * parentTypes, and always false when parentTypes is empty.
	 */
	public static <T> T findFirst(final GASTMObject root, Class<T> searchType, Class<?>... parentTypes) {
		Predicate<GASTMObject> test = getParentPredicate(parentTypes);
		GastCollector<T> collector = new GastCollector<>(searchType, test);
		GastTraverser<T> traverser = new GastTraverser<>(collector);
		return traverser.traverseUntil(root);
	}
	
	public static <T> List<T> findAll(final GASTMObject source, Class<T> type) {
		GastCollector<T> collector = new GastCollector<>(type);
		GastTraverser<T> traverser = new GastTraverser<>(collector);
		return traverser.traverse(source);
	}
	
	public static <T> List<T> findAllChildren(GASTMObject object, Class<T> searchtype, Class<?>... parentTypes) {
		Predicate<GASTMObject> test = getParentPredicate(parentTypes);
		GastCollector<T> collector = new GastCollector<>(searchtype, test);
		GastTraverser<T> traverser = new GastTraverser<>(collector);
		return traverser.traverse(object);
	}
	
	/**
	 * Uses the traverser's traverseUp from source instead of searching down into its contents.
	 */
	public static <T> T findParent(final GASTMObject source, Class<T> type) {
		GastCollector<T> collector = new GastCollector<>(type);
		GastTraverser<T> traverser = new GastTraverser<>(collector);
		return traverser.traverseUp(source);
	}
	
	/**
	 * forGastmObject signals a missing scope with NoSuchElementException; it is swallowed here so
	 * callers get null instead.
	 */
	public static GastmScopeDecorator findScopeAndDecorate(GASTMObject object) {
		GastmScopeDecorator dec = null;
		try {
			dec = GastmScopeDecorator.forGastmObject(object);
		} catch (NoSuchElementException e) {
		}
		return dec;
	}
		
	/**
	 * Null whenever no decorator could be built for the object.
	 */
	public static Scope findScope(GASTMObject object) {
		GastmScopeDecorator sdec = findScopeAndDecorate(object);
		if (sdec != null) {
			return sdec.getScope();
		} else {
			return null;
		}
	}
	
	/**
	 * Matches when the container's runtime class equals a parent type exactly, or when an
	 * interface that class itself declares is that type or extends it. getInterfaces() returns
	 * only directly declared interfaces, so interfaces inherited through a superclass are not
	 * checked.
	 */
	private static Predicate<GASTMObject> getParentPredicate(Class<?>... parentTypes) {
		return new Predicate<GASTMObject>() {
			@Override
			public boolean test(GASTMObject t) {
				for (Class<?> parentType : parentTypes) {
					if (t.eContainer().getClass() == parentType) {
						return true;
					}
					for (Class<?> c : t.eContainer().getClass().getInterfaces()) {
						if (parentType.isAssignableFrom(c)) {
							return true;
						}
					}
				}
				return false;
			}
		};
	}
	
	/**
	 * A null EClass becomes a single null name, which equals no class name, so the search returns
	 * null rather than throwing.
	 */
	public static <T extends EObject> T findAncestor(EObject source, EClass type) {
		return findAncestor(source, type != null ? type.getName() : null);
	}
	
	/**
	 * Starts at the container of source, never source itself, and climbs one container per loop
	 * until the root. It returns the first ancestor whose EClass name, or the name of any of its
	 * supertypes, is among eClassTypeNames. Matching is by simple name only. Example: with names
	 * {"Statement"} and a parent of type IfStatement whose supertypes include Statement, the
	 * parent is returned at once.
	 */
	public static <T extends EObject> T findAncestor(EObject source, String... eClassTypeNames) {
		Objects.requireNonNull(source);
		Objects.requireNonNull(eClassTypeNames);
		List<String> names = Arrays.asList(eClassTypeNames);
		EObject current = source;
		while (current.eContainer() != null) {
			current = current.eContainer();
			if (
					names.stream().anyMatch(
							//find in direct type
							current.eClass().getName()::equals
					) || 
					current.eClass().getEAllSuperTypes().stream().anyMatch(
							//find in supertypes
							eclazz  -> names.stream().anyMatch(
									eclazz.getName()::equals)
					)
				) {
				// The cast is unchecked; if T does not fit the matched object, the caller gets a
				// ClassCastException where the result is used.
				return (T) current;
			}
		}
		return null;
	}
	
	public static <T extends EObject> T findAncestorOrSelf(EObject source, EClass type) {
		return findAncestorOrSelf(source, type != null ? type.getName() : null);
	}
	
	/**
	 * Unlike findAncestor, a null name is rejected here with a NullPointerException, and that
	 * includes the null passed on by the EClass overload.
	 */
	public static <T extends EObject> T findAncestorOrSelf(EObject source, String eClassTypeName) {
		Objects.requireNonNull(source);
		Objects.requireNonNull(eClassTypeName);
		if(
				//find in direct type
				source.eClass().getName().equals(eClassTypeName) ||
				//find in supertypes
				source.eClass().getEAllSuperTypes().stream().anyMatch(
							eclazz  -> eclazz.getName().equals(eClassTypeName))
			) {
			return (T) source;
		}
		return findAncestor(source, eClassTypeName);
	}
	
	/**
	 * Walks all contents below root, so root itself is never a result. It keeps each object whose
	 * EClass is exactly typeToFind; considerSupertypes affects only the descent test, not this
	 * match.
	 */
	public static <T extends EObject> Collection<T> find(
			GASTMObject root, 
			EClass typeToFind, 
			boolean considerSupertypes,
			EClass... descendIntoSubtreesOf) {
		Objects.requireNonNull(root);
		Objects.requireNonNull(typeToFind);
		Objects.requireNonNull(descendIntoSubtreesOf);
		List<EClass> descendInto = Arrays.asList(descendIntoSubtreesOf);
		
		// The HashSet drops repeated objects and does not keep traversal order.
		Collection<T> results = new HashSet<>();
		TreeIterator<EObject> iter = root.eAllContents();
		while (iter.hasNext()) {
			EObject current = iter.next();
			if (current.eClass() == typeToFind) {
				results.add((T) current);
			}
			// Children are visited only when the object's EClass is one of descendIntoSubtreesOf,
			// or, with considerSupertypes, has one of them among its supertypes. Otherwise prune()
			// skips the subtree, but only after the object itself was tested. With an empty array
			// every object is pruned, so only root's direct children are examined.
			if (descendInto.stream().noneMatch(
					desc ->
						current.eClass() == desc ||
							(considerSupertypes ? current.eClass().getEAllSuperTypes().contains(desc) : false))) {
					
				iter.prune();
			}
		}
		return results;
	}
	
	/**
	 * Collects function definitions depth-first, descending from the compilation unit through
	 * namespaces, named type definitions, class members and property accessors. Each function's
	 * body statements are dispatched as well.
	 */
	public static List<FunctionDefinition> findFunctions(CompilationUnit compilationUnit) {
		List<FunctionDefinition> functions = new ArrayList<>();
		GastmSwitch<Object> functionSwitch = new GastmSwitch<Object>() {
			
			@Override
			public Object caseCompilationUnit(CompilationUnit object) {
				for (DefinitionObject def : object.getFragments()) {
					doSwitch(def);
				}
				// Each handled case returns a fresh non-null Object; the value itself is never
				// used by findFunctions.
				return new Object();
			}
			
			@Override
			public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
				// A type definition may have no definition type; doSafeSwitch returns null for it
				// instead of dispatching on null.
				return doSafeSwitch(object.getDefinitionType());
			}

			private Object doSafeSwitch(GASTMObject object) {
				if (object == null) {
					return null;
				}
				return doSwitch(object);
			}
			
			@Override
			public Object caseNamedType(NamedType object) {
				return doSwitch(object.getBody());
			}
			
			@Override
			public Object caseClassType(ClassType object) {
				for (MemberObject em : object.getMembers()) {
					doSwitch(em);
				}
				return new Object();
			}
			
			@Override
			public Object casePropertyDefinition(PropertyDefinition object) {
				for (FunctionDefinition functionDefinition : object.getAccessors()) {
					doSwitch(functionDefinition);
				}
				return new Object();
			}

			@Override
			public Object caseMemberObject(MemberObject object) {
				return doSwitch(object.getMember());
			}
			
			@Override
			public Object caseFunctionDefinition(FunctionDefinition object) {
				// Added before its body is visited, so an outer function precedes anything
				// collected from inside it.
				functions.add(object);
				for (Statement stm : object.getBody()) {
					doSwitch(stm);
				}
				return new Object();
			}
			
			@Override
			public Object caseNameSpaceDefinition(NameSpaceDefinition object) {
				EList<DefinitionObject> body = object.getBody();
				for (DefinitionObject defObj : body) {
					doSwitch(defObj);
				}
				return new Object();
			}

		};
		functionSwitch.doSwitch(compilationUnit);
		return functions;
	}
	
}
