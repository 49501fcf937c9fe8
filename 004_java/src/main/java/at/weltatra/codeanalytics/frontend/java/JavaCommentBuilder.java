/*
 * Turns each Javadoc, block and line comment node this visitor is handed into a GASTM Comment.
 * Each Comment holds the text cut from the source and a SourceLocation with line numbers and
 * character offsets. Each visit method works out the range and then calls addCommentToResult,
 * which builds the objects and appends them to one shared list. getCommentList returns that list
 * in visit order.
 */
package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.gastm.Comment;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.SourceLocation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.BlockComment;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Javadoc;
import org.eclipse.jdt.core.dom.LineComment;

/**
 * Collects GASTM comments from the comments of an internal java compilation-ast-model
 */
class JavaCommentBuilder extends ASTVisitor {
   
   /**
    * Must be the exact text the compilation unit was parsed from, because node offsets index
    * straight into it.
    */
   final String sourceCode;
   final CompilationUnit compilationUnit;
   /**
    * Grows with each visit; getCommentList hands out this same list, not a copy.
    */
   final List<Comment> resultList;
   
   /**
    * creates the comment builder
    * 
    * @param compilationUnit the internal compilation unit ast 
    * @param sourceCode source code text, from which the comments will be cut out from
    */
   JavaCommentBuilder(CompilationUnit compilationUnit, String sourceCode)
   {
      this.compilationUnit = compilationUnit;
      this.sourceCode = sourceCode;
      this.resultList = new ArrayList<>();
   }
   
   @Override
   public boolean visit(Javadoc node) {
      int startPos = node.getStartPosition();
      int endPos = startPos + node.getLength();
      String comment = sourceCode.substring(startPos, endPos);
      
      int startLine = this.compilationUnit.getLineNumber(startPos);
      // endPos is exclusive, so endPos - 1 is the comment's last character; e.g. start 10 and
      // length 5 give the text 10..14, with the end line taken from offset 14.
      int endLine = this.compilationUnit.getLineNumber(endPos - 1);
      
      this.addCommentToResult(startPos, endPos, comment, startLine, endLine);
      
      return super.visit(node);
   }
   
   /**
    * JDT keeps block and line comments outside the normal node tree, so these visits only fire
    * when the caller walks the unit's comment list.
    */
   @Override
   public boolean visit(BlockComment node) {

      int startPos = node.getStartPosition();
      int endPos = startPos + node.getLength();
      String comment = sourceCode.substring(startPos, endPos);
      
      int startLine = this.compilationUnit.getLineNumber(startPos);
      int endLine = this.compilationUnit.getLineNumber(endPos - 1);
      
      this.addCommentToResult(startPos, endPos, comment, startLine, endLine);
      
      return super.visit(node);
   }
   
   @Override
   public boolean visit(LineComment node) {

      int start = node.getStartPosition();
      int end = start + node.getLength();
      String comment = sourceCode.substring(start, end);
      
      int startLine = this.compilationUnit.getLineNumber(start);
      // A line comment stops at its line break, so it never spans more than one line.
      int endLine = startLine;
      
      this.addCommentToResult(start, end, comment, startLine, endLine);
      
      return super.visit(node);
   }
   
   /**
    * end is stored as the exclusive offset, while endLine was taken from the last character.
    */
   private void addCommentToResult(int start, int end, String body, int startLine, int endLine) {
      Comment comment = GastmFactory.eINSTANCE.createComment();
      comment.setBody(body);
      SourceLocation loc = GastmFactory.eINSTANCE.createSourceLocation();
      loc.setStartLine(startLine);
      loc.setEndLine(endLine);
      loc.setStartPosition(start);
      loc.setEndPosition(end);
      comment.setLocationInfo(loc);
      resultList.add(comment);
   }
   
   public List<Comment> getCommentList(){
      return this.resultList;
   }

}
