/*
 * Builds and serves the runtime Ecore metamodel for the GASTM syntax tree. init() creates or
 * reuses a package instance, loadPackage() reads gastm.ecore from the classpath and moves its
 * contents into that instance, fixPackageContents() fills in missing Java instance class names,
 * and the instance is then frozen and registered under its namespace URI. Every classifier
 * accessor fetches its EClass or EEnum by fixed position from the package found in the global
 * registry under that URI and caches it in a field. Every feature accessor indexes into that
 * class's own structural feature list. All accessors therefore rely on the registry entry written
 * at the end of init() and on the exact order of classifiers and features inside gastm.ecore.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.GastmPackage;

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

/**
 * Implements the GastmPackage interface on top of EMF's EPackageImpl, so one object is both the
 * package that owns the loaded classifiers and the typed lookup surface for them. Because the
 * constructor is private, instances come only from init().
 */
public class GastmPackageImpl extends EPackageImpl implements GastmPackage {
	
	/**
	 * Name of the serialized model. Class.getResource resolves a relative name against the package
	 * of the runtime class, so gastm.ecore must sit in the same classpath directory as this
	 * compiled class. The name is read only once, on the first call of loadPackage().
	 */
	protected String packageFilename = "gastm.ecore";
	
	/**
	 * Cache for classifier 0. Like every EClass and EEnum field below, it starts null and is
	 * filled on the first call of its accessor; after that the registry is not consulted for it
	 * again, even if the registry entry changes.
	 */
	private EClass gastmObjectEClass = null;

	/**
	 * The cache fields are declared in the same order as the classifier indices their accessors
	 * read, from 0 for the first field up to 217 for the last enum. Keeping that order makes it
	 * easier to check an index against gastm.ecore.
	 */
	private EClass gastmSourceObjectEClass = null;

	/**
	 * Classifier 2. It has no feature accessor in this class, so only the class object itself is
	 * cached here.
	 */
	private EClass gastmSemanticObjectEClass = null;
	
	/**
	 * Classifier 3, whose first three declared features are read by the LocationInfo,
	 * PreProcessorElements and Annotations accessors.
	 */
	private EClass gastmSyntaxObjectEClass = null;
	
	/**
	 * Classifier 4; the only feature read from it is the Path attribute at local index 0.
	 */
	private EClass sourceFileEClass = null;
	
	/**
	 * Classifier 5, read with five local features: indices 0 to 3 as attributes and index 4 as a
	 * reference.
	 */
	private EClass sourceLocationEClass = null;
	
	/**
	 * Classifier 6; its local feature 0 is read as an attribute and features 1 and 2 as
	 * references.
	 */
	private EClass compilationUnitEClass = null;
		
	private EClass sourceFileReferenceEClass = null;
	
	private EClass projectEClass = null;
	
	private EClass scopeEClass = null;
	
	private EClass programScopeEClass = null;
		
	private EClass functionScopeEClass = null;
	
	private EClass aggregateScopeEClass = null;
	
	private EClass blockScopeEClass = null;
	
	private EClass globalScopeEClass = null;
	
	/**
	 * Classifier 15. No feature of it is accessed here.
	 */
	private EClass preprocessorElementEClass = null;
	
	private EClass definitionObjectEClass = null;

	/**
	 * Classifier 17. Its accessor is named getType, and its single read feature is the IsConst
	 * attribute at index 0.
	 */
	private EClass typeEClass = null;
	
	private EClass expressionEClass = null;
	
	private EClass phiExpressionEClass = null;
	
	private EClass phiAlternativeEClass = null;
	
	private EClass statementEClass = null;
	
	private EClass minorSyntaxObjectEClass = null;
		
	private EClass dimensionEClass = null;
	
	/**
	 * Classifier 24. Its accessor carries a trailing underscore, because EPackageImpl already
	 * inherits a getName() that returns the package name as a String.
	 */
	private EClass nameEClass = null;
	
	private EClass switchCaseEClass = null;
	
	private EClass catchBlockEClass = null;
	
	private EClass unaryOperatorEClass = null;
	
	private EClass binaryOperatorEClass = null;
	
	private EClass storageSpecificationEClass = null;
	
	private EClass virtualSpecificationEClass = null;
		
	private EClass accessKindEClass = null;
	
	private EClass actualParameterEClass = null;
	
	/**
	 * Classifier 33, the class with the most feature accessors here: eight local features, mixing
	 * attributes and one reference.
	 */
	private EClass functionMemberAttributesEClass = null;
	
	private EClass constructorChainInitializerEClass = null;
	
	private EClass derivesFromEClass = null;
	
	private EClass memberObjectEClass = null;
	
	private EClass declarationOrDefinitionEClass = null;
	
	private EClass typeDefinitionEClass = null;
	
	private EClass nameSpaceDefinitionEClass = null;
	
	private EClass labelDefinitionEClass = null;

	private EClass typeDeclarationEClass = null;

	private EClass definitionEClass = null;
	
	private EClass declarationEClass = null;
	
	private EClass functionDefinitionEClass = null;
	
	private EClass programDefinitionEClass = null;
	
	private EClass entryDefinitionEClass = null;
	
	private EClass dataDefinitionEClass = null;
	
	private EClass enumLiteralDefinitionEClass = null;

	private EClass functionDeclarationEClass = null;

	private EClass variableDeclarationEClass = null;

	private EClass propertyDefinitionEClass = null;
	
	private EClass formalParameterDeclarationEClass = null;

	private EClass externalEClass = null;
	
	private EClass functionPersistentEClass = null;
	
	private EClass fileLocalEClass = null;
	
	private EClass perClassMemberEClass = null;
	
	private EClass noDefEClass = null;

	/**
	 * Classifier 58. It is separate from virtualSpecificationEClass, which caches classifier 30.
	 */
	private EClass virtualEClass = null;

	private EClass variableDefinitionEClass = null;

	private EClass formalParameterDefinitionEClass = null;

	private EClass bitFieldDefinitionEClass = null;
	
	private EClass namedTypeDefinitionEClass = null;

	private EClass universalTypeDefinitionEClass = null;
	
	private EClass aggregateTypeDefinitionEClass = null;

	private EClass enumTypeDefinitionEClass = null;

	private EClass aggregateTypeDeclarationEClass = null;
	
	private EClass enumTypeDeclarationEClass = null;
	
	private EClass includeUnitEClass = null;
	
	private EClass macroCallEClass = null;
	
	private EClass macroDefinitionEClass = null;
	
	private EClass commentEClass = null;

	private EClass functionTypeEClass = null;
	
	private EClass dataTypeEClass = null;
	
	private EClass labelTypeEClass = null;
	
	private EClass nameSpaceTypeEClass = null;
	
	private EClass typeReferenceEClass = null;

	private EClass primitiveTypeEClass = null;

	private EClass enumTypeEClass = null;

	private EClass constructedTypeEClass = null;
	
	private EClass aggregateTypeEClass = null;
	
	private EClass exceptionTypeEClass = null;
	
	private EClass formalParameterTypeEClass = null;

	private EClass namedTypeEClass = null;
	
	private EClass numberTypeEClass = null;
	
	/**
	 * Classifier 85, read through getVoid; like the other primitive-type caches from here on, it
	 * has no feature accessor.
	 */
	private EClass voidEClass = null;
	
	private EClass booleanEClass = null;
	
	private EClass integralTypeEClass = null;
	
	private EClass realTypeEClass = null;
	
	private EClass byteEClass = null;
	
	private EClass characterEClass = null;
	
	private EClass shortIntegerEClass = null;
	
	private EClass integerEClass = null;
	
	private EClass longIntegerEClass = null;
	
	private EClass realEClass = null;
	
	private EClass doubleEClass = null;
	
	private EClass longDoubleEClass = null;
	
	private EClass collectionTypeEClass = null;
	
	private EClass pointerTypeEClass = null;
	
	private EClass referenceTypeEClass = null;
	
	private EClass rangeTypeEClass = null;
	
	private EClass arrayTypeEClass = null;
	
	private EClass structureTypeEClass = null;
	
	private EClass unionTypeEClass = null;
	
	private EClass classTypeEClass = null;
	
	private EClass annotationTypeEClass = null;
	
	private EClass byValueFormalParameterTypeEClass = null;
	
	private EClass byReferenceFormalParameterTypeEClass = null;
	
	/**
	 * Classifiers 108 to 113 are six consecutive access-kind classes, none of which exposes a
	 * feature accessor.
	 */
	private EClass publicEClass = null;
	
	private EClass protectedEClass = null;
	
	private EClass privateEClass = null;
	
	private EClass internalEClass = null;
	
	private EClass protectedInternalEClass = null;
	
	private EClass privateProtectedEClass = null;
	
	private EClass unnamedTypeReferenceEClass = null;

	private EClass namedTypeReferenceEClass = null;

	private EClass exclusiveTypeReferenceEClass = null;

	private EClass expressionStatementEClass = null;

	private EClass jumpStatementEClass = null;
	
	private EClass breakStatementEClass = null;
	
	private EClass continueStatementEClass = null;
	
	private EClass labeledStatementEClass = null;
	
	private EClass blockStatementEClass = null;
	
	private EClass emptyStatementEClass = null;
	
	private EClass ifStatementEClass = null;
	
	private EClass switchStatementEClass = null;
	
	private EClass returnStatementEClass = null;
	
	private EClass loopStatementEClass = null;
	
	private EClass tryStatementEClass = null;

	private EClass declarationOrDefinitionStatementEClass = null;

	private EClass throwStatementEClass = null;

	private EClass deleteStatementEClass = null;
	
	private EClass terminateStatementEClass = null;
	
	private EClass caseBlockEClass = null;

	private EClass defaultBlockEClass = null;
	
	private EClass whileStatementEClass = null;
	
	private EClass doWhileStatementEClass = null;
	
	private EClass forStatementEClass = null;
	
	private EClass forCheckBeforeStatementEClass = null;
	
	private EClass forCheckAfterStatementEClass = null;
	
	private EClass typesCatchBlockEClass = null;
	
	private EClass variableCatchBlockEClass = null;

	/**
	 * Classifier 142. Its Value attribute at index 0 is the only literal feature read here; the
	 * specific literal classes 161 to 167 have none.
	 */
	private EClass literalEClass = null;
	
	private EClass castExpressionEClass = null;
	
	private EClass aggregateExpressionEClass = null;
	
	private EClass unaryExpressionEClass = null;
	
	private EClass binaryExpressionEClass = null;
		
	private EClass conditionalExpressionEClass = null;
	
	private EClass rangeExpressionEClass = null;
	
	private EClass functionCallExpressionEClass = null;
	
	private EClass newExpressionEClass = null;
	
	private EClass nameReferenceEClass = null;
	
	private EClass labelAccessEClass = null;
	
	private EClass arrayAccessEClass = null;
	
	private EClass annotationExpressionEClass = null;
	
	private EClass collectionExpressionEClass = null;
	
	private EClass identifierReferenceEClass = null;

	private EClass qualifiedIdentifierReferenceEClass = null;

	private EClass typeQualifiedIdentifierReferenceEClass = null;
	
	private EClass qualifiedOverPointerEClass = null;

	private EClass qualifiedOverDataEClass = null;
	
	private EClass integerLiteralEClass = null;
	
	private EClass charLiteralEClass = null;
	
	private EClass realLiteralEClass = null;
	
	private EClass stringLiteralEClass = null;
	
	private EClass booleanLiteralEClass = null;
	
	private EClass bitLiteralEClass = null;
	
	private EClass enumLiteralEClass = null;
	
	/**
	 * Classifiers 168 to 177 are the unary operator classes and 178 to 201 the binary ones. Only
	 * the class at 198 has a feature accessor.
	 */
	private EClass unaryPlusEClass = null;
	
	private EClass unaryMinusEClass = null;
	
	private EClass notEClass = null;
	
	private EClass bitNotEClass = null;
	
	private EClass addressOfEClass = null;
	
	private EClass derefEClass = null;
	
	private EClass incrementEClass = null;
	
	private EClass decrementEClass = null;
	
	private EClass postIncrementEClass = null;
	
	private EClass postDecrementEClass = null;
	
	private EClass addEClass = null;
	
	private EClass subtractEClass = null;
	
	private EClass multiplyEClass = null;
	
	private EClass divideEClass = null;
	
	private EClass modulusEClass = null;
	
	private EClass exponentEClass = null;
	
	private EClass andEClass = null;
	
	private EClass orEClass = null;
	
	private EClass equalEClass = null;
	
	private EClass notEqualEClass = null;
	
	private EClass greaterEClass = null;
	
	private EClass notGreaterEClass = null;
	
	private EClass lessEClass = null;
	
	private EClass notLessEClass = null;
	
	private EClass bitAndEClass = null;
	
	private EClass bitOrEClass = null;
	
	private EClass bitXorEClass = null;
	
	private EClass bitLeftShiftEClass = null;
	
	private EClass bitRightShiftEClass = null;
	
	private EClass assignEClass = null;

	private EClass operatorAssignEClass = null;
	
	private EClass logicalDefinedOrEClass = null;
	
	private EClass pointerToMemberArrowEClass = null;
	
	private EClass pointerToMemberDotEClass = null;
	
	private EClass actualParameterExpressionEClass = null;

	private EClass missingActualParameterEClass = null;
	
	private EClass byValueActualParameterExpressionEClass = null;
	
	private EClass byReferenceActualParameterExpressionEClass = null;
	
	private EClass logicalEquivalenceEClass = null;
	
	private EClass caseDefaultEClass = null;

	private EClass subrangeTypeEClass = null;
	
	private EClass withStatementEClass = null;
	
	private EClass lambdaExpressionEClass = null;
	
	private EClass expressionFunctionReferenceEClass = null;
	
	/**
	 * Classifier 212. Its accessors read an attribute at 0 and a reference at 1, matching the key
	 * and value reads below.
	 */
	private EClass eStringToEObjectMapEntryEClass = null;
	
	private EClass elementOfEClass = null;
	
	/**
	 * The four enum caches hold classifiers 214 to 217, the last positions in the model. Their
	 * accessors cast to EEnum, so those positions must hold enumerations rather than classes.
	 */
	private EEnum passingModeEEnum = null;
	
	private EEnum commentTypeEEnum = null;

	private EEnum commentLocationTypeEEnum = null;
	
	private EEnum modifierModeEEnum = null;
		
	/**
	 * Passes the namespace URI that init() and every accessor use as the registry key, and the
	 * factory singleton that getGastmFactory() later returns through getEFactoryInstance().
	 */
	private GastmPackageImpl() {
		super("http:///at/weltatra/codeanalytics/gastm.ecore", GastmFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by all instances of this class within one class loader. Once true,
	 * init() answers from the registry and builds nothing.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, building it on the first call. The order of steps is
	 * required: loading fills the classifiers, fixing assigns instance class names to them,
	 * freezing follows both, and only then is the instance put into the registry that all
	 * accessors read from.
	 */
	public static GastmPackage init() {
		// On later calls nothing is built. getEPackage resolves the registry entry, which after a
		// completed first call is the instance stored at the end of this method.
		if (isInited)
			return (GastmPackage)Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore");
		// Uses the raw map get rather than getEPackage, so a registered descriptor is not resolved
		// here. Only an entry that is already a GastmPackageImpl is reused; null, a descriptor or
		// any other object leads to a fresh instance.
		Object registeredGastmPackage = Registry.INSTANCE.get("http:///at/weltatra/codeanalytics/gastm.ecore");
		// A reused instance may already have been loaded or fixed. Its own isLoaded and isFixed
		// flags then make the next two calls return without doing anything.
		GastmPackageImpl theGastmPackage = registeredGastmPackage instanceof GastmPackageImpl ? (GastmPackageImpl)registeredGastmPackage : new GastmPackageImpl();		
		// Raised before loading, so a call to init() made while the model is still being read
		// takes the early branch instead of constructing a second instance. At that moment the
		// registry has not yet received this instance.
		isInited = true;		
		// Reads gastm.ecore into this instance. A missing file throws a RuntimeException, and an
		// IOException arrives wrapped in WrappedException; either one escapes init() after
		// isInited is already true.
		theGastmPackage.loadPackage();
		// Must run after loading, because it works on the classifiers that loading has just moved
		// into this package.
		theGastmPackage.fixPackageContents();
		// freeze is inherited from EPackageImpl and marks the metadata as complete. It is called
		// only after the classifiers are loaded and their instance class names are fixed, so the
		// frozen state covers the finished model.
		theGastmPackage.freeze();
		// This put is what makes the accessors work. Each of them looks up
		// Registry.INSTANCE.getEPackage with this same URI rather than reading from this object
		// directly, so before this line their lookups do not reach this instance.
		Registry.INSTANCE.put("http:///at/weltatra/codeanalytics/gastm.ecore", theGastmPackage);
		// The same object is returned here and is what later early-branch calls obtain from the
		// registry.
		return theGastmPackage;
	}

	/**
	 * Lazily fetches position 0 of the registered package's classifier list. Because the lookup
	 * goes through the global registry, calling this before init() finishes does not see this
	 * instance; whatever is registered under the URI at that moment is used instead.
	 */
	@Override
	public EClass getGASTMObject() {
		if (gastmObjectEClass == null) {
			gastmObjectEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(0);
		}
		return gastmObjectEClass;
	}

	/**
	 * Feature accessors do not cache; each call goes through the class accessor and indexes
	 * getEStructuralFeatures. That list contains only the features declared on the class itself,
	 * so index 0 here is the first feature declared on classifier 0, never an inherited one.
	 */
	@Override
	public EReference getGASTMObject_MetaData() {
		return (EReference)getGASTMObject().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 1 in the model. The cast to EClass throws ClassCastException if gastm.ecore places
	 * an enum or data type at that position.
	 */
	@Override
	public EClass getGASTMSourceObject() {
		if (gastmSourceObjectEClass == null) {
			gastmSourceObjectEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(1);
		}
		return gastmSourceObjectEClass;
	}
	
	/**
	 * Position 2. Because the index is fixed, inserting a classifier before it in gastm.ecore
	 * would make this method return a different class without any error whenever the new occupant
	 * of position 2 is also an EClass.
	 */
	@Override
	public EClass getGASTMSemanticObject() {
		if (gastmSemanticObjectEClass == null) {
			gastmSemanticObjectEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(2);
		}
		return gastmSemanticObjectEClass;
	}
	
	/**
	 * Position 3. The three accessors after it read its local features 0, 1 and 2.
	 */
	@Override
	public EClass getGASTMSyntaxObject() {
		if (gastmSyntaxObjectEClass == null) {
			gastmSyntaxObjectEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(3);
		}
		return gastmSyntaxObjectEClass;
	}

	/**
	 * Index 0 of classifier 3's own features. The cast to EReference requires that slot to be a
	 * reference, so swapping it with an attribute in the model would throw on the next call.
	 */
	@Override
	public EReference getGASTMSyntaxObject_LocationInfo() {
		return (EReference)getGASTMSyntaxObject().getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 of classifier 3's own features. Reordering the features in the model would silently
	 * swap the objects returned by this accessor and its neighbours as long as all are references.
	 */
	@Override
	public EReference getGASTMSyntaxObject_PreProcessorElements() {
		return (EReference)getGASTMSyntaxObject().getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, the last feature of classifier 3 that is read here; adding further features after
	 * it in the model leaves these three indices valid.
	 */
	@Override
	public EReference getGASTMSyntaxObject_Annotations() {
		return (EReference)getGASTMSyntaxObject().getEStructuralFeatures().get(2);
	}

	/**
	 * Position 4. The only local feature read from it is the attribute at index 0.
	 */
	@Override
	public EClass getSourceFile() {
		if (sourceFileEClass == null) {
			sourceFileEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(4);
		}
		return sourceFileEClass;
	}

	/**
	 * Cast to EAttribute, so index 0 of classifier 4 must be an attribute; a reference in that
	 * slot throws ClassCastException.
	 */
	@Override
	public EAttribute getSourceFile_Path() {
		return (EAttribute)getSourceFile().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 5. Its accessors below read five local features in a fixed mix of kinds.
	 */
	@Override
	public EClass getSourceLocation() {
		if (sourceLocationEClass == null) {
			sourceLocationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(5);
		}
		return sourceLocationEClass;
	}

	/**
	 * The first of four consecutive attribute reads on classifier 5: indices 0 to 3 are cast to
	 * EAttribute, index 4 to EReference.
	 */
	@Override
	public EAttribute getSourceLocation_StartLine() {
		return (EAttribute)getSourceLocation().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Index 1 of classifier 5. It relies on the same declared order as StartLine at 0, EndLine at
	 * 2 and EndPosition at 3.
	 */
	@Override
	public EAttribute getSourceLocation_StartPosition() {
		return (EAttribute)getSourceLocation().getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2. Moving the reference at index 4 ahead of this slot in the model would make this
	 * cast throw, because the slot would then hold an EReference.
	 */
	@Override
	public EAttribute getSourceLocation_EndLine() {
		return (EAttribute)getSourceLocation().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Index 3, the last attribute slot read from classifier 5.
	 */
	@Override
	public EAttribute getSourceLocation_EndPosition() {
		return (EAttribute)getSourceLocation().getEStructuralFeatures().get(3);
	}
	
	/**
	 * Index 4 is read as a reference. For example, if the model moved InSourceFile to the front,
	 * index 4 would hold EndPosition and this cast would fail, while the attribute accessors would
	 * each return the wrong attribute or throw.
	 */
	@Override
	public EReference getSourceLocation_InSourceFile() {
		return (EReference)getSourceLocation().getEStructuralFeatures().get(4);
	}
	
	/**
	 * Position 6. Its feature 0 is read as an attribute and features 1 and 2 as references.
	 */
	@Override
	public EClass getCompilationUnit() {
		if (compilationUnitEClass == null) {
			compilationUnitEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(6);
		}
		return compilationUnitEClass;
	}

	@Override
	public EAttribute getCompilationUnit_Language() {
		// Index 0 of classifier 6 is cast to EAttribute; the following two slots are references.
		return (EAttribute)getCompilationUnit().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCompilationUnit_Fragments() {
		// Index 1 of classifier 6.
		return (EReference)getCompilationUnit().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getCompilationUnit_OpensScope() {
		// Index 2 of classifier 6. Several other classes also declare an OpensScope feature, and
		// each is read from its own class's list at its own position, for example index 5 of
		// classifier 44 and index 1 of classifier 122.
		return (EReference)getCompilationUnit().getEStructuralFeatures().get(2);
	}

	/**
	 * Position 7. Its two local features are both read as references.
	 */
	@Override
	public EClass getSourceFileReference() {
		if (sourceFileReferenceEClass == null) {
			sourceFileReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(7);
		}
		return sourceFileReferenceEClass;
	}

	@Override
	public EReference getSourceFileReference_LocationInfo() {
		return (EReference)getSourceFileReference().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSourceFileReference_OfSourceFile() {
		return (EReference)getSourceFileReference().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 8. Its three local features are read as references at indices 0 to 2.
	 */
	@Override
	public EClass getProject() {
		if (projectEClass == null) {
			projectEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(8);
		}
		return projectEClass;
	}

	@Override
	public EReference getProject_Files() {
		return (EReference)getProject().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getProject_OuterScope() {
		return (EReference)getProject().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getProject_Configurations() {
		return (EReference)getProject().getEStructuralFeatures().get(2);
	}

	/**
	 * Position 9. Classifiers 10 to 14 follow it; none of them has feature accessors here.
	 */
	@Override
	public EClass getScope() {
		if (scopeEClass == null) {
			scopeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(9);
		}
		return scopeEClass;
	}

	/**
	 * Index 0 of classifier 9.
	 */
	@Override
	public EReference getScope_DefinitionObject() {
		return (EReference)getScope().getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 of classifier 9.
	 */
	@Override
	public EReference getScope_ChildScope() {
		return (EReference)getScope().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 10. Only the class object is cached; no feature is read.
	 */
	@Override
	public EClass getProgramScope() {
		if (programScopeEClass == null) {
			programScopeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(10);
		}
		return programScopeEClass;
	}

	@Override
	public EClass getFunctionScope() {
		if (functionScopeEClass == null) {
			functionScopeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(11);
		}
		return functionScopeEClass;
	}

	@Override
	public EClass getAggregateScope() {
		if (aggregateScopeEClass == null) {
			aggregateScopeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(12);
		}
		return aggregateScopeEClass;
	}

	@Override
	public EClass getBlockScope() {
		if (blockScopeEClass == null) {
			blockScopeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(13);
		}
		return blockScopeEClass;
	}

	@Override
	public EClass getGlobalScope() {
		if (globalScopeEClass == null) {
			globalScopeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(14);
		}
		return globalScopeEClass;
	}

	@Override
	public EClass getPreprocessorElement() {
		if (preprocessorElementEClass == null) {
			preprocessorElementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(15);
		}
		return preprocessorElementEClass;
	}

	/**
	 * Position 16. It has no feature accessor.
	 */
	@Override
	public EClass getDefinitionObject() {
		if (definitionObjectEClass == null) {
			definitionObjectEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(16);
		}
		return definitionObjectEClass;
	}
	
	/**
	 * Position 17, fetched through getType; its one read feature is the attribute at index 0.
	 */
	@Override
	public EClass getType() {
		if (typeEClass == null) {
			typeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(17);
		}
		return typeEClass;
	}

	@Override
	public EAttribute getType_IsConst() {
		return (EAttribute)getType().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 18. The single feature read from it is the reference at index 0.
	 */
	@Override
	public EClass getExpression() {
		if (expressionEClass == null) {
			expressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(18);
		}
		return expressionEClass;
	}

	@Override
	public EReference getExpression_ExpressionType() {
		return (EReference)getExpression().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 19. Its two local features are read as references at 0 and 1.
	 */
	@Override
	public EClass getPhiExpression() {
		if (phiExpressionEClass == null) {
			phiExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(19);
		}
		return phiExpressionEClass;
	}

	@Override
	public EReference getPhiExpression_Alternatives() {
		return (EReference)getPhiExpression().getEStructuralFeatures().get(0);
		}
		
	@Override
	public EReference getPhiExpression_Variable() {
		return (EReference)getPhiExpression().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 20. Its reference features at 0 and 1 are read by the Condition and AlternativeRef
	 * accessors.
	 */
	@Override
	public EClass getPhiAlternative() {
		if (phiAlternativeEClass == null) {
			phiAlternativeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(20);
		}
		return phiAlternativeEClass;
	}

	@Override
	public EReference getPhiAlternative_Condition() {
		return (EReference)getPhiAlternative().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPhiAlternative_AlternativeRef() {
		return (EReference)getPhiAlternative().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 21. It has no feature accessor, although many later statement classes do.
	 */
	@Override
	public EClass getStatement() {
		if (statementEClass == null) {
			statementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(21);
		}
		return statementEClass;
	}	
	
	@Override
	public EClass getMinorSyntaxObject() {
		if (minorSyntaxObjectEClass == null) {
			minorSyntaxObjectEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(22);
		}
		return minorSyntaxObjectEClass;
	}

	/**
	 * Position 23. Its two reference features sit at indices 0 and 1.
	 */
	@Override
	public EClass getDimension() {
		if (dimensionEClass == null) {
			dimensionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(23);
		}
		return dimensionEClass;
	}

	@Override
	public EReference getDimension_LowBound() {
		return (EReference)getDimension().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDimension_HighBound() {
		return (EReference)getDimension().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 24. The underscore in the name avoids a clash with the inherited getName() from
	 * ENamedElement, which returns a String and cannot be overloaded by return type alone.
	 */
	@Override
	public EClass getName_() {
		if (nameEClass == null) {
			nameEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(24);
		}
		return nameEClass;
	}

	/**
	 * Index 0 of classifier 24, read as an attribute.
	 */
	@Override
	public EAttribute getName_NameString() {
		return (EAttribute)getName_().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 25. Feature 0 is read as an attribute and feature 1 as a reference.
	 */
	@Override
	public EClass getSwitchCase() {
		if (switchCaseEClass == null) {
			switchCaseEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(25);
		}
		return switchCaseEClass;
	}
	
	@Override
	public EAttribute getSwitchCase_IsEvaluateAllCases() {
		return (EAttribute)getSwitchCase().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSwitchCase_Body() {
		return (EReference)getSwitchCase().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 26. Its one read feature is the reference at index 0; classifiers 140 and 141 each
	 * expose a separate feature at their own index 0.
	 */
	@Override
	public EClass getCatchBlock() {
		if (catchBlockEClass == null) {
			catchBlockEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(26);
		}
		return catchBlockEClass;
	}

	@Override
	public EReference getCatchBlock_Body() {
		return (EReference)getCatchBlock().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 27. It has no feature accessor.
	 */
	@Override
	public EClass getUnaryOperator() {
		if (unaryOperatorEClass == null) {
			unaryOperatorEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(27);
		}
		return unaryOperatorEClass;
	}
	
	@Override
	public EClass getBinaryOperator() {
		if (binaryOperatorEClass == null) {
			binaryOperatorEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(28);
		}
		return binaryOperatorEClass;
	}
	
	/**
	 * Position 29. It has no feature accessor.
	 */
	@Override
	public EClass getStorageSpecification() {
		if (storageSpecificationEClass == null) {			
			storageSpecificationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(29);
		}
		return storageSpecificationEClass;
	}
	
	@Override
	public EClass getVirtualSpecification() {
		if (virtualSpecificationEClass == null) {
			virtualSpecificationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(30);
		}
		return virtualSpecificationEClass;
	}
	
	@Override
	public EClass getAccessKind() {
		if (accessKindEClass == null) {
			accessKindEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(31);
		}
		return accessKindEClass;
	}

	/**
	 * Position 32. It has no feature accessor.
	 */
	@Override
	public EClass getActualParameter() {
		if (actualParameterEClass == null) {			
			actualParameterEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(32);
		}
		return actualParameterEClass;
	}

	/**
	 * Position 33, whose eight local features are read as follows: indices 0 to 2 as attributes, 3
	 * as a reference, and 4 to 7 as attributes.
	 */
	@Override
	public EClass getFunctionMemberAttributes() {
		if (functionMemberAttributesEClass == null) {			
			functionMemberAttributesEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(33);
		}
		return functionMemberAttributesEClass;
	}
	
	/**
	 * Index 0 of classifier 33, an attribute.
	 */
	@Override
	public EAttribute getFunctionMemberAttributes_IsFriend() {
		return (EAttribute)getFunctionMemberAttributes().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EAttribute getFunctionMemberAttributes_IsInLine() {
		return (EAttribute)getFunctionMemberAttributes().getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFunctionMemberAttributes_IsThisConst() {
		return (EAttribute)getFunctionMemberAttributes().getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is the one reference among the eight features of classifier 33, so it is the slot
	 * most sensitive to reordering. Moving it one place down would make both this cast and the
	 * attribute cast at index 4 fail.
	 */
	@Override
	public EReference getFunctionMemberAttributes_VirtualSpecifier() {
		return (EReference)getFunctionMemberAttributes().getEStructuralFeatures().get(3);
	}
	
	/**
	 * Index 4 of classifier 33, the first of the four attributes that follow the reference.
	 */
	@Override
	public EAttribute getFunctionMemberAttributes_Override() {
		return (EAttribute)getFunctionMemberAttributes().getEStructuralFeatures().get(4);
	}
	
	@Override
	public EAttribute getFunctionMemberAttributes_Default() {
		return (EAttribute)getFunctionMemberAttributes().getEStructuralFeatures().get(5);
	}
	
	@Override
	public EAttribute getFunctionMemberAttributes_PureVirtual() {
		return (EAttribute)getFunctionMemberAttributes().getEStructuralFeatures().get(6);
	}
	
	/**
	 * Index 7, the highest feature index read from classifier 33.
	 */
	@Override
	public EAttribute getFunctionMemberAttributes_Delete() {
		return (EAttribute)getFunctionMemberAttributes().getEStructuralFeatures().get(7);
	}
	
	/**
	 * Position 34. Its two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getConstructorChainInitializer() {
		if (constructorChainInitializerEClass == null) {			
			constructorChainInitializerEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(34);
		}
		return constructorChainInitializerEClass;
	}
	
	@Override
	public EReference getConstructorChainInitializer_Name() {
		return (EReference)getConstructorChainInitializer().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConstructorChainInitializer_ActualParameters() {
		return (EReference)getConstructorChainInitializer().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 35. Its three local features are read as references at 0, 1 and 2.
	 */
	@Override
	public EClass getDerivesFrom() {
		if (derivesFromEClass == null) {			
			derivesFromEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(35);
		}
		return derivesFromEClass;
	}
	
	@Override
	public EReference getDerivesFrom_VirtualSpecifier() {
		return (EReference)getDerivesFrom().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDerivesFrom_AccessKind() {
		return (EReference)getDerivesFrom().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDerivesFrom_ClassName() {
		return (EReference)getDerivesFrom().getEStructuralFeatures().get(2);
	}

	/**
	 * Position 36. Feature 0 is read as an attribute and feature 1 as a reference.
	 */
	@Override
	public EClass getMemberObject() {
		if (memberObjectEClass == null) {
			memberObjectEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(36);
		}
		return memberObjectEClass;
	}
	
	@Override
	public EAttribute getMemberObject_Offset() {
		return (EAttribute)getMemberObject().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getMemberObject_Member() {
		return (EReference)getMemberObject().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 37. Indices 0 and 1 are read as references and index 2 as an attribute.
	 */
	@Override
	public EClass getDeclarationOrDefinition() {
		if (declarationOrDefinitionEClass == null) {			
			declarationOrDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(37);
		}
		return declarationOrDefinitionEClass;
	}

	@Override
	public EReference getDeclarationOrDefinition_StorageSpecifiers() {
		return (EReference)getDeclarationOrDefinition().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDeclarationOrDefinition_AccessKind() {
		return (EReference)getDeclarationOrDefinition().getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDeclarationOrDefinition_LinkageSpecifier() {
		// Index 2 of classifier 37, the only attribute of the three.
		return (EAttribute)getDeclarationOrDefinition().getEStructuralFeatures().get(2);
	}

	/**
	 * Position 38. Its single read feature is the reference at index 0.
	 */
	@Override
	public EClass getTypeDefinition() {
		if (typeDefinitionEClass == null) {			
			typeDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(38);
		}
		return typeDefinitionEClass;
	}
	
	@Override
	public EReference getTypeDefinition_TypeName() {
		return (EReference)getTypeDefinition().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 39. Three reference features are read at indices 0 to 2.
	 */
	@Override
	public EClass getNameSpaceDefinition() {
		if (nameSpaceDefinitionEClass == null) {
			nameSpaceDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(39);
		}
		return nameSpaceDefinitionEClass;
	}

	@Override
	public EReference getNameSpaceDefinition_NameSpace() {
		return (EReference)getNameSpaceDefinition().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getNameSpaceDefinition_Body() {
		return (EReference)getNameSpaceDefinition().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getNameSpaceDefinition_NameSpaceType() {
		return (EReference)getNameSpaceDefinition().getEStructuralFeatures().get(2);
	}

	/**
	 * Position 40. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getLabelDefinition() {
		if (labelDefinitionEClass == null) {
			labelDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(40);
		}
		return labelDefinitionEClass;
	}

	@Override
	public EReference getLabelDefinition_LabelName() {
		return (EReference)getLabelDefinition().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLabelDefinition_LabelType() {
		return (EReference)getLabelDefinition().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 41. The reference at index 0 is the only feature read.
	 */
	@Override
	public EClass getTypeDeclaration() {
		if (typeDeclarationEClass == null) {
			typeDeclarationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(41);
		}
		return typeDeclarationEClass;
	}

	@Override
	public EReference getTypeDeclaration_TypeRef() {
		return (EReference)getTypeDeclaration().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 42. IdentifierName is at index 0 here, whereas the Declaration class at 43 has its
	 * IdentifierName at index 1; each accessor indexes its own class's list.
	 */
	@Override
	public EClass getDefinition() {
		if (definitionEClass == null) {
			definitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(42);
		}
		return definitionEClass;
	}

	/**
	 * Index 0 of classifier 42.
	 */
	@Override
	public EReference getDefinition_IdentifierName() {
		return (EReference)getDefinition().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDefinition_DefinitionType() {
		return (EReference)getDefinition().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 43. Its three references are read at 0, 1 and 2, with DefRef first.
	 */
	@Override
	public EClass getDeclaration() {
		if (declarationEClass == null) {
			declarationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(43);
		}
		return declarationEClass;
	}

	@Override
	public EReference getDeclaration_DefRef() {
		return (EReference)getDeclaration().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Index 1 of classifier 43. Unlike the Definition accessor, this slot follows DefRef at 0.
	 */
	@Override
	public EReference getDeclaration_IdentifierName() {
		return (EReference)getDeclaration().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDeclaration_DeclarationType() {
		return (EReference)getDeclaration().getEStructuralFeatures().get(2);
	}

	/**
	 * Position 44. It has seven local features: indices 0 to 5 are read as references and index 6
	 * as an attribute.
	 */
	@Override
	public EClass getFunctionDefinition() {
		if (functionDefinitionEClass == null) {
			functionDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(44);
		}
		return functionDefinitionEClass;
	}

	@Override
	public EReference getFunctionDefinition_ReturnType() {
		return (EReference)getFunctionDefinition().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFunctionDefinition_FormalParameters() {
		return (EReference)getFunctionDefinition().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getFunctionDefinition_ConstructorChain() {
		return (EReference)getFunctionDefinition().getEStructuralFeatures().get(2);
	}
	
	@Override
	public EReference getFunctionDefinition_Body() {
		return (EReference)getFunctionDefinition().getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getFunctionDefinition_FunctionMemberAttributes() {
		return (EReference)getFunctionDefinition().getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getFunctionDefinition_OpensScope() {
		return (EReference)getFunctionDefinition().getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, the only attribute read from classifier 44. The same feature name is read at index
	 * 1 of classifier 104, where it is also cast to EAttribute.
	 */
	@Override
	public EAttribute getFunctionDefinition_Modifiers() {
		return (EAttribute)getFunctionDefinition().getEStructuralFeatures().get(6);
	}

	/**
	 * Position 45. Three reference features are read at 0 to 2.
	 */
	@Override
	public EClass getProgramDefinition() {
		if (programDefinitionEClass == null) {
			programDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(45);
		}
		return programDefinitionEClass;
	}
	
	@Override
	public EReference getProgramDefinition_Function() {
		return (EReference)getProgramDefinition().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getProgramDefinition_Definitions() {
		return (EReference)getProgramDefinition().getEStructuralFeatures().get(1);
	}
	
	@Override
	public EReference getProgramDefinition_OpensScope() {
		return (EReference)getProgramDefinition().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 46. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getEntryDefinition() {
		if (entryDefinitionEClass == null) {
			entryDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(46);
		}
		return entryDefinitionEClass;
	}

	@Override
	public EReference getEntryDefinition_FormalParameters() {
		return (EReference)getEntryDefinition().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getEntryDefinition_Body() {
		return (EReference)getEntryDefinition().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 47. Feature 0 is read as a reference and feature 1 as an attribute.
	 */
	@Override
	public EClass getDataDefinition() {
		if (dataDefinitionEClass == null) {
			dataDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(47);
		}
		return dataDefinitionEClass;
	}
		

	@Override
	public EReference getDataDefinition_InitialValue() {
		return (EReference)getDataDefinition().getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 of classifier 47. Classifier 50 reads its own IsMutable at index 0, so the same
	 * feature name appears at different positions.
	 */
	@Override
	public EAttribute getDataDefinition_IsMutable() {
		return (EAttribute)getDataDefinition().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 48. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getEnumLiteralDefinition() {
		if (enumLiteralDefinitionEClass == null) {
			enumLiteralDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(48);
		}
		return enumLiteralDefinitionEClass;
	}
	
	@Override
	public EReference getEnumLiteralDefinition_Value() {
		return (EReference)getEnumLiteralDefinition().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 49. Three reference features are read at indices 0 to 2.
	 */
	@Override
	public EClass getFunctionDeclaration() {
		if (functionDeclarationEClass == null) {
			functionDeclarationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(49);
		}
		return functionDeclarationEClass;
	}

	@Override
	public EReference getFunctionDeclaration_ReturnType() {
		return (EReference)getFunctionDeclaration().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getFunctionDeclaration_FormalParameters() {
		return (EReference)getFunctionDeclaration().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getFunctionDeclaration_FunctionMemberAttributes() {
		return (EReference)getFunctionDeclaration().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 50. Its single read feature is the attribute at index 0.
	 */
	@Override
	public EClass getVariableDeclaration() {
		if (variableDeclarationEClass == null) {
			variableDeclarationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(50);
		}
		return variableDeclarationEClass;
	}
	
	@Override
	public EAttribute getVariableDeclaration_IsMutable() {
		return (EAttribute)getVariableDeclaration().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 51. Three reference features are read at 0 to 2.
	 */
	@Override
	public EClass getPropertyDefinition() {
		if (propertyDefinitionEClass == null) {
			propertyDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(51);
		}
		return propertyDefinitionEClass;
	}

	@Override
	public EReference getPropertyDefinition_Type() {
		return (EReference)getPropertyDefinition().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPropertyDefinition_FormalParameters() {
		return (EReference)getPropertyDefinition().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getPropertyDefinition_Accessors() {
		return (EReference)getPropertyDefinition().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 52. Both read features are attributes, VarArgs at 0 and ParameterPassing at 1;
	 * classifier 60 uses the same two positions.
	 */
	@Override
	public EClass getFormalParameterDeclaration() {
		if (formalParameterDeclarationEClass == null) {
			formalParameterDeclarationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(52);
		}
		return formalParameterDeclarationEClass;
	}

	@Override
	public EAttribute getFormalParameterDeclaration_VarArgs() {
		return (EAttribute)getFormalParameterDeclaration().getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFormalParameterDeclaration_ParameterPassing() {
		return (EAttribute)getFormalParameterDeclaration().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 53. Classifiers 53 to 58 are read only as classes.
	 */
	@Override
	public EClass getExternal() {
		if (externalEClass == null) {
			externalEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(53);
		}
		return externalEClass;
	}
	
	@Override
	public EClass getFunctionPersistent() {
		if (functionPersistentEClass == null) {
			functionPersistentEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(54);
		}
		return functionPersistentEClass;
	}
	
	@Override
	public EClass getFileLocal() {
		if (fileLocalEClass == null) {
			fileLocalEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(55);
		}
		return fileLocalEClass;
	}
	
	@Override
	public EClass getPerClassMember() {
		if (perClassMemberEClass == null) {
			perClassMemberEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(56);
		}
		return perClassMemberEClass;
	}
	
	@Override
	public EClass getNoDef() {
		if (noDefEClass == null) {
			noDefEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(57);
		}
		return noDefEClass;
	}
	
	@Override
	public EClass getVirtual() {
		if (virtualEClass == null) {
			virtualEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(58);
		}
		return virtualEClass;
	}
	
	/**
	 * Position 59. It has no feature accessor.
	 */
	@Override
	public EClass getVariableDefinition() {
		if (variableDefinitionEClass == null) {
			variableDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(59);
		}
		return variableDefinitionEClass;
	}
	
	/**
	 * Position 60. Its attributes at 0 and 1 have the same names and positions as those of
	 * classifier 52.
	 */
	@Override
	public EClass getFormalParameterDefinition() {
		if (formalParameterDefinitionEClass == null) {
			formalParameterDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(60);
		}
		return formalParameterDefinitionEClass;
	}

	@Override
	public EAttribute getFormalParameterDefinition_VarArgs() {
		return (EAttribute)getFormalParameterDefinition().getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFormalParameterDefinition_ParameterPassing() {
		return (EAttribute)getFormalParameterDefinition().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 61. Its one read feature is the reference at index 0.
	 */
	@Override
	public EClass getBitFieldDefinition() {
		if (bitFieldDefinitionEClass == null) {
			bitFieldDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(61);
		}
		return bitFieldDefinitionEClass;
	}

	@Override
	public EReference getBitFieldDefinition_BitFieldSize() {
		return (EReference)getBitFieldDefinition().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 62. Index 0 is read as a reference.
	 */
	@Override
	public EClass getNamedTypeDefinition() {
		if (namedTypeDefinitionEClass == null) {			
			namedTypeDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(62);
		}
		return namedTypeDefinitionEClass;
	}
	
	@Override
	public EReference getNamedTypeDefinition_DefinitionType() {
		return (EReference)getNamedTypeDefinition().getEStructuralFeatures().get(0);
	}	
	
	/**
	 * Position 63. Index 0 is read as a reference.
	 */
	@Override
	public EClass getUniversalTypeDefinition() {
		if (universalTypeDefinitionEClass == null) {
			universalTypeDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(63);
		}
		return universalTypeDefinitionEClass;
	}
	
	@Override
	public EReference getUniversalTypeDefinition_DefinedType() {
		return (EReference)getUniversalTypeDefinition().getEStructuralFeatures().get(0);
	}	
	
	/**
	 * Position 64. Index 0 is read as a reference.
	 */
	@Override
	public EClass getAggregateTypeDefinition() {
		if (aggregateTypeDefinitionEClass == null) {			
			aggregateTypeDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(64);
		}
		return aggregateTypeDefinitionEClass;
	}

	@Override
	public EReference getAggregateTypeDefinition_AggregateType() {
		return (EReference)getAggregateTypeDefinition().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 65. Index 0 is read as a reference.
	 */
	@Override
	public EClass getEnumTypeDefinition() {
		if (enumTypeDefinitionEClass == null) {			
			enumTypeDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(65);
		}
		return enumTypeDefinitionEClass;
	}

	@Override
	public EReference getEnumTypeDefinition_DefinitionType() {
		return (EReference)getEnumTypeDefinition().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 66. Classifiers 66 and 67 have no feature accessors.
	 */
	@Override
	public EClass getAggregateTypeDeclaration() {
		if (aggregateTypeDeclarationEClass == null) {			
			aggregateTypeDeclarationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(66);
		}
		return aggregateTypeDeclarationEClass;
	}
	
	@Override
	public EClass getEnumTypeDeclaration() {
		if (enumTypeDeclarationEClass == null) {			
			enumTypeDeclarationEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(67);
		}
		return enumTypeDeclarationEClass;
	}

	/**
	 * Position 68. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getIncludeUnit() {
		if (includeUnitEClass == null) {			
			includeUnitEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(68);
		}
		return includeUnitEClass;
	}
	
	@Override
	public EReference getIncludeUnit_File() {
		return (EReference)getIncludeUnit().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 69. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getMacroCall() {
		if (macroCallEClass == null) {			
			macroCallEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(69);
		}
		return macroCallEClass;
	}
	
	@Override
	public EReference getMacroCall_RefersTo() {
		return (EReference)getMacroCall().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 70. Both read features, 0 and 1, are attributes.
	 */
	@Override
	public EClass getMacroDefinition() {
		if (macroDefinitionEClass == null) {			
			macroDefinitionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(70);
		}
		return macroDefinitionEClass;
	}

	@Override
	public EAttribute getMacroDefinition_MacroName() {
		return (EAttribute)getMacroDefinition().getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMacroDefinition_Body() {
		return (EAttribute)getMacroDefinition().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 71. Its three read features at 0, 1 and 2 are all attributes.
	 */
	@Override
	public EClass getComment() {
		if (commentEClass == null) {			
			commentEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(71);
			}
		return commentEClass;
	}
	
	@Override
	public EAttribute getComment_Body() {
		return (EAttribute)getComment().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EAttribute getComment_CommentType() {
		return (EAttribute)getComment().getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 of classifier 71, the last of its three attribute slots.
	 */
	@Override
	public EAttribute getComment_CommentLocationType() {
		return (EAttribute)getComment().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 72. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getFunctionType() {
		if (functionTypeEClass == null) {			
			functionTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(72);
		}
		return functionTypeEClass;
	}

	@Override
	public EReference getFunctionType_ReturnType() {
		return (EReference)getFunctionType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFunctionType_ParameterTypes() {
		return (EReference)getFunctionType().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 73. Classifiers 73 to 77 are read only as classes.
	 */
	@Override
	public EClass getDataType() {
		if (dataTypeEClass == null) {			
			dataTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(73);
		}
		return dataTypeEClass;
	}
	
	@Override
	public EClass getLabelType() {
		if (labelTypeEClass == null) {			
			labelTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(74);
		}
		return labelTypeEClass;
	}
	
	@Override
	public EClass getNameSpaceType() {
		if (nameSpaceTypeEClass == null) {			
			nameSpaceTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(75);
		}
		return nameSpaceTypeEClass;
	}
	
	@Override
	public EClass getTypeReference() {
		if (typeReferenceEClass == null) {
			typeReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(76);
		}
		return typeReferenceEClass;
	}

	@Override
	public EClass getPrimitiveType() {
		if (primitiveTypeEClass == null) {
			primitiveTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(77);
		}
		return primitiveTypeEClass;
	}

	/**
	 * Position 78. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getEnumType() {
		if (enumTypeEClass == null) {
			enumTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(78);
		}
		return enumTypeEClass;
	}

	@Override
	public EReference getEnumType_EnumLiterals() {
		return (EReference)getEnumType().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 79. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getConstructedType() {
		if (constructedTypeEClass == null) {
			constructedTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(79);
		}
		return constructedTypeEClass;
	}

	@Override
	public EReference getConstructedType_BaseType() {
		return (EReference)getConstructedType().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 80. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getAggregateType() {
		if (aggregateTypeEClass == null) {
			aggregateTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(80);
		}
		return aggregateTypeEClass;
	}
	
	@Override
	public EReference getAggregateType_Members() {
		return (EReference)getAggregateType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAggregateType_OpensScope() {
		return (EReference)getAggregateType().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 81. It has no feature accessor.
	 */
	@Override
	public EClass getExceptionType() {
		if (exceptionTypeEClass == null) {
			exceptionTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(81);
		}
		return exceptionTypeEClass;
	}
	
	/**
	 * Position 82. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getFormalParameterType() {
		if (formalParameterTypeEClass == null) {
			formalParameterTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(82);
		}
		return formalParameterTypeEClass;
	}

	@Override
	public EReference getFormalParameterType_Type() {
		return (EReference)getFormalParameterType().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 83. Two reference features are read, Body at 0 and Name at 1.
	 */
	@Override
	public EClass getNamedType() {
		if (namedTypeEClass == null) {
			namedTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(83);
		}
		return namedTypeEClass;
	}
	
	@Override
	public EReference getNamedType_Body() {
		return (EReference)getNamedType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getNamedType_Name() {
		return (EReference)getNamedType().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 84. The attribute at index 0 is its only read feature.
	 */
	@Override
	public EClass getNumberType() {
		if (numberTypeEClass == null) {
			numberTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(84);
		}
		return numberTypeEClass;
	}
	
	@Override
	public EAttribute getNumberType_IsSigned() {
		return (EAttribute)getNumberType().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 85. It has no feature accessor.
	 */
	@Override
	public EClass getVoid() {
		if (voidEClass == null) {
			voidEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(85);
		}
		return voidEClass;
	}

	@Override
	public EClass getBoolean() {
		if (booleanEClass == null) {
			booleanEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(86);
		}
		return booleanEClass;
	}
	
	/**
	 * Position 87. The attribute at index 0 is its only read feature; classifier 98 likewise has
	 * an attribute read at its index 0.
	 */
	@Override
	public EClass getIntegralType() {
		if (integralTypeEClass == null) {
			integralTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(87);
		}
		return integralTypeEClass;
	}
	
	@Override
	public EAttribute getIntegralType_Size() {
		return (EAttribute)getIntegralType().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 88. The attribute at index 0 is its only read feature.
	 */
	@Override
	public EClass getRealType() {
		if (realTypeEClass == null) {
			realTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(88);
		}
		return realTypeEClass;
	}
	
	@Override
	public EAttribute getRealType_Precision() {
		return (EAttribute)getRealType().getEStructuralFeatures().get(0);
	}

	/**
	 * Positions 89 to 96 are read only as classes, one accessor each, in consecutive order.
	 */
	@Override
	public EClass getByte() {
		if (byteEClass == null) {
			byteEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(89);
		}
		return byteEClass;
	}
	
	@Override
	public EClass getCharacter() {
		if (characterEClass == null) {
			characterEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(90);
		}
		return characterEClass;
	}
	
	@Override
	public EClass getShortInteger() {
		if (shortIntegerEClass == null) {
			shortIntegerEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(91);
		}
		return shortIntegerEClass;
	}
	
	@Override
	public EClass getInteger() {
		if (integerEClass == null) {
			integerEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(92);
		}
		return integerEClass;
	}
	
	@Override
	public EClass getLongInteger() {
		if (longIntegerEClass == null) {
			longIntegerEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(93);
		}
		return longIntegerEClass;
	}
	
	@Override
	public EClass getReal() {
		if (realEClass == null) {
			realEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(94);
		}
		return realEClass;
	}

	@Override
	public EClass getDouble() {
		if (doubleEClass == null) {
			doubleEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(95);
		}
		return doubleEClass;
	}
	
	@Override
	public EClass getLongDouble() {
		if (longDoubleEClass == null) {
			longDoubleEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(96);
		}
		return longDoubleEClass;
	}
	
	/**
	 * Position 97. It has no feature accessor.
	 */
	@Override
	public EClass getCollectionType() {
		if (collectionTypeEClass == null) {
			collectionTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(97);
		}
		return collectionTypeEClass;
	}
	
	/**
	 * Position 98. The attribute at index 0 is its only read feature.
	 */
	@Override
	public EClass getPointerType() {
		if (pointerTypeEClass == null) {
			pointerTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(98);
		}
		return pointerTypeEClass;
	}

	@Override
	public EAttribute getPointerType_Size() {
		return (EAttribute)getPointerType().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getReferenceType() {
		if (referenceTypeEClass == null) {
			referenceTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(99);
		}
		return referenceTypeEClass;
	}
	
	/**
	 * Position 100. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getRangeType() {
		if (rangeTypeEClass == null) {
			rangeTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(100);
		}
		return rangeTypeEClass;
	}
	
	@Override
	public EReference getRangeType_Range() {
		return (EReference)getRangeType().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 101. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getArrayType() {
		if (arrayTypeEClass == null) {
			arrayTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(101);
		}
		return arrayTypeEClass;
	}
	
	@Override
	public EReference getArrayType_Ranks() {
		return (EReference)getArrayType().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getStructureType() {
		if (structureTypeEClass == null) {
			structureTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(102);
		}
		return structureTypeEClass;
	}
	
	@Override
	public EClass getUnionType() {
		if (unionTypeEClass == null) {
			unionTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(103);
		}
		return unionTypeEClass;
	}

	/**
	 * Position 104. Its four read features alternate in kind: index 0 is a reference, 1 and 2 are
	 * attributes, and 3 is a reference.
	 */
	@Override
	public EClass getClassType() {
		if (classTypeEClass == null) {
			classTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(104);
		}
		return classTypeEClass;
	}
	
	@Override
	public EReference getClassType_DerivesFrom() {
		return (EReference)getClassType().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EAttribute getClassType_Modifiers() {
		return (EAttribute)getClassType().getEStructuralFeatures().get(1);
	}
	
	@Override
	public EAttribute getClassType_IsInterface() {
		return (EAttribute)getClassType().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Index 3 of classifier 104. Moving it ahead of the two attributes in the model would make
	 * this cast and both attribute casts fail.
	 */
	@Override
	public EReference getClassType_AccessKind() {
		return (EReference)getClassType().getEStructuralFeatures().get(3);
	}
	
	@Override
	public EClass getAnnotationType() {
		if (annotationTypeEClass == null) {
			annotationTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(105);
		}
		return annotationTypeEClass;
	}
	
	/**
	 * Positions 106 and 107 are read only as classes.
	 */
	@Override
	public EClass getByValueFormalParameterType() {
		if (byValueFormalParameterTypeEClass == null) {			
			byValueFormalParameterTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(106);
		}
		return byValueFormalParameterTypeEClass;
	}

	@Override
	public EClass getByReferenceFormalParameterType() {
		if (byReferenceFormalParameterTypeEClass == null) {			
			byReferenceFormalParameterTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(107);
		}
		return byReferenceFormalParameterTypeEClass;
	}

	/**
	 * Position 108, the first of six consecutive access classes at 108 to 113.
	 */
	@Override
	public EClass getPublic() {
		if (publicEClass == null) {
			publicEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(108);
		}
		return publicEClass;
	}
	
	@Override
	public EClass getProtected() {
		if (protectedEClass == null) {
			protectedEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(109);
		}
		return protectedEClass;
	}
	
	@Override
	public EClass getPrivate() {
		if (privateEClass == null) {
			privateEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(110);
		}
		return privateEClass;
	}
	
	@Override
	public EClass getInternal() {
		if (internalEClass == null) {
			internalEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(111);
		}
		return internalEClass;
	}

	@Override
	public EClass getProtectedInternal() {
		if (protectedInternalEClass == null) {
			protectedInternalEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(112);
		}
		return protectedInternalEClass;
	}
	
	@Override
	public EClass getPrivateProtected() {
		if (privateProtectedEClass == null) {
			privateProtectedEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(113);
		}
		return privateProtectedEClass;
	}
	
	/**
	 * Position 114. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getUnnamedTypeReference() {
		if (unnamedTypeReferenceEClass == null) {
			unnamedTypeReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(114);
		}
		return unnamedTypeReferenceEClass;
	}

	@Override
	public EReference getUnnamedTypeReference_Type() {
		return (EReference)getUnnamedTypeReference().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 115. TypeName is read at index 0 and Type at index 1.
	 */
	@Override
	public EClass getNamedTypeReference() {
		if (namedTypeReferenceEClass == null) {
			namedTypeReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(115);
		}
		return namedTypeReferenceEClass;
	}

	@Override
	public EReference getNamedTypeReference_TypeName() {
		return (EReference)getNamedTypeReference().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getNamedTypeReference_Type() {
		return (EReference)getNamedTypeReference().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 116. The order is reversed compared with classifier 115: Type at 0 and TypeName at
	 * 1. Copying an accessor between the two classes without swapping the indices would return the
	 * other feature.
	 */
	@Override
	public EClass getExclusiveTypeReference() {
		if (exclusiveTypeReferenceEClass == null) {
			exclusiveTypeReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(116);
		}
		return exclusiveTypeReferenceEClass;
	}

	@Override
	public EReference getExclusiveTypeReference_Type() {
		return (EReference)getExclusiveTypeReference().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getExclusiveTypeReference_TypeName() {
		return (EReference)getExclusiveTypeReference().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 117. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getExpressionStatement() {
		if (expressionStatementEClass == null) {
			expressionStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(117);
		}
		return expressionStatementEClass;
	}
	
	@Override
	public EReference getExpressionStatement_Expression() {
		return (EReference)getExpressionStatement().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 118. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getJumpStatement() {
		if (jumpStatementEClass == null) {
			jumpStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(118);
		}
		return jumpStatementEClass;
	}
	
	@Override
	public EReference getJumpStatement_Target() {
		return (EReference)getJumpStatement().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 119. Its own Target is read at index 0; because getEStructuralFeatures holds only
	 * this class's declared features, this is a different feature from the one read on classifier
	 * 118.
	 */
	@Override
	public EClass getBreakStatement() {
		if (breakStatementEClass == null) {
			breakStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(119);
		}
		return breakStatementEClass;
	}
	
	@Override
	public EReference getBreakStatement_Target() {
		return (EReference)getBreakStatement().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 120. Its own Target is also read at local index 0.
	 */
	@Override
	public EClass getContinueStatement() {
		if (continueStatementEClass == null) {			
			continueStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(120);
		}
		return continueStatementEClass;
	}
	
	@Override
	public EReference getContinueStatement_Target() {
		return (EReference)getContinueStatement().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 121. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getLabeledStatement() {
		if (labeledStatementEClass == null) {
			labeledStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(121);
		}
		return labeledStatementEClass;
	}
	
	@Override
	public EReference getLabeledStatement_Label() {
		return (EReference)getLabeledStatement().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getLabeledStatement_Statement() {
		return (EReference)getLabeledStatement().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 122. SubStatements is read at 0 and OpensScope at 1.
	 */
	@Override
	public EClass getBlockStatement() {
		if (blockStatementEClass == null) {
			blockStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(122);
		}
		return blockStatementEClass;
	}
	
	@Override
	public EReference getBlockStatement_SubStatements() {
		return (EReference)getBlockStatement().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getBlockStatement_OpensScope() {
		return (EReference)getBlockStatement().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 123. It has no feature accessor.
	 */
	@Override
	public EClass getEmptyStatement() {
		if (emptyStatementEClass == null) {
			emptyStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(123);
		}
		return emptyStatementEClass;
	}

	/**
	 * Position 124. Three reference features are read at 0 to 2: condition, then branch, then else
	 * branch.
	 */
	@Override
	public EClass getIfStatement() {
		if (ifStatementEClass == null) {
			ifStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(124);
		}
		return ifStatementEClass;
	}
	
	@Override
	public EReference getIfStatement_Condition() {
		return (EReference)getIfStatement().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getIfStatement_ThenBody() {
		return (EReference)getIfStatement().getEStructuralFeatures().get(1);
	}
	
	@Override
	public EReference getIfStatement_ElseBody() {
		return (EReference)getIfStatement().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 125. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getSwitchStatement() {
		if (switchStatementEClass == null) {
			switchStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(125);
		}
		return switchStatementEClass;
	}
	
	@Override
	public EReference getSwitchStatement_SwitchExpression() {
		return (EReference)getSwitchStatement().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getSwitchStatement_Cases() {
		return (EReference)getSwitchStatement().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 126. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getReturnStatement() {
		if (returnStatementEClass == null) {
			returnStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(126);
		}
		return returnStatementEClass;
	}
	
	@Override
	public EReference getReturnStatement_ReturnValue() {
		return (EReference)getReturnStatement().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 127. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getLoopStatement() {
		if (loopStatementEClass == null) {
			loopStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(127);
		}
		return loopStatementEClass;
	}
	
	@Override
	public EReference getLoopStatement_Condition() {
		return (EReference)getLoopStatement().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getLoopStatement_Body() {
		return (EReference)getLoopStatement().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 128. Three reference features are read at 0 to 2.
	 */
	@Override
	public EClass getTryStatement() {
		if (tryStatementEClass == null) {
			tryStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(128);
		}
		return tryStatementEClass;
	}
	
	@Override
	public EReference getTryStatement_GuardedStatement() {
		return (EReference)getTryStatement().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getTryStatement_CatchBlocks() {
		return (EReference)getTryStatement().getEStructuralFeatures().get(1);
	}
	
	@Override
	public EReference getTryStatement_FinalStatement() {
		return (EReference)getTryStatement().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 129. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getDeclarationOrDefinitionStatement() {
		if (declarationOrDefinitionStatementEClass == null) {
			declarationOrDefinitionStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(129);
		}
		return declarationOrDefinitionStatementEClass;
	}

	@Override
	public EReference getDeclarationOrDefinitionStatement_DeclOrDefn() {
		return (EReference)getDeclarationOrDefinitionStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 130. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getThrowStatement() {
		if (throwStatementEClass == null) {
			throwStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(130);
		}
		return throwStatementEClass;
	}
	
	@Override
	public EReference getThrowStatement_Exception() {
		return (EReference)getThrowStatement().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 131. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getDeleteStatement() {
		if (deleteStatementEClass == null) {
			deleteStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(131);
		}
		return deleteStatementEClass;
	}
	
	@Override
	public EReference getDeleteStatement_Operand() {
		return (EReference)getDeleteStatement().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 132. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getTerminateStatement() {
		if (terminateStatementEClass == null) {
			terminateStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(132);
		}
		return terminateStatementEClass;
	}
	
	@Override
	public EReference getTerminateStatement_ExitValue() {
		return (EReference)getTerminateStatement().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 133. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getCaseBlock() {
		if (caseBlockEClass == null) {
			caseBlockEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(133);
		}
		return caseBlockEClass;
	}
	
	@Override
	public EReference getCaseBlock_CaseExpressions() {
		return (EReference)getCaseBlock().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Positions 134 to 136 are read only as classes.
	 */
	@Override
	public EClass getDefaultBlock() {
		if (defaultBlockEClass == null) {
			defaultBlockEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(134);
		}
		return defaultBlockEClass;
	}
	
	@Override
	public EClass getWhileStatement() {
		if (whileStatementEClass == null) {
			whileStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(135);
		}
		return whileStatementEClass;
	}
	
	@Override
	public EClass getDoWhileStatement() {
		if (doWhileStatementEClass == null) {
			doWhileStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(136);
		}
		return doWhileStatementEClass;
	}
	
	/**
	 * Position 137. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getForStatement() {
		if (forStatementEClass == null) {
			forStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(137);
		}
		return forStatementEClass;
	}
	
	@Override
	public EReference getForStatement_InitBody() {
		return (EReference)getForStatement().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getForStatement_IterationBody() {
		return (EReference)getForStatement().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Positions 138 and 139 are read only as classes.
	 */
	@Override
	public EClass getForCheckBeforeStatement() {
		if (forCheckBeforeStatementEClass == null) {
			forCheckBeforeStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(138);
		}
		return forCheckBeforeStatementEClass;
	}
	
	@Override
	public EClass getForCheckAfterStatement() {
		if (forCheckAfterStatementEClass == null) {
			forCheckAfterStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(139);
		}
		return forCheckAfterStatementEClass;
	}

	/**
	 * Position 140. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getTypesCatchBlock() {
		if (typesCatchBlockEClass == null) {
			typesCatchBlockEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(140);
		}
		return typesCatchBlockEClass;
	}
	
	@Override
	public EReference getTypesCatchBlock_Exceptions() {
		return (EReference)getTypesCatchBlock().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 141. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getVariableCatchBlock() {
		if (variableCatchBlockEClass == null) {
			variableCatchBlockEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(141);
		}
		return variableCatchBlockEClass;
	}
	
	@Override
	public EReference getVariableCatchBlock_ExceptionVariable() {
		return (EReference)getVariableCatchBlock().getEStructuralFeatures().get(0);
	}	

	/**
	 * Position 142. Its only read feature is the attribute at index 0.
	 */
	@Override
	public EClass getLiteral() {
		if (literalEClass == null) {
			literalEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(142);
		}
		return literalEClass;
	}
	
	@Override
	public EAttribute getLiteral_Value() {
		return (EAttribute)getLiteral().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 143. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getCastExpression() {
		if (castExpressionEClass == null) {
			castExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(143);
		}
		return castExpressionEClass;
	}
	
	@Override
	public EReference getCastExpression_CastType() {
		return (EReference)getCastExpression().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getCastExpression_Expression() {
		return (EReference)getCastExpression().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 144. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getAggregateExpression() {
		if (aggregateExpressionEClass == null) {
			aggregateExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(144);
		}
		return aggregateExpressionEClass;
	}

	@Override
	public EReference getAggregateExpression_SubExpressions() {
		return (EReference)getAggregateExpression().getEStructuralFeatures().get(0);
	}

	/**
	 * Position 145. Operator is read at 0 and Operand at 1.
	 */
	@Override
	public EClass getUnaryExpression() {
		if (unaryExpressionEClass == null) {
			unaryExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(145);
		}
		return unaryExpressionEClass;
	}
	
	@Override
	public EReference getUnaryExpression_Operator() {
		return (EReference)getUnaryExpression().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getUnaryExpression_Operand() {
		return (EReference)getUnaryExpression().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 146. Its three references are read in the order Operator at 0, LeftOperand at 1,
	 * RightOperand at 2.
	 */
	@Override
	public EClass getBinaryExpression() {
		if (binaryExpressionEClass == null) {
			binaryExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(146);
		}
		return binaryExpressionEClass;
	}
	
	@Override
	public EReference getBinaryExpression_Operator() {
		return (EReference)getBinaryExpression().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getBinaryExpression_LeftOperand() {
		return (EReference)getBinaryExpression().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Index 2 of classifier 146. If the model listed the operands before the operator, this
	 * accessor would return the left operand while still succeeding, since all three slots are
	 * references.
	 */
	@Override
	public EReference getBinaryExpression_RightOperand() {
		return (EReference)getBinaryExpression().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 147. Three reference features are read at 0 to 2.
	 */
	@Override
	public EClass getConditionalExpression() {
		if (conditionalExpressionEClass == null) {
			conditionalExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(147);
			}
		return conditionalExpressionEClass;
	}
	
	@Override
	public EReference getConditionalExpression_Condition() {
		return (EReference)getConditionalExpression().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getConditionalExpression_OnTrueOperand() {
		return (EReference)getConditionalExpression().getEStructuralFeatures().get(1);
	}
	
	@Override
	public EReference getConditionalExpression_OnFalseOperand() {
		return (EReference)getConditionalExpression().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 148. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getRangeExpression() {
		if (rangeExpressionEClass == null) {
			rangeExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(148);
		}
		return rangeExpressionEClass;
	}
	
	@Override
	public EReference getRangeExpression_FromExpression() {
		return (EReference)getRangeExpression().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getRangeExpression_ToExpression() {
		return (EReference)getRangeExpression().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 149. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getFunctionCallExpression() {
		if (functionCallExpressionEClass == null) {
			functionCallExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(149);
		}
		return functionCallExpressionEClass;
	}

	@Override
	public EReference getFunctionCallExpression_CalledFunction() {
		return (EReference)getFunctionCallExpression().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFunctionCallExpression_ActualParams() {
		return (EReference)getFunctionCallExpression().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 150. Three reference features are read at 0 to 2.
	 */
	@Override
	public EClass getNewExpression() {
		if (newExpressionEClass == null) {
			newExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(150);
		}
		return newExpressionEClass;
	}

	@Override
	public EReference getNewExpression_NewType() {
		return (EReference)getNewExpression().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getNewExpression_ActualParams() {
		return (EReference)getNewExpression().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getNewExpression_Initializer() {
		return (EReference)getNewExpression().getEStructuralFeatures().get(2);
	}

	/**
	 * Position 151. Indices 0 and 1 are read as references and index 2 as an attribute.
	 */
	@Override
	public EClass getNameReference() {
		if (nameReferenceEClass == null) {
			nameReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(151);
		}
		return nameReferenceEClass;
	}
	
	@Override
	public EReference getNameReference_Name() {
		return (EReference)getNameReference().getEStructuralFeatures().get(0);
	}	
	
	@Override
	public EReference getNameReference_RefersTo() {
		return (EReference)getNameReference().getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 of classifier 151, the only attribute among its three read features.
	 */
	@Override
	public EAttribute getNameReference_Index() {
		return (EAttribute)getNameReference().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 152. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getLabelAccess() {
		if (labelAccessEClass == null) {
			labelAccessEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(152);
		}
		return labelAccessEClass;
	}

	@Override
	public EReference getLabelAccess_LabelName() {
		return (EReference)getLabelAccess().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLabelAccess_LabelDefinition() {
		return (EReference)getLabelAccess().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 153. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getArrayAccess() {
		if (arrayAccessEClass == null) {
			arrayAccessEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(153);
		}
		return arrayAccessEClass;
	}
	
	@Override
	public EReference getArrayAccess_ArrayName() {
		return (EReference)getArrayAccess().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getArrayAccess_Subscripts() {
		return (EReference)getArrayAccess().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 154. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getAnnotationExpression() {
		if (annotationExpressionEClass == null) {
			annotationExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(154);
		}
		return annotationExpressionEClass;
	}
	
	@Override
	public EReference getAnnotationExpression_AnnotationType() {
		return (EReference)getAnnotationExpression().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getAnnotationExpression_MemberValues() {
		return (EReference)getAnnotationExpression().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 155. The reference at index 0 is its only read feature.
	 */
	@Override
	public EClass getCollectionExpression() {
		if (collectionExpressionEClass == null) {
			collectionExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(155);
			}
		return collectionExpressionEClass;
	}
	
	@Override
	public EReference getCollectionExpression_ExpressionList() {
		return (EReference)getCollectionExpression().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Position 156. It has no feature accessor.
	 */
	@Override
	public EClass getIdentifierReference() {
		if (identifierReferenceEClass == null) {
			identifierReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(156);
		}
		return identifierReferenceEClass;
	}
	
	/**
	 * Position 157. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getQualifiedIdentifierReference() {
		if (qualifiedIdentifierReferenceEClass == null) {
			qualifiedIdentifierReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(157);
		}
		return qualifiedIdentifierReferenceEClass;
	}

	@Override
	public EReference getQualifiedIdentifierReference_Qualifiers() {
		return (EReference)getQualifiedIdentifierReference().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getQualifiedIdentifierReference_Member() {
		return (EReference)getQualifiedIdentifierReference().getEStructuralFeatures().get(1);
	}

	/**
	 * Position 158. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getTypeQualifiedIdentifierReference() {
		if (typeQualifiedIdentifierReferenceEClass == null) {			
			typeQualifiedIdentifierReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(158);
		}
		return typeQualifiedIdentifierReferenceEClass;
	}
	
	@Override
	public EReference getTypeQualifiedIdentifierReference_AggregateType() {
		return (EReference)getTypeQualifiedIdentifierReference().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTypeQualifiedIdentifierReference_Member() {
		return (EReference)getTypeQualifiedIdentifierReference().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Positions 159 and 160 are read only as classes.
	 */
	@Override
	public EClass getQualifiedOverPointer() {
		if (qualifiedOverPointerEClass == null) {
			qualifiedOverPointerEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(159);
		}
		return qualifiedOverPointerEClass;
	}
	
	@Override
	public EClass getQualifiedOverData() {
		if (qualifiedOverDataEClass == null) {			
			qualifiedOverDataEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(160);
		}
		return qualifiedOverDataEClass;
	}
	
	/**
	 * Positions 161 to 167 are read only as classes; the literal value itself is read through the
	 * attribute accessor of classifier 142.
	 */
	@Override
	public EClass getIntegerLiteral() {
		if (integerLiteralEClass == null) {			
			integerLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(161);
		}
		return integerLiteralEClass;
	}
	
	@Override
	public EClass getCharLiteral() {
		if (charLiteralEClass == null) {			
			charLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(162);
		}
		return charLiteralEClass;
	}
	
	@Override
	public EClass getRealLiteral() {
		if (realLiteralEClass == null) {			
			realLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(163);
		}
		return realLiteralEClass;
	}
	
	@Override
	public EClass getStringLiteral() {
		if (stringLiteralEClass == null) {			
			stringLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(164);
		}
		return stringLiteralEClass;
	}
	
	@Override
	public EClass getBooleanLiteral() {
		if (booleanLiteralEClass == null) {			
			booleanLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(165);
		}
		return booleanLiteralEClass;
	}
	
	@Override
	public EClass getBitLiteral() {
		if (bitLiteralEClass == null) {			
			bitLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(166);
		}
		return bitLiteralEClass;
	}
	
	@Override
	public EClass getEnumLiteral() {
		if (enumLiteralEClass == null) {			
			enumLiteralEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(167);
		}
		return enumLiteralEClass;
	}
	
	/**
	 * Positions 168 to 177 follow in the same order as their cache fields; none has feature
	 * accessors.
	 */
	@Override
	public EClass getUnaryPlus() {
		if (unaryPlusEClass == null) {			
			unaryPlusEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(168);
		}
		return unaryPlusEClass;
	}

	@Override
	public EClass getUnaryMinus() {
		if (unaryMinusEClass == null) {			
			unaryMinusEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(169);
		}
		return unaryMinusEClass;
	}

	@Override
	public EClass getNot() {
		if (notEClass == null) {			
			notEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(170);
		}
		return notEClass;
	}
	
	@Override
	public EClass getBitNot() {
		if (bitNotEClass == null) {			
			bitNotEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(171);
		}
		return bitNotEClass;
	}
	
	@Override
	public EClass getAddressOf() {
		if (addressOfEClass == null) {			
			addressOfEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(172);
		}
		return addressOfEClass;
	}
	
	@Override
	public EClass getDeref() {
		if (derefEClass == null) {			
			derefEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(173);
		}
		return derefEClass;
	}
	
	@Override
	public EClass getIncrement() {
		if (incrementEClass == null) {			
			incrementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(174);
		}
		return incrementEClass;
	}
	
	@Override
	public EClass getDecrement() {
		if (decrementEClass == null) {			
			decrementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(175);
		}
		return decrementEClass;
	}
	
	@Override
	public EClass getPostIncrement() {
		if (postIncrementEClass == null) {			
			postIncrementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(176);
		}
		return postIncrementEClass;
	}

	@Override
	public EClass getPostDecrement() {
		if (postDecrementEClass == null) {			
			postDecrementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(177);
		}
		return postDecrementEClass;
	}

	/**
	 * Positions 178 to 197 are read only as classes, one consecutive index per accessor.
	 */
	@Override
	public EClass getAdd() {
		if (addEClass == null) {			
			addEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(178);
		}
		return addEClass;
	}
	
	@Override
	public EClass getSubtract() {
		if (subtractEClass == null) {			
			subtractEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(179);
		}
		return subtractEClass;
	}
	
	@Override
	public EClass getMultiply() {
		if (multiplyEClass == null) {			
			multiplyEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(180);
		}
		return multiplyEClass;
	}
	
	@Override
	public EClass getDivide() {
		if (divideEClass == null) {			
			divideEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(181);
		}
		return divideEClass;
	}
	
	@Override
	public EClass getModulus() {
		if (modulusEClass == null) {			
			modulusEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(182);
		}
		return modulusEClass;
	}
	
	@Override
	public EClass getExponent() {
		if (exponentEClass == null) {			
			exponentEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(183);
		}
		return exponentEClass;
	}
	
	@Override
	public EClass getAnd() {
		if (andEClass == null) {			
			andEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(184);
		}
		return andEClass;
	}
	
	@Override
	public EClass getOr() {
		if (orEClass == null) {			
			orEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(185);
		}
		return orEClass;
	}
	
	@Override
	public EClass getEqual() {
		if (equalEClass == null) {			
			equalEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(186);
		}
		return equalEClass;
	}
	
	@Override
	public EClass getNotEqual() {
		if (notEqualEClass == null) {			
			notEqualEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(187);
		}
		return notEqualEClass;
	}
	
	@Override
	public EClass getGreater() {
		if (greaterEClass == null) {			
			greaterEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(188);
		}
		return greaterEClass;
	}
	
	@Override
	public EClass getNotGreater() {
		if (notGreaterEClass == null) {			
			notGreaterEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(189);
		}
		return notGreaterEClass;
	}
	
	@Override
	public EClass getLess() {
		if (lessEClass == null) {			
			lessEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(190);
		}
		return lessEClass;
	}

	@Override
	public EClass getNotLess() {
		if (notLessEClass == null) {			
			notLessEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(191);
		}
		return notLessEClass;
	}

	@Override
	public EClass getBitAnd() {
		if (bitAndEClass == null) {			
			bitAndEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(192);
		}
		return bitAndEClass;
	}
	
	@Override
	public EClass getBitOr() {
		if (bitOrEClass == null) {			
			bitOrEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(193);
		}
		return bitOrEClass;
	}
	
	@Override
	public EClass getBitXor() {
		if (bitXorEClass == null) {			
			bitXorEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(194);
		}
		return bitXorEClass;
	}
	
	@Override
	public EClass getBitLeftShift() {
		if (bitLeftShiftEClass == null) {			
			bitLeftShiftEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(195);
		}
		return bitLeftShiftEClass;
	}
	
	@Override
	public EClass getBitRightShift() {
		if (bitRightShiftEClass == null) {			
			bitRightShiftEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(196);
		}
		return bitRightShiftEClass;
	}
	
	@Override
	public EClass getAssign() {
		if (assignEClass == null) {			
			assignEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(197);
		}
		return assignEClass;
	}

	/**
	 * Position 198, the only operator class with a feature accessor here.
	 */
	@Override
	public EClass getOperatorAssign() {
		if (operatorAssignEClass == null) {			
			operatorAssignEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(198);
		}
		return operatorAssignEClass;
	}
	
	/**
	 * Index 0 of classifier 198, read as a reference.
	 */
	@Override
	public EReference getOperatorAssign_Operator() {
		return (EReference)getOperatorAssign().getEStructuralFeatures().get(0);
	}
	
	/**
	 * Positions 199 to 201 are read only as classes.
	 */
	@Override
	public EClass getLogicalDefinedOr() {
		if (logicalDefinedOrEClass == null) {			
			logicalDefinedOrEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(199);
		}
		return logicalDefinedOrEClass;
	}

	@Override
	public EClass getPointerToMemberArrow() {
		if (pointerToMemberArrowEClass == null) {			
			pointerToMemberArrowEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(200);
		}
		return pointerToMemberArrowEClass;
	}

	@Override
	public EClass getPointerToMemberDot() {
		if (pointerToMemberDotEClass == null) {			
			pointerToMemberDotEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(201);
		}
		return pointerToMemberDotEClass;
	}

	/**
	 * Position 202. Indices 0 and 1 are read as references and index 2 as an attribute.
	 */
	@Override
	public EClass getActualParameterExpression() {
		if (actualParameterExpressionEClass == null) {			
			actualParameterExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(202);
		}
		return actualParameterExpressionEClass;
	}
	
	@Override
	public EReference getActualParameterExpression_Name() {
		return (EReference)getActualParameterExpression().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getActualParameterExpression_Value() {
		return (EReference)getActualParameterExpression().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Index 2 of classifier 202, cast to EAttribute.
	 */
	@Override
	public EAttribute getActualParameterExpression_ParameterPassing() {
		return (EAttribute)getActualParameterExpression().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Positions 203 to 207 are read only as classes.
	 */
	@Override
	public EClass getMissingActualParameter() {
		if (missingActualParameterEClass == null) {			
			missingActualParameterEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(203);
		}
		return missingActualParameterEClass;
	}
	
	@Override
	public EClass getByValueActualParameterExpression() {
		if (byValueActualParameterExpressionEClass == null) {			
			byValueActualParameterExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(204);
		}
		return byValueActualParameterExpressionEClass;
	}

	@Override
	public EClass getByReferenceActualParameterExpression() {
		if (byReferenceActualParameterExpressionEClass == null) {			
			byReferenceActualParameterExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(205);
		}
		return byReferenceActualParameterExpressionEClass;
	}
	
	@Override
	public EClass getLogicalEquivalence() {
		if (logicalEquivalenceEClass == null) {			
			logicalEquivalenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(206);
		}
		return logicalEquivalenceEClass;
	}
	
	@Override
	public EClass getCaseDefault() {
		if (caseDefaultEClass == null) {
			caseDefaultEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(207);
		}
		return caseDefaultEClass;
	}

	/**
	 * Position 208. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getSubrangeType() {
		if (subrangeTypeEClass == null) {			
			subrangeTypeEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(208);
		}
		return subrangeTypeEClass;
	}
	
	@Override
	public EReference getSubrangeType_FromExpression() {
		return (EReference)getSubrangeType().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSubrangeType_ToExpression() {
		return (EReference)getSubrangeType().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 209. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getWithStatement() {
		if (withStatementEClass == null) {
			withStatementEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(209);
		}
		return withStatementEClass;
	}

	@Override
	public EReference getWithStatement_VariableList() {
		return (EReference)getWithStatement().getEStructuralFeatures().get(0);
	}
		
	@Override
	public EReference getWithStatement_Body() {
		return (EReference)getWithStatement().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 210. Three reference features are read at 0 to 2.
	 */
	@Override
	public EClass getLambdaExpression() {
		if (lambdaExpressionEClass == null) {			
			lambdaExpressionEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(210);
		}
		return lambdaExpressionEClass;
	}
	
	@Override
	public EReference getLambdaExpression_Name() {
		return (EReference)getLambdaExpression().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLambdaExpression_Parameters() {
		return (EReference)getLambdaExpression().getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getLambdaExpression_Body() {
		return (EReference)getLambdaExpression().getEStructuralFeatures().get(2);
	}
	
	/**
	 * Position 211. Two reference features are read at 0 and 1.
	 */
	@Override
	public EClass getExpressionFunctionReference() {
		if (expressionFunctionReferenceEClass == null) {			
			expressionFunctionReferenceEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(211);
		}
		return expressionFunctionReferenceEClass;
	}

	@Override
	public EReference getExpressionFunctionReference_Expression() {
		return (EReference)getExpressionFunctionReference().getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getExpressionFunctionReference_Method() {
		return (EReference)getExpressionFunctionReference().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 212. Feature 0 is read as an attribute and feature 1 as a reference.
	 */
	@Override
	public EClass getEStringToEObjectMapEntry() {
		if (eStringToEObjectMapEntryEClass == null) {			
			eStringToEObjectMapEntryEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(212);
		}
		return eStringToEObjectMapEntryEClass;
	}

	/**
	 * Index 0 of classifier 212, the only attribute of the pair.
	 */
	@Override
	public EAttribute getEStringToEObjectMapEntry_Key() {
		return (EAttribute)getEStringToEObjectMapEntry().getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getEStringToEObjectMapEntry_Value() {
		return (EReference)getEStringToEObjectMapEntry().getEStructuralFeatures().get(1);
	}
	
	/**
	 * Position 213, the last EClass position; everything after it is read as an enum.
	 */
	@Override
	public EClass getElementOf() {
		if (elementOfEClass == null) {
			elementOfEClass = (EClass)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(213);
		}
		return elementOfEClass;
	}

	/**
	 * Position 214, the first enum. The cast to EEnum throws if the model puts a class here, so
	 * new classes have to be inserted before this point and every later index adjusted.
	 */
	@Override
	public EEnum getPassingMode() {
		if (passingModeEEnum == null) {
			passingModeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(214);
		}
		return passingModeEEnum;
	}

	/**
	 * Position 215, cast to EEnum.
	 */
	@Override
	public EEnum getCommentType() {
		if (commentTypeEEnum == null) {
			commentTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(215);
		}
		return commentTypeEEnum;
	}

	/**
	 * Position 216, cast to EEnum.
	 */
	@Override
	public EEnum getCommentLocationType() {
		if (commentLocationTypeEEnum == null) {
			commentLocationTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(216);
		}
		return commentLocationTypeEEnum;
	}

	/**
	 * Position 217, the last classifier index used anywhere in this class.
	 */
	@Override
	public EEnum getModifierMode() {
		if (modifierModeEEnum == null) {
			modifierModeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore").getEClassifiers().get(217);
		}
		return modifierModeEEnum;
	}

	@Override
	public GastmFactory getGastmFactory() {
		// Returns the factory passed to the constructor, cast back to the GASTM factory interface;
		// no registry lookup is involved.
		return (GastmFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard, separate from the static isInited, so a reused registered instance is
	 * not loaded twice.
	 */
	private boolean isLoaded = false;

	// Reads the serialized Ecore model next to this class and copies it into this package.
	public void loadPackage() {
		// The flag is set before any work, so if this call fails with an exception a later call
		// returns immediately and does not retry the load.
		if (isLoaded) return;
		isLoaded = true;
	
		// A relative name is resolved against this class's package on the classpath; null means
		// the file is not there.
		URL url = getClass().getResource(packageFilename);
		if (url == null) {
			throw new RuntimeException("Missing serialized package: " + packageFilename);
		}
		// Converts the classpath URL, which may point into a jar or a directory, into the EMF URI
		// form that a Resource expects.
		URI uri = URI.createURI(url.toString());
		// The Ecore resource factory gives a resource that can parse the serialized .ecore format;
		// nothing is read until load is called.
		Resource resource = new EcoreResourceFactoryImpl().createResource(uri);
		try {
			// Passing null uses the default load options.
			resource.load(null);
		}
		catch (IOException exception) {
			// Rethrows the checked IOException unchecked, so loadPackage needs no throws clause
			// and init() can call it directly.
			throw new WrappedException(exception);
		}
		// Assumes the first root object of the resource is the EPackage; the cast throws
		// otherwise. The inherited helper transfers the loaded package's contents into this
		// instance, which is why the classifier indices used by the accessors refer to this
		// package's list.
		initializeFromLoadedEPackage(this, (EPackage)resource.getContents().get(0));
		// Creates a resource named by the namespace URI to hold this package, so the package's
		// objects get URIs based on that namespace rather than on the classpath location of the
		// file.
		createResource("http:///at/weltatra/codeanalytics/gastm.ecore");
	}

	private boolean isFixed = false;

	/**
	 * Called by init() after loadPackage. The guard makes repeated calls do nothing.
	 */
	public void fixPackageContents() {
		if (isFixed) return;
		isFixed = true;
		// The inherited walk over the loaded classifiers, which among other steps calls
		// fixInstanceClass for them, so it depends on loading having completed first.
		fixEClassifiers();
	}

	/**
	 * Gives a classifier a Java instance class only when gastm.ecore did not set one.
	 */
	protected void fixInstanceClass(EClassifier eClassifier) {
		if (eClassifier.getInstanceClassName() == null) {
			// The name is built from the interface package plus the classifier name; for a
			// classifier named SourceFile the result would be
			// at.weltatra.codeanalytics.gastm.SourceFile. Classifiers whose names do not match a
			// type in that package get a class name that cannot be resolved.
			eClassifier.setInstanceClassName("at.weltatra.codeanalytics.gastm." + eClassifier.getName());
			// Marks the name as generated by EMF's convention, after the instance class name is
			// set.
			setGeneratedClassName(eClassifier);
		}
	}
	
} //GastmPackageImpl
