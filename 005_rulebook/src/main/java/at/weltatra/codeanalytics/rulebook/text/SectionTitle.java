package at.weltatra.codeanalytics.rulebook.text;

/**
 * The title of a section (a COBOL section or paragraph): its name, its title and the line of the comment the title
 * was taken from (0 if there is none).
 */
public class SectionTitle {
  private String sectionName;
  private String title;
  private int commentLine;

  public String getSectionName() {
    return sectionName;
  }

  public void setSectionName(String sectionName) {
    this.sectionName = sectionName;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getCommentLine() {
    return commentLine;
  }

  public void setCommentLine(int commentLine) {
    this.commentLine = commentLine;
  }
}
