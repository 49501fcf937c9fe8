/*
 * Renders a function-call AST node as MathML through the MathML factory. Arguments are rendered
 * first through doSwitch, and the argument count then picks the layout: a bare name, a
 * one-argument form chosen by function kind, or a multi-argument form. In the multi-argument form,
 * min/max values, sums, series and products go to dedicated builder fragments. When one of those
 * returns null, or no special case applies, the fallback is name(arg1,arg2,...). A qualified OTHER
 * call is prefixed with its rendered qualifier and a dot.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;

import org.w3c.dom.Element;

/**
 * Maps a function call to MathML.
 * Depending on the function, this method produces a single
 * MathML element or a complex MathML structure.
 */
public class FunctionExpressionBuilderFragment extends OdfDocumentBuilderFragment {
	private final MathMLFactory math;

	public FunctionExpressionBuilderFragment(MathMLFactory math, OdfDocumentBuilder odfDocumentBuilder) {
		super(odfDocumentBuilder);
		Contract.requires(math != null, "MathML factory must not be null");
		this.math = math;
	}

	public Element build(RBFunctionExpression object) {
		Contract.requires(object.getCalledFunctionSymbol() != null, 
				"object.getCalledFunctionSymbol() != null"); 
		Contract.requires(object.getCalledFunctionSymbol().getSymbolName() != null,
				"object.getCalledFunctionSymbol().getSymbolName()"); 
		
		// Only calls of kind OTHER show their qualifier, so a qualifier on a built-in function
		// such as SINE is not rendered.
		if (object.getFunction() == RBFunction.OTHER && object.getQualifier() != null) {
			Element q = (Element)doSwitch(object.getQualifier());
			Element c = buildCall(object);
			return math.row(q, math.mi("."), c);
		}  
    	else {
    		return buildCall(object);
    	}					
	}

	private Element buildCall(RBFunctionExpression object) {
		RBFunction f = object.getFunction();
		String functionName = object.getCalledFunctionSymbol().getSymbolName().getSymbolString();
		
		// Build the arguments
		Element[] arguments = new Element[object.getArguments().size()];
		// Every argument is rendered before the count is checked, and the result is cast to
		// Element, so doSwitch must return an Element for each argument.
		for (int i = 0; i < arguments.length; i++) {
			arguments[i] = (Element)doSwitch((RBElement)object.getArguments().get(i));
		}
		
		// Render zero-parameter functions
		if (arguments.length == 0) {
			return renderName(functionName);
		}
		// Render one parameter functions
		else if (arguments.length == 1) {
			// The raw argument expression is passed along because EXP and IDENTITY decide on
			// brackets from the AST, not from the rendered MathML.
			return buildArgument0(f, functionName, arguments[0],
					object.getArguments().get(0).getValue());
		}
		// Render custom function calls.
		else {
			// Render some special functions...
			if (f == RBFunction.MIN_VAL || f == RBFunction.MAX_VAL) {
				MinMaxBuilderFragment builder = new MinMaxBuilderFragment(math, getBuilder());
				Element minMax = builder.build(object);
				// A null result from a dedicated fragment falls through to the generic name(args)
				// rendering at the end of this block.
				if (minMax != null) {
					return minMax;
				}				
			}
			else if (f == RBFunction.MODULO && arguments.length == 2) {
				return math.row(
						arguments[0], math.phantom("."), 
						math.varMathVariantNormal("mod"),
						math.phantom("."), arguments[1]);
			}
			else if (f == RBFunction.SUM) {
				SumBuilderFragment builder = new SumBuilderFragment(math, getBuilder());
				Element sum = builder.build(object);
				if (sum != null) {
					return sum;
				}
			}
			else if (f == RBFunction.SERIES) {
				SeriesBuilderFragment builder = new SeriesBuilderFragment(math, getBuilder());
				Element series = builder.build(object);
				if (series != null) {
					return series;
				}				
			}
			else if (f == RBFunction.PRODUCT) {
				ProductBuilderFragment builder = new ProductBuilderFragment(math, getBuilder());
				Element sum = builder.build(object);
				if (sum != null) {
					return sum;
				}
			}	
			else if (f == RBFunction.MIN || f == RBFunction.MAX) {
				String name = (f == RBFunction.MIN) ? "min" : "max";
				// For MIN with arguments a and b this gives min{a,b}, with braces rather than
				// parentheses.
				return math.row(math.var(name), math.fenced(math.row(arguments, ","), '{', '}'));
			}
			else if (f == RBFunction.ATANGENT2) {
				return math.row(
						math.varOrSpecial("arctan2"), 
						math.fenced(math.row(arguments, ",")));
			}
			
			// Also reached by OTHER calls and by every special case whose fragment returned null.
			return math.row(
					renderName(functionName),
					math.fenced(math.row(arguments, ",")));
		}						
	}

	/**
	 * The kinds listed before default have no one-argument form, so a single-argument MIN or SUM
	 * renders as name(arg).
	 */
	private Element buildArgument0(RBFunction f, String functionName, Element argument, RBExpression rbExpression) {
		switch (f) {
		case ABS:
			return math.fenced(argument, '|', '|');
		case ACOSINE:
			return math.function("arccos", argument);
		case ACOSINE_H:
			return math.function("arccosh", argument);
		case ASINE:
			return math.function("arcsin", argument);
		case ASINE_H:
			return math.function("arcsinh", argument);
		case ATANGENT:
			return math.function("arctan", argument);
		case ATANGENT_H:
			return math.function("arctanh", argument);
		case CEILING:
			return math.ceiling(argument);
		case COSINE:
			return math.function("cos", argument);
		case COSINE_H:
			return math.function("cosh", argument);
		case EXP:
			{
				Element leftOp = math.var("e");
				// For EXP(x) this gives e raised to x, with the exponent fenced only when RuleBook
				// says it needs brackets.
				Element rightOp = exponentSupOperand(argument, rbExpression);
				return math.sup(leftOp, rightOp);
			}
		case FLOOR:
			return math.floor(argument);
		case IDENTITY:
			return buildArgument0Identity(argument, rbExpression);
		case LOG:
			// LOG is rendered as "ln", while LOG10 gets an explicit base of 10.
			return math.function("ln", argument);
		case LOG10: 
			return math.log(10, argument);
		case ROUND:
			return math.round(argument);
		case SINE:
			return math.function("sin", argument);
		case SINE_H:
			return math.function("sinh", argument);
		case SQRT:
			return math.sqrt(argument);
		case TANGENT:
			return math.function("tan", argument);
		case TANGENT_H:
			return math.function("tanh", argument);
		case TRUNC:
			return math.function("trunc", argument);
		case MIN:
		case MAX:
		case OTHER:
		case MIN_VAL:
		case MAX_VAL:
		case MODULO:
		case SERIES:
		case SUM:
		case PRODUCT:
		case ATANGENT2:
		default:
			return math.row(
					renderName(functionName),
					math.fenced(math.row(argument)));
		}		
	}

	private Element renderName(String name) {
		return math.userDefinedFunction(LaTeX.substitute(name));
	}

	private Element exponentSupOperand(Element sup, RBExpression supExpr) {
		// The decision is made on the AST expression, so the same rendered element can appear with
		// or without brackets.
		if (RuleBook.exponentSupOperandNeedsBrackets(supExpr)) {
			return math.fenced(sup);
		}
		else {
			return sup;
		}
	}

	private Element buildArgument0Identity(Element argument, RBExpression rbExpression) {
		// Only a binary expression is fenced, so IDENTITY(a+b) shows as (a+b) while IDENTITY(a)
		// shows as a.
		if (rbExpression instanceof RBBinaryExpression) {
			return math.fenced(argument);	
		}
		else {
			return math.row(argument);
		}		
	}
	
}
