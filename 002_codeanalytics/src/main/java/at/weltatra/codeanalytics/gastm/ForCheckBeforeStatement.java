package at.weltatra.codeanalytics.gastm;

/**
 * This is a for loop doing the condition check before executing the body.
 * 
 */
public interface ForCheckBeforeStatement extends ForStatement {
}
