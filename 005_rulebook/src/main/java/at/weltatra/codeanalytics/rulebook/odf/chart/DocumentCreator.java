/*
 * Loads the spreadsheet template ChartPrototype.ods from the classpath, next to this class, as the
 * base document for charts. On any load failure it prints a message and returns null, so callers
 * must check the result.
 */
package at.weltatra.codeanalytics.rulebook.odf.chart;

import java.io.InputStream;

import org.odftoolkit.odfdom.doc.OdfDocument;
import org.odftoolkit.odfdom.doc.OdfSpreadsheetDocument;

public class DocumentCreator {

  public OdfDocument createChartDocument() {
    String chartPrototypFileName = "ChartPrototype.ods";
    InputStream templateStream = DocumentCreator.class
        .getResourceAsStream(chartPrototypFileName);
    OdfSpreadsheetDocument spreadSheet = null;
    try {
      spreadSheet = OdfSpreadsheetDocument.loadDocument(templateStream);
      return spreadSheet;
    } catch (Exception e) {
      System.out.println(String.format("Dokument %s kann nicht geladen werden; stopp.", chartPrototypFileName));
      return null;
    }
  }

}
