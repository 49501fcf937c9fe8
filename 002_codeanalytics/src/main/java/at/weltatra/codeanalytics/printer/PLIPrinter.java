/*
 * Renders a GASTM syntax tree as PL/I-style source text through the print, indent and list helpers
 * inherited from BasePrinter. Each caseXxx visitor writes the text for one node kind, recurses
 * into children through doSwitch or doSwitchSave, and returns the shared done marker. Some
 * instance fields carry state from one visitor to a nested one: the pending class definition whose
 * name a later ClassType or StructureType prints, the annotation separator, and two flags that let
 * one ArrayType be printed in two separate parts. Callers tag FunctionCallExpression nodes with
 * markProcedureCall or markStatement before printing to choose between CALL syntax and
 * keyword-statement syntax.
 */
package at.weltatra.codeanalytics.printer;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BitAnd;
import at.weltatra.codeanalytics.gastm.BitLeftShift;
import at.weltatra.codeanalytics.gastm.BitNot;
import at.weltatra.codeanalytics.gastm.BitOr;
import at.weltatra.codeanalytics.gastm.BitRightShift;
import at.weltatra.codeanalytics.gastm.BitXor;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BooleanLiteral;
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
import at.weltatra.codeanalytics.gastm.JumpStatement;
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
import at.weltatra.codeanalytics.gastm.StringLiteral;
import at.weltatra.codeanalytics.gastm.StructureType;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.Type;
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

public class PLIPrinter extends BasePrinter {

	/**
	 * Property keys stored on FunctionCallExpression nodes through Gastm.GastmProperty; the mark
	 * methods write them and the private is-checks read them back during printing.
	 */
	private static final String PLI_CALL = "PL/I Call";
	private static final String PLI_STATEMENT = "PL/I Statement";
	/**
	 * Called-function name that, compared without regard to case, switches off literal quoting for
	 * the statement's arguments.
	 */
	private static final String EXEC_STATEMENT = "EXEC";

	/**
	 * Makes caseFunctionCallExpression put CALL before the call; it has no effect on a call that
	 * is also marked as a statement, because the statement check is made first.
	 */
	public static void markProcedureCall(FunctionCallExpression call) {
		Gastm.GastmProperty.set(call, PLI_CALL, true);
	}

	private static boolean isProcedureCall(FunctionCallExpression call) {
		return Gastm.GastmProperty.get(call, PLI_CALL);
	}

	/**
	 * Makes caseFunctionCallExpression print the call as a keyword statement: the callee, then its
	 * arguments separated by spaces and not wrapped in parentheses.
	 */
	public static void markStatement(FunctionCallExpression call) {
		Gastm.GastmProperty.set(call, PLI_STATEMENT, true);
	}

	private static boolean isStatement(FunctionCallExpression call) {
		return Gastm.GastmProperty.get(call, PLI_STATEMENT);
	}

	private enum Separator {
		NewLine, Space;
	}

	/**
	 * Marker returned by the visitors that print their node themselves.
	 */
	private static final Object done = "Done.";
	/**
	 * Set by caseNamedTypeDefinition and cleared by the ClassType or StructureType visitor that
	 * prints its name, so a nested type body reached later cannot reuse it.
	 */
	private NamedTypeDefinition classTypeDefinition;
	/**
	 * Controls what follows each printed annotation; caseFormalParameterDefinition changes it to
	 * Space for a moment so parameter annotations stay on the same line.
	 */
	private Separator annotationSeparator  = Separator.NewLine;
	private GastmSwitch<String> binaryOperatorSwitch;
	/**
	 * Both flags are normally true; appendArrayDimensions and appendBaseType clear one of them for
	 * the length of one doSwitch, so caseArrayType prints only the ranks or only the base type.
	 */
	private boolean printArrayBaseType = true;
	private boolean printArrayRanks = true;

	public PLIPrinter() {
		// Quoting of string literals is on by default; caseFunctionCallExpression turns it off
		// only for the arguments of an EXEC statement.
		setLineCommentPrefix("//");
		binaryOperatorSwitch = new BinaryOperatorSwitch();
		setLiteralQuoting(true);
	}

	@Override
	protected void switchScope(CompilationUnit object) {
	}

	/**
	 * Fallback for node kinds that have no visitor of their own: the notice goes to standard
	 * output, not into the printed text, and then the base handling runs.
	 */
	@Override
	public Object caseGASTMObject(GASTMObject object) {
		System.out.println("// NOT IMPLEMENTED " + object);
		return super.caseGASTMObject(object);
	}

	/**
	 * Hands the name on through classTypeDefinition, because the type body printed next does not
	 * carry the name itself.
	 */
	@Override
	public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
		// A class, interface or struct definition - preserve this object so we can print the class name
		// the body object by itself does not contain the class name.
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
		// The header is written only when a NamedTypeDefinition stored the name just before; a
		// ClassType reached in any other way prints only its base list and body.
		if (classTypeDefinition != null) {
			printAnnotations(classTypeDefinition);
			// printModifiers leaves out an "interface" modifier, because the keyword is printed on
			// the next line from Gastm.Java.isInterface.
			printModifiers(object);
			print(Gastm.Java.isInterface(object) ? "interface " : "class ");
			print(classTypeDefinition.getTypeName().getNameString());
			classTypeDefinition = null;
		}

		if( !object.getDerivesFrom().isEmpty() )
		{
			print(" : ");
			printList(object.getDerivesFrom(), ", ");
		}

			println();
			println("{");
			indentRight();
		for (MemberObject e : object.getMembers()) {
			doSwitchSave(e);
			// Only VariableDefinition members get a ";" after them; other members print their own
			// terminator or none.
			if (separatorRequired(e)) {
				println(";");
			}
		}
		indentLeft();
		println("}");
		return done;
	}

	/**
	 * Looks at the member wrapped inside the MemberObject, not at the wrapper.
	 */
	private static boolean separatorRequired(MemberObject object) {
		return object.getMember() instanceof VariableDefinition;
	}

	@Override
	public Object caseStructureType(StructureType object) {
		// Follows the same name-passing protocol as caseClassType, but has no annotations, no base
		// list and no interface check.
		if (classTypeDefinition != null) {
			printModifiers(object);
			print("struct ");
			print(classTypeDefinition.getTypeName().getNameString());
			classTypeDefinition = null;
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

	/**
	 * Output is "name: PROCEDURE(a, b);", the indented body, and "END name;"; only the names of
	 * the formal parameters are printed, not their types, and the label and the END name are both
	 * left out when the identifier is null.
	 */
	@Override
	public Object caseFunctionDefinition(FunctionDefinition object) {
		if (object.getIdentifierName() != null) {
			doSwitch(object.getIdentifierName());
			print(": ");
		}
		print("PROCEDURE(");
		// The flag puts ", " before every parameter except the first, so no separator is printed
		// when the list is empty.
		boolean firstParam = true;
		for (FormalParameterDefinition p : object.getFormalParameters()) {
			if (!firstParam) {
				print(", ");
			}
			doSwitchSave(p.getIdentifierName());
			firstParam = false;
		}
		print(")");
		println(";");
		indentRight();
		for (Statement e : object.getBody()) {
			doSwitchSave(e);
		}
		indentLeft();
		print("END");
		if (object.getIdentifierName() != null) {
			print(" ");
			doSwitch(object.getIdentifierName());
		}
		print(";");
		println();
		return done;
	}

	@Override
	public Object caseName(Name object) {
		print(object.getNameString());
		return done;
	}

	/**
	 * Builds "DCL name(dims) basetype" from one definition type printed in two passes; for example
	 * an array type with a single rank whose high bound is 10 and an Integer base prints "DCL
	 * A(10) BINARY(32)", while a non-array type prints only " " and the type.
	 */
	@Override
	public Object caseVariableDefinition(VariableDefinition object) {
		printAnnotations(object);
		print("DCL ");
		doSwitchSave(object.getIdentifierName());
		if (object.getDefinitionType() != null) {
			// appendArrayDimensions prints nothing unless the reference wraps an ArrayType, so the
			// ranks come right after the name and the base type follows after a space.
			appendArrayDimensions( object.getDefinitionType() );
			print(" ");
			appendBaseType(object.getDefinitionType());
        }

        if (object.getAccessKind() != null) {
			doSwitch(object.getAccessKind());
			print(" ");
		}
		if (object.getLinkageSpecifier() != null) {
			print(object.getLinkageSpecifier() + " ");
		}
		// const is printed only when mutability is known and false; a null value counts as
		// mutable.
		if (object.getIsMutable() != null && !object.getIsMutable()) {
			print("const ");
		}
		// The initial value goes inside INIT(...), for example " INIT(0)".
		if (object.getInitialValue() != null) {
			print(" INIT(");
			doSwitch(object.getInitialValue());
			print(")");
		}
		// When the definition sits inside a Statement, the ";" is left to that statement;
		// caseDeclarationOrDefinitionStatement prints it for non-function declarations.
		if( !(object.eContainer() instanceof Statement) )
		{
			println(";");
		}
		return done;
	}

	/**
	 * Prints a property header of modifiers, type and name, an optional indexer parameter list in
	 * square brackets, and then the accessors inside braces, followed by an optional "= value;"
	 * and a blank line.
	 */
	@Override
	public Object casePropertyDefinition(PropertyDefinition object) {
		printAnnotations(object);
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

		if (!object.getFormalParameters().isEmpty()) {
			print("[");
			printList(object.getFormalParameters(), ",");
			print("]");
		}

			println();
			println("{");
		indentRight();
		for (FunctionDefinition accessor : object.getAccessors()) {
			printAccessor(accessor);
		}
		indentLeft();
			print("}");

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
	 * An accessor with an empty body prints as "name;"; otherwise the first body element is cast
	 * to BlockStatement and its sub-statements are printed inside braces, so only that first
	 * element is printed.
	 */
	private void printAccessor(FunctionDefinition function) {
		printAnnotations(function);
		printModifiers(function);
		print(function.getIdentifierName().getNameString());
		if (function.getBody().isEmpty()) {
			println(";");
		} else {
			println();
			println("{");
			indentRight();
			// The cast throws ClassCastException if the first body statement is not a
			// BlockStatement.
			final BlockStatement block = (BlockStatement) function.getBody().get(0);
			for (Statement stmt : block.getSubStatements()) {
				doSwitch(stmt);
			}
			indentLeft();
			println("}");
		}
	}

	@Override
	public Object caseNamedTypeReference(NamedTypeReference object) {
		doSwitchSave(object.getTypeName());
		return done;
	}

	/**
	 * The expression is printed first and the statement terminator added after it, so expression
	 * visitors never print a ";" of their own.
	 */
	@Override
	public Object caseExpressionStatement(ExpressionStatement object) {
		doSwitchSave(object.getExpression());
		println(";");
		return done;
	}

	@Override
	public Object caseAggregateExpression(AggregateExpression object) {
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

	/**
	 * Subscripts use parentheses and ", " as in PL/I, for example A(I, J).
	 */
	@Override
	public Object caseArrayAccess(ArrayAccess object) {
		doSwitchSave(object.getArrayName());
		print("(");
		printList(object.getSubscripts(), ", ");
		print(")");
		return done;
	}

	/**
	 * The left operand, the operator and the right operand are printed in that order; each
	 * operator visitor prints its own surrounding spaces.
	 */
	@Override
	public Object caseBinaryExpression(BinaryExpression object) {
		// The left side of an assignment is never bracketed, whatever its precedence; the other
		// operands receive the needBrackets result as the second argument of doSwitchSave.
		doSwitchSave(object.getLeftOperand(), !isAssignment(object.getOperator()) && needBrackets(object, object.getLeftOperand()));
		doSwitchSave(object.getOperator());
		doSwitchSave(object.getRightOperand(), needBrackets(object, object.getRightOperand()));
		return done;
	}

	private static boolean isAssignment(BinaryOperator op) {
		return op instanceof Assign || op instanceof OperatorAssign;
	}

	/**
	 * An operand is bracketed when its PLIPrecedence value is lower than that of the enclosing
	 * expression, or when it is the right operand and the two values are equal; so a left-nested
	 * chain of one operator prints as a - b - c, while a right-nested one keeps the brackets as a
	 * - (b - c).
	 */
	private static boolean needBrackets(BinaryExpression expr, Expression operand) {
		return PLIPrecedence.get(expr) > PLIPrecedence.get(operand)
				|| operand == expr.getRightOperand() && PLIPrecedence.get(expr) == PLIPrecedence.get(operand);
	}

	@Override
	public Object caseUnaryExpression(UnaryExpression object) {
		// Post operators such as PostIncrement print after the operand and all other unary
		// operators print before it.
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
	 * Only a BinaryExpression operand gets brackets, so -(a + b) keeps its grouping while -x or
	 * -f(x) stays bare.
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

	/**
	 * Looks up the bare symbol of the inner operator through BinaryOperatorSwitch and adds "=", so
	 * an OperatorAssign over Add prints " += ".
	 */
	@Override
	public Object caseOperatorAssign(OperatorAssign object) {
		Object op = binaryOperatorSwitch.doSwitch(object.getOperator());
		print(" " + op + "= ");
		return done;
	}

	@Override
	public Object caseAddressOf(AddressOf object) {
		print("&");
		return done;
	}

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
		print(" * ");
		return done;
	}

	@Override
	public Object caseModulus(Modulus object) {
		print(" % ");
		return done;
	}

	@Override
	public Object caseExponent(Exponent object) {
		print(" ** ");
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
		print(" = ");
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

	/**
	 * Logical not prints as "^", the same symbol caseBitXor prints with spaces around it, so the
	 * two are told apart only by the spacing.
	 */
	@Override
	public Object caseNot(Not object) {
		print("^");
		return done;
	}

	@Override
	public Object caseBitNot(BitNot object) {
		print("~");
		return done;
	}

	/**
	 * And and BitAnd both print " & ", and Or and BitOr both print " | ", so the output does not
	 * show whether the logical or the bitwise form was in the tree.
	 */
	@Override
	public Object caseAnd(And object) {
		print(" & ");
		return done;
	}

	@Override
	public Object caseOr(Or object) {
		print(" | ");
		return done;
	}

	@Override
	public Object caseNotEqual(NotEqual object) {
		print(" <> ");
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

	@Override
	public Object caseLogicalDefinedOr(LogicalDefinedOr object) {
		print(" ?? ");
		return done;
	}

	/**
	 * An empty parameter list prints "?", one parameter prints bare and several print in brackets;
	 * an expression body is unwrapped so the lambda carries no trailing ";".
	 */
	@Override
	public Object caseLambdaExpression(LambdaExpression object) {
		if (object.getParameters().isEmpty()) {
			print("?");
		} else if (object.getParameters().size() == 1) {
			doSwitchSave((EObject) object.getParameters().get(0));
		} else {
			print("(");
			printList(object.getParameters(), ", ");
			print(")");
		}
		print(" => ");
		if (object.getBody() instanceof ExpressionStatement) {
			doSwitch(((ExpressionStatement) object.getBody()).getExpression());
		} else {
			doSwitchSave(object.getBody());
		}
		return done;
	}

	@Override
	public Object caseExpressionFunctionReference(ExpressionFunctionReference object) {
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

	/**
	 * Unlike the other visitors, this one returns the base class result instead of done.
	 */
	@Override
	public Object caseTypeQualifiedIdentifierReference(TypeQualifiedIdentifierReference object) {
		doSwitchSave(object.getExpressionType());
		print("::");
		doSwitch(object.getMember());
		return super.caseTypeQualifiedIdentifierReference(object);
	}

	/**
	 * The separator is saved and restored around printAnnotations so that annotations in front of
	 * a parameter end with a space, and annotations elsewhere keep the newline.
	 */
	@Override
	public Object caseFormalParameterDefinition(FormalParameterDefinition object) {
		final Separator old = annotationSeparator;
		annotationSeparator = Separator.Space;
		printAnnotations(object);
		annotationSeparator = old;
		doSwitchSave(object.getDefinitionType());
		print(" ");
		doSwitchSave(object.getIdentifierName());
		return done;
	}

	/**
	 * The statement check comes before the procedure-call check, so a call carrying both marks
	 * prints as a keyword statement without CALL.
	 */
	@Override
	public Object caseFunctionCallExpression(FunctionCallExpression object) {
		if (isStatement(object)) {
			doSwitchSave(object.getCalledFunction());
			// The space after the callee is printed only when there are arguments, so a statement
			// without arguments prints as the bare keyword.
			if (!object.getActualParams().isEmpty()) {
				print(" ");
			}
			// The previous quoting mode is saved and restored after the arguments, so turning it
			// off for EXEC does not reach past this statement.
			final boolean old = literalQuoting;
			if (isExecStatement(object.getCalledFunction())) {
				literalQuoting = false;
			}
			printList(object.getActualParams(), " ");
			literalQuoting = old;
		} else {
			if (isProcedureCall(object)) {
				print("CALL ");
			}
			doSwitchSave(object.getCalledFunction());
			print("(");
			printList(object.getActualParams(), ", ");
			print(")");
		}
		return done;
	}

	/**
	 * Only an IdentifierReference callee can match; any other callee expression, such as a
	 * qualified access, is never treated as EXEC.
	 */
	private static boolean isExecStatement(Expression calledFunction) {
		if (calledFunction instanceof IdentifierReference) {
			return EXEC_STATEMENT.equalsIgnoreCase(((IdentifierReference) calledFunction).getName().getNameString());
		}
		return false;
	}

	@Override
	public Object caseQualifiedOverPointer(QualifiedOverPointer object) {
		doSwitchSave(object.getQualifiers());
		print("->");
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
		printActualParameter(object);
		return done;
	}

	/**
	 * A named argument prints as name(value); an unnamed one prints just its value.
	 */
	private void printActualParameter(ActualParameterExpression object) {
		if (object.getName() != null) {
			doSwitch(object.getName());
			print("(");
			doSwitchSave(object.getValue_2());
			print(")");
		} else {
			doSwitchSave(object.getValue_2());
		}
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

	/**
	 * The return value, when present, goes inside brackets: "RETURN (x);".
	 */
	@Override
	public Object caseReturnStatement(ReturnStatement object) {
		print("RETURN");
		if (object.getReturnValue() != null) {
			print(" (");
			doSwitch(object.getReturnValue());
			print(")");
		}
		println(";");
		return done;
	}

	/**
	 * Prints "label: PACKAGE;", the indented body, and "END label;"; both uses of the label are
	 * left out when the namespace name is null.
	 */
	@Override
	public Object caseNameSpaceDefinition(NameSpaceDefinition object) {
		if( object.getNameSpace() != null )
		{
			doSwitchSave(object.getNameSpace());
			print(": ");
		}

		print( "PACKAGE" );
		println( ";" );
		indentRight();
		object.getBody().forEach(body -> doSwitch(body) );
		indentLeft();
		print( "END" );
		if( object.getNameSpace() != null )
		{
			print(" ");
			doSwitchSave(object.getNameSpace());
		}
		println( ";" );
		return done;
	}

	/**
	 * Include units and source file references produce no output.
	 */
	@Override
	public Object caseIncludeUnit(IncludeUnit object) {
		return done;
	}

	@Override
	public Object caseSourceFileReference(SourceFileReference object) {
		return done;
	}

	/**
	 * The THEN body passes hideBlock false, so a block body is written as DO; ... END; and a
	 * single statement is just indented; a null THEN body prints only ";".
	 */
	@Override
	public Object caseIfStatement(IfStatement object) {
		print("IF ");
		doSwitchSave(object.getCondition());
		println(" THEN");
		if (object.getThenBody() != null) {
			printBody(object.getThenBody(), false);
		} else {
			println(";");
		}
		if (object.getElseBody() != null) {
			println("ELSE");
			printBody(object.getElseBody(), false);
		}
		return done;
	}

	/**
	 * With hideBlock true a block's sub-statements are printed directly, one indent deeper,
	 * without a DO;/END; pair, which suits loops that already print their own DO and END; with
	 * false the block is printed through caseBlockStatement; a non-block statement is always
	 * indented one level.
	 */
	private void printBody(Statement statement, boolean hideBlock) {
		if (statement instanceof BlockStatement) {
			if (hideBlock) {
				indentRight();
				final BlockStatement block = (BlockStatement) statement;
				for (Statement e : block.getSubStatements()) {
					doSwitchSave(e);
				}
				indentLeft();
			} else {
				doSwitch(statement);
			}
		} else {
			indentRight();
			doSwitch(statement);
			indentLeft();
		}
	}

	/**
	 * A block prints as a DO; ... END; group with its statements indented.
	 */
	@Override
	public Object caseBlockStatement(BlockStatement object) {
		println("DO;");
		indentRight();
		for (Statement e : object.getSubStatements()) {
			doSwitchSave(e);
		}
		indentLeft();
		println("END;");
		return done;
	}

	@Override
	public Object caseEmptyStatement(EmptyStatement object) {
		print(";");
		println();
		return done;
	}

	/**
	 * The argument brackets are left out for array types and when an initializer is present with
	 * no arguments, so new T() keeps its brackets while new T { ... } does not.
	 */
	@Override
	public Object caseNewExpression(NewExpression object) {
		print("new");
		if (object.getNewType() != null) {
			print(" ");
			doSwitch(object.getNewType());
		}
		if (!isArrayType(object.getNewType()) && (object.getInitializer() == null || !object.getActualParams().isEmpty())) {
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
	 * A nested function prints its own END line, so ";" is added only after other declarations.
	 */
	@Override
	public Object caseDeclarationOrDefinitionStatement(DeclarationOrDefinitionStatement object) {
		printAnnotations(object);
		doSwitchSave(object.getDeclOrDefn());
		if (object.getDeclOrDefn() instanceof FunctionDefinition) {
			return done;
		}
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

	/**
	 * With both flags set this prints the base type followed by the ranks in brackets; the helpers
	 * below clear one flag to print just one part.
	 */
	@Override
	public Object caseArrayType(ArrayType object) {
		if( printArrayBaseType && object.getBaseType() != null )
		{
			doSwitch(object.getBaseType());
		}
		if( printArrayRanks )
		{
			printRanks( object );
		}
		return done;
	}

	/**
	 * Only reports an array when an UnnamedTypeReference or ExclusiveTypeReference wraps an
	 * ArrayType directly; a named reference to an array type yields false.
	 */
	private boolean isArrayType(TypeReference typeRef) {
		if (typeRef instanceof UnnamedTypeReference) {
			final UnnamedTypeReference t = (UnnamedTypeReference) typeRef;
			return t.getType() instanceof ArrayType;
		} else if (typeRef instanceof ExclusiveTypeReference) {
			final ExclusiveTypeReference t = (ExclusiveTypeReference) typeRef;
			return t.getType() instanceof ArrayType;
		} else {
			return false;
		}
	}

	/**
	 * Clears printArrayRanks for the length of the switch so that an array type reached through
	 * its reference prints only its base type; a null type prints the placeholder "???".
	 */
	private void appendBaseType(Type type) {
		if( type != null )
		{
			printArrayRanks = false;
			doSwitch(type);
			printArrayRanks = true;
		}
		else
		{
			print("???");
		}
	}

	/**
	 * Clears printArrayBaseType for the length of the switch so that only the bracketed ranks
	 * print; a non-array type prints nothing at all.
	 */
	private void appendArrayDimensions(TypeReference type) {
		if( isArrayType(type) )
		{
			printArrayBaseType = false;
			doSwitch(type);
			printArrayBaseType = true;
		}
	}

	/**
	 * Ranks are joined with "," without spaces, for example "(10,5)" for two ranks.
	 */
	private void printRanks(ArrayType object) {
		print("(");
		printList(object.getRanks(), ",");
		print(")");
	}

	/**
	 * A zero low bound is dropped, so low 0 and high 9 print "9", while low 1 and high 10 print
	 * "1..10"; a dimension without bounds prints nothing.
	 */
	@Override
	public Object caseDimension(Dimension object) {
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
	 * Matches only a Literal whose text is exactly "0", so forms such as "00" or an expression
	 * that evaluates to zero still print their low bound.
	 */
	private boolean isZero(Expression expr) {
		if (!(expr instanceof Literal)) {
			return false;
		}
		return "0".equals(((Literal) expr).getValue_2());
	}

	@Override
	public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
		// Shortcut used when the init part is a single BinaryExpression carrying an expression
		// type: the expression type is printed as the loop variable and the left and right
		// operands as the two values after "=".
		if( object.getInitBody().size() == 1 &&
				object.getInitBody().get(0) instanceof BinaryExpression &&
				object.getInitBody().get(0).getExpressionType() != null )
		{
			// DO <var> = <from>, <to>;
			// Body
			// END;
			print("DO ");
			doSwitch(object.getInitBody().get(0).getExpressionType());
			print(" = ");

			BinaryExpression init = (BinaryExpression)object.getInitBody().get(0);

			doSwitch( init.getLeftOperand() );
			print(", ");
			doSwitch( init.getRightOperand() );

			print(";");
			println();

			// In this form the body goes through doSwitchSave, not printBody, so a block body
			// prints its own DO;/END; pair inside the loop.
			doSwitchSave(object.getBody());

			println("END;");

			return done;
		}

		// General form: "DO init TO condition BY iteration;", where the TO and BY parts are each
		// left out when empty.
		print("DO ");
		printList(object.getInitBody(), ", ");
		if (object.getCondition() != null) {
			print(" TO ");
			doSwitchSave(object.getCondition());
		}
		if (!object.getIterationBody().isEmpty()) {
			print(" BY ");
			printList(object.getIterationBody(), ", ");
		}
		print(";");
		println();
		printBody(object.getBody(), true);
		println("END;");
		return done;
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

	/**
	 * continue maps to ITERATE and break to LEAVE below, each with its label when one is set.
	 */
	@Override
	public Object caseContinueStatement(ContinueStatement object) {
		print("ITERATE");
		if (object.getTarget() != null) {
			print(" ");
			doSwitchSave(object.getTarget());
		}
		print(";");
		println();
		return done;
	}

	@Override
	public Object caseJumpStatement(JumpStatement object) {
		print("GO TO");
		if (object.getTarget() != null) {
			print(" ");
			doSwitch(object.getTarget());
		}
		println(";");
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

	/**
	 * A condition that is the boolean literal true becomes DO FOREVER; any other condition becomes
	 * DO WHILE (...).
	 */
	@Override
	public Object caseWhileStatement(WhileStatement object) {
		print("DO ");
		if( isTrue(object.getCondition()) )
		{
			print( "FOREVER" );
		}
		else
		{
			print("WHILE (");
			doSwitchSave(object.getCondition());
			print(")");
		}
		print(";");
		println();
		printBody(object.getBody(), true);
		println("END;");
		return done;
	}

	/**
	 * The value text must equal "true" exactly; any other literal text or a non-literal condition
	 * yields false, so the loop keeps its WHILE form.
	 */
	private static boolean isTrue(Expression condition) {
		if( condition instanceof BooleanLiteral)
		{
			return "true".equals(((BooleanLiteral)condition).getValue_2());
		}

		return false;
	}

	@Override
	public Object caseBreakStatement(BreakStatement object) {
		print("LEAVE");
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

	/**
	 * The annotation prints in square brackets with its member values in round brackets, followed
	 * by a newline or a space depending on annotationSeparator.
	 */
	@Override
	public Object caseAnnotationExpression(AnnotationExpression object) {
		print("[");
		doSwitchSave(object.getAnnotationType());
		if (object.getMemberValues().size() > 0) {
			print("(");
			printList(object.getMemberValues(), ", ");
			print(")");
		}
		print("]");
		switch (annotationSeparator) {
		case NewLine:
			println();
			break;
		case Space:
			print(" ");
			break;
		default:
			break;
		}
		return done;
	}

	@Override
	public Object caseConditionalExpression(ConditionalExpression object) {
		doSwitchSave(object.getCondition());
		print(" ? ");
		doSwitchSave(object.getOnTrueOperand());
		print(" : ");
		doSwitchSave(object.getOnFalseOperand());
		return done;
	}

	@Override
	public Object caseCastExpression(CastExpression object) {
		print("(");
		doSwitchSave(object.getCastType());
		print(")");
		doSwitchSave(object.getExpression());
		return done;
	}

	/**
	 * Prints "SELECT (expr);", then each case, then "END;"; the brackets are left out when there
	 * is no switch expression.
	 */
	@Override
	public Object caseSwitchStatement(SwitchStatement object) {
		print("SELECT");
		if (object.getSwitchExpression() != null) {
			print(" (");
			doSwitchSave(object.getSwitchExpression());
			print(")");
		}
		print(";");
		println();
		for (SwitchCase e : object.getCases()) {
			doSwitch(e);
		}
		println("END;");
		return done;
	}

	/**
	 * The case values print as "WHEN (a, b)" on one line and the statements below it one indent
	 * deeper; an empty value list prints just "WHEN".
	 */
	@Override
	public Object caseCaseBlock(CaseBlock object) {
		print("WHEN");
		if (!object.getCaseExpressions().isEmpty()) {
			print(" (");
			printList(object.getCaseExpressions(), ", ");
			print(")");
		}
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
		print("OTHERWISE");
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
		print(": ");
		doSwitchSave(object.getStatement());
		return done;
	}

	@Override
	public Object caseLabelDefinition(LabelDefinition object) {
		doSwitchSave(object.getLabelName());
		return done;
	}

	/**
	 * Primitive types map to fixed PL/I type names: boolean to BIT, the integers to BINARY with a
	 * width of 8, 16, 32 or 64, and both Double and LongDouble to DECIMAL.
	 */
	@Override
	public Object caseBoolean(at.weltatra.codeanalytics.gastm.Boolean object) {
		print("BIT");
		return done;
	}

	@Override
	public Object caseCharacter(at.weltatra.codeanalytics.gastm.Character object) {
		print("CHAR");
		return done;
	}

	@Override
	public Object caseByte(at.weltatra.codeanalytics.gastm.Byte object) {
		print("BINARY(8)");
		return done;
	}

	@Override
	public Object caseShortInteger(ShortInteger object) {
		print("BINARY(16)");
		return done;
	}

	@Override
	public Object caseInteger(at.weltatra.codeanalytics.gastm.Integer object) {
		print("BINARY(32)");
		return done;
	}

	@Override
	public Object caseLongInteger(LongInteger object) {
		print("BINARY(64)");
		return done;
	}

	@Override
	public Object caseVoid(at.weltatra.codeanalytics.gastm.Void object) {
		print("VOID");
		return done;
	}

	@Override
	public Object caseDouble(at.weltatra.codeanalytics.gastm.Double object) {
		print("DECIMAL");
		return done;
	}

	@Override
	public Object caseLongDouble(LongDouble object) {
		print("DECIMAL");
		return done;
	}

	/**
	 * A pointer type prints as its base type with no pointer marker.
	 */
	@Override
	public Object casePointerType(PointerType object) {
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
		printActualParameter(object);
		return done;
	}

	/**
	 * The while-style condition is negated inside UNTIL, so "DO UNTIL (^(x > 0));" repeats while x
	 * > 0 would hold; the body goes through doSwitchSave, so a block body adds its own DO;/END;
	 * pair.
	 */
	@Override
	public Object caseDoWhileStatement(DoWhileStatement object) {
		print("DO UNTIL (^(");
		doSwitchSave(object.getCondition());
		println( "));" );
		doSwitchSave(object.getBody());
		println( "END;" );
		return done;
	}

	@Override
	public Object casePhiAlternative(PhiAlternative object) {
		doSwitch(object.getAlternativeRef());
		return done;
	}

	@Override
	public Object casePhiExpression(PhiExpression object) {
		print("phi(");
		printList(object.getAlternatives(), ", ");
		print(")");
		return done;
	}

	/**
	 * Try, catch and finally are printed with their keywords as written, with no PL/I rewriting.
	 */
	@Override
	public Object caseTryStatement(TryStatement object) {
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

	/**
	 * Writes the enum keyword and name, then the literals one per line inside braces.
	 */
	@Override
	public Object caseEnumTypeDefinition(EnumTypeDefinition object) {
		printAnnotations(object);
		printModifiers(object.getDefinitionType());
		print("enum ");
		if (object.getTypeName() != null) {
			print(object.getTypeName().getNameString());
		}
		println();
			print("{");
		println();
		indentRight();

		// The counter puts a comma after every literal but the last; with three literals it
		// reaches 1, 2 and 3, and the comma is printed only while it is below 3.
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
		if (object.getIdentifierName() != null) {
			print(object.getIdentifierName().getNameString());
			if (object.getValue_2() != null) {
				print(" = ");
				doSwitch(object.getValue_2());
			}
		}
		return done;
	}

	private void printAnnotations(GASTMSyntaxObject object) {
		for (final AnnotationExpression annot : object.getAnnotations()) {
			doSwitch(annot);
		}
	}

	/**
	 * Modifier strings come from Gastm.GastmProperty.list and each is followed by a space;
	 * "interface" is skipped because caseClassType prints the keyword itself.
	 */
	private void printModifiers(GASTMSyntaxObject object) {
		for (final String modifier : Gastm.GastmProperty.list(object)) {
			if( "interface".equals(modifier) )
			{
				continue;
			}

			print(modifier);
			print(" ");
		}
	}

	/**
	 * With quoting on, the text is escaped and wrapped in single quotes; with quoting off, which
	 * happens for EXEC arguments, it is printed raw.
	 */
	@Override
	public Object caseStringLiteral(StringLiteral object) {
		if (literalQuoting) {
			print("'" + escapeString(object.getValue_2(), true) + "'");
		} else {
			print(object.getValue_2());
		}
		return done;
	}

	/**
	 * caseStringLiteral passes charLiteral true, so a single quote is doubled, for example it's
	 * becomes 'it''s', and a double quote stays as it is; with false the double quote gets a
	 * backslash instead.
	 */
	@Override
	protected String escapeChar(char v, boolean charLiteral) {
		switch (v) {
		case '\"':
			if (charLiteral) {
				return "\"";
			} else {
				return "\\\"";
			}
		case '\'':
			if (charLiteral) {
				return "''";
			} else
				return "'";
		case '\\':
			return "\\\\";
		case ' ':
			return " ";
		case 0x08:
			return "\\b";
		case 0x09:
			return "\\t";
		case 0x0a:
			return "\\n";
		case 0x0c:
			return "\\f";
		case 0x0d:
			return "\\r";
		default:
			if (v <= 0xff && !Character.isWhitespace(v)) {
				return "" + v;
			} else {
				String hex = Integer.toHexString(v).toUpperCase();
				while (hex.length() < 4) {
					hex = "0" + hex;
				}
				return "\\u" + hex;
			}
		}
	}

	/**
	 * Maps operator nodes to bare symbols without surrounding spaces, for use by
	 * caseOperatorAssign; it has to be a separate switch because the printer's own operator
	 * visitors print and return done instead of returning text.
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
		public String caseAnd(And object) {
			return "&";
		}

		@Override
		public String caseOr(Or object) {
			return "|";
		}

		@Override
		public String caseNot(Not object) {
			return "^";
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

		@Override
		public String caseExponent(Exponent object) {
			return "**";
		}
	}
}
