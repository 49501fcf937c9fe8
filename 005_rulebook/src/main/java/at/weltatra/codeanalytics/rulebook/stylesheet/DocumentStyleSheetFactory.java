/*
 * Keeps the style sheets of a run keyed by document id and builds new ones, linking each to its
 * parent and back to this factory. findStyleSheet and createStyleSheet differ in registration: the
 * first returns an unregistered default for an unknown id, the second stores it. Separate title
 * maps for IMS and DB2 databases are exposed for callers to fill.
 */
package at.weltatra.codeanalytics.rulebook.stylesheet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DocumentStyleSheetFactory {

    private final Map<String, DocumentStyleSheet> styleSheetMap;
    private final Map<String, String> imsDatabaseTitleMap;
    private final Map<String, String> db2DatabaseTitleMap;

    public DocumentStyleSheetFactory() {
        this.styleSheetMap = new HashMap<>();
        this.imsDatabaseTitleMap = new HashMap<>();
        this.db2DatabaseTitleMap = new HashMap<>();
    }

    /**
     * For an unknown id a new parentless sheet is built on each call and not stored, so settings
     * made on it are lost at the next lookup.
     */
    public DocumentStyleSheet findStyleSheet(String programId) {
        if (this.styleSheetMap.containsKey(programId)) {
            return this.styleSheetMap.get(programId);
        } else {
            return createDefaultStyleSheet(programId);
        }
    }

    /**
     * Registers a parentless sheet, replacing any already stored under the same id.
     */
    public DocumentStyleSheet createStyleSheet(String programId) {
        DocumentStyleSheet result = createDefaultStyleSheet(programId);
        addStyleSheet(result);
        return result;
    }

    /**
     * Replaces any sheet already stored under the same id.
     */
    public DocumentStyleSheet addStyleSheet(DocumentStyleSheet parent, String documentID, String documentTitle) {
        DocumentStyleSheet result = new DocumentStyleSheet(documentID, parent, this);
        result.setDocumentTitle(documentTitle);
        addStyleSheet(result);
        return result;

    }

    /**
     * An existing sheet is returned unchanged; parent and title only apply to a newly created one.
     */
    public DocumentStyleSheet getOrCreateStyleSheet(DocumentStyleSheet parent, String documentID, String documentTitle) {

        DocumentStyleSheet documentStyleSheet = getStyleSheet(documentID);
        if (documentStyleSheet == null) {
            documentStyleSheet = addStyleSheet(parent, documentID, documentTitle);
        }
        return documentStyleSheet;
    }

    public boolean containsStyleSheet(String programId) {
        return this.styleSheetMap.containsKey(programId);
    }

    public DocumentStyleSheet getStyleSheet(String programId) {
        return this.styleSheetMap.get(programId);
    }

    public Map<String, String> getDocumentTitleMap() {

        // Gibt einen neuen Mapmit DocumentID -> Document Title aus.
        Map<String, String> result = new HashMap<>();
        for (String e : getDocumentIDSet()) {
            // The ids come from the map, so findStyleSheet returns the registered sheet here.
            DocumentStyleSheet style = findStyleSheet(e);
            result.put(e, style.getDocumentTitle());
        }
        return result;
    }

    /**
     * The live maps are returned, so callers fill and read them directly.
     */
    public Map<String, String> getIMSDatabaseTitleMap() {
        return imsDatabaseTitleMap;
    }

    public Map<String, String> getDb2DatabaseTitleMap() {
        return db2DatabaseTitleMap;
    }

    /**
     * One DOT attribute line per sheet, e.g. id "A1" with title "Main" gives three spaces, A1
     * [title="Main"]; and a newline; a missing title prints as "null".
     */
    public String getDotNodeLabels() {
        StringBuilder result = new StringBuilder();
        for (String e : this.styleSheetMap.keySet()) {
            DocumentStyleSheet style = this.styleSheetMap.get(e);
            result.append(String.format("   %s [title=\"%s\"]; \n", e, style.getDocumentTitle()));
        }
        return result.toString();
    }


    protected Set<String> getDocumentIDSet() {
        return new HashSet<>(this.styleSheetMap.keySet());
    }

    /**
     * Used by both findStyleSheet and createStyleSheet, so a subclass override changes the
     * defaults of both.
     */
    protected DocumentStyleSheet createDefaultStyleSheet(String programId) {
        return new DocumentStyleSheet(programId, null, this);
    }

    private void addStyleSheet(DocumentStyleSheet styleSheet) {
        this.styleSheetMap.put(styleSheet.getDocumentId(), styleSheet);
    }

}
