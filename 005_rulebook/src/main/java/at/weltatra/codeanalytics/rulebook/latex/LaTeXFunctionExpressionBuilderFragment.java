/*
 * Turns a rulebook function call into LaTeX text. printFunction picks a form from the function
 * kind and argument count: a mapped math symbol first, then the no-argument case, then
 * single-argument functions through buildArgument0, then the multi-argument forms such as min/max,
 * modulo, sums, products and series. Argument sub-expressions are not rendered here. Each one goes
 * back through the document builder's doSwitch, so the output depends on the builder's writer and
 * its math and formula state. The inAlgorithm flag is fixed at construction and only decides how
 * the generic call form is wrapped.
 */
package at.weltatra.codeanalytics.rulebook.latex;

import at.weltatra.codeanalytics.rulebook.RuleBookToString;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;

import java.io.PrintWriter;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class LaTeXFunctionExpressionBuilderFragment {

	private LaTeXDocumentBuilder builder;
	private PrintWriter out;
	/**
	 * Maps a function's symbol string to a LaTeX command. A hit here takes precedence over every
	 * other rendering in printFunction.
	 */
	private Map<String, String> mathSymbols;
	/**
	 * Read only by the generic fallback branch of printFunction, where it selects the
	 * algorithm-listing wrapping.
	 */
	private boolean inAlgorithm;

	/**
	 * Delegates to the document builder, so each nested argument is rendered with the builder's
	 * full dispatch rather than anything in this class.
	 */
	protected Object doSwitch(RBElement e) {
		return builder.doSwitch(e);
	}

	public LaTeXFunctionExpressionBuilderFragment(LaTeXDocumentBuilder builder, Map<String, String> mathSymbols,
			PrintWriter out, boolean inAlgorithm) {
		this.builder = builder;
		this.mathSymbols = mathSymbols;
		this.out = out;
		this.inAlgorithm = inAlgorithm;
	}

	/**
	 * Prints the arguments of a function, optionally separated by commas.
	 *
	 * @param object
	 * @param useSeparator
	 */
	private void printParameters(RBFunctionExpression object, boolean useSeparator) {
		// i counts the arguments printed so far, so a separator follows every argument except the
		// last. For example, three arguments with separators give "a, b, c".
		int i = 0;
		int paramSize = object.getArguments().size();
		for (RBParameter param : object.getArguments()) {
			i++;
			doSwitch(param);
			if (useSeparator && i < paramSize) {
				out.print(", ");
			}
		}
	}

	/**
	 * Prints the LaTeX representation of the math function called
	 * by the passed expression.
	 * @param object
	 */
	public void printFunction(RBFunctionExpression object) {
		RBFunction f = object.getFunction();
		String functionName = object.getCalledFunctionSymbol().getSymbolName().getSymbolString();

		// Reads the builder's writer and math-mode flag at call time. The math flag decides below
		// whether inline dollar signs are added.
		PrintWriter out = builder.getOut();
		boolean math = builder.isMath();

		// With a mapped symbol, the output is that command followed by all arguments in one brace
		// group with no separators between them.
		if (mathSymbols.containsKey(functionName)) {
			out.print(mathSymbols.get(functionName));
			out.print("{");
			printParameters(object, false);
			out.print("}");
			return;
		}

		int paramSize = object.getArguments().size();
		// A call with no arguments is printed as just its name on a new line, wrapped in dollar
		// signs outside math mode and followed by a LaTeX line break.
		if (object.getArguments().size() == 0) {
			String name = LaTeXDocumentBuilder.varOrSpecial(functionName, false);
			out.println();
			if (!math)
				out.print("$");
			out.print(name);
			if (!math)
				out.print("$");
			out.print("\\\\");
			return;
		}

		// Single-argument calls go to buildArgument0, except sums and products, whose one-argument
		// form is the unbounded variant handled further down.
		if (paramSize == 1 && f != RBFunction.SUM && f != RBFunction.PRODUCT) {
			buildArgument0(object, f, functionName, out);
			return;
		}
		// The first argument becomes the subscript under min or max, and the second is printed
		// after it as the expression.
		if (f == RBFunction.MIN_VAL || f == RBFunction.MAX_VAL) {
			if (f == RBFunction.MIN_VAL) {
				out.print("\\min\\limits_{");
			} else {
				out.print("\\max\\limits_{");
			}
			doSwitch(object.getArguments().get(0));
			out.print("} ");
			doSwitch(object.getArguments().get(1));
		} else if (f == RBFunction.MAX || f == RBFunction.MIN) {
			if (f == RBFunction.MIN) {
				out.print("min(");
			} else {
				out.print("max(");
			}
			printParameters(object, true);
			out.print(")");
		} else if (f == RBFunction.MODULO && object.getArguments().size() == 2) {
			doSwitch(object.getArguments().get(0));
			out.print("\\mod ");
			doSwitch(object.getArguments().get(1));
		} else if (f == RBFunction.SUM) {
			// Only one or three arguments produce output in this branch; any other count leaves it
			// having printed nothing.
			if (paramSize == 1) {
				buildSumWithoutBounds(object.getArguments().get(0), out);
				return;
			}
			if (paramSize == 3) {
				buildSumWithBounds(object.getArguments(), out);
				return;
			}
		} else if (f == RBFunction.SERIES) {
			// Series rendering is handed to a fresh LaTeXSeriesBuilderFragment that shares the
			// builder and the symbol map.
			LaTeXSeriesBuilderFragment seriesBuilder = new LaTeXSeriesBuilderFragment(builder, mathSymbols);
			seriesBuilder.buildSeries(object);
		} else if (f == RBFunction.PRODUCT) {
			if (paramSize == 1) {
				buildProdWithoutBounds(object.getArguments().get(0), out);
				return;
			}
			if (paramSize == 3) {
				buildProdWithBounds(object.getArguments(), out);
				return;
			}
		} else if (f == RBFunction.ATANGENT2) {
			out.print("arctan2");
			out.print("(");
			printParameters(object, true);
			out.print(")");
		} else {
			// printLast records whether a dollar sign was opened here and must be closed after the
			// arguments. Inside an algorithm but outside a formula, the call becomes its own
			// \STATE line; inside a formula, it is preceded by an arrow; in plain text it gets
			// dollar signs; in math mode nothing is added.
			boolean printLast = false;
			if (inAlgorithm && !builder.isInFormular()) {
				out.print("\\STATE $");
				printLast = true;
			} else if (inAlgorithm && builder.isInFormular()) {
				out.print("\\leftarrow ");
				printLast = false;
			} else if (!math) {
				out.println("$");
				printLast = true;
			}
			// If varOrSpecial returns null, the raw function name is printed instead.
			String temp = LaTeXDocumentBuilder.varOrSpecial(functionName, false);
			if (temp != null) {
				out.print(temp);
			} else {
				out.print(functionName);
			}
			out.print("(");
			printParameters(object, true);
			out.print(")");
			if (printLast)
				out.println("$");
		}
	}

	/**
	 * Prints a sum without bounds.
	 *
	 * @param param
	 *            The summand.
	 */
	private void buildSumWithoutBounds(RBParameter param, PrintWriter out) {
		out.print("\\sum\\nolimits_{}");
		builder.doSwitch(param);
	}

	/**
	 * Prints a sum with bounds.
	 *
	 * @param params
	 *            List with length 3. Following parameters are expected: (1) summand, (2) lower bound,
	 *            (3) upper bound.
	 */
	private void buildSumWithBounds(EList<RBParameter> params, PrintWriter out) {
		out.print("\\sum\\nolimits_{");
		// The lower bound is written as plain text through RuleBookToString, while the upper bound
		// and the summand go through the builder. For example, arguments (s, l, u) print
		// \sum\nolimits_{text of l}^{u} and then s.
		out.print(new RuleBookToString().doSwitch(params.get(1)));
		out.print("}^{");
		builder.doSwitch(params.get(2));
		out.print("}");
		builder.doSwitch(params.get(0));
	}

	/**
	 * Prints a product without bounds.
	 *
	 * @param param
	 *            The factor.
	 */
	private void buildProdWithoutBounds(RBParameter param, PrintWriter out) {
		out.print("\\prod\\nolimits_{}");
		builder.doSwitch(param);
	}

	/**
	 * Prints a product with bounds.
	 *
	 * @param params
	 *            List with length 3. Following parameters are expected: (1) factor, (2) lower bound,
	 *            (3) upper bound.
	 */
	private void buildProdWithBounds(EList<RBParameter> params, PrintWriter out) {
		// Same layout as the sum, but \limits places the bounds above and below the product sign.
		out.print("\\prod\\limits_{");
		out.print(new RuleBookToString().doSwitch(params.get(1)));
		out.print("}^{");
		builder.doSwitch(params.get(2));
		out.print("}");
		builder.doSwitch(params.get(0));
	}

	/**
	 * Renders single-argument functions. Most cases print a fixed prefix, the argument and a
	 * closing delimiter.
	 */
	private void buildArgument0(RBFunctionExpression object, RBFunction f, String functionName, PrintWriter out) {
		switch (f) {
		case SQRT:
			out.print("\\sqrt");
			out.print("{");
			printParameters(object, false);
			out.print("}");
			break;
		case ABS:
			out.print('|');
			printParameters(object, false);
			out.print('|');
			break;
		case SINE:
			out.print("sin(");
			printParameters(object, false);
			out.print(")");
			break;
		case COSINE:
			out.print("cos(");
			printParameters(object, false);
			out.print(")");
			break;
		case TANGENT:
			out.print("tan(");
			// Prints the arguments back to back. With the single argument this path receives, that
			// matches printParameters without separators.
			for (RBParameter param : object.getArguments()) {
				doSwitch(param);
			}
			out.print(")");
			break;
		case SINE_H:
			out.print("sinh(");
			printParameters(object, false);
			out.print(")");
			break;
		case COSINE_H:
			out.print("cosh(");
			printParameters(object, false);
			out.print(")");
			break;
		case TANGENT_H:
			out.print("tanh(");
			printParameters(object, false);
			out.print(")");
			break;
		case EXP:
			out.print("e^{");
			printParameters(object, false);
			out.print("}");
			break;
		case LOG:
			out.print("ln(");
			printParameters(object, false);
			out.print(")");
			break;
		case LOG10:
			out.print("\\log_{");
			out.print("10");
			out.print("}");
			out.print("(");
			printParameters(object, false);
			out.print(")");
			break;
		case ASINE:
			out.print("arcsin(");
			printParameters(object, false);
			out.print(")");
			break;
		case ASINE_H:
			out.print("arcsinh(");
			printParameters(object, false);
			out.print(")");
			break;
		case ACOSINE:
			out.print("arccos(");
			printParameters(object, false);
			out.print(")");
			break;
		case ACOSINE_H:
			out.print("arccosh(");
			printParameters(object, false);
			out.print(")");
			break;
		case ATANGENT:
			out.print("arctan(");
			printParameters(object, false);
			out.print(")");
			break;
		case ATANGENT_H:
			out.print("arctanh(");
			printParameters(object, false);
			out.print(")");
			break;
		case CEILING:
			out.print("\\lceil{");
			printParameters(object, false);
			out.print("}\\rceil");
			break;
		case FLOOR:
			out.print("\\lfloor{");
			printParameters(object, false);
			out.print("}\\rfloor");
			break;
		case TRUNC:
			out.print("Trunc(");
			printParameters(object, false);
			out.print(")");
			break;
		case ROUND:
			out.print("Round(");
			printParameters(object, false);
			out.print(")");
			break;
		case IDENTITY:
			// Identity prints only the expression of its single argument, bracketed when it is
			// binary.
			buildArgument0Identity(object.getArguments().get(0).getValue(), out);
			break;
		default:
			// Unknown functions fall back to the called function's name; varOrSpecial gets true
			// only outside math mode.
			if (builder.isMath()) {
				out.print(LaTeXDocumentBuilder.varOrSpecial(object.getCalledFunction(), false));
			} else {
				out.print(LaTeXDocumentBuilder.varOrSpecial(object.getCalledFunction(), true));
			}
			out.print("(");
			printParameters(object, false);
			out.print(")");
			break;
		}
	}

	/**
	 * Prints the identity, putting binary expressions in parentheses.
	 *
	 * @param expression
	 *            The expression to print.
	 */
	private void buildArgument0Identity(RBExpression expression, PrintWriter out) {
		// Parentheses keep a binary expression grouped, so identity of a+b prints (a+b) and
		// surrounding operators cannot bind into it.
		if (expression instanceof RBBinaryExpression) {
			out.print("(");
			builder.doSwitch(expression);
			out.print(")");
		} else {
			builder.doSwitch(expression);
		}
	}

	public boolean isInAlgorithm() {
		return inAlgorithm;
	}



}
