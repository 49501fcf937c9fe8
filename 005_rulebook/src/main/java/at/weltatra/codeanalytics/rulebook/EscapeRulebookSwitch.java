package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

/**
 * Replaces NUL characters in literal values, section and paragraph texts with spaces.
 */
public final class EscapeRulebookSwitch extends RulebookSwitch<Object> {


	private static final char NUL = '\u0000';

	@Override
	public Object caseRBLiteral(RBLiteral object) {
		String str = object.getValue();
		if (str != null && str.indexOf(NUL) != -1) {
			object.setValue(escape(object.getValue()));
		}
		return super.caseRBLiteral(object);
	}

	@Override
	public Object caseRBSection(RBSection object) {
		String str = object.getText();
		if (str != null && str.indexOf(NUL) != -1) {
			object.setText(escape(object.getText()));
		}
		return super.caseRBSection(object);
	}

	@Override
	public Object caseRBParagraph(RBParagraph object) {
		String str = object.getText();
		if (str != null && str.indexOf(NUL) != -1) {
			object.setText(escape(object.getText()));
		}
		return super.caseRBParagraph(object);
	}

	private String escape(String value) {
		return value.replace('\u0000', ' ');
	}

}
