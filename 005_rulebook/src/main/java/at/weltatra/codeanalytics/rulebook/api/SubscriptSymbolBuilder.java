/*
 * Turns an identifier into a subscripted symbol by splitting it at underscores: the first part is
 * the base and the rest form a comma-separated group, e.g. x_i_j gives x_{i,j}. Parts that
 * LaTeX.isGreekLetter accepts get a leading backslash. StringTokenizer drops empty parts, so
 * doubled, leading or trailing underscores vanish, and an empty identifier yields an empty string.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.rulebook.odf.LaTeX;

import java.util.StringTokenizer;

/**
 * Create symbols like a_{b} or a_{b,c}. 
 */
public class SubscriptSymbolBuilder implements ISymbolFromIdentifierBuilder {

	/* (non-Javadoc)
	 * @see at.weltatra.codeanalytics.rulebook.api.ISymbolFromIdentifierBuilder#createSymbolString(java.lang.String)
	 */
	@Override
	public String createSymbolString(String ident) {
		StringTokenizer parser = new StringTokenizer(ident,"_");
		StringBuffer symbol = new StringBuffer();
		if (parser.hasMoreTokens()) {
			String t = parser.nextToken();
			if (LaTeX.isGreekLetter(t)) {
				symbol.append('\\');
			}
			symbol.append(t);
		}
		if (parser.hasMoreTokens()) {
			symbol.append("_{");
			boolean useSeparator = false;
			while (parser.hasMoreElements()) {
				if (useSeparator) {
					symbol.append(',');
				} else {
					useSeparator = true;
				}
			    String t = parser.nextToken();
			    if (LaTeX.isGreekLetter(t)) {
					symbol.append('\\');
				}
			    symbol.append(t);
			}
			symbol.append('}');
		}
		return symbol.toString();
	}
}
