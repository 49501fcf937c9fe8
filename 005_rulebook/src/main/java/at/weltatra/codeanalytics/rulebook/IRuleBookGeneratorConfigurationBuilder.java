package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.api.IRBElementDecorator;
import at.weltatra.codeanalytics.rulebook.facade.RulebookGenerator;
import at.weltatra.codeanalytics.rulebook.lang.BaseParsing;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;
import at.weltatra.codeanalytics.rulebook.text.CommentAnalyser;

import java.util.List;

/**
 * This Builder interface provides an agreement for implementing Builders to
 * construct {@link RulebookGenerator}s and {@link RuleBookGeneratorConfiguration}s ad
 * hoc.
 * 
 */
public interface IRuleBookGeneratorConfigurationBuilder {

	/**
	 * Adds support for more than one language to the environment which the
	 * {@link RulebookGenerator} parses files and functions from.
	 * 
	 * @param plugins is the list of language plugins.
	 * @return the subsequent builder.
	 */
	public IRuleBookGeneratorConfigurationBuilder withLanguagePlugins(List<BaseParsing> plugins);

	/**
	 * Adds support for one language to the environment which the
	 * {@link RulebookGenerator} parses files and functions from.
	 * 
	 * @param plugin is the single language plugin.
	 * @return the subsequent builder.
	 */
	public IRuleBookGeneratorConfigurationBuilder withLanguagePlugin(BaseParsing plugin);

	/**
	 * Enables comment analysis which contains NLP (Natural Language Processing)
	 * analysis of floating text that is embedded in the source code.
	 * 
	 * @return the subsequent builder.
	 */
	public IRuleBookGeneratorConfigurationBuilder withCommentAnalysis(CommentAnalyser analyser);

	/**
	 * Defines the in and output document style.
	 * 
	 * @return the subsequent builder.
	 */
	public IRuleBookGeneratorConfigurationBuilder withStyleSheet(DocumentStyleSheet styleSheet);

	/**
	 * Allows the integrator to implement custom decoration of the output.
	 * 
	 * @param decorator is the custom implementation.
	 * @return the subsequent builder
	 */
	public IRuleBookGeneratorConfigurationBuilder withDecorator(IRBElementDecorator decorator);

	/**
	 * Declares the formula-extraction strategy to accept function calls into the
	 * formula for further analysis.
	 * 
	 * @return the subsequent builder
	 */
	public IRuleBookGeneratorConfigurationBuilder withFormulaStrategyAcceptingFunctionCalls();

	/**
	 * Declares the formula-extraction strategy that is applied in order to extract
	 * a certain set of interesting formulas.
	 * 
	 * @return the subsequent builder
	 */
	public IRuleBookGeneratorConfigurationBuilder withFormulaExtractionStrategy(IFormulaExtractionStrategy strategy);

	/**
	 * Enables a strict behaviour of the configuration such that the generator will
	 * throw exceptions in certain cases.
	 * 
	 * @return the subsequent builder.
	 */
	public IRuleBookGeneratorConfigurationBuilder strict(boolean toggle);

	/**
	 * Enables verbose logging as output in the console.
	 * 
	 * @return the subsequent builder.
	 */
	public IRuleBookGeneratorConfigurationBuilder verbose(boolean toggle);

	/**
	 * Enables a certain level of simplification in the generation recipe.
	 * 
	 * @param level is the level of simplification.
	 * @return the subsequent builder.
	 */
	public IRuleBookGeneratorConfigurationBuilder simplification(int level);

	/**
	 * Retrieves the generator that is specified according to the current
	 * configuration.
	 * 
	 * @return the generator
	 */
	public RulebookGenerator createRulebookGenerator();

	/**
	 * Retrieves the RuleBookGeneratorConfiguration that is specified according to
	 * the current configuration.
	 * 
	 * @return the RuleBookGeneratorConfiguration
	 */
	public RuleBookGeneratorConfiguration asConfiguration();
}
