/*
 * Gathers comments from source lines fed one at a time through handleLine and passes each finished
 * comment to an ICommentHandler. The line, block and inline markers are set with setters, and a
 * marker matches by plain character comparison at a column. Consecutive comment lines are joined
 * into one text. A gap in line numbers, a line without a marker, a second trailing comment, close
 * or reset flushes that text. Callers should call close after the last line so a pending comment
 * is delivered.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

public class GenericCommentParser {
   final ICommentHandler handler; 
   
   private String lineCommentStart;
   private String blockCommentStart;
   private String blockCommentEnd;
   
   private boolean commentStarted;
   private boolean firstCommentLine;
   private StringBuilder commentText;
   /**
    * This is the last line that added text; it is used both for gap detection and for the line
    * number reported for block comments.
    */
   private int previousCommentLineNumber;
   /**
    * This is set when the pending comment began after code on its line, which makes flush report
    * it as an inline comment.
    */
   private boolean postfixCommentDeteced;
   private int postfixCommentStartLineNumber;
   /**
    * This stays true while a block comment is open without its end marker, so following lines are
    * taken whole.
    */
   private boolean blockCommentDetected;   
   
   private String inlineCommentStart;
   private boolean inlineCommentsSupported;
   
   public GenericCommentParser(ICommentHandler handler) {
      this.handler = handler;
      // Here reset runs close first, but commentStarted is still false on a new object, so no
      // flush touches the not-yet-created commentText.
      reset();
   }

   
   public String getLineCommentStart() {
      return lineCommentStart;
   }
   
   public void setLineCommentStart(String lineCommentStart) {
      this.lineCommentStart = lineCommentStart;
   }
   
   public String getBlockCommentStart() {
      return blockCommentStart;
   }

   public void setBlockCommentStart(String blockCommentStart) {
      this.blockCommentStart = blockCommentStart;
   }

   public String getBlockCommentEnd() {
      return blockCommentEnd;
   }
   
   public void setBlockCommentEnd(String blockCommentEnd) {
      this.blockCommentEnd = blockCommentEnd;
   }
   
   public void setInlineCommentStart(String inlineCommentStart) {
      this.inlineCommentStart = inlineCommentStart;
   }
   
   public void setInlineCommentsSuppored(boolean supported) {
      this.inlineCommentsSupported = supported;
   }
   
   /**
    * A null pattern never matches, so an unset marker is ignored. The bounds check keeps a marker
    * near the line end from reading past it. For example, "//" in "a//" at index 1 matches.
    */
   protected boolean startsWith(String pattern, String line, int index) {
      if (pattern == null) {
         return false;
      }
      int length = pattern.length();
      if (index + length > line.length()) {
         return false;
      }
      for (int i = 0; i < length; i++) {
         if (pattern.charAt(i) != line.charAt(index + i)) {
            return false;
         }
      }
      return true;
   }
   
   protected int indexOfLineComment(String line, int index) {
      if (startsWith(lineCommentStart, line, index)) {
         // The index just past the marker is returned, so the marker itself is left out of the
         // comment text.
         return index + lineCommentStart.length();
      }
      return -1;
   }
   
   protected int indexOfBlockCommentStart(final String line, final int index) {
      if (startsWith(blockCommentStart, line, index)) {
         return index + blockCommentStart.length();
      }
      return -1;
   }
   
   protected int indexOfBlockCommentEnd(final String line, final int index) {
      if (startsWith(blockCommentEnd, line, index)) {
         // Unlike the start methods, this returns the marker's own index, so a substring ending
         // there excludes the end marker.
         return index;
      }
      return -1;
   }
   
   protected boolean isCommentStarted() {
      return blockCommentDetected || commentStarted;
   }
   
   public void handleLine(final int lineNumber, final String line) {
      if (blockCommentDetected) {
         this.previousCommentLineNumber = lineNumber;         
         // Inside an open block, the whole line from column 0 is appended, and no gap check is
         // made.
         appendBlockCommentLine(lineNumber, line, 0);         
         return;
      }
      
      if (commentStarted && previousCommentLineNumber + 1 != lineNumber) {
          flush();
      }
      
      boolean isBlockComment = false;
      int index = 0;
      
      // Without inline support, scanning stops at the first column preceded by non-whitespace. In
      // "  x // c", scanning stops at index 3, so the marker is never reached.
      while (index < line.length()
          && (inlineCommentsSupported || leadingWhiteSpaces(line, index))) {
          
          int commentIndex = indexOfLineComment(line, index);
          if (commentIndex == -1) {
             commentIndex = indexOfBlockCommentStart(line, index);
             if (commentIndex == -1) {
                 index++;
                 continue;
             }
             isBlockComment = true;
          }
          
          if (!leadingWhiteSpaces(line, index)) {
             // A new trailing comment closes a pending trailing one, so each is reported through
             // its own callback.
             if (commentStarted && postfixCommentDeteced) {
                 flush();
             }
             
             postfixCommentDeteced = true;
             postfixCommentStartLineNumber = lineNumber;
          }
          
          commentStarted = true;
          previousCommentLineNumber = lineNumber;
          blockCommentDetected = isBlockComment;
          
          if (this.blockCommentDetected) {
             appendBlockCommentLine(lineNumber, line, commentIndex);
             
          } else {             
             appendCommentText(line.substring(commentIndex));
          }
          
          // Only the first marker on a line is handled, and the rest of the line belongs to that
          // comment.
          return;
      }
      
      if (commentStarted) {
          flush();
      }
  }
   
   private void appendBlockCommentLine(final int lineNumber, final String line, int startIndex) {
      boolean blockEnds = false;
      int endIndex = startIndex;
      // If no end marker is found, endIndex reaches the line length, so the rest of the line is
      // appended and the block stays open. Text after an end marker is dropped.
      while (endIndex < line.length()) {
         if (indexOfBlockCommentEnd(line, endIndex) != -1) {
            blockEnds = true;
            break;
         } else {
            endIndex++;
         }         
      }
      
      appendCommentText(line.substring(startIndex, endIndex));
      
      if (blockEnds) {
         blockCommentDetected = false;
      }
   }
   
   private void appendCommentText(String text) {
      if (this.firstCommentLine) {
         this.firstCommentLine = false;
      } else {
         commentText.append("\r\n");
      }
      
      commentText.append(text);
   }
   
   /**
    * The parameter is a column, not a length. Every character before it is checked, and column 0
    * gives true.
    */
   boolean leadingWhiteSpaces(String line, int length) {
       for (int idx = 0; idx < length; ++idx) {
           if (!Character.isWhitespace(line.charAt(idx))) {
               return false;
           }
       }
       return true;
   }
   
   private void flush() {
       commentStarted = false;
       blockCommentDetected = false;
       firstCommentLine = true;
       String comment = commentText.toString();
       commentText.setLength(0);

       if (postfixCommentDeteced) {
           handler.handleInlineComment(postfixCommentStartLineNumber, comment);
           postfixCommentDeteced = false;
           
       } else {
           handler.handleCommentBlock(previousCommentLineNumber + 1, comment);
       }
   }

   public void close() {
       if (commentStarted) {
           flush();
       }
   }
   
   /**
    * This method is final because the constructor calls it. Pending text is flushed before the
    * state is cleared, and the configured markers are kept.
    */
   public final void reset() {
       close();
       commentText = new StringBuilder();
       firstCommentLine = true;
       commentStarted = false;
       previousCommentLineNumber = 0;
       postfixCommentDeteced = false;
       postfixCommentStartLineNumber = 0;
       blockCommentDetected = false;
   }
}
