/*
 * Dispatches any object of this model to a typed case method and returns that method's result, so
 * a subclass handles node kinds by overriding only the methods it needs. The inherited
 * Switch.doSwitch turns an object's class into a classifier ID and calls the protected doSwitch
 * below, but only for classes whose package passes isSwitchFor. Each case casts the object, then
 * calls case methods from its own type up through each supertype to caseGASTMObject, stopping at
 * the first non-null result, and ends with defaultCase. Every case method and defaultCase here
 * returns null, so an unmodified switch yields null for every object.
 */
package at.weltatra.codeanalytics.gastm.util;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.AggregateScope;
import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.AggregateTypeDeclaration;
import at.weltatra.codeanalytics.gastm.AggregateTypeDefinition;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.AnnotationType;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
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
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ConditionalExpression;
import at.weltatra.codeanalytics.gastm.ConstructedType;
import at.weltatra.codeanalytics.gastm.ConstructorChainInitializer;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.DataType;
import at.weltatra.codeanalytics.gastm.Declaration;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinition;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Decrement;
import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.Definition;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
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
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionFunctionReference;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.External;
import at.weltatra.codeanalytics.gastm.FileLocal;
import at.weltatra.codeanalytics.gastm.ForCheckAfterStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDeclaration;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FormalParameterType;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDeclaration;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.FunctionMemberAttributes;
import at.weltatra.codeanalytics.gastm.FunctionPersistent;
import at.weltatra.codeanalytics.gastm.FunctionScope;
import at.weltatra.codeanalytics.gastm.FunctionType;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GASTMSemanticObject;
import at.weltatra.codeanalytics.gastm.GASTMSourceObject;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.GlobalScope;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.Increment;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.IntegralType;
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
import at.weltatra.codeanalytics.gastm.MinorSyntaxObject;
import at.weltatra.codeanalytics.gastm.MissingActualParameter;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.Multiply;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameReference;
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
import at.weltatra.codeanalytics.gastm.NumberType;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PerClassMember;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.PointerToMemberArrow;
import at.weltatra.codeanalytics.gastm.PointerToMemberDot;
import at.weltatra.codeanalytics.gastm.PointerType;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.PrimitiveType;
import at.weltatra.codeanalytics.gastm.Private;
import at.weltatra.codeanalytics.gastm.PrivateProtected;
import at.weltatra.codeanalytics.gastm.ProgramDefinition;
import at.weltatra.codeanalytics.gastm.ProgramScope;
import at.weltatra.codeanalytics.gastm.Project;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.gastm.Protected;
import at.weltatra.codeanalytics.gastm.ProtectedInternal;
import at.weltatra.codeanalytics.gastm.Public;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;
import at.weltatra.codeanalytics.gastm.QualifiedOverPointer;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.RangeType;
import at.weltatra.codeanalytics.gastm.Real;
import at.weltatra.codeanalytics.gastm.RealLiteral;
import at.weltatra.codeanalytics.gastm.RealType;
import at.weltatra.codeanalytics.gastm.ReferenceType;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.ShortInteger;
import at.weltatra.codeanalytics.gastm.SourceFile;
import at.weltatra.codeanalytics.gastm.SourceFileReference;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.StorageSpecification;
import at.weltatra.codeanalytics.gastm.StringLiteral;
import at.weltatra.codeanalytics.gastm.StructureType;
import at.weltatra.codeanalytics.gastm.SubrangeType;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.TypeDeclaration;
import at.weltatra.codeanalytics.gastm.TypeDefinition;
import at.weltatra.codeanalytics.gastm.TypeQualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.TypesCatchBlock;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryMinus;
import at.weltatra.codeanalytics.gastm.UnaryOperator;
import at.weltatra.codeanalytics.gastm.UnaryPlus;
import at.weltatra.codeanalytics.gastm.UnionType;
import at.weltatra.codeanalytics.gastm.UniversalTypeDefinition;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableCatchBlock;
import at.weltatra.codeanalytics.gastm.VariableDeclaration;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.Virtual;
import at.weltatra.codeanalytics.gastm.VirtualSpecification;
import at.weltatra.codeanalytics.gastm.WhileStatement;
import at.weltatra.codeanalytics.gastm.WithStatement;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class GastmSwitch<T> extends Switch<T> {
	/**
	 * Shared by every instance and filled on first construction. isSwitchFor compares against it
	 * by identity, so it has to be the same GastmPackage.eINSTANCE that the model objects' classes
	 * belong to.
	 */
	protected static GastmPackage modelPackage;

	/**
	 * Only the first construction assigns the shared field. Later instances find it set and leave
	 * it unchanged.
	 */
	public GastmSwitch() {
		if (modelPackage == null) {
			modelPackage = GastmPackage.eINSTANCE;
		}
	}

	/**
	 * The comparison is by identity: another EPackage object with the same content would not
	 * match. Objects from a package that does not match are routed by the inherited Switch logic
	 * to a supertype from this package, or to defaultCase.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * classifierID is the index of the object's class within this package. The case numbers must
	 * match GastmPackage's classifier IDs, because a mismatch casts the object to the wrong
	 * interface and throws ClassCastException. In every case, a null result means the method did
	 * not handle the object, so the chain moves one supertype up.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// The root type has no supertype in this package, so only caseGASTMObject and then
			// defaultCase are tried. A subclass overriding caseGASTMObject receives every object
			// of this package that nothing more specific handled, except map entries at case 212.
			case 0: {
				GASTMObject o = (GASTMObject)theEObject;
				T result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// For a bare source object, caseGASTMSourceObject is the only step before the root.
			// Overriding it also catches source files, compilation units, source file references
			// and source locations (cases 4 to 7), since all four fall back through it.
			case 1: {
				GASTMSourceObject o = (GASTMSourceObject)theEObject;
				T result = caseGASTMSourceObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Semantic objects climb through caseGASTMSemanticObject. Projects and all scope kinds
			// (cases 8 to 14) reach it when their own methods return null, and none of them ever
			// reaches caseGASTMSyntaxObject.
			case 2: {
				GASTMSemanticObject o = (GASTMSemanticObject)theEObject;
				T result = caseGASTMSemanticObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// caseGASTMSyntaxObject is the shared fallback for every case from 15 to 211 and for
			// 213. Overriding it handles nearly all syntax nodes that no more specific method
			// claimed.
			case 3: {
				GASTMSyntaxObject o = (GASTMSyntaxObject)theEObject;
				T result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A source file climbs SourceFile, GASTMSourceObject, GASTMObject. Compilation units
			// and source file references (cases 6 and 7) reuse caseSourceFile as their second
			// step.
			case 4: {
				SourceFile o = (SourceFile)theEObject;
				T result = caseSourceFile(o);
				if (result == null) result = caseGASTMSourceObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Source locations sit next to source files under GASTMSourceObject, so a
			// caseSourceFile override never sees them.
			case 5: {
				SourceLocation o = (SourceLocation)theEObject;
				T result = caseSourceLocation(o);
				if (result == null) result = caseGASTMSourceObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Example: with only caseSourceFile overridden to return a non-null value v, a
			// compilation unit gets null from caseCompilationUnit and then v from caseSourceFile,
			// so doSwitch returns v.
			case 6: {
				CompilationUnit o = (CompilationUnit)theEObject;
				T result = caseCompilationUnit(o);
				if (result == null) result = caseSourceFile(o);
				if (result == null) result = caseGASTMSourceObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// File references share the SourceFile fallback with compilation units. A visitor that
			// must tell the two apart has to override caseSourceFileReference or
			// caseCompilationUnit, not caseSourceFile.
			case 7: {
				SourceFileReference o = (SourceFileReference)theEObject;
				T result = caseSourceFileReference(o);
				if (result == null) result = caseSourceFile(o);
				if (result == null) result = caseGASTMSourceObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Projects are semantic objects, not source objects, so caseGASTMSourceObject is never
			// tried for them.
			case 8: {
				Project o = (Project)theEObject;
				T result = caseProject(o);
				if (result == null) result = caseGASTMSemanticObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A plain Scope object. The five scope kinds in cases 10 to 14 each try their own
			// method first and then arrive at this caseScope.
			case 9: {
				Scope o = (Scope)theEObject;
				T result = caseScope(o);
				if (result == null) result = caseGASTMSemanticObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Program, function, aggregate, block and global scopes all follow the same pattern:
			// own method, caseScope, caseGASTMSemanticObject, caseGASTMObject, defaultCase.
			case 10: {
				ProgramScope o = (ProgramScope)theEObject;
				T result = caseProgramScope(o);
				if (result == null) result = caseScope(o);
				if (result == null) result = caseGASTMSemanticObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				FunctionScope o = (FunctionScope)theEObject;
				T result = caseFunctionScope(o);
				if (result == null) result = caseScope(o);
				if (result == null) result = caseGASTMSemanticObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				AggregateScope o = (AggregateScope)theEObject;
				T result = caseAggregateScope(o);
				if (result == null) result = caseScope(o);
				if (result == null) result = caseGASTMSemanticObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				BlockScope o = (BlockScope)theEObject;
				T result = caseBlockScope(o);
				if (result == null) result = caseScope(o);
				if (result == null) result = caseGASTMSemanticObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Like the other four scope kinds, global scopes stay on the semantic branch. A
			// handler registered only on caseGASTMSyntaxObject returns nothing for them.
			case 14: {
				GlobalScope o = (GlobalScope)theEObject;
				T result = caseGlobalScope(o);
				if (result == null) result = caseScope(o);
				if (result == null) result = caseGASTMSemanticObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Preprocessor elements: include units, macro calls, macro definitions and comments
			// (cases 68 to 71) all fall back through casePreprocessorElement before reaching the
			// syntax-object step.
			case 15: {
				PreprocessorElement o = (PreprocessorElement)theEObject;
				T result = casePreprocessorElement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// DefinitionObject is the shared ancestor of cases 37 to 52 and 59 to 67. Overriding
			// caseDefinitionObject reaches every declaration, definition, type definition and type
			// declaration not handled lower. The storage specifications numbered 53 to 57 are not
			// on this branch.
			case 16: {
				DefinitionObject o = (DefinitionObject)theEObject;
				T result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Type heads the type branch. Function, data, label and namespace types, type
			// references, every data-type subtype and SubrangeType at 208 fall back here.
			case 17: {
				Type o = (Type)theEObject;
				T result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// caseExpression is reached by cases 18 to 20, 142 to 167, 207, 210 and 211. That
			// covers phi nodes, all literals and name references, and CaseDefault, but none of the
			// unary or binary operators.
			case 18: {
				Expression o = (Expression)theEObject;
				T result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Phi expressions and phi alternatives (case 20) are both direct Expression subtypes.
			// An alternative does not pass through casePhiExpression, so the two need separate
			// handlers.
			case 19: {
				PhiExpression o = (PhiExpression)theEObject;
				T result = casePhiExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				PhiAlternative o = (PhiAlternative)theEObject;
				T result = casePhiAlternative(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Statement is the fallback for cases 117 to 132, the loop kinds at 135 to 139 and the
			// with statement at 209. Case and default blocks (133, 134) are not statements and
			// never come here.
			case 21: {
				Statement o = (Statement)theEObject;
				T result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// MinorSyntaxObject gathers auxiliary nodes: dimensions, names, switch cases, catch
			// blocks, operators, storage and virtual specifications, access kinds, actual
			// parameters, member attributes, constructor chain initializers, derives-from links
			// and member objects.
			case 22: {
				MinorSyntaxObject o = (MinorSyntaxObject)theEObject;
				T result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Dimensions and names (case 24) go straight from their own method to
			// caseMinorSyntaxObject, with no intermediate type.
			case 23: {
				Dimension o = (Dimension)theEObject;
				T result = caseDimension(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				Name o = (Name)theEObject;
				T result = caseName(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// SwitchCase is reached by case blocks and default blocks (133, 134). CaseDefault at
			// 207 is an expression and never calls caseSwitchCase, even though its name suggests a
			// switch part.
			case 25: {
				SwitchCase o = (SwitchCase)theEObject;
				T result = caseSwitchCase(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// CatchBlock is the fallback for both typed and variable catch blocks (140, 141). A
			// catch handler written once here covers both kinds unless a subtype method returns
			// non-null first.
			case 26: {
				CatchBlock o = (CatchBlock)theEObject;
				T result = caseCatchBlock(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// UnaryOperator gathers the ten operators at cases 168 to 177. These operators are
			// minor syntax objects, separate from UnaryExpression at case 145, which is on the
			// expression branch.
			case 27: {
				UnaryOperator o = (UnaryOperator)theEObject;
				T result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// BinaryOperator gathers cases 178 to 201, LogicalEquivalence at 206 and ElementOf at
			// 213. BinaryExpression at 146 is a separate expression type and never reaches this
			// method.
			case 28: {
				BinaryOperator o = (BinaryOperator)theEObject;
				T result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// StorageSpecification is the fallback for External, FunctionPersistent, FileLocal,
			// PerClassMember and NoDef (cases 53 to 57), which sit among the definition classifier
			// numbers but stay on the minor-syntax branch.
			case 29: {
				StorageSpecification o = (StorageSpecification)theEObject;
				T result = caseStorageSpecification(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The only subtype of VirtualSpecification handled in this switch is Virtual, at case
			// 58.
			case 30: {
				VirtualSpecification o = (VirtualSpecification)theEObject;
				T result = caseVirtualSpecification(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// AccessKind is the fallback for the six access kinds at cases 108 to 113.
			case 31: {
				AccessKind o = (AccessKind)theEObject;
				T result = caseAccessKind(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// ActualParameter is the fallback for cases 202 to 205. The by-value and by-reference
			// expressions reach it only after caseActualParameterExpression has returned null.
			case 32: {
				ActualParameter o = (ActualParameter)theEObject;
				T result = caseActualParameter(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Function member attributes, constructor chain initializers, derives-from links and
			// member objects (cases 33 to 36) have no subtypes here and go straight to
			// caseMinorSyntaxObject.
			case 33: {
				FunctionMemberAttributes o = (FunctionMemberAttributes)theEObject;
				T result = caseFunctionMemberAttributes(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34: {
				ConstructorChainInitializer o = (ConstructorChainInitializer)theEObject;
				T result = caseConstructorChainInitializer(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35: {
				DerivesFrom o = (DerivesFrom)theEObject;
				T result = caseDerivesFrom(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36: {
				MemberObject o = (MemberObject)theEObject;
				T result = caseMemberObject(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// DeclarationOrDefinition sits between DefinitionObject and both Definition (42) and
			// Declaration (43). Through those two it also catches every function, program, entry,
			// data, enum-literal and formal-parameter declaration or definition.
			case 37: {
				DeclarationOrDefinition o = (DeclarationOrDefinition)theEObject;
				T result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Type definitions bypass caseDeclarationOrDefinition. Their chain is TypeDefinition,
			// DefinitionObject, and the named, universal, aggregate and enum type definitions (62
			// to 65) reuse this step.
			case 38: {
				TypeDefinition o = (TypeDefinition)theEObject;
				T result = caseTypeDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Namespace definitions, and label definitions at case 40, attach directly to
			// DefinitionObject with no intermediate type.
			case 39: {
				NameSpaceDefinition o = (NameSpaceDefinition)theEObject;
				T result = caseNameSpaceDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 40: {
				LabelDefinition o = (LabelDefinition)theEObject;
				T result = caseLabelDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Type declarations are siblings of type definitions, not subtypes. Aggregate and enum
			// type declarations (66, 67) fall back here and never reach caseTypeDefinition.
			case 41: {
				TypeDeclaration o = (TypeDeclaration)theEObject;
				T result = caseTypeDeclaration(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Definition is reached by function, program, entry, data and enum-literal
			// definitions. Through DataDefinition, it is also reached by property, variable,
			// formal-parameter and bit-field definitions, which makes ten classifiers in all.
			case 42: {
				Definition o = (Definition)theEObject;
				T result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Declaration is reached by function, variable and formal-parameter declarations (49,
			// 50, 52). None of them reaches caseDefinition; the two branches meet only at
			// caseDeclarationOrDefinition.
			case 43: {
				Declaration o = (Declaration)theEObject;
				T result = caseDeclaration(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Function definitions try six typed methods before defaultCase: FunctionDefinition,
			// Definition, DeclarationOrDefinition, DefinitionObject, GASTMSyntaxObject and
			// GASTMObject.
			case 44: {
				FunctionDefinition o = (FunctionDefinition)theEObject;
				T result = caseFunctionDefinition(o);
				if (result == null) result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Program definitions, and entry definitions at 46, follow the same chain as function
			// definitions, one step below caseDefinition.
			case 45: {
				ProgramDefinition o = (ProgramDefinition)theEObject;
				T result = caseProgramDefinition(o);
				if (result == null) result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 46: {
				EntryDefinition o = (EntryDefinition)theEObject;
				T result = caseEntryDefinition(o);
				if (result == null) result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// DataDefinition is the next fallback for property, variable, formal-parameter and
			// bit-field definitions (51, 59, 60, 61). VariableCatchBlockImpl holds an object of
			// this type as its exception variable.
			case 47: {
				DataDefinition o = (DataDefinition)theEObject;
				T result = caseDataDefinition(o);
				if (result == null) result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Enum literal definitions are Definitions but not DataDefinitions, so
			// caseDataDefinition never sees them.
			case 48: {
				EnumLiteralDefinition o = (EnumLiteralDefinition)theEObject;
				T result = caseEnumLiteralDefinition(o);
				if (result == null) result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Function declarations go through caseDeclaration, not caseDefinition. To see both
			// the declarations and the definitions of functions, a visitor overrides both own
			// methods or catches both at caseDeclarationOrDefinition.
			case 49: {
				FunctionDeclaration o = (FunctionDeclaration)theEObject;
				T result = caseFunctionDeclaration(o);
				if (result == null) result = caseDeclaration(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// VariableDeclaration, implemented by VariableDeclarationImpl, and VariableDefinition
			// at case 59 share only DeclarationOrDefinition and the steps above it.
			case 50: {
				VariableDeclaration o = (VariableDeclaration)theEObject;
				T result = caseVariableDeclaration(o);
				if (result == null) result = caseDeclaration(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Property definitions reach caseDataDefinition before caseDefinition, so a
			// DataDefinition handler also receives properties whose own method returns null.
			case 51: {
				PropertyDefinition o = (PropertyDefinition)theEObject;
				T result = casePropertyDefinition(o);
				if (result == null) result = caseDataDefinition(o);
				if (result == null) result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Formal parameter declarations and formal parameter definitions (case 60) split at
			// caseDeclaration versus caseDataDefinition, so one override does not cover both.
			case 52: {
				FormalParameterDeclaration o = (FormalParameterDeclaration)theEObject;
				T result = caseFormalParameterDeclaration(o);
				if (result == null) result = caseDeclaration(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Each storage kind at cases 53 to 57 tries its own method, then
			// caseStorageSpecification, then caseMinorSyntaxObject. None reaches the definition
			// methods, despite the neighbouring classifier numbers.
			case 53: {
				External o = (External)theEObject;
				T result = caseExternal(o);
				if (result == null) result = caseStorageSpecification(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 54: {
				FunctionPersistent o = (FunctionPersistent)theEObject;
				T result = caseFunctionPersistent(o);
				if (result == null) result = caseStorageSpecification(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 55: {
				FileLocal o = (FileLocal)theEObject;
				T result = caseFileLocal(o);
				if (result == null) result = caseStorageSpecification(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 56: {
				PerClassMember o = (PerClassMember)theEObject;
				T result = casePerClassMember(o);
				if (result == null) result = caseStorageSpecification(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 57: {
				NoDef o = (NoDef)theEObject;
				T result = caseNoDef(o);
				if (result == null) result = caseStorageSpecification(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Virtual, implemented by VirtualImpl, climbs through caseVirtualSpecification, which
			// matches VirtualSpecificationImpl being its superclass.
			case 58: {
				Virtual o = (Virtual)theEObject;
				T result = caseVirtual(o);
				if (result == null) result = caseVirtualSpecification(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Variable definitions, implemented by VariableDefinitionImpl, try seven typed methods
			// from caseVariableDefinition up to caseGASTMObject before defaultCase.
			case 59: {
				VariableDefinition o = (VariableDefinition)theEObject;
				T result = caseVariableDefinition(o);
				if (result == null) result = caseDataDefinition(o);
				if (result == null) result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 60: {
				FormalParameterDefinition o = (FormalParameterDefinition)theEObject;
				T result = caseFormalParameterDefinition(o);
				if (result == null) result = caseDataDefinition(o);
				if (result == null) result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Bit-field definitions are data definitions. A caseDataDefinition override therefore
			// receives them whenever caseBitFieldDefinition returns null.
			case 61: {
				BitFieldDefinition o = (BitFieldDefinition)theEObject;
				T result = caseBitFieldDefinition(o);
				if (result == null) result = caseDataDefinition(o);
				if (result == null) result = caseDefinition(o);
				if (result == null) result = caseDeclarationOrDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Named, universal, aggregate and enum type definitions share the chain
			// TypeDefinition, DefinitionObject, GASTMSyntaxObject, GASTMObject.
			case 62: {
				NamedTypeDefinition o = (NamedTypeDefinition)theEObject;
				T result = caseNamedTypeDefinition(o);
				if (result == null) result = caseTypeDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 63: {
				UniversalTypeDefinition o = (UniversalTypeDefinition)theEObject;
				T result = caseUniversalTypeDefinition(o);
				if (result == null) result = caseTypeDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 64: {
				AggregateTypeDefinition o = (AggregateTypeDefinition)theEObject;
				T result = caseAggregateTypeDefinition(o);
				if (result == null) result = caseTypeDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 65: {
				EnumTypeDefinition o = (EnumTypeDefinition)theEObject;
				T result = caseEnumTypeDefinition(o);
				if (result == null) result = caseTypeDefinition(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Aggregate type declarations never reach caseAggregateTypeDefinition. Declarations
			// and definitions of aggregates need separate handlers or a shared one at
			// caseDefinitionObject.
			case 66: {
				AggregateTypeDeclaration o = (AggregateTypeDeclaration)theEObject;
				T result = caseAggregateTypeDeclaration(o);
				if (result == null) result = caseTypeDeclaration(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 67: {
				EnumTypeDeclaration o = (EnumTypeDeclaration)theEObject;
				T result = caseEnumTypeDeclaration(o);
				if (result == null) result = caseTypeDeclaration(o);
				if (result == null) result = caseDefinitionObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The four preprocessor kinds (68 to 71) each fall back to casePreprocessorElement.
			// Comment is one of them, not an expression or a statement.
			case 68: {
				IncludeUnit o = (IncludeUnit)theEObject;
				T result = caseIncludeUnit(o);
				if (result == null) result = casePreprocessorElement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 69: {
				MacroCall o = (MacroCall)theEObject;
				T result = caseMacroCall(o);
				if (result == null) result = casePreprocessorElement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 70: {
				MacroDefinition o = (MacroDefinition)theEObject;
				T result = caseMacroDefinition(o);
				if (result == null) result = casePreprocessorElement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 71: {
				Comment o = (Comment)theEObject;
				T result = caseComment(o);
				if (result == null) result = casePreprocessorElement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Function, data, label and namespace types, and type references (72 to 76), are
			// direct Type subtypes.
			case 72: {
				FunctionType o = (FunctionType)theEObject;
				T result = caseFunctionType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// DataType is the common fallback for primitive, enum, constructed, aggregate,
			// exception, formal-parameter and named types and all their subtypes, SubrangeType at
			// 208 included.
			case 73: {
				DataType o = (DataType)theEObject;
				T result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 74: {
				LabelType o = (LabelType)theEObject;
				T result = caseLabelType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 75: {
				NameSpaceType o = (NameSpaceType)theEObject;
				T result = caseNameSpaceType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 76: {
				TypeReference o = (TypeReference)theEObject;
				T result = caseTypeReference(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// PrimitiveType gathers NumberType and its subtypes together with Void and Boolean,
			// covering cases 84 to 96.
			case 77: {
				PrimitiveType o = (PrimitiveType)theEObject;
				T result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 78: {
				EnumType o = (EnumType)theEObject;
				T result = caseEnumType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// ConstructedType is the fallback for collection, pointer, reference, range, array and
			// subrange types (97 to 101 and 208).
			case 79: {
				ConstructedType o = (ConstructedType)theEObject;
				T result = caseConstructedType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// AggregateType is the fallback for structure, union, class and annotation types (102
			// to 105).
			case 80: {
				AggregateType o = (AggregateType)theEObject;
				T result = caseAggregateType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 81: {
				ExceptionType o = (ExceptionType)theEObject;
				T result = caseExceptionType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Both by-value and by-reference parameter types (106, 107) reach
			// caseFormalParameterType before caseDataType.
			case 82: {
				FormalParameterType o = (FormalParameterType)theEObject;
				T result = caseFormalParameterType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 83: {
				NamedType o = (NamedType)theEObject;
				T result = caseNamedType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// NumberType gathers integral and real types, plus Byte and Character, which attach to
			// it directly rather than to IntegralType.
			case 84: {
				NumberType o = (NumberType)theEObject;
				T result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 85: {
				// The model's Void, Boolean, Byte, Character, Integer and Double interfaces share
				// simple names with java.lang types, so they are written fully qualified. Void and
				// Boolean are primitive types but not number types.
				at.weltatra.codeanalytics.gastm.Void o = (at.weltatra.codeanalytics.gastm.Void)theEObject;
				T result = caseVoid(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 86: {
				at.weltatra.codeanalytics.gastm.Boolean o = (at.weltatra.codeanalytics.gastm.Boolean)theEObject;
				T result = caseBoolean(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IntegralType is the fallback for short, plain and long integers (91 to 93), but not
			// for Byte or Character.
			case 87: {
				IntegralType o = (IntegralType)theEObject;
				T result = caseIntegralType(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// RealType is the fallback for Real, Double and LongDouble (94 to 96).
			case 88: {
				RealType o = (RealType)theEObject;
				T result = caseRealType(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 89: {
				at.weltatra.codeanalytics.gastm.Byte o = (at.weltatra.codeanalytics.gastm.Byte)theEObject;
				T result = caseByte(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Example: a visitor that overrides only caseIntegralType gets null for a Character
			// node. Character's chain goes from caseCharacter straight to caseNumberType, and then
			// on to defaultCase.
			case 90: {
				at.weltatra.codeanalytics.gastm.Character o = (at.weltatra.codeanalytics.gastm.Character)theEObject;
				T result = caseCharacter(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Integer kinds make up to nine calls: own method, IntegralType, NumberType,
			// PrimitiveType, DataType, Type, GASTMSyntaxObject, GASTMObject, defaultCase. Together
			// with the real types at 94 to 96, these are the deepest chains in the switch.
			case 91: {
				ShortInteger o = (ShortInteger)theEObject;
				T result = caseShortInteger(o);
				if (result == null) result = caseIntegralType(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 92: {
				at.weltatra.codeanalytics.gastm.Integer o = (at.weltatra.codeanalytics.gastm.Integer)theEObject;
				T result = caseInteger(o);
				if (result == null) result = caseIntegralType(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 93: {
				LongInteger o = (LongInteger)theEObject;
				T result = caseLongInteger(o);
				if (result == null) result = caseIntegralType(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Real, Double and LongDouble are siblings under RealType, so a Double node never
			// reaches caseReal.
			case 94: {
				Real o = (Real)theEObject;
				T result = caseReal(o);
				if (result == null) result = caseRealType(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 95: {
				at.weltatra.codeanalytics.gastm.Double o = (at.weltatra.codeanalytics.gastm.Double)theEObject;
				T result = caseDouble(o);
				if (result == null) result = caseRealType(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 96: {
				LongDouble o = (LongDouble)theEObject;
				T result = caseLongDouble(o);
				if (result == null) result = caseRealType(o);
				if (result == null) result = caseNumberType(o);
				if (result == null) result = casePrimitiveType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 97: {
				CollectionType o = (CollectionType)theEObject;
				T result = caseCollectionType(o);
				if (result == null) result = caseConstructedType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 98: {
				PointerType o = (PointerType)theEObject;
				T result = casePointerType(o);
				if (result == null) result = caseConstructedType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 99: {
				ReferenceType o = (ReferenceType)theEObject;
				T result = caseReferenceType(o);
				if (result == null) result = caseConstructedType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 100: {
				RangeType o = (RangeType)theEObject;
				T result = caseRangeType(o);
				if (result == null) result = caseConstructedType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Array types, like pointer and reference types, pass through caseConstructedType
			// before caseDataType.
			case 101: {
				ArrayType o = (ArrayType)theEObject;
				T result = caseArrayType(o);
				if (result == null) result = caseConstructedType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 102: {
				StructureType o = (StructureType)theEObject;
				T result = caseStructureType(o);
				if (result == null) result = caseAggregateType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 103: {
				UnionType o = (UnionType)theEObject;
				T result = caseUnionType(o);
				if (result == null) result = caseAggregateType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Class types share caseAggregateType with structure, union and annotation types. An
			// aggregate handler that needs to tell them apart has to check the concrete type.
			case 104: {
				ClassType o = (ClassType)theEObject;
				T result = caseClassType(o);
				if (result == null) result = caseAggregateType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 105: {
				AnnotationType o = (AnnotationType)theEObject;
				T result = caseAnnotationType(o);
				if (result == null) result = caseAggregateType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 106: {
				ByValueFormalParameterType o = (ByValueFormalParameterType)theEObject;
				T result = caseByValueFormalParameterType(o);
				if (result == null) result = caseFormalParameterType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 107: {
				ByReferenceFormalParameterType o = (ByReferenceFormalParameterType)theEObject;
				T result = caseByReferenceFormalParameterType(o);
				if (result == null) result = caseFormalParameterType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Each access kind at 108 to 113 tries its own method and then caseAccessKind, with no
			// grouping by visibility.
			case 108: {
				Public o = (Public)theEObject;
				T result = casePublic(o);
				if (result == null) result = caseAccessKind(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 109: {
				Protected o = (Protected)theEObject;
				T result = caseProtected(o);
				if (result == null) result = caseAccessKind(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 110: {
				Private o = (Private)theEObject;
				T result = casePrivate(o);
				if (result == null) result = caseAccessKind(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 111: {
				Internal o = (Internal)theEObject;
				T result = caseInternal(o);
				if (result == null) result = caseAccessKind(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 112: {
				ProtectedInternal o = (ProtectedInternal)theEObject;
				T result = caseProtectedInternal(o);
				if (result == null) result = caseAccessKind(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 113: {
				PrivateProtected o = (PrivateProtected)theEObject;
				T result = casePrivateProtected(o);
				if (result == null) result = caseAccessKind(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Unnamed, named and exclusive type references (114 to 116) fall back through
			// caseTypeReference and then caseType.
			case 114: {
				UnnamedTypeReference o = (UnnamedTypeReference)theEObject;
				T result = caseUnnamedTypeReference(o);
				if (result == null) result = caseTypeReference(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 115: {
				NamedTypeReference o = (NamedTypeReference)theEObject;
				T result = caseNamedTypeReference(o);
				if (result == null) result = caseTypeReference(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 116: {
				ExclusiveTypeReference o = (ExclusiveTypeReference)theEObject;
				T result = caseExclusiveTypeReference(o);
				if (result == null) result = caseTypeReference(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Expression statements are statements. They fall back to caseStatement and never to
			// caseExpression.
			case 117: {
				ExpressionStatement o = (ExpressionStatement)theEObject;
				T result = caseExpressionStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// caseJumpStatement is called only in this case. Break, continue, return and throw
			// statements (119, 120, 126, 130) go from their own method directly to caseStatement.
			case 118: {
				JumpStatement o = (JumpStatement)theEObject;
				T result = caseJumpStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Example: a visitor that overrides only caseJumpStatement gets null from
			// caseBreakStatement, skips straight to caseStatement, and so returns whatever
			// caseStatement returns, which is null by default.
			case 119: {
				BreakStatement o = (BreakStatement)theEObject;
				T result = caseBreakStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Continue statements also bypass caseJumpStatement.
			case 120: {
				ContinueStatement o = (ContinueStatement)theEObject;
				T result = caseContinueStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Labeled statements, and block and empty statements at 122 and 123, are direct
			// Statement subtypes.
			case 121: {
				LabeledStatement o = (LabeledStatement)theEObject;
				T result = caseLabeledStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 122: {
				BlockStatement o = (BlockStatement)theEObject;
				T result = caseBlockStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 123: {
				EmptyStatement o = (EmptyStatement)theEObject;
				T result = caseEmptyStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// If and switch statements (124, 125) have no intermediate type between themselves and
			// Statement.
			case 124: {
				IfStatement o = (IfStatement)theEObject;
				T result = caseIfStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 125: {
				SwitchStatement o = (SwitchStatement)theEObject;
				T result = caseSwitchStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 126: {
				ReturnStatement o = (ReturnStatement)theEObject;
				T result = caseReturnStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// caseLoopStatement is reached by while, do-while and the three for-statement kinds
			// (135 to 139). LoopStatementImpl is the superclass of WhileStatementImpl.
			case 127: {
				LoopStatement o = (LoopStatement)theEObject;
				T result = caseLoopStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Try statements are statements. Their catch blocks are minor syntax objects at cases
			// 140 and 141, each dispatched on its own when passed to doSwitch.
			case 128: {
				TryStatement o = (TryStatement)theEObject;
				T result = caseTryStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// This statement type does not call caseDeclarationOrDefinition. It is only a
			// Statement, so caseStatement is its sole typed fallback.
			case 129: {
				DeclarationOrDefinitionStatement o = (DeclarationOrDefinitionStatement)theEObject;
				T result = caseDeclarationOrDefinitionStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Throw statements skip caseJumpStatement too, as return statements at 126 do.
			case 130: {
				ThrowStatement o = (ThrowStatement)theEObject;
				T result = caseThrowStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 131: {
				DeleteStatement o = (DeleteStatement)theEObject;
				T result = caseDeleteStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 132: {
				TerminateStatement o = (TerminateStatement)theEObject;
				T result = caseTerminateStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Case blocks and default blocks climb through caseSwitchCase to caseMinorSyntaxObject
			// and never reach caseStatement.
			case 133: {
				CaseBlock o = (CaseBlock)theEObject;
				T result = caseCaseBlock(o);
				if (result == null) result = caseSwitchCase(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 134: {
				DefaultBlock o = (DefaultBlock)theEObject;
				T result = caseDefaultBlock(o);
				if (result == null) result = caseSwitchCase(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// While statements, implemented by WhileStatementImpl, try caseWhileStatement and then
			// caseLoopStatement.
			case 135: {
				WhileStatement o = (WhileStatement)theEObject;
				T result = caseWhileStatement(o);
				if (result == null) result = caseLoopStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 136: {
				DoWhileStatement o = (DoWhileStatement)theEObject;
				T result = caseDoWhileStatement(o);
				if (result == null) result = caseLoopStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// ForStatement is a concrete case of its own and also the fallback for the
			// check-before and check-after variants.
			case 137: {
				ForStatement o = (ForStatement)theEObject;
				T result = caseForStatement(o);
				if (result == null) result = caseLoopStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Example: a check-before for node with only caseLoopStatement overridden gets null
			// from its own method and from caseForStatement, then the loop handler's result.
			case 138: {
				ForCheckBeforeStatement o = (ForCheckBeforeStatement)theEObject;
				T result = caseForCheckBeforeStatement(o);
				if (result == null) result = caseForStatement(o);
				if (result == null) result = caseLoopStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 139: {
				ForCheckAfterStatement o = (ForCheckAfterStatement)theEObject;
				T result = caseForCheckAfterStatement(o);
				if (result == null) result = caseForStatement(o);
				if (result == null) result = caseLoopStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Typed and variable catch blocks are siblings under CatchBlock.
			case 140: {
				TypesCatchBlock o = (TypesCatchBlock)theEObject;
				T result = caseTypesCatchBlock(o);
				if (result == null) result = caseCatchBlock(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Variable catch blocks, implemented by VariableCatchBlockImpl, reach caseCatchBlock
			// next. Their contained DataDefinition is dispatched only when doSwitch is called on
			// it directly.
			case 141: {
				VariableCatchBlock o = (VariableCatchBlock)theEObject;
				T result = caseVariableCatchBlock(o);
				if (result == null) result = caseCatchBlock(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Literal is the fallback for the seven literal kinds at cases 161 to 167.
			case 142: {
				Literal o = (Literal)theEObject;
				T result = caseLiteral(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Cast, aggregate, unary, binary, conditional, range, call, new, label-access,
			// array-access, annotation and collection expressions (143 to 155, name references
			// aside) go from their own method straight to caseExpression.
			case 143: {
				CastExpression o = (CastExpression)theEObject;
				T result = caseCastExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 144: {
				AggregateExpression o = (AggregateExpression)theEObject;
				T result = caseAggregateExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// UnaryExpression is separate from UnaryOperator at case 27; the two chains meet only
			// at caseGASTMSyntaxObject.
			case 145: {
				UnaryExpression o = (UnaryExpression)theEObject;
				T result = caseUnaryExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Likewise, BinaryExpression and BinaryOperator share no step below
			// caseGASTMSyntaxObject.
			case 146: {
				BinaryExpression o = (BinaryExpression)theEObject;
				T result = caseBinaryExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 147: {
				ConditionalExpression o = (ConditionalExpression)theEObject;
				T result = caseConditionalExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 148: {
				RangeExpression o = (RangeExpression)theEObject;
				T result = caseRangeExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 149: {
				FunctionCallExpression o = (FunctionCallExpression)theEObject;
				T result = caseFunctionCallExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 150: {
				NewExpression o = (NewExpression)theEObject;
				T result = caseNewExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// NameReference is the fallback for identifier, qualified and type-qualified
			// references, and through caseQualifiedIdentifierReference for the over-pointer and
			// over-data forms.
			case 151: {
				NameReference o = (NameReference)theEObject;
				T result = caseNameReference(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 152: {
				LabelAccess o = (LabelAccess)theEObject;
				T result = caseLabelAccess(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 153: {
				ArrayAccess o = (ArrayAccess)theEObject;
				T result = caseArrayAccess(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 154: {
				AnnotationExpression o = (AnnotationExpression)theEObject;
				T result = caseAnnotationExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 155: {
				CollectionExpression o = (CollectionExpression)theEObject;
				T result = caseCollectionExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 156: {
				IdentifierReference o = (IdentifierReference)theEObject;
				T result = caseIdentifierReference(o);
				if (result == null) result = caseNameReference(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Qualified over-pointer and over-data references (159, 160) try this method after
			// their own.
			case 157: {
				QualifiedIdentifierReference o = (QualifiedIdentifierReference)theEObject;
				T result = caseQualifiedIdentifierReference(o);
				if (result == null) result = caseNameReference(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Type-qualified references are siblings of qualified references, not subtypes, so
			// they skip caseQualifiedIdentifierReference.
			case 158: {
				TypeQualifiedIdentifierReference o = (TypeQualifiedIdentifierReference)theEObject;
				T result = caseTypeQualifiedIdentifierReference(o);
				if (result == null) result = caseNameReference(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 159: {
				QualifiedOverPointer o = (QualifiedOverPointer)theEObject;
				T result = caseQualifiedOverPointer(o);
				if (result == null) result = caseQualifiedIdentifierReference(o);
				if (result == null) result = caseNameReference(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 160: {
				QualifiedOverData o = (QualifiedOverData)theEObject;
				T result = caseQualifiedOverData(o);
				if (result == null) result = caseQualifiedIdentifierReference(o);
				if (result == null) result = caseNameReference(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Each literal kind tries its own method, then caseLiteral and caseExpression. Literal
			// nodes never reach type methods such as caseIntegralType.
			case 161: {
				IntegerLiteral o = (IntegerLiteral)theEObject;
				T result = caseIntegerLiteral(o);
				if (result == null) result = caseLiteral(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 162: {
				CharLiteral o = (CharLiteral)theEObject;
				T result = caseCharLiteral(o);
				if (result == null) result = caseLiteral(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 163: {
				RealLiteral o = (RealLiteral)theEObject;
				T result = caseRealLiteral(o);
				if (result == null) result = caseLiteral(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 164: {
				StringLiteral o = (StringLiteral)theEObject;
				T result = caseStringLiteral(o);
				if (result == null) result = caseLiteral(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 165: {
				BooleanLiteral o = (BooleanLiteral)theEObject;
				T result = caseBooleanLiteral(o);
				if (result == null) result = caseLiteral(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 166: {
				BitLiteral o = (BitLiteral)theEObject;
				T result = caseBitLiteral(o);
				if (result == null) result = caseLiteral(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// EnumLiteral, an expression, and EnumLiteralDefinition at case 48, a definition,
			// share no typed step below caseGASTMSyntaxObject.
			case 167: {
				EnumLiteral o = (EnumLiteral)theEObject;
				T result = caseEnumLiteral(o);
				if (result == null) result = caseLiteral(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The ten unary operators at cases 168 to 177 share the chain UnaryOperator,
			// MinorSyntaxObject.
			case 168: {
				UnaryPlus o = (UnaryPlus)theEObject;
				T result = caseUnaryPlus(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 169: {
				UnaryMinus o = (UnaryMinus)theEObject;
				T result = caseUnaryMinus(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 170: {
				Not o = (Not)theEObject;
				T result = caseNot(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 171: {
				BitNot o = (BitNot)theEObject;
				T result = caseBitNot(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 172: {
				AddressOf o = (AddressOf)theEObject;
				T result = caseAddressOf(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 173: {
				Deref o = (Deref)theEObject;
				T result = caseDeref(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 174: {
				Increment o = (Increment)theEObject;
				T result = caseIncrement(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 175: {
				Decrement o = (Decrement)theEObject;
				T result = caseDecrement(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Increment and PostIncrement (174, 176) are separate types with no shared step until
			// caseUnaryOperator.
			case 176: {
				PostIncrement o = (PostIncrement)theEObject;
				T result = casePostIncrement(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 177: {
				PostDecrement o = (PostDecrement)theEObject;
				T result = casePostDecrement(o);
				if (result == null) result = caseUnaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Binary operators from 178 to 201 each try their own method and then
			// caseBinaryOperator.
			case 178: {
				Add o = (Add)theEObject;
				T result = caseAdd(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 179: {
				Subtract o = (Subtract)theEObject;
				T result = caseSubtract(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 180: {
				Multiply o = (Multiply)theEObject;
				T result = caseMultiply(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 181: {
				Divide o = (Divide)theEObject;
				T result = caseDivide(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 182: {
				Modulus o = (Modulus)theEObject;
				T result = caseModulus(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 183: {
				Exponent o = (Exponent)theEObject;
				T result = caseExponent(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 184: {
				And o = (And)theEObject;
				T result = caseAnd(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 185: {
				Or o = (Or)theEObject;
				T result = caseOr(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Comparison operators (186 to 191) have no grouping type. Handling all comparisons
			// takes six overrides, or a caseBinaryOperator override that checks the type.
			case 186: {
				Equal o = (Equal)theEObject;
				T result = caseEqual(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 187: {
				NotEqual o = (NotEqual)theEObject;
				T result = caseNotEqual(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 188: {
				Greater o = (Greater)theEObject;
				T result = caseGreater(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 189: {
				NotGreater o = (NotGreater)theEObject;
				T result = caseNotGreater(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 190: {
				Less o = (Less)theEObject;
				T result = caseLess(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 191: {
				NotLess o = (NotLess)theEObject;
				T result = caseNotLess(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Bitwise and shift operators (192 to 196) likewise go straight to caseBinaryOperator.
			case 192: {
				BitAnd o = (BitAnd)theEObject;
				T result = caseBitAnd(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 193: {
				BitOr o = (BitOr)theEObject;
				T result = caseBitOr(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 194: {
				BitXor o = (BitXor)theEObject;
				T result = caseBitXor(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 195: {
				BitLeftShift o = (BitLeftShift)theEObject;
				T result = caseBitLeftShift(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 196: {
				BitRightShift o = (BitRightShift)theEObject;
				T result = caseBitRightShift(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Assign and OperatorAssign are binary operators in this model, not statements or
			// expressions.
			case 197: {
				Assign o = (Assign)theEObject;
				T result = caseAssign(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 198: {
				OperatorAssign o = (OperatorAssign)theEObject;
				T result = caseOperatorAssign(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 199: {
				LogicalDefinedOr o = (LogicalDefinedOr)theEObject;
				T result = caseLogicalDefinedOr(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 200: {
				PointerToMemberArrow o = (PointerToMemberArrow)theEObject;
				T result = casePointerToMemberArrow(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 201: {
				PointerToMemberDot o = (PointerToMemberDot)theEObject;
				T result = casePointerToMemberDot(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Parameter expressions try their own method and then caseActualParameter. The
			// by-value and by-reference forms (204, 205) put caseActualParameterExpression in
			// between.
			case 202: {
				ActualParameterExpression o = (ActualParameterExpression)theEObject;
				T result = caseActualParameterExpression(o);
				if (result == null) result = caseActualParameter(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A missing actual parameter reaches caseActualParameter but never
			// caseActualParameterExpression.
			case 203: {
				MissingActualParameter o = (MissingActualParameter)theEObject;
				T result = caseMissingActualParameter(o);
				if (result == null) result = caseActualParameter(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 204: {
				ByValueActualParameterExpression o = (ByValueActualParameterExpression)theEObject;
				T result = caseByValueActualParameterExpression(o);
				if (result == null) result = caseActualParameterExpression(o);
				if (result == null) result = caseActualParameter(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 205: {
				ByReferenceActualParameterExpression o = (ByReferenceActualParameterExpression)theEObject;
				T result = caseByReferenceActualParameterExpression(o);
				if (result == null) result = caseActualParameterExpression(o);
				if (result == null) result = caseActualParameter(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// LogicalEquivalence uses the same operator chain as cases 178 to 201, despite its
			// later classifier ID.
			case 206: {
				LogicalEquivalence o = (LogicalEquivalence)theEObject;
				T result = caseLogicalEquivalence(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// CaseDefault is an expression. It falls back to caseExpression and never to
			// caseSwitchCase or caseDefaultBlock.
			case 207: {
				CaseDefault o = (CaseDefault)theEObject;
				T result = caseCaseDefault(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// SubrangeType is a constructed type, so caseConstructedType sees it alongside range
			// types at case 100.
			case 208: {
				SubrangeType o = (SubrangeType)theEObject;
				T result = caseSubrangeType(o);
				if (result == null) result = caseConstructedType(o);
				if (result == null) result = caseDataType(o);
				if (result == null) result = caseType(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// With statements, implemented by WithStatementImpl, fall back to caseStatement.
			case 209: {
				WithStatement o = (WithStatement)theEObject;
				T result = caseWithStatement(o);
				if (result == null) result = caseStatement(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Lambda expressions, and expression function references at 211, are direct Expression
			// subtypes.
			case 210: {
				LambdaExpression o = (LambdaExpression)theEObject;
				T result = caseLambdaExpression(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 211: {
				ExpressionFunctionReference o = (ExpressionFunctionReference)theEObject;
				T result = caseExpressionFunctionReference(o);
				if (result == null) result = caseExpression(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 212: {
				// The string-to-object map entry is not a GASTM object, so only
				// caseEStringToEObjectMapEntry and defaultCase are tried. The unchecked cast
				// assumes objects of this classifier implement Map.Entry with String keys and
				// EObject values.
				@SuppressWarnings("unchecked") Map.Entry<String, EObject> o = (Map.Entry<String, EObject>)theEObject;
				T result = caseEStringToEObjectMapEntry(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// ElementOf, numbered after the map entry, is a binary operator and follows the same
			// chain as Add.
			case 213: {
				ElementOf o = (ElementOf)theEObject;
				T result = caseElementOf(o);
				if (result == null) result = caseBinaryOperator(o);
				if (result == null) result = caseMinorSyntaxObject(o);
				if (result == null) result = caseGASTMSyntaxObject(o);
				if (result == null) result = caseGASTMObject(o);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any classifier ID outside 0 to 213 goes straight to defaultCase with no typed call.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Last typed fallback for every classifier except the map entry. A non-null result here ends
	 * the chain before defaultCase for all GASTM objects. An override cannot return null as a real
	 * answer, because null always lets the chain continue.
	 */
	public T caseGASTMObject(GASTMObject object) {
		return null;
	}

	/**
	 * Reached by cases 1 and 4 to 7.
	 */
	public T caseGASTMSourceObject(GASTMSourceObject object) {
		return null;
	}

	/**
	 * Reached by cases 2 and 8 to 14.
	 */
	public T caseGASTMSemanticObject(GASTMSemanticObject object) {
		return null;
	}

	/**
	 * Reached by every case from 3 and 15 to 211, and by 213. Only the root, the source and
	 * semantic branches, and the map entry miss it.
	 */
	public T caseGASTMSyntaxObject(GASTMSyntaxObject object) {
		return null;
	}

	/**
	 * Reached by cases 4, 6 and 7.
	 */
	public T caseSourceFile(SourceFile object) {
		return null;
	}

	public T caseSourceLocation(SourceLocation object) {
		return null;
	}

	public T caseCompilationUnit(CompilationUnit object) {
		return null;
	}

	public T caseSourceFileReference(SourceFileReference object) {
		return null;
	}

	public T caseProject(Project object) {
		return null;
	}

	/**
	 * Reached by cases 9 to 14.
	 */
	public T caseScope(Scope object) {
		return null;
	}

	public T caseProgramScope(ProgramScope object) {
		return null;
	}

	public T caseFunctionScope(FunctionScope object) {
		return null;
	}

	public T caseAggregateScope(AggregateScope object) {
		return null;
	}

	public T caseBlockScope(BlockScope object) {
		return null;
	}

	public T caseGlobalScope(GlobalScope object) {
		return null;
	}

	public T casePreprocessorElement(PreprocessorElement object) {
		return null;
	}

	/**
	 * Reached by cases 16, 37 to 52 and 59 to 67. The storage specifications at 53 to 57 are
	 * excluded.
	 */
	public T caseDefinitionObject(DefinitionObject object) {
		return null;
	}

	/**
	 * Reached by cases 17, 72 to 107, 114 to 116 and 208.
	 */
	public T caseType(Type object) {
		return null;
	}

	/**
	 * Reached by cases 18 to 20, 142 to 167, 207, 210 and 211.
	 */
	public T caseExpression(Expression object) {
		return null;
	}

	public T casePhiExpression(PhiExpression object) {
		return null;
	}

	public T casePhiAlternative(PhiAlternative object) {
		return null;
	}

	/**
	 * Reached by cases 21, 117 to 132, 135 to 139 and 209. Break, continue, return and throw
	 * arrive here directly from their own methods.
	 */
	public T caseStatement(Statement object) {
		return null;
	}

	/**
	 * Reached by cases 22 to 36, 53 to 58, 108 to 113, 133, 134, 140, 141, 168 to 206 and 213.
	 */
	public T caseMinorSyntaxObject(MinorSyntaxObject object) {
		return null;
	}

	public T caseDimension(Dimension object) {
		return null;
	}

	public T caseName(Name object) {
		return null;
	}

	/**
	 * Reached by cases 25, 133 and 134 only.
	 */
	public T caseSwitchCase(SwitchCase object) {
		return null;
	}

	/**
	 * Reached by cases 26, 140 and 141.
	 */
	public T caseCatchBlock(CatchBlock object) {
		return null;
	}

	/**
	 * Reached by cases 27 and 168 to 177.
	 */
	public T caseUnaryOperator(UnaryOperator object) {
		return null;
	}

	/**
	 * Reached by cases 28, 178 to 201, 206 and 213.
	 */
	public T caseBinaryOperator(BinaryOperator object) {
		return null;
	}

	/**
	 * Reached by cases 29 and 53 to 57.
	 */
	public T caseStorageSpecification(StorageSpecification object) {
		return null;
	}

	public T caseVirtualSpecification(VirtualSpecification object) {
		return null;
	}

	/**
	 * Reached by cases 31 and 108 to 113.
	 */
	public T caseAccessKind(AccessKind object) {
		return null;
	}

	/**
	 * Reached by cases 32 and 202 to 205.
	 */
	public T caseActualParameter(ActualParameter object) {
		return null;
	}

	public T caseFunctionMemberAttributes(FunctionMemberAttributes object) {
		return null;
	}

	public T caseConstructorChainInitializer(ConstructorChainInitializer object) {
		return null;
	}

	public T caseDerivesFrom(DerivesFrom object) {
		return null;
	}

	public T caseMemberObject(MemberObject object) {
		return null;
	}

	/**
	 * Reached by cases 37, 42 to 52 and 59 to 61.
	 */
	public T caseDeclarationOrDefinition(DeclarationOrDefinition object) {
		return null;
	}

	/**
	 * Reached by cases 38 and 62 to 65.
	 */
	public T caseTypeDefinition(TypeDefinition object) {
		return null;
	}

	public T caseNameSpaceDefinition(NameSpaceDefinition object) {
		return null;
	}

	public T caseLabelDefinition(LabelDefinition object) {
		return null;
	}

	/**
	 * Reached by cases 41, 66 and 67.
	 */
	public T caseTypeDeclaration(TypeDeclaration object) {
		return null;
	}

	/**
	 * Reached by cases 42, 44 to 48, 51 and 59 to 61.
	 */
	public T caseDefinition(Definition object) {
		return null;
	}

	/**
	 * Reached by cases 43, 49, 50 and 52.
	 */
	public T caseDeclaration(Declaration object) {
		return null;
	}

	public T caseFunctionDefinition(FunctionDefinition object) {
		return null;
	}

	public T caseProgramDefinition(ProgramDefinition object) {
		return null;
	}

	public T caseEntryDefinition(EntryDefinition object) {
		return null;
	}

	/**
	 * Reached by cases 47, 51 and 59 to 61.
	 */
	public T caseDataDefinition(DataDefinition object) {
		return null;
	}

	public T caseEnumLiteralDefinition(EnumLiteralDefinition object) {
		return null;
	}

	public T caseFunctionDeclaration(FunctionDeclaration object) {
		return null;
	}

	public T caseVariableDeclaration(VariableDeclaration object) {
		return null;
	}

	public T casePropertyDefinition(PropertyDefinition object) {
		return null;
	}

	public T caseFormalParameterDeclaration(FormalParameterDeclaration object) {
		return null;
	}

	public T caseExternal(External object) {
		return null;
	}

	public T caseFunctionPersistent(FunctionPersistent object) {
		return null;
	}

	public T caseFileLocal(FileLocal object) {
		return null;
	}

	public T casePerClassMember(PerClassMember object) {
		return null;
	}

	public T caseNoDef(NoDef object) {
		return null;
	}

	public T caseVirtual(Virtual object) {
		return null;
	}

	public T caseVariableDefinition(VariableDefinition object) {
		return null;
	}

	public T caseFormalParameterDefinition(FormalParameterDefinition object) {
		return null;
	}

	public T caseBitFieldDefinition(BitFieldDefinition object) {
		return null;
	}

	public T caseNamedTypeDefinition(NamedTypeDefinition object) {
		return null;
	}

	public T caseUniversalTypeDefinition(UniversalTypeDefinition object) {
		return null;
	}

	public T caseAggregateTypeDefinition(AggregateTypeDefinition object) {
		return null;
	}

	public T caseEnumTypeDefinition(EnumTypeDefinition object) {
		return null;
	}

	public T caseAggregateTypeDeclaration(AggregateTypeDeclaration object) {
		return null;
	}

	public T caseEnumTypeDeclaration(EnumTypeDeclaration object) {
		return null;
	}

	public T caseIncludeUnit(IncludeUnit object) {
		return null;
	}

	public T caseMacroCall(MacroCall object) {
		return null;
	}

	public T caseMacroDefinition(MacroDefinition object) {
		return null;
	}

	public T caseComment(Comment object) {
		return null;
	}

	public T caseFunctionType(FunctionType object) {
		return null;
	}

	/**
	 * Reached by cases 73, 77 to 107 and 208.
	 */
	public T caseDataType(DataType object) {
		return null;
	}

	public T caseLabelType(LabelType object) {
		return null;
	}

	public T caseNameSpaceType(NameSpaceType object) {
		return null;
	}

	/**
	 * Reached by cases 76 and 114 to 116.
	 */
	public T caseTypeReference(TypeReference object) {
		return null;
	}

	/**
	 * Reached by cases 77 and 84 to 96.
	 */
	public T casePrimitiveType(PrimitiveType object) {
		return null;
	}

	public T caseEnumType(EnumType object) {
		return null;
	}

	/**
	 * Reached by cases 79, 97 to 101 and 208.
	 */
	public T caseConstructedType(ConstructedType object) {
		return null;
	}

	/**
	 * Reached by cases 80 and 102 to 105.
	 */
	public T caseAggregateType(AggregateType object) {
		return null;
	}

	public T caseExceptionType(ExceptionType object) {
		return null;
	}

	/**
	 * Reached by cases 82, 106 and 107.
	 */
	public T caseFormalParameterType(FormalParameterType object) {
		return null;
	}

	public T caseNamedType(NamedType object) {
		return null;
	}

	/**
	 * Reached by cases 84 and 87 to 96.
	 */
	public T caseNumberType(NumberType object) {
		return null;
	}

	public T caseVoid(at.weltatra.codeanalytics.gastm.Void object) {
		return null;
	}

	public T caseBoolean(at.weltatra.codeanalytics.gastm.Boolean object) {
		return null;
	}

	/**
	 * Reached by cases 87 and 91 to 93; Byte (89) and Character (90) skip it.
	 */
	public T caseIntegralType(IntegralType object) {
		return null;
	}

	/**
	 * Reached by cases 88 and 94 to 96.
	 */
	public T caseRealType(RealType object) {
		return null;
	}

	public T caseByte(at.weltatra.codeanalytics.gastm.Byte object) {
		return null;
	}

	public T caseCharacter(at.weltatra.codeanalytics.gastm.Character object) {
		return null;
	}

	public T caseShortInteger(ShortInteger object) {
		return null;
	}

	public T caseInteger(at.weltatra.codeanalytics.gastm.Integer object) {
		return null;
	}

	public T caseLongInteger(LongInteger object) {
		return null;
	}

	public T caseReal(Real object) {
		return null;
	}

	public T caseDouble(at.weltatra.codeanalytics.gastm.Double object) {
		return null;
	}

	public T caseLongDouble(LongDouble object) {
		return null;
	}

	public T caseCollectionType(CollectionType object) {
		return null;
	}

	public T casePointerType(PointerType object) {
		return null;
	}

	public T caseReferenceType(ReferenceType object) {
		return null;
	}

	public T caseRangeType(RangeType object) {
		return null;
	}

	public T caseArrayType(ArrayType object) {
		return null;
	}

	public T caseStructureType(StructureType object) {
		return null;
	}

	public T caseUnionType(UnionType object) {
		return null;
	}

	public T caseClassType(ClassType object) {
		return null;
	}

	public T caseAnnotationType(AnnotationType object) {
		return null;
	}

	public T caseByValueFormalParameterType(ByValueFormalParameterType object) {
		return null;
	}

	public T caseByReferenceFormalParameterType(ByReferenceFormalParameterType object) {
		return null;
	}

	public T casePublic(Public object) {
		return null;
	}

	public T caseProtected(Protected object) {
		return null;
	}

	public T casePrivate(Private object) {
		return null;
	}

	public T caseInternal(Internal object) {
		return null;
	}

	public T caseProtectedInternal(ProtectedInternal object) {
		return null;
	}

	public T casePrivateProtected(PrivateProtected object) {
		return null;
	}

	public T caseUnnamedTypeReference(UnnamedTypeReference object) {
		return null;
	}

	public T caseNamedTypeReference(NamedTypeReference object) {
		return null;
	}

	public T caseExclusiveTypeReference(ExclusiveTypeReference object) {
		return null;
	}

	public T caseExpressionStatement(ExpressionStatement object) {
		return null;
	}

	/**
	 * Reached only by classifier 118; no other statement falls back through it.
	 */
	public T caseJumpStatement(JumpStatement object) {
		return null;
	}

	public T caseBreakStatement(BreakStatement object) {
		return null;
	}

	public T caseContinueStatement(ContinueStatement object) {
		return null;
	}

	public T caseLabeledStatement(LabeledStatement object) {
		return null;
	}

	public T caseBlockStatement(BlockStatement object) {
		return null;
	}

	public T caseEmptyStatement(EmptyStatement object) {
		return null;
	}

	public T caseIfStatement(IfStatement object) {
		return null;
	}

	public T caseSwitchStatement(SwitchStatement object) {
		return null;
	}

	public T caseReturnStatement(ReturnStatement object) {
		return null;
	}

	/**
	 * Reached by cases 127 and 135 to 139.
	 */
	public T caseLoopStatement(LoopStatement object) {
		return null;
	}

	public T caseTryStatement(TryStatement object) {
		return null;
	}

	public T caseDeclarationOrDefinitionStatement(DeclarationOrDefinitionStatement object) {
		return null;
	}

	public T caseThrowStatement(ThrowStatement object) {
		return null;
	}

	public T caseDeleteStatement(DeleteStatement object) {
		return null;
	}

	public T caseTerminateStatement(TerminateStatement object) {
		return null;
	}

	public T caseCaseBlock(CaseBlock object) {
		return null;
	}

	public T caseDefaultBlock(DefaultBlock object) {
		return null;
	}

	public T caseWhileStatement(WhileStatement object) {
		return null;
	}

	public T caseDoWhileStatement(DoWhileStatement object) {
		return null;
	}

	/**
	 * Reached by cases 137, 138 and 139.
	 */
	public T caseForStatement(ForStatement object) {
		return null;
	}

	public T caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
		return null;
	}

	public T caseForCheckAfterStatement(ForCheckAfterStatement object) {
		return null;
	}

	public T caseTypesCatchBlock(TypesCatchBlock object) {
		return null;
	}

	public T caseVariableCatchBlock(VariableCatchBlock object) {
		return null;
	}

	/**
	 * Reached by cases 142 and 161 to 167.
	 */
	public T caseLiteral(Literal object) {
		return null;
	}

	public T caseCastExpression(CastExpression object) {
		return null;
	}

	public T caseAggregateExpression(AggregateExpression object) {
		return null;
	}

	/**
	 * Reached only by case 145; the unary operators use caseUnaryOperator instead.
	 */
	public T caseUnaryExpression(UnaryExpression object) {
		return null;
	}

	public T caseBinaryExpression(BinaryExpression object) {
		return null;
	}

	public T caseConditionalExpression(ConditionalExpression object) {
		return null;
	}

	public T caseRangeExpression(RangeExpression object) {
		return null;
	}

	public T caseFunctionCallExpression(FunctionCallExpression object) {
		return null;
	}

	public T caseNewExpression(NewExpression object) {
		return null;
	}

	/**
	 * Reached by cases 151 and 156 to 160.
	 */
	public T caseNameReference(NameReference object) {
		return null;
	}

	public T caseLabelAccess(LabelAccess object) {
		return null;
	}

	public T caseArrayAccess(ArrayAccess object) {
		return null;
	}

	public T caseAnnotationExpression(AnnotationExpression object) {
		return null;
	}

	public T caseCollectionExpression(CollectionExpression object) {
		return null;
	}

	public T caseIdentifierReference(IdentifierReference object) {
		return null;
	}

	/**
	 * Reached by cases 157, 159 and 160.
	 */
	public T caseQualifiedIdentifierReference(QualifiedIdentifierReference object) {
		return null;
	}

	public T caseTypeQualifiedIdentifierReference(TypeQualifiedIdentifierReference object) {
		return null;
	}

	public T caseQualifiedOverPointer(QualifiedOverPointer object) {
		return null;
	}

	public T caseQualifiedOverData(QualifiedOverData object) {
		return null;
	}

	public T caseIntegerLiteral(IntegerLiteral object) {
		return null;
	}

	public T caseCharLiteral(CharLiteral object) {
		return null;
	}

	public T caseRealLiteral(RealLiteral object) {
		return null;
	}

	public T caseStringLiteral(StringLiteral object) {
		return null;
	}

	public T caseBooleanLiteral(BooleanLiteral object) {
		return null;
	}

	public T caseBitLiteral(BitLiteral object) {
		return null;
	}

	public T caseEnumLiteral(EnumLiteral object) {
		return null;
	}

	public T caseUnaryPlus(UnaryPlus object) {
		return null;
	}

	public T caseUnaryMinus(UnaryMinus object) {
		return null;
	}

	public T caseNot(Not object) {
		return null;
	}

	public T caseBitNot(BitNot object) {
		return null;
	}

	public T caseAddressOf(AddressOf object) {
		return null;
	}

	public T caseDeref(Deref object) {
		return null;
	}

	public T caseIncrement(Increment object) {
		return null;
	}

	public T caseDecrement(Decrement object) {
		return null;
	}

	public T casePostIncrement(PostIncrement object) {
		return null;
	}

	public T casePostDecrement(PostDecrement object) {
		return null;
	}

	public T caseAdd(Add object) {
		return null;
	}

	public T caseSubtract(Subtract object) {
		return null;
	}

	public T caseMultiply(Multiply object) {
		return null;
	}

	public T caseDivide(Divide object) {
		return null;
	}

	public T caseModulus(Modulus object) {
		return null;
	}

	public T caseExponent(Exponent object) {
		return null;
	}

	public T caseAnd(And object) {
		return null;
	}

	public T caseOr(Or object) {
		return null;
	}

	public T caseEqual(Equal object) {
		return null;
	}

	public T caseNotEqual(NotEqual object) {
		return null;
	}

	public T caseGreater(Greater object) {
		return null;
	}

	public T caseNotGreater(NotGreater object) {
		return null;
	}

	public T caseLess(Less object) {
		return null;
	}

	public T caseNotLess(NotLess object) {
		return null;
	}

	public T caseBitAnd(BitAnd object) {
		return null;
	}

	public T caseBitOr(BitOr object) {
		return null;
	}

	public T caseBitXor(BitXor object) {
		return null;
	}

	public T caseBitLeftShift(BitLeftShift object) {
		return null;
	}

	public T caseBitRightShift(BitRightShift object) {
		return null;
	}

	public T caseAssign(Assign object) {
		return null;
	}

	public T caseOperatorAssign(OperatorAssign object) {
		return null;
	}

	public T caseLogicalDefinedOr(LogicalDefinedOr object) {
		return null;
	}

	public T casePointerToMemberArrow(PointerToMemberArrow object) {
		return null;
	}

	public T casePointerToMemberDot(PointerToMemberDot object) {
		return null;
	}

	/**
	 * Reached by cases 202, 204 and 205.
	 */
	public T caseActualParameterExpression(ActualParameterExpression object) {
		return null;
	}

	public T caseMissingActualParameter(MissingActualParameter object) {
		return null;
	}

	public T caseByValueActualParameterExpression(ByValueActualParameterExpression object) {
		return null;
	}

	public T caseByReferenceActualParameterExpression(ByReferenceActualParameterExpression object) {
		return null;
	}

	public T caseLogicalEquivalence(LogicalEquivalence object) {
		return null;
	}

	public T caseCaseDefault(CaseDefault object) {
		return null;
	}

	public T caseSubrangeType(SubrangeType object) {
		return null;
	}

	public T caseWithStatement(WithStatement object) {
		return null;
	}

	public T caseLambdaExpression(LambdaExpression object) {
		return null;
	}

	public T caseExpressionFunctionReference(ExpressionFunctionReference object) {
		return null;
	}

	/**
	 * Reached only by case 212, the one case whose chain has no GASTM fallback.
	 */
	public T caseEStringToEObjectMapEntry(Map.Entry<String, EObject> object) {
		return null;
	}

	public T caseElementOf(ElementOf object) {
		return null;
	}

	/**
	 * Final step of every case, and the whole result for unknown classifier IDs. Because it
	 * returns null, doSwitch returns null for anything no case method handled; overriding it
	 * supplies one value for all such objects.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}
}
