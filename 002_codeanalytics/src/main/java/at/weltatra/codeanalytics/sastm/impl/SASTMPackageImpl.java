package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.sastm.SASTMFactory;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import java.io.IOException;
import java.net.URL;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

public class SASTMPackageImpl extends EPackageImpl implements SASTMPackage {
	/**
	 * The package filename.
	 * @generated
	 */
	protected String packageFilename = "sastm.ecore";

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private SASTMPackageImpl() {
		super("http:///at/weltatra/codeanalytics/sastm.ecore", SASTMFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Package
	 * @generated
	 */
	public static SASTMPackage init() {
		if (isInited) return (SASTMPackage)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore");

		// Obtain or create and register package
		Object registeredSASTMPackage = EPackage.Registry.INSTANCE.get("http:///at/weltatra/codeanalytics/sastm.ecore");
		SASTMPackageImpl theSASTMPackage = registeredSASTMPackage instanceof SASTMPackageImpl ? (SASTMPackageImpl) registeredSASTMPackage : new SASTMPackageImpl();
		
		isInited = true;

		// Initialize simple dependencies
		GastmPackage.eINSTANCE.eClass();

		// Load package
		theSASTMPackage.loadPackage();

		// Fix loaded package
		theSASTMPackage.fixPackageContents();

		// Mark meta-data to indicate it can't be changed
		theSASTMPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///at/weltatra/codeanalytics/sastm.ecore", theSASTMPackage);
		return theSASTMPackage;
	}

	/**
	 * The cached model object for the 'Config' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass configEClass = null;

	/**
	 * The cached model object for the 'POU' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pouEClass = null;

	/**
	 * The cached model object for the 'Task' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass taskEClass = null;

	/**
	 * The cached model object for the 'Program' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass programEClass = null;

	/**
	 * The cached model object for the 'Action' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass actionEClass = null;

	/**
	 * The cached model object for the 'Function' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass functionEClass = null;

	/**
	 * The cached model object for the 'FunctionBlock' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass functionBlockEClass = null;

	/**
	 * The cached model object for the 'Dummy' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dummyEClass = null;

	/**
	 * The cached model object for the 'DoubleIntegerType' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass doubleIntegerTypeEClass = null;

	/**
	 * The cached model object for the 'IntegerType' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass integerTypeEClass = null;

	/**
	 * The cached model object for the 'GenericType' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass genericTypeEClass = null;

	/**
	 * The cached model object for the 'DateType' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dateTypeEClass = null;

	/**
	 * The cached model object for the 'DateTimeType' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dateTimeTypeEClass = null;

	/**
	 * The cached model object for the 'TimeOfDayType' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass timeOfDayTypeEClass = null;

	/**
	 * The cached model object for the 'StringType' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass stringTypeEClass = null;

	/**
	 * The cached model object for the 'Resource' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass resourceEClass = null;

	/**
	 * The cached model object for the 'DateLiteral' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dateLiteralEClass = null;

	/**
	 * The cached model object for the 'TimeLiteral' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass timeLiteralEClass = null;

	/**
	 * The cached model object for the 'DateTimeLiteral' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dateTimeLiteralEClass = null;

	/**
	 * The cached model object for the 'TimeOfDayLiteral' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass timeOfDayLiteralEClass = null;

	/**
	 * The cached model object for the 'DurationLiteral' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass durationLiteralEClass = null;

	/**
	 * The cached model object for the 'ProgramConfig' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass programConfigEClass = null;

	/**
	 * The cached model object for the 'ExitStatement' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass exitStatementEClass = null;

	/**
	 * The cached model object for the 'AssignOutput' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass assignOutputEClass = null;

	/**
	 * The cached model object for the 'PackageScope' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass packageScopeEClass = null;

	/**
	 * The cached model object for the 'ASProgramScope' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asProgramScopeEClass = null;

	/**
	 * The cached model object for the 'LibraryScope' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass libraryScopeEClass = null;

	/**
	 * The cached model object for the 'ASSWConfiguration' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asswConfigurationEClass = null;

	/**
	 * The cached model object for the 'ASTaskClass' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asTaskClassEClass = null;

	/**
	 * The cached model object for the 'ASTask' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asTaskEClass = null;

	/**
	 * The cached model object for the 'ASResource' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asResourceEClass = null;

	/**
	 * The cached model object for the 'ASCompilationUnit' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asCompilationUnitEClass = null;

	/**
	 * The cached model object for the 'ASFolder' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asFolderEClass = null;

	/**
	 * The cached model object for the 'ASPackage' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asPackageEClass = null;

	/**
	 * The cached model object for the 'ASProgram' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asProgramEClass = null;

	/**
	 * The cached model object for the 'ASProgramEntryPoint' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asProgramEntryPointEClass = null;

	/**
	 * The cached model object for the 'ASLibrary' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass asLibraryEClass = null;

	/**
	 * The cached model object for the 'VariableDeclarationGroup' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass variableDeclarationGroupEClass = null;

	/**
	 * The cached model object for the 'STClass' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass stClassEClass = null;

	/**
	 * The cached model object for the 'VariableDeclarationGroupType' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum variableDeclarationGroupTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Config
	 * @generated
	 */
	@Override
	public EClass getConfig() {
		if (configEClass == null) {
			configEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(0);
		}
		return configEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Config_Name
	 * @generated
	 */
	@Override
	public EAttribute getConfig_Name() {
		return (EAttribute)getConfig().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return POU
	 * @generated
	 */
	@Override
	public EClass getPOU() {
		if (pouEClass == null) {
			pouEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(1);
		}
		return pouEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return POU_Name
	 * @generated
	 */
	@Override
	public EAttribute getPOU_Name() {
		return (EAttribute)getPOU().getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return POU_PouName
	 * @generated
	 */
	@Override
	public EReference getPOU_PouName() {
		return (EReference)getPOU().getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return POU_Statements
	 * @generated
	 */
	@Override
	public EReference getPOU_Statements() {
		return (EReference)getPOU().getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return POU_Fragments
	 * @generated
	 */
	@Override
	public EReference getPOU_Fragments() {
		return (EReference)getPOU().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return POU_PouScope
	 * @generated
	 */
	@Override
	public EReference getPOU_PouScope() {
		return (EReference)getPOU().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Task
	 * @generated
	 */
	@Override
	public EClass getTask() {
		if (taskEClass == null) {
			taskEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(2);
		}
		return taskEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Task_Name
	 * @generated
	 */
	@Override
	public EAttribute getTask_Name() {
		return (EAttribute)getTask().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Task_Interval
	 * @generated
	 */
	@Override
	public EReference getTask_Interval() {
		return (EReference)getTask().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Task_Single
	 * @generated
	 */
	@Override
	public EReference getTask_Single() {
		return (EReference)getTask().getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Task_Priority
	 * @generated
	 */
	@Override
	public EReference getTask_Priority() {
		return (EReference)getTask().getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Program
	 * @generated
	 */
	@Override
	public EClass getProgram() {
		if (programEClass == null) {
			programEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(3);
		}
		return programEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Action
	 * @generated
	 */
	@Override
	public EClass getAction() {
		if (actionEClass == null) {
			actionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(4);
		}
		return actionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Function
	 * @generated
	 */
	@Override
	public EClass getFunction() {
		if (functionEClass == null) {
			functionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(5);
		}
		return functionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Function_OutputDeclaration
	 * @generated
	 */
	@Override
	public EReference getFunction_OutputDeclaration() {
		return (EReference)getFunction().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return FunctionBlock
	 * @generated
	 */
	@Override
	public EClass getFunctionBlock() {
		if (functionBlockEClass == null) {
			functionBlockEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(6);
		}
		return functionBlockEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Dummy
	 * @generated
	 */
	@Override
	public EClass getDummy() {
		if (dummyEClass == null) {
			dummyEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(7);
		}
		return dummyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return DoubleIntegerType
	 * @generated
	 */
	@Override
	public EClass getDoubleIntegerType() {
		if (doubleIntegerTypeEClass == null) {
			doubleIntegerTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(8);
		}
		return doubleIntegerTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return IntegerType
	 * @generated
	 */
	@Override
	public EClass getIntegerType() {
		if (integerTypeEClass == null) {
			integerTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(9);
		}
		return integerTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return GenericType
	 * @generated
	 */
	@Override
	public EClass getGenericType() {
		if (genericTypeEClass == null) {
			genericTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(10);
		}
		return genericTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return GenericType_AssignableFromTypes
	 * @generated
	 */
	@Override
	public EReference getGenericType_AssignableFromTypes() {
		return (EReference)getGenericType().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return DateType
	 * @generated
	 */
	@Override
	public EClass getDateType() {
		if (dateTypeEClass == null) {
			dateTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(11);
		}
		return dateTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return DateTimeType
	 * @generated
	 */
	@Override
	public EClass getDateTimeType() {
		if (dateTimeTypeEClass == null) {
			dateTimeTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(12);
		}
		return dateTimeTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return TimeOfDayType
	 * @generated
	 */
	@Override
	public EClass getTimeOfDayType() {
		if (timeOfDayTypeEClass == null) {
			timeOfDayTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(13);
		}
		return timeOfDayTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return StringType
	 * @generated
	 */
	@Override
	public EClass getStringType() {
		if (stringTypeEClass == null) {
			stringTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(14);
		}
		return stringTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return StringType_Length
	 * @generated
	 */
	@Override
	public EAttribute getStringType_Length() {
		return (EAttribute)getStringType().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return StringType_DoubleByte
	 * @generated
	 */
	@Override
	public EAttribute getStringType_DoubleByte() {
		return (EAttribute)getStringType().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Resource
	 * @generated
	 */
	@Override
	public EClass getResource() {
		if (resourceEClass == null) {
			resourceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(15);
		}
		return resourceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Resource_Name
	 * @generated
	 */
	@Override
	public EAttribute getResource_Name() {
		return (EAttribute)getResource().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Resource_Cpu
	 * @generated
	 */
	@Override
	public EAttribute getResource_Cpu() {
		return (EAttribute)getResource().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Resource_DefinitionObjects
	 * @generated
	 */
	@Override
	public EReference getResource_DefinitionObjects() {
		return (EReference)getResource().getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Resource_GlobalScope
	 * @generated
	 */
	@Override
	public EReference getResource_GlobalScope() {
		return (EReference)getResource().getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return DateLiteral
	 * @generated
	 */
	@Override
	public EClass getDateLiteral() {
		if (dateLiteralEClass == null) {
			dateLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(16);
		}
		return dateLiteralEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return TimeLiteral
	 * @generated
	 */
	@Override
	public EClass getTimeLiteral() {
		if (timeLiteralEClass == null) {
			timeLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(17);
		}
		return timeLiteralEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return DateTimeLiteral
	 * @generated
	 */
	@Override
	public EClass getDateTimeLiteral() {
		if (dateTimeLiteralEClass == null) {
			dateTimeLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(18);
		}
		return dateTimeLiteralEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return TimeOfDayLiteral
	 * @generated
	 */
	@Override
	public EClass getTimeOfDayLiteral() {
		if (timeOfDayLiteralEClass == null) {
			timeOfDayLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(19);
		}
		return timeOfDayLiteralEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return DurationLiteral
	 * @generated
	 */
	@Override
	public EClass getDurationLiteral() {
		if (durationLiteralEClass == null) {
			durationLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(20);
		}
		return durationLiteralEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ProgramConfig
	 * @generated
	 */
	@Override
	public EClass getProgramConfig() {
		if (programConfigEClass == null) {
			programConfigEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(21);
		}
		return programConfigEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ProgramConfig_Name
	 * @generated
	 */
	@Override
	public EAttribute getProgramConfig_Name() {
		return (EAttribute)getProgramConfig().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ProgramConfig_Task
	 * @generated
	 */
	@Override
	public EAttribute getProgramConfig_Task() {
		return (EAttribute)getProgramConfig().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ProgramConfig_Call
	 * @generated
	 */
	@Override
	public EReference getProgramConfig_Call() {
		return (EReference)getProgramConfig().getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ExitStatement
	 * @generated
	 */
	@Override
	public EClass getExitStatement() {
		if (exitStatementEClass == null) {
			exitStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(22);
		}
		return exitStatementEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return AssignOutput
	 * @generated
	 */
	@Override
	public EClass getAssignOutput() {
		if (assignOutputEClass == null) {
			assignOutputEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(23);
		}
		return assignOutputEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return PackageScope
	 * @generated
	 */
	@Override
	public EClass getPackageScope() {
		if (packageScopeEClass == null) {
			packageScopeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(24);
		}
		return packageScopeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASProgramScope
	 * @generated
	 */
	@Override
	public EClass getASProgramScope() {
		if (asProgramScopeEClass == null) {
			asProgramScopeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(25);
		}
		return asProgramScopeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return LibraryScope
	 * @generated
	 */
	@Override
	public EClass getLibraryScope() {
		if (libraryScopeEClass == null) {
			libraryScopeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(26);
		}
		return libraryScopeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASSWConfiguration
	 * @generated
	 */
	@Override
	public EClass getASSWConfiguration() {
		if (asswConfigurationEClass == null) {
			asswConfigurationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(27);
		}
		return asswConfigurationEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASSWConfiguration_Name
	 * @generated
	 */
	@Override
	public EAttribute getASSWConfiguration_Name() {
		return (EAttribute)getASSWConfiguration().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASSWConfiguration_TaskClasses
	 * @generated
	 */
	@Override
	public EReference getASSWConfiguration_TaskClasses() {
		return (EReference)getASSWConfiguration().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTaskClass
	 * @generated
	 */
	@Override
	public EClass getASTaskClass() {
		if (asTaskClassEClass == null) {
			asTaskClassEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(28);
		}
		return asTaskClassEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTaskClass_Tasks
	 * @generated
	 */
	@Override
	public EReference getASTaskClass_Tasks() {
		return (EReference)getASTaskClass().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTaskClass_Name
	 * @generated
	 */
	@Override
	public EAttribute getASTaskClass_Name() {
		return (EAttribute)getASTaskClass().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTask
	 * @generated
	 */
	@Override
	public EClass getASTask() {
		if (asTaskEClass == null) {
			asTaskEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(29);
		}
		return asTaskEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTask_Name
	 * @generated
	 */
	@Override
	public EAttribute getASTask_Name() {
		return (EAttribute)getASTask().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTask_Debugging
	 * @generated
	 */
	@Override
	public EAttribute getASTask_Debugging() {
		return (EAttribute)getASTask().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTask_Description
	 * @generated
	 */
	@Override
	public EAttribute getASTask_Description() {
		return (EAttribute)getASTask().getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTask_Language
	 * @generated
	 */
	@Override
	public EAttribute getASTask_Language() {
		return (EAttribute)getASTask().getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTask_Memory
	 * @generated
	 */
	@Override
	public EAttribute getASTask_Memory() {
		return (EAttribute)getASTask().getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASTask_Source
	 * @generated
	 */
	@Override
	public EAttribute getASTask_Source() {
		return (EAttribute)getASTask().getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASResource
	 * @generated
	 */
	@Override
	public EClass getASResource() {
		if (asResourceEClass == null) {
			asResourceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(30);
		}
		return asResourceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASResource_Name
	 * @generated
	 */
	@Override
	public EAttribute getASResource_Name() {
		return (EAttribute)getASResource().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASCompilationUnit
	 * @generated
	 */
	@Override
	public EClass getASCompilationUnit() {
		if (asCompilationUnitEClass == null) {
			asCompilationUnitEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(31);
		}
		return asCompilationUnitEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASCompilationUnit_CompilationUnit
	 * @generated
	 */
	@Override
	public EReference getASCompilationUnit_CompilationUnit() {
		return (EReference)getASCompilationUnit().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASFolder
	 * @generated
	 */
	@Override
	public EClass getASFolder() {
		if (asFolderEClass == null) {
			asFolderEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(32);
		}
		return asFolderEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASFolder_Children
	 * @generated
	 */
	@Override
	public EReference getASFolder_Children() {
		return (EReference)getASFolder().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASPackage
	 * @generated
	 */
	@Override
	public EClass getASPackage() {
		if (asPackageEClass == null) {
			asPackageEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(33);
		}
		return asPackageEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASProgram
	 * @generated
	 */
	@Override
	public EClass getASProgram() {
		if (asProgramEClass == null) {
			asProgramEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(34);
		}
		return asProgramEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASProgram_EntryPoints
	 * @generated
	 */
	@Override
	public EReference getASProgram_EntryPoints() {
		return (EReference)getASProgram().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASProgramEntryPoint
	 * @generated
	 */
	@Override
	public EClass getASProgramEntryPoint() {
		if (asProgramEntryPointEClass == null) {
			asProgramEntryPointEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(35);
		}
		return asProgramEntryPointEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASProgramEntryPoint_Kind
	 * @generated
	 */
	@Override
	public EAttribute getASProgramEntryPoint_Kind() {
		return (EAttribute)getASProgramEntryPoint().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASProgramEntryPoint_Reference
	 * @generated
	 */
	@Override
	public EReference getASProgramEntryPoint_Reference() {
		return (EReference)getASProgramEntryPoint().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return ASLibrary
	 * @generated
	 */
	@Override
	public EClass getASLibrary() {
		if (asLibraryEClass == null) {
			asLibraryEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(36);
		}
		return asLibraryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return VariableDeclarationGroup
	 * @generated
	 */
	@Override
	public EClass getVariableDeclarationGroup() {
		if (variableDeclarationGroupEClass == null) {
			variableDeclarationGroupEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(37);
		}
		return variableDeclarationGroupEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return VariableDeclarationGroup_Constant
	 * @generated
	 */
	@Override
	public EAttribute getVariableDeclarationGroup_Constant() {
		return (EAttribute)getVariableDeclarationGroup().getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return VariableDeclarationGroup_Reduex
	 * @generated
	 */
	@Override
	public EAttribute getVariableDeclarationGroup_Reduex() {
		return (EAttribute)getVariableDeclarationGroup().getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return VariableDeclarationGroup_Persistent
	 * @generated
	 */
	@Override
	public EAttribute getVariableDeclarationGroup_Persistent() {
		return (EAttribute)getVariableDeclarationGroup().getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return VariableDeclarationGroup_RetainType
	 * @generated
	 */
	@Override
	public EAttribute getVariableDeclarationGroup_RetainType() {
		return (EAttribute)getVariableDeclarationGroup().getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return VariableDeclarationGroup_DeclarationGroupType
	 * @generated
	 */
	@Override
	public EAttribute getVariableDeclarationGroup_DeclarationGroupType() {
		return (EAttribute)getVariableDeclarationGroup().getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return VariableDeclarationGroup_VariableDeclarations
	 * @generated
	 */
	@Override
	public EReference getVariableDeclarationGroup_VariableDeclarations() {
		return (EReference)getVariableDeclarationGroup().getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return STClass
	 * @generated
	 */
	@Override
	public EClass getSTClass() {
		if (stClassEClass == null) {
			stClassEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(39);
		}
		return stClassEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return VariableDeclarationGroupType
	 * @generated
	 */
	@Override
	public EEnum getVariableDeclarationGroupType() {
		if (variableDeclarationGroupTypeEEnum == null) {
			variableDeclarationGroupTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore").getEClassifiers().get(38);
		}
		return variableDeclarationGroupTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return The factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public SASTMFactory getSASTMFactory() {
		return (SASTMFactory)getEFactoryInstance();
	}

	private boolean isLoaded = false;

	/**
	 * Loads the package from its serialized form.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void loadPackage() {
		if (isLoaded) return;
		isLoaded = true;

		URL url = getClass().getResource(packageFilename);
		if (url == null) {
			throw new RuntimeException("Missing serialized package: " + packageFilename);
		}
		URI uri = URI.createURI(url.toString());
		Resource resource = new EcoreResourceFactoryImpl().createResource(uri);
		try {
			resource.load(null);
		}
		catch (IOException exception) {
			throw new WrappedException(exception);
		}
		initializeFromLoadedEPackage(this, (EPackage)resource.getContents().get(0));
		createResource("http:///at/weltatra/codeanalytics/sastm.ecore");
	}


	private boolean isFixed = false;

	/**
	 * Fixes up the loaded package, to make it appear as if it had been programmatically built.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void fixPackageContents() {
		if (isFixed) return;
		isFixed = true;
		fixEClassifiers();
	}

	/**
	 * Sets the instance class on the given classifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void fixInstanceClass(EClassifier eClassifier) {
		if (eClassifier.getInstanceClassName() == null) {
			eClassifier.setInstanceClassName("at.weltatra.codeanalytics.sastm." + eClassifier.getName());
			setGeneratedClassName(eClassifier);
		}
	}

} //SASTMPackageImpl
