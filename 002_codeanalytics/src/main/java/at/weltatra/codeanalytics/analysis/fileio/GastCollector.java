/*
 * Tests single model objects against one target type and returns the object, typed as that target,
 * when it matches, or null when it does not. Every case override forwards to the same private
 * test, so the result depends only on the object's runtime class and never on which case method
 * the switch reaches. A match needs three things in order: the runtime class equals the target or
 * directly implements it, the object's containment feature id is in the configured list (any id
 * when the list is empty), and the optional predicate accepts it. Configuration is fixed at
 * construction: one constructor sets a predicate, another sets feature ids, and none sets both.
 */
package at.weltatra.codeanalytics.analysis.fileio;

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
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.EntryDefinition;
import at.weltatra.codeanalytics.gastm.EnumLiteral;
import at.weltatra.codeanalytics.gastm.EnumLiteralDefinition;
import at.weltatra.codeanalytics.gastm.EnumType;
import at.weltatra.codeanalytics.gastm.EnumTypeDeclaration;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.ExceptionType;
import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.Expression;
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
import at.weltatra.codeanalytics.gastm.GlobalScope;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.Increment;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.IntegralType;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.LabelType;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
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
import at.weltatra.codeanalytics.gastm.PointerType;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.PrimitiveType;
import at.weltatra.codeanalytics.gastm.Private;
import at.weltatra.codeanalytics.gastm.ProgramScope;
import at.weltatra.codeanalytics.gastm.Project;
import at.weltatra.codeanalytics.gastm.Protected;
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
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableCatchBlock;
import at.weltatra.codeanalytics.gastm.VariableDeclaration;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.Virtual;
import at.weltatra.codeanalytics.gastm.VirtualSpecification;
import at.weltatra.codeanalytics.gastm.WhileStatement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import java.util.function.Predicate;

/**
 * T is both the switch's result type and the target type, and clazz must be the Class object for
 * T, so that clazz.cast returns the matched object already typed as T.
 */
public class GastCollector<T> extends GastmSwitch<T> {

   /**
    * Compared by identity (==) with the runtime class and with that class's own interfaces, and
    * also used for the final cast, so it must never be null.
    */
   private Class<T> clazz;
   /**
    * An empty array means containment is not checked at all. The single-argument constructor sets
    * it to an empty array, and the other constructors chain to it first, so doFeaturesMatch can
    * read its length without a null check.
    */
   private int[] featureIds;
   /**
    * Null means every object passes this stage. Only the predicate constructor assigns it, so
    * collectors built with feature ids always keep it null.
    */
   private Predicate<GASTMObject> predicate;

   /**
    * Base constructor that the other two call first. It leaves predicate null and the id list
    * empty, so on its own it filters by type alone.
    */
   public GastCollector(Class<T> clazz) {
      this.clazz = clazz;
      this.featureIds = new int[0];
   }

   /**
    * Containment stays unchecked here because featureIds keeps the empty array from the base
    * constructor. Passing a null predicate gives the same behaviour as the single-argument
    * constructor.
    */
   public GastCollector(Class<T> clazz, Predicate<GASTMObject> predicate) {
      this(clazz);
      this.predicate = predicate;
   }

   /**
    * Calling it with no ids after the class yields an empty array, which behaves like the
    * single-argument constructor. Example: new GastCollector<>(C.class, 2, 5) accepts only objects
    * held through feature id 2 or 5. The array is stored as given, so when a caller passes an
    * explicit int[] and changes it later, the filter changes too.
    */
   public GastCollector(Class<T> clazz, int... containmentFeatureId) {
      this(clazz);
      this.featureIds = containmentFeatureId;
   }

   // Matches only the object's exact class or an interface its class implements directly.
   private T testClassOrInterfaceEquality(GASTMObject object) {
      // Identity comparison: a subclass of the target class fails here even though it is
      // assignable to the target. For example, if clazz is a class K and the object is an instance
      // of a subclass of K, this test fails, and the interface loop below does not match it
      // either.
      if (object.getClass() == clazz) {
         // The && operators run the containment test first, so the predicate is called only for
         // objects whose containment has already been accepted. The cast cannot fail here because
         // the runtime class is clazz itself.
         return doFeaturesMatch(object) && this.testPredicate(object) ? clazz.cast(object) : null;
      } else {
         for (Class<?> c : object.getClass().getInterfaces()) {
            if (c == clazz) {
               // Returns at the first interface equal to clazz, and the result does not depend on
               // which position it held. The cast succeeds because the runtime class implements
               // clazz.
               return doFeaturesMatch(object) && this.testPredicate(object) ? clazz.cast(object) : null;
            }
         }
      }

      // Reached only when no type match was found. A type match that fails the containment or
      // predicate test also returns null from the branches above.
      return null;
   }

   private boolean testPredicate(GASTMObject object) {
      // A null predicate accepts everything, so the predicate stage can be turned off without
      // changing the call sites.
      if (predicate == null)
         return true;
      // Called at most once per invocation of the test, and only after the type and containment
      // checks have passed.
      return this.predicate.test(object);
   }

   private boolean doFeaturesMatch(GASTMObject object) {
      // With no ids configured, eContainmentFeature is never called, so objects without a
      // container, such as the root of a tree, pass this stage.
      if (featureIds.length == 0)
         return true;
      // Duplicate ids are harmless because the first equal one returns. Worked case: with ids {3,
      // 7}, an object held through feature id 7 fails at 3 and then returns true at 7. One held
      // through feature id 5 fails both comparisons and falls through to false.
      for (int id : featureIds) {
         // Precondition: when the id list is non-empty, the object must be contained in another
         // object, so that eContainmentFeature yields a feature whose id can be read. That call is
         // made again for each id in the loop.
         if (id == object.eContainmentFeature().getFeatureID())
            return true;
      }

      // No configured id equalled the containment feature's id, so the object is rejected whatever
      // its type and whatever the predicate would say.
      return false;
   }

   /**
    * The broadest case keeps the strict type test. An object whose runtime class neither equals
    * the target nor lists it among its own interfaces gets null here as well, so no case widens
    * the match.
    */
   @Override
   public T caseGASTMObject(GASTMObject object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * The parameter's static type plays no part. Only the runtime class of the object is tested, so
    * the same object gets the same answer whichever case receives it.
    */
   @Override
   public T caseGASTMSourceObject(GASTMSourceObject object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseGASTMSemanticObject(GASTMSemanticObject object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseGASTMSyntaxObject(GASTMSyntaxObject object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * The result is either null or the very object passed in, cast to T. No case method builds or
    * copies a model object.
    */
   @Override
   public T caseSourceFile(SourceFile object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseSourceLocation(SourceLocation object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Worked case: with target CompilationUnit and a predicate that returns false for everything,
    * an object whose class directly implements CompilationUnit still yields null, because the
    * predicate is the last of the three tests.
    */
   @Override
   public T caseCompilationUnit(CompilationUnit object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseSourceFileReference(SourceFileReference object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseProject(Project object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseScope(Scope object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * If the switch visits several cases for one object, the test and the predicate run once per
    * visited case. A predicate with side effects, such as a counter, may therefore see the same
    * object more than once.
    */
   @Override
   public T caseProgramScope(ProgramScope object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFunctionScope(FunctionScope object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAggregateScope(AggregateScope object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBlockScope(BlockScope object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseGlobalScope(GlobalScope object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T casePreprocessorElement(PreprocessorElement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDefinitionObject(DefinitionObject object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Choosing a general interface such as Type as the target matches only objects whose class
    * names Type in its own implements clause. An object that reaches Type only through a
    * subinterface yields null.
    */
   @Override
   public T caseType(Type object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * A failed type test, a failed containment test and a rejecting predicate all produce the same
    * null, so callers cannot tell which condition rejected the expression.
    */
   @Override
   public T caseExpression(Expression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Worked case for ids: with ids 4 and 9, a statement held through feature id 9 passes on the
    * second comparison and goes on to the predicate. A statement held through id 6 returns null
    * without the predicate ever being called.
    */
   @Override
   public T caseStatement(Statement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseMinorSyntaxObject(MinorSyntaxObject object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDimension(Dimension object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Passing null as object fails at object.getClass() before any test runs, so callers must hand
    * in real model objects.
    */
   @Override
   public T caseName(Name object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseSwitchCase(SwitchCase object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseCatchBlock(CatchBlock object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseUnaryOperator(UnaryOperator object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBinaryOperator(BinaryOperator object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseStorageSpecification(StorageSpecification object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseVirtualSpecification(VirtualSpecification object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAccessKind(AccessKind object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseActualParameter(ActualParameter object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFunctionMemberAttributes(FunctionMemberAttributes object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDerivesFrom(DerivesFrom object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseMemberObject(MemberObject object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDeclarationOrDefinition(DeclarationOrDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseTypeDefinition(TypeDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNameSpaceDefinition(NameSpaceDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLabelDefinition(LabelDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseTypeDeclaration(TypeDeclaration object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDefinition(Definition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDeclaration(Declaration object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFunctionDefinition(FunctionDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseEntryDefinition(EntryDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDataDefinition(DataDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseEnumLiteralDefinition(EnumLiteralDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFunctionDeclaration(FunctionDeclaration object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseVariableDeclaration(VariableDeclaration object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFormalParameterDeclaration(FormalParameterDeclaration object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseExternal(External object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFunctionPersistent(FunctionPersistent object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFileLocal(FileLocal object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T casePerClassMember(PerClassMember object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNoDef(NoDef object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseVirtual(Virtual object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseVariableDefinition(VariableDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFormalParameterDefinition(FormalParameterDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBitFieldDefinition(BitFieldDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNamedTypeDefinition(NamedTypeDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAggregateTypeDefinition(AggregateTypeDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseEnumTypeDefinition(EnumTypeDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAggregateTypeDeclaration(AggregateTypeDeclaration object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseEnumTypeDeclaration(EnumTypeDeclaration object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseIncludeUnit(IncludeUnit object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseMacroCall(MacroCall object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseMacroDefinition(MacroDefinition object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseComment(Comment object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFunctionType(FunctionType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDataType(DataType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLabelType(LabelType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNameSpaceType(NameSpaceType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseTypeReference(TypeReference object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T casePrimitiveType(PrimitiveType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseEnumType(EnumType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseConstructedType(ConstructedType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAggregateType(AggregateType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseExceptionType(ExceptionType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseFormalParameterType(FormalParameterType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNamedType(NamedType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNumberType(NumberType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * The fully qualified name refers to the model's Void. Since gastm.Void is not imported, the
    * simple name Void would mean java.lang.Void.
    */
   @Override
   public T caseVoid(at.weltatra.codeanalytics.gastm.Void object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Written fully qualified because the simple name Boolean, with no import of the model type,
    * denotes java.lang.Boolean.
    */
   @Override
   public T caseBoolean(at.weltatra.codeanalytics.gastm.Boolean object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseIntegralType(IntegralType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseRealType(RealType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * The qualified name selects the model's Byte. The unqualified Byte would resolve to
    * java.lang.Byte, which this override's parameter is not.
    */
   @Override
   public T caseByte(at.weltatra.codeanalytics.gastm.Byte object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Fully qualified for the same reason as the other primitive-type cases: without it, Character
    * would resolve to java.lang.Character.
    */
   @Override
   public T caseCharacter(at.weltatra.codeanalytics.gastm.Character object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseShortInteger(ShortInteger object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * The model's Integer is named in full here. The bare name Integer would denote
    * java.lang.Integer, since only the gastm types listed above are imported.
    */
   @Override
   public T caseInteger(at.weltatra.codeanalytics.gastm.Integer object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLongInteger(LongInteger object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseReal(Real object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * The model's Double is named in full. The simple name Double would mean java.lang.Double here.
    */
   @Override
   public T caseDouble(at.weltatra.codeanalytics.gastm.Double object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLongDouble(LongDouble object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseCollectionType(CollectionType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T casePointerType(PointerType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseReferenceType(ReferenceType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseRangeType(RangeType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseArrayType(ArrayType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseStructureType(StructureType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseUnionType(UnionType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * If the target given to the constructor is a concrete class rather than an interface, only
    * objects of exactly that class match, and instances of its subclasses get null from the
    * identity test.
    */
   @Override
   public T caseClassType(ClassType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAnnotationType(AnnotationType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseByValueFormalParameterType(ByValueFormalParameterType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseByReferenceFormalParameterType(ByReferenceFormalParameterType object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T casePublic(Public object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseProtected(Protected object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T casePrivate(Private object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseUnnamedTypeReference(UnnamedTypeReference object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNamedTypeReference(NamedTypeReference object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseExpressionStatement(ExpressionStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseJumpStatement(JumpStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBreakStatement(BreakStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseContinueStatement(ContinueStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLabeledStatement(LabeledStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBlockStatement(BlockStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseEmptyStatement(EmptyStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * With target IfStatement and no ids or predicate, each object arriving here whose class
    * directly implements IfStatement is returned unchanged, now typed as IfStatement.
    */
   @Override
   public T caseIfStatement(IfStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseSwitchStatement(SwitchStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseReturnStatement(ReturnStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLoopStatement(LoopStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseTryStatement(TryStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDeclarationOrDefinitionStatement(DeclarationOrDefinitionStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseThrowStatement(ThrowStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDeleteStatement(DeleteStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseTerminateStatement(TerminateStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseCaseBlock(CaseBlock object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDefaultBlock(DefaultBlock object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseWhileStatement(WhileStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDoWhileStatement(DoWhileStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseForStatement(ForStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseForCheckAfterStatement(ForCheckAfterStatement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseTypesCatchBlock(TypesCatchBlock object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseVariableCatchBlock(VariableCatchBlock object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLiteral(Literal object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseCastExpression(CastExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAggregateExpression(AggregateExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseUnaryExpression(UnaryExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBinaryExpression(BinaryExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseConditionalExpression(ConditionalExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseRangeExpression(RangeExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Predicate example: new GastCollector<>(FunctionCallExpression.class, p) returns the call only
    * if p.test returns true. The predicate receives the call as a plain GASTMObject and has to
    * cast it to read data specific to calls.
    */
   @Override
   public T caseFunctionCallExpression(FunctionCallExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNewExpression(NewExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNameReference(NameReference object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLabelAccess(LabelAccess object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseArrayAccess(ArrayAccess object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAnnotationExpression(AnnotationExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseCollectionExpression(CollectionExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseQualifiedIdentifierReference(QualifiedIdentifierReference object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseTypeQualifiedIdentifierReference(TypeQualifiedIdentifierReference object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseQualifiedOverPointer(QualifiedOverPointer object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseQualifiedOverData(QualifiedOverData object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Feature ids are compared only as numbers, so an integer literal held under the same numeric
    * feature id by a different kind of owner also passes the containment test.
    */
   @Override
   public T caseIntegerLiteral(IntegerLiteral object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseCharLiteral(CharLiteral object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseRealLiteral(RealLiteral object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseStringLiteral(StringLiteral object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBooleanLiteral(BooleanLiteral object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBitLiteral(BitLiteral object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseEnumLiteral(EnumLiteral object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseUnaryPlus(UnaryPlus object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseUnaryMinus(UnaryMinus object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNot(Not object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBitNot(BitNot object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAddressOf(AddressOf object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDeref(Deref object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseIncrement(Increment object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDecrement(Decrement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T casePostIncrement(PostIncrement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T casePostDecrement(PostDecrement object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Exceptions thrown by the predicate are not caught anywhere in the test, so they pass straight
    * out of this case method to whoever invoked the switch.
    */
   @Override
   public T caseAdd(Add object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseSubtract(Subtract object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseMultiply(Multiply object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseDivide(Divide object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseModulus(Modulus object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseExponent(Exponent object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseAnd(And object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseOr(Or object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseEqual(Equal object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNotEqual(NotEqual object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseGreater(Greater object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNotGreater(NotGreater object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLess(Less object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseNotLess(NotLess object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBitAnd(BitAnd object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBitOr(BitOr object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBitXor(BitXor object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBitLeftShift(BitLeftShift object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseBitRightShift(BitRightShift object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * An assignment and its operands are separate objects, and this test looks only at the object
    * handed in, never at children or parents. The containment test reads only which feature of its
    * container holds it.
    */
   @Override
   public T caseAssign(Assign object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseOperatorAssign(OperatorAssign object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseLogicalEquivalence(LogicalEquivalence object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseActualParameterExpression(ActualParameterExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseMissingActualParameter(MissingActualParameter object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseByValueActualParameterExpression(ByValueActualParameterExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseByReferenceActualParameterExpression(ByReferenceActualParameterExpression object) {
      return this.testClassOrInterfaceEquality(object);
   }

   @Override
   public T caseCaseDefault(CaseDefault object) {
      return this.testClassOrInterfaceEquality(object);
   }

   /**
    * Like every other override, this one returns non-null only when the type, containment and
    * predicate tests all pass for this identifier reference, and otherwise returns null.
    */
   @Override
   public T caseIdentifierReference(IdentifierReference object) {
      return this.testClassOrInterfaceEquality(object);
   }

}
