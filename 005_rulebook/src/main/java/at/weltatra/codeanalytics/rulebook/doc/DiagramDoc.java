/*
 * Diagram paragraph holding plots appended in order plus an optional title and x-axis title;
 * getPlots exposes the plots only through a read-only view.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiagramDoc extends ParagraphDoc {

	private List<PlotDoc> plots = new ArrayList<>();
	private String title;
	private String xaxisTitle;

	public DiagramDoc(int line, String chartTitle) {
		super(line, chartTitle);
	}

	public void addPlot(PlotDoc plot) {
		plots.add(plot);
	}

	public List<PlotDoc> getPlots() {
		return Collections.unmodifiableList(plots);
	}

	public String getTitle() {
		// Without a non-null title set, the inherited text content is used instead.
		if(title==null) {
			return getTextContent();
		}
		return title;
	}

	public void setTitle(String value) {
		title = value;
	}

	public String getXAxisTitle() {
		return xaxisTitle;
	}

	public void setXAxisTitle(String value) {
		xaxisTitle=value;
	}

}
