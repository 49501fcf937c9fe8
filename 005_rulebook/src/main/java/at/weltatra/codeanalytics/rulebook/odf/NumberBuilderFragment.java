/*
 * Turns a rule-book literal's text into MathML elements built by the shared factory. Exponent
 * notation becomes mantissa times a power of ten, a leading minus becomes a separate operator, and
 * plain magnitudes below 0.1 are rewritten in scientific form by normalize. The decimal separator,
 * a comma unless changed, replaces the point in the digit strings it produces.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;

import java.math.BigDecimal;

import org.w3c.dom.Element;

//@endcond

/**
 * Builds MathML for a {@link RBLiteral}.
 * 
 */
public class NumberBuilderFragment
{
	//@cond

	private static final BigDecimal ONE_TENTH = new BigDecimal("0.1");

	private final MathMLFactory mathML;

	/**
	 * Starts as a comma; setDecimalSeparator may change it at any time, and later build calls use
	 * the new value.
	 */
	private char decimalSeparator;

	public NumberBuilderFragment(MathMLFactory mathML)
	{
		this.mathML = mathML;
		decimalSeparator = ',';
	}

	public void setDecimalSeparator(char c)
	{
		decimalSeparator = c;
	}

	/**
	 * Creates a number.
	 * 
	 * @param object
	 *            literal.
	 * @return number.
	 */
	public Element build(RBLiteral object)
	{
		String text = object.getValue().toLowerCase();
		// Requiring the 'e' past position 0 keeps text such as "e5" out of this branch;
		// lowercasing first lets "E" match too. Example: "2.5e-3" gives 2,5 · 10^-3.
		if (text.indexOf('e') > 0)
		{
			int indexE = text.indexOf('e');
			String numText = convertDecimalSeparator(RuleBook.trim(text.substring(0, indexE)));
			String supText = convertDecimalSeparator(RuleBook.trim(text.substring(indexE + 1)));
			Element num = mathML.number(numText);
			Element base = mathML.number(10);
			Element sup = mathML.number(supText);
			// A mantissa of exactly "1" drops the factor, so "1e3" shows only 10^3.
			if ("1".equals(numText))
				return mathML.sup(base, sup);
			return mathML.row(num, mathML.dot(), mathML.sup(base, sup));
		}
		String textTrimed = RuleBook.trim(text);
		if (textTrimed.startsWith("-"))
		{
			String textAbs = textTrimed.substring(1);
			return mathML.row(mathML.op("-"), normalize(textAbs));
		}
		return normalize(RuleBook.trim(textTrimed));
	}

	private Element normalize(String number)
	{
		// Removes a trailing "d" or "d0" suffix so that BigDecimal can parse the rest.
		if (number.toLowerCase().endsWith("d"))
			number = number.substring(0, number.length() - 1);
		else
			if (number.toLowerCase().endsWith("d0"))
				number = number.substring(0, number.length() - 2);
			
		BigDecimal n = null;
		try
		{
			n = new BigDecimal(number);
		}
		catch (Exception e)
		{
			// Unparseable text is shown as given, without separator conversion.
			return mathML.number(number);
		}
		// Zero is handled here because the scaling loop below could never lift it to 1.
		if (n.compareTo(BigDecimal.ZERO) == 0)
			return mathML.number("0");
		if (n.compareTo(ONE_TENTH) == -1)
		{
			int normFactor = 0;
			// Scales by ten until n reaches 1, counting the exponent down. Example: 0.025 becomes
			// 2.500 with factor -2, since BigDecimal keeps scale 3.
			while (n.compareTo(BigDecimal.ONE) == -1)
			{
				normFactor--;
				n = n.multiply(BigDecimal.TEN);
			}
			if (normFactor < 0)
			{
				String numText = convertDecimalSeparator(RuleBook.trim("" + n));
				String supText = convertDecimalSeparator(RuleBook.trim("" + normFactor));
				Element num = mathML.number(numText);
				Element base = mathML.number(10);
				Element sup = mathML.number(supText);
				return mathML.row(num, mathML.dot(), mathML.sup(base, sup));
			}
		}
		return mathML.number(convertDecimalSeparator(number));
	}

	private String convertDecimalSeparator(String number)
	{
		return number.replace('.', decimalSeparator);
	}

	//@endcond
}
