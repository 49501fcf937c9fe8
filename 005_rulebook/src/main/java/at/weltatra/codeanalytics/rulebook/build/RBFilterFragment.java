/*
 * Decides for a model object whether it is filtered out, and which documentation paragraphs to
 * suppress with it. The decision uses the builder's hide, show and skip tags, tested against the
 * current profile, together with a pluggable IRBFilter. reset must run for each compilation unit
 * before filter or ignore. filter checks hidden blocks first, then active hide tags, then the
 * filter's verdict unless a show tag overrides it. ignore reports exclusions from reset and from
 * earlier filter calls.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.rulebook.api.FilterWhat;
import at.weltatra.codeanalytics.rulebook.api.IRBFilter;
import at.weltatra.codeanalytics.rulebook.doc.BeginSkipDocumentationDoc;
import at.weltatra.codeanalytics.rulebook.doc.EndSkipDocumentationDoc;
import at.weltatra.codeanalytics.rulebook.doc.OverrideFilterDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;
import at.weltatra.codeanalytics.rulebook.doc.SkipDocumentationDoc;
import at.weltatra.codeanalytics.rulebook.filter.EmptyRBFilter;

import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class RBFilterFragment {
    private final RBDocumentBuilder builder;
    /**
     * Lines whose paragraphs are ignored; filled only by filter calls.
     */
    private final BitSet excludedParagraphLines;
    /**
     * Source lines inside active skip blocks, set during reset.
     */
    private final BitSet excludedSourceElementLines;
    /**
     * For each element start line, how many lines lie before it since the previous element start
     * or end, i.e. where its leading documentation can sit.
     */
    private final Map<Integer, Integer> sourceElementPrefix;
    private final Set<ParagraphDoc> excludedParagraphs;
    private String profile;
    /**
     * Defaults to EmptyRBFilter until setFilter is called.
     */
    private IRBFilter filter;

    public RBFilterFragment(RBDocumentBuilder builder) {
        this.builder = builder;
        this.excludedParagraphLines = new BitSet();
        this.excludedSourceElementLines = new BitSet();
        this.sourceElementPrefix = new HashMap<>();
        this.excludedParagraphs = new HashSet<>();
        this.filter = new EmptyRBFilter();
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setFilter(IRBFilter filter) {
        this.filter = filter;
    }

    /**
     * sourceElementPrefix and excludedParagraphs are cleared by the methods that fill them.
     */
    public void reset(CompilationUnit unit){
        this.excludedParagraphLines.clear();
        this.excludedSourceElementLines.clear();
        computeSourceElementPrefix(unit);
        computeExcludedParagraphs();
        computeExcludedBlocks();
    }

    private void computeSourceElementPrefix(CompilationUnit unit) {
        BitSet sourceElementStart = new BitSet();
        BitSet sourceElementEnd = new BitSet();
        unit.eAllContents().forEachRemaining(o -> {
            if (o instanceof GASTMSyntaxObject){
                SourceLocation location = ((GASTMSyntaxObject) o).getLocationInfo();
                if (location != null && location.getStartLine().intValue() > -1) {
                    sourceElementStart.set(location.getStartLine());
                    if (location.getEndLine() != null && location.getEndLine().intValue() > -1)
                        sourceElementEnd.set(location.getEndLine());
                }
            }
        });
        sourceElementPrefix.clear();
        // BitSet.size() is at least the highest set bit plus one, so the loop reaches every marked
        // start line.
        int maxLineNumber = sourceElementStart.size();
        int prefix = 0;
        for (int lineNumber = 0; lineNumber <= maxLineNumber; lineNumber++) {
            if (sourceElementStart.get(lineNumber)) {
                sourceElementPrefix.put(lineNumber, prefix);
                prefix = 0;
            }
            else if (sourceElementEnd.get(lineNumber))
                prefix = 0;
            else
                prefix++;
        }
    }

    /**
     * Zero for lines on which no element starts.
     */
    private int getSourceElementPrefix(int lineNumber){
        Integer prefix = sourceElementPrefix.get(lineNumber);
        if (prefix == null)
            return 0;
        return prefix.intValue();
    }

    /**
     * A skip tag that applies to the next tag hides only the doc directly after it, and only if
     * that doc is a paragraph. Any other doc in between cancels it, because the flag is reset on
     * every iteration.
     */
    private void computeExcludedParagraphs() {
        this.excludedParagraphs.clear();
        boolean hideNextParagraph = false;
        for (Object doc : builder.getDocs()) {
            boolean hideNext = hideNextParagraph;
            hideNextParagraph = false;
            if (doc instanceof ParagraphDoc){
                if (hideNext)
                    excludedParagraphs.add((ParagraphDoc)doc);
            }
            else if (doc instanceof SkipDocumentationDoc){
                SkipDocumentationDoc hide = (SkipDocumentationDoc)doc;
                hideNextParagraph = hide.nextTag() && hide.test(profile);
            }
        }
    }

    /**
     * The first pass marks the full source range of each matching begin tag. The second walks the
     * docs in order and pairs begin and end tags through the stack; level counts the open matching
     * blocks, and paragraphs met while it is positive are excluded.
     */
    private void computeExcludedBlocks(){
        for (BeginSkipDocumentationDoc doc : builder.getHideBlockDocs()) {
            if (doc.test(this.profile))
                excludeRange(excludedSourceElementLines, doc.getStartLineNumber(), doc.getEndLineNumber());
        }

        LinkedList<BeginSkipDocumentationDoc> stack = new LinkedList<>();
        int level = 0;
        for (Object doc : builder.getDocs()) {
            if (doc instanceof ParagraphDoc){
                if (level > 0)
                    excludedParagraphs.add((ParagraphDoc)doc);
            }
            else if (doc instanceof BeginSkipDocumentationDoc){
                BeginSkipDocumentationDoc begin = (BeginSkipDocumentationDoc)doc;
                // Non-matching begin tags are pushed as well, so their end tag pops them without
                // changing level; an end tag with an empty stack is ignored.
                stack.push( begin );
                if (begin.test(profile))
                    level++;
            }
            else if (doc instanceof EndSkipDocumentationDoc){
                if (!stack.isEmpty()) {
                    BeginSkipDocumentationDoc begin = stack.pop();
                    if (begin.test(profile))
                        level--;
                }
            }
        }
    }

    /**
     * Hidden blocks and hide tags win over everything else. A show tag only cancels the IRBFilter
     * result.
     */
    public boolean filter(EObject theObject) {
        SourceLocation location = getSourceLocation(theObject);
        if (insideHiddenBlock(location))
            return true;
        if (existsActiveHideTag(location)) {
            excludeLeadingParagraphs(theObject);
            excludeParagraphsInBody(theObject);
            return true;
        }
        Set<FilterWhat> filteredObjects = filter.apply(theObject);
        if (!filteredObjects.isEmpty() && !existsActiveShowTag(location)) {
            if (filteredObjects.contains(FilterWhat.LEADING_DOCUMENTATON))
                excludeLeadingParagraphs(theObject);
            if (filteredObjects.contains(FilterWhat.BODY_DOCUMENTATION))
                excludeParagraphsInBody(theObject);
            // A result that names only documentation kinds excludes paragraphs but keeps the
            // element.
            return filteredObjects.contains(FilterWhat.MODEL_ELEMENT);
        }
        return false;
    }

    /**
     * An object without a location is never inside a hidden block.
     */
    private boolean insideHiddenBlock(SourceLocation location) {
        if (location == null)
            return false;
        try {
            return excludedSourceElementLines.get(Math.abs(location.getStartLine()));
        }
        catch (Exception ex){
            throw ex;
        }
    }

    private boolean existsActiveShowTag(SourceLocation location) {
        if (location == null)
            return false;
        int elementLine = location.getStartLine();
        int startLine = elementLine - getSourceElementPrefix(elementLine);
        int endLine = elementLine;
        for (OverrideFilterDoc doc : builder.getShowDocs()) {
            if (startLine <= doc.getLineNumber() && doc.getLineNumber() <= endLine
                    && doc.test(this.profile))
                return true;
        }
        return false;
    }

    /**
     * Uses the same window as show tags, but skips next-tag hide tags, which
     * computeExcludedParagraphs handles instead.
     */
    private boolean existsActiveHideTag(SourceLocation location) {
        if (location == null)
            return false;
        int elementLine = location.getStartLine();
        int startLine = elementLine - getSourceElementPrefix(elementLine);
        int endLine = elementLine;
        for (SkipDocumentationDoc doc : builder.getHideDocs()) {
            if (!doc.nextTag() && startLine <= doc.getLineNumber() && doc.getLineNumber() <= endLine
                    && doc.test(this.profile))
                return true;
        }
        return false;
    }

    public boolean ignore(ParagraphDoc doc){
        try {
        return excludedParagraphs.contains(doc) || excludedParagraphLines.get(doc.getLineNumber());
        }
        catch (Exception e){
            throw e;
        }
    }

    /**
     * Excludes paragraph lines over the element's prefix window, where its leading documentation
     * lies.
     */
    private void excludeLeadingParagraphs(EObject theObject) {
        SourceLocation location = getSourceLocation(theObject);
        if (location != null && location.getStartLine().intValue() > -1) {
            int elementLine = location.getStartLine();
            int startLine = elementLine - getSourceElementPrefix(elementLine);
            int endLine = elementLine;
            excludeRange(excludedParagraphLines, startLine, endLine);
        }
    }

    /**
     * Body exclusion needs an end line; without one, nothing is marked.
     */
    private void excludeParagraphsInBody(EObject theObject) {
        SourceLocation location = getSourceLocation(theObject);
        if (location != null && location.getStartLine().intValue() > -1 && location.getEndLine() != null) {
            excludeRange(excludedParagraphLines, location.getStartLine(), location.getEndLine());
        }
    }

    private SourceLocation getSourceLocation(EObject theObject) {
        if (!(theObject instanceof GASTMSyntaxObject))
            return null;
        GASTMSyntaxObject syntaxObject = (GASTMSyntaxObject)theObject;
        return syntaxObject.getLocationInfo();
    }

    /**
     * Both ends are inclusive; when startLine is greater than endLine, nothing is marked.
     */
    private void excludeRange(BitSet set, int startLine, int endLine) {
        for (int line = startLine; line <= endLine; line++) {
            set.set(line);
        }
    }

}
