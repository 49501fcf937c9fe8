/*
 * Paragraph node with no data of its own; it differs from RBParagraphImpl only by reporting the
 * RB_NEW_PAGE EClass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBNewPage;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBNewPageImpl extends RBParagraphImpl implements RBNewPage {
	protected RBNewPageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_NEW_PAGE;
	}
}
