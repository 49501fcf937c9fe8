/*
 * Replaces {{key}} placeholders in the text nodes of an ODF DOM with values from the given
 * Properties, and uses an empty string for keys that are absent. traverse walks the element tree
 * depth-first in document order. Each text node first has every placeholder that lies wholly
 * inside it replaced. It then passes through a small state machine that joins a placeholder split
 * over three consecutive text nodes: the opening "{{", the key, and the closing "}}". The
 * placeholderParts stack carries that state from one text node to the next.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;

import java.util.Properties;
import java.util.Stack;

import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Find placeholder variables and replace then in an ODF dom tree.
 * Placeholder variables use the syntax {{key}}.
 */
public class FindAndReplaceTextContent {
	private static final String DEFAULT_PLACEHOLDER_START = "{{";
	private static final String DEFAULT_PLACEHOLDER_END = "}}";
	private static final String DEFAULT_VALUE = "";
	private final Properties keyValues;
	/**
	 * Holds the node containing "{{" and then the key node, so its size is 0, 1 or 2 between calls
	 * to tryMatchStackElements.
	 */
	private Stack<Text> placeholderParts;
	
	public FindAndReplaceTextContent(Properties keyValues) {
		Contract.requires(keyValues != null,
				"keyValue != null");
		this.keyValues = keyValues;
		placeholderParts = new Stack<Text>();
	}
	
	public void findAndReplace(OdfFileDom dom) {
		Element root = dom.getDocumentElement();
		traverse(root);
	}
	
	private void traverse(Node e) {
		NodeList children = e.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			if (n instanceof Element) {
				traverse(n);				
			}
			else if (n instanceof Text) {
				Text t = (Text)n;
				String text = t.getTextContent();
				// Returns null when the node holds no complete placeholder, so untouched nodes are
				// not rewritten.
				String newText = tryMatchString(text);
				if (newText != null) {
					t.setTextContent(newText);
				}
				// Sees the already replaced text, so only unmatched "{{" or "}}" fragments still
				// drive the split-placeholder state.
				tryMatchStackElements(t);
			}
		}		
	}

	private String tryMatchString(String text) {
		int start = text.indexOf(DEFAULT_PLACEHOLDER_START);
		// The closing search starts after the opening marker, so "}}{{x" yields end -1 and no
		// match.
		int end = start < 0 ? -1 : text.indexOf(DEFAULT_PLACEHOLDER_END, start + DEFAULT_PLACEHOLDER_START.length());
		if (0 <= start && start < end) {
			String key = text.substring(start + DEFAULT_PLACEHOLDER_START.length(), end);
			String value = keyValues.getProperty(key, DEFAULT_VALUE);
			String rest = text.substring(end + DEFAULT_PLACEHOLDER_END.length());
			// For "a {{x}} b {{y}}" with x=1 and y=2, the rest " b {{y}}" becomes " b 2", giving
			// "a 1 b 2".
			String restText = tryMatchString(rest);
			return text.substring(0, start) + value + (restText != null ? restText : rest);
		}
		else {
			return null;
		}
	}
	
	private void tryMatchStackElements(Text text) {
		String textContent = text.getTextContent();
		int start = textContent.indexOf(DEFAULT_PLACEHOLDER_START);
		int end = textContent.lastIndexOf(DEFAULT_PLACEHOLDER_END);
		
		// Third node of a split placeholder: for the nodes "Hi {{", "name", "}}!" this yields "Hi
		// ", the value of name, "!".
		if (end >= 0 && placeholderParts.size() == 2) {
			Text placeholder = placeholderParts.pop();
			Text startElement = placeholderParts.pop();
			placeholderParts.clear();
			if (startElement.getTextContent().indexOf(DEFAULT_PLACEHOLDER_START) >= 0) {
				String startContent = startElement.getTextContent();
				startElement.setTextContent(startContent.substring(0, startContent.lastIndexOf(DEFAULT_PLACEHOLDER_START)));
				text.setTextContent(textContent.substring(textContent.indexOf(DEFAULT_PLACEHOLDER_END) + DEFAULT_PLACEHOLDER_END.length()));
				String value = keyValues.getProperty(placeholder.getTextContent(), DEFAULT_VALUE);	
				placeholder.setTextContent(value);
			}
		}
		else if (start >= 0) {
			placeholderParts.push(text);
		}
		else {
			// A node with no markers is kept only as the key directly after an opening node; any
			// other such node breaks the sequence.
			if (placeholderParts.size() == 1 && 
				placeholderParts.peek().getTextContent().indexOf(DEFAULT_PLACEHOLDER_START) >= 0) {
				placeholderParts.push(text);
			}
			else {
				placeholderParts.clear();
			}
		}		
	}
		
}
