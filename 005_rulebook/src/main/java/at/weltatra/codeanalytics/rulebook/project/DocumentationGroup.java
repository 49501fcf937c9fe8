/*
 * Holds one group of documentation items bound from XML, the name of the document it produces, and
 * a link back to its project. When no document name is set, the name is derived from the first
 * item with a non-empty source file. Input files and the entry point are also drawn from the item
 * list, in list order.
 */
package at.weltatra.codeanalytics.rulebook.project;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class DocumentationGroup {

    private String outputDocument;
    private List<DocumentationItem> items = new ArrayList<>();
    private DocumentationProject project;

    public String getOutputDocument()
    {
        // The fallback name is computed again on each call and never stored, so it follows later
        // changes to the items.
        if (outputDocument == null){
            return getDefaultDocumentName();
        }
        return outputDocument;
    }

    @XmlAttribute(name = "documentName")
    public void setOutputDocument(String outputDocument) {
        this.outputDocument = outputDocument;
    }

    public List<DocumentationItem> getItems() {
        return items;
    }

    @XmlElement(name = "documentationItem")
    public void setItems(List<DocumentationItem> items) {
        this.items = items;
    }

    public void add(DocumentationItem item) {
        // items can be null after setItems(null), so the list is recreated here.
        if (items == null) {
            items = new ArrayList<DocumentationItem>();
        }
        items.add(item);
    }

    private String getDefaultDocumentName(){

        if (items == null || items.size() == 0) {
            return "Rulebook";
        }
        
        DocumentationItem firstItem = items.stream().filter(i -> i.getSourceFile() != null && !i.getSourceFile().equals("")).findFirst().orElse(null);
        if (firstItem == null) {
            return "Rulebook";
        }
        String sourceFile = firstItem.getSourceFile();
        int dot = sourceFile.lastIndexOf('.');
        // The extension is cut only when the last dot lies after the last slash or backslash:
        // "docs/intro.md" gives "docs/intro", while "rules.v2/intro" is returned unchanged.
        if (dot > Math.max(sourceFile.lastIndexOf('/'), sourceFile.lastIndexOf('\\'))) {
            return sourceFile.substring(0, dot);
        }
        return sourceFile;
    }

    public List<File> getInputFiles() {
        return getItems().stream().filter(f -> f.getSourceFile() != null && !f.getSourceFile().equals("")).map(f -> new File(f.getSourceFile())).collect(Collectors.toList());
    }

    public void setProject(DocumentationProject project) {
        this.project = project;
    }

    public DocumentationProject getProject(){
        return project;
    }

    public DocumentationItem getEntryPoint(){
        DocumentationItem firstInList = getItems().stream().findFirst().orElse(null);
        // Picks the first item with an entry point name, or else the first item; this gives null
        // when the list is empty.
        return getItems().stream().filter(i -> i.getEntryPointName() != null).findFirst().orElse(firstInList);
    }
}
