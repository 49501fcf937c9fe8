/*
 * Renders an array access or function call as a flat text key such as a[i,2], walking the
 * expression with the GASTM switch and appending to one string builder that each build call starts
 * afresh.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

public class ArraySymbolKeyBuilder extends GastmSwitch<Object> {
  private static final String lPar = "[";
  private static final String rPar = "]";
  private static final String sep = ",";
  /**
   * Non-null result that tells the EMF switch a case handled the node, so it does not go on to
   * supertype or default cases.
   */
  private final Object done = new Object();

  private StringBuilder result;

  ArraySymbolKeyBuilder() {}

  private void print(String text) {
    result.append(text);
  }

  public String build(Expression object) {
    this.result = new StringBuilder();
    doSwitch(object);
    return this.result.toString();
  }

  /**
   * Subscripts are comma separated inside one bracket pair: a[i, j] gives a[i,j], while a nested
   * access a[i][j] gives a[i][j].
   */
  public Object caseArrayAccess(ArrayAccess object) {
    doSwitch(object.getArrayName());
    print(lPar);
    boolean comma = false;
    for (Expression subscript : object.getSubscripts()) {
      if (comma) {
        print(sep);
      } else {
        comma = true;
      }
      doSwitch(subscript);
    }
    print(rPar);

    return done;
  }

  /**
   * Calls use the same brackets as arrays, so f(x, 1) gives f[x,1]; with no called function only
   * the bracketed arguments are written.
   */
  public Object caseFunctionCallExpression(FunctionCallExpression object) {
    if (object.getCalledFunction() != null) {
      doSwitch(object.getCalledFunction());
    }
    print(lPar);
    boolean comma = false;
    for (ActualParameter p : object.getActualParams()) {
      if (comma) {
        print(sep);
      } else {
        comma = true;
      }
      doSwitch(p);
    }
    print(rPar);

    return done;
  }

  public Object caseActualParameterExpression(ActualParameterExpression object) {
    // A parameter with no value adds nothing to the key; only its start line is printed to
    // standard output.
    if (object.getValue() == null) {
      System.out.println();
      System.out.println("1> " + object.getLocationInfo().getStartLine());
    } else {
      doSwitch(object.getValue());
    }

    return done;
  }

  public Object caseLiteral(Literal object) {
    print(object.getValue());

    return done;
  }

  @Override
  public Object caseIdentifierReference(IdentifierReference object) {
    print(object.getName().getNameString());

    return done;
  }
}
