/*
 * Parses rulebook source comments into a DocTable of documentation entries. The parse methods
 * create the table and read the input line by line, passing each line with its number to the
 * CommentParser that a subclass supplies. Comment blocks and inline comments arrive through
 * handleCommentBlock and handleInlineComment, which split them into tags and dispatch each tag to
 * a handler that adds an entry to the current table. Some state lives across calls: the open
 * equation, the ignore flag, the stack of open skip-documentation blocks and the pending inline
 * symbol. verifyTagsClosed checks that state after each input, and validate then reports duplicate
 * symbol names. Problems go to the ProblemReporter and do not stop parsing.
 */
package at.weltatra.codeanalytics.rulebook.doc.parser;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.doc.BeginSkipDocumentationDoc;
import at.weltatra.codeanalytics.rulebook.doc.CaseDoc;
import at.weltatra.codeanalytics.rulebook.doc.DiagramDoc;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.EndSkipDocumentationDoc;
import at.weltatra.codeanalytics.rulebook.doc.EquationDoc;
import at.weltatra.codeanalytics.rulebook.doc.EvaluateDoc;
import at.weltatra.codeanalytics.rulebook.doc.FormulaDoc;
import at.weltatra.codeanalytics.rulebook.doc.IncludeDoc;
import at.weltatra.codeanalytics.rulebook.doc.IncludeGraphicsDoc;
import at.weltatra.codeanalytics.rulebook.doc.ItemDoc;
import at.weltatra.codeanalytics.rulebook.doc.NewLineDoc;
import at.weltatra.codeanalytics.rulebook.doc.NewPageDoc;
import at.weltatra.codeanalytics.rulebook.doc.OverrideFilterDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;
import at.weltatra.codeanalytics.rulebook.doc.PlotDoc;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;
import at.weltatra.codeanalytics.rulebook.doc.ProfileCondition;
import at.weltatra.codeanalytics.rulebook.doc.RuleDoc;
import at.weltatra.codeanalytics.rulebook.doc.SectionDoc;
import at.weltatra.codeanalytics.rulebook.doc.SkipDocumentationDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;
import at.weltatra.codeanalytics.rulebook.doc.TableDoc;
import at.weltatra.codeanalytics.rulebook.doc.TableOfSymbolsDoc;
import at.weltatra.codeanalytics.rulebook.doc.Tag;
import at.weltatra.codeanalytics.rulebook.doc.Tags;
import at.weltatra.codeanalytics.rulebook.doc.VerbatimDoc;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import rulebook.doc.CommentTokenizer;

/**
 * This parser implementation reads rulebook source documents and creates an in-memory
 * DocTable containing the interpreted symbols.
 * 
 * <p>
 * The following source symbols are currently implemented:
 * </p>
 * <ul>
 * <li>Parameter Comment: {@link SymbolDoc}</li>
 * <li>Inline Comment: {@link SymbolDoc}</li>
 * <li>Paragraphs: {@link ParagraphDoc}</li>
 * </ul>
 */
public abstract class DocParser implements ICommentHandler {

    /**
     * Tag prefix used by the constructors; both constructors set tagStartChars to this value.
     */
    protected static final char DEFAULT_TAG_START = '@';
    protected static final int MAX_PLOT_COUNT = 40;
    
    /**
     * Line separator character*/
    protected static final String newLine = "\n";

    /** collects source object entries */
    protected DocTable symbolTable;
    /**
     * Passed to every CommentTokenizer that createTokenizer builds, so it decides which character
     * starts a tag.
     */
    protected final char tagStartChars;
    /**
     * Receives every problem found while parsing; the handlers report here instead of throwing,
     * and parsing continues after each report.
     */
    protected final ProblemReporter report;
    /**
     * Written by handlePlot for each argument it reads, and checked in that same method to choose
     * how an argument without a name is handled.
     */
    protected boolean isNewLine;

    private boolean isIgnoreBlock;

    private EquationDoc equation;

    /**
     * Set through setParamIdentifiers.
     */
    protected String[] paramIdentifier;
    private SymbolDoc inlineSymbolContinuation;
    /**
     * The symbols read from the table by the most recent validate call.
     */
    private SymbolDoc[] symbols;
    
    private Deque<BeginSkipDocumentationDoc> skipBeginBlocks;

    /**
     * Creates a new DocParser with the default tag starting char '@'.
     */
    public DocParser() {
        // Uses a new, empty ProblemList, so the problems are not shared with any other reporter.
        this(new ProblemReporter(new ProblemList()));
    }

    /**
     * Creates a new DocParser
     * @param reporter
     *      receives the problems found while parsing */
    public DocParser(final ProblemReporter reporter) {
        // The parser reports to this reporter but does not create the table here; symbolTable
        // stays null until a parse method runs. Calling a handler before that fails when the
        // handler adds an entry.
        this.report = reporter;
        this.tagStartChars = DEFAULT_TAG_START;
        
        // The skip stack starts empty and is never reset, so blocks left open by one parse call
        // remain on it for the next call on the same instance.
        this.skipBeginBlocks = new LinkedList<>();
    }

    /** {@inheritDoc} */
    @Override
    public boolean getFeature(final String feature) {
        // Reports every feature as unsupported, whatever name is passed.
        return false;
    }

    /**
     * Protected so a subclass can change how comment text is split into tag tokens; both comment
     * handlers build their tokenizer through this method.
     */
    protected CommentTokenizer createTokenizer(final String comment) {
        return new CommentTokenizer(comment, this.tagStartChars);
    }

    /** {@inheritDoc} */
    @Override
    public void handleCommentBlock(final int startLine, final String comment) {
        // Locals for this block only: the rule, the open @param symbol, the open diagram and the
        // open table are lost when the block ends. An unclosed diagram or table is therefore never
        // carried into the next comment block.
        RuleDoc rule = null;
        SymbolDoc symbol = null;
        DiagramDoc dd = null;
        TableDoc table = null;

        final CommentTokenizer scanner = createTokenizer(comment);

        while (scanner.hasMoreTokens()) {
            String next = scanner.nextToken();
            next = next.trim();
            // Tokens that do not parse into a tag, such as plain text between tags, are skipped.
            final Tag tag = Tag.parseTag(next);

            if (tag == null) {
                continue;
            }

            // A new @param or @var first completes the previous named symbol, so each block can
            // define several parameters in turn.
            if (tag.is(Tags.TAG_PARAM) || tag.is(Tags.TAG_VAR)) {
                // Earlier branches that depend on symbol or inlineSymbolContinuation only match
                // when one is set; otherwise such a tag falls through to the final branch and is
                // stored as a key and value on the rule, if there is one.
                completeNamedSymbol(symbol);

                // A comma-separated identifier list creates one symbol per name inside
                // createMultiIdentifierParam. That method returns null, so later symbol tags in
                // this block do not reach those symbols.
                if (multiIdentifierParam(tag)) {
                    symbol = createMultiIdentifierParam(tag);
                } else {
                    // Line -1 is used for named parameter symbols, unlike inline symbols, which
                    // keep their comment's line number.
                    symbol = new SymbolDoc(-1);
                    symbol.setParam(toParamIdentifier(tag));
                    symbol.setParamParam(tag.getParam());
                }
            } else if (tag.is(Tags.TAG_RULE)) {
                // The rule takes the first word of the tag content and the block's start line. A
                // second @rule in the same block replaces the first, and only the last one reaches
                // completeRuleAnnotation.
                rule = new RuleDoc(tag.getContentFirstWord(), startLine);
            } else if (tag.is(Tags.TAG_ALGORITHM)) {
                if (rule != null) {
                    rule.setAlgorithm(tag.getContentFirstWord());
                    // Example: "@rule speed" followed by an @algorithm with no word leaves the
                    // algorithm null, so it falls back to the rule's variable name.
                    if (rule.getAlgorithm() == null) {
                        rule.setAlgorithm(rule.getVariableName());
                    }
                } else {
                    // @algorithm and @document need an earlier @rule in the same block; otherwise
                    // they are only reported.
                    this.report.missingRule(tag.getTag(), startLine);
                }
            } else if (tag.is(Tags.TAG_DOCUMENT)) {
                if (rule != null) {
                    rule.setDocument(tag.getContent().trim());
                    if (rule.getDocument() == null) {
                        this.report.missingDocumentName(startLine);
                    }
                } else {
                    report.missingRule(tag.getTag(), startLine);
                }
            } else if (tag.is(Tags.TAG_UNIT) && (symbol != null || inlineSymbolContinuation != null)) {
            	// An open @param symbol takes precedence over the pending inline symbol; the
            	// pending symbol is used only when no named symbol is open in this block.
            	symbol = symbol != null ? symbol : inlineSymbolContinuation;
                symbol.setUnit(tag.getContent());
                inlineSymbolContinuation = null;
            } else if (tag.is(Tags.TAG_SYMBOL) && symbol != null) {
                // Unlike @unit and @text, @symbol only applies to an open @param or @var symbol
                // here, never to the pending inline symbol.
                symbol.setSymbol(tag.getContent());
                symbol.setSymbolParam(tag.getParam());
                inlineSymbolContinuation = null;
            } else if (tag.is(Tags.TAG_TEXT) && (symbol != null || inlineSymbolContinuation != null)) {
            	symbol = symbol != null ? symbol : inlineSymbolContinuation;
                symbol.setText(tag.getContent());
                inlineSymbolContinuation = null;
            } else if (tag.is(Tags.TAG_ITEM) && (symbol != null || inlineSymbolContinuation != null)) {
            	symbol = symbol != null ? symbol : inlineSymbolContinuation;
                symbol.addItem(new ItemDoc(tag.getParam(), tag.getContent()));
                inlineSymbolContinuation = null;
            } else if (tag.is(Tags.TAG_TITLE)) {
                // @title is only reported and adds nothing to the table.
                this.report.deprecatedTitleTag(tag.getTag(), tag.getContent(), startLine);
            } else if (tag.is(Tags.TAG_SECTION)) {
                if (rule != null) {
                    // A level-1 section inside a rule block also sets the rule's title; lower
                    // section levels do not.
                    rule.setTitle(tag.getContent());
                }
                handleSection(startLine, tag, SectionDoc.HEADING_LEVEL_1);
            } else if (tag.is(Tags.TAG_SUBSECTION)) {
                handleSection(startLine, tag, SectionDoc.HEADING_LEVEL_2);
            } else if (tag.is(Tags.TAG_SUBSUBSECTION)) {
            	handleSection(startLine, tag, SectionDoc.HEADING_LEVEL_3);
            } else if (tag.is(Tags.TAG_SUBSUBSUBSECTION)) {
            	handleSection(startLine, tag, SectionDoc.HEADING_LEVEL_4);
            } else if (tag.is(Tags.TAG_TABLEOFSYMBOLS)) {
                handleTableOfSymbols(startLine, tag);
            } else if (tag.is(Tags.TAG_SUPPRESS) && (symbol != null || inlineSymbolContinuation != null)) {
                symbol = symbol != null ? symbol : inlineSymbolContinuation;
                symbol.setSuppress(true);
                inlineSymbolContinuation = null;
            } else if (tag.is(Tags.TAG_SUPPRESS_IN_CONDITION) && (symbol != null || inlineSymbolContinuation != null)) {
                symbol = symbol != null ? symbol : inlineSymbolContinuation;
                symbol.setSuppressInCondition(true);
                inlineSymbolContinuation = null;
            } else if (tag.is(Tags.TAG_INLINE) && (symbol != null || inlineSymbolContinuation != null)) {
                symbol = symbol != null ? symbol : inlineSymbolContinuation;
                symbol.setInline(true);
                inlineSymbolContinuation = null;
            } else if (tag.is(Tags.TAG_SUBSTITUTE) && (symbol != null || inlineSymbolContinuation != null)) {
                symbol = symbol != null ? symbol : inlineSymbolContinuation;
                symbol.setSubstitute(true);
                inlineSymbolContinuation = null;
            } else if (tag.is(Tags.TAG_P)) {
                final String content = tag.getContent();
                if (content != null) {
                    final ParagraphDoc p = new ParagraphDoc(startLine, tag.getContent());
                    symbolTable.add(p);
                } else {
                    this.report.emptyParagraph(startLine);
                }
            } else if (tag.is(Tags.TAG_VERBATIM)) {
                final VerbatimDoc v = new VerbatimDoc(startLine, tag.getContent());
                symbolTable.add(v);
            } else if (tag.is(Tags.TAG_NEWLINE)) {
                handleNewLine(tag, startLine);
            } else if (tag.is(Tags.TAG_NEWPAGE)) {
                handleNewPage(tag, startLine);
            } else if (tag.is(Tags.TAG_INCLUDE_GRAPHICS)) {
                handleIncludeGraphics(tag, startLine);
            } else if (tag.is(Tags.TAG_INCLUDE)) {
                handleInclude(tag, startLine);
            } else if (tag.is(Tags.TAG_BEGIN_DIAGRAM)) {
                // The diagram handlers return the new value of the open diagram, so the result
                // must be assigned back to dd for later @plot tags in this block to find it.
                dd = handleBeginDiagram(startLine, dd, tag);
            } else if (tag.is(Tags.TAG_PLOT)) {
                handlePlot(tag, dd, startLine, false);
            } else if (tag.is(Tags.TAG_PLOTVAR)) {
                handlePlot(tag, dd, startLine, true);
            } else if (tag.is(Tags.TAG_END_DIAGRAM)) {
                dd = handleEndDiagram(startLine, dd);
            } else if (tag.is(Tags.TAG_BEGIN_EQUATION) || tag.is(Tags.TAG_BEGIN_EQUATION_DEPRECATED)) {
            	// Accepts both the current and the older begin tag; the first word of the content
            	// is the equation identifier and the tag parameter is passed through.
            	handleBeginEquation(startLine, tag.getContentFirstWord(), tag.getParam());
            } else if (tag.is(Tags.TAG_END_EQUATION) || tag.is(Tags.TAG_END_EQUATION_DEPRECATED)) {
            	handleEndEquation(startLine);
            } else if (tag.is(Tags.TAG_IGNORE)) {
            	// is explicitly ignored
            } else if (tag.is(Tags.TAG_BEGIN_IGNORE)) {
            	handleBeginIgnore(startLine);
            } else if (tag.is(Tags.TAG_END_IGNORE)) {
            	handleEndIgnore(startLine);
            } else if (tag.is(Tags.TAG_SIMPLIFY)) {
            	handleSimplify(tag, startLine);
            } else if (tag.is(Tags.TAG_EVALUATE)) {
            	handleEvaluate(tag, startLine, false);
            } else if (tag.is(Tags.TAG_EVALUATEVAR)) {
            	handleEvaluate(tag, startLine, true);
            } else if (tag.is(Tags.TAG_TABLE)) {
            	// The table is added to the symbol table as soon as @table is seen; later @column
            	// tags fill it until @end clears the reference.
            	table = handleTable(tag);
            } else if (tag.is(Tags.TAG_COLUMN)) {
            	handleColumn(table, tag, startLine);
            } else if (tag.is(Tags.TAG_END)) {
            	table = null;
            } else if (tag.is(Tags.TAG_OVERRIDE_FILTER)) {
            	handleOverrideFilter(tag, startLine);
            } else if (tag.is(Tags.TAG_SKIP_DOCUMENTATION)) {
                handleSkipDocumentation(tag, startLine);
            } else if (tag.is(Tags.TAG_BEGIN_SKIP_DOCUMENTATION)) {
                handleBeginSkipDocumentation(tag, startLine);
            } else if (tag.is(Tags.TAG_END_SKIP_DOCUMENTATION)) {
                // The skip-documentation tags are handled the same way in inline comments, so both
                // share one skip stack.
                handleEndSkipDocumentation(tag, startLine);
            } else if (rule != null) {
                // collect data in the rule and publish if not null
                rule.addKeyValue(tag.getTag(), tag.getContent());
            }
        }

        // Completes whatever symbol is still open and the rule after the last token. Nothing from
        // this block is kept in locals afterwards.
        completeNamedSymbol(symbol);
        completeRuleAnnotation(rule);
    }

    /**
     * Splits the first word of the content on commas and completes each symbol immediately with
     * the shared tag parameter. For example, "a,b,c" adds three symbols named a, b and c.
     */
    private SymbolDoc createMultiIdentifierParam(final Tag tag) {
        SymbolDoc symbol = null;
        final StringTokenizer parser = new StringTokenizer(tag.getContentFirstWord(), ",");

        while (parser.hasMoreTokens()) {
            String ident = parser.nextToken();

            symbol = new SymbolDoc(-1);
            symbol.setParam(ident);
            symbol.setParamParam(tag.getParam());
            completeNamedSymbol(symbol);
        }
        // Always returns null after the loop, so the caller's symbol variable becomes null.
        return null;
    }

    /**
     * Tells a list of names from an indexed name. "a,b" has a comma and does not match the
     * pattern, so it is a list. "m[1,2]" matches \w*\[\d+,\d+\], so it stays one identifier.
     */
    private boolean multiIdentifierParam(final Tag tag) {
        final String ident = tag.getContentFirstWord();
        if (!ident.contains(",")) {
            return false;
        }

        final boolean noMultiLine = Pattern.matches("\\w*\\[\\d+,\\d+\\]", ident.trim());

        return !noMultiLine;
    }

    /**
     * Protected hook that turns a tag into a parameter identifier; by default it returns the first
     * word of the content.
     */
    protected String toParamIdentifier(final Tag tag) {
        return tag.getContentFirstWord();
    }

    /**
     * Overload used by plot and evaluate arguments to map a variable name; by default it returns
     * the name unchanged.
     */
    protected String toParamIdentifier(final String variableName) {
        return variableName;
    }

    private void handleEndEquation(final int endline) {
        try {
            // Reports a missing @begin_equation when no equation is open, or when the open
            // equation's end line differs from its start line.
            if(equation == null || equation.getEndLineNumber()!=equation.getStartLine()) {
                this.report.missingTag(Tags.TAG_BEGIN_EQUATION.toString(), Tags.TAG_END_EQUATION.toString(), endline);
                return;
            }

            // An equation opened without an identifier is reported at its start line and is not
            // added to the table.
            if (equation.getIdentifier() == null) {
                this.report.missingArgument("identifier", "@begin_equation <ID>", equation.getStartLine());
                return;
            }

            equation.setEndLineNumber(endline);

            this.symbolTable.add(equation);
        } finally {
            // The finally block clears the open equation on every path, including both early
            // returns, so a failed close never leaks into the next equation.
            equation = null;
        }
    }

    private void handleBeginEquation(final int startLine, final String identifier, final String param) {
        // A second begin without an end reports a missing @end_equation at the old equation's end
        // line number and then replaces it, so the old equation is never added.
        if (this.equation != null) {
            this.report.missingTag(Tags.TAG_END_EQUATION.toString(), Tags.TAG_BEGIN_EQUATION.toString(), equation.getEndLineNumber());
        }
        this.equation = new EquationDoc(startLine, identifier, param);
    }

    /** {@inheritDoc} */
    @Override
    public void handleInlineComment(final int lineNumber, final String comment) {
        // Each inline comment creates one symbol at its own line number. It is added only if
        // isValidInlineComment accepts it after all tags have been read.
        final SymbolDoc symbol = new SymbolDoc(lineNumber);

        final CommentTokenizer scanner = createTokenizer(comment);

        Tag tag = null;
        while (scanner.hasMoreTokens()) {
            String next = scanner.nextToken();
            next = next.trim();
            // tag is declared outside the loop but read only inside it; non-tag tokens are
            // skipped.
            tag = Tag.parseTag(next);

            if (tag == null) {
                continue;
            }

            if (tag.is(Tags.TAG_UNIT)) {
                symbol.setUnit(tag.getContent());
                // setUnit is called first and then checked, so a unit tag with empty content is
                // reported as a missing unit.
                if (symbol.getUnit() == null) {
                    this.report.missingUnit(lineNumber);
                }
            } else if (tag.is(Tags.TAG_SYMBOL)) {
                //since the symbol comes first we need to remember it for later usage by other tags! (e.g. @item)
                inlineSymbolContinuation = symbol;
                symbol.setSymbol(tag.getContent());
                symbol.setSymbolParam(tag.getParam());
                if (symbol.getSymbol() == null) {
                    this.report.missingSymbol(lineNumber);
                }

                // Only symbol parameters that the tag supports are kept. An unknown one is
                // reported and then cleared, so the symbol itself is still kept.
                if (symbol.getSymbolParam() != null && !tag.supportsParam(symbol.getSymbolParam())) {
                    this.report.unknownSymbolParameter(symbol.getSymbolParam(), lineNumber);
                    symbol.setSymbolParam(null);
                }
            } else if (tag.is(Tags.TAG_TEXT)) {
                symbol.setText(tag.getContent());
                if (symbol.getText() == null) {
                    this.report.missingText(lineNumber);
                }
            } else if (tag.is(Tags.TAG_SUPPRESS)) {
                symbol.setSuppress(true);
            } else if (tag.is(Tags.TAG_SUPPRESS_IN_CONDITION)) {
                symbol.setSuppressInCondition(true);
            } else if (tag.is(Tags.TAG_INLINE)) {
                symbol.setInline(true);
            } else if (tag.is(Tags.TAG_SUBSTITUTE)) {
                symbol.setSubstitute(true);
            } else if (tag.is(Tags.TAG_ITEM)) {
                // Each @item adds a new ItemDoc, so several items build up on one symbol in the
                // order they appear.
                symbol.addItem(new ItemDoc(tag.getParam(), tag.getContent()));
            } else if (tag.is(Tags.TAG_IGNORE)) {
            	// is explicitly ignored
            } else if (tag.is(Tags.TAG_BEGIN_IGNORE)) {
            	handleBeginIgnore(lineNumber);
            } else if (tag.is(Tags.TAG_END_IGNORE)) {
            	handleEndIgnore(lineNumber);
            } else if (tag.is(Tags.TAG_P)) {
                final String content = tag.getContent();
                if (content != null) {
                    final ParagraphDoc p = new ParagraphDoc(lineNumber, tag.getContent());
                    symbolTable.add(p);
                } else {
                    this.report.emptyParagraph(lineNumber);
                }
            } else if (tag.is(Tags.TAG_CASE)) {
                // @case is handled only in inline comments, where it adds a CaseDoc at the
                // comment's line.
                final CaseDoc doc = new CaseDoc(lineNumber, tag.getContent());
                symbolTable.add(doc);
            } else if (tag.is(Tags.TAG_OVERRIDE_FILTER)) {
                handleOverrideFilter(tag, lineNumber);
            } else if (tag.is(Tags.TAG_SKIP_DOCUMENTATION)) {
                handleSkipDocumentation(tag, lineNumber);
            } else if (tag.is(Tags.TAG_BEGIN_SKIP_DOCUMENTATION)) {
                handleBeginSkipDocumentation(tag, lineNumber);
            } else if (tag.is(Tags.TAG_END_SKIP_DOCUMENTATION)) {
                handleEndSkipDocumentation(tag, lineNumber);
            }
        }

        // The symbol is already stored in inlineSymbolContinuation if it had @symbol, so a later
        // comment block can complete it even when this check does not add it.
        if (symbol.isValidInlineComment()) {
            symbolTable.add(symbol);
        }
    }

    private void handleBeginIgnore(final int lineNumber) {
    	// Nesting is reported but not counted, so one @end_ignore clears the flag after any number
    	// of begins.
    	if(isIgnoreBlock) {
    		this.report.ignoreMustNotBeNested(lineNumber);
    	}
    	isIgnoreBlock = true;
    }

    private void handleEndIgnore(final int lineNumber) {
    	// A stray end is reported, and the flag is set to false either way.
    	if(!isIgnoreBlock) {
    		this.report.missingBeginIgnoreBeforeEndIgnore(lineNumber);
    	}
    	isIgnoreBlock = false;
	}

	protected void handleTableOfSymbols(final int startLine, final Tag tag) {
        // The first word of the content becomes the table's scope; with no content the scope is
        // whatever getContentFirstWord returns.
        final TableOfSymbolsDoc doc = new TableOfSymbolsDoc(startLine);
        doc.setScope(tag.getContentFirstWord());
        symbolTable.add(doc);
    }

    protected DiagramDoc handleEndDiagram(final int startLine, DiagramDoc dd) {
        // With no open diagram, only a missing @begin_diagram is reported and null is returned.
        // Otherwise the diagram is added to the table only now, after its plots were collected,
        // and null is returned to close it.
        if (dd == null) {
        	this.report.missingTag(Tags.TAG_BEGIN_DIAGRAM.toString(), Tags.TAG_END_DIAGRAM.toString(), startLine);
        } else {
            this.symbolTable.add(dd);
        	dd = null;
        }
        return dd;
    }

    protected DiagramDoc handleBeginDiagram(final int startLine, DiagramDoc dd, final Tag tag) {
        if (dd != null) {
        	// A nested begin is reported at the open diagram's line, and the open diagram is
        	// returned unchanged, so the new tag creates nothing.
        	this.report.missingTag(Tags.TAG_END_DIAGRAM.toString(), Tags.TAG_BEGIN_DIAGRAM.toString(), dd.getLineNumber());
        } else {
            //Handle of BEGIN TAG
            if (tag.getContent() == null && tag.getArgument() == null) {
                // A diagram needs content or an argument; with neither, the tag is reported and no
                // diagram is opened.
                this.report.missingDiagramTitle(startLine);
            } else {
                //Handle plot parameters
                if (tag.getArgument() != null) {
                    // The diagram is created before its arguments are read, so it stays open even
                    // if every argument is reported as invalid.
                    dd = new DiagramDoc(startLine, tag.getContent());

                    final StringTokenizer parameterTokenizer = new StringTokenizer(tag.getArgument(), ",");

                    if (!parameterTokenizer.hasMoreTokens()) {
                        this.report.missingDiagramTitle(startLine);
                    }
                    while (parameterTokenizer.hasMoreTokens()) {
                        final String parameters = parameterTokenizer.nextToken();
                        final String param = parameters.trim();
                        final int equalsIndex = param.indexOf('=');

                        // Example: "title=Speed, x-axis=\"t [s]\"" sets the title to Speed and the
                        // x-axis title to t [s], with the quotes removed. A part without '=' or
                        // starting with '=' is reported as not a key and value pair.
                        if (equalsIndex > 0 && equalsIndex < param.length()) {
                            final String key = param.substring(0, equalsIndex).trim();
                            final String value = param.substring(equalsIndex + 1).trim();
                            if ("title".equals(key)) {
                                dd.setTitle(value);
                            } else if ("x-axis".equals(key)) {
                                dd.setXAxisTitle(value.replace("\"", ""));
                            } else {
                                //unknown parameter - add a warning entry
                            	this.report.unknownPlotParam(key, startLine);
                            }
                        } else {
                            // no "=" found in plot argument
                        	this.report.notKeyValuePair(param, startLine);
                        }
                    }

                } else {
                    //diagram without arguments
                    dd = new DiagramDoc(startLine, tag.getContent());
                }
            }
        }
        return dd;
    }

    protected void handleSection(final int startLine, final Tag tag, final int level) {
        if (tag.getContent() == null) {
        	this.report.missingSectionText(tag.getTag(), startLine);
        } else {
            // Used for all four heading levels; a section tag without text is reported and adds
            // nothing.
            final SectionDoc subSection = new SectionDoc(startLine, tag.getContent(), level);
            symbolTable.add(subSection);
        }
    }

    protected void handleNewLine(final Tag tag, final int startLine) {
        // Defaults to one line break. Example: "3" gives 3, while "abc", "0" or "-2" all give 1,
        // because a parse failure keeps the default and values below 1 are raised to 1.
        int newLineCount = 1;
        if (tag.getContent() != null) {
            try {
                newLineCount = Integer.parseInt(tag.getContent());
            } catch (final NumberFormatException e) {
                //Ignore
            }
            if (newLineCount < 1) {
                newLineCount = 1;
            }
        }
        this.symbolTable.add(new NewLineDoc(startLine, newLineCount));
    }

    protected void handleNewPage(final Tag tag, final int startLine) {
        // Adds one page break entry at the tag's line; the tag itself is not inspected.
        this.symbolTable.add(new NewPageDoc(startLine));
    }

    /**
     * Absolute names are returned as absolute paths. Relative names are resolved against the
     * directory of the current table's source file. Example: source /docs/main.rb and "img/a.png"
     * give /docs/img/a.png. When that parent is missing or is not a directory, the name is
     * returned unchanged.
     */
    private String createAbsoluteFilename(final String fileName) {
        final File includeFile = new File(fileName);

        if (includeFile.isAbsolute()) {
            return includeFile.getAbsolutePath();
        }

        // Casts the source object to File, so this path expects a table built from a file.
        File sourceFile = (File) this.symbolTable.getSourceFile();
        final File relativeBase = sourceFile.getParentFile();

        String absoluteFileName = fileName;
        if (relativeBase != null && relativeBase.isDirectory()) {
            absoluteFileName = relativeBase.getAbsolutePath() + File.separator + fileName;
        }

        return absoluteFileName;
    }

    protected void handlePlot(final Tag tag, final DiagramDoc doc, final int startLine, final boolean isVarPlot) {
        // A plot needs an open diagram from the same comment block and fewer than MAX_PLOT_COUNT
        // plots already in it; otherwise it is reported and dropped.
        if (doc == null) {
        	this.report.missingTag(Tags.TAG_BEGIN_DIAGRAM.toString(), Tags.TAG_PLOT.toString(), startLine);
         } else if(doc.getPlots().size() >= MAX_PLOT_COUNT ) {
        	this.report.maxPlotCountExceeded(startLine);
        } else {
            //free parsing of the first parameter
            //first parameter should be the function/equation to plot {f(x)}
            final StringTokenizer functionTokenizer = new StringTokenizer(tag.getContentFirstWord() == null ? "" : tag.getContentFirstWord(), "{}");
            if (!functionTokenizer.hasMoreTokens()) {
                if(isVarPlot) {
                    this.report.missingVariableNameInPlot(startLine);
                } else {
                    this.report.missingFunctionNameInPlot(startLine);
                }
            } else {
                final String function = removeWhitspace(functionTokenizer.nextToken());

                final String arguments;
                // Without an argument, both bounds are reported as missing and the plot is not
                // added.
                if (tag.getArgument() != null) {
                    arguments = removeWhitspace(tag.getArgument());
                } else {
                    this.report.missingLowerBoundInPlot(startLine);
                    this.report.missingUpperBoundInPlot(startLine);
                    return;
                }

                final PlotDoc plot = new PlotDoc(startLine, function);
                plot.setVarPlot(isVarPlot);

                // The argument string has already lost its whitespace, so in practice only commas
                // separate arguments. For example, "x=0:10,a=2" gives two arguments.
                final StringTokenizer argumentTokenizer = new StringTokenizer(arguments, ", ");
                while (argumentTokenizer.hasMoreTokens()) {
                    isNewLine = false;
                    String argument = argumentTokenizer.nextToken();

                    String argumentName = null;
                    if (argument.contains("=")) {
                        final StringTokenizer varTokenizer = new StringTokenizer(argument, "=", false);
                        // For "x=0:10", the name is mapped through toParamIdentifier("x") and the
                        // value becomes "0:10". For "x=" only one token remains, so the plot is
                        // reported as having an invalid blank and is dropped.
                        argumentName = toParamIdentifier(varTokenizer.nextToken());
                        if (!varTokenizer.hasMoreTokens()) {
                        	this.report.invalidBlankInPlot(argument, startLine);
                            return;
                        }
                        argument = varTokenizer.nextToken().trim();
                    } else {
                        //there is no variable name in argument
                        if(argument.contains("\n")) {
                            isNewLine = true;
                        }
                        // A @plotvar argument must name its variable; an unnamed one is reported
                        // and the whole plot is dropped.
                        if (isVarPlot && !isNewLine) {
                        	this.report.varPlotWithoutVarName(tag.getTag(), startLine);
                            return;
                        }
                    }

                    if (argument.contains(":")) {
                        //there is an upper & lower bound defined
                        final String[] bounds = argument.split(":");
                        try {
                            final double lowerBound = Double.parseDouble(bounds[0]);
                            final double upperBound = Double.parseDouble(bounds[1]);
                            PlotDoc.RangeParameter rp = null;

                            if (lowerBound > upperBound) {
                            	this.report.lowerBoundGreaterUpperBoundInPlot(startLine);
                                rp = new PlotDoc.RangeParameter(upperBound, lowerBound);
                            } else {
                                rp = new PlotDoc.RangeParameter(lowerBound, upperBound);
                            }

                            if (argumentName != null) {
                                rp.setParamName(argumentName);
                            }
                            plot.addParam(rp);

                        } catch (final NumberFormatException e) {
                        	this.report.invalidBoundsInPlot(argument, startLine);
                        } catch (final IllegalArgumentException e) {
                        	this.report.duplicateBoundsDefinition(tag.getTag(), argument, startLine);
                            return;
                        } catch (final ArrayIndexOutOfBoundsException e) {
                        	this.report.invalidBoundsInPlot(argument, startLine);
                            return;
                        }
                    } else {
                        //no upper & lower bound - has to be a value
                        try {
                            // A value in single quotes such as 'abc' becomes a string parameter
                            // with the quotes removed. Anything else is parsed as a double, and a
                            // bad number is reported without stopping the loop.
                            if (isStringLiteral(argument)) {
                                final PlotDoc.StringParameter p =
                                    new PlotDoc.StringParameter(extractStringLiteral(argument));
                                if (argumentName != null) {
                                    p.setParamName(argumentName);
                                }
                                plot.addParam(p);
                            } else if (!isNewLine) {
                                final double value = Double.parseDouble(argument);
                                final PlotDoc.ValueParameter valParam = new PlotDoc.ValueParameter(value);
                                if (argumentName != null) {
                                    valParam.setParamName(argumentName);
                                }
                                plot.addParam(valParam);
                            }
                        } catch (final NumberFormatException e) {
                        	this.report.invalidParameter(tag.getTag(), argument, startLine);
                        }
                    }
                }

                // At least one range argument is required; without one, both bounds are reported
                // as missing, but the plot is still added.
                if (!plot.hasRangeParameter()) {
                    this.report.missingLowerBoundInPlot(startLine);
                    this.report.missingUpperBoundInPlot(startLine);
                }

                // removeWhitspace returns null for null, so it can be called before the null
                // check. Example: "width = 2, color = red" becomes "width=2,color=red".
                final String paramWithoutWhitspace = removeWhitspace(tag.getParam());
                if (tag.getParam() != null) {
                    final StringTokenizer parser = new StringTokenizer(paramWithoutWhitspace, ",");

                    while (parser.hasMoreTokens()) {
                        final String keyValuePair = parser.nextToken().trim();
                        final int equalsIndex = keyValuePair.indexOf('=');
                        if (equalsIndex > 0 && equalsIndex < keyValuePair.length()) {
                            final String key = keyValuePair.substring(0, equalsIndex).trim();
                            final String value = keyValuePair.substring(equalsIndex + 1).trim();
                            // Only width, color and style are accepted. Each value is checked by
                            // the matching PlotDoc validator, and rejected values or unknown keys
                            // are reported without dropping the plot.
                            if ("width".equals(key)) {
                                if (PlotDoc.isValidWidthValue(value)) {
                                    plot.setLineWidth(value);
                                } else {
                                    this.report.invalidPlotWidth(value, startLine);
                                }
                            } else if ("color".equals(key)) {
                                if (PlotDoc.isValidColorValue(value)) {
                                    plot.setLineColor(value);
                                } else {
                                    this.report.invalidPlotColor(value, startLine);
                                }
                            } else if ("style".equals(key)) {
                                if (PlotDoc.isValidLineStyle(value)) {
                                    plot.setLineStyle(value);
                                } else {
                                    this.report.invalidPlotStyle(value, startLine);
                                }
                            } else {
                                //unknown key - add a warning entry
                            	this.report.unknownPlotParam(key, startLine);
                            }
                        } else {
                        	this.report.notKeyValuePair(keyValuePair, startLine);
                        }
                    }
                }

                // Splitting the content on closing braces finds a label written after the
                // function. For "{f(x)} speed", the two tokens are "{f(x)" and " speed", so the
                // additional text is " speed". Any other token count leaves no additional text.
                final StringTokenizer textTokenizer = new StringTokenizer(tag.getContent(), "}");
                if (textTokenizer.countTokens() == 2) {
                    // separate custom plot name
                    textTokenizer.nextToken(); //first is block of braces with function name
                    plot.setAdditionalText(textTokenizer.nextToken());
                }

                // The plot goes into the diagram, not the symbol table; it reaches the table only
                // when @end_diagram adds the diagram.
                doc.addPlot(plot);
            }
        }
    }

    /**
     * Removes every character for which Character.isWhitespace is true, line breaks included, so
     * "a b\n c" gives "abc". Null is returned unchanged.
     */
    public static String removeWhitspace(final String argument) {
        if (argument == null) {
            return argument;
        }

        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < argument.length(); i++) {
            final char ch = argument.charAt(i);

            if (!Character.isWhitespace(ch)) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    protected void handleInclude(final Tag tag, final int startLine) {
        if (tag.getContent() == null) {
        	this.report.missingFileNameInclude(startLine);
            return;
        }

        // The file name is the first token between braces, so "{chapter.rb}" gives chapter.rb;
        // content made only of braces is reported as a missing file name.
        final StringTokenizer tokenizer = new StringTokenizer(tag.getContent(), "{}");
        if (!tokenizer.hasMoreTokens()) {
        	this.report.missingFileNameInclude(startLine);
            return;
        }

        final String fileName = tokenizer.nextToken();

        final String absoluteFileName = createAbsoluteFilename(fileName);

        // The entry is built with the name as written and then given the absolute name from
        // createAbsoluteFilename.
        final IncludeDoc include = new IncludeDoc(startLine, fileName);
        include.setFileName(absoluteFileName);
        symbolTable.add(include);
    }

    protected void handleIncludeGraphics(final Tag tag, final int lineNumber) {
        if (tag.getContent() == null) {
        	this.report.missingFileName(lineNumber);
            return;
        }

        final StringTokenizer tokenizer = new StringTokenizer(tag.getContent(), "{}");
        if (!tokenizer.hasMoreTokens()) {
            this.report.missingFileName(lineNumber);
            return;
        }

        final String fileName = tokenizer.nextToken();

        final String absoluteFileName = createAbsoluteFilename(fileName);

        final IncludeGraphicsDoc graphics = new IncludeGraphicsDoc(lineNumber, fileName, tag.getParam());
        graphics.setFileName(absoluteFileName);

        // Parameters are comma-separated key and value pairs, such as "width=5cm, height=3cm".
        // Keys and values are trimmed and checked with IncludeGraphicsDoc.isValidValue. Invalid
        // values and unknown keys are reported, but the graphic is still added.
        if (tag.getParam() != null) {
            final StringTokenizer parser = new StringTokenizer(tag.getParam(), ",");
            while (parser.hasMoreTokens()) {
                final String keyValuePair = parser.nextToken();
                final int equalsIndex = keyValuePair.indexOf('=');
                if (equalsIndex > 0 && equalsIndex < keyValuePair.length()) {
                    final String key = keyValuePair.substring(0, equalsIndex).trim();
                    final String value = keyValuePair.substring(equalsIndex + 1).trim();
                    if ("width".equals(key)) {
                        if (IncludeGraphicsDoc.isValidValue(value)) {
                            graphics.setWidth(value);
                        } else {
                    		this.report.invalidWidth(value, lineNumber);
                        }
                    } else if ("height".equals(key)) {
                        if (IncludeGraphicsDoc.isValidValue(value)) {
                            graphics.setHeight(value);
                        } else {
                    		this.report.invalidHeight(value, lineNumber);
                        }
                    } else {
                        //unknown key - add a warning entry
                    	this.report.unknownKey(key, lineNumber);
                    }
                } else {
                	this.report.notKeyValuePair(keyValuePair, lineNumber);
                }
            }
        }
        symbolTable.add(graphics);
    }

    /**
     * No problem is reported for a missing function, a missing argument or a part without a name.
     * In each of those cases the method returns without adding anything, so a simplify needs at
     * least one argument to appear. Example: content "{x+2x}" with argument "x=1" adds a formula
     * with x set to 1.0.
     */
    protected void handleSimplify(final Tag tag, final int startLine) {
        //first parameter should be the function/equation to simplify e.g. {x+2x}
        final StringTokenizer functionTokenizer = new StringTokenizer(tag.getContentFirstWord(), "{}");

        if (!functionTokenizer.hasMoreTokens()) {
            return;
        }

        final String function = removeWhitspace(functionTokenizer.nextToken());
        final FormulaDoc simplifyDoc = new FormulaDoc(startLine, function);

        String argument;
        if (tag.getArgument() != null) {
            argument = removeWhitspace(tag.getArgument());
        } else {
            return;
        }

        final StringTokenizer paramTokenizer = new StringTokenizer(argument, ",");
        while (paramTokenizer.hasMoreTokens()) {
            final String token = paramTokenizer.nextToken();

            final int idx = token.indexOf('=');
            // A part with no '=', or with '=' first, ends the method without adding the formula or
            // reporting a problem.
            if (idx < 1) {
                return;
            }

            final String varName = token.substring(0, idx).trim();
            final String value = token.substring(idx + 1).trim();

            try {
                simplifyDoc.addParam(varName, Double.parseDouble(value));
            } catch (final NumberFormatException ex) {
                this.report.invalidParameter(tag.getTag(), value, startLine);
                return;
            }
        }

        symbolTable.add(simplifyDoc);
    }

    protected void handleEvaluate(final Tag tag, final int startLine, final boolean isVarEvaluation) {
        // A missing first word or one made only of braces is reported as a missing function name.
        if (tag.getContentFirstWord() == null) {
            this.report.missingFunctionNameInEvaluate(startLine);
            return;
        }

        //first parameter should be the function/equation to evaluate e.g. {x+2x}
        final StringTokenizer functionTokenizer = new StringTokenizer(tag.getContentFirstWord(), "{}");
        if (!functionTokenizer.hasMoreTokens()) {
            this.report.missingFunctionNameInEvaluate(startLine);
            return;
            }

        final String function = removeWhitspace(functionTokenizer.nextToken());
        final EvaluateDoc evaluateDoc = new EvaluateDoc(startLine, function, isVarEvaluation);

        String argument;
        if (tag.getArgument() != null) {
            argument = removeWhitspace(tag.getArgument());
        } else {
            // Without an argument the method returns before adding the entry, so no EvaluateDoc is
            // added for an evaluate with no variable values.
            return;
        }

        final StringTokenizer paramTokenizer = new StringTokenizer(argument, ",");
        while (paramTokenizer.hasMoreTokens()) {
            final String token = paramTokenizer.nextToken();

            final int idx = token.indexOf('=');
            if (idx < 1) {
                //invalid blank in evaluation
                return;
            }

            final String varName = token.substring(0, idx).trim();
            final String value = token.substring(idx + 1).trim();

            // Values in single quotes become string parameters without the quotes, and other
            // values must parse as doubles. Example: "a=2,b='x'" gives a=2.0 and b="x". The first
            // bad number is reported under the tag's name and the entry is dropped.
            if (isStringLiteral(value)) {
                evaluateDoc.addStringParam(toParamIdentifier(varName), extractStringLiteral(value));
            } else {
                try {
                    final double dv = Double.parseDouble(value);
                    evaluateDoc.addParam(toParamIdentifier(varName), dv);
                } catch (final NumberFormatException ex) {
                    if(isVarEvaluation) {
                    	this.report.invalidParameter("@evaluatevar", value, startLine);
                    } else {
                    	this.report.invalidParameter("@evaluate", value, startLine);
                    }
                    return;
                }
            }
        }

        //parse evaluation mode
        try {
            // Both the mode and the decimals are read from the tag parameter through EvaluateDoc.
            // A mode starting with "decimals" is not set as the mode, and a negative decimal count
            // is ignored. A failure in either parse is reported, but the entry is still added.
            final String evalMode = evaluateDoc.parseEvalMode(tag.getParam());
            if (evalMode != null && evalMode != "" && !evalMode.startsWith("decimals")) {
                evaluateDoc.setEvaluationMode(evalMode);
            }
        } catch (final Exception e) {
            this.report.invalidEvaluationMode(tag.getParam());
        }

        //parse decimals
        try {
            final int decimals = evaluateDoc.parseDecimals(tag.getParam());
            if (decimals >= 0) {
                evaluateDoc.setDecimals(decimals);
            }
        } catch (final Exception e) {
            this.report.invalidDecimalPlaces(tag.getParam());
        }

        symbolTable.add(evaluateDoc);
    }

    /**
     * A literal needs at least three characters, starting and ending with a single quote, so "''"
     * is not a literal and "'a'" is. The length check comes first, so an empty string is handled
     * without indexing.
     */
    private boolean isStringLiteral(final String value) {
        final char quote = '\'';
        final int last = value.length() - 1;
        return value.length() > 2 && value.charAt(0) == quote && value.charAt(last) == quote;
    }

    private String extractStringLiteral(final String value) {
        return value.substring(1, value.length() - 1);
    }

    /**
     * A rule is added only if it has a variable name; otherwise it is reported and dropped along
     * with the keys collected for it.
     */
    protected void completeRuleAnnotation(final RuleDoc rule) {
        if (rule != null) {
            boolean hasErrors = false;
            if (rule.getVariableName() == null) {
                hasErrors = true;
                this.report.missingRuleName(rule);
            }

            if (!hasErrors) {
                this.symbolTable.add(rule);
            }
        }
    }

    /**
     * Named symbols are added only when isValidParamComment accepts them; rejected ones are
     * dropped without a report.
     */
    protected void completeNamedSymbol(final SymbolDoc symbol) {
        if (symbol != null) {
            if (symbol.isValidParamComment()) {
               this.symbolTable.add(symbol);
            }
        }
    }

    private TableDoc handleTable(final Tag tag) {
        final TableDoc table = new TableDoc();
        symbolTable.add(table);
        return table;
    }

    private void handleColumn(final TableDoc tableDoc, final Tag tag, final int startLine) {
        // A @column without an open table in the same block is ignored without a report.
        if (tableDoc == null) {
            return;
        }

        if (tag.getContent() == null) {
            this.report.missingTableColumnName(startLine);
            return;
        }

        // The content is split on spaces: the first word is the column name and the rest are
        // attributes. Example: "price fixed hidden" adds a price column marked fixed and hidden.
        // An unknown attribute is reported for its column, and the remaining words are still read.
        final StringTokenizer tokenizer = new StringTokenizer(tag.getContent(), " ");

        if (tokenizer.hasMoreTokens()) {
            // first token is the name
            final String name = tokenizer.nextToken();
            final int column = tableDoc.addColumn(name);

            while (tokenizer.hasMoreTokens()) {
                final String attribute = tokenizer.nextToken();

                switch (attribute) {
                    case "fixed":
                        tableDoc.setFixed(column, true);
                        break;
                    case "split":
                        tableDoc.setSplit(column, true);
                        break;
                    case "hidden":
                        tableDoc.setHidden(column, true);
                        break;
                    default:
                    	this.report.invalidTableColumnAttribute(name, attribute, startLine);
                        break;
                }
            }
        } else {
        	this.report.missingTableColumnName(startLine);
        }
    }

    private void handleOverrideFilter(final Tag tag, final int startLine) {
        final OverrideFilterDoc doc = new OverrideFilterDoc(startLine,
            parseProfileCondition(tag, startLine, tag.getContent()));

        symbolTable.add(doc);
    }

    /**
     * Without a tag parameter, content equal to "tag" means the skip applies to the next tag with
     * no profile condition. With a parameter, the parameter decides whether it applies to the next
     * tag, and the content is the condition.
     */
    private SkipDocumentationDoc createSkipDocumentation(final Tag tag, final int startLine) {
        boolean nextTag;
        String content;

        if (tag.getParam() == null) {
            if ("tag".equals(tag.getContent())) {
                nextTag = true;
                content = null;
            } else {
                nextTag = false;
                content = tag.getContent();
            }
        } else {
            nextTag = "tag".equals(tag.getParam());
            content = tag.getContent();
        }

        return new SkipDocumentationDoc(startLine, parseProfileCondition(tag, startLine, content), nextTag);
    }

    private void handleSkipDocumentation(final Tag tag, final int startLine) {
        symbolTable.add(createSkipDocumentation(tag, startLine));
    }

    private void handleBeginSkipDocumentation(final Tag tag, final int startLine) {
        final BeginSkipDocumentationDoc doc = new BeginSkipDocumentationDoc(startLine,
            parseProfileCondition(tag, startLine, tag.getContent()));

        // Pushed before it is added to the table, so the matching end can set its end line later
        // on the same entry.
        skipBeginBlocks.push(doc);

        symbolTable.add(doc);
    }

    private void handleEndSkipDocumentation(final Tag tag, final int startLine) {
        if (skipBeginBlocks.isEmpty()) {
            // An end with no open begin is reported and adds nothing.
            this.report.missingTag(Tags.TAG_BEGIN_SKIP_DOCUMENTATION, Tags.TAG_END_SKIP_DOCUMENTATION, startLine);
        } else {
            final BeginSkipDocumentationDoc begin = skipBeginBlocks.pop();
            begin.setEndLineNumber(startLine);

            symbolTable.add(new EndSkipDocumentationDoc(startLine));
        }
    }

    /**
     * Example: "!(a | b)" sets negate and yields the profiles a and b. "(a|b" reports a missing
     * closing bracket and keeps the opening bracket in the first part. Each part is trimmed;
     * invalid parts are reported, and only valid non-empty parts are added. Null content gives an
     * empty condition.
     */
    private ProfileCondition parseProfileCondition(final Tag tag, final int startLine, String content) {
        final ProfileCondition condition = new ProfileCondition();

        if (content == null) {
            return condition;
        }

        content = content.trim();

        if (content.startsWith("!")) {
            condition.setNegate(true);
            content = content.substring(1).trim();
        }

        if (content.startsWith("(")) {
            if (content.endsWith(")")) {
                content = content.substring(1, content.length() - 1);
            } else {
                this.report.missingClosingBracketInProfileCondition(tag.getTag(), startLine);
            }
        }

        for (String profile : content.split("\\|")) {
            profile = profile.trim();

            if (!ProfileCondition.isValidProfile(profile)) {
                this.report.invalidProfile(tag.getTag(), startLine, profile);
            } else if (!profile.isEmpty()) {
                condition.addProfile(profile);
            }
        }
        return condition;
    }

    public DocTable parse(final File sourceFile) throws IOException {
        // Points the reporter at this file and replaces the symbol table, so earlier results on
        // this instance are not reused.
        this.report.setOrigin(sourceFile);

        this.symbolTable = new DocTable(sourceFile);

        parseFile(sourceFile);
        validate(this.symbolTable, sourceFile);
        return symbolTable;
    }

    /**
     * Needs at least one file, because element 0 is read unconditionally. The first file's table
     * becomes the composite; each later file is parsed into its own table linked to it and
     * registered under its absolute path. Validation runs once, on the composite.
     */
    public DocTable parse(final File... sourceFiles) throws IOException {
        this.report.setOrigin(sourceFiles[0]);
        this.symbolTable = new DocTable(sourceFiles[0]);

        parseFile(sourceFiles[0]);

        DocTable compositeTable = this.symbolTable;

        for (int i = 1; i < sourceFiles.length; i++) {
            //handle subsequent includes
            this.symbolTable = new DocTable(sourceFiles[i], compositeTable);
            this.parseFile(sourceFiles[i]);
            compositeTable.addIncludeTable(sourceFiles[i].getAbsolutePath(), symbolTable);
        }

        validate(compositeTable, (Object[]) sourceFiles);
        return compositeTable;
    }

    /**
     * Stores the array as passed.
     */
    public void setParamIdentifiers(final String[] paramIdentifiers) {
        this.paramIdentifier = paramIdentifiers;
    }

    /**
     * Keeps the first symbol seen for each symbol text and reports each later duplicate against
     * it. Entries without symbol text are skipped.
     */
    private void validate(final DocTable symbolTable, final Object... sourcefiles) {
        this.symbols = symbolTable.getSymbols();

        final Map<String, SymbolDoc> unique = new HashMap<>();
        for (final SymbolDoc doc : symbols) {
            if (doc.getSymbol() != null) {
                if (unique.containsKey(doc.getSymbol())) {
                    final SymbolDoc doc2 = unique.get(doc.getSymbol());
                    this.report.duplicateSymbolDefinition(doc, doc2, sourcefiles);
                } else {
                    unique.put(doc.getSymbol(), doc);
                }
            }
        }
    }

    /**
     * Lines are handed over one by one with the number that LineNumberReader reports after each
     * read, which is 1 for the first line. The comment parser is closed after the last line,
     * before the open-tag check, and try-with-resources closes the file reader on every path.
     */
    private void parseFile(final File sourceFile) throws IOException {
        final CommentParser commentParser = createCommentParser();

        try (Reader fileReader = createFileReader(sourceFile)) {
            final LineNumberReader reader = createReader(sourceFile, fileReader);

            String line = reader.readLine();
            while (line != null) {
                commentParser.handleLine(reader.getLineNumber(), line);

                line = reader.readLine();
            }

            commentParser.close();

            verifyTagsClosed(reader.getLineNumber());
        }
    }

    public DocTable parse(final String input) throws IOException {
        // Builds the table from the input string itself and parses it the same way as a file, but
        // does not set the reporter's origin.
        this.symbolTable = new DocTable(input);
        parseString(input);
        validate(this.symbolTable, input);
        return symbolTable;
    }

    private void parseString(final String input) throws IOException {
        final CommentParser commentParser = createCommentParser();

        // Same loop as parseFile, reading from the string through a LineNumberReader.
        try (StringReader stringReader = new StringReader(input)) {
            final LineNumberReader reader = new LineNumberReader(stringReader);

            String line = reader.readLine();
            while (line != null) {
                commentParser.handleLine(reader.getLineNumber(), line);

                line = reader.readLine();
            }

            commentParser.close();

            verifyTagsClosed(reader.getLineNumber());
        }
    }

    /**
     * Reports each construct still open at the end of input: the equation at its own end line
     * number, and the ignore flag and skip blocks at the last line. Nothing is cleared here.
     */
    private void verifyTagsClosed(final int lastLine) {
        if (equation != null) {
            this.report.missingTag(Tags.TAG_END_EQUATION, Tags.TAG_BEGIN_EQUATION, equation.getEndLineNumber());
        }

        if (isIgnoreBlock) {
            // closing tag is missing
            this.report.missingTag(Tags.TAG_END_IGNORE, Tags.TAG_BEGIN_IGNORE, lastLine);
        }

        if (!skipBeginBlocks.isEmpty()) {
            // @end_skip_documentation is missing
            this.report.missingTag(Tags.TAG_END_SKIP_DOCUMENTATION, Tags.TAG_BEGIN_SKIP_DOCUMENTATION, lastLine);
        }
    }

    /**
     * Subclasses supply the parser that receives each line; a new one is created for every input.
     */
    protected abstract CommentParser createCommentParser();

    /**
     * Uses FileReader and so the platform's default character set; protected so a subclass can
     * supply another reader.
     */
    protected Reader createFileReader(final File file) throws IOException {
        return new FileReader(file);
    }

    /**
     * Subclasses wrap the opened reader in the LineNumberReader whose numbers are passed along
     * with each line.
     */
    protected abstract LineNumberReader createReader(final File sourceFile, final Reader fileReader);
}
