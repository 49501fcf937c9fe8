/*
 * Keeps at most one live scope per concrete scope class in the static registry currentScopesMap.
 * addScope stores a fresh one-element list under the runtime class, replacing anything registered
 * there before, and getCurrentScope(Class) reads that list back.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A {@link SingleInstanceDocumentationScope} only allows a single instance to be added to its children types at any
 * given time.
 *
 * @see DocumentationScope
 */
public abstract class SingleInstanceDocumentationScope<T extends SingleInstanceDocumentationScope> extends DocumentationScope
    <T> {
  public static SingleInstanceDocumentationScope getCurrentScope() {
    return (SingleInstanceDocumentationScope) currentScopesMap.get(SectionScope.class).stream().findFirst().get();
  }

  protected void addScope() {
    List<DocumentationScope> documentationScopes = new ArrayList<>(Arrays.asList(this));
    currentScopesMap.put(this.getClass(), documentationScopes);
  }

  protected static <T extends SingleInstanceDocumentationScope> T getCurrentScope(Class<T> classType) {
    List<DocumentationScope> documentationScopes = currentScopesMap.get(classType);
    // A missing or empty list means no scope of that type is open.
    if (documentationScopes == null || documentationScopes.size() == 0) {
      return null;
    }
    if (documentationScopes.size() == 1) {
      return (T) documentationScopes.get(0);
    }
    // Reached when the list for this type holds two or more entries.
    throw new IllegalStateException("The type '" + classType + "' should only have a single instance at a time.");
  }
}
