/*
 * Converts an Eclipse JDT DOM tree into a GASTM model by walking it as an ASTVisitor, starting at
 * visit(CompilationUnit), which creates the root that getResult returns. Child visits hand
 * expressions to their parent through exprStack: many node types let the traversal descend and, in
 * endVisit, pop their children's results in reverse order and push one combined expression, while
 * statements and control structures visit children explicitly and return false. declStack names
 * the container for new definitions, scopeStack the innermost scope for new scopes and variables,
 * and blockStack the container for statements. Parameter definitions wait in formalParameterList
 * until the enclosing method, lambda, catch clause or enhanced for takes them from its tail.
 */
package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.AggregateScope;
import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.AnnotationType;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BlockScope;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.ByValueActualParameterExpression;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Definition;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.EnumLiteralDefinition;
import at.weltatra.codeanalytics.gastm.EnumType;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionFunctionReference;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.FunctionScope;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameReference;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.NewExpression;
import at.weltatra.codeanalytics.gastm.ProgramScope;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.SourceFileReference;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.TypeQualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableCatchBlock;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.Annotation;
import org.eclipse.jdt.core.dom.AnnotationTypeDeclaration;
import org.eclipse.jdt.core.dom.AnnotationTypeMemberDeclaration;
import org.eclipse.jdt.core.dom.AnonymousClassDeclaration;
import org.eclipse.jdt.core.dom.ArrayAccess;
import org.eclipse.jdt.core.dom.ArrayCreation;
import org.eclipse.jdt.core.dom.ArrayInitializer;
import org.eclipse.jdt.core.dom.AssertStatement;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.Block;
import org.eclipse.jdt.core.dom.BlockComment;
import org.eclipse.jdt.core.dom.BooleanLiteral;
import org.eclipse.jdt.core.dom.BreakStatement;
import org.eclipse.jdt.core.dom.CastExpression;
import org.eclipse.jdt.core.dom.CatchClause;
import org.eclipse.jdt.core.dom.CharacterLiteral;
import org.eclipse.jdt.core.dom.ClassInstanceCreation;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ConditionalExpression;
import org.eclipse.jdt.core.dom.ConstructorInvocation;
import org.eclipse.jdt.core.dom.ContinueStatement;
import org.eclipse.jdt.core.dom.CreationReference;
import org.eclipse.jdt.core.dom.Dimension;
import org.eclipse.jdt.core.dom.DoStatement;
import org.eclipse.jdt.core.dom.EmptyStatement;
import org.eclipse.jdt.core.dom.EnhancedForStatement;
import org.eclipse.jdt.core.dom.EnumConstantDeclaration;
import org.eclipse.jdt.core.dom.EnumDeclaration;
import org.eclipse.jdt.core.dom.ExpressionMethodReference;
import org.eclipse.jdt.core.dom.FieldAccess;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.ForStatement;
import org.eclipse.jdt.core.dom.IfStatement;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.Initializer;
import org.eclipse.jdt.core.dom.InstanceofExpression;
import org.eclipse.jdt.core.dom.IntersectionType;
import org.eclipse.jdt.core.dom.Javadoc;
import org.eclipse.jdt.core.dom.LabeledStatement;
import org.eclipse.jdt.core.dom.LambdaExpression;
import org.eclipse.jdt.core.dom.LineComment;
import org.eclipse.jdt.core.dom.MarkerAnnotation;
import org.eclipse.jdt.core.dom.MemberRef;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.MethodRef;
import org.eclipse.jdt.core.dom.MethodRefParameter;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.NameQualifiedType;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.NullLiteral;
import org.eclipse.jdt.core.dom.NumberLiteral;
import org.eclipse.jdt.core.dom.PackageDeclaration;
import org.eclipse.jdt.core.dom.ParameterizedType;
import org.eclipse.jdt.core.dom.ParenthesizedExpression;
import org.eclipse.jdt.core.dom.PostfixExpression;
import org.eclipse.jdt.core.dom.PrefixExpression;
import org.eclipse.jdt.core.dom.PrimitiveType;
import org.eclipse.jdt.core.dom.QualifiedName;
import org.eclipse.jdt.core.dom.QualifiedType;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SimpleType;
import org.eclipse.jdt.core.dom.SingleMemberAnnotation;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.SuperConstructorInvocation;
import org.eclipse.jdt.core.dom.SuperFieldAccess;
import org.eclipse.jdt.core.dom.SuperMethodInvocation;
import org.eclipse.jdt.core.dom.SuperMethodReference;
import org.eclipse.jdt.core.dom.SwitchCase;
import org.eclipse.jdt.core.dom.SwitchStatement;
import org.eclipse.jdt.core.dom.SynchronizedStatement;
import org.eclipse.jdt.core.dom.TagElement;
import org.eclipse.jdt.core.dom.TextElement;
import org.eclipse.jdt.core.dom.ThisExpression;
import org.eclipse.jdt.core.dom.ThrowStatement;
import org.eclipse.jdt.core.dom.TryStatement;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclarationStatement;
import org.eclipse.jdt.core.dom.TypeLiteral;
import org.eclipse.jdt.core.dom.TypeMethodReference;
import org.eclipse.jdt.core.dom.TypeParameter;
import org.eclipse.jdt.core.dom.UnionType;
import org.eclipse.jdt.core.dom.VariableDeclarationExpression;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jdt.core.dom.WhileStatement;
import org.eclipse.jdt.core.dom.WildcardType;

/**
 * Turns a Java DOM AST into a GASTM-AST.
 *
 * <code>CompilationUnit</code> of Java DOM AST becomes
 * <code>CompilationUnit</code> of GASTM AST.
 */
public class JavaGastmBuilder extends ASTVisitor {
	/**
	 * Read once when the class loads: only the exact system property value "true" for the key
	 * "JavaGastmBuilder" turns tracing on; a missing property falls back to "false".
	 */
	private static final boolean trace = "true".equals(System.getProperty("JavaGastmBuilder", "false"));

	/**
	 * Set in visit(CompilationUnit) and used to turn character offsets into line numbers, so
	 * attachLocationInfo and the two-argument error report depend on that visit having run first.
	 */
	private CompilationUnit javaCompilationUnit;

	/**
	 * Created in visit(CompilationUnit); null until then, which is what getResult returns if no
	 * unit has been visited.
	 */
	private at.weltatra.codeanalytics.gastm.CompilationUnit astRoot;

	/**
	 * Typed as Object because its bottom entry is the GASTM compilation unit rather than a
	 * definition; addDefinition decides where a new definition goes by the type of the top entry.
	 */
	private final Deque<Object> declStack = new ArrayDeque<>();
	/**
	 * The top is the innermost active scope; each new scope is first added as a child of the
	 * current top and then pushed, so every push needs exactly one later pop by the code that
	 * created it.
	 */
	private final Deque<Scope> scopeStack = new ArrayDeque<>();

	/**
	 * Carries results upward: a child visit pushes its expression and the parent pops it, so every
	 * push must be matched by exactly one pop or later pops pick up the wrong node.
	 */
	private final Deque<Expression> exprStack = new ArrayDeque<>();
	/**
	 * Statements go to the container most recently pushed with pushBlock; the same construct that
	 * pushes a container pops it once its children are visited.
	 */
	private final BlockStack blockStack = new BlockStack();
	/**
	 * One list per open declaration construct; each VariableDeclarationFragment appends its
	 * definition to the top list, and the construct's endVisit reads and closes it, so nested
	 * declarations inside lambdas or anonymous classes cannot mix with the outer ones.
	 */
	private final Deque<List<VariableDefinition>> variableDeclarationFragmentListStack;
	/**
	 * Flat list to which every SingleVariableDeclaration appends; consumers take their own entries
	 * from the tail, which works because inner constructs remove theirs before the outer construct
	 * ends.
	 */
	private final List<FormalParameterDefinition> formalParameterList;
	/**
	 * Lets endVisit(MethodDeclaration) find the FunctionDefinition built in the matching visit so
	 * it can attach the parameters collected in between.
	 */
	private final Map<MethodDeclaration, FunctionDefinition> funcMap;

	/**
	 * Receives every semantic error message from reportErrorOrFail.
	 */
	private final IJavaGastmBuilderCallback callback;
	/**
	 * Records for each visited node whether it was consumed, ignored or left unhandled.
	 */
	private final NodeMarker mark;

	/**
	 * Set by the package declaration, or created by the first import when the unit has no package;
	 * imports are attached to its preprocessor elements.
	 */
	private NameSpaceDefinition javaPackageOfCompilationUnit;

	public JavaGastmBuilder() {
		variableDeclarationFragmentListStack = new ArrayDeque<>();
		// A base list is opened so the peek in variableDeclarationFragmentList never finds an
		// empty stack, even for a fragment reached before any declaration construct opened its own
		// list.
		openVarDeclFragmentList();

		formalParameterList = new ArrayList<>();

		funcMap = new HashMap<>();

		callback = new UnhandledNodeReport();
		mark = new NodeMarker(new UnhandledNodeReport());
	}

	/**
	 * Prints the message together with the expression stack's size and its top element, but only
	 * when the trace flag is set.
	 */
	private void trace(String what) {
		if (trace) {
			System.out.println(what);
			System.out.println("= ExprStack: " + exprStack.size());
			System.out.println("= Top: " + (exprStack.isEmpty() ? "empty" : Gastm.toJava(exprStack.peek())));
		}
	}

	/**
	 * Stores a definition in the container on top of declStack, choosing the form by that
	 * container's type.
	 */
	private void addDefinition(DefinitionObject definition) {
		Object top = declStack.peek();
		// At the unit level the definition becomes a top-level fragment, e.g. a package or a
		// top-level class.
		if (top instanceof at.weltatra.codeanalytics.gastm.CompilationUnit) {
			((at.weltatra.codeanalytics.gastm.CompilationUnit) top).getFragments().add(definition);
		} else if (top instanceof NamedTypeDefinition) {
			// Inside a type, the definition is wrapped in a MemberObject and added to the members
			// of the aggregate body; this relies on the body being an AggregateType, which
			// visit(TypeDeclaration) and the anonymous-class wrapper set up with a ClassType.
			NamedTypeDefinition namedTypeDef = (NamedTypeDefinition) top;
			NamedType namedType = namedTypeDef.getDefinitionType();
			AggregateType classType = (AggregateType) namedType.getBody();
			MemberObject member = GastmFactory.eINSTANCE.createMemberObject();
			member.setMember(definition);
			classType.getMembers().add(member);
		} else if (top instanceof FunctionDefinition) {
			// Inside a method the definition, e.g. a local class, becomes a declaration statement
			// of the method body.
			DeclarationOrDefinitionStatement s = GastmFactory.eINSTANCE.createDeclarationOrDefinitionStatement();
			// The location is copied because an EMF object can sit in only one containment;
			// reusing the definition's own location would move it out of the definition.
			s.setLocationInfo(EcoreUtil.copy(definition.getLocationInfo()));
			s.setDeclOrDefn(definition);
			blockStack.addStatement(s);
		} else if (top instanceof EnumTypeDefinition) {
			// Only enum literals are kept inside an enum; other definitions reaching this branch,
			// such as fields or methods in an enum body, are not stored anywhere.
			if (definition instanceof EnumLiteralDefinition) {
				EnumTypeDefinition e = (EnumTypeDefinition) top;
				e.getDefinitionType().getEnumLiterals().add((EnumLiteralDefinition) definition);
			}
		} else {
			// Any other top, for example a namespace while the package declaration is on the
			// stack, is reported.
			reportErrorOrFail("definition container is unknown: " + definition);
		}
	}

	private void pushDefinition(DefinitionObject definition) {
		declStack.push(definition);
	}

	private Object popDefinition() {
		return declStack.pop();
	}

	private void pushExpression(Expression expr) {
		if (trace)
			System.out.println("= Push: " + Gastm.toJava(expr));
		exprStack.push(expr);
	}

	/**
	 * After the report ArrayDeque.pop still runs, and it throws NoSuchElementException on an empty
	 * stack.
	 */
	private Expression popExpression() {
		if (exprStack.isEmpty()) {
			reportErrorOrFail("Expression stack is empty; maybe some expressions are missing");
		}
		if (trace)
			System.out.println("= Pop: " + Gastm.toJava(exprStack.peek()));
		return exprStack.pop();
	}

	/**
	 * Returns the result of the conversion of the Java DOM AST to a GASTM-AST.
	 *
	 * @return      GASTM AST of a Java program.
	 */
	public at.weltatra.codeanalytics.gastm.CompilationUnit getResult() {
		// Valid only after a CompilationUnit has been visited.
		return astRoot;
	}

	private void openVarDeclFragmentList() {
		variableDeclarationFragmentListStack.push(new ArrayList<>());
	}

	private void closeVarDeclFragmentList() {
		variableDeclarationFragmentListStack.pop();
	}

	private List<VariableDefinition> variableDeclarationFragmentList() {
		return variableDeclarationFragmentListStack.peek();
	}

	private void attachAnnotations(List<?> modifiers, GASTMSyntaxObject object) {
		for (AnnotationExpression annot : popAnnotations(modifiers)) {
			object.getAnnotations().add(annot);
		}
	}

	/**
	 * Pops one annotation expression per annotation modifier; it must run when those annotations
	 * are the topmost entries, so callers first pop anything pushed after the modifiers, such as
	 * the declared name.
	 */
	private List<AnnotationExpression> popAnnotations(List<?> modifiers) {
		List<AnnotationExpression> annots = new ArrayList<>();
		for (Object modifier : modifiers) {
			if (isAnnotation(modifier)) {
				AnnotationExpression annot = (AnnotationExpression) popExpression();
				// Modifiers were visited in source order, so the last annotation is on top;
				// inserting each popped one at index 0 restores source order, e.g. @A @B pops B
				// then A and yields [A, B].
				annots.add(0, annot); // attach in correct order
			}
		}
		return annots;
	}

	private static boolean isAnnotation(Object object) {
		return object instanceof Annotation;
	}

	// ---------------------------------------------------------------------------------------------
	// Implementation of the visitor duplets. Depending on the invoking order we must track the state
	// between start-end visit.

	@Override
	public boolean visit(CompilationUnit node) {
		// Kept for line-number lookups of all later nodes.
		javaCompilationUnit = node;
		mark.setCompilationUnit(node);

		// Each visit reports its node to the marker; this one is consumed because the root is
		// built here.
		mark.consumed(node);

		astRoot = GastmFactory.eINSTANCE.createCompilationUnit();
		astRoot.setLanguage("Java");
		ProgramScope scope = GastmFactory.eINSTANCE.createProgramScope();
		astRoot.setOpensScope(scope);
		scopeStack.push(scope);
		// Clearing and reseeding declStack makes the new root the container for package, imports
		// and top-level types of this unit.
		declStack.clear();
		declStack.push(astRoot);

		return super.visit(node);
	}

	@Override
	public void endVisit(CompilationUnit node) {
		// Every expression pushed while walking the unit should have been consumed by a parent;
		// leftovers mean some endVisit popped too little.
		if (!exprStack.isEmpty()) {
			reportErrorOrFail("The expression stack contains unconsumed expressions!");
		}

		// Matches the program scope pushed in visit(CompilationUnit).
		scopeStack.pop();
	}

	/**
	 * Copies the public, abstract and static flags of the Java modifier bit set onto the class
	 * type.
	 */
	private static void attachModifiers(ClassType classType, int modifiers) {
		Gastm.Java.setPublic(classType, Modifier.isPublic(modifiers));
		Gastm.Java.setAbstract(classType, Modifier.isAbstract(modifiers));
		Gastm.Java.setStatic(classType, Modifier.isStatic(modifiers));
	}

	@Override
	public boolean visit(TypeDeclaration node) {
		// Builds a NamedTypeDefinition whose NamedType body is a ClassType with its own
		// AggregateScope; the definition becomes the container for the type's members until
		// endVisit.
		trace("> TypeDeclaration " + node.getName().getFullyQualifiedName());

		mark.consumed(node);

		NamedTypeDefinition result = GastmFactory.eINSTANCE.createNamedTypeDefinition();
		attachLocationInfo(result, node);

		ClassType classType = GastmFactory.eINSTANCE.createClassType();
		Gastm.Java.setInterface(classType, node.isInterface());
		attachModifiers(classType, node.getModifiers());

		AggregateScope scope = GastmFactory.eINSTANCE.createAggregateScope();
		classType.setOpensScope(scope);
		// The type's scope is registered under the enclosing scope before being pushed, so nested
		// scopes of members end up beneath it.
		scopeStack.peek().getChildScope().add(scope);
		scopeStack.push(scope);

		NamedType namedType = GastmFactory.eINSTANCE.createNamedType();
		namedType.setBody(classType);
		result.setDefinitionType(namedType);

		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString(node.getName().getIdentifier());
		result.setTypeName(name);

		attachTypeParameters(classType, node.typeParameters());

		if (node.getSuperclassType() != null) {
			// The supertype name is the textual form of the JDT type node, so type arguments stay
			// in the string, e.g. "ArrayList<String>".
			String superTypeName = node.getSuperclassType().toString();
			DerivesFrom d = GastmFactory.eINSTANCE.createDerivesFrom();
			d.setClassName(JavaGastmFactory.createNamedTypeReference(superTypeName));
			classType.getDerivesFrom().add(d);
		}

		// Each implemented or extended interface becomes a DerivesFrom marked virtual, which
		// distinguishes it from the single superclass entry above.
		for (Object e : node.superInterfaceTypes()) {
			Type interfaceType = (Type) e;
			String typeName = interfaceType.toString();
			DerivesFrom d = GastmFactory.eINSTANCE.createDerivesFrom();
			d.setVirtualSpecifier(GastmFactory.eINSTANCE.createVirtual());
			d.setClassName(JavaGastmFactory.createNamedTypeReference(typeName));
			classType.getDerivesFrom().add(d);
		}

		// Added to the outer container first and only then pushed, so the type lands in its parent
		// while its own members land in it.
		addDefinition(result);
		pushDefinition(result);

		// The default traversal visits the modifiers, where annotations push expressions, and the
		// name, which pushes an identifier; type nodes push nothing because their visits return
		// false.
		return super.visit(node);
	}

	/**
	 * Records each type parameter's name and textual first bound as Java-specific data on the
	 * object; an empty parameter list leaves the object untouched.
	 */
	private void attachTypeParameters(GASTMSyntaxObject object, List<?> typeParameters) {
		if (typeParameters.isEmpty())
			return;

		List<Gastm.Java.TypeParameter> list = new ArrayList<>();
		for (Object parameter : typeParameters) {
			if (parameter instanceof TypeParameter) {
				TypeParameter typeParameter = (TypeParameter) parameter;
				Gastm.Java.TypeParameter tp = new Gastm.Java.TypeParameter();
				tp.setName(typeParameter.getName().getIdentifier());

				// only the first type bound is recorded
				if (!typeParameter.typeBounds().isEmpty()) {
					// For <T extends Number & Comparable<T>> the recorded bound is "Number".
					tp.setTypeBounds(typeParameter.typeBounds().get(0).toString());
				}

				list.add(tp);
			}
		}

		Gastm.Java.setTypeParameters(object, list);
	}

	@Override
	public void endVisit(TypeDeclaration node) {
		// The name identifier was pushed after the annotations, so it is popped and dropped first;
		// the annotations are then on top for attachAnnotations.
		NamedTypeDefinition result = (NamedTypeDefinition) popDefinition();
		popExpression();

		attachAnnotations(node.modifiers(), result);

		scopeStack.pop(); // the scope of the type is no longer active

		trace("< TypeDeclaration");
	}

	/**
	 * Builds a FunctionDefinition with its own FunctionScope, name, return type, linkage, access
	 * and member attributes, then makes it both the current definition container and the statement
	 * container for the body.
	 */
	@Override
	public boolean visit(MethodDeclaration node) {
		trace("> MethodDeclaration " + node.getName());

		mark.consumed(node);

		FunctionDefinition result = GastmFactory.eINSTANCE.createFunctionDefinition();
		attachTypeParameters(result, node.typeParameters());
		attachLocationInfo(result, node);
		// The mapping lets endVisit find this definition again to attach the parameters collected
		// while the children are visited.
		funcMap.put(node, result);

		FunctionScope scope = GastmFactory.eINSTANCE.createFunctionScope();
		result.setOpensScope(scope);
		scopeStack.peek().getChildScope().add(scope);
		scopeStack.push(scope);

		Name methodName = GastmFactory.eINSTANCE.createName();
		methodName.setNameString(node.getName().getIdentifier());
		result.setIdentifierName(methodName);

		// getReturnType2 is null for constructors, which therefore get no return type.
		if (node.getReturnType2() != null) {
			String returnTypeName = node.getReturnType2().toString();
			result.setReturnType(JavaGastmFactory.createNamedTypeReference(returnTypeName));
		}
		result.setLinkageSpecifier(JavaGastmFactory.createLinkageSpecifier(node.getModifiers()));
		result.setAccessKind(JavaGastmFactory.createAccessKind(node.getModifiers()));
		result.setFunctionMemberAttributes(JavaGastmFactory.createFunctionMemberAttributes(node));

		if (Modifier.isAbstract(node.getModifiers())) {
			Gastm.Java.markAsAbstractMethod(result);
		}

		// Adds the method to its container, e.g. as member of the enclosing class.
		addDefinition(result);

		// The definition stays on the declStack for the lifetime of the visitor duplet. Thus, a
		// type declared within the method body finds the method as its parent by peeking the
		// declStack.
		pushDefinition(result);

		// The statements of the method body are collected in the function definition.
		blockStack.pushBlock(result);

		// The children then push the annotations and the name identifier, append each parameter to
		// formalParameterList, and add the body's statements to the function via blockStack.
		return super.visit(node);
	}

	@Override
	public void endVisit(MethodDeclaration node) {
		// Takes the parameters of this method from the tail of formalParameterList and pops
		// everything that the visit and its children left for this node.
		if (funcMap.containsKey(node)) {
			FunctionDefinition func = funcMap.get(node);

			int n = node.parameters().size();

			// moving the trailing n entries of formalParameterList to the method
			if (formalParameterList.size() >= n) {
				// The parameters were appended last while this method was visited, and inner
				// constructs took theirs back before ending, so the trailing n entries are this
				// method's, e.g. size 3 with n = 2 gives fromIndex 1 and toIndex 3.
				int fromIndex = formalParameterList.size() - n;
				int toIndex = formalParameterList.size();
				List<FormalParameterDefinition> paramOfNode = formalParameterList.subList(fromIndex, toIndex);
				func.getFormalParameters().addAll(paramOfNode);
				// The parameters are added to the function's own scope, which is still on top
				// here; the scope pop below must come after this step.
				paramOfNode.forEach(parameter -> {scopeStack.peek().getDefinitionObject().add(parameter);});
				// Clearing the sublist removes these entries from formalParameterList itself, so
				// an enclosing construct does not see them.
				paramOfNode.clear();
			}
		}

		scopeStack.pop();

		blockStack.popBlock();
		// The method name identifier was pushed after the annotations, so it must be popped before
		// attachAnnotations can reach them.
		Expression methodName = popExpression();
		if (!(methodName instanceof NameReference)) {
			reportErrorOrFail("Inconsistent expression stack: expected NameReference but found " + methodName);
		}

		FunctionDefinition result = (FunctionDefinition) popDefinition();
		// A method with a body already holds the BlockStatement added by visit(Block); without
		// one, an empty block with its own scope keeps every function body non-empty.
		if (result.getBody().isEmpty()) {
			// if no body has been emitted, e.g. the method is abstract
			BlockStatement block = GastmFactory.eINSTANCE.createBlockStatement();
			block.setOpensScope(GastmFactory.eINSTANCE.createBlockScope());
			attachLocationInfo(block, node);
			result.getBody().add(block);
		}

		attachAnnotations(node.modifiers(), result);

		super.endVisit(node);
		trace("< MethodDeclaration");
	}

	@Override
	public boolean visit(Assignment node) {
		// Returning true lets both sides push their expressions; endVisit combines them.
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(Assignment node) {
		// The right side was visited last, so it is on top and popped before the left side.
		Expression rhs = popExpression();
		Expression lhs = popExpression();
		attachLocationInfo(lhs, node);

		BinaryExpression result = GastmFactory.eINSTANCE.createBinaryExpression();
		attachLocationInfo(result, node);

		result.setLeftOperand(lhs);
		result.setOperator(GastmFactory.eINSTANCE.createAssign());
		if (node.getOperator() == Assignment.Operator.ASSIGN) {
			result.setRightOperand(rhs);
		} else {
			// A compound assignment is expanded, e.g. a += b becomes a = (a + b), using the
			// operator derived from the compound one.
			BinaryExpression compoundRHS = GastmFactory.eINSTANCE.createBinaryExpression();
			compoundRHS.setOperator(JavaGastmFactory.createBinaryOperationFromCompoundAssignment(node.getOperator()));
			compoundRHS.setRightOperand(rhs);
			// The left side appears twice, so a copy is used in the inner expression because an
			// EMF object can be contained in one place only.
			compoundRHS.setLeftOperand(EcoreUtil.copy(lhs));
			result.setRightOperand(compoundRHS);
		}

		pushExpression(result);
	}

	@Override
	public boolean visit(NumberLiteral node) {
		mark.consumed(node);

		// Chooses the literal kind by trying the token as an int; the original token text is kept
		// as the value in every case.
		Literal result = null;
		try {
			// Tokens such as "42" parse, so they become integer literals.
			Integer.parseInt(node.getToken());
			result = GastmFactory.eINSTANCE.createIntegerLiteral();
		} catch (NumberFormatException e) {
			// e.g. hex, long, real or too big int
			if (node.getToken().startsWith("0x") || node.getToken().startsWith("0X")) {
				result = GastmFactory.eINSTANCE.createIntegerLiteral();
			} else {
				result = GastmFactory.eINSTANCE.createRealLiteral();
			}
		}
		result.setValue(node.getToken());
		attachLocationInfo(result, node);

		pushExpression(result);
		return super.visit(node);
	}

	@Override
	public boolean visit(StringLiteral node) {
		mark.consumed(node);
		Literal result = GastmFactory.eINSTANCE.createStringLiteral();
		// getLiteralValue gives the string's contents without the surrounding quotes and with
		// escape sequences interpreted.
		result.setValue(node.getLiteralValue());
		attachLocationInfo(result, node);

		pushExpression(result);
		return super.visit(node);
	}

	@Override
	public boolean visit(NullLiteral node) {
		mark.consumed(node);
		// null has no dedicated literal kind here, so it is a plain Literal whose value is the
		// text "null".
		Literal result = GastmFactory.eINSTANCE.createLiteral();
		attachLocationInfo(result, node);
		result.setValue("null");

		pushExpression(result);
		return super.visit(node);
	}

	@Override
	public boolean visit(ThisExpression node) {
		mark.consumed(node);
		// 'this' is treated as an identifier
		IdentifierReference result = GastmFactory.eINSTANCE.createIdentifierReference();
		attachLocationInfo(result, node);

		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString("this");
		result.setName(name);

		pushExpression(result);
		return super.visit(node);
	}

	@Override
	public void endVisit(ThisExpression node) {
		// For Outer.this the stack holds [this, Outer], so the qualifier is popped first and the
		// pushed "this" identifier second; without a qualifier the identifier pushed in visit
		// stays as the result.
		if (node.getQualifier() != null) {
			QualifiedIdentifierReference result = GastmFactory.eINSTANCE.createQualifiedOverData();

			Expression q = popExpression();
			result.setQualifiers(q);

			Expression thisMember = popExpression();
			result.setMember((IdentifierReference) thisMember);

			pushExpression(result);
		}
	}

	@Override
	public boolean visit(SimpleName node) {
		mark.consumed(node);
		// Every SimpleName the traversal reaches pushes an identifier, so each parent whose name
		// is visited, e.g. a type or method declaration, must pop it even when it does not use it.
		IdentifierReference result = GastmFactory.eINSTANCE.createIdentifierReference();
		attachLocationInfo(result, node);

		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString(node.getIdentifier());
		result.setName(name);

		pushExpression(result);
		return super.visit(node);
	}

	@Override
	public boolean visit(InfixExpression node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(InfixExpression node) {
		// With extended operands these two pops yield the last two operands, not the JDT left and
		// right operands; the loop below pops the rest and nests them to the left.
		Expression rightOperand = popExpression();
		Expression leftOperand = popExpression();

		BinaryExpression result = GastmFactory.eINSTANCE.createBinaryExpression();
		attachLocationInfo(result, node);

		InfixExpression.Operator op = node.getOperator();
		BinaryOperator operator = JavaGastmFactory.createBinaryOperation(op);
		// An operator without a GASTM counterpart is replaced by addition and reported, so the
		// tree stays complete.
		if (operator == null) {
			operator = GastmFactory.eINSTANCE.createAdd();
			reportErrorOrFail("Infix operator " + op + " not implemented; use PLUS operator!", node);
		}

		result.setOperator(operator);
		result.setLeftOperand(leftOperand);
		result.setRightOperand(rightOperand);

		if (node.hasExtendedOperands()) {
			//  1 + 2 + 3 + 4   --> ((1 + 2) + 3) + 4
			BinaryExpression iter = result;
			// For 1 + 2 + 3 + 4 the stack is [1, 2, 3, 4]; the first step builds 3 + 4, then 2 is
			// popped and (2 + 3) + 4 formed, then 1 is popped and ((1 + 2) + 3) + 4 formed.
			for (int i = 0; i < node.extendedOperands().size(); i++) {
				Expression extendedOperand = popExpression();
				BinaryExpression extendedBinaryExpr = GastmFactory.eINSTANCE.createBinaryExpression();
				extendedBinaryExpr.setLeftOperand(extendedOperand);
				extendedBinaryExpr.setRightOperand(iter.getLeftOperand());
				// Each nested node gets its own operator copy because one EMF operator object can
				// have only one container.
				extendedBinaryExpr.setOperator(EcoreUtil.copy(operator));

				iter.setLeftOperand(extendedBinaryExpr);
				iter = extendedBinaryExpr;
			}
		}

		pushExpression(result);
		super.endVisit(node);
	}

	@Override
	public boolean visit(PostfixExpression node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(PostfixExpression node) {
		// The operand pushed by the only child is wrapped in a unary expression whose operator is
		// derived from the Java postfix operator.
		UnaryExpression result = GastmFactory.eINSTANCE.createUnaryExpression();
		attachLocationInfo(result, node);
		result.setOperator(JavaGastmFactory.createUnaryExpression(node.getOperator()));

		Expression operand = popExpression();
		result.setOperand(operand);

		pushExpression(result);
		super.endVisit(node);
	}

	@Override
	public boolean visit(PrefixExpression node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(PrefixExpression node) {
		// Same as the postfix case, with the operator derived from the Java prefix operator.
		UnaryExpression result = GastmFactory.eINSTANCE.createUnaryExpression();
		attachLocationInfo(result, node);
		result.setOperator(JavaGastmFactory.createUnaryExpression(node.getOperator()));

		Expression operand = popExpression();
		result.setOperand(operand);

		pushExpression(result);
		super.endVisit(node);
	}

	@Override
	public boolean visit(LambdaExpression node) {
		trace("> LambdaExpression");

		mark.consumed(node);

		// The lambda's own fragment list collects only untyped parameters such as x in x -> x + 1,
		// because declarations in the body open their own lists.
		openVarDeclFragmentList();

		// introducing a dummy block that is necessary to capture all: variable-definitions,
		// expressions, and statements in the body of the lambda-expression. For simplicity, this is
		// done by using the BlockStack infrastructure. If the artificial block holds a single
		// statement, it is discarded at the end-visit.
		// We also introduce a dummy scope beneath the parent scope in order to extract the
		// parameters of the lambda as expressions.
		BlockStatement block = GastmFactory.eINSTANCE.createBlockStatement();
		BlockScope blockScope = GastmFactory.eINSTANCE.createBlockScope();
		scopeStack.peek().getChildScope().add(blockScope);
		scopeStack.push(blockScope);
		block.setOpensScope(blockScope);
		blockStack.pushBlock(block);

		return super.visit(node);
	}

	@Override
	public void endVisit(LambdaExpression node) {
		trace("< LambdaExpression");

		// The untyped parameters come from the lambda's fragment list, which is closed right after
		// copying it.
		List<Definition> parameters = new ArrayList<>(variableDeclarationFragmentList());
		closeVarDeclFragmentList();
		// typed parameters, e.g. (int y) -> ..., were collected as formal parameters and belong to the lambda
		List<FormalParameterDefinition> typed = formalParameterList.subList(formalParameterList.size() - (node.parameters().size() - parameters.size()), formalParameterList.size());
		parameters.addAll(typed);
		// Typed parameters are added to the lambda's block scope, which is still on top until the
		// pop at the end.
		scopeStack.peek().getDefinitionObject().addAll(typed);
		// Clearing the sublist removes these entries from formalParameterList, so the enclosing
		// method does not count them as its own.
		typed.clear();

		BlockStatement artificalBlock = (BlockStatement) blockStack.popBlock();

		Statement block = artificalBlock;
		// A block body leaves exactly one sub-statement, the BlockStatement added by visit(Block);
		// an expression body leaves none, because the expression stays on the expression stack.
		if (artificalBlock.getSubStatements().size() == 1) {
			// if we have only one statement, then we remove the artificial block; its role is
			// now taken over by the actual block of the lambda-expression
			block = extractBlock(artificalBlock, node.getBody());
		}

		if (node.getBody() instanceof org.eclipse.jdt.core.dom.Expression) {
			// in java the lambda body can either be a block or an expression.
			// if the body is a pure expression we turn it into explicit statement
			Expression expr = popExpression();
			ExpressionStatement stmt = GastmFactory.eINSTANCE.createExpressionStatement();
			stmt.setLocationInfo(EcoreUtil.copy(expr.getLocationInfo()));
			stmt.setExpression(expr);
			block = stmt;
			// The artificial block is discarded for an expression body, so its scope is removed
			// from its parent and its definitions and child scopes move up.
			dropScope(artificalBlock);
		}

		at.weltatra.codeanalytics.gastm.LambdaExpression lambdaExpr = GastmFactory.eINSTANCE.createLambdaExpression();
		attachLocationInfo(lambdaExpr, node);
		// Each parameter definition becomes an identifier reference whose name and location are
		// copies, since the definitions keep their originals.
		for (Definition varDef : parameters) {
			IdentifierReference parameter = GastmFactory.eINSTANCE.createIdentifierReference();
			parameter.setLocationInfo(EcoreUtil.copy(varDef.getLocationInfo()));
			parameter.setName(EcoreUtil.copy(varDef.getIdentifierName()));
			lambdaExpr.getParameters().add(parameter);
		}
		lambdaExpr.setBody(block);

		pushExpression(lambdaExpr);
		// Matches the block scope pushed in visit.
		scopeStack.pop();
	}

	/**
	 * Builds an identifier reference with the given text and the location of the given node.
	 */
	private IdentifierReference createIdentifier(org.eclipse.jdt.core.dom.Expression node, String identifier) {
		IdentifierReference expr = GastmFactory.eINSTANCE.createIdentifierReference();
		attachLocationInfo(expr, node);

		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString(identifier);
		expr.setName(name);

		return expr;
	}

	@Override
	public boolean visit(CreationReference node) {
		trace("- CreationReference");
		mark.consumed(node);

		// we know at this position that the CreationReference is a constructor call. Thus,
		// we now can create an expression for a TypeQualifiedIdentifierReference.
		TypeQualifiedIdentifierReference ref = GastmFactory.eINSTANCE.createTypeQualifiedIdentifierReference();

		attachLocationInfo(ref, node);

		Name typeName = GastmFactory.eINSTANCE.createName();
		typeName.setNameString(node.getType().toString());

		NamedTypeReference type = GastmFactory.eINSTANCE.createNamedTypeReference();
		type.setTypeName(typeName);

		ref.setExpressionType(type);
		ref.setMember(createIdentifier(node, "new"));

		pushExpression(ref);

		// Returning false keeps the type's name from pushing an identifier that nothing would pop.
		return false; // don't visit any child
	}

	@Override
	public boolean visit(ExpressionMethodReference node) {
		trace("- ExpressionMethodReference");
		mark.consumed(node);

		ExpressionFunctionReference ref = GastmFactory.eINSTANCE.createExpressionFunctionReference();
		attachLocationInfo(ref, node);

		// The receiver has to be visited explicitly because returning false stops the default
		// traversal.
		node.getExpression().accept(this); // recursion
		Expression expr = popExpression();
		ref.setExpression(expr);

		IdentifierReference method = createIdentifier(node.getName(), node.getName().getIdentifier());
		ref.setMethod(method);

		pushExpression(ref);

		return false; // don't visit any child
	}

	@Override
	public boolean visit(SuperMethodReference node) {
		trace("- SuperMethodReference");
		mark.unhandled(node);
		pushExpression(createIdentifier(node, node.getName().getIdentifier()));
		return false; // don't visit any child
	}

	@Override
	public boolean visit(TypeMethodReference node) {
		trace("- TypeMethodReference");
		mark.unhandled(node);
		pushExpression(createIdentifier(node, node.getName().getIdentifier()));
		return false; // don't visit any child
	}

	@Override
	public boolean visit(Dimension node) {
		trace("- Dimension");
		mark.ignored(node);
		return true;
	}

	@Override
	public boolean visit(MethodInvocation node) {
		mark.consumed(node);

		// The name is visited first and popped at once so it cannot mix with the argument
		// expressions.
		node.getName().accept(this);
		IdentifierReference calledFunction = (IdentifierReference) popExpression();
		// We accept the expression for the method name and pop it immediate.

		FunctionCallExpression result = GastmFactory.eINSTANCE.createFunctionCallExpression();
		attachLocationInfo(result, node);
		result.setCalledFunction(calledFunction);

		for (Object e : node.arguments()) {
			ASTNode n = (ASTNode) e;
			n.accept(this); // recursion

			Expression argumentExpr = popExpression();
			ByValueActualParameterExpression p = GastmFactory.eINSTANCE
					.createByValueActualParameterExpression();
			attachLocationInfo(p, n);
			p.setValue(argumentExpr);
			result.getActualParams().add(p);
		}

		// With a receiver, e.g. list.add(x), the called function becomes a pointer-qualified
		// reference list.add, while the arguments stay [x].
		if (node.getExpression() != null) {
			node.getExpression().accept(this); // recursion
			Expression expr = popExpression();

			QualifiedIdentifierReference qualifier = GastmFactory.eINSTANCE
					.createQualifiedOverPointer();
			qualifier.setMember(calledFunction);
			qualifier.setQualifiers(expr);

			result.setCalledFunction(qualifier);
		}

		pushExpression(result);

		// Returning false stops the traversal from visiting name, receiver and arguments a second
		// time.
		return false;
	}

	@Override
	public boolean visit(org.eclipse.jdt.core.dom.ExpressionStatement node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(org.eclipse.jdt.core.dom.ExpressionStatement node) {
		// The expression pushed by the single child becomes an expression statement of the current
		// container.
		Expression expr = popExpression();

		ExpressionStatement result = GastmFactory.eINSTANCE.createExpressionStatement();
		attachLocationInfo(result, node);
		result.setExpression(expr);

		blockStack.addStatement(result);

		super.endVisit(node);
	}

	@Override
	public boolean visit(ClassInstanceCreation node) {
		mark.consumed(node);

		Name typeName = GastmFactory.eINSTANCE.createName();
		typeName.setNameString(node.getType().toString());

		NamedTypeReference type = GastmFactory.eINSTANCE.createNamedTypeReference();
		type.setTypeName(typeName);

		NewExpression result = GastmFactory.eINSTANCE.createNewExpression();
		attachLocationInfo(result, node);
		result.setNewType(type);

		for (Object e : node.arguments()) {
			ASTNode n = (ASTNode) e;
			n.accept(this); // recursion

			Expression argumentExpr = popExpression();
			ByValueActualParameterExpression p = GastmFactory.eINSTANCE.createByValueActualParameterExpression();
			attachLocationInfo(p, n);
			p.setValue(argumentExpr);
			result.getActualParams().add(p);
		}

		// For an anonymous class body, a wrapper definition on declStack collects the body's
		// members into the ClassType through addDefinition; only the ClassType is kept, as an
		// unnamed type reference of the new expression.
		if (node.getAnonymousClassDeclaration() != null) {
			ClassType classType = GastmFactory.eINSTANCE.createClassType();

			NamedType namedType = GastmFactory.eINSTANCE.createNamedType();
			namedType.setBody(classType);

			NamedTypeDefinition wrapper = GastmFactory.eINSTANCE.createNamedTypeDefinition();
			wrapper.setDefinitionType(namedType);

			pushDefinition(wrapper);

			node.getAnonymousClassDeclaration().accept(this);
			// The wrapper is popped right after the body visit, so later definitions go to the
			// previous container again.
			popDefinition();

			UnnamedTypeReference utr = GastmFactory.eINSTANCE.createUnnamedTypeReference();
			utr.setType(classType);
			result.setExpressionType(utr);
		}

		pushExpression(result);

		// Returning false prevents a second visit of the type, arguments and anonymous class body.
		return false;
	}

	@Override
	public boolean visit(Block node) {
		trace("> Block");
		mark.consumed(node);

		// The block is added to the current container first and then pushed, so it holds its own
		// statements while sitting inside its parent.
		BlockStatement block = createBlockStatement();

		attachLocationInfo(block, node);
		blockStack.addStatement(block);
		blockStack.pushBlock(block);

		scopeStack.pop(); // the scope is no longer active

		return super.visit(node);
	}

	@Override
	public void endVisit(Block node) {
		trace("< Block");

		// Matches the push in visit, so later statements go to the enclosing container again.
		blockStack.popBlock(); // consumes the block

		super.endVisit(node);
	}

	@Override
	public boolean visit(IfStatement node) {
		mark.consumed(node);

		at.weltatra.codeanalytics.gastm.IfStatement result = GastmFactory.eINSTANCE.createIfStatement();
		attachLocationInfo(result, node);
		blockStack.addStatement(result);

		// The condition is visited explicitly because this visit returns false.
		node.getExpression().accept(this); // recursion
		Expression cond = popExpression();
		result.setCondition(cond);

		if (node.getThenStatement() != null) {
			// Each branch is captured in an artificial block with its own scope; for if (c) x++;
			// the block holds one expression statement, which extractBlock returns as the
			// then-body.
			BlockStatement block = createBlockStatement();
			blockStack.pushBlock(block);
			node.getThenStatement().accept(this); // recursion

			result.setThenBody(extractBlock(block, node.getThenStatement()));
			blockStack.popBlock();

			// Matches the scope pushed by createBlockStatement for this branch.
			scopeStack.pop(); // the scope is no longer active
		}

		if (node.getElseStatement() != null) {
			BlockStatement block = createBlockStatement();
			blockStack.pushBlock(block);
			node.getElseStatement().accept(this); // recursion

			result.setElseBody(extractBlock(block, node.getElseStatement()));
			blockStack.popBlock();

			scopeStack.pop(); // the scope is no longer active
		}

		return false;
	}

	/**
	 * Unwraps an artificial block that should hold exactly one statement and returns that
	 * statement, handing the block's scope contents to the parent scope.
	 */
	private Statement extractBlock(BlockStatement arificalBlock, ASTNode node) {
		int size = arificalBlock.getSubStatements().size();

		// in case of synchronized statement we might get an block containing two statements:
		// synchronized statement (synchronized ... { ... };) and the actual block following the
		// synchronized statement.
		if (size == 2) {
			// synchronized adds a call statement followed by its body, which explains two entries
			// when a synchronized statement is the only content of a branch or loop body.
			Statement synchronizedStmt = arificalBlock.getSubStatements().get(0);
			Statement synchronizedBlock = arificalBlock.getSubStatements().get(1);
			if (Gastm.Java.isSynchronizedStatement(synchronizedStmt) && synchronizedBlock instanceof BlockStatement) {
				// we expect that we have a scope for the block after the synchronized statement. This
				// block might have data- and scope-definitions. We would like to keep those in
				// the same context. Thus, we wrap both statements in another artificial block.
				BlockStatement block = GastmFactory.eINSTANCE.createBlockStatement();
				block.getSubStatements().add(synchronizedStmt);
				block.getSubStatements().add(synchronizedBlock);

				BlockScope scope = GastmFactory.eINSTANCE.createBlockScope();
				block.setOpensScope(scope);

				// The new wrapper scope is placed under the body scope's parent and the body scope
				// beneath it, so definitions in the synchronized body stay in one subtree.
				Scope syncBlockScope = ((BlockStatement)synchronizedBlock).getOpensScope();
				Scope parentScope = (Scope)syncBlockScope.eContainer();
				parentScope.getChildScope().add(scope);
				scope.getChildScope().add(syncBlockScope);

				return block;
			}
			reportErrorOrFail("Invalid synchronized statement!", node);
		}
		// Any size other than one is reported before the first sub-statement is taken.
		if (size != 1) {
			reportErrorOrFail("Missing statement in block!", node);
		}
		dropScope(arificalBlock);
		return arificalBlock.getSubStatements().get(0);
	}

	/**
	 * Hands the definitions and child scopes of a thrown-away artificial block to its parent scope,
	 * which no longer lists the block's scope.
	 */
	private void dropScope(BlockStatement arificalBlock) {
		Scope scope = arificalBlock.getOpensScope();
		// Iteration runs from the most recently pushed scope outwards, so the innermost scope
		// listing the block's scope receives its child scopes and definitions; if none lists it,
		// nothing changes.
		for (Scope parent : scopeStack) {
			if (parent.getChildScope().remove(scope)) {
				parent.getChildScope().addAll(scope.getChildScope());
				parent.getDefinitionObject().addAll(scope.getDefinitionObject());
				return;
			}
		}
	}

	@Override
	public boolean visit(WhileStatement node) {
		mark.consumed(node);
		at.weltatra.codeanalytics.gastm.WhileStatement result = GastmFactory.eINSTANCE.createWhileStatement();
		attachLocationInfo(result, node);
		blockStack.addStatement(result);

		node.getExpression().accept(this); // recursion
		Expression cond = popExpression();
		result.setCondition(cond);

		BlockStatement block = createBlockStatement();
		blockStack.pushBlock(block);
		node.getBody().accept(this); // recursion

		result.setBody(extractBlock(block, node.getBody()));
		blockStack.popBlock();
		scopeStack.pop(); // the scope is no longer active

		return false;
	}

	@Override
	public boolean visit(DoStatement node) {
		mark.consumed(node);
		DoWhileStatement result = GastmFactory.eINSTANCE.createDoWhileStatement();
		attachLocationInfo(result, node);
		blockStack.addStatement(result);

		BlockStatement block = createBlockStatement();
		blockStack.pushBlock(block);
		node.getBody().accept(this); // recursion

		result.setBody(extractBlock(block, node.getBody()));
		blockStack.popBlock();
		// Matches the scope pushed by createBlockStatement for the body.
		scopeStack.pop(); // the scope is no longer active

		node.getExpression().accept(this);
		Expression cond = popExpression();
		result.setCondition(cond);

		return false;
	}

	@Override
	public boolean visit(ReturnStatement node) {
		mark.consumed(node);

		at.weltatra.codeanalytics.gastm.ReturnStatement result = GastmFactory.eINSTANCE.createReturnStatement();
		attachLocationInfo(result, node);

		// A plain return; leaves the return value unset.
		if (node.getExpression() != null) {
			node.getExpression().accept(this); // recursion
			Expression returnValue = popExpression();
			result.setReturnValue(returnValue);
		}
		// The statement is added after its value is built, so statements produced while converting
		// the value come first.
		blockStack.addStatement(result);

		return false;
	}

	@Override
	public boolean visit(ForStatement node) {
		mark.consumed(node);

		ForCheckBeforeStatement result = GastmFactory.eINSTANCE.createForCheckBeforeStatement();
		attachLocationInfo(result, node);
		blockStack.addStatement(result);

		// Each initializer is popped right after its visit; a declaration such as int i = 0
		// arrives as one assignment pushed by visit(VariableDeclarationExpression).
		for (Object e : node.initializers()) {
			ASTNode n = (ASTNode) e;
			n.accept(this); // recursion

			Expression initExpr = popExpression();
			result.getInitBody().add(initExpr);
		}

		// A missing condition, as in for (;;), leaves the condition unset.
		if (node.getExpression() != null) {
			node.getExpression().accept(this); // recursion
			Expression expr = popExpression();
			result.setCondition(expr);
		}

		// Updaters such as i++ are converted and popped one by one into the iteration body,
		// keeping source order.
		for (Object e : node.updaters()) {
			ASTNode n = (ASTNode) e;
			n.accept(this); // recursion

			Expression update = popExpression();
			result.getIterationBody().add(update);
		}

		// createBlockStatement runs whether or not there is a body, so the scope pop at the end
		// always matches it.
		BlockStatement block = createBlockStatement();
		result.setBody(block); // place-holder for a better result block

		if (node.getBody() != null) {
			blockStack.pushBlock(block);
			node.getBody().accept(this); // recursion

			result.setBody(extractBlock(block, node.getBody()));
			blockStack.popBlock();
		}

		scopeStack.pop(); // the scope is no longer active

		return false;
	}

	@Override
	public boolean visit(EnhancedForStatement node) {
		mark.consumed(node);

		// An enhanced for becomes a check-before loop with one init assignment and no condition or
		// iteration part, e.g. for (String s : names) gets the init s = names typed "String".
		ForCheckBeforeStatement result = GastmFactory.eINSTANCE.createForCheckBeforeStatement();
		attachLocationInfo(result, node);
		blockStack.addStatement(result);

		BinaryExpression init = GastmFactory.eINSTANCE.createBinaryExpression();
		attachLocationInfo(init, node.getParameter());
		result.getInitBody().add(init);
		init.setOperator(GastmFactory.eINSTANCE.createAssign());

		// The loop variable is a SingleVariableDeclaration, which appends a formal parameter that
		// is taken back from the tail at once so no method claims it.
		node.getParameter().accept(this);

		FormalParameterDefinition parameter = formalParameterList.remove(formalParameterList.size() - 1);
		IdentifierReference lhs = GastmFactory.eINSTANCE.createIdentifierReference();
		attachLocationInfo(lhs, node.getParameter());
		lhs.setName(parameter.getIdentifierName());
		init.setExpressionType(EcoreUtil.copy(parameter.getDefinitionType()));
		init.setLeftOperand(lhs);

		node.getExpression().accept(this);
		init.setRightOperand(popExpression());

		// The placeholder block's scope is pushed in either branch, which is why the pop below is
		// unconditional.
		BlockStatement block = createBlockStatement();
		if (node.getBody() != null) {
			blockStack.pushBlock(block);
			node.getBody().accept(this);
			result.setBody(extractBlock(block, node.getBody()));
			blockStack.popBlock();
		} else {
			result.setBody(block);
		}

		scopeStack.pop(); // the scope is no longer active

		return false;
	}

	/**
	 * Creates a block with a new BlockScope registered under the current scope and pushed; the
	 * caller owns one scopeStack pop for it.
	 */
	private BlockStatement createBlockStatement() {
		BlockStatement block = GastmFactory.eINSTANCE.createBlockStatement();
		BlockScope scope = GastmFactory.eINSTANCE.createBlockScope();
		block.setOpensScope(scope);
		scopeStack.peek().getChildScope().add(scope);
		scopeStack.push(scope);
		return block;
	}

	@Override
	public boolean visit(VariableDeclarationExpression node) {
		trace("> VariableDeclarationExpression");

		mark.consumed(node);
		openVarDeclFragmentList(); // own list: nested lambdas and anonymous classes must not clear the outer one
		return true;
	}

	@Override
	public void endVisit(VariableDeclarationExpression node) {
		// Each fragment becomes an assignment name = initial value; int i = 0, j = 1 yields a
		// collection of two assignments, while a single fragment is pushed as its assignment
		// alone.
		CollectionExpression list = GastmFactory.eINSTANCE.createCollectionExpression();
		attachLocationInfo(list, node);

		for (VariableDefinition e : variableDeclarationFragmentList()) {
			// The declared type is set here because fragments do not see it; all fragments get the
			// same textual type.
			e.setDefinitionType(JavaGastmFactory.createNamedTypeReference(node.getType().toString()));
			BinaryExpression assign = GastmFactory.eINSTANCE.createBinaryExpression();
			attachLocationInfo(assign, node);
			assign.setOperator(GastmFactory.eINSTANCE.createAssign());
			// The initial value is copied since the definition keeps the original.
			assign.setRightOperand(EcoreUtil.copy(e.getInitialValue()));

			IdentifierReference lhs = GastmFactory.eINSTANCE.createIdentifierReference();
			attachLocationInfo(lhs, node);
			lhs.setName(EcoreUtil.copy(e.getIdentifierName()));
			lhs.setExpressionType(EcoreUtil.copy(e.getDefinitionType()));
			assign.setLeftOperand(lhs);

			list.getExpressionList().add(assign);
		}

		// The annotations are on top at this point because each fragment already popped its own
		// name and initializer.
		if (list.getExpressionList().size() == 1) {
			attachAnnotations(node.modifiers(), list.getExpressionList().get(0));
			pushExpression(list.getExpressionList().get(0));
		} else {
			attachAnnotations(node.modifiers(), list);
			pushExpression(list);
		}

		closeVarDeclFragmentList();
		super.endVisit(node);
		trace("< VariableDeclarationExpression");
	}

	@Override
	public boolean visit(VariableDeclarationStatement node) {
		trace("> VariableDeclarationStatement");

		mark.consumed(node);

		openVarDeclFragmentList(); // own list: nested lambdas and anonymous classes must not clear the outer one
		return true;
	}

	@Override
	public void endVisit(VariableDeclarationStatement node) {
		// Each collected variable becomes its own declaration statement of the current container,
		// with the declared type, access and mutability taken from the statement's modifiers.
		String typeName = node.getType().toString();

		int i = 0;
		for (VariableDefinition e : variableDeclarationFragmentList()) {
			String varTypeName = typeName;

			// The fragments appended their definitions in source order, so index i matches
			// fragment i of the node.
			if (i < node.fragments().size()) {
				VariableDeclarationFragment f = (VariableDeclarationFragment) node.fragments().get(i);
				if (f.getExtraDimensions() > 0) {
					// Extra dimensions on a fragment extend its type, e.g. int a[], b; gives
					// "int[]" for a and "int" for b.
					for (int j = 0; j < f.getExtraDimensions(); ++j) {
						varTypeName += "[]";
					}
				}
			}

			e.setDefinitionType(JavaGastmFactory.createNamedTypeReference(varTypeName));
			e.setAccessKind(JavaGastmFactory.createAccessKind(node.getModifiers()));
			e.setIsMutable(JavaGastmFactory.createIsMutable(node.getModifiers()));

			DeclarationOrDefinitionStatement stmt = GastmFactory.eINSTANCE.createDeclarationOrDefinitionStatement();
			attachLocationInfo(stmt, node);
			stmt.setDeclOrDefn(e);
			blockStack.addStatement(stmt);

			// The annotations sit on the expression stack once, so only the first statement
			// receives them.
			if (i == 0) {
				attachAnnotations(node.modifiers(), stmt);
			}

			++i;
		}

		closeVarDeclFragmentList();
		super.endVisit(node);
		trace("< VariableDeclarationStatement");
	}

	@Override
	public boolean visit(VariableDeclarationFragment node) {
		trace("> VariableDeclarationFragment " + node.getName());
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(VariableDeclarationFragment node) {
		VariableDefinition result = GastmFactory.eINSTANCE.createVariableDefinition();
		attachLocationInfo(result, node);

		if (node.getInitializer() != null) {
			Expression init = popExpression();
			result.setInitialValue(init);
		}

		Expression name = popExpression();
		if (name instanceof NameReference) {
			NameReference ident = (NameReference) name;
			result.setIdentifierName(ident.getName());
		} else {
			// Recovery assumes one extra expression sits between the initializer and the name and
			// pops once more to reach the name.
			reportErrorOrFail("inconsistent expression stack: expected IdentifierReference but found " + name, node);
			// Recover from inconsistent expression stack by popping additional expression
			name = popExpression();
			NameReference ident = (NameReference) name;
			result.setIdentifierName(ident.getName());
		}

		// Appended to the list of the innermost open declaration construct, which assigns type and
		// other attributes in its own endVisit.
		variableDeclarationFragmentList().add(result);

		// The definition is added to the innermost active scope.
		scopeStack.peek().getDefinitionObject().add(result);

		super.endVisit(node);
		trace("< VariableDeclarationFragment");
	}

	@Override
	public boolean visit(ContinueStatement node) {
		mark.consumed(node);

		at.weltatra.codeanalytics.gastm.ContinueStatement result = GastmFactory.eINSTANCE.createContinueStatement();
		attachLocationInfo(result, node);

		// A labelled continue gets a label access whose name and location come from the label.
		if (node.getLabel() != null) {
			LabelAccess label = GastmFactory.eINSTANCE.createLabelAccess();
			attachLocationInfo(label, node.getLabel());
			Name labelName = GastmFactory.eINSTANCE.createName();
			attachLocationInfo(labelName, node.getLabel());
			labelName.setNameString(node.getLabel().getIdentifier());
			label.setLabelName(labelName);
			result.setTarget(label);
		}

		blockStack.addStatement(result);
		return false;
	}

	@Override
	public boolean visit(BooleanLiteral node) {
		mark.consumed(node);
		Expression result;
		// true and false are built by shared helpers rather than as plain literals.
		if (node.booleanValue())
			result = Gastm.trueExpression();
		else
			result = Gastm.falseExpression();

		attachLocationInfo(result, node);

		pushExpression(result);
		return super.visit(node);
	}

	@Override
	public boolean visit(AnnotationTypeDeclaration node) {
		trace("> AnnotationTypeDeclaration");

		mark.consumed(node);

		NamedTypeDefinition result = GastmFactory.eINSTANCE.createNamedTypeDefinition();
		attachLocationInfo(result, node);

		AnnotationType annotationType = GastmFactory.eINSTANCE.createAnnotationType();
		Gastm.Java.setPublic(annotationType, Modifier.isPublic(node.getModifiers()));

		NamedType namedType = GastmFactory.eINSTANCE.createNamedType();
		namedType.setBody(annotationType);
		result.setDefinitionType(namedType);

		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString(node.getName().getIdentifier());
		result.setTypeName(name);

		addDefinition(result);
		pushDefinition(result);

		return super.visit(node);
	}

	@Override
	public void endVisit(AnnotationTypeDeclaration node) {
		// The type's name identifier lies above the annotations and is popped and checked before
		// they are attached.
		NamedTypeDefinition result = (NamedTypeDefinition) popDefinition();

		Expression name = popExpression();
		if (!(name instanceof IdentifierReference))
			reportErrorOrFail("Inconsistent expression stack: expected IdentifierReference but found " + name);

		attachAnnotations(node.modifiers(), result);

		super.endVisit(node);
		trace("< AnnotationTypeDeclaration");
	}

	@Override
	public boolean visit(AnnotationTypeMemberDeclaration node) {
		mark.consumed(node);

		FunctionDefinition f = GastmFactory.eINSTANCE.createFunctionDefinition();
		attachLocationInfo(f, node);

		Name identName = GastmFactory.eINSTANCE.createName();
		identName.setNameString(node.getName().getIdentifier());

		f.setIdentifierName(identName);
		addDefinition(f);

		String returnTypeName = node.getType().toString();
		f.setReturnType(JavaGastmFactory.createNamedTypeReference(returnTypeName));

		return false;
	}

	@Override
	public boolean visit(AnonymousClassDeclaration node) {
		// Not marked here; ClassInstanceCreation visits the body explicitly with its wrapper
		// definition already on declStack.
		return true;
	}

	@Override
	public boolean visit(ArrayAccess node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(ArrayAccess node) {
		at.weltatra.codeanalytics.gastm.ArrayAccess result = GastmFactory
				.eINSTANCE.createArrayAccess();
		attachLocationInfo(result, node);

		Expression index = popExpression();
		result.getSubscripts().add(index);

		Expression array = popExpression();
		result.setArrayName(array);

		pushExpression(result);
		super.endVisit(node);
	}

	@Override
	public boolean visit(ArrayCreation node) {
		mark.consumed(node);
		return super.visit(node);
	}

	@Override
	public void endVisit(ArrayCreation node) {
		NewExpression result = GastmFactory.eINSTANCE.createNewExpression();
		attachLocationInfo(result, node);

		ArrayType arrayType = GastmFactory.eINSTANCE.createArrayType();
		String typeName = node.getType().getElementType().toString();
		arrayType.setBaseType(JavaGastmFactory.createNamedTypeReference(typeName));
		result.setNewType(JavaGastmFactory.createUnnamedTypeReference(arrayType));

		// Dimension expressions were pushed in order, so popping and inserting at the head
		// restores it: new int[2][3] pops 3 then 2 and yields ranks [0..2, 0..3].
		for (int i = 0; i < node.dimensions().size(); ++i) {
			Expression e = popExpression();

			at.weltatra.codeanalytics.gastm.Dimension d = GastmFactory.eINSTANCE.createDimension();
			d.setLowBound(Gastm.zero()); // int a[2][3]; creates an array representation [0 .. 2[, [0 .. 3[
			d.setHighBound(e);

			// insert dimension to the head of the list
			arrayType.getRanks().add(0, d);
		}

		// An initializer is popped only when present; Java does not allow both dimension
		// expressions and an initializer.
		if (node.getInitializer() != null) {
			result.setInitializer(popExpression());
		}
		pushExpression(result);

		super.endVisit(node);
	}

	@Override
	public boolean visit(ArrayInitializer node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(ArrayInitializer node) {
		AggregateExpression result = GastmFactory.eINSTANCE.createAggregateExpression();
		attachLocationInfo(result, node);

		// The elements were pushed in order, so popping and inserting at the head restores it,
		// e.g. {1, 2, 3} stays [1, 2, 3].
		for (int i = 0; i < node.expressions().size(); ++i) {
			Expression e = popExpression();
			result.getSubExpressions().add(0, e);
		}

		pushExpression(result);
		super.endVisit(node);
	}

	@Override
	public boolean visit(AssertStatement node) {
		mark.consumed(node);

		// Condition and optional message are visited explicitly and popped before building the
		// assert expression, which is then added as a statement.
		node.getExpression().accept(this);
		Expression cond = popExpression();

		Expression message = null;
		if (node.getMessage() != null) {
			node.getMessage().accept(this);
			message = popExpression();
		}

		Expression assertFunc = Gastm.Java.createAssertExpression(cond, message);
		attachLocationInfo(assertFunc, node);

		Statement result = Gastm.asStatement(assertFunc);
		attachLocationInfo((GASTMSyntaxObject) result, node);
		blockStack.addStatement(result);

		return false;
	}

	@Override
	public boolean visit(BlockComment node) {
		mark.unhandled(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(BreakStatement node) {
		mark.consumed(node);
		at.weltatra.codeanalytics.gastm.BreakStatement result = GastmFactory.eINSTANCE.createBreakStatement();
		attachLocationInfo(result, node);

		// A labelled break gets a label access holding the label name.
		if (node.getLabel() != null) {
			LabelAccess target = GastmFactory.eINSTANCE.createLabelAccess();
			Name labelName = GastmFactory.eINSTANCE.createName();
			labelName.setNameString(node.getLabel().getIdentifier());
			target.setLabelName(labelName);
			result.setTarget(target);
		}
		blockStack.addStatement(result);
		return false;
	}

	@Override
	public boolean visit(CastExpression node) {
		mark.consumed(node);

		at.weltatra.codeanalytics.gastm.CastExpression result = GastmFactory.eINSTANCE.createCastExpression();
		attachLocationInfo(result, node);

		// The target type is kept by its textual form; returning false prevents the type node from
		// being visited.
		String typeName = node.getType().toString();
		result.setCastType(JavaGastmFactory.createNamedTypeReference(typeName));

		node.getExpression().accept(this);
		Expression expr = popExpression();
		result.setExpression(expr);

		pushExpression(result);
		return false;
	}

	@Override
	public boolean visit(CharacterLiteral node) {
		mark.consumed(node);
		Literal result = GastmFactory.eINSTANCE.createCharLiteral();
		attachLocationInfo(result, node);
		// charValue yields the decoded character, so '\n' is stored as a newline, not as the two
		// escape characters.
		result.setValue("" + node.charValue());
		pushExpression(result);
		return super.visit(node);
	}

	@Override
	public boolean visit(ConditionalExpression node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(ConditionalExpression node) {
		// Children were pushed as condition, then-value, else-value, so they are popped in
		// reverse.
		Expression elseExpr = popExpression();
		Expression thenExpr = popExpression();
		Expression condition = popExpression();

		at.weltatra.codeanalytics.gastm.ConditionalExpression result = GastmFactory.eINSTANCE
				.createConditionalExpression();
		attachLocationInfo(result, node);
		result.setCondition(condition);
		result.setOnTrueOperand(thenExpr);
		result.setOnFalseOperand(elseExpr);

		pushExpression(result);
		super.endVisit(node);
	}

	@Override
	public boolean visit(ConstructorInvocation node) {
		trace("> ConstructorInvocation");

		mark.consumed(node);
		// this(...) is represented as a call of a function named "this".
		FunctionCallExpression result = Gastm.createFunctionCallWithName("this");
		attachLocationInfo(result, node);

		// Arguments are visited and popped one by one in source order, and the call is added
		// directly as a statement.
		for (Object e : node.arguments()) {
			ASTNode n = (ASTNode) e;
			n.accept(this); // recursion

			Expression argumentExpr = popExpression();
			ByValueActualParameterExpression p = GastmFactory.eINSTANCE
					.createByValueActualParameterExpression();
			attachLocationInfo(p, n);
			p.setValue(argumentExpr);
			result.getActualParams().add(p);
		}

		blockStack.addStatement(Gastm.asStatement(result));

		return false;
	}

	@Override
	public boolean visit(EmptyStatement node) {
		mark.consumed(node);
		at.weltatra.codeanalytics.gastm.EmptyStatement result = GastmFactory.eINSTANCE
				.createEmptyStatement();
		attachLocationInfo(result, node);
		blockStack.addStatement(result);
		return super.visit(node);
	}

	@Override
	public boolean visit(EnumConstantDeclaration node) {
		mark.consumed(node);

		Name enumLiteralName = GastmFactory.eINSTANCE.createName();
		enumLiteralName.setNameString(node.getName().getIdentifier());

		EnumLiteralDefinition result = GastmFactory.eINSTANCE.createEnumLiteralDefinition();
		attachLocationInfo(result, node);
		result.setIdentifierName(enumLiteralName);

		addDefinition(result);

		return false;
	}

	@Override
	public boolean visit(EnumDeclaration node) {
		mark.consumed(node);

		EnumTypeDefinition result = GastmFactory.eINSTANCE.createEnumTypeDefinition();
		attachLocationInfo(result, node);
		addDefinition(result);
		pushDefinition(result);

		Gastm.Java.setPublic(result, Modifier.isPublic(node.getModifiers()));
		Gastm.Java.setStatic(result, Modifier.isStatic(node.getModifiers()));

		Name enumTypeName = GastmFactory.eINSTANCE.createName();
		enumTypeName.setNameString(node.getName().getIdentifier());
		result.setTypeName(enumTypeName);

		EnumType enumType = GastmFactory.eINSTANCE.createEnumType();
		attachLocationInfo(enumType, node);
		result.setDefinitionType(enumType);

		return super.visit(node);
	}

	@Override
	public void endVisit(EnumDeclaration node) {
		// The enum's name identifier lies above the annotations and must be popped before
		// attachAnnotations.
		popExpression();

		EnumTypeDefinition result = (EnumTypeDefinition) popDefinition();

		attachAnnotations(node.modifiers(), result);

		super.endVisit(node);
	}

	@Override
	public boolean visit(FieldAccess node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(FieldAccess node) {
		QualifiedIdentifierReference result = GastmFactory.eINSTANCE.createQualifiedOverPointer();

		Expression expr = popExpression();
		if (expr instanceof IdentifierReference) {
			IdentifierReference member = (IdentifierReference) expr;
			result.setMember(member);
		} else {
			reportErrorOrFail("Inconsistent expression stack: expected IdentifierReference but found " + expr);
		}

		Expression qualifiers = popExpression();
		result.setQualifiers(qualifiers);

		pushExpression(result);
		super.endVisit(node);
	}

	@Override
	public boolean visit(FieldDeclaration node) {
		trace("> FieldDeclaration");

		mark.consumed(node);
		openVarDeclFragmentList(); // own list: nested lambdas and anonymous classes must not clear the outer one
		return true;
	}

	@Override
	public void endVisit(FieldDeclaration node) {
		// Popped before the loop because each fragment already popped its own name and
		// initializer, leaving the annotations on top.
		List<AnnotationExpression> annots = popAnnotations(node.modifiers());

		String typeName = node.getType().toString();

		for (VariableDefinition e : variableDeclarationFragmentList()) {
			e.setDefinitionType(JavaGastmFactory.createNamedTypeReference(typeName));
			e.setAccessKind(JavaGastmFactory.createAccessKind(node.getModifiers()));
			e.setIsMutable(JavaGastmFactory.createIsMutable(node.getModifiers()));
			e.setLinkageSpecifier(JavaGastmFactory.createLinkageSpecifier(node.getModifiers()));
			for (AnnotationExpression annot : annots) {
				// Every variable gets its own copies, since one annotation object can be contained
				// only once; int a, b with @X gives both an @X.
				e.getAnnotations().add(EcoreUtil.copy(annot));
			}

			addDefinition(e);
		}
		closeVarDeclFragmentList();
		super.endVisit(node);

		trace("< FieldDeclaration");
	}

	@Override
	public boolean visit(ImportDeclaration node) {
		mark.consumed(node);

		// Create a file reference for the import. The actual location of the file is decoded from
		// the name of the imported class.
		String name = node.getName().getFullyQualifiedName();
		String javaFilePath = Gastm.Java.packageNameToFilePath(name);
		SourceFileReference sourceFileReference = GastmFactory.eINSTANCE.createSourceFileReference();
		sourceFileReference.setPath(javaFilePath);

		// Create an 'Include' preprocessor element.
		IncludeUnit unit = GastmFactory.eINSTANCE.createIncludeUnit();
		unit.setFile(sourceFileReference);
		Gastm.Java.setStatic(unit, node.isStatic());
		Gastm.Java.setOnDemand(unit, node.isOnDemand());

		// Add the new 'import' to the right file level pre-processor element.
		if (javaPackageOfCompilationUnit == null) {
			// if we have imports but no package, then we create one here
			NameSpaceDefinition defaultJavaPackage = GastmFactory.eINSTANCE.createNameSpaceDefinition();
			attachLocationInfo(defaultJavaPackage, node);
			astRoot.getFragments().add(defaultJavaPackage);
			javaPackageOfCompilationUnit = defaultJavaPackage;
		}

		javaPackageOfCompilationUnit.getPreProcessorElements().add(unit);

		// The import is not pushed to the scope stack; we return false to prevent visiting any
		// child
		return false;
	}

	@Override
	public boolean visit(Initializer node) {
		mark.consumed(node);
		FunctionDefinition result = GastmFactory.eINSTANCE.createFunctionDefinition();

		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString("");
		result.setIdentifierName(name);
		attachLocationInfo(result, node);

		FunctionScope scope = GastmFactory.eINSTANCE.createFunctionScope();
		scopeStack.peek().getChildScope().add(scope);
		scopeStack.push(scope);
		result.setOpensScope(scope);

		result.setLinkageSpecifier(JavaGastmFactory.createLinkageSpecifier(node.getModifiers()));
		result.setAccessKind(JavaGastmFactory.createAccessKind(node.getModifiers()));

		// The initializer is handled like an unnamed function of the class.
		addDefinition(result);

		// We use the FunctionDefinition as container for statements and expressions of the inner
		// block.
		blockStack.pushBlock(result);

		// An initializer has no formal parameters; pending parameters of enclosing constructs are kept.

		return super.visit(node);
	}

	@Override
	public void endVisit(Initializer node) {
		// Matches the pushes of the function as statement container and of its scope in visit.
		blockStack.popBlock();
		scopeStack.pop();

		super.endVisit(node);
	}

	@Override
	public boolean visit(InstanceofExpression node) {
		mark.consumed(node);
		return super.visit(node);
	}

	@Override
	public void endVisit(InstanceofExpression node) {
		Expression type = exprForType(node.getRightOperand());
		Expression obj = popExpression();

		FunctionCallExpression result = Gastm.Java.createInstanceofExpression(obj, type);
		attachLocationInfo(result, node);

		pushExpression(result);
	}

	@Override
	public boolean visit(Javadoc node) {
		mark.ignored(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(LabeledStatement node) {
		mark.consumed(node);

		at.weltatra.codeanalytics.gastm.LabeledStatement result = GastmFactory.eINSTANCE
				.createLabeledStatement();
		attachLocationInfo(result, node);
		blockStack.addStatement(result);

		LabelDefinition label = GastmFactory.eINSTANCE.createLabelDefinition();
		Name labelName = GastmFactory.eINSTANCE.createName();
		labelName.setNameString(node.getLabel().getIdentifier());
		label.setLabelName(labelName);
		result.setLabel(label);

		blockStack.pushBlock(result);
		node.getBody().accept(this);
		blockStack.popBlock();

		return false;
	}

	@Override
	public boolean visit(LineComment node) {
		mark.ignored(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(MarkerAnnotation node) {
		trace("> MarkerAnnotation");
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(MarkerAnnotation node) {
		Expression expr = popExpression();

		if (expr instanceof NameReference) {
			AnnotationExpression result = GastmFactory.eINSTANCE.createAnnotationExpression();
			String typeName = Gastm.getFullQualifiedName(expr);
			result.setAnnotationType(JavaGastmFactory.createNamedTypeReference(typeName));
			pushExpression(result);
		} else {
			// Nothing is pushed after this report, so the expression count seen by popAnnotations
			// is one short.
			reportErrorOrFail("Expected IdentifierReference but found " + expr, node);
		}

		super.endVisit(node);
		trace("< MarkerAnnotation");
	}

	@Override
	public boolean visit(MemberRef node) {
		mark.unhandled(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(MemberValuePair node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(MemberValuePair node) {
		BinaryExpression result = GastmFactory.eINSTANCE.createBinaryExpression();
		attachLocationInfo(result, node);
		result.setOperator(GastmFactory.eINSTANCE.createAssign());

		Expression value = popExpression();
		result.setRightOperand(value);

		Expression name = popExpression();
		result.setLeftOperand(name);
		attachLocationInfo(name, node);

		pushExpression(result);
		super.endVisit(node);
	}

	@Override
	public boolean visit(MethodRef node) {
		mark.unhandled(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(MethodRefParameter node) {
		mark.unhandled(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(Modifier node) {
		mark.ignored(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(NormalAnnotation node) {
		trace("> NormalAnnotation");
		mark.consumed(node);
		return super.visit(node);
	}

	@Override
	public void endVisit(NormalAnnotation node) {
		String typeName = node.getTypeName().getFullyQualifiedName();

		AnnotationExpression result = GastmFactory.eINSTANCE.createAnnotationExpression();
		result.setAnnotationType(JavaGastmFactory.createNamedTypeReference(typeName));

		for (int i = 0; i < node.values().size(); i++) {
			// Inserting each popped pair at the head restores source order.
			result.getMemberValues().add(0, popExpression());
		}

		popExpression(); // discard the annotation type name
		pushExpression(result);

		super.endVisit(node);
		trace("< NormalAnnotation");
	}

	@Override
	public boolean visit(PackageDeclaration node) {
		mark.consumed(node);

		NameSpaceDefinition result = GastmFactory.eINSTANCE.createNameSpaceDefinition();
		// The namespace is remembered so later imports attach to it, and it stays on declStack
		// until endVisit.
		attachLocationInfo(result, node);
		javaPackageOfCompilationUnit = result;

		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString(node.getName().getFullyQualifiedName());
		result.setNameSpace(name);
		addDefinition(result);

		pushDefinition(result);
		// Returning false keeps the package name from pushing identifiers onto the expression
		// stack.
		return false;
	}

	@Override
	public void endVisit(PackageDeclaration node) {
		// endVisit runs even though visit returned false, which keeps this pop matched with the
		// push in visit.
		popDefinition();
		super.endVisit(node);
	}

	@Override
	public boolean visit(ParenthesizedExpression node) {
		mark.consumed(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(QualifiedName node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(QualifiedName node) {
		QualifiedIdentifierReference result = GastmFactory.eINSTANCE.createQualifiedOverData();
		attachLocationInfo(result, node);

		Expression name = popExpression();
		if (name instanceof IdentifierReference)
			result.setMember((IdentifierReference) name);
		else
			reportErrorOrFail("inconsistent expression stack: expected IdentifierReference but found " + name);

		Expression qualifier = popExpression();
		result.setQualifiers(qualifier);

		pushExpression(result);
		super.endVisit(node);
	}

	@Override
	public boolean visit(SingleMemberAnnotation node) {
		trace("> SingleMemberAnnotation");
		mark.consumed(node);
		return super.visit(node);
	}

	@Override
	public void endVisit(SingleMemberAnnotation node) {
		String typeName = node.getTypeName().getFullyQualifiedName();

		AnnotationExpression result = GastmFactory.eINSTANCE.createAnnotationExpression();
		result.setAnnotationType(JavaGastmFactory.createNamedTypeReference(typeName));
		result.getMemberValues().add(popExpression());

		popExpression(); // discard the annotation type name
		pushExpression(result);

		super.endVisit(node);
		trace("< SingleMemberAnnotation");
	}

	@Override
	public boolean visit(SingleVariableDeclaration node) {
		// single-variable occurs within catch clause, initialization of a formal parameter, and
		// lambda
		trace("> SingleVariableDeclaration");

		mark.consumed(node);

		// Each declared variable becomes a formal parameter with vararg flag, annotations, name
		// and textual type; returning false keeps name and type from pushing identifiers.
		FormalParameterDefinition result = GastmFactory.eINSTANCE.createFormalParameterDefinition();
		result.setVarArgs(node.isVarargs());

		attachLocationInfo(result, node);

		// Annotations are visited one at a time and popped at once, so they attach in source order
		// without touching other stack entries.
		for (Object modifier : node.modifiers()) {
			if (isAnnotation(modifier)) {
				Annotation annotation = (Annotation) modifier;
				annotation.accept(this); // mutual recursion
				result.getAnnotations().add((AnnotationExpression) popExpression());
			}
		}

		String ident = node.getName().getIdentifier();

		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString(ident);
		result.setIdentifierName(name);

		String typeName = node.getType().toString();
		result.setDefinitionType(JavaGastmFactory.createNamedTypeReference(typeName));

		// the parameter is bound to its containing construct later
		formalParameterList.add(result);

		return false;
	}

	@Override
	public void endVisit(SingleVariableDeclaration node) {
		super.endVisit(node);

		trace("< SingleVariableDeclaration");
	}

	@Override
	public boolean visit(SuperConstructorInvocation node) {
		trace("> SuperConstructorInvocation");

		mark.consumed(node);

		at.weltatra.codeanalytics.gastm.Name superName = GastmFactory.eINSTANCE.createName();
		superName.setNameString("super");

		IdentifierReference calledFunction = GastmFactory.eINSTANCE.createIdentifierReference();
		attachLocationInfo(calledFunction, node);
		calledFunction.setName(superName);

		FunctionCallExpression call = GastmFactory.eINSTANCE.createFunctionCallExpression();
		attachLocationInfo(call, node);
		call.setCalledFunction(calledFunction);

		for (Object e : node.arguments()) {
			ASTNode n = (ASTNode) e;
			n.accept(this); // recursion

			Expression argumentExpr = popExpression();
			ByValueActualParameterExpression p = GastmFactory.eINSTANCE
					.createByValueActualParameterExpression();
			attachLocationInfo(p, n);
			p.setValue(argumentExpr);
			call.getActualParams().add(p);
		}

		ExpressionStatement stmt = GastmFactory.eINSTANCE.createExpressionStatement();
		attachLocationInfo(stmt, node);
		stmt.setExpression(call);
		blockStack.addStatement(stmt);

		return false;
	}

	@Override
	public boolean visit(SuperFieldAccess node) {
		trace("> SuperFieldAccess");
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(SuperFieldAccess node) {
		trace("< SuperFieldAccess");

		QualifiedIdentifierReference result = GastmFactory.eINSTANCE.createQualifiedOverPointer();

		Expression expr = popExpression();
		if (expr instanceof IdentifierReference) {
			IdentifierReference member = (IdentifierReference) expr;
			result.setMember(member);
		} else {
			reportErrorOrFail("Inconsistent expression stack: expected IdentifierReference but found " + expr);
		}

		Expression superKeyword = Gastm.Java.createSuperKeyword();
		attachLocationInfo(superKeyword, node);

		result.setQualifiers(superKeyword);

		pushExpression(result);
	}

	@Override
	public boolean visit(SuperMethodInvocation node) {
		trace("> SuperMethodInvocation");

		Name superName = GastmFactory.eINSTANCE.createName();
		attachLocationInfo(superName, node.getName());
		superName.setNameString("super");

		// identifier for the "super" qualifier
		IdentifierReference superId = GastmFactory.eINSTANCE.createIdentifierReference();
		attachLocationInfo(superId, node.getName());
		superId.setName(superName);

		// identifier for the called method
		Name methodName = GastmFactory.eINSTANCE.createName();
		attachLocationInfo(methodName, node.getName());
		methodName.setNameString(node.getName().getIdentifier());

		IdentifierReference methodId = GastmFactory.eINSTANCE.createIdentifierReference();
		attachLocationInfo(methodId, node.getName());
		methodId.setName(methodName);

		QualifiedIdentifierReference calledFunction = GastmFactory.eINSTANCE.createQualifiedOverData();
		attachLocationInfo(calledFunction, node);
		calledFunction.setQualifiers(superId);
		calledFunction.setMember(methodId);

		FunctionCallExpression call = GastmFactory.eINSTANCE.createFunctionCallExpression();
		attachLocationInfo(call, node);
		call.setCalledFunction(calledFunction);

		for (Object e : node.arguments()) {
			ASTNode n = (ASTNode) e;
			n.accept(this); // recursion

			Expression argumentExpr = popExpression();
			ByValueActualParameterExpression p = GastmFactory.eINSTANCE
					.createByValueActualParameterExpression();
			attachLocationInfo(p, n);
			p.setValue(argumentExpr);
			call.getActualParams().add(p);
		}

		pushExpression(call);

		return false;
	}

	@Override
	public boolean visit(SwitchCase node) {
		mark.consumed(node);
		return true;
	}

	@Override
	public void endVisit(SwitchCase node) {
		Object o;
		if (node.isDefault()) {
			o = GastmFactory.eINSTANCE.createDefaultBlock();
		} else { // case
			CaseBlock block = GastmFactory.eINSTANCE.createCaseBlock();
			Expression expr = popExpression();
			block.getCaseExpressions().add(expr);
			o = block;
		}

		attachLocationInfo((GASTMSyntaxObject) o, node);
		// The case or default block is added to the current container and then pushed, so the
		// statements after the label are added to it.
		blockStack.addStatement((at.weltatra.codeanalytics.gastm.SwitchCase) o);
		blockStack.pushBlock(o);

		super.endVisit(node);
	}

	@Override
	public boolean visit(SwitchStatement node) {
		trace("> SwitchStatement");
		mark.consumed(node);

		at.weltatra.codeanalytics.gastm.SwitchStatement result = GastmFactory.eINSTANCE
				.createSwitchStatement();
		attachLocationInfo(result, node);
		blockStack.addStatement(result);

		// The expression is visited explicitly here, and because visit returns true the traversal
		// visits it again, pushing a second copy.
		node.getExpression().accept(this); // recursion
		Expression switchExpression = popExpression();
		result.setSwitchExpression(switchExpression);
		blockStack.pushBlock(result);

		return super.visit(node);
	}

	@Override
	public void endVisit(SwitchStatement node) {
		trace("< SwitchStatement");
		// Discards the second copy of the switch expression that the default traversal pushed.
		popExpression();
		// The top is the last case block when the switch had any labels, so it is popped first and
		// then the switch itself; an empty switch pops only the switch.
		Object top = blockStack.popBlock();
		if (top instanceof at.weltatra.codeanalytics.gastm.SwitchCase) {
			blockStack.popBlock();
		}

		super.endVisit(node);
	}

	@Override
	public boolean visit(SynchronizedStatement node) {
		mark.consumed(node);

		// The lock expression becomes a synchronized call statement; the body is then added as a
		// separate statement after it in the same container.
		node.getExpression().accept(this);
		Expression expr = popExpression();

		FunctionCallExpression syncFunc = Gastm.Java.createSynchronizedExpression(expr);
		attachLocationInfo(syncFunc, node);

		Statement syncStmt = Gastm.asStatement(syncFunc);
		blockStack.addStatement(syncStmt);

		// Unlike createBlockStatement this collection block opens no scope of its own.
		BlockStatement block = GastmFactory.eINSTANCE.createBlockStatement();
		blockStack.pushBlock(block);

		node.getBody().accept(this);
		blockStack.popBlock();

		// Unwraps the collected body, normally the single BlockStatement from visit(Block), and
		// adds it after the synchronized call.
		Statement stmt = extractBlock(block, node.getBody());
		blockStack.addStatement(stmt);

		return false;
	}

	@Override
	public boolean visit(TagElement node) {
		mark.ignored(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(TextElement node) {
		mark.ignored(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(ThrowStatement node) {
		mark.consumed(node);
		return super.visit(node);
	}

	@Override
	public void endVisit(ThrowStatement node) {
		at.weltatra.codeanalytics.gastm.ThrowStatement result = GastmFactory.eINSTANCE.createThrowStatement();
		attachLocationInfo(result, node);

		if (node.getExpression() != null) {
			result.setException(popExpression());
		}
		blockStack.addStatement(result);

		super.endVisit(node);
	}

	@Override
	public boolean visit(TryStatement node) {
		mark.consumed(node);

		at.weltatra.codeanalytics.gastm.TryStatement result = GastmFactory.eINSTANCE.createTryStatement();
		attachLocationInfo(result, node);

		blockStack.addStatement(result);

		BlockStatement block = GastmFactory.eINSTANCE.createBlockStatement();
		attachLocationInfo(block, node.getBody());
		blockStack.addStatement(result);
		result.setGuardedStatement(block); // "guarded" place-holder for the actual block

		blockStack.pushBlock(result);
		node.getBody().accept(this);

		for (Object e : node.catchClauses()) {
			((ASTNode) e).accept(this);
		}
		blockStack.popBlock();

		result.setGuardedStatement(extractBlock(block, node.getBody()));

		// The finally body is collected in an artificial block and unwrapped into the final
		// statement.
		if (node.getFinally() != null) {
			BlockStatement finallyBlock = GastmFactory.eINSTANCE.createBlockStatement();
			blockStack.pushBlock(finallyBlock);
			node.getFinally().accept(this);
			blockStack.popBlock();
			result.setFinalStatement(extractBlock(finallyBlock, node.getFinally()));
		}

		return false;
	}

	@Override
	public boolean visit(CatchClause node) {
		mark.consumed(node);

		VariableCatchBlock result = GastmFactory.eINSTANCE.createVariableCatchBlock();
		attachLocationInfo(result, node);

		node.getException().accept(this); // mutual recursion

		FormalParameterDefinition p = formalParameterList.remove(formalParameterList.size() - 1); // extract
		result.setExceptionVariable(p);
		blockStack.addStatement(result);

		// The catch body is collected in an artificial block and unwrapped into the catch block's
		// body.
		BlockStatement block = GastmFactory.eINSTANCE.createBlockStatement();
		blockStack.pushBlock(block);
		node.getBody().accept(this);
		blockStack.popBlock();

		result.setBody(extractBlock(block, node.getBody()));

		return false;
	}

	@Override
	public boolean visit(TypeDeclarationStatement node) {
		mark.consumed(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(TypeLiteral node) {
		mark.consumed(node);

		TypeQualifiedIdentifierReference result = GastmFactory.eINSTANCE.createTypeQualifiedIdentifierReference();
		attachLocationInfo(result, node);

		NamedTypeReference type = GastmFactory.eINSTANCE.createNamedTypeReference();
		attachLocationInfo(type, node);

		Name name = GastmFactory.eINSTANCE.createName();
		attachLocationInfo(name, node);
		name.setNameString(node.getType().toString());

		type.setTypeName(name);
		result.getAggregateType().add(type);

		IdentifierReference id = GastmFactory.eINSTANCE.createIdentifierReference();
		attachLocationInfo(id, node);

		name = GastmFactory.eINSTANCE.createName();
		attachLocationInfo(name, node);
		name.setNameString("class");

		id.setName(name);
		result.setMember(id);
		pushExpression(result);

		return super.visit(node);
	}

	@Override
	public boolean visit(TypeParameter node) {
		mark.ignored(node);
		// type-parameters has been handled by the method- and type-declaration
		return false; // don't visit any child
	}

	/**
	 * Turns a type node into an identifier holding the type's text, without location info.
	 */
	private IdentifierReference exprForType(Type type) {
		IdentifierReference expr = GastmFactory.eINSTANCE.createIdentifierReference();
		Name typeName = GastmFactory.eINSTANCE.createName();
		typeName.setNameString(type.toString());
		expr.setName(typeName);
		return expr;
	}

	@Override
	public boolean visit(org.eclipse.jdt.core.dom.ArrayType node) {
		mark.ignored(node);
		return super.visit(node);
	}

	@Override
	public boolean visit(IntersectionType node) {
		mark.ignored(node);
		return false; // don't visit any child
	}

	@Override
	public boolean visit(NameQualifiedType node) {
		mark.ignored(node);
		return false; // don't visit any child
	}

	@Override
	public boolean visit(ParameterizedType node) {
		mark.ignored(node);
		return false; // don't visit any child
	}

	@Override
	public boolean visit(PrimitiveType node) {
		mark.ignored(node);
		return false; // don't visit any child
	}

	@Override
	public boolean visit(QualifiedType node) {
		mark.unhandled(node);
		return false; // don't visit any child
	}

	@Override
	public boolean visit(SimpleType node) {
		mark.ignored(node);
		return false; // don't visit any child
	}

	@Override
	public boolean visit(UnionType node) {
		mark.ignored(node);
		return false; // don't visit any child
	}

	@Override
	public boolean visit(WildcardType node) {
		mark.ignored(node);
		return false; // don't visit any child
	}

	// ---------------------------------------------------------------------------------------------
	// Helpers.

	private void attachLocationInfo(GASTMSyntaxObject result, ASTNode node) {
		// Only line numbers are kept; the end line is looked up at the offset right after the
		// node, e.g. start 10 and length 5 look up offset 15.
		int startLine = javaCompilationUnit.getLineNumber(node.getStartPosition());
		int endLine = javaCompilationUnit.getLineNumber(node.getStartPosition() + node.getLength());

		SourceLocation loc = GastmFactory.eINSTANCE.createSourceLocation();
		loc.setStartLine(startLine);
		loc.setEndLine(endLine);
		result.setLocationInfo(loc);
	}

	/**
	 * Report an error with given error-message. In case a callback was registered, the message is
	 * forwarded to the {@link #callback}. Otherwise the processing fails (see {@link Contract#fail(String)}).
	 *
	 * @param msg      Error-message.
	 */
	private void reportErrorOrFail(String msg) {
		// Forwards the message to the callback when present; only without a callback does
		// processing stop through Contract.fail.
		if (callback != null) {
			callback.semanticError(msg);
		} else {
			Contract.fail(msg);
		}
	}

	/**
	 * See {@link #reportErrorOrFail(String)}. In addition, the error-message {@code msg} is prefixed
	 * by the source code line number of the element {@code node}.
	 *
	 * @param msg      Error-message.
	 * @param node     Related node of the AST.
	 */
	private void reportErrorOrFail(String msg, ASTNode node) {
		if (callback != null) {
			// The line number of the node's start is prepended, e.g. "12: Missing statement in
			// block!"; the fail branch passes the message without it.
			int lineNumber = javaCompilationUnit.getLineNumber(node.getStartPosition());
			String forwardMsg = String.format("%d: %s", lineNumber, msg);
			callback.semanticError(forwardMsg);
		} else {
			Contract.fail(msg);
		}
	}
}
