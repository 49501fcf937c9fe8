/*
 * Turns a set of source files into a rulebook document, or into a call graph only.
 * processDirectory is the main path. It gathers the input files and parses each one with the
 * language plugin from the registry. It post-processes each unit and parses the file's comments
 * into a DocTable, with both kept per file. It then refactors gotos, builds the call graph and
 * entry point, runs parameter IO analysis and function inlining, and builds one RBDocument. That
 * document is processed, evaluated and simplified, then written as a LaTeX style file, a LaTeX
 * file or an ODF document. Setters such as setInputSources, setEntryPoint, setReporting and
 * setStatisticEngine must be called before processDirectory to take effect.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.Lang;
import at.weltatra.codeanalytics.analysis.callgraph.CallGraph;
import at.weltatra.codeanalytics.analysis.data.DependencyAnalysis;
import at.weltatra.codeanalytics.analysis.data.ParameterIOAnalyse;
import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.commons.reporting.InternalProblem;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.GlobalScope;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.SourceFile;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.refactoring.FunctionDefinitionTable;
import at.weltatra.codeanalytics.refactoring.FunctionInlineRefactoring;
import at.weltatra.codeanalytics.refactoring.ProblemReporter;
import at.weltatra.codeanalytics.refactoring.jump.JumpStatementRefactoring;
import at.weltatra.codeanalytics.rulebook.api.DefaultFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.api.ICompilationUnitPostProcessor;
import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.api.IOdfDocumentContentTable;
import at.weltatra.codeanalytics.rulebook.api.IProperties;
import at.weltatra.codeanalytics.rulebook.api.IRBContributor;
import at.weltatra.codeanalytics.rulebook.api.IRBFilter;
import at.weltatra.codeanalytics.rulebook.api.IRBGenerator;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.configuration.FilterConfiguration;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.RuleDoc;
import at.weltatra.codeanalytics.rulebook.eval.RulebookEval;
import at.weltatra.codeanalytics.rulebook.filter.FilterFactory;
import at.weltatra.codeanalytics.rulebook.lang.BaseParsing;
import at.weltatra.codeanalytics.rulebook.lang.JavaParsing;
import at.weltatra.codeanalytics.rulebook.lang.ParsingRegistry;
import at.weltatra.codeanalytics.rulebook.latex.LaTeXDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.latex.LaTeXStyleDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.latex.LaTeXStyleEquationProperties;
import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.process.RBDataProcessor;
import at.weltatra.codeanalytics.rulebook.process.RBDataProcessorProblemReporter;
import at.weltatra.codeanalytics.rulebook.refactoring.DocTableFunctionInlineLookup;
import at.weltatra.codeanalytics.rulebook.simplifier.CanonicalRuleSet;
import at.weltatra.codeanalytics.rulebook.simplifier.DefaultRuleSet;
import at.weltatra.codeanalytics.rulebook.simplifier.IRule;
import at.weltatra.codeanalytics.rulebook.simplifier.PolynomialRuleSet;
import at.weltatra.codeanalytics.rulebook.simplifier.Simplifier;
import at.weltatra.codeanalytics.rulebook.statistics.IStatisticsEngine;
import at.weltatra.codeanalytics.util.GastmSearch;
import at.weltatra.codeanalytics.util.adapter.NamedGastmObjectAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Keeps one configuration and problem list for its whole life, while each processDirectory call
 * replaces the built rulebook, the result path and the ODF object table.
 */
@SuppressWarnings("unused")
public final class RuleBookGenerator {

	/**
	 * Shared sink for every stage; stages report here instead of throwing, so a failing step does
	 * not stop the steps after it.
	 */
	private final ProblemList problems;
	private final RuleBookGeneratorConfiguration configuration;
	/**
	 * Set only once an ODF document has been built; stays null for style-file output or when
	 * rulebook file generation is suppressed.
	 */
	private IOdfDocumentContentTable rulebookObjectTable;
	/**
	 * Holds the document of the last processDirectory run; each directory visited by
	 * processDirectoryRecursive overwrites it.
	 */
	private RBDocument ruleBook;
	private IReporting reporting;
	/**
	 * Assigned only after the ODF document has been saved successfully.
	 */
	private String resultDocumentPath;
	private IStatisticsEngine statisticEngine;
	/**
	 * Both flags are set in a finally block, so a failing init is not retried on later runs.
	 */
	private boolean contributorInitialized;
	private boolean filterInitialized;
	private IRBFilter filter;
	/**
	 * When non-empty, getAllFiles returns this list instead of reading an include file or a
	 * directory.
	 */
	private List<File> inputFiles;
	/**
	 * Preset entry point; when it has a source file, createEntryPoint completes and returns it
	 * instead of deriving one from the configuration.
	 */
	private RuleBookEntryPoint entryPoint;

	/**
	 * Constructor.
	 * 
	 * @param configuration
	 * @param problems
	 *            list containing all the problems that occur during processing
	 */
	public RuleBookGenerator(RuleBookGeneratorConfiguration configuration, ProblemList problems) {
		// Stores the shared problem list and configuration; the configuration object itself is
		// changed below when it has no contributor.
		super();
		this.problems = problems;
		this.configuration = configuration;

		// default contributor implementation
		if (configuration.getContributor() == null) {
			// Writes the default into the caller's configuration, so later contributor() calls and
			// other users of that configuration see it.
			configuration.setContributor(new DefaultRBContributor());
		}

		// Builds the filter once here; the call in processDirectory then returns at once because
		// the flag is already set.
		initFilter();
	}

	/**
	 * Sets where printed information will be redirected.
	 * 
	 * @param reporting
	 */
	public void setReporting(IReporting reporting) {
		this.reporting = reporting;
	}

	/**
	 * Analyze rules in the given directory.
	 * 
	 * @param rootDirectory
	 *            to process
	 */
	public void processDirectoryRecursive(String rootDirectory) {
		// Runs the full pipeline for the root first, then for each subdirectory depth-first, so
		// every level writes its own output and replaces ruleBook.
		processDirectory(rootDirectory);
		// listFiles returns both files and directories; only the directories are followed here.
		File[] file = new File(rootDirectory).listFiles();
		for (File f : file) {
			if (f.isDirectory()) {
				processDirectoryRecursive(f.getAbsolutePath());
			}
		}
	}

	/**
	 * Generate call graph from source files found in given directory.
	 * 
	 * @param directory
	 *            to find all source files in
	 */
	public void generateCallGraph(String directory) {

		// Uses the same file selection as processDirectory: input sources, then include file, then
		// directory listing.
		List<File> filesToParse = getAllFiles(directory);

		// No files means no call graph file is written.
		if (filesToParse.size() == 0) {
			return;
		}

		// LinkedHashMap keeps parse order, which createEntryPoint uses when it takes the first
		// parsed unit as entry point.
		final Map<File, CompilationUnit> compilationUnits = new LinkedHashMap<>();
		// TreeMap orders the comment tables by file path.
		final Map<File, DocTable> commentUnits = new TreeMap<>();
		final ParameterIOAnalyse analyse = new ParameterIOAnalyse(configuration.isVerbose());

		final DependencyAnalysis dependecyAnalysis = new DependencyAnalysis(configuration.isVerbose(), analyse,
				problems);

		final GlobalScope scope = GastmFactory.eINSTANCE.createGlobalScope();

		// Ensures a Java plugin is available before the first file is looked up.
		ParsingRegistry parsingRegistry = fillParsingRegistry();

		for (File f : filesToParse) {

			// Files with no matching language plugin are skipped without any message.
			final BaseParsing languagePlugin = parsingRegistry.findLanguagePlugin(f);

			if (languagePlugin == null) {
				continue;
			}

			say("parsing " + f.getName());

			// A fresh identifier set per file keeps identifiers of one file out of the comment
			// parsing of the next.
			languagePlugin.setIdentifierMap(new HashSet<>());
			languagePlugin.setProblemList(problems);
			languagePlugin.setReporting(reporting);

			CompilationUnit unit = null;

			// Parsing runs with the strict mode from the configuration; a failure leaves unit null
			// and the loop goes on with the next file.
			try {

				languagePlugin.setProblemList(problems);
				languagePlugin.setStrictMode(configuration.getStrictMode());

				unit = languagePlugin.parseSourceCode(f);

			} catch (Exception e) {
				String msg = "Parsing failed";
				error(msg, e);
			} catch (Throwable e) {
				e.printStackTrace();
			}

			if (unit != null) {
				try {
					// The post-processor may return a different unit; that returned unit is what
					// gets stored and analysed.
					unit = postProcessCompilationUnit(unit);

					compilationUnits.put(f, unit);

				} catch (Exception e) {
					// If post-processing throws, the unit is not put into the map, but it is still
					// non-null and is used by the steps below.
					error("Post processing failed", e);
				}
			}

			// Null for a failed parse, so comments are only parsed for units that exist; the array
			// holds the file itself plus files its definitions come from.
			final File[] references = getFileReferences(unit);
			if (references != null) {
				try {
					// parse RBG formulas and symbol tables
					Set<String> identifiers = languagePlugin.getIdentifiers();
					if (identifiers == null) {
						identifiers = new HashSet<>();
					}

					final DocTable doc = languagePlugin.parseComments(references,
							identifiers.toArray(new String[identifiers.size()]));

					if (doc != null) {
						// A null table means the file has no rulebook comments and simply gets no
						// entry.
						commentUnits.put(f, doc);
					}
				} catch (Exception ex) {
					error("Parsing rbg commands failed in " + f.getName(), ex);
				}
			}

			// Every parsed unit's opened scope is hung under one global scope and fed to both
			// analyses.
			if (unit != null) {
				((Scope) scope).getChildScope().add(unit.getOpensScope());
				analyse.addFunctions(unit);
				dependecyAnalysis.addFunctions(unit);
			}

			if (unit != null && configuration.printSourceCode()) {
				final String sourceCode = languagePlugin.toString(unit);
				System.out.println(sourceCode);
			}
		}

		// Built only from units that survived parsing and post-processing, in parse order.
		final CallGraph callgraph = CallGraph.create(compilationUnits.values());
		// The entry point decides whether the written graph is the full graph or only what the
		// entry function reaches.
		final RuleBookEntryPoint entryPoint = createEntryPoint(compilationUnits, callgraph);
		tryWriteCallGraphFile(callgraph, entryPoint);
	}

	/**
	 * The default registry is shared, so it is probed with a Java file name first and a Java
	 * plugin is added only when none is registered yet; repeated calls add no second one.
	 */
	private ParsingRegistry fillParsingRegistry() {

		ParsingRegistry parsingRegistry = ParsingRegistry.getDefault();
		if (parsingRegistry.findLanguagePlugin(new File("Plugin.java")) == null) {
			parsingRegistry.addLanguage(new JavaParsing(configuration.isVerbose()));
		}
		return parsingRegistry;
	}

	/**
	 * Analyze rules in the given directory.
	 * 
	 * @param directory
	 *            to process
	 */
	public void processDirectory(String directory) {

		// Every parsed unit's scope is attached to this global scope, which lives only for this
		// call.
		final GlobalScope scope = GastmFactory.eINSTANCE.createGlobalScope();

		final List<File> allFiles = getAllFiles(directory);

		if (allFiles.size() == 0) {
			return;
		}

		// The contributor receives the facade before any file is parsed; after the first run both
		// inits return at once.
		initContributor();
		initFilter();

		// Same per-file maps as in generateCallGraph: units in parse order, comment tables sorted
		// by file.
		final Map<File, CompilationUnit> compilationUnits = new LinkedHashMap<>();
		final Map<File, DocTable> commentUnits = new TreeMap<>();
		final ParameterIOAnalyse analyse = new ParameterIOAnalyse(configuration.isVerbose());

		final DependencyAnalysis dependecyAnalysis = new DependencyAnalysis(configuration.isVerbose(), analyse,
				problems);

		ParsingRegistry parsingRegistry = fillParsingRegistry();

		for (File f : allFiles) {

			final BaseParsing languagePlugin = parsingRegistry.findLanguagePlugin(f);

			if (languagePlugin == null) {
				continue;
			}

			say("parsing " + f.getName());

			languagePlugin.setIdentifierMap(new HashSet<>());
			languagePlugin.setProblemList(problems);
			languagePlugin.setReporting(reporting);

			CompilationUnit unit = null;

			try {

				languagePlugin.setProblemList(problems);
				languagePlugin.setStrictMode(configuration.getStrictMode());

				unit = languagePlugin.parseSourceCode(f);

			} catch (Exception e) {
				String msg = "Parsing failed";
				error(msg, e);
			} catch (Throwable e) {
				e.printStackTrace();
			}

			if (unit != null) {
				try {
					unit = postProcessCompilationUnit(unit);

					compilationUnits.put(f, unit);

				} catch (Exception e) {
					error("Post processing failed", e);
				}
			}

			final File[] references = getFileReferences(unit);
			if (references != null) {
				try {
					// parse RBG formulas and symbol tables
					Set<String> identifiers = languagePlugin.getIdentifiers();
					if (identifiers == null) {
						identifiers = new HashSet<>();
					}

					final DocTable doc = languagePlugin.parseComments(references,
							identifiers.toArray(new String[identifiers.size()]));

					if (doc != null) {
						commentUnits.put(f, doc);
					}
				} catch (Exception ex) {
					error("Parsing rbg commands failed in " + f.getName(), ex);
				}
			}

			if (unit != null) {
				((Scope) scope).getChildScope().add(unit.getOpensScope());
				analyse.addFunctions(unit);
				dependecyAnalysis.addFunctions(unit);
			}

			if (unit != null && configuration.printSourceCode()) {
				final String sourceCode = languagePlugin.toString(unit);
				System.out.println(sourceCode);
			}
		}

		// Called once, after every unit has been post-processed.
		try {
			if (configuration.getPostProcessor() != null) {
				configuration.getPostProcessor().cleanUp();
			}
		} catch (Exception e) {
			error("Post processing failed", e);
		}

		try {
			// Runs before the call graph is built, so the graph and the entry point see the
			// refactored trees.
			refactorJumpStatements(compilationUnits, commentUnits, configuration.getRefactoringGotoMaxStatements());
		} catch (Exception e) {
			String msg = "Goto refactoring failed";
			error(msg, e);
		}

		final CallGraph callgraph = CallGraph.create(compilationUnits.values());
		// Must follow the call graph and precede file selection, because filesToProcess depends on
		// the entry point's files.
		final RuleBookEntryPoint entryPoint = createEntryPoint(compilationUnits, callgraph);
		tryWriteCallGraphFile(callgraph, entryPoint);

		final Collection<File> filesToProcess;

		// With an entry point option, only files that hold functions reachable from the entry
		// point are built; otherwise every parsed file is, in parse order.
		if (configuration.getEntryPoint() != null) {
			filesToProcess = entryPoint.getFilesOfEntryPoint();
		} else {
			filesToProcess = compilationUnits.keySet();
		}

		try {
			// The same analysis instance is later handed to the document builder and the data
			// processor, so it runs first.
			analyse.runForAllFunctions();
		} catch (Exception e) {
			String msg = "Parameter IO analysis failed";
			error(msg, e);
		}

		try {
			// Inlining changes the parsed trees in place, so the builder below sees the inlined
			// code.
			runFunctionInlineRefactoring(compilationUnits, commentUnits);
		} catch (Exception e) {
			String msg = "Function inlining failed";
			error(msg, e);
		}

		// Falls back to the default strategy when none is configured.
		final IFormulaExtractionStrategy strategy = createFormulaExtractionStrategy();
		RBDocumentBuilder builder;
		// Locations are emitted unless the no-location option is set; one builder serves all
		// files, so the document grows file by file.
		builder = new RBDocumentBuilder(!configuration.useNoLocation(), analyse, strategy,
				new RuleBookProblemReporter(problems));

		builder.setIntrinsicFunctionsProvider(configuration.getIntrinsicFunctionsProvider());
		builder.setContributor(contributor());
		builder.setProfile(configuration.getProfile());
		builder.setFilter(filter());
		// Calls are resolved against all parsed units and comment tables, not only the files being
		// built.
		builder.setFunctionCallResolver(new FunctionLookup(compilationUnits, commentUnits));
		builder.setConfigFileProperties(configuration.getProperties());

		// External symbol definitions are merged into each file's own table, which changes the
		// table stored in commentUnits.
		DocTable externalSymbols = configuration.getExternalSymbolDefinitions();

		for (File f : filesToProcess) {
			final CompilationUnit unit = compilationUnits.get(f);

			final DocTable symbols = commentUnits.get(f);
			// A file without comment table gets neither merged external symbols nor a table; the
			// builder receives null.
			if (externalSymbols != null && symbols != null)
				symbols.mergeSymbols(externalSymbols);

			builder.setSymbolTable(symbols);
			// Problems reported while building are attributed to the current file.
			builder.report().setOrigin(f);

			say("processing " + f.getName());
			try {
				// A failure in one file is reported and the next file is still built.
				builder.build(unit);
			} catch (Exception e) {
				String msg = "Rulebook creation failed for " + f.getName();
				error(msg, e);
			}
		}

		// The complete document is read once all selected files have been built.
		ruleBook = builder.getDocument();

		try {
			// The four post steps run in this order, each with its own failure report, so a failed
			// step does not stop the later ones.
			AddMissingSymbolsToRuleSymbols symbolsAdder = new AddMissingSymbolsToRuleSymbols();
			symbolsAdder.doSwitch(ruleBook);
		} catch (Exception e) {
			error("Adding missing symbols failed.", e);
		}

		try {
			// The data processor receives both analyses and the reporting sink.
			RBDataProcessor processor = new RBDataProcessor(new RBDataProcessorProblemReporter(problems), analyse,
					dependecyAnalysis, reporting);
			processor.doSwitch(ruleBook);
		} catch (Exception e) {
			error("Creating function plot failed.", e);
		}

		try {
			RulebookEval.createEvaluation(ruleBook, problems).evaluate();
		} catch (Exception e) {
			error("Creating rulebook evalutions failed.", e);
		}

		// --- formula simplification ---
		final int simplifierLevel = configuration.getSimplifierLevel();

		try {
			simplifyFormulae(simplifierLevel);
		} catch (Exception e) {
			error("Simplification of formulas failed. Simplification level: " + simplifierLevel, e);
		}

		try {
			// Any output name ending in "sty" selects LaTeX style output and ends the run here,
			// skipping LaTeX, ODF and the statistics engine.
			final String outputFile = configuration.getOutputFile();

			if (outputFile != null && outputFile.endsWith("sty")) {

				say("generate " + configuration.getOutputFile());
				FileWriter fileOut;
				try {
					fileOut = new FileWriter(outputFile);
				} catch (IOException e) {
					// A file that cannot be opened only produces a message and ends the whole run.
					say("Cannot write file " + outputFile);
					return;
				}

				try (PrintWriter out = new PrintWriter(fileOut);) {
					// Note: class / package name have to be equal to filename
					final String latexPackageName = //
							outputFile.substring(0, outputFile.lastIndexOf(".sty"));

					// Style equation properties are taken from all comment tables, not only the
					// processed files.
					LaTeXStyleEquationProperties p = LaTeXStyleEquationProperties
							.createFromEquationDoc(commentUnits.values());

					final LaTeXStyleDocumentBuilder builder2 = new LaTeXStyleDocumentBuilder(out, latexPackageName,
							configuration.getProperties(), p);

					builder2.doSwitch(ruleBook);

					// Flush and close errors are ignored; try-with-resources closes the writer
					// again afterwards.
					try {
						out.flush();
						fileOut.flush();
						fileOut.close();
					} catch (IOException e1) {
					}
				}

				say("wrote " + configuration.getOutputFile());
				return;
			}
		} catch (Exception e) {
			error("Writing LaTeX style file failed. ", e);
		}
		// --- end LaTeX style file ---

		// latex output
		if (configuration.useLatex()) {
			try {
				// Works on a deep copy, so whatever the LaTeX builder does to the tree leaves
				// ruleBook unchanged for the ODF step.
				final RBDocument ruleBookLaTeX = EcoreUtil.copy(ruleBook);
				// The file name is fixed and relative to the working directory.
				LaTeXDocumentBuilder builder2 = new LaTeXDocumentBuilder("Rulebook.tex",
						new RulebookBuilderProblemReporter(problems));
				builder2.setMergerOption(configuration.getSymbolTableMergeOption());
				builder2.doSwitch(ruleBookLaTeX);
				builder2.save();
				say("wrote Rulebook.tex");
			} catch (IOException e) {
				error("write Rulebook.tex", e);
			}
		}

		try {

			if (!configuration.isSuppressRulebookFileGeneration()) {

				// Runs before fileName because it may set the document file that fileName prefers,
				// and it fills the placeholder values used below.
				tryFileRuleBookProperties(entryPoint, compilationUnits, commentUnits);

				String fileName = fileName(entryPoint, directory);

				say("generate " + fileName);

				OdfDocumentBuilder odfBuilder = null;

				final File templateFile = configuration.getDocumentTemplate();

				// Later sources override earlier ones for the same key: configuration file values,
				// then configured placeholder values, then values from the entry point's RBG
				// commands.
				final Properties placeholders =
						// global placeholders from configuration file
						merge(ConfigurationFileKeys.extractProperties(configuration.getProperties(),
								ConfigurationFileKeys.PLACEHOLDER_VALUES),
								// placeholder values given by the configuration
								configuration.getPlaceholderValues(),
								// values given by RBG commands
								entryPoint.getPlaceholderValues());

				// The template file and the default template are both handed over; the properties
				// let the builder read further configuration.
				odfBuilder = new OdfDocumentBuilder(templateFile, configuration.getDefaultTemplate(), placeholders,
						new RulebookBuilderProblemReporter(problems), configuration.getProperties());

				odfBuilder.setMergerOption(configuration.getSymbolTableMergeOption());
				odfBuilder.setSymbolTableColumOption(configuration.getSymbolTableColumnsOption());
				odfBuilder.setUseSourceLocation(!configuration.useNoLocation());
				odfBuilder.setOptimizeOutputForLibreOffice(configuration.optimizeOutputForLibreOffice());
				odfBuilder.setSMTSolverPath(configuration.getSmtResolver());
				odfBuilder.setConfigFileProperties(configuration.getProperties());
				// The object table can only be read after the tree walk and postProcess have
				// filled it.
				odfBuilder.doSwitch(ruleBook);
				odfBuilder.postProcess();
				rulebookObjectTable = odfBuilder.getRulebookObjectTable();

				try {
					// saveAs may return a different name than requested; that name becomes the
					// result path.
					fileName = odfBuilder.saveAs(fileName);
					say("wrote " + fileName);
					setResultPath(fileName);
				} catch (FileNotFoundException e) {
					Problem p = new Problem(e.getMessage(), Problem.NO_LINE_NUMBER);
					p.setOrigin(new File(fileName));
					problems.report(p);
				} catch (Exception e) {
					error("write " + fileName, e);
					return;
				}
			}
		} catch (Exception e) {
			String msg = "Cannot generate ODF file";
			error(msg, e);
			return;
		}

		// Reached only when no earlier step returned, so style-file output and failed saves leave
		// the statistics engine without data.
		initalizeStatisticEngine(compilationUnits, filesToProcess, ruleBook);
	}

	/**
	 * Later arguments override earlier ones key by key; each argument must be non-null, because
	 * putAll rejects null.
	 */
	private Properties merge(Properties... list) {
		Properties result = new Properties();
		for (Properties p : list) {
			result.putAll(p);
		}
		return result;
	}

	/**
	 * Gives the contributor a facade through which it can report, print and read properties; runs
	 * at most once per generator.
	 */
	private void initContributor() {
		if (contributorInitialized) {
			return;
		}
		try {
			contributor().init(new RBGeneratorFacade());
		} finally {
			contributorInitialized = true;
		}
	}

	private IRBContributor contributor() {
		return configuration.getContributor();
	}

	/**
	 * Reads the filter configuration list from the FILTERS key of the configuration properties and
	 * builds the filter from it; the cast is unchecked.
	 */
	private void initFilter() {
		if (filterInitialized) {
			return;
		}
		try {
			List<FilterConfiguration> list = (List<FilterConfiguration>) configuration.getProperties()
					.get(ConfigurationFileKeys.FILTERS.getKey());

			filter = new FilterFactory(problems).createRBFilter(list);
		} finally {
			filterInitialized = true;
		}
	}

	private IRBFilter filter() {
		return filter;
	}

	/**
	 * A fresh refactoring object per unit; a limit of 0 disables the pass entirely.
	 */
	private void refactorJumpStatements(Map<File, CompilationUnit> compilationUnits,
			Map<File, DocTable> commentUnits, int maxStatements) {

		// 0 means no refactoring
		if (maxStatements == 0) {
			return;
		}

		say("use option Refactoring.Goto.MaxStatements=" + maxStatements);

		for (File e : compilationUnits.keySet()) {

			CompilationUnit ast = compilationUnits.get(e);

			List<JumpStatement> jumps = Gastm.findStatementsInstanceofOf(JumpStatement.class, ast);

			JumpStatementRefactoring refactor = new JumpStatementRefactoring(reporting, problems, maxStatements);
			refactor.addJumpStatements(jumps);
			refactor.execute();

			// A summary is printed only for units that had jump statements, e.g. "refactored 2
			// from 3 goto statements in a.c".
			if (jumps.size() > 0) {

				final List<JumpStatement> jumpsRefactored = refactor.getJumpStatementsRefactored();
				final String msg = String.format("refactored %d from %d goto statements in " + e.getName(),
						jumpsRefactored.size(), jumps.size());
				say(msg);
			}
		}
	}

	/**
	 * Wraps the static variant so a simplifier failure becomes an internal problem instead of an
	 * exception.
	 */
	private void simplifyFormulae(final int simplifierLevel) {
		try {
			simplifyFormulae(ruleBook, simplifierLevel);
		} catch (Exception e) {
			String msg = "Formula simplification faild for level " + simplifierLevel;
			error(msg, e);
		}
	}

	/** Simplifies the formulas of the rulebook with the rules of the simplifier level (0: none, 1: default, 2: canonical, 3: polynomial). */
	public static void simplifyFormulae(RBDocument ruleBook, final int simplifierLevel) {

		// Levels above 3 fall back to the canonical rule set, so level 5 behaves like level 2.
		if (simplifierLevel <= 0) {
			return;
		}

		Simplifier simplifier = new Simplifier();
		List<IRule> rules;

		if (simplifierLevel == 1) {
			rules = new DefaultRuleSet().getRules();
		} else if (simplifierLevel == 2) {
			rules = new CanonicalRuleSet().getRules();
		} else if (simplifierLevel == 3) {
			rules = new PolynomialRuleSet().getRules();
		} else {
			rules = new CanonicalRuleSet().getRules();
		}

		simplifier.addRules(rules);
		simplifier.run(ruleBook);
	}

	/**
	 * Gets variable names.
	 * 
	 * @param unit
	 *            Function or class to search.
	 * @return Function parameter of given function.
	 */
	public String[] getParamIdentifiers(CompilationUnit unit) {
		final List<String> paramIdentifiers = getVariableNameStrings(unit.getOpensScope());
		paramIdentifiers.addAll(getChildScopes(unit.getOpensScope().getChildScope()));
		return paramIdentifiers.toArray(new String[paramIdentifiers.size()]);
	}

	private List<String> getChildScopes(List<Scope> scopes) {
		List<String> params = new ArrayList<String>();
		for (Scope scope : scopes) {
			if (scope.getChildScope().size() > 0) {
				params.addAll(getChildScopes(scope.getChildScope()));
			}
			params.addAll(getVariableNameStrings(scope));
		}

		return params;
	}

	private List<String> getVariableNameStrings(Scope scope) {
		final List<String> paramIdentifier = new ArrayList<String>();
		for (DefinitionObject obj : scope.getDefinitionObject()) {
			if (obj instanceof VariableDefinition) {
				paramIdentifier.add(((VariableDefinition) obj).getIdentifierName().getNameString());
			}
		}

		return paramIdentifier;
	}

	/**
	 * Returns null for a null unit. Otherwise the first element is the unit's own file, followed
	 * by the distinct other source files that definitions in the first-level child scopes come
	 * from. Their order is unspecified because a HashSet collects them. Deeper scopes are not
	 * examined.
	 */
	private File[] getFileReferences(CompilationUnit unit) {
		final Set<String> fileLocations = new HashSet<>();

		if (unit == null) {
			return null;
		}

		for (Scope s : unit.getOpensScope().getChildScope()) {
			for (DefinitionObject o : s.getDefinitionObject()) {
				final SourceFile sf = o.getLocationInfo().getInSourceFile();
				if (sf != null) {
					fileLocations.add(sf.getPath());
				}
			}
		}

		final List<File> locations = new ArrayList<>();
		locations.add(new File(unit.getPath()));

		for (String includeLocation : fileLocations) {
			if (includeLocation.equals(unit.getPath())) {
				continue;
			}
			locations.add(new File(includeLocation));
		}

		return locations.toArray(new File[locations.size()]);
	}

	private void setResultPath(String fileName) {
		this.resultDocumentPath = fileName;
	}

	public String getResultDocumentPath() {
		return this.resultDocumentPath;
	}

	public IOdfDocumentContentTable getResultDocumentInternalPaths() {
		return this.rulebookObjectTable;
	}

	/**
	 * Priority is explicit input sources, then the include file, then the plain directory listing,
	 * which is not recursive.
	 */
	private List<File> getAllFiles(String directory) {
		if (inputFiles != null && inputFiles.size() > 0) {
			return inputFiles;
		}

		final List<File> files = new ArrayList<>();

		if (configuration.getIncludeFile() != null) {

			final IncludeFileParser parser = new IncludeFileParser(problems);
			final List<File> includedFiles = parser.parse(configuration.getIncludeFile());

			// An empty include file only produces a message; the caller then stops because the
			// list is empty.
			if (includedFiles.size() == 0) {
				say("no files to parse in include file " + configuration.getIncludeFile().getPath());
			}

			files.addAll(includedFiles);

		} else {
			final List<File> filesInDirectory = Arrays.asList(new File(directory).listFiles());

			if (filesInDirectory.size() == 0) {
				say("no files to parse in directory " + directory);
			}

			files.addAll(filesInDirectory);
		}

		return files;
	}

	/**
	 * Post-process gastm representation of given file.
	 * 
	 * @param unit
	 *            function or class to process
	 * @return function or class gastm to process
	 */
	private CompilationUnit postProcessCompilationUnit(CompilationUnit unit) {

		final ICompilationUnitPostProcessor postProcessor = configuration.getPostProcessor();

		if (postProcessor == null) {
			return unit;
		}

		say("post processing " + unit.getPath());

		return postProcessor.postProcess(unit);
	}

	private IFormulaExtractionStrategy createFormulaExtractionStrategy() {

		final IFormulaExtractionStrategy formulaExtractionStrategy = configuration.getFormulaExtractionStrategy();

		return formulaExtractionStrategy == null ? new DefaultFormulaExtractionStrategy() : formulaExtractionStrategy;
	}

	/**
	 * Check if DocTables have plot annotations.
	 * 
	 * @param commentUnits
	 * @return if at least one Doctable has a plot annotation
	 */
	protected static boolean hasPlotAnnotations(Map<File, DocTable> commentUnits) {

		for (DocTable e : commentUnits.values()) {
			if (e.hasPlotAnnotations()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Run function inline refactoring on all compilation units.
	 * 
	 * @param compilationUnits
	 * @param comments
	 */
	protected void runFunctionInlineRefactoring(Map<File, CompilationUnit> compilationUnits,
			Map<File, DocTable> comments) {

		FunctionDefinitionTable functionDefinitionTable = new FunctionDefinitionTable();
		functionDefinitionTable.initialize(compilationUnits.values());

		ProblemReporter report = new ProblemReporter() {

			@Override
			protected void handle(String msg) {
				Problem p = new Problem(msg, Problem.NO_LINE_NUMBER);
				problems.report(p);
			}
		};

		for (File file : compilationUnits.keySet()) {

			CompilationUnit ast = compilationUnits.get(file);
			DocTable comment = comments.get(file);

			final boolean isCaseSensitive = Lang.fromAbsoluteFilePath(file.getAbsolutePath()).isCaseSensitive();

			DocTableFunctionInlineLookup lookup = new DocTableFunctionInlineLookup(comment);
			FunctionInlineRefactoring refactor = new FunctionInlineRefactoring(report, lookup, isCaseSensitive);
			refactor.setFunctionDefinitionTable(functionDefinitionTable);
			refactor.apply(ast);
		}
	}

	/**
	 * A preset entry point with a source file is returned as is, completed first if it lacks a
	 * function name. Otherwise an entry point is derived from the configuration and the call
	 * graph. Its file list holds the files of every function reachable from the entry function, in
	 * call graph order and without duplicates.
	 */
	private RuleBookEntryPoint createEntryPoint(Map<File, CompilationUnit> compilationUnits, CallGraph callGraph) {

		if (this.entryPoint != null && this.entryPoint.getSourceFile() != null) {

			// if has not function name try to find it
			if (this.entryPoint.getFunctionName() == null) {
				final File sourceFile = this.entryPoint.getSourceFile();

				// Files are matched by name only, so a unit with the same file name in another
				// directory also matches; the first in parse order wins.
				final File f = compilationUnits.keySet().stream()
						.filter(k -> k.getName().equals(sourceFile.getName()))
						.findFirst()
						.orElse(null);

				if (f != null) {

					final FunctionDefinition definition = GastmSearch.findFirst(
							(GASTMObject) compilationUnits.get(f), FunctionDefinition.class,
							new Class[] { CompilationUnit.class, MemberObject.class });

					if (definition != null) {

						this.entryPoint.setFunctionName(NamedGastmObjectAdapter.of(definition).getName());
						this.entryPoint.setSourceFile(f);
						// Once completed this way, every parsed file belongs to the entry point.
						this.entryPoint.setSourceFiles(compilationUnits.keySet());
					}
				}
			}

			return this.entryPoint;
		}

		// first See if is set entry point as file
		File entryPointFile = null;

		// The entry point option is first tried as a file; with an include file and no option, the
		// first parsed file is used.
		if (configuration.getEntryPoint() != null) {
			entryPointFile = new File(configuration.getEntryPoint());
		}
		// Take the first CompilationUnit
		else if (configuration.getIncludeFile() != null && compilationUnits.size() > 0) {
			entryPointFile = compilationUnits.keySet().iterator().next();
		}

		// entryPoint could be a function
		if (entryPointFile != null && !entryPointFile.isFile()) {
			entryPointFile = null;
		}

		// Starts as the raw option value; it is replaced only when a function is found in the
		// entry point file, so a file without functions leaves the path string here.
		String entryPointFunctionName = configuration.getEntryPoint();
		// Reverse map from unit to file, used to turn call graph units back into files.
		Map<CompilationUnit, File> fileMap = new HashMap<>();

		for (File f : compilationUnits.keySet()) {
			fileMap.put(compilationUnits.get(f), f);

			// use the first function of the entry point file
			if (entryPointFile != null && f.getName().equals(entryPointFile.getName())) {
				// The first function definition of the entry point file becomes the entry
				// function.
				final FunctionDefinition definition = GastmSearch.findFirst(
						(GASTMObject) compilationUnits.get(f), FunctionDefinition.class,
						new Class[] { CompilationUnit.class, MemberObject.class });

				if (definition != null) {
					entryPointFunctionName = NamedGastmObjectAdapter.of(definition).getName();
					entryPointFile = f;
				}
			}
		}

		// if not found try to find a function given by option if exists
		if (entryPointFile == null) {

			for (File f : compilationUnits.keySet()) {
				final CompilationUnit ast = compilationUnits.get(f);
				final List<String> functionNames = Gastm.findFunctionDefinitionNames(ast);
				if (entryPointFunctionName != null && functionNames.contains(entryPointFunctionName)) {
					entryPointFile = f;
					break;
				}
			}
		}

		List<String> filteredFunctions = null;
		filteredFunctions = new ArrayList<>();

		// With the entry-point-only option just the entry function is kept; otherwise every
		// function reachable from it in the call graph is kept.
		if (configuration.useEntryPointOnly()) {
			filteredFunctions.add(entryPointFunctionName);
		} else {
			if (entryPointFunctionName != null) {
				filteredFunctions = callGraph.collectFunctions(entryPointFunctionName);
			}
		}

		final ArrayList<File> filteredFiles = new ArrayList<>();

		// filter function dependencies for given entry point
		if (filteredFunctions.size() > 0) {
			for (String function : filteredFunctions) {
				final CompilationUnit astFunction = callGraph.getCompilationUnitOfFunction(function);
				final File file = fileMap.get(astFunction);

				if (file != null && filteredFiles.contains(file) == false) {
					filteredFiles.add(file);
				}
			}
		} else if (configuration.getEntryPoint() != null) {
			final Problem p = new Problem("Illegal option -entryPoint " + configuration.getEntryPoint()
					+ " (function or file does not exist)", -1);
			problems.report(p);
		}

		return new RuleBookEntryPoint(entryPointFunctionName, entryPointFile, filteredFiles);
	}

	/**
	 * Writes the call graph as a .dot file when a file is configured, limited to functions
	 * reachable from the entry function if one is known. It then optionally renders a PNG with
	 * GraphViz.
	 */
	private void tryWriteCallGraphFile(CallGraph callGraph, RuleBookEntryPoint entryPoint) {
		final File dotFile = configuration.getCallGraphFile();

		if (dotFile == null) {
			return;
		}

		CallGraph graphToPrint = null;

		if (entryPoint.getFunctionName() != null) {
			final List<String> reachableFunctions = callGraph.collectFunctions(entryPoint.getFunctionName());
			graphToPrint = callGraph.subgraph(reachableFunctions);
		} else {
			graphToPrint = callGraph;
		}

		// build .dot
		PrintStream out = null;
		try {
			// The stream is closed in the finally block on every path, including write failures.
			out = new PrintStream(dotFile);
			graphToPrint.writeCallGraph(out);
			say("wrote " + dotFile.getAbsolutePath());
		} catch (FileNotFoundException e) {
			final Problem p = new Problem("Could not access file " + configuration.getCallGraphFile()
					+ ". Be sure file exists and is not locked by another process.", -1);
			problems.report(p);
		} catch (Exception ex) {
			final Problem p = new Problem("Could not create callgraph." + ex.getMessage(), Problem.NO_LINE_NUMBER);
			problems.report(p);
		} finally {
			if (out != null) {
				out.close();
			}
		}

		// no GraphViz installation configured => no png
		final String installationPath = configuration.getGraphVizInstallation();
		if (installationPath == null) {
			return;
		}

		// create png
		final File gvInstallation = new File(installationPath + File.separator + "bin" + File.separator + (File.separatorChar == '\\' ? "dot.exe" : "dot"));

		if (!gvInstallation.exists()) {
			final Problem p = new Problem("Could not find graphViz installation from specified path. "
					+ installationPath, -1);
			problems.report(p);
			return;
		}

		String pngpath = dotFile.getParent();
		// Only the last extension is replaced: "graphs/calls.dot" becomes "graphs/calls.png" and
		// then an absolute path.
		String pngfile = dotFile.getName().replaceFirst("\\.[^.]*$", "") + ".png";

		if (pngpath != null) {
			pngfile = pngpath.concat(File.separator).concat(pngfile);
		}

		pngpath = new File(pngfile).getAbsoluteFile().getAbsolutePath();

		try {
			ProcessBuilder rt;
			List<String> params = Arrays.asList(gvInstallation.getAbsoluteFile().toString(),
					"-Tpng",
					dotFile.getAbsolutePath(),
					"-o",
					pngpath);

			rt = new ProcessBuilder(params);
			// The process is started but not waited for, so the "wrote" message appears as soon as
			// dot is launched.
			rt.start();
			say("wrote " + pngpath);
		} catch (IOException e) {
			final Problem p = new Problem("Could not create png for callgraph." + e.getMessage(), Problem.NO_LINE_NUMBER);
			problems.report(p);
		}
	}

	/**
	 * Chooses the ODF file name. The entry point's document file comes first, with ".odt" appended
	 * if missing. Next is the output file when its parent directory exists, then the default name
	 * for ".". Last comes a name built from the root directory.
	 */
	private String fileName(RuleBookEntryPoint entryPoint, String rootDirectory) {

		if (entryPoint.getDocumentFile() != null) {
			String path = entryPoint.getDocumentFile().getAbsolutePath();
			if (path.endsWith(".odt") == false) {
				path = new StringBuilder(path).append(".odt").toString();
			}
			return path;
		}

		// otherwise build Rulebook name from rule set

		if (configuration.getOutputFile() != null) {

			final File outputFile = new File(configuration.getOutputFile()).getAbsoluteFile();

			if (outputFile.getParentFile().exists()) {
				return outputFile.getAbsolutePath();
			}
		}

		if (".".equals(rootDirectory)) {
			final String defaultFileName = configuration.getDefaultDocumentName();
			return new File(defaultFileName).getAbsolutePath();
		}

		// Takes the text after the last dot, or the whole path if there is none, and replaces
		// non-identifier characters: "/src/model.tax-v2" gives "Rulebook_tax_v2.odt".
		final int lastDotIndex = rootDirectory.lastIndexOf(".");
		final String extension = rootDirectory.substring(lastDotIndex + 1);
		final StringBuffer escapedFileName = new StringBuffer();

		for (int i = 0; i < extension.length(); i++) {
			if (Character.isJavaIdentifierPart(extension.charAt(i))) {
				escapedFileName.append(extension.charAt(i));
			} else {
				escapedFileName.append('_');
			}
		}

		// This name is relative to the working directory, unlike the absolute paths returned
		// above.
		return String.format("Rulebook_%s.odt", escapedFileName.toString());
	}

	/**
	 * Collect the key value pairs of the entry point's RuleDoc as placeholder values. They replace configuration
	 * file or command line key value pairs in the ODF-document template.
	 * 
	 * @param entryPoint
	 * @param compilationUnits
	 * @param commentUnits
	 */
	private void tryFileRuleBookProperties(RuleBookEntryPoint entryPoint,
			Map<File, CompilationUnit> compilationUnits, Map<File, DocTable> commentUnits) {

		// The entry point's placeholder values are replaced by this set, which stays empty when no
		// RuleDoc is found.
		final Properties properties = new Properties();

		// nothing to do here
		if (entryPoint.getFunctionName() == null) {
			// Returns before assigning, so the entry point keeps whatever placeholder values it
			// already had.
			return;
		}

		// if exists take RuleDoc as annotation
		RuleDoc ruleDoc = null;

		if (entryPoint.getSourceFile() != null) {

			// The lookup needs the entry point's source file to equal the key the file was parsed
			// under.
			DocTable table = commentUnits.get(entryPoint.getSourceFile());
			if (table != null) {
				ruleDoc = table.annotationOfRule(entryPoint.getFunctionName());
			}
		}

		if (ruleDoc != null) {

			Map<String, String> keyValues = ruleDoc.getKeyValueMap();

			for (String key : keyValues.keySet()) {
				String value = keyValues.get(key);
				properties.put(key, value);
			}

			// take the document file from the RuleDoc if none is set
			if (entryPoint.getDocumentFile() == null) {

				// The RuleDoc's document name is used only when no document file was set before.
				String ruleBookDocumentFileName = ruleDoc.getDocument();

				if (ruleBookDocumentFileName != null) {
					File ruleBookDocumentFile = new File(ruleBookDocumentFileName);
					entryPoint.setDocumentFile(ruleBookDocumentFile);
				}
			}
		}

		entryPoint.setPlaceholderValues(properties);
	}

	/**
	 * Messages are dropped silently while no reporting sink is set.
	 */
	public void say(String message) {
		if (reporting != null) {
			reporting.say(message);
		}
	}

	/**
	 * Wraps the exception as an internal problem; the user message points to the log file only
	 * when a log path is configured.
	 */
	public void error(String msg, Exception e) {
		String userMessage = "Internal problem; please use option -log <path>";
		if (configuration.getPathToLogFile() != null) {
			userMessage = "Internal problem; please see log file Rulebook.log";
		}
		final InternalProblem problem = new InternalProblem(msg, e);
		problem.setUserMessage(userMessage);
		problems.report(problem);
	}

	/**
	 * Does nothing without a statistics engine; units are listed in the same order as the
	 * processed files.
	 */
	private void initalizeStatisticEngine(Map<File, CompilationUnit> compilations, Collection<File> processedFiles,
			RBDocument ruleBook) {
		if (statisticEngine != null) {
			statisticEngine.setFiles(new ArrayList<File>(processedFiles));
			final List<CompilationUnit> units = new ArrayList<>();
			for (File file : processedFiles) {
				units.add(compilations.get(file));
			}
			statisticEngine.setCompilationUnits(units);
			statisticEngine.setRuleBook(ruleBook);
		}

	}

	public void setStatisticEngine(IStatisticsEngine statisticEngine) {
		this.statisticEngine = statisticEngine;
	}

	public RBDocument getGeneratedRulebook() {
		return ruleBook;
	}

	/**
	 * Facade to faciliate extension of {@link RuleBookGenerator}.
	 *
	 */
	private class RBGeneratorFacade implements IRBGenerator {

		/**
		 * Unlike the outer say, this calls the reporting sink directly, so a contributor may only
		 * use it once reporting has been set.
		 */
		@Override
		public void say(String userMessage) {
			RuleBookGenerator.this.reporting.say(userMessage);
		}

		@Override
		public void report(Problem problem) {
			RuleBookGenerator.this.problems.report(problem);
		}

		/**
		 * Reads through the configuration's property decorator, which also provides the
		 * file-valued lookups below.
		 */
		IProperties properties() {
			return RuleBookGenerator.this.configuration.getPropertiesDecorator();
		}

		@Override
		public String getProperty(String key) {
			return properties().getProperty(key);
		}

		@Override
		public String getProperty(String key, String defaultValue) {
			return properties().getProperty(key, defaultValue);
		}

		@Override
		public File getPropertyAsFile(String key) {
			return properties().getFile(key);
		}

		@Override
		public File getPropertyAsFile(String key, String defaultVaule) {
			return properties().getFile(key, defaultVaule);
		}
	}

	/**
	 * Overrides include files and directory listings for all later runs while the list is
	 * non-empty.
	 */
	public void setInputSources(List<File> sourceFiles) {
		this.inputFiles = sourceFiles;
	}

	/**
	 * Used by createEntryPoint in place of the configured entry point option when it has a source
	 * file.
	 */
	public void setEntryPoint(RuleBookEntryPoint createEntryPoint) {
		this.entryPoint = createEntryPoint;
	}

}
