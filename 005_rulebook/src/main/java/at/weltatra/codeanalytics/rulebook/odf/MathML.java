/*
 * Static entry point that wraps a DOM document in a new MathMLFactory.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import org.w3c.dom.Document;

public class MathML {

	public static MathMLFactory newFactory(Document dom) {
		return new MathMLFactory(dom);
	}
}
