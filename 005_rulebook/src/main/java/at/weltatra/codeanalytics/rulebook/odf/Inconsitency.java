/*
 * Collects expression strings under an integer id in insertion order and prints them as "id: [a,
 * b]". A static helper rewrites a three-token prefix expression as infix, independent of any
 * instance.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import java.util.ArrayList;
import java.util.List;

public class Inconsitency {

	private int id;
	private List<String> strExpressions;


	public Inconsitency(int id) {
		this.id = id;
		strExpressions = new ArrayList<String>();
	}


	public void addExpression(String strExpression) {
		strExpressions.add(strExpression);
	}


	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(id);
		sb.append(": [");
		for (int i = 0; i < strExpressions.size(); i++) {
			sb.append(strExpressions.get(i));
			if (i != strExpressions.size() - 1) {
				sb.append(", ");
			}
		}
		sb.append("]");
		return sb.toString();
	}


	/**
	 * Strips at most one leading "(" and one trailing ")", splits on single spaces, and swaps the
	 * first two tokens when exactly three result: "(= x 5)" gives "x = 5". Other token counts
	 * return the stripped text unchanged.
	 */
	public static String convertToInfixNotation(String prefixNotation) {
		StringBuffer sb = null;
		String help = prefixNotation;
		if (prefixNotation.startsWith("(")) {
			help = prefixNotation.substring(1);
		}
		if (help.endsWith(")")) {
			help = help.substring(0, help.length() - 1);
		}
		String[] expr = help.split(" ");
		if (expr.length == 3) {
			sb = new StringBuffer();
			sb.append(expr[1]);
			sb.append(" ");
			sb.append(expr[0]);
			sb.append(" ");
			sb.append(expr[2]);

			return sb.toString();
		}
		return help;
	}


	public int getId() {
		return id;
	}


	public List<String> getStrExpressions() {
		return strExpressions;
	}

}
