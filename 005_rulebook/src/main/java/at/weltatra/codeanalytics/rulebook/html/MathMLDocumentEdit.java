/*
 * Collects formula documents in memory instead of writing them into the ODF package. Each of the
 * four insertAndAppendFormula overloads shown appends its formula document to one list in call
 * order and returns dummyContentPath. getFormulaList exposes that list.
 */
package at.weltatra.codeanalytics.rulebook.html;

import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentEdit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;

import org.odftoolkit.odfdom.dom.element.office.OfficeTextElement;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.odfdom.pkg.OdfPackage;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class collects the MathML formulas of a document instead of inserting them.
 */
public class MathMLDocumentEdit extends OdfDocumentEdit {
	private static final String dummyContentPath = "";
	/**
	 * Keeps every formula in the order it was passed, duplicates included; nothing is ever
	 * removed.
	 */
	private final List<Document> formulaList = new ArrayList<>();

	public MathMLDocumentEdit(final OfficeTextElement contentRoot,
			final OdfFileDom fileDom, final OdfPackage filePackage,
			final DocumentBuilder builder) {

		super(contentRoot, fileDom, filePackage, builder);
	}

	/**
	 * Returns the live list, not a copy, so formulas added later show up in a collection fetched
	 * earlier.
	 */
	public Collection<Document> getFormulaList() {
		return formulaList;
	}

	@Override
	public String insertAndAppendFormula(final Document formulaDoc) {
		formulaList.add(formulaDoc);
		return dummyContentPath;
	}

	@Override
	public String insertAndAppendFormula(final Document formulaDoc, final Document indexDoc, final Element parent) {
		// Only the formula is kept; indexDoc and parent play no part.
		formulaList.add(formulaDoc);
		return dummyContentPath;
	}

	@Override
	public String insertAndAppendFormula(final Document formulaDoc, final Element parent) {
		formulaList.add(formulaDoc);
		return dummyContentPath;
	}

	@Override
	public String insertAndAppendFormula(final Document formulaDoc, final Element parent, final String textStyleName) {
		// The text style name is dropped along with the parent.
		formulaList.add(formulaDoc);
		return dummyContentPath;
	}
}
