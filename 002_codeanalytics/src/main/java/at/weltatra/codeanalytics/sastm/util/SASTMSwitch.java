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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see at.weltatra.codeanalytics.sastm.SASTMPackage
 */
public class SASTMSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static SASTMPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public SASTMSwitch() {
		if (modelPackage == null) {
			modelPackage = SASTMPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				Config config = (Config)theEObject;
				T result = caseConfig(config);
				if (result == null) result = caseCompilationUnit(config);
				if (result == null) result = caseDefinitionObject(config);
				if (result == null) result = caseSourceFile(config);
				if (result == null) result = caseGASTMSyntaxObject(config);
				if (result == null) result = caseGASTMSourceObject(config);
				if (result == null) result = caseGASTMObject(config);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				POU pou = (POU)theEObject;
				T result = casePOU(pou);
				if (result == null) result = caseDefinitionObject(pou);
				if (result == null) result = caseGASTMSyntaxObject(pou);
				if (result == null) result = caseGASTMObject(pou);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Task task = (Task)theEObject;
				T result = caseTask(task);
				if (result == null) result = caseDefinitionObject(task);
				if (result == null) result = caseGASTMSyntaxObject(task);
				if (result == null) result = caseGASTMObject(task);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Program program = (Program)theEObject;
				T result = caseProgram(program);
				if (result == null) result = casePOU(program);
				if (result == null) result = caseFunctionDefinition(program);
				if (result == null) result = caseDefinition(program);
				if (result == null) result = caseGASTMSyntaxObject(program);
				if (result == null) result = caseDeclarationOrDefinition(program);
				if (result == null) result = caseDefinitionObject(program);
				if (result == null) result = caseGASTMObject(program);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				Action action = (Action)theEObject;
				T result = caseAction(action);
				if (result == null) result = caseFunctionDefinition(action);
				if (result == null) result = caseDefinition(action);
				if (result == null) result = caseDeclarationOrDefinition(action);
				if (result == null) result = caseDefinitionObject(action);
				if (result == null) result = caseGASTMSyntaxObject(action);
				if (result == null) result = caseGASTMObject(action);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				Function function = (Function)theEObject;
				T result = caseFunction(function);
				if (result == null) result = casePOU(function);
				if (result == null) result = caseFunctionDefinition(function);
				if (result == null) result = caseDefinition(function);
				if (result == null) result = caseGASTMSyntaxObject(function);
				if (result == null) result = caseDeclarationOrDefinition(function);
				if (result == null) result = caseDefinitionObject(function);
				if (result == null) result = caseGASTMObject(function);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				FunctionBlock functionBlock = (FunctionBlock)theEObject;
				T result = caseFunctionBlock(functionBlock);
				if (result == null) result = casePOU(functionBlock);
				if (result == null) result = caseClassType(functionBlock);
				if (result == null) result = caseDefinitionObject(functionBlock);
				if (result == null) result = caseAggregateType(functionBlock);
				if (result == null) result = caseDataType(functionBlock);
				if (result == null) result = caseGASTMObject(functionBlock);
				if (result == null) result = caseType(functionBlock);
				if (result == null) result = caseGASTMSyntaxObject(functionBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				Dummy dummy = (Dummy)theEObject;
				T result = caseDummy(dummy);
				if (result == null) result = caseFunction(dummy);
				if (result == null) result = casePOU(dummy);
				if (result == null) result = caseFunctionDefinition(dummy);
				if (result == null) result = caseDefinition(dummy);
				if (result == null) result = caseGASTMSyntaxObject(dummy);
				if (result == null) result = caseDeclarationOrDefinition(dummy);
				if (result == null) result = caseDefinitionObject(dummy);
				if (result == null) result = caseGASTMObject(dummy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				DoubleIntegerType doubleIntegerType = (DoubleIntegerType)theEObject;
				T result = caseDoubleIntegerType(doubleIntegerType);
				if (result == null) result = caseIntegralType(doubleIntegerType);
				if (result == null) result = caseNumberType(doubleIntegerType);
				if (result == null) result = casePrimitiveType(doubleIntegerType);
				if (result == null) result = caseDataType(doubleIntegerType);
				if (result == null) result = caseType(doubleIntegerType);
				if (result == null) result = caseGASTMSyntaxObject(doubleIntegerType);
				if (result == null) result = caseGASTMObject(doubleIntegerType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				IntegerType integerType = (IntegerType)theEObject;
				T result = caseIntegerType(integerType);
				if (result == null) result = caseIntegralType(integerType);
				if (result == null) result = caseNumberType(integerType);
				if (result == null) result = casePrimitiveType(integerType);
				if (result == null) result = caseDataType(integerType);
				if (result == null) result = caseType(integerType);
				if (result == null) result = caseGASTMSyntaxObject(integerType);
				if (result == null) result = caseGASTMObject(integerType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				GenericType genericType = (GenericType)theEObject;
				T result = caseGenericType(genericType);
				if (result == null) result = caseDataType(genericType);
				if (result == null) result = caseType(genericType);
				if (result == null) result = caseGASTMSyntaxObject(genericType);
				if (result == null) result = caseGASTMObject(genericType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				DateType dateType = (DateType)theEObject;
				T result = caseDateType(dateType);
				if (result == null) result = casePrimitiveType(dateType);
				if (result == null) result = caseDataType(dateType);
				if (result == null) result = caseType(dateType);
				if (result == null) result = caseGASTMSyntaxObject(dateType);
				if (result == null) result = caseGASTMObject(dateType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				DateTimeType dateTimeType = (DateTimeType)theEObject;
				T result = caseDateTimeType(dateTimeType);
				if (result == null) result = casePrimitiveType(dateTimeType);
				if (result == null) result = caseDataType(dateTimeType);
				if (result == null) result = caseType(dateTimeType);
				if (result == null) result = caseGASTMSyntaxObject(dateTimeType);
				if (result == null) result = caseGASTMObject(dateTimeType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				TimeOfDayType timeOfDayType = (TimeOfDayType)theEObject;
				T result = caseTimeOfDayType(timeOfDayType);
				if (result == null) result = casePrimitiveType(timeOfDayType);
				if (result == null) result = caseDataType(timeOfDayType);
				if (result == null) result = caseType(timeOfDayType);
				if (result == null) result = caseGASTMSyntaxObject(timeOfDayType);
				if (result == null) result = caseGASTMObject(timeOfDayType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				StringType stringType = (StringType)theEObject;
				T result = caseStringType(stringType);
				if (result == null) result = casePrimitiveType(stringType);
				if (result == null) result = caseDataType(stringType);
				if (result == null) result = caseType(stringType);
				if (result == null) result = caseGASTMSyntaxObject(stringType);
				if (result == null) result = caseGASTMObject(stringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				Resource resource = (Resource)theEObject;
				T result = caseResource(resource);
				if (result == null) result = caseDefinitionObject(resource);
				if (result == null) result = caseGASTMSyntaxObject(resource);
				if (result == null) result = caseGASTMObject(resource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				DateLiteral dateLiteral = (DateLiteral)theEObject;
				T result = caseDateLiteral(dateLiteral);
				if (result == null) result = caseTimeLiteral(dateLiteral);
				if (result == null) result = caseLiteral(dateLiteral);
				if (result == null) result = caseExpression(dateLiteral);
				if (result == null) result = caseGASTMSyntaxObject(dateLiteral);
				if (result == null) result = caseGASTMObject(dateLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				TimeLiteral timeLiteral = (TimeLiteral)theEObject;
				T result = caseTimeLiteral(timeLiteral);
				if (result == null) result = caseLiteral(timeLiteral);
				if (result == null) result = caseExpression(timeLiteral);
				if (result == null) result = caseGASTMSyntaxObject(timeLiteral);
				if (result == null) result = caseGASTMObject(timeLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				DateTimeLiteral dateTimeLiteral = (DateTimeLiteral)theEObject;
				T result = caseDateTimeLiteral(dateTimeLiteral);
				if (result == null) result = caseTimeLiteral(dateTimeLiteral);
				if (result == null) result = caseLiteral(dateTimeLiteral);
				if (result == null) result = caseExpression(dateTimeLiteral);
				if (result == null) result = caseGASTMSyntaxObject(dateTimeLiteral);
				if (result == null) result = caseGASTMObject(dateTimeLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				TimeOfDayLiteral timeOfDayLiteral = (TimeOfDayLiteral)theEObject;
				T result = caseTimeOfDayLiteral(timeOfDayLiteral);
				if (result == null) result = caseTimeLiteral(timeOfDayLiteral);
				if (result == null) result = caseLiteral(timeOfDayLiteral);
				if (result == null) result = caseExpression(timeOfDayLiteral);
				if (result == null) result = caseGASTMSyntaxObject(timeOfDayLiteral);
				if (result == null) result = caseGASTMObject(timeOfDayLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				DurationLiteral durationLiteral = (DurationLiteral)theEObject;
				T result = caseDurationLiteral(durationLiteral);
				if (result == null) result = caseTimeLiteral(durationLiteral);
				if (result == null) result = caseLiteral(durationLiteral);
				if (result == null) result = caseExpression(durationLiteral);
				if (result == null) result = caseGASTMSyntaxObject(durationLiteral);
				if (result == null) result = caseGASTMObject(durationLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				ProgramConfig programConfig = (ProgramConfig)theEObject;
				T result = caseProgramConfig(programConfig);
				if (result == null) result = caseDefinitionObject(programConfig);
				if (result == null) result = caseGASTMSyntaxObject(programConfig);
				if (result == null) result = caseGASTMObject(programConfig);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				ExitStatement exitStatement = (ExitStatement)theEObject;
				T result = caseExitStatement(exitStatement);
				if (result == null) result = caseStatement(exitStatement);
				if (result == null) result = caseGASTMSyntaxObject(exitStatement);
				if (result == null) result = caseGASTMObject(exitStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				AssignOutput assignOutput = (AssignOutput)theEObject;
				T result = caseAssignOutput(assignOutput);
				if (result == null) result = caseBinaryOperator(assignOutput);
				if (result == null) result = caseMinorSyntaxObject(assignOutput);
				if (result == null) result = caseGASTMSyntaxObject(assignOutput);
				if (result == null) result = caseGASTMObject(assignOutput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				PackageScope packageScope = (PackageScope)theEObject;
				T result = casePackageScope(packageScope);
				if (result == null) result = caseScope(packageScope);
				if (result == null) result = caseGASTMSemanticObject(packageScope);
				if (result == null) result = caseGASTMObject(packageScope);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25: {
				ASProgramScope asProgramScope = (ASProgramScope)theEObject;
				T result = caseASProgramScope(asProgramScope);
				if (result == null) result = caseScope(asProgramScope);
				if (result == null) result = caseGASTMSemanticObject(asProgramScope);
				if (result == null) result = caseGASTMObject(asProgramScope);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26: {
				LibraryScope libraryScope = (LibraryScope)theEObject;
				T result = caseLibraryScope(libraryScope);
				if (result == null) result = caseScope(libraryScope);
				if (result == null) result = caseGASTMSemanticObject(libraryScope);
				if (result == null) result = caseGASTMObject(libraryScope);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27: {
				ASSWConfiguration asswConfiguration = (ASSWConfiguration)theEObject;
				T result = caseASSWConfiguration(asswConfiguration);
				if (result == null) result = caseGASTMObject(asswConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28: {
				ASTaskClass asTaskClass = (ASTaskClass)theEObject;
				T result = caseASTaskClass(asTaskClass);
				if (result == null) result = caseGASTMObject(asTaskClass);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29: {
				ASTask asTask = (ASTask)theEObject;
				T result = caseASTask(asTask);
				if (result == null) result = caseGASTMObject(asTask);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30: {
				ASResource asResource = (ASResource)theEObject;
				T result = caseASResource(asResource);
				if (result == null) result = caseGASTMObject(asResource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31: {
				ASCompilationUnit asCompilationUnit = (ASCompilationUnit)theEObject;
				T result = caseASCompilationUnit(asCompilationUnit);
				if (result == null) result = caseASResource(asCompilationUnit);
				if (result == null) result = caseGASTMObject(asCompilationUnit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32: {
				ASFolder asFolder = (ASFolder)theEObject;
				T result = caseASFolder(asFolder);
				if (result == null) result = caseASResource(asFolder);
				if (result == null) result = caseGASTMObject(asFolder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33: {
				ASPackage asPackage = (ASPackage)theEObject;
				T result = caseASPackage(asPackage);
				if (result == null) result = caseASFolder(asPackage);
				if (result == null) result = caseASResource(asPackage);
				if (result == null) result = caseGASTMObject(asPackage);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34: {
				ASProgram asProgram = (ASProgram)theEObject;
				T result = caseASProgram(asProgram);
				if (result == null) result = caseASFolder(asProgram);
				if (result == null) result = caseASResource(asProgram);
				if (result == null) result = caseGASTMObject(asProgram);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35: {
				ASProgramEntryPoint asProgramEntryPoint = (ASProgramEntryPoint)theEObject;
				T result = caseASProgramEntryPoint(asProgramEntryPoint);
				if (result == null) result = caseGASTMObject(asProgramEntryPoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36: {
				ASLibrary asLibrary = (ASLibrary)theEObject;
				T result = caseASLibrary(asLibrary);
				if (result == null) result = caseASFolder(asLibrary);
				if (result == null) result = caseASResource(asLibrary);
				if (result == null) result = caseGASTMObject(asLibrary);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 37: {
				VariableDeclarationGroup variableDeclarationGroup = (VariableDeclarationGroup)theEObject;
				T result = caseVariableDeclarationGroup(variableDeclarationGroup);
				if (result == null) result = caseDeclaration(variableDeclarationGroup);
				if (result == null) result = caseDeclarationOrDefinition(variableDeclarationGroup);
				if (result == null) result = caseDefinitionObject(variableDeclarationGroup);
				if (result == null) result = caseGASTMSyntaxObject(variableDeclarationGroup);
				if (result == null) result = caseGASTMObject(variableDeclarationGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 38: {
				STClass stClass = (STClass)theEObject;
				T result = caseSTClass(stClass);
				if (result == null) result = casePOU(stClass);
				if (result == null) result = caseClassType(stClass);
				if (result == null) result = caseDefinitionObject(stClass);
				if (result == null) result = caseAggregateType(stClass);
				if (result == null) result = caseDataType(stClass);
				if (result == null) result = caseGASTMObject(stClass);
				if (result == null) result = caseType(stClass);
				if (result == null) result = caseGASTMSyntaxObject(stClass);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Config</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConfig(Config object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>POU</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>POU</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePOU(POU object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Task</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Task</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTask(Task object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Program</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Program</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProgram(Program object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Action</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAction(Action object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFunction(Function object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function Block</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFunctionBlock(FunctionBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dummy</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dummy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDummy(Dummy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Double Integer Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Double Integer Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDoubleIntegerType(DoubleIntegerType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIntegerType(IntegerType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generic Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Generic Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGenericType(GenericType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDateType(DateType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Time Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Time Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDateTimeType(DateTimeType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Time Of Day Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Time Of Day Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTimeOfDayType(TimeOfDayType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStringType(StringType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Resource</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Resource</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseResource(Resource object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Literal</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Literal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDateLiteral(DateLiteral object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Time Literal</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Time Literal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTimeLiteral(TimeLiteral object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Time Literal</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Time Literal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDateTimeLiteral(DateTimeLiteral object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Time Of Day Literal</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Time Of Day Literal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTimeOfDayLiteral(TimeOfDayLiteral object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Duration Literal</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Duration Literal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDurationLiteral(DurationLiteral object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Program Config</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Program Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProgramConfig(ProgramConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Exit Statement</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Exit Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseExitStatement(ExitStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assign Output</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Assign Output</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAssignOutput(AssignOutput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Package Scope</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Package Scope</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePackageScope(PackageScope object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Program Scope</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Program Scope</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASProgramScope(ASProgramScope object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Library Scope</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Library Scope</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLibraryScope(LibraryScope object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS SW Configuration</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS SW Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASSWConfiguration(ASSWConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Task Class</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Task Class</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASTaskClass(ASTaskClass object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Task</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Task</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASTask(ASTask object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Resource</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Resource</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASResource(ASResource object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Compilation Unit</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Compilation Unit</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASCompilationUnit(ASCompilationUnit object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Folder</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Folder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASFolder(ASFolder object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Package</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Package</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASPackage(ASPackage object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Program</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Program</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASProgram(ASProgram object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Program Entry Point</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Program Entry Point</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASProgramEntryPoint(ASProgramEntryPoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AS Library</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AS Library</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseASLibrary(ASLibrary object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Variable Declaration Group</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Variable Declaration Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseVariableDeclarationGroup(VariableDeclarationGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ST Class</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ST Class</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSTClass(STClass object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>GASTM Object</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>GASTM Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGASTMObject(GASTMObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>GASTM Source Object</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>GASTM Source Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGASTMSourceObject(GASTMSourceObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Source File</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Source File</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSourceFile(SourceFile object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Compilation Unit</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Compilation Unit</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCompilationUnit(CompilationUnit object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>GASTM Syntax Object</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>GASTM Syntax Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGASTMSyntaxObject(GASTMSyntaxObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Definition Object</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Definition Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDefinitionObject(DefinitionObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseType(Type object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Declaration Or Definition</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Declaration Or Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDeclarationOrDefinition(DeclarationOrDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Definition</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDefinition(Definition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function Definition</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFunctionDefinition(FunctionDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataType(DataType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Aggregate Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Aggregate Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAggregateType(AggregateType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Class Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Class Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseClassType(ClassType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Primitive Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Primitive Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePrimitiveType(PrimitiveType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Number Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Number Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNumberType(NumberType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integral Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integral Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIntegralType(IntegralType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Expression</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseExpression(Expression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Literal</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Literal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLiteral(Literal object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Statement</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStatement(Statement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Minor Syntax Object</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Minor Syntax Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMinorSyntaxObject(MinorSyntaxObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Binary Operator</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Binary Operator</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBinaryOperator(BinaryOperator object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>GASTM Semantic Object</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>GASTM Semantic Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGASTMSemanticObject(GASTMSemanticObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Scope</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Scope</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseScope(Scope object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Declaration</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Declaration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDeclaration(Declaration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //SASTMSwitch
