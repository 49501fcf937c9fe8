package at.weltatra.codeanalytics.rulebook.text;

import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.NewLineDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;

import java.io.File;

public class DocTableBuilder {

  /**
   * The final document table used for output document files.
   */
  protected final DocTable docTable;

  /**
   * This Flag is set true if an empty line should be inserted before every paragraph.
   */
  private final boolean useNewlineBeforeParagraph;

  /**
   * Creates a new documentation writer with an empty document table.
   *
   * @param sourceFile is the source of the comments which are put in this documentation file
   * @param useNewlineBeforeParagraph is set true if an empty line should be inserted before every paragraph
   */
  public DocTableBuilder(File sourceFile, boolean useNewlineBeforeParagraph) {
    this.docTable = new DocTable(sourceFile);
    this.useNewlineBeforeParagraph = useNewlineBeforeParagraph;
  }

  /**
   * Creates a new documentation writer with an existing nonempty document table.
   *
   * @param docTable is the document table from a predecessor
   * @param useNewlineBeforeParagraph is set true if an empty line should be inserted before every paragraph
   */
  protected DocTableBuilder(DocTable docTable, boolean useNewlineBeforeParagraph) {
    this.docTable = docTable;
    this.useNewlineBeforeParagraph = useNewlineBeforeParagraph;
  }

  /**
   * Creates an element in the document table for a comment of the procedure division.
   *
   * @param comment of the current source file. Only text comments are added as paragraphs; other comments are ignored.
   */
  public void handleComment(Comment comment) {
    if (comment.getDivision() != Division.Procedure) {
      return;
    }

    ParagraphDoc doc = null;

    switch (comment.getKind()) {
      case TEXT:
        doc = new ParagraphDoc(comment.getLineNumber(), comment.getText());
        break;

      default:
    }

    if (doc != null) {
      if (useNewlineBeforeParagraph) {
        NewLineDoc newLine = new NewLineDoc(comment.getLineNumber(), 1);
        docTable.add(newLine);
      }
      docTable.add(doc);
    }
  }

  /**
   * Returns the resulting document table.
   *
   * @return the document table.
   */
  public DocTable getResult() {
    return docTable;
  }

}
