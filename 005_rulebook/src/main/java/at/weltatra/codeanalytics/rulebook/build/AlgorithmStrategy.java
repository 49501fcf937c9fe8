/*
 * Translates GASTM control statements, meaning loops, if/else, switch, labels, continue, break,
 * return, exit and throw, into Rulebook AST elements, visiting each child through doSwitch and
 * collecting what it returns. A child result may be a single RBElement, a List of elements, or
 * null, and container cases splice lists in and drop nulls. For loops run their body results past
 * formula builders bound to the current loop; formulas a builder accepts are lifted out of the
 * loop, and a stack of enclosing loops lets the builders be rebound to the outer loop once a
 * nested loop is done.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.rulebook.IFormulaBuilder;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBContinueStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBErrorStatment;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLabeledStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBTerminationStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;

public class AlgorithmStrategy extends Strategy {

  /**
   * Builds a nested sum for a sum formula whose total is not initialized inside the loop body;
   * recreated with the other builders for each loop.
   */
  private IFormulaBuilder sumAggregate;
  /**
   * Enclosing for loops, innermost on top; the formula builders are bound to the top entry while a
   * loop is translated.
   */
  private final Stack<ForCheckBeforeStatement> doLoopStack = new Stack<>();

  public AlgorithmStrategy(RBDocumentBuilder documentBuilder) {
    super(documentBuilder);
  }

  @Override
  public boolean useFunctionArguments() {
    return true;
  }

  /**
   * Drops all registered builders and creates new ones tied to the given loop and the current
   * document scope, including the nested sum builder.
   */
  private void registerFormulaBuilders(ForCheckBeforeStatement object) {
    this.clearFormulaBuilderList();
    addFormulaBuilder(new VectorScalarProductBuilder());
    addFormulaBuilder(new SumBuilder(object, getDocumentBuilder().getScope(), getDocumentBuilder()));
    addFormulaBuilder(new ProductBuilder(object, getDocumentBuilder().getScope(), getDocumentBuilder()));
    addFormulaBuilder(new MinMaxBuilder(object,
        RBFunction.MIN, getDocumentBuilder()));
    addFormulaBuilder(new MinMaxBuilder(object, RBFunction.MAX,
        getDocumentBuilder()));
    sumAggregate = new NestedSumBuilder(object, getDocumentBuilder().getScope(), getDocumentBuilder(), RBFunction.SUM);
  }

  @Override
  public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
    doLoopStack.push(object);
    registerFormulaBuilders(object);
    RBForStatement forLoop = RulebookFactory.eINSTANCE.createRBForStatement();
    forLoop.setLocationInfo(createLocationInfo(object));
    // Inline mode is switched off while the loop's header and body are translated; the caller's
    // setting is restored before returning.
    boolean oldSubstitute = getDocumentBuilder().getInline();
    getDocumentBuilder().setInline(false);
    registerElementForLineNumber(forLoop, object.getLocationInfo().getStartLine());
    RBFormula init = null;
    // With no condition but an init statement, the loop is written as a range loop: the first init
    // formula's two sides are joined with the key in, so init i = r becomes i in r. Only the first
    // init statement is used.
    if (object.getCondition() == null && object.getInitBody().size() > 0) {
      init = DoLoopBuilder.toFormula(doSwitch((EObject) object.getInitBody().get(0)));
      RBFormula expression = RulebookFactory.eINSTANCE.createRBFormula();
      expression.setLeftHandSide(init.getLeftHandSide());
      expression.setRightHandSide(init.getRightHandSide());
      expression.setEquationKey(" in ");
      RBFormulaExpression initExpr = RulebookFactory.eINSTANCE.createRBFormulaExpression();
      initExpr.setFormula(expression);
      forLoop.setInitExpression(initExpr);
    } else {
      // Otherwise the first init statement becomes the init expression and the condition, when
      // present, becomes the upper bound.
      if (object.getInitBody().size() > 0) {
        init = DoLoopBuilder.toFormula(doSwitch((EObject) object.getInitBody().get(0)));
        RBFormulaExpression initExpr = RulebookFactory.eINSTANCE.createRBFormulaExpression();
        initExpr.setFormula(init);
        forLoop.setInitExpression(initExpr);
      }

      if (object.getCondition() != null) {
        RBExpression upperBound = (RBExpression) doSwitch(object.getCondition());
        forLoop.setUpperBound(upperBound);
      }
    }
    // An increment is set only for exactly one iteration statement; none or several leave it
    // empty.
    if (object.getIterationBody().size() == 1) {
      RBExpression inc = (RBExpression) doSwitch((EObject) object.getIterationBody().get(0));
      forLoop.setIncrement(inc);
    }

    List<RBElement> extractedFormulaList = new ArrayList<RBElement>();
    List<Object> bodyElements = new ArrayList<Object>();
    // Body statements are translated in order and null results, such as from unlabeled empty
    // statements, are dropped.
    if (object.getBody() instanceof BlockStatement) {
      BlockStatement body = (BlockStatement) object.getBody();
      for (Statement stmt : body.getSubStatements()) {
        Object bodyElement = doSwitch(stmt);
        if (bodyElement != null) {
          bodyElements.add(bodyElement);
        }
      }
    } else if (object.getBody() != null) {
      Object bodyElement = doSwitch(object.getBody());
      if (bodyElement != null) {
        bodyElements.add(bodyElement);
      }
    }
    if (bodyElements.size() > 0) {
      // Flattened copy of all body results, used to check whether a sum formula's total is
      // initialized somewhere in this loop body.
      List<Object> flatList = RuleBook.pressFlat(bodyElements);

      for (Object candidate : bodyElements) {
        // Each result goes to one place: a formula that a builder accepts is built and lifted out
        // of the loop, any other RBElement stays in the loop body, and a list is unpacked with
        // uninitialized sums rebuilt by the nested sum builder; anything else is reported as not
        // implemented.
        IFormulaBuilder formulaBuilder = findBuilderForFormula(candidate, bodyElements);
        if (formulaBuilder != null && candidate instanceof RBFormula) {
          extractedFormulaList.add(formulaBuilder.build((RBFormula) candidate));
        } else if (candidate instanceof RBElement) {
          forLoop.getBody().add((RBElement) candidate);
        } else if (candidate instanceof List) {
          for (Object e : (List<?>) candidate) {
            if (RuleBook.isSumFormula(e) && !RuleBook.isSumFormulaInitialized((RBFormula) e, flatList)) {
              RBFormula sum = (RBFormula) e;
              RBFormula sumSum = sumAggregate.build(sum);
              forLoop.getBody().add(sumSum);
            } else if (e instanceof RBElement) {
              forLoop.getBody().add((RBElement) e);
            } else {
              getDocumentBuilder().report().notImplemented(e);
            }
          }
        } else if (candidate != null) {
          getDocumentBuilder().report().notImplemented(candidate);
        } else {
          getDocumentBuilder().report().notImplemented(null);
        }
      }
    }
    // The nested loop is done, so the builders are rebound to the enclosing loop, whose remaining
    // body results are still to be checked; at the outermost loop they stay bound to this one.
    doLoopStack.pop();
    if (!doLoopStack.empty()) {
      registerFormulaBuilders(doLoopStack.peek());
    }
    getDocumentBuilder().setInline(oldSubstitute);
    // Lifted formulas come first, followed by the loop only if its body is not empty: two body
    // formulas of which one is lifted give [lifted, loop], and if both are lifted the loop is left
    // out.
    if (extractedFormulaList.size() > 0) {
      if (forLoop.getBody().size() > 0) {
        extractedFormulaList.add(forLoop);
      }
      return extractedFormulaList;
    } else {
      return forLoop;
    }
  }

  @Override
  public Object caseIfStatement(IfStatement object) {
    RBIfStatement ifElse = RulebookFactory.eINSTANCE.createRBIfStatement();
    ifElse.setLocationInfo(createLocationInfo(object));
    saveRegisterElementForStartLine(ifElse, object);
    RBExpression cond = (RBExpression) doSwitch(object.getCondition());
    ifElse.setCondition(cond);

    // Block branches are translated statement by statement; ArrayList results, such as a loop with
    // lifted formulas, are spliced in item by item, other RBElements are added, and null or other
    // results are dropped.
    if (object.getThenBody() instanceof BlockStatement) {
      Object element;
      BlockStatement thenBody = (BlockStatement) object.getThenBody();
      for (Statement stmt : thenBody.getSubStatements()) {
        element = doSwitch(stmt);
        if (element instanceof ArrayList<?>) {
          for (Object rbe : (ArrayList<?>) element) {
            if (rbe instanceof RBElement) {
              ifElse.getThenBody().add((RBElement) rbe);
            }
          }
        } else if (element instanceof RBElement) {
          RBElement e = (RBElement) element;
          if (e != null) {
            ifElse.getThenBody().add(e);
          }
        }
      }
    } else if (object.getThenBody() != null) {
      Object e = doSwitch(object.getThenBody());
      if (e instanceof RBElement) {
        ifElse.getThenBody().add((RBElement) e);
      }
    }

    // The else branch follows the same rules as the then branch.
    if (object.getElseBody() instanceof BlockStatement) {
      Object element;
      BlockStatement elseBody = (BlockStatement) object.getElseBody();
      for (Statement stmt : elseBody.getSubStatements()) {
        element = doSwitch(stmt);
        if (element instanceof ArrayList<?>) {
          for (Object rbe : (ArrayList<?>) element) {
            if (rbe instanceof RBElement) {
              ifElse.getElseBody().add((RBElement) rbe);
            }
          }
        } else if (element instanceof RBElement) {
          RBElement e = (RBElement) element;
          if (e != null) {
            ifElse.getElseBody().add(e);
          }
        }

      }
    } else if (object.getElseBody() != null) {
      Object e = doSwitch(object.getElseBody());
      if (e instanceof RBElement) {
        ifElse.getElseBody().add((RBElement) e);
      }
    }

    return ifElse;
  }

  @Override
  public Object caseSwitchStatement(SwitchStatement object) {
    RBSwitchStatement switchStat = RulebookFactory.eINSTANCE.createRBSwitchStatement();
    registerElementForLineNumber(switchStat, object.getLocationInfo().getStartLine());
    RBCaseBlock caseBlock;
    if (object.getSwitchExpression() != null) {
      RBExpression switchExpr = (RBExpression) doSwitch(object.getSwitchExpression());
      switchStat.setSwitchExpression(switchExpr);
    }
    // A case without case expressions, as every DefaultBlock yields, becomes the default case; if
    // several do, the last one is kept.
    for (SwitchCase e : object.getCases()) {
      caseBlock = (RBCaseBlock) doSwitch(e);
      if (caseBlock.getCaseExpressions().size() > 0) {
        switchStat.getCases().add(caseBlock);
      } else {
        switchStat.setDefaultCase(caseBlock);
      }
    }
    return switchStat;
  }

  @Override
  public Object caseSwitchCase(SwitchCase object) {
    RBCaseBlock block = RulebookFactory.eINSTANCE.createRBCaseBlock();
    block.setLocationInfo(createLocationInfo(object));
    if (object instanceof CaseBlock) {
      for (Expression e : ((CaseBlock) object).getCaseExpressions()) {
        RBExpression expr = (RBExpression) doSwitch(e);
        block.getCaseExpressions().add(expr);
      }
    } else if (object instanceof DefaultBlock) {
      block.getCaseExpressions().clear();
    }

    // Body results are flattened as in if branches: ArrayList items that are RBElements are added,
    // other results dropped.
    for (Statement s : object.getBody()) {
      Object element = doSwitch(s);
      if (element instanceof ArrayList<?>) {
        for (Object rbe : (ArrayList<?>) element) {
          if (rbe instanceof RBElement) {
            block.getBody().add((RBElement) rbe);
          }
        }
      } else if (element instanceof RBElement) {
        RBElement e = (RBElement) element;
        block.getBody().add(e);
      }
    }
    return block;
  }

  /**
   * Only the start line is carried over; null when the source node has no location.
   */
  private RBSourceLocation createLocationInfo(GASTMSyntaxObject object) {
    RBSourceLocation result = null;
    if (object.getLocationInfo() != null) {
      result = RulebookFactory.eINSTANCE.createRBSourceLocation();
      result.setStartLine(object.getLocationInfo().getStartLine());
    }
    return result;
  }

  @Override
  public Object caseContinueStatement(ContinueStatement object) {
    RBContinueStatement result = RulebookFactory.eINSTANCE.createRBContinueStatement();
    result.setLocationInfo(createLocationInfo(object));
    return result;
  }

  @Override
  public Object caseBreakStatement(BreakStatement object) {
    RBBreakStatement result = RulebookFactory.eINSTANCE.createRBBreakStatement();
    result.setLocationInfo(createLocationInfo(object));
    return result;
  }

  @Override
  public Object caseEmptyStatement(EmptyStatement object) {
    // An empty statement directly under a label becomes a continue; any other empty statement
    // yields null, which the callers drop.
    if (object.eContainer() instanceof LabeledStatement) {
      RBContinueStatement result = RulebookFactory.eINSTANCE.createRBContinueStatement();
      result.setLocationInfo(createLocationInfo(object));
      return result;
    } else {
      return null;
    }
  }

  @Override
  public Object caseLabeledStatement(LabeledStatement object) {
    String labelName = object.getLabel().getLabelName().getNameString();
    Object childResult = doSwitch(object.getStatement());
    List<Object> leading = null;
    // When the child is a list, as for a loop with lifted formulas, the label wraps only its
    // trailing for loop: [f, loop] becomes [f, label(loop)]; an empty list or one not ending in a
    // loop is returned without a label.
    if (childResult instanceof List) {
      leading = new ArrayList<Object>((List<?>) childResult);
      if (leading.isEmpty() || !(leading.get(leading.size() - 1) instanceof RBForStatement)) {
        return leading;
      }
      childResult = leading.remove(leading.size() - 1);
    }
    RBElement child = (RBElement) childResult;
    RBLabeledStatement result = RulebookFactory.eINSTANCE.createRBLabeledStatement();
    result.setName(labelName);
    result.setStatementOrFormula(child);
    // Only in the list case is the label registered for its start line here.
    if (leading != null) {
      saveRegisterElementForStartLine(result, object);
      leading.add(result);
      return leading;
    }
    return result;
  }

  @Override
  public Object caseReturnStatement(ReturnStatement object) {
    final RBReturnStatement result = RulebookFactory.eINSTANCE.createRBReturnStatement();
    result.setLocationInfo(createLocationInfo(object));
    // The return value, when there is one, is translated as an expression; the statement is
    // registered for its start line either way.
    if (object.getReturnValue() != null) {
      RBExpression ex = doSwitchAsExpression(object.getReturnValue());
      result.setReturnValue(ex);
    }
    saveRegisterElementForStartLine(result, object);
    return result;
  }

  @Override
  public Object caseTerminationStatement(TerminateStatement object) {
    RBTerminationStatement stm = RulebookFactory.eINSTANCE.createRBTerminationStatement();
    // The exit value is optional; no location info is set here, only the start line registration.
    if (object.getExitValue() != null) {
      RBExpression ex = doSwitchAsExpression(object.getExitValue());
      stm.setExitValue(ex);
    }
    saveRegisterElementForStartLine(stm, object);
    return stm;
  }

  @Override
  public Object caseThrowStatement(ThrowStatement object) {
    // The thrown expression is not translated; only an error statement registered for the throw's
    // start line is produced.
    RBErrorStatment stm = RulebookFactory.eINSTANCE.createRBErrorStatment();
    saveRegisterElementForStartLine(stm, object);
    return stm;
  }
}
