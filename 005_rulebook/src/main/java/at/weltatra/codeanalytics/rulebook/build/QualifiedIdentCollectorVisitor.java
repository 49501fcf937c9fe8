/*
 * Records read identifiers for dotted or pointer-style symbol names, adding alias forms that swap
 * "tz" and "telvar"; other names fall back to IdentCollectorVisitor.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

/**
 * Collects identifiers for non-simple variables.
 */
public class QualifiedIdentCollectorVisitor extends IdentCollectorVisitor {

	@Override
	public Object caseRBSymbolReference(RBSymbolReference object) {
		String ident = object.getSymbolName().getIdentifier();
		String symbol = object.getSymbolName().getSymbolString();
		// For example, "tz.a_1" keeps the text before the first underscore, "tz.a", and also adds
		// "telvar.a". replace swaps every occurrence, not just the first.
		if(symbol.contains(".") && symbol.contains("_")){
			int iUnderscore = symbol.indexOf("_");
			String qualified = symbol.substring(0, iUnderscore);
			if(ident.equals("telvar")){
				String tz = qualified.replace("telvar", "tz");
				getReadIdentifiers().add(tz);
			}
			if(qualified.contains("tz")){
				String tz = qualified.replace("tz", "telvar");
				getReadIdentifiers().add(tz);
			}
			getReadIdentifiers().add(qualified);
		}else if(symbol.contains("->")){
			// For example, "tz->a" becomes "tz.a" plus the alias "telvar.a".
			String qualified = symbol.replace("->", ".");
			if(qualified.startsWith("tz")){
				String alias = qualified.replace("tz", "telvar");
				getReadIdentifiers().add(alias);
			}
			getReadIdentifiers().add(qualified);
		}else{
			return super.caseRBSymbolReference(object);
		}
		return null;
	}
}
