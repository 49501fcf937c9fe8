package at.weltatra.codeanalytics.rulebook.stylesheet;

/**
 * One variable or function mapping of a style sheet: the original name, the mapped name (its symbol), a description,
 * the source it was taken from, and the line the mapping starts at (0 if unknown).
 */
public class MappingEntry {
    private final String originalName;
    private String mappedName;
    private String description;
    private String source;
    private int startingLineNumber;

    public MappingEntry(String originalName) {
        this.originalName = originalName;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getMappedName() {
        return mappedName;
    }

    public void setMappedName(String mappedName) {
        this.mappedName = mappedName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getStartingLineNumber() {
        return startingLineNumber;
    }
}
