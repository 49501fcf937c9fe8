/*
 * Collects attribute key-value pairs in insertion order through a chainable attr call; putting an
 * existing key again keeps its position but takes the new value.
 */
package at.weltatra.codeanalytics.commons.html;

import java.util.LinkedHashMap;
import java.util.Map;

public class Attributes
{
   private final Map<String, String> attributes = new LinkedHashMap<>();

   public Attributes attr(String key, String value)
   {
      attributes.put(key, value);
      return this;
   }

   public Map<String, String> getAttributes()
   {
      return attributes;
   }
}
