/*
 * Serializes each MathML formula document passed to the inherited ODF editing interface into text,
 * and appends it to a shared HtmlBuilder instead of inserting it into the ODF content. Every
 * insertAndAppendFormula overload calls processFormula. That method uses toString to turn the root
 * element into indented XML, strips the mml: prefix and writes the result between beginParagraph
 * and endParagraph. The ODF objects are only passed on to the superclass constructor.
 */
package at.weltatra.codeanalytics.rulebook.html;

import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentEdit;

import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.odftoolkit.odfdom.dom.element.office.OfficeTextElement;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.odfdom.pkg.OdfPackage;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class appends content to an HTML document
 *
 * MathML formulas are converted to a String and put into the HTML file.
 */
public class HtmlDocumentEdit extends OdfDocumentEdit {
	private final Logger log = Logger.getLogger(HtmlDocumentEdit.class.getName());
	private static final String dummyContentPath = "";
	/**
	 * Receives all formula text; it is supplied by the caller, so output order follows the order
	 * of the insert calls.
	 */
	private final HtmlBuilder out;

	public HtmlDocumentEdit(final OfficeTextElement contentRoot,
			final OdfFileDom fileDom, final OdfPackage filePackage,
			final DocumentBuilder builder, final HtmlBuilder out) {

		super(contentRoot, fileDom, filePackage, builder);

		this.out = out;
	}

	@Override
	public String insertAndAppendFormula(final Document formulaDoc) {
		processFormula(formulaDoc);
		return dummyContentPath;
	}

	@Override
	public String insertAndAppendFormula(final Document formulaDoc, final Document indexDoc, final Element parent) {
		processFormula(formulaDoc);
		return dummyContentPath;
	}

	@Override
	public String insertAndAppendFormula(final Document formulaDoc, final Element parent) {
		processFormula(formulaDoc);
		return dummyContentPath;
	}

	@Override
	public String insertAndAppendFormula(final Document formulaDoc, final Element parent, final String textStyleName) {
		processFormula(formulaDoc);
		return dummyContentPath;
	}

	private void processFormula(final Document formulaDoc) {
		String formulaStr;
		try {
			formulaStr = toString(formulaDoc.getDocumentElement());
		} catch (TransformerException e) {
			log.log(Level.WARNING, e.getMessage(), e);
			out.append("Ups: " + e.getMessage());
			return;
		}
		// Removes every occurrence of mml: in the serialized text, including inside text content,
		// so prefixed elements come out with unprefixed names.
		formulaStr = formulaStr.replace("mml:", "");
		out.beginParagraph();
		out.append(formulaStr);
		out.endParagraph();
		out.append("</p>\n");
	}

	private static String toString(final Element element) throws TransformerException {
		final StringWriter sw = new StringWriter();

		final TransformerFactory tf = TransformerFactory.newInstance();
        final Transformer transformer = tf.newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

        transformer.transform(new DOMSource(element), new StreamResult(sw));
        return sw.toString();
	}
}
