/*
 * Builds instances of the GASTM model's node classes and converts its four enumeration data types
 * to and from strings, acting as the EMF factory for GastmPackage. The static init() first asks
 * the global EMF package registry for a factory already registered under the package namespace
 * URI, and constructs a new one only when that lookup yields nothing or throws. The generic entry
 * points create, createFromString and convertToString read the classifier ID of the requested
 * EClass or EDataType and dispatch to the typed creator or converter methods. Their case labels
 * therefore have to match the IDs the package assigns. The node creators return a new
 * implementation object on every call, and the factory declares no fields of its own.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.AggregateScope;
import at.weltatra.codeanalytics.gastm.AggregateTypeDeclaration;
import at.weltatra.codeanalytics.gastm.AggregateTypeDefinition;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.AnnotationType;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BitAnd;
import at.weltatra.codeanalytics.gastm.BitFieldDefinition;
import at.weltatra.codeanalytics.gastm.BitLeftShift;
import at.weltatra.codeanalytics.gastm.BitLiteral;
import at.weltatra.codeanalytics.gastm.BitNot;
import at.weltatra.codeanalytics.gastm.BitOr;
import at.weltatra.codeanalytics.gastm.BitRightShift;
import at.weltatra.codeanalytics.gastm.BitXor;
import at.weltatra.codeanalytics.gastm.BlockScope;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BooleanLiteral;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.ByReferenceActualParameterExpression;
import at.weltatra.codeanalytics.gastm.ByReferenceFormalParameterType;
import at.weltatra.codeanalytics.gastm.ByValueActualParameterExpression;
import at.weltatra.codeanalytics.gastm.ByValueFormalParameterType;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CaseDefault;
import at.weltatra.codeanalytics.gastm.CastExpression;
import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.CharLiteral;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.CollectionType;
import at.weltatra.codeanalytics.gastm.Comment;
import at.weltatra.codeanalytics.gastm.CommentLocationType;
import at.weltatra.codeanalytics.gastm.CommentType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ConditionalExpression;
import at.weltatra.codeanalytics.gastm.ConstructorChainInitializer;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Decrement;
import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.DeleteStatement;
import at.weltatra.codeanalytics.gastm.Deref;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.Dimension;
import at.weltatra.codeanalytics.gastm.Divide;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.ElementOf;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.EntryDefinition;
import at.weltatra.codeanalytics.gastm.EnumLiteral;
import at.weltatra.codeanalytics.gastm.EnumLiteralDefinition;
import at.weltatra.codeanalytics.gastm.EnumType;
import at.weltatra.codeanalytics.gastm.EnumTypeDeclaration;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.ExceptionType;
import at.weltatra.codeanalytics.gastm.ExclusiveTypeReference;
import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.ExpressionFunctionReference;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.External;
import at.weltatra.codeanalytics.gastm.FileLocal;
import at.weltatra.codeanalytics.gastm.ForCheckAfterStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDeclaration;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDeclaration;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.FunctionMemberAttributes;
import at.weltatra.codeanalytics.gastm.FunctionPersistent;
import at.weltatra.codeanalytics.gastm.FunctionScope;
import at.weltatra.codeanalytics.gastm.FunctionType;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.GlobalScope;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.Increment;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.Internal;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.LabelType;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.LambdaExpression;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.LogicalDefinedOr;
import at.weltatra.codeanalytics.gastm.LogicalEquivalence;
import at.weltatra.codeanalytics.gastm.LongDouble;
import at.weltatra.codeanalytics.gastm.LongInteger;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.MacroCall;
import at.weltatra.codeanalytics.gastm.MacroDefinition;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.MissingActualParameter;
import at.weltatra.codeanalytics.gastm.ModifierMode;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.Multiply;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NameSpaceType;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.NewExpression;
import at.weltatra.codeanalytics.gastm.NoDef;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PassingMode;
import at.weltatra.codeanalytics.gastm.PerClassMember;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.PointerToMemberArrow;
import at.weltatra.codeanalytics.gastm.PointerToMemberDot;
import at.weltatra.codeanalytics.gastm.PointerType;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.Private;
import at.weltatra.codeanalytics.gastm.PrivateProtected;
import at.weltatra.codeanalytics.gastm.ProgramDefinition;
import at.weltatra.codeanalytics.gastm.ProgramScope;
import at.weltatra.codeanalytics.gastm.Project;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.gastm.Protected;
import at.weltatra.codeanalytics.gastm.ProtectedInternal;
import at.weltatra.codeanalytics.gastm.Public;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;
import at.weltatra.codeanalytics.gastm.QualifiedOverPointer;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.RangeType;
import at.weltatra.codeanalytics.gastm.Real;
import at.weltatra.codeanalytics.gastm.RealLiteral;
import at.weltatra.codeanalytics.gastm.ReferenceType;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.ShortInteger;
import at.weltatra.codeanalytics.gastm.SourceFile;
import at.weltatra.codeanalytics.gastm.SourceFileReference;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.StringLiteral;
import at.weltatra.codeanalytics.gastm.StructureType;
import at.weltatra.codeanalytics.gastm.SubrangeType;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.TypeDeclaration;
import at.weltatra.codeanalytics.gastm.TypeDefinition;
import at.weltatra.codeanalytics.gastm.TypeQualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.TypesCatchBlock;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryMinus;
import at.weltatra.codeanalytics.gastm.UnaryPlus;
import at.weltatra.codeanalytics.gastm.UnionType;
import at.weltatra.codeanalytics.gastm.UniversalTypeDefinition;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableCatchBlock;
import at.weltatra.codeanalytics.gastm.VariableDeclaration;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.Virtual;
import at.weltatra.codeanalytics.gastm.WhileStatement;
import at.weltatra.codeanalytics.gastm.WithStatement;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Extends EMF's EFactoryImpl so that the generic reflective creation and string-conversion hooks
 * are available, and implements GastmFactory so that model code can call typed creators such as
 * createIfStatement directly. It declares no instance fields, so any number of instances behave
 * the same apart from the package EFactoryImpl links them to.
 */
public class GastmFactoryImpl extends EFactoryImpl implements GastmFactory {
	/**
	 * Returns the registered factory when one exists, so that callers share the instance the
	 * registry knows about instead of each holding their own. A failure during lookup is logged
	 * rather than thrown, so callers always receive a usable factory even when the registry cannot
	 * provide one.
	 */
	public static GastmFactory init() {
		try {
			// EPackage.Registry.getEFactory resolves the namespace URI to the factory of the
			// registered package. The cast to GastmFactory means a registry entry of another
			// factory type raises ClassCastException, and the catch below turns that into a log
			// entry followed by a fresh instance.
			GastmFactory theGastmFactory = (GastmFactory)EPackage.Registry.INSTANCE.getEFactory(GastmPackage.eNS_URI);
			// A null result means no factory is registered under this URI, so control falls
			// through to the constructor at the end.
			if (theGastmFactory != null) {
				return theGastmFactory;
			}
		}
		catch (Exception exception) {
			// Logging through EcorePlugin keeps init() from propagating registry or cast failures
			// to its caller, and the method continues to the fallback below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when the lookup returned null and after a logged exception. The instance
		// made here is not put into the registry by this method, so two such fallbacks produce two
		// separate factories.
		return new GastmFactoryImpl();
	}

	/**
	 * Public so that the EMF registry or the package can instantiate it. It only runs the
	 * EFactoryImpl constructor and sets up nothing else.
	 */
	public GastmFactoryImpl() {
		super();
	}

	/**
	 * Reflective creation used by generic EMF code, for example while loading a resource, where
	 * only the EClass is known. The classifier ID chooses the branch. An EClass with ID 24 goes to
	 * createName and yields a NameImpl. An ID with no case, such as 1, reaches the default branch
	 * and throws IllegalArgumentException naming the class.
	 */
	@Override
	public EObject create(EClass eClass) {
		// Only the IDs listed below are instantiable through this factory. Gaps in the numbering,
		// such as 1 to 3 or 15 to 18, are not handled and end in the default branch.
		switch (eClass.getClassifierID()) {
			case 0: return createGASTMObject();
			case 4: return createSourceFile();
			case 5: return createSourceLocation();
			case 6: return createCompilationUnit();
			case 7: return createSourceFileReference();
			case 8: return createProject();
			case 9: return createScope();
			case 10: return createProgramScope();
			case 11: return createFunctionScope();
			case 12: return createAggregateScope();
			case 13: return createBlockScope();
			case 14: return createGlobalScope();
			case 19: return createPhiExpression();
			case 20: return createPhiAlternative();
			case 23: return createDimension();
			case 24: return createName();
			case 25: return createSwitchCase();
			case 26: return createCatchBlock();
			// AccessKind is created here as a class instance with its own creator, separate from
			// the data-type conversion methods used for PassingMode and the other enumerations.
			case 31: return createAccessKind();
			case 33: return createFunctionMemberAttributes();
			case 34: return createConstructorChainInitializer();
			case 35: return createDerivesFrom();
			case 36: return createMemberObject();
			case 38: return createTypeDefinition();
			case 39: return createNameSpaceDefinition();
			case 40: return createLabelDefinition();
			case 41: return createTypeDeclaration();
			case 44: return createFunctionDefinition();
			case 45: return createProgramDefinition();
			case 46: return createEntryDefinition();
			case 48: return createEnumLiteralDefinition();
			case 49: return createFunctionDeclaration();
			case 50: return createVariableDeclaration();
			case 51: return createPropertyDefinition();
			case 52: return createFormalParameterDeclaration();
			case 53: return createExternal();
			case 54: return createFunctionPersistent();
			case 55: return createFileLocal();
			case 56: return createPerClassMember();
			case 57: return createNoDef();
			case 58: return createVirtual();
			case 59: return createVariableDefinition();
			case 60: return createFormalParameterDefinition();
			case 61: return createBitFieldDefinition();
			case 62: return createNamedTypeDefinition();
			case 63: return createUniversalTypeDefinition();
			case 64: return createAggregateTypeDefinition();
			case 65: return createEnumTypeDefinition();
			case 66: return createAggregateTypeDeclaration();
			case 67: return createEnumTypeDeclaration();
			case 68: return createIncludeUnit();
			case 69: return createMacroCall();
			case 70: return createMacroDefinition();
			case 71: return createComment();
			case 72: return createFunctionType();
			case 74: return createLabelType();
			case 75: return createNameSpaceType();
			case 78: return createEnumType();
			case 81: return createExceptionType();
			case 83: return createNamedType();
			// The Void, Boolean, Byte, Character, Integer and Double creators return model types
			// whose simple names match java.lang classes. This is why their signatures below spell
			// out the full gastm package name.
			case 85: return createVoid();
			case 86: return createBoolean();
			case 89: return createByte();
			case 90: return createCharacter();
			case 91: return createShortInteger();
			case 92: return createInteger();
			case 93: return createLongInteger();
			case 94: return createReal();
			case 95: return createDouble();
			case 96: return createLongDouble();
			case 97: return createCollectionType();
			case 98: return createPointerType();
			case 99: return createReferenceType();
			case 100: return createRangeType();
			case 101: return createArrayType();
			case 102: return createStructureType();
			case 103: return createUnionType();
			case 104: return createClassType();
			case 105: return createAnnotationType();
			case 106: return createByValueFormalParameterType();
			case 107: return createByReferenceFormalParameterType();
			case 108: return createPublic();
			case 109: return createProtected();
			case 110: return createPrivate();
			case 111: return createInternal();
			case 112: return createProtectedInternal();
			case 113: return createPrivateProtected();
			case 114: return createUnnamedTypeReference();
			case 115: return createNamedTypeReference();
			case 116: return createExclusiveTypeReference();
			case 117: return createExpressionStatement();
			case 118: return createJumpStatement();
			case 119: return createBreakStatement();
			case 120: return createContinueStatement();
			case 121: return createLabeledStatement();
			case 122: return createBlockStatement();
			case 123: return createEmptyStatement();
			case 124: return createIfStatement();
			case 125: return createSwitchStatement();
			case 126: return createReturnStatement();
			case 127: return createLoopStatement();
			case 128: return createTryStatement();
			case 129: return createDeclarationOrDefinitionStatement();
			case 130: return createThrowStatement();
			case 131: return createDeleteStatement();
			case 132: return createTerminateStatement();
			case 133: return createCaseBlock();
			case 134: return createDefaultBlock();
			case 135: return createWhileStatement();
			case 136: return createDoWhileStatement();
			case 138: return createForCheckBeforeStatement();
			case 139: return createForCheckAfterStatement();
			case 140: return createTypesCatchBlock();
			case 141: return createVariableCatchBlock();
			case 142: return createLiteral();
			case 143: return createCastExpression();
			case 144: return createAggregateExpression();
			case 145: return createUnaryExpression();
			case 146: return createBinaryExpression();
			case 147: return createConditionalExpression();
			case 148: return createRangeExpression();
			case 149: return createFunctionCallExpression();
			case 150: return createNewExpression();
			case 152: return createLabelAccess();
			case 153: return createArrayAccess();
			case 154: return createAnnotationExpression();
			case 155: return createCollectionExpression();
			case 156: return createIdentifierReference();
			case 158: return createTypeQualifiedIdentifierReference();
			case 159: return createQualifiedOverPointer();
			case 160: return createQualifiedOverData();
			case 161: return createIntegerLiteral();
			case 162: return createCharLiteral();
			case 163: return createRealLiteral();
			case 164: return createStringLiteral();
			case 165: return createBooleanLiteral();
			case 166: return createBitLiteral();
			case 167: return createEnumLiteral();
			case 168: return createUnaryPlus();
			case 169: return createUnaryMinus();
			case 170: return createNot();
			case 171: return createBitNot();
			case 172: return createAddressOf();
			case 173: return createDeref();
			case 174: return createIncrement();
			case 175: return createDecrement();
			case 176: return createPostIncrement();
			case 177: return createPostDecrement();
			case 178: return createAdd();
			case 179: return createSubtract();
			case 180: return createMultiply();
			case 181: return createDivide();
			case 182: return createModulus();
			case 183: return createExponent();
			case 184: return createAnd();
			case 185: return createOr();
			case 186: return createEqual();
			case 187: return createNotEqual();
			case 188: return createGreater();
			case 189: return createNotGreater();
			case 190: return createLess();
			case 191: return createNotLess();
			case 192: return createBitAnd();
			case 193: return createBitOr();
			case 194: return createBitXor();
			case 195: return createBitLeftShift();
			case 196: return createBitRightShift();
			case 197: return createAssign();
			case 198: return createOperatorAssign();
			case 199: return createLogicalDefinedOr();
			case 200: return createPointerToMemberArrow();
			case 201: return createPointerToMemberDot();
			case 203: return createMissingActualParameter();
			case 204: return createByValueActualParameterExpression();
			case 205: return createByReferenceActualParameterExpression();
			case 206: return createLogicalEquivalence();
			case 207: return createCaseDefault();
			case 208: return createSubrangeType();
			case 209: return createWithStatement();
			case 210: return createLambdaExpression();
			case 211: return createExpressionFunctionReference();
			// createEStringToEObjectMapEntry is declared to return Map.Entry rather than an
			// EObject subtype. The explicit cast lets it satisfy create's EObject return type, and
			// it would fail with ClassCastException if the returned entry were not an EObject.
			case 212: return (EObject)createEStringToEObjectMapEntry();
			case 213: return createElementOf();
			// Any classifier ID not matched above, including one from an EClass of another
			// package, lands here. The message uses eClass.getName() so the failing class can be
			// identified.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Parses a serialized attribute value of one of the four enumeration data types. The data
	 * type's classifier ID selects the parser. For example, ID 215 routes to
	 * createCommentTypeFromString, and any other unlisted ID is rejected.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Data-type IDs 214 to 217 follow directly after the last class ID, 213, used in create.
		// The two switches share one numbering, with no overlap between them.
		switch (eDataType.getClassifierID()) {
			case 214: return createPassingModeFromString(eDataType, initialValue);
			case 215: return createCommentTypeFromString(eDataType, initialValue);
			case 216: return createCommentLocationTypeFromString(eDataType, initialValue);
			case 217: return createModifierModeFromString(eDataType, initialValue);
			// A data type outside the four enumerations has no parser in this factory, so it is
			// rejected instead of being returned unparsed.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Reverse of createFromString, used when writing attribute values out. It dispatches on the
	 * same four IDs, so each ID handled by one method is also handled by the other.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// The switch depends only on the data type, not on the runtime class of instanceValue.
		// Passing a value of a different enumeration with a given data type still reaches that
		// data type's converter.
		switch (eDataType.getClassifierID()) {
			case 214: return convertPassingModeToString(eDataType, instanceValue);
			case 215: return convertCommentTypeToString(eDataType, instanceValue);
			case 216: return convertCommentLocationTypeToString(eDataType, instanceValue);
			case 217: return convertModifierModeToString(eDataType, instanceValue);
			// Same rule as for parsing: an unlisted data type ID throws here, with the data type's
			// name in the message.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each node creator builds a new object on every call and caches nothing. Two calls therefore
	 * return two distinct nodes, and nothing in this method gives the node a container or
	 * resource.
	 */
	@Override
	public GASTMObject createGASTMObject() {
		return new GASTMObjectImpl();
	}

	/**
	 * Called from create for classifier ID 4 as well as directly by model-building code. Both
	 * paths produce the same kind of object.
	 */
	@Override
	public SourceFile createSourceFile() {
		return new SourceFileImpl();
	}

	@Override
	public SourceLocation createSourceLocation() {
		return new SourceLocationImpl();
	}

	@Override
	public CompilationUnit createCompilationUnit() {
		return new CompilationUnitImpl();
	}

	@Override
	public SourceFileReference createSourceFileReference() {
		return new SourceFileReferenceImpl();
	}

	@Override
	public Project createProject() {
		return new ProjectImpl();
	}

	/**
	 * Scope has its own case (9) next to its more specific variants, program, function, aggregate,
	 * block and global scope (10 to 14). Each gets its own implementation class here.
	 */
	@Override
	public Scope createScope() {
		return new ScopeImpl();
	}

	@Override
	public ProgramScope createProgramScope() {
		return new ProgramScopeImpl();
	}

	@Override
	public FunctionScope createFunctionScope() {
		return new FunctionScopeImpl();
	}

	@Override
	public AggregateScope createAggregateScope() {
		return new AggregateScopeImpl();
	}

	@Override
	public BlockScope createBlockScope() {
		return new BlockScopeImpl();
	}

	@Override
	public GlobalScope createGlobalScope() {
		return new GlobalScopeImpl();
	}

	@Override
	public PhiExpression createPhiExpression() {
		return new PhiExpressionImpl();
	}

	@Override
	public PhiAlternative createPhiAlternative() {
		return new PhiAlternativeImpl();
	}

	@Override
	public Dimension createDimension() {
		return new DimensionImpl();
	}

	@Override
	public Name createName() {
		return new NameImpl();
	}

	@Override
	public SwitchCase createSwitchCase() {
		return new SwitchCaseImpl();
	}

	@Override
	public CatchBlock createCatchBlock() {
		return new CatchBlockImpl();
	}

	/**
	 * Reached from create for ID 31. The access modifiers Public through PrivateProtected have
	 * separate creators further down, for IDs 108 to 113.
	 */
	@Override
	public AccessKind createAccessKind() {
		return new AccessKindImpl();
	}

	@Override
	public FunctionMemberAttributes createFunctionMemberAttributes() {
		return new FunctionMemberAttributesImpl();
	}

	@Override
	public ConstructorChainInitializer createConstructorChainInitializer() {
		return new ConstructorChainInitializerImpl();
	}

	@Override
	public DerivesFrom createDerivesFrom() {
		return new DerivesFromImpl();
	}

	@Override
	public MemberObject createMemberObject() {
		return new MemberObjectImpl();
	}

	@Override
	public TypeDefinition createTypeDefinition() {
		return new TypeDefinitionImpl();
	}

	@Override
	public NameSpaceDefinition createNameSpaceDefinition() {
		return new NameSpaceDefinitionImpl();
	}

	@Override
	public LabelDefinition createLabelDefinition() {
		return new LabelDefinitionImpl();
	}

	@Override
	public TypeDeclaration createTypeDeclaration() {
		return new TypeDeclarationImpl();
	}

	@Override
	public FunctionDefinition createFunctionDefinition() {
		return new FunctionDefinitionImpl();
	}

	@Override
	public ProgramDefinition createProgramDefinition() {
		return new ProgramDefinitionImpl();
	}

	@Override
	public EntryDefinition createEntryDefinition() {
		return new EntryDefinitionImpl();
	}

	@Override
	public EnumLiteralDefinition createEnumLiteralDefinition() {
		return new EnumLiteralDefinitionImpl();
	}

	@Override
	public FunctionDeclaration createFunctionDeclaration() {
		return new FunctionDeclarationImpl();
	}

	@Override
	public VariableDeclaration createVariableDeclaration() {
		return new VariableDeclarationImpl();
	}

	@Override
	public PropertyDefinition createPropertyDefinition() {
		return new PropertyDefinitionImpl();
	}

	@Override
	public FormalParameterDeclaration createFormalParameterDeclaration() {
		return new FormalParameterDeclarationImpl();
	}

	/**
	 * External, FunctionPersistent, FileLocal, PerClassMember, NoDef and Virtual (IDs 53 to 58)
	 * each get a dedicated creator. None of them takes arguments, so any attributes must be set on
	 * the returned object afterward.
	 */
	@Override
	public External createExternal() {
		return new ExternalImpl();
	}

	@Override
	public FunctionPersistent createFunctionPersistent() {
		return new FunctionPersistentImpl();
	}

	@Override
	public FileLocal createFileLocal() {
		return new FileLocalImpl();
	}

	@Override
	public PerClassMember createPerClassMember() {
		return new PerClassMemberImpl();
	}

	@Override
	public NoDef createNoDef() {
		return new NoDefImpl();
	}

	@Override
	public Virtual createVirtual() {
		return new VirtualImpl();
	}

	@Override
	public VariableDefinition createVariableDefinition() {
		return new VariableDefinitionImpl();
	}

	@Override
	public FormalParameterDefinition createFormalParameterDefinition() {
		return new FormalParameterDefinitionImpl();
	}

	@Override
	public BitFieldDefinition createBitFieldDefinition() {
		return new BitFieldDefinitionImpl();
	}

	@Override
	public NamedTypeDefinition createNamedTypeDefinition() {
		return new NamedTypeDefinitionImpl();
	}

	@Override
	public UniversalTypeDefinition createUniversalTypeDefinition() {
		return new UniversalTypeDefinitionImpl();
	}

	@Override
	public AggregateTypeDefinition createAggregateTypeDefinition() {
		return new AggregateTypeDefinitionImpl();
	}

	@Override
	public EnumTypeDefinition createEnumTypeDefinition() {
		return new EnumTypeDefinitionImpl();
	}

	@Override
	public AggregateTypeDeclaration createAggregateTypeDeclaration() {
		return new AggregateTypeDeclarationImpl();
	}

	@Override
	public EnumTypeDeclaration createEnumTypeDeclaration() {
		return new EnumTypeDeclarationImpl();
	}

	@Override
	public IncludeUnit createIncludeUnit() {
		return new IncludeUnitImpl();
	}

	@Override
	public MacroCall createMacroCall() {
		return new MacroCallImpl();
	}

	@Override
	public MacroDefinition createMacroDefinition() {
		return new MacroDefinitionImpl();
	}

	@Override
	public Comment createComment() {
		return new CommentImpl();
	}

	@Override
	public FunctionType createFunctionType() {
		return new FunctionTypeImpl();
	}

	@Override
	public LabelType createLabelType() {
		return new LabelTypeImpl();
	}

	@Override
	public NameSpaceType createNameSpaceType() {
		return new NameSpaceTypeImpl();
	}

	@Override
	public EnumType createEnumType() {
		return new EnumTypeImpl();
	}

	@Override
	public ExceptionType createExceptionType() {
		return new ExceptionTypeImpl();
	}

	@Override
	public NamedType createNamedType() {
		return new NamedTypeImpl();
	}

	/**
	 * The full name is required because, without an import of the gastm Void, the simple name Void
	 * would resolve to java.lang.Void.
	 */
	@Override
	public at.weltatra.codeanalytics.gastm.Void createVoid() {
		return new VoidImpl();
	}

	/**
	 * Qualified for the same reason as createVoid: a bare Boolean here would mean
	 * java.lang.Boolean.
	 */
	@Override
	public at.weltatra.codeanalytics.gastm.Boolean createBoolean() {
		return new BooleanImpl();
	}

	/**
	 * Qualified because a bare Byte would resolve to java.lang.Byte.
	 */
	@Override
	public at.weltatra.codeanalytics.gastm.Byte createByte() {
		return new ByteImpl();
	}

	/**
	 * Qualified because a bare Character would resolve to java.lang.Character.
	 */
	@Override
	public at.weltatra.codeanalytics.gastm.Character createCharacter() {
		return new CharacterImpl();
	}

	@Override
	public ShortInteger createShortInteger() {
		return new ShortIntegerImpl();
	}

	/**
	 * Qualified because a bare Integer would mean java.lang.Integer. ShortInteger and LongInteger
	 * have no such clash and are imported normally.
	 */
	@Override
	public at.weltatra.codeanalytics.gastm.Integer createInteger() {
		return new IntegerImpl();
	}

	@Override
	public LongInteger createLongInteger() {
		return new LongIntegerImpl();
	}

	@Override
	public Real createReal() {
		return new RealImpl();
	}

	/**
	 * Qualified because a bare Double would resolve to java.lang.Double. LongDouble has no clash
	 * and uses its imported simple name.
	 */
	@Override
	public at.weltatra.codeanalytics.gastm.Double createDouble() {
		return new DoubleImpl();
	}

	@Override
	public LongDouble createLongDouble() {
		return new LongDoubleImpl();
	}

	@Override
	public CollectionType createCollectionType() {
		return new CollectionTypeImpl();
	}

	@Override
	public PointerType createPointerType() {
		return new PointerTypeImpl();
	}

	@Override
	public ReferenceType createReferenceType() {
		return new ReferenceTypeImpl();
	}

	@Override
	public RangeType createRangeType() {
		return new RangeTypeImpl();
	}

	@Override
	public ArrayType createArrayType() {
		return new ArrayTypeImpl();
	}

	@Override
	public StructureType createStructureType() {
		return new StructureTypeImpl();
	}

	@Override
	public UnionType createUnionType() {
		return new UnionTypeImpl();
	}

	@Override
	public ClassType createClassType() {
		return new ClassTypeImpl();
	}

	@Override
	public AnnotationType createAnnotationType() {
		return new AnnotationTypeImpl();
	}

	@Override
	public ByValueFormalParameterType createByValueFormalParameterType() {
		return new ByValueFormalParameterTypeImpl();
	}

	@Override
	public ByReferenceFormalParameterType createByReferenceFormalParameterType() {
		return new ByReferenceFormalParameterTypeImpl();
	}

	/**
	 * The six access creators Public, Protected, Private, Internal, ProtectedInternal and
	 * PrivateProtected follow create's IDs 108 to 113 in order. Keep that pairing intact when
	 * adding a case.
	 */
	@Override
	public Public createPublic() {
		return new PublicImpl();
	}

	@Override
	public Protected createProtected() {
		return new ProtectedImpl();
	}

	@Override
	public Private createPrivate() {
		return new PrivateImpl();
	}

	@Override
	public Internal createInternal() {
		return new InternalImpl();
	}

	@Override
	public ProtectedInternal createProtectedInternal() {
		return new ProtectedInternalImpl();
	}

	@Override
	public PrivateProtected createPrivateProtected() {
		return new PrivateProtectedImpl();
	}

	@Override
	public UnnamedTypeReference createUnnamedTypeReference() {
		return new UnnamedTypeReferenceImpl();
	}

	@Override
	public NamedTypeReference createNamedTypeReference() {
		return new NamedTypeReferenceImpl();
	}

	@Override
	public ExclusiveTypeReference createExclusiveTypeReference() {
		return new ExclusiveTypeReferenceImpl();
	}

	@Override
	public ExpressionStatement createExpressionStatement() {
		return new ExpressionStatementImpl();
	}

	@Override
	public JumpStatement createJumpStatement() {
		return new JumpStatementImpl();
	}

	@Override
	public BreakStatement createBreakStatement() {
		return new BreakStatementImpl();
	}

	@Override
	public ContinueStatement createContinueStatement() {
		return new ContinueStatementImpl();
	}

	@Override
	public LabeledStatement createLabeledStatement() {
		return new LabeledStatementImpl();
	}

	@Override
	public BlockStatement createBlockStatement() {
		return new BlockStatementImpl();
	}

	@Override
	public EmptyStatement createEmptyStatement() {
		return new EmptyStatementImpl();
	}

	@Override
	public IfStatement createIfStatement() {
		return new IfStatementImpl();
	}

	@Override
	public SwitchStatement createSwitchStatement() {
		return new SwitchStatementImpl();
	}

	@Override
	public ReturnStatement createReturnStatement() {
		return new ReturnStatementImpl();
	}

	@Override
	public LoopStatement createLoopStatement() {
		return new LoopStatementImpl();
	}

	@Override
	public TryStatement createTryStatement() {
		return new TryStatementImpl();
	}

	@Override
	public DeclarationOrDefinitionStatement createDeclarationOrDefinitionStatement() {
		return new DeclarationOrDefinitionStatementImpl();
	}

	@Override
	public ThrowStatement createThrowStatement() {
		return new ThrowStatementImpl();
	}

	@Override
	public DeleteStatement createDeleteStatement() {
		return new DeleteStatementImpl();
	}

	@Override
	public TerminateStatement createTerminateStatement() {
		return new TerminateStatementImpl();
	}

	@Override
	public CaseBlock createCaseBlock() {
		return new CaseBlockImpl();
	}

	@Override
	public DefaultBlock createDefaultBlock() {
		return new DefaultBlockImpl();
	}

	@Override
	public WhileStatement createWhileStatement() {
		return new WhileStatementImpl();
	}

	@Override
	public DoWhileStatement createDoWhileStatement() {
		return new DoWhileStatementImpl();
	}

	@Override
	public ForCheckBeforeStatement createForCheckBeforeStatement() {
		return new ForCheckBeforeStatementImpl();
	}

	@Override
	public ForCheckAfterStatement createForCheckAfterStatement() {
		return new ForCheckAfterStatementImpl();
	}

	@Override
	public TypesCatchBlock createTypesCatchBlock() {
		return new TypesCatchBlockImpl();
	}

	@Override
	public VariableCatchBlock createVariableCatchBlock() {
		return new VariableCatchBlockImpl();
	}

	/**
	 * Literal has its own case (142) as well as the specific literal kinds at IDs 161 to 167. A
	 * plain Literal node can therefore be built even where a more specific one exists.
	 */
	@Override
	public Literal createLiteral() {
		return new LiteralImpl();
	}

	@Override
	public CastExpression createCastExpression() {
		return new CastExpressionImpl();
	}

	@Override
	public AggregateExpression createAggregateExpression() {
		return new AggregateExpressionImpl();
	}

	@Override
	public UnaryExpression createUnaryExpression() {
		return new UnaryExpressionImpl();
	}

	/**
	 * BinaryExpression (ID 146) is created as a node in its own right. The operator classes from
	 * Add onward have separate creators, so each operator yields its own implementation type.
	 */
	@Override
	public BinaryExpression createBinaryExpression() {
		return new BinaryExpressionImpl();
	}

	@Override
	public ConditionalExpression createConditionalExpression() {
		return new ConditionalExpressionImpl();
	}

	@Override
	public RangeExpression createRangeExpression() {
		return new RangeExpressionImpl();
	}

	@Override
	public FunctionCallExpression createFunctionCallExpression() {
		return new FunctionCallExpressionImpl();
	}

	@Override
	public NewExpression createNewExpression() {
		return new NewExpressionImpl();
	}

	@Override
	public LabelAccess createLabelAccess() {
		return new LabelAccessImpl();
	}

	@Override
	public ArrayAccess createArrayAccess() {
		return new ArrayAccessImpl();
	}

	@Override
	public AnnotationExpression createAnnotationExpression() {
		return new AnnotationExpressionImpl();
	}

	@Override
	public CollectionExpression createCollectionExpression() {
		return new CollectionExpressionImpl();
	}

	@Override
	public IdentifierReference createIdentifierReference() {
		return new IdentifierReferenceImpl();
	}

	@Override
	public TypeQualifiedIdentifierReference createTypeQualifiedIdentifierReference() {
		return new TypeQualifiedIdentifierReferenceImpl();
	}

	@Override
	public QualifiedOverPointer createQualifiedOverPointer() {
		return new QualifiedOverPointerImpl();
	}

	@Override
	public QualifiedOverData createQualifiedOverData() {
		return new QualifiedOverDataImpl();
	}

	@Override
	public IntegerLiteral createIntegerLiteral() {
		return new IntegerLiteralImpl();
	}

	@Override
	public CharLiteral createCharLiteral() {
		return new CharLiteralImpl();
	}

	@Override
	public RealLiteral createRealLiteral() {
		return new RealLiteralImpl();
	}

	@Override
	public StringLiteral createStringLiteral() {
		return new StringLiteralImpl();
	}

	@Override
	public BooleanLiteral createBooleanLiteral() {
		return new BooleanLiteralImpl();
	}

	@Override
	public BitLiteral createBitLiteral() {
		return new BitLiteralImpl();
	}

	@Override
	public EnumLiteral createEnumLiteral() {
		return new EnumLiteralImpl();
	}

	/**
	 * The unary operator creators cover IDs 168 to 177 in create. Each one returns a node typed by
	 * its operator, carrying no operands until the caller sets them.
	 */
	@Override
	public UnaryPlus createUnaryPlus() {
		return new UnaryPlusImpl();
	}

	@Override
	public UnaryMinus createUnaryMinus() {
		return new UnaryMinusImpl();
	}

	@Override
	public Not createNot() {
		return new NotImpl();
	}

	@Override
	public BitNot createBitNot() {
		return new BitNotImpl();
	}

	@Override
	public AddressOf createAddressOf() {
		return new AddressOfImpl();
	}

	@Override
	public Deref createDeref() {
		return new DerefImpl();
	}

	@Override
	public Increment createIncrement() {
		return new IncrementImpl();
	}

	@Override
	public Decrement createDecrement() {
		return new DecrementImpl();
	}

	@Override
	public PostIncrement createPostIncrement() {
		return new PostIncrementImpl();
	}

	@Override
	public PostDecrement createPostDecrement() {
		return new PostDecrementImpl();
	}

	/**
	 * The binary operator creators span create's IDs 178 to 201, with no case for 202 in between.
	 * This is why create jumps from 201 to 203.
	 */
	@Override
	public Add createAdd() {
		return new AddImpl();
	}

	@Override
	public Subtract createSubtract() {
		return new SubtractImpl();
	}

	@Override
	public Multiply createMultiply() {
		return new MultiplyImpl();
	}

	@Override
	public Divide createDivide() {
		return new DivideImpl();
	}

	@Override
	public Modulus createModulus() {
		return new ModulusImpl();
	}

	@Override
	public Exponent createExponent() {
		return new ExponentImpl();
	}

	@Override
	public And createAnd() {
		return new AndImpl();
	}

	@Override
	public Or createOr() {
		return new OrImpl();
	}

	@Override
	public Equal createEqual() {
		return new EqualImpl();
	}

	@Override
	public NotEqual createNotEqual() {
		return new NotEqualImpl();
	}

	@Override
	public Greater createGreater() {
		return new GreaterImpl();
	}

	@Override
	public NotGreater createNotGreater() {
		return new NotGreaterImpl();
	}

	@Override
	public Less createLess() {
		return new LessImpl();
	}

	@Override
	public NotLess createNotLess() {
		return new NotLessImpl();
	}

	@Override
	public BitAnd createBitAnd() {
		return new BitAndImpl();
	}

	@Override
	public BitOr createBitOr() {
		return new BitOrImpl();
	}

	@Override
	public BitXor createBitXor() {
		return new BitXorImpl();
	}

	@Override
	public BitLeftShift createBitLeftShift() {
		return new BitLeftShiftImpl();
	}

	@Override
	public BitRightShift createBitRightShift() {
		return new BitRightShiftImpl();
	}

	/**
	 * Assign and OperatorAssign (IDs 197 and 198) are separate creators. Each yields its own
	 * implementation type, as with the other operators.
	 */
	@Override
	public Assign createAssign() {
		return new AssignImpl();
	}

	@Override
	public OperatorAssign createOperatorAssign() {
		return new OperatorAssignImpl();
	}

	@Override
	public LogicalDefinedOr createLogicalDefinedOr() {
		return new LogicalDefinedOrImpl();
	}

	@Override
	public PointerToMemberArrow createPointerToMemberArrow() {
		return new PointerToMemberArrowImpl();
	}

	@Override
	public PointerToMemberDot createPointerToMemberDot() {
		return new PointerToMemberDotImpl();
	}

	/**
	 * MissingActualParameter, ByValueActualParameterExpression and
	 * ByReferenceActualParameterExpression map to IDs 203 to 205 in create.
	 */
	@Override
	public MissingActualParameter createMissingActualParameter() {
		return new MissingActualParameterImpl();
	}

	@Override
	public ByValueActualParameterExpression createByValueActualParameterExpression() {
		return new ByValueActualParameterExpressionImpl();
	}

	@Override
	public ByReferenceActualParameterExpression createByReferenceActualParameterExpression() {
		return new ByReferenceActualParameterExpressionImpl();
	}

	@Override
	public LogicalEquivalence createLogicalEquivalence() {
		return new LogicalEquivalenceImpl();
	}

	@Override
	public CaseDefault createCaseDefault() {
		return new CaseDefaultImpl();
	}

	@Override
	public SubrangeType createSubrangeType() {
		return new SubrangeTypeImpl();
	}

	@Override
	public WithStatement createWithStatement() {
		return new WithStatementImpl();
	}

	@Override
	public LambdaExpression createLambdaExpression() {
		return new LambdaExpressionImpl();
	}

	@Override
	public ExpressionFunctionReference createExpressionFunctionReference() {
		return new ExpressionFunctionReferenceImpl();
	}

	@Override
	public ElementOf createElementOf() {
		return new ElementOfImpl();
	}

	public Map.Entry<String, EObject> createEStringToEObjectMapEntry() {
		return new EStringToEObjectMapEntryImpl();
	}

	/**
	 * Parses one PassingMode value for createFromString's case 214, delegating the lookup to
	 * PassingMode.get. A string that lookup does not recognize, for example "x", yields null and
	 * is reported as "The value 'x' is not a valid enumerator of '<data type name>'".
	 */
	public PassingMode createPassingModeFromString(EDataType eDataType, String initialValue) {
		// Whatever matching rule PassingMode.get applies decides which strings are accepted. This
		// method adds no trimming or case folding of its own.
		PassingMode result = PassingMode.get(initialValue);
		// Rejecting a null lookup result keeps createFromString from ever returning null for this
		// data type. A bad value fails loudly at parse time instead.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Serializes a PassingMode for convertToString's case 214. A null value maps to null rather
	 * than throwing, so an unset attribute converts without error.
	 */
	public String convertPassingModeToString(EDataType eDataType, Object instanceValue) {
		// Uses the value's own toString. Reading it back through createPassingModeFromString only
		// works when PassingMode.get accepts that same text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same pattern as the PassingMode parser, for data type ID 215: look the string up with
	 * CommentType.get and throw IllegalArgumentException, naming the value and the data type, when
	 * no enumerator matches.
	 */
	public CommentType createCommentTypeFromString(EDataType eDataType, String initialValue) {
		CommentType result = CommentType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null passes through as null, and any other value becomes its toString text. No check is made
	 * that the object really is a CommentType.
	 */
	public String convertCommentTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parser for data type ID 216. It accepts exactly the strings CommentLocationType.get resolves
	 * to an enumerator and throws for the rest.
	 */
	public CommentLocationType createCommentLocationTypeFromString(EDataType eDataType, String initialValue) {
		CommentLocationType result = CommentLocationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Mirrors the other converters: null stays null and other values are written with toString.
	 * The result is meant to be fed back through createCommentLocationTypeFromString.
	 */
	public String convertCommentLocationTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parser for data type ID 217, the last of the four. An unknown string produces the same kind
	 * of exception as the other enumeration parsers.
	 */
	public ModifierMode createModifierModeFromString(EDataType eDataType, String initialValue) {
		ModifierMode result = ModifierMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-tolerant converter for ID 217, matching the three converters above it.
	 */
	public String convertModifierModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Typed accessor for the package this factory belongs to. The cast succeeds only when the
	 * EPackage linked to this factory is a GastmPackage, and throws ClassCastException otherwise.
	 */
	@Override
	public GastmPackage getGastmPackage() {
		return (GastmPackage)getEPackage();
	}
}
