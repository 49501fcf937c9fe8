/*
 * Turns statements into rulebook elements through the document builder and groups them by source
 * line. The line for each element comes from the map handed to the constructor. Before a formula
 * is stored, it gets a location if it has none and is merged through RuleBook.insertAndMerge into
 * a running formula list. The merged result is registered in the builder's formula table. In
 * inline mode, the builder's extraction strategy can drop a formula or prune its decision-table
 * entries. Within each line, paragraphs stay ahead of all other elements, and getElements flattens
 * the lines in ascending order.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Merges Statements and resulting RBElements.
 */
public class RBElementCollection {
    private static final Logger logger = Logger.getLogger( RBElementCollection.class.getName());

    private final RBDocumentBuilder rbBuilder;
    /**
     * Supplied by the caller and only read here; an element with no entry in it is silently
     * skipped by add.
     */
    private final Map<RBElement, Integer> formulaLineNumber;
    /**
     * Line number to the elements stored for that line, in insertion order except that paragraphs
     * are moved ahead of the rest.
     */
    private final Map<Integer, List<RBElement>> merged;
    /**
     * Every formula of this collection is passed through this list to RuleBook.insertAndMerge, and
     * the returned formula is what gets stored.
     */
    private final List<RBElement> formulaList;

    public RBElementCollection(RBDocumentBuilder documentBuilder, Map<RBElement, Integer> formulaLineNumber){
        this.rbBuilder = documentBuilder;
        this.formulaLineNumber = formulaLineNumber;
        this.formulaList = new ArrayList<>();
        this.merged = new HashMap<>();
    }

    private Object doSwitch(Statement s) {
        return rbBuilder.doSwitch(s);
    }

    /**
     * A statement may translate to one element or to a list of elements; add handles both shapes.
     */
    public void addAll(EList<Statement> statements){
        for (Statement s : statements) {
            Object rbElement = doSwitch(s);
            add(rbElement);
        }
    }

    /**
     * Bypasses the line-number map and stores under the given line, but still goes through merging
     * and suppression.
     */
    public void put(int lineNumber, RBElement element){
        addMerged(lineNumber, element);
    }

    public RBElement getFirst(int lineNumber){
        return get(lineNumber, 0);
    }

    /**
     * Zero for a line that never received an element.
     */
    public int countElements(int lineNumber){
        List<RBElement> elements = merged.get(lineNumber);
        if (elements == null)
            return 0;
        return elements.size();
    }

    /**
     * An index outside the line's list yields null instead of an exception.
     */
    public RBElement get(int lineNumber, int index){
        try {
            return merged.get(lineNumber).get(index);
        }
        catch (IndexOutOfBoundsException ex){
            return null;
        }
    }

    public List<RBElement> getElements(){
        List<Integer> keys = merged.keySet().stream().sorted().collect(Collectors.toList());
        List<RBElement> elements = new ArrayList<>();
        for (Integer key : keys) {
            elements.addAll(merged.get(key));
        }
        return elements;
    }

    /**
     * Returns the map's live key-set view, not a copy.
     */
    public Collection<? extends Integer> keySet() {
        return merged.keySet();
    }

    /**
     * Anything that is not an element or a list, including a null result from the switch, only
     * produces a warning. List members without a line entry are skipped one by one.
     */
    private void add(Object rbElement) {
        if (rbElement instanceof RBFunctionExpression){
            RBElement call = (RBElement) rbElement;
            if (formulaLineNumber.containsKey(call)){
                int lineNumber = formulaLineNumber.get(call);
                addMerged(lineNumber, call);
            }
        }
        else if (rbElement instanceof RBElement){
            RBElement form = (RBElement) rbElement;
            if (formulaLineNumber.containsKey(form)){
                int lineNumber = formulaLineNumber.get(form);
                addMerged(lineNumber, form);
            }
        }
        else if (rbElement instanceof List<?>){
            for (Object form : ((List<?>) rbElement)) {
                if (formulaLineNumber.containsKey(form)){
                    int lineNumber = formulaLineNumber.get(form);
                    addMerged(lineNumber, (RBElement) form);
                }
            }
        }
        else {
            log("WARNING: Element "+rbElement+" not handeled");
        }
    }

    private void addMerged(int lineNumber, RBElement e) {
        if (e instanceof RBFormula){
            // The fallback location uses the map's line number as its start line, and is set
            // before merging.
            ensureLocationInfo(lineNumber, e);
            RBFormula fMerged = RuleBook.insertAndMerge(formulaList, (RBFormula)e);
            rbBuilder.getFormulaTable().put(fMerged);
            // From here on, suppression and storage act on the merged formula. A suppressed
            // formula therefore still stays in formulaList and in the formula table.
            e = fMerged;
        }
        if (suppressElement(e, lineNumber))
            return;

        List<RBElement> elements = merged.get(lineNumber);
        if (elements == null){
            elements = new ArrayList<>();
            merged.put(lineNumber, elements);
        }
        // Example: with [P1, S1, S2], a new paragraph P2 is inserted at index 1, giving [P1, P2,
        // S1, S2]; with [P1] it is simply appended.
        if (e instanceof RBParagraph){
            int indexOfFirstStmt = indexOfFirstNonParagraph(elements);
            if (indexOfFirstStmt != -1)
                elements.add(indexOfFirstStmt, e);
            else
                elements.add(e);
        }
        else
            elements.add(e);
    }

    /**
     * Returns the number of leading paragraphs, or -1 when the list is empty or holds only
     * paragraphs.
     */
    private int indexOfFirstNonParagraph(List<RBElement> elements) {
        int result = 0;
        for (RBElement e : elements) {
            if (e instanceof RBParagraph)
                result++;
            else
                return result;
        }
        return -1;
    }

    private void ensureLocationInfo(int lineNumber, RBElement e) {
        if (e.getLocationInfo() == null) {
            RBSourceLocation loc = RulebookFactory.eINSTANCE.createRBSourceLocation();
            loc.setStartLine(lineNumber);
            e.setLocationInfo(loc);
        }
    }

    /**
     * Outside inline mode, and for non-formulas, nothing is suppressed. Suppression of the whole
     * symbol and of this line are both checked before decision tables are looked at.
     */
    private boolean suppressElement(RBElement e, int lineNumber) {
        boolean inline = rbBuilder.getInline();
        if (inline && e instanceof RBFormula){
            RBFormula f = (RBFormula) e;
            RBSymbolReference lhs = f.getLeftHandSide();
            IFormulaExtractionStrategy s = rbBuilder.getFormulaExtractionStrategy();
            boolean suppressSymbol = s.doSuppress( lhs.getSymbolName() );
            boolean suppressLine = s.doSuppress( lhs.getSymbolName(), lineNumber );
            if (suppressSymbol)
                return true;
            if (suppressLine)
                return true;

            if (f.getRightHandSide() instanceof RBDecisionTableExpression){
                return suppressElementsInDecisionTable(f, (RBDecisionTableExpression)f.getRightHandSide());
            }
        }
        return false;
    }

    /**
     * Entries are removed from a copy while the original list is iterated, which avoids concurrent
     * modification. An entry is dropped only when its own line is suppressed and the symbol as a
     * whole is not.
     */
    private boolean suppressElementsInDecisionTable(RBFormula f, RBDecisionTableExpression dectab) {
        RBSymbolName key = f.getLeftHandSide().getSymbolName();
        List<RBDecisionTableEntry> entries = new ArrayList<>(dectab.getEntries());
        for (RBDecisionTableEntry e : dectab.getEntries()) {
            if (e.getLocationInfo() != null) {
                int lineNumber = e.getLocationInfo().getStartLine();
                IFormulaExtractionStrategy s = rbBuilder.getFormulaExtractionStrategy();
                boolean suppressSymbol = s.doSuppress(key);
                boolean suppressLine = s.doSuppress(key, lineNumber);
                if (!suppressSymbol && suppressLine) // remove all entries merged in this line
                    entries.remove(e);
            }
        }
        // Example: with three entries of which two sit on a suppressed line, one remains. The
        // formula then becomes that entry's expression, guarded by the left operand of its
        // condition. If nothing was removed, the formula is left untouched.
        if (entries.isEmpty()) // suppress the formula f if it's dectab is now empty
            return true;
        else if (entries.size() < dectab.getEntries().size()){
            // The formula is changed in place; the original table object is not modified.
            RBDecisionTableExpression copy = EcoreUtil.copy(dectab);
            copy.getEntries().clear();
            copy.getEntries().addAll(entries);
            f.setRightHandSide(copy);
            if (copy.getEntries().size() == 1){
                RBDecisionTableEntry entry = copy.getEntries().get(0);
                f.setRightHandSide(entry.getExpression());
                f.setPreCondition( entry.getCondition().getLeftOperand() );
            }
        }
        return false;
    }



    private static void log(String s) {
        logger.log(Level.WARNING, s);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        List<Integer> lineNumbers = new ArrayList<>();
        lineNumbers.addAll(merged.keySet());
        Collections.sort(lineNumbers);
        for (int e : lineNumbers) {
            List<RBElement> elementOfLine = merged.get(e);
            result.append(e + ": ");
            result.append(elementOfLine);
            result.append("\n");
        }
        return result.toString();
    }
}
