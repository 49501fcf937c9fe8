package at.weltatra.codeanalytics.gastm;

/**
 * This defines a missing actual parameter in a list of parameters.
 * 
 */
public interface MissingActualParameter extends ActualParameter {
}
