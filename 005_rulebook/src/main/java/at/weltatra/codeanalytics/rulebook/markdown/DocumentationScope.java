/*
 * Keeps a static registry of open scopes, one list per concrete runtime class, so any code can ask
 * which scopes are open. Construction registers an instance and links it to the last open instance
 * of the same class as its parent, and close removes it again. Being AutoCloseable, it fits
 * try-with-resources, which closes nested scopes in reverse order of opening.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DocumentationScope<T extends DocumentationScope> implements AutoCloseable {

    /**
     * This map is shared by every scope subclass and every caller. Scopes of different classes
     * never become each other's parents, and a list stays in the map, possibly empty, after its
     * scopes close.
     */
    protected static Map<Class<? extends DocumentationScope>, List<DocumentationScope>> currentScopesMap = new HashMap<>();

    protected DocumentationScope parentScope;

    /**
     * Returns null when there is no parent, which holds for the first open scope of a class and
     * after close.
     */
    protected <T extends DocumentationScope> T typedParentScope(Class<T> classType) {
        if (parentScope == null) {
            return null;
        } else {
            return (T) parentScope;
        }
    }

    protected DocumentationScope() {
        super();
        addScope();
    }

    @Override
    public void close() {
        removeScope();
    }

    protected static boolean isOpen(final Class<? extends DocumentationScope> classType) {
        // Zero both when no scope of that exact class was ever opened and when all of them have
        // closed.
        var currentScopeCount = getCurrentScopeCount(classType);
        return currentScopeCount > 0;
    }

    protected void addScope() {

        var documentationScopes = getCurrentDocumentationScopes();
        // A new list means this is the first scope of its class, so it gets no parent. An existing
        // but empty list takes the else branch, where reduce on an empty stream yields null.
        if (documentationScopes == null) {
            documentationScopes = new ArrayList<>();
        } else {
            // the most recently opened scope of the same type becomes the parent
            parentScope = documentationScopes.stream().reduce((previous, current) -> current).orElse(null);
        }
        documentationScopes.add(this);
        currentScopesMap.put(this.getClass(), documentationScopes);
    }

    private void removeScope() {

        var documentationScopes = getCurrentDocumentationScopes();
        if (documentationScopes != null) {
            // Clearing the link means a closed scope no longer inherits settings, such as the omit
            // flags, from its former parent.
            parentScope = null;
            documentationScopes.remove(this);
        }
        currentScopesMap.put(this.getClass(), documentationScopes);
    }

    private List<DocumentationScope> getCurrentDocumentationScopes() {

        Class<? extends DocumentationScope> scopeType = getClass();
        return getCurrentDocumentationScopes(scopeType);
    }

    protected static Integer getCurrentScopeCount(Class<? extends DocumentationScope> scopeType) {

        var documentationScopes = getCurrentDocumentationScopes(scopeType);
        if (documentationScopes == null) {
            return 0;
        } else {
            return documentationScopes.size();
        }
    }

    protected static List<DocumentationScope> getCurrentDocumentationScopes(Class<? extends DocumentationScope> scopeType) {

        return currentScopesMap.get(scopeType);
    }
}
