/*
 * Renders a GASTM syntax tree as C#-style source text by overriding the visitor cases of
 * BasePrinter, each case printing its own tokens and dispatching into child nodes through doSwitch
 * or doSwitchSave. Expression cases print the operands and leave the operator symbol to the
 * operator's own case, so a BinaryExpression over Add comes out as "a + b". Type headers depend on
 * visit order: caseNamedTypeDefinition stores the definition in classTypeDefinition, and the class
 * or struct case then reads the name and annotations from it. Three more fields carry state
 * between cases: insideInterface, annotationSeparator, and the separate binaryOperatorSwitch used
 * for compound assignment.
 */
package at.weltatra.codeanalytics.printer;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BitAnd;
import at.weltatra.codeanalytics.gastm.BitLeftShift;
import at.weltatra.codeanalytics.gastm.BitNot;
import at.weltatra.codeanalytics.gastm.BitOr;
import at.weltatra.codeanalytics.gastm.BitRightShift;
import at.weltatra.codeanalytics.gastm.BitXor;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.ByReferenceActualParameterExpression;
import at.weltatra.codeanalytics.gastm.ByReferenceFormalParameterType;
import at.weltatra.codeanalytics.gastm.ByValueActualParameterExpression;
import at.weltatra.codeanalytics.gastm.ByValueFormalParameterType;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CastExpression;
import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ConditionalExpression;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Decrement;
import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Deref;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.Dimension;
import at.weltatra.codeanalytics.gastm.Divide;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.EnumLiteralDefinition;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.ExclusiveTypeReference;
import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionFunctionReference;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.Increment;
import at.weltatra.codeanalytics.gastm.Internal;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.LambdaExpression;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.LogicalDefinedOr;
import at.weltatra.codeanalytics.gastm.LongDouble;
import at.weltatra.codeanalytics.gastm.LongInteger;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.Multiply;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.NewExpression;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.PointerType;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.Private;
import at.weltatra.codeanalytics.gastm.PrivateProtected;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.gastm.Protected;
import at.weltatra.codeanalytics.gastm.ProtectedInternal;
import at.weltatra.codeanalytics.gastm.Public;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;
import at.weltatra.codeanalytics.gastm.QualifiedOverPointer;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.ShortInteger;
import at.weltatra.codeanalytics.gastm.SourceFileReference;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.StructureType;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.TypeQualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryMinus;
import at.weltatra.codeanalytics.gastm.UnaryPlus;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableCatchBlock;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.WhileStatement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import org.eclipse.emf.ecore.EObject;

public class CSharpPrinter extends BasePrinter {

	/**
	 * Sentinel returned by almost every case to mark that a node was handled; only the generic
	 * fallback and the type-qualified reference case return their superclass results instead.
	 */
	private static final Object done = "Done.";
	/**
	 * Set by caseNamedTypeDefinition just before its definition type is visited, so that
	 * caseClassType or caseStructureType can print the header name and annotations. caseClassType
	 * clears it once used so that nested class types do not reprint the header.
	 */
	private NamedTypeDefinition classTypeDefinition;
	/**
	 * True while the members of an interface are printed. caseFunctionDefinition reads it to print
	 * only a signature ending in ";" with no body. caseClassType saves and restores it so that a
	 * nested class inside an interface does not leak the flag.
	 */
	private boolean insideInterface;
	/**
	 * Chooses what caseAnnotationExpression prints after the closing "]". NewLine is used for
	 * declarations; caseFormalParameterDefinition switches it to Space so parameter annotations
	 * stay on the same line.
	 */
	private Separator annotationSeparator = Separator.NewLine;
	/**
	 * Maps an operator node to its bare symbol with no surrounding spaces, as needed when building
	 * "+=" and similar forms in caseOperatorAssign. The printing cases in this class cannot be
	 * reused for that because they print " + " directly instead of returning a string.
	 */
	private GastmSwitch<String> binaryOperatorSwitch = new BinaryOperatorSwitch();

	/**
	 * Two ways to end an annotation: line break or single space.
	 */
	private enum Separator {
		NewLine, Space
	}

	public CSharpPrinter() {
		// Turns on literal quoting in the base printer; escapeChar below supplies the C# escape
		// rules for the quoted text.
		setLiteralQuoting(true);
	}

	@Override
	protected void switchScope(CompilationUnit object) {
	}

	@Override
	public Object caseGASTMObject(GASTMObject object) {
		// Fallback for node types with no dedicated case. It writes the marker to System.out
		// directly rather than through print, so the marker does not appear in the generated text.
		System.out.println("// NOT IMPLEMENTED " + object);
		return super.caseGASTMObject(object);
	}

	@Override
	public Object caseCompilationUnit(CompilationUnit object) {
		// Starts every output with a one-line header naming the source path, or "unknown source."
		// when the unit has no path, and then prints each top-level fragment in order.
		print("// Generated from ");
		if (object.getPath() != null) {
			print(object.getPath());
		} else {
			print("unknown source.");
		}
		println();
		for (DefinitionObject e : object.getFragments()) {
			doSwitch(e);
		}
		return done;
	}

	@Override
	public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
		// Must be assigned before the definition type is visited, because the class and struct
		// cases take the type name from this field and not from their own node.
		classTypeDefinition = object;
		doSwitchSave(object.getDefinitionType());
		return done;
	}

	@Override
	public Object caseNamedType(NamedType object) {
		doSwitchSave(object.getBody());
		return done;
	}

	@Override
	public Object caseClassType(ClassType object) {
		// The header is printed only when a pending NamedTypeDefinition exists; a ClassType
		// reached by any other route prints just its base list and body. The keyword comes from
		// Gastm.Java.isInterface, and printModifiers skips an "interface" modifier so the keyword
		// is not printed twice.
		if (classTypeDefinition != null) {
			printAnnotations(classTypeDefinition);
			printModifiers(object);
			print(Gastm.Java.isInterface(object) ? "interface " : "class ");
			print(classTypeDefinition.getTypeName().getNameString());
			classTypeDefinition = null;
		}
		// Base types are printed after a colon and separated by commas, for example "class A : B,
		// C".
		if (!object.getDerivesFrom().isEmpty()) {
			print(" : ");
			printList(object.getDerivesFrom(), ", ");
		}
		// The old value is saved so it can be restored after the body; nested types change the
		// flag while their own members are printed.
		boolean oldInsideInterface = insideInterface;
		insideInterface = Gastm.Java.isInterface(object);
		println();
		println("{");
		indentRight();
		for (MemberObject e : object.getMembers()) {
			doSwitchSave(e);
			// Variable members get a terminating ";" here because caseVariableDefinition does not
			// print one itself.
			if (separatorRequired(e)) {
				println(";");
			}
		}
		indentLeft();
		println("}");
		insideInterface = oldInsideInterface;
		return done;
	}

	/**
	 * Only members wrapping a VariableDefinition need a trailing semicolon; functions and
	 * properties end their own output.
	 */
	private static boolean separatorRequired(MemberObject object) {
		return object.getMember() instanceof VariableDefinition;
	}

	@Override
	public Object caseStructureType(StructureType object) {
		// The header is printed only when a pending definition exists, but unlike caseClassType
		// this case prints no annotations and no base list, and it leaves classTypeDefinition set.
		if (classTypeDefinition != null) {
			printModifiers(object);
			print("struct ");
			print(classTypeDefinition.getTypeName().getNameString());
		}
		println();
		println("{");
		indentRight();
		for (MemberObject e : object.getMembers()) {
			doSwitchSave(e);
			if (separatorRequired(e)) {
				println(";");
			}
		}
		indentLeft();
		println("}");
		return done;
	}

	@Override
	public Object caseMemberObject(MemberObject object) {
		doSwitchSave(object.getMember());
		return done;
	}

	@Override
	public Object caseFunctionDefinition(FunctionDefinition object) {
		printAnnotations(object);
		// Access kind is printed through its own case (for example casePublic) and followed by a
		// space; null means no access keyword.
		if (object.getAccessKind() != null) {
			doSwitch(object.getAccessKind());
			print(" ");
		}
		if (object.getLinkageSpecifier() != null) {
			print(object.getLinkageSpecifier());
			print(" ");
		}
		// A member whose attributes mark it as const prints the modifier "final " here.
		if (object.getFunctionMemberAttributes() != null && object.getFunctionMemberAttributes().getIsThisConst()) {
			print("final ");
		}

		if (object.getReturnType() != null) {
			doSwitchSave(object.getReturnType());
			print(" ");
		}

		// A function with no name, or with an empty name string, counts as an initializer block:
		// name and parameter list are left out, and only the body follows.
		boolean isInitializer = object.getIdentifierName() == null || object.getIdentifierName().getNameString().isEmpty();
		if (!isInitializer) {
			doSwitchSave(object.getIdentifierName());
			print("(");
			printList(object.getFormalParameters(), ", ");
			print(")");
		}

		// Interface members, abstract methods and functions with an empty body list print just ";"
		// after the signature. Otherwise each body statement is printed in turn; a BlockStatement
		// body supplies its own braces through caseBlockStatement.
		if (insideInterface || Gastm.Java.isAbstractMethod(object) || object.getBody().isEmpty()) {
			print(";");
			println();
		} else {
			println();
			for (Statement e : object.getBody()) {
				doSwitchSave(e);
			}
			println();
		}
		return done;
	}

	@Override
	public Object caseName(Name object) {
		print(object.getNameString());
		return done;
	}

	@Override
	public Object caseVariableDefinition(VariableDefinition object) {
		printAnnotations(object);
		if (object.getAccessKind() != null) {
			doSwitch(object.getAccessKind());
			print(" ");
		}
		if (object.getLinkageSpecifier() != null) {
			print(object.getLinkageSpecifier() + " ");
		}
		// isMutable is a nullable Boolean; only an explicit false yields "const ", and null is
		// treated as mutable.
		if (object.getIsMutable() != null && !object.getIsMutable()) {
			print("const ");
		}
		doSwitchSave(object.getDefinitionType());
		print(" ");
		doSwitchSave(object.getIdentifierName());
		// The initializer follows " = " when present. No terminator is printed here; the caller
		// adds ";" (caseClassType for members, caseDeclarationOrDefinitionStatement for locals).
		if (object.getInitialValue() != null) {
			print(" = ");
			doSwitch(object.getInitialValue());
		}
		return done;
	}

	@Override
	public Object casePropertyDefinition(PropertyDefinition object) {
		printAnnotations(object);
		// Modifiers from the property list come before the access kind, so a property can print
		// both before its type.
		printModifiers(object);
		if (object.getAccessKind() != null) {
			doSwitch(object.getAccessKind());
			print(" ");
		}
		if (object.getLinkageSpecifier() != null) {
			print(object.getLinkageSpecifier());
			print(" ");
		}
		doSwitch(object.getType());
		print(" ");
		doSwitch(object.getIdentifierName());
		// Formal parameters turn the property into an indexer, for example "this[int i]".
		// Parameters are joined with "," and no space, unlike function parameter lists.
		if (!object.getFormalParameters().isEmpty()) {
			print("[");
			printList(object.getFormalParameters(), ",");
			print("]");
		}
		println();
		println("{");
		indentRight();
		// Each accessor, such as get or set, is printed inside the property braces by
		// printAccessor and not through the normal function case.
		for (FunctionDefinition accessor : object.getAccessors()) {
			printAccessor(accessor);
		}
		indentLeft();
		print("}");
		// An initial value comes after the closing brace as "} = value;". The two println calls
		// that follow end the line and leave a blank line after every property.
		if (object.getInitialValue() != null) {
			print(" = ");
			doSwitch(object.getInitialValue());
			print(";");
		}
		println();
		println();
		return done;
	}

	/**
	 * Prints one property accessor as its name followed by ";" for an empty body, or followed by a
	 * braced block.
	 */
	private void printAccessor(FunctionDefinition function) {
		printAnnotations(function);
		printModifiers(function);
		print(function.getIdentifierName().getNameString());
		if (function.getBody().isEmpty()) {
			println(";");
			return;
		}
		println();
		println("{");
		indentRight();
		// Precondition: a non-empty accessor body must start with a BlockStatement, since the
		// first element is cast without a check. Only that block's sub-statements are printed; any
		// further body elements are ignored.
		BlockStatement block = (BlockStatement)function.getBody().get(0);
		for (Statement stmt : block.getSubStatements()) {
			doSwitch(stmt);
		}
		indentLeft();
		println("}");
	}

	@Override
	public Object caseNamedTypeReference(NamedTypeReference object) {
		doSwitchSave(object.getTypeName());
		return done;
	}

	@Override
	public Object caseExpressionStatement(ExpressionStatement object) {
		doSwitchSave(object.getExpression());
		// The expression is printed first and the statement's ";" and line break follow, so
		// expression cases never print terminators themselves.
		println(";");
		return done;
	}

	@Override
	public Object caseAggregateExpression(AggregateExpression object) {
		// An empty aggregate prints "{}", and a non-empty one is padded inside the braces, for
		// example "{ 1, 2 }".
		print("{");
		if (!object.getSubExpressions().isEmpty()) {
			print(" ");
			printList(object.getSubExpressions(), ", ");
			print(" ");
		}
		print("}");
		return done;
	}

	@Override
	public Object caseCollectionExpression(CollectionExpression object) {
		printList(object.getExpressionList(), ", ");
		return done;
	}

	@Override
	public Object caseArrayAccess(ArrayAccess object) {
		doSwitchSave(object.getArrayName());
		print("[");
		printList(object.getSubscripts(), ", ");
		print("]");
		return done;
	}

	@Override
	public Object caseBinaryExpression(BinaryExpression object) {
		// C# has no exponent operator, so a ** b is printed as the call Math.pow(a, b); both
		// operands sit inside the call's own parentheses and need no bracketing.
		if (object.getOperator() instanceof Exponent) {
			print("Math.pow(");
			doSwitchSave(object.getLeftOperand());
			print(", ");
			doSwitchSave(object.getRightOperand());
			print(")");
			return done;
		}
		// Left operand, operator, right operand are printed in that order. The flag from
		// needBrackets is passed with each operand so that grouping which differs from C#
		// precedence is kept.
		doSwitchSave(object.getLeftOperand(), needBrackets(object, object.getLeftOperand()));
		doSwitchSave(object.getOperator());
		doSwitchSave(object.getRightOperand(), needBrackets(object, object.getRightOperand()));
		return done;
	}

	/**
	 * Decides whether an operand needs parentheses. The comparison treats a larger
	 * CSharpPrecedence value as binding more tightly: an operand with strictly lower precedence
	 * than its parent is bracketed, for example a * (b + c).
	 */
	private static boolean needBrackets(BinaryExpression expr, Expression operand) {
		// Subtract, Divide and Modulus are not associative on the right, so an equal-precedence
		// right operand is bracketed too. For a - (b - c), equal precedence gives >= true and
		// keeps the brackets; for (a - b) - c the left operand only tests >, so it prints as a - b
		// - c.
		if (operand == expr.getRightOperand() && (expr.getOperator() instanceof Subtract
				|| expr.getOperator() instanceof Divide || expr.getOperator() instanceof Modulus)) {
			return CSharpPrecedence.get(expr) >= CSharpPrecedence.get(operand);
		}
		return CSharpPrecedence.get(expr) > CSharpPrecedence.get(operand);
	}

	@Override
	public Object caseUnaryExpression(UnaryExpression object) {
		// Post-operators such as x++ print after their operand, and every other unary operator
		// prints before it.
		if (Gastm.Java.isUnaryPostOperator(object.getOperator())) {
			doSwitchBracketed(object.getOperand());
			doSwitchSave(object.getOperator());
		} else {
			doSwitchSave(object.getOperator());
			doSwitchBracketed(object.getOperand());
		}
		return done;
	}

	/**
	 * Brackets a unary operand only when it is a binary expression, so -(a + b) keeps its grouping
	 * and -x stays unbracketed. Nested unary or call expressions are printed bare.
	 */
	protected void doSwitchBracketed(Expression object) {
		boolean brackets = false;
		if (object instanceof BinaryExpression) {
			brackets = true;
		}
		if (brackets) {
			print("(");
		}
		doSwitchSave(object);
		if (brackets) {
			print(")");
		}
	}

	@Override
	public Object caseOperatorAssign(OperatorAssign object) {
		// Builds the compound form from the bare symbol, so an OperatorAssign over Add prints " +=
		// " and one over BitLeftShift prints " <<= ".
		Object op = binaryOperatorSwitch.doSwitch(object.getOperator());
		print(" " + op + "= ");
		return done;
	}

	@Override
	public Object caseAddressOf(AddressOf object) {
		print("&");
		return done;
	}

	/**
	 * Unary operators print without spaces because caseUnaryExpression puts them directly beside
	 * the operand.
	 */
	@Override
	public Object caseUnaryMinus(UnaryMinus object) {
		print("-");
		return done;
	}

	@Override
	public Object caseUnaryPlus(UnaryPlus object) {
		print("+");
		return done;
	}

	@Override
	public Object caseMultiply(Multiply object) {
		// Binary operator cases print their symbol with a space on each side, since
		// caseBinaryExpression prints the operands with no spacing of their own.
		print(" * ");
		return done;
	}

	@Override
	public Object caseModulus(Modulus object) {
		print(" % ");
		return done;
	}

	@Override
	public Object caseDivide(Divide object) {
		print(" / ");
		return done;
	}

	@Override
	public Object caseAdd(Add object) {
		print(" + ");
		return done;
	}

	@Override
	public Object caseSubtract(Subtract object) {
		print(" - ");
		return done;
	}

	@Override
	public Object caseEqual(Equal object) {
		print(" == ");
		return done;
	}

	@Override
	public Object caseLess(Less object) {
		print(" < ");
		return done;
	}

	@Override
	public Object caseGreater(Greater object) {
		print(" > ");
		return done;
	}

	@Override
	public Object caseNotGreater(NotGreater object) {
		print(" <= ");
		return done;
	}

	@Override
	public Object caseNotLess(NotLess object) {
		print(" >= ");
		return done;
	}

	@Override
	public Object caseBitRightShift(BitRightShift object) {
		print(" >> ");
		return done;
	}

	@Override
	public Object caseBitLeftShift(BitLeftShift object) {
		print(" << ");
		return done;
	}

	@Override
	public Object caseNot(Not object) {
		print("!");
		return done;
	}

	@Override
	public Object caseBitNot(BitNot object) {
		print("~");
		return done;
	}

	@Override
	public Object caseAnd(And object) {
		print(" && ");
		return done;
	}

	@Override
	public Object caseOr(Or object) {
		print(" || ");
		return done;
	}

	@Override
	public Object caseNotEqual(NotEqual object) {
		print(" != ");
		return done;
	}

	@Override
	public Object caseBitAnd(BitAnd object) {
		print(" & ");
		return done;
	}

	@Override
	public Object caseBitOr(BitOr object) {
		print(" | ");
		return done;
	}

	@Override
	public Object caseBitXor(BitXor object) {
		print(" ^ ");
		return done;
	}

	@Override
	public Object caseAssign(Assign object) {
		print(" = ");
		return done;
	}

	/**
	 * LogicalDefinedOr is printed as the C# null-coalescing operator.
	 */
	@Override
	public Object caseLogicalDefinedOr(LogicalDefinedOr object) {
		print(" ?? ");
		return done;
	}

	@Override
	public Object caseLambdaExpression(LambdaExpression object) {
		// Parameter count picks the lambda head: zero gives "()", one is printed bare as in "x =>
		// ...", and two or more are parenthesized and comma-separated as in "(a, b) => ...".
		if (object.getParameters().isEmpty()) {
			print("()");
		} else if (object.getParameters().size() == 1) {
			doSwitchSave((EObject) object.getParameters().get(0));
		} else {
			print("(");
			printList(object.getParameters(), ", ");
			print(")");
		}
		print(" => ");
		// An expression-statement body is unwrapped and only its expression is printed, so no ";"
		// and no line break from caseExpressionStatement end up inside the lambda. Block bodies go
		// through caseBlockStatement, which also skips the trailing line break for lambdas.
		if (object.getBody() instanceof ExpressionStatement) {
			doSwitch(((ExpressionStatement)object.getBody()).getExpression());
		} else {
			doSwitchSave(object.getBody());
		}
		return done;
	}

	@Override
	public Object caseExpressionFunctionReference(ExpressionFunctionReference object) {
		// Printed in method-reference form "expr::method".
		doSwitch(object.getExpression());
		print("::");
		doSwitch(object.getMethod());
		return done;
	}

	@Override
	public Object caseIdentifierReference(IdentifierReference object) {
		doSwitchSave(object.getName());
		return done;
	}

	@Override
	public Object caseTypeQualifiedIdentifierReference(TypeQualifiedIdentifierReference object) {
		// Printed as "Type::member". Unlike the other cases this returns the superclass result
		// rather than done.
		doSwitchSave(object.getExpressionType());
		print("::");
		doSwitch(object.getMember());
		return super.caseTypeQualifiedIdentifierReference(object);
	}

	@Override
	public Object caseFormalParameterDefinition(FormalParameterDefinition object) {
		// The separator is switched to Space only while this parameter's annotations are printed
		// and is restored straight after, so annotations on later declarations still end with a
		// line break.
		Separator old = annotationSeparator;
		annotationSeparator = Separator.Space;
		printAnnotations(object);
		annotationSeparator = old;
		doSwitchSave(object.getDefinitionType());
		print(" ");
		doSwitchSave(object.getIdentifierName());
		return done;
	}

	@Override
	public Object caseFunctionCallExpression(FunctionCallExpression object) {
		// A call that Gastm.Java marks as an assert statement is printed as "assert cond :
		// message", with its actual parameters joined by " : " instead of being shown as a call.
		if (Gastm.Java.isAssertStatement(object)) {
			print("assert ");
			printList(object.getActualParams(), " : ");
			return done;
		}
		doSwitchSave(object.getCalledFunction());
		print("(");
		printList(object.getActualParams(), ", ");
		print(")");
		return done;
	}

	@Override
	public Object caseQualifiedOverPointer(QualifiedOverPointer object) {
		// Pointer-qualified and data-qualified member access both print with "." in this output.
		doSwitchSave(object.getQualifiers());
		print(".");
		doSwitchSave(object.getMember());
		return done;
	}

	@Override
	public Object caseQualifiedOverData(QualifiedOverData object) {
		doSwitchSave(object.getQualifiers());
		print(".");
		doSwitchSave(object.getMember());
		return done;
	}

	@Override
	public Object caseByValueActualParameterExpression(ByValueActualParameterExpression object) {
		// By-value and by-reference arguments both print only the wrapped value, with no marker
		// for reference passing.
		doSwitchSave(object.getValue_2());
		return done;
	}

	@Override
	public Object casePublic(Public object) {
		print("public");
		return done;
	}

	@Override
	public Object caseProtected(Protected object) {
		print("protected");
		return done;
	}

	@Override
	public Object casePrivate(Private object) {
		print("private");
		return done;
	}

	@Override
	public Object caseInternal(Internal object) {
		print("internal");
		return done;
	}

	@Override
	public Object caseProtectedInternal(ProtectedInternal object) {
		print("protected internal");
		return done;
	}

	@Override
	public Object casePrivateProtected(PrivateProtected object) {
		print("private protected");
		return done;
	}

	@Override
	public Object caseReturnStatement(ReturnStatement object) {
		print("return");
		// A return with a value prints "return value;", and one without prints "return;".
		if (object.getReturnValue() != null) {
			print(" ");
			doSwitch(object.getReturnValue());
		}
		println(";");
		return done;
	}

	@Override
	public Object caseNameSpaceDefinition(NameSpaceDefinition object) {
		// Preprocessor elements of the namespace are printed before the "namespace" line, followed
		// by one blank line only if there was at least one.
		for (PreprocessorElement e : object.getPreProcessorElements()) {
			doSwitch(e);
		}
		if (!object.getPreProcessorElements().isEmpty()) {
			println();
		}
		print("namespace ");
		doSwitchSave(object.getNameSpace());
		println();
		println("{");
		indentRight();

		object.getBody().forEach(body -> doSwitch(body));

		indentLeft();
		print("}");
		println();

		return done;
	}

	@Override
	public Object caseIncludeUnit(IncludeUnit object) {
		print("using ");
		// Imports become using directives, with "static" for static imports and ".*" added for
		// on-demand imports.
		if (Gastm.Java.isStatic(object)) {
			print("static ");
		}
		doSwitch(object.getFile());
		if (Gastm.Java.isOnDemand(object)) {
			print(".*");
		}
		println(";");
		return done;
	}

	@Override
	public Object caseSourceFileReference(SourceFileReference object) {
		// The file path is turned into a dotted package name by Gastm.Java.filePathToPackageName
		// before it is printed.
		String packageString = Gastm.Java.filePathToPackageName(object.getPath());
		print(packageString);
		return done;
	}

	@Override
	public Object caseIfStatement(IfStatement object) {
		print("if (");
		doSwitchSave(object.getCondition());
		println(")");
		// A missing then-branch prints a lone ";" on its own line so that an else-branch that
		// follows still has a statement to attach to.
		if (object.getThenBody() != null) {
			printBody(object.getThenBody());
		} else {
			println(";");
		}
		if (object.getElseBody() != null) {
			println("else");
			printBody(object.getElseBody());
		}
		return done;
	}

	/**
	 * Blocks supply their own braces and stay at the current indentation, while a single non-block
	 * statement is indented one extra level under its if, for or while header.
	 */
	private void printBody(Statement statement) {
		if (statement instanceof BlockStatement) {
			doSwitch(statement);
		} else {
			indentRight();
			doSwitch(statement);
			indentLeft();
		}
	}

	@Override
	public Object caseBlockStatement(BlockStatement object) {
		print("{");
		println();
		indentRight();
		for (Statement e : object.getSubStatements()) {
			doSwitchSave(e);
		}
		indentLeft();
		print("}");
		// The line break after "}" is skipped when the block is the body of a do-while, so " while
		// (...)" follows on the same line, or of a lambda, so the surrounding expression can
		// continue.
		if (!(object.eContainer() instanceof DoWhileStatement) && !(object.eContainer() instanceof LambdaExpression)) {
			println();
		}
		return done;
	}

	@Override
	public Object caseEmptyStatement(EmptyStatement object) {
		// An empty statement prints just ";" on its own line.
		print(";");
		println();
		return done;
	}

	@Override
	public Object caseNewExpression(NewExpression object) {
		print("new");
		if (object.getNewType() != null) {
			print(" ");
			doSwitch(object.getNewType());
		}
		// The argument parentheses are printed for non-array types unless the node has an
		// initializer and no arguments. Examples: "new Foo()", "new Foo(a) { ... }", "new Foo {
		// ... }" with no parentheses, and "new int[3] { ... }" where the array type supplies the
		// brackets.
		if (!isArrayType(object.getNewType()) && (object.getInitializer() == null || (!object.getActualParams().isEmpty()))) {
			print("(");
			printList(object.getActualParams(), ", ");
			print(")");
		}
		if (object.getExpressionType() != null) {
			doSwitch(object.getExpressionType());
		}
		if (object.getInitializer() != null) {
			print(" ");
			doSwitch(object.getInitializer());
		}
		return done;
	}

	/**
	 * Only unnamed and exclusive type references are looked through to an ArrayType; any other
	 * reference, including null, counts as a non-array.
	 */
	private boolean isArrayType(TypeReference typeRef) {
		if (typeRef instanceof UnnamedTypeReference) {
			UnnamedTypeReference t = (UnnamedTypeReference) typeRef;
			return t.getType() instanceof ArrayType;
		}
		if (typeRef instanceof ExclusiveTypeReference) {
			ExclusiveTypeReference t = (ExclusiveTypeReference) typeRef;
			return t.getType() instanceof ArrayType;
		}
		return false;
	}

	@Override
	public Object caseDeclarationOrDefinitionStatement(DeclarationOrDefinitionStatement object) {
		// Local declarations are printed with their annotations and then terminated with ";",
		// since caseVariableDefinition prints no terminator.
		printAnnotations(object);
		doSwitchSave(object.getDeclOrDefn());
		println(";");
		return done;
	}

	@Override
	public Object caseExclusiveTypeReference(ExclusiveTypeReference object) {
		doSwitchSave(object.getType());
		return done;
	}

	@Override
	public Object caseUnnamedTypeReference(UnnamedTypeReference object) {
		doSwitchSave(object.getType());
		return done;
	}

	@Override
	public Object caseArrayType(ArrayType object) {
		// Ranks are printed comma-separated inside the brackets after the base type, for example
		// "int[3, 4]"; an empty rank list gives "int[]".
		if (object.getBaseType() != null) {
			doSwitch(object.getBaseType());
		}
		print("[");
		printList(object.getRanks(), ", ");
		print("]");
		return done;
	}

	@Override
	public Object caseDimension(Dimension object) {
		// The low bound is printed as "low..high" only when it is present and not the literal
		// zero, so a dimension 0..9 prints just "9".
		if (object.getLowBound() != null && !isZero(object.getLowBound())) {
			doSwitch(object.getLowBound());
			print("..");
		}
		if (object.getHighBound() != null) {
			doSwitch(object.getHighBound());
		}
		return done;
	}

	/**
	 * Counts as zero only for a Literal whose text is exactly "0"; any other spelling, or a
	 * non-literal expression, makes the low bound print.
	 */
	private boolean isZero(Expression expr) {
		if (!(expr instanceof Literal)) {
			return false;
		}
		return "0".equals(((Literal) expr).getValue_2());
	}

	@Override
	public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
		// A single binary initializer that carries an expression type is read as an enhanced for
		// loop and printed as "foreach (Type left in right)". Everything else falls through to the
		// classic three-part for.
		if (object.getInitBody().size() == 1 && object.getInitBody().get(0) instanceof BinaryExpression && object.getInitBody().get(0).getExpressionType() != null) {
			print("foreach (");
			doSwitch(object.getInitBody().get(0).getExpressionType());
			print(" ");
			BinaryExpression init = (BinaryExpression) object.getInitBody().get(0);
			doSwitch(init.getLeftOperand());
			print(" in ");
			doSwitch(init.getRightOperand());
			print(")");
			println();
			// The foreach body is printed directly, without the extra indentation printBody adds
			// for non-block statements.
			doSwitchSave(object.getBody());
			return done;
		} else {
			print("for (");
			printList(object.getInitBody(), ", ");
			print("; ");

			// Each of the three parts may be empty: a null condition leaves "for (;;)"-style gaps,
			// and init and iteration lists are comma-joined.
			if (object.getCondition() != null) {
				doSwitchSave(object.getCondition());
			}
			print("; ");
			printList(object.getIterationBody(), ", ");
			print(")");
			println();
			printBody(object.getBody());
			return done;
		}
	}

	@Override
	public Object casePostIncrement(PostIncrement object) {
		print("++");
		return done;
	}

	@Override
	public Object casePostDecrement(PostDecrement object) {
		print("--");
		return done;
	}

	@Override
	public Object caseContinueStatement(ContinueStatement object) {
		print("continue");
		// A labelled continue or break prints its target name after the keyword; without a target
		// only the keyword and ";" are printed.
		if (object.getTarget() != null) {
			print(" ");
			doSwitchSave(object.getTarget());
		}
		print(";");
		println();
		return done;
	}

	@Override
	public Object caseIncrement(Increment object) {
		print("++");
		return done;
	}

	@Override
	public Object caseDecrement(Decrement object) {
		print("--");
		return done;
	}

	@Override
	public Object caseWhileStatement(WhileStatement object) {
		print("while (");
		doSwitchSave(object.getCondition());
		print(")");
		println();
		printBody(object.getBody());
		return done;
	}

	@Override
	public Object caseBreakStatement(BreakStatement object) {
		print("break");
		if (object.getTarget() != null) {
			print(" ");
			doSwitchSave(object.getTarget());
		}
		print(";");
		println();
		return done;
	}

	@Override
	public Object caseLabelAccess(LabelAccess object) {
		doSwitchSave(object.getLabelName());
		return done;
	}

	@Override
	public Object caseThrowStatement(ThrowStatement object) {
		print("throw");
		if (object.getException() != null) {
			print(" ");
			doSwitchSave(object.getException());
		}
		print(";");
		println();
		return done;
	}

	@Override
	public Object caseAnnotationExpression(AnnotationExpression object) {
		print("[");
		doSwitchSave(object.getAnnotationType());
		// Member values are parenthesized only when present, giving "[Name]" or "[Name(a, b)]".
		if (object.getMemberValues().size() > 0) {
			print("(");
			printList(object.getMemberValues(), ", ");
			print(")");
		}
		print("]");
		// The current annotationSeparator decides whether the next token starts on a new line or
		// after a space on the same line.
		switch (annotationSeparator) {
		case NewLine:
			println();
			break;
		case Space:
			print(" ");
			break;
		}
		return done;
	}

	@Override
	public Object caseConditionalExpression(ConditionalExpression object) {
		// No brackets are added around any of the three operands.
		doSwitchSave(object.getCondition());
		print(" ? ");
		doSwitchSave(object.getOnTrueOperand());
		print(" : ");
		doSwitchSave(object.getOnFalseOperand());
		return done;
	}

	@Override
	public Object caseCastExpression(CastExpression object) {
		// Printed C-style as "(Type)expr", without brackets around the operand.
		print("(");
		doSwitchSave(object.getCastType());
		print(")");
		doSwitchSave(object.getExpression());
		return done;
	}

	@Override
	public Object caseSwitchStatement(SwitchStatement object) {
		print("switch (");
		doSwitchSave(object.getSwitchExpression());
		print(")");
		println();
		// The case blocks are not indented relative to the switch braces; only the statements
		// inside each case get one level of indentation.
		println("{");
		for (SwitchCase e : object.getCases()) {
			doSwitch(e);
		}
		print("}");
		println();
		return done;
	}

	@Override
	public Object caseCaseBlock(CaseBlock object) {
		print("case ");
		// The label expression is printed only when the block holds exactly one case expression.
		if (object.getCaseExpressions().size() == 1) {
			doSwitchSave((EObject) object.getCaseExpressions().get(0));
		}
		print(":");
		println();
		indentRight();
		for (Statement e : object.getBody()) {
			doSwitchSave(e);
		}
		indentLeft();

		return done;
	}

	@Override
	public Object caseDefaultBlock(DefaultBlock object) {
		print("default:");
		println();
		indentRight();
		for (Statement e : object.getBody()) {
			doSwitchSave(e);
		}
		indentLeft();

		return done;
	}

	@Override
	public Object caseDerivesFrom(DerivesFrom object) {
		doSwitchSave(object.getClassName());
		return done;
	}

	@Override
	public Object caseByValueFormalParameterType(ByValueFormalParameterType object) {
		doSwitchSave(object.getType());
		return done;
	}

	@Override
	public Object caseByReferenceFormalParameterType(ByReferenceFormalParameterType object) {
		print("/* ref */ ");
		doSwitchSave(object.getType());
		return done;
	}

	@Override
	public Object caseLabeledStatement(LabeledStatement object) {
		doSwitchSave(object.getLabel());
		// Printed as "label: statement" on one line.
		print(": ");
		doSwitchSave(object.getStatement());
		return done;
	}

	@Override
	public Object caseLabelDefinition(LabelDefinition object) {
		doSwitchSave(object.getLabelName());
		return done;
	}

	@Override
	public Object caseBoolean(at.weltatra.codeanalytics.gastm.Boolean object) {
		// Every primitive type case prints its keyword followed by one space.
		print("bool ");
		return done;
	}

	@Override
	public Object caseCharacter(at.weltatra.codeanalytics.gastm.Character object) {
		print("char ");
		return done;
	}

	@Override
	public Object caseByte(at.weltatra.codeanalytics.gastm.Byte object) {
		print("byte ");
		return done;
	}

	@Override
	public Object caseShortInteger(ShortInteger object) {
		print("short ");
		return done;
	}

	@Override
	public Object caseInteger(at.weltatra.codeanalytics.gastm.Integer object) {
		print("int ");
		return done;
	}

	@Override
	public Object caseLongInteger(LongInteger object) {
		print("long ");
		return done;
	}

	@Override
	public Object caseVoid(at.weltatra.codeanalytics.gastm.Void object) {
		print("void ");
		return done;
	}

	@Override
	public Object caseDouble(at.weltatra.codeanalytics.gastm.Double object) {
		// Double maps to the keyword "float" here, and LongDouble below maps to "double".
		print("float ");
		return done;
	}

	@Override
	public Object caseLongDouble(LongDouble object) {
		print("double ");
		return done;
	}

	@Override
	public Object casePointerType(PointerType object) {
		// Pointer types print only their base type, with no pointer marker.
		doSwitchSave(object.getBaseType());
		return done;
	}

	@Override
	public Object caseDeref(Deref object) {
		print("*");
		return done;
	}

	@Override
	public Object caseByReferenceActualParameterExpression(ByReferenceActualParameterExpression object) {
		doSwitchSave(object.getValue_2());
		return done;
	}

	@Override
	public Object caseDoWhileStatement(DoWhileStatement object) {
		print("do");
		println();
		// Relies on caseBlockStatement not ending the line after a do-while body, so the output
		// reads "} while (cond);".
		doSwitchSave(object.getBody());
		print(" while (");
		doSwitchSave(object.getCondition());
		println(");");
		return done;
	}

	@Override
	public Object casePhiAlternative(PhiAlternative object) {
		doSwitch(object.getAlternativeRef());
		return done;
	}

	@Override
	public Object casePhiExpression(PhiExpression object) {
		// Phi nodes have no C# form and are printed as a pseudo-call "phi(a, b)" listing each
		// alternative's reference.
		print("phi(");
		printList(object.getAlternatives(), ", ");
		print(")");
		return done;
	}

	@Override
	public Object caseTryStatement(TryStatement object) {
		// The guarded block comes first, then each catch block in order, then "finally" with its
		// statement only when one is set.
		println("try");
		doSwitchSave(object.getGuardedStatement());
		for (CatchBlock e : object.getCatchBlocks()) {
			doSwitchSave(e);
		}
		if (object.getFinalStatement() != null) {
			println("finally");
			doSwitch(object.getFinalStatement());
		}
		return done;
	}

	@Override
	public Object caseVariableCatchBlock(VariableCatchBlock object) {
		print("catch");
		// A catch with an exception variable prints "catch (declaration)"; without one, "catch"
		// stands alone on its line.
		if (object.getExceptionVariable() != null) {
			print(" (");
			doSwitchSave(object.getExceptionVariable());
			println(")");
		} else {
			println();
		}
		doSwitchSave(object.getBody());
		return done;
	}

	@Override
	public Object caseEnumTypeDefinition(EnumTypeDefinition object) {
		printAnnotations(object);
		// Modifiers come from the enum's definition type, while annotations come from the
		// definition itself.
		printModifiers(object.getDefinitionType());
		print("enum ");
		if (object.getTypeName() != null) {
			print(object.getTypeName().getNameString());
		}
		println();
		print("{");
		println();
		indentRight();

		// Counts the literals printed so far so that a comma goes after each literal except the
		// last. With three literals, i becomes 1 and 2 (comma printed) and then 3 (no comma).
		int i = 0;
		for (EnumLiteralDefinition e : object.getDefinitionType().getEnumLiterals()) {
			doSwitch(e);
			i++;
			if (i < object.getDefinitionType().getEnumLiterals().size()) {
				print(", ");
			}
			println();
		}

		indentLeft();
		print("}");
		println();
		return done;
	}

	@Override
	public Object caseEnumLiteralDefinition(EnumLiteralDefinition object) {
		// A literal with no identifier prints nothing; an explicit value follows as " = value".
		if (object.getIdentifierName() != null) {
			print(object.getIdentifierName().getNameString());
			if (object.getValue_2() != null) {
				print(" = ");
				doSwitch(object.getValue_2());
			}

		}
		return done;
	}

	/**
	 * Prints each annotation through caseAnnotationExpression, which ends it with the separator
	 * chosen by the current annotationSeparator.
	 */
	private void printAnnotations(GASTMSyntaxObject object) {
		for (AnnotationExpression annot : object.getAnnotations()) {
			doSwitch(annot);
		}
	}

	private void printModifiers(GASTMSyntaxObject object) {
		for (String modifier : Gastm.GastmProperty.list(object)) {
			// The "interface" modifier is dropped because caseClassType prints the interface or
			// class keyword itself.
			if ("interface".equals(modifier)) {
				continue;
			}
			print(modifier);
			print(" ");
		}
	}

	@Override
	protected String escapeChar(char v, boolean charLiteral) {
		switch (v) {
		// A double quote is escaped only inside string literals and a single quote only inside
		// char literals; each one appears as is in the other kind.
		case '\"':
			if (charLiteral) {
				return "\"";
			} else {
				return "\\\"";
			}
		case '\'':
			if (charLiteral) {
				return "\\'";
			} else {
				return "'";
			}
		case '\b':
			return "\\b";
		case ' ':
			return " ";
		case '\t':
			return "\\t";
		case '\n':
			return "\\n";
		case '\f':
			return "\\f";
		case '\r':
			return "\\r";
		case '\\':
			return "\\\\";
		default:
			if (v > 255 || Character.isWhitespace(v)) {
				String hex = Integer.toHexString(v).toUpperCase();
				while (hex.length() < 4) {
					hex = "0" + hex;
				}
				return "\\u" + hex;
			} else {
				return v + "";
			}
		}
	}

	/**
	 * Returns operator symbols as strings with no surrounding spaces, for caseOperatorAssign to
	 * wrap in " " and "= ". Operator types without a case here get whatever result the base
	 * GastmSwitch provides.
	 */
	private static class BinaryOperatorSwitch extends GastmSwitch<String> {
		@Override
		public String caseMultiply(Multiply object) {
			return "*";
		}

		@Override
		public String caseModulus(Modulus object) {
			return "%";
		}

		@Override
		public String caseDivide(Divide object) {
			return "/";
		}

		@Override
		public String caseAdd(Add object) {
			return "+";
		}

		@Override
		public String caseSubtract(Subtract object) {
			return "-";
		}

		@Override
		public String caseBitRightShift(BitRightShift object) {
			return ">>";
		}

		@Override
		public String caseBitLeftShift(BitLeftShift object) {
			return "<<";
		}

		@Override
		public String caseNot(Not object) {
			return "!";
		}

		@Override
		public String caseBitNot(BitNot object) {
			return "~";
		}

		@Override
		public String caseBitAnd(BitAnd object) {
			return "&";
		}

		@Override
		public String caseBitOr(BitOr object) {
			return "|";
		}

		@Override
		public String caseBitXor(BitXor object) {
			return "^";
		}
	};

}
