/*
 * Fills an ODF paragraph or heading from LaTeX-style text, word by word. Tokens carrying a
 * recognised command become spans styled with the style names from OdfDocumentBuilder, and every
 * other token is added as plain text after LaTeX.substitute. The two adapters let the single fill
 * loop write to either element type.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;

import java.util.StringTokenizer;

import org.odftoolkit.odfdom.dom.element.text.TextSpanElement;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextHeading;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextParagraph;

public class ParagraphOrHeading {

	private final OdfDocumentBuilder styles;

	/**
	 * Lets fill write to a paragraph or a heading through the same two calls.
	 */
	interface Adapter {
		public void appendChild(TextSpanElement span);

		public void addContent(String content);
	}

	class OdfTextParagraphAdapter implements Adapter {
		private final OdfTextParagraph p;

		public OdfTextParagraphAdapter(OdfTextParagraph p) {
			this.p = p;
		}

		@Override
		public void appendChild(TextSpanElement span) {
			p.appendChild(span);
		}

		@Override
		public void addContent(String content) {
			p.addContent(content);
		}
	}

	class OdfTextHeadingAdapter implements Adapter {
		private final OdfTextHeading p;

		public OdfTextHeadingAdapter(OdfTextHeading p) {
			this.p = p;
		}

		@Override
		public void appendChild(TextSpanElement span) {
			p.appendChild(span);
		}

		@Override
		public void addContent(String content) {
			p.addContent(content);
		}
	}

	public ParagraphOrHeading(OdfDocumentBuilder styles) {
		this.styles = styles;
	}

	public void fillOdfTextParagraph(OdfTextParagraph p, String textContent) {
		fill(new OdfTextParagraphAdapter(p), textContent);
	}

	public void fillOdfTextHeading(OdfTextHeading h, String textContent) {
		fill(new OdfTextHeadingAdapter(h), textContent);
	}

	/**
	 * Splitting on spaces only means runs of spaces collapse, since StringTokenizer returns no
	 * empty tokens, while tabs and newlines stay inside tokens; empty text adds nothing.
	 */
	private final void fill(Adapter p, String textContent) {
		Contract.requires(p != null, "Element must not be null");
		Contract.requires(textContent != null,
				"Text content of paragraph must not be null");

		StringTokenizer parser = new StringTokenizer(textContent, " ");
		while (parser.hasMoreTokens()) {
			String t = parser.nextToken();

			// The command tests come before the subscript test, so a token that passes both takes
			// the earlier branch.
			if (LaTeX.isCommandTextTT(t)) {
				String block = LaTeX.getCommandBlock(t);

				block = LaTeX.substitute(block);

				// The span is created in the builder's DOM, and DOM only lets it be appended when
				// p belongs to that same document.
				TextSpanElement span = new TextSpanElement(styles.getFileDom());
				span.setTextStyleNameAttribute(styles.textCourierNewStyleName);
				span.setTextContent(block);
				p.appendChild(span);
				// The text after the command block, such as trailing punctuation, is added
				// unstyled; null means nothing follows.
				String suffix = LaTeX.getCommandBlockSuffix(t);
				if (suffix != null) {
					p.addContent(suffix);
				}

			} else if (LaTeX.isCommandEmph(t) || LaTeX.isCommandTextIT(t)) {

				String block = LaTeX.getCommandBlock(t);
				block = LaTeX.substitute(block);
				
				TextSpanElement span = new TextSpanElement(styles.getFileDom());
				span.setTextStyleNameAttribute(styles.textTimesNewRomanItalicStyleName);
				span.setTextContent(block);
				p.appendChild(span);
				String suffix = LaTeX.getCommandBlockSuffix(t);
				if (suffix != null) {
					p.addContent(suffix);
				}
			} else if (LaTeX.isCommandTextBF(t)) {

				String block = LaTeX.getCommandBlock(t);
				block = LaTeX.substitute(block);

				TextSpanElement span = new TextSpanElement(styles.getFileDom());
				span.setTextStyleNameAttribute(styles.textArialBoldStyleName);
				span.setTextContent(block);
				p.appendChild(span);
				String suffix = LaTeX.getCommandBlockSuffix(t);
				if (suffix != null) {
					p.addContent(suffix);
				}
			} else if (LaTeX.hasSubscript(t)) {

				String base = LaTeX.getBase(t);
				String sub = LaTeX.getSubscript(t);
				
				base = LaTeX.substitute(base);
				sub = LaTeX.substitute(sub);

				// The base is added as plain text before the subscript span, so "x_{i}" shows x
				// followed by a subscripted i.
				p.addContent(base);

				TextSpanElement span = new TextSpanElement(styles.getFileDom());
				span.setTextStyleNameAttribute(styles.textSubStyleName);
				span.setTextContent(sub);
				p.appendChild(span);

				
				// Subscript tokens take their trailing text from suffixOfCurlyBrackets instead of
				// getCommandBlockSuffix.
				String suffix = LaTeX.suffixOfCurlyBrackets(t);
				if (suffix != null) {
					p.addContent(suffix);
				}				

			} else {
				
				String subst = LaTeX.substitute(t);
				p.addContent(subst);
			}

			// A space follows every token, the last one included, so the filled element always
			// ends with a space when the text had any token.
			p.addContent(" ");
		}
	}

	
	
}
