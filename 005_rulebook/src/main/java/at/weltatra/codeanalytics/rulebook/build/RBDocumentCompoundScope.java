/*
 * Combines two document scopes so that local documentation shadows global documentation of the
 * same name. Lookups that return an object, string or rank ask the local scope first and fall back
 * to the global scope only when the local answer means "not found". That marker is null, -1 for
 * ranks, or the bare identifier for symbolOrIdent. Boolean classification checks ask both scopes
 * and return true if either one does. Paragraphs come from the local scope alone, while the symbol
 * table comes from the global scope alone.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.EquationDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;
import at.weltatra.codeanalytics.rulebook.doc.RuleDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;

public class RBDocumentCompoundScope extends RBDocumentScope {     
  
  /**
   * Consulted first by every fallback lookup; any non-null local answer hides the global one.
   */
  private final RBDocumentScope localScope;
  /**
   * Fallback for the lookups and the sole source of getSymbolTable.
   */
  private final RBDocumentScope globalScope;
   
  /**
   * Neither scope is null-checked, so a null scope causes a NullPointerException at the first call
   * that reaches it.
   */
  public RBDocumentCompoundScope(RBDocumentScope localScope, RBDocumentScope globalScope) {
    this.localScope = localScope;                
    this.globalScope = globalScope;
  }
  
  
  
  @Override
  public RuleDoc findRuleDoc(String nameString) {
    // A rule documented locally wins; only a null local result sends the name to the global table.
    RuleDoc result = localScope.findRuleDoc(nameString);
    if (result == null) result = globalScope.findRuleDoc(nameString);    
      
    return result;
  }

  @Override
  public ParagraphDoc[] getParagraphs() {
    // Global paragraphs are not merged in, so paragraphs defined only globally are not returned
    // here.
    return localScope.getParagraphs();
  }

  @Override
  public String symbolOrIdent(Name ident) {
    // The local scope returns the plain identifier when it finds no symbol, so equality with the
    // name string is the signal to retry globally; e.g. ident "x" with no local symbol yields "x",
    // and the global answer is returned instead.
    String result = localScope.symbolOrIdent(ident);
    String symbolFromIdent = ident.getNameString();
    // A local symbol spelled the same as its identifier also triggers the global lookup, and the
    // global result replaces it.
    if (result.equals(symbolFromIdent)) {
      result = globalScope.symbolOrIdent(ident);
    }
    
    return result;
  }

  @Override
  public String symbolFromIdent(Name ident) {
    // Null is the not-found marker here, unlike symbolOrIdent, which never returns null from the
    // default scope.
    String result = localScope.symbolFromIdent(ident);
    if (result == null) result = globalScope.symbolFromIdent(ident);
    
    return result;
  }

  @Override
  public SymbolDoc annotationOfVariable(String symbolName) {
    SymbolDoc result = localScope.annotationOfVariable(symbolName);
    if (result == null) result = globalScope.annotationOfVariable(symbolName);
    
    return result;
  }

  @Override
  public SymbolDoc annotationOfVariable(String nameString, int startLine) {
    SymbolDoc result = localScope.annotationOfVariable(nameString, startLine);
    if (result == null) result = globalScope.annotationOfVariable(nameString, startLine);    
    
    return result;
  }

  @Override
  public SymbolDoc annotationOfVariable(String nameString, int startLine, String sourceFile) {
    SymbolDoc result = localScope.annotationOfVariable(nameString, startLine, sourceFile);
    if (result == null) result = globalScope.annotationOfVariable(nameString, startLine, sourceFile);    
    
    return result;
  }

  @Override
  public int getRank(RBSymbolReference reference) {
    // -1 is the not-found marker: local -1 with global 2 gives 2, while a local 0 is kept as a
    // real rank.
    int result = localScope.getRank(reference);
    if (result == -1) result = globalScope.getRank(reference);    
    
    return result;
  }

  @Override
  public boolean isOneDimensionDecisionTableSymbol(RBSymbolReference leftHandSide) {
    // Both scopes are evaluated with no short-circuit, so a symbol flagged as a decision table in
    // either scope counts as one.
    boolean localResult = localScope.isOneDimensionDecisionTableSymbol(leftHandSide);
    boolean globalResult = globalScope.isOneDimensionDecisionTableSymbol(leftHandSide);
    
    return localResult || globalResult;
    }

  @Override
  public boolean isTwoDimensionDecisionTableSymbol(RBSymbolReference leftHandSide) {
    boolean localResult = localScope.isTwoDimensionDecisionTableSymbol(leftHandSide);
    boolean globalResult = globalScope.isTwoDimensionDecisionTableSymbol(leftHandSide);
    
    return localResult || globalResult;
  }

  @Override
  public boolean isBracketDecisionTableSymbol(RBSymbolReference leftHandSide) {
    boolean localResult = localScope.isBracketDecisionTableSymbol(leftHandSide);
    boolean globalResult = globalScope.isBracketDecisionTableSymbol(leftHandSide);
    
    return localResult || globalResult;
  }

  @Override
  public boolean isSortedDecisionTableSymbol(RBSymbolReference leftHandSide) {
    boolean localResult = localScope.isSortedDecisionTableSymbol(leftHandSide);
    boolean globalResult = globalScope.isSortedDecisionTableSymbol(leftHandSide);
    
    return localResult || globalResult;
  }

  @Override
  public boolean isSeriesSymbol(RBSymbolReference symbol) {
    boolean localResult = localScope.isSeriesSymbol(symbol);
    boolean globalResult = globalScope.isSeriesSymbol(symbol);
    
    return localResult || globalResult;
  }

  @Override
  public boolean isSubstituteSymbol(String symbolName) {
    // Substitution flagged in either scope counts, whether queried by name, reference or line.
    boolean localResult = localScope.isSubstituteSymbol(symbolName);
    boolean globalResult = globalScope.isSubstituteSymbol(symbolName);
    
    return localResult || globalResult;    
  }

  @Override
  public boolean isSubstituteSymbol(RBSymbolReference symbol) {
    boolean localResult = localScope.isSubstituteSymbol(symbol);
    boolean globalResult = globalScope.isSubstituteSymbol(symbol);
    
    return localResult || globalResult;
  }

  @Override
  public boolean isSubstituteSymbol(int lineNumberOfAssignment) {
    // The same line number is checked against both scopes' annotations, so a line match in either
    // marks the assignment as a substitute.
    boolean localResult = localScope.isSubstituteSymbol(lineNumberOfAssignment);
    boolean globalResult = globalScope.isSubstituteSymbol(lineNumberOfAssignment);
    
    return localResult || globalResult;
  }

  @Override
  public boolean isSuppressedSymbol(RBSymbolName symbolName) {
    boolean localResult = localScope.isSuppressedSymbol(symbolName);
    boolean globalResult = globalScope.isSuppressedSymbol(symbolName);
    
    return localResult || globalResult;
  }

  @Override
  public boolean isSuppressedSymbol(RBSymbolName symbolName, int lineNumberOfAssignment) {
    // Suppression is additive: a suppression found in either scope, by name or by assignment line,
    // suppresses the symbol.
    boolean localResult = localScope.isSuppressedSymbol(symbolName, lineNumberOfAssignment);
    boolean globalResult = globalScope.isSuppressedSymbol(symbolName, lineNumberOfAssignment);
    
    return localResult || globalResult;
  }

  @Override
  public DocTable getSymbolTable() {
    // The local scope's table is not returned here, even though the local scope answers most other
    // lookups first.
    return globalScope.getSymbolTable();
  }

  @Override
  public EquationDoc findEquationDocForLine(int lineNumber) {
    EquationDoc localResult = localScope.findEquationDocForLine(lineNumber);
    // A null local equation sends the line number to the global scope unchanged.
    if (localResult != null) return localResult;
      
    return globalScope.findEquationDocForLine(lineNumber);
  }
  
  
      
}
