package at.weltatra.codeanalytics;

import at.weltatra.codeanalytics.analysis.fileio.GastTraverser;
import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.AggregateTypeDefinition;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BitAnd;
import at.weltatra.codeanalytics.gastm.BitLeftShift;
import at.weltatra.codeanalytics.gastm.BitOr;
import at.weltatra.codeanalytics.gastm.BitRightShift;
import at.weltatra.codeanalytics.gastm.BitXor;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BooleanLiteral;
import at.weltatra.codeanalytics.gastm.ByReferenceFormalParameterType;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ConstructedType;
import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinition;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Deref;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.Dimension;
import at.weltatra.codeanalytics.gastm.Divide;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.EnumType;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.GlobalScope;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.Multiply;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.NewExpression;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.PrimitiveType;
import at.weltatra.codeanalytics.gastm.Project;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.SourceFile;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.StringLiteral;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryOperator;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.Virtual;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.printer.CSharpPrinter;
import at.weltatra.codeanalytics.printer.CppPrinter;
import at.weltatra.codeanalytics.printer.DotPrinter;
import at.weltatra.codeanalytics.printer.Fortran90Printer;
import at.weltatra.codeanalytics.printer.GastmToString;
import at.weltatra.codeanalytics.printer.JavaPrinter;
import at.weltatra.codeanalytics.printer.JavaScriptPrinter;
import at.weltatra.codeanalytics.printer.PLIPrinter;
import at.weltatra.codeanalytics.printer.PascalPrinter;
import at.weltatra.codeanalytics.sastm.Action;
import at.weltatra.codeanalytics.sastm.POU;
import at.weltatra.codeanalytics.sastm.Program;
import at.weltatra.codeanalytics.sastm.util.SASTMSwitch;
import at.weltatra.codeanalytics.util.GastmSearch;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.ComposedSwitch;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Static helpers over GASTM and SASTM models: scope lookups, name extraction, node factories,
 * language-specific flags stored as properties, and printing.
 */
public class Gastm {

	// Constant strings which are added to properties annotations
	private static final String gastmProperties = "$properties$";

	/**
	 * Use nameSwitch via getNameString to retrieve the name of Gastm 
	 * elements in a type independent way
	 * 
	 * e.g. use instead of 
	 *     String function = object.getIdentifierName().getNameString()
	 * use
	 *     String function = getNameString(object.getIdentifierName())
	 */
	private final static ThreadLocal<Switch<String>> nameSwitch = createNameSwitch();

	/**
	 * Use scopeSwitch via findScope to recursively retrieve a scope object from an object
	 * 
	 * e.g.
	 * 
	 *    Scope scope = findScope(xyz);   
	 */
	private final static ThreadLocal<Switch<Scope>> scopeSwitch = createScopeSwitch();

	/**
	 * Helpers for C/C++ specific information.
	 */
	public static class C {

		public static boolean isFunctionPointerCall(FunctionCallExpression object) {
			// Only calls of the form (*fp)(...) with fp a plain identifier count; a call made
			// through fp directly is not detected here.
			if (object.getCalledFunction() instanceof UnaryExpression) {
				UnaryExpression u = (UnaryExpression) object.getCalledFunction();
				if (u.getOperator() instanceof Deref) {
					return u.getOperand() instanceof IdentifierReference;
				}
			}
			return false;
		}

		public static boolean hasStructScope(EnumType type) {
			// Read through GastmProperty, so an object without a properties annotation gives
			// false. The other C flags work the same way.
			return GastmProperty.get(type, "struct");
		}

		public static boolean hasClassScope(EnumType type) {
			return GastmProperty.get(type, "class");
		}

		public static boolean isSystemInclude(IncludeUnit includeUnit) {
			return GastmProperty.get(includeUnit, "systemInclude");
		}

		public static boolean isUsing(NamedTypeDefinition definition) {
			return GastmProperty.get(definition, "using");
		}
	}

	/**
	 * Helpers for Java specific information.
	 */
	public static class Java {

		private static final String assertName = "assert";
		private static final String staticImport = "static";
		private static final String onDemandImport = "onDemand";
		private static final String interfaceDefinition = "interface";
		private static final String abstractDefinition = "abstract";
		private static final String publicModifier = "public";
		private static final String staticModifier = "static";
		public static final String INITIALIZER_FUNCTION_NAME = "";
		private static final String typeParameterProperty = "typeNames";

		public static class TypeParameter {
			private String name;
			private String typeBounds;

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getTypeBounds() {
				return typeBounds;
			}

			public void setTypeBounds(String typeBounds) {
				this.typeBounds = typeBounds;
			}
		}

		public static EList<Statement> getBody(FunctionDefinition definition) {
			// A body made of a single block is unwrapped to that block's statements; any other
			// body is returned as is. Both are the live EMF lists, so changes to them change the
			// model.
			if (definition.getBody().size() == 1 && definition.getBody().get(0) instanceof BlockStatement) {
				return ((BlockStatement) definition.getBody().get(0)).getSubStatements();
			}
			return definition.getBody();
		}

		public static boolean isEmptyStatement(Statement stmt) {
			// Nested single-statement blocks are looked through, so a block holding a block
			// holding ; is empty. A block with no statements, or with two empty statements, is
			// not.
			if (stmt instanceof EmptyStatement) {
				return true;
			}
			if (stmt instanceof BlockStatement) {
				BlockStatement block = (BlockStatement) stmt;
				if (block.getSubStatements().size() == 1) {
					return isEmptyStatement(block.getSubStatements().get(0));
				}
			}
			return false;
		}

		public static boolean isUnaryPostOperator(UnaryOperator operator) {
			boolean isPostInc = operator instanceof PostIncrement;
			boolean isPostDec = operator instanceof PostDecrement;
			return isPostInc || isPostDec;
		}

		public static boolean isAbstractMethod(FunctionDefinition object) {
			// This is a substring test, so "public abstract" counts as abstract.
			String str = object.getLinkageSpecifier();
			return str != null && str.contains(abstractDefinition);
		}

		public static void markAsAbstractMethod(FunctionDefinition object) {
			// The word is appended after a space, so "public" becomes "public abstract". Calling
			// this twice appends the word twice.
			String str = object.getLinkageSpecifier();
			if (str == null) {
				str = abstractDefinition;
			} else {
				str = str + " " + abstractDefinition;
			}
			object.setLinkageSpecifier(str);
		}

		public static boolean isSuperInterface(DerivesFrom object) {
			// A Virtual specifier on a DerivesFrom marks the base as an interface.
			return object.getVirtualSpecifier() instanceof Virtual;
		}

		/**
		 * Reads the type parameters stored as property; a type parameter with bounds
		 * is stored as binary expression (name, bounds).
		 */
		public static List<TypeParameter> getTypeParameters(GASTMSyntaxObject object) {
			// Reads the format written by setTypeParameters: a collection of identifiers, with a
			// bounded parameter stored as a binary expression (name, bounds) with no operator. For
			// example, T extends Number, U gives T with bounds Number and U with null bounds. A
			// missing property, or any value other than a collection, gives an empty list.
			Expression generic = GastmProperty.getExpression(object, typeParameterProperty);
			if (!(generic instanceof CollectionExpression)) {
				return Collections.emptyList();
			}
			List<TypeParameter> result = new ArrayList<>();
			CollectionExpression list = (CollectionExpression) generic;
			for (Expression expr : list.getExpressionList()) {
				TypeParameter typeParameter = new TypeParameter();
				if (expr instanceof BinaryExpression) {
					BinaryExpression binExpr = (BinaryExpression) expr;
					typeParameter.setName(Gastm.getNameString(binExpr.getLeftOperand()));
					typeParameter.setTypeBounds(Gastm.getNameString(binExpr.getRightOperand()));
				} else {
					typeParameter.setName(Gastm.getNameString(expr));
				}
				result.add(typeParameter);
			}
			return result;
		}

		/**
		 * Replaces any earlier list under the same key. An empty list stores an empty collection
		 * rather than removing the property.
		 */
		public static void setTypeParameters(GASTMSyntaxObject object, List<TypeParameter> typeParameters) {
			CollectionExpression collection = GastmFactory.eINSTANCE.createCollectionExpression();
			for (TypeParameter tp : typeParameters) {
				Expression typeParameter = Gastm.createIdentifier(tp.getName());
				if (tp.getTypeBounds() != null) {
					BinaryExpression binExpr = GastmFactory.eINSTANCE.createBinaryExpression();
					binExpr.setLeftOperand(typeParameter);
					binExpr.setRightOperand(Gastm.createIdentifier(tp.getTypeBounds()));
					typeParameter = binExpr;
				}
				collection.getExpressionList().add(typeParameter);
			}
			GastmProperty.setExpression(object, typeParameterProperty, collection);
		}

		public static String filePathToPackageName(String path) {
			if (path == null) {
				return path;
			}
			String result = path;
			// Only paths ending in .java are converted; 5 is the length of ".java". Both separator
			// kinds become dots, so at/x/Foo.java and at\x\Foo.java both give at.x.Foo. Any other
			// path is returned unchanged.
			if (path.endsWith(".java")) {
				result = path.substring(0, path.length() - 5);
				result = result.replace('/', '.');
				result = result.replace('\\', '.');
			}
			return result;
		}

		public static String packageNameToFilePath(String name) {
			if (name == null) {
				return name;
			}
			// Always uses forward slashes, e.g. at.x.Foo gives at/x/Foo.java.
			return name.replace('.', '/') + ".java";
		}

		public static String getPackageName(CompilationUnit ast) {
			if (ast == null) {
				return null;
			}
			if (ast.getFragments().isEmpty()) {
				return null;
			}
			// Only a namespace definition as the first fragment is read as the package; anything
			// else gives null.
			if (ast.getFragments().get(0) instanceof NameSpaceDefinition) {
				NameSpaceDefinition nameSpace = (NameSpaceDefinition) ast.getFragments().get(0);
				if (nameSpace.getNameSpace() == null) {
					return null;
				}
				return nameSpace.getNameSpace().getNameString();
			}
			return null;
		}

		public static String getClassName(CompilationUnit ast) {
			if (ast == null) {
				return null;
			}
			if (ast.getPath() == null) {
				return null;
			}
			String fullName = filePathToPackageName(ast.getPath());
			// Takes the last dotted segment of the converted path, e.g. src/at/Foo.java gives Foo.
			if (fullName.indexOf('.') >= 0) {
				int i = fullName.lastIndexOf('.');
				return fullName.substring(i + 1);
			}
			return null;
		}

		public static FunctionCallExpression createInstanceofExpression(Expression obj, Expression type) {
			// instanceof is encoded as a call named instanceof, with the object and then the type
			// as by-value arguments.
			FunctionCallExpression result = Gastm.createFunctionCallWithName("instanceof");
			result.getActualParams().add(Gastm.asByValueActualParameter(obj));
			result.getActualParams().add(Gastm.asByValueActualParameter(type));
			return result;
		}

		public static FunctionCallExpression createSynchronizedExpression(Expression expr) {
			// synchronized is encoded as a call carrying the lock expression;
			// isSynchronizedStatement recognises this form.
			FunctionCallExpression result = Gastm.createFunctionCallWithName("synchronized");
			result.getActualParams().add(Gastm.asByValueActualParameter(expr));
			return result;
		}

		public static boolean isSynchronizedStatement(Statement stmt) {
			if (stmt instanceof ExpressionStatement) {
				ExpressionStatement exprStmt = (ExpressionStatement) stmt;
				if (exprStmt.getExpression() instanceof FunctionCallExpression) {
					FunctionCallExpression call = (FunctionCallExpression) exprStmt.getExpression();
					if (call.getCalledFunction() instanceof IdentifierReference) {
						return "synchronized"
								.equals(((IdentifierReference) call.getCalledFunction()).getName().getNameString());
					}
				}
			}
			return false;
		}

		public static Expression createSuperKeyword() {
			return Gastm.createIdentifier("super");
		}

		public static FunctionCallExpression createAssertExpression(Expression cond, Expression message) {
			// The message is optional, so without it the call has one argument. isAssertStatement
			// matches on the called name only.
			FunctionCallExpression result = Gastm.createFunctionCallWithName(assertName);
			result.getActualParams().add(Gastm.asByValueActualParameter(cond));
			if (message != null) {
				result.getActualParams().add(Gastm.asByValueActualParameter(message));
			}
			return result;
		}

		public static boolean isAssertStatement(FunctionCallExpression object) {
			return assertName.equals(Gastm.getNameString(object.getCalledFunction()));
		}

		public static String getNamedTypeName(TypeReference object) {
			if (object instanceof NamedTypeReference) {
				NamedTypeReference ref = (NamedTypeReference) object;
				if (ref.getTypeName() != null) {
					return ref.getTypeName().getNameString();
				}
			}
			return null;
		}

		public static boolean isSetter(FunctionDefinition object) {
			// Any name with the prefix matches, with no check of parameters or return type.
			// isGetter works the same way.
			String ident = Gastm.getNameString(object.getIdentifierName());
			return ident != null && ident.startsWith("set");
		}

		public static boolean isGetter(FunctionDefinition object) {
			String ident = Gastm.getNameString(object.getIdentifierName());
			return ident != null && ident.startsWith("get");
		}

		public static List<IncludeUnit> getImportStatements(CompilationUnit unit) {
			List<IncludeUnit> list = new ArrayList<>();
			// Imports are IncludeUnit preprocessor elements of top-level namespace definitions; no
			// other fragment is searched.
			for (DefinitionObject e : unit.getFragments()) {
				if (e instanceof NameSpaceDefinition) {
					for (PreprocessorElement pp : ((NameSpaceDefinition) e).getPreProcessorElements()) {
						if (pp instanceof IncludeUnit) {
							list.add((IncludeUnit) pp);
						}
					}
				}
			}
			return list;
		}

		public static boolean isStatic(IncludeUnit include) {
			return GastmProperty.get(include, staticImport);
		}

		public static void setStatic(IncludeUnit include, boolean value) {
			GastmProperty.set(include, staticImport, value);
		}

		/**
		 * This is an exact match, unlike the substring test in isAbstractMethod, so a linkage
		 * specifier of "public static" is not static here.
		 */
		public static boolean isStatic(DeclarationOrDefinition d) {
			return staticModifier.equals(d.getLinkageSpecifier());
		}

		public static boolean isOnDemand(IncludeUnit include) {
			return GastmProperty.get(include, onDemandImport);
		}

		public static void setOnDemand(IncludeUnit include, boolean value) {
			GastmProperty.set(include, onDemandImport, value);
		}

		public static boolean isInterface(ClassType type) {
			return GastmProperty.get(type, interfaceDefinition);
		}

		public static void setInterface(ClassType type, boolean value) {
			GastmProperty.set(type, interfaceDefinition, value);
		}

		public static void setPublic(AggregateType type, boolean value) {
			GastmProperty.set(type, publicModifier, value);
		}

		public static boolean isPublic(AggregateType type) {
			return GastmProperty.get(type, publicModifier);
		}

		public static boolean isAbstract(ClassType type) {
			return GastmProperty.get(type, abstractDefinition);
		}

		public static void setAbstract(ClassType type, boolean value) {
			GastmProperty.set(type, abstractDefinition, value);
		}

		public static void setStatic(ClassType type, boolean value) {
			GastmProperty.set(type, staticModifier, value);
		}

		public static boolean isStatic(ClassType type) {
			return GastmProperty.get(type, staticModifier);
		}

		public static void setPublic(EnumTypeDefinition type, boolean value) {
			GastmProperty.set(type, publicModifier, value);
		}

		public static boolean isPublic(EnumTypeDefinition type) {
			return GastmProperty.get(type, publicModifier);
		}

		public static void setStatic(EnumTypeDefinition type, boolean value) {
			GastmProperty.set(type, staticModifier, value);
		}

		public static boolean isStatic(EnumTypeDefinition type) {
			return GastmProperty.get(type, staticModifier);
		}

		public static String getQualifier(String qualifiedType) {
			// For example, java.util.List gives java.util, and a name without a dot gives an empty
			// string.
			int index = qualifiedType.lastIndexOf('.');
			if (index >= 0) {
				return qualifiedType.substring(0, index);
			}
			return "";
		}
	}

	/**
	 * Returns a new node on each call, so the result can be placed in a tree on its own.
	 */
	public static IntegerLiteral zero() {
		IntegerLiteral one = GastmFactory.eINSTANCE.createIntegerLiteral();
		one.setValue("0");
		return one;
	}

	public static IntegerLiteral one() {
		IntegerLiteral one = GastmFactory.eINSTANCE.createIntegerLiteral();
		one.setValue("1");
		return one;
	}

	public static IntegerLiteral n() {
		IntegerLiteral n = GastmFactory.eINSTANCE.createIntegerLiteral();
		n.setValue("-1");
		return n;
	}

	public static Expression trueExpression() {
		BooleanLiteral t = GastmFactory.eINSTANCE.createBooleanLiteral();
		t.setValue("true");
		return t;
	}

	public static Expression falseExpression() {
		BooleanLiteral t = GastmFactory.eINSTANCE.createBooleanLiteral();
		t.setValue("false");
		return t;
	}

	/**
	 * Returns the binary expression only when the for statement's init holds exactly one and its
	 * expression type is set; every other for statement gives null.
	 */
	public static BinaryExpression getForEachExpression(ForStatement stmt) {
		// init body is a single BinaryExpression with an expression type set
		if (stmt.getInitBody().size() == 1 &&
				stmt.getInitBody().get(0) instanceof BinaryExpression &&
				stmt.getInitBody().get(0).getExpressionType() != null) {

			return (BinaryExpression) stmt.getInitBody().get(0);
		}

		return null;
	}

	/**
	 * Each call uses a new printer, so no output carries over from an earlier call. The other
	 * to... methods follow the same rule.
	 */
	public static String toPLI(GASTMObject object) {
		PLIPrinter printer = new PLIPrinter();
		printer.doSwitch(object);
		return printer.toString();
	}

	public static String toString(GASTMObject object) {
		GastmToString toString = new GastmToString();
		toString.doSwitch(object);
		return toString.toString();
	}

	public static String toFortran90(GASTMObject object) {
		return toFortran90(object, false);
	}

	public static String toFortran90(GASTMObject object, boolean printIndices) {
		Fortran90Printer printer = new Fortran90Printer(true, printIndices);
		printer.doSwitch(object);
		return printer.toString();
	}

	public static String toFortran90(GASTMObject object, boolean printIndices, boolean literalQuotation) {
		Fortran90Printer printer = new Fortran90Printer(true, printIndices);
		printer.setLiteralQuoting(literalQuotation);
		printer.doSwitch(object);
		return printer.toString();
	}

	public static String toCpp(GASTMObject object) {
		CppPrinter printer = new CppPrinter();
		printer.doSwitch(object);
		return printer.toString();
	}

	public static String toCpp(GASTMObject object, boolean printScopes) {
		CppPrinter printer = new CppPrinter();
		printer.setPrintScopes(printScopes);
		printer.doSwitch(object);
		return printer.toString();
	}
	
	public static String toCpp(GASTMObject object, boolean printScopes, boolean quote) {
		CppPrinter printer = new CppPrinter();
		printer.setPrintScopes(printScopes);
		printer.setLiteralQuoting(quote);
		printer.doSwitch(object);
		return printer.toString();
	}

	public static String toPascal(GASTMObject object) {
		PascalPrinter printer = new PascalPrinter();
		printer.doSwitch(object);
		return printer.toString();
	}

	public static String toDot(GASTMObject object) {
		DotPrinter printer = new DotPrinter();
		printer.print(object);
		return printer.toString();
	}

	public static String toJava(GASTMObject object) {
		JavaPrinter printer = new JavaPrinter();
		printer.doSwitch(object);
		return printer.toString();
	}

	public static String toJavaScript(GASTMObject object) {
		JavaScriptPrinter printer = new JavaScriptPrinter();
		printer.doSwitch(object);
		return printer.toString();
	}

	public static String toCSharp(GASTMObject object) {
		CSharpPrinter printer = new CSharpPrinter();
		printer.doSwitch(object);
		return printer.toString();
	}

	/**
	 * 
	 * @param name
	 * @param startScope
	 * @return FunctionDefinition or POU
	 */
	public static DefinitionObject getFunctionDefinition(String name, Scope startScope) {

		// Searches the start scope and then each parent scope, so the innermost match wins. The
		// comparison is case-sensitive and covers both FunctionDefinition and POU names; unnamed
		// functions are skipped. startScope must not be null, because the loop body runs before
		// any check.
		Scope scope = startScope;

		do {

			for (DefinitionObject o : scope.getDefinitionObject()) {

				String ident = null;

				// try to find a FunctionDefinition with the given name
				if (o instanceof FunctionDefinition) {
					FunctionDefinition def = (FunctionDefinition) o;
					if (def.getIdentifierName() != null) {
						ident = ((FunctionDefinition) o).getIdentifierName().getNameString();
					}

					// try to find a POU with the given name
				} else if (o instanceof POU) {
					ident = ((POU) o).getName();
				}

				// do not mess with capital or lower case here
				if (name.equals(ident)) {
					return o;
				}
			}

			scope = getParentScope(scope);

		} while (scope != null);

		return null;
	}

	public static DataDefinition getDataDefinition(String name, Scope startScope) {

		// The innermost match wins and the comparison is case-sensitive. startScope must not be
		// null, because the loop body runs before any check.
		Scope scope = startScope;

		do {

			for (DefinitionObject o : scope.getDefinitionObject()) {

				if (o instanceof DataDefinition) {
					DataDefinition def = (DataDefinition) o;
					if (def.getIdentifierName() != null) {
						String ident = def.getIdentifierName().getNameString();

						// do not mess with capital or lower case here
						if (name.equals(ident)) {
							return def;
						}
					}
				}
			}

			scope = getParentScope(scope);

		} while (scope != null);

		return null;
	}


	/**
	 * Searches in scope (and in case it goes up to all parent scopes until the variable declaration is found or the
	 * global scope is reached)
	 * 
	 * @param variableName
	 * @param startScope
	 * @return
	 */
	public static VariableDefinition getVariableDefinition(String variableName, Scope startScope) {

		// Unlike the other scope walks, this one accepts a null scope and returns null.
		Scope scope = startScope;
		if (scope == null) {
			return null;
		}

		do {
			for (DefinitionObject o : scope.getDefinitionObject()) {
				if (o instanceof VariableDefinition) {
					VariableDefinition var = (VariableDefinition) o;
					if (var.getIdentifierName() != null) {
						String ident = var.getIdentifierName().getNameString();

						// do not mess with capital or lower case here
						if (variableName.equals(ident)) {
							return var;
						}
					}
				}
			}

			scope = getParentScope(scope);

		} while (scope != null);

		return null;
	}

	/**
	 * Searches in this scope for a variable definition that starts at the
	 * given line (useful if it is not possible to identify a variable by name)
	 * 
	 * @param lineNumber
	 * @param scope
	 * @return
	 */
	public static VariableDefinition getVariableDefinition(int lineNumber, Scope scope) {
		// Only this scope is searched, not its parents, and the first definition starting on that
		// line wins.
		for (DefinitionObject o : scope.getDefinitionObject()) {
			if (o instanceof VariableDefinition) {
				VariableDefinition var = (VariableDefinition) o;
				int lineNumberOfVar = var.getLocationInfo().getStartLine();
				if (lineNumberOfVar == lineNumber) {
					return var;
				}
			}
		}

		return null;
	}

	/**
	 * Returns the list of all variable definitions in scope
	 * 
	 * @param scope
	 * @return
	 */
	public static List<VariableDefinition> listVariableDefinitions(Scope scope) {
		ArrayList<VariableDefinition> var = new ArrayList<VariableDefinition>();
		for (DefinitionObject o : scope.getDefinitionObject()) {
			if (o instanceof VariableDefinition) {
				var.add((VariableDefinition) o);
			}
		}

		return var;
	}

	/**
	 * Does the variable have an array type.
	 * 
	 * @param variableName
	 * @param scope
	 * @return
	 */
	public static boolean variableHasArrayType(String variableName, Scope scope) {
		// Only arrays written directly as an unnamed type reference count; an array reached
		// through a named type gives false.
		VariableDefinition var = getVariableDefinition(variableName, scope);
		if (var != null) {
			TypeReference type = var.getDefinitionType();
			if (type instanceof UnnamedTypeReference) {
				return ((UnnamedTypeReference) type).getType() instanceof ArrayType;
			}
		}

		return false;
	}

	/**
	 * If the type is an array type, return the dimension. Otherwise return -1.
	 * 
	 * @param variableName
	 * @param scope
	 * @return
	 */
	public static int getRank(String variableName, Scope scope) {
		VariableDefinition var = getVariableDefinition(variableName, scope);
		return getRank(var);
	}

	/**
	 * If the type is an array type, return the dimension. Otherwise return -1.
	 * 
	 * @param variable
	 * @return
	 */
	public static int getRank(VariableDefinition variable) {
		// The number of ranks, e.g. int a[3][4] gives 2.
		if (variable != null) {
			TypeReference type = variable.getDefinitionType();
			if (type instanceof UnnamedTypeReference && ((UnnamedTypeReference) type).getType() instanceof ArrayType) {
				ArrayType array = (ArrayType) ((UnnamedTypeReference) type).getType();
				return array.getRanks().size();
			}
		}

		return -1;
	}

	/**
	 * Verifies if expression is a assign expression
	 * 
	 * @return true if it's a assign expression
	 */
	public static boolean isAssignment(ExpressionStatement object) {
		Expression e = object.getExpression();
		if (e instanceof BinaryExpression) {
			BinaryExpression candidate = (BinaryExpression) e;
			return candidate.getOperator() instanceof Assign;
		}

		return false;
	}

	/**
	 * Verifies if expression is an operator assign expression (e.g. +=, -=, ...)
	 * 
	 * @return true if it's an operator assign expression
	 */
	public static boolean isOperatorAssignment(ExpressionStatement object) {
		Expression e = object.getExpression();
		if (e instanceof BinaryExpression) {
			BinaryExpression candidate = (BinaryExpression) e;
			return candidate.getOperator() instanceof OperatorAssign;
		}

		return false;
	}

	/**
	 * Verifies if a unary expression is negated
	 * 
	 * @return true if unary expressions is negated
	 */
	public static boolean isNot(Expression object) {

		if (object instanceof UnaryExpression) {
			return ((UnaryExpression) object).getOperator() instanceof Not;
		}

		return false;
	}

	/**
	 * Verifies if an array type is a string type (array of characters)
	 * 
	 * @return true if the array is a string type
	 */
	public static boolean isStringType(ArrayType object) {

		// Only a Character base type reached through an unnamed reference counts.
		if (object.getBaseType() instanceof UnnamedTypeReference) {
			Type base = ((UnnamedTypeReference) object.getBaseType()).getType();
			return base instanceof at.weltatra.codeanalytics.gastm.Character;
		}

		return false;
	}

	/**
	 * Each thread gets its own scope switch through initialValue, so the instance is never shared
	 * between threads.
	 */
	private static ThreadLocal<Switch<Scope>> createScopeSwitch() {
		return new ThreadLocal<Switch<Scope>>() {

			@Override
			protected Switch<Scope> initialValue() {
				GastmSwitch<Scope> scopeSwitch = new GastmSwitch<Scope>() {

					@Override
					public Scope caseProject(Project object) {
						return object.getOuterScope();
					}

					@Override
					public Scope caseCompilationUnit(CompilationUnit object) {
						return object.getOpensScope();
					}

					@Override
					public Scope caseFunctionDefinition(FunctionDefinition object) {
						return object.getOpensScope();
					}

					@Override
					public Scope caseBlockStatement(BlockStatement object) {
						return object.getOpensScope();
					}

					@Override
					public Scope caseAggregateType(AggregateType object) {
						return object.getOpensScope();
					}
				};

				return scopeSwitch;
			}
		};
	}

	/**
	 * Walks up the containment hierarchy until an element that opens a scope is found.
	 * 
	 * @param object an EObject from Gastm
	 * @return the scope opened by the nearest such element if any or null otherwise
	 * 
	 * @deprecated Use a GastmSwitch instead.
	 */
	@Deprecated
	public static Scope findScope(EObject object) {
		// Starts at the object itself, so an opener passed in returns its own scope; a Project
		// yields its outer scope.
		while (object != null) {
			Scope scope = scopeSwitch.get().doSwitch(object);
			if (scope != null) {
				return scope;
			}
			object = object.eContainer();
		}
		return null;
	}

	/**
	 * Note: 
	 * <p/>
	 * e.g. use List<Statements> statements = findStatementsInstanceOf(Statements.class, ast) 
	 * instead of getStatements(ast)
	 * 
	 * 
	 * @param klass the type of type T
	 * @param ast
	 * @return list of statements of known Type
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> findStatementsInstanceofOf(Class<T> klass, CompilationUnit ast) {
		List<T> result = new ArrayList<>();

		// eAllContents visits every node below ast but not ast itself; klass may be any model
		// type, not only statements.
		TreeIterator<EObject> iter = ast.eAllContents();
		while (iter.hasNext()) {
			EObject object = iter.next();
			if (klass.isInstance(object)) {
				T jump = (T) object;
				result.add(jump);
			}
		}

		return result;
	}

	public static boolean isImplementation(DefinitionObject object) {
		if (object instanceof FunctionDefinition) {
			return true;
		}

		// A ClassType counts only when it is also a POU, and then only if it is not an interface.
		// Any other POU needs at least one statement.
		if (object instanceof POU) {

			if (object instanceof ClassType) {
				return !((ClassType) object).getIsInterface();
			} else {
				POU pou = (POU) object;
				return pou.getStatements().isEmpty() ? false : true;
			}
		}

		return false;
	}

	public static <T> T findDefinitionObject(Scope startScope, String name, Class<T> klass) {

		Scope scope = startScope;

		// startScope must not be null, because the loop body dereferences it before any check.
		do {

			for (DefinitionObject definition : scope.getDefinitionObject()) {
				// The innermost definition with this name decides. If it is not of klass, the
				// search stops with null and does not look at outer scopes, so an outer match of
				// the right kind stays hidden.
				if (name.equals(getNameString(definition))) {
					if (klass.isInstance(definition)) {
						@SuppressWarnings("unchecked")
						T definitionObject = (T) definition;
						return definitionObject;
					} else {
						return null; // we found the name, but a different kind
					}
				}
			}

			scope = getParentScope(scope);

		} while (scope != null);

		return null;
	}

	/**
	 * Finds a function definition among the fragments of the compilation unit by name, ignoring case.
	 */
	public static FunctionDefinition findFunctionDefinition(String functionName, CompilationUnit parent) {

		// Only top-level fragments are searched, so methods nested inside classes are not found.
		// The comparison ignores case, unlike the scope lookups.
		if (parent == null) {
			return null;
		}

		FunctionDefinition functionDef = null;

		for (DefinitionObject def : parent.getFragments()) {

			if (def instanceof FunctionDefinition) {
				functionDef = (FunctionDefinition) def;

				if (functionName.toLowerCase().equals(functionDef.getIdentifierName().getNameString().toLowerCase())) {
					return functionDef;
				}
			}
		}

		return null;
	}

	public static List<FunctionDefinition> findFunctionDefinitions(CompilationUnit ast) {
		return GastmSearch.findAll(ast, FunctionDefinition.class);
	}

	public static List<String> findFunctionDefinitionNames(CompilationUnit ast) {
		List<FunctionDefinition> fdList = findFunctionDefinitions(ast);
		List<String> result = new ArrayList<>();
		for (FunctionDefinition e : fdList) {
			if (e.getIdentifierName() != null) {
				result.add(e.getIdentifierName().getNameString());
			}
		}
		return result;
	}

	/**
	 * Finds an ClassType in parent stack for the given DefinitionObject
	 * 
	 * @param definition definition member
	 * @return classType found in the parent stack otherwise null
	 */
	public static ClassType findClassType(DefinitionObject definition) {
		// Starts at the container, so a ClassType passed in is not returned for itself.
		EObject parent = definition.eContainer();
		while (parent != null) {
			if (parent instanceof ClassType) {
				return (at.weltatra.codeanalytics.gastm.ClassType) parent;
			}
			parent = parent.eContainer();
		}

		return null;
	}

	/**
	 * Used to find the FunctionDefinition in the scope or parent scopes
	 * 
	 * @param object
	 * @return a FunctionDefinition in the scope of an object
	 */
	public static FunctionDefinition findFunctionDefinition(EObject object) {
		// Includes the object itself, so a FunctionDefinition passed in is returned as is.
		while (object != null) {
			if (object instanceof FunctionDefinition) {
				return (FunctionDefinition) object;
			}

			object = object.eContainer();
		}
		return null;
	}

	/**
	 * Dumps the scope of the whole project to the (output) console
	 */
	public static void dumpScope(Scope globalScope) {
		dumpScope(0, globalScope);
	}

	/**
	 * Recursive function to dump the scope of an element to the (output) console
	 * 
	 * @param level
	 * @param scope
	 */
	private static void dumpScope(int level, Scope scope) {
		// Only functions and variables are listed among the definitions.
		println(level, "begin " + scope.getClass().getName());
		println(level, "defintions:");
		for (DefinitionObject def : scope.getDefinitionObject()) {

			if (def instanceof FunctionDefinition) {
				println(level, "function " + ((FunctionDefinition) def).getIdentifierName().getNameString());

			} else if (def instanceof VariableDefinition) {
				println(level, toString(def));
			}
		}

		println(level, "children:");

		for (Scope child : scope.getChildScope()) {
			dumpScope(level + 1, child);
		}

		println(level, "end scope");
	}

	private static void println(int level, String text) {
		// Four spaces per nesting level.
		for (int i = 0; i < level; i++) {
			System.out.print("    ");
		}

		System.out.println(text);
	}

	/**
	 * Retrieve LocationInfo.getStartLine without null-pointer exception.
	 * 
	 * @param s LocationInfo available?
	 * @return start line from LocationInfo, otherwise -1
	 */
	public static int saveGetStartLine(Statement s) {

		if (s.getLocationInfo() == null) {
			return -1;
		}

		return s.getLocationInfo().getStartLine();
	}

	/**
	 * Returns the variable on the left hand side
	 * 
	 * @param e - left expression
	 * @return identifier / variable
	 */
	public static String lhsIdentifier(Expression e) {

		// Peels subscripts, calls and unary operators down to the identifier: a[i] gives a, *p
		// gives p, f(x) gives f. Any other expression gives null.
		if (e instanceof IdentifierReference) {
			return ((IdentifierReference) e).getName().getNameString();
		} else if (e instanceof ArrayAccess) {

			return lhsIdentifier(((ArrayAccess) e).getArrayName());

		} else if (e instanceof FunctionCallExpression) {

			return lhsIdentifier(((FunctionCallExpression) e).getCalledFunction());

		} else if (e instanceof UnaryExpression) {

			return lhsIdentifier(((UnaryExpression) e).getOperand());
		}

		// cannot analyze this LHS expression
		return null;
	}

	/**
	 * Creates an identifier (used for function calls)
	 * 
	 * @param name fully qualified names are allowed, e.g. foo::bar::baz
	 * @return identifier to the function with given name
	 */
	public static IdentifierReference createIdentifier(String name) {

		Name n = GastmFactory.eINSTANCE.createName();
		n.setNameString(name);

		return createIdentifier(n);
	}

	/**
	 * Creates an identifier (used for function calls)
	 * 
	 * @param name fully qualified names are allowed, e.g. foo::bar::baz
	 * @return identifier to the function with given name
	 */
	public static IdentifierReference createIdentifier(Name name) {

		IdentifierReference identifier = GastmFactory.eINSTANCE.createIdentifierReference();
		identifier.setName(name);

		return identifier;
	}

	/**
	 * Creates an unnamedTypeReference with PrimitiveType.
	 * 
	 * @param type e.g. new MachineInteger() for int
	 * @param isConst true if type is a constant type
	 * @return unnamedTypeReference with giving Type
	 */
	public static TypeReference createUnnamedTypeReference(PrimitiveType type, boolean isConst) {

		UnnamedTypeReference result = GastmFactory.eINSTANCE.createUnnamedTypeReference();

		// isConst is set on the passed type object itself.
		type.setIsConst(isConst);
		result.setType(type);

		return result;
	}

	/**
	 * Determines the array length (indexrange) based on low an high bound
	 * 
	 * @param dimension
	 * @return the length, or -1 if the high bound is unknown
	 */
	public static int getArrayLength(Dimension dimension) {

		// Bounds are inclusive, so 1..10 gives 10 and 0..9 also gives 10. A low bound that is
		// missing or not an integer literal counts as 0. A high bound that is not an integer
		// literal, or is the literal -1, makes the result -1. Integer.parseInt throws
		// NumberFormatException for literal text that is not a plain decimal int, such as a hex or
		// suffixed value.
		int lowBound = 0;
		if (dimension.getLowBound() instanceof IntegerLiteral) {
			IntegerLiteral i = (IntegerLiteral) dimension.getLowBound();
			lowBound = Integer.parseInt(i.getValue_2());
		}

		int highBound = -1;
		if (dimension.getHighBound() instanceof IntegerLiteral) {
			IntegerLiteral i = (IntegerLiteral) dimension.getHighBound();
			highBound = Integer.parseInt(i.getValue_2());
		}

		if (highBound == -1) {
			return highBound;
		} else {
			return highBound - lowBound + 1;
		}

	}

	public static void bindTypesToDeclarations(CompilationUnit ast) {
		IdentifierToVariableDefinitionBinding visitor = new IdentifierToVariableDefinitionBinding();
		visitor.doSwitch(ast);
	}

	public static void bindTypesToDeclarations(CompilationUnit ast, GlobalScope scope) {
		IdentifierToVariableDefinitionBinding visitor = new IdentifierToVariableDefinitionBinding();
		visitor.doSwitch(ast);
	}

	/**
	 * Connects scope objects (Break, Continue) and Labels.
	 * 
	 * @param object
	 */
	public static void bindScopesAndLabels(CompilationUnit object) {
		// Matches the ScopeObjects to their ParentStatements
		ConnectScopeObjectsVisitor visitor = new ConnectScopeObjectsVisitor();
		visitor.doSwitch(object);

		// Matches the names of the labels
		Map<String, LabelDefinition> labels = new HashMap<String, LabelDefinition>();

		// First step: Collect all LabelDefinition objects.
		TreeIterator<EObject> i = object.eAllContents();
		while (i.hasNext()) {
			EObject obj = i.next();
			if (obj instanceof LabelDefinition) {
				LabelDefinition lab = (LabelDefinition) obj;
				// only insert if it is not present
				if (!labels.containsKey(lab.getLabelName().getNameString())) {
					labels.put(lab.getLabelName().getNameString(), lab);
				}

			}
		}

		// Second step: Match with LabelAccess objects.
		TreeIterator<EObject> i1 = object.eAllContents();
		while (i1.hasNext()) {
			EObject obj = i1.next();
			if (obj instanceof LabelAccess) {
				LabelAccess lab = (LabelAccess) obj;
				// An access whose name has no definition keeps whatever label definition it had
				// before.
				if (labels.containsKey(lab.getLabelName().getNameString())) {
					lab.setLabelDefinition(labels.get(lab.getLabelName().getNameString()));
				}

			}
		}

	}

	/**
	 * Returns the base type of the variable definition.
	 * 
	 * e.g.
	 * 
	 * <pre>
	 * int a;      -> int
	 * int a[];    -> int
	 * int *a;     -> int
	 * int *a[];   -> int
	 * struct x a; -> x
	 * struct x *a -> x
	 * </pre>
	 */
	public static String getBaseType(DataDefinition var) {
		return new BaseTypeVisitior().doSwitch(var);
	}

	/**
	 * Verifies if the object is a VariableDefinition with a name.
	 * 
	 * @return true if it's a named VariableDefinition, false otherwise
	 */
	public static boolean isValidVariableDefinition(DefinitionObject object) {
		if (object instanceof VariableDefinition) {
			VariableDefinition var = (VariableDefinition) object;
			boolean hasName = var.getIdentifierName() != null;
			return hasName;
		}

		return false;
	}

	/**
	 * Creates an ActualParameterExpression, which is ByValue
	 * 
	 * @param e
	 * @return
	 */
	public static ActualParameter asByValueActualParameter(Expression e) {

		ActualParameterExpression result = GastmFactory.eINSTANCE.createByValueActualParameterExpression();
		result.setValue(e);

		if (e != null && e.getLocationInfo() != null) {
			setLocationInfo(result, e.getLocationInfo());
		} else {
			SourceLocation defaultLoc = GastmFactory.eINSTANCE.createSourceLocation();
			defaultLoc.setStartLine(0);
			defaultLoc.setEndLine(0);
			result.setLocationInfo(defaultLoc);
		}

		return result;
	}

	/**
	 * Creates an ActualParameterExpression, which is ByReference
	 * 
	 * @param e
	 * @return
	 */
	public static ActualParameter asByReferenceActualParameter(Expression e) {

		ActualParameterExpression result = GastmFactory.eINSTANCE.createByReferenceActualParameterExpression();
		result.setValue(e);

		if (e != null && e.getLocationInfo() != null) {
			setLocationInfo(result, e.getLocationInfo());
		} else {
			SourceLocation defaultLoc = GastmFactory.eINSTANCE.createSourceLocation();
			defaultLoc.setStartLine(0);
			defaultLoc.setEndLine(0);
			result.setLocationInfo(defaultLoc);
		}

		return result;
	}

	/**
	 * Finds the definition for the given name in the list of members.
	 * 
	 * @param type
	 * @param ident
	 * @return
	 */
	public static VariableDefinition findMember(AggregateType type, String ident) {

		for (MemberObject e : type.getMembers()) {
			if (e.getMember() instanceof VariableDefinition) {
				VariableDefinition member = (VariableDefinition) e.getMember();
				if (ident.equals(member.getIdentifierName().getNameString())) {
					return member;
				}
			}
		}

		return null;
	}

	/**
	 * Returns a list of all included files including root source file
	 * 
	 * @param unit
	 * @return
	 */
	public static File[] getSourceFiles(CompilationUnit unit) {
		Set<String> fileLocations = new HashSet<String>();
		// Only definitions in direct child scopes of the unit's scope are inspected. The set drops
		// duplicate include paths, so their order in the result is unspecified. The unit's own
		// file is always first and is not repeated.
		Iterator<Scope> iterator = unit.getOpensScope().getChildScope().iterator();
		while (iterator.hasNext()) {
			Scope childScope = iterator.next();
			for (DefinitionObject o : childScope.getDefinitionObject()) {
				SourceFile sf = o.getLocationInfo().getInSourceFile();
				if (sf != null) {
					fileLocations.add(sf.getPath());
				}
			}
		}

		List<File> locations = new ArrayList<File>();
		locations.add(new File(unit.getPath()));
		for (String includeLocation : fileLocations) {
			if (includeLocation.equals(unit.getPath())) {
				continue;
			}

			locations.add(new File(includeLocation));
		}

		return locations.toArray(new File[locations.size()]);
	}

	/**
	 * Finds the VariableDefinition an IdentifierReference refers to, searching the
	 * enclosing function or POU scopes.
	 * 
	 * @param identifier
	 * @return the VariableDefinition if found, otherwise null
	 */
	public static VariableDefinition getVariableDefinition(IdentifierReference identifier) {

		if (identifier == null) {

			return null;
		}

		// Required information
		String nameString = identifier.getName().getNameString();

		// First, try to find a variable definition in a C function definition
		GastTraverser<FunctionDefinition> functionTraverser = new GastTraverser<FunctionDefinition>(
				new GastmSwitch<FunctionDefinition>() {

					@Override
					public FunctionDefinition caseFunctionDefinition(FunctionDefinition object) {
						return object;
					}
				});

		// The search goes outward from the enclosing function's scope. It then tries the scope of
		// a ClassType that directly contains the function, and then the CompilationUnit that
		// directly contains it. Once a function encloses the identifier, POUs are never searched.
		FunctionDefinition function = functionTraverser.traverseUp(identifier);

		if (function != null) {
			Scope scope = function.getOpensScope();
			while (scope != null) {
				VariableDefinition variable = getVariableDefinition(nameString, scope);
				if (variable != null) {

					return variable;
				}
				scope = getParentScope(scope);
			}

			// Traverse the class type scope 
			if (function.eContainer() instanceof ClassType) {

				ClassType classType = (ClassType) function.eContainer();
				VariableDefinition variable = getVariableDefinition(nameString, classType.getOpensScope());

				if (variable != null) {
					return variable;
				}
			}

			// C/C++/C# Global variable definition
			if (function.eContainer() instanceof CompilationUnit) {
				VariableDefinition variable = getVariableDefinition(nameString,
						((CompilationUnit) function.eContainer()).getOpensScope());
				if (variable != null) {
					return variable;
				}
			}

			// If nothing was found, return
			return null;
		}

		// Secondly, try to find a variable definition in an IEC 61131-3 POU
		GastTraverser<POU> pouTraverser = new GastTraverser<POU>(new SASTMSwitch<POU>() {

			@Override
			public POU casePOU(POU object) {
				return object;
			}
		});

		POU pou = pouTraverser.traverseUp(identifier);

		if (pou != null) {

			// Traverse POU scope
			VariableDefinition variable = getVariableDefinition(nameString, pou.getPouScope());
			if (variable != null) {

				return variable;
			}

			// Traverse global scope
			variable = getVariableDefinition(nameString, ((CompilationUnit) pou.eContainer()).getOpensScope());

			if (variable != null) {
				return variable;
			}
		}

		// If nothing was found, return
		return null;
	}

	/**
	 * Searches for the variable definition referenced to by the expression e
	 * 
	 * @param exp root node
	 * @return
	 */
	public static VariableDefinition getVariableDefinition(Expression exp) {

		GastmSwitch<VariableDefinition> sw = new GastmSwitch<VariableDefinition>() {
			public VariableDefinition caseUnaryExpression(UnaryExpression object) {
				return doSwitch(object.getOperand());
			};

			public VariableDefinition caseIdentifierReference(IdentifierReference object) {
				return getVariableDefinition(object);
			};

			public VariableDefinition caseQualifiedIdentifierReference(QualifiedIdentifierReference object) {
				// A qualified reference resolves through its qualifier, so a.b gives the
				// definition of a, not of b.
				return getVariableDefinition(object.getQualifiers());
			};

			public VariableDefinition caseArrayAccess(ArrayAccess object) {
				return getVariableDefinition(object.getArrayName());
			};
		};

		return sw.doSwitch(exp);
	}

	/**
	 * Factory method for the nameSwitch.
	 * 
	 * @return
	 */
	private static ThreadLocal<Switch<String>> createNameSwitch() {

		// Each thread builds its own composed switch on first use, so one switch instance is never
		// shared between threads.
		return new ThreadLocal<Switch<String>>() {

			@Override
			protected Switch<String> initialValue() {

				// Composed switch for Gastm and Sastm
				ComposedSwitch<String> nameSwitch = new ComposedSwitch<String>();

				// Switch for Gastm
				GastmSwitch<String> nameSwitchGastm = new GastmSwitch<String>() {

					@Override
					public String caseVariableDefinition(VariableDefinition object) {

						// A variable without an identifier name yields an empty string rather than
						// null.
						if (object.getIdentifierName() == null) {
							return "";
						}

						return doSwitch(object.getIdentifierName());
					}

					@Override
					public String caseActualParameterExpression(ActualParameterExpression object) {
						return doSwitch(object.getValue_2());
					}

					@Override
					public String caseFormalParameterDefinition(FormalParameterDefinition object) {
						return doSwitch(object.getIdentifierName());
					}

					@Override
					public String caseFunctionCallExpression(FunctionCallExpression object) {

						return doSwitch(object.getCalledFunction());
					}

					@Override
					public String caseIdentifierReference(IdentifierReference object) {

						return object.getName().getNameString();
					}

					@Override
					public String caseNewExpression(NewExpression object) {

						return doSwitch(object.getNewType());
					}

					@Override
					public String caseNamedTypeReference(NamedTypeReference object) {

						return doSwitch(object.getTypeName());
					}

					@Override
					public String caseUnnamedTypeReference(UnnamedTypeReference object) {

						return doSwitch(object.getType());
					}

					@Override
					public String caseArrayType(ArrayType object) {

						return doSwitch(object.getBaseType());
					}

					@Override
					public String caseName(Name object) {

						return object.getNameString();
					}

					@Override
					public String caseQualifiedIdentifierReference(QualifiedIdentifierReference object) {

						// Only the member part of a qualified reference is named, so a.b yields b;
						// a reference without a member yields null.
						return object.getMember() != null ? object.getMember().getName().getNameString() : null;
					}

					@Override
					public String caseNamedTypeDefinition(NamedTypeDefinition object) {

						return doSwitch(object.getTypeName());
					}

					@Override
					public String caseFunctionDefinition(FunctionDefinition object) {

						return object.getIdentifierName().getNameString();
					}

					@Override
					public String caseArrayAccess(ArrayAccess object) {

						return doSwitch(object.getArrayName());
					}

					@Override
					public String caseAggregateTypeDefinition(AggregateTypeDefinition object) {

						return object.getTypeName().getNameString();
					}

					@Override
					public String caseUnaryExpression(UnaryExpression object) {
						return doSwitch(object.getOperand());
					}
				};

				// Switch for Sastm
				SASTMSwitch<String> nameSwitchSastm = new SASTMSwitch<String>() {

					@Override
					public String caseAction(Action object) {

						// An action without a name gets the placeholder text instead of null.
						return object.getIdentifierName() != null ? object.getIdentifierName().getNameString()
								: "<not set>";
					}

					@Override
					public String caseProgram(Program object) {

						String name = object.getName();

						CompilationUnit unit = Gastm.findCompilationUnit(object);
						if (unit == null) {
							return name;
						}

						// prefix the name with the directory containing the file
						String path = unit.getPath();
						// Only File.separator is searched, so a stored path using another
						// separator gives the plain name. The directory name is joined to the name
						// with no separator: src/lib/main.st with name Main gives libMain,
						// lib/main.st also gives libMain, and main.st gives Main.
						int index = path.lastIndexOf(File.separator);
						if (index == -1) {
							return name;
						}
						path = path.substring(0, index);
						index = path.lastIndexOf(File.separator);
						if (index != -1) {
							path = path.substring(index + 1);
						}

						return path + name;
					}

					@Override
					public String casePOU(POU object) {

						return object.getName();
					}
				};

				nameSwitch.addSwitch(nameSwitchGastm);
				nameSwitch.addSwitch(nameSwitchSastm);

				return nameSwitch;
			}
		};
	}


	/**
	 * Retrieves the name of Gastm and Sastm elements in a type independent way.
	 * 
	 * @param element
	 * @return Name class or Name value as String, otherwise null;
	 * 
	 * @deprecated Use a GastmSwitch instead.
	 */
	@Deprecated
	public static String getNameString(GASTMSyntaxObject element) {
		if (element == null) {
			return null;
		}
		return nameSwitch.get().doSwitch(element);
	}

	/**
	 * Makes it easier to retrieve DefinitionObject attributes.
	 * 
	 * E.g. References to a class field.
	 * 
	 * @param expression 
	 * @return definitionObject
	 */
	public static DefinitionObject getDefinitionObject(Expression expression) {

		GastmSwitch<DefinitionObject> definitionSwitch = new GastmSwitch<DefinitionObject>() {

			@Override
			public DefinitionObject caseFunctionCallExpression(FunctionCallExpression object) {

				return doSwitch(object.getCalledFunction());
			}

			@Override
			public DefinitionObject caseIdentifierReference(IdentifierReference object) {

				// Only what refersTo already holds is returned, so a reference that has not been
				// bound gives null.
				return object.getRefersTo();
			}

			@Override
			public DefinitionObject caseQualifiedIdentifierReference(QualifiedIdentifierReference object) {

				return object.getMember() != null ? doSwitch(object.getMember()) : null;
			}

			@Override
			public DefinitionObject caseFunctionDefinition(FunctionDefinition object) {

				return object;
			}
		};

		return expression != null ? definitionSwitch.doSwitch(expression) : null;
	}

	/**
	 * Retrieves a parent scope if any.
	 * 
	 * @param scope
	 * @return the parent scope of scope if any or null
	 */
	public static Scope getParentScope(Scope scope) {
		// scopes are contained by the objects that open them: the parent is the scope of the nearest enclosing opener
		EObject child = scope;
		// Walks outward from the scope. A container that is itself a Scope is the parent.
		// Otherwise, any other Scope among the container's children is the scope that container
		// opens, and it encloses the start scope. The child we came up through is skipped, so a
		// scope is never returned as its own parent. For example, if a block statement's only
		// Scope child is its own block scope, the walk moves on to the enclosing function
		// definition and returns the scope that function opens.
		for (EObject o = scope.eContainer(); o != null; child = o, o = o.eContainer()) {
			if (o instanceof Scope) {
				return (Scope) o;
			}
			for (EObject c : o.eContents()) {
				if (c instanceof Scope && c != child) {
					return (Scope) c;
				}
			}
		}
		return null;
	}


	/**
	 * Associates a sourceLocation to an element, copying it if it is already
	 * contained by another element.
	 * 
	 * @param object
	 * @param loc
	 */
	public static void setLocationInfo(GASTMSyntaxObject object, SourceLocation loc) {

		// a contained location would be moved away from its owner, so use a copy
		if (loc.eContainer() != null) {
			loc = EcoreUtil.copy(loc);
		}

		object.setLocationInfo(loc);
	}

	/**
	 * Creates a FunctionCallExpression calling the function with the given name
	 * 
	 * @param funcName
	 * @return
	 */
	public static FunctionCallExpression createFunctionCallWithName(String funcName) {

		FunctionCallExpression result = GastmFactory.eINSTANCE.createFunctionCallExpression();
		result.setCalledFunction(Gastm.createIdentifier(funcName));
		return result;
	}

	/**
	 * Creates a FunctionCallExpression calling the function with the given name
	 * 
	 * @param funcName
	 * @return
	 */
	public static FunctionCallExpression createFunctionCallWithName(Name funcName) {

		FunctionCallExpression result = GastmFactory.eINSTANCE.createFunctionCallExpression();
		result.setCalledFunction(Gastm.createIdentifier(funcName));
		return result;
	}

	/**
	 * Wraps an Expression in an ExpressionStatement and sets its locationInfo (copy)
	 * 
	 * @param object
	 */
	public static ExpressionStatement asStatement(Expression object) {

		ExpressionStatement result = GastmFactory.eINSTANCE.createExpressionStatement();
		result.setExpression(object);
		result.setLocationInfo(EcoreUtil.copy(object.getLocationInfo()));

		return result;
	}

	public static BinaryOperator not(BinaryOperator operator) {

		// Gives the logical negation: Less becomes NotLess, Greater becomes NotGreater, Equal
		// becomes NotEqual, and each back again. Any other operator gets null from the switch
		// default. A new operator node is created on every call.
		GastmSwitch<BinaryOperator> x = new GastmSwitch<BinaryOperator>() {

			public BinaryOperator caseEqual(Equal object) {
				return GastmFactory.eINSTANCE.createNotEqual();
			}

			public BinaryOperator caseNotEqual(NotEqual object) {
				return GastmFactory.eINSTANCE.createEqual();
			}

			public BinaryOperator caseLess(Less object) {
				return GastmFactory.eINSTANCE.createNotLess();
			}

			public BinaryOperator caseNotLess(NotLess object) {
				return GastmFactory.eINSTANCE.createLess();
			}

			public BinaryOperator caseGreater(Greater object) {
				return GastmFactory.eINSTANCE.createNotGreater();
			}

			public BinaryOperator caseNotGreater(NotGreater object) {
				return GastmFactory.eINSTANCE.createGreater();
			}
		};

		return x.doSwitch(operator);
	}

	/**
	 * Extracts the typename of a TypeReference e.g. int -> int, A a -> A
	 * 
	 * @param definitionType
	 * @return typeName, otherwise null
	 */
	public static String extractTypeName(TypeReference definitionType) {

		GastmSwitch<String> definitionSwitch = new GastmSwitch<String>() {

			@Override
			public String caseNamedTypeReference(NamedTypeReference object) {

				return object.getTypeName().getNameString();
			}

			@Override
			public String caseUnnamedTypeReference(UnnamedTypeReference object) {

				return doSwitch(object.getType());
			}

			public String caseConstructedType(ConstructedType object) {

				return doSwitch(object.getBaseType());
			}
		};

		return definitionType != null ? definitionSwitch.doSwitch(definitionType) : null;
	}

	/**
	 * Creates a negated expression (UnaryExpression of type Not)
	 * 
	 * @param expr
	 * @return
	 */
	public static Expression not(Expression expr) {

		UnaryExpression result = GastmFactory.eINSTANCE.createUnaryExpression();
		result.setOperator(GastmFactory.eINSTANCE.createNot());
		result.setOperand(expr);

		return result;
	}

	/**
	 * @deprecated Use a GastmSwitch instead.
	 */
	@Deprecated
	public static CompilationUnit findCompilationUnit(EObject object) {

		while (object != null) {
			if (object instanceof CompilationUnit) {
				return (CompilationUnit) object;
			}
			object = object.eContainer();
		}

		return null;
	}

	/**
	 * In some cases we want to resolve the statement from an expression.
	 * 
	 * @param expression
	 * @return null in case we cannot find any Statement otherwise found Statement
	 */
	public static Statement findStatement(Expression expression) {

		EObject container = expression.eContainer();
		while (container != null) {

			if (container instanceof Statement) {
				return (Statement) container;
			}

			container = container.eContainer();
		}

		return null;
	}

	/**
	 * Verifies if the type of the variable definition is a primitive type.
	 * 
	 * @param definition
	 * @return true if the definition has a primitive type
	 */
	public static boolean isPrimitiveType(VariableDefinition definition) {
		TypeReference typeReference = definition.getDefinitionType();
		if (typeReference == null) {
			return false;
		}

		Type type = extractType(typeReference);
		return type instanceof PrimitiveType;
	}

	/**
	 * Extracts the type of a TypeReference.
	 * 
	 * @param reference
	 * @return the referenced type
	 */
	public static Type extractType(TypeReference reference) {

		// A named reference is returned itself, since it is a Type; a constructed type steps only
		// one level, to its base type.
		GastmSwitch<Type> definitionTypeSwitch = new GastmSwitch<Type>() {

			@Override
			public Type caseNamedTypeReference(NamedTypeReference object) {
				return object;
			}

			@Override
			public Type caseUnnamedTypeReference(UnnamedTypeReference object) {
				return object.getType();
			}

			@Override
			public Type caseConstructedType(ConstructedType object) {
				return object.getBaseType();
			}
		};

		return definitionTypeSwitch.doSwitch(reference);
	}

	/**
	 * Returns the operator priority of a binary Expression. Higher value means higher priority.
	 * 
	 * @param e
	 * @return
	 */
	public static int getOperatorPriority(BinaryExpression e) {

		final int lowPriority = 1;
		// A null expression gets the same lowest value as an operator without a case.
		if (e == null) {
			return lowPriority;
		}

		// Priorities are spaced by ten, from Or at 10 up to Exponent at 95. For example, in a + b
		// * c the outer expression gives 80 and the inner one 90. The EMF switch tries the
		// specific operator class first and then its supertypes, so any operator without its own
		// case, such as an assignment, falls back to caseBinaryOperator and ranks 1, below Or.
		GastmSwitch<Integer> operatorPrioritySwitch = new GastmSwitch<Integer>() {

			@Override
			public Integer caseExpression(Expression object) {
				return lowPriority;
			}

			@Override
			public Integer caseBinaryExpression(BinaryExpression object) {
				if (object.getOperator() != null) {
					return doSwitch(object.getOperator());
				}
				return lowPriority;
			}

			// default
			@Override
			public Integer caseBinaryOperator(BinaryOperator object) {
				return lowPriority;
			}

			@Override
			public Integer caseExponent(Exponent object) {
				return 95;
			}

			@Override
			public Integer caseDivide(Divide object) {
				return 90;
			}

			@Override
			public Integer caseMultiply(Multiply object) {
				return 90;
			}

			@Override
			public Integer caseModulus(Modulus object) {
				return 90;
			}

			@Override
			public Integer caseAdd(Add object) {
				return 80;
			}

			@Override
			public Integer caseSubtract(Subtract object) {
				return 80;
			}

			@Override
			public Integer caseBitLeftShift(BitLeftShift object) {
				return 70;
			}

			@Override
			public Integer caseBitRightShift(BitRightShift object) {
				return 70;
			}

			@Override
			public Integer caseLess(Less object) {
				return 60;
			}

			@Override
			public Integer caseGreater(Greater object) {
				return 60;
			}

			@Override
			public Integer caseEqual(Equal object) {
				return 60;
			}

			@Override
			public Integer caseNotEqual(NotEqual object) {
				return 60;
			}

			@Override
			public Integer caseNotGreater(NotGreater object) {
				return 60;
			}

			@Override
			public Integer caseNotLess(NotLess object) {
				return 60;
			}

			@Override
			public Integer caseBitAnd(BitAnd object) {
				return 50;
			}

			@Override
			public Integer caseBitXor(BitXor object) {
				return 40;
			}

			@Override
			public Integer caseBitOr(BitOr object) {
				return 30;
			}

			@Override
			public Integer caseAnd(And object) {
				return 20;
			}

			@Override
			public Integer caseOr(Or object) {
				return 10;
			}
		};

		return operatorPrioritySwitch.doSwitch(e);
	}

	/**
	 * Returns the operator priorities of all expressions in the list, sorted from highest to lowest.
	 * 
	 * @param expressionList
	 * @return
	 */
	public static List<Integer> getOperatorPriorityList(List<BinaryExpression> expressionList) {

		List<Integer> result = new ArrayList<Integer>();
		for (BinaryExpression e : expressionList) {
			int p = getOperatorPriority(e);

			result.add(p);
		}

		// Sorting ascending and then reversing puts the highest first. For example, 80, 90, 60
		// become 90, 80, 60, and equal values stay adjacent.
		Collections.sort(result);
		Collections.reverse(result);

		return result;
	}

	/**
	 * Starts the recursive evaluation of the full qualified name of an expression also with expression like array access and operators
	 * 
	 * @param expr
	 */
	public static String getFullQualifiedName(Expression expr) {

		GastmSwitch<String> sw = new GastmSwitch<String>() {

			@Override
			public String caseIdentifierReference(IdentifierReference object) {
				return doSwitch(object.getName());
			}

			@Override
			public String caseName(Name object) {
				return object.getNameString();
			}

			@Override
			public String caseQualifiedIdentifierReference(QualifiedIdentifierReference object) {
				// Qualifiers and member are joined with a dot, and subscripts are appended in
				// brackets, e.g. x.y with subscript 2 gives x.y[2].
				return doSwitch(object.getQualifiers()) + "." + doSwitch(object.getMember());
			}

			@Override
			public String caseLiteral(Literal object) {
				return object.getValue_2();
			}

			@Override
			public String caseArrayAccess(ArrayAccess object) {
				String subscripts = "";
				for (Expression subscript : object.getSubscripts()) {
					subscripts = subscripts + "[" + doSwitch(subscript) + "]";
				}
				return doSwitch(object.getArrayName()) + subscripts;
			}
		};

		return sw.doSwitch(expr);
	}

	/**
	 * Returns a boolean array indicating which parameters are passed by reference (C/C++ only).
	 * 
	 * @param func
	 * @return
	 */
	public static boolean[] extractCallByReference(FunctionDefinition func) {

		// Index i matches formal parameter i. An entry stays false unless that parameter's type is
		// an unnamed reference to a ByReferenceFormalParameterType.
		boolean[] result = new boolean[func.getFormalParameters().size()];

		for (int i = 0; i < result.length; i++) {
			TypeReference type = func.getFormalParameters().get(i).getDefinitionType();
			if (type instanceof UnnamedTypeReference) {
				Type x = ((UnnamedTypeReference) type).getType();
				result[i] = x instanceof ByReferenceFormalParameterType;
			}
		}
		
		return result;
	}

	/**
	 * Save way to to get the StartLine.
	 * 
	 * @param locationInfo
	 * @return StartLine of an object if set otherwise -1
	 */
	public static int startLine(SourceLocation locationInfo) {
		
		// getStartLine returns a nullable Integer, hence the null check; a missing location or
		// missing line gives -1.
		if (locationInfo != null && locationInfo.getStartLine() != null) {
			return locationInfo.getStartLine();
		}
		
		return -1;
	}

	/**
	 * Save way to to get the Endline.
	 * 
	 * @param locationInfo
	 * @return EndLine of an object if set otherwise -1
	 */
	public static int endLine(SourceLocation locationInfo) {
		// Same rule as startLine: a missing location or missing end line gives -1.
		if (locationInfo != null && locationInfo.getEndLine() != null) {
			return locationInfo.getEndLine();
		}
		
		return -1;
	}

	/**
	 * Access to annotations of java classes 
	 * 
	 * - information is stored in the classtype of the AST
	 *   like:
	 *	@MyAnnotation(:Variable value = "value", anotherValue = "anotherValue")
	 *	public class X {
	 *		...
	 *	}
	 * <p/>
	 *	@MyAnnotation(:Variable value)
	 *	public class X {
	 *		...
	 *	}
	 * <p/>
	 *	@MyAnnotation(:Variable anotherValue)
	 *	public class X {
	 *		...
	 *	}
	 * <p/>
	 */
	public static class Annotations {

		public static EList<AnnotationExpression> list(ClassType classType) {
			// Annotations are held by the NamedTypeDefinition two containment levels up. A class
			// type placed anywhere else gives null, not an empty list.
			if (classType.eContainer() != null && classType.eContainer().eContainer() instanceof NamedTypeDefinition) {
				return ((NamedTypeDefinition) classType.eContainer().eContainer()).getAnnotations();
			}

			return null;
		}

		public static String typeName(AnnotationExpression annot) {
			return getNameString(annot.getAnnotationType());
		}

		/**
		 * Retrieves java annotation values.
		 * 
		 * E.g.
		 * 
		 * @MyAnnotation(:Variable key = "value")
		 *               
		 * Note: The value is not fully qualified in c/c++, as we don't have full name
		 *       spaces, so we return an expression here.
		 *       
		 * @param annot
		 * @param key
		 * @return expression from key, otherwise null
		 */
		public static Expression propertyValue(AnnotationExpression annot, String key) {
			// Only key = value pairs with an Assign operator match, and the first matching key
			// wins. Bare values such as @A(x) give null.
			for (Expression value : annot.getMemberValues()) {
				// e.g. value = "x"
				if (value instanceof BinaryExpression) {
					BinaryExpression expr = (BinaryExpression) value;
					// e.g. value = "x" not value == other
					if (expr.getOperator() instanceof Assign) {
						String k = getNameString(expr.getLeftOperand());
						if (key.equals(k)) {
							return expr.getRightOperand();
						}
					}
				}
			}
			return null;
		}

		/**
		 * Retrieves java annotation literal values.
		 * 
		 * E.g.
		 * 
		 * @MyAnnotation(:Variable value = "literal")
		 *               
		 * @param annot
		 * @param key
		 * @return literal from key if found otherwise null
		 */
		public static String propertyLiteralValue(AnnotationExpression annot, String key) {
			Expression value = propertyValue(annot, key);
			if (value instanceof Literal) {
				return Literals.unquote(Literals.value((Literal) value));
			}
			return null;
		}

		/**
		 * Retrieves java annotation literal values as plain integer value.
		 * 
		 * E.g.
		 * 
		 * @MyAnnotation(:Variable value = 123)
		 *               
		 * @param annot
		 * @param key
		 * @return literal from key if found otherwise null
		 * @throws NumberFormatException
		 */
		public static Integer propertyIntegerValue(AnnotationExpression annot, String key) throws NumberFormatException {
			Expression value = propertyValue(annot, key);
			// Only plain decimal text parses, so a hex value or a suffixed value such as 10L
			// throws NumberFormatException.
			if (value instanceof IntegerLiteral) {
				String literalValue = ((IntegerLiteral) value).getValue_2();
				return Integer.parseInt(literalValue);
			}
			return null;
		}
	}

	/**
	 * Helpers to retrieve literal values.
	 *
	 */
	public static class Literals {

		public static String value(Literal literal) {
			if (literal instanceof StringLiteral) {
				// String literals come back without their surrounding quotes; all other literals
				// keep their raw text.
				return unquote(literal.getValue_2());
			} else {
				return literal.getValue_2();
			}
		}

		/**	
		 * Removes surrounding double quotes from the string
		 * 
		 * @param value
		 * @return the string without surrounding double quotes
		 */
		public static String unquote(String value) {
			if (value == null) {
				return null;
			}
			// Removes one pair of double quotes only when both ends carry one: "ab" in quotes
			// gives ab, while 'ab' is unchanged.
			if (value.startsWith("\"") && value.endsWith("\"")) {
				return value.substring(1, value.length() - 1);
			} else {
				return value;
			}
		}
	}

	/**
	 * Stores additional properties of Gastm elements in a special properties annotation.
	 *
	 */
	public static class GastmProperty {

		/**
		 * An expression property is stored as a binary expression with the property name as an
		 * identifier on the left and the value on the right; no operator is set.
		 */
		public static Expression getExpression(GASTMSyntaxObject object, String name) {
			AnnotationExpression annotation = findProperties(object);
			if (annotation == null) {
				return null;
			}

			BinaryExpression property = findExpressionProperty(annotation, name);
			if (property == null) {
				return null;
			}

			return property.getRightOperand();
		}

		/**
		 * An existing property has its right operand replaced, so each name holds at most one
		 * expression value.
		 */
		public static void setExpression(GASTMSyntaxObject object, String name, Expression value) {
			AnnotationExpression annotation = findProperties(object);
			if (annotation == null) {
				annotation = createProperties(object, name);
			}

			BinaryExpression property = findExpressionProperty(annotation, name);
			if (property == null) {
				addExpressionProperty(annotation, name, value);
			} else {
				property.setRightOperand(value);
			}
		}

		public static boolean get(GASTMSyntaxObject object, String name) {
			AnnotationExpression annotation = findProperties(object);
			if (annotation == null) {
				return false;
			}

			return findBooleanProperty(annotation, name) != null ? true : false;
		}

		/**
		 * Only flags are listed; expression properties are binary expressions and are left out.
		 */
		public static List<String> list(GASTMSyntaxObject object) {
			AnnotationExpression annotation = findProperties(object);
			if (annotation == null) {
				return Collections.emptyList();
			}

			List<String> properties = new ArrayList<String>();

			for (Expression member : annotation.getMemberValues()) {
				if (member instanceof IdentifierReference) {
					properties.add(((IdentifierReference) member).getName().getNameString());
				}
			}

			return properties;
		}

		/**
		 * Flags are stored as bare identifiers in the properties annotation, so presence means
		 * true. Setting true twice adds the identifier once, and setting false removes it. Setting
		 * false on an object without a properties annotation creates nothing.
		 */
		public static void set(GASTMSyntaxObject object, String name, boolean value) {
			AnnotationExpression annotation = findProperties(object);
			if (annotation == null) {

				if (!value) {
					return;
				}

				annotation = createProperties(object, name);
				addBooleanProperty(annotation, name);

			} else {
				Expression property = findBooleanProperty(annotation, name);
				if (value) {
					if (property != null) {
						return; // already present
					}
					addBooleanProperty(annotation, name);
				} else {
					if (property == null) {
						return; // already absent
					}
					annotation.getMemberValues().remove(property);
				}
			}
		}

		/**
		 * All properties of an object live in one annotation whose type name is gastmProperties;
		 * findProperties locates it by that name alone.
		 */
		private static AnnotationExpression createProperties(GASTMSyntaxObject object, String name) {
			AnnotationExpression annotation = GastmFactory.eINSTANCE.createAnnotationExpression();
			NamedTypeReference type = GastmFactory.eINSTANCE.createNamedTypeReference();
			Name typeName = GastmFactory.eINSTANCE.createName();
			typeName.setNameString(gastmProperties);
			type.setTypeName(typeName);
			annotation.setAnnotationType(type);
			object.getAnnotations().add(annotation);
			return annotation;
		}

		/**
		 * Returns true if the annotation contains gastm property annotations
		 * 
		 * @param annotation
		 * @return
		 */
		public static boolean isPropertiesAnnotation(AnnotationExpression annotation) {

			// Recognised only by the reserved type name, so any annotation with that type name is
			// treated as the properties annotation.
			if (annotation.getAnnotationType() instanceof NamedTypeReference
					&& gastmProperties.equals(
							((NamedTypeReference) annotation.getAnnotationType()).getTypeName().getNameString())) {

				return true;
			}

			return false;
		}

		private static AnnotationExpression findProperties(GASTMSyntaxObject object) {
			for (AnnotationExpression annotation : object.getAnnotations()) {
				if (isPropertiesAnnotation(annotation)) {
					return annotation;
				}
			}
			return null;
		}

		/**
		 * Only bare identifiers match here, so a flag and an expression property with the same
		 * name are independent of each other.
		 */
		private static Expression findBooleanProperty(AnnotationExpression annotation, String name) {
			for (Expression value : annotation.getMemberValues()) {
				if (value instanceof IdentifierReference
						&& name.equals(((IdentifierReference) value).getName().getNameString())) {
					return value;
				}
			}
			return null;
		}

		private static void addBooleanProperty(AnnotationExpression annotation, String name) {
			IdentifierReference property = Gastm.createIdentifier(name);
			annotation.getMemberValues().add(property);
		}

		private static BinaryExpression findExpressionProperty(AnnotationExpression annotation, String name) {
			for (Expression value : annotation.getMemberValues()) {
				if (isExpressionProperty(value, name)) {
					return (BinaryExpression) value;
				}
			}
			return null;
		}

		private static boolean isExpressionProperty(Expression expr, String name) {
			if (expr instanceof BinaryExpression) {
				BinaryExpression binExpr = (BinaryExpression) expr;
				if (binExpr.getLeftOperand() instanceof IdentifierReference) {
					return name.equals(((IdentifierReference) binExpr.getLeftOperand()).getName().getNameString());
				}
			}
			return false;
		}

		private static void addExpressionProperty(AnnotationExpression annotation, String name, Expression value) {
			IdentifierReference propertyName = Gastm.createIdentifier(name);
			BinaryExpression property = GastmFactory.eINSTANCE.createBinaryExpression();
			property.setLeftOperand(propertyName);
			property.setRightOperand(value);
			annotation.getMemberValues().add(property);
		}
	}

	/**
	 * Returns true if operator is a comparison operator, that returns a boolean result
	 * 
	 * @param operator
	 * @return
	 */
	public static boolean isComparisonOperator(BinaryOperator operator) {

		// caseBinaryOperator is the fallback for every operator without its own case, so
		// arithmetic and logical operators give false.
		GastmSwitch<Boolean> s = new GastmSwitch<Boolean>() {

			@Override
			public Boolean caseBinaryOperator(BinaryOperator object) {
				return false;
			}

			@Override
			public Boolean caseEqual(Equal object) {
				return true;
			}

			@Override
			public Boolean caseNotEqual(NotEqual object) {
				return true;
			}

			@Override
			public Boolean caseGreater(Greater object) {
				return true;
			}

			@Override
			public Boolean caseNotGreater(NotGreater object) {
				return true;
			}

			@Override
			public Boolean caseLess(Less object) {
				return true;
			}

			@Override
			public Boolean caseNotLess(NotLess object) {
				return true;
			}
		};

		return s.doSwitch(operator);
	}
}
