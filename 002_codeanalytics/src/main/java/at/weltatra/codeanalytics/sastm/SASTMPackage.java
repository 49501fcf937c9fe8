/*
 * Describes an EMF metamodel as one Java interface that gives each class a numeric ID, gives each
 * structural feature an index within its class, and exposes the matching EClass, EAttribute,
 * EReference and EEnum meta-objects. Callers reach the meta-objects through the single eINSTANCE,
 * either by calling the getters or by reading the nested Literals fields, which are filled in from
 * those same getters. The int IDs and the meta-objects must stay in agreement, so renumbering a
 * constant without changing the class it describes breaks feature lookups that go by number. Java
 * copies the int and String constants into calling code when it compiles, so reading them alone
 * never initializes eINSTANCE; any use of eINSTANCE or of Literals does.
 */
package at.weltatra.codeanalytics.sastm;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so callers can also reach classifiers through the standard EPackage methods;
 * the getters below are the typed shortcuts for the members this package names.
 */
public interface SASTMPackage extends EPackage {
	/**
	 * Compile-time constant, copied into callers, so changing it needs every dependent class to be
	 * recompiled.
	 */
	String eNAME = "sastm";

	/**
	 * Namespace URI under which this package is identified, for example when a serialized model
	 * names its metamodel; it must stay unchanged for existing serialized models to resolve.
	 */
	String eNS_URI = "http:///at/weltatra/codeanalytics/sastm.ecore";

	String eNS_PREFIX = "at.weltatra.codeanalytics.sastm";

	/**
	 * Created on first use of the interface by the init method of the implementation class; the
	 * getters below and every Literals field are read from this one object.
	 */
	SASTMPackage eINSTANCE = at.weltatra.codeanalytics.sastm.impl.SASTMPackageImpl.init();

	/**
	 * Class IDs follow. Each is the classifier's position number in the package, used in switch
	 * statements and factory dispatch, and none may repeat.
	 */
	int CONFIG = 0;

	/**
	 * Feature indexes count from 0 within each class, so the same number means different features
	 * in different classes; CONFIG__META_DATA and POU__META_DATA are both 0 but belong to separate
	 * EClasses.
	 */
	int CONFIG__META_DATA = 0;

	int CONFIG__PATH = 1;

	int CONFIG__LANGUAGE = 2;

	/**
	 * In Config the shared features come in a different order than in most classes: LOCATION_INFO
	 * sits at 5 here but at 1 in POU, so index constants from one class cannot be reused for
	 * another.
	 */
	int CONFIG__FRAGMENTS = 3;

	int CONFIG__OPENS_SCOPE = 4;

	int CONFIG__LOCATION_INFO = 5;

	int CONFIG__PRE_PROCESSOR_ELEMENTS = 6;

	int CONFIG__ANNOTATIONS = 7;

	int CONFIG__NAME = 8;

	/**
	 * Each *_FEATURE_COUNT equals the highest feature index plus one; here the indexes run 0 to 8,
	 * giving 9.
	 */
	int CONFIG_FEATURE_COUNT = 9;

	/**
	 * POU's first four indexes (META_DATA, LOCATION_INFO, PRE_PROCESSOR_ELEMENTS, ANNOTATIONS)
	 * recur at 0 to 3 in most classes below, except Config, the scopes and the AS classes.
	 */
	int POU = 1;

	int POU__META_DATA = 0;

	int POU__LOCATION_INFO = 1;

	int POU__PRE_PROCESSOR_ELEMENTS = 2;

	int POU__ANNOTATIONS = 3;

	int POU__FRAGMENTS = 4;

	int POU__POU_SCOPE = 5;

	/**
	 * POU__NAME and POU__POU_NAME are separate features: the getters below return an EAttribute
	 * for the first and an EReference for the second.
	 */
	int POU__NAME = 6;

	int POU__POU_NAME = 7;

	int POU__STATEMENTS = 8;

	int POU_FEATURE_COUNT = 9;

	/**
	 * Task has no FRAGMENTS or POU_SCOPE; its own features start right after the four shared ones,
	 * at 4.
	 */
	int TASK = 2;

	int TASK__META_DATA = 0;

	int TASK__LOCATION_INFO = 1;

	int TASK__PRE_PROCESSOR_ELEMENTS = 2;

	int TASK__ANNOTATIONS = 3;

	int TASK__NAME = 4;

	int TASK__INTERVAL = 5;

	int TASK__SINGLE = 6;

	int TASK__PRIORITY = 7;

	int TASK_FEATURE_COUNT = 8;

	/**
	 * PROGRAM repeats POU's layout exactly at 0 to 8 and then adds the features that ACTION holds
	 * at 4 to 15, shifted up by 5.
	 */
	int PROGRAM = 3;

	int PROGRAM__META_DATA = 0;

	int PROGRAM__LOCATION_INFO = 1;

	int PROGRAM__PRE_PROCESSOR_ELEMENTS = 2;

	int PROGRAM__ANNOTATIONS = 3;

	int PROGRAM__FRAGMENTS = 4;

	int PROGRAM__POU_SCOPE = 5;

	int PROGRAM__NAME = 6;

	int PROGRAM__POU_NAME = 7;

	int PROGRAM__STATEMENTS = 8;

	/**
	 * Worked shift: ACTION__STORAGE_SPECIFIERS is 4, and 4 + 5 = 9 here, because PROGRAM places
	 * POU's five extra features (FRAGMENTS through STATEMENTS) ahead of it.
	 */
	int PROGRAM__STORAGE_SPECIFIERS = 9;

	int PROGRAM__ACCESS_KIND = 10;

	int PROGRAM__LINKAGE_SPECIFIER = 11;

	int PROGRAM__IDENTIFIER_NAME = 12;

	int PROGRAM__DEFINITION_TYPE = 13;

	int PROGRAM__RETURN_TYPE = 14;

	int PROGRAM__FORMAL_PARAMETERS = 15;

	int PROGRAM__CONSTRUCTOR_CHAIN = 16;

	/**
	 * Same shift again: ACTION__BODY is 12 and PROGRAM__BODY is 17, so code that reads BODY by
	 * number must pick the constant of the object's own class.
	 */
	int PROGRAM__BODY = 17;

	int PROGRAM__FUNCTION_MEMBER_ATTRIBUTES = 18;

	int PROGRAM__OPENS_SCOPE = 19;

	int PROGRAM__MODIFIERS = 20;

	/**
	 * 21 features: the nine POU-style indexes 0 to 8 plus the twelve ACTION-style indexes 9 to 20.
	 */
	int PROGRAM_FEATURE_COUNT = 21;

	/**
	 * Action has the four shared features and then the declaration features, but none of POU's
	 * FRAGMENTS, POU_SCOPE, NAME, POU_NAME or STATEMENTS.
	 */
	int ACTION = 4;

	int ACTION__META_DATA = 0;

	int ACTION__LOCATION_INFO = 1;

	int ACTION__PRE_PROCESSOR_ELEMENTS = 2;

	int ACTION__ANNOTATIONS = 3;

	int ACTION__STORAGE_SPECIFIERS = 4;

	int ACTION__ACCESS_KIND = 5;

	int ACTION__LINKAGE_SPECIFIER = 6;

	int ACTION__IDENTIFIER_NAME = 7;

	int ACTION__DEFINITION_TYPE = 8;

	int ACTION__RETURN_TYPE = 9;

	int ACTION__FORMAL_PARAMETERS = 10;

	int ACTION__CONSTRUCTOR_CHAIN = 11;

	int ACTION__BODY = 12;

	int ACTION__FUNCTION_MEMBER_ATTRIBUTES = 13;

	int ACTION__OPENS_SCOPE = 14;

	int ACTION__MODIFIERS = 15;

	int ACTION_FEATURE_COUNT = 16;

	/**
	 * FUNCTION matches PROGRAM index for index from 0 to 20 and adds one more feature.
	 */
	int FUNCTION = 5;

	int FUNCTION__META_DATA = 0;

	int FUNCTION__LOCATION_INFO = 1;

	int FUNCTION__PRE_PROCESSOR_ELEMENTS = 2;

	int FUNCTION__ANNOTATIONS = 3;

	int FUNCTION__FRAGMENTS = 4;

	int FUNCTION__POU_SCOPE = 5;

	int FUNCTION__NAME = 6;

	int FUNCTION__POU_NAME = 7;

	int FUNCTION__STATEMENTS = 8;

	int FUNCTION__STORAGE_SPECIFIERS = 9;

	int FUNCTION__ACCESS_KIND = 10;

	int FUNCTION__LINKAGE_SPECIFIER = 11;

	int FUNCTION__IDENTIFIER_NAME = 12;

	int FUNCTION__DEFINITION_TYPE = 13;

	int FUNCTION__RETURN_TYPE = 14;

	int FUNCTION__FORMAL_PARAMETERS = 15;

	int FUNCTION__CONSTRUCTOR_CHAIN = 16;

	int FUNCTION__BODY = 17;

	int FUNCTION__FUNCTION_MEMBER_ATTRIBUTES = 18;

	int FUNCTION__OPENS_SCOPE = 19;

	int FUNCTION__MODIFIERS = 20;

	/**
	 * The only feature FUNCTION adds beyond PROGRAM's layout, and the only feature of FUNCTION
	 * that gets its own getter below.
	 */
	int FUNCTION__OUTPUT_DECLARATION = 21;

	int FUNCTION_FEATURE_COUNT = 22;

	/**
	 * FUNCTION_BLOCK keeps POU's indexes 0 to 8 and then has class-style features such as MEMBERS
	 * and DERIVES_FROM; ST_CLASS further down uses the same sixteen indexes.
	 */
	int FUNCTION_BLOCK = 6;

	int FUNCTION_BLOCK__META_DATA = 0;

	int FUNCTION_BLOCK__LOCATION_INFO = 1;

	int FUNCTION_BLOCK__PRE_PROCESSOR_ELEMENTS = 2;

	int FUNCTION_BLOCK__ANNOTATIONS = 3;

	int FUNCTION_BLOCK__FRAGMENTS = 4;

	int FUNCTION_BLOCK__POU_SCOPE = 5;

	int FUNCTION_BLOCK__NAME = 6;

	int FUNCTION_BLOCK__POU_NAME = 7;

	int FUNCTION_BLOCK__STATEMENTS = 8;

	int FUNCTION_BLOCK__IS_CONST = 9;

	int FUNCTION_BLOCK__MEMBERS = 10;

	int FUNCTION_BLOCK__OPENS_SCOPE = 11;

	int FUNCTION_BLOCK__DERIVES_FROM = 12;

	int FUNCTION_BLOCK__MODIFIERS = 13;

	int FUNCTION_BLOCK__IS_INTERFACE = 14;

	int FUNCTION_BLOCK__ACCESS_KIND = 15;

	int FUNCTION_BLOCK_FEATURE_COUNT = 16;

	/**
	 * DUMMY uses the same twenty-two indexes as FUNCTION, OUTPUT_DECLARATION at 21 included, and
	 * the getter below declares no features of its own.
	 */
	int DUMMY = 7;

	int DUMMY__META_DATA = 0;

	int DUMMY__LOCATION_INFO = 1;

	int DUMMY__PRE_PROCESSOR_ELEMENTS = 2;

	int DUMMY__ANNOTATIONS = 3;

	int DUMMY__FRAGMENTS = 4;

	int DUMMY__POU_SCOPE = 5;

	int DUMMY__NAME = 6;

	int DUMMY__POU_NAME = 7;

	int DUMMY__STATEMENTS = 8;

	int DUMMY__STORAGE_SPECIFIERS = 9;

	int DUMMY__ACCESS_KIND = 10;

	int DUMMY__LINKAGE_SPECIFIER = 11;

	int DUMMY__IDENTIFIER_NAME = 12;

	int DUMMY__DEFINITION_TYPE = 13;

	int DUMMY__RETURN_TYPE = 14;

	int DUMMY__FORMAL_PARAMETERS = 15;

	int DUMMY__CONSTRUCTOR_CHAIN = 16;

	int DUMMY__BODY = 17;

	int DUMMY__FUNCTION_MEMBER_ATTRIBUTES = 18;

	int DUMMY__OPENS_SCOPE = 19;

	int DUMMY__MODIFIERS = 20;

	int DUMMY__OUTPUT_DECLARATION = 21;

	int DUMMY_FEATURE_COUNT = 22;

	/**
	 * DOUBLE_INTEGER_TYPE and INTEGER_TYPE share the layout IS_CONST 4, IS_SIGNED 5, SIZE 6, with
	 * a count of 7.
	 */
	int DOUBLE_INTEGER_TYPE = 8;

	int DOUBLE_INTEGER_TYPE__META_DATA = 0;

	int DOUBLE_INTEGER_TYPE__LOCATION_INFO = 1;

	int DOUBLE_INTEGER_TYPE__PRE_PROCESSOR_ELEMENTS = 2;

	int DOUBLE_INTEGER_TYPE__ANNOTATIONS = 3;

	int DOUBLE_INTEGER_TYPE__IS_CONST = 4;

	int DOUBLE_INTEGER_TYPE__IS_SIGNED = 5;

	int DOUBLE_INTEGER_TYPE__SIZE = 6;

	int DOUBLE_INTEGER_TYPE_FEATURE_COUNT = 7;

	int INTEGER_TYPE = 9;

	int INTEGER_TYPE__META_DATA = 0;

	int INTEGER_TYPE__LOCATION_INFO = 1;

	int INTEGER_TYPE__PRE_PROCESSOR_ELEMENTS = 2;

	int INTEGER_TYPE__ANNOTATIONS = 3;

	int INTEGER_TYPE__IS_CONST = 4;

	int INTEGER_TYPE__IS_SIGNED = 5;

	int INTEGER_TYPE__SIZE = 6;

	int INTEGER_TYPE_FEATURE_COUNT = 7;

	/**
	 * GenericType's one own feature, ASSIGNABLE_FROM_TYPES, is an EReference, so it points at
	 * other model objects.
	 */
	int GENERIC_TYPE = 10;

	int GENERIC_TYPE__META_DATA = 0;

	int GENERIC_TYPE__LOCATION_INFO = 1;

	int GENERIC_TYPE__PRE_PROCESSOR_ELEMENTS = 2;

	int GENERIC_TYPE__ANNOTATIONS = 3;

	int GENERIC_TYPE__IS_CONST = 4;

	int GENERIC_TYPE__ASSIGNABLE_FROM_TYPES = 5;

	int GENERIC_TYPE_FEATURE_COUNT = 6;

	/**
	 * DATE_TYPE, DATE_TIME_TYPE and TIME_OF_DAY_TYPE carry only the shared features and IS_CONST,
	 * five features each.
	 */
	int DATE_TYPE = 11;

	int DATE_TYPE__META_DATA = 0;

	int DATE_TYPE__LOCATION_INFO = 1;

	int DATE_TYPE__PRE_PROCESSOR_ELEMENTS = 2;

	int DATE_TYPE__ANNOTATIONS = 3;

	int DATE_TYPE__IS_CONST = 4;

	int DATE_TYPE_FEATURE_COUNT = 5;

	int DATE_TIME_TYPE = 12;

	int DATE_TIME_TYPE__META_DATA = 0;

	int DATE_TIME_TYPE__LOCATION_INFO = 1;

	int DATE_TIME_TYPE__PRE_PROCESSOR_ELEMENTS = 2;

	int DATE_TIME_TYPE__ANNOTATIONS = 3;

	int DATE_TIME_TYPE__IS_CONST = 4;

	int DATE_TIME_TYPE_FEATURE_COUNT = 5;

	int TIME_OF_DAY_TYPE = 13;

	int TIME_OF_DAY_TYPE__META_DATA = 0;

	int TIME_OF_DAY_TYPE__LOCATION_INFO = 1;

	int TIME_OF_DAY_TYPE__PRE_PROCESSOR_ELEMENTS = 2;

	int TIME_OF_DAY_TYPE__ANNOTATIONS = 3;

	int TIME_OF_DAY_TYPE__IS_CONST = 4;

	int TIME_OF_DAY_TYPE_FEATURE_COUNT = 5;

	/**
	 * STRING_TYPE adds LENGTH and DOUBLE_BYTE, both given as EAttributes by the getters below.
	 */
	int STRING_TYPE = 14;

	int STRING_TYPE__META_DATA = 0;

	int STRING_TYPE__LOCATION_INFO = 1;

	int STRING_TYPE__PRE_PROCESSOR_ELEMENTS = 2;

	int STRING_TYPE__ANNOTATIONS = 3;

	int STRING_TYPE__IS_CONST = 4;

	int STRING_TYPE__LENGTH = 5;

	int STRING_TYPE__DOUBLE_BYTE = 6;

	int STRING_TYPE_FEATURE_COUNT = 7;

	/**
	 * Resource mixes attributes (NAME, CPU) and references (DEFINITION_OBJECTS, GLOBAL_SCOPE), as
	 * its getters below show.
	 */
	int RESOURCE = 15;

	int RESOURCE__META_DATA = 0;

	int RESOURCE__LOCATION_INFO = 1;

	int RESOURCE__PRE_PROCESSOR_ELEMENTS = 2;

	int RESOURCE__ANNOTATIONS = 3;

	int RESOURCE__NAME = 4;

	int RESOURCE__CPU = 5;

	int RESOURCE__DEFINITION_OBJECTS = 6;

	int RESOURCE__GLOBAL_SCOPE = 7;

	int RESOURCE_FEATURE_COUNT = 8;

	/**
	 * Class IDs need not follow declaration order: TIME_LITERAL is 17 although declared before
	 * DATE_LITERAL, which is 16, so look classes up by value, not by position in this file.
	 */
	int TIME_LITERAL = 17;

	int TIME_LITERAL__META_DATA = 0;

	int TIME_LITERAL__LOCATION_INFO = 1;

	int TIME_LITERAL__PRE_PROCESSOR_ELEMENTS = 2;

	int TIME_LITERAL__ANNOTATIONS = 3;

	int TIME_LITERAL__EXPRESSION_TYPE = 4;

	int TIME_LITERAL__VALUE = 5;

	int TIME_LITERAL_FEATURE_COUNT = 6;

	int DATE_LITERAL = 16;

	int DATE_LITERAL__META_DATA = 0;

	int DATE_LITERAL__LOCATION_INFO = 1;

	int DATE_LITERAL__PRE_PROCESSOR_ELEMENTS = 2;

	int DATE_LITERAL__ANNOTATIONS = 3;

	int DATE_LITERAL__EXPRESSION_TYPE = 4;

	int DATE_LITERAL__VALUE = 5;

	int DATE_LITERAL_FEATURE_COUNT = 6;

	int DATE_TIME_LITERAL = 18;

	int DATE_TIME_LITERAL__META_DATA = 0;

	int DATE_TIME_LITERAL__LOCATION_INFO = 1;

	int DATE_TIME_LITERAL__PRE_PROCESSOR_ELEMENTS = 2;

	int DATE_TIME_LITERAL__ANNOTATIONS = 3;

	int DATE_TIME_LITERAL__EXPRESSION_TYPE = 4;

	int DATE_TIME_LITERAL__VALUE = 5;

	int DATE_TIME_LITERAL_FEATURE_COUNT = 6;

	int TIME_OF_DAY_LITERAL = 19;

	int TIME_OF_DAY_LITERAL__META_DATA = 0;

	int TIME_OF_DAY_LITERAL__LOCATION_INFO = 1;

	int TIME_OF_DAY_LITERAL__PRE_PROCESSOR_ELEMENTS = 2;

	int TIME_OF_DAY_LITERAL__ANNOTATIONS = 3;

	int TIME_OF_DAY_LITERAL__EXPRESSION_TYPE = 4;

	int TIME_OF_DAY_LITERAL__VALUE = 5;

	int TIME_OF_DAY_LITERAL_FEATURE_COUNT = 6;

	/**
	 * Every literal class has EXPRESSION_TYPE at 4 and VALUE at 5 and no getter for its own
	 * features, so those features come from its supertypes.
	 */
	int DURATION_LITERAL = 20;

	int DURATION_LITERAL__META_DATA = 0;

	int DURATION_LITERAL__LOCATION_INFO = 1;

	int DURATION_LITERAL__PRE_PROCESSOR_ELEMENTS = 2;

	int DURATION_LITERAL__ANNOTATIONS = 3;

	int DURATION_LITERAL__EXPRESSION_TYPE = 4;

	int DURATION_LITERAL__VALUE = 5;

	int DURATION_LITERAL_FEATURE_COUNT = 6;

	/**
	 * PROGRAM_CONFIG__TASK is an EAttribute, not an EReference, so it holds a plain value rather
	 * than a link to a Task object; CALL, by contrast, is a reference.
	 */
	int PROGRAM_CONFIG = 21;

	int PROGRAM_CONFIG__META_DATA = 0;

	int PROGRAM_CONFIG__LOCATION_INFO = 1;

	int PROGRAM_CONFIG__PRE_PROCESSOR_ELEMENTS = 2;

	int PROGRAM_CONFIG__ANNOTATIONS = 3;

	int PROGRAM_CONFIG__NAME = 4;

	int PROGRAM_CONFIG__TASK = 5;

	int PROGRAM_CONFIG__CALL = 6;

	int PROGRAM_CONFIG_FEATURE_COUNT = 7;

	/**
	 * EXIT_STATEMENT and ASSIGN_OUTPUT hold only the four shared features; their count is 4.
	 */
	int EXIT_STATEMENT = 22;

	int EXIT_STATEMENT__META_DATA = 0;

	int EXIT_STATEMENT__LOCATION_INFO = 1;

	int EXIT_STATEMENT__PRE_PROCESSOR_ELEMENTS = 2;

	int EXIT_STATEMENT__ANNOTATIONS = 3;

	int EXIT_STATEMENT_FEATURE_COUNT = 4;

	int ASSIGN_OUTPUT = 23;

	int ASSIGN_OUTPUT__META_DATA = 0;

	int ASSIGN_OUTPUT__LOCATION_INFO = 1;

	int ASSIGN_OUTPUT__PRE_PROCESSOR_ELEMENTS = 2;

	int ASSIGN_OUTPUT__ANNOTATIONS = 3;

	int ASSIGN_OUTPUT_FEATURE_COUNT = 4;

	/**
	 * The three scope classes have no LOCATION_INFO; DEFINITION_OBJECT and CHILD_SCOPE sit at 1
	 * and 2 instead.
	 */
	int PACKAGE_SCOPE = 24;

	int PACKAGE_SCOPE__META_DATA = 0;

	int PACKAGE_SCOPE__DEFINITION_OBJECT = 1;

	int PACKAGE_SCOPE__CHILD_SCOPE = 2;

	int PACKAGE_SCOPE_FEATURE_COUNT = 3;

	int AS_PROGRAM_SCOPE = 25;

	int AS_PROGRAM_SCOPE__META_DATA = 0;

	int AS_PROGRAM_SCOPE__DEFINITION_OBJECT = 1;

	int AS_PROGRAM_SCOPE__CHILD_SCOPE = 2;

	int AS_PROGRAM_SCOPE_FEATURE_COUNT = 3;

	int LIBRARY_SCOPE = 26;

	int LIBRARY_SCOPE__META_DATA = 0;

	int LIBRARY_SCOPE__DEFINITION_OBJECT = 1;

	int LIBRARY_SCOPE__CHILD_SCOPE = 2;

	int LIBRARY_SCOPE_FEATURE_COUNT = 3;

	/**
	 * The AS classes from here on start with META_DATA and then their own features, without the
	 * location, preprocessor or annotation features.
	 */
	int ASSW_CONFIGURATION = 27;

	int ASSW_CONFIGURATION__META_DATA = 0;

	int ASSW_CONFIGURATION__NAME = 1;

	int ASSW_CONFIGURATION__TASK_CLASSES = 2;

	int ASSW_CONFIGURATION_FEATURE_COUNT = 3;

	int AS_TASK_CLASS = 28;

	int AS_TASK_CLASS__META_DATA = 0;

	int AS_TASK_CLASS__TASKS = 1;

	int AS_TASK_CLASS__NAME = 2;

	int AS_TASK_CLASS_FEATURE_COUNT = 3;

	/**
	 * All six features after META_DATA are EAttributes according to the getters below, so ASTask
	 * holds only values and no references.
	 */
	int AS_TASK = 29;

	int AS_TASK__META_DATA = 0;

	int AS_TASK__NAME = 1;

	int AS_TASK__DEBUGGING = 2;

	int AS_TASK__DESCRIPTION = 3;

	int AS_TASK__LANGUAGE = 4;

	int AS_TASK__MEMORY = 5;

	int AS_TASK__SOURCE = 6;

	int AS_TASK_FEATURE_COUNT = 7;

	int AS_RESOURCE = 30;

	int AS_RESOURCE__META_DATA = 0;

	int AS_RESOURCE__NAME = 1;

	int AS_RESOURCE_FEATURE_COUNT = 2;

	int AS_COMPILATION_UNIT = 31;

	int AS_COMPILATION_UNIT__META_DATA = 0;

	int AS_COMPILATION_UNIT__NAME = 1;

	int AS_COMPILATION_UNIT__COMPILATION_UNIT = 2;

	int AS_COMPILATION_UNIT_FEATURE_COUNT = 3;

	int AS_FOLDER = 32;

	int AS_FOLDER__META_DATA = 0;

	int AS_FOLDER__NAME = 1;

	int AS_FOLDER__CHILDREN = 2;

	int AS_FOLDER_FEATURE_COUNT = 3;

	int AS_PACKAGE = 33;

	int AS_PACKAGE__META_DATA = 0;

	int AS_PACKAGE__NAME = 1;

	int AS_PACKAGE__CHILDREN = 2;

	int AS_PACKAGE_FEATURE_COUNT = 3;

	/**
	 * AS_PROGRAM repeats the NAME and CHILDREN layout of AS_FOLDER and AS_PACKAGE and adds
	 * ENTRY_POINTS at 3.
	 */
	int AS_PROGRAM = 34;

	int AS_PROGRAM__META_DATA = 0;

	int AS_PROGRAM__NAME = 1;

	int AS_PROGRAM__CHILDREN = 2;

	int AS_PROGRAM__ENTRY_POINTS = 3;

	int AS_PROGRAM_FEATURE_COUNT = 4;

	int AS_PROGRAM_ENTRY_POINT = 35;

	int AS_PROGRAM_ENTRY_POINT__META_DATA = 0;

	int AS_PROGRAM_ENTRY_POINT__KIND = 1;

	int AS_PROGRAM_ENTRY_POINT__REFERENCE = 2;

	int AS_PROGRAM_ENTRY_POINT_FEATURE_COUNT = 3;

	int AS_LIBRARY = 36;

	int AS_LIBRARY__META_DATA = 0;

	int AS_LIBRARY__NAME = 1;

	int AS_LIBRARY__CHILDREN = 2;

	int AS_LIBRARY_FEATURE_COUNT = 3;

	/**
	 * After the four shared features come the declaration features at 4 to 9 (DEF_REF among them),
	 * then the group's own flags at 10 to 13, its group type at 14 and its declarations at 15.
	 */
	int VARIABLE_DECLARATION_GROUP = 37;

	int VARIABLE_DECLARATION_GROUP__META_DATA = 0;

	int VARIABLE_DECLARATION_GROUP__LOCATION_INFO = 1;

	int VARIABLE_DECLARATION_GROUP__PRE_PROCESSOR_ELEMENTS = 2;

	int VARIABLE_DECLARATION_GROUP__ANNOTATIONS = 3;

	int VARIABLE_DECLARATION_GROUP__STORAGE_SPECIFIERS = 4;

	int VARIABLE_DECLARATION_GROUP__ACCESS_KIND = 5;

	int VARIABLE_DECLARATION_GROUP__LINKAGE_SPECIFIER = 6;

	int VARIABLE_DECLARATION_GROUP__DEF_REF = 7;

	int VARIABLE_DECLARATION_GROUP__IDENTIFIER_NAME = 8;

	int VARIABLE_DECLARATION_GROUP__DECLARATION_TYPE = 9;

	int VARIABLE_DECLARATION_GROUP__CONSTANT = 10;

	int VARIABLE_DECLARATION_GROUP__REDUEX = 11;

	int VARIABLE_DECLARATION_GROUP__PERSISTENT = 12;

	int VARIABLE_DECLARATION_GROUP__RETAIN_TYPE = 13;

	int VARIABLE_DECLARATION_GROUP__DECLARATION_GROUP_TYPE = 14;

	int VARIABLE_DECLARATION_GROUP__VARIABLE_DECLARATIONS = 15;

	int VARIABLE_DECLARATION_GROUP_FEATURE_COUNT = 16;

	/**
	 * ST_CLASS uses the same sixteen indexes as FUNCTION_BLOCK, and the getter below declares no
	 * features of its own.
	 */
	int ST_CLASS = 38;

	int ST_CLASS__META_DATA = 0;

	int ST_CLASS__LOCATION_INFO = 1;

	int ST_CLASS__PRE_PROCESSOR_ELEMENTS = 2;

	int ST_CLASS__ANNOTATIONS = 3;

	int ST_CLASS__FRAGMENTS = 4;

	int ST_CLASS__POU_SCOPE = 5;

	int ST_CLASS__NAME = 6;

	int ST_CLASS__POU_NAME = 7;

	int ST_CLASS__STATEMENTS = 8;

	int ST_CLASS__IS_CONST = 9;

	int ST_CLASS__MEMBERS = 10;

	int ST_CLASS__OPENS_SCOPE = 11;

	int ST_CLASS__DERIVES_FROM = 12;

	int ST_CLASS__MODIFIERS = 13;

	int ST_CLASS__IS_INTERFACE = 14;

	int ST_CLASS__ACCESS_KIND = 15;

	int ST_CLASS_FEATURE_COUNT = 16;

	/**
	 * Classifier ID of an enum, so it has no feature constants and no feature count; its getter
	 * below returns an EEnum.
	 */
	int VARIABLE_DECLARATION_GROUP_TYPE = 39;

	/**
	 * Each getter returns the meta-object held by eINSTANCE; getters appear only for features that
	 * the class itself declares here, so inherited ones are reached through the supertype's
	 * getter.
	 */
	EClass getConfig();

	/**
	 * Of Config's nine indexes, only NAME has its own getter.
	 */
	EAttribute getConfig_Name();

	EClass getPOU();

	EAttribute getPOU_Name();

	EReference getPOU_PouName();

	EReference getPOU_Statements();

	EReference getPOU_Fragments();

	EReference getPOU_PouScope();

	EClass getTask();

	EAttribute getTask_Name();

	EReference getTask_Interval();

	EReference getTask_Single();

	EReference getTask_Priority();

	/**
	 * No feature getters follow for Program, Action, FunctionBlock, Dummy or STClass, so code that
	 * needs their features uses the getters of the classes those features belong to.
	 */
	EClass getProgram();

	EClass getAction();

	EClass getFunction();

	EReference getFunction_OutputDeclaration();

	EClass getFunctionBlock();

	EClass getDummy();

	EClass getDoubleIntegerType();

	EClass getIntegerType();

	EClass getGenericType();

	EReference getGenericType_AssignableFromTypes();

	EClass getDateType();

	EClass getDateTimeType();

	EClass getTimeOfDayType();

	EClass getStringType();

	EAttribute getStringType_Length();

	EAttribute getStringType_DoubleByte();

	EClass getResource();

	EAttribute getResource_Name();

	EAttribute getResource_Cpu();

	EReference getResource_DefinitionObjects();

	EReference getResource_GlobalScope();

	EClass getDateLiteral();

	EClass getTimeLiteral();

	EClass getDateTimeLiteral();

	EClass getTimeOfDayLiteral();

	EClass getDurationLiteral();

	EClass getProgramConfig();

	EAttribute getProgramConfig_Name();

	/**
	 * Returns an EAttribute while the neighbouring getProgramConfig_Call returns an EReference,
	 * matching the attribute-versus-reference split noted at PROGRAM_CONFIG.
	 */
	EAttribute getProgramConfig_Task();

	EReference getProgramConfig_Call();

	EClass getExitStatement();

	EClass getAssignOutput();

	EClass getPackageScope();

	EClass getASProgramScope();

	EClass getLibraryScope();

	EClass getASSWConfiguration();

	EAttribute getASSWConfiguration_Name();

	EReference getASSWConfiguration_TaskClasses();

	EClass getASTaskClass();

	EReference getASTaskClass_Tasks();

	EAttribute getASTaskClass_Name();

	EClass getASTask();

	EAttribute getASTask_Name();

	EAttribute getASTask_Debugging();

	EAttribute getASTask_Description();

	EAttribute getASTask_Language();

	EAttribute getASTask_Memory();

	EAttribute getASTask_Source();

	EClass getASResource();

	EAttribute getASResource_Name();

	EClass getASCompilationUnit();

	EReference getASCompilationUnit_CompilationUnit();

	EClass getASFolder();

	EReference getASFolder_Children();

	EClass getASPackage();

	EClass getASProgram();

	EReference getASProgram_EntryPoints();

	EClass getASProgramEntryPoint();

	EAttribute getASProgramEntryPoint_Kind();

	EReference getASProgramEntryPoint_Reference();

	EClass getASLibrary();

	EClass getVariableDeclarationGroup();

	EAttribute getVariableDeclarationGroup_Constant();

	/**
	 * Name used as written; it matches VARIABLE_DECLARATION_GROUP__REDUEX at index 11.
	 */
	EAttribute getVariableDeclarationGroup_Reduex();

	EAttribute getVariableDeclarationGroup_Persistent();

	EAttribute getVariableDeclarationGroup_RetainType();

	EAttribute getVariableDeclarationGroup_DeclarationGroupType();

	EReference getVariableDeclarationGroup_VariableDeclarations();

	EClass getSTClass();

	/**
	 * The enum at ID 39; its literal values are held in the EEnum, not in int constants of this
	 * interface.
	 */
	EEnum getVariableDeclarationGroupType();

	/**
	 * Factory tied to this package, used to create instances of the classes whose IDs are listed
	 * above.
	 */
	SASTMFactory getSASTMFactory();

	/**
	 * Typed meta-object constants, each taken from the matching getter, so that switches and
	 * checks can name them directly; reading any field forces eINSTANCE to be created first.
	 */
	interface Literals {
		/**
		 * Within Literals this EClass field hides the int CONFIG of the outer interface, so outer
		 * code must qualify with Literals to get the meta-object rather than the ID.
		 */
		EClass CONFIG = eINSTANCE.getConfig();

		EAttribute CONFIG__NAME = eINSTANCE.getConfig_Name();

		EClass POU = eINSTANCE.getPOU();

		EAttribute POU__NAME = eINSTANCE.getPOU_Name();

		EReference POU__POU_NAME = eINSTANCE.getPOU_PouName();

		EReference POU__STATEMENTS = eINSTANCE.getPOU_Statements();

		EReference POU__FRAGMENTS = eINSTANCE.getPOU_Fragments();

		EReference POU__POU_SCOPE = eINSTANCE.getPOU_PouScope();

		EClass TASK = eINSTANCE.getTask();

		EAttribute TASK__NAME = eINSTANCE.getTask_Name();

		EReference TASK__INTERVAL = eINSTANCE.getTask_Interval();

		EReference TASK__SINGLE = eINSTANCE.getTask_Single();

		EReference TASK__PRIORITY = eINSTANCE.getTask_Priority();

		EClass PROGRAM = eINSTANCE.getProgram();

		EClass ACTION = eINSTANCE.getAction();

		EClass FUNCTION = eINSTANCE.getFunction();

		EReference FUNCTION__OUTPUT_DECLARATION = eINSTANCE.getFunction_OutputDeclaration();

		EClass FUNCTION_BLOCK = eINSTANCE.getFunctionBlock();

		EClass DUMMY = eINSTANCE.getDummy();

		EClass DOUBLE_INTEGER_TYPE = eINSTANCE.getDoubleIntegerType();

		EClass INTEGER_TYPE = eINSTANCE.getIntegerType();

		EClass GENERIC_TYPE = eINSTANCE.getGenericType();

		EReference GENERIC_TYPE__ASSIGNABLE_FROM_TYPES = eINSTANCE.getGenericType_AssignableFromTypes();

		EClass DATE_TYPE = eINSTANCE.getDateType();

		EClass DATE_TIME_TYPE = eINSTANCE.getDateTimeType();

		EClass TIME_OF_DAY_TYPE = eINSTANCE.getTimeOfDayType();

		EClass STRING_TYPE = eINSTANCE.getStringType();

		EAttribute STRING_TYPE__LENGTH = eINSTANCE.getStringType_Length();

		EAttribute STRING_TYPE__DOUBLE_BYTE = eINSTANCE.getStringType_DoubleByte();

		EClass RESOURCE = eINSTANCE.getResource();

		EAttribute RESOURCE__NAME = eINSTANCE.getResource_Name();

		EAttribute RESOURCE__CPU = eINSTANCE.getResource_Cpu();

		EReference RESOURCE__DEFINITION_OBJECTS = eINSTANCE.getResource_DefinitionObjects();

		EReference RESOURCE__GLOBAL_SCOPE = eINSTANCE.getResource_GlobalScope();

		EClass DATE_LITERAL = eINSTANCE.getDateLiteral();

		EClass TIME_LITERAL = eINSTANCE.getTimeLiteral();

		EClass DATE_TIME_LITERAL = eINSTANCE.getDateTimeLiteral();

		EClass TIME_OF_DAY_LITERAL = eINSTANCE.getTimeOfDayLiteral();

		EClass DURATION_LITERAL = eINSTANCE.getDurationLiteral();

		EClass PROGRAM_CONFIG = eINSTANCE.getProgramConfig();

		EAttribute PROGRAM_CONFIG__NAME = eINSTANCE.getProgramConfig_Name();

		EAttribute PROGRAM_CONFIG__TASK = eINSTANCE.getProgramConfig_Task();

		EReference PROGRAM_CONFIG__CALL = eINSTANCE.getProgramConfig_Call();

		EClass EXIT_STATEMENT = eINSTANCE.getExitStatement();

		EClass ASSIGN_OUTPUT = eINSTANCE.getAssignOutput();

		EClass PACKAGE_SCOPE = eINSTANCE.getPackageScope();

		EClass AS_PROGRAM_SCOPE = eINSTANCE.getASProgramScope();

		EClass LIBRARY_SCOPE = eINSTANCE.getLibraryScope();

		EClass ASSW_CONFIGURATION = eINSTANCE.getASSWConfiguration();

		EAttribute ASSW_CONFIGURATION__NAME = eINSTANCE.getASSWConfiguration_Name();

		EReference ASSW_CONFIGURATION__TASK_CLASSES = eINSTANCE.getASSWConfiguration_TaskClasses();

		EClass AS_TASK_CLASS = eINSTANCE.getASTaskClass();

		EReference AS_TASK_CLASS__TASKS = eINSTANCE.getASTaskClass_Tasks();

		EAttribute AS_TASK_CLASS__NAME = eINSTANCE.getASTaskClass_Name();

		EClass AS_TASK = eINSTANCE.getASTask();

		EAttribute AS_TASK__NAME = eINSTANCE.getASTask_Name();

		EAttribute AS_TASK__DEBUGGING = eINSTANCE.getASTask_Debugging();

		EAttribute AS_TASK__DESCRIPTION = eINSTANCE.getASTask_Description();

		EAttribute AS_TASK__LANGUAGE = eINSTANCE.getASTask_Language();

		EAttribute AS_TASK__MEMORY = eINSTANCE.getASTask_Memory();

		EAttribute AS_TASK__SOURCE = eINSTANCE.getASTask_Source();

		EClass AS_RESOURCE = eINSTANCE.getASResource();

		EAttribute AS_RESOURCE__NAME = eINSTANCE.getASResource_Name();

		EClass AS_COMPILATION_UNIT = eINSTANCE.getASCompilationUnit();

		EReference AS_COMPILATION_UNIT__COMPILATION_UNIT = eINSTANCE.getASCompilationUnit_CompilationUnit();

		EClass AS_FOLDER = eINSTANCE.getASFolder();

		EReference AS_FOLDER__CHILDREN = eINSTANCE.getASFolder_Children();

		EClass AS_PACKAGE = eINSTANCE.getASPackage();

		EClass AS_PROGRAM = eINSTANCE.getASProgram();

		EReference AS_PROGRAM__ENTRY_POINTS = eINSTANCE.getASProgram_EntryPoints();

		EClass AS_PROGRAM_ENTRY_POINT = eINSTANCE.getASProgramEntryPoint();

		EAttribute AS_PROGRAM_ENTRY_POINT__KIND = eINSTANCE.getASProgramEntryPoint_Kind();

		EReference AS_PROGRAM_ENTRY_POINT__REFERENCE = eINSTANCE.getASProgramEntryPoint_Reference();

		EClass AS_LIBRARY = eINSTANCE.getASLibrary();

		EClass VARIABLE_DECLARATION_GROUP = eINSTANCE.getVariableDeclarationGroup();

		EAttribute VARIABLE_DECLARATION_GROUP__CONSTANT = eINSTANCE.getVariableDeclarationGroup_Constant();

		EAttribute VARIABLE_DECLARATION_GROUP__REDUEX = eINSTANCE.getVariableDeclarationGroup_Reduex();

		EAttribute VARIABLE_DECLARATION_GROUP__PERSISTENT = eINSTANCE.getVariableDeclarationGroup_Persistent();

		EAttribute VARIABLE_DECLARATION_GROUP__RETAIN_TYPE = eINSTANCE.getVariableDeclarationGroup_RetainType();

		/**
		 * Split over two lines only because of its length; like every other field here it is set
		 * once, when Literals is first initialized.
		 */
		EAttribute VARIABLE_DECLARATION_GROUP__DECLARATION_GROUP_TYPE = eINSTANCE
				.getVariableDeclarationGroup_DeclarationGroupType();

		EReference VARIABLE_DECLARATION_GROUP__VARIABLE_DECLARATIONS = eINSTANCE
				.getVariableDeclarationGroup_VariableDeclarations();

		EClass ST_CLASS = eINSTANCE.getSTClass();

		/**
		 * Last constant; it refers to the same EEnum object that getVariableDeclarationGroupType
		 * returns.
		 */
		EEnum VARIABLE_DECLARATION_GROUP_TYPE = eINSTANCE.getVariableDeclarationGroupType();

	}

}
