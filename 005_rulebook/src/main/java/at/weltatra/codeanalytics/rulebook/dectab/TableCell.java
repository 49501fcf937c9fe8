/*
 * Represents one decision-table cell: a result expression plus, for each dimension symbol, the
 * condition under which that result applies. Conditions are stored in a map keyed by symbol and
 * mirrored as printed strings in a list that keeps insertion order. addIndex merges a repeated
 * symbol's conditions with AND. Lookups by dimension, by printed text or by position read these
 * two structures.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableCell {
  private final RBExpression content;
  private final Map<RBSymbol,RBExpression> index;
  private final List<String> indexList;

  /**
   * Conditions are compared by their printed text rather than by object identity; null prints as
   * an empty string.
   */
  static private String key(RBExpression value) {
    if(value == null)
      return "";
    
    return RuleBook.toString(value);
  }
  
  public TableCell(RBExpression content) {
    this.content = content;
    index = new HashMap<RBSymbol,RBExpression>();
    indexList = new ArrayList<String>();
  }

  /**
   * A second condition for the same symbol is ANDed with the first and simplified. A null result
   * rejects it, returning false with nothing changed. Otherwise the printed entry is replaced in
   * place, so positions stay stable.
   */
  public boolean addIndex(RBSymbol key, RBExpression value) {
    if(index.containsKey(key)){
      RBExpression prev = index.get(key);
      value = RuleBook.and(prev, value);
      value = RuleBook.simplifyBooleanExpression(value);
      if(value == null) return false;
      int pos = indexList.indexOf(key(prev));
      if(pos >= 0){
        index.put(key, value);
        indexList.set(pos, key(value));
        return true;
      }
    }
    // Reached for a new symbol, or when the previous printed condition is not found in the list;
    // in that case the merged value is appended as a new entry.
    index.put(key, value);
    indexList.add(key(value));
    return true;
  }

  /**
   * Positions past the end yield an empty string instead of throwing.
   */
  public String getConditionAsString(int index) {
    if(index >= indexList.size())
      return "";
    
    return indexList.get(index);
  }

  public RBExpression getExpression() {
    return content;
  }

  public RBExpression getCondition(Dimension dim){
    RBSymbol key = dim.getSymbol();
    return index.get(key);
  }

  public RBExpression getLiteralOrCondition(Dimension dim){
    RBExpression e = getCondition(dim);
    return extractValueOfSymbol(e, dim.getSymbol());
  }
  
  /**
   * For "sym = 5" this returns the literal 5. Non-equality binaries, literals, unary and function
   * expressions come back unchanged; anything else, including null, gives null.
   */
  private RBExpression extractValueOfSymbol(RBExpression expr, RBSymbol symbol){
    if(expr instanceof RBBinaryExpression){
      RBBinaryExpression b = (RBBinaryExpression)expr;
      if(b.getOperator() == RBBinaryOperator.EQUAL){
        RBExpression target = null;
        RBExpression lhs = b.getLeftOperand();
        if(lhs instanceof RBSymbolReference) target = b.getRightOperand();
        else return b;
        RBExpression value = extractValueOfSymbol(target, symbol);
        // A right side that cannot be reduced further, such as a plain symbol reference, is
        // returned as is.
        if(value == null)
          return target;
        return value;
      }
      return expr;
    }
    if(expr instanceof RBLiteral) return expr;
    if(expr instanceof RBUnaryExpression) return expr;
    if(expr instanceof RBFunctionExpression) return expr;
    return null;
  }

  public boolean hasIndex(RBExpression indexExpression) {
    String key = key(indexExpression);
    return indexList.contains(key);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append(RuleBook.toString(content));
    result.append(": ");
    
    // Follows the HashMap's iteration order, not the insertion order kept in indexList.
    for (RBExpression e: index.values()) {
      result.append(RuleBook.toString(e));
      result.append(" ");
    }
    
    return result.toString();
  }

  public Collection<RBExpression> getConditions() {
    return index.values();
  }

  public boolean hasSymbol(RBSymbol symbol) {
    return index.containsKey(symbol);
  }

  /**
   * Concatenates printed parts without separators, so cells with equal content and equal
   * conditions produce equal keys.
   */
  public Object createKey() {
    StringBuffer result = new StringBuffer();
    result.append(key(content));
    for (RBExpression e: index.values())
      result.append(key(e));
    return result.toString();
  }
}
