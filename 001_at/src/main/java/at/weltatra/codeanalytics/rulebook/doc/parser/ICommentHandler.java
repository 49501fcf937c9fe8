package at.weltatra.codeanalytics.rulebook.doc.parser;

/**
 * A simple handler for comments found in the code.
 */
@Deprecated
public interface ICommentHandler {
    
   static final String FEATURE_NEW_LINE_IN_BLOCK_COMMENTS = "NewLineInBlockComments";
   
   default boolean getFeature(String featureName) {
      return false;
   }

   /**
    * Called for each inline comment.
    */
   void handleInlineComment(int lineNo, String comment);

   /**
    * Called for each block of comments; lineNo is the line following the block.
    */
   void handleCommentBlock(int lineNo, String comment);
}
