/*
 * Turns a decision table into a Yices script file. Each dimension's symbol is declared as a small
 * integer range, then one completeness assertion and a series of cell-pair consistency assertions
 * are written, each followed by a check and a retract. Assertions are built as text from each
 * expression's prefix form, wrapped in parentheses. A shared counter numbers the retracts in the
 * order the assertions are written. Each consistency assertion's four expressions are stored under
 * that same number, and both the counter and the map persist across generate calls on one
 * instance.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.RuleBookToPrefixString;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTable;
import at.weltatra.codeanalytics.rulebook.dectab.Dimension;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YicesGenerator {

	private static final String STR_Blank = " ";
	private static final String AND = "and ";
	private static final String OR = "or ";
	private static final String NOT = "not ";
	private static final String STR_ClOSING_PARENTHESIS = ")";
	private static final String STR_OPENING_PARENTHESIS = "(";
	private static final String STR_EVIDENCE_COMMAND = "(set-evidence! true)";
	private static final String STR_CHECK_COMMAND = "(check)";
	private static final String STR_RETRACT_COMMAND_START = "(retract ";
	private static final String STR_ASSERT_COMMAND_START = "(assert+ ";

	/**
	 * Next retract number. It starts at 1 and grows by one per assertion, so in a fresh instance's
	 * first generate the completeness assertion gets 1.
	 */
	private int retractIndex = 1;
	/**
	 * Maps a retract number to the four expressions asserted under it. Only the consistency check
	 * fills it, so the completeness check's number has no entry.
	 */
	private	Map<Integer, List<RBExpression>> expressionCombinationByIndex = new HashMap<Integer, List<RBExpression>>();

	
	/**
	 * For example, index 3 gives Yices_3.ys, resolved against the working directory.
	 */
	public static String createFileName(int index) {
		StringBuffer sb = new StringBuffer("Yices");
		sb.append("_");
		sb.append(index);
		sb.append(".ys");
		return sb.toString();
	}
	
	/**
	 * The order is fixed: evidence, declarations, completeness, consistency. Completeness must
	 * come before consistency so it takes the lower retract number. An IOException is only
	 * printed, and the writer is closed in finally either way.
	 */
	public void generate(DecisionTable decTab, int index) {
	
		PrintWriter pw = null;
		try {
			pw = new PrintWriter(new FileWriter(createFileName(index)));

			pw.println(STR_EVIDENCE_COMMAND);
		
			pw.println(createDeclarations(decTab));
			
			pw.println(createCompletnessCheck(decTab));
			
			String s = createConsistencyCheck(decTab);
			pw.println(s);
			
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (pw != null) {
				pw.close();
			}
		}
	}
	
	/**
	 * Writes one define line per dimension, named after its symbol.
	 */
	private String createDeclarations(DecisionTable decTab) {
		StringBuffer sb = new StringBuffer();
		for(Dimension dim : decTab.getDimensions()) {
			RBSymbol sym = dim.getSymbol();
			sb.append(createDeclarationCommand(sym.getSymbolName().getSymbolString()));
		}
		return sb.toString();
	}

	private String createDeclarationCommand(String variableName) {
		StringBuffer sb = new StringBuffer("(define ");
		sb.append(variableName);
		// Every variable is limited to the integers -128 to 127.
		sb.append("::(subrange -128 127))");
		sb.append(System.getProperty("line.separator"));
		
		return sb.toString();
	}
	
	/**
	 * If the converter yields T, the result is (T). A null expression throws instead of producing
	 * empty parentheses.
	 */
	private String getPrefixNotation(RBExpression be) {
		StringBuffer sb = new StringBuffer(STR_OPENING_PARENTHESIS);
		RuleBookToPrefixString toString = new RuleBookToPrefixString();
		if(be != null) {
			sb.append(toString.doSwitch(be));
			sb.append(STR_ClOSING_PARENTHESIS);
			return sb.toString();
		} else {
			throw new RuntimeException("YicesGenerator::getPrefixNotation: be == null");
		}
	}
	
	
	// Asserts that no pair of expressions from different dimensions holds together, then checks and retracts.
	private String createCompletnessCheck(DecisionTable decTab) {
		// Opens three parentheses (assert+, not, or), which the three closing appends after the
		// loops close.
		StringBuffer sb = new StringBuffer(STR_ASSERT_COMMAND_START);
		sb.append(STR_OPENING_PARENTHESIS);
		sb.append(NOT);
		sb.append(STR_OPENING_PARENTHESIS);
		sb.append(OR);

		final int nrOfDimensions = decTab.getDimensions().size();
		List<Dimension> dims = decTab.getDimensions();
		
		for(int dimActualIndex = 0; dimActualIndex < nrOfDimensions; ++dimActualIndex) {
			Dimension actDim = dims.get(dimActualIndex);
			List<String> indexList = actDim.getIndexList();
			for(int exprIndex = 0; exprIndex < indexList.size(); ++exprIndex) {
				RBExpression e = actDim.get(exprIndex);
				if(e == null) continue;
				// Starting at the next dimension visits each pair of dimensions once. For example,
				// three dimensions give 0-1, 0-2 and 1-2, and each non-null expression of one side
				// meets each non-null expression of the other.
				for(int dimCheckIndex = dimActualIndex+1; dimCheckIndex < nrOfDimensions; ++dimCheckIndex) {
					Dimension checkDim = dims.get(dimCheckIndex);
					List<String> checkIndexList = checkDim.getIndexList();
					for(int checkExprIndex=0; checkExprIndex<checkIndexList.size(); ++checkExprIndex) {
						RBExpression checkExpr = checkDim.get(checkExprIndex);
						if(checkExpr == null) continue;
						// Each pair adds the term (and  (and  (e) (c)) true) as one operand of the
						// or.
						sb.append(STR_OPENING_PARENTHESIS);
						sb.append(AND);
						sb.append(STR_Blank);
						sb.append(STR_OPENING_PARENTHESIS);
						sb.append(AND);
						sb.append(STR_Blank);
						sb.append(getPrefixNotation(e));
						sb.append(STR_Blank);
						sb.append(getPrefixNotation(checkExpr));
						sb.append(STR_ClOSING_PARENTHESIS);
						sb.append(" true");
						sb.append(STR_ClOSING_PARENTHESIS);
						sb.append(STR_Blank);
						sb.append(STR_Blank);
					}
				}
			}
		}
		// If no pair was found, the or has no operands.
		sb.append(STR_ClOSING_PARENTHESIS);
		sb.append(STR_ClOSING_PARENTHESIS);
		sb.append(STR_ClOSING_PARENTHESIS);
		sb.append(System.getProperty("line.separator"));
		
		sb.append(STR_CHECK_COMMAND);
		sb.append(System.getProperty("line.separator"));

		createRetractCommand(sb);
		
		return sb.toString();
	}

	/**
	 * Appends (retract  N) with the current counter, then advances it, so each call uses a new
	 * number.
	 */
	private void createRetractCommand(StringBuffer sb) {
		sb.append(STR_RETRACT_COMMAND_START);
		sb.append(STR_Blank);
		sb.append(retractIndex);
		retractIndex++;
		sb.append(STR_ClOSING_PARENTHESIS);
		sb.append(System.getProperty("line.separator"));
	}
	
	// Compares every cell of the first two dimensions with each later cell, one assertion per pair.
	private String createConsistencyCheck(DecisionTable decTab) {
		StringBuffer sb = new StringBuffer();
		
		List<Dimension> dims = decTab.getDimensions();
		// Only dimensions 0 and 1 are used. With fewer than two dimensions, dims.get(1) throws
		// IndexOutOfBoundsException.
		final int rowIdx = 0;
		final int colIdx = 1;
		final int n = dims.get(rowIdx).getIndexList().size();
		final int m = dims.get(colIdx).getIndexList().size();
		List<RBExpression> exprRow = new ArrayList<RBExpression>();
	
		for (int i = 0; i < n; ++i) {
			RBExpression rowExpr = dims.get(rowIdx).get(i);
		
			for(int j=0; j<m; ++j) {
				RBExpression colExpr = dims.get(colIdx).get(j);
				if(rowExpr == null || colExpr == null) continue;
				// Visits the cells after (i,j) in row-major order: the rest of row i from column
				// j+1, then every column of later rows. A 2x2 table thus yields 6 pairs.
				for(int rowCheckIndex=i; rowCheckIndex<n; ++rowCheckIndex) {
					int colStartIndex = (i == rowCheckIndex) ? j+1 : 0;
					for(int colCheckIndex=colStartIndex; colCheckIndex<m; ++colCheckIndex) {
						RBExpression checkRowExpr = dims.get(rowIdx).get(rowCheckIndex);
						RBExpression checkColExpr = dims.get(colIdx).get(colCheckIndex);
						if(checkRowExpr == null || checkColExpr == null) continue;
						exprRow.add(rowExpr);
						exprRow.add(colExpr);
						exprRow.add(checkRowExpr);
						exprRow.add(checkColExpr);
						createString(exprRow, sb);
						// A new list is needed because createString keeps the old one in the map.
						exprRow = new ArrayList<RBExpression>();
					}
				}
			}
		}
		
		return sb.toString();
	}
	
	private void createString(List<RBExpression> expressions, StringBuffer sb) {
		// Stored before createRetractCommand increments the counter, so the key equals this
		// assertion's retract number.
		expressionCombinationByIndex.put(retractIndex, expressions);
			sb.append(STR_ASSERT_COMMAND_START);
			// k expressions get k-1 opening ands, nested to the left. Four give (assert+ (and
			// (and  (and   (a) (b)) (c)) (d))).
			for(int i=0; i<expressions.size()-1; ++i) {
				sb.append(STR_OPENING_PARENTHESIS);
				sb.append(AND);
				sb.append(STR_Blank);
			}

			for(int i=0; i<expressions.size(); ++i) {
				sb.append(STR_Blank );
				sb.append(getPrefixNotation(expressions.get(i)));
				// No closing parenthesis follows the first expression, because the innermost and
				// only closes after the second.
				if(i > 0) {
					sb.append(STR_ClOSING_PARENTHESIS);
				}
			}
			sb.append(STR_ClOSING_PARENTHESIS);				

			sb.append(System.getProperty("line.separator"));
			
			sb.append(STR_CHECK_COMMAND);
			sb.append(System.getProperty("line.separator"));
			
			createRetractCommand(sb);
	}
	
	/**
	 * Returns the live map, so later generate calls on this instance change what the caller holds.
	 */
	public Map<Integer, List<RBExpression>> getExpressionCombinationByIndex() {
		return expressionCombinationByIndex;
	}


}
