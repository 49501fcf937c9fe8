/*
 * Mutable record of one documented rule, filled in tag by tag. Only the variable name and start
 * line are fixed at construction; every other field stays null until set. Sections keep insertion
 * order, so getParentSection can search backward for the latest top-level one. The key/value map
 * is created on first use.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleDoc {

    private final String variableName;
    private final int startLine;
    private String title;
    private String mappedTitle;
    private String brief;
    private String algorithm;
    private String document;
    private Map<String, String> keyValuePair;
    private List<SectionDoc> sections;
    private EvaluateDoc evaluate;

    public RuleDoc(String variableName, int startLine) {
        this.variableName = variableName;
        this.startLine = startLine;
        sections = new ArrayList<>();
    }

    public String getVariableName() {
        return variableName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMappedTitle() {
        return mappedTitle;
    }

    public void setMappedTitle(String mappedTitle) {
        this.mappedTitle = mappedTitle;
    }

    public String getBrief() {
        return this.brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setEvaluate(EvaluateDoc evaluate) {
        this.evaluate = evaluate;
    }

    public EvaluateDoc getEvaluate() {
        return this.evaluate;
    }

    public void setAlgorithm(String algorithmName) {
        this.algorithm = algorithmName;
    }

    public String getAlgorithm() {
        return this.algorithm;
    }

    /**
     * True once setAlgorithm has been given a non-null name.
     */
    public boolean isAlgorithm() {
        return this.algorithm != null;
    }

    public String getDocument() {
        return this.document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public int startLine() {
        return startLine;
    }

    /**
     * Returns true only when the key is new. A repeated key overwrites the old value and returns
     * false, and a null value is refused with false and nothing stored. The map is created on the
     * first call, even one with a null value.
     */
    public boolean addKeyValue(String key, String value) {
        if (keyValuePair == null) {
            keyValuePair = new HashMap<>();
        }
        if (value == null) {
            return false;
        }
        String old = keyValuePair.put(key, value);
        return old == null;
    }

    /**
     * Callers get a read-only view, or a new empty map when nothing was ever added.
     */
    public Map<String, String> getKeyValueMap() {
        if (keyValuePair != null) {
            return Collections.unmodifiableMap(keyValuePair);
        } else {
            return new HashMap<>();
        }
    }

    public void addSection(SectionDoc section) {
        sections.add(section);
    }

    /**
     * Scans from the newest section backward and returns the first that is not level 2, e.g.
     * levels 1, 2, 2 give the level-1 section. Returns null when there are no sections or all are
     * level 2.
     */
    public SectionDoc getParentSection() {
        for (int i = sections.size() - 1; i >= 0; --i) {
            final SectionDoc section = sections.get(i);
            if (!section.isSubSection()) {
                return section;
            }
        }
        return null;
    }

    public List<SectionDoc> getSections() {
        return Collections.unmodifiableList(sections);
    }
}
