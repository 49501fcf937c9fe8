package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.EquationDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;
import at.weltatra.codeanalytics.rulebook.doc.RuleDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;

/**
 * Presents an interface that is used to resolve names, get the symbol
 * descriptions of variables etc.
 */
public abstract class RBDocumentScope {

  RBDocumentScope() {   
  }
  
  /**
   * Retrieves the RuleDoc annotation for a function name.
   * 
   * @param functionName The function name.
   * @return The RuleDoc annotation of the rule with the specified name. Or null
   *         if this function has no documentation.
   */
  public abstract RuleDoc findRuleDoc(String functionName);

  /**
   * @return Retrieves all documentation paragraphs of the code file. 
   */
  public abstract ParagraphDoc[] getParagraphs();

  
  /**
   * Retrieves the symbol for a variable or parameter. Returns the identifier of the variable or parameter,
   * if no symbol is available.
   * 
   * @param ident The name of the symbol.
   * @return The symbol of the variable or parameter. Returns the identifier of the variable or parameter,
   * if no symbol is available.
   */
  public abstract String symbolOrIdent(Name ident);

  
  
  /**
   * Retrieves the symbol of a variable or parameter of a function.
   * @param ident The name of the variable or parameter.
   * @return The symbol of the variable or parameter. Returns null, if the variable or parameter
   * is not in the map.
   */
  public abstract String symbolFromIdent(Name ident);

  /**
   * Retrieves the symbol description of a variable 
   * identifier or symbol 
   * 
   * @param symbolName The symbol or variable identifier.
   * @return The symbol description. Returns null if no symbol description could be found.
   */
  public abstract SymbolDoc annotationOfVariable(String symbolName);

  /**
   * Retrieves the symbol description of a variable.   
   * 
   * @param nameString The variable identifier.
   * @param startLine The number of the line that contains the identifier.
   * @return The symbol description. Returns null if no symbol description could be found.
   */
  public abstract SymbolDoc annotationOfVariable(String nameString, int startLine);

  
  /**
   * Retrieves the symbol description of a variable.   
   * 
   * @param nameString The variable identifier.
   * @param startLine The number of the line that contains the identifier.
   * @param sourceFile The name of the source file.
   * @return The symbol description. Returns null if no symbol description could be found.
   */
  public abstract SymbolDoc annotationOfVariable(String nameString, int startLine, String sourceFile);

  /**
   * Retrieves the rank of a symbol on the left hand side of an assignment.
   * 
   * @param reference The symbol reference.
   * @return The rank. Returns -1, if the rank cannot be determined.
   */
  public abstract int getRank(RBSymbolReference reference);
  
  
  /**
   * Checks, if a left hand side symbol is a symbol of a two dimension decision table.  
   * 
   * @param symbol
   * @return True, if the left hand side symbol is a symbol of a two dimension decision table.   
   */
  public abstract boolean isTwoDimensionDecisionTableSymbol(RBSymbolReference symbol);
  
  /**
   * Checks, if a left hand side symbol is a symbol of a one dimension decision table.
   * 
   * @param symbol
   * @return True, if the left hand side symbol is a symbol of a one dimension decision table.
   */
  public abstract boolean isOneDimensionDecisionTableSymbol(RBSymbolReference symbol);

  /**
   * Checks, if a left hand side symbol is a symbol of a bracket decision table.
   * 
   * @param symbol
   * @return True, if the left hand side symbol is a symbol of a bracket decision table.
   */
  public abstract boolean isBracketDecisionTableSymbol(RBSymbolReference symbol);

  /**
   * Checks, if a left hand side symbol is a symbol of a sorted decision table.
   * 
   * @param symbol
   * @return True, if the left hand side symbol is a symbol of a sorted decision table.
   */
  public abstract boolean isSortedDecisionTableSymbol(RBSymbolReference symbol);

  /**
   * Checks, if a left hand side symbol is a symbol of a series.
   * 
   * @param symbol
   * @return True, if the left hand side symbol is a symbol of a series.
   */  
  public abstract boolean isSeriesSymbol(RBSymbolReference symbol);
  
  /**
   * Checks, if a symbol or variable is flagged as substitute symbol.
   * @param variableOrSymbolName The name of the variable or symbol
   * @return True, if the symbol or variable is flagged as substitute symbol.
   */  
  public abstract boolean isSubstituteSymbol(String variableOrSymbolName);
  
  
  /**
   * Checks, if a left hand side symbol is a symbol of a substitute symbol.
   * @param symbol
   * @return True, if the left hand side symbol is a symbol of a substitute.
   */
  public abstract boolean isSubstituteSymbol(RBSymbolReference symbol);
  
  /**
   * Checks, if a statement (the one at lineNumberOfAssignment) is assigning a substitute symbol.
   * @param lineNumberOfAssignment The line number.
   * @return True, if the left hand side symbol is a symbol of a substitute.   
   */
  public abstract boolean isSubstituteSymbol(int lineNumberOfAssignment);
  
  /**
   * Checks, if a left hand side symbol is suppressed.
   * @param symbolName
   * @return True, if the left hand side symbol is suppressed.
   */
  public abstract boolean isSuppressedSymbol(RBSymbolName symbolName);
  
  /**
   * Checks, if a left hand side symbol is suppressed in the 
   * assignment (lineNumberOfAssignment)
   * @param symbolName
   * @return True, if the left hand side symbol is suppressed.
   */
  public abstract boolean isSuppressedSymbol(RBSymbolName symbolName, int lineNumberOfAssignment);
  
  /**
   * @return The symbol table that stores the symbol description.
   */
  public abstract DocTable getSymbolTable();
  
  /**
   * Finds the equation documentation for a line of code.   
   * @param lineNumber The line number to find the equation documentation for.
   * @return The equation documentation of the formula at the line (lineNumber). Returns 
   * null if the line does not contain a formula or no equation documentation could be found.
   */
  public abstract EquationDoc findEquationDocForLine(int lineNumber);

}
