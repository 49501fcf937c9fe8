package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.sastm.impl.SASTMFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see at.weltatra.codeanalytics.sastm.SASTMPackage
 * @generated
 */
public interface SASTMFactory extends EFactory 
{
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	SASTMFactory eINSTANCE = SASTMFactoryImpl.init();

	Config createConfig();
	Task createTask();
	Program createProgram();
	Action createAction();
	Function createFunction();
	FunctionBlock createFunctionBlock();
	Dummy createDummy();
	DoubleIntegerType createDoubleIntegerType();
	IntegerType createIntegerType();
	GenericType createGenericType();
	DateType createDateType();
	DateTimeType createDateTimeType();
	TimeOfDayType createTimeOfDayType();
	StringType createStringType();
	Resource createResource();
	DateLiteral createDateLiteral();
	DateTimeLiteral createDateTimeLiteral();
	TimeOfDayLiteral createTimeOfDayLiteral();
	DurationLiteral createDurationLiteral();
	ProgramConfig createProgramConfig();
	ExitStatement createExitStatement();
	AssignOutput createAssignOutput();
	PackageScope createPackageScope();
	ASProgramScope createASProgramScope();
	LibraryScope createLibraryScope();
	ASSWConfiguration createASSWConfiguration();
	ASTaskClass createASTaskClass();
	ASTask createASTask();
	ASCompilationUnit createASCompilationUnit();
	ASFolder createASFolder();
	ASPackage createASPackage();
	ASProgram createASProgram();
	ASProgramEntryPoint createASProgramEntryPoint();
	ASLibrary createASLibrary();
	/**
	 * Creates a new VariableDeclarationGroup.
	 */
	VariableDeclarationGroup createVariableDeclarationGroup();
	/**
	 * Creates a new STClass.
	 */
	STClass createSTClass();
	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	SASTMPackage getSASTMPackage();

} //SASTMFactory
