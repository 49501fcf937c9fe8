/*
 * Makes the section being rendered reachable from static code through the shared scope registry.
 * getSection returns null when no SectionScope is registered.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import at.weltatra.codeanalytics.rulebook.ast.RBSection;

/**
 * This scope represents the element that adds a section to a markdown document.
 *
 */
public class SectionScope extends SingleInstanceDocumentationScope<SectionScope> {
  private final RBSection section;

  protected SectionScope(RBSection section) {
    this.section = section;
  }

  public static SectionScope create(RBSection section) {
    return new SectionScope(section);
  }

  public static boolean isOpen() {
    return DocumentationScope.isOpen(SectionScope.class);
  }

  /**
   * Throws IllegalStateException if the registry holds more than one SectionScope.
   */
  public static RBSection getSection() {
    SectionScope sectionScope = getCurrentScope(SectionScope.class);
    if (sectionScope == null) {
      return null;
    }
    return sectionScope.section;
  }
}
