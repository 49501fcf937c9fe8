/*
 * Holds every setting for one rulebook generation run and also serves as its own fluent builder,
 * so the with and flag methods return this same object. Most values are plain fields, but the
 * simplifier level, goto refactoring limit and GraphViz path are read from a shared IProperties
 * store, which a config file can supply through the constructor. Language plugins are not stored
 * here; they go into the process-wide ParsingRegistry default. createNewConfiguration applies the
 * command line's default symbol table options, and createRulebookGenerator hands the finished
 * object to a RulebookGenerator.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.api.ICompilationUnitPostProcessor;
import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.api.IProperties;
import at.weltatra.codeanalytics.rulebook.api.IRBContributor;
import at.weltatra.codeanalytics.rulebook.api.IRBElementDecorator;
import at.weltatra.codeanalytics.rulebook.build.FormulaStrategyAcceptingFunctionCalls;
import at.weltatra.codeanalytics.rulebook.build.IntrinsicFunctionsProvider;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.build.Strategy;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.facade.RulebookGenerator;
import at.weltatra.codeanalytics.rulebook.lang.BaseParsing;
import at.weltatra.codeanalytics.rulebook.lang.ParsingRegistry;
import at.weltatra.codeanalytics.rulebook.odf.SymbolTableOption;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;
import at.weltatra.codeanalytics.rulebook.text.CommentAnalyser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

public class RuleBookGeneratorConfiguration implements IRuleBookGeneratorConfigurationBuilder  {
	
	private DocTable externalSymbolDefinitions;
	private File templateFile;
	private ICompilationUnitPostProcessor postProcessor;
	private File includeFile;
	private boolean verbose;
	private boolean verbosePreprocessor;
	private IFormulaExtractionStrategy formulaExtractionStrategy;
	/**
	 * Used as the output document name unless a caller sets another one.
	 */
	private String defaultDocumentName= "Rulebook.odt";
	private File callGraphFile;
	private boolean printSourceCode;
	private String entryPoint;
	private boolean useUnits;
	private boolean entryPointOnly;
	private boolean latex;
	private boolean noLocation;
	private String smtresolver;
	private SymbolTableOption symbolTableMergeOption;
	private List<SymbolTableOption> symbolTableColumsOption;
	private boolean optimizeForLibreOffice;
	private String defaultTemplate;
	private IProperties properties;
	private IntrinsicFunctionsProvider intrinsicFunctionsProvider;
	private boolean strictMode;
	private String pathToLogFile;
	private String outputFile;
	private String profile;
	private boolean suppressRulebookFileGeneration;
	private IRBContributor contributor;
	private boolean isDefaultProfile;
	private Properties placeholderValues;
	private File projectFile;
	private CommentAnalyser commentAnalyser;
	private DocumentStyleSheet documentStyleSheet;
	private List<IRBElementDecorator> decorators= new ArrayList<>();
	private Function<RBDocumentBuilder, Strategy> formulaStrategyFactory;

	public RuleBookGeneratorConfiguration() {
		// Starts with an empty property set whose base directory is the current working directory,
		// so configuration keys read as absent until they are set or a config file replaces this
		// store.
		this.properties = PropertiesDecorator.create(new Properties(), new File("."));
		this.symbolTableColumsOption= new ArrayList<>();
		this.placeholderValues= new Properties();
	}
	
	/**
	 * A null argument keeps the empty default store from the no-argument constructor rather than
	 * leaving properties null, so getProperty and toString still work.
	 */
	public RuleBookGeneratorConfiguration(IProperties propertiesFromConfigFile) {
		this();
		if( propertiesFromConfigFile != null) {
			this.properties= propertiesFromConfigFile;
		}
	}

	public String getDefaultDocumentName() {
		return defaultDocumentName;
	}

	public void setDefaultDocumentName(String defaultDocumentName) {
		this.defaultDocumentName= defaultDocumentName;
	}

	public void setExternalSymbolDefinitions(DocTable externalSymbolDefinitions) {
		this.externalSymbolDefinitions= externalSymbolDefinitions;
	}

	public DocTable getExternalSymbolDefinitions() {
		return externalSymbolDefinitions;
	}

	public void setDocumentTemplate(File templateFile) {
		// The template must already exist on disk when it is set; the existence check runs before
		// the field is assigned.
		Contract.assertThat( templateFile.exists(), "Specified template file does not exist!");
		this.templateFile= templateFile;
	}

	public File getDocumentTemplate() {
		return templateFile;
	}

	public void setPostProcessor(ICompilationUnitPostProcessor postProcessor) {
		this.postProcessor= postProcessor;
	}

	public ICompilationUnitPostProcessor getPostProcessor() {
		return this.postProcessor;
	}

	public void setIncludeFile(File includeFile) {
		this.includeFile= includeFile;		
	}

	public File getIncludeFile() {
		return this.includeFile;
	}

	public void setProjectFile(File projectFile) {
		this.projectFile= projectFile;
	}

	public File getProjectFile() {
		return this.projectFile;
	}

	public void setVerbose(boolean verbose) {
		this.verbose= verbose;		
	}

	public boolean isVerbose() {
		return this.verbose;
	}

	public void setVerbosePreprocessor(boolean verbosePreprocessor) {
		this.verbosePreprocessor= verbosePreprocessor;		
	}

	public boolean isVerbosePreprocessor() {
		return this.verbosePreprocessor;
	}

	public IFormulaExtractionStrategy getFormulaExtractionStrategy() {
		return formulaExtractionStrategy;
	}

	public void setFormulaExtractionStrategy(IFormulaExtractionStrategy formulaExtractionStrategy) {
		this.formulaExtractionStrategy= formulaExtractionStrategy;
	}

	public void setCallGraphFile(File callGraphDotFile) {
		this.callGraphFile= callGraphDotFile;
	}

	public File getCallGraphFile() {
		return this.callGraphFile;
	}

	public void setPrintSourceCode(boolean printSourceCode) {
		this.printSourceCode= printSourceCode;		
	}

	public boolean printSourceCode() {
		return this.printSourceCode;
	}

	public void setEntryPoint(String entryPoint) {
		this.entryPoint= entryPoint;		
	}

	public String getEntryPoint() {
		return this.entryPoint;
	}

	public boolean useUnits() {
		return this.useUnits;
	}

	/** Use units when building a rule book. */
	public void setUnits(boolean useUnits) {
		this.useUnits= useUnits;
	}

	/**
	 * If set only considers the specified entry point function. Only the functions
	 * reachable from the entry point will be considered. 
	 * 
	 * @param entryPointOnly If set to true only considers the entry point function.
	 */
	public void setEntryPointOnly(boolean entryPointOnly) {
		this.entryPointOnly= entryPointOnly;		
	}

	public boolean useEntryPointOnly() {
		return this.entryPointOnly;
	}

	/**
	 * Generate latex in the output document.
	 * 
	 * @param latex If set to true generate the output document in latex format.
	 */
	public void setLatex(boolean latex) {
		this.latex= latex;		
	}

	public boolean useLatex() {
		return this.latex;
	}

	public void setNoLocation(boolean noLocation) {
		this.noLocation= noLocation;		
	}

	public boolean useNoLocation() {
		return this.noLocation;
	}

	public void setSmtResolver(String smtresolver) {
		this.smtresolver= smtresolver;		
	}

	public String getSmtResolver() {
		return this.smtresolver;
	}

	public void setSymbolTableMergeOption(SymbolTableOption symbolTableMergeOption) {
		this.symbolTableMergeOption= symbolTableMergeOption;
	}

	public SymbolTableOption getSymbolTableMergeOption() {
		return this.symbolTableMergeOption;
	}

	public void addSymbolTableColumnsOption(SymbolTableOption columnsOption) {
		// Options are appended in call order without removing duplicates, so the resulting column
		// list mirrors the sequence of calls.
		if( columnsOption == null && symbolTableColumsOption.contains(SymbolTableOption.DISPLAY_DEFAULT_COLUMNS)) {
			symbolTableColumsOption.add(SymbolTableOption.DISPLAY_DEFAULT_COLUMNS);
		}else {
			symbolTableColumsOption.add(columnsOption);
		}
	}

	public List<SymbolTableOption> getSymbolTableColumnsOption() {
		// Returns the internal list itself, so a caller's changes to it alter this configuration.
		return this.symbolTableColumsOption;
	}

	public void setOptimizeOutputForLibreOffice(boolean optimize) {
		this.optimizeForLibreOffice= optimize;		
	}

	public boolean optimizeOutputForLibreOffice() {
		return this.optimizeForLibreOffice;
	}

	public void setDefaultTemplateURL(String uri) {
		this.defaultTemplate= uri;		
	}

	public String getDefaultTemplate() {
		return this.defaultTemplate;
	}

	public String getProperty(ConfigurationFileKeys key) {
		// Looks the value up by the key's string form in the current underlying Properties, so a
		// later setProperties call changes what this returns.
		return getProperties().getProperty(key.getKey());
	}

	/**
	 * A missing value or one that is not an integer yields 0, and any parsed number is returned
	 * unchecked, so "2" gives 2 while "x" gives 0. Values outside 0 to 2 can come from a config
	 * file even though simplification rejects them.
	 */
	public int getSimplifierLevel() {
		String value = getProperty(ConfigurationFileKeys.SIMPLIFIER_LEVEL);
		try {
			if( value == null) {
				return 0;
			}else {
				return Integer.parseInt(value);
			}
		}catch( NumberFormatException nfe) {
			// nothing to do.
		}
		return 0;
	}

	/** Get the maximum number of statements configured for the goto refactoring.
	 *     
	 * @return The number of statements stored in the property REFACTORING_GOTO_MAXSTATEMENTS.
	 *         If not set or not a number returns 100.
	 */
	public int getRefactoringGotoMaxStatements() {
		// A negative value such as "-5" parses and is returned as -5; only absent or non-numeric
		// text falls back to 100.
		String value = getProperty(ConfigurationFileKeys.REFACTORING_GOTO_MAXSTATEMENTS);
		try {
			if( value == null) {
				return 100;
			}else {
				return Integer.parseInt(value);
			}
		}catch( NumberFormatException nfe) {
			// nothing to do.
		}
		return 100;
	}

	/**
	 * Returns the IProperties wrapper, while getProperties below returns the Properties object it
	 * wraps.
	 */
	public IProperties getPropertiesDecorator() {
		return properties;
	}
	
	public Properties getProperties() {
		return properties.getProperties();
	}

	
	public IntrinsicFunctionsProvider getIntrinsicFunctionsProvider() {
		return intrinsicFunctionsProvider;
	}

	public void setIntrinsicFunctionsProvider(IntrinsicFunctionsProvider intrinsicFunctionsProvider) {
		this.intrinsicFunctionsProvider= intrinsicFunctionsProvider;
	}

	public void setStrictMode(boolean value) {
		this.strictMode= value;
	}
	
	public boolean getStrictMode() {
		return this.strictMode;
	}

	public void setPathToLogFile(String pathToLogFile) {
		this.pathToLogFile= pathToLogFile;
	}
	
	public String getPathToLogFile() {
		return this.pathToLogFile;
	}

	/**
	 * Package-private, so only code in this package can set the output file.
	 */
	void setOutputFile(String outputFile) {
		this.outputFile = outputFile;
	}

	public String getOutputFile() {
		return this.outputFile;
	}

	/**
	 * Replaces the whole store; property lookups made afterwards read from the new object,
	 * including the simplifier level.
	 */
	public void setProperties(IProperties properties) {
		this.properties= properties;		
	}


	public void setSuppressRulebookFileGeneration(boolean suppressRbGFileGeneration) {
		this.suppressRulebookFileGeneration = suppressRbGFileGeneration;
	}
	
	public boolean isSuppressRulebookFileGeneration() {
		return this.suppressRulebookFileGeneration;
	}
	
	public String getGraphVizInstallation() {
		return getProperty(ConfigurationFileKeys.PROGRAM_GRAPHVIZ_INSTALLATION);
	}

	public void setContributor(IRBContributor contributor) {
		this.contributor= contributor;
	}
	
	public IRBContributor getContributor() {
		return contributor;
	}

	@Override
	public String toString() {
		// Shows only the key-value properties, not the fields held directly on this object.
		return properties.getProperties().toString();
	}

	public Object revealDocumentation() {
		return null;
	}

	public String getProfile() {
		return this.profile;
	}

	public void setProfile(String profile) {
		this.profile= profile;		
	}

	public void setDefaultProfile(boolean isDefault) {
		this.isDefaultProfile= isDefault;
	}


	public CommentAnalyser getCommentAnalyser() {
		return this.commentAnalyser;
	}

	public void setCommentAnalyser(CommentAnalyser commentAnalyser) {
		this.commentAnalyser= commentAnalyser;		
	}


	public boolean isDefaultProfile() {
		return this.isDefaultProfile;
	}

	public Properties getPlaceholderValues() {
		return this.placeholderValues;
	}

	/**
	 * Merges rather than replaces: given keys overwrite existing ones and earlier keys stay, so
	 * calling it twice accumulates both sets.
	 */
	public void setPlaceholderValues(Properties properties) {
		this.placeholderValues.putAll(properties);
	}

	public DocumentStyleSheet getDocumentStyleSheet() {
		return this.documentStyleSheet;
	}

	public void setDocumentStyleSheet(DocumentStyleSheet documentStyleSheet) {
		this.documentStyleSheet= documentStyleSheet;		
	}

	/**
	 * Decorators are kept in the order added; the returned list is the internal one.
	 */
	public List<IRBElementDecorator> getDecorators() {
		return this.decorators;
	}

	public void addDecorator(IRBElementDecorator decorator) {
		this.decorators.add(decorator);		
	}

	public void setFormulaStrategyFactory(Function<RBDocumentBuilder, Strategy> formulaStrategyFactory) {
		this.formulaStrategyFactory= formulaStrategyFactory;		
	}

	public Function<RBDocumentBuilder, Strategy> getFormulaStrategyFactory() {
		return this.formulaStrategyFactory;
	}

	// API
	
	@Override
	public IRuleBookGeneratorConfigurationBuilder withLanguagePlugins(List<BaseParsing> parsingList) {
		
		// Each plugin is registered globally, so it remains registered for any later configuration
		// in the same process.
		for( final BaseParsing parsing : parsingList) {
			registerLanguagePlugin(parsing);
		}
		return this;
	}

	@Override
	public IRuleBookGeneratorConfigurationBuilder withLanguagePlugin(BaseParsing parsing) {
		registerLanguagePlugin(parsing);
		return this;
	}

    private void registerLanguagePlugin(BaseParsing parsing) {
		// Goes to the shared default registry, not to state on this configuration.
		ParsingRegistry.getDefault().addLanguage(parsing);
	}

	@Override
	public IRuleBookGeneratorConfigurationBuilder withCommentAnalysis(CommentAnalyser commentAnalyser) {
		this.setCommentAnalyser(commentAnalyser);
		return this;
	}

	@Override
	public IRuleBookGeneratorConfigurationBuilder withStyleSheet(DocumentStyleSheet documentStyleSheet) {
    	this.setDocumentStyleSheet(documentStyleSheet);
		return this;
	}

	@Override
	public IRuleBookGeneratorConfigurationBuilder withDecorator(IRBElementDecorator decorator) {
		this.addDecorator(decorator);
		return this;
	}

	@Override
	public IRuleBookGeneratorConfigurationBuilder withFormulaStrategyAcceptingFunctionCalls() {
		// The factory builds a new FormulaStrategyAcceptingFunctionCalls from whichever
		// RBDocumentBuilder it receives, replacing any factory set before.
		this.setFormulaStrategyFactory( b -> new FormulaStrategyAcceptingFunctionCalls(b));
		return this;
	}

	@Override
	public IRuleBookGeneratorConfigurationBuilder withFormulaExtractionStrategy(IFormulaExtractionStrategy strategy) {
		this.setFormulaExtractionStrategy(strategy);
		return this;
	}

	@Override
	public IRuleBookGeneratorConfigurationBuilder strict(boolean strict) {
		this.setStrictMode(strict);
		return this;
	}

	@Override
	public IRuleBookGeneratorConfigurationBuilder verbose(boolean verbose) {
		this.setVerbose(verbose);
		return this;
	}

	@Override
	public IRuleBookGeneratorConfigurationBuilder simplification(int level) {
		// Accepts 0, 1 and 2 inclusive and stores the level as a string under the simplifier key,
		// which getSimplifierLevel parses back; simplification(3) throws IllegalArgumentException
		// and leaves the stored level unchanged.
		if( level >= 0 && level <= 2) {
			this.getProperties().put(ConfigurationFileKeys.SIMPLIFIER_LEVEL.getKey(), Integer.toString(level));
		}else {
			throw new IllegalArgumentException("Simplificiation level "+level+" is not supported. Use 0, 1, or 2.");
		}
		return this;
	}

	@Override
	public RulebookGenerator createRulebookGenerator() {
		// The generator receives this configuration object.
		return new RulebookGenerator(this);
	}

	@Override
	public RuleBookGeneratorConfiguration asConfiguration() {
		return this;
	}

	public static IRuleBookGeneratorConfigurationBuilder createNewConfiguration() {
		// Starts from an empty default property store, then adds the symbol table settings that
		// the plain constructors leave unset.
		RuleBookGeneratorConfiguration configuration = new RuleBookGeneratorConfiguration();
		// the symbol table of the command line's default options
		configuration.setSymbolTableMergeOption(SymbolTableOption.MERGE_SYMBOL_AND_UNIT_AND_DESCRIPTION);
		// DISPLAY_DEFAULT_COLUMNS is appended before DISPLAY_UNIT_COLUMN, so it comes first in the
		// column option list.
		configuration.addSymbolTableColumnsOption(SymbolTableOption.DISPLAY_DEFAULT_COLUMNS);
		configuration.addSymbolTableColumnsOption(SymbolTableOption.DISPLAY_UNIT_COLUMN);
		return configuration;
	}


}
