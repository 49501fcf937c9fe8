/*
 * Runs the rulebook generator from the command line: parsed options drive a configuration factory,
 * and a generator then processes the current directory. Problems found along the way collect in
 * one shared problem list, which ends up in a console summary and an optional log file. When a
 * statistics file is given, a statistics engine is handed to the generator and analysed after
 * processing. The object itself serves as the reporting sink, so its verbose-only messages reach
 * both the factory and the generator.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.commons.reporting.InternalProblem;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.commons.reporting.ReportingProblemList;
import at.weltatra.codeanalytics.commons.util.LogFileWriter;
import at.weltatra.codeanalytics.rulebook.statistics.ProjectStatistics;
import at.weltatra.codeanalytics.rulebook.statistics.StatisticsEngine;
import at.weltatra.codeanalytics.rulebook.statistics.StatisticsFileWriter;

import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;

public class Program implements IReporting {

	public final static String VERSION = "V 1.6, build 16:00, 1.6.2016";

	/**
	 * Parsed command-line options; they decide help mode, verbosity, recursion, statistics output
	 * and which problem categories are ignored.
	 */
	private final ProgramOptions options;

	/**
	 * Stays null unless a statistics file was requested; printStatistics depends on this and
	 * returns before touching it in that case.
	 */
	private final StatisticsEngine statisticEngine;

	/**
	 * One list shared by the factory, the generator, the summary and the log, so all problems end
	 * up in the same place.
	 */
	private final ProblemList problems;

	public static void main(String[] args) {
		ProgramOptions options = ProgramOptions.parseProgramArguments(args);
		Program program = new Program(options);
		program.run();
	}

	public Program(ProgramOptions options) {
		super();
		this.options = options;
		// The ignore categories go to the list here, and getErrorSummary later checks the same set
		// again to count ignored problems.
		this.problems = new ReportingProblemList(options.ignore);
		this.statisticEngine = options.statisticsFile != null ? new StatisticsEngine() : null;
	}

	public void run() {
		say("Rulebook Generator " + VERSION);

		// Help stops the run before any configuration is built or any directory is processed.
		if (options.help) {
			printUsage();
			return;
		}

		// This object is passed as the reporting sink, so the factory's messages follow the
		// verbose setting.
		RuleBookGeneratorConfigurationFactory factory = new RuleBookGeneratorConfigurationFactory(this, problems);
		RuleBookGeneratorConfiguration configuration = factory.create(options);

		RuleBookGenerator generator = new RuleBookGenerator(configuration, problems);
		generator.setStatisticEngine(statisticEngine);
		generator.setReporting(this);

		// process directory
		if (options.optionRecursive)
			generator.processDirectoryRecursive(".");
		else
			generator.processDirectory(".");

		// The summary is printed only after processing, once the list holds every problem found.
		printErrorSummary(System.out, problems);

		if (options.statistics || options.statisticsFile != null)
			printStatistics(System.out);

		// The log path comes from the built configuration, not straight from the options; a null
		// path skips logging.
		writeLog(options, configuration.getPathToLogFile(), problems);

		say("bye.");
	}

	private void writeLog(ProgramOptions options, String pathToLogFile, ProblemList problems) {

		// stop if no log path was provided
		if (pathToLogFile == null)
			return;

		LogFileWriter writer = new LogFileWriter(pathToLogFile);
		writer.setFilename("rulebook.log");
		writer.append("Rulebook Generator " + VERSION + "\n");
		writer.append("Example Research Company GmbH\n");
		writer.append("Software Analytics and Evolution\n");
		writer.appendNewline();
		writer.append("Program options: " + options.toString());
		writer.appendNewline();

		// Internal problems write their internal error text, and all other problems write their
		// toString form.
		for (Problem problem : problems.allProblems()) {
			if (problem instanceof InternalProblem) {
				writer.append(((InternalProblem) problem).getInternalError());
				writer.appendNewline();
			} else {
				writer.append(problem.toString());
				writer.appendNewline();
			}
		}

		writer.appendNewline();
		writer.append(RuleBook.Metrics.toString());

		writer.appendNewline();
		writer.append(getErrorSummary(problems));

		writer.log();

		// Problems raised by the log writer are printed instead of the success line, so a failed
		// write is never reported as written.
		if (writer.getErrors().size() > 0) {
			for (String error : writer.getErrors()) {
				System.out.println(error);
			}
		} else {
			System.out.println("Log written to " + pathToLogFile + File.separator + "rulebook.log");
		}
	}

	private void printUsage() {
		System.out.println("Rulebook Generator " + VERSION);

		System.out.println("usage: at.weltatra.codeanalytics.rulebook.Program [options]                                ");
		System.out.println("with options:                                                                      ");
		System.out.println("     -verbose           activates verbose mode                                     ");
		System.out.println("     -verbosepp         activates verbose mode of Fortran preprocessor             ");
		System.out.println("     -template <path>   path to document template in Open Document format (.odt)   ");
		System.out.println("     -entryPoint <name> function name or file name of root function/subroutine/file");
		System.out.println("     -include < file>    input files are specified in file (file extension .rin)    ");
		System.out.println("     -noLocation        omit location info in sections                             ");
		System.out.println("     -libreOffice       optimize output for Libre Office                           ");
		System.out.println("     -symbols showVariables                                                        ");
		System.out.println("                        include variable names in symbol tables                    ");
		System.out.println("     -help              prints this text                                           ");
		System.out.println("     -log <path>        activates logging to <path>/rulebook.log                   ");
		System.out.println();
		System.out.println("     -print             prints the parsed source code to console                   ");
		System.out.println("     -latex             additionally generates the rulebook in LaTeX format        ");
		System.out.println("     -dot < file>        generates dot file containing call graph                   ");
	}

	@Override
	public void say(String message) {
		// Messages appear in square brackets and only in verbose mode; otherwise they are dropped.
		if (options.verbose)
			System.out.println("[" + message + "]");
	}

	private void printStatistics(PrintStream stream) {
		// Rule book metrics are always printed here, even when no statistics file is written.
		stream.println(RuleBook.Metrics.toString());

		if (options.statisticsFile == null)
			return;

		ProjectStatistics stats = statisticEngine.analyze();
		StatisticsFileWriter writer = new StatisticsFileWriter(new File(options.statisticsFile), stats);
		writer.logToFile(true);
		say("Wrote statistics file to " + writer.getStatisticFile());
	}

	private void printErrorSummary(PrintStream stream, ProblemList problems) {
		String errorSummary = getErrorSummary(problems);

		// An empty summary means there were no problems at all, so nothing is printed.
		if (errorSummary == null || errorSummary.equals(""))
			return;

		stream.println(errorSummary);
	}

	private String getErrorSummary(ProblemList problems) {

		// Starts from every problem in the list, ignored ones included, and subtracts the ignored
		// ones further down.
		int problemCount = problems.size();
		HashMap<String, Integer> ignoreCount = new HashMap<String, Integer>();
		for (Problem p : problems.allProblems()) {
			String category = p.getCategory();
			if (category != null && options.ignore.contains(category)) {
				if (ignoreCount.containsKey(category)) {
					ignoreCount.put(category, ignoreCount.get(category) + 1);
				} else {
					ignoreCount.put(category, 1);
				}
			}
		}

		int ignoredProblemCount = 0;
		StringBuffer ignoredText = new StringBuffer();
		for (String category : ignoreCount.keySet()) {
			// Each category counted holds at least one problem, so a nonzero running total means a
			// previous entry exists and a separator is needed; entry order follows HashMap
			// iteration.
			if (ignoredProblemCount > 0) {
				ignoredText.append(", ");
			}

			ignoredText.append("" + ignoreCount.get(category) + "x " + category);
			ignoredProblemCount += ignoreCount.get(category);
		}

		String errorSummary = new String();
		// Example: 5 problems, 2 of them in the ignored category X, gives 3 remaining and the text
		// "3 errors (ignored: 2x X)".
		problemCount -= ignoredProblemCount;
		String errorOrErrors = (problemCount == 1) ? "error" : "errors";

		// With no problems at all the result stays the empty string; if every problem is ignored
		// it reads "0 errors (ignored: ...)".
		if (problemCount > 0 || ignoredProblemCount > 0) {
			if (ignoredProblemCount == 0) {
				errorSummary = String.format("%d %s", problemCount, errorOrErrors);
			} else {
				errorSummary = String.format("%d %s (ignored: %s)", problemCount, errorOrErrors, ignoredText);
			}
		}

		return errorSummary;
	}

}
