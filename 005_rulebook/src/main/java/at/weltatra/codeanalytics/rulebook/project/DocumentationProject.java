/*
 * Root of a documentation project read through JAXB, holding the repeated documentationGroup and
 * documentationItem elements as two lists. The add methods append to these lists and recreate a
 * list if a setter replaced it with null. Only groups get a back reference to the project;
 * projectFile is kept by its setter and getter.
 */
package at.weltatra.codeanalytics.rulebook.project;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "documentationProject")
public class DocumentationProject {

    /**
     * Both lists start empty, so the getters return empty lists rather than null when a project
     * has no such elements.
     */
    private List<DocumentationGroup> groups = new ArrayList<>();
    private List<DocumentationItem> items = new ArrayList<>();
    private File projectFile;

    public List<DocumentationGroup> getGroups() {
        return groups;
    }

    @XmlElement(name = "documentationGroup")
    public void setGroups(List<DocumentationGroup> groups) {
        this.groups = groups;
    }

    public void add(DocumentationGroup group) {
        if (groups == null) {
            groups = new ArrayList<DocumentationGroup>();
        }
        // The group is linked back to this project before it is stored; items added below get no
        // such link.
        group.setProject(this);
        groups.add(group);
    }

    public List<DocumentationItem> getItems() {
        return items;
    }

    @XmlElement(name = "documentationItem")
    public void setItems(List<DocumentationItem> items) {
        this.items = items;
    }

    public void add(DocumentationItem item) {
        if (items == null){
            items = new ArrayList<DocumentationItem>();
        }

        items.add(item);
    }

    public void setProjectFile(File file){
        projectFile = file;
    }

    public File getProjectFile(){
        return projectFile;
    }
}
