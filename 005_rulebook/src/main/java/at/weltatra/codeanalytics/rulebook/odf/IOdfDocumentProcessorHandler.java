/*
 * Declares a handler for ODF text documents: hooks before and after processing, the tag name it
 * handles, a test on a node, and handling of that node.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.w3c.dom.Node;

public interface IOdfDocumentProcessorHandler {

    void preProccess(OdfTextDocument document) throws Exception;

    void postProccess(OdfTextDocument document) throws Exception;

    String getHandledTagName();

    boolean doesHandle(Node node);

    void handle(Node node);
}
