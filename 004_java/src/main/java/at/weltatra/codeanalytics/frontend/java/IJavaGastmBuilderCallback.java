package at.weltatra.codeanalytics.frontend.java;

/**
 * Error callback interface for the GASTM builder
 */
public interface IJavaGastmBuilderCallback {
   
   /**
    * Called when an unhandled type of Java AST node is found
    * @param nodeType the type of the unhandled node
    * @param node the unhandled node
    */
   void unhandledJavaASTNode(int nodeType, Object node);

   /**
    * Called when a semantic error is found in the Java source.
    */
   void semanticError(String message);
}
