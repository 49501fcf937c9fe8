/*
 * Answers documentation queries by combining a DocTable of parsed annotations with a GASTM scope
 * used to locate variable definitions. Most name lookups try an annotation attached to the name as
 * a parameter first. They then try the annotation on the line and source file where the variable
 * is defined in the scope, and some finally try an annotation keyed by the symbol name.
 * Decision-table and series checks compare the annotation's symbol parameter with fixed keywords.
 * setScope and setSymbolTable must be called before querying, since most methods dereference the
 * table without a check.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.EquationDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;
import at.weltatra.codeanalytics.rulebook.doc.RuleDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;

public class RBDocumentDefaultScope extends RBDocumentScope {  
  
  /**
   * Null until setScope; symbolFromIdent and annotationOfVariable(String) treat null as "nothing
   * defined", while other methods hand it to Gastm as is.
   */
  private Scope scope;    
  /**
   * Null until setSymbolTable; getSymbolTable returns it as is, and most other queries dereference
   * it directly.
   */
  private DocTable symbolTable;
  
  //**************************************************************************
  // Public Methods
  //**************************************************************************          
  /**
   * Sets the scope that is used to resolve names.
   * @param lastDefinedScope The scope.
   */
  public void setScope(Scope lastDefinedScope) {
    Contract.requires(lastDefinedScope != null, "Scope must not be null");
    this.scope = lastDefinedScope;
  }

  /**
   * Sets the symbol table.
   * 
   * @param symbolTable The table that maps symbols to symbol descriptions.
   */
  public void setSymbolTable(DocTable symbolTable) {
    Contract.requires(symbolTable != null, "Symbol table must not be null");
    this.symbolTable = symbolTable;
  }

  
  @Override
  public String symbolOrIdent(Name ident) {
    // Falling back to the raw identifier is what the compound scope compares against to detect
    // that no symbol was found.
    String symbolOrIdent = symbolFromIdent(ident);
    if (symbolOrIdent == null) {
      symbolOrIdent = ident.getNameString();
    }
    return symbolOrIdent;
  }
  
  @Override
  public String symbolFromIdent(Name ident) {
    // An unset scope yields null instead of a contract failure; once a scope exists the table must
    // also be set.
    if (scope == null) return null;
      
    Contract.requires(scope != null, "Scope not set (missing call setScope)");
    Contract.requires(symbolTable != null, "Symbol table not set (missing call setSymbolTable)");      
    // A parameter annotation takes precedence over the definition-line annotation; an annotation
    // with no symbol string is skipped and the search continues.
    SymbolDoc symbol = symbolTable.annotationOfParam(ident.getNameString());
    if (symbol != null && symbol.getSymbol() != null) { return symbol.getSymbol(); }

    VariableDefinition var = Gastm.getVariableDefinition(ident.getNameString(), scope);
    if (var != null) {
      // The definition's start line together with its source file path selects the annotation
      // written at the declaration.
      int lineNumber = var.getLocationInfo().getStartLine();
      symbol = symbolTable.annotationOfLine(lineNumber, getSourceFile(var.getLocationInfo()));
      if (symbol != null && symbol.getSymbol() != null) { return symbol.getSymbol(); }
    }
    return null;
  }

  private String getSourceFile(SourceLocation locationInfo) {
    // Null location or file gives a null path, which the table lookups then receive as the file.
    if (locationInfo == null || locationInfo.getInSourceFile() == null) return null;
    
    return locationInfo.getInSourceFile().getPath();
  }

  @Override
  public boolean isSubstituteSymbol(RBSymbolReference lhs) {
    // Routes to the string overload using the symbol string, not the identifier.
    String symbolName = lhs.getSymbolName().getSymbolString();
    return isSubstituteSymbol(symbolName);
  }
  
  @Override
  public boolean isSubstituteSymbol(int lineNumberOfAssignment) {
    SymbolDoc sy = symbolTable.annotationOfLine(lineNumberOfAssignment, null);
    return sy != null && sy.isSubstitute();
  }
  
  @Override
  public boolean isSubstituteSymbol(String variableOrSymbolName) {
    if (variableOrSymbolName == null) return false;
    SymbolDoc symbol = symbolTable.annotationOfParam(variableOrSymbolName);
    if (symbol != null && symbol.isSubstitute()) { return true; }
    // When the name has a definition in scope, the definition-line annotation decides and the
    // symbol-name lookup below is skipped; e.g. a defined variable whose line annotation is not a
    // substitute returns false even if a symbol of that name is marked substitute.
    VariableDefinition var = Gastm.getVariableDefinition(variableOrSymbolName, scope);
    if (var != null) {
      int lineNumber = var.getLocationInfo().getStartLine();
      symbol = symbolTable.annotationOfLine(lineNumber, getSourceFile(var.getLocationInfo()));
      return symbol != null && symbol.isSubstitute();
    }
    symbol = symbolTable.annotationOfSymbol(variableOrSymbolName);
    return symbol != null && symbol.isSubstitute();
  }

  @Override
  public boolean isSuppressedSymbol(RBSymbolName symbolName) {
    // The identifier, not the symbol string, is checked, via the private String overload selected
    // by parameter type.
    Contract.requires(symbolName.getIdentifier() != null, "sy.getIdentifier() != null");
    String variableName = symbolName.getIdentifier();
    return isSuppressedSymbol(variableName);    
  }
  
  @Override
  public boolean isSuppressedSymbol(RBSymbolName lhs, int lineNumberOfAssignment) {
    // A name-based suppression wins; otherwise the annotation on the assignment line can still
    // suppress the symbol.
    if (isSuppressedSymbol(lhs)) return true;
    SymbolDoc doc = symbolTable.annotationOfLine(lineNumberOfAssignment, null);
    return doc != null && doc.isSuppress();
  }

  /**
   * Unlike isSubstituteSymbol(String), there is no final lookup by symbol name, so a name with
   * neither a parameter annotation nor a definition in scope is not suppressed.
   */
  private boolean isSuppressedSymbol(String variableName) {
    if (variableName == null) return false;
    SymbolDoc symbol = symbolTable.annotationOfParam(variableName);
    if (symbol != null && symbol.isSuppress()) { return true; }
    VariableDefinition var = Gastm.getVariableDefinition(variableName, scope);
    if (var != null) {
      int lineNumber = var.getLocationInfo().getStartLine();
      symbol = symbolTable.annotationOfLine(lineNumber, getSourceFile(var.getLocationInfo()));
      return symbol != null && symbol.isSuppress();
    }
    return false;
  }  
  
  
  @Override
  public boolean isSeriesSymbol(RBSymbolReference symbol) {
    String symbolName = symbol.getSymbolName().getSymbolString();
    SymbolDoc doc = symbolTable.annotationOfSymbol(symbolName);
    // The constant is the receiver of equals, so an annotation with a null symbol parameter gives
    // false rather than an exception.
    return doc != null && "series".equals(doc.getSymbolParam());
  }
  
  @Override
  public boolean isTwoDimensionDecisionTableSymbol(RBSymbolReference symbol) {
    String symbolName = symbol.getSymbolName().getSymbolString();
    SymbolDoc doc = symbolTable.annotationOfSymbol(symbolName);
    return doc != null && "dectab2".equals(doc.getSymbolParam());
  }

  @Override
  public boolean isOneDimensionDecisionTableSymbol(RBSymbolReference symbol) {
    String symbolName = symbol.getSymbolName().getSymbolString();
    SymbolDoc doc = symbolTable.annotationOfSymbol(symbolName);
    return doc != null && "dectab".equals(doc.getSymbolParam());
  }

  @Override
  public boolean isBracketDecisionTableSymbol(RBSymbolReference symbol) {
    // A parameter annotation for the identifier decides outright, even when its parameter is
    // another keyword; the symbol-name annotation is consulted only when no parameter annotation
    // exists.
    String ident = symbol.getSymbolName().getIdentifier();
    SymbolDoc doc = symbolTable.annotationOfParam(ident);
    if (doc != null) {
      return "decbracket".equals(doc.getSymbolParam());
    }
    String symbolName = symbol.getSymbolName().getSymbolString();
    doc = symbolTable.annotationOfSymbol(symbolName);
    return doc != null && "decbracket".equals(doc.getSymbolParam());
  }

  @Override
  public boolean isSortedDecisionTableSymbol(RBSymbolReference symbol) {
    String ident = symbol.getSymbolName().getIdentifier();
    SymbolDoc doc = symbolTable.annotationOfParam(ident);
    // Same precedence as the bracket check: a parameter annotation with any other keyword returns
    // false without trying the symbol name.
    if (doc != null) return "sorted".equals(doc.getSymbolParam());
      
    String symbolName = symbol.getSymbolName().getSymbolString();
    doc = symbolTable.annotationOfSymbol(symbolName);
    return doc != null && "sorted".equals(doc.getSymbolParam());
  }

  @Override
  public RuleDoc findRuleDoc(String functionName) {
    return symbolTable.annotationOfRule(functionName);
  }

  @Override
  public ParagraphDoc[] getParagraphs() {    
    return symbolTable.getParagraphs();
  }

  @Override
  public SymbolDoc annotationOfVariable(String variableName) {    
    // The parameter annotation is tried before the scope check, so parameter annotations are still
    // found when no scope has been set.
    if (variableName == null) return null;
    SymbolDoc symbol = symbolTable.annotationOfParam(variableName);
    if (symbol != null) return symbol;
    if (scope == null) return null;
    VariableDefinition var = Gastm.getVariableDefinition(variableName, scope);
    if (var != null) {
      int lineNumber = var.getLocationInfo().getStartLine();
      return symbolTable.annotationOfLine(lineNumber, getSourceFile(var.getLocationInfo()));
    }
    return null;
  }

  @Override
  public SymbolDoc annotationOfVariable(String variableName, int lineNumberOfVariableDeclaration) {
    // The source file comes from the definition in scope when one exists; otherwise the table is
    // queried with a null file.
    VariableDefinition var = Gastm.getVariableDefinition(variableName, scope);
    String sourceFile = null;
    if (var != null) sourceFile = getSourceFile(var.getLocationInfo());
    return symbolTable.annotationOfVariable(variableName, lineNumberOfVariableDeclaration, sourceFile);
  }

  @Override
  public SymbolDoc annotationOfVariable(String nameString, int startLine, String sourceFile) {
    return symbolTable.annotationOfVariable(nameString, startLine, sourceFile);
  }
  
  @Override
  public int getRank(RBSymbolReference reference) {
    String symbol = reference.getSymbolName().getSymbolString();
    // -1 from Gastm means no rank could be taken from the scope for this symbol string; the
    // annotation's documented line is then used to find the variable defined there.
    int rank = Gastm.getRank(symbol, scope);
    if (rank != -1) return rank;
    
    // Fall back to the variable defined at the line of the symbol's documentation
    SymbolDoc sy = symbolTable.annotationOfSymbol(symbol);
    if (sy != null) {
      int lineNumber = sy.getLineNumber();
      // The variable is looked up by the annotation's line number rather than by name, so a symbol
      // whose name differs from its variable can still be ranked.
      VariableDefinition var = Gastm.getVariableDefinition(lineNumber, scope);
      if (var != null) return Gastm.getRank(var);
      return -1;
    }
    
    return -1;
  }  
  
  @Override
  public DocTable getSymbolTable() {
   return symbolTable;
  }
  
  @Override
  public EquationDoc findEquationDocForLine(int lineNumber) {
    // Equations are keyed by line only; no source file is passed.
    return symbolTable.annotationOfFormula(lineNumber);        
  }
  
}
