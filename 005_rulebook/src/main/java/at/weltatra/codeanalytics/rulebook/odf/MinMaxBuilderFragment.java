package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;

import org.w3c.dom.Element;

//@endcond

/**
 * Builds MathML for a {@link RBFunctionExpression}.
 * 
 */
public class MinMaxBuilderFragment extends OdfDocumentBuilderFragment
{
	//@cond

	//factory used to create MathML-elements
	private final MathMLFactory math;

	protected MinMaxBuilderFragment(MathMLFactory math, OdfDocumentBuilder builder)
	{
		super(builder);
		this.math = math;
	}

	/**
	 * Creates a min/max construct.
	 * 
	 * @param object
	 *            min/max function.
	 * @return min/max construct.
	 */
	public Element build(RBFunctionExpression object)
	{
		//get the min/max function
		RBFunction f = object.getFunction();

		//get the function name
		String functionName = getFunctionName(f);

		//get the index variables including quantifiers
		Element indexVariables = (Element) doSwitch((RBElement) object.getArguments().get(0));

		//get the element
		Element element = (Element) doSwitch((RBElement) object.getArguments().get(1));

		return math.row(math.under(math.var(functionName), indexVariables), math.fenced(element, '{', '}'));
	}

	private String getFunctionName(RBFunction f)
	{
		if (f == RBFunction.MAX_VAL)
			return "max";
		if (f == RBFunction.MIN_VAL)
			return "min";
		return null;
	}

	//@endcond

}
