/*
 * Turns a command-line argument array into a ProgramOptions object whose public fields the rest of
 * the program reads. parseProgramArguments scans the array once from left to right and matches
 * each argument against the option constants. Flags set booleans, and value options copy the
 * following argument into a field. Apart from -var, the loop does not skip the value it has just
 * consumed, so that value is examined again as if it were an option and is passed over silently
 * unless it starts with a dash. The original array is kept so that toString and getArguments can
 * reproduce the command line.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.odf.SymbolTableOption;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

public class ProgramOptions {

    public static final String FILTER_OPT = "-filter";
    public static final String LOG_OPT = "-log";
    public static final String INCLUDE_OPT = "-include";
    public static final String SYMBOL_FILE_OPT = "-symbolFile";
    public static final String DOT_OPT = "-dot";
    public static final String NO_RULEBOOK_FILE = "-noOdtDocument";
    public static final String XAST_POST_PROCESSOR_OPT = "-XastPostProcessor";
    public static final String XFORMULA_EXTRACTION_STRATEGY_OPT = "-XformulaExtractionStrategy";
    public static final String PRINT_OPT = "-print";
    public static final String XYICES_OPT = "-Xyices";
    public static final String HELP_OPT = "-help";
    public static final String LIBRE_OFFICE_OPT = "-libreOffice";
    public static final String IGNORE_OPT = "-ignore";
    public static final String NO_LOCATION_OPT = "-noLocation";
    public static final String TEMPLATE_OPT = "-template";
    public static final String ENTRY_POINT_ONLY_OPT = "-entryPointOnly";
    public static final String ENTRY_POINT_OPT = "-entryPoint";
    public static final String VERBOSEPP_OPT = "-verbosepp";
    public static final String VERBOSE_OPT = "-verbose";
    public static final String RECURSIVE_OPT = "-recursive";
    public static final String SYMBOLS_OPT = "-symbols";
    public static final String MASTER_OPT = "-master";
    public static final String SOURCE_DIR_OPT = "-sourceDir";
    public static final String KEEP_ODT_OPT = "-keepOdt";
    public static final String STRICT_MODE = "-strictMode";
    public static final String CONFIG_FILE = "-configFile";
    public static final String PROJECT_FILE = "-project";
    public static final String PROFILE_OPT = "-profile";
    public static final String STATS_FILE_OPT = "-statisticFile";
    public static final String OUTPUT_FILE_OTP = "-output";
    public static final String STATISTICS_OPT = "-statistics";
    public static final String UNITS_OPT = "-units";
    public static final String LATEX_OPT = "-latex";
    public static final String VAR_OPT = "-var";

    /**
     * Default when -symbols is absent or is followed by no recognised mode word. -symbols
     * overwrites it, and when several mode words follow, the last one wins.
     */
    public SymbolTableOption symbolTableMergerOption = SymbolTableOption.MERGE_SYMBOL_AND_UNIT_AND_DESCRIPTION;
    /**
     * Set only by the showVariables word after -symbols, and otherwise stays null. It is
     * independent of the merger mode, so "-symbols all showVariables" sets both fields.
     */
    public SymbolTableOption symbolTableColumnOption;
    public boolean optionRecursive;
    public boolean verbose;
    public boolean verbosePreprocessor;
    public boolean noLocation;

    public String entryPoint;
    public boolean entryPointOnly;
    public String template;
    public boolean help;

    /**
     * Filled by -ignore. Entries from repeated -ignore options accumulate, and duplicates collapse
     * because this is a set.
     */
    public final Set<String> ignore = new HashSet<>();

    public boolean optimizeOutputForLibreOffice;
    public boolean statistics;
    public boolean units;
    public boolean latex;

    public boolean printSourceCode;
    public String callGraphDotFile;
    public boolean noRulebookFile;
    public String externalSymbolFile;

    String formulaExtractionStrategyClassName;
    public String postProcessorClassName;

    public String includeFile;
    public String pathToLogFile;

    /**
     * Holds only "no", "symbol" or "formulaTag" taken from -filter. Any other value leaves this
     * field null, or at the value of an earlier valid -filter.
     */
    public String formulaExtractionType;

    public String masterFile;
    public String sourceDirectory;
    public boolean keepMergedOdt;
    public String configFile;
    public String projectFile;
    public String statisticsFile;
    public boolean strictMode;
    public String outputFile;
    public String profile;
    /**
     * Key/value pairs from -var. A repeated key keeps its last value.
     */
    public Properties placeholderValues = new Properties();

    public String yices;

    /**
     * The unparsed array exactly as passed in, used by toString and getArguments. It stays null
     * for an instance built by the constructor alone.
     */
    private String[] arguments;

    /**
     * Package-private, so code outside this package can obtain instances only through
     * parseProgramArguments.
     */
    ProgramOptions() {
    }

    public static ProgramOptions parseProgramArguments(String[] args) {

        ProgramOptions options = new ProgramOptions();
        options.arguments = args;

        for (int i = 0 ; i < args.length ; i++) {
            // Consumes the words after -symbols up to the next argument that starts with a dash.
            // Each recognised word overwrites a field, and unknown words are ignored; for example,
            // "-symbols mergeSymbol all -verbose" ends with ALL_SYMBOLS. The outer index is not
            // advanced, so these words are visited again later and fall through every branch. When
            // -symbols is the last argument, the length guard fails, and it reaches the "not
            // recognized" message instead.
            if (SYMBOLS_OPT.equals(args[i]) && i < args.length-1) {
                for (int next = 1; (i + next) < args.length; next++) {
                    if (args[i + next].startsWith("-")) {
                        break;
                    }
                    else if ("no".equals(args[i + next])) {
                        options.symbolTableMergerOption = SymbolTableOption.NO_SYMBOLS;
                    }
                    else if ("all".equals(args[i + next])) {
                        options.symbolTableMergerOption = SymbolTableOption.ALL_SYMBOLS;
                    }
                    else if ("mergeSymbol".equals(args[i + next])) {
                        options.symbolTableMergerOption = SymbolTableOption.MERGE_SYMBOL;
                    }
                    else if ("mergeSymbolAndUnit".equals(args[i + next])) {
                        options.symbolTableMergerOption = SymbolTableOption.MERGE_SYMBOL_AND_UNIT;
                    }
                    else if ("mergeAll".equals(args[i + next])) {
                        options.symbolTableMergerOption = SymbolTableOption.MERGE_SYMBOL_AND_UNIT_AND_DESCRIPTION;
                    }
                    else if ("showVariables".equals(args[i + next])) {
                        options.symbolTableColumnOption = SymbolTableOption.DISPLAY_VARIABLE_COLUMN;
                    }
                }
            }
            else if (RECURSIVE_OPT.equals(args[i])) {
                options.optionRecursive = true;
            }
            else if (VERBOSE_OPT.equals(args[i])) {
                options.verbose = true;
            }
            else if (VERBOSEPP_OPT.equals(args[i])) {
                options.verbosePreprocessor = true;
            }
            else if (ENTRY_POINT_OPT.equals(args[i]) && i < args.length-1) {
                options.entryPoint = args[i+1];
            }
            else if (ENTRY_POINT_ONLY_OPT.equals(args[i])) {
                options.entryPointOnly = true;
            }
            else if (TEMPLATE_OPT.equals(args[i]) && i < args.length-1) {
                options.template = args[i+1];
            }
            else if (equals(NO_LOCATION_OPT, args[i])) {
                options.noLocation = true;
            }
            else if (IGNORE_OPT.equals(args[i]) && i < args.length-1) {
                // The value is one semicolon-separated list, split by parseIgnoreList.
                parseIgnoreList(options, args[i+1]);
            }
            else if (LIBRE_OFFICE_OPT.equals(args[i])) {
                options.optimizeOutputForLibreOffice = true;
            }
            else if (HELP_OPT.equals(args[i])) {
                options.help = true;
            }
            else if (STATISTICS_OPT.equals(args[i])) {
                options.statistics = true;
            }
            else if (STATS_FILE_OPT.equals(args[i]) && i < args.length-1) {
                options.statisticsFile = args[i+1];
            }
            else if (UNITS_OPT.equals(args[i])) {
                options.units = true;
            }
            else if (LATEX_OPT.equals(args[i])) {
                options.latex = true;
            }
            else if (XYICES_OPT.equals(args[i]) && i < args.length-1) {
                options.yices = args[i+1];
            }
            else if (PRINT_OPT.equals(args[i])) {
                options.printSourceCode = true;
            }
            else if (XFORMULA_EXTRACTION_STRATEGY_OPT.equals(args[i]) && i < args.length-1) {
                options.formulaExtractionStrategyClassName = args[i+1];
            }
            else if (XAST_POST_PROCESSOR_OPT.equals(args[i]) && i < args.length-1) {
                options.postProcessorClassName = args[i+1];
            }
            else if (DOT_OPT.equals(args[i]) && i < args.length-1) {
                options.callGraphDotFile = args[i+1];
            }
            else if (NO_RULEBOOK_FILE.equals(args[i])) {
                options.noRulebookFile = true;
            }
            else if (SYMBOL_FILE_OPT.equals(args[i]) && i < args.length-1) {
                options.externalSymbolFile = args[i+1];
            }
            else if (INCLUDE_OPT.equals(args[i]) && i < args.length-1) {
                options.includeFile = args[i+1];
            }
            else if (LOG_OPT.equals(args[i]) && i < args.length-1) {
                options.pathToLogFile = args[i + 1];
            }
            else if (FILTER_OPT.equals(args[i]) && i < args.length-1) {
                String fector = args[i + 1];
                // For example, "-filter symbol" stores "symbol", but "-filter Symbol" stores
                // nothing, because the comparison is case-sensitive.
                if ("no".equals(fector) || "symbol".equals(fector) || "formulaTag".equals(fector)) {
                    options.formulaExtractionType = fector;
                }
            }
            else if (MASTER_OPT.equals(args[i]) && i < args.length-1) {
                options.masterFile = args[i + 1];
            }
            else if (SOURCE_DIR_OPT.equals(args[i]) && i < args.length-1) {
                options.sourceDirectory = args[i + 1];
            }
            else if (KEEP_ODT_OPT.equals(args[i])) {
                options.keepMergedOdt = true;
            }
            else if (CONFIG_FILE.equals(args[i])) {
                // Unlike most value options, -configFile, -output and -project match even as the
                // last argument. A missing value is therefore reported with its own message rather
                // than the generic unrecognised one.
                if (i < args.length-1) {
                    options.configFile = args[i + 1];
                }
                else {
                    System.out.println("Option " + CONFIG_FILE + " requires file name");
                }
            }
            else if (STRICT_MODE.equals(args[i])) {
                options.strictMode = true;
            }
            else if (OUTPUT_FILE_OTP.equals(args[i])) {
                if (i < args.length - 1) {
                    options.outputFile = args[i + 1];
                }
                else {
                    System.out.println("Option " + OUTPUT_FILE_OTP + " requires file name");
                }
            }
            else if (PROFILE_OPT.equals(args[i]) && i < args.length-1) {
                options.profile = args[i+1];
            }
            else if (VAR_OPT.equals(args[i]) && (i+2) < args.length) {
                options.placeholderValues.put(args[i+1], args[i+2]);
                i = i+2;
            }
            else if (PROJECT_FILE.equals(args[i])) {
                if (i < args.length-1) {
                    options.projectFile = args[i + 1];
                }
                else {
                    System.out.println("Option " + PROJECT_FILE + " requires file name");
                }
            }
            else if (args[i].startsWith("-")) {
                System.out.println("Option " + args[i] + " is not recognized.");
            }
        }
        return options;
    }

    @Override
    public String toString() {
        // Joins the stored arguments with single spaces and trims the trailing one; for example,
        // {"-verbose","-dot","g.dot"} gives "-verbose -dot g.dot". Arguments that contain spaces
        // are not quoted, so the result cannot always be split back into the same array.
        StringBuilder sb = new StringBuilder();
        for (String a : this.arguments) {
            sb.append(a).append(" ");
        }
        return sb.toString().trim();
    }

    /**
     * Compares two strings ignoring case.
     *
     * @param expected expected string
     * @param argument argument string
     * @return true, eg. when expected is -helo and argument is -HeLo
     */
    private static boolean equals(String expected, String argument) {
        String e = expected.toLowerCase();
        String a = argument.toLowerCase();
        return e.equals(a);
    }

    /**
     * Splits on semicolons, and StringTokenizer drops empty tokens, so "a;;b;" adds just "a" and
     * "b".
     */
    private static void parseIgnoreList(ProgramOptions options, String ignoreListArgument) {
        StringTokenizer t = new StringTokenizer(ignoreListArgument, ";");
        while (t.hasMoreTokens()) {
            options.ignore.add(t.nextToken());
        }
    }

    /**
     * Returns the stored array itself, so changes made through it are also seen by toString.
     */
    public String[] getArguments() {
        return this.arguments;
    }

}
