/*
 * Extends the ODF document builder so that formulas are collected through a single
 * MathMLDocumentEdit, whose formula documents getFormulaList exposes. Formulas whose right-hand
 * side is a decision-table expression are diverted: the expression is canonicalized, built into a
 * DecisionTable and handed to renderDecisionTable instead of the superclass handling. All other
 * formulas follow the inherited path. getFormulaList only works after the superclass has called
 * makeDocumentEdit.
 */
package at.weltatra.codeanalytics.rulebook.html;

import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTable;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableCanonicalBuilder;
import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentEdit;

import java.io.File;
import java.util.Collection;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;

import org.odftoolkit.odfdom.dom.element.office.OfficeTextElement;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.odfdom.pkg.OdfPackage;
import org.w3c.dom.Document;

public class MathMLDocumentBuilder extends OdfDocumentBuilder {

	private MathMLDocumentEdit edit;

	public MathMLDocumentBuilder(final File templateFile, final String defaultTemplate, final Properties ruleBookProperties,
			final RulebookBuilderProblemReporter report) throws Exception {
		super(templateFile, defaultTemplate, ruleBookProperties, report);
	}

	@Override
	protected OdfDocumentEdit makeDocumentEdit(final OfficeTextElement root,
			final OdfFileDom odfFileDom, final OdfPackage odfPackage, final DocumentBuilder docBuilder) {
		// The edit is created lazily once and returned on every later call, so repeated calls
		// share one edit and one formula list.
		if (edit == null) {
			edit = new MathMLDocumentEdit(root, odfFileDom, odfPackage, docBuilder);
		}
		return edit;
	}

	/**
	 * Throws NullPointerException if called before makeDocumentEdit, because edit is still null
	 * then.
	 */
	public Collection<Document> getFormulaList() {
		return edit.getFormulaList();
	}

	@Override
	public Object caseRBDecisionTableEntry(final RBDecisionTableEntry object)
	{
		System.out.println("entry> ");
		return super.caseRBDecisionTableEntry(object);
	}

	@Override
	public Object caseRBDecisionTableExpression(final RBDecisionTableExpression object)
	{
		System.out.println("expr> ");
		return super.caseRBDecisionTableExpression(object);
	}

	@Override
	public Object caseRBFormula(final RBFormula object) {
		if (object.getRightHandSide() instanceof RBDecisionTableExpression) {
			System.out.println("formula> ");
			RBDecisionTableExpression expr = (RBDecisionTableExpression) object.getRightHandSide();
			// The canonical form is built first, and the returned expression replaces the original
			// one for the rest of this method.
			expr = new DecisionTableCanonicalBuilder().build(expr);

			DecisionTableBuilder builder = new DecisionTableBuilder();
			DecisionTable table = builder.build(expr);

			renderDecisionTable(table);

			// Returning here skips the superclass handling, so these formulas never reach the
			// inherited formula path.
			return object;
		}

		return super.caseRBFormula(object);
	}

	private void renderDecisionTable(final DecisionTable table) {
		// decision tables are not rendered
	}
}
