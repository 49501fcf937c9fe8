package at.weltatra.codeanalytics.util.scope;

import at.weltatra.codeanalytics.commons.util.StringUtil;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.util.adapter.DefinitionObjectAdapter;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Predicate;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class decorates a Scope object of the meta layer for making
 * handling scopes a little bit simpler.<br/>
 * Central aspects for a scope are:
 * <ul>
 * <li>Identify the owning/nearest scope of a given GAST object</li>
 * <li>Handle the management of parent scope</li>
 * <li>Find GAST definitions in the current and all parent scope(s)</li> 
 * </ul>
 * The following outlines the general concept
 * of scopes in different areas of programming language engineering that
 * are of importance for the GASTM as scoping is a general concept:
 * <ul>
 * <li>
 * Defining an identifier in a scope:<br>
 * The definition uniquely links the identifier to a semantic entity 
 * like a type definition or an instance locator (which links to memory location).
 * </li>
 * <li>
 * Parent scoping:<br/>
 * A new scope inherits all knowledge about definitions from its parent
 * scope. This means to find a defined element (recursively using the 
 * identifiers), every required identifier must have been defined in the 
 * same scope of in any of its parent scope(s).
 * </li>
 * <li>
 * Shadowing:<br/>
 * New definition in a child scope may "hide"/shadow objects that
 * carry the same identifier in a parent scope. This is because names are
 * generally resolved from the inside out.
 * </li>
 * <li>
 * Ownership and lifetime:<br/>
 * As generally depicted, a scope owner (building on or being a scope) is
 * kept in memory until the his scope is released. N.B. in C only one 
 * scope (=the file where a definition was persisted) is created, while
 * in Java every curly bracket expression {} can be a scope.</li>
 * </ul>
 *
 */
public class GastmScopeDecorator {

	private Scope scope;
	
	private GastmScopeDecorator(Scope newScope) {
		this.scope = newScope;
	}

	/**
	 * Locates and decorates the scope (call as Scope {@link GastmScopeDecorator#getScope()}),
	 * that is nearest/"owns" the GASTM object provided.
	 * 
	 * @param obj A GASTM object
	 * @param strict Set to TRUE for forcing enhanced consistency checks on the object's
	 * state before matching a scope for it (increases failure resilience)
	 * @return A scope decorator for the found scope (just like {@link GastmScopeDecorator#getScope()})
	 * @throws NoSuchElementException Exception raised to indicate that no scope could be
	 * found for the specified object.
	 * 
	 * @see GastmScopeDecorator#forGastmObject(GASTMObject)
	 */
	public static GastmScopeDecorator forGastmObject(GASTMObject obj, boolean strict) {
		Objects.requireNonNull(obj, "Cannot find a scope for " + obj);
		if (obj.eResource() == null && strict) {
			throw new IllegalArgumentException(String.format("The specified object %s is not part of an EMF resource (dangling object)", obj));
		}
		GastmScopeDecorator scopeDecorator = new GastmScopeDecorator(null);
		Scope nearestScope = scopeDecorator.findNearestScope(obj);
		if (nearestScope == null) {
			throw new NoSuchElementException("Cannot find a scope for the provided GAST Object " + obj);
		}
		scopeDecorator.scope = nearestScope;
		return scopeDecorator;
	}
	
	public static GastmScopeDecorator forGastmObject(GASTMObject obj) {
		return forGastmObject(obj, false);
	}
	
	/**
	 * Returns the scope decorator object for the direct scope owner provided.
	 * Using the strict (false) version of {@link GastmScopeDecorator#forGastmObject(GASTMObject, boolean)}
	 * but forbidding element-to-parent hopping when owning scope does not match.
	 * 
	 * @param scopeOwner Any GASTM object owning a {@link at.weltatra.codeanalytics.gastm.Scope}
	 * @return Decorator object to simplify scope handling/coping.
	 * @throws NoSuchElementException The object provided is not a scope owing object.
	 * @see GastmScopeDecorator#forGastmObject(GASTMObject)
	 */
	public static GastmScopeDecorator forGastmScopeOwner(GASTMObject scopeOwner) {
		GastmScopeDecorator scopeDecorator = new GastmScopeDecorator(null);
		Scope ownedScope = scopeDecorator.getScopeFromOwner(scopeOwner);
		if (ownedScope == null) {
			throw new NoSuchElementException("The specified object is not a scope owner: " + scopeOwner);
		}
		scopeDecorator.scope = ownedScope;
		return scopeDecorator;
	}
	
	/**
	 * Creates a decorator object for the specified scope.
	 * 
	 * @param scope A scope (EMF object of
	 * the metamodel) of some GASTM object.
	 * @return A decorator for accessing the GASTM resource more simply.
	 */
	public static GastmScopeDecorator of(Scope scope) {
		Objects.requireNonNull(scope, "Requiring a non null scope");
		return new GastmScopeDecorator(scope);
	}
	
	/**
	 * @return The enhanced scope. May be changed/updated!
	 */
	public final Scope getScope() {
		return scope;
	}

	/**
	 * @return Returns the decorated scope's parent or NULL.
	 */
	public final GastmScopeDecorator getParentScope() {
		EObject parent = scope.eContainer();
		if (parent instanceof Scope) {
			return of((Scope)parent);
		}
		return null;
	}
	
	/** 
	 * @return TRUE when this scope is being referenced directly within
	 * the context of another scope
	 */
	public boolean hasParentScope() {
		return scope.eContainer() instanceof Scope;
	}
	
	/**
	 * Searches and returns the scope belonging to this (or any parent GASTM element).
	 * 
	 * @param gastmObject Some object of the metamodel.
	 * @return The nearest scope that contains the element other wise NULL.
	 */
	protected final Scope findNearestScope(GASTMObject gastmObject) {
		if (gastmObject == null) {
			return null;
		}
		Scope owningScope = null;
		if (gastmObject instanceof Scope) {
			return(Scope)gastmObject;
		} else {
			owningScope = getScopeFromOwner(gastmObject);
			if (owningScope == null) {
				// Object is not a scope and has no owned scope attached, hop upwards...
				EObject parent = gastmObject.eContainer();
				if (parent instanceof GASTMObject) {
					return findNearestScope((GASTMObject)parent);
				}
			}
			return owningScope;
		}
	}
	
	/**
	 * Searches and returns the scope belonging to the given GASTM element.
	 * No hopping to the parent elements is performed when not found.
	 * 
	 * @param gastmObject Some object of the metamodel.
	 * @return The scope the given element belongs to other wise NULL.
	 */
	protected final Scope getScopeFromOwner(GASTMObject gastmObject) {
		if (gastmObject == null) {
			return null;
		}
		Scope ownedScope = null;
		// The first structural feature typed as a Scope subtype holds the owned scope
		EStructuralFeature scopeFeat = gastmObject.eClass().getEAllStructuralFeatures().stream()
				.filter(feat -> feat.getEType() instanceof EClass 
						&& ((EClass)feat.getEType()).getEAllSuperTypes().contains(GastmPackage.eINSTANCE.getScope()))
				.findFirst().orElse(null);
				
		if (scopeFeat != null) {
			ownedScope = (Scope)gastmObject.eGet(scopeFeat);
		}
		return ownedScope;
	}
	
	/**
	 * Locate and return the object carrying the given identifier for the decorated scope
	 * or any of its ancestor scopes. In the case that the currently decorated scope is not
	 * holding an element matching the identifier, any ancestor scope is queried until a match is found.
	 * same scope or any ancestor scope holds as the name.
	 *
	 * @param name The identifier/name of the element. For a {@code null} name, {@code null}
	 * is returned.
	 * @return The found DefinitionObject having an identical name
	 * @param <T> The object type to return
	 */
	public<T extends DefinitionObject> T find(String name) {
		if (name == null) {
			return null;
		}
		return find(def -> name.equals(DefinitionObjectAdapter.adapt(def).getName()), scope, true);
	}
	
	/**
	 * Finds the named element, splitting the given name at the first '.' character into
	 * the namespace naming and the remaining name of the definition to find.
	 * 
	 * Without a '.' character, the name is looked up directly in this scope or its ancestor scopes.
	 * 
	 * @param <T> A definition object type, may also be a subclass of {@link DefinitionObject}
	 * @param name The name of a definition in a namespace (namespaces may be nested, use a period
	 * '.' to separate namespace names and nesting) 
	 * @param objClz Required Class/type validation for the identified object
	 * @return The definition object having the given name in the specified name space.
	 */
	public<T extends DefinitionObject> T findNamespaceAware(String name, Class<T> objClz) {
		return findNamespaceAware(name, objClz, '.');
	}
	
	/**
	 * Exact variant of {@link GastmScopeDecorator#findNamespaceAware(String, Class)}
	 * with the additional option to provide the namespace delimiter explicitly (e.g. ::).
	 * 
	 * @param name The name of a definition in a namespace (namespaces may be nested, use
	 * the delimiter to separate namespace names and nesting) 
	 * @param objClz Required Class/type validation for the identified object
	 * @param delim The separator character for separating namespace names among themselves
	 * and the final definition name
	 * @return The definition object having the given name in the specified name space.
	 */
	public<T extends DefinitionObject> T findNamespaceAware(String name, Class<T> objClz, char delim) {
		String[] parts = StringUtil.splitAtFirstDelimiter(name, delim);
		if (parts[1] != null) {
			NameSpaceDefinition nsdef = (NameSpaceDefinition)findByPredicate(def -> parts[0].equals(DefinitionObjectAdapter.adapt(def).getName())
					&& NameSpaceDefinition.class.isAssignableFrom(def.getClass()));
			return findInNamespace(nsdef, parts[1], objClz, delim);
		} else {
			DefinitionObject top = findByPredicate(def -> parts[0].equals(DefinitionObjectAdapter.adapt(def).getName()) 
					&& objClz.isAssignableFrom(def.getClass()));
			return (top != null ? objClz.cast(top) : null);
		}
	}
	
	/**
	 * Return the namespace defined object of the specified type with the given name.
	 * The namespace definition is searched at first and then any matching namespace defined
	 * below until the final final named object is reached.
	 * 
	 *  It is therefore possible to format similar structured scoping along the lexical structural:
	 *  <pre>
	 *  {@code
	 *  Simplifying identifier format with '.' as delimiter)	
	 *  foo.bar.module.lang.Var
	 *  
	 *  scope {
	 *    namespace SomeVarious {
	 *      namespace Foo {
	 *        namespace Bar {
	 *          namespace Module {
	 *            namespace Lang {
	 *              def Var
	 *            }
	 *          }
	 *        }
	 *      }
	 *   }
	 *  }
	 * </pre>
	 * 
	 * @param nsdef A namespace defined element (like a NamespaceDefinition)
	 * where the lookup begins.
	 * @param name The name of a definition in a namespace (namespaces may be nested, use a period
	 * '.' to separate namespace names and nesting) 
	 * @param objClz Required Class/type validation for the identified object
	 * @param delim The separator character for separating namespace names among themselves
	 * and the final definition name
	 * @return The found object if any was found in a namespace delimiter.
	 */
	public static<T extends DefinitionObject> T findInNamespace(NameSpaceDefinition nsdef, String name, Class<T> objClz, char delim) {
		String[] parts = StringUtil.splitAtFirstDelimiter(name, delim);
		if (nsdef == null) {
			return null;
		} else if (parts[1] != null) {
			NameSpaceDefinition childNs = (NameSpaceDefinition)nsdef.getBody().stream()
				.filter(def -> parts[0].equals(DefinitionObjectAdapter.adapt(def).getName()) 
					&& NameSpaceDefinition.class.isAssignableFrom(def.getClass()))
				.findFirst().orElse(null);
			return (childNs != null ? findInNamespace(childNs, parts[1], objClz, delim) : null);
		} else {
			DefinitionObject top = nsdef.getBody().stream()
				.filter(def -> parts[0].equals(DefinitionObjectAdapter.adapt(def).getName()) 
					&& objClz.isAssignableFrom(def.getClass()))
				.findFirst().orElse(null);
			return (top != null ? objClz.cast(top) : null);
		}
	}
	
	/**
	 * Find and returns the first object in the scope list of the
	 * specified class where at least one definition holds as name.
	 * 
	 * @param <T> The object type to return
	 * @param objClz The class of the object to return.
	 * @param exact Ensures that the class of the definition
	 * is EXACTLY matching the provide class otherwise isInstance
	 * (isAssignableFrom)</b> matching is supported.
	 * @return The found element
	 */
	public<T extends DefinitionObject> T find(Class<T> objClz, boolean exact) {
		if (objClz == null) {
			return null;
		}
		return find(def -> exact ? def.getClass().equals(objClz) : objClz.isAssignableFrom(def.getClass()), 
				scope, true);
	}
	
	/**
	 * Adds the provided definition object to the current scope.
	 * 
	 * @param definitionObject New definition of any GASTM element to the
	 * current scope.
	 * @return True when the definition object was added to the scope.
	 * Note that the name of the definition to add is not checked for namespaces,
	 * but this may happen in some language frontend.
	 */
	public boolean addToThisScope(DefinitionObject definitionObject) {
		if (definitionObject != null && find(definitionObject) == null) {
			return scope.getDefinitionObject().add(definitionObject);
		} else {
			return false;
		}
	}
	
	/**
	 * Removes the specified definition obect from the current scope and
	 * returns it.
	 * 
	 * @param <T> The object type to return
	 * @param definitionObject Some definition object
	 * @return The definition object removed from the definition object collection
	 * of the current scope.
	 */
	public<T extends DefinitionObject> T removeFromThisScope(T definitionObject) {
		if (definitionObject == null) {
			return null;
		} else if (scope.getDefinitionObject().contains(definitionObject)) {
			scope.getDefinitionObject().remove(definitionObject);
			return definitionObject;
		} else {
			return null;
		}
	}
	
	/**
	 * Find an existing <u>references from the same scope</u> again and return the object.
	 * Useful for finding an known element in a modified sub scope.
	 * 
	 * @param <T> The exact type of the definition object to find (means instance of, not is-a)
	 * @param def2find A definition (reference) of a GASTM object to find
	 * @return The found object reference in the list of this scope or one of its parent scopes
	 * as long as the list returns it
	 */
	public<T extends DefinitionObject> T find(T def2find) {
		if (def2find == null) {
			return null;
		}
		return find(def2find::equals, scope, true);
	}
	
	/**
	 * Identical as {@link GastmScopeDecorator#findByPredicate(Predicate)}.
	 */
	public<T extends DefinitionObject> T find(Predicate<? super DefinitionObject> predicate) {
		return find(predicate, scope, true);
	}
	
	/**
	 * Find an element using a predicate function. Method does not enforce types.
	 *
	 * @param <T> Any type, will be cast by exception (catch ClassCastException)
	 * @param predicate Used predicate
	 * @return The found element if possible.
	 */
	public<T extends DefinitionObject> T findByPredicate(Predicate<? super DefinitionObject> predicate) {
		return find(predicate, scope, true);
	}
	
	private static<T extends DefinitionObject> T find(Predicate<? super DefinitionObject> predicate, Scope startScope, boolean queryAncestorScopes) { 
		Predicate<? super DefinitionObject> pred = (predicate != null ? predicate : def -> true);
		
		if (startScope == null) {
			return null;
		}
		
		return (T)startScope.getDefinitionObject().stream()
			.filter(pred)
			.findFirst()
			.orElseGet(() -> queryAncestorScopes ? queryAncestorScope(pred, startScope) : null);
	}
		
	private static<T extends DefinitionObject> T queryAncestorScope(Predicate<? super DefinitionObject> pred, Scope startScope) {
		return (startScope.eContainer() instanceof Scope ? find(pred, (Scope)startScope.eContainer(), true) : null);
	}
	
}
