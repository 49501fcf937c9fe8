/*
 * Builds a RuleBookGeneratorConfiguration from command-line ProgramOptions and a configuration
 * file. The file is read first by initFromFile, and its properties are stored on the
 * configuration. Then init runs a fixed series of helpers that read those properties through the
 * configuration and fall back to, or combine them with, the options. Invalid input never throws;
 * each problem goes into the shared ProblemList and the setting in question is left unset.
 * Progress messages go through the optional IReporting.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.commons.reporting.InternalProblem;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.commons.util.LineReader;
import at.weltatra.codeanalytics.rulebook.api.ICompilationUnitPostProcessor;
import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.api.IProperties;
import at.weltatra.codeanalytics.rulebook.build.IntrinsicFunctionsProviderFactory;
import at.weltatra.codeanalytics.rulebook.configuration.XmlConfigurationFileReader;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.ProblemReporter;
import at.weltatra.codeanalytics.rulebook.doc.parser.SymbolTableDocParser;
import at.weltatra.codeanalytics.rulebook.odf.SymbolTableOption;
import at.weltatra.codeanalytics.rulebook.project.ProjectFileParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * This class creates and initializes the configuration that is used in the execution. To create a RuleBookGeneratorConfiguration, call initConfiguration
 * method and supply program options and a RuleBookGeneratorConfiguration object that will be initialized and returned. Settings from the configuration file
 * take precedence over the program options where both are present.
 */
public class RuleBookGeneratorConfigurationFactory {

	/**
	 * Joined with INTRINSIC_FUNCTIONS_LIST_FILE this gives the classpath resource
	 * "/resources/functions.list". The same prefix goes before each name read from that list.
	 */
	private final static String RESOURCES_PATH = "resources";
	private final static String INTRINSIC_FUNCTIONS_LIST_FILE = "functions.list";
	/**
	 * A line of the functions list whose trimmed text starts with this marker is skipped.
	 */
	private final static String LINE_COMMENT = "#";
	/**
	 * May be null; say checks it before each use.
	 */
	private final IReporting reporting;
	/**
	 * Shared sink for every problem found while building the configuration, including those
	 * reported by the readers, parsers and factory created here.
	 */
	private final ProblemList problems;

	public RuleBookGeneratorConfigurationFactory(IReporting reporting, ProblemList problems) {
		this.reporting = reporting;
		this.problems = problems;
	}

	/**
	 * Each helper reads configuration.getProperty, so the properties from the file must already be
	 * on the configuration before this runs. Both public entry points make sure of that.
	 */
	private RuleBookGeneratorConfiguration init(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {
		initVerbose(options, configuration);
		initVerbosepp(options, configuration);
		initPrintSourceCode(options, configuration);
		initOptimizeOutputForLibreOffice(options, configuration);
		initUseLatex(options, configuration);
		initNoLocation(options, configuration);
		initStrictMode(options, configuration);
		initLogPath(options, configuration);
		initSymbolTableColumns(options, configuration);
		// These values are copied straight from the options, with no configuration-file lookup.
		configuration.setEntryPoint(options.entryPoint);
		configuration.setUnits(options.units);
		configuration.setEntryPointOnly(options.entryPointOnly);
		configuration.setSmtResolver(options.yices);
		configuration.setSymbolTableMergeOption(options.symbolTableMergerOption);
		configuration.setOutputFile(options.outputFile);
		configuration.setPlaceholderValues(options.placeholderValues);

		// Profile settings come only from the file. A missing PROGRAM_PROFILE sets a null profile.
		// A missing default-profile key gives false, because Boolean.parseBoolean(null) returns
		// false.
		initProfile(configuration);
		initProfileDefault(configuration);
		initSymbols(configuration, options);
		initTemplateFile(configuration, options);
		initPostProcessor(configuration, options);
		initIncludeFile(configuration, options);
		initProjectFile(configuration, options);
		initFormulaExtractionStrategy(configuration, options);
		initCallGraphDotFile(configuration, options);
		initIntrinsicFunctionsProvider(configuration, options);
		initSuppressRulebookFileGeneration(options, configuration);
		return configuration;
	}

	/**
	 * Fills in the caller's configuration object and returns that same instance. Unlike create, it
	 * does not build a new one.
	 */
	public RuleBookGeneratorConfiguration initConfiguration(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {
		IProperties properties = initFromFile(options);
		configuration.setProperties(properties);
		return init(configuration, options);
	}

	/**
	 * Resolves which file to read. A null name, an extension neither reader accepts, or a path
	 * that does not exist all fall back to "rulebook.config", relative to the working directory.
	 * The last two cases also report a problem. Example: configFile "settings.txt" fails the
	 * extension check, so a problem is reported and "rulebook.config" is read instead. The
	 * fallback name itself is not checked for existence here.
	 */
	private IProperties initFromFile(ProgramOptions options) {

		String configurationFile = null;

		String file = options.configFile;

		if (file == null) {
			configurationFile = "rulebook.config";
		} else {
			if (!ConfigurationFileReader.validConfigExtension(file) && !XmlConfigurationFileReader.validConfigExtension(file)) {
				reportProblem("Invalid configuartion file extension " + file + " . Use extension <filename>.config or <filename>.xml");
				configurationFile = "rulebook.config";
			} else {
				if (!new File(file).exists()) {
					reportProblem("Specified configuartion file cannot be found. Configuration file: " + file);
					configurationFile = "rulebook.config";
				} else {
					configurationFile = file;
				}
			}
		}

		// The reader is chosen by the resolved file's extension. Only the XML reader receives
		// options.profile. The plain reader ignores the profile.
		if (XmlConfigurationFileReader.validConfigExtension(configurationFile)) {
			return new XmlConfigurationFileReader(problems).read(configurationFile, options.profile);
		} else {
			ConfigurationFileReader reader = new ConfigurationFileReader(problems);
			return reader.read(configurationFile);
		}

	}

	/**
	 * Same flow as initConfiguration, but the properties go into the constructor of a new
	 * configuration.
	 */
	public RuleBookGeneratorConfiguration create(ProgramOptions options) {
		IProperties propertiesFromConfigurationFile = initFromFile(options);
		RuleBookGeneratorConfiguration configuration = new RuleBookGeneratorConfiguration(propertiesFromConfigurationFile);
		return init(configuration, options);
	}

	/**
	 * The default and unit columns are always added. One more column is then chosen. If the
	 * property contains the text "showVariables" anywhere, the variable column is added and
	 * options.symbolTableColumnOption is not. Example: "units,showVariables" adds
	 * DISPLAY_VARIABLE_COLUMN. Any other value, or no property at all, adds the option's column.
	 * The equals test is covered by the contains test.
	 */
	private void initSymbolTableColumns(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		configuration.addSymbolTableColumnsOption(SymbolTableOption.DISPLAY_DEFAULT_COLUMNS);
		configuration.addSymbolTableColumnsOption(SymbolTableOption.DISPLAY_UNIT_COLUMN);
		String showVariables = configuration.getProperty(ConfigurationFileKeys.PROGRAM_SYMBOLS_SHOWVARIABLES);
		if (showVariables == null) {
			configuration.addSymbolTableColumnsOption(options.symbolTableColumnOption);
		} else {
			if (showVariables.equals("showVariables") || showVariables.contains("showVariables")) {
				configuration.addSymbolTableColumnsOption(SymbolTableOption.DISPLAY_VARIABLE_COLUMN);
			} else {
				configuration.addSymbolTableColumnsOption(options.symbolTableColumnOption);
			}
		}
	}

	/**
	 * Here the command-line path wins, and the file's PROGRAM_LOG entry is used only when no -log
	 * path was given. The file entry is turned into an absolute path. If neither is present, null
	 * is stored.
	 */
	private void initLogPath(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		String loggingPath = options.pathToLogFile;
		if (loggingPath == null) {
			File logPath = configuration.getPropertiesDecorator().getFile(ConfigurationFileKeys.PROGRAM_LOG.getKey());
			if (logPath != null) {
				loggingPath = logPath.getAbsolutePath();
			}
		}
		configuration.setPathToLogFile(loggingPath);
	}

	/**
	 * Same file-first rule as the other boolean helpers.
	 */
	private void initPrintSourceCode(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		String printCode = configuration.getProperty(ConfigurationFileKeys.PROGRAM_XPRINT);
		if (printCode == null) {
			configuration.setPrintSourceCode(options.printSourceCode);
		} else {
			configuration.setPrintSourceCode(Boolean.parseBoolean(printCode));
		}
	}

	private void initVerbosepp(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		String verbose = configuration.getProperty(ConfigurationFileKeys.PROGRAM_VERBOSEPP);
		if (verbose == null) {
			configuration.setVerbosePreprocessor(options.verbosePreprocessor);
		} else {
			configuration.setVerbosePreprocessor(Boolean.parseBoolean(verbose));
		}
	}

	private void initSuppressRulebookFileGeneration(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		String noFileGeneration = configuration.getProperty(ConfigurationFileKeys.PROGRAM_NORULEBOOKFILE);
		if (noFileGeneration == null) {
			configuration.setSuppressRulebookFileGeneration(options.noRulebookFile);
		} else {
			configuration.setSuppressRulebookFileGeneration(Boolean.parseBoolean(noFileGeneration));
		}
	}

	/**
	 * Any present file value overrides the option. Boolean.parseBoolean treats every text other
	 * than "true", in any letter case, as false. So a value such as "yes" in the file switches
	 * verbose off even when the option sets it.
	 */
	private void initVerbose(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		String verbose = configuration.getProperty(ConfigurationFileKeys.PROGRAM_VERBOSE);
		if (verbose == null) {
			configuration.setVerbose(options.verbose);
		} else {
			configuration.setVerbose(Boolean.parseBoolean(verbose));
		}
	}

	private void initOptimizeOutputForLibreOffice(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		String value = configuration.getProperty(ConfigurationFileKeys.PROGRAM_LIBREOFFICE);
		if (value == null) {
			configuration.setOptimizeOutputForLibreOffice(options.optimizeOutputForLibreOffice);
		} else {
			configuration.setOptimizeOutputForLibreOffice(Boolean.parseBoolean(value));
		}
	}

	private void initStrictMode(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		String value = configuration.getProperty(ConfigurationFileKeys.PROGRAM_STRICTMODE);
		if (value == null) {
			configuration.setStrictMode(options.strictMode);
		} else {
			configuration.setStrictMode(Boolean.parseBoolean(value));
		}
	}

	private void initUseLatex(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		String value = configuration.getProperty(ConfigurationFileKeys.PROGRAM_XLATEX);
		if (value == null) {
			configuration.setLatex(options.latex);
		} else {
			configuration.setLatex(Boolean.parseBoolean(value));
		}
	}

	private void initNoLocation(ProgramOptions options, RuleBookGeneratorConfiguration configuration) {
		String value = configuration.getProperty(ConfigurationFileKeys.PROGRAM_NOLOCATION);
		if (value == null) {
			configuration.setNoLocation(options.noLocation);
		} else {
			configuration.setNoLocation(Boolean.parseBoolean(value));
		}
	}

	/**
	 * No command-line counterpart, so only the file decides.
	 */
	private void initProfile(RuleBookGeneratorConfiguration configuration) {
		String value = configuration.getProperty(ConfigurationFileKeys.PROGRAM_PROFILE);
		configuration.setProfile(value);
	}

	private void initProfileDefault(RuleBookGeneratorConfiguration configuration) {
		String value = configuration.getProperty(ConfigurationFileKeys.PROGRAM_DEFAULT_PROFILE);
		configuration.setDefaultProfile(Boolean.parseBoolean(value));
	}

	/**
	 * A file value wins over the option. When both are absent, setCallGraphFile is not called, and
	 * the configuration keeps whatever value it already had.
	 */
	private void initCallGraphDotFile(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {
		String value;
		value = configuration.getProperty(ConfigurationFileKeys.PROGRAM_XDOT);
		if (value == null) {
			if (options.callGraphDotFile != null) {
				configuration.setCallGraphFile(new File(options.callGraphDotFile));
			}
		} else {
			configuration.setCallGraphFile(new File(value));
		}
	}

	/**
	 * Loads the bundled intrinsic-function files first, then the user files named under the
	 * INTRINSIC_FUNCTIONS key, all into one factory. The provider it finally builds covers every
	 * file that could be opened. Each stream is closed in a finally block, so it is released even
	 * when addFile throws. A file that cannot be found is reported and skipped, and the loop moves
	 * on.
	 */
	private void initIntrinsicFunctionsProvider(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {

		IntrinsicFunctionsProviderFactory factory = new IntrinsicFunctionsProviderFactory(problems);

		// Add the default intrinsic functions files listed in the bundled resources
		for (String file : getDefaultIntrinsicFunctionsFiles()) {
			// The names already start with "resources/", so the leading slash makes this an
			// absolute classpath lookup.
			InputStream stream = getClass().getResourceAsStream("/" + file);
			if (stream == null) {
				reportProblem(String.format("Internal intrinsic functions file '%s' not found!", file));
			} else {
				try {
					factory.addFile(file, stream);
				} finally {
					closeStream(stream);
				}
			}
		}

		// Add user-provided files...
		File[] fileList = configuration.getPropertiesDecorator().getFiles(ConfigurationFileKeys.INTRINSIC_FUNCTIONS.getKey());
		for (File file : fileList) {
			// The stream is declared outside the try so that it can be used after the catch, which
			// ends with continue.
			FileInputStream stream;
			try {
				stream = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				reportProblem(String.format("Intrinsic functions file '%s' not found!", file));
				continue;
			}

			try {
				// The path as written in the configuration is used as the file's name in the
				// factory.
				factory.addFile(file.getPath(), stream);
			} finally {
				closeStream(stream);
			}
		}

		// Create the final provider
		configuration.setIntrinsicFunctionsProvider(factory.getProvider());
	}

	/**
	 * Reads the bundled list one name per line, trimmed, and prefixes each with "resources/".
	 * Example: the line "  math.fns " becomes "resources/math.fns". If the list resource is
	 * missing, an empty array is returned and nothing is reported. After a read error, the names
	 * collected so far are still returned.
	 */
	private String[] getDefaultIntrinsicFunctionsFiles() {
		List<String> names = new ArrayList<String>();

		String functionsList = "/" + RESOURCES_PATH + "/" + INTRINSIC_FUNCTIONS_LIST_FILE;
		InputStream stream = getClass().getResourceAsStream(functionsList);
		if (stream != null) {
			InputStreamReader reader = new InputStreamReader(stream);
			BufferedReader bufferedReader = new BufferedReader(reader);
			LineReader lineReader = new LineReader(bufferedReader);

			try {
				for (String line = lineReader.readLine(); line != null; line = lineReader.readLine()) {
					if (!line.trim().startsWith(LINE_COMMENT)) {
						String name = RESOURCES_PATH + "/" + line.trim();
						names.add(name);
					}
				}
			} catch (IOException e) {
				reportProblem(String.format("Error reading from '%s'", functionsList));
			}

			// Reached after a read error too, because the catch block does not rethrow.
			closeStream(stream);
		}

		return names.toArray(new String[names.size()]);
	}

	/**
	 * Failures on close are swallowed, since the data has already been consumed or given up.
	 */
	private void closeStream(InputStream stream) {
		try {
			stream.close();
		} catch (IOException ignored) {

		}
	}

	/**
	 * Does nothing without a class name. Otherwise the class is loaded by its fully qualified name
	 * and built with its public no-argument constructor. A lookup failure, a construction failure,
	 * or a class that does not implement IFormulaExtractionStrategy each report their own reason
	 * and leave the strategy unset.
	 */
	private void initFormulaExtractionStrategy(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {
		if (options.formulaExtractionStrategyClassName == null) {
			return;
		}
		say("use option -XformulaExtractionStrategy " + options.formulaExtractionStrategyClassName);
		Class strategyClass = null;
		try {
			strategyClass = Class.forName(options.formulaExtractionStrategyClassName);
		} catch (ClassNotFoundException e1) {
			reportProblem("Illegal option -XformulaExtractionStrategy " + options.formulaExtractionStrategyClassName + " (class not found)");
			return;
		}
		Object candidate = null;
		if (strategyClass != null) {
			try {
				candidate = strategyClass.newInstance();
			} catch (InstantiationException e) {
				reportProblem("Illegal option -XformulaExtractionStrategy " + options.formulaExtractionStrategyClassName + " (instatiation exception)");
				return;
			} catch (IllegalAccessException e) {
				reportProblem("Illegal option -XformulaExtractionStrategy " + options.formulaExtractionStrategyClassName + " (illegal access)");
				return;
			}
		}
		// instanceof is also false for null, so any path that left candidate unset is reported as
		// the wrong interface.
		if (!(candidate instanceof IFormulaExtractionStrategy)) {
			reportProblem("Illegal option -XformulaExtractionStrategy " + options.formulaExtractionStrategyClassName + " (wrong interface)");
			return;
		}
		configuration.setFormulaExtractionStrategy((IFormulaExtractionStrategy) candidate);
	}

	/**
	 * The checks run in order: the path exists, it is a regular file, and its name ends with
	 * ".rin". The suffix test is case-sensitive. Only the first check that fails is reported.
	 */
	private void initIncludeFile(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {
		if (options.includeFile == null) {
			return;
		}
		File includeFile = new File(options.includeFile);
		if (!includeFile.exists()) {
			reportProblem("The specified include file " + options.includeFile + " can not be found.");
			return;
		}
		if (!includeFile.isFile()) {
			reportProblem("The specified include file path " + options.includeFile + " does not point to file.");
			return;
		}
		if (!includeFile.getName().endsWith(".rin")) {
			reportProblem("The specified include file path " + options.includeFile + " is not of the expected type (.rin)");
			return;
		}
		configuration.setIncludeFile(includeFile);
	}

	/**
	 * Validation is left to ProjectFileParser. A non-null Problem means the file was rejected, and
	 * it is reported unchanged.
	 */
	private void initProjectFile(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {
		if (options.projectFile == null) {
			return;
		}
		Problem problem = ProjectFileParser.validate(options.projectFile);
		if (problem == null) {
			File projectFile = new File(options.projectFile);
			configuration.setProjectFile(projectFile);
		} else {
			reportProblem(problem);
		}

	}

	/**
	 * The external symbol file is parsed into a DocTable. The parser reports its own findings
	 * through a ProblemReporter that wraps the same problem list. An IOException is recorded as an
	 * InternalProblem that carries the exception.
	 */
	private void initSymbols(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {
		String externalSymbolFileName = options.externalSymbolFile;
		if (externalSymbolFileName == null) {
			return;
		}
		File symbolFile = new File(externalSymbolFileName);
		if (!symbolFile.exists()) {
			reportProblem("External symbol file could not be found. File: " + symbolFile.getPath());
			return;
		}
		say("loading symbols from external file " + externalSymbolFileName);
		SymbolTableDocParser docParser = new SymbolTableDocParser(new ProblemReporter(problems));
		DocTable externalSymbolDefinitions;
		try {
			externalSymbolDefinitions = docParser.parse(symbolFile);
		} catch (IOException e) {
			reportProblem("An internal error occured. Use program switch -log <path to log file> to create log file.", e);
			return;
		}
		configuration.setExternalSymbolDefinitions(externalSymbolDefinitions);
	}

	/**
	 * Order of precedence: the -template option first, then the TEMPLATE_FILENAME key, then the
	 * PROGRAM_TEMPLATE key. File entries are made absolute. The chosen path must name a regular
	 * file; otherwise a problem is reported and no document template is set.
	 */
	private void initTemplateFile(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {
		String templateFileName = null;

		if (templateFileName == null) {
			templateFileName = options.template;
		}

		if (templateFileName == null) {
			File templateFile = configuration.getPropertiesDecorator().getFile(ConfigurationFileKeys.TEMPLATE_FILENAME.getKey());
			if (templateFile == null) {
				templateFile = configuration.getPropertiesDecorator().getFile(ConfigurationFileKeys.PROGRAM_TEMPLATE.getKey());
			}
			if (templateFile != null) {
				templateFileName = templateFile.getAbsolutePath();
			}
		}

		if (templateFileName == null) {
			return;
		}
		File templateFile = new File(templateFileName);
		if (templateFile.isFile()) {
			say("loading " + templateFile.getAbsolutePath());
			configuration.setDocumentTemplate(templateFile);
		} else {
			reportProblem("invalid option -template " + templateFileName + ": file does not exist)");
			say("using default template");
		}
	}

	/**
	 * Built by reflection in the same way as the formula extraction strategy: load by name, create
	 * with the no-argument constructor, and accept it only if it implements
	 * ICompilationUnitPostProcessor. Each failure is reported with its own reason.
	 */
	private void initPostProcessor(RuleBookGeneratorConfiguration configuration, ProgramOptions options) {
		if (options.postProcessorClassName == null) {
			return;
		}
		Class postProcessorClass = null;
		try {
			postProcessorClass = Class.forName(options.postProcessorClassName);
		} catch (ClassNotFoundException e) {
			reportProblem("Illegal option -XastPostProcessor " + options.postProcessorClassName + " (class not found)");
			return;
		}
		Object candidate = null;
		try {
			candidate = postProcessorClass.newInstance();
		} catch (InstantiationException e) {
			reportProblem("Illegal option -XastPostProcessor " + options.postProcessorClassName + " (instantiation problem)");
			return;
		} catch (IllegalAccessException e) {
			reportProblem("Illegal option -XastPostProcessor " + options.postProcessorClassName + " (illegal access problem)");
			return;
		}
		if (candidate instanceof ICompilationUnitPostProcessor) {
			configuration.setPostProcessor((ICompilationUnitPostProcessor) candidate);
		} else {
			reportProblem("Illegal option -XastPostProcessor " + options.postProcessorClassName + " (does not implement ICompilationUnitPostProcessor)");
		}
	}

	/**
	 * Reports an already built Problem as it is.
	 */
	private void reportProblem(Problem problem) {
		problems.report(problem);
	}

	/**
	 * For messages not tied to a source line, Problem.NO_LINE_NUMBER is used.
	 */
	private void reportProblem(String message) {
		Problem p = new Problem(message, Problem.NO_LINE_NUMBER);
		problems.report(p);
	}

	/**
	 * Wraps the message and its cause in an InternalProblem so the exception travels with the
	 * report.
	 */
	private void reportProblem(String message, Throwable throwable) {

		Problem p = new InternalProblem(message, throwable);
		problems.report(p);
	}

	/**
	 * Does nothing when no IReporting was supplied.
	 */
	private void say(String message) {
		if (reporting != null) {
			reporting.say(message);
		}
	}
}
