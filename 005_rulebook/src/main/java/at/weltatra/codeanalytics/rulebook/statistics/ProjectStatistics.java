/*
 * Holds one project's statistic maps, keyed by name: GAST nodes, rulebook nodes and annotations,
 * each replaceable through a setter, plus an "other" map that only grows through
 * addOtherStatistics and has no getter.
 */
package at.weltatra.codeanalytics.rulebook.statistics;

import at.weltatra.codeanalytics.statistics.NodeStatistic;

import java.util.HashMap;
import java.util.Map;

public class ProjectStatistics {

	private final String projectName;
	private Map<String, NodeStatistic> gastStatistics;
	private Map<String, NodeStatistic> ruleBookStatistics;
	private Map<String, NodeStatistic> annotationStatistics;
	private final Map<String, NodeStatistic> otherStatistics;

	public ProjectStatistics(String name) {
		projectName = name;
		gastStatistics = new HashMap<>();
		ruleBookStatistics = new HashMap<>();
		annotationStatistics = new HashMap<>();
		otherStatistics = new HashMap<>();
	}

	public String getProjectName() {
		return projectName;
	}

	/**
	 * The field itself is returned, so a caller's changes alter this object's statistics.
	 */
	public Map<String, NodeStatistic> getGastNodeStatistics() {
		return gastStatistics;
	}

	public Map<String, NodeStatistic> getRuleBookNodeStatistics() {
		return ruleBookStatistics;
	}

	public void setRuleBookNodeStatistics(Map<String, NodeStatistic> statistics) {
		this.ruleBookStatistics = statistics;
	}

	public void setGastNodeStatistics(Map<String, NodeStatistic> statistics) {
		this.gastStatistics = statistics;	
	}

	public Map<String, NodeStatistic> getAnnotationStatistics() {
		return annotationStatistics;
	}

	public void setAnnotationStatistics(Map<String, NodeStatistic> annotationStatistics) {
		this.annotationStatistics = annotationStatistics;
	}

	public void addOtherStatistics(Map<String, NodeStatistic> fileStats) {
		// Keys already present are overwritten by the incoming values, not summed.
		otherStatistics.putAll(fileStats);
	}

}
