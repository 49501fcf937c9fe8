/*
 * Turns each kind of error found in rulebook documentation tags into a readable message and passes
 * it, with a source line, to the problem handling inherited from ProblemHandler over the given
 * ProblemList. Every public method builds its text, mostly with String.format, and goes through
 * one of two private handle overloads. Each overload creates a Problem, stamps it with the
 * rulebook category and hands it to the base class. Only duplicateSymbolDefinition uses the
 * overload that sets an explicit ProblemType. The class keeps no state of its own beyond the
 * inherited handler.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemHandler;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.commons.reporting.ProblemType;

import java.io.File;

public class ProblemReporter extends ProblemHandler {

    /**
     * Category set on every Problem created here, so rulebook problems can be told apart within
     * the shared list.
     */
    private static final String RULE_BOOK_CATEGORY = "rulebook";

    /**
     * The list goes straight to ProblemHandler; this class never reads or writes it itself.
     */
    public ProblemReporter(ProblemList problems) {
        super(problems);
    }

    public void missingRuleName(RuleDoc rule) {
        final String text = "empty @rule tag";
        handle(text, rule.startLine());
    }

    /**
     * Common path for nearly all reports: builds an untyped Problem, sets the category before the
     * object leaves this class, then delegates to the inherited handle(Problem).
     */
    private void handle(String problemText, int lineNumber) {
        final Problem p = createProblem(problemText, lineNumber);
        p.setCategory(RULE_BOOK_CATEGORY);
        handle(p);
    }

    /**
     * Same steps as the untyped overload, but the Problem carries the given type;
     * duplicateSymbolDefinition uses it with ProblemType.WARNING.
     */
    private void handle(String problemText, int lineNumber, ProblemType type) {
        final Problem p = createProblem(problemText, lineNumber, type);
        p.setCategory(RULE_BOOK_CATEGORY);
        handle(p);
    }

    private Problem createProblem(String problemText, int lineNumber) {
        return new Problem(problemText, lineNumber);
    }

    /**
     * Passes a fixed 0 as the third constructor argument alongside the type.
     */
    private Problem createProblem(String problemText, int lineNumber, ProblemType type) {
        return new Problem(problemText, lineNumber, 0, type);
    }

    public void missingRuleTitle(RuleDoc rule) {
        final String text = String.format("missing @title tag for rule '%s'", rule.getVariableName());
        handle(text, rule.startLine());
    }

    public void unknownTag(String tagName, int lineNumber) {
        final String text = String.format("the tag '@%s' is unknown", tagName);
        handle(text, lineNumber);
    }

    public void missingRule(String tagName, int lineNumber) {
        final String text = String.format("the tag '@rule' is missing before tag '@%s'", tagName);
        handle(text, lineNumber);
    }

    public void emptyParagraph(int lineNumber) {
        final String text = "empty paragraph tag '@p'";
        handle(text, lineNumber);
    }

    public void missingFileName(int lineNumber) {
        final String text = "missing file name for tag @includegraphics";
        handle(text, lineNumber);
    }
    public void missingFileNameInclude(int lineNumber) {
        final String text = "missing file name for tag @include";
        handle(text, lineNumber);
    }

    public void unknownKey(String key, int lineNumber) {
        final String text = String.format("unknown key '%s' part of @includegraphics tag", key);
        handle(text, lineNumber);
    }

    public void notKeyValuePair(String keyValuePair, int lineNumber) {
        final String text = String.format("invalid key=value pair '%s' part of @includegraphics tag", keyValuePair);
        handle(text, lineNumber);
    }

    public void invalidWidth(String value, int lineNumber) {
        final String text = String.format("invalid width '%s' part of @includegraphics tag", value);
        handle(text, lineNumber);
    }

    public void invalidHeight(String value, int lineNumber) {
        final String text = String.format("invalid height '%s' part of @includegraphics tag", value);
        handle(text, lineNumber);
    }

    public void missingUnit(int lineNumber) {
        final String text = "empty @unit tag";
        handle(text, lineNumber);
    }

    public void missingSymbol(int lineNumber) {
        final String text = "empty @symbol tag";
        handle(text, lineNumber);
    }

    /**
     * The list of valid parameters exists only as message text; nothing here checks a parameter
     * against it.
     */
    public void unknownSymbolParameter(String unknownSymbolParameter, int lineNumber) {
        final String text = String.format(
                "unknown symbol parameter '%s' (valid params are [series], [dectab2], [decbracket]), and [sorted]", unknownSymbolParameter);
        handle(text, lineNumber);
    }

    public void invalidParameter(String tag, String parameter, int lineNumber) {
        final String text = String.format("invalid parameter '%s' in tag %s", parameter, tag);
        handle(text, lineNumber);
    }

    public void missingText(int lineNumber) {
        final String text = "empty @text tag";
        handle(text, lineNumber);
    }

    public void missingSectionText(String tag, int lineNumber) {
        final String text = String.format("missing text after @%s tag", tag);
        handle(text, lineNumber);
    }

    public void duplicateTag(String tag, String content, int lineNumber) {
        final String text = String.format("duplicate tag '@%s %s'", tag, content);
        handle(text, lineNumber);
    }

    public void missingDocumentName(int lineNumber) {
        final String text = String.format("missing document name for tag @document");
        handle(text, lineNumber);
    }
    public void missingValue(String tag, int lineNumber) {
        final String text = String.format("missing value for tag @%s", tag);
        handle(text, lineNumber);
    }

    public void missingFunctionNameInPlot(int lineNumber) {
        final String text = String.format("missing function name for tag @plot");
        handle(text, lineNumber);
    }

    public void missingFunctionNameInEvaluate(int lineNumber) {
        final String text = String.format("missing function name for tag @evaluate");
        handle(text, lineNumber);
    }

    public void invalidParameterValue(int lineNumber) {
        final String text = String.format("Invalid parameter value used in tag @evaluate");
        handle(text, lineNumber);
    }

    public void missingVariableNameInPlot(int lineNumber) {
        final String text = String.format("missing variable name for tag @plotvar");
        handle(text, lineNumber);
    }

    /**
     * The bound string is quoted as the caller passes it.
     */
    public void invalidBoundsInPlot(String lowerBoundString, int lineNumber) {
        final String text = String.format("invalid bounds '%s' in tag @plot", lowerBoundString);
        handle(text, lineNumber);
    }

    public void missingLowerBoundInPlot(int lineNumber) {
        final String text = String.format("missing lower bound for tag @plot");
        handle(text, lineNumber);
    }

    public void missingUpperBoundInPlot(int lineNumber) {
        final String text = String.format("missing upper bound for tag @plot");
        handle(text, lineNumber);
    }

    public void duplicationTitleDefinition(int lineNumber) {
        final String text = String.format("duplicate title definition");
        handle(text, lineNumber);
    }

    public void missingDiagramTitle(int lineNumber) {
        final String text = String.format("missing title for diagram");
        handle(text, lineNumber);
    }

    /**
     * Converts both Tags values with toString and reuses the String overload, so the wording
     * depends on how Tags renders itself.
     */
    public void missingTag(Tags what, Tags whatFor, int lineNumber) {
        missingTag(what.toString(), whatFor.toString(), lineNumber);
    }

    public void missingTag(String what, String whatFor, int lineNumber) {
        final String text = String.format("missing %s for %s", what, whatFor);
        handle(text, lineNumber);
    }

    public void maxPlotCountExceeded(int lineNumber) {
        final String text = String.format("maximum number of plots in a diagram exceeded");
        handle(text, lineNumber);
    }

    public void duplicateBoundsDefinition(String tag, String parameter, int lineNumber) {
        final String text = String.format("duplicate range parameter '%s' in tag %s", parameter, tag);
        handle(text, lineNumber);
    }

    public void deprecatedTitleTag(String tag, String content, int startLine) {
        final String text = String.format("deprecated tag @title %s - use @section instead ", tag, content);
        handle(text, startLine);
    }

    public void duplicateBriefTag(Tag tag, int startLine) {
        final String text = String.format("duplicate tag @brief");
        handle(text, startLine);
    }

    /**
     * Only reports; the message text says the bounds were swapped, but no swapping happens in this
     * method.
     */
    public void lowerBoundGreaterUpperBoundInPlot(int lineNumber) {
        final String text = String.format("lowerBound greater than upperBound in tag @plot -> bounds swapped");
        handle(text, lineNumber);
    }

    public void invalidPlotWidth(String value, int lineNumber) {
        final String text = String.format("invalid width value %s in tag @plot (e.g. width=1mm)", value);
        handle(text, lineNumber);
    }
    public void invalidPlotColor(String value, int lineNumber) {
        final String text = String.format("invalid color %s in tag @plot (e.g. color=red, color=#FF00FF)", value);
        handle(text, lineNumber);
    }
    public void invalidPlotStyle(String value, int lineNumber) {
        final String text = String.format("invalid line style %s in tag @plot (e.g. style=solid, style=dash)", value);
        handle(text, lineNumber);
    }
    public void unknownPlotParam(String value, int lineNumber) {
        final String text = String.format("unknown parameter %s in tag @plot (e.g. width=1mm, style=solid, color=black)", value);
        handle(text, lineNumber);
    }

    public void varPlotWithoutVarName(String value, int lineNumber) {
        final String text = String.format("assignment to variable missing in tag @plotvar '%s' ", value);
        handle(text, lineNumber);
    }

    public void invalidBlankInPlot(String value, int lineNumber) {
        final String text = String.format("invalid space before or after '=' in @plotvar or @plot '%s'", value);
        handle(text, lineNumber);
    }

    public void ignoreMustNotBeNested(int lineNumber) {
        final String text = String.format("beginignore must not be nested");
        handle(text, lineNumber);
    }

    public void missingBeginIgnoreBeforeEndIgnore(int lineNumber) {
        final String text = String.format("missing @beginignore before @endignore");
        handle(text, lineNumber);
    }

    public void missingArgument(String what, String forWhichTag, int lineNumber) {
        final String text = String.format("missing argument %s for %s", what, forWhichTag);
        handle(text, lineNumber);
    }

    public void invalidEvaluationMode(String mode) {
        final String text = String.format("Invalid evaluation mode (%s) specified. See documentation for supported modes.", mode);
        handle(text, 0);
    }

    public void invalidDecimalPlaces(String mode) {
        final String text = String.format("Invalid specification of decimal places (%s). See documentation for more information.", mode);
        handle(text, 0);
    }

    /**
     * Builds the message by hand: the symbol of the first doc, then "source file" or "source
     * files" chosen by the array length, then each entry after a space. File entries contribute
     * only their base name from getName, other objects their toString. E.g. symbol "x" with Files
     * a/b.java and c/d.java gives "duplicate symbol definition of symbol x in source files b.java
     * d.java". An empty array takes the singular branch and lists nothing. Reported as a WARNING
     * at the first doc's line.
     */
    public void duplicateSymbolDefinition(SymbolDoc doc, SymbolDoc doc2, Object[] sourcefiles) {
        final StringBuilder builder = new StringBuilder();
        builder.append("duplicate symbol definition of symbol ").append(doc.getSymbol());
        if (sourcefiles.length > 1) {
            builder.append(" in source files");
        } else {
            builder.append(" in source file");
        }

        for (Object file : sourcefiles) {
            builder.append(" ");
            if(file instanceof File) {
                builder.append(((File)file).getName());
            } else {
                builder.append(file);
            }
        }
        handle(builder.toString(), doc.getLineNumber(), ProblemType.WARNING);
    }

    public void missingTableColumnName(int startLine) {
        handle("missing column name after tag @column", startLine);
    }

    public void invalidTableColumnAttribute(String column, String attribute, int startLine) {
        final String text = String.format("invalid attribute '%s' after tag @column %s", attribute, column);
        handle(text, startLine);
    }

    public void missingClosingBracketInProfileCondition(String tagName, int startLine) {
        final String text = String.format("missing closing bracket in profile condition after tag @%s", tagName);
        handle(text, startLine);
    }

    public void invalidProfile(String tagName, int startLine, String profile) {
        final String text = String.format("invalid profile '%s' in profile condition after tag @%s", profile, tagName);
        handle(text, startLine);
    }
}
