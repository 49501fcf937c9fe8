/*
 * Walks a rulebook statement tree to find the block whose line span encloses one given paragraph,
 * then inserts that paragraph into the block's statement list. Each compound-statement case hands
 * its body to insertInStatementList. That method recurses into the children through doSwitch
 * before testing the block itself, so the innermost enclosing block wins. A non-null result, the
 * inserted paragraph, stops the whole walk, while null means no block on that path took it. Each
 * instance is bound to one paragraph and that paragraph's start line.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public class InsertParagraphInAlgorithmSwitch extends RulebookSwitch<Object> {
    private final RBParagraph p;

    private final int line;

    public InsertParagraphInAlgorithmSwitch(RBParagraph p) {
        this.p = p;
        this.line = getStartLine(p);
        log("p> " + line);
    }

    @Override
    public Object caseRBSwitchStatement(RBSwitchStatement object) {
        // Cases are tried in order, and the first case that takes the paragraph ends the search.
        for (RBCaseBlock e : object.getCases()) {
            Object result = this.doSwitch(e);
            if (result != null) return result;
        }
        return super.caseRBSwitchStatement(object);
    }

    @Override
    public Object caseRBCaseBlock(RBCaseBlock object) {
        int first = getStartLine(object);
        EList<RBElement> list = object.getBody();
        return insertInStatementList(first, list);
    }

    @Override
    public Object caseRBIfStatement(RBIfStatement object) {
        int first = getStartLine(object);
        EList<RBElement> list = object.getThenBody();

        Object result = insertInStatementList(first, list);
        if (result != null) return result;

        if (!object.getElseBody().isEmpty()) {
            // With an empty then-body, the else part is taken to start one line before its first
            // element. Otherwise the last then-element's start line serves as the else block's
            // start.
            int elseFirst = getStartLine(object.getElseBody().get(0)) - 1;
            if (!list.isEmpty()) {
                elseFirst = getStartLine(object.getThenBody().get(object.getThenBody().size() - 1));
            }
            result = insertInStatementList(elseFirst, object.getElseBody());
        }

        return result;
    }

    @Override
    public Object caseRBForStatement(RBForStatement object) {
        int first = getStartLine(object);
        EList<RBElement> list = object.getBody();
        return insertInStatementList(first, list);
    }

    @Override
    public Object caseRBRepeatStatement(RBRepeatStatement object) {
        int first = getStartLine(object);
        EList<RBElement> list = object.getBody();
        return insertInStatementList(first, list);
    }

    @Override
    public Object caseRBWhileStatement(RBWhileStatement object) {
        int first = getStartLine(object);
        EList<RBElement> list = object.getBody();
        return insertInStatementList(first, list);
    }

    @Override
    public Object caseRBLoopStatement(RBLoopStatement object) {
        int first = getStartLine(object);
        EList<RBElement> list = object.getBody();
        return insertInStatementList(first, list);
    }

    private Object insertInStatementList(int first, List<RBElement> list) {
        if (!list.isEmpty()) {
            RBElement x = null;
            for (RBElement e : list) {
                Object r = this.doSwitch(e);
                if (r != null) return r;

                // The first located element starting at or after the paragraph's line is the
                // insert position. Elements without location info are never chosen.
                if (e.getLocationInfo()!= null && line <= getStartLine(e)) {
                    x = e;
                    break;
                }
            }

            int last = getStartLine(list.get(list.size() - 1));
            log("[" + first + " ... " + getStartLine(p) + " ... " + last + "]");

            // The block start must be known and before the paragraph, and the paragraph may sit at
            // most one line past the last element's start. Example: first=10, last=20, line=21
            // gives 10<21 and 20<=20, so it inserts; line=22 fails because 21>20.
            if (first != -1 && first < line && line - 1 <= last) {
                log("insert before " + x);
                int index = list.indexOf(x);
                // x stays null when no element starts at or after the paragraph line, so indexOf
                // yields -1 and the paragraph is appended at the end.
                if (index == -1) {
                    list.add(p);
                } else {
                    list.add(index, p);
                }

                return p;
            }
        }
        return null;
    }

    private static void log(String msg) {
    }

    /**
     * Returns -1 when an element has no location info; only the block-start check treats -1 as
     * unknown.
     */
    private static final int getStartLine(RBElement e) {
        if (e.getLocationInfo() != null) {
            return e.getLocationInfo().getStartLine();
        } else {
            log("No location info on " + e);
        }
        return -1;
    }
}
