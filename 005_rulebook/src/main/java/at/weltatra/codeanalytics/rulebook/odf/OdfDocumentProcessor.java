package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.reporting.InternalProblem;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.odftoolkit.odfdom.dom.OdfContentDom;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The {@code OdfDocumentProcessor} class implements an event driven API for
 * ODF XML documents (Open Document Format for Text processing).
 * Different handlers can be registered for
 * different XML elements. Handlers are invoked in the order they have been registered.
 * If the same handler is registered more than once, it will be invoked
 * multiple times - one per registration.
 * <p>
 * Problems raised while handling single elements are reported to a
 * {@code ProblemList} object, if one has been set.
 * </p>
 * A simple example below demonstrates how to use the class.
 * <pre>
 *   File odfDocument = ...;
 *   OdfDocumentProcessor processor = new OdfDocumentProcessor();
 *   ProblemList problems = new ProblemList();
 *   processor.addHandler(new IOdfDocumentProcessorHandler(){...});
 *   // Do other registrations here.
 *   processor.setProblemList(problems);
 *   try {
 *       processor.processContent(odfDocument, false);
 *   } catch (Exception e) {
 *   }
 *   if (problems.size() > 0) {
 *       // Do something useful with the results
 *   }
 * </pre>
 */
public class OdfDocumentProcessor {

    private final List<IOdfDocumentProcessorHandler> handlers = new ArrayList<IOdfDocumentProcessorHandler>();
    private ProblemList problems;

    public void setProblemList(ProblemList problems) {
        this.problems = problems;
    }

    public void addHandler(IOdfDocumentProcessorHandler handler) {
        this.handlers.add(handler);
    }

    public void processContent(File odfDocument, boolean save) throws Exception {

        Contract.assertNotNull(odfDocument);
        Contract.assertThat(odfDocument.exists(), "The specified document does not exist");
        Contract.assertThat(handlers.size() > 0, "Do register handlers before processing file.");

        OdfTextDocument textDocument = loadDocument(odfDocument);
        internalProcessContent(textDocument);
        if (save) {
            textDocument.save(odfDocument);
        }
    }

    private void internalProcessContent(OdfTextDocument textDocument) throws Exception {

        Element documentElement = getDocumentElement(textDocument, true);
        // For each registered handler invoke
        for (IOdfDocumentProcessorHandler handler : handlers) {
            applyHandler(textDocument, documentElement, handler);
        }
    }

    private void applyHandler(OdfTextDocument textDocument,
            Element documentElement, IOdfDocumentProcessorHandler handler)
            throws Exception {
        try {
            handler.preProccess(textDocument);
            String tagName = handler.getHandledTagName();
            if (tagName == null) {
                tagName = "*";
            }
            NodeList nodeList = documentElement.getElementsByTagName(tagName);

            for (int i = 0; i < nodeList.getLength(); i++) {
                try {
                    Node element = nodeList.item(i);
                    if (handler.doesHandle(element)) {
                        handler.handle(element);
                    }
                } catch (Exception e) {
                    report(new InternalProblem(e));
                }
            }
        } finally {
            handler.postProccess(textDocument);
        }
    }

    private Element getDocumentElement(OdfTextDocument textDocument,
            boolean normalize) throws Exception {
        OdfContentDom fileDom = textDocument.getContentDom();
        Element documentElement = fileDom.getDocumentElement();
        if (normalize) {
            // Normalize text representation so that "#text" is up to one per text node
            documentElement.normalize();
        }
        return documentElement;
    }

    private OdfTextDocument loadDocument(File odfDocument)
            throws FileNotFoundException, Exception {
        // First step is to load the file into memory
        InputStream inputStream = new FileInputStream(odfDocument);
        try {
            OdfTextDocument textDocument = OdfTextDocument
                    .loadDocument(inputStream);
            return textDocument;
        } finally {
            inputStream.close();
        }
    }

    private void report(Problem p) {
        if (problems != null) {
            problems.report(p);
        }
    }
}
