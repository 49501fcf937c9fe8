/*
 * Turns a generic abstract syntax tree of C or C++ code back into C++ source text by visiting each
 * node through the EMF switch dispatch inherited from BasePrinter. Statements and declarations
 * print their keywords and punctuation and recurse into children with doSwitch, while operator
 * nodes print only their own symbol and rely on the enclosing expression case to place operands
 * around them. Several fields carry state between nested visits: the current named type
 * definition, a stack of access kinds for class bodies, a flag marking that members of an
 * aggregate are being printed, and two flags that split array types into a base part and a rank
 * part. A named type definition has to be visited before its class, struct or union body, because
 * those cases read the name from the definition stored on the way in.
 */
package at.weltatra.codeanalytics.printer;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.AggregateType;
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
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.ByReferenceFormalParameterType;
import at.weltatra.codeanalytics.gastm.ByValueFormalParameterType;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CastExpression;
import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ConditionalExpression;
import at.weltatra.codeanalytics.gastm.ConstructorChainInitializer;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DataDefinition;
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
import at.weltatra.codeanalytics.gastm.EnumType;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.External;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDeclaration;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDeclaration;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.FunctionMemberAttributes;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.Increment;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.LambdaExpression;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.LongDouble;
import at.weltatra.codeanalytics.gastm.LongInteger;
import at.weltatra.codeanalytics.gastm.MacroDefinition;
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
import at.weltatra.codeanalytics.gastm.NumberType;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PointerToMemberArrow;
import at.weltatra.codeanalytics.gastm.PointerToMemberDot;
import at.weltatra.codeanalytics.gastm.PointerType;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.Private;
import at.weltatra.codeanalytics.gastm.Protected;
import at.weltatra.codeanalytics.gastm.Public;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;
import at.weltatra.codeanalytics.gastm.QualifiedOverPointer;
import at.weltatra.codeanalytics.gastm.Real;
import at.weltatra.codeanalytics.gastm.ReferenceType;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.ShortInteger;
import at.weltatra.codeanalytics.gastm.Statement;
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
import at.weltatra.codeanalytics.gastm.UnaryOperator;
import at.weltatra.codeanalytics.gastm.UnaryPlus;
import at.weltatra.codeanalytics.gastm.UnionType;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableCatchBlock;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.WhileStatement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import java.util.Iterator;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Each caseX method returns the inherited done value after printing, which tells the switch the
 * node was handled; a few cases return null or the child's result instead.
 */
public class CppPrinter extends BasePrinter {

	/**
	 * Spellings of the four C++ named cast keywords, exposed as constants for code that builds or
	 * inspects cast expressions.
	 */
	public static final String DYNAMIC_CAST = "dynamic_cast";
	public static final String REINTERPRET_CAST = "reinterpret_cast";
	public static final String STATIC_CAST = "static_cast";
	public static final String CONST_CAST = "const_cast";

	/**
	 * When true, caseScope prints a pseudo block listing a scope's definitions; otherwise scopes
	 * are handed to the base class.
	 */
	private boolean printScopes;
	/**
	 * Maps the operator of a compound assignment to its bare symbol so caseOperatorAssign can
	 * append "=".
	 */
	private OperatorSwitch operatorSwitch;
	/**
	 * Set by caseNamedTypeDefinition and read by caseClassType and printAggregateType, which take
	 * the type's name from here rather than from the aggregate node.
	 */
	private NamedTypeDefinition typeDefinition = null;
	/**
	 * Holds the access kind in effect inside the class body being printed; printClassStructBody
	 * pushes the language default and isOtherAccessKind replaces the top when a member switches
	 * access.
	 */
	private Stack<AccessKind> accessKindStack = new Stack<AccessKind>();
	/**
	 * Cleared by appendArrayDimensions so caseArrayType prints only the brackets and skips the
	 * element type.
	 */
	private boolean printArrayBaseType = true;
	/**
	 * Cleared by appendBaseType so caseArrayType prints only the element type, leaving the
	 * brackets to be printed after the declared name.
	 */
	private boolean printArrayRanks = true;
	/**
	 * True while a class, struct or union body is being printed; access labels, the virtual and
	 * inline keywords and the out-of-class qualifier depend on it.
	 */
	private boolean isAggregateType = false;

	public CppPrinter() {
		super(false);
		// Literal quoting is turned on and the line comment prefix is set to the C++ form before
		// any printing happens.
		setLiteralQuoting(true);
		setLineCommentPrefix("//");
		// A single OperatorSwitch instance is reused for every compound assignment.
		this.operatorSwitch = new OperatorSwitch();
	}

	@Override
	public Object doSwitch(final EObject obj) {
		// Lets callers pass optional children such as a missing body or condition without a null
		// check; a null node prints nothing and yields null.
		if (obj == null) return null;
		return super.doSwitch(obj);
	}

	public void setPrintScopes(boolean printScopes) {
		this.printScopes = printScopes;
	}

	/**
	 * Decides whether a member needs a new access label. Outside a class body the stack is empty
	 * and no label is ever printed. If the kind matches the top, it returns false; otherwise it
	 * replaces the top with the new kind and returns true. Example: inside a class the stack
	 * starts as Private; a Public member prints "public:" and sets the top to Public, so a second
	 * Public member prints nothing.
	 */
	private boolean isOtherAccessKind(final AccessKind ak) {
		if (accessKindStack.isEmpty()) return false;
		final AccessKind actualAccessKind = accessKindStack.peek();
		if (ak instanceof Private && actualAccessKind instanceof Private) return false;
		if (ak instanceof Protected && actualAccessKind instanceof Protected) return false;
		if (ak instanceof Public && actualAccessKind instanceof Public) return false;
		// Replacing rather than pushing keeps the stack depth at one per open body, so the pop in
		// printClassStructBody stays balanced.
		accessKindStack.pop();
		accessKindStack.push(ak);
		return true;
	}

	/**
	 * Members are printed one indentation level deeper, starting on a fresh line after the opening
	 * brace.
	 */
	private void printMembers(final AggregateType object) {
		println();
		indentRight();
		for (final MemberObject m : object.getMembers())
			doSwitch(m);
		indentLeft();
	}

	/**
	 * The cast target type is optional; with none, the parentheses or angle brackets stay empty.
	 */
	private void printCastType(final CastExpression object) {
		if (object.getCastType() != null)
			doSwitch(object.getCastType());
	}

	/**
	 * Reports whether a data definition is initialised by a call to a function named like its
	 * type, as in Foo f = Foo(1). The called function may be plain, object-qualified or
	 * type-qualified; any other callee gives false. With no expression type, or a type that is not
	 * a named reference, the call counts as a constructor call; with a named reference, the type
	 * name must equal the called name. Example: callee Foo with expression type Foo gives true,
	 * but callee make with type Foo gives false.
	 */
	public boolean isConstructorCall(final DataDefinition object) {
		if (object.getInitialValue() != null && object.getInitialValue() instanceof FunctionCallExpression) {
			final FunctionCallExpression fce = (FunctionCallExpression) object.getInitialValue();
			IdentifierReference id = null;
			final Expression calledFunction = fce.getCalledFunction();
			if (calledFunction instanceof QualifiedIdentifierReference) {
				id = ((QualifiedIdentifierReference) calledFunction).getMember();
			} else if (calledFunction instanceof TypeQualifiedIdentifierReference) {
				id = ((TypeQualifiedIdentifierReference) calledFunction).getMember();
			} else if (calledFunction instanceof IdentifierReference)
				id = (IdentifierReference) calledFunction;
			else
				return false;
			final TypeReference defType = fce.getExpressionType();
			if (defType == null)
				return true;
			if (defType instanceof NamedTypeReference) {
				// Only the simple name strings are compared, so qualifiers on the type or the
				// callee play no part in the match.
				if (((NamedTypeReference) defType).getTypeName().getNameString()
						.equals(id.getName().getNameString()))
					return true;
				else
					return false;
			} else
				return true;
		} else
			return false;
	}

	/**
	 * Prints the annotations as a template header, for example template<A x, B y>, where each
	 * annotation contributes its annotation type, a space and its expression type. A node with no
	 * annotations prints nothing. The flag chooses between ending the header with a line break and
	 * ending it with a space.
	 */
	private void printAnnotations(final GASTMSyntaxObject object, final boolean isNewLineAfter) {
		if (object.getAnnotations() != null && object.getAnnotations().size() > 0) {
			print("template<");
			for (int i = 0; i < object.getAnnotations().size(); i++) {
				final AnnotationExpression ex = object.getAnnotations().get(i);
				doSwitch(ex.getAnnotationType());
				print(" ");
				doSwitch(ex.getExpressionType());
				// A separator goes only between entries: with three annotations, ", " follows the
				// first and second but not the third.
				if (i < object.getAnnotations().size() - 1)
					print(", ");
			}
			if (isNewLineAfter) {
				print(">");
				println();
			} else
				print("> ");
		}
	}

	/**
	 * Prints a declared type without array brackets so the name can follow it; a missing type
	 * prints "???" to keep the output readable.
	 */
	private void appendBaseType(final Type type) {
		if (type != null) {
			printArrayRanks = false;
			doSwitch(type);
			// The flag must be restored after the visit, or later array types elsewhere would lose
			// their brackets.
			printArrayRanks = true;
		} else
			print("???");
	}

	/**
	 * Only an array wrapped in an unnamed type reference counts here; a named typedef of an array
	 * type returns false, so no brackets are added after the name.
	 */
	private boolean isArrayType(final Type type) {
		if (type instanceof UnnamedTypeReference)
			return ((UnnamedTypeReference) type).getType() instanceof ArrayType;
		return false;
	}

	/**
	 * Prints only the brackets of an array type, placed after the declared name; non-array types
	 * print nothing.
	 */
	private void appendArrayDimensions(final Type type) {
		if (isArrayType(type)) {
			printArrayBaseType = false;
			doSwitch(type);
			printArrayBaseType = true;
		}
	}

	/**
	 * Prints a declaration in C order: base type, name, array brackets, then the initialiser.
	 * Example: an array of int with one rank of high bound 3, named x and initialised with an
	 * aggregate of 1, 2 and 3, prints "int x[3] = {1, 2, 3}". The flag adds ";" and a line break
	 * for statement-level definitions, and is false for parameters and catch variables.
	 */
	private void printVariableDef(final DataDefinition object, final boolean isNewLineAfter) {
		appendBaseType(object.getDefinitionType());
		final boolean isConstructorCall = isConstructorCall(object);

		if (object.getIdentifierName() != null) {
			print(" ");
			print(object.getIdentifierName().getNameString());
		}

		// When the initialiser is a constructor call, the array brackets are skipped and only " =
		// " with the call is printed.
		if (object.getInitialValue() != null && isConstructorCall) {
			print(" = ");
			doSwitch(object.getInitialValue());
		} else {
			appendArrayDimensions(object.getDefinitionType());
			if (object.getInitialValue() != null) {
				print(" = ");
				doSwitch(object.getInitialValue());
			}
		}
		if (isNewLineAfter) {
			print(";");
			println();
		}
	}

	/**
	 * The left side is either a plain name or, when no name is set, the qualifier expression,
	 * followed by the member access token and the member.
	 */
	private void printQualifiedOver(final QualifiedIdentifierReference object, final String qualifier) {
		if (object.getName() != null)
			print(object.getName().getNameString());
		else
			doSwitch(object.getQualifiers());
		print(qualifier);
		doSwitch(object.getMember());
	}

	@Override
	protected void switchScope(final CompilationUnit object) {
		// A compilation unit prints only the scope it opens; the base class decides what else
		// surrounds it.
		doSwitch(object.getOpensScope());
	}

	@Override
	public Object caseIncludeUnit(final IncludeUnit object) {
		// System headers get angle brackets and other headers get double quotes, for example
		// #include <stdio.h> versus #include "local.h".
		if (Gastm.C.isSystemInclude(object))
			println("#include <" + object.getFile().getPath() + ">");
		else
			println("#include \"" + object.getFile().getPath() + "\"");
		return done;
	}

	@Override
	public Object caseMacroDefinition(final MacroDefinition object) {
		// Prints the macro name and body separated by a space, without a #define prefix;
		// caseVariableDefinition adds the prefix itself for macros attached to variables.
		print(object.getMacroName());
		print(" ");
		print(object.getBody());
		return done;
	}

	@Override
	public Object caseCastExpression(final CastExpression object) {
		// Without an expression type the cast is printed in C style as "(T) e". With one, that
		// type is printed first as the cast operator, followed by "<T>(e)", which gives forms such
		// as static_cast<int>(x).
		if (object.getExpressionType() == null) {
			print("(");
			printCastType(object);
			print(") ");
		} else {
			doSwitch(object.getExpressionType());
			print("<");
			printCastType(object);
			print(">(");
		}
		doSwitch(object.getExpression());
		// The closing parenthesis is printed only for the named-cast form, which opened one after
		// the angle brackets.
		if (object.getExpressionType() != null)
			print(")");

		return done;
	}

	@Override
	public Object caseNameSpaceDefinition(final NameSpaceDefinition object) {
		// Three shapes are handled: no namespace name prints the preprocessor elements followed by
		// a blank line; a name with a namespace type prints a using namespace directive; a plain
		// name prints a namespace block whose body definitions are indented.
		if (object.getNameSpace() == null) {
			for (final PreprocessorElement child : object.getPreProcessorElements())
				doSwitch(child);
			println();
		} else if (object.getNameSpaceType() != null) {
			print("using namespace ");
			print(object.getNameSpace().getNameString());
			print(";");
			println();
		} else {
			print("namespace ");
			print(object.getNameSpace().getNameString());
			print(" {");
			indentRight();
			println();
			for (final DefinitionObject def : object.getBody())
				doSwitch(def);
			indentLeft();
			print("}");
			println();
		}
		return done;
	}

	@Override
	public Object caseNotEqual(final NotEqual object) {
		print(" != ");
		return done;
	}

	@Override
	public Object caseNot(final Not object) {
		print("!");
		return done;
	}

	@Override
	public Object caseAddressOf(final AddressOf object) {
		print("&");
		return done;
	}

	@Override
	public Object caseDeref(final Deref object) {
		print("*");
		return done;
	}

	@Override
	public Object casePublic(final Public object) {
		// Access labels are printed only inside a class body and only when the access kind
		// changes, so free functions and top-level variables never get a label.
		if (isAggregateType && isOtherAccessKind(object)) {
			print("public:");
			println();
		}
		return done;
	}

	@Override
	public Object caseProtected(final Protected object) {
		if (isAggregateType && isOtherAccessKind(object)) {
			print("protected:");
			println();
		}
		return done;
	}

	@Override
	public Object casePrivate(final Private object) {
		if (isAggregateType && isOtherAccessKind(object)) {
			print("private:");
			println();
		}
		return done;
	}

	@Override
	public Object caseFormalParameterDeclaration(final FormalParameterDeclaration object) {
		// A missing declaration type prints "???" so the parameter list keeps its shape.
		if (object.getDeclarationType() != null)
			doSwitch(object.getDeclarationType());
		else
			print("???");
		print(" ");
		doSwitch(object.getIdentifierName());
		return done;
	}

	@Override
	public Object caseFormalParameterDefinition(final FormalParameterDefinition object) {
		// Parameters share the variable printer but without the trailing semicolon and line break.
		printVariableDef(object, false);
		return done;
	}

	@Override
	public Object caseUnnamedTypeReference(final UnnamedTypeReference object) {
		// The const qualifier goes before the wrapped type, for example "const int".
		if (isConst(object))
			print("const ");
		doSwitch(object.getType());
		return done;
	}

	@Override
	public Object caseNamedTypeReference(final NamedTypeReference object) {
		if (isConst(object))
			print("const ");
		print(object.getTypeName().getNameString());
		return done;
	}

	@Override
	public Object caseVariableDefinition(final VariableDefinition object) {
		// A variable that carries exactly one preprocessor element that is a macro is printed as a
		// #define line instead of a declaration, and the method returns null without printing the
		// declaration.
		if (object.getPreProcessorElements().size() == 1
				&& object.getPreProcessorElements().get(0) instanceof MacroDefinition) {
			final MacroDefinition macro = (MacroDefinition) object.getPreProcessorElements().get(0);
			println("#define " + macro.getMacroName() + " " + macro.getBody());
			return null;
		}

		// The access kind is visited before the declaration so a label such as "private:" can
		// appear on its own line above the field.
		if (isAggregateType && object.getAccessKind() != null)
			doSwitch(object.getAccessKind());
		printVariableDef(object, true);
		return done;
	}

	/**
	 * Builds a built-in type name with optional qualifiers in the order const, sign, name. The
	 * sign keyword is printed only for number types whose signedness is set; null prints no
	 * keyword. Example: a const integer marked unsigned prints "const unsigned int".
	 */
	private Object printPrimitiveType(final Type type, final String name) {
		if (isConst(type))
			print("const ");
		if (type instanceof NumberType) {
			final NumberType nt = (NumberType) type;
			if (nt.getIsSigned() != null)
				if (nt.getIsSigned())
					print("signed ");
				else
					print("unsigned ");
		}
		print(name);
		return done;
	}

	/**
	 * A null const flag counts as not const.
	 */
	private static boolean isConst(final Type type) {
		return type.getIsConst() != null && type.getIsConst();
	}

	@Override
	public Object caseBoolean(final at.weltatra.codeanalytics.gastm.Boolean object) {
		return printPrimitiveType(object, "bool");
	}

	@Override
	public Object caseByte(final at.weltatra.codeanalytics.gastm.Byte object) {
		return printPrimitiveType(object, "byte");
	}

	@Override
	public Object caseCharacter(final at.weltatra.codeanalytics.gastm.Character object) {
		return printPrimitiveType(object, "char");
	}

	@Override
	public Object caseInteger(final at.weltatra.codeanalytics.gastm.Integer object) {
		return printPrimitiveType(object, "int");
	}

	@Override
	public Object caseLongInteger(final LongInteger object) {
		// A size of 64 selects "long long int"; any other size, including an unset one, prints
		// "long int".
		if (object.getSize() != null && object.getSize() == 64)
			return printPrimitiveType(object, "long long int");
		else
			return printPrimitiveType(object, "long int");
	}

	@Override
	public Object caseShortInteger(final ShortInteger object) {
		return printPrimitiveType(object, "short int");
	}

	@Override
	public Object caseDouble(final at.weltatra.codeanalytics.gastm.Double object) {
		return printPrimitiveType(object, "double");
	}

	@Override
	public Object caseLongDouble(final LongDouble object) {
		return printPrimitiveType(object, "long double");
	}

	@Override
	public Object caseReal(final Real object) {
		return printPrimitiveType(object, "float");
	}

	@Override
	public Object caseVoid(final at.weltatra.codeanalytics.gastm.Void object) {
		return printPrimitiveType(object, "void");
	}

	@Override
	public Object caseQualifiedOverData(final QualifiedOverData object) {
		printQualifiedOver(object, ".");
		return done;
	}

	@Override
	public Object caseQualifiedOverPointer(final QualifiedOverPointer object) {
		printQualifiedOver(object, "->");
		return done;
	}

	@Override
	public Object caseTypeQualifiedIdentifierReference(final TypeQualifiedIdentifierReference object) {
		// Each type qualifier is printed followed by "::", so qualifiers A and B with member f
		// print "A::B::f".
		for (final TypeReference qualifier : object.getAggregateType()) {
			doSwitch(qualifier);
			print("::");
		}
		doSwitch(object.getMember());
		return done;
	}

	@Override
	public Object caseExpressionStatement(final ExpressionStatement object) {
		doSwitch(object.getExpression());
		println(";");
		return done;
	}

	@Override
	public Object caseJumpStatement(final JumpStatement object) {
		print("goto ");
		// The jump target is visited through doSwitchSave rather than doSwitch.
		doSwitchSave(object.getTarget());
		println(";");
		return done;
	}

	@Override
	public Object caseForCheckBeforeStatement(final ForCheckBeforeStatement object) {
		// Each init expression is followed by "; ", the condition, if any, is followed by "; ",
		// and the iteration expressions are printed in order before the closing parenthesis and
		// the body.
		print("for (");
		if (object.getInitBody() != null)
			for (final Expression e : object.getInitBody()) {
				doSwitch(e);
				print("; ");
			}
		if (object.getCondition() != null)
			doSwitch(object.getCondition());
		print("; ");
		for (Iterator iterator = object.getIterationBody().iterator(); iterator.hasNext();) {
			final EObject o = (EObject) iterator.next();
			doSwitch(o);
		}
		print(") ");
		if (object.getBody() != null)
			doSwitch(object.getBody());
		return done;
	}

	@Override
	public Object caseEmptyStatement(final EmptyStatement object) {
		print(";");
		println();
		return done;
	}

	@Override
	public Object caseDoWhileStatement(final DoWhileStatement object) {
		// The body is printed right after "do "; caseBlockStatement omits its line break inside a
		// do-while so " while (cond);" stays on the closing-brace line.
		keyword("do ");
		if (object.getBody() != null)
			doSwitch(object.getBody());
		keyword(" while ");
		print("(");
		doSwitch(object.getCondition());
		print(");");
		println();
		return done;
	}

	@Override
	public Object caseWhileStatement(final WhileStatement object) {
		keyword("while (");
		doSwitch(object.getCondition());
		print(") ");
		if (object.getBody() != null)
			doSwitch(object.getBody());
		println();
		return done;
	}

	@Override
	public Object caseSwitchStatement(final SwitchStatement object) {
		keyword("switch ");
		print("(");
		doSwitch(object.getSwitchExpression());
		print(") ");
		keywordln("{");
		indentRight();
		// Case blocks are indented one level inside the switch braces, and each case body one
		// level more by caseSwitchCase.
		for (final SwitchCase c : object.getCases())
			doSwitch(c);
		indentLeft();
		keywordln("}");
		return done;
	}

	@Override
	public Object caseSwitchCase(final SwitchCase object) {
		// A case block lists its case expressions joined by "," and a default block prints
		// "default:". Any other switch case prints no label, but its body is still printed
		// indented.
		if (object instanceof CaseBlock) {
			final CaseBlock block = (CaseBlock) object;
			keyword("case ");
			printList(block.getCaseExpressions(), ",");
			print(":");
			println();
		} else if (object instanceof DefaultBlock) {
			keyword("default:");
			println();
		}
		indentRight();
		for (final Statement s : object.getBody())
			doSwitch(s);
		indentLeft();
		return done;
	}

	@Override
	public Object caseIfStatement(final IfStatement object) {
		keyword("if ");
		print("(");
		doSwitch(object.getCondition());
		print(")");
		println();
		// The then branch is printed on the line after the condition. An else branch that is
		// itself an if statement is printed as "else if" on the same line, so chains do not nest
		// deeper with each branch.
		doSwitch(object.getThenBody());
		if (object.getElseBody() instanceof IfStatement) {
			keyword("else ");
			doSwitch(object.getElseBody());
		} else if (object.getElseBody() != null) {
			keywordln("else");
			doSwitch(object.getElseBody());
		}
		return done;
	}

	@Override
	public Object caseExponent(final Exponent object) {
		// Used only when the operator node is visited on its own; caseBinaryExpression turns
		// exponent expressions into a full pow call.
		print("pow");
		return done;
	}

	@Override
	public Object caseNewExpression(final NewExpression object) {
		print("new ");
		doSwitch(object.getNewType());
		// Constructor arguments are added only for non-array allocations; for an array allocation
		// the type printer already supplies the brackets with the size.
		if (!isArrayAllocation(object)) {
			print("(");
			printList(object.getActualParams(), ", ");
			print(")");
		}
		return done;
	}

	private static boolean isArrayAllocation(final NewExpression object) {
		if (object.getNewType() instanceof UnnamedTypeReference) {
			final UnnamedTypeReference type = (UnnamedTypeReference) object.getNewType();
			return type.getType() instanceof ArrayType;
		}
		return false;
	}

	/**
	 * Decides whether an operand of a binary expression needs parentheses. An operand needs them
	 * when it is itself a binary expression whose priority number is lower than the parent's, or
	 * when it is the right operand and the two priorities are equal. With equal priorities, the
	 * left operand of a - b - c stays bare, while a - (b - c) keeps its parentheses because the
	 * nested subtraction is on the right.
	 */
	private static boolean needBrackets(final BinaryExpression expr, final Expression operand) {
		return operand instanceof BinaryExpression
				&& (Gastm.getOperatorPriority(expr) > Gastm.getOperatorPriority((BinaryExpression) operand)
						|| operand == expr.getRightOperand()
								&& Gastm.getOperatorPriority(expr) == Gastm.getOperatorPriority((BinaryExpression) operand));
	}

	/**
	 * Puts parentheses around any binary expression used as a unary operand, for example -(a + b),
	 * regardless of priority; other operands are printed bare.
	 */
	protected void doSwitchBracketed(final Expression object) {
		boolean brackets = false;

		if (object instanceof BinaryExpression)
			brackets = true;
		if (brackets)
			print("(");

		doSwitchSave(object);

		if (brackets)
			print(")");
	}

	private static boolean isUnaryPostOperator(final UnaryOperator operator) {
		final boolean isPostInc = operator instanceof PostIncrement;
		final boolean isPostDec = operator instanceof PostDecrement;
		return isPostInc || isPostDec;
	}

	@Override
	public Object caseUnaryExpression(final UnaryExpression object) {
		// Post-increment and post-decrement print the operand before the operator, as in i++;
		// every other unary operator prints in front, as in -x or *p.
		if (isUnaryPostOperator(object.getOperator())) {
			doSwitchBracketed(object.getOperand());
			doSwitchSave(object.getOperator());
		} else {
			doSwitchSave(object.getOperator());
			doSwitchBracketed(object.getOperand());
		}
		return done;
	}

	@Override
	public Object caseBinaryExpression(final BinaryExpression object) {
		// Exponent has no C++ operator, so the expression becomes pow(a, b). The operands are
		// printed without the priority check because the call's parentheses and comma already
		// delimit them.
		if (object.getOperator() instanceof Exponent) {
			print("pow");
			print("(");
			doSwitch(object.getLeftOperand());
			print(", ");
			doSwitch(object.getRightOperand());
			print(")");
			return done;
		}
		// The operator node prints its own spacing, for example " + ", so the operands are printed
		// with no extra padding here.
		doSwitchSave(object.getLeftOperand(), needBrackets(object, object.getLeftOperand()));
		doSwitchSave(object.getOperator());
		doSwitchSave(object.getRightOperand(), needBrackets(object, object.getRightOperand()));
		return done;
	}

	@Override
	public Object caseConditionalExpression(final ConditionalExpression object) {
		// No parentheses are added around the parts of a conditional expression, whatever their
		// priority.
		doSwitch(object.getCondition());
		print(" ? ");
		doSwitch(object.getOnTrueOperand());
		print(" : ");
		doSwitch(object.getOnFalseOperand());
		return done;
	}

	@Override
	public Object caseAssign(final Assign object) {
		print(" = ");
		return done;
	}

	@Override
	public Object caseOperatorAssign(final OperatorAssign object) {
		print(" ");
		// Produces the compound form from the inner binary operator, for example Add gives " += "
		// and BitLeftShift gives " <<= ".
		print(operatorSwitch.doSwitch(object.getOperator()));
		print("= ");
		return done;
	}

	@Override
	public Object casePostIncrement(final PostIncrement object) {
		print("++");
		return done;
	}

	@Override
	public Object caseBitAnd(final BitAnd object) {
		print(" & ");
		return done;
	}

	@Override
	public Object caseModulus(final Modulus object) {
		print(" % ");
		return done;
	}

	@Override
	public Object casePostDecrement(final PostDecrement object) {
		print("--");
		return done;
	}

	@Override
	public Object caseIncrement(final Increment object) {
		print("++");
		return done;
	}

	@Override
	public Object caseDecrement(final Decrement object) {
		print("--");
		return done;
	}

	@Override
	public Object caseBlockStatement(final BlockStatement object) {
		print("{");
		indentRight();
		println();
		for (final Statement s : object.getSubStatements())
			doSwitch(s);
		indentLeft();
		print("}");
		// The line break after the closing brace is skipped inside a do-while, so the while clause
		// follows on the same line, and inside a lambda, so the lambda can sit inside an
		// expression.
		if (!(object.eContainer() instanceof DoWhileStatement) && !(object.eContainer() instanceof LambdaExpression))
			println();
		return done;
	}

	@Override
	public Object caseAggregateExpression(final AggregateExpression object) {
		print("{");
		// Elements are joined by ", " inside braces; an empty aggregate prints "{}".
		for (int i = 0; i < object.getSubExpressions().size(); i++) {
			doSwitch(object.getSubExpressions().get(i));
			if (i < object.getSubExpressions().size() - 1)
				print(", ");
		}
		print("}");
		return done;
	}

	@Override
	public Object caseFunctionCallExpression(final FunctionCallExpression object) {
		// A call with no callee prints "[null]" in its place so the argument list still appears.
		if (object.getCalledFunction() != null)
			doSwitch(object.getCalledFunction());
		else
			print("[null]");

		print("(");
		// The argument list is printed only when it has entries, leaving "()" for calls with no
		// arguments.
		if (object.getActualParams().size() > 0)
			printList(object.getActualParams(), ", ");
		print(")");
		return done;
	}

	@Override
	public Object casePointerType(final PointerType theObject) {
		// The const flag of the pointer type itself is printed before the pointee, and the pointer
		// marker follows the base type, for example "const char *".
		if (isConst(theObject))
			print("const ");
		doSwitch(theObject.getBaseType());
		print(" *");
		return done;
	}

	@Override
	public Object caseArrayType(final ArrayType object) {
		// The two flags let a declaration print the element type before the name and the brackets
		// after it; with both flags true the whole array type prints together.
		if (printArrayBaseType)
			doSwitch(object.getBaseType());
		if (printArrayRanks)
			printRanks(object);
		return done;
	}

	private void printRanks(final ArrayType object) {
		// An array with no ranks prints "[]". Otherwise each dimension prints its high bound
		// inside brackets, and a missing bound leaves that pair empty, so ranks 3 and unset print
		// "[3][]".
		if (object.getRanks().size() == 0)
			print("[]");
		else
			for (final Dimension d : object.getRanks()) {
				print("[");
				if (d.getHighBound() != null)
					doSwitch(d.getHighBound());
				print("]");
			}
	}

	@Override
	public Object caseArrayAccess(final ArrayAccess object) {
		doSwitch(object.getArrayName());
		// Each subscript gets its own bracket pair, so a two-subscript access prints a[i][j].
		for (final Object o1 : object.getSubscripts()) {
			print("[");
			doSwitch((EObject) o1);
			print("]");
		}
		return done;
	}

	@Override
	public Object caseNamedType(final NamedType object) {
		// A named type prints its name; an anonymous one prints its body, such as an inline
		// struct.
		if (object.getName() != null)
			print(object.getNameString());
		else
			doSwitch(object.getBody());
		return done;
	}

	@Override
	public Object caseReferenceType(final ReferenceType theObject) {
		if (isConst(theObject))
			print("const ");
		doSwitch(theObject.getBaseType());
		print(" &");
		return done;
	}

	@Override
	public Object caseExternal(final External object) {
		print("extern");
		return done;
	}

	/**
	 * Plain holder for the member-function flags, with each flag false when the attributes node is
	 * missing.
	 */
	static class MethodAttributes {
		boolean isConst, isDefault, isDelete, isFriend, isInline, isVirtual, isOverride, isPureVirtual;
	}

	/**
	 * Turns optional boxed Boolean attributes into plain flags, treating null as false; virtual is
	 * derived from the presence of a virtual specifier rather than a flag.
	 */
	private static MethodAttributes methodAttributes(final FunctionMemberAttributes fma) {
		final MethodAttributes attrs = new MethodAttributes();
		if (fma != null) {
			attrs.isConst = fma.getIsThisConst() != null && fma.getIsThisConst();
			attrs.isDefault = fma.isDefault();
			attrs.isDelete = fma.isDelete();
			attrs.isFriend = fma.getIsFriend() != null && fma.getIsFriend();
			attrs.isInline = fma.getIsInLine() != null && fma.getIsInLine();
			attrs.isVirtual = fma.getVirtualSpecifier() != null;
			attrs.isOverride = fma.isOverride();
			attrs.isPureVirtual = fma.isPureVirtual();
		}
		return attrs;
	}

	@Override
	public Object caseConstructorChainInitializer(final ConstructorChainInitializer object) {
		doSwitch(object.getName());
		print("(");
		printList(object.getActualParameters(), ", ");
		print(")");
		return done;
	}

	@Override
	public Object caseFunctionDefinition(final FunctionDefinition object) {
		// Template annotations come first on their own line, then the access label, storage
		// specifiers, linkage specifier and function-level keywords, in the order C++ expects
		// before the return type.
		printAnnotations(object, true);
		if (object.getAccessKind() != null)
			doSwitch(object.getAccessKind());
		if (object.getStorageSpecifiers() != null) {
			doSwitch(object.getStorageSpecifiers());
			print(" ");
		}
		if (object.getLinkageSpecifier() != null) {
			print(object.getLinkageSpecifier());
			print(" ");
		}
		final MethodAttributes attrs = methodAttributes(object.getFunctionMemberAttributes());

		// inline is printed only outside a class body and virtual only inside one; friend is
		// printed in both places.
		if (!isAggregateType && attrs.isInline)
			print("inline ");
		if (isAggregateType && attrs.isVirtual)
			print("virtual ");
		if (attrs.isFriend)
			print("friend ");

		if (object.getReturnType() != null) {
			doSwitch(object.getReturnType());
			print(" ");
		}

		// Outside a class body, a definition type turns the name into an out-of-class definition
		// such as Foo<T>::bar. Template arguments are taken from the annotations' expression types
		// only.
		if (!isAggregateType && object.getDefinitionType() != null) {
			doSwitch(object.getDefinitionType());
			if (object.getAnnotations() != null && object.getAnnotations().size() > 0) {
				print("<");
				for (int i = 0; i < object.getAnnotations().size(); i++) {
					final AnnotationExpression ex = object.getAnnotations().get(i);
					doSwitch(ex.getExpressionType());
					if (i < object.getAnnotations().size() - 1)
						print(", ");
				}
				print(">");
			}
			print("::");
		}
		// After the parameter list the trailing specifiers are appended in a fixed order: const, =
		// default, = delete, override and = 0.
		print(object.getIdentifierName().getNameString());
		print("(");
		printList(object.getFormalParameters(), ", ");
		print(")");
		if (attrs.isConst)
			print(" const");
		if (attrs.isDefault)
			print(" = default");
		if (attrs.isDelete)
			print(" = delete");
		if (attrs.isOverride)
			print(" override");
		if (attrs.isPureVirtual)
			print(" = 0");

		// Inside a class body a function with no statements and no constructor chain prints as a
		// declaration ending in ";", and the method returns null.
		if (isAggregateType && !hasBody(object)) {
			print(";");
			println();
			return null;
		}

		println();

		// Constructor initialisers go on their own indented lines, the first after ": " and the
		// rest after ", ", for example ": a(1)" followed by ", b(2)".
		if (!object.getConstructorChain().isEmpty()) {
			indentRight();
			boolean first = true;
			for (final ConstructorChainInitializer init : object.getConstructorChain()) {
				if (first) {
					print(": ");
					first = false;
				} else
					print(", ");
				doSwitch(init);
				println();
			}
			indentLeft();
		}
		print("{");
		println();
		// The opened scope is printed right after the opening brace and before the body is
		// indented, so scope listings appear at brace level.
		if (object.getOpensScope() != null)
			doSwitch(object.getOpensScope());
		indentRight();
		for (final Statement s : object.getBody())
			doSwitch(s);
		indentLeft();
		print("}");
		println();
		println();
		return done;
	}

	/**
	 * && binds tighter than ||, so a function counts as having a body when it has statements or
	 * when it has a constructor chain; a constructor with only initialisers is therefore printed
	 * in full.
	 */
	private boolean hasBody(final FunctionDefinition object) {
		return object.getBody() != null && !object.getBody().isEmpty()
				|| !object.getConstructorChain().isEmpty();
	}

	@Override
	public Object caseFunctionDeclaration(final FunctionDeclaration object) {
		if (object.getAccessKind() != null)
			doSwitch(object.getAccessKind());
		if (object.getStorageSpecifiers() != null) {
			doSwitch(object.getStorageSpecifiers());
			print(" ");
		}
		if (object.getLinkageSpecifier() != null) {
			print(object.getLinkageSpecifier());
			print(" ");
		}
		final MethodAttributes attrs = methodAttributes(object.getFunctionMemberAttributes());
		// Unlike function definitions, declarations print virtual whether or not a class body is
		// being printed, and they never print inline or friend.
		if (attrs.isVirtual)
			print("virtual ");

		if (object.getReturnType() != null) {
			doSwitch(object.getReturnType());
			print(" ");
		}

		print(object.getIdentifierName().getNameString());
		print("(");
		printList(object.getFormalParameters(), ", ");
		print(")");
		if (attrs.isConst)
			print(" const");
		if (attrs.isDefault)
			print(" = default");
		if (attrs.isDelete)
			print(" = delete");
		if (attrs.isOverride)
			print(" override");
		if (attrs.isPureVirtual)
			print(" = 0");
		print(";");
		println();
		return done;
	}

	/**
	 * A null scope, or one whose definition list is null or empty, counts as empty, so no pseudo
	 * block is printed for it.
	 */
	private boolean isScopeEmpty(final Scope scope) {
		if (scope == null)
			return true;
		if (scope.getDefinitionObject() == null)
			return true;
		return scope.getDefinitionObject().isEmpty();
	}

	@Override
	public Object caseScope(final Scope object) {
		// With scope printing turned off, the node goes to the base class's handling.
		if (!printScopes)
			return super.caseScope(object);
		final boolean hasScope = !isScopeEmpty(object);
		if (hasScope) {
			println();
			indentRight();
			print("_scope_ {");
			println();
			indentRight();
			for (final DefinitionObject dObj : object.getDefinitionObject()) {
				doSwitch(dObj);
				// Formal parameter definitions are printed without a terminator, so the semicolon
				// and line break are added here to keep one entry per line.
				if (dObj instanceof FormalParameterDefinition) {
					print(";");
					println();
				}
			}
			indentLeft();
			print("}");
			println();
			indentLeft();
			println();
		}
		return done;
	}

	@Override
	public Object caseClassType(final ClassType object) {
		// Prints class, the stored type name and the base list, then the body with private as the
		// default access, so the first public member prints a label.
		printAnnotations(object, true);
		isAggregateType = true;
		if (isConst(object))
			print("const ");
		print("class ");
		// The name comes from the enclosing named type definition, so this case expects
		// caseNamedTypeDefinition to have run first.
		print(typeDefinition.getTypeName().getNameString());
		print(" ");
		if (object.getDerivesFrom() != null && object.getDerivesFrom().size() != 0)
			print(": ");
		for (int i = 0; i < object.getDerivesFrom().size(); i++) {
			final DerivesFrom base = object.getDerivesFrom().get(i);
			// Only base class names are printed, joined by ", "; the DerivesFrom node's other data
			// plays no part here.
			print(base.getClassName().getTypeName().getNameString());
			if (i < object.getDerivesFrom().size() - 1)
				print(", ");
		}
		printClassStructBody(object, GastmFactory.eINSTANCE.createPrivate());
		return done;
	}

	@Override
	public Object caseStructureType(final StructureType object) {
		printAnnotations(object, true);
		// Structs default to public access, so members print no label until one differs from
		// public.
		printAggregateType(object, "struct", GastmFactory.eINSTANCE.createPublic());
		return done;
	}

	/**
	 * Shared printer for struct and union: optional const, the keyword, the stored type name, then
	 * the body. Like caseClassType, it expects typeDefinition to have been set by the enclosing
	 * named type definition.
	 */
	private void printAggregateType(final AggregateType object, final String typeName,
			final AccessKind defaultAccessKind) {
		isAggregateType = true;
		if (isConst(object))
			print("const ");
		print(typeName);
		print(" ");
		print(typeDefinition.getTypeName().getNameString());
		printClassStructBody(object, defaultAccessKind);
	}

	@Override
	public Object caseUnionType(final UnionType object) {
		// With a null default on the access stack, no instanceof check in isOtherAccessKind
		// matches, so the first union member that carries an access kind always prints a label.
		printAggregateType(object, "union", null);
		return done;
	}

	@Override
	public Object caseEnumTypeDefinition(final EnumTypeDefinition object) {
		printEnumType(object.getDefinitionType(), object.getTypeName());
		println(";");
		return done;
	}

	/**
	 * Chooses the keyword that follows enum for scoped enumerations, giving enum struct or enum
	 * class; null means a plain enum.
	 */
	private static String scopeStyle(final EnumType type) {
		if (Gastm.C.hasStructScope(type))
			return "struct";
		else if (Gastm.C.hasClassScope(type))
			return "class";
		else
			return null;
	}

	/**
	 * Prints the enum head, then each literal on its own indented line with ",\n" between entries,
	 * then the closing brace on a new line. A null or empty name is left out, which allows
	 * anonymous enums. The caller adds any trailing semicolon.
	 */
	private void printEnumType(final EnumType definitionType, final Name typeName) {
		if (isConst(definitionType))
			print("const ");

		print("enum ");

		final String scopeStyle = scopeStyle(definitionType);
		if (scopeStyle != null) {
			print(scopeStyle);
			print(" ");
		}

		// The empty-name check keeps a blank name from adding a stray space between the scope
		// keyword and the brace.
		if (typeName != null && !"".equals(typeName.getNameString())) {
			print(typeName.getNameString());
			print(" ");
		}

		println("{");
		indentRight();

		boolean first = true;
		for (final EnumLiteralDefinition d : definitionType.getEnumLiterals()) {
			if (first)
				first = false;
			else
				this.println(",");
			doSwitch(d);
		}
		indentLeft();
		println();
		print("}");
	}

	@Override
	public Object caseEnumType(final EnumType object) {
		printEnumType(object, null);
		return done;
	}

	@Override
	public Object caseEnumLiteralDefinition(final EnumLiteralDefinition object) {
		print(object.getIdentifierName().getNameString());
		// An explicit value prints as " = value"; literals without one are left for the compiler
		// to number.
		if (object.getValue_2() != null) {
			print(" = ");
			doSwitch(object.getValue_2());
		}
		return done;
	}

	/**
	 * Pushes the default access kind for the body, prints the members, then pops it and clears the
	 * aggregate flag, so printing that follows is treated as being outside any class body.
	 */
	private void printClassStructBody(final AggregateType object, final AccessKind defaultAccessKind) {
		print(" {");
		// The opened scope is printed right after the opening brace, before the members.
		if (object.getOpensScope() != null)
			doSwitch(object.getOpensScope());
		accessKindStack.push(defaultAccessKind);
		printMembers(object);
		accessKindStack.pop();
		print("}");
		isAggregateType = false;
	}

	@Override
	public Object caseNamedTypeDefinition(final NamedTypeDefinition object) {
		// Stores the definition so the class, struct or union cases reached below can print its
		// name.
		typeDefinition = object;

		// This local shadows the field of the same name and only says whether the defined body is
		// an aggregate; the field itself is set by the aggregate cases.
		boolean isAggregateType = false;
		boolean isUsing = false;
		if (object.getDefinitionType().getBody() instanceof AggregateType)
			isAggregateType = true;

		// A bare aggregate definition such as "class A { ... };" gets no prefix. Anything else, or
		// an annotated aggregate, starts with using or typedef depending on Gastm.C.isUsing.
		if (!object.getAnnotations().isEmpty() || !isAggregateType)
			if (Gastm.C.isUsing(object)) {
				isUsing = true;
				print("using ");
			} else
				print("typedef ");

		// The using form prints "using Name = body;". The typedef form prints the base type, then
		// any annotations, then for non-aggregates the name and array brackets, for example
		// "typedef int Arr[4];".
		if (isUsing) {
			print(object.getTypeName().getNameString());
			print(" = ");
			doSwitch(object.getDefinitionType().getBody());
		} else {
			appendBaseType(object.getDefinitionType().getBody());
			printList(object.getAnnotations(), ", ");
			if (!isAggregateType) {
				print(" ");
				print(object.getTypeName().getNameString());
				appendArrayDimensions(object.getDefinitionType().getBody());
			}
		}

		// Two line breaks leave a blank line after each type definition.
		print(";");
		println();
		println();
		return done;
	}

	@Override
	public Object caseMemberObject(final MemberObject object) {
		if (object.getMember() != null)
			doSwitch(object.getMember());
		else
			throw new RuntimeException("caseMemberObject -> Member null " + EcoreUtil.copy(object));
		return done;
	}

	@Override
	public Object caseAnnotationExpression(final AnnotationExpression object) {
		doSwitch(object.getAnnotationType());
		return done;
	}

	@Override
	public Object caseAnd(final And object) {
		print(" && ");
		return done;
	}

	@Override
	public Object caseOr(final Or object) {
		print(" || ");
		return done;
	}

	@Override
	public Object caseBitNot(final BitNot object) {
		print("~");
		return done;
	}

	@Override
	public Object caseBitOr(final BitOr object) {
		print(" | ");
		return done;
	}

	@Override
	public Object caseBitXor(final BitXor object) {
		print(" ^ ");
		return done;
	}

	@Override
	public Object caseBreakStatement(final BreakStatement object) {
		// A break without a target prints "break;"; with a target, the target is printed between
		// break and the semicolon.
		if (object.getTarget() == null)
			keywordln("break;");
		else {
			keyword("break ");
			doSwitch(object.getTarget());
			keywordln(";");
		}
		return done;
	}

	@Override
	public Object caseLabelAccess(final LabelAccess object) {
		if (object.getLabelName() != null)
			print(object.getLabelName().getNameString());
		return done;
	}

	@Override
	public Object caseLabeledStatement(final LabeledStatement object) {
		// The label name is printed followed by a colon on its own line, with the labelled
		// statement after it if present.
		print(object.getLabel().getLabelName().getNameString());
		print(":");
		println();
		if (object.getStatement() != null)
			doSwitch(object.getStatement());
		return done;
	}

	@Override
	public Object caseReturnStatement(final ReturnStatement object) {
		// A return with a value prints "return value;", and one without prints "return;".
		if (object.getReturnValue() != null) {
			keyword("return ");
			doSwitch(object.getReturnValue());
			print(";");
			println();
		} else
			keywordln("return;");
		return done;
	}

	@Override
	public Object caseCollectionExpression(final CollectionExpression object) {
		// Prints the expressions joined by ", " with no surrounding brackets and returns null
		// rather than done.
		printList(object.getExpressionList(), ", ");
		return null;
	}

	@Override
	public Object caseContinueStatement(final ContinueStatement object) {
		keywordln("continue;");
		return done;
	}

	@Override
	public Object caseLambdaExpression(final LambdaExpression object) {
		// Lambdas are printed with an empty capture list and parameters joined by "," without a
		// space, followed directly by the body.
		print("[]");
		print("(");
		this.printList(object.getParameters(), ",");
		print(")");
		doSwitchSave(object.getBody());
		return done;
	}

	@Override
	public Object caseThrowStatement(final ThrowStatement object) {
		// A rethrow without an exception prints "throw;".
		keyword("throw");
		if (object.getException() != null) {
			print(" ");
			doSwitch(object.getException());
		}
		println(";");
		return done;
	}

	@Override
	public Object caseTryStatement(final TryStatement object) {
		// The guarded statement is followed directly by each catch block in order.
		keyword("try ");
		if (object.getGuardedStatement() != null)
			doSwitch(object.getGuardedStatement());
		for (final CatchBlock e : object.getCatchBlocks())
			doSwitch(e);

		return done;
	}

	@Override
	public Object caseCatchBlock(final CatchBlock object) {
		// A catch block without an exception variable is printed as a catch-all; a missing body
		// prints "{}".
		keyword("catch (...) ");
		if (object.getBody() != null)
			doSwitch(object.getBody());
		else
			keywordln("{}");
		return done;
	}

	@Override
	public Object caseVariableCatchBlock(final VariableCatchBlock object) {
		keyword("catch (");
		// The exception variable is printed like a parameter, without its own semicolon, inside
		// the catch parentheses.
		this.printVariableDef(object.getExceptionVariable(), false);
		print(") ");
		if (object.getBody() != null)
			doSwitch(object.getBody());
		else
			keywordln("{}");
		return done;
	}

	@Override
	public Object caseName(final Name object) {
		// A name with a null string prints nothing rather than failing.
		if (object.getNameString() != null)
			print(object.getNameString());
		return done;
	}

	@Override
	public Object caseByValueFormalParameterType(final ByValueFormalParameterType object) {
		return doSwitch(object.getType());
	}

	@Override
	public Object caseByReferenceFormalParameterType(final ByReferenceFormalParameterType object) {
		// The reference marker goes after the type, for example "int&", and the type's visit
		// result is passed on.
		final Object result = doSwitch(object.getType());
		print("&");
		return result;
	}

	@Override
	public Object caseUnaryMinus(final UnaryMinus object) {
		print("-");
		return done;
	}

	@Override
	public Object caseUnaryPlus(final UnaryPlus object) {
		print("+");
		return done;
	}

	@Override
	public Object caseMultiply(final Multiply object) {
		print(" * ");
		return done;
	}

	@Override
	public Object caseDivide(final Divide object) {
		print(" / ");
		return done;
	}

	@Override
	public Object caseAdd(final Add object) {
		print(" + ");
		return done;
	}

	@Override
	public Object caseSubtract(final Subtract object) {
		print(" - ");
		return done;
	}

	@Override
	public Object caseEqual(final Equal object) {
		print(" == ");
		return done;
	}

	@Override
	public Object caseLess(final Less object) {
		print(" < ");
		return done;
	}

	@Override
	public Object caseGreater(final Greater object) {
		print(" > ");
		return done;
	}

	@Override
	public Object caseNotGreater(final NotGreater object) {
		print(" <= ");
		return done;
	}

	@Override
	public Object caseNotLess(final NotLess object) {
		print(" >= ");
		return done;
	}

	@Override
	public Object caseBitRightShift(final BitRightShift object) {
		print(" >> ");
		return done;
	}

	@Override
	public Object caseBitLeftShift(final BitLeftShift object) {
		print(" << ");
		return done;
	}

	@Override
	public Object casePointerToMemberArrow(final PointerToMemberArrow object) {
		print("->*");
		return done;
	}

	@Override
	public Object casePointerToMemberDot(final PointerToMemberDot object) {
		print(".*");
		return done;
	}

	/**
	 * Maps binary operators to their bare symbols for compound assignment. The catch-all for
	 * binary operators reports any operator without its own case, such as logical and relational
	 * operators, through Contract.fail.
	 */
	private static class OperatorSwitch extends GastmSwitch<String> {

		@Override
		public String caseBinaryOperator(final BinaryOperator object) {
			Contract.fail("Unsupported operator: " + object.getClass().getSimpleName());
			return null;
		}

		@Override
		public String caseAdd(final at.weltatra.codeanalytics.gastm.Add object) {
			return "+";
		}

		@Override
		public String caseSubtract(final at.weltatra.codeanalytics.gastm.Subtract object) {
			return "-";
		}

		@Override
		public String caseMultiply(final at.weltatra.codeanalytics.gastm.Multiply object) {
			return "*";
		}

		@Override
		public String caseDivide(final at.weltatra.codeanalytics.gastm.Divide object) {
			return "/";
		}

		@Override
		public String caseModulus(final at.weltatra.codeanalytics.gastm.Modulus object) {
			return "%";
		}

		@Override
		public String caseBitLeftShift(final at.weltatra.codeanalytics.gastm.BitLeftShift object) {
			return "<<";
		}

		@Override
		public String caseBitRightShift(final at.weltatra.codeanalytics.gastm.BitRightShift object) {
			return ">>";
		}

		@Override
		public String caseBitXor(final at.weltatra.codeanalytics.gastm.BitXor object) {
			return "^";
		}

		@Override
		public String caseBitAnd(final at.weltatra.codeanalytics.gastm.BitAnd object) {
			return "&";
		}

		@Override
		public String caseBitOr(final at.weltatra.codeanalytics.gastm.BitOr object) {
			return "|";
		}

	}

	@Override
	public Object caseLiteral(final Literal object) {
		// The literal's stored text is printed exactly as it is, without escaping.
		print(object.getValue_2());
		return done;
	}

	/**
	 * Escapes one character for a C++ literal. Named control characters get their short escapes,
	 * for example 0x0A gives \n and 0x09 gives \t. A single quote is escaped only in character
	 * literals and a double quote only in strings. Other characters up to 0xFF that are not
	 * whitespace pass through unchanged.
	 */
	@Override
	protected String escapeChar(final char v, final boolean charLiteral) {
		switch (v) {
		case '\\':
			return "\\\\";
		case 0x07:
			return "\\a";
		case 0x08:
			return "\\b";
		case 0x0C:
			return "\\f";
		case 0x0A:
			return "\\n";
		case 0x0D:
			return "\\r";
		case 0x09:
			return "\\t";
		case 0x0B:
			return "\\v";
		case 0x1B:
			return "\\e";
		case '\'':
			if (charLiteral)
				return "\\'";
			else
				return "'";
		case '"':
			if (charLiteral)
				return "\"";
			else
				return "\\\"";
		case ' ':
			return " ";
		default:
			if (v <= 0xFF && !Character.isWhitespace(v))
				return String.valueOf(v);
			String hex = Integer.toHexString(v).toUpperCase();
			while (hex.length() < 4)
				hex = "0" + hex;
			return "\\u" + hex;
		}
	}

}
