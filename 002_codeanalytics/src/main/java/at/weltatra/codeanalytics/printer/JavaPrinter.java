/*
 * Renders a GASTM syntax tree as Java source text by visiting it node by node, starting at a
 * compilation unit and descending through types, members, statements and expressions. Each case
 * method writes the Java text for one node kind with the inherited print, println and indent
 * calls, and recurses into children through doSwitch or doSwitchSave, so the output order follows
 * the order of those calls. Three fields carry state between calls: a pending type definition
 * whose header the next class or annotation body prints, a flag marking interface members, and the
 * text that ends each annotation. Operator priorities decide where binary sub-expressions get
 * brackets, and escapeChar supplies Java escapes for literal characters.
 */
package at.weltatra.codeanalytics.printer;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.AnnotationType;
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
import at.weltatra.codeanalytics.gastm.ElementOf;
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
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.LambdaExpression;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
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
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.PointerType;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.Private;
import at.weltatra.codeanalytics.gastm.Protected;
import at.weltatra.codeanalytics.gastm.Public;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;
import at.weltatra.codeanalytics.gastm.QualifiedOverPointer;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.ShortInteger;
import at.weltatra.codeanalytics.gastm.SourceFileReference;
import at.weltatra.codeanalytics.gastm.Statement;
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

import java.util.ArrayList;
import java.util.List;

public class JavaPrinter extends BasePrinter {

	/**
	 * Marker returned by the case methods once a node has been printed; being built with new
	 * String, it is a separate object from any "Done." literal elsewhere.
	 */
	private static final Object done = new String("Done.");
	/**
	 * Type definition whose header (annotations, modifiers, name, type parameters) is still to be
	 * printed. caseNamedTypeDefinition sets it and caseClassType or caseAnnotationType clears it
	 * after writing the header, so a nested member type sets and prints its own header rather than
	 * reusing the outer one.
	 */
	private NamedTypeDefinition namedTypeDefinition;
	/**
	 * True while the members of an interface or annotation type are printed;
	 * caseFunctionDefinition uses it to choose between a "default" method, a bodyless declaration
	 * ending in ";", or a normal body.
	 */
	private boolean           insideInterface;
	/**
	 * What each annotation is followed by: a line break for declarations, or a space for parameter
	 * annotations so they stay on the parameter's line.
	 */
	private Separator         annotationSeparator = Separator.NewLine;

	private enum Separator {
		NewLine, Space; 
	}

	public JavaPrinter() {
		setLiteralQuoting(true);
	}

	@Override
	protected void switchScope(CompilationUnit object) {
	}

	/**
	 * Fallback for a node kind with no case of its own here: it writes a NOT IMPLEMENTED line with
	 * the object to standard output, not into the generated text, and returns whatever the
	 * superclass fallback returns.
	 */
	@Override
	public Object caseGASTMObject(GASTMObject object) {
		System.out.println("// NOT IMPLEMENTED "+ object);
		return super.caseGASTMObject(object);
	}

	/**
	 * Writes a header comment with the source path, or "unknown source." when the path is null,
	 * then prints each top-level fragment in model order.
	 */
	@Override
	public Object caseCompilationUnit(CompilationUnit object) {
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

	/**
	 * The definition itself prints nothing; it is stored so that the type body reached next can
	 * print the header, then that body is dispatched.
	 */
	@Override
	public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
		namedTypeDefinition = object;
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

		// With no pending definition no header is written and only the supertype clause and body
		// appear; clearing the field afterwards keeps it from leaking into a later type.
		if (namedTypeDefinition != null) {
			printAnnotations(namedTypeDefinition);

			if (Gastm.Java.isPublic(object))
				print("public ");
			if (Gastm.Java.isAbstract(object))
				print("abstract ");
			if (Gastm.Java.isStatic(object))
				print("static ");
			print(Gastm.Java.isInterface(object) ? "interface " : "class ");
			print(namedTypeDefinition.getTypeName().getNameString());
			// An empty separator is passed because the supertype clause or " {" follows directly,
			// e.g. "class Box<T extends Number> {".
			printGenerics(object, "");
			namedTypeDefinition = null;
		}

		if (!object.getDerivesFrom().isEmpty()) {
			// Copying into a new list lets the superclass be removed without changing the model's
			// own list.
			List<DerivesFrom> derivesFrom = new ArrayList<>(object.getDerivesFrom());
			DerivesFrom first = derivesFrom.get(0);
			// Only the first entry is tested; if it is not a super interface it is taken as the
			// superclass and printed on its own, and every remaining entry goes into the second
			// clause.
			if (!Gastm.Java.isSuperInterface(first)) {
				derivesFrom.remove(first);
				print(" extends ");
				doSwitch(first);
			}
			if (!derivesFrom.isEmpty()) {
				if (Gastm.Java.isInterface(object)) {
					print(" extends ");
				} else {
					print(" implements ");					
				}
				printList(derivesFrom, ", ");
			}
		}

		// The old value is saved and restored so that a class nested in an interface, or the
		// reverse, leaves the outer flag intact once its members are done.
		boolean oldInsideInterface = insideInterface;
		insideInterface = Gastm.Java.isInterface(object);
		println(" {");
		indentRight();
		for (MemberObject e : object.getMembers()) {
			doSwitchSave(e);
		}
		indentLeft();
		println("}");
		insideInterface = oldInsideInterface;

		return done;
	}

	@Override
	public Object caseAnnotationType(AnnotationType object) {

		if (namedTypeDefinition != null) {
			printAnnotations(namedTypeDefinition);
			print("public ");
			print("@interface ");
			print(namedTypeDefinition.getTypeName().getNameString());
			namedTypeDefinition = null;
		}

		insideInterface = true;
		println(" {");
		indentRight();
		for (MemberObject e : object.getMembers()) {
			doSwitchSave(e);
		}
		indentLeft();
		println("}");
		insideInterface = false;

		return done;
	}

	/**
	 * Writes "<T, U extends B>" followed by the separator, or nothing at all, not even the
	 * separator, when the object has no type parameters. Each bound is printed as the plain string
	 * held by the type parameter.
	 */
	private void printGenerics(GASTMSyntaxObject object, String separator) {
		List<Gastm.Java.TypeParameter> typeParameters = Gastm.Java.getTypeParameters(object);
		if (typeParameters.isEmpty()) {
			return;
		}
		print("<");
		printList(typeParameters, ", ", t -> {
			print(t.getName());
			if (t.getTypeBounds() != null) {
				print(" extends ");
				print(t.getTypeBounds());
			}
		});
		print(">");
		print(separator);
	}

	@Override
	public Object caseMemberObject(MemberObject object) {
		doSwitchSave(object.getMember());
		return done;
	}

	/**
	 * Emits, in this order: annotations, access keyword, "default", linkage specifier, "final",
	 * type parameters, return type, name with parameter list, and finally ";" or the body. A null
	 * return type simply omits that part, and the body statements follow after one space.
	 */
	@Override
	public Object caseFunctionDefinition(FunctionDefinition object) {
		printAnnotations(object);

		if (object.getAccessKind() != null) {
			doSwitch(object.getAccessKind());
			print(" ");
		}

		// A method with a non-empty body inside an interface is a default method. Example: an
		// interface method with a body of one block gives "default void run() {...}", while one
		// without a body gives "void run();".
		boolean isDefaultImplementation = insideInterface && !Gastm.Java.getBody(object).isEmpty();
		if (isDefaultImplementation) {
			print("default ");
		}

		if (object.getLinkageSpecifier() != null) {
			print(object.getLinkageSpecifier());
			print(" ");
		}

		// The isThisConst attribute is what marks a method final in the output.
		if (object.getFunctionMemberAttributes() != null
				&& object.getFunctionMemberAttributes().getIsThisConst()) {
			print("final ");
		}

		// The trailing space separates the type parameters from the return type, e.g. "<T> T
		// get()".
		printGenerics(object, " ");

		if (object.getReturnType() != null) {
			doSwitchSave(object.getReturnType());
			print(" ");
		}

		// A missing or empty name prints neither name nor parameter list, so only the modifiers
		// and the body come out.
		boolean isInitializer = object.getIdentifierName() == null ||
				object.getIdentifierName().getNameString().isEmpty();
		if (!isInitializer) {
			doSwitchSave(object.getIdentifierName());
			print("(");
			printList(object.getFormalParameters(), ", ");
			print(")");

		}

		// A default method always gets its body. Otherwise ";" is written for any member of an
		// interface, for a method Gastm.Java reports as abstract, or for an empty body; e.g. an
		// abstract method in a class prints "abstract void f();" even if the flag alone were set.
		boolean hasNoBody = !isDefaultImplementation &&
				(insideInterface || Gastm.Java.isAbstractMethod(object) || object.getBody().isEmpty());
		if (hasNoBody) {
			print(";");
			println();
		} else {
			print(" ");
			for (Statement e : object.getBody()) {
				doSwitchSave(e);
			}
		}

		return done;
	}

	@Override
	public Object caseName(Name object) {
		print(object.getNameString());
		return done;
	}

	/**
	 * Field or local variable declaration: annotations, access, linkage specifier, "final", type,
	 * name, optional initializer, then ";" and a line break.
	 */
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

		// isMutable is a Boolean; null prints no modifier, and only an explicit false produces
		// "final".
		if (object.getIsMutable() != null && !object.getIsMutable()) {
			print("final ");
		}

		doSwitchSave(object.getDefinitionType());
		print(" ");
		doSwitchSave(object.getIdentifierName());

		if (object.getInitialValue() != null) {
			print(" = ");
			doSwitch(object.getInitialValue());
		}
		println(";");

		return done;
	}

	@Override
	public Object caseNamedTypeReference(NamedTypeReference object) {
		doSwitchSave(object.getTypeName());
		return done;
	}

	@Override
	public Object caseExpressionStatement(ExpressionStatement object) {
		doSwitchSave(object.getExpression());
		println(";");
		return done;
	}

	/**
	 * Braced, comma-separated list such as the array initializer "{1, 2, 3}".
	 */
	@Override
	public Object caseAggregateExpression(AggregateExpression object) {
		print("{");
		printList(object.getSubExpressions(), ", ");
		print("}");
		return done;
	}

	/**
	 * Comma-separated list with no brackets, as used for several expressions in one place, e.g. "i
	 * = 0, j = 1".
	 */
	@Override
	public Object caseCollectionExpression(CollectionExpression object) {
		printList(object.getExpressionList(), ", ");
		return done;
	}

	/**
	 * Several subscripts share one pair of brackets, e.g. "a[i, j]".
	 */
	@Override
	public Object caseArrayAccess(ArrayAccess object) {
		doSwitchSave(object.getArrayName());
		print("[");
		printList(object.getSubscripts(), ", ");
		print("]");
		return done;
	}

	/**
	 * The exponent operator has no Java counterpart, so it is written as a call, e.g. a ^ b in the
	 * model becomes "Math.pow(a, b)". Other operators print operand, operator and operand, with
	 * spacing supplied by the operator's own case method.
	 */
	@Override
	public Object caseBinaryExpression(BinaryExpression object) {
		if (object.getOperator() instanceof Exponent) {
			print("Math.pow(");
			doSwitchSave(object.getLeftOperand());
			print(", ");
			doSwitchSave(object.getRightOperand());
			print(")");
		} else {
			// Each operand receives the flag from needBrackets, so only those sub-expressions that
			// would otherwise regroup are marked.
			doSwitchSave(object.getLeftOperand(), needBrackets(object, object.getLeftOperand()));
			doSwitchSave(object.getOperator());
			doSwitchSave(object.getRightOperand(), needBrackets(object, object.getRightOperand()));
		}
		return done;
	}

	/**
	 * True only for a binary operand whose priority is lower than the parent's, or for a right
	 * operand with equal priority. Example: for a - (b - c) the right Subtract has equal priority
	 * and is marked, keeping its grouping, while (a - b) - c marks nothing and prints "a - b - c".
	 */
	private static boolean needBrackets(BinaryExpression expr, Expression operand) {
		return operand instanceof BinaryExpression
				&& (Gastm.getOperatorPriority(expr) > Gastm.getOperatorPriority((BinaryExpression) operand)
						|| operand == expr.getRightOperand()
								&& Gastm.getOperatorPriority(expr) == Gastm.getOperatorPriority((BinaryExpression) operand));
	}

	/**
	 * Post operators follow the operand and all other unary operators precede it; the increment
	 * and decrement cases print the same text, so placement is decided here. Example: "i++" versus
	 * "++i", or "-(a + b)".
	 */
	@Override
	public Object caseUnaryExpression(UnaryExpression object) {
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
	 * Only a binary operand is wrapped in brackets, e.g. "!(a && b)" but "!x".
	 */
	protected void doSwitchBracketed(Expression object) {
		boolean brackets = false;

		if (object instanceof BinaryExpression) {
			brackets = true;
		}

		if (brackets) 
			print("(");
		doSwitchSave(object);
		if (brackets) 
			print(")");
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

	/**
	 * Multiplicative and the bitwise and/or operators print without surrounding spaces, e.g. "a*b"
	 * or "a&b", while additive, comparison, shift, logical and xor operators carry spaces, e.g. "a
	 * + b".
	 */
	@Override
	public Object caseMultiply(Multiply object) {
		print("*");
		return done;
	}

	@Override
	public Object caseModulus(Modulus object) {
		print("%");
		return done;
	}

	@Override
	public Object caseDivide(Divide object) {
		print("/");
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
		print("&");
		return done;
	}

	@Override
	public Object caseBitOr(BitOr object) {
		print("|");
		return done;
	}

	@Override
	public Object caseBitXor(BitXor object) {
		print(" ^ ");
		return done;
	}

	/**
	 * Assignment is modelled as a binary expression, so "x = 1" comes out of caseBinaryExpression
	 * with this operator in the middle.
	 */
	@Override
	public Object caseAssign(Assign object) {
		print(" = ");
		return done;
	}

	/**
	 * No parameters print "()", exactly one prints the parameter without brackets, and several
	 * print a bracketed comma list. An expression-statement body is unwrapped so no ";" follows,
	 * e.g. "x -> x + 1"; any other body, such as a block, is printed as is.
	 */
	@Override
	public Object caseLambdaExpression(LambdaExpression object) {
		if (object.getParameters().isEmpty()) {
			print("()");
		} else if (object.getParameters().size() == 1) {
			doSwitchSave(object.getParameters().get(0));
		} else {
			print("(");
			printList(object.getParameters(), ", ");
			print(")");
		}
		print(" -> ");
		if (object.getBody() instanceof ExpressionStatement) {
			doSwitch(((ExpressionStatement)object.getBody()).getExpression());
		} else {
			doSwitchSave(object.getBody());
		}
		return done;
	}

	/**
	 * Method reference, e.g. "list::add".
	 */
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
	 * An optional expression type comes first followed by "::", then every qualifying type
	 * followed by a dot, then the member. Example: qualifiers Outer and Inner with member x print
	 * "Outer.Inner.x".
	 */
	@Override
	public Object caseTypeQualifiedIdentifierReference(TypeQualifiedIdentifierReference object) {
		if (object.getExpressionType() != null) {
			doSwitchSave(object.getExpressionType());
			print("::");
		}

		for (TypeReference typeQualifier : object.getAggregateType()) {
			doSwitch(typeQualifier);
			print(".");
		}
		doSwitch(object.getMember());
		return done;
	}

	@Override
	public Object caseFormalParameterDefinition(FormalParameterDefinition object) {
		// The separator is switched to a space only while this parameter's annotations print and
		// then restored, so "@Nullable String s" stays on one line.
		Separator old = annotationSeparator;

		annotationSeparator = Separator.Space;
		printAnnotations(object);
		annotationSeparator = old;

		doSwitchSave(object.getDefinitionType());
		// Variable arity is shown after the type, e.g. "String... args".
		if (object.isVarArgs()) {
			print("...");
		}
		print(" ");
		doSwitchSave(object.getIdentifierName());
		return done;
	}

	/**
	 * An assert is modelled as a call; its arguments are joined with " : ", giving "assert cond :
	 * message". No ";" is added here, the enclosing expression statement supplies it.
	 */
	@Override
	public Object caseFunctionCallExpression(FunctionCallExpression object) {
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

	/**
	 * Pointer qualification and data qualification below both print with a dot, e.g. "a.b".
	 */
	@Override
	public Object caseQualifiedOverPointer(QualifiedOverPointer object) {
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
	public Object caseReturnStatement(ReturnStatement object) {
		print("return");
		if (object.getReturnValue() != null) {
			print(" ");
			doSwitch(object.getReturnValue());
		}
		println(";");
		return done;
	}

	/**
	 * The package line is written only for a non-null namespace; each preprocessor element, such
	 * as an import, follows, then one blank line.
	 */
	@Override
	public Object caseNameSpaceDefinition(NameSpaceDefinition object) {

		if (object.getNameSpace() != null) {
			print("package ");
			doSwitchSave(object.getNameSpace());
			println(";");
		}

		for (PreprocessorElement e: object.getPreProcessorElements()) {
			 doSwitch(e);
		}

		println();
		return done;
	}

	/**
	 * Example: a static on-demand import of a file referring to x.y.Z prints "import static
	 * x.y.Z.*;".
	 */
	@Override
	public Object caseIncludeUnit(IncludeUnit object) {
		print("import ");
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
		// The referenced file path is converted to a dotted name by Gastm.Java rather than printed
		// as a path.
		String packageString = Gastm.Java.filePathToPackageName(object.getPath());
		print(packageString);
		return done;
	}

	/**
	 * A null then-branch prints ";" as an empty statement. Since a block ends with a line break, a
	 * following "else" starts on its own line.
	 */
	@Override
	public Object caseIfStatement(IfStatement object) {
		print("if (");
		doSwitchSave(object.getCondition());

		print(") ");
		if (object.getThenBody() != null) {
			printBody(object.getThenBody());
		} else {
			 println(";");
		}

		if (object.getElseBody() != null) {
			print("else ");
			printBody(object.getElseBody());
		}
		return done;
	}

	/**
	 * A block stays on the header line, e.g. "while (c) {"; any single statement moves to the next
	 * line and is indented one level.
	 */
	private void printBody(Statement statement) {
		if (statement instanceof BlockStatement) {
			 doSwitch(statement);
		} else {
			println();
			indentRight();
			doSwitch(statement);
			indentLeft();
		}
	}

	/**
	 * The closing brace ends its line except inside a do-while, where " while (...)" must follow
	 * on the same line, and inside a lambda, where the enclosing expression continues after "}".
	 */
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
		if (!(object.eContainer() instanceof DoWhileStatement) && !(object.eContainer() instanceof LambdaExpression)) {
			println();
		}
		return done;
	}

	@Override
	public Object caseEmptyStatement(EmptyStatement object) {
		print(";");
		println();
		return done;
	}

	/**
	 * The argument list is printed unless the type is an array or an initializer is present with
	 * no arguments. Examples: "new Foo(a, b)", "new int[3]", and "new int[] {1, 2}".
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
	 * Looks through an unnamed or exclusive type reference one level; any other reference,
	 * including null, counts as not an array.
	 */
	private boolean isArrayType(TypeReference typeRef) {
		if (typeRef instanceof UnnamedTypeReference) {
			UnnamedTypeReference t = (UnnamedTypeReference)typeRef;
			return t.getType() instanceof ArrayType;
		}
		if (typeRef instanceof ExclusiveTypeReference) {
			ExclusiveTypeReference t = (ExclusiveTypeReference)typeRef;
			return t.getType() instanceof ArrayType;
		}
		return false;
	}

	@Override
	public Object caseDeclarationOrDefinitionStatement(DeclarationOrDefinitionStatement object) {
		printAnnotations(object);
		doSwitchSave(object.getDeclOrDefn());
		return done;
	}

	@Override
	public Object caseUnnamedTypeReference(UnnamedTypeReference object) {
		doSwitchSave(object.getType());
		return done;
	}

	/**
	 * All ranks share one pair of brackets, separated by commas.
	 */
	@Override
	public Object caseArrayType(ArrayType object) {
		doSwitchSave(object.getBaseType());
		print("[");
		printList(object.getRanks(), ", ");
		print("]");
		return done;
	}

	/**
	 * A low bound that is null or the literal "0" is omitted. Example: low 0 and high 10 print
	 * "10", low 1 and high 5 print "1..5", and no bounds print nothing, giving "[]".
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
	 * Only a literal whose text is exactly "0" counts; "00", "0L" or any computed expression does
	 * not.
	 */
	private boolean isZero(Expression expr) {
		if (!(expr instanceof Literal))
			return false;
		return "0".equals(((Literal)expr).getValue_2());
	}

	/**
	 * A for-each loop, as recognised by Gastm.getForEachExpression, prints as "for (Type v :
	 * items) " with the body printed directly. Otherwise the classic form is built from init list,
	 * optional condition and iteration list, e.g. "for (int i = 0, j = 1; i < n; i++) "; missing
	 * parts leave "for (; ; ) ".
	 */
	@Override
	public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
		print("for (");

		BinaryExpression forEachExpr = Gastm.getForEachExpression(object);
		if (forEachExpr != null) {
			doSwitch(forEachExpr.getExpressionType());
			print(" ");
			doSwitch(forEachExpr.getLeftOperand());
			print(" : ");
			doSwitch(forEachExpr.getRightOperand());
			print(") ");
			doSwitchSave(object.getBody());
			return done;
		}

		// a declared loop variable: its type sits on the left operand of the first initialisation
		Expression init = object.getInitBody().isEmpty() ? null : object.getInitBody().get(0);
		// When the initialisation is a comma list, its first element holds the declaration whose
		// type is printed once before the whole list.
		init = init instanceof CollectionExpression ? ((CollectionExpression) init).getExpressionList().get(0) : init;
		if (init instanceof BinaryExpression && ((BinaryExpression) init).getLeftOperand().getExpressionType() != null) {
			doSwitch(((BinaryExpression) init).getLeftOperand().getExpressionType());
			print(" ");
		}
		printList(object.getInitBody(), ", ");
		print("; ");
		if (object.getCondition() != null) {
			doSwitchSave(object.getCondition());
		}
		print("; ");
		printList(object.getIterationBody(), ", ");
		print(") ");
		printBody(object.getBody());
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
	 * An optional label target follows the keyword, e.g. "continue outer;"; break below works the
	 * same way.
	 */
	@Override
	public Object caseContinueStatement(ContinueStatement object) {
		print("continue");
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
		print(") ");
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
		if (Gastm.GastmProperty.isPropertiesAnnotation(object)) {
			return done;
		}

		print("@");
		doSwitchSave(object.getAnnotationType());

		if (object.getMemberValues().size() > 0) {
			print("(");
			printList(object.getMemberValues(), ", ");
			print(")");
		}
		switch (annotationSeparator) {
		case NewLine: println(); break;
		case Space: print(" "); break;
		default:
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
	 * Case labels start at the same indent as the switch line; each case body is indented one
	 * level by caseCaseBlock and caseDefaultBlock.
	 */
	@Override
	public Object caseSwitchStatement(SwitchStatement object) {
		print("switch (");
		doSwitchSave(object.getSwitchExpression());
		print(") {");
		println();

		for (SwitchCase e : object.getCases()) {
			doSwitch(e);
		}
		print("}");
		println();
		return done;
	}

	/**
	 * The case expression is printed when exactly one is present, then the label ends its line and
	 * the body statements follow indented.
	 */
	@Override
	public Object caseCaseBlock(CaseBlock object) {
		print("case ");
		if (object.getCaseExpressions().size() == 1) {
			doSwitchSave(object.getCaseExpressions().get(0));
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
	 * Each primitive type keyword here is written with a trailing space.
	 */
	@Override
	public Object caseBoolean(at.weltatra.codeanalytics.gastm.Boolean object) {
		print("boolean ");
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
		print("float ");
		return done;
	}

	@Override
	public Object caseLongDouble(LongDouble object) {
		print("double ");
		return done;
	}

	/**
	 * Only the base type is printed; the pointer level itself leaves no trace in the output, and a
	 * dereference below prints nothing.
	 */
	@Override
	public Object casePointerType(PointerType object) {
		doSwitchSave(object.getBaseType());
		return done;
	}

	@Override
	public Object caseDeref(Deref object) {
		return done;
	}

	@Override
	public Object caseElementOf(ElementOf object) {
		print(" in ");
		return done;
	}

	@Override
	public Object caseByReferenceActualParameterExpression(ByReferenceActualParameterExpression object) {
		doSwitchSave(object.getValue_2());
		return done;
	}

	@Override
	public Object caseRangeExpression(RangeExpression object) {
		doSwitchSave(object.getFromExpression());
		print(" .. ");
		doSwitchSave(object.getToExpression());
		return done;
	}

	/**
	 * Relies on caseBlockStatement leaving the line open after "}", so the output reads "do {...}
	 * while (c);".
	 */
	@Override
	public Object caseDoWhileStatement(DoWhileStatement object) {
		print("do ");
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
		print("phi(");
		printList(object.getAlternatives(), ", ");
		print(")");
		return done;
	}

	/**
	 * Each catch block follows the guarded block, then an optional finally block; because a block
	 * ends its line, every "catch" and "finally" starts a new line.
	 */
	@Override
	public Object caseTryStatement(TryStatement object) {
		print("try ");
		doSwitchSave(object.getGuardedStatement());

		for (CatchBlock e : object.getCatchBlocks()) {
			doSwitchSave(e);
		}
		if (object.getFinalStatement() != null) {
			print("finally ");
			doSwitch(object.getFinalStatement());
		}

		return done;
	}

	@Override
	public Object caseVariableCatchBlock(VariableCatchBlock object) {
		print("catch(");
		doSwitchSave(object.getExceptionVariable());
		print(") ");
		doSwitchSave(object.getBody());
		return done;
	}

	/**
	 * Prints modifiers, "enum" and the name if present, then one literal per line with a comma
	 * after every literal except the last, counted with i against the literal count. Example: A,
	 * B, C print as "A, ", "B, ", "C" on three lines.
	 */
	@Override
	public Object caseEnumTypeDefinition(EnumTypeDefinition object) {
		printAnnotations(object);

		if (Gastm.Java.isPublic(object)) {
			print("public ");
		}
		if (Gastm.Java.isStatic(object)) {
			print("static ");
		}
		print("enum ");

		if (object.getTypeName() != null) {
			print(object.getTypeName().getNameString());
		}
		print(" {");
		println();
		indentRight();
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
		}
		return done;
	}

	/**
	 * Every annotation is printed through caseAnnotationExpression, which appends the current
	 * separator after each one.
	 */
	private void printAnnotations(GASTMSyntaxObject object) {
		for (AnnotationExpression annot : object.getAnnotations()) {
			doSwitch(annot);
		}
	}

	/**
	 * Named control characters become two-character escapes and a backslash is doubled. A double
	 * quote is escaped only inside string literals and a single quote only inside char literals.
	 */
	@Override
	protected String escapeChar(char v, boolean charLiteral) {		
		switch (v) {
		case '\b':
			return "\\b";
		case '\t':
			return "\\t";
		case '\n':
			return "\\n";
		case '\f':
			return "\\f";
		case '\r':
			return "\\r";
		// Space is handled before the default branch because Character.isWhitespace is true for
		// it, which would otherwise turn it into a unicode escape.
		case ' ':
			return " ";
		case '"':
			return (charLiteral ? "\"" : "\\\"");
		case '\'':
			return (charLiteral ? "\\'" : "'");
		case '\\':
			return "\\\\";
		default:
			if (v <= 0xff && !Character.isWhitespace(v)) {
				return ""+v;
			}
			String hex = Integer.toHexString(v).toUpperCase();
			while (hex.length() < 4) {
				hex = "0"+hex;
			}
			return "\\u" + hex;
		}
	}
}
