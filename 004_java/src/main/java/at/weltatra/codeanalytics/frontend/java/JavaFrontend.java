package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.frontend.common.FrontendBase;
import at.weltatra.codeanalytics.gastm.Comment;
import at.weltatra.codeanalytics.gastm.CompilationUnit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.compiler.IProblem;
import org.eclipse.jdt.core.dom.ASTParser;

public class JavaFrontend extends FrontendBase {

   private final ProblemList problemList = new ProblemList();
   private final List<Comment> commentList = new ArrayList<>();
   /**
    * Keyed by object identity, so two units that compare equal still keep their own comment lists.
    */
   private final Map<CompilationUnit, List<Comment>> commentsByUnit = new IdentityHashMap<>();
   
   /**
    * Helper to create the AST for a file
    * @param sourceCodeFile the file to be compiled
    * @return the AST (may be null if the file could not be parsed) 
    * @throws IOException if the file cannot be read
    */
   public static CompilationUnit parse(File sourceCodeFile) throws IOException {
      // A fresh frontend per call means the problems and comments of this parse are not kept. Use
      // an instance and createAST to read them afterwards.
      JavaFrontend f = new JavaFrontend();
      return f.createAST(sourceCodeFile);
   }
   
   /**
    * Helper to create the AST for a source code text
    * @param sourceCode the source code to be compiled
    * @return the AST (may be null if the source could not be parsed) 
    * @throws IOException declared for symmetry with the file variant
    */
   public static CompilationUnit parse(String sourceCode) throws IOException {
      JavaFrontend f = new JavaFrontend();
      return f.createAST(sourceCode);
   }
   
   private static String readFileToString(String filePath, Charset charset) throws IOException
   {
       StringBuilder fileData = new StringBuilder(1000);
       try(BufferedReader reader = 
               Files.newBufferedReader(Paths.get(filePath), charset))
       {
           char[] buf = new char[10];
           int numRead = 0;
           while((numRead = reader.read(buf)) != -1){
               String readData = String.valueOf(buf, 0, numRead);
               fileData.append(readData);
               buf = new char[1024];
           }
       }
       return fileData.toString();
   }
   
   public JavaFrontend()
   {
      // The charset from this configuration is used when files are read.
      this.configuration = new JavaFrontendConfiguration();
   }
   
   /**
    * Invokes the compiler frontend
    * @param sourceCodeFile the file to be compiled
    * @return the top level element of the AST
    * @throws IOException if the file cannot be read
    */
   public CompilationUnit createAST(File sourceCodeFile) throws IOException {
      // The comment list is rebuilt during this call, before the tree is transformed, so it always
      // belongs to this file.
      org.eclipse.jdt.core.dom.CompilationUnit internalAst = createInternalAST(sourceCodeFile);
      
      fillProblemList(internalAst.getProblems(), sourceCodeFile);
      CompilationUnit result = transformAST(internalAst);
   
      //set path of this compilation unit to sourcecode file
      if (result != null) {
         result.setPath(sourceCodeFile.getPath());
         // A copy is stored because commentList is cleared and refilled by the next parse. Without
         // the copy, every unit would share the latest comments.
         commentsByUnit.put(result, new ArrayList<>(commentList));
      }
      
      return result;
   }
   
   /**
    * Invokes the compiler frontend for a simple source code string
    * @param sourceCode text which contains source code
    * @return the top level element of the AST
    * @throws IOException declared for symmetry with the file variant
    */
   public CompilationUnit createAST(String sourceCode) throws IOException {
      org.eclipse.jdt.core.dom.CompilationUnit internalAst = createInternalAST(sourceCode);
      
      fillProblemList(internalAst.getProblems(), null);
      CompilationUnit result = transformAST(internalAst);
   
      //no file available, so use a placeholder path
      if (result != null) {
         // A string source has no path, so all such units get this same fixed name.
         result.setPath("unknown.java");
         commentsByUnit.put(result, new ArrayList<>(commentList));
      }
      
      return result;
   }
   
   /**
    * returns the problems reported by the compiler
    */
   public ProblemList getProblems() {
      // This list is cleared at the start of every parse, so it only holds the problems of the
      // most recent createAST call.
      return problemList;
   }
   
   /**
    * Returns a list of the found comments  
    */
   public List<Comment> getCommentList() {
      // This is the live list. It is cleared and replaced by the next parse, so copy it to keep
      // it.
      return commentList;
   }
   
   public List<Comment> getComments(CompilationUnit unit){
      // Unknown units get a new empty list rather than null. Adding to that list does not store
      // anything.
      return commentsByUnit.getOrDefault(unit, new ArrayList<>());
   }
   
   private void fillProblemList(IProblem[] problems, File origin) {
      // Clearing first stops problems from an earlier file from mixing with this one.
      problemList.clear();
      for (var e : problems) {
         Problem p = new Problem(e.getMessage(), e.getSourceLineNumber());
         problemList.report(p);
         // The origin is null for string sources.
         p.setOrigin(origin);
      }
   }

   private org.eclipse.jdt.core.dom.CompilationUnit createInternalAST(String sourceCode) throws IOException
   {
      var parser = ASTParser.newParser(org.eclipse.jdt.core.dom.AST.JLS8);
      String source = sourceCode;
      parser.setSource(source.toCharArray());
      parser.setKind(ASTParser.K_COMPILATION_UNIT);
      
      Map<String, String> options = JavaCore.getOptions();
      // Sets compliance, source and target to 1.8 to match JLS8, so newer syntax is reported as
      // problems.
      JavaCore.setComplianceOptions(JavaCore.VERSION_1_8, options);
      parser.setCompilerOptions(options);
      final org.eclipse.jdt.core.dom.CompilationUnit result = (org.eclipse.jdt.core.dom.CompilationUnit) parser.createAST(null);
      transformCommentList(result,source);
      return result;
   }
   
   private org.eclipse.jdt.core.dom.CompilationUnit createInternalAST(File sourceCodeFile) throws IOException
   {
      var parser = ASTParser.newParser(org.eclipse.jdt.core.dom.AST.JLS8);
      String source = readFileToString(sourceCodeFile.getPath(),this.configuration.getCharSet());
      parser.setSource(source.toCharArray());
      parser.setKind(ASTParser.K_COMPILATION_UNIT);
      
      Map<String, String> options = JavaCore.getOptions();
      JavaCore.setComplianceOptions(JavaCore.VERSION_1_8, options);
      parser.setCompilerOptions(options);
      final org.eclipse.jdt.core.dom.CompilationUnit result = (org.eclipse.jdt.core.dom.CompilationUnit) parser.createAST(null);
      transformCommentList(result,source);
      return result;
   }
   
   private void transformCommentList(org.eclipse.jdt.core.dom.CompilationUnit compilationUnit, String source) {
      JavaCommentBuilder builder = new JavaCommentBuilder(compilationUnit,source);
      for (var c : compilationUnit.getCommentList()) {
         org.eclipse.jdt.core.dom.Comment comment = (org.eclipse.jdt.core.dom.Comment)c; 
         comment.accept(builder);
      }
      this.commentList.clear();
      this.commentList.addAll(builder.getCommentList());
   }
   
   private CompilationUnit transformAST(org.eclipse.jdt.core.dom.CompilationUnit internalAst)
   {
      JavaGastmBuilder builder = new JavaGastmBuilder();
      internalAst.accept(builder);
      return builder.getResult();
   }

   @Override
   protected CompilationUnit parseInternal(File sourceFile) throws IOException {
      return createAST(sourceFile);
   }
}
