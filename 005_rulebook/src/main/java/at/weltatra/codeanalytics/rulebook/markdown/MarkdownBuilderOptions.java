/*
 * Immutable markdown rendering settings: whether identifiers use subscript, and the document
 * header text. Instances come from the constructor, from createDefault or from the nested Builder,
 * whose setters chain and whose build copies the current field values.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

public class MarkdownBuilderOptions {

  private final boolean useSubscriptInIdentifier;
  private final String documentHeader;

  public MarkdownBuilderOptions(boolean useSubscriptInIdentifier, String documentHeader) {
    this.useSubscriptInIdentifier = useSubscriptInIdentifier;
    this.documentHeader = documentHeader;
  }

  public static MarkdownBuilderOptions createDefault() {
    return new MarkdownBuilderOptions(true, "documentHeader");
  }

  /**
   * Fields that are never set keep Java defaults. A build with no setters therefore gives false
   * and a null header, unlike createDefault, which gives true.
   */
  public static class Builder {
    private boolean useSubscriptInIdentifier;
    private String documentHeader;

    public static Builder create() {
      return new Builder();
    }

    public Builder withUseSubscriptInIdentifier(boolean useSubscriptInIdentifier) {
      this.useSubscriptInIdentifier = useSubscriptInIdentifier;
      return this;
    }

    public Builder withDocumentHeader(String documentHeader) {
      this.documentHeader = documentHeader;
      return this;
    }

    public MarkdownBuilderOptions build() {
      return new MarkdownBuilderOptions(useSubscriptInIdentifier, documentHeader);
    }
  }

  public String getDocumentHeader() {
    return documentHeader;
  }

  public boolean useSubscriptInIdentifier() {
    return useSubscriptInIdentifier;
  }
}
