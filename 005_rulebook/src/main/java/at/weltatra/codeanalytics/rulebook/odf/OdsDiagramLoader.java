/*
 * Loads an .ods spreadsheet, takes the content and styles DOMs of its embedded chart object, and
 * copies the spreadsheet's first table into the chart's chart:chart element so the chart carries
 * its own data. Callers call load() first and then read getFigure() and getStyle(), which stay
 * null until a load succeeds. A failure during loading is kept in the exception field rather than
 * thrown, and load() reports it as false.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import java.io.File;

import org.odftoolkit.odfdom.doc.OdfSpreadsheetDocument;
import org.odftoolkit.odfdom.dom.OdfContentDom;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OdsDiagramLoader {

	private final String fileName;
	private Document figureDOM;
	private Document styleDOM;

	/**
	 * Set only when loading throws; it stays null when the name does not end in .ods, because
	 * nothing is attempted then.
	 */
	private Exception exception;

	public OdsDiagramLoader(String fileName) {
		this.fileName = fileName;
	}

	public Document getFigure() {
		return figureDOM;
	}

	public Document getStyle() {
		return styleDOM;
	}

	public Exception getException() {
		return exception;
	}

	/**
	 * The extension test ignores case, so "Data.ODS" is accepted; any other name returns false
	 * unless both DOMs were already set by an earlier call.
	 */
	public boolean load() {
		if (fileName.toLowerCase().endsWith(".ods")) {
			try {
				loadChartFromOpenDocumenteSpreadSheet();
			} catch (Exception e) {
				exception = e;
				return false;
			}
		}
		return (figureDOM != null && styleDOM != null) ? true : false;
	}

	private void loadChartFromOpenDocumenteSpreadSheet() throws Exception {
		OdfSpreadsheetDocument spreadSheet = OdfSpreadsheetDocument
				.loadDocument(new File(fileName));
		// The figure DOM is in this object and within the object - we hand code
		// this
		// this is a bit risky, but will work reasonable well for OpenOffice
		// created files
		final String objectPath = "Object 1/";
		// Only the package entry "Object 1/" is read, so a spreadsheet whose chart is stored under
		// another object name fails here or yields null DOMs.
		figureDOM = spreadSheet.getPackage().getDom(objectPath + "content.xml");
		styleDOM = spreadSheet.getPackage().getDom(objectPath + "styles.xml");

		// The content DOM contains the input diagram data
		OdfContentDom spreadSheetContent = spreadSheet.getContentDom();

		// This must run after figureDOM is assigned because it changes that document in place;
		// getFigure() then returns the chart with the table already appended.
		copyTableDataFromSpreadSheetToChart(spreadSheetContent, figureDOM);

	}

	private static void copyTableDataFromSpreadSheetToChart(
			OdfContentDom spreadSheetContent, Document diagramContent)
			throws Exception {
		/*
		 * Document level <office:document-content>
		 * |-office:body | |-table:table
		 * office:document-content/office:body/office:spreadsheet
		 * /table:table/table:table-column,...
		 */
		Element officeDocumentContent = spreadSheetContent.getDocumentElement();
		Element officeBody = saveGetElement(officeDocumentContent,
				"office:body");
		Element officeSpreadsheet = saveGetElement(officeBody,
				"office:spreadsheet");
		// A spreadsheet can hold several tables, so the first match in document order is taken
		// here instead of demanding exactly one.
		Element tableTable = saveGetFirstElement(officeSpreadsheet,
				"table:table");

		/*
		 * Document level office:document-content |-office:body |- office:chart
		 * |-chart:chart
		 * office:document-content/office:body/office:chart/chart:chart/...
		 */
		Element diagramRoot = diagramContent.getDocumentElement();
		Element diagramBody = saveGetElement(diagramRoot, "office:body");
		Element officeChart = saveGetElement(diagramBody, "office:chart");
		Element chartChart = saveGetElement(officeChart, "chart:chart");
		// Finally append data from the spreadsheet in the chart document
		Element importedTable = (Element) diagramContent.importNode(tableTable,
				true);
		// importNode makes a deep copy owned by the chart document; appending the spreadsheet's
		// own node would fail in DOM because it belongs to another document.
		chartChart.appendChild(importedTable);
	}

	private static Element saveGetElement(Element officeDocumentContent,
			String fullElementName) throws Exception {
		// getElementsByTagName matches the qualified name among all descendants, not only direct
		// children.
		NodeList children = officeDocumentContent
				.getElementsByTagName(fullElementName);
		// Exactly one match is required, so zero or two matches both raise the "Cannot find"
		// exception.
		if (children.getLength() == 1) {
			Node child = children.item(0);
			if (child instanceof Element) {
				return (Element) child;
			}
		}
		throw new Exception("Cannot find " + fullElementName);
	}

	private static Element saveGetFirstElement(Element officeDocumentContent,
			String fullElementName) throws Exception {
		NodeList children = officeDocumentContent
				.getElementsByTagName(fullElementName);
		if (children.getLength() >= 1) {
			Node child = children.item(0);
			if (child instanceof Element) {
				return (Element) child;
			}
		}
		throw new Exception("Cannot find " + fullElementName);
	}

}
