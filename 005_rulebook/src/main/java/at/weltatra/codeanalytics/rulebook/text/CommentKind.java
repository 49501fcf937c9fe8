package at.weltatra.codeanalytics.rulebook.text;

/**
 * Classification of a comment block: TEXT is prose that may be documented, IGNORE is anything else (disabled code,
 * inline comments, over-long blocks).
 */
public enum CommentKind {
  TEXT,
  IGNORE
}
