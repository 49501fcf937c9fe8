package at.weltatra.codeanalytics.gastm;

/**
 * This is the scope class of a scope associated to a function body Alternative
 * naming "function-object-scope"
 * 
 */
public interface FunctionScope extends Scope {
}
