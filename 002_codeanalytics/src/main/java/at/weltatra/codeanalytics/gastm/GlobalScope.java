package at.weltatra.codeanalytics.gastm;

/**
 * This is the scope class with global scope.
 * Its scope has no super scope and 
 * It is shared between all files of the model.
 * One GlobalScope is used per model. That is,
 * the scope of class Object and namespace space "System" will be stored under global scope.
 * 
 */
public interface GlobalScope extends Scope {
}
