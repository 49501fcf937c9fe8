/*
 * Keeps one IIntrinsicFunctions set per language name. A newly added set is merged with any set
 * already registered for that language, and languages with nothing registered get a shared
 * fallback set. createDefault obtains a provider from a generator configuration built from empty
 * program arguments.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.ProgramOptions;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfiguration;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfigurationFactory;

import java.util.HashMap;
import java.util.Map;

public class IntrinsicFunctionsProvider {
    private final Map<String, IIntrinsicFunctions> languageToFunctionsMap = new HashMap<>();
    private final IIntrinsicFunctions fallbackFunctions = new IntrinsicFunctions(false);

    public void add(String language, IIntrinsicFunctions functions) {
        IIntrinsicFunctions oldFunctions = languageToFunctionsMap.get(language);
        if (oldFunctions != null) {
            // The new set absorbs the old one and then replaces it in the map, so repeated adds
            // for one language accumulate; which entries take precedence is decided by merge.
            functions.merge(oldFunctions);
        }
        languageToFunctionsMap.put(language, functions);
    }

    public IIntrinsicFunctions getIntrinsicFunctionsForLanguage(String language) {
        IIntrinsicFunctions functions = languageToFunctionsMap.get(language);
        if (functions == null) {
            // This single fallback instance is shared by every unregistered language, so any
            // change made to it is seen by all of them.
            return fallbackFunctions;
        }
        return functions;
    }

    public static IntrinsicFunctionsProvider createDefault(IReporting reporting, ProblemList problems) {
        RuleBookGeneratorConfigurationFactory factory = new RuleBookGeneratorConfigurationFactory(reporting, problems);

        ProgramOptions options = ProgramOptions.parseProgramArguments(new String[] {});
        RuleBookGeneratorConfiguration configuration = factory.create(options);

        return configuration.getIntrinsicFunctionsProvider();
    }

}
