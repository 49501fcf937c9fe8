/*
 * Creates the model objects and converts the enumerated values of the SASTM package. init returns
 * the factory registered under the package namespace URI, or a new instance if none is found.
 * create maps a metaclass's classifier ID to a create method, each of which returns a new, empty
 * implementation object. createFromString and convertToString handle only the enumerated data type
 * with ID 39. Any classifier ID without a case, such as 1, 17 or 30, raises
 * IllegalArgumentException.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.ASCompilationUnit;
import at.weltatra.codeanalytics.sastm.ASFolder;
import at.weltatra.codeanalytics.sastm.ASLibrary;
import at.weltatra.codeanalytics.sastm.ASPackage;
import at.weltatra.codeanalytics.sastm.ASProgram;
import at.weltatra.codeanalytics.sastm.ASProgramEntryPoint;
import at.weltatra.codeanalytics.sastm.ASProgramScope;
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
import at.weltatra.codeanalytics.sastm.PackageScope;
import at.weltatra.codeanalytics.sastm.Program;
import at.weltatra.codeanalytics.sastm.ProgramConfig;
import at.weltatra.codeanalytics.sastm.Resource;
import at.weltatra.codeanalytics.sastm.SASTMFactory;
import at.weltatra.codeanalytics.sastm.SASTMPackage;
import at.weltatra.codeanalytics.sastm.STClass;
import at.weltatra.codeanalytics.sastm.StringType;
import at.weltatra.codeanalytics.sastm.Task;
import at.weltatra.codeanalytics.sastm.TimeOfDayLiteral;
import at.weltatra.codeanalytics.sastm.TimeOfDayType;
import at.weltatra.codeanalytics.sastm.VariableDeclarationGroup;
import at.weltatra.codeanalytics.sastm.VariableDeclarationGroupType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SASTMFactoryImpl extends EFactoryImpl implements SASTMFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static SASTMFactory init() {
		// The registered factory is looked up by namespace URI. The cast to SASTMFactory can throw
		// if another kind of factory is registered, and such exceptions are logged, not rethrown.
		try {
			SASTMFactory theSASTMFactory = (SASTMFactory)EPackage.Registry.INSTANCE.getEFactory("http:///at/weltatra/codeanalytics/sastm.ecore"); 
			if (theSASTMFactory != null) {
				return theSASTMFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup failed. The result is a new factory
		// that init does not register.
		return new SASTMFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public SASTMFactoryImpl() {
		// Public for reflective creation. Callers that want the registered shared instance use
		// init instead.
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The case numbers must match the classifier IDs of the package metadata. For example, a
		// metaclass with ID 15 goes to createResource and yields a new ResourceImpl.
		switch (eClass.getClassifierID()) {
			case 0: return createConfig();
			case 2: return createTask();
			case 3: return createProgram();
			case 4: return createAction();
			case 5: return createFunction();
			case 6: return createFunctionBlock();
			case 7: return createDummy();
			case 8: return createDoubleIntegerType();
			case 9: return createIntegerType();
			case 10: return createGenericType();
			case 11: return createDateType();
			case 12: return createDateTimeType();
			case 13: return createTimeOfDayType();
			case 14: return createStringType();
			case 15: return createResource();
			case 16: return createDateLiteral();
			case 18: return createDateTimeLiteral();
			case 19: return createTimeOfDayLiteral();
			case 20: return createDurationLiteral();
			case 21: return createProgramConfig();
			case 22: return createExitStatement();
			case 23: return createAssignOutput();
			case 24: return createPackageScope();
			case 25: return createASProgramScope();
			case 26: return createLibraryScope();
			case 27: return createASSWConfiguration();
			case 28: return createASTaskClass();
			case 29: return createASTask();
			case 31: return createASCompilationUnit();
			case 32: return createASFolder();
			case 33: return createASPackage();
			case 34: return createASProgram();
			case 35: return createASProgramEntryPoint();
			case 36: return createASLibrary();
			case 37: return createVariableDeclarationGroup();
			case 38: return createSTClass();
			default:
				// The message names the metaclass so a caller can see which class has no concrete
				// creator here.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			// ID 39 is the only data type converted here; VariableDeclarationGroupType is parsed
			// through createVariableDeclarationGroupTypeFromString.
			case 39:
				return createVariableDeclarationGroupTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			// Mirrors createFromString; data types other than ID 39 are rejected the same way.
			case 39:
				return convertVariableDeclarationGroupTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Config createConfig() {
		// Each create method only calls the implementation constructor and returns the object
		// without a container or attribute values. Callers fill it in and attach it to a model
		// themselves.
		ConfigImpl config = new ConfigImpl();
		return config;
	}

	@Override
	public Task createTask() {
		TaskImpl task = new TaskImpl();
		return task;
	}

	@Override
	public Program createProgram() {
		ProgramImpl program = new ProgramImpl();
		return program;
	}

	@Override
	public Action createAction() {
		ActionImpl action = new ActionImpl();
		return action;
	}

	@Override
	public Function createFunction() {
		FunctionImpl function = new FunctionImpl();
		return function;
	}

	@Override
	public FunctionBlock createFunctionBlock() {
		FunctionBlockImpl functionBlock = new FunctionBlockImpl();
		return functionBlock;
	}

	@Override
	public Dummy createDummy() {
		DummyImpl dummy = new DummyImpl();
		return dummy;
	}

	@Override
	public DoubleIntegerType createDoubleIntegerType() {
		DoubleIntegerTypeImpl doubleIntegerType = new DoubleIntegerTypeImpl();
		return doubleIntegerType;
	}

	@Override
	public IntegerType createIntegerType() {
		IntegerTypeImpl integerType = new IntegerTypeImpl();
		return integerType;
	}

	@Override
	public GenericType createGenericType() {
		GenericTypeImpl genericType = new GenericTypeImpl();
		return genericType;
	}

	@Override
	public DateType createDateType() {
		DateTypeImpl dateType = new DateTypeImpl();
		return dateType;
	}

	@Override
	public DateTimeType createDateTimeType() {
		DateTimeTypeImpl dateTimeType = new DateTimeTypeImpl();
		return dateTimeType;
	}

	@Override
	public TimeOfDayType createTimeOfDayType() {
		TimeOfDayTypeImpl timeOfDayType = new TimeOfDayTypeImpl();
		return timeOfDayType;
	}

	@Override
	public StringType createStringType() {
		StringTypeImpl stringType = new StringTypeImpl();
		return stringType;
	}

	@Override
	public Resource createResource() {
		// ResourceImpl's constructor is protected, and this factory can call it because it is in
		// the same package. The object starts with name and cpu null and no definition list.
		ResourceImpl resource = new ResourceImpl();
		return resource;
	}

	@Override
	public DateLiteral createDateLiteral() {
		DateLiteralImpl dateLiteral = new DateLiteralImpl();
		return dateLiteral;
	}

	@Override
	public DateTimeLiteral createDateTimeLiteral() {
		DateTimeLiteralImpl dateTimeLiteral = new DateTimeLiteralImpl();
		return dateTimeLiteral;
	}

	@Override
	public TimeOfDayLiteral createTimeOfDayLiteral() {
		TimeOfDayLiteralImpl timeOfDayLiteral = new TimeOfDayLiteralImpl();
		return timeOfDayLiteral;
	}

	@Override
	public DurationLiteral createDurationLiteral() {
		DurationLiteralImpl durationLiteral = new DurationLiteralImpl();
		return durationLiteral;
	}

	@Override
	public ProgramConfig createProgramConfig() {
		ProgramConfigImpl programConfig = new ProgramConfigImpl();
		return programConfig;
	}

	@Override
	public ExitStatement createExitStatement() {
		ExitStatementImpl exitStatement = new ExitStatementImpl();
		return exitStatement;
	}

	@Override
	public AssignOutput createAssignOutput() {
		AssignOutputImpl assignOutput = new AssignOutputImpl();
		return assignOutput;
	}

	@Override
	public PackageScope createPackageScope() {
		PackageScopeImpl packageScope = new PackageScopeImpl();
		return packageScope;
	}

	@Override
	public ASProgramScope createASProgramScope() {
		ASProgramScopeImpl asProgramScope = new ASProgramScopeImpl();
		return asProgramScope;
	}

	@Override
	public LibraryScope createLibraryScope() {
		LibraryScopeImpl libraryScope = new LibraryScopeImpl();
		return libraryScope;
	}

	@Override
	public ASSWConfiguration createASSWConfiguration() {
		ASSWConfigurationImpl asswConfiguration = new ASSWConfigurationImpl();
		return asswConfiguration;
	}

	@Override
	public ASTaskClass createASTaskClass() {
		ASTaskClassImpl asTaskClass = new ASTaskClassImpl();
		return asTaskClass;
	}

	@Override
	public ASTask createASTask() {
		ASTaskImpl asTask = new ASTaskImpl();
		return asTask;
	}

	@Override
	public ASCompilationUnit createASCompilationUnit() {
		ASCompilationUnitImpl asCompilationUnit = new ASCompilationUnitImpl();
		return asCompilationUnit;
	}

	@Override
	public ASFolder createASFolder() {
		ASFolderImpl asFolder = new ASFolderImpl();
		return asFolder;
	}

	@Override
	public ASPackage createASPackage() {
		ASPackageImpl asPackage = new ASPackageImpl();
		return asPackage;
	}

	@Override
	public ASProgram createASProgram() {
		ASProgramImpl asProgram = new ASProgramImpl();
		return asProgram;
	}

	@Override
	public ASProgramEntryPoint createASProgramEntryPoint() {
		ASProgramEntryPointImpl asProgramEntryPoint = new ASProgramEntryPointImpl();
		return asProgramEntryPoint;
	}

	@Override
	public ASLibrary createASLibrary() {
		ASLibraryImpl asLibrary = new ASLibraryImpl();
		return asLibrary;
	}

	@Override
	public VariableDeclarationGroup createVariableDeclarationGroup() {
		VariableDeclarationGroupImpl variableDeclarationGroup = new VariableDeclarationGroupImpl();
		return variableDeclarationGroup;
	}

	@Override
	public STClass createSTClass() {
		STClassImpl stClass = new STClassImpl();
		return stClass;
	}

	public VariableDeclarationGroupType createVariableDeclarationGroupTypeFromString(EDataType eDataType, String initialValue) {
		// A null result means the text matched no enumerator, and it is turned into an exception
		// that quotes the text and the data type name.
		VariableDeclarationGroupType result = VariableDeclarationGroupType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertVariableDeclarationGroupTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value maps to null instead of failing; any other value is rendered with toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public SASTMPackage getSASTMPackage() {
		// The cast relies on this factory belonging to the SASTM package.
		return (SASTMPackage)getEPackage();
	}

	@Deprecated
	public static SASTMPackage getPackage() {
		// Returns the package singleton no matter which factory instance, if any, exists.
		return SASTMPackage.eINSTANCE;
	}

} //SASTMFactoryImpl
