package at.weltatra.codeanalytics.gastm;

/**
 * This is the default access kind, so it is public inside the parent unit and the source file.
 * 
 */
public interface Internal extends AccessKind {
}
