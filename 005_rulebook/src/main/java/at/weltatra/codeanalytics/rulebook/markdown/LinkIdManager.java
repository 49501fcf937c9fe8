package at.weltatra.codeanalytics.rulebook.markdown;

import java.util.HashMap;
import java.util.Map;

/**
 * The {@link LinkIdManager} provides the link IDs for the markdown tags
 * and caches the corresponding mappings.
 */
public class LinkIdManager {

  private final Map<String, String> linkIdentifiers = new HashMap<>();

  /**
   * Adds a link with the given text to the link manager and returns the resulting link ID.
   */
  public String addLink(String linkText) {
    // The link ID is the link text itself
    linkIdentifiers.put(linkText, linkText);
    return linkText;
  }

  public String getLinkId(String linkText) {
    return linkIdentifiers.get(linkText);
  }
}
