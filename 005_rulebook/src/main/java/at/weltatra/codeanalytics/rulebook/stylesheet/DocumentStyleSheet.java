/*
 * Holds the settings that guide how one document is generated: include and stop-merge patterns,
 * section headings and levels, record and message pairs, variable and function mappings with
 * symbols and descriptions, image paths, and several numeric and boolean options. A sheet may have
 * a parent. Most single-value lookups return the local value and otherwise ask the parent, while
 * the merging set and list getters combine local values with everything up the parent chain.
 * Lookups that stay local are noted on their methods. DocumentStyleSheetFactory creates and
 * registers instances through this constructor, and each sheet keeps a reference back to it.
 */
package at.weltatra.codeanalytics.rulebook.stylesheet;

import at.weltatra.codeanalytics.commons.util.CaseInsensitiveHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class DocumentStyleSheet {
    /**
     * Returned by getHeadingLevel when no level is stored for a section.
     */
    public static final int NO_HEADING_LEVEL = -1;

    private final String documentId;             // Document Identifier
    private final DocumentStyleSheetFactory factory;
    private final List<String> includePattern;
    private final List<String> stopMergePattern;
    private final List<String> ignoreSubProgram;
    private final Map<String, String> heading;
    private final Map<String, Integer> headingLevel;
    /**
     * Queried by getExcludeCommentLine; only this sheet's set is consulted.
     */
    private final Set<Integer> exlcudeCommentLines;
    private final Map<String, String> recordToMessageMap;
    private final Map<String, String> messageToRecordMap;
    /**
     * A plain HashMap, so function names must match exactly, unlike the variable names.
     */
    private final Map<String, MappingEntry> functionMappings;
    private final Map<String, MappingEntry> variableMappings;
    private final Map<String, String> imagePathMap;
    /**
     * Function names for which generateDocumentReference returns false.
     */
    private final Set<String> ignoreDocumentReference;
    private final Set<Integer> caseMarkerLineNumberSet;
    /**
     * Null for a root sheet; inherited lookups stop there.
     */
    private final DocumentStyleSheet parent;
    private String title;
    private boolean filterSymbolTableForUsedSymbols;
    private boolean useVariableSymbolFilter;
    private int maximumCommentLength;
    private boolean replaceConstantsBySymbols;
    private String outputDirectoryName;
    /**
     * Zero or less means no local limit, so getMaximumSymbolLength then asks the parent.
     */
    private int maximumSymbolLength;

    /**
     * Defaults: filterSymbolTableForUsedSymbols and replaceConstantsBySymbols true,
     * useVariableSymbolFilter false, maximum comment length 50, and no title. Output directory
     * null and symbol length 0 mean those two come from the parent until set.
     */
    public DocumentStyleSheet(String documentId, DocumentStyleSheet parent, DocumentStyleSheetFactory factory) {
        this.documentId = documentId;
        this.parent = parent;
        this.factory = factory;
        this.includePattern = new ArrayList<>();
        this.stopMergePattern = new ArrayList<>();
        this.ignoreSubProgram = new ArrayList<>();
        this.heading = new CaseInsensitiveHashMap();
        this.headingLevel = new HashMap<>();
        this.exlcudeCommentLines = new HashSet<>();
        this.recordToMessageMap = new HashMap<>();
        this.messageToRecordMap = new HashMap<>();
        this.imagePathMap = new HashMap<>();
        this.filterSymbolTableForUsedSymbols = true;
        this.maximumCommentLength = 50;
        this.replaceConstantsBySymbols = true;
        this.ignoreDocumentReference = new HashSet<>();
        this.caseMarkerLineNumberSet = new HashSet<>();
        this.functionMappings = new HashMap<>();

        // Variable mappings are looked up case insensitively
        this.variableMappings = new CaseInsensitiveHashMap();
    }

    public void setDocumentTitle(String title) {
        this.title = title;
    }

    public String getDocumentTitle() {
        return this.title;
    }

    public String getDocumentId() {
        return this.documentId;
    }

    public DocumentStyleSheetFactory getFactory() {
        return factory;
    }

    /**
     * At least one pattern is required; more may follow and are kept in order.
     */
    public void addIncludePattern(String pattern, String... morePatterns) {
        this.includePattern.add(pattern);
        Collections.addAll(includePattern, morePatterns);
    }

    /**
     * Returns a new list with local patterns first, then the parent's merged list, so a child
     * pattern comes before an inherited one. Duplicates are kept.
     */
    public List<String> getIncludePatternList() {
        List<String> result = new ArrayList<>(this.includePattern);
        if (this.parent != null) {
            result.addAll(this.parent.getIncludePatternList());
        }
        return result;
    }

    public void addStopMergePattern(String pattern) {
        this.stopMergePattern.add(pattern);
    }

    public List<String> getStopMergePatternList() {
        List<String> result = new ArrayList<>(this.stopMergePattern);
        if (this.parent != null) {
            result.addAll(this.parent.getStopMergePatternList());
        }
        return result;
    }

    public void addIgnoreSubProgram(String subProgramName) {
        this.ignoreSubProgram.add(subProgramName);
    }

    /**
     * A quoted name longer than two characters is unquoted before the local check, e.g. "'CALC'"
     * is looked up as "CALC", while "''" stays as is. The parent receives the original fName and
     * strips the quotes itself.
     */
    public boolean ignoreSubprogram(String fName) {
        // Work with a temporary variable
        String key = fName;
        if (fName.length() > 2 && fName.startsWith("'") && fName.endsWith("'")) {
            key = fName.substring(1, fName.length() - 1);
        }
        boolean result = ignoreSubProgram.contains(key);
        if (result) return result;
        if (this.parent != null) {
            return this.parent.ignoreSubprogram(fName);
        }
        return false;
    }

    /**
     * The heading is always stored, but the level only when it is 1 to 4.
     */
    public void addHeading(String sectionName, String heading, int headingLevel) {
        addHeading(sectionName, heading);
        addHeadingLevel(sectionName, headingLevel);
    }

    public void addHeading(String sectionName, String heading) {
        this.heading.put(sectionName, heading);
    }

    /**
     * Local only; headings are not inherited.
     */
    public String getHeading(String sectionName) {
        return this.heading.get(sectionName);
    }

    /**
     * Levels outside 1 to 4 are dropped, e.g. level 5, so getHeadingLevel then returns
     * NO_HEADING_LEVEL.
     */
    public void addHeadingLevel(String sectionName, int headingLevel) {
        if (1 <= headingLevel && headingLevel <= 4) {
            this.headingLevel.put(sectionName, headingLevel);
        }
    }

    public int getHeadingLevel(String sectionName) {
        if (this.headingLevel.containsKey(sectionName)) {
            return this.headingLevel.get(sectionName);
        } else {
            return NO_HEADING_LEVEL;
        }
    }

    public void addExcludeCommentLine(int line) {
        this.exlcudeCommentLines.add(line);
    }

    public boolean getExcludeCommentLine(int line) {
        return this.exlcudeCommentLines.contains(line);
    }

    /**
     * Both directions are stored so a message can be mapped back to its record. A later call with
     * the same record or message replaces the earlier value for that key.
     */
    public void addMessage(String record, String message) {
        this.recordToMessageMap.put(record, message);
        this.messageToRecordMap.put(message, record);
    }

    public String getMessage(String record) {
        return this.recordToMessageMap.get(record);
    }

    public String getRecordFromMessage(String message) {
        return this.messageToRecordMap.get(message);
    }

    /**
     * A copy of the local record names; parent records are not included.
     */
    public Set<String> getRecordList() {
        return new HashSet<>(this.recordToMessageMap.keySet());
    }

    @Override
    public String toString() {
        String result = this.documentId;
        if (this.title != null) {
            result += " (" + this.title + ")";
        }
        return result;
    }

    /**
     * Creates an entry if none exists (MappingEntry::new receives the variable name) and sets or
     * replaces its description, leaving any symbol in place.
     */
    public void addVariableDescription(String variableName, String description) {
        MappingEntry mappingEntry = this.variableMappings.computeIfAbsent(variableName, MappingEntry::new);
        mappingEntry.setDescription(description);
    }

    /**
     * If an entry already exists for the original name, the given mapping is ignored and the
     * existing one kept.
     */
    public void addVariableMapping(MappingEntry variableMapping) {
        this.variableMappings.computeIfAbsent(variableMapping.getOriginalName(), varName -> variableMapping);
    }

    public MappingEntry getVariableMapping(String variableName) {
        return this.variableMappings.get(variableName);
    }

    public MappingEntry getFunctionMapping(String functionName) {
        return this.functionMappings.get(functionName);
    }

    public void addFunctionMapping(MappingEntry functionMapping) {
        this.functionMappings.computeIfAbsent(functionMapping.getOriginalName(), varName -> functionMapping);
    }

    /**
     * Falls back to the parent when there is no local entry or the local entry has no description.
     */
    public String getVariableDescription(String variableName) {
        MappingEntry mappingEntry = this.variableMappings.get(variableName);
        if (mappingEntry != null && mappingEntry.getDescription() != null) return mappingEntry.getDescription();
        return this.parent != null ? this.parent.getVariableDescription(variableName) : null;
    }

    /**
     * Parent names are added first, then local ones; as a set, a name described at several levels
     * appears once. The names are each entry's original name, not the map key.
     */
    public Set<String> getVariableWithDescriptionSet() {
        HashSet<String> result = new HashSet<>();
        if (this.parent != null) {
            result.addAll(this.parent.getVariableWithDescriptionSet());
        }
        List<String> variablesWithDescriptions = variableMappings.entrySet().stream()
                .filter(e -> e.getValue() != null && e.getValue().getDescription() != null)
                .map(e -> e.getValue().getOriginalName()).collect(Collectors.toList());
        result.addAll(variablesWithDescriptions);
        return result;
    }

    /**
     * A local entry ends the search even when its mapped name is null; only a missing entry defers
     * to the parent.
     */
    public String getVariableSymbol(String variableName) {
        MappingEntry mappingEntry = this.variableMappings.get(variableName);
        if (mappingEntry != null)
            return mappingEntry.getMappedName();
        else if (this.parent != null) {
            return this.parent.getVariableSymbol(variableName);
        } else {
            return null;
        }
    }

    public Set<String> getVariableWithSymbolSet() {
        HashSet<String> result = new HashSet<>();
        if (this.parent != null) {
            result.addAll(this.parent.getVariableWithSymbolSet());
        }
        List<String> variablesWithSymbols = variableMappings.entrySet().stream()
                .filter(e -> e.getValue() != null && e.getValue().getMappedName() != null)
                .map(e -> e.getValue().getOriginalName()).collect(Collectors.toList());
        result.addAll(variablesWithSymbols);
        return result;
    }

    public Set<String> getFunctionWithSymbolSet() {
        HashSet<String> result = new HashSet<>();
        if (this.parent != null) {
            result.addAll(this.parent.getFunctionWithSymbolSet());
        }
        List<String> functionsWithSymbols = functionMappings.entrySet().stream()
                .filter(e -> e.getValue() != null && e.getValue().getMappedName() != null)
                .map(e -> e.getValue().getOriginalName()).collect(Collectors.toList());
        result.addAll(functionsWithSymbols);
        return result;
    }

    /**
     * Checks against the effective limit, which may come from a parent, and 0 means no limit. With
     * a limit of 8, "ABCDEFGHI" (9 characters) returns false and nothing is stored. Otherwise the
     * entry is created if needed and its symbol and source are replaced.
     */
    public boolean addVariableSymbol(String variableName, String symbolString, String symbolSource) {
        if (this.getMaximumSymbolLength() > 0 && symbolString.length() > this.getMaximumSymbolLength()) {
            return false;
        }
        MappingEntry mappingEntry = this.variableMappings.computeIfAbsent(variableName, MappingEntry::new);
        mappingEntry.setMappedName(symbolString);
        mappingEntry.setSource(symbolSource);
        return true;
    }

    /**
     * Returns the source recorded by addVariableSymbol; a local entry without a source defers to
     * the parent.
     */
    public String getMessageOfVariable(String variableName) {
        MappingEntry mappingEntry = this.variableMappings.get(variableName);
        if (mappingEntry != null && mappingEntry.getSource() != null) {
            return mappingEntry.getSource();
        } else if (this.parent != null) {
            return this.parent.getMessageOfVariable(variableName);
        }
        return null;
    }

    /**
     * Local only. Sources ending in "I" or "O" lose that last character and duplicates merge, so
     * "SCR1I" and "SCR1O" give one "SCR1"; other sources are skipped. The result is sorted.
     */
    public List<String> getMaskList() {
        List<String> result = new ArrayList<>();
        Set<String> messageSet = new HashSet<>();
        List<String> variablesWithSources = variableMappings.entrySet().stream()
                .filter(e -> e.getValue() != null && e.getValue().getSource() != null)
                .map(e -> e.getValue().getSource()).collect(Collectors.toList());
        messageSet.addAll(variablesWithSources);
        Set<String> maskSet = new HashSet<>();
        for (String e : messageSet) {
            String mask = null;
            if (e.endsWith("I")) {
                mask = e.substring(0, e.length() - 1);
            } else if (e.endsWith("O")) {
                mask = e.substring(0, e.length() - 1);
            }
            if (mask != null) {
                maskSet.add(mask);
            }
        }
        result.addAll(maskSet);
        Collections.sort(result);
        return result;
    }

    /**
     * A path stored here wins over any parent's entry for the same message id.
     */
    public String getImageFilePath(String messageID) {
        if (this.imagePathMap.containsKey(messageID)) {
            return this.imagePathMap.get(messageID);
        } else if (this.parent != null) {
            return this.parent.getImageFilePath(messageID);
        }
        return null;
    }

    public void addImageFilePath(String messageID, String imagePath) {
        this.imagePathMap.put(messageID, imagePath);
    }

    public void setFilterSymbolTableForUsedSymbols(boolean flag) {
        filterSymbolTableForUsedSymbols = flag;
    }

    public boolean filterSymbolTableForUsed() {
        return filterSymbolTableForUsedSymbols;
    }

    public boolean useVariableSymbolFilter() {
        return useVariableSymbolFilter;
    }

    public void setVariableSymbolFilter(boolean flag) {
        this.useVariableSymbolFilter = flag;
    }

    public int getMaximumCommentLength() {
        return this.maximumCommentLength;
    }

    public void setMaximumCommentLength(int newLength) {
        this.maximumCommentLength = newLength;
    }

    public void setReplaceConstantNamesBySymbols(boolean newValue) {
        this.replaceConstantsBySymbols = newValue;
    }

    public boolean replaceConstantsBySymbols() {
        return this.replaceConstantsBySymbols;
    }

    public void setOutputDirectoryName(String directoryName) {
        this.outputDirectoryName = directoryName;
    }

    /**
     * Inherited from the nearest ancestor that set a name; null if none did.
     */
    public String getOutputDirectoryName() {
        if (this.outputDirectoryName != null) {
            return this.outputDirectoryName;
        } else if (this.parent != null) {
            return this.parent.getOutputDirectoryName();
        } else {
            return null;
        }
    }

    public void setMaximumSymbolLength(int newValue) {
        this.maximumSymbolLength = newValue;
    }

    /**
     * A positive local value wins, otherwise the parent's, otherwise 0, which addVariableSymbol
     * treats as no limit.
     */
    public int getMaximumSymbolLength() {
        if (this.maximumSymbolLength > 0) {
            return this.maximumSymbolLength;
        } else if (this.parent != null) {
            return this.parent.getMaximumSymbolLength();
        } else {
            return 0;
        }
    }

    /**
     * Local only. The called name is unquoted first, but names given to addIgnoreDocumentReference
     * are stored as given, so they must be added without quotes to match, e.g. "ABC" matches a
     * call "'ABC'".
     */
    public boolean generateDocumentReference(String calledFunction) {
        return !this.ignoreDocumentReference.contains(normalizeFunctionName(calledFunction));
    }

    private static String normalizeFunctionName(String name) {
        if (name.length() > 2 && name.charAt(0) == '\'' && name.charAt(name.length() - 1) == '\'') {
            return name.substring(1, name.length() - 1);
        } else {
            return name;
        }
    }

    public void addIgnoreDocumentReference(String... calledFunction) {
        Collections.addAll(this.ignoreDocumentReference, calledFunction);
    }

    /**
     * Returns the live set, so changes made by the caller alter this sheet.
     */
    public Set<Integer> getCaseMarkerLineNumbers() {
        return this.caseMarkerLineNumberSet;
    }

    /**
     * At least one line number is required; repeated numbers collapse in the set.
     */
    public void addCaseMarkerAtLine(int lineNumber, int... moreLineNumbers) {
        caseMarkerLineNumberSet.add(lineNumber);
        for (Integer e : moreLineNumbers) {
            caseMarkerLineNumberSet.add(e);
        }
    }
}
