/*
 * Paragraph kind with an int level, an RBSymbol list and a bookmark.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

public interface RBSection extends RBParagraph {
	int getLevel();
	void setLevel(int value);

	EList<RBSymbol> getSymbols();

	RBBookmark getBookmark();
	void setBookmark(RBBookmark value);
}
