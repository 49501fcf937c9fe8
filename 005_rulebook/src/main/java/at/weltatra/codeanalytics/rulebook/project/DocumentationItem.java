/*
 * Holds one documentation entry read through JAXB from the attributes path, entryPoint and
 * documentName, whose annotations sit on the setters. Each value stays null when its attribute is
 * absent.
 */
package at.weltatra.codeanalytics.rulebook.project;

import java.io.File;

import javax.xml.bind.annotation.XmlAttribute;

public class DocumentationItem {

    private String sourceFile;
    private String entryPointName;
    private String outputDocument;

    public String getSourceFile() {
        return sourceFile;
    }

    @XmlAttribute(name = "path")
    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public String getEntryPointName() {
        return entryPointName;
    }

    @XmlAttribute(name = "entryPoint")
    public void setEntryPointName(String entryPoint) {
        this.entryPointName = entryPoint;
    }

    public String getOutputDocument() {
        // The null branch returns the same value as the field, so callers still get null when
        // documentName was not given.
        if (outputDocument == null)
        {
            return null;
        }
        return outputDocument;
    }

    @XmlAttribute(name = "documentName")
    public void setOutputDocument(String outputDocument) {
        this.outputDocument = outputDocument;
    }

    /**
     * Returns the last path segment, e.g. "rules/a.rb" gives "a.rb"; sourceFile must be set, since
     * new File(null) throws NullPointerException.
     */
    public String getSourceFileName(){
        return new File(getSourceFile()).getName();
    }
}
