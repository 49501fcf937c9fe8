package at.weltatra.codeanalytics.gastm;

/**
 * This is a for loop doing the condition check after each iteration.
 * 
 */
public interface ForCheckAfterStatement extends ForStatement {
}
