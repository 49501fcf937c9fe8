/*
 * Evaluates a parsed rulebook tree by dispatching each node through doSwitch to a case method that
 * returns a Value. All case methods read and write one SymbolTable of variables, and rules are
 * found by name in a RulebookLookup. A variable that was never set reads as 0.0 and carries its
 * name in missingSourceValues, so results show which inputs were absent. Calls to user rules run
 * in a fresh interpreter whose parameters are then copied back. A caller sets parameters, rules
 * and optionally a main rule or a watched formula, then calls interprete and reads parameters or
 * the intermediate value.
 */
package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCharLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBGotoStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBStringLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class RulebookInterpreter extends RulebookSwitch<Value> {
	/**
	 * Returned by the while, repeat and for cases. It is non-null and a DoubleValue rather than a
	 * BooleanValue, so caseRBLoopStatement never takes a finished inner loop for a break.
	 */
	private static final Value DO_NOT_CALL_CASE_RB_LOOP_STATEMENT = new DoubleValue(Double.NaN);
	/**
	 * Variables of this interpreter only; a called rule gets its own table in a separate
	 * interpreter.
	 */
	private SymbolTable symbolTable;
	private RulebookLookup rules;
	/**
	 * Only its identifier is used, as the key under which caseRBReturnStatement stores a returned
	 * value.
	 */
	private RBRule mainRule;
	/**
	 * Set on entering a rule; read when building undefined-rule and switch-statement reports.
	 */
	private RBRule currentRule;
	/**
	 * When the formula being executed equals this one, its assigned value is copied into
	 * intermediateValue.
	 */
	private RBFormula lastFormula;
	private Value intermediateValue;
	private RulebookInterpreterProblemHandler report;
	/**
	 * Non-null only while caseRBFormula runs, so a decision table inside a right-hand side can
	 * write each matching entry straight to that formula's left side.
	 */
	private RBFormula currentFormula;

	/*
	 * Constructors
	 */
	public RulebookInterpreter() {
		this(new ProblemList());
	}

	public RulebookInterpreter(ProblemList problems) {
		// Uses an empty lookup and a case-insensitive symbol table.
		this(new RulebookLookup(), problems, false);
	}

	public RulebookInterpreter(RulebookLookup rules, ProblemList problems, boolean caseSensitive) {
		super();
		this.rules = rules;
		// The handler wraps the given list, and getProblems returns that same list, so called-rule
		// interpreters built with getProblems report into it too.
		this.report = new RulebookInterpreterProblemHandler(problems);
		this.symbolTable = new SymbolTable(caseSensitive);
	}

	/*
	 * Parameters
	 */
	public void setMainRule(RBRule rule) {
		mainRule = rule;
	}

	public void setParameter(final String ident, final double value) {
		symbolTable.setValue(ident, new DoubleValue(value));
	}

	public void setParameter(final String ident, final int index, final double value) {
		// Sets one element of an array variable and leaves the rest of it alone.
		symbolTable.setValue(ident, index, new DoubleValue(value));
	}

	public void setParameter(final String ident, final double[] arr) {
		symbolTable.setValue(ident, new ArrayValue(arr));
	}

	public void setParameter(final String ident, final boolean boolVal) {
		symbolTable.setValue(ident, new BooleanValue(boolVal));
	}

	public void setParameter(final String ident, final String stringValue) {
		symbolTable.setValue(ident, new StringValue(stringValue));
	}

	public Value getParameter(final String ident) {
		// caseRBSymbolReference treats a null from this table as an unset variable.
		return symbolTable.getValue(ident);
	}

	public void clearParameters() {
		symbolTable.clear();
	}

	/*
	 * Code execution
	 */
	public void setRules(RulebookLookup lookup) {
		// interprete also pushes this lookup into the interpreter it runs, so a called rule sees
		// the same rules.
		rules = lookup;
	}

	@Override
	public Value caseRBRule(RBRule object) {
		// Elements run in order. A return statement directly in the rule's content ends the rule
		// with its value. A return nested inside an if or loop body is evaluated like any other
		// statement, and the remaining elements still run.
		Value ret = null;
		currentRule = object;
		for (RBElement e : object.getContent())
			if (e instanceof RBReturnStatement) {
				ret = doSwitch(e);
				return ret;
			} else {
				doSwitch(e);
			}
		// With no top-level return, the result is whatever was assigned to a variable named like
		// the rule.
		String key = object.getIdentifier();
		return symbolTable.getValue(key);
	}

	@Override
	public Value caseRBFormula(RBFormula object) {
		try {
			currentFormula = object;
			String lhs = object.getLeftHandSide().getSymbolName().getIdentifier();
			Value rhs = null;
			// With a precondition: if true, the right side is evaluated. If false but it has
			// missing names, the precondition value itself is stored so those names reach the left
			// side. If plainly false, rhs stays null and the variable keeps its old value.
			if (object.getPreCondition() != null) {
				Value preCondition = doSwitch(object.getPreCondition());
				if (preCondition.booleanValue()) {
					rhs = doSwitch(object.getRightHandSide());
				} else if (preCondition.missingSourceValues.size() > 0) {
					rhs = preCondition;
				}
			} else {
				rhs = doSwitch(object.getRightHandSide());
			}
			// An indexed left side with a non-array value writes one element; an array value
			// replaces the whole variable.
			if (Rulebook.isArrayAccess(object.getLeftHandSide()) && !Rulebook.isArrayValue(rhs)) {
				int index = getArrayIndex(object.getLeftHandSide());
				symbolTable.setValue(lhs, index, rhs);
			} else if (rhs != null) {
				symbolTable.setValue(lhs, rhs);
			}
			// The value is read back from the table, so it reflects an element write as well as a
			// full assignment.
			if (lastFormula != null && object.equals(lastFormula)) {
				intermediateValue = symbolTable.getValue(lhs);
			}
			currentFormula = null;
		} catch (NullPointerException e) {
			e.printStackTrace();
			return null;
		}
		return super.caseRBFormula(object);
	}

	@Override
	public Value caseRBRealLiteral(RBRealLiteral object) {
		String valueString = object.getValue();
		return new DoubleValue(Double.parseDouble(valueString));
	}

	@Override
	public Value caseRBIntegerLiteral(RBIntegerLiteral object) {
		String valueString = object.getValue();
		// Integers become doubles too, so "3" gives 3.0, and all arithmetic works on doubles.
		return new DoubleValue(Double.parseDouble(valueString));
	}

	@Override
	public Value caseRBComplexLiteral(RBComplexLiteral object) {
		// Both parts are full expressions; each is reduced to a double before building the complex
		// value.
		Value realPart = doSwitch(object.getRealPart());
		Value imagPart = doSwitch(object.getImagPart());
		return new ComplexValue(realPart.doubleValue(), imagPart.doubleValue());
	}

	@Override
	public Value caseRBLiteral(RBLiteral object) {
		// Only the exact lower-case words count as booleans.
		if ("true".equals(object.getValue()))
			return new BooleanValue(true);
		if ("false".equals(object.getValue()))
			return new BooleanValue(false);
		String value = object.getValue();
		try {
			// Parsed as float and then widened, so "0.1" gives about 0.10000000149 rather than
			// 0.1. Text that is not a number throws.
			float f = Float.parseFloat(value);
			return new DoubleValue(f);
		}
		catch (NumberFormatException e) {
			throw new RuntimeException("caseRBLiteral not implemented: " + object.getValue());
		}
	}

	@Override
	public Value caseRBCharLiteral(RBCharLiteral object) {
		return new StringValue(object.getValue());
	}

	@Override
	public Value caseRBStringLiteral(RBStringLiteral object) {
		return new StringValue(object.getValue());
	}

	@Override
	public Value caseRBBinaryExpression(RBBinaryExpression object) {
		// Both operands are always evaluated; AND and OR do not short-circuit.
		Value left = doSwitch(object.getLeftOperand());
		Value right = doSwitch(object.getRightOperand());
		// A double meeting a complex is promoted with a zero imaginary part, e.g. 2 + (1+3i)
		// becomes (2+0i) + (1+3i).
		if (left instanceof ComplexValue && right instanceof DoubleValue) {
			right = new ComplexValue(right.doubleValue(), 0.0);
		} else if (right instanceof ComplexValue && left instanceof DoubleValue) {
			left = new ComplexValue(left.doubleValue(), 0.0);
		}
		// A null right operand, such as from a call to an undefined rule, is taken as 1.0, e.g. x
		// * f() gives x.
		if (right == null) {
			right = new DoubleValue(1.0);
		}
		switch (object.getOperator()) {
			case ADD:
				return left.add(right);
			case DIVIDE:
				return left.divide(right);
			case EXPONENT:
				return left.power(right);
			case MULTIPLY:
				return left.multiply(right);
			case EQUAL:
				return left.equal(right);
			case SUBTRACT:
				return left.subtract(right);
			case MODULUS:
				return left.mod(right);
			case NOT_EQUAL:
				// Comparisons and logic build a new BooleanValue that carries the missing names of
				// both operands. An unset x reads as 0.0, so x < 5 is true with "x" recorded.
				return new BooleanValue(!left.equal(right).booleanValue(), left.mergeMissingValues(right));
			case LESS:
				return new BooleanValue(left.doubleValue() < right.doubleValue(), left.mergeMissingValues(right));
			case NOT_LESS:
				return new BooleanValue(left.doubleValue() >= right.doubleValue(), left.mergeMissingValues(right));
			case GREATER:
				return new BooleanValue(left.doubleValue() > right.doubleValue(), left.mergeMissingValues(right));
			case NOT_GREATER:
				return new BooleanValue(left.doubleValue() <= right.doubleValue(), left.mergeMissingValues(right));
			case AND:
				return new BooleanValue((left.booleanValue() && right.booleanValue()), left.mergeMissingValues(right));
			case OR:
				return new BooleanValue((left.booleanValue() || right.booleanValue()), left.mergeMissingValues(right));
			default:
				throw new RuntimeException("caseRBBinaryExpression not implemented: " + object.getOperator());
		}

	}

	@Override
	public Value caseRBUnaryExpression(RBUnaryExpression object) {
		// The operand is evaluated first; PLUS returns it unchanged, with its missing names kept.
		Value value = doSwitch(object.getArgument());
		switch (object.getOperator()) {
			case MINUS:
				return value.minus();
			case PLUS:
				return value;
			case FLOOR:
				return value.floor();
			case CEILING:
				return value.ceiling();
			case ABS:
				return value.abs();
			case NOT:
				return new BooleanValue(!value.booleanValue());
			default:
				throw new RuntimeException("RBUnaryExpression " + object + " is not implemented");
		}
	}

	@Override
	public Value caseRBSymbolReference(RBSymbolReference object) {
		String ident = object.getSymbolName().getIdentifier();
		Value value = null;
		// The index may be a literal or a variable; getArrayIndex resolves both.
		if (Rulebook.isArrayAccess(object)) {
			int index = getArrayIndex(object);
			value = symbolTable.getValue(ident, index);
		} else
			value = symbolTable.getValue(ident);
		// An unset variable yields 0.0 tagged with its own name, so evaluation goes on and the
		// name travels with the result through mergeMissingValues.
		if (value == null) {
			DoubleValue missingValue = new DoubleValue(0.0);
			missingValue.missingSourceValues.add(ident);
			return missingValue;
		}
		return value;
	}

	private int getArrayIndex(RBSymbolReference object) {
		int index = Rulebook.getArrayIndex(object);
		// -1 marks an index given by a variable. That variable's value is read and truncated to
		// int, e.g. 2.7 gives index 2.
		if (index == -1) {
			String variableName = Rulebook.getArrayAccessVariableName(object);
			index = (int) symbolTable.getValue(variableName).doubleValue();
		}
		return index;
	}

	@Override
	public Value caseRBFunctionExpression(RBFunctionExpression object) {
		EList<RBParameter> params = object.getArguments();
		Value first, second;

		// Dispatches on the function's numeric value. Each non-user case evaluates its arguments
		// through getValueFromParam and applies the matching Value method.
		switch (object.getFunction().getValue()) {
			// user-defined function: interpret the called rule with a separate interpreter
			case 99: {
				String calledFunction = object.getCalledFunction();
				EList<RBParameter> parameters = object.getArguments();
				// Actual arguments are evaluated here, in the caller's scope, before the called
				// rule runs.
				Value[] actParams = new Value[parameters.size()];

				for (int i = 0; i < parameters.size(); i++) {
					RBParameter actualParam = parameters.get(i);
					RBExpression actParamExpr = actualParam.getValue();
					actParams[i] = doSwitch(actParamExpr);

					if (actParams[i] instanceof RBSymbolReference) {
					}
				}

				// The fresh interpreter keeps the called rule's variables apart from the caller's.
				// It shares the problem list and case sensitivity, and interprete replaces its
				// empty lookup with this one.
				RulebookInterpreter tempInterpreter = new RulebookInterpreter(new RulebookLookup(), getProblems(), isCaseSensitive());
				RBRule calledFunctionRule = rules.get(calledFunction);

				// An unknown rule is reported with the calling rule's name, line and file when
				// those are known, and the call yields null.
				if (calledFunctionRule == null) {
					if (currentRule != null && currentRule.getLocationInfo() != null) {
						report.undefinedRule(calledFunction, currentRule.getIdentifier(), currentRule.getLocationInfo().getStartLine(),
								currentRule.getLocationInfo().getFileName());
					} else {
						report.undefinedRule(calledFunction);
					}
					return null;
				}

				Value returnValue = interprete(calledFunction, actParams, tempInterpreter);

				// Must run after the call, since it reads the final parameter values from the
				// temporary interpreter's table.
				resetVariables(object, tempInterpreter, calledFunctionRule);
				return returnValue;
			}

			case 0: {
				// Returns the first argument's value unchanged.
				return getValueFromParam(params, 0);
			}

			case 2: {
				Value val = getValueFromParam(params, 0);
				return val.abs();
			}

			case 1: {
				Value val = getValueFromParam(params, 0);
				return val.sqrt();
			}

			case 4: {
				Value val = getValueFromParam(params, 0);
				return val.cos();
			}

			case 7: {
				Value val = getValueFromParam(params, 0);
				return val.log();
			}

			case 8: {
				Value val = getValueFromParam(params, 0);
				return val.log10();
			}

			case 6: {
				Value val = getValueFromParam(params, 0);
				return val.exp();
			}

			// Folds max left to right over all arguments, e.g. (3, 7, 5) gives 3, then 7, then 7.
			case 12: {
				Value temp = getValueFromParam(params, 0);
				for (int i = 1; i < params.size(); i++) {
					Value pm = getValueFromParam(params, i);
					temp = temp.max(pm);
				}
				return temp;
			}

			case 23: {
				// Uses the second argument (index 1) and takes the maximum over its elements; the
				// first argument is never evaluated.
				Value v = getValueFromParam(params, 1);
				return v.max();
			}

			// Same left-to-right fold as the max case, using min.
			case 13: {
				Value temp = getValueFromParam(params, 0);
				for (int i = 1; i < params.size(); i++) {
					Value pm = getValueFromParam(params, i);
					temp = temp.min(pm);
				}
				return temp;
			}

			case 22: {
				// Like the element maximum, reads only the second argument.
				Value v = getValueFromParam(params, 1);
				return v.min();
			}

			case 3: {
				Value val = getValueFromParam(params, 0);
				return val.sin();
			}

			case 5: {
				Value val = getValueFromParam(params, 0);
				return val.tan();
			}

			case 17: {
				Value val = getValueFromParam(params, 0);
				val = val.ceiling();
				return val;
			}

			case 18: {
				Value val = getValueFromParam(params, 0);
				val = val.floor();
				return val;
			}

			case 10: {
				Value val = getValueFromParam(params, 0);
				val = val.round();
				return val;
			}

			case 14: {
				Value val = getValueFromParam(params, 0);
				val = val.asin();
				return val;
			}

			case 15: {
				Value val = getValueFromParam(params, 0);
				val = val.acos();
				return val;
			}

			case 16: {
				Value val = getValueFromParam(params, 0);
				val = val.atan();
				return val;
			}

			case 25: {
				first = getValueFromParam(params, 0);
				second = getValueFromParam(params, 1);
				// The first argument goes in as y and the second as x of Math.atan2; missing names
				// of both are kept.
				return new DoubleValue(Math.atan2(first.doubleValue(), second.doubleValue()), first.mergeMissingValues(second));
			}

			case 26: {
				Value val = getValueFromParam(params, 0);
				// Computed on the argument's double value; the result keeps the argument's missing
				// names.
				return new DoubleValue(Math.sinh(val.doubleValue()), val.getMissingSourceValues());
			}

			case 27: {
				Value val = getValueFromParam(params, 0);
				return new DoubleValue(Math.cosh(val.doubleValue()), val.getMissingSourceValues());
			}

			case 28: {
				Value val = getValueFromParam(params, 0);
				return new DoubleValue(Math.tanh(val.doubleValue()), val.getMissingSourceValues());
			}

			case 9: {
				Value val = getValueFromParam(params, 0);
				val = val.trunc();
				return val;
			}

			case 11: {
				first = getValueFromParam(params, 0);
				second = getValueFromParam(params, 1);
				// Only the first two arguments are used.
				return first.mod(second);
			}

			case 21: {
				// Builds the array from the first argument only; see
				// getValueForSumOrProductFromArray.
				Value val = getValueForSumOrProductFromArray(params);
				return val.product();
			}

			case 19: {
				Value val = getValueForSumOrProductFromArray(params);
				return val.sum();
			}

			default:
				throw new RuntimeException("caseRBFunctionExpression not implemented: " + object.getFunction());
		}
	}

	private void resetVariables(RBFunctionExpression object, RulebookInterpreter tempInterpreter, RBRule calledFunctionRule) {
		// Collects the called rule's formal parameter names by position; each formal must be a
		// plain symbol reference or the cast fails.
		EList<RBParameter> calledFormalParameters = calledFunctionRule.getFormalParameters();
		String[] calledFunctParamNames = new String[calledFormalParameters.size()];
		for (int i = 0; i < calledFormalParameters.size(); i++) {
			RBParameter formalParam = calledFormalParameters.get(i);
			RBExpression ident = formalParam.getValue();
			String symbolName = ((RBSymbolReference) ident).getSymbolName().getIdentifier();

			calledFunctParamNames[i] = symbolName;
		}

		EList<RBParameter> actParameters = object.getArguments();

		for (int i = 0; i < actParameters.size(); i++) {
			RBParameter actParam = actParameters.get(i);
			RBExpression actParamExpr = actParam.getValue();

			// Only a plain variable passed as an argument gets the callee's final value of the
			// matching formal written back. For f(a, b+1) with formals (x, y), a receives x and b
			// is untouched. Arguments beyond the formals are skipped.
			if (actParamExpr instanceof RBSymbolReference && calledFunctParamNames.length - 1 >= i) {
				RBSymbolName symbolName = ((RBSymbolReference) actParamExpr).getSymbolName();
				symbolTable.setValue(symbolName.getIdentifier(), tempInterpreter.symbolTable.getValue(calledFunctParamNames[i]));
			}
		}
	}

	public Value interprete(final String functionName, final double[] actualParameters) {
		// Wraps each double as a DoubleValue and runs in this interpreter, so parameters land in
		// this table and variables persist between calls until cleared.
		Value[] paramVals = new Value[actualParameters.length];
		for (int i = 0; i < actualParameters.length; i++) {
			paramVals[i] = new DoubleValue(actualParameters[i]);
		}
		return interprete(functionName, paramVals, this);
	}

	public Value interprete(final String functionName, final Value[] actualParameterValues) {
		return interprete(functionName, actualParameterValues, this);
	}

	private Value interprete(String functionName, Value[] actualParamValues, RulebookInterpreter tempInterpreter) {
		// Pushes this lookup first, so nested calls inside the rule can resolve names.
		tempInterpreter.setRules(rules);
		RBRule rule = rules.get(functionName);
		// Unlike the call case in caseRBFunctionExpression, an unknown name here yields null
		// without a report.
		if (rule == null) {
			return null;
		}
		EList<RBParameter> formalParameters = rule.getFormalParameters();
		for (int i = 0; i < formalParameters.size(); i++) {
			RBParameter formalParam = formalParameters.get(i);
			RBExpression ident = formalParam.getValue();
			String symbolName = ((RBSymbolReference) ident).getSymbolName().getIdentifier();
			// Binds by position. A formal without a matching actual keeps any value already in the
			// table, and extra actuals are ignored.
			if (actualParamValues.length > i) {
				tempInterpreter.symbolTable.setValue(symbolName, actualParamValues[i]);
			}
		}
		return tempInterpreter.doSwitch(rule);
	}

	private Value getValueForSumOrProductFromArray(EList<RBParameter> params) {
		int index = 0;
		Object value = params.get(index).getValue();
		// A variable is read straight from the table as a whole array. No index is applied, and an
		// unset name gives null rather than a tagged 0.0.
		if (value instanceof RBSymbolReference) {
			RBSymbolReference arrayRef = (RBSymbolReference) value;
			String arrayIdent = arrayRef.getSymbolName().getIdentifier();
			return symbolTable.getValue(arrayIdent);
		}
		// A collection literal evaluates to an ArrayValue; any other argument is evaluated as a
		// normal expression.
		if (value instanceof RBCollectionExpression) {
			return doSwitch((EObject) value);
		}

		return getValueFromParam(params, 0);
	}

	private Value getValueFromParam(EList<RBParameter> params, int paramIndex) {
		// paramIndex must be below params.size(); otherwise the list access throws.
		RBExpression expr = params.get(paramIndex).getValue();
		return doSwitch(expr);
	}

	@Override
	public Value caseRBIfStatement(RBIfStatement object) {
		RBExpression condition = object.getCondition();
		// The result is the last statement value of the chosen branch, or null when that branch is
		// empty.
		Value condVal = doSwitch(condition);
		if (condVal.booleanValue()) {
			EList<RBElement> body = object.getThenBody();
			return evaluateAllStatements(body);
		} else {
			EList<RBElement> body = object.getElseBody();
			return evaluateAllStatements(body);
		}
	}

	@Override
	public Value caseRBSwitchStatement(RBSwitchStatement object) {
		RBExpression expr = object.getSwitchExpression();
		Value condVal = doSwitch(expr);
		// The class must be exactly DoubleValue. Booleans, strings, complex values and any
		// subclass are reported against the current rule and then abort with an exception.
		if (!condVal.getClass().equals(DoubleValue.class)) {
			report.wrongSwitchStatement(currentRule.getIdentifier(), currentRule.getLocationInfo().getStartLine());
			throw new RuntimeException("Cannot interprete switch/select statement for non-boolean and non-number values");
		}
		EList<RBCaseBlock> caseBlocks = object.getCases();
		for (RBCaseBlock block : caseBlocks) {
			EList<RBExpression> caseExprs = block.getCaseExpressions();
			// Case expressions are evaluated in order until one matches. The first match runs its
			// block and returns, with no fall-through. Matching uses exact double equality, so 2.0
			// matches 2 but not 2.0000001.
			for (RBExpression caseExp : caseExprs) {
				Value caseExprVal = doSwitch(caseExp);
				if (caseExprVal.doubleValue() == condVal.doubleValue()) {
					return doSwitch(block);
				}
			}
		}
		// The default block runs only when no case matched; with neither a match nor a default the
		// result is null.
		RBCaseBlock defaultBlock = object.getDefaultCase();
		if (defaultBlock != null) {
			return doSwitch(defaultBlock);
		}
		return null;
	}

	@Override
	public Value caseRBCaseBlock(RBCaseBlock object) {
		evaluateAllStatements(object.getBody());
		// The body runs for its side effects; the block's value is the superclass result, not the
		// last statement's.
		return super.caseRBCaseBlock(object);
	}

	@Override
	public Value caseRBRangeExpression(RBRangeExpression object) {
		throw new RuntimeException("caseRBRangeExpression not implemented: " + object.getFromExpression() + " : " + object.getToExpression());
	}

	@Override
	public Value caseRBFormulaExpression(RBFormulaExpression object) {
		// Executes the assignment, but the expression's value is the superclass result rather than
		// the assigned value; caseRBForStatement allows for a null here.
		doSwitch(object.getFormula());
		return super.caseRBFormulaExpression(object);
	}

	private Value evaluateAllStatements(EList<RBElement> body) {
		// Returns the last statement's value, or null for an empty body.
		Value res = null;
		for (RBElement statement : body) {
			res = doSwitch(statement);
		}
		return res;
	}

	@Override
	public Value caseRBWhileStatement(RBWhileStatement object) {
		RBExpression condition = object.getCondition();
		// The condition is re-evaluated before every pass, so the body may run zero times.
		while (doSwitch(condition).booleanValue()) {
			EList<RBElement> body = object.getBody();
			evaluateAllStatements(body);
		}
		return DO_NOT_CALL_CASE_RB_LOOP_STATEMENT;
	}

	@Override
	public Value caseRBRepeatStatement(RBRepeatStatement object) {
		RBExpression condition = object.getCondition();
		Value condVal;
		// The body runs at least once and repeats until the condition becomes true.
		do {
			EList<RBElement> body = object.getBody();
			evaluateAllStatements(body);
			condVal = doSwitch(condition);
		} while (!condVal.booleanValue());
		return DO_NOT_CALL_CASE_RB_LOOP_STATEMENT;
	}

	@Override
	public Value caseRBForStatement(RBForStatement object) {
		RBExpression initExpr = object.getInitExpression();
		Value initExprVal = null;
		// The init expression must be a formula expression; its left side names the counter.
		String counterName = ((RBFormulaExpression) initExpr).getFormula().getLeftHandSide().getSymbolName().getIdentifier();
		initExprVal = doSwitch(initExpr);
		if (initExprVal == null) {
			initExprVal = new DoubleValue(1.0);
		}
		DoubleValue defaultStep = new DoubleValue(1.0);
		RBExpression upperBound = object.getUpperBound();
		Value upperBoundVal = doSwitch(upperBound);
		// The start is read back from the counter and the bound is evaluated once. The step is
		// fixed at 1 and the bound is inclusive, so from 1 to 3 the body runs for 1, 2, 3. The
		// counter is rewritten from the loop's own i each pass, so changes in the body do not
		// alter the count.
		for (double i = symbolTable.getValue(counterName).doubleValue(); i <= upperBoundVal.doubleValue(); i += defaultStep.doubleValue()) {
			symbolTable.setValue(counterName, new DoubleValue(i));
			EList<RBElement> body = object.getBody();
			evaluateAllStatements(body);
		}
		return DO_NOT_CALL_CASE_RB_LOOP_STATEMENT;
	}

	@Override
	public Value caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		Value v = null;
		// Every entry is evaluated in order, even an else entry that is then skipped because an
		// earlier entry already gave a value.
		for (RBDecisionTableEntry e : object.getEntries()) {
			Value currentValue = doSwitch(e);
			if (Rulebook.isElseCondition(e.getCondition()) && v != null)
				continue;
			if (currentValue != null) {
				// A later matching entry overwrites an earlier one, so the last non-null value
				// wins; entries yielding 1 then 2 give 2. Each match is also written to the
				// enclosing formula's left side at once.
				v = currentValue;
				if (currentFormula != null) {
					String lhs = currentFormula.getLeftHandSide().getSymbolName().getIdentifier();
					if (Rulebook.isArrayAccess(currentFormula.getLeftHandSide())) {
						int index = getArrayIndex(currentFormula.getLeftHandSide());
						symbolTable.setValue(lhs, index, currentValue);
					} else
						symbolTable.setValue(lhs, currentValue);
				}
			}
		}
		if (v != null) {
			return v;
		}
		return super.caseRBDecisionTableExpression(object);

	}

	@Override
	public Value caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		// An else entry always yields its expression's value.
		if (Rulebook.isElseCondition(object.getCondition())) {
			return doSwitch(object.getExpression());
		}
		Value condition = doSwitch(object.getCondition());
		if (condition.getMissingSourceValues().size() == 0 && condition.booleanValue()) {
			return doSwitch(object.getExpression());
		}
		// A condition with missing names still counts as a match: the expression is evaluated and
		// tagged with those names. A plainly false condition falls to the superclass result.
		if (condition.missingSourceValues.size() > 0) {
			Value value = doSwitch(object.getExpression());
			return Rulebook.copyMissingValues(value, condition.missingSourceValues);
		}
		return super.caseRBDecisionTableEntry(object);
	}

	/**
	 * Only conditions of the form {@code name = name} (both operands the same) are supported; they evaluate to the value of that
	 * operand.
	 */
	@Override
	public Value caseRBCondition(RBCondition object) {
		if (object.getOperator() == RBConditionOperator.EQUAL) {

			// Compares the operand objects by identity, not by structure.
			if (object.getLeftOperand() == object.getRightOperand()) {
				return doSwitch(object.getLeftOperand());
			}

		}
		throw new RuntimeException("caseRBCondition not implemented: " + object.getOperator());

	}

	@Override
	public Value caseRBAnnotationExpression(RBAnnotationExpression object) {
		// The annotation itself is ignored; only the inner expression's value counts.
		return doSwitch(object.getInnerExpression());
	}

	@Override
	public Value caseRBBreakStatement(RBBreakStatement object) {
		// A true BooleanValue is the signal caseRBLoopStatement checks after each statement.
		return new BooleanValue(true);
	}

	@Override
	public Value caseRBLoopStatement(RBLoopStatement object) {
		Value res = null;
		EList<RBElement> body = object.getBody();
		// Any statement whose value is a true BooleanValue ends the loop, including an if whose
		// chosen branch ends in a break. A false BooleanValue leaves it running.
		Boolean cond = false;
		do {
			for (RBElement statement : body) {
				res = doSwitch(statement);
				// check if break statement was executed
				if (res instanceof BooleanValue) {
					cond = res.booleanValue();
					if (cond)
						break;
				}
			}
		} while (!cond);

		// Returns the last statement value, which after a break is the break's true.
		return res;
	}

	@Override
	public Value caseRBReturnStatement(RBReturnStatement object) {
		if (object.getReturnValue() != null) {
			Value val = doSwitch(object.getReturnValue());
			// Storing under the main rule's name lets getParameter read the result after the run.
			if (mainRule != null) {
				String key = mainRule.getIdentifier();
				if (val != null)
					symbolTable.setValue(key, val);
			}
			return val;
		}
		return null;
	}

	@Override
	public Value caseRBGotoStatement(RBGotoStatement object) {
		System.out.println("goto " + object.getTarget());
		return super.caseRBGotoStatement(object);
	}

	@Override
	public Value caseRBCollectionExpression(RBCollectionExpression object) {
		// Each element is evaluated and reduced to a double, so [1, 2+3] gives {1.0, 5.0}.
		List<Value> values = new ArrayList<>();
		for (RBExpression e : object.getExpressionList()) {
			Value v = doSwitch(e);
			values.add(v);
		}
		double[] data = new double[values.size()];
		for (int i = 0; i < data.length; i++) {
			data[i] = values.get(i).doubleValue();
		}
		return new ArrayValue(data);
	}

	public boolean isCaseSensitive() {
		return symbolTable.isCaseSensitive();
	}

	public RBFormula getLastFormula() {
		return lastFormula;
	}

	/**
	 * Set before a run to watch one formula; caseRBFormula compares against it with equals.
	 */
	public void setLastFormula(RBFormula lastFormula) {
		this.lastFormula = lastFormula;
	}

	/**
	 * Holds the watched formula's last assigned value, or null if it has not run since the last
	 * reset.
	 */
	public Value getIntermediateValue() {
		return intermediateValue;
	}

	public void resetIntermediateValue() {
		intermediateValue = null;
	}

	/**
	 * Returns the list given at construction, which called-rule interpreters also write into.
	 */
	public ProblemList getProblems() {
		return report.getProblemList();
	}

	public void resetSymbolValues() {
		symbolTable.clear();
	}
}
