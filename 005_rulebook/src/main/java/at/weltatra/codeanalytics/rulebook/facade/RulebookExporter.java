package at.weltatra.codeanalytics.rulebook.facade;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfiguration;

import java.util.HashMap;

/**
 * Multiple configurable exporter to generate documentation files based on a list of exporters.
 *
 */
public class RulebookExporter implements IRulebookExporter
{
    // maps document type to exporter
    private HashMap<String, IRulebookExporter> exporter = new HashMap<String, IRulebookExporter>();
    private ProblemList problems = new ProblemList();
    private RuleBookGeneratorConfiguration configuration;

    public RulebookExporter(RuleBookGeneratorConfiguration configuration)
    {
        this.configuration = configuration;
    }

    /**
     * Register a named rulebook exporter. The exporter receives the generator configuration
     * through this registration method. Exporting an unregistered document type causes an
     * {@link UnsupportedOperationException}.
     *
     * @param documentType the document type the exporter is registered for.
     * @param exporter the exporter.
     */
    public void registerExporter(String documentType, IRulebookExporter exporter)
    {
        exporter.configure(configuration);
        this.exporter.put(documentType, exporter);
    }

    public void export(Rulebook rulebook, String documentType, String filepath)
    {
        if (!exporter.containsKey(documentType))
        {
            throw new UnsupportedOperationException("Documentation type is not supported. Type: " + documentType);
        }
        IRulebookExporter exporter = this.exporter.get(documentType);
        exporter.configure(configuration);
        exporter.setProblems(problems);
        exporter.export(rulebook, filepath);
    }

    @Override
    public void export(Rulebook rulebook, String filepath)
    {
    }

    @Override
    public void setProblems(ProblemList problems)
    {
        this.problems = problems;
    }

    @Override
    public void configure(RuleBookGeneratorConfiguration configuration)
    {
        this.configuration = configuration;
    }

}
