package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.latex.LaTeXParser;
import at.weltatra.codeanalytics.rulebook.latex.LaTeXParserException;
import at.weltatra.codeanalytics.rulebook.latex.LaTeXScanner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//@endcond
public class MathMLFactory
{
	//@cond
	//dom to create nodes for
	private final Document dom;

	//namespace prefix, default is "mml"
	private String prefix = "mml";

	//special HTML characters mapping
	private static Map<String, String> mathSymbols = new HashMap<String, String>();

	//create HTML content or not (otherwise create standard unicode characters)
	private boolean html = false;

	private String style;

	//initialize special characters mapping
	static
	{
		mathSymbols.put("α", "&alpha;");
		mathSymbols.put("alpha", "&alpha;");

		mathSymbols.put("β", "&beta;");
		mathSymbols.put("γ", "&gamma;");
		mathSymbols.put("δ", "&delta;");
		mathSymbols.put("ε", "&epsilon;");
		mathSymbols.put("ζ", "&zeta;");
		mathSymbols.put("η", "&eta;");
		mathSymbols.put("θ", "&theta;");
		mathSymbols.put("ι", "&iota;");
		mathSymbols.put("κ", "&kappa;");
		mathSymbols.put("λ", "&lambda;");
		mathSymbols.put("μ", "&mu;");
		mathSymbols.put("ν", "&nu;");
		mathSymbols.put("ν", "&nue;");
		mathSymbols.put("ξ", "&xi;");
		mathSymbols.put("π", "&pi;");
		mathSymbols.put("ρ", "&rho;");
		mathSymbols.put("σ", "&sigma;");
		mathSymbols.put("τ", "&tau;");
		mathSymbols.put("υ", "&upsilon;");
		mathSymbols.put("φ", "&phi;");
		mathSymbols.put("χ", "&chi;");
		mathSymbols.put("ψ", "&psi;");
		mathSymbols.put("ω", "&omega;");

		mathSymbols.put("Γ", "&Gamma;");
		mathSymbols.put("Δ", "&Delta;");
		mathSymbols.put("Θ", "&Theta;");
		mathSymbols.put("Λ", "&Lambda;");
		mathSymbols.put("Ξ", "&Xi;");
		mathSymbols.put("Π", "&Pi;");
		mathSymbols.put("Σ", "&Sigma;");
		mathSymbols.put("Υ", "&Upsilon;");
		mathSymbols.put("Φ", "&Phi;");
		mathSymbols.put("Ψ", "&Psi;");
		mathSymbols.put("Ω", "&Omega;");

		mathSymbols.put("·", "&middot;");

	}

	//@endcond

	//@cond

	/**
	 * Creates a new factory for a given DOM.
	 * 
	 * @param dom
	 *            DOM document.
	 */
	public MathMLFactory(Document dom)
	{
		this.dom = dom;
	}

	/**
	 * Create HTML content or not.
	 * 
	 * @param html
	 *            create HTML content
	 */
	public void setHtml(boolean html)
	{
		this.html = html;
	}

	/**
	 * Applies a style that must be used.
	 * 
	 * @param style
	 *            style definition in CSS notation.
	 */
	public void setStyle(String style)
	{
		this.style = style;
	}

	/**
	 * Creates root element with all necessary information.
	 * 
	 * @return root element.
	 */
	public Element createRoot()
	{
		Element root = dom.createElement(prefix("math"));

		dom.appendChild(root);
		if (prefix == null)
			root.setAttribute("xmlns", "http://www.w3.org/1998/Math/MathML");
		else
		{
			root.setAttribute("xmlns:" + prefix, "http://www.w3.org/1998/Math/MathML");
			root.setAttribute("xmlns:m", "http://schemas.openxmlformats.org/officeDocument/2006/math");
		}
		return root;
	}

	/**
	 * Add prefix to a tag name
	 * 
	 * @param tag
	 *            tag name.
	 * @return prefixed tag name.
	 */
	private String prefix(String tag)
	{
		if (prefix == null)
			return tag;
		return new StringBuilder(prefix).append(":").append(tag).toString();
	}

	/**
	 * Sets a namespace prefix that must be used for the creation of elements.
	 * 
	 * @param prefix
	 *            namespace prefix.
	 */
	public void setNamespacePrefix(String prefix)
	{
		this.prefix = prefix;
	}

	/**
	 * Creates a math variable.
	 * 
	 * @param variableName
	 *            variable name.
	 * @return math variable.
	 */
	public Element var(String variableName)
	{
		Element v = dom.createElement(prefix("mi"));

		if (mathSymbols.containsKey(variableName) && html)
			v.setTextContent(mathSymbols.get(variableName));
		else
			v.setTextContent(variableName);
		return v;
	}

	/**
	 * Creates a math variable with math variant "normal".
	 * 
	 * @param variableName
	 *            variable name.
	 * @return math variable.
	 */
	public Element varMathVariantNormal(String variableName)
	{
		return varMathVariant(variableName, "normal");
	}

	/**
	 * Creates a math variable with a given math variant.
	 * 
	 * @param variableName
	 *            variable name.
	 * @param mathVariantName
	 *            math variant name like "normal" or "italic"
	 * @return math variable.
	 */
	public Element varMathVariant(String variableName, String mathVariantName)
	{
		Element v = dom.createElement(prefix("mi"));
		v.setAttribute("mathvariant", mathVariantName);
		if (mathSymbols.containsKey(variableName) && html)
			v.setTextContent(mathSymbols.get(variableName));
		else
			v.setTextContent(variableName);
		return v;
	}

	/**
	 * Creates a math variable with bold italic math variant
	 * 
	 * @param variableName
	 *            variable name
	 * @return math variable
	 */
	public Element boldItalic(String variableName)
	{
		Element e = dom.createElement(prefix("mi"));
		e.setAttribute("mathvariant", "bold-italic");
		if (mathSymbols.containsKey(variableName) && html)
			e.setTextContent(mathSymbols.get(variableName));
		else
			e.setTextContent(variableName);
		return e;
	}

	/**
	 * Creates a new mtext element with mathvariant "bold-sans-serif".
	 * 
	 * @param variableName
	 *            variable name
	 * @return math variable
	 */

	public Element boldSansSerif(Element variableName)
	{
		Element e = dom.createElement(prefix("mtext"));
		e.setAttribute("mathvariant", "bold-sans-serif");
		e.appendChild(variableName);
		return e;
	}

	public Element mtext(Element variableName)
	{
		Element e = dom.createElement(prefix("mtext"));
		e.appendChild(variableName);
		return e;
	}

	/**
	 * Creates a new variable name with possible Latex commands.
	 * 
	 * @param variableName
	 *            variable name
	 * @return math variable or operator
	 */
	public Element varOrSpecial(String variableName)
	{
		LaTeXParser parser = new LaTeXParser(new LaTeXScanner(variableName), this);
		try
		{
			return parser.parse();
		}
		catch (LaTeXParserException e)
		{
			return op(variableName);
		}
	}

	public Element mover(String variableName)
	{
		Element mover = dom.createElement(prefix("mover"));
		return mover;
	}

	public Element mo(String text)
	{
		Element result = dom.createElement(prefix("mo"));
		result.setTextContent(text);
		return result;
	}

	public Element mi(String text)
	{
		Element result = dom.createElement(prefix("mi"));
		applyStyle(result);
		if (mathSymbols.containsKey(text) && html)
			result.setTextContent(mathSymbols.get(text));
		else
			result.setTextContent(text);
		return result;
	}

	private void applyStyle(Element element)
	{
		if (style == null)
			return;
		String[] parts = style.split(";");
		for (String part : parts)
		{
			String[] attribute = part.split(":");
			if (attribute.length == 2)
				element.setAttribute(attribute[0].trim(), attribute[1].trim());
		}
	}

	/**
	 * Creates a number.
	 * 
	 * @param number
	 *            number.
	 * @return math number.
	 */
	public Element number(int number)
	{
		Element n = dom.createElement(prefix("mn"));
		n.setTextContent("" + number);
		return n;
	}

	/**
	 * Creates a math number.
	 * 
	 * @param number
	 *            number.
	 * @return math number.
	 */
	public Element number(String number)
	{
		Element n = dom.createElement(prefix("mn"));
		n.setTextContent(number);
		return n;
	}

	/**
	 * Creates a superscript construct.
	 * 
	 * @param base
	 *            base of the superscript construct.
	 * @param e
	 *            superscript element.
	 * @return superscript construct.
	 */
	public Element sup(Element base, Element e)
	{
		Element sup = dom.createElement(prefix("msup"));
		sup.appendChild(base);
		sup.appendChild(e);
		return sup;
	}

	/**
	 * Creates a subscript construct.
	 * 
	 * @param base
	 *            base of the subscript construct.
	 * @param subscript
	 *            subscript.
	 * @return subscript construct.
	 */
	public Element sub(Element base, Element subscript)
	{
		Element sub = dom.createElement(prefix("msub"));
		sub.appendChild(base);
		sub.appendChild(subscript);
		return sub;
	}

	/**
	 * Creates a subscript & superscript construct.
	 * 
	 * @param base
	 *            base of the subscript construct.
	 * @param subscript
	 *            subscript.
	 * @param superscript
	 *            superscript.
	 * @return subscript & superscript construct.
	 */
	public Element subsup(Element base, Element subscript, Element superscript)
	{
		Element subsup = dom.createElement(prefix("msubsup"));
		subsup.appendChild(base);
		subsup.appendChild(row(subscript));
		subsup.appendChild(superscript);
		return subsup;
	}

	/**
	 * Creates a prefix operator.
	 * 
	 * @param operatorName
	 *            prefix operator name
	 * @return prefix operator
	 */
	public Element prefixOp(String operatorName)
	{
		Element op = dom.createElement(prefix("mo"));
		op.setAttribute("form", "prefix");
		op.setTextContent(operatorName);
		return op;
	}

	/**
	 * Creates an operator.
	 * 
	 * @param operatorName
	 *            operator name
	 * @return operator
	 */
	public Element op(String operatorName)
	{
		Element op = dom.createElement(prefix("mo"));
		if (operatorName.startsWith(" "))
			return row(phantom("."), var(operatorName), phantom("."));
		op.setTextContent(operatorName);
		return op;
	}

	public Element op()
	{
		Element op = dom.createElement(prefix("mo"));
		return op;
	}

	public Element phantom()
	{
		Element mspace = dom.createElement(prefix("mphantom"));
		Element e = var("e");
		mspace.appendChild(e);
		return mspace;
	}

	public Element phantom(String varName)
	{
		Element mspace = dom.createElement(prefix("mphantom"));
		Element e = var(varName);
		mspace.appendChild(e);
		return mspace;
	}

	/**
	 * Creates a '=' operator.
	 * 
	 * @return '=' operator
	 */
	public Element equal()
	{
		return op("=");
	}

	/**
	 * Creates a '≠' operator.
	 * 
	 * @return '≠' operator
	 */
	public Element notEqual()
	{
		return op("\u2260");
	}

	/**
	 * Creates a '<' operator.
	 * 
	 * @return '<' operator
	 */
	public Element less()
	{
		return op("<");
	}

	/**
	 * Creates a '>=' operator.
	 * 
	 * @return '>=' operator
	 */
	public Element notLess()
	{
		return op("\u2265");
	}

	/**
	 * Creates a '>' operator.
	 * 
	 * @return '>' operator
	 */
	public Element greater()
	{
		return op(">");
	}

	/**
	 * Creates a '<=' operator.
	 * 
	 * @return '<=' operator
	 */
	public Element notGreater()
	{
		return op("\u2264");
	}

	/**
	 * Creates a '¬' operator.
	 * 
	 * @return '¬' operator
	 */
	public Element not()
	{
		return op("¬");
	}

	/**
	 * Creates a boolean 'and' operator.
	 * 
	 * @return boolean 'and' operator
	 */
	public Element and()
	{
		return row(phantom("."), var("and"), phantom("."));
	}

	/**
	 * Creates a boolean 'or' operator.
	 * 
	 * @return boolean 'or' operator
	 */
	public Element or()
	{
		return row(phantom("."), var("or"), phantom("."));
	}

	/**
	 * Creates a new math row containing a given list of elements.
	 * 
	 * @param list
	 *            list of elements.
	 * @return math row.
	 */
	public Element row(Element... list)
	{
		Element row = dom.createElement(prefix("mrow"));
		for (Element e : list)
			if (e != null)
				row.appendChild(e);
		return row;
	}

	/**
	 * Creates a new math row containing a given list of elements.
	 * 
	 * @param list
	 *            list of elements.
	 * @return math row.
	 */
	public Element row(List<Element> list)
	{
		Element row = dom.createElement(prefix("mrow"));
		for (Element e : list)
			if (e != null)
				row.appendChild(e);
		return row;
	}

	/**
	 * Creates a new math row containing a given list of elements. A separator will be inserted between each element.
	 * 
	 * @param list
	 *            list of elements.
	 * @param separator
	 *            string used as separator
	 * @return math row.
	 */
	public Element row(Element[] list, String separator)
	{
		Element row = dom.createElement(prefix("mrow"));
		for (int i = 0; i < list.length; i++)
		{
			Element e = list[i];
			if (e != null)
			{
				if (i > 0)
				{
					row.appendChild(var(separator));
					row.appendChild(phantom("."));
				}
				row.appendChild(list[i]);
			}
		}
		return row;
	}

	/**
	 * Creates a SQRT construct with a given radical.
	 * 
	 * @param list
	 *            radical.
	 * @return SQRT construct.
	 */
	public Element sqrt(Element... list)
	{
		Element row = dom.createElement(prefix("msqrt"));
		for (Element e : list)
			row.appendChild(e);
		return row;
	}

	/**
	 * Creates a log construct with a given logarithm function for a given base.
	 * 
	 * @param base
	 *            base of the logarithm.
	 * @param element
	 *            argument of the logarithm.
	 * @return log construct.
	 */
	public Element log(int base, Element element)
	{
		Element miMathVariant = var("log");
		miMathVariant.setAttribute("mathvariant", "normal");
		Element mn = number(base);
		Element sub = sub(row(miMathVariant), row(mn));

		return row(sub, fenced(element));
	}

	/**
	 * Creates a fenced element.
	 * 
	 * @param content
	 *            elemement.
	 * @return fenced element.
	 */
	public Element fenced(Element content)
	{
		Element fenced = dom.createElement(prefix("mfenced"));
		fenced.appendChild(content);
		return fenced;
	}

	/**
	 * Creates a fenced element.
	 * 
	 * @param content
	 *            elemement.
	 * @param open
	 *            begin symbol
	 * @return fenced element.
	 */
	public Element fenced(Element content, char open)
	{
		Element fenced = dom.createElement(prefix("mfenced"));
		fenced.appendChild(content);
		fenced.setAttribute("open", "" + open);
		fenced.setAttribute("close", "");
		fenced.setAttribute("separators", "|");
		return fenced;
	}

	/**
	 * Creates a fenced element.
	 * 
	 * @param content
	 *            elemement.
	 * @param open
	 *            begin symbol.
	 * @param close
	 *            end symbol.
	 * @return fenced element.
	 */
	public Element fenced(Element content, char open, char close)
	{
		Element fenced = dom.createElement(prefix("mfenced"));
		fenced.appendChild(content);
		fenced.setAttribute("open", "" + open);
		fenced.setAttribute("close", "" + close);
		fenced.setAttribute("separators", "|");
		return fenced;
	}

	/**
	 * Creates a fenced element for a '⌈', '⌉' pair.
	 * 
	 * @param content
	 *            elemement.
	 * @return fenced element.
	 */
	public Element ceiling(Element content)
	{
		return fenced(content, '\u2308', '\u2309');
	}

	/**
	 * Creates a fenced element.
	 * 
	 * @param content
	 *            elemement.
	 * @return fenced element.
	 */
	public Element floor(Element content)
	{
		return fenced(content, '\u230a', '\u230b');
	}

	/**
	 * Creates a fenced element.
	 * 
	 * @param content
	 *            elemement.
	 * @return fenced element.
	 */
	public Element round(Element content)
	{
		return fenced(content, '[', ']');
	}

	/**
	 * Creates a fenced element.
	 * 
	 * @param content
	 *            elemement.
	 * @return fenced element.
	 */
	public Element norm(Element content)
	{
		return fenced(content, '\u2016', '\u2016');
	}

	/**
	 * Creates a fraction construct.
	 * 
	 * @param num
	 *            numerator.
	 * @param den
	 *            denominator.
	 * @return fraction consturct.
	 */
	public Element frac(Element num, Element den)
	{
		Element frac = dom.createElement(prefix("mfrac"));
		frac.appendChild(num);
		frac.appendChild(den);

		return frac;
	}

	/**
	 * Creates a sum operator.
	 * 
	 * @return sum operator.
	 */
	public Element sum()
	{
		return op("∑");
	}

	/**
	 * Creates a sum operator with stretchy set to true.
	 * 
	 * @return sum operator.
	 */
	public Element sumLarge()
	{
		Element op = dom.createElement(prefix("mo"));
		op.setAttribute("stretchy", "true");
		op.setTextContent("∑");
		return op;
	}

	/**
	 * Creates a product operator.
	 * 
	 * @return product operator.
	 */
	public Element productLarge()
	{
		Element op = dom.createElement(prefix("mo"));
		op.setAttribute("stretchy", "false");
		op.setTextContent("∏");
		return op;
	}

	/**
	 * Creates the infinity sign.
	 * 
	 * @return infinity sign.
	 */
	public Element infinity()
	{
		Element e = dom.createElement(prefix("mi"));
		e.setTextContent("∞");
		return e;
	}

	/**
	 * Creates a '±' operator.
	 * 
	 * @return '±' operator.
	 */
	public Element plusMinus()
	{
		return op("±");
	}

	/**
	 * Creates a '·' operator.
	 * 
	 * @return '·' operator.
	 */
	public Element dot()
	{
		if (html)
			return op("&middot;");
		return op("·");
	}

	/**
	 * Creates a '...' operator.
	 * 
	 * @return '...' operator.
	 */
	public Element dots()
	{
		return var("...");
	}

	/**
	 * Creates a vector cross-product operator.
	 * 
	 * @return vector cross-product operator.
	 */
	public Element crossProduct()
	{
		return op("\u2a2f");
	}

	/**
	 * Creates a vector dot-product operator.
	 * 
	 * @return vector dot-product operator.
	 */
	public Element dotProduct()
	{
		return op("\u22c5");
	}

	/**
	 * Creates a construct with a base, an underscript element and an overscript element.
	 * 
	 * @param element
	 *            base.
	 * @param under
	 *            underscript.
	 * @param over
	 *            overscript.
	 * @return under+overscript construct.
	 */
	public Element underOver(Element element, Element under, Element over)
	{
		Element e = dom.createElement(prefix("munderover"));
		e.appendChild(element);
		e.appendChild(under);
		e.appendChild(over);
		return e;
	}

	/**
	 * Creates a construct with a base and an underscript element.
	 * 
	 * @param element
	 *            base.
	 * @param under
	 *            underscript.
	 * @return underscript.
	 */
	public Element under(Element element, Element under)
	{
		Element e = dom.createElement(prefix("munder"));
		e.setAttribute("underaccent", "false");
		e.appendChild(element);
		e.appendChild(under);
		return e;
	}

	/**
	 * Creates a style construct. a and b will be children.
	 * 
	 * @param a
	 *            styled element.
	 * @param b
	 *            styled element.
	 * @return style construct.
	 */
	public Element style(Element a, Element b)
	{
		Element e = dom.createElement(prefix("mstyle"));
		e.appendChild(a);
		e.appendChild(b);
		return e;
	}

	/**
	 * Creates a new math table.
	 * 
	 * @param rows
	 *            rows of the table.
	 * @return math table.
	 */
	public Element table(Element... rows)
	{
		Element table = dom.createElement(prefix("mtable"));
		for (Element r : rows)
			table.appendChild(r);
		return table;
	}

	/**
	 * Creates a new table row.
	 * 
	 * @param data
	 *            data entries
	 * @return table row
	 */
	public Element tableRow(Element... data)
	{
		Element row = dom.createElement(prefix("mtr"));
		for (Element d : data)
		{
			Element mtd = dom.createElement(prefix("mtd"));
			mtd.appendChild(d);
			row.appendChild(mtd);
		}
		return row;
	}

	/**
	 * Creates the name for a user defined function.
	 * 
	 * @param name
	 *            function name
	 * @return function name
	 */
	public Element userDefinedFunction(String name)
	{
		return varMathVariant(name, "bold");
	}

	/**
	 * Creates a function call with one argument.
	 * 
	 * @param functionName
	 *            function name
	 * @param argument
	 *            argument
	 * @return function call
	 */
	public Element function(String functionName, Element argument)
	{
		return row(varMathVariantNormal(functionName), fenced(row(argument)));
	}

	/**
	 * Creates function with power -1 (inverse).
	 * 
	 * @param functionName
	 *            function name
	 * @param argument
	 *            argument
	 * @return inverse function sign
	 */
	public Element invertFunction(String functionName, Element argument)
	{
		return row(sup(varMathVariantNormal(functionName), number(-1)), fenced(argument));
	}

	/**
	 * Creates a enclose element.
	 * 
	 * @param child
	 *            child element
	 * @param notationValue
	 *            notatin element value
	 * @return enclosing element
	 */
	public Element enclose(Element child, String notationValue)
	{
		Element enclose = dom.createElement(prefix("menclose"));
		enclose.setAttribute("notation", notationValue);
		enclose.appendChild(child);
		return enclose;
	}

	/**
	 * Creates a linebreak element.
	 * 
	 * @return linebreak element.
	 */
	public Element linebreak()
	{
		Element linebreak = dom.createElement(prefix("mo"));

		linebreak.setAttribute("linebreak", "newline");
		linebreak.setAttribute("linebreakstyle", "before");

		return linebreak;
	}

	//@endcond

}
