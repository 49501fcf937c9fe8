/*
 * Walks a rulebook syntax tree and sorts the identifiers it meets into a read set and a write set.
 * Traversal starts at visit and descends from documents through rules, decision tables and their
 * entries, formulas, binary expressions and function calls down to symbol names, where each
 * identifier is recorded as a read. The left side of a formula, and symbol arguments to calls
 * whose function is OTHER, are recorded as writes. Both sets grow with every call and are never
 * cleared, so one instance accumulates identifiers over everything it visits.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class IdentCollectorVisitor extends RulebookSwitch<Object> {
    private final Set<String> readonlyIdentifiers = new HashSet<>();
    private final Set<String> writeIdentifiers = new HashSet<>();

    /**
     * Anything that is not an EObject, including null, is ignored, so callers may pass arbitrary
     * values.
     */
    public void visit(Object e) {
        if (e instanceof EObject) {
            this.doSwitch((EObject) e);
        }
    }

    /**
     * Returns the set held by this visitor rather than a snapshot, so later visits keep adding to
     * what the caller holds.
     */
    public Set<String> getReadIdentifiers() {
        return readonlyIdentifiers;
    }

    public Set<String> getWriteIdentifier() {
        return writeIdentifiers;
    }

    /**
     * Null children are skipped here, so an absent subtree such as a missing operand or entry
     * expression simply ends that branch of the traversal.
     */
    private Object saveDoSwitch(EObject object) {
        if (object != null) {
            return doSwitch(object);
        }
        return null;
    }

    @Override
    public Object caseRBFormula(RBFormula object) {
        // The target identifier goes only into the write set and its symbol name is not visited,
        // so an assignment target by itself is not counted as a read.
        String lhs = object.getLeftHandSide().getSymbolName().getIdentifier();
        writeIdentifiers.add(lhs);

        saveDoSwitch(object.getRightHandSide());

        return null;
    }

    @Override
    public Object caseRBBinaryExpression(RBBinaryExpression object) {
        saveDoSwitch(object.getLeftOperand());
        saveDoSwitch(object.getRightOperand());

        return null;
    }

    @Override
    public Object caseRBSymbolReference(RBSymbolReference object) {
        // Reads are recorded only at the symbol name, so every reference reaches the read set
        // through caseRBSymbolName.
        saveDoSwitch(object.getSymbolName());

        return null;
    }

    @Override
    public Object caseRBSymbolName(RBSymbolName object) {
        // A symbol name without an identifier is skipped, so null never enters the read set.
        if (object.getIdentifier() != null) {
            readonlyIdentifiers.add(object.getIdentifier());
        }

        return null;
    }

    @Override
    public Object caseRBFunctionExpression(RBFunctionExpression object) {
        for (RBParameter p : object.getArguments()) {
            // Visiting the parameter first records its identifiers as reads, so for an OTHER call
            // foo(x) the name x lands in both sets, while a known function only adds x to the
            // reads.
            this.doSwitch(p);

            // a symbol reference argument is a variable, so the call may write to it
            if (object.getFunction() == RBFunction.OTHER && p.getValue() instanceof RBSymbolReference) {
                RBSymbolReference ref = (RBSymbolReference) p.getValue();
                writeIdentifiers.add(ref.getSymbolName().getIdentifier());
            }
        }

        return null;
    }

    @Override
    public Object caseRBParameter(RBParameter object) {
        // Dispatches on the argument value, so the kind of expression it holds decides which case
        // records identifiers.
        this.doSwitch(object.getValue());
        return super.caseRBParameter(object);
    }

    @Override
    public Object caseRBDocument(RBDocument object) {
        for (RBRule e : object.getFragments()) {
            saveDoSwitch(e);

        }

        return super.caseRBDocument(object);
    }

    @Override
    public Object caseRBRule(RBRule object) {
        for (RBElement e : object.getContent()) {
            saveDoSwitch(e);
        }

        return super.caseRBRule(object);
    }

    @Override
    public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
        for (RBDecisionTableEntry e : object.getEntries()) {
            saveDoSwitch(e);
        }

        return super.caseRBDecisionTableExpression(object);
    }

    @Override
    public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
        // An entry contributes only through its expression; an entry without one leaves both sets
        // unchanged.
        saveDoSwitch(object.getExpression());

        return super.caseRBDecisionTableEntry(object);
    }

}
