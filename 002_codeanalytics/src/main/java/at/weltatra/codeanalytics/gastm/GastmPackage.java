/*
 * Describes the GASTM metamodel at runtime: an EClass for each model class, an EAttribute or
 * EReference for each feature a class declares, an EEnum for each of four enumerations, and the
 * factory that creates instances. Getter names follow getClass() for a class and
 * getClass_Feature() for a feature declared on that class, and the nested Literals interface
 * caches each result as a constant named CLASS or CLASS__FEATURE. Every getter is reached through
 * eINSTANCE, which GastmPackageImpl.init() supplies when the interface is first initialized. Three
 * String constants identify the package by name, namespace URI and prefix.
 */
package at.weltatra.codeanalytics.gastm;

import at.weltatra.codeanalytics.gastm.impl.GastmPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface GastmPackage extends EPackage {
	/**
	 * eNAME, eNS_URI and eNS_PREFIX are compile-time String constants, so the compiler inlines
	 * them and reading one neither initializes this interface nor runs GastmPackageImpl.init().
	 */
	String eNAME = "gastm";

	/**
	 * EMF package registries and serialized model files identify the metamodel by this namespace
	 * URI, so changing it breaks the match with files written under the old URI.
	 */
	String eNS_URI = "http:///at/weltatra/codeanalytics/gastm.ecore";

	/**
	 * The prefix repeats the Java package name rather than eNAME; it is the XML namespace prefix
	 * written when models are serialized.
	 */
	String eNS_PREFIX = "at.weltatra.codeanalytics.gastm";

	/**
	 * eINSTANCE is not a compile-time constant, so the first read of it, directly or through any
	 * Literals field, initializes GastmPackage and runs GastmPackageImpl.init(); every later read
	 * returns that same object.
	 */
	GastmPackage eINSTANCE = GastmPackageImpl.init();

	/**
	 * Of GASTMObject and the three EClasses after it, only GASTMObject has a create method in
	 * GastmFactory; the source, semantic and syntax object classes cannot be instantiated through
	 * that interface.
	 */
	EClass getGASTMObject();

	/**
	 * MetaData is the one feature declared on GASTMObject; this EReference, like every feature
	 * getter here, can be handed to EObject.eGet or eSet to read or write that feature
	 * reflectively on an object of the owning class or a subclass.
	 */
	EReference getGASTMObject_MetaData();

	EClass getGASTMSourceObject();

	EClass getGASTMSemanticObject();

	EClass getGASTMSyntaxObject();

	/**
	 * LocationInfo is declared twice, here on GASTMSyntaxObject and again on SourceFileReference;
	 * each EReference belongs to the class in its getter name, so reflective code must use the one
	 * owned by the object's class.
	 */
	EReference getGASTMSyntaxObject_LocationInfo();

	EReference getGASTMSyntaxObject_PreProcessorElements();

	EReference getGASTMSyntaxObject_Annotations();

	EClass getSourceFile();

	/**
	 * Path is an EAttribute, so a source file's path is held as a plain data value, not as a
	 * reference to another model object.
	 */
	EAttribute getSourceFile_Path();

	EClass getSourceLocation();

	/**
	 * A location span is kept as four independent attributes, start and end line and start and end
	 * position, so each can be read or set alone; the owning file comes separately through the
	 * InSourceFile reference.
	 */
	EAttribute getSourceLocation_StartLine();

	EAttribute getSourceLocation_StartPosition();

	EAttribute getSourceLocation_EndLine();

	EAttribute getSourceLocation_EndPosition();

	EReference getSourceLocation_InSourceFile();

	EClass getCompilationUnit();

	/**
	 * Language is an attribute while Fragments and OpensScope are references. OpensScope is
	 * declared separately on CompilationUnit, FunctionDefinition, ProgramDefinition, AggregateType
	 * and BlockStatement; these are five distinct features, so code that gathers scopes
	 * reflectively has to look up each one.
	 */
	EAttribute getCompilationUnit_Language();

	EReference getCompilationUnit_Fragments();

	EReference getCompilationUnit_OpensScope();

	EClass getSourceFileReference();

	EReference getSourceFileReference_LocationInfo();

	EReference getSourceFileReference_OfSourceFile();

	EClass getProject();

	/**
	 * A Project has references only, Files, OuterScope and Configurations; none of its features is
	 * a data attribute.
	 */
	EReference getProject_Files();

	EReference getProject_OuterScope();

	EReference getProject_Configurations();

	/**
	 * Scope and all five scope kinds after it have create methods in GastmFactory; Scope declares
	 * DefinitionObject and ChildScope, and none of the five kinds declares a feature of its own.
	 */
	EClass getScope();

	EReference getScope_DefinitionObject();

	EReference getScope_ChildScope();

	EClass getProgramScope();

	EClass getFunctionScope();

	EClass getAggregateScope();

	EClass getBlockScope();

	EClass getGlobalScope();

	/**
	 * PreprocessorElement and DefinitionObject declare no features and have no create method in
	 * GastmFactory.
	 */
	EClass getPreprocessorElement();

	EClass getDefinitionObject();

	EClass getType();

	/**
	 * IsConst is declared only on Type; any EClass with Type among its supertypes reaches the flag
	 * through this single EAttribute rather than one of its own.
	 */
	EAttribute getType_IsConst();

	EClass getExpression();

	/**
	 * ExpressionType is the only feature declared on Expression, and Expression itself has no
	 * create method; the specific expression classes are created through GastmFactory instead.
	 */
	EReference getExpression_ExpressionType();

	EClass getPhiExpression();

	/**
	 * A PhiExpression holds Alternatives and a Variable, and each PhiAlternative holds a Condition
	 * and an AlternativeRef; both classes can be created through GastmFactory.
	 */
	EReference getPhiExpression_Alternatives();

	EReference getPhiExpression_Variable();

	EClass getPhiAlternative();

	EReference getPhiAlternative_Condition();

	EReference getPhiAlternative_AlternativeRef();

	/**
	 * Statement and MinorSyntaxObject declare no features and have no create methods;
	 * FunctionMemberAttributes is one subtype of MinorSyntaxObject, as its interface declares.
	 */
	EClass getStatement();

	EClass getMinorSyntaxObject();

	EClass getDimension();

	/**
	 * Dimension's bounds are EReferences, so LowBound and HighBound are model objects rather than
	 * numbers; RangeExpression and SubrangeType likewise hold their limits as FromExpression and
	 * ToExpression references.
	 */
	EReference getDimension_LowBound();

	EReference getDimension_HighBound();

	/**
	 * getName() is already inherited from ENamedElement through EPackage and returns the package
	 * name String, so the Name EClass is reached through getName_; Literals.NAME is filled from
	 * this method.
	 */
	EClass getName_();

	/**
	 * NameString is the only feature of Name and is an attribute, so a name's text is stored as
	 * data on the Name object.
	 */
	EAttribute getName_NameString();

	EClass getSwitchCase();

	/**
	 * IsEvaluateAllCases is a per-case attribute; the case's statements come through the separate
	 * Body reference.
	 */
	EAttribute getSwitchCase_IsEvaluateAllCases();

	EReference getSwitchCase_Body();

	EClass getCatchBlock();

	/**
	 * Body is declared on CatchBlock itself, while TypesCatchBlock declares Exceptions and
	 * VariableCatchBlock declares ExceptionVariable further down.
	 */
	EReference getCatchBlock_Body();

	/**
	 * UnaryOperator and BinaryOperator declare no features and cannot be created through
	 * GastmFactory; Equal, which extends BinaryOperator, has a create method and no features, so
	 * it is told apart by its EClass alone.
	 */
	EClass getUnaryOperator();

	EClass getBinaryOperator();

	/**
	 * StorageSpecification, VirtualSpecification and ActualParameter declare no features and have
	 * no create methods, whereas AccessKind, listed among them, does have one.
	 */
	EClass getStorageSpecification();

	EClass getVirtualSpecification();

	EClass getAccessKind();

	EClass getActualParameter();

	EClass getFunctionMemberAttributes();

	/**
	 * Seven of these features are EAttributes and VirtualSpecifier is an EReference. Feature names
	 * track the Java accessors: IsFriend backs getIsFriend and setIsFriend, while Override backs
	 * isOverride and setOverride.
	 */
	EAttribute getFunctionMemberAttributes_IsFriend();

	EAttribute getFunctionMemberAttributes_IsInLine();

	EAttribute getFunctionMemberAttributes_IsThisConst();

	/**
	 * VirtualSpecifier is also declared, as a separate feature, on DerivesFrom.
	 */
	EReference getFunctionMemberAttributes_VirtualSpecifier();

	EAttribute getFunctionMemberAttributes_Override();

	EAttribute getFunctionMemberAttributes_Default();

	EAttribute getFunctionMemberAttributes_PureVirtual();

	EAttribute getFunctionMemberAttributes_Delete();

	EClass getConstructorChainInitializer();

	/**
	 * ConstructorChainInitializer holds Name and ActualParameters references, and
	 * FunctionDefinition declares a ConstructorChain reference of its own; note the spelling
	 * ActualParameters here against ActualParams on FunctionCallExpression and NewExpression.
	 */
	EReference getConstructorChainInitializer_Name();

	EReference getConstructorChainInitializer_ActualParameters();

	EClass getDerivesFrom();

	/**
	 * DerivesFrom has three references, VirtualSpecifier, AccessKind and ClassName, and ClassType
	 * declares a reference named DerivesFrom.
	 */
	EReference getDerivesFrom_VirtualSpecifier();

	EReference getDerivesFrom_AccessKind();

	EReference getDerivesFrom_ClassName();

	EClass getMemberObject();

	/**
	 * Offset is an attribute and Member a reference, so a MemberObject stores its offset as data
	 * next to a link to the member.
	 */
	EAttribute getMemberObject_Offset();

	EReference getMemberObject_Member();

	EClass getDeclarationOrDefinition();

	/**
	 * AccessKind is declared three times, on DeclarationOrDefinition, DerivesFrom and ClassType,
	 * each as its own EReference.
	 */
	EReference getDeclarationOrDefinition_StorageSpecifiers();

	EReference getDeclarationOrDefinition_AccessKind();

	/**
	 * LinkageSpecifier is an attribute, unlike the two references before it, and
	 * DeclarationOrDefinition has no create method in GastmFactory.
	 */
	EAttribute getDeclarationOrDefinition_LinkageSpecifier();

	EClass getTypeDefinition();

	/**
	 * TypeDefinition holds TypeName while TypeDeclaration holds TypeRef; both classes can be
	 * created directly.
	 */
	EReference getTypeDefinition_TypeName();

	EClass getNameSpaceDefinition();

	/**
	 * NameSpaceDefinition has NameSpace, Body and NameSpaceType references; NameSpaceType is also
	 * an EClass of its own with a create method.
	 */
	EReference getNameSpaceDefinition_NameSpace();

	EReference getNameSpaceDefinition_Body();

	EReference getNameSpaceDefinition_NameSpaceType();

	EClass getLabelDefinition();

	/**
	 * LabelName appears on both LabelDefinition and LabelAccess as separate features, and
	 * LabelAccess also declares a reference named LabelDefinition.
	 */
	EReference getLabelDefinition_LabelName();

	EReference getLabelDefinition_LabelType();

	EClass getTypeDeclaration();

	EReference getTypeDeclaration_TypeRef();

	EClass getDefinition();

	/**
	 * Definition and Declaration each declare their own IdentifierName, and DefinitionType is
	 * declared on Definition, NamedTypeDefinition and EnumTypeDefinition as three distinct
	 * EReferences, so reflective access has to use the feature belonging to the object's class.
	 */
	EReference getDefinition_IdentifierName();

	EReference getDefinition_DefinitionType();

	EClass getDeclaration();

	/**
	 * DefRef, IdentifierName and DeclarationType are Declaration's three references; neither
	 * Declaration nor Definition has a create method.
	 */
	EReference getDeclaration_DefRef();

	EReference getDeclaration_IdentifierName();

	EReference getDeclaration_DeclarationType();

	EClass getFunctionDefinition();

	/**
	 * FunctionDefinition has seven features; FunctionDeclaration declares three of the same names,
	 * ReturnType, FormalParameters and FunctionMemberAttributes, as separate features, and has no
	 * Body, ConstructorChain, OpensScope or Modifiers.
	 */
	EReference getFunctionDefinition_ReturnType();

	EReference getFunctionDefinition_FormalParameters();

	EReference getFunctionDefinition_ConstructorChain();

	EReference getFunctionDefinition_Body();

	EReference getFunctionDefinition_FunctionMemberAttributes();

	EReference getFunctionDefinition_OpensScope();

	/**
	 * Modifiers is the only attribute among FunctionDefinition's features; ClassType declares its
	 * own Modifiers attribute.
	 */
	EAttribute getFunctionDefinition_Modifiers();

	EClass getProgramDefinition();

	/**
	 * ProgramDefinition has Function, Definitions and OpensScope references, and EntryDefinition
	 * after it has FormalParameters and Body.
	 */
	EReference getProgramDefinition_Function();

	EReference getProgramDefinition_Definitions();

	EReference getProgramDefinition_OpensScope();

	EClass getEntryDefinition();

	EReference getEntryDefinition_FormalParameters();

	EReference getEntryDefinition_Body();

	EClass getDataDefinition();

	/**
	 * InitialValue is a reference and IsMutable an attribute; VariableDeclaration declares a
	 * separate IsMutable, so the flag lives in two features, and DataDefinition itself has no
	 * create method.
	 */
	EReference getDataDefinition_InitialValue();

	EAttribute getDataDefinition_IsMutable();

	EClass getEnumLiteralDefinition();

	/**
	 * Value here is an EReference, unlike Literal's Value, which is an EAttribute; the same
	 * feature name therefore holds a model object on one class and a data value on the other.
	 */
	EReference getEnumLiteralDefinition_Value();

	EClass getFunctionDeclaration();

	EReference getFunctionDeclaration_ReturnType();

	EReference getFunctionDeclaration_FormalParameters();

	EReference getFunctionDeclaration_FunctionMemberAttributes();

	EClass getVariableDeclaration();

	EAttribute getVariableDeclaration_IsMutable();

	EClass getPropertyDefinition();

	/**
	 * PropertyDefinition has Type, FormalParameters and Accessors references, making it the fourth
	 * class with a FormalParameters feature after FunctionDefinition, EntryDefinition and
	 * FunctionDeclaration.
	 */
	EReference getPropertyDefinition_Type();

	EReference getPropertyDefinition_FormalParameters();

	EReference getPropertyDefinition_Accessors();

	EClass getFormalParameterDeclaration();

	/**
	 * VarArgs and ParameterPassing are attributes on both FormalParameterDeclaration and
	 * FormalParameterDefinition, as distinct features, and ActualParameterExpression declares a
	 * third ParameterPassing.
	 */
	EAttribute getFormalParameterDeclaration_VarArgs();

	EAttribute getFormalParameterDeclaration_ParameterPassing();

	/**
	 * External, FunctionPersistent, FileLocal, PerClassMember, NoDef and Virtual declare no
	 * features, so the EClass alone distinguishes them; all six have create methods in
	 * GastmFactory.
	 */
	EClass getExternal();

	EClass getFunctionPersistent();

	EClass getFileLocal();

	EClass getPerClassMember();

	EClass getNoDef();

	EClass getVirtual();

	/**
	 * VariableDefinition declares no features of its own here.
	 */
	EClass getVariableDefinition();

	EClass getFormalParameterDefinition();

	EAttribute getFormalParameterDefinition_VarArgs();

	EAttribute getFormalParameterDefinition_ParameterPassing();

	EClass getBitFieldDefinition();

	/**
	 * BitFieldSize is an EReference, so the width of a bit field is held as a model object rather
	 * than as a number.
	 */
	EReference getBitFieldDefinition_BitFieldSize();

	EClass getNamedTypeDefinition();

	/**
	 * NamedTypeDefinition, UniversalTypeDefinition, AggregateTypeDefinition and EnumTypeDefinition
	 * each declare exactly one reference, named DefinitionType, DefinedType, AggregateType and
	 * DefinitionType.
	 */
	EReference getNamedTypeDefinition_DefinitionType();

	EClass getUniversalTypeDefinition();

	EReference getUniversalTypeDefinition_DefinedType();

	EClass getAggregateTypeDefinition();

	EReference getAggregateTypeDefinition_AggregateType();

	EClass getEnumTypeDefinition();

	EReference getEnumTypeDefinition_DefinitionType();

	/**
	 * AggregateTypeDeclaration and EnumTypeDeclaration declare no features; EnumTypeDeclaration's
	 * interface likewise adds nothing to TypeDeclaration.
	 */
	EClass getAggregateTypeDeclaration();

	EClass getEnumTypeDeclaration();

	EClass getIncludeUnit();

	/**
	 * IncludeUnit and MacroCall each hold one reference, File and RefersTo, while a macro
	 * definition keeps both its name and its body as attributes, so its text is stored as data.
	 */
	EReference getIncludeUnit_File();

	EClass getMacroCall();

	EReference getMacroCall_RefersTo();

	EClass getMacroDefinition();

	EAttribute getMacroDefinition_MacroName();

	EAttribute getMacroDefinition_Body();

	EClass getComment();

	/**
	 * Comment has three attributes; getCommentType() and getCommentLocationType() near the end
	 * return EEnums, which are distinct from the Comment_CommentType and
	 * Comment_CommentLocationType attributes returned here.
	 */
	EAttribute getComment_Body();

	EAttribute getComment_CommentType();

	EAttribute getComment_CommentLocationType();

	EClass getFunctionType();

	/**
	 * FunctionType's ReturnType is a third ReturnType feature, separate from those of
	 * FunctionDefinition and FunctionDeclaration, and its parameters come through ParameterTypes.
	 */
	EReference getFunctionType_ReturnType();

	EReference getFunctionType_ParameterTypes();

	/**
	 * DataType, TypeReference and PrimitiveType declare no features and have no create methods,
	 * while LabelType and NameSpaceType, also featureless, do have them; EnumType and
	 * ExceptionType extend DataType, as their interfaces show.
	 */
	EClass getDataType();

	EClass getLabelType();

	EClass getNameSpaceType();

	EClass getTypeReference();

	EClass getPrimitiveType();

	EClass getEnumType();

	/**
	 * EnumLiterals is EnumType's only feature and corresponds to the EList from
	 * EnumType.getEnumLiterals, which has no setter.
	 */
	EReference getEnumType_EnumLiterals();

	EClass getConstructedType();

	/**
	 * BaseType is ConstructedType's only feature, and ConstructedType has no create method.
	 */
	EReference getConstructedType_BaseType();

	EClass getAggregateType();

	/**
	 * AggregateType declares Members and OpensScope but has no create method.
	 */
	EReference getAggregateType_Members();

	EReference getAggregateType_OpensScope();

	EClass getExceptionType();

	EClass getFormalParameterType();

	/**
	 * FormalParameterType carries a single Type reference; of it and its two neighbours, only
	 * ByValueFormalParameterType and ByReferenceFormalParameterType can be created.
	 */
	EReference getFormalParameterType_Type();

	EClass getNamedType();

	/**
	 * NamedType has Body and Name references and can be created directly.
	 */
	EReference getNamedType_Body();

	EReference getNamedType_Name();

	EClass getNumberType();

	/**
	 * IsSigned sits on NumberType, Size on IntegralType and Precision on RealType; none of those
	 * three has a create method, while Byte through LongDouble, which declare no features, do.
	 */
	EAttribute getNumberType_IsSigned();

	/**
	 * Void and Boolean declare no features.
	 */
	EClass getVoid();

	EClass getBoolean();

	EClass getIntegralType();

	EAttribute getIntegralType_Size();

	EClass getRealType();

	EAttribute getRealType_Precision();

	EClass getByte();

	EClass getCharacter();

	EClass getShortInteger();

	EClass getInteger();

	EClass getLongInteger();

	EClass getReal();

	EClass getDouble();

	EClass getLongDouble();

	EClass getCollectionType();

	EClass getPointerType();

	/**
	 * PointerType declares its own Size attribute, separate from IntegralType's Size, so
	 * reflective code must take the one owned by the object's class.
	 */
	EAttribute getPointerType_Size();

	EClass getReferenceType();

	EClass getRangeType();

	/**
	 * RangeType holds a Range reference and ArrayType a Ranks reference; both classes can be
	 * created directly.
	 */
	EReference getRangeType_Range();

	EClass getArrayType();

	EReference getArrayType_Ranks();

	EClass getStructureType();

	/**
	 * StructureType and UnionType declare no features, while ClassType, next, declares four.
	 */
	EClass getUnionType();

	EClass getClassType();

	EReference getClassType_DerivesFrom();

	/**
	 * ClassType mixes references, DerivesFrom and AccessKind, with attributes, Modifiers and
	 * IsInterface.
	 */
	EAttribute getClassType_Modifiers();

	EAttribute getClassType_IsInterface();

	EReference getClassType_AccessKind();

	EClass getAnnotationType();

	EClass getByValueFormalParameterType();

	EClass getByReferenceFormalParameterType();

	/**
	 * The six access kinds declare no features; GastmFactory creates each of them as well as
	 * AccessKind itself.
	 */
	EClass getPublic();

	EClass getProtected();

	EClass getPrivate();

	EClass getInternal();

	EClass getProtectedInternal();

	EClass getPrivateProtected();

	EClass getUnnamedTypeReference();

	/**
	 * The three type-reference classes share feature names: Unnamed has Type, Named has TypeName
	 * then Type, and Exclusive has Type then TypeName, each a distinct EReference of its class.
	 */
	EReference getUnnamedTypeReference_Type();

	EClass getNamedTypeReference();

	EReference getNamedTypeReference_TypeName();

	EReference getNamedTypeReference_Type();

	EClass getExclusiveTypeReference();

	EReference getExclusiveTypeReference_Type();

	EReference getExclusiveTypeReference_TypeName();

	EClass getExpressionStatement();

	/**
	 * Expression is ExpressionStatement's only feature; CastExpression and
	 * ExpressionFunctionReference each declare a separate Expression reference.
	 */
	EReference getExpressionStatement_Expression();

	EClass getJumpStatement();

	/**
	 * Target is declared separately on JumpStatement, BreakStatement and ContinueStatement, and
	 * all three classes can be created.
	 */
	EReference getJumpStatement_Target();

	EClass getBreakStatement();

	EReference getBreakStatement_Target();

	EClass getContinueStatement();

	EReference getContinueStatement_Target();

	EClass getLabeledStatement();

	/**
	 * LabeledStatement pairs a Label reference with a Statement reference.
	 */
	EReference getLabeledStatement_Label();

	EReference getLabeledStatement_Statement();

	EClass getBlockStatement();

	/**
	 * SubStatements and OpensScope belong to BlockStatement, while EmptyStatement, next, declares
	 * nothing.
	 */
	EReference getBlockStatement_SubStatements();

	EReference getBlockStatement_OpensScope();

	EClass getEmptyStatement();

	EClass getIfStatement();

	/**
	 * Condition is declared separately on IfStatement, LoopStatement, PhiAlternative and
	 * ConditionalExpression, as four distinct EReferences.
	 */
	EReference getIfStatement_Condition();

	EReference getIfStatement_ThenBody();

	EReference getIfStatement_ElseBody();

	EClass getSwitchStatement();

	/**
	 * SwitchStatement holds SwitchExpression and Cases; CaseBlock declares CaseExpressions, while
	 * DefaultBlock and CaseDefault declare nothing.
	 */
	EReference getSwitchStatement_SwitchExpression();

	EReference getSwitchStatement_Cases();

	EClass getReturnStatement();

	EReference getReturnStatement_ReturnValue();

	EClass getLoopStatement();

	/**
	 * Condition and Body sit on LoopStatement; WhileStatement and DoWhileStatement declare no
	 * features, and ForStatement's InitBody and IterationBody appear further down.
	 */
	EReference getLoopStatement_Condition();

	EReference getLoopStatement_Body();

	EClass getTryStatement();

	/**
	 * TryStatement's three references are GuardedStatement, CatchBlocks and FinalStatement.
	 */
	EReference getTryStatement_GuardedStatement();

	EReference getTryStatement_CatchBlocks();

	EReference getTryStatement_FinalStatement();

	EClass getDeclarationOrDefinitionStatement();

	/**
	 * DeclOrDefn is the sole feature of DeclarationOrDefinitionStatement.
	 */
	EReference getDeclarationOrDefinitionStatement_DeclOrDefn();

	EClass getThrowStatement();

	/**
	 * ThrowStatement, DeleteStatement and TerminateStatement each declare one reference:
	 * Exception, Operand and ExitValue.
	 */
	EReference getThrowStatement_Exception();

	EClass getDeleteStatement();

	EReference getDeleteStatement_Operand();

	EClass getTerminateStatement();

	EReference getTerminateStatement_ExitValue();

	EClass getCaseBlock();

	EReference getCaseBlock_CaseExpressions();

	EClass getDefaultBlock();

	EClass getWhileStatement();

	EClass getDoWhileStatement();

	EClass getForStatement();

	/**
	 * ForStatement declares InitBody and IterationBody but has no create method; GastmFactory
	 * offers createForCheckBeforeStatement and createForCheckAfterStatement, whose classes declare
	 * no features of their own.
	 */
	EReference getForStatement_InitBody();

	EReference getForStatement_IterationBody();

	EClass getForCheckBeforeStatement();

	EClass getForCheckAfterStatement();

	EClass getTypesCatchBlock();

	/**
	 * TypesCatchBlock holds Exceptions while VariableCatchBlock holds a single ExceptionVariable.
	 */
	EReference getTypesCatchBlock_Exceptions();

	EClass getVariableCatchBlock();

	EReference getVariableCatchBlock_ExceptionVariable();

	EClass getLiteral();

	/**
	 * Value on Literal is an EAttribute, so a literal's value is data; the seven literal kinds
	 * after it declare no features, and Literal itself can also be created.
	 */
	EAttribute getLiteral_Value();

	EClass getCastExpression();

	EReference getCastExpression_CastType();

	EReference getCastExpression_Expression();

	EClass getAggregateExpression();

	EReference getAggregateExpression_SubExpressions();

	EClass getUnaryExpression();

	/**
	 * UnaryExpression and BinaryExpression each hold their own Operator reference; operands are
	 * Operand for unary and LeftOperand and RightOperand for binary.
	 */
	EReference getUnaryExpression_Operator();

	EReference getUnaryExpression_Operand();

	EClass getBinaryExpression();

	EReference getBinaryExpression_Operator();

	EReference getBinaryExpression_LeftOperand();

	EReference getBinaryExpression_RightOperand();

	EClass getConditionalExpression();

	/**
	 * ConditionalExpression holds three references, Condition, OnTrueOperand and OnFalseOperand.
	 */
	EReference getConditionalExpression_Condition();

	EReference getConditionalExpression_OnTrueOperand();

	EReference getConditionalExpression_OnFalseOperand();

	EClass getRangeExpression();

	/**
	 * RangeExpression declares FromExpression and ToExpression, and SubrangeType repeats the same
	 * two names as separate features.
	 */
	EReference getRangeExpression_FromExpression();

	EReference getRangeExpression_ToExpression();

	EClass getFunctionCallExpression();

	/**
	 * FunctionCallExpression and NewExpression spell their argument lists ActualParams, while
	 * ConstructorChainInitializer spells its ActualParameters; lookups by feature name must use
	 * the matching spelling.
	 */
	EReference getFunctionCallExpression_CalledFunction();

	EReference getFunctionCallExpression_ActualParams();

	EClass getNewExpression();

	EReference getNewExpression_NewType();

	EReference getNewExpression_ActualParams();

	/**
	 * NewExpression also declares NewType and Initializer besides its ActualParams.
	 */
	EReference getNewExpression_Initializer();

	EClass getNameReference();

	/**
	 * NameReference holds Name and RefersTo references and an Index attribute, yet has no create
	 * method; MacroCall declares a separate RefersTo.
	 */
	EReference getNameReference_Name();

	EReference getNameReference_RefersTo();

	EAttribute getNameReference_Index();

	EClass getLabelAccess();

	EReference getLabelAccess_LabelName();

	EReference getLabelAccess_LabelDefinition();

	EClass getArrayAccess();

	/**
	 * ArrayAccess holds ArrayName and Subscripts, both references.
	 */
	EReference getArrayAccess_ArrayName();

	EReference getArrayAccess_Subscripts();

	EClass getAnnotationExpression();

	/**
	 * AnnotationExpression holds AnnotationType and MemberValues, and AnnotationType is also an
	 * EClass with a create method.
	 */
	EReference getAnnotationExpression_AnnotationType();

	EReference getAnnotationExpression_MemberValues();

	EClass getCollectionExpression();

	EReference getCollectionExpression_ExpressionList();

	/**
	 * IdentifierReference declares nothing and can be created; QualifiedIdentifierReference
	 * declares Qualifiers and Member but has no create method, and
	 * TypeQualifiedIdentifierReference declares its own AggregateType and Member.
	 */
	EClass getIdentifierReference();

	EClass getQualifiedIdentifierReference();

	EReference getQualifiedIdentifierReference_Qualifiers();

	EReference getQualifiedIdentifierReference_Member();

	EClass getTypeQualifiedIdentifierReference();

	EReference getTypeQualifiedIdentifierReference_AggregateType();

	EReference getTypeQualifiedIdentifierReference_Member();

	/**
	 * QualifiedOverPointer and QualifiedOverData declare no features; both have create methods.
	 */
	EClass getQualifiedOverPointer();

	EClass getQualifiedOverData();

	EClass getIntegerLiteral();

	EClass getCharLiteral();

	EClass getRealLiteral();

	EClass getStringLiteral();

	EClass getBooleanLiteral();

	EClass getBitLiteral();

	EClass getEnumLiteral();

	/**
	 * The ten unary operator classes from UnaryPlus to PostDecrement declare no features, so each
	 * is distinguished by its EClass alone.
	 */
	EClass getUnaryPlus();

	EClass getUnaryMinus();

	EClass getNot();

	EClass getBitNot();

	EClass getAddressOf();

	EClass getDeref();

	EClass getIncrement();

	EClass getDecrement();

	EClass getPostIncrement();

	EClass getPostDecrement();

	/**
	 * The binary operator classes from Add onward declare no features, with the single exception
	 * of OperatorAssign below.
	 */
	EClass getAdd();

	EClass getSubtract();

	EClass getMultiply();

	EClass getDivide();

	EClass getModulus();

	EClass getExponent();

	EClass getAnd();

	EClass getOr();

	EClass getEqual();

	EClass getNotEqual();

	EClass getGreater();

	EClass getNotGreater();

	EClass getLess();

	EClass getNotLess();

	EClass getBitAnd();

	EClass getBitOr();

	EClass getBitXor();

	EClass getBitLeftShift();

	EClass getBitRightShift();

	EClass getAssign();

	EClass getOperatorAssign();

	/**
	 * OperatorAssign is the one operator class here with a feature, an Operator reference of its
	 * own.
	 */
	EReference getOperatorAssign_Operator();

	EClass getLogicalDefinedOr();

	EClass getPointerToMemberArrow();

	EClass getPointerToMemberDot();

	EClass getActualParameterExpression();

	/**
	 * ActualParameterExpression has Name and Value references and a ParameterPassing attribute but
	 * no create method; MissingActualParameter and the by-value and by-reference kinds declare
	 * nothing but can be created.
	 */
	EReference getActualParameterExpression_Name();

	EReference getActualParameterExpression_Value();

	EAttribute getActualParameterExpression_ParameterPassing();

	EClass getMissingActualParameter();

	EClass getByValueActualParameterExpression();

	EClass getByReferenceActualParameterExpression();

	EClass getLogicalEquivalence();

	/**
	 * LogicalEquivalence and CaseDefault declare no features.
	 */
	EClass getCaseDefault();

	EClass getSubrangeType();

	EReference getSubrangeType_FromExpression();

	EReference getSubrangeType_ToExpression();

	EClass getWithStatement();

	/**
	 * WithStatement holds VariableList and Body references.
	 */
	EReference getWithStatement_VariableList();

	EReference getWithStatement_Body();

	EClass getLambdaExpression();

	/**
	 * LambdaExpression names its parameter list Parameters rather than FormalParameters, alongside
	 * Name and Body.
	 */
	EReference getLambdaExpression_Name();

	EReference getLambdaExpression_Parameters();

	EReference getLambdaExpression_Body();

	EClass getExpressionFunctionReference();

	/**
	 * ExpressionFunctionReference holds Expression and Method references.
	 */
	EReference getExpressionFunctionReference_Expression();

	EReference getExpressionFunctionReference_Method();

	/**
	 * EStringToEObjectMapEntry follows EMF's map-entry pattern, a class with Key and Value
	 * features used for EMap-valued references; here Key is an attribute and Value a reference,
	 * and GastmFactory has no create method for it.
	 */
	EClass getEStringToEObjectMapEntry();

	EAttribute getEStringToEObjectMapEntry_Key();

	EReference getEStringToEObjectMapEntry_Value();

	/**
	 * ElementOf declares no features but has a create method.
	 */
	EClass getElementOf();

	/**
	 * The four EEnums are the only enumeration getters, and GastmFactory has no create methods for
	 * them; EMF converts enum values to and from text through EFactory.createFromString and
	 * convertToString.
	 */
	EEnum getPassingMode();

	EEnum getCommentType();

	EEnum getCommentLocationType();

	EEnum getModifierMode();

	/**
	 * Returns the factory typed as GastmFactory; GastmFactory.getGastmPackage leads back to a
	 * package.
	 */
	GastmFactory getGastmFactory();

	/**
	 * Literals fields are implicitly public static final and initialized in textual order when
	 * Literals is first used, each by calling its getter on eINSTANCE once; later reads return the
	 * cached object without calling the getter again. Constant names join class and feature in
	 * upper case with a double underscore, so getSourceLocation_StartLine becomes
	 * SOURCE_LOCATION__START_LINE.
	 */
	interface Literals {
		/**
		 * Evaluating GASTM_OBJECT, the first initializer, reads eINSTANCE, so the first use of any
		 * Literals constant also initializes GastmPackage and runs GastmPackageImpl.init().
		 */
		EClass GASTM_OBJECT = eINSTANCE.getGASTMObject();

		/**
		 * Class constants such as GASTM_OBJECT suit instance checks through EClass.isInstance or
		 * comparison with eClass(), while feature constants like this one suit eGet and eSet.
		 */
		EReference GASTM_OBJECT__META_DATA = eINSTANCE.getGASTMObject_MetaData();

		EClass GASTM_SOURCE_OBJECT = eINSTANCE.getGASTMSourceObject();

		EClass GASTM_SEMANTIC_OBJECT = eINSTANCE.getGASTMSemanticObject();

		EClass GASTM_SYNTAX_OBJECT = eINSTANCE.getGASTMSyntaxObject();

		EReference GASTM_SYNTAX_OBJECT__LOCATION_INFO = eINSTANCE.getGASTMSyntaxObject_LocationInfo();

		EReference GASTM_SYNTAX_OBJECT__PRE_PROCESSOR_ELEMENTS = eINSTANCE.getGASTMSyntaxObject_PreProcessorElements();

		EReference GASTM_SYNTAX_OBJECT__ANNOTATIONS = eINSTANCE.getGASTMSyntaxObject_Annotations();

		EClass SOURCE_FILE = eINSTANCE.getSourceFile();

		EAttribute SOURCE_FILE__PATH = eINSTANCE.getSourceFile_Path();

		EClass SOURCE_LOCATION = eINSTANCE.getSourceLocation();

		EAttribute SOURCE_LOCATION__START_LINE = eINSTANCE.getSourceLocation_StartLine();

		EAttribute SOURCE_LOCATION__START_POSITION = eINSTANCE.getSourceLocation_StartPosition();

		EAttribute SOURCE_LOCATION__END_LINE = eINSTANCE.getSourceLocation_EndLine();

		EAttribute SOURCE_LOCATION__END_POSITION = eINSTANCE.getSourceLocation_EndPosition();

		EReference SOURCE_LOCATION__IN_SOURCE_FILE = eINSTANCE.getSourceLocation_InSourceFile();

		EClass COMPILATION_UNIT = eINSTANCE.getCompilationUnit();

		EAttribute COMPILATION_UNIT__LANGUAGE = eINSTANCE.getCompilationUnit_Language();

		EReference COMPILATION_UNIT__FRAGMENTS = eINSTANCE.getCompilationUnit_Fragments();

		EReference COMPILATION_UNIT__OPENS_SCOPE = eINSTANCE.getCompilationUnit_OpensScope();

		EClass SOURCE_FILE_REFERENCE = eINSTANCE.getSourceFileReference();

		EReference SOURCE_FILE_REFERENCE__LOCATION_INFO = eINSTANCE.getSourceFileReference_LocationInfo();

		EReference SOURCE_FILE_REFERENCE__OF_SOURCE_FILE = eINSTANCE.getSourceFileReference_OfSourceFile();

		EClass PROJECT = eINSTANCE.getProject();

		EReference PROJECT__FILES = eINSTANCE.getProject_Files();

		EReference PROJECT__OUTER_SCOPE = eINSTANCE.getProject_OuterScope();

		EReference PROJECT__CONFIGURATIONS = eINSTANCE.getProject_Configurations();

		EClass SCOPE = eINSTANCE.getScope();

		EReference SCOPE__DEFINITION_OBJECT = eINSTANCE.getScope_DefinitionObject();

		EReference SCOPE__CHILD_SCOPE = eINSTANCE.getScope_ChildScope();

		EClass PROGRAM_SCOPE = eINSTANCE.getProgramScope();

		EClass FUNCTION_SCOPE = eINSTANCE.getFunctionScope();

		EClass AGGREGATE_SCOPE = eINSTANCE.getAggregateScope();

		EClass BLOCK_SCOPE = eINSTANCE.getBlockScope();

		EClass GLOBAL_SCOPE = eINSTANCE.getGlobalScope();

		EClass PREPROCESSOR_ELEMENT = eINSTANCE.getPreprocessorElement();

		EClass DEFINITION_OBJECT = eINSTANCE.getDefinitionObject();

		EClass TYPE = eINSTANCE.getType();

		EAttribute TYPE__IS_CONST = eINSTANCE.getType_IsConst();

		EClass EXPRESSION = eINSTANCE.getExpression();

		EReference EXPRESSION__EXPRESSION_TYPE = eINSTANCE.getExpression_ExpressionType();

		EClass PHI_EXPRESSION = eINSTANCE.getPhiExpression();

		EReference PHI_EXPRESSION__ALTERNATIVES = eINSTANCE.getPhiExpression_Alternatives();

		EReference PHI_EXPRESSION__VARIABLE = eINSTANCE.getPhiExpression_Variable();

		EClass PHI_ALTERNATIVE = eINSTANCE.getPhiAlternative();

		EReference PHI_ALTERNATIVE__CONDITION = eINSTANCE.getPhiAlternative_Condition();

		EReference PHI_ALTERNATIVE__ALTERNATIVE_REF = eINSTANCE.getPhiAlternative_AlternativeRef();

		EClass STATEMENT = eINSTANCE.getStatement();

		EClass MINOR_SYNTAX_OBJECT = eINSTANCE.getMinorSyntaxObject();

		EClass DIMENSION = eINSTANCE.getDimension();

		EReference DIMENSION__LOW_BOUND = eINSTANCE.getDimension_LowBound();

		EReference DIMENSION__HIGH_BOUND = eINSTANCE.getDimension_HighBound();

		/**
		 * NAME is the one constant whose getter, getName_, departs from the plain getClass() form.
		 */
		EClass NAME = eINSTANCE.getName_();

		/**
		 * NAME__NAME_STRING still follows the usual CLASS__FEATURE form, built from
		 * getName_NameString.
		 */
		EAttribute NAME__NAME_STRING = eINSTANCE.getName_NameString();

		EClass SWITCH_CASE = eINSTANCE.getSwitchCase();

		EAttribute SWITCH_CASE__IS_EVALUATE_ALL_CASES = eINSTANCE.getSwitchCase_IsEvaluateAllCases();

		EReference SWITCH_CASE__BODY = eINSTANCE.getSwitchCase_Body();

		EClass CATCH_BLOCK = eINSTANCE.getCatchBlock();

		EReference CATCH_BLOCK__BODY = eINSTANCE.getCatchBlock_Body();

		EClass UNARY_OPERATOR = eINSTANCE.getUnaryOperator();

		EClass BINARY_OPERATOR = eINSTANCE.getBinaryOperator();

		EClass STORAGE_SPECIFICATION = eINSTANCE.getStorageSpecification();

		EClass VIRTUAL_SPECIFICATION = eINSTANCE.getVirtualSpecification();

		EClass ACCESS_KIND = eINSTANCE.getAccessKind();

		EClass ACTUAL_PARAMETER = eINSTANCE.getActualParameter();

		EClass FUNCTION_MEMBER_ATTRIBUTES = eINSTANCE.getFunctionMemberAttributes();

		EAttribute FUNCTION_MEMBER_ATTRIBUTES__IS_FRIEND = eINSTANCE.getFunctionMemberAttributes_IsFriend();

		EAttribute FUNCTION_MEMBER_ATTRIBUTES__IS_IN_LINE = eINSTANCE.getFunctionMemberAttributes_IsInLine();

		EAttribute FUNCTION_MEMBER_ATTRIBUTES__IS_THIS_CONST = eINSTANCE.getFunctionMemberAttributes_IsThisConst();

		EReference FUNCTION_MEMBER_ATTRIBUTES__VIRTUAL_SPECIFIER = eINSTANCE.getFunctionMemberAttributes_VirtualSpecifier();

		EAttribute FUNCTION_MEMBER_ATTRIBUTES__OVERRIDE = eINSTANCE.getFunctionMemberAttributes_Override();

		EAttribute FUNCTION_MEMBER_ATTRIBUTES__DEFAULT = eINSTANCE.getFunctionMemberAttributes_Default();

		EAttribute FUNCTION_MEMBER_ATTRIBUTES__PURE_VIRTUAL = eINSTANCE.getFunctionMemberAttributes_PureVirtual();

		EAttribute FUNCTION_MEMBER_ATTRIBUTES__DELETE = eINSTANCE.getFunctionMemberAttributes_Delete();

		EClass CONSTRUCTOR_CHAIN_INITIALIZER = eINSTANCE.getConstructorChainInitializer();

		EReference CONSTRUCTOR_CHAIN_INITIALIZER__NAME = eINSTANCE.getConstructorChainInitializer_Name();

		EReference CONSTRUCTOR_CHAIN_INITIALIZER__ACTUAL_PARAMETERS = eINSTANCE.getConstructorChainInitializer_ActualParameters();

		EClass DERIVES_FROM = eINSTANCE.getDerivesFrom();

		EReference DERIVES_FROM__VIRTUAL_SPECIFIER = eINSTANCE.getDerivesFrom_VirtualSpecifier();

		EReference DERIVES_FROM__ACCESS_KIND = eINSTANCE.getDerivesFrom_AccessKind();

		EReference DERIVES_FROM__CLASS_NAME = eINSTANCE.getDerivesFrom_ClassName();

		EClass MEMBER_OBJECT = eINSTANCE.getMemberObject();

		EAttribute MEMBER_OBJECT__OFFSET = eINSTANCE.getMemberObject_Offset();

		EReference MEMBER_OBJECT__MEMBER = eINSTANCE.getMemberObject_Member();

		EClass DECLARATION_OR_DEFINITION = eINSTANCE.getDeclarationOrDefinition();

		EReference DECLARATION_OR_DEFINITION__STORAGE_SPECIFIERS = eINSTANCE.getDeclarationOrDefinition_StorageSpecifiers();

		EReference DECLARATION_OR_DEFINITION__ACCESS_KIND = eINSTANCE.getDeclarationOrDefinition_AccessKind();

		EAttribute DECLARATION_OR_DEFINITION__LINKAGE_SPECIFIER = eINSTANCE.getDeclarationOrDefinition_LinkageSpecifier();

		EClass TYPE_DEFINITION = eINSTANCE.getTypeDefinition();

		EReference TYPE_DEFINITION__TYPE_NAME = eINSTANCE.getTypeDefinition_TypeName();

		EClass NAME_SPACE_DEFINITION = eINSTANCE.getNameSpaceDefinition();

		EReference NAME_SPACE_DEFINITION__NAME_SPACE = eINSTANCE.getNameSpaceDefinition_NameSpace();

		EReference NAME_SPACE_DEFINITION__BODY = eINSTANCE.getNameSpaceDefinition_Body();

		EReference NAME_SPACE_DEFINITION__NAME_SPACE_TYPE = eINSTANCE.getNameSpaceDefinition_NameSpaceType();

		EClass LABEL_DEFINITION = eINSTANCE.getLabelDefinition();

		EReference LABEL_DEFINITION__LABEL_NAME = eINSTANCE.getLabelDefinition_LabelName();

		EReference LABEL_DEFINITION__LABEL_TYPE = eINSTANCE.getLabelDefinition_LabelType();

		EClass TYPE_DECLARATION = eINSTANCE.getTypeDeclaration();

		EReference TYPE_DECLARATION__TYPE_REF = eINSTANCE.getTypeDeclaration_TypeRef();

		EClass DEFINITION = eINSTANCE.getDefinition();

		EReference DEFINITION__IDENTIFIER_NAME = eINSTANCE.getDefinition_IdentifierName();

		EReference DEFINITION__DEFINITION_TYPE = eINSTANCE.getDefinition_DefinitionType();

		EClass DECLARATION = eINSTANCE.getDeclaration();

		EReference DECLARATION__DEF_REF = eINSTANCE.getDeclaration_DefRef();

		EReference DECLARATION__IDENTIFIER_NAME = eINSTANCE.getDeclaration_IdentifierName();

		EReference DECLARATION__DECLARATION_TYPE = eINSTANCE.getDeclaration_DeclarationType();

		EClass FUNCTION_DEFINITION = eINSTANCE.getFunctionDefinition();

		EReference FUNCTION_DEFINITION__RETURN_TYPE = eINSTANCE.getFunctionDefinition_ReturnType();

		EReference FUNCTION_DEFINITION__FORMAL_PARAMETERS = eINSTANCE.getFunctionDefinition_FormalParameters();

		EReference FUNCTION_DEFINITION__CONSTRUCTOR_CHAIN = eINSTANCE.getFunctionDefinition_ConstructorChain();

		EReference FUNCTION_DEFINITION__BODY = eINSTANCE.getFunctionDefinition_Body();

		EReference FUNCTION_DEFINITION__FUNCTION_MEMBER_ATTRIBUTES = eINSTANCE.getFunctionDefinition_FunctionMemberAttributes();

		EReference FUNCTION_DEFINITION__OPENS_SCOPE = eINSTANCE.getFunctionDefinition_OpensScope();

		EAttribute FUNCTION_DEFINITION__MODIFIERS = eINSTANCE.getFunctionDefinition_Modifiers();

		EClass PROGRAM_DEFINITION = eINSTANCE.getProgramDefinition();

		EReference PROGRAM_DEFINITION__FUNCTION = eINSTANCE.getProgramDefinition_Function();

		EReference PROGRAM_DEFINITION__DEFINITIONS = eINSTANCE.getProgramDefinition_Definitions();

		EReference PROGRAM_DEFINITION__OPENS_SCOPE = eINSTANCE.getProgramDefinition_OpensScope();

		EClass ENTRY_DEFINITION = eINSTANCE.getEntryDefinition();

		EReference ENTRY_DEFINITION__FORMAL_PARAMETERS = eINSTANCE.getEntryDefinition_FormalParameters();

		EReference ENTRY_DEFINITION__BODY = eINSTANCE.getEntryDefinition_Body();

		EClass DATA_DEFINITION = eINSTANCE.getDataDefinition();

		EReference DATA_DEFINITION__INITIAL_VALUE = eINSTANCE.getDataDefinition_InitialValue();

		EAttribute DATA_DEFINITION__IS_MUTABLE = eINSTANCE.getDataDefinition_IsMutable();

		EClass ENUM_LITERAL_DEFINITION = eINSTANCE.getEnumLiteralDefinition();

		EReference ENUM_LITERAL_DEFINITION__VALUE = eINSTANCE.getEnumLiteralDefinition_Value();

		EClass FUNCTION_DECLARATION = eINSTANCE.getFunctionDeclaration();

		EReference FUNCTION_DECLARATION__RETURN_TYPE = eINSTANCE.getFunctionDeclaration_ReturnType();

		EReference FUNCTION_DECLARATION__FORMAL_PARAMETERS = eINSTANCE.getFunctionDeclaration_FormalParameters();

		EReference FUNCTION_DECLARATION__FUNCTION_MEMBER_ATTRIBUTES = eINSTANCE.getFunctionDeclaration_FunctionMemberAttributes();

		EClass VARIABLE_DECLARATION = eINSTANCE.getVariableDeclaration();

		EAttribute VARIABLE_DECLARATION__IS_MUTABLE = eINSTANCE.getVariableDeclaration_IsMutable();

		EClass PROPERTY_DEFINITION = eINSTANCE.getPropertyDefinition();

		EReference PROPERTY_DEFINITION__TYPE = eINSTANCE.getPropertyDefinition_Type();

		EReference PROPERTY_DEFINITION__FORMAL_PARAMETERS = eINSTANCE.getPropertyDefinition_FormalParameters();

		EReference PROPERTY_DEFINITION__ACCESSORS = eINSTANCE.getPropertyDefinition_Accessors();

		EClass FORMAL_PARAMETER_DECLARATION = eINSTANCE.getFormalParameterDeclaration();

		EAttribute FORMAL_PARAMETER_DECLARATION__VAR_ARGS = eINSTANCE.getFormalParameterDeclaration_VarArgs();

		EAttribute FORMAL_PARAMETER_DECLARATION__PARAMETER_PASSING = eINSTANCE.getFormalParameterDeclaration_ParameterPassing();

		EClass EXTERNAL = eINSTANCE.getExternal();

		EClass FUNCTION_PERSISTENT = eINSTANCE.getFunctionPersistent();

		EClass FILE_LOCAL = eINSTANCE.getFileLocal();

		EClass PER_CLASS_MEMBER = eINSTANCE.getPerClassMember();

		EClass NO_DEF = eINSTANCE.getNoDef();

		EClass VIRTUAL = eINSTANCE.getVirtual();

		EClass VARIABLE_DEFINITION = eINSTANCE.getVariableDefinition();

		EClass FORMAL_PARAMETER_DEFINITION = eINSTANCE.getFormalParameterDefinition();

		EAttribute FORMAL_PARAMETER_DEFINITION__VAR_ARGS = eINSTANCE.getFormalParameterDefinition_VarArgs();

		EAttribute FORMAL_PARAMETER_DEFINITION__PARAMETER_PASSING = eINSTANCE.getFormalParameterDefinition_ParameterPassing();

		EClass BIT_FIELD_DEFINITION = eINSTANCE.getBitFieldDefinition();

		EReference BIT_FIELD_DEFINITION__BIT_FIELD_SIZE = eINSTANCE.getBitFieldDefinition_BitFieldSize();

		EClass NAMED_TYPE_DEFINITION = eINSTANCE.getNamedTypeDefinition();

		EReference NAMED_TYPE_DEFINITION__DEFINITION_TYPE = eINSTANCE.getNamedTypeDefinition_DefinitionType();

		EClass UNIVERSAL_TYPE_DEFINITION = eINSTANCE.getUniversalTypeDefinition();

		EReference UNIVERSAL_TYPE_DEFINITION__DEFINED_TYPE = eINSTANCE.getUniversalTypeDefinition_DefinedType();

		EClass AGGREGATE_TYPE_DEFINITION = eINSTANCE.getAggregateTypeDefinition();

		EReference AGGREGATE_TYPE_DEFINITION__AGGREGATE_TYPE = eINSTANCE.getAggregateTypeDefinition_AggregateType();

		EClass ENUM_TYPE_DEFINITION = eINSTANCE.getEnumTypeDefinition();

		EReference ENUM_TYPE_DEFINITION__DEFINITION_TYPE = eINSTANCE.getEnumTypeDefinition_DefinitionType();

		EClass AGGREGATE_TYPE_DECLARATION = eINSTANCE.getAggregateTypeDeclaration();

		EClass ENUM_TYPE_DECLARATION = eINSTANCE.getEnumTypeDeclaration();

		EClass INCLUDE_UNIT = eINSTANCE.getIncludeUnit();

		EReference INCLUDE_UNIT__FILE = eINSTANCE.getIncludeUnit_File();

		EClass MACRO_CALL = eINSTANCE.getMacroCall();

		EReference MACRO_CALL__REFERS_TO = eINSTANCE.getMacroCall_RefersTo();

		EClass MACRO_DEFINITION = eINSTANCE.getMacroDefinition();

		EAttribute MACRO_DEFINITION__MACRO_NAME = eINSTANCE.getMacroDefinition_MacroName();

		EAttribute MACRO_DEFINITION__BODY = eINSTANCE.getMacroDefinition_Body();

		EClass COMMENT = eINSTANCE.getComment();

		EAttribute COMMENT__BODY = eINSTANCE.getComment_Body();

		EAttribute COMMENT__COMMENT_TYPE = eINSTANCE.getComment_CommentType();

		EAttribute COMMENT__COMMENT_LOCATION_TYPE = eINSTANCE.getComment_CommentLocationType();

		EClass FUNCTION_TYPE = eINSTANCE.getFunctionType();

		EReference FUNCTION_TYPE__RETURN_TYPE = eINSTANCE.getFunctionType_ReturnType();

		EReference FUNCTION_TYPE__PARAMETER_TYPES = eINSTANCE.getFunctionType_ParameterTypes();

		EClass DATA_TYPE = eINSTANCE.getDataType();

		EClass LABEL_TYPE = eINSTANCE.getLabelType();

		EClass NAME_SPACE_TYPE = eINSTANCE.getNameSpaceType();

		EClass TYPE_REFERENCE = eINSTANCE.getTypeReference();

		EClass PRIMITIVE_TYPE = eINSTANCE.getPrimitiveType();

		EClass ENUM_TYPE = eINSTANCE.getEnumType();

		EReference ENUM_TYPE__ENUM_LITERALS = eINSTANCE.getEnumType_EnumLiterals();

		EClass CONSTRUCTED_TYPE = eINSTANCE.getConstructedType();

		EReference CONSTRUCTED_TYPE__BASE_TYPE = eINSTANCE.getConstructedType_BaseType();

		EClass AGGREGATE_TYPE = eINSTANCE.getAggregateType();

		EReference AGGREGATE_TYPE__MEMBERS = eINSTANCE.getAggregateType_Members();

		EReference AGGREGATE_TYPE__OPENS_SCOPE = eINSTANCE.getAggregateType_OpensScope();

		EClass EXCEPTION_TYPE = eINSTANCE.getExceptionType();

		EClass FORMAL_PARAMETER_TYPE = eINSTANCE.getFormalParameterType();

		EReference FORMAL_PARAMETER_TYPE__TYPE = eINSTANCE.getFormalParameterType_Type();

		EClass NAMED_TYPE = eINSTANCE.getNamedType();

		EReference NAMED_TYPE__BODY = eINSTANCE.getNamedType_Body();

		EReference NAMED_TYPE__NAME = eINSTANCE.getNamedType_Name();

		EClass NUMBER_TYPE = eINSTANCE.getNumberType();

		EAttribute NUMBER_TYPE__IS_SIGNED = eINSTANCE.getNumberType_IsSigned();

		/**
		 * VOID and BOOLEAN here are EClass constants for model types, unrelated to java.lang.Void
		 * or java.lang.Boolean; the same holds for BYTE, CHARACTER, INTEGER and DOUBLE below.
		 */
		EClass VOID = eINSTANCE.getVoid();

		EClass BOOLEAN = eINSTANCE.getBoolean();

		EClass INTEGRAL_TYPE = eINSTANCE.getIntegralType();

		EAttribute INTEGRAL_TYPE__SIZE = eINSTANCE.getIntegralType_Size();

		EClass REAL_TYPE = eINSTANCE.getRealType();

		EAttribute REAL_TYPE__PRECISION = eINSTANCE.getRealType_Precision();

		EClass BYTE = eINSTANCE.getByte();

		EClass CHARACTER = eINSTANCE.getCharacter();

		EClass SHORT_INTEGER = eINSTANCE.getShortInteger();

		EClass INTEGER = eINSTANCE.getInteger();

		EClass LONG_INTEGER = eINSTANCE.getLongInteger();

		EClass REAL = eINSTANCE.getReal();

		EClass DOUBLE = eINSTANCE.getDouble();

		EClass LONG_DOUBLE = eINSTANCE.getLongDouble();

		EClass COLLECTION_TYPE = eINSTANCE.getCollectionType();

		EClass POINTER_TYPE = eINSTANCE.getPointerType();

		EAttribute POINTER_TYPE__SIZE = eINSTANCE.getPointerType_Size();

		EClass REFERENCE_TYPE = eINSTANCE.getReferenceType();

		EClass RANGE_TYPE = eINSTANCE.getRangeType();

		EReference RANGE_TYPE__RANGE = eINSTANCE.getRangeType_Range();

		EClass ARRAY_TYPE = eINSTANCE.getArrayType();

		EReference ARRAY_TYPE__RANKS = eINSTANCE.getArrayType_Ranks();

		EClass STRUCTURE_TYPE = eINSTANCE.getStructureType();

		EClass UNION_TYPE = eINSTANCE.getUnionType();

		EClass CLASS_TYPE = eINSTANCE.getClassType();

		EReference CLASS_TYPE__DERIVES_FROM = eINSTANCE.getClassType_DerivesFrom();

		EAttribute CLASS_TYPE__MODIFIERS = eINSTANCE.getClassType_Modifiers();

		EAttribute CLASS_TYPE__IS_INTERFACE = eINSTANCE.getClassType_IsInterface();

		EReference CLASS_TYPE__ACCESS_KIND = eINSTANCE.getClassType_AccessKind();

		EClass ANNOTATION_TYPE = eINSTANCE.getAnnotationType();

		EClass BY_VALUE_FORMAL_PARAMETER_TYPE = eINSTANCE.getByValueFormalParameterType();

		EClass BY_REFERENCE_FORMAL_PARAMETER_TYPE = eINSTANCE.getByReferenceFormalParameterType();

		EClass PUBLIC = eINSTANCE.getPublic();

		EClass PROTECTED = eINSTANCE.getProtected();

		EClass PRIVATE = eINSTANCE.getPrivate();

		EClass INTERNAL = eINSTANCE.getInternal();

		EClass PROTECTED_INTERNAL = eINSTANCE.getProtectedInternal();

		EClass PRIVATE_PROTECTED = eINSTANCE.getPrivateProtected();

		EClass UNNAMED_TYPE_REFERENCE = eINSTANCE.getUnnamedTypeReference();

		EReference UNNAMED_TYPE_REFERENCE__TYPE = eINSTANCE.getUnnamedTypeReference_Type();

		EClass NAMED_TYPE_REFERENCE = eINSTANCE.getNamedTypeReference();

		EReference NAMED_TYPE_REFERENCE__TYPE_NAME = eINSTANCE.getNamedTypeReference_TypeName();

		EReference NAMED_TYPE_REFERENCE__TYPE = eINSTANCE.getNamedTypeReference_Type();

		EClass EXCLUSIVE_TYPE_REFERENCE = eINSTANCE.getExclusiveTypeReference();

		EReference EXCLUSIVE_TYPE_REFERENCE__TYPE = eINSTANCE.getExclusiveTypeReference_Type();

		EReference EXCLUSIVE_TYPE_REFERENCE__TYPE_NAME = eINSTANCE.getExclusiveTypeReference_TypeName();

		EClass EXPRESSION_STATEMENT = eINSTANCE.getExpressionStatement();

		EReference EXPRESSION_STATEMENT__EXPRESSION = eINSTANCE.getExpressionStatement_Expression();

		EClass JUMP_STATEMENT = eINSTANCE.getJumpStatement();

		EReference JUMP_STATEMENT__TARGET = eINSTANCE.getJumpStatement_Target();

		EClass BREAK_STATEMENT = eINSTANCE.getBreakStatement();

		EReference BREAK_STATEMENT__TARGET = eINSTANCE.getBreakStatement_Target();

		EClass CONTINUE_STATEMENT = eINSTANCE.getContinueStatement();

		EReference CONTINUE_STATEMENT__TARGET = eINSTANCE.getContinueStatement_Target();

		EClass LABELED_STATEMENT = eINSTANCE.getLabeledStatement();

		EReference LABELED_STATEMENT__LABEL = eINSTANCE.getLabeledStatement_Label();

		EReference LABELED_STATEMENT__STATEMENT = eINSTANCE.getLabeledStatement_Statement();

		EClass BLOCK_STATEMENT = eINSTANCE.getBlockStatement();

		EReference BLOCK_STATEMENT__SUB_STATEMENTS = eINSTANCE.getBlockStatement_SubStatements();

		EReference BLOCK_STATEMENT__OPENS_SCOPE = eINSTANCE.getBlockStatement_OpensScope();

		EClass EMPTY_STATEMENT = eINSTANCE.getEmptyStatement();

		EClass IF_STATEMENT = eINSTANCE.getIfStatement();

		EReference IF_STATEMENT__CONDITION = eINSTANCE.getIfStatement_Condition();

		EReference IF_STATEMENT__THEN_BODY = eINSTANCE.getIfStatement_ThenBody();

		EReference IF_STATEMENT__ELSE_BODY = eINSTANCE.getIfStatement_ElseBody();

		EClass SWITCH_STATEMENT = eINSTANCE.getSwitchStatement();

		EReference SWITCH_STATEMENT__SWITCH_EXPRESSION = eINSTANCE.getSwitchStatement_SwitchExpression();

		EReference SWITCH_STATEMENT__CASES = eINSTANCE.getSwitchStatement_Cases();

		EClass RETURN_STATEMENT = eINSTANCE.getReturnStatement();

		EReference RETURN_STATEMENT__RETURN_VALUE = eINSTANCE.getReturnStatement_ReturnValue();

		EClass LOOP_STATEMENT = eINSTANCE.getLoopStatement();

		EReference LOOP_STATEMENT__CONDITION = eINSTANCE.getLoopStatement_Condition();

		EReference LOOP_STATEMENT__BODY = eINSTANCE.getLoopStatement_Body();

		EClass TRY_STATEMENT = eINSTANCE.getTryStatement();

		EReference TRY_STATEMENT__GUARDED_STATEMENT = eINSTANCE.getTryStatement_GuardedStatement();

		EReference TRY_STATEMENT__CATCH_BLOCKS = eINSTANCE.getTryStatement_CatchBlocks();

		EReference TRY_STATEMENT__FINAL_STATEMENT = eINSTANCE.getTryStatement_FinalStatement();

		EClass DECLARATION_OR_DEFINITION_STATEMENT = eINSTANCE.getDeclarationOrDefinitionStatement();

		EReference DECLARATION_OR_DEFINITION_STATEMENT__DECL_OR_DEFN = eINSTANCE.getDeclarationOrDefinitionStatement_DeclOrDefn();

		EClass THROW_STATEMENT = eINSTANCE.getThrowStatement();

		EReference THROW_STATEMENT__EXCEPTION = eINSTANCE.getThrowStatement_Exception();

		EClass DELETE_STATEMENT = eINSTANCE.getDeleteStatement();

		EReference DELETE_STATEMENT__OPERAND = eINSTANCE.getDeleteStatement_Operand();

		EClass TERMINATE_STATEMENT = eINSTANCE.getTerminateStatement();

		EReference TERMINATE_STATEMENT__EXIT_VALUE = eINSTANCE.getTerminateStatement_ExitValue();

		EClass CASE_BLOCK = eINSTANCE.getCaseBlock();

		EReference CASE_BLOCK__CASE_EXPRESSIONS = eINSTANCE.getCaseBlock_CaseExpressions();

		EClass DEFAULT_BLOCK = eINSTANCE.getDefaultBlock();

		EClass WHILE_STATEMENT = eINSTANCE.getWhileStatement();

		EClass DO_WHILE_STATEMENT = eINSTANCE.getDoWhileStatement();

		/**
		 * FOR_STATEMENT gives reflective access to a class that GastmFactory cannot create
		 * directly; its two feature constants follow.
		 */
		EClass FOR_STATEMENT = eINSTANCE.getForStatement();

		EReference FOR_STATEMENT__INIT_BODY = eINSTANCE.getForStatement_InitBody();

		EReference FOR_STATEMENT__ITERATION_BODY = eINSTANCE.getForStatement_IterationBody();

		EClass FOR_CHECK_BEFORE_STATEMENT = eINSTANCE.getForCheckBeforeStatement();

		EClass FOR_CHECK_AFTER_STATEMENT = eINSTANCE.getForCheckAfterStatement();

		EClass TYPES_CATCH_BLOCK = eINSTANCE.getTypesCatchBlock();

		EReference TYPES_CATCH_BLOCK__EXCEPTIONS = eINSTANCE.getTypesCatchBlock_Exceptions();

		EClass VARIABLE_CATCH_BLOCK = eINSTANCE.getVariableCatchBlock();

		EReference VARIABLE_CATCH_BLOCK__EXCEPTION_VARIABLE = eINSTANCE.getVariableCatchBlock_ExceptionVariable();

		EClass LITERAL = eINSTANCE.getLiteral();

		EAttribute LITERAL__VALUE = eINSTANCE.getLiteral_Value();

		EClass CAST_EXPRESSION = eINSTANCE.getCastExpression();

		EReference CAST_EXPRESSION__CAST_TYPE = eINSTANCE.getCastExpression_CastType();

		EReference CAST_EXPRESSION__EXPRESSION = eINSTANCE.getCastExpression_Expression();

		EClass AGGREGATE_EXPRESSION = eINSTANCE.getAggregateExpression();

		EReference AGGREGATE_EXPRESSION__SUB_EXPRESSIONS = eINSTANCE.getAggregateExpression_SubExpressions();

		EClass UNARY_EXPRESSION = eINSTANCE.getUnaryExpression();

		EReference UNARY_EXPRESSION__OPERATOR = eINSTANCE.getUnaryExpression_Operator();

		EReference UNARY_EXPRESSION__OPERAND = eINSTANCE.getUnaryExpression_Operand();

		EClass BINARY_EXPRESSION = eINSTANCE.getBinaryExpression();

		EReference BINARY_EXPRESSION__OPERATOR = eINSTANCE.getBinaryExpression_Operator();

		EReference BINARY_EXPRESSION__LEFT_OPERAND = eINSTANCE.getBinaryExpression_LeftOperand();

		EReference BINARY_EXPRESSION__RIGHT_OPERAND = eINSTANCE.getBinaryExpression_RightOperand();

		EClass CONDITIONAL_EXPRESSION = eINSTANCE.getConditionalExpression();

		EReference CONDITIONAL_EXPRESSION__CONDITION = eINSTANCE.getConditionalExpression_Condition();

		EReference CONDITIONAL_EXPRESSION__ON_TRUE_OPERAND = eINSTANCE.getConditionalExpression_OnTrueOperand();

		EReference CONDITIONAL_EXPRESSION__ON_FALSE_OPERAND = eINSTANCE.getConditionalExpression_OnFalseOperand();

		EClass RANGE_EXPRESSION = eINSTANCE.getRangeExpression();

		EReference RANGE_EXPRESSION__FROM_EXPRESSION = eINSTANCE.getRangeExpression_FromExpression();

		EReference RANGE_EXPRESSION__TO_EXPRESSION = eINSTANCE.getRangeExpression_ToExpression();

		EClass FUNCTION_CALL_EXPRESSION = eINSTANCE.getFunctionCallExpression();

		EReference FUNCTION_CALL_EXPRESSION__CALLED_FUNCTION = eINSTANCE.getFunctionCallExpression_CalledFunction();

		EReference FUNCTION_CALL_EXPRESSION__ACTUAL_PARAMS = eINSTANCE.getFunctionCallExpression_ActualParams();

		EClass NEW_EXPRESSION = eINSTANCE.getNewExpression();

		EReference NEW_EXPRESSION__NEW_TYPE = eINSTANCE.getNewExpression_NewType();

		EReference NEW_EXPRESSION__ACTUAL_PARAMS = eINSTANCE.getNewExpression_ActualParams();

		EReference NEW_EXPRESSION__INITIALIZER = eINSTANCE.getNewExpression_Initializer();

		EClass NAME_REFERENCE = eINSTANCE.getNameReference();

		EReference NAME_REFERENCE__NAME = eINSTANCE.getNameReference_Name();

		EReference NAME_REFERENCE__REFERS_TO = eINSTANCE.getNameReference_RefersTo();

		EAttribute NAME_REFERENCE__INDEX = eINSTANCE.getNameReference_Index();

		EClass LABEL_ACCESS = eINSTANCE.getLabelAccess();

		EReference LABEL_ACCESS__LABEL_NAME = eINSTANCE.getLabelAccess_LabelName();

		EReference LABEL_ACCESS__LABEL_DEFINITION = eINSTANCE.getLabelAccess_LabelDefinition();

		EClass ARRAY_ACCESS = eINSTANCE.getArrayAccess();

		EReference ARRAY_ACCESS__ARRAY_NAME = eINSTANCE.getArrayAccess_ArrayName();

		EReference ARRAY_ACCESS__SUBSCRIPTS = eINSTANCE.getArrayAccess_Subscripts();

		EClass ANNOTATION_EXPRESSION = eINSTANCE.getAnnotationExpression();

		EReference ANNOTATION_EXPRESSION__ANNOTATION_TYPE = eINSTANCE.getAnnotationExpression_AnnotationType();

		EReference ANNOTATION_EXPRESSION__MEMBER_VALUES = eINSTANCE.getAnnotationExpression_MemberValues();

		EClass COLLECTION_EXPRESSION = eINSTANCE.getCollectionExpression();

		EReference COLLECTION_EXPRESSION__EXPRESSION_LIST = eINSTANCE.getCollectionExpression_ExpressionList();

		EClass IDENTIFIER_REFERENCE = eINSTANCE.getIdentifierReference();

		EClass QUALIFIED_IDENTIFIER_REFERENCE = eINSTANCE.getQualifiedIdentifierReference();

		EReference QUALIFIED_IDENTIFIER_REFERENCE__QUALIFIERS = eINSTANCE.getQualifiedIdentifierReference_Qualifiers();

		EReference QUALIFIED_IDENTIFIER_REFERENCE__MEMBER = eINSTANCE.getQualifiedIdentifierReference_Member();

		EClass TYPE_QUALIFIED_IDENTIFIER_REFERENCE = eINSTANCE.getTypeQualifiedIdentifierReference();

		EReference TYPE_QUALIFIED_IDENTIFIER_REFERENCE__AGGREGATE_TYPE = eINSTANCE.getTypeQualifiedIdentifierReference_AggregateType();

		EReference TYPE_QUALIFIED_IDENTIFIER_REFERENCE__MEMBER = eINSTANCE.getTypeQualifiedIdentifierReference_Member();

		EClass QUALIFIED_OVER_POINTER = eINSTANCE.getQualifiedOverPointer();

		EClass QUALIFIED_OVER_DATA = eINSTANCE.getQualifiedOverData();

		EClass INTEGER_LITERAL = eINSTANCE.getIntegerLiteral();

		EClass CHAR_LITERAL = eINSTANCE.getCharLiteral();

		EClass REAL_LITERAL = eINSTANCE.getRealLiteral();

		EClass STRING_LITERAL = eINSTANCE.getStringLiteral();

		EClass BOOLEAN_LITERAL = eINSTANCE.getBooleanLiteral();

		EClass BIT_LITERAL = eINSTANCE.getBitLiteral();

		EClass ENUM_LITERAL = eINSTANCE.getEnumLiteral();

		EClass UNARY_PLUS = eINSTANCE.getUnaryPlus();

		EClass UNARY_MINUS = eINSTANCE.getUnaryMinus();

		EClass NOT = eINSTANCE.getNot();

		EClass BIT_NOT = eINSTANCE.getBitNot();

		EClass ADDRESS_OF = eINSTANCE.getAddressOf();

		EClass DEREF = eINSTANCE.getDeref();

		EClass INCREMENT = eINSTANCE.getIncrement();

		EClass DECREMENT = eINSTANCE.getDecrement();

		EClass POST_INCREMENT = eINSTANCE.getPostIncrement();

		EClass POST_DECREMENT = eINSTANCE.getPostDecrement();

		EClass ADD = eINSTANCE.getAdd();

		EClass SUBTRACT = eINSTANCE.getSubtract();

		EClass MULTIPLY = eINSTANCE.getMultiply();

		EClass DIVIDE = eINSTANCE.getDivide();

		EClass MODULUS = eINSTANCE.getModulus();

		EClass EXPONENT = eINSTANCE.getExponent();

		EClass AND = eINSTANCE.getAnd();

		EClass OR = eINSTANCE.getOr();

		EClass EQUAL = eINSTANCE.getEqual();

		EClass NOT_EQUAL = eINSTANCE.getNotEqual();

		EClass GREATER = eINSTANCE.getGreater();

		EClass NOT_GREATER = eINSTANCE.getNotGreater();

		EClass LESS = eINSTANCE.getLess();

		EClass NOT_LESS = eINSTANCE.getNotLess();

		EClass BIT_AND = eINSTANCE.getBitAnd();

		EClass BIT_OR = eINSTANCE.getBitOr();

		EClass BIT_XOR = eINSTANCE.getBitXor();

		EClass BIT_LEFT_SHIFT = eINSTANCE.getBitLeftShift();

		EClass BIT_RIGHT_SHIFT = eINSTANCE.getBitRightShift();

		EClass ASSIGN = eINSTANCE.getAssign();

		EClass OPERATOR_ASSIGN = eINSTANCE.getOperatorAssign();

		EReference OPERATOR_ASSIGN__OPERATOR = eINSTANCE.getOperatorAssign_Operator();

		EClass LOGICAL_DEFINED_OR = eINSTANCE.getLogicalDefinedOr();

		EClass POINTER_TO_MEMBER_ARROW = eINSTANCE.getPointerToMemberArrow();

		EClass POINTER_TO_MEMBER_DOT = eINSTANCE.getPointerToMemberDot();

		EClass ACTUAL_PARAMETER_EXPRESSION = eINSTANCE.getActualParameterExpression();

		EReference ACTUAL_PARAMETER_EXPRESSION__NAME = eINSTANCE.getActualParameterExpression_Name();

		EReference ACTUAL_PARAMETER_EXPRESSION__VALUE = eINSTANCE.getActualParameterExpression_Value();

		EAttribute ACTUAL_PARAMETER_EXPRESSION__PARAMETER_PASSING = eINSTANCE.getActualParameterExpression_ParameterPassing();

		EClass MISSING_ACTUAL_PARAMETER = eINSTANCE.getMissingActualParameter();

		EClass BY_VALUE_ACTUAL_PARAMETER_EXPRESSION = eINSTANCE.getByValueActualParameterExpression();

		EClass BY_REFERENCE_ACTUAL_PARAMETER_EXPRESSION = eINSTANCE.getByReferenceActualParameterExpression();

		EClass LOGICAL_EQUIVALENCE = eINSTANCE.getLogicalEquivalence();

		EClass CASE_DEFAULT = eINSTANCE.getCaseDefault();

		EClass SUBRANGE_TYPE = eINSTANCE.getSubrangeType();

		EReference SUBRANGE_TYPE__FROM_EXPRESSION = eINSTANCE.getSubrangeType_FromExpression();

		EReference SUBRANGE_TYPE__TO_EXPRESSION = eINSTANCE.getSubrangeType_ToExpression();

		EClass WITH_STATEMENT = eINSTANCE.getWithStatement();

		EReference WITH_STATEMENT__VARIABLE_LIST = eINSTANCE.getWithStatement_VariableList();

		EReference WITH_STATEMENT__BODY = eINSTANCE.getWithStatement_Body();

		EClass LAMBDA_EXPRESSION = eINSTANCE.getLambdaExpression();

		EReference LAMBDA_EXPRESSION__NAME = eINSTANCE.getLambdaExpression_Name();

		EReference LAMBDA_EXPRESSION__PARAMETERS = eINSTANCE.getLambdaExpression_Parameters();

		EReference LAMBDA_EXPRESSION__BODY = eINSTANCE.getLambdaExpression_Body();

		EClass EXPRESSION_FUNCTION_REFERENCE = eINSTANCE.getExpressionFunctionReference();

		EReference EXPRESSION_FUNCTION_REFERENCE__EXPRESSION = eINSTANCE.getExpressionFunctionReference_Expression();

		EReference EXPRESSION_FUNCTION_REFERENCE__METHOD = eINSTANCE.getExpressionFunctionReference_Method();

		/**
		 * ESTRING_TO_EOBJECT_MAP_ENTRY keeps the E prefix of its getter as one word, giving
		 * ESTRING and EOBJECT rather than E_STRING and E_OBJECT.
		 */
		EClass ESTRING_TO_EOBJECT_MAP_ENTRY = eINSTANCE.getEStringToEObjectMapEntry();

		EAttribute ESTRING_TO_EOBJECT_MAP_ENTRY__KEY = eINSTANCE.getEStringToEObjectMapEntry_Key();

		EReference ESTRING_TO_EOBJECT_MAP_ENTRY__VALUE = eINSTANCE.getEStringToEObjectMapEntry_Value();

		EClass ELEMENT_OF = eINSTANCE.getElementOf();

		/**
		 * The last four constants are typed EEnum, not EClass, matching the four enum getters;
		 * they are the final fields initialized when Literals is first used.
		 */
		EEnum PASSING_MODE = eINSTANCE.getPassingMode();

		EEnum COMMENT_TYPE = eINSTANCE.getCommentType();

		EEnum COMMENT_LOCATION_TYPE = eINSTANCE.getCommentLocationType();

		EEnum MODIFIER_MODE = eINSTANCE.getModifierMode();
	}
}
