/*
 * Maps objects of the SASTM model to EMF adapters through a type switch, with one hook method per
 * model type that a subclass can override. A caller asks isFactoryForType whether an object
 * belongs to this package. createAdapter then hands the target to modelSwitch, whose case for the
 * object's type calls the matching create method; its defaultCase calls createEObjectAdapter.
 * Every create method shown returns null, so until a subclass overrides one, the factory yields no
 * adapter for any object. The package reference used for the membership test sits in a static
 * field that all instances share, filled by the first constructor call.
 */
package at.weltatra.codeanalytics.sastm.util;

import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DataType;
import at.weltatra.codeanalytics.gastm.Declaration;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinition;
import at.weltatra.codeanalytics.gastm.Definition;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GASTMSemanticObject;
import at.weltatra.codeanalytics.gastm.GASTMSourceObject;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.IntegralType;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.MinorSyntaxObject;
import at.weltatra.codeanalytics.gastm.NumberType;
import at.weltatra.codeanalytics.gastm.PrimitiveType;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.SourceFile;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.sastm.ASCompilationUnit;
import at.weltatra.codeanalytics.sastm.ASFolder;
import at.weltatra.codeanalytics.sastm.ASLibrary;
import at.weltatra.codeanalytics.sastm.ASPackage;
import at.weltatra.codeanalytics.sastm.ASProgram;
import at.weltatra.codeanalytics.sastm.ASProgramEntryPoint;
import at.weltatra.codeanalytics.sastm.ASProgramScope;
import at.weltatra.codeanalytics.sastm.ASResource;
import at.weltatra.codeanalytics.sastm.ASSWConfiguration;
import at.weltatra.codeanalytics.sastm.ASTask;
import at.weltatra.codeanalytics.sastm.ASTaskClass;
import at.weltatra.codeanalytics.sastm.Action;
import at.weltatra.codeanalytics.sastm.AssignOutput;
import at.weltatra.codeanalytics.sastm.Config;
import at.weltatra.codeanalytics.sastm.DateLiteral;
import at.weltatra.codeanalytics.sastm.DateTimeLiteral;
import at.weltatra.codeanalytics.sastm.DateTimeType;
import at.weltatra.codeanalytics.sastm.DateType;
import at.weltatra.codeanalytics.sastm.DoubleIntegerType;
import at.weltatra.codeanalytics.sastm.Dummy;
import at.weltatra.codeanalytics.sastm.DurationLiteral;
import at.weltatra.codeanalytics.sastm.ExitStatement;
import at.weltatra.codeanalytics.sastm.Function;
import at.weltatra.codeanalytics.sastm.FunctionBlock;
import at.weltatra.codeanalytics.sastm.GenericType;
import at.weltatra.codeanalytics.sastm.IntegerType;
import at.weltatra.codeanalytics.sastm.LibraryScope;
import at.weltatra.codeanalytics.sastm.POU;
import at.weltatra.codeanalytics.sastm.PackageScope;
import at.weltatra.codeanalytics.sastm.Program;
import at.weltatra.codeanalytics.sastm.ProgramConfig;
import at.weltatra.codeanalytics.sastm.Resource;
import at.weltatra.codeanalytics.sastm.SASTMPackage;
import at.weltatra.codeanalytics.sastm.STClass;
import at.weltatra.codeanalytics.sastm.StringType;
import at.weltatra.codeanalytics.sastm.Task;
import at.weltatra.codeanalytics.sastm.TimeLiteral;
import at.weltatra.codeanalytics.sastm.TimeOfDayLiteral;
import at.weltatra.codeanalytics.sastm.TimeOfDayType;
import at.weltatra.codeanalytics.sastm.VariableDeclarationGroup;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Extends AdapterFactoryImpl, which calls createAdapter when an adapter is asked for. To add
 * behavior, override the create method for a type; the switch and the dispatch in createAdapter
 * need no change.
 */
public class SASTMAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static, so every instance and every subclass share it. isFactoryForType compares it by
	 * identity, so it must hold the same package singleton that model objects report from
	 * eClass().getEPackage().
	 */
	protected static SASTMPackage modelPackage;

	
	public SASTMAdapterFactory() {
		// Only the first construction assigns the field; later instances see it non-null and reuse
		// the same reference. Any assignment stores the same eINSTANCE value, so the field never
		// changes once set.
		if(modelPackage == null) {
			modelPackage = SASTMPackage.eINSTANCE;
		}
	}
	
	/**
	 * Answers true in two cases: the object is the package itself, or it is an EObject whose class
	 * the package defines. For example, an object whose eClass() belongs to SASTMPackage.eINSTANCE
	 * gives true, while a String or an EObject from another package gives false.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The identity check lets a caller pass the package object itself as the type key when
		// asking whether this factory serves it.
		if(object == modelPackage) {
			return true;
		}
		
		// The package comparison is by reference, not by name. An object whose class the GASTM
		// package defines gives false here, even though GASTM types appear among the switch cases
		// below.
		if(object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		// Anything else, including null and any value that is not an EObject, gives false.
		return false;
	}
	
	/**
	 * Each case ignores its argument and forwards to the create method of the same name, so the
	 * adapter returned depends only on which case the switch picks for the object's type. The
	 * cases cover the SASTM types and the GASTM types imported from the other model package.
	 */
	protected SASTMSwitch<Adapter> modelSwitch = new SASTMSwitch<Adapter>() {
		@Override
		public Adapter caseConfig(Config object) {
			return createConfigAdapter();
		}
		@Override
		public Adapter casePOU(POU object) {
			return createPOUAdapter();
		}
		@Override
		public Adapter caseTask(Task object) {
			return createTaskAdapter();
		}
		@Override
		public Adapter caseProgram(Program object) {
			return createProgramAdapter();
		}
		@Override
		public Adapter caseAction(Action object) {
			return createActionAdapter();
		}
		@Override
		public Adapter caseFunction(Function object) {
			return createFunctionAdapter();
		}
		@Override
		public Adapter caseFunctionBlock(FunctionBlock object) {
			return createFunctionBlockAdapter();
		}
		@Override
		public Adapter caseDummy(Dummy object) {
			return createDummyAdapter();
		}
		@Override
		public Adapter caseDoubleIntegerType(DoubleIntegerType object) {
			return createDoubleIntegerTypeAdapter();
		}
		@Override
		public Adapter caseIntegerType(IntegerType object) {
			return createIntegerTypeAdapter();
		}
		@Override
		public Adapter caseGenericType(GenericType object) {
			return createGenericTypeAdapter();
		}
		@Override
		public Adapter caseDateType(DateType object) {
			return createDateTypeAdapter();
		}
		@Override
		public Adapter caseDateTimeType(DateTimeType object) {
			return createDateTimeTypeAdapter();
		}
		@Override
		public Adapter caseTimeOfDayType(TimeOfDayType object) {
			return createTimeOfDayTypeAdapter();
		}
		@Override
		public Adapter caseStringType(StringType object) {
			return createStringTypeAdapter();
		}
		@Override
		public Adapter caseResource(Resource object) {
			return createResourceAdapter();
		}
		@Override
		public Adapter caseDateLiteral(DateLiteral object) {
			return createDateLiteralAdapter();
		}
		@Override
		public Adapter caseTimeLiteral(TimeLiteral object) {
			return createTimeLiteralAdapter();
		}
		@Override
		public Adapter caseDateTimeLiteral(DateTimeLiteral object) {
			return createDateTimeLiteralAdapter();
		}
		@Override
		public Adapter caseTimeOfDayLiteral(TimeOfDayLiteral object) {
			return createTimeOfDayLiteralAdapter();
		}
		@Override
		public Adapter caseDurationLiteral(DurationLiteral object) {
			return createDurationLiteralAdapter();
		}
		@Override
		public Adapter caseProgramConfig(ProgramConfig object) {
			return createProgramConfigAdapter();
		}
		@Override
		public Adapter caseExitStatement(ExitStatement object) {
			return createExitStatementAdapter();
		}
		@Override
		public Adapter caseAssignOutput(AssignOutput object) {
			return createAssignOutputAdapter();
		}
		@Override
		public Adapter casePackageScope(PackageScope object) {
			return createPackageScopeAdapter();
		}
		@Override
		public Adapter caseASProgramScope(ASProgramScope object) {
			return createASProgramScopeAdapter();
		}
		@Override
		public Adapter caseLibraryScope(LibraryScope object) {
			return createLibraryScopeAdapter();
		}
		@Override
		public Adapter caseASSWConfiguration(ASSWConfiguration object) {
			return createASSWConfigurationAdapter();
		}
		@Override
		public Adapter caseASTaskClass(ASTaskClass object) {
			return createASTaskClassAdapter();
		}
		@Override
		public Adapter caseASTask(ASTask object) {
			return createASTaskAdapter();
		}
		@Override
		public Adapter caseASResource(ASResource object) {
			return createASResourceAdapter();
		}
		@Override
		public Adapter caseASCompilationUnit(ASCompilationUnit object) {
			return createASCompilationUnitAdapter();
		}
		@Override
		public Adapter caseASFolder(ASFolder object) {
			return createASFolderAdapter();
		}
		@Override
		public Adapter caseASPackage(ASPackage object) {
			return createASPackageAdapter();
		}
		@Override
		public Adapter caseASProgram(ASProgram object) {
			return createASProgramAdapter();
		}
		@Override
		public Adapter caseASProgramEntryPoint(ASProgramEntryPoint object) {
			return createASProgramEntryPointAdapter();
		}
		@Override
		public Adapter caseASLibrary(ASLibrary object) {
			return createASLibraryAdapter();
		}
		@Override
		public Adapter caseVariableDeclarationGroup(VariableDeclarationGroup object) {
			return createVariableDeclarationGroupAdapter();
		}
		@Override
		public Adapter caseSTClass(STClass object) {
			return createSTClassAdapter();
		}
		// With the GASTM cases, one factory can also serve the generic model types. Overriding,
		// for example, createExpressionAdapter affects every object that the switch routes to
		// caseExpression.
		@Override
		public Adapter caseGASTMObject(GASTMObject object) {
			return createGASTMObjectAdapter();
		}
		@Override
		public Adapter caseGASTMSourceObject(GASTMSourceObject object) {
			return createGASTMSourceObjectAdapter();
		}
		@Override
		public Adapter caseSourceFile(SourceFile object) {
			return createSourceFileAdapter();
		}
		@Override
		public Adapter caseCompilationUnit(CompilationUnit object) {
			return createCompilationUnitAdapter();
		}
		@Override
		public Adapter caseGASTMSyntaxObject(GASTMSyntaxObject object) {
			return createGASTMSyntaxObjectAdapter();
		}
		@Override
		public Adapter caseDefinitionObject(DefinitionObject object) {
			return createDefinitionObjectAdapter();
		}
		@Override
		public Adapter caseDeclarationOrDefinition(DeclarationOrDefinition object) {
			return createDeclarationOrDefinitionAdapter();
		}
		@Override
		public Adapter caseDefinition(Definition object) {
			return createDefinitionAdapter();
		}
		@Override
		public Adapter caseFunctionDefinition(FunctionDefinition object) {
			return createFunctionDefinitionAdapter();
		}
		@Override
		public Adapter caseType(Type object) {
			return createTypeAdapter();
		}
		@Override
		public Adapter caseDataType(DataType object) {
			return createDataTypeAdapter();
		}
		@Override
		public Adapter caseAggregateType(AggregateType object) {
			return createAggregateTypeAdapter();
		}
		@Override
		public Adapter caseClassType(ClassType object) {
			return createClassTypeAdapter();
		}
		@Override
		public Adapter casePrimitiveType(PrimitiveType object) {
			return createPrimitiveTypeAdapter();
		}
		@Override
		public Adapter caseNumberType(NumberType object) {
			return createNumberTypeAdapter();
		}
		@Override
		public Adapter caseIntegralType(IntegralType object) {
			return createIntegralTypeAdapter();
		}
		@Override
		public Adapter caseExpression(Expression object) {
			return createExpressionAdapter();
		}
		@Override
		public Adapter caseLiteral(Literal object) {
			return createLiteralAdapter();
		}
		@Override
		public Adapter caseStatement(Statement object) {
			return createStatementAdapter();
		}
		@Override
		public Adapter caseMinorSyntaxObject(MinorSyntaxObject object) {
			return createMinorSyntaxObjectAdapter();
		}
		@Override
		public Adapter caseBinaryOperator(BinaryOperator object) {
			return createBinaryOperatorAdapter();
		}
		@Override
		public Adapter caseGASTMSemanticObject(GASTMSemanticObject object) {
			return createGASTMSemanticObjectAdapter();
		}
		@Override
		public Adapter caseScope(Scope object) {
			return createScopeAdapter();
		}
		@Override
		public Adapter caseDeclaration(Declaration object) {
			return createDeclarationAdapter();
		}
		// Fallback when the switch selects no typed case. It routes to createEObjectAdapter, which
		// also returns null here.
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};
	
	/**
	 * Precondition: target must be an EObject; any other Notifier makes the cast throw
	 * ClassCastException. createAdapter does not call isFactoryForType itself, so any EObject
	 * passed in is dispatched. The result of doSwitch is returned unchanged. For example, a target
	 * handled by caseTask runs createTaskAdapter and gets null, so AdapterFactoryImpl attaches
	 * nothing to it.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}
	
	/**
	 * Hook for the case of the same type; returning null means that type gets no adapter. An
	 * override that returns an adapter is what createAdapter passes back for objects the switch
	 * sends to caseConfig.
	 */
	public Adapter createConfigAdapter() {
		return null;
	}
	public Adapter createPOUAdapter() {
		return null;
	}
	public Adapter createTaskAdapter() {
		return null;
	}
	public Adapter createProgramAdapter() {
		return null;
	}
	public Adapter createActionAdapter() {
		return null;
	}
	public Adapter createFunctionAdapter() {
		return null;
	}
	public Adapter createFunctionBlockAdapter() {
		return null;
	}
	public Adapter createDummyAdapter() {
		return null;
	}
	/**
	 * Like every other hook here, the type hooks below return null until a subclass overrides
	 * them, and each one is reached only through its own case.
	 */
	public Adapter createDoubleIntegerTypeAdapter() {
		return null;
	}
	public Adapter createIntegerTypeAdapter() {
		return null;
	}
	public Adapter createGenericTypeAdapter() {
		return null;
	}
	public Adapter createDateTypeAdapter() {
		return null;
	}
	public Adapter createDateTimeTypeAdapter() {
		return null;
	}
	public Adapter createTimeOfDayTypeAdapter() {
		return null;
	}
	public Adapter createStringTypeAdapter() {
		return null;
	}
	public Adapter createResourceAdapter() {
		return null;
	}
	/**
	 * An override here affects only objects the switch routes to caseDateLiteral; the other
	 * literal kinds have their own hooks just below.
	 */
	public Adapter createDateLiteralAdapter() {
		return null;
	}
	public Adapter createTimeLiteralAdapter() {
		return null;
	}
	public Adapter createDateTimeLiteralAdapter() {
		return null;
	}
	public Adapter createTimeOfDayLiteralAdapter() {
		return null;
	}
	public Adapter createDurationLiteralAdapter() {
		return null;
	}
	/**
	 * The hooks for program configuration, exit statements and output assignment each answer only
	 * their own case, so changing one leaves the others returning null.
	 */
	public Adapter createProgramConfigAdapter() {
		return null;
	}
	public Adapter createExitStatementAdapter() {
		return null;
	}
	public Adapter createAssignOutputAdapter() {
		return null;
	}
	/**
	 * Scope hooks. Each is reached only through its own case in modelSwitch, so overriding one
	 * does not change what the other scope types get.
	 */
	public Adapter createPackageScopeAdapter() {
		return null;
	}
	public Adapter createASProgramScopeAdapter() {
		return null;
	}
	public Adapter createLibraryScopeAdapter() {
		return null;
	}
	/**
	 * The hooks from here through createSTClassAdapter answer the remaining SASTM cases, one hook
	 * per case, with no sharing between them.
	 */
	public Adapter createASSWConfigurationAdapter() {
		return null;
	}
	public Adapter createASTaskClassAdapter() {
		return null;
	}
	public Adapter createASTaskAdapter() {
		return null;
	}
	public Adapter createASResourceAdapter() {
		return null;
	}
	public Adapter createASCompilationUnitAdapter() {
		return null;
	}
	public Adapter createASFolderAdapter() {
		return null;
	}
	public Adapter createASPackageAdapter() {
		return null;
	}
	public Adapter createASProgramAdapter() {
		return null;
	}
	public Adapter createASProgramEntryPointAdapter() {
		return null;
	}
	public Adapter createASLibraryAdapter() {
		return null;
	}
	public Adapter createVariableDeclarationGroupAdapter() {
		return null;
	}
	public Adapter createSTClassAdapter() {
		return null;
	}
	/**
	 * Hooks for the GASTM types start here. Objects from that package fail isFactoryForType, but
	 * createAdapter still dispatches them when called directly with such an object.
	 */
	public Adapter createGASTMObjectAdapter() {
		return null;
	}
	public Adapter createGASTMSourceObjectAdapter() {
		return null;
	}
	public Adapter createSourceFileAdapter() {
		return null;
	}
	public Adapter createCompilationUnitAdapter() {
		return null;
	}
	public Adapter createGASTMSyntaxObjectAdapter() {
		return null;
	}
	public Adapter createDefinitionObjectAdapter() {
		return null;
	}
	/**
	 * Hooks appear in a different order from the cases in modelSwitch; matching is by method name,
	 * not by position, so reordering either list changes nothing.
	 */
	public Adapter createTypeAdapter() {
		return null;
	}
	public Adapter createDeclarationOrDefinitionAdapter() {
		return null;
	}
	public Adapter createDefinitionAdapter() {
		return null;
	}
	public Adapter createFunctionDefinitionAdapter() {
		return null;
	}
	public Adapter createDataTypeAdapter() {
		return null;
	}
	public Adapter createAggregateTypeAdapter() {
		return null;
	}
	public Adapter createClassTypeAdapter() {
		return null;
	}
	public Adapter createPrimitiveTypeAdapter() {
		return null;
	}
	public Adapter createNumberTypeAdapter() {
		return null;
	}
	public Adapter createIntegralTypeAdapter() {
		return null;
	}
	/**
	 * Expression, literal and statement hooks answer their GASTM cases only; SASTM literal types
	 * have their own hooks above.
	 */
	public Adapter createExpressionAdapter() {
		return null;
	}
	public Adapter createLiteralAdapter() {
		return null;
	}
	public Adapter createStatementAdapter() {
		return null;
	}
	public Adapter createMinorSyntaxObjectAdapter() {
		return null;
	}
	/**
	 * Returns null like the rest; an override must return an Adapter instance that the caller can
	 * attach to the target.
	 */
	public Adapter createBinaryOperatorAdapter() {
		return null;
	}
	public Adapter createGASTMSemanticObjectAdapter() {
		return null;
	}
	public Adapter createScopeAdapter() {
		return null;
	}
	public Adapter createDeclarationAdapter() {
		return null;
	}
	/**
	 * Reached only through defaultCase. A non-null adapter returned here becomes the fallback for
	 * objects that the typed cases do not handle.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
	
}
