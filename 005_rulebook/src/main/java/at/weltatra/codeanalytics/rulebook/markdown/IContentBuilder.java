/*
 * Gives shared access to the text buffer that rendered markdown is appended to.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import org.apache.commons.text.TextStringBuilder;

public interface IContentBuilder {
  TextStringBuilder getContentBuilder();

  void setContentBuilder(TextStringBuilder contentBuilder);
}
