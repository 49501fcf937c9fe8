/*
 * Collects project-wide counts for the configured compilation units, source files and optional
 * rule book into a ProjectStatistics. Callers set inputs through the setters, then call analyze,
 * which counts GAST nodes, counts rule book nodes if a rule book is set, tallies documentation
 * tags and line counts per source file, and attaches a map of file statistics. When no files were
 * set, the file list is derived from the compilation units on first need and stored in the files
 * field, so later calls reuse it. All tallies go into string-keyed NodeStatistic maps through the
 * two raiseCount helpers.
 */
package at.weltatra.codeanalytics.rulebook.statistics;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.ItemDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;
import at.weltatra.codeanalytics.rulebook.doc.SectionDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;
import at.weltatra.codeanalytics.rulebook.doc.Tags;
import at.weltatra.codeanalytics.rulebook.lang.BaseParsing;
import at.weltatra.codeanalytics.rulebook.lang.ParsingRegistry;
import at.weltatra.codeanalytics.statistics.GastNodeCount;
import at.weltatra.codeanalytics.statistics.NodeStatistic;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsEngine implements IStatisticsEngine {

	/**
	 * Starts empty so analyze works without setFiles; an empty list triggers the fallback to the
	 * compilation units' source files.
	 */
	private List<File> files = new ArrayList<File>();
	private List<CompilationUnit> compilations = new ArrayList<CompilationUnit>();
	/**
	 * Stays null unless setRuleBook is called; null skips rule book counting and leaves nothing
	 * after the hyphen in a generated ID.
	 */
	private RBDocument ruleBook;

	public StatisticsEngine() {

	}

	@Override
	public void setFiles(List<File> processedFiles) {
		Contract.assertNotNull(processedFiles);
		// Keeps the caller's list itself, so later changes to that list show up in the next
		// analyze.
		this.files = processedFiles;
	}

	public List<File> getFiles() {
		return files;
	}

	@Override
	public void setCompilationUnits(List<CompilationUnit> processedCompilationUnits) {
		Contract.assertNotNull(processedCompilationUnits);
		this.compilations = processedCompilationUnits;
	}

	@Override
	public void setRuleBook(RBDocument processedRuleBook) {
		Contract.assertNotNull(processedRuleBook);
		this.ruleBook = processedRuleBook;
	}

	@Override
	public ProjectStatistics analyze(String projectID) {
		// A null ID is replaced by a generated one, so the result carries an ID either way.
		if (projectID == null) {
			projectID = generateID();
		}
		ProjectStatistics projectStatistics = new ProjectStatistics(projectID);

		// process GAST
		GastNodeCount gastCount = new GastNodeCount();
		gastCount.process(compilations.toArray(new CompilationUnit[compilations.size()]));
		projectStatistics.setGastNodeStatistics(gastCount.getResults());

		// process RuleBook
		if (ruleBook != null) {
			RuleBookStatisticCount rbCount = new RuleBookStatisticCount();
			rbCount.process(ruleBook);
			projectStatistics.setRuleBookNodeStatistics(rbCount.getResults());
		}

		// Runs before createFileStatistics, so this is the call that fills an empty file list from
		// the compilation units.
		Map<String, NodeStatistic> annotations = countAnnotations();
		projectStatistics.setAnnotationStatistics(annotations);

		Map<String, NodeStatistic> fileStats = createFileStatistics();
		projectStatistics.addOtherStatistics(fileStats);

		return projectStatistics;
	}

	private Map<String, NodeStatistic> createFileStatistics() {
		if (files.size() == 0) {
			files = getSourceFilesFromCompilationUnits();
		}

		Map<String, NodeStatistic> fileStats = new HashMap<String, NodeStatistic>();

		return fileStats;
	}

	private Map<String, NodeStatistic> countAnnotations() {
		Map<String, NodeStatistic> resultMap = new HashMap<>();
		if (files.size() == 0) {
			files = getSourceFilesFromCompilationUnits();
		}

		// Each file gets its parser from the default registry by language; the symbol, formula and
		// paragraph docs it returns are tallied under tag names.
		for (File file : files) {
			ParsingRegistry parsingRegistry = ParsingRegistry.getDefault();
			BaseParsing parser = parsingRegistry.findLanguagePlugin(file);
			DocTable docTable = parser.parseComments(file);
	
			for (SymbolDoc doc : docTable.getSymbols()) {
				// One symbol count per doc with any of these four fields set; a doc with all four
				// null is skipped here but can still raise substitute, suppress or item counts.
				if (doc.getSymbol() != null || doc.getSymbolParam() != null || doc.getText() != null || doc.getUnit() != null) {
					raiseCount(resultMap, Tags.TAG_SYMBOL.toString());
				}
				if (doc.isSubstitute()) {
					raiseCount(resultMap, "substitute");
				}
				if (doc.isSuppress()) {
					raiseCount(resultMap, "suppress");
				}
				if (doc.getUnit() != null) {
					raiseCount(resultMap, "unit");
				}
				if (doc.getText() != null) {
					raiseCount(resultMap, "text");
				}
	
				for (ItemDoc itemDoc : doc.getItems()) {
					raiseCount(resultMap, itemDoc.getParam());
				}
			}
	
			// Adds array lengths, so a file with no formulas still creates the key, raised by
			// zero.
			raiseCount(resultMap, Tags.TAG_SIMPLIFY.toString(), docTable.getFormula().length);
			raiseCount(resultMap, Tags.TAG_BEGIN_EQUATION.toString(), docTable.getFormulas().length);
	
			for (ParagraphDoc doc : docTable.getParagraphs()) {
				if (doc instanceof SectionDoc) {
					raiseCount(resultMap, Tags.TAG_SECTION.toString());
				} else {
					raiseCount(resultMap, Tags.TAG_P.toString());
				}
			}
		}

		raiseCount(resultMap, "number_of_files", files.size());

		//LOC with blanks and comments
		int locWithBlanksAndComments = 0;
		// Each of the three passes rereads every file; a file that fails to read is reported to
		// stderr and adds nothing to that pass's total, while counting continues.
		for (File file : files) {
			LineCount counter = new LineCount(new String[] {}, true);
			try {
				locWithBlanksAndComments += counter.count(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		raiseCount(resultMap, "LOC_blank_source_comments", locWithBlanksAndComments);

		//LOC source and comments
		int locSourceAndComments = 0;
		for (File file : files) {
			LineCount counter = new LineCount(new String[] {}, false);
			try {
				locSourceAndComments += counter.count(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		raiseCount(resultMap, "LOC_source_comments", locSourceAndComments);

		//LOC Source only
		int locSource = 0;
		for (File file : files) {
			// Only this pass gives LineCount a list of comment prefixes; the first two pass an
			// empty list and differ only in the boolean flag.
			LineCount counter = new LineCount(new String[] {"!", "C", "*", "/*", "*/", "//", "///"}, false);
			try {
				locSource += counter.count(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		raiseCount(resultMap, "LOC_source", locSource);

		return resultMap;
	}

	private List<File> getSourceFilesFromCompilationUnits() {
		// Deduplicates by absolute path in first-seen order, e.g. units referencing x.f, then x.f
		// and y.f, yield [x.f, y.f]; contains on a list makes this quadratic in the number of
		// files.
		List<String> sf = new ArrayList<String>();
		for (CompilationUnit unit : compilations) {
			File[] referencedSources = Gastm.getSourceFiles(unit);
			for (File refFile : referencedSources) {
				if (!sf.contains(refFile.getAbsolutePath())) {
					sf.add(refFile.getAbsolutePath());
				}
			}
		}

		File[] sourceFiles = new File[sf.size()];
		for (int i = 0; i < sf.size(); i++) {
			sourceFiles[i] = new File(sf.get(i));
		}

		// Arrays.asList gives a fixed-size list, so nothing can be added to the stored file list
		// afterwards.
		return Arrays.asList(sourceFiles);
	}

	private void raiseCount(Map<String, NodeStatistic> resultMap, String key) {
		// Creates the entry on first use, so a key appears once anything, even a raise by zero,
		// was counted for it.
		if (!resultMap.containsKey(key)) {
			resultMap.put(key, new NodeStatistic());
		}
		resultMap.get(key).raiseCount();
	}

	private void raiseCount(Map<String, NodeStatistic> resultMap, String key, int byInt) {
		if (!resultMap.containsKey(key)) {
			resultMap.put(key, new NodeStatistic());
		}
		resultMap.get(key).raiseCount(byInt);
	}

	@Override
	public ProjectStatistics analyze() {
		return analyze(generateID());
	}

	private String generateID() {
		// The ID is the current time in milliseconds, a hyphen and the rule book name if set, so
		// two calls within the same millisecond on one engine give the same ID.
		StringBuilder builder = new StringBuilder();
		builder.append(System.currentTimeMillis());
		builder.append("-");
		if (this.ruleBook != null) {
			builder.append(ruleBook.getName());
		}
		return builder.toString();
	}
}
