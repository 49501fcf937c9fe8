package at.weltatra.codeanalytics.rulebook.text;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one source file, sorted by line number.
 */
public class CommentResult {
  private final List<Comment> comments = new ArrayList<>();

  public void add(Comment comment) {
    int index = comments.size();
    while (index > 0 && comments.get(index - 1).getLineNumber() > comment.getLineNumber()) {
      --index;
    }
    comments.add(index, comment);
  }

  public List<Comment> getComments() {
    return comments;
  }

  /**
   * Returns the index of the last comment starting at or before the given line, or -1 if there is none.
   */
  public int find(int line) {
    int low = 0;
    int high = comments.size() - 1;
    int result = -1;
    while (low <= high) {
      int middle = (low + high) >>> 1;
      if (comments.get(middle).getLineNumber() <= line) {
        result = middle;
        low = middle + 1;
      } else {
        high = middle - 1;
      }
    }
    return result;
  }
}
