/*
 * Declares a create method for each GASTM model class offered through it, each returning an object
 * of the named model type, plus getGastmPackage for the metamodel that describes those types. The
 * single shared instance, eINSTANCE, comes from GastmFactoryImpl.init() when the interface is
 * first initialized. Several classes described in GastmPackage, such as Expression, Statement,
 * Definition, Declaration and DataType, have no create method here; only the more specific kinds
 * listed can be created through this interface.
 */
package at.weltatra.codeanalytics.gastm;

import at.weltatra.codeanalytics.gastm.impl.GastmFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface GastmFactory extends EFactory {
	/**
	 * eINSTANCE is an implicitly public static final field, set once by GastmFactoryImpl.init()
	 * the first time GastmFactory is initialized; all callers that read it share the same object.
	 */
	GastmFactory eINSTANCE = GastmFactoryImpl.init();

	/**
	 * GASTMObject can be created directly, but the source, semantic and syntax object classes
	 * described next to it in GastmPackage have no create method here.
	 */
	GASTMObject createGASTMObject();

	SourceFile createSourceFile();

	SourceLocation createSourceLocation();

	CompilationUnit createCompilationUnit();

	SourceFileReference createSourceFileReference();

	Project createProject();

	Scope createScope();

	ProgramScope createProgramScope();

	FunctionScope createFunctionScope();

	AggregateScope createAggregateScope();

	BlockScope createBlockScope();

	GlobalScope createGlobalScope();

	PhiExpression createPhiExpression();

	PhiAlternative createPhiAlternative();

	Dimension createDimension();

	Name createName();

	SwitchCase createSwitchCase();

	CatchBlock createCatchBlock();

	/**
	 * AccessKind can be created itself, and so can Public, Protected, Private, Internal,
	 * ProtectedInternal and PrivateProtected further down.
	 */
	AccessKind createAccessKind();

	FunctionMemberAttributes createFunctionMemberAttributes();

	ConstructorChainInitializer createConstructorChainInitializer();

	DerivesFrom createDerivesFrom();

	MemberObject createMemberObject();

	TypeDefinition createTypeDefinition();

	NameSpaceDefinition createNameSpaceDefinition();

	LabelDefinition createLabelDefinition();

	TypeDeclaration createTypeDeclaration();

	FunctionDefinition createFunctionDefinition();

	ProgramDefinition createProgramDefinition();

	EntryDefinition createEntryDefinition();

	EnumLiteralDefinition createEnumLiteralDefinition();

	FunctionDeclaration createFunctionDeclaration();

	VariableDeclaration createVariableDeclaration();

	PropertyDefinition createPropertyDefinition();

	FormalParameterDeclaration createFormalParameterDeclaration();

	/**
	 * These four, together with NoDef and Virtual below, have create methods, while the
	 * StorageSpecification and VirtualSpecification classes in GastmPackage have none.
	 */
	External createExternal();

	FunctionPersistent createFunctionPersistent();

	FileLocal createFileLocal();

	PerClassMember createPerClassMember();

	NoDef createNoDef();

	Virtual createVirtual();

	VariableDefinition createVariableDefinition();

	FormalParameterDefinition createFormalParameterDefinition();

	BitFieldDefinition createBitFieldDefinition();

	NamedTypeDefinition createNamedTypeDefinition();

	UniversalTypeDefinition createUniversalTypeDefinition();

	AggregateTypeDefinition createAggregateTypeDefinition();

	EnumTypeDefinition createEnumTypeDefinition();

	AggregateTypeDeclaration createAggregateTypeDeclaration();

	EnumTypeDeclaration createEnumTypeDeclaration();

	IncludeUnit createIncludeUnit();

	MacroCall createMacroCall();

	MacroDefinition createMacroDefinition();

	Comment createComment();

	FunctionType createFunctionType();

	LabelType createLabelType();

	NameSpaceType createNameSpaceType();

	EnumType createEnumType();

	ExceptionType createExceptionType();

	NamedType createNamedType();

	/**
	 * Void, Boolean, Byte, Character, Integer and Double are written without a package, and a type
	 * of this package with one of those names shadows the java.lang type; FunctionMemberAttributes
	 * writes java.lang.Boolean in full to reach the JDK type.
	 */
	Void createVoid();

	Boolean createBoolean();

	Byte createByte();

	Character createCharacter();

	ShortInteger createShortInteger();

	Integer createInteger();

	LongInteger createLongInteger();

	Real createReal();

	Double createDouble();

	LongDouble createLongDouble();

	CollectionType createCollectionType();

	PointerType createPointerType();

	ReferenceType createReferenceType();

	RangeType createRangeType();

	ArrayType createArrayType();

	StructureType createStructureType();

	UnionType createUnionType();

	ClassType createClassType();

	AnnotationType createAnnotationType();

	ByValueFormalParameterType createByValueFormalParameterType();

	ByReferenceFormalParameterType createByReferenceFormalParameterType();

	Public createPublic();

	Protected createProtected();

	Private createPrivate();

	Internal createInternal();

	ProtectedInternal createProtectedInternal();

	PrivateProtected createPrivateProtected();

	UnnamedTypeReference createUnnamedTypeReference();

	NamedTypeReference createNamedTypeReference();

	ExclusiveTypeReference createExclusiveTypeReference();

	ExpressionStatement createExpressionStatement();

	JumpStatement createJumpStatement();

	BreakStatement createBreakStatement();

	ContinueStatement createContinueStatement();

	LabeledStatement createLabeledStatement();

	BlockStatement createBlockStatement();

	EmptyStatement createEmptyStatement();

	IfStatement createIfStatement();

	SwitchStatement createSwitchStatement();

	ReturnStatement createReturnStatement();

	LoopStatement createLoopStatement();

	TryStatement createTryStatement();

	DeclarationOrDefinitionStatement createDeclarationOrDefinitionStatement();

	ThrowStatement createThrowStatement();

	DeleteStatement createDeleteStatement();

	TerminateStatement createTerminateStatement();

	CaseBlock createCaseBlock();

	DefaultBlock createDefaultBlock();

	WhileStatement createWhileStatement();

	DoWhileStatement createDoWhileStatement();

	/**
	 * GastmPackage also describes a ForStatement class with InitBody and IterationBody features,
	 * but there is no createForStatement; only these two for-statement kinds can be made here.
	 */
	ForCheckBeforeStatement createForCheckBeforeStatement();

	ForCheckAfterStatement createForCheckAfterStatement();

	TypesCatchBlock createTypesCatchBlock();

	VariableCatchBlock createVariableCatchBlock();

	/**
	 * Literal itself can be created, alongside the seven specific literal kinds further down.
	 */
	Literal createLiteral();

	CastExpression createCastExpression();

	AggregateExpression createAggregateExpression();

	UnaryExpression createUnaryExpression();

	BinaryExpression createBinaryExpression();

	ConditionalExpression createConditionalExpression();

	RangeExpression createRangeExpression();

	FunctionCallExpression createFunctionCallExpression();

	NewExpression createNewExpression();

	LabelAccess createLabelAccess();

	ArrayAccess createArrayAccess();

	AnnotationExpression createAnnotationExpression();

	CollectionExpression createCollectionExpression();

	/**
	 * IdentifierReference and TypeQualifiedIdentifierReference are creatable, while NameReference
	 * and QualifiedIdentifierReference, described in GastmPackage, have no create method.
	 */
	IdentifierReference createIdentifierReference();

	TypeQualifiedIdentifierReference createTypeQualifiedIdentifierReference();

	QualifiedOverPointer createQualifiedOverPointer();

	QualifiedOverData createQualifiedOverData();

	IntegerLiteral createIntegerLiteral();

	CharLiteral createCharLiteral();

	RealLiteral createRealLiteral();

	StringLiteral createStringLiteral();

	BooleanLiteral createBooleanLiteral();

	BitLiteral createBitLiteral();

	EnumLiteral createEnumLiteral();

	UnaryPlus createUnaryPlus();

	UnaryMinus createUnaryMinus();

	Not createNot();

	BitNot createBitNot();

	AddressOf createAddressOf();

	Deref createDeref();

	Increment createIncrement();

	Decrement createDecrement();

	PostIncrement createPostIncrement();

	PostDecrement createPostDecrement();

	Add createAdd();

	Subtract createSubtract();

	Multiply createMultiply();

	Divide createDivide();

	Modulus createModulus();

	Exponent createExponent();

	And createAnd();

	Or createOr();

	Equal createEqual();

	NotEqual createNotEqual();

	Greater createGreater();

	NotGreater createNotGreater();

	Less createLess();

	NotLess createNotLess();

	BitAnd createBitAnd();

	BitOr createBitOr();

	BitXor createBitXor();

	BitLeftShift createBitLeftShift();

	BitRightShift createBitRightShift();

	Assign createAssign();

	OperatorAssign createOperatorAssign();

	LogicalDefinedOr createLogicalDefinedOr();

	PointerToMemberArrow createPointerToMemberArrow();

	PointerToMemberDot createPointerToMemberDot();

	/**
	 * In this interface actual parameters come from these three methods; GastmPackage's
	 * ActualParameter and ActualParameterExpression classes cannot be created here.
	 */
	MissingActualParameter createMissingActualParameter();

	ByValueActualParameterExpression createByValueActualParameterExpression();

	ByReferenceActualParameterExpression createByReferenceActualParameterExpression();

	LogicalEquivalence createLogicalEquivalence();

	CaseDefault createCaseDefault();

	SubrangeType createSubrangeType();

	WithStatement createWithStatement();

	LambdaExpression createLambdaExpression();

	ExpressionFunctionReference createExpressionFunctionReference();

	ElementOf createElementOf();

	/**
	 * Returns the package metadata object, typed as GastmPackage, whose getGastmFactory leads back
	 * to a factory.
	 */
	GastmPackage getGastmPackage();
}
