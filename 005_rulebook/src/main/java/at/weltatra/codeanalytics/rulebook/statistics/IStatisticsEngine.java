/*
 * Describes a statistics engine: setters supply source files, parsed compilation units and a
 * rulebook document, and analyze turns them into ProjectStatistics, optionally under a project
 * name.
 */
package at.weltatra.codeanalytics.rulebook.statistics;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;

import java.io.File;
import java.util.List;

public interface IStatisticsEngine {
	
	public void setFiles(List<File> files);
	public void setCompilationUnits(List<CompilationUnit> compilationUnits);
	public void setRuleBook(RBDocument ruleBook);
	public ProjectStatistics analyze(String projectName);
	public ProjectStatistics analyze();
	
}
