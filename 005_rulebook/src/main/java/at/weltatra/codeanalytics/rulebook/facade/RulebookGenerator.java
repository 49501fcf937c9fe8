package at.weltatra.codeanalytics.rulebook.facade;

import at.weltatra.codeanalytics.analysis.data.DependencyAnalysis;
import at.weltatra.codeanalytics.analysis.data.ParameterIOAnalyse;
import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.commons.reporting.LogReporting;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.rulebook.FunctionLookup;
import at.weltatra.codeanalytics.rulebook.IFunctionLookup;
import at.weltatra.codeanalytics.rulebook.RuleBookGenerator;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfiguration;
import at.weltatra.codeanalytics.rulebook.RuleBookProblemReporter;
import at.weltatra.codeanalytics.rulebook.api.IRBElementDecorator;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.build.Strategy;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.RuleDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;
import at.weltatra.codeanalytics.rulebook.eval.RulebookEval;
import at.weltatra.codeanalytics.rulebook.lang.BaseParsing;
import at.weltatra.codeanalytics.rulebook.lang.ParsingRegistry;
import at.weltatra.codeanalytics.rulebook.process.RBDataProcessor;
import at.weltatra.codeanalytics.rulebook.process.RBDataProcessorProblemReporter;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;
import at.weltatra.codeanalytics.rulebook.stylesheet.MappingEntry;
import at.weltatra.codeanalytics.rulebook.text.Comment;
import at.weltatra.codeanalytics.rulebook.text.CommentAnalyser;
import at.weltatra.codeanalytics.rulebook.text.CommentResult;
import at.weltatra.codeanalytics.rulebook.text.DocTableBuilder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.logging.Logger;

/**
 * The RulebookGenerator is the facade class for this library. It could be used as programmatic
 * interface, while the {@link RuleBookGeneratorConfiguration} could be parsed with command line
 * arguments to configure the generator.
 *
 */
public class RulebookGenerator
{
    private RuleBookGeneratorConfiguration configuration;
    private ProblemList problems;

    /**
     * Only buildDocument sets this field; buildDiagrams, buildEvaluations and getRulebook fail
     * their assertion until it has run.
     */
    private Rulebook rulebook;
    private IReporting reporting;
    private static Logger log = Logger.getLogger(RulebookGenerator.class.getName());

    /**
     * Construct the rulebook generator with a configuration.
     *
     * @param configuration is an immutable object for a specific configuration.
     */
    public RulebookGenerator(RuleBookGeneratorConfiguration configuration)
    {
        this.configuration = configuration;
        // One problem list serves every build on this generator, so problems from earlier calls
        // stay in it.
        this.problems = new ProblemList();
        this.reporting = new LogReporting();
    }

    /**
     * Set the reporting mechanism for textual feedback. Per default all messages are forwarded to a
     * logger.
     *
     * @param reporting the reporting to use.
     */
    public void setReporting(IReporting reporting)
    {
        this.reporting = reporting;
    }

    private RBDocumentBuilder createDocumentBuilder()
    {
        ParameterIOAnalyse paramIO = new ParameterIOAnalyse();
        RuleBookProblemReporter report = new RuleBookProblemReporter(problems);
        IFunctionLookup lookup = new FunctionLookup();

        // A second builder constructor is used only when the configuration supplies an extraction
        // strategy; location data is kept unless useNoLocation is set.
        RBDocumentBuilder rulebookBuilder = configuration.getFormulaExtractionStrategy() == null
            ? new RBDocumentBuilder(!getConfiguration().useNoLocation(), paramIO, report)
            : new RBDocumentBuilder(!getConfiguration().useNoLocation(), paramIO, configuration.getFormulaExtractionStrategy(), report);

        rulebookBuilder.setConfigFileProperties(configuration.getProperties());
        rulebookBuilder.setFunctionCallResolver(lookup);
        Function<RBDocumentBuilder, Strategy> formulaStrategyFactory = configuration.getFormulaStrategyFactory();
        if (formulaStrategyFactory != null)
        {
            rulebookBuilder.setFormulaStrategyFactory(formulaStrategyFactory);
        }
        return rulebookBuilder;
    }

    /**
     * The order is data processing first, then rule evaluation, then simplification at the
     * configured level.
     */
    private void postProcess(RBDocument document)
    {
        // This step always sends its messages to the logger with the "reporting> " prefix,
        // whatever was passed to setReporting.
        IReporting reporting = new IReporting()
        {
            @Override
            public void say(String userMessage)
            {
                log.info("reporting> " + userMessage);
            }
        };

        // data processing adds units and variable types to the rulebook
        ParameterIOAnalyse paramIO = new ParameterIOAnalyse();
        // Dependency analysis is always verbose here, while buildDiagrams uses the verbose flag
        // from the configuration.
        DependencyAnalysis dependencyAnalysis = new DependencyAnalysis(true, paramIO, problems);
        RBDataProcessor processor = new RBDataProcessor(new RBDataProcessorProblemReporter(problems), paramIO, dependencyAnalysis, reporting);
        processor.doSwitch(document);

        // execute the rule evaluations
        RulebookEval.createEvaluation(document, problems).evaluate();

        // simplify the formulas on the configured level
        RuleBookGenerator.simplifyFormulae(document, configuration.getSimplifierLevel());
    }

    /**
     * Generate a rulebook from the supplied source code. The code is written to a temporary file
     * with the language as file extension.
     *
     * @param sourcecode the source code.
     * @param language the file extension of the source language.
     */
    public Rulebook generateFromSourceCode(String sourcecode, String language) throws IOException
    {
        // The language becomes the file extension, which is how the language plugin is found.
        // Example: language "c" gives a file named test plus a number plus ".c".
        String suffix = "." + language;
        File file = null;
        try
        {
            file = tempFile("test", suffix, sourcecode);
            return generateFromSourceFile(file);
        }
        finally
        {
            // The temporary file is deleted even when parsing fails or throws.
            if (file != null)
            {
                file.delete();
            }
        }
    }

    /**
     * Generate a rulebook from a single file.
     *
     * @param sourcefile is a single source file.
     */
    public Rulebook generateFromSourceFile(File sourcefile) throws IOException, IllegalStateException
    {
        return generateFromSourceFileList(sourcefile);
    }

    /**
     * Generate a rulebook from a list of files.
     *
     * @param sourcefiles is a set of source files to be analysed for comments and expressions.
     */
    public Rulebook generateFromSourceFileList(File... sourcefiles) throws IOException
    {
        // One builder serves every file, so all files end up in a single document.
        RBDocumentBuilder builder = createDocumentBuilder();
        List<CompilationUnit> units = new ArrayList<CompilationUnit>();
        for (File file : sourcefiles)
        {
            BaseParsing parsing = ParsingRegistry.getDefault().findLanguagePlugin(file);
            if (parsing == null)
            {
                throw new IllegalStateException("Parsing registry is not initialized");
            }
            parsing.setProblemList(problems);
            CompilationUnit ast = parsing.parseSourceCode(file);
            if (ast == null)
            {
                throw new IllegalStateException("Parsing source file '" + file + "' failed.");
            }
            DocTable doc = parsing.parseComments(file);
            // The symbol table is replaced before each build so that the comments of each file
            // apply only to its own syntax tree.
            builder.setSymbolTable(doc);
            builder.build(ast);
            units.add(ast);
        }
        RBDocument rulebook = builder.getDocument();
        postProcess(rulebook);

        // The result is returned but not stored; getRulebook still needs buildDocument.
        return new Rulebook(rulebook, configuration, units);
    }

    /**
     * Builds a rulebook from the existing AST.
     *
     * @param ast is a valid abstract syntax tree.
     */
    public RulebookGenerator buildDocument(CompilationUnit ast)
    {
        List<CompilationUnit> units = new ArrayList<CompilationUnit>();
        RBDocumentBuilder builder = createDocumentBuilder();
        
        File sourceFile = new File(ast.getPath());
        DocTable docTable = transformCommentsToSections(ast, sourceFile);
        builder.setSymbolTable(docTable);

        // Stylesheet mappings are added to the table after the comment entries and before the
        // build, so the build sees them.
        addVariableMappingsFromStylesheet(docTable);
        addFunctionMappingsFromStylesheet(docTable);

        builder.build(ast);
        units.add(ast);

        RBDocument document = builder.getDocument();
        postProcess(document);
        // Decorators run after post-processing, so they see the evaluated and simplified document.
        executeDecorators(document);
        this.rulebook = new Rulebook(document, configuration, units);

        return this;
    }

    /**
     * Build the diagrams for the built document.
     */
    public RulebookGenerator buildDiagrams()
    {
        // buildDocument already runs data processing through postProcess; calling this runs it
        // again on the same document.
        Contract.assertNotNull(rulebook, "Invalid API usage call. Build document first.");

        // data processing adds units and variable types to the rulebook
        ParameterIOAnalyse paramIO = new ParameterIOAnalyse();
        DependencyAnalysis dependencyAnalysis = new DependencyAnalysis(configuration.isVerbose(), paramIO, problems);
        RBDataProcessor processor = new RBDataProcessor(new RBDataProcessorProblemReporter(problems), paramIO, dependencyAnalysis,
                reporting);
        processor.doSwitch(rulebook.getDocument());

        return this;
    }

    /**
     * Builds all rules configured as evaluate rule. This means, that the rule is available through
     * interpretation and is directly executed for all given values.
     */
    public RulebookGenerator buildEvaluations()
    {
        // buildDocument already runs the evaluations through postProcess; calling this runs them
        // again.
        Contract.assertNotNull(rulebook, "Invalid API usage call. Build document first.");

        // execute the rule evaluations
        RulebookEval.createEvaluation(rulebook.getDocument(), problems).evaluate();
        return this;
    }

    /**
     * Returns the generated rulebook.
     *
     * @return the generated rulebook.
     */
    public Rulebook getRulebook()
    {
        Contract.assertNotNull(rulebook, "Invalid API usage call. Build document first.");
        return rulebook;
    }

    /**
     * Return the active configuration.
     *
     * @return an immutable configuration.
     */
    public RuleBookGeneratorConfiguration getConfiguration()
    {
        return configuration;
    }

    /**
     * Report all problems for further consumption, such as error message presentations. The
     * document could be build regardless of those problems.
     *
     * @return collection of problems, that occur during the build.
     */
    public ProblemList GetProblems()
    {
        return problems;
    }

    /**
     * Create a temporary file for a directly supplied source code. This is required by the library
     * to work correctly.
     *
     * @param prefix the file name prefix.
     * @param suffix the file name extension.
     * @param text the source code.
     * @return a temporary source file.
     */
    private File tempFile(String prefix, String suffix, String text) throws IOException
    {
        String directory = System.getProperty("user.dir");
        // The file is created in the working directory, not the system temporary directory.
        File file = File.createTempFile(prefix, suffix, new File(directory));
        try
        {
            try (FileWriter fileWriter = new FileWriter(file, true))
            {
                try (BufferedWriter bw = new BufferedWriter(fileWriter))
                {
                    bw.write(text);
                }
            }
        }
        catch (Exception ex)
        {
            // A write failure is only reported to the problem list, and the file is still
            // returned, possibly empty.
            problems.report(new Problem("Failed to create temp file.", Problem.NO_LINE_NUMBER));
        }
        return file;
    }

    /**
     * Transform comments to sections of a document.
     *
     * @param ast the compilation unit.
     * @param sourceFile the corresponding source file.
     */
    private DocTable transformCommentsToSections(CompilationUnit ast, File sourceFile)
    {
        // Without a comment analyser the table starts empty, and only stylesheet mappings can fill
        // it.
        CommentAnalyser commentAnalyser = configuration.getCommentAnalyser();
        if (commentAnalyser == null)
        {
            return new DocTable(sourceFile);
        }

        return createDocTableFromComments(sourceFile, commentAnalyser);
    }

    /**
     * Convert a symbol table stylesheet to doctable entries.
     *
     * @param docTable the table to be appended.
     */
    private void addVariableMappingsFromStylesheet(DocTable docTable)
    {
        // add symbols from stylesheet
        DocumentStyleSheet styleSheet = configuration.getDocumentStyleSheet();
        if (styleSheet == null)
        {
            return;
        }

        for (String variableName : styleSheet.getVariableWithSymbolSet())
        {
            MappingEntry mappingEntry = styleSheet.getVariableMapping(variableName);
            String symbolString = mappingEntry.getMappedName();
            int symbolLineNumber = mappingEntry.getStartingLineNumber();

            String description = "";
            // A missing source gives an empty description rather than null.
            if (mappingEntry.getSource() != null)
            {
                description = mappingEntry.getSource();
            }

            SymbolDoc symbol = new SymbolDoc(symbolString, null, description, symbolLineNumber);
            symbol.setParam(variableName);
            docTable.add(symbol);
        }
    }

    /**
     * Convert a symbol table stylesheet to doctable entries.
     *
     * @param docTable the table to be appended.
     */
    private void addFunctionMappingsFromStylesheet(DocTable docTable)
    {
        // add symbols from stylesheet
        DocumentStyleSheet styleSheet = configuration.getDocumentStyleSheet();
        if (styleSheet == null)
        {
            return;
        }

        for (String functionName : styleSheet.getFunctionWithSymbolSet())
        {
            MappingEntry mappingEntry = styleSheet.getFunctionMapping(functionName);
            String symbolString = mappingEntry.getMappedName();
            int symbolLineNumber = mappingEntry.getStartingLineNumber();

            String description = "";
            if (mappingEntry.getSource() != null)
            {
                description = mappingEntry.getSource();
            }

            // Each function mapping adds both a symbol entry and a rule entry titled with the
            // mapped name.
            SymbolDoc symbol = new SymbolDoc(symbolString, null, description, symbolLineNumber);
            symbol.setParam(functionName);
            docTable.add(symbol);

            RuleDoc ruleDoc = new RuleDoc(functionName, symbolLineNumber);
            ruleDoc.setMappedTitle(symbolString);
            docTable.add(ruleDoc);
        }
    }

    /**
     * Create docTable entries from the comments of a source file.
     *
     * @param sourceFile a single source code file.
     * @param commentAnalyser is the active parser.
     */
    private DocTable createDocTableFromComments(File sourceFile, CommentAnalyser commentAnalyser)
    {
        BaseParsing parsing = ParsingRegistry.getDefault().findLanguagePlugin(sourceFile);
        commentAnalyser.setCommentParser(parsing.createCommentParser(commentAnalyser));

        commentAnalyser.processSourceFile(sourceFile);
        CommentResult comments = commentAnalyser.getResult();
        DocTableBuilder docTableBuilder = new DocTableBuilder(sourceFile, false);
        DocumentStyleSheet styleSheet = configuration.getDocumentStyleSheet();
        for (Comment comment : comments.getComments())
        {
            // Comments are excluded by their line number as given by the stylesheet.
            if (styleSheet != null && styleSheet.getExcludeCommentLine(comment.getLineNumber()))
            { // Skip Comment lines no need for evaluation
                continue;
            }
            docTableBuilder.handleComment(comment);
        }

        return docTableBuilder.getResult();
    }

    private void executeDecorators(RBDocument document)
    {
        for (IRBElementDecorator decorator : configuration.getDecorators())
        {
            decorator.decorate(document);
        }
    }
}
