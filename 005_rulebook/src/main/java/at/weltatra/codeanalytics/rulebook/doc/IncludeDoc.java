/*
 * A paragraph naming a file to include: the constructor stores the name as the text content, and
 * setFileName can later replace it.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class IncludeDoc extends ParagraphDoc {

    private String fileName;
    
    public IncludeDoc(int lineNumber,String fileName) {
        super(lineNumber, fileName);
    }

    public String getFileName() {
        // Falls back to the constructor's text while no name has been set.
        return fileName == null ? getTextContent() : fileName;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
