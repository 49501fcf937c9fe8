/*
 * Provides stateless helpers for the interpreter. They classify symbol references and read an
 * array index or an index variable name out of a symbol name. They also recognise string literals
 * and else-conditions. copyMissingValues builds placeholder values that carry a given set of
 * missing sources.
 */
package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

import java.util.Set;

public class Rulebook {
	
	/**
	 * The lowest valid script array index.
	 */
	public static final int MINVAL_ARRAY_INDEX = 1; // first element of array is {1}
	
	public static boolean isArrayAccess(RBSymbolReference symbol) {
		// A reference counts as an array access when its array dimension is positive.
		return symbol.getArrayDimension() > 0;
	}
	
	public static boolean isInCurlyBrackets(RBSymbolReference symbol) {
		// True whenever both braces appear anywhere in the name, in any order.
		String name = symbol.getSymbolName().getSymbolString();
		
		if(name.contains("{") && name.contains("}")) {
			return true;
		}
		
		return false;
	}
	
	public static boolean isStringLiteral(String value) {
		return isLiteral(value, '\'');
	}

	private static boolean isLiteral(String value, char terminator) {
		if (value == null) {
			return false;
		}
		// Needs more than two characters, so "''" is rejected while "'a'" is accepted.
		return value.length() > 2 
				&& value.charAt(0) == terminator 
				&& value.charAt(value.length()-1) == terminator;
	}

	public static int getArrayIndex(RBSymbolReference symbol) {
		String name = symbol.getSymbolName().getSymbolString();
		
		// The braced form is used only when the last '}' comes after the last underscore.
		int pIndex = name.lastIndexOf("}");
		int uindex = name.lastIndexOf('_');
		
		int index = -1;
		
		if(pIndex != -1 && uindex != -1 && pIndex > uindex) {
			// Starts at the character just before the closing brace.
			index = pIndex - 1;
			
			if(index > -1) {
				// extend backwards over all preceding digits in case index is greater than 9
				int endInt = index + 1;
				int prevIndex = index;
				// Walks left while the growing substring still parses. For "x_{12}" the walk
				// accepts "12", stops at "{12", and returns 12.
				while(prevIndex > 0) {
					try {
						prevIndex--;
						Integer.parseInt(name.substring(prevIndex, endInt));
						index = prevIndex;
					} catch (NumberFormatException e) {
						break;
					}
				}
				
				try {
					return Integer.parseInt(name.substring(index, endInt));
				} catch (NumberFormatException e) {
					return -1;
				}
			}
		} else if(uindex > 0) {
			try {
				return Integer.parseInt(name.substring(uindex + 1));
			} catch (NumberFormatException e) {
				return -1;
			}
		}
		
		return -1;
	}
	
	public static String getArrayAccessVariableName(RBSymbolReference symbol) {
		String name = symbol.getSymbolName().getSymbolString();
		return getArrayAccessVariableName(name);
	}

	public static String getArrayAccessVariableName(String name) {
		// if name is of the form value_xxx, the returned variable name is xxx
		int lastUnderscoreIndex = name.lastIndexOf('_');
		if (lastUnderscoreIndex > 0) {
			String pattern = "[a-zA-Z].*"; // should start with a character
			String temp = name.substring(lastUnderscoreIndex+1);
			if (temp.matches(pattern)) {
				return temp;
			}
		}
		return null;
	}
	
	public static boolean isElseCondition(RBCondition condition) {
		// The operands must be the same object, not merely equal. The shared operand must then be
		// either null or the literal "else".
		if(condition.getOperator() == RBConditionOperator.EQUAL
				&& condition.getLeftOperand() == condition.getRightOperand()) {
			RBExpression op = condition.getLeftOperand();
			if (op == null) {
				return true;
			}
			else if (op instanceof RBLiteral) {
				RBLiteral elseCandidate = (RBLiteral) condition.getLeftOperand();
				return "else".equals(elseCandidate.getValue());
			}
		}
		return false;
	}

	public static boolean isArrayValue(Value value) {
		return (value instanceof ArrayValue);
	}
	
	public static Value copyMissingValues(Value value,Set<String> missingSourceValues) {
		// Creates a blank value of the same kind: NaN, an empty string, false, a NaN complex, or
		// an empty array. Any other type yields null.
		Value copy = null;
		if (value instanceof DoubleValue) {
			copy = new DoubleValue(Double.NaN);
		} else if (value instanceof StringValue) {
			copy = new StringValue("");
		} else if (value instanceof BooleanValue) {
			copy = new BooleanValue(false);
		}  else if (value instanceof ComplexValue) {
			copy = new ComplexValue(Double.NaN,Double.NaN);
		}  else if (value instanceof ArrayValue) {
			copy = new ArrayValue(0);
		}
		if (copy != null) {
			// Attaches the caller's set by reference.
			copy.missingSourceValues = missingSourceValues;
		}
		return copy;
	}
}
