package at.weltatra.codeanalytics.gastm;

/**
 * This is a function local static, so it has file scope and is declared
 * in a function scope.
 * 
 */
public interface FunctionPersistent extends StorageSpecification {
}
