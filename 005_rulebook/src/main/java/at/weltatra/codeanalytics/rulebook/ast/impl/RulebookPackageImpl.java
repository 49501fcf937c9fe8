/*
 * Builds and registers the Ecore metamodel for the rulebook syntax tree: 72 classes, 5 enums and
 * one data type backed by double[]. init() reuses or constructs the single package object. It
 * calls createPackageContents to allocate every classifier and feature with numeric IDs, then
 * initializePackageContents to set names, supertypes, types, multiplicities and containment. It
 * then freezes the package and stores it in the global EPackage registry under its namespace URI.
 * The getters read features by their position in each class's own feature list, so they work only
 * after creation has run. Both phases must run in that order, and a flag guards each one so only
 * its first call has any effect.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBBookmark;
import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker;
import at.weltatra.codeanalytics.rulebook.ast.RBCharLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBContinueStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBDimension;
import at.weltatra.codeanalytics.rulebook.ast.RBDoWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBDocumentReference;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBErrorStatment;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaEvaluate;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBGotoStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBInclude;
import at.weltatra.codeanalytics.rulebook.ast.RBIndexRange;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLabeledStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBNewPage;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBParameterKind;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotRangeParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotStringParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBStringLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBTab;
import at.weltatra.codeanalytics.rulebook.ast.RBTabbedContainer;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;
import at.weltatra.codeanalytics.rulebook.ast.RBTableCell;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RBTableRow;
import at.weltatra.codeanalytics.rulebook.ast.RBTerminationStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBUnit;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class RulebookPackageImpl extends EPackageImpl implements RulebookPackage {
  /**
   * Classifier ID 0, supertype RBRule. Like every classifier field here, it stays null until
   * createPackageContents assigns it, and its getter returns it unchanged, so a getter called
   * before creation returns null.
   */
  private EClass rbAlgorithmEClass = null;

  /**
   * Classifier ID 1; supertype RBExpression.
   */
  private EClass rbAnnotationExpressionEClass = null;

  /**
   * Classifier ID 2; supertype RBExpression.
   */
  private EClass rbBinaryExpressionEClass = null;

  /**
   * Classifier ID 3; supertype RBStatement.
   */
  private EClass rbBreakStatementEClass = null;

  /**
   * Classifier ID 4; supertype RBElement.
   */
  private EClass rbCaseBlockEClass = null;

  /**
   * Classifier ID 5; has no supertype.
   */
  private EClass rbConditionEClass = null;

  /**
   * Classifier ID 6; supertype RBStatement.
   */
  private EClass rbContinueStatementEClass = null;

  /**
   * Classifier ID 7; supertype RBElement.
   */
  private EClass rbDecisionTableEntryEClass = null;

  /**
   * Classifier ID 8; supertype RBExpression.
   */
  private EClass rbDecisionTableExpressionEClass = null;

  /**
   * Classifier ID 9; has no supertype.
   */
  private EClass rbDocumentEClass = null;

  /**
   * Classifier ID 10; has no supertype.
   */
  private EClass rbDimensionEClass = null;

  /**
   * Classifier ID 11; the root that most classes reach directly or through an intermediate class.
   */
  private EClass rbElementEClass = null;

  /**
   * Classifier ID 12; supertype RBElement.
   */
  private EClass rbExpressionEClass = null;

  /**
   * Classifier ID 13; supertype RBExpression.
   */
  private EClass rbCollectionExpressionEClass = null;

  /**
   * Classifier ID 14; supertype RBExpression.
   */
  private EClass rbMatrixEClass = null;

  /**
   * Classifier ID 15; supertype RBParagraph.
   */
  private EClass rbFigureEClass = null;

  /**
   * Classifier ID 16; supertype RBElement.
   */
  private EClass rbFormulaEClass = null;

  /**
   * Classifier ID 17; supertype RBParagraph.
   */
  private EClass rbFormulaEvaluateEClass = null;

  /**
   * Classifier ID 18; supertype RBExpression.
   */
  private EClass rbFormulaExpressionEClass = null;

  /**
   * Classifier ID 19; supertype RBLoopStatement.
   */
  private EClass rbForStatementEClass = null;

  /**
   * Classifier ID 20; supertype RBExpression.
   */
  private EClass rbFunctionExpressionEClass = null;

  /**
   * Classifier ID 21; supertype RBStatement.
   */
  private EClass rbGotoStatementEClass = null;

  /**
   * Classifier ID 22; supertype RBStatement.
   */
  private EClass rbIfStatementEClass = null;

  /**
   * Classifier ID 23; supertype RBParagraph.
   */
  private EClass rbIncludeEClass = null;

  /**
   * Classifier ID 24; supertype RBElement, not RBParagraph.
   */
  private EClass rbPlotEClass = null;

  /**
   * Classifier ID 25; supertype RBLiteral.
   */
  private EClass rbIntegerLiteralEClass = null;

  /**
   * Classifier ID 26; supertype RBRangeExpression.
   */
  private EClass rbIndexRangeEClass = null;

  /**
   * Classifier ID 27; supertype RBExpression.
   */
  private EClass rbLiteralEClass = null;

  /**
   * Classifier ID 28; supertype RBLiteral.
   */
  private EClass rbCharLiteralEClass = null;

  /**
   * Classifier ID 29; supertype RBExpression, not RBLiteral.
   */
  private EClass rbComplexLiteralEClass = null;

  /**
   * Classifier ID 30; supertype RBLiteral.
   */
  private EClass rbStringLiteralEClass = null;

  /**
   * Classifier ID 31; supertype RBStatement.
   */
  private EClass rbLoopStatementEClass = null;

  /**
   * Classifier ID 32; supertype RBElement.
   */
  private EClass rbParagraphEClass = null;

  /**
   * Classifier ID 33; supertype RBElement.
   */
  private EClass rbParameterEClass = null;

  /**
   * Classifier ID 34; supertype RBExpression.
   */
  private EClass rbRangeExpressionEClass = null;

  /**
   * Classifier ID 35; supertype RBLiteral.
   */
  private EClass rbRealLiteralEClass = null;

  /**
   * Classifier ID 36; supertype RBLoopStatement.
   */
  private EClass rbRepeatStatementEClass = null;

  /**
   * Classifier ID 37; supertype RBStatement.
   */
  private EClass rbReturnStatementEClass = null;

  /**
   * Classifier ID 38; supertype RBBlock.
   */
  private EClass rbRuleEClass = null;

  /**
   * Classifier ID 39; supertype RBElement.
   */
  private EClass rbStatementEClass = null;

  /**
   * Classifier ID 40; supertype RBStatement.
   */
  private EClass rbLabeledStatementEClass = null;

  /**
   * Classifier ID 41; supertype RBStatement.
   */
  private EClass rbSwitchStatementEClass = null;

  /**
   * Classifier ID 42; has no supertype.
   */
  private EClass rbSymbolEClass = null;

  /**
   * Classifier ID 43; has no supertype.
   */
  private EClass rbSymbolNameEClass = null;

  /**
   * Classifier ID 44; supertype RBExpression.
   */
  private EClass rbSymbolReferenceEClass = null;

  /**
   * Classifier ID 45; has no supertype.
   */
  private EClass rbSymbolTableEClass = null;

  /**
   * Classifier ID 46; has no supertype.
   */
  private EClass rbSymbolValueEClass = null;

  /**
   * Classifier ID 47; supertype RBParagraph.
   */
  private EClass rbTableOfSymbolsEClass = null;

  /**
   * Classifier ID 48; supertype RBExpression.
   */
  private EClass rbUnaryExpressionEClass = null;

  /**
   * Classifier ID 49; has no supertype.
   */
  private EClass rbUnitEClass = null;

  /**
   * Classifier ID 50; supertype RBLoopStatement.
   */
  private EClass rbWhileStatementEClass = null;

  /**
   * Classifier ID 51; supertype RBLoopStatement.
   */
  private EClass rbDoWhileStatementEClass = null;

  /**
   * Classifier ID 52; has no supertype.
   */
  private EClass rbSourceLocationEClass = null;

  /**
   * Classifier ID 53; supertype RBParagraph.
   */
  private EClass rbNewLineEClass = null;

  /**
   * Classifier ID 54; supertype RBParagraph.
   */
  private EClass rbNewPageEClass = null;

  /**
   * Classifier ID 55; supertype RBParagraph.
   */
  private EClass rbSectionEClass = null;

  /**
   * Classifier ID 56; supertype RBParagraph.
   */
  private EClass rbDiagramEClass = null;

  /**
   * Classifier ID 57; has no supertype and is the only class flagged abstract.
   */
  private EClass rbPlotParameterEClass = null;

  /**
   * Classifier ID 58; supertype RBPlotParameter.
   */
  private EClass rbPlotValueParameterEClass = null;

  /**
   * Classifier ID 59; supertype RBPlotParameter.
   */
  private EClass rbPlotStringParameterEClass = null;

  /**
   * Classifier ID 60; supertype RBPlotParameter.
   */
  private EClass rbPlotRangeParameterEClass = null;

  /**
   * Classifier ID 61; supertype RBElement.
   */
  private EClass rbCaseMarkerEClass = null;

  /**
   * Classifier ID 62; supertype RBStatement.
   */
  private EClass rbTerminationStatementEClass = null;

  /**
   * Classifier ID 63; has no supertype.
   */
  private EClass rbDocumentReferenceEClass = null;

  /**
   * Classifier ID 64; has no supertype.
   */
  private EClass rbBookmarkEClass = null;

  /**
   * Classifier ID 65; supertype RBElement.
   */
  private EClass rbTableEClass = null;

  /**
   * Classifier ID 66; has no supertype.
   */
  private EClass rbTableRowEClass = null;

  /**
   * Classifier ID 67; has no supertype.
   */
  private EClass rbTableCellEClass = null;

  /**
   * Classifier ID 68; supertype RBStatement.
   */
  private EClass rbErrorStatmentEClass = null;

  /**
   * Classifier ID 69; supertype RBElement.
   */
  private EClass rbTabbedContainerEClass = null;

  /**
   * Classifier ID 70; supertype RBElement.
   */
  private EClass rbTabEClass = null;

  /**
   * Classifier ID 71, the last class; supertype RBElement.
   */
  private EClass rbBlockEClass = null;

  /**
   * Enum with classifier ID 72, numbered right after the 72 classes.
   */
  private EEnum rbBinaryOperatorEEnum = null;

  /**
   * Enum with classifier ID 73.
   */
  private EEnum rbConditionOperatorEEnum = null;

  /**
   * Enum with classifier ID 74.
   */
  private EEnum rbFunctionEEnum = null;

  /**
   * Enum with classifier ID 75.
   */
  private EEnum rbParameterKindEEnum = null;

  /**
   * Enum with classifier ID 76.
   */
  private EEnum rbUnaryOperatorEEnum = null;

  /**
   * Data type with classifier ID 77, the last classifier; its instances are double[] arrays.
   */
  private EDataType diagramValuesArrayEDataType = null;

  /**
   * Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
   * package URI value.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see #init()
   */
  private RulebookPackageImpl() {
    // The namespace URI passed here also appears in the registry lookups in init, in setNsURI and
    // in createResource; all of them must stay identical, or lookups and serialized references
    // stop matching this package.
    super("at.weltatra.codeanalytics.rulebook.ast", RulebookFactory.eINSTANCE);
  }

  /**
   * Static, so it is shared across all instances: once any call to init sets it, every later call
   * skips building and goes straight to the registry.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
   *
   * <p>This method is used to initialize {@link RulebookPackage#eINSTANCE} when that field is accessed.
   * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static RulebookPackage init() {
    // Repeat calls return whatever the global registry holds under the URI, cast to
    // RulebookPackage.
    if (isInited) return (RulebookPackage)EPackage.Registry.INSTANCE.getEPackage("at.weltatra.codeanalytics.rulebook.ast");

    // Obtain or create and register package
    Object registeredRulebookPackage = EPackage.Registry.INSTANCE.get("at.weltatra.codeanalytics.rulebook.ast");
    // Registry.get returns the raw entry without resolving it, and that entry may be a descriptor
    // rather than a package. Only an existing RulebookPackageImpl is reused; anything else leads
    // to a fresh instance.
    RulebookPackageImpl theRulebookPackage = registeredRulebookPackage instanceof RulebookPackageImpl ? (RulebookPackageImpl)registeredRulebookPackage : new RulebookPackageImpl();

    // Set before the contents are built, so a call to init that arrives while building is under
    // way takes the early return instead of building a second time.
    isInited = true;

    // Create package meta-data objects
    theRulebookPackage.createPackageContents();

    // Initialize created meta-data
    theRulebookPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theRulebookPackage.freeze();


    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("at.weltatra.codeanalytics.rulebook.ast", theRulebookPackage);
    // The returned instance is the one just stored, now populated and frozen.
    return theRulebookPackage;
  }

  /**
   * RBAlgorithm declares no features of its own. Through RBRule, RBBlock and RBElement it carries
   * eight: IDs 0 to 7.
   */
  @Override
  public EClass getRBAlgorithm() {
    return rbAlgorithmEClass;
  }

  /**
   * Own features get IDs 3 and 4, after RBElement's two and RBExpression's one.
   */
  @Override
  public EClass getRBAnnotationExpression() {
    return rbAnnotationExpressionEClass;
  }

  /**
   * Position 0 in RBAnnotationExpression's own list, which is the first create call for the class,
   * with feature ID 3; an optional String.
   */
  @Override
  public EAttribute getRBAnnotationExpression_Text() {
    return (EAttribute)rbAnnotationExpressionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, feature ID 4. An optional non-containment RBExpression, so the inner expression is
   * referenced, not owned.
   */
  @Override
  public EReference getRBAnnotationExpression_InnerExpression() {
    return (EReference)rbAnnotationExpressionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Own features take IDs 3 to 5 after the three inherited ones.
   */
  @Override
  public EClass getRBBinaryExpression() {
    return rbBinaryExpressionEClass;
  }

  /**
   * Position 0, ID 3; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBBinaryExpression_LeftOperand() {
    return (EReference)rbBinaryExpressionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 4; same shape as the left operand.
   */
  @Override
  public EReference getRBBinaryExpression_RightOperand() {
    return (EReference)rbBinaryExpressionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 5. It is typed by RBBinaryOperator and is the only attribute of the three,
   * which is why its cast differs from its neighbours.
   */
  @Override
  public EAttribute getRBBinaryExpression_Operator() {
    return (EAttribute)rbBinaryExpressionEClass.getEStructuralFeatures().get(2);
  }

  /**
   * RBStatement adds nothing to RBElement's two features, so the single own feature gets ID 2.
   */
  @Override
  public EClass getRBBreakStatement() {
    return rbBreakStatementEClass;
  }

  /**
   * Position 0, ID 2; an optional String attribute, not a reference to an RBLabeledStatement
   * object.
   */
  @Override
  public EAttribute getRBBreakStatement_TargetLabel() {
    return (EAttribute)rbBreakStatementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Own features take IDs 2 and 3.
   */
  @Override
  public EClass getRBCaseBlock() {
    return rbCaseBlockEClass;
  }

  /**
   * Position 0, ID 2. An unbounded, ordered, unique non-containment list of RBExpression, so one
   * expression cannot appear twice in a block's list.
   */
  @Override
  public EReference getRBCaseBlock_CaseExpressions() {
    return (EReference)rbCaseBlockEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; an unbounded non-containment list of RBElement that references its
   * statements rather than owning them.
   */
  @Override
  public EReference getRBCaseBlock_Body() {
    return (EReference)rbCaseBlockEClass.getEStructuralFeatures().get(1);
  }

  /**
   * With no supertype, numbering restarts at 0 and the class carries no locationInfo or style.
   */
  @Override
  public EClass getRBCondition() {
    return rbConditionEClass;
  }

  /**
   * Position 0, ID 0; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBCondition_LeftOperand() {
    return (EReference)rbConditionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBCondition_RightOperand() {
    return (EReference)rbConditionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 2; typed by RBConditionOperator rather than the larger RBBinaryOperator enum.
   */
  @Override
  public EAttribute getRBCondition_Operator() {
    return (EAttribute)rbConditionEClass.getEStructuralFeatures().get(2);
  }

  /**
   * No own features; it has only RBElement's two, inherited through RBStatement.
   */
  @Override
  public EClass getRBContinueStatement() {
    return rbContinueStatementEClass;
  }

  /**
   * Own features take IDs 2 and 3.
   */
  @Override
  public EClass getRBDecisionTableEntry() {
    return rbDecisionTableEntryEClass;
  }

  /**
   * Position 0, ID 2; an optional RBExpression reference.
   */
  @Override
  public EReference getRBDecisionTableEntry_Expression() {
    return (EReference)rbDecisionTableEntryEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; typed RBCondition, so only that class fits here, not an arbitrary
   * expression.
   */
  @Override
  public EReference getRBDecisionTableEntry_Condition() {
    return (EReference)rbDecisionTableEntryEClass.getEStructuralFeatures().get(1);
  }

  /**
   * The one own feature has ID 3.
   */
  @Override
  public EClass getRBDecisionTableExpression() {
    return rbDecisionTableExpressionEClass;
  }

  /**
   * Position 0, ID 3; an unbounded non-containment list of RBDecisionTableEntry.
   */
  @Override
  public EReference getRBDecisionTableExpression_Entries() {
    return (EReference)rbDecisionTableExpressionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * With no supertype, its three features take IDs 0 to 2.
   */
  @Override
  public EClass getRBDocument() {
    return rbDocumentEClass;
  }

  /**
   * Position 0, ID 0; an optional String.
   */
  @Override
  public EAttribute getRBDocument_Name() {
    return (EAttribute)rbDocumentEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1. A containment list of RBRule, so the document owns its rules, and a rule can
   * sit in only one container at a time.
   */
  @Override
  public EReference getRBDocument_Fragments() {
    return (EReference)rbDocumentEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 2; a single contained RBSymbolTable.
   */
  @Override
  public EReference getRBDocument_Symbols() {
    return (EReference)rbDocumentEClass.getEStructuralFeatures().get(2);
  }

  /**
   * With no supertype, its features take IDs 0 and 1.
   */
  @Override
  public EClass getRBDimension() {
    return rbDimensionEClass;
  }

  /**
   * Position 0; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBDimension_LowBound() {
    return (EReference)rbDimensionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBDimension_HighBound() {
    return (EReference)rbDimensionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Its two features hold IDs 0 and 1 in every class below it, which is why subclass feature IDs
   * start at 2 or higher.
   */
  @Override
  public EClass getRBElement() {
    return rbElementEClass;
  }

  /**
   * Position 0, ID 0. An optional non-containment RBSourceLocation, unlike RBSymbol.location,
   * which contains its location.
   */
  @Override
  public EReference getRBElement_LocationInfo() {
    return (EReference)rbElementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1; an optional String.
   */
  @Override
  public EAttribute getRBElement_Style() {
    return (EAttribute)rbElementEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Adds one feature to RBElement's two, so its direct subclasses number their own features from
   * 3.
   */
  @Override
  public EClass getRBExpression() {
    return rbExpressionEClass;
  }

  /**
   * Position 0, ID 2; a plain String, unlike RBSymbol.unit, which references an RBUnit object.
   */
  @Override
  public EAttribute getRBExpression_Unit() {
    return (EAttribute)rbExpressionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * The one own feature has ID 3.
   */
  @Override
  public EClass getRBCollectionExpression() {
    return rbCollectionExpressionEClass;
  }

  /**
   * Position 0, ID 3; an unbounded, ordered, unique non-containment list of RBExpression.
   */
  @Override
  public EReference getRBCollectionExpression_ExpressionList() {
    return (EReference)rbCollectionExpressionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Own features take IDs 3 to 5.
   */
  @Override
  public EClass getRBMatrix() {
    return rbMatrixEClass;
  }

  /**
   * Position 0, ID 3. An int with no explicit default, so it reads 0 until set.
   */
  @Override
  public EAttribute getRBMatrix_Columns() {
    return (EAttribute)rbMatrixEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 4. An int stored apart from data; nothing in the metamodel ties rows times
   * columns to the length of the data list.
   */
  @Override
  public EAttribute getRBMatrix_Rows() {
    return (EAttribute)rbMatrixEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 5; a flat, unbounded non-containment list of RBExpression.
   */
  @Override
  public EReference getRBMatrix_Data() {
    return (EReference)rbMatrixEClass.getEStructuralFeatures().get(2);
  }

  /**
   * RBParagraph has six features in total, so the own features start at ID 6.
   */
  @Override
  public EClass getRBFigure() {
    return rbFigureEClass;
  }

  /**
   * Position 0, ID 6; a String.
   */
  @Override
  public EAttribute getRBFigure_FileName() {
    return (EAttribute)rbFigureEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 7; held as a String, not a number.
   */
  @Override
  public EAttribute getRBFigure_SvgWidth() {
    return (EAttribute)rbFigureEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 8; also a String.
   */
  @Override
  public EAttribute getRBFigure_SvgHeight() {
    return (EAttribute)rbFigureEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Own features take IDs 2 to 6.
   */
  @Override
  public EClass getRBFormula() {
    return rbFormulaEClass;
  }

  /**
   * Position 0, ID 2; typed RBSymbolReference, so only a symbol reference can stand on the left
   * side.
   */
  @Override
  public EReference getRBFormula_LeftHandSide() {
    return (EReference)rbFormulaEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; any RBExpression, non-containment.
   */
  @Override
  public EReference getRBFormula_RightHandSide() {
    return (EReference)rbFormulaEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 4; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBFormula_PreCondition() {
    return (EReference)rbFormulaEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3, ID 5; the only attribute among the five, hence the EAttribute cast.
   */
  @Override
  public EAttribute getRBFormula_EquationKey() {
    return (EAttribute)rbFormulaEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Position 4, ID 6. An unbounded list of RBIndexRange references, despite the singular name.
   */
  @Override
  public EReference getRBFormula_IndexRange() {
    return (EReference)rbFormulaEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Own features take IDs 6 to 10, after RBParagraph's six.
   */
  @Override
  public EClass getRBFormulaEvaluate() {
    return rbFormulaEvaluateEClass;
  }

  /**
   * Position 0, ID 6; a String.
   */
  @Override
  public EAttribute getRBFormulaEvaluate_FunctionName() {
    return (EAttribute)rbFormulaEvaluateEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 7; a containment list of the abstract RBPlotParameter, the same element type
   * that RBPlot.parameters uses.
   */
  @Override
  public EReference getRBFormulaEvaluate_Parameters() {
    return (EReference)rbFormulaEvaluateEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 8; a boolean that reads false until set.
   */
  @Override
  public EAttribute getRBFormulaEvaluate_IsVarEvaluation() {
    return (EAttribute)rbFormulaEvaluateEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3, ID 9; a bare int whose meaning is not defined in this package.
   */
  @Override
  public EAttribute getRBFormulaEvaluate_EvaluationMode() {
    return (EAttribute)rbFormulaEvaluateEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Position 4, ID 10; an int.
   */
  @Override
  public EAttribute getRBFormulaEvaluate_Decimals() {
    return (EAttribute)rbFormulaEvaluateEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Wraps an RBFormula as an expression; the one own feature has ID 3.
   */
  @Override
  public EClass getRBFormulaExpression() {
    return rbFormulaExpressionEClass;
  }

  /**
   * Position 0, ID 3; non-containment, so the wrapped formula is shared rather than owned.
   */
  @Override
  public EReference getRBFormulaExpression_Formula() {
    return (EReference)rbFormulaExpressionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * RBLoopStatement adds condition and body on top of RBElement's two features, so the own
   * features start at ID 4.
   */
  @Override
  public EClass getRBForStatement() {
    return rbForStatementEClass;
  }

  /**
   * Position 0, ID 4; a non-containment RBExpression.
   */
  @Override
  public EReference getRBForStatement_InitExpression() {
    return (EReference)rbForStatementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 5; a non-containment RBExpression.
   */
  @Override
  public EReference getRBForStatement_UpperBound() {
    return (EReference)rbForStatementEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 6. Unlike the other two references, this one is a containment, so the statement
   * owns its increment expression.
   */
  @Override
  public EReference getRBForStatement_Increment() {
    return (EReference)rbForStatementEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Six own features with IDs 3 to 8.
   */
  @Override
  public EClass getRBFunctionExpression() {
    return rbFunctionExpressionEClass;
  }

  /**
   * Position 0, ID 3; an unbounded non-containment list of RBParameter.
   */
  @Override
  public EReference getRBFunctionExpression_Arguments() {
    return (EReference)rbFunctionExpressionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 4; an optional RBExpression.
   */
  @Override
  public EReference getRBFunctionExpression_Qualifier() {
    return (EReference)rbFunctionExpressionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 5; the callee as a String.
   */
  @Override
  public EAttribute getRBFunctionExpression_CalledFunction() {
    return (EAttribute)rbFunctionExpressionEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3, ID 6; the callee as an RBSymbolReference, kept next to the String form.
   */
  @Override
  public EReference getRBFunctionExpression_CalledFunctionSymbol() {
    return (EReference)rbFunctionExpressionEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Position 4, ID 7; typed by the RBFunction enum.
   */
  @Override
  public EAttribute getRBFunctionExpression_Function() {
    return (EAttribute)rbFunctionExpressionEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Position 5, ID 8; an optional RBExpression, the last of the six.
   */
  @Override
  public EReference getRBFunctionExpression_PreCondition() {
    return (EReference)rbFunctionExpressionEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Own features take IDs 2 and 3.
   */
  @Override
  public EClass getRBGotoStatement() {
    return rbGotoStatementEClass;
  }

  /**
   * Position 0, ID 2; an RBExpression, not a direct link to an RBLabeledStatement.
   */
  @Override
  public EReference getRBGotoStatement_Target() {
    return (EReference)rbGotoStatementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; an optional RBExpression.
   */
  @Override
  public EReference getRBGotoStatement_PathCondition() {
    return (EReference)rbGotoStatementEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Own features take IDs 2 to 4.
   */
  @Override
  public EClass getRBIfStatement() {
    return rbIfStatementEClass;
  }

  /**
   * Position 0, ID 2; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBIfStatement_Condition() {
    return (EReference)rbIfStatementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; an unbounded non-containment list of RBElement.
   */
  @Override
  public EReference getRBIfStatement_ThenBody() {
    return (EReference)rbIfStatementEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 4. Same shape as thenBody; lists are not unsettable, so an empty else list and
   * an absent else branch look the same.
   */
  @Override
  public EReference getRBIfStatement_ElseBody() {
    return (EReference)rbIfStatementEClass.getEStructuralFeatures().get(2);
  }

  /**
   * The one own feature has ID 6.
   */
  @Override
  public EClass getRBInclude() {
    return rbIncludeEClass;
  }

  /**
   * Position 0, ID 6; a String.
   */
  @Override
  public EAttribute getRBInclude_FileName() {
    return (EAttribute)rbIncludeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Ten own features with IDs 2 to 11.
   */
  @Override
  public EClass getRBPlot() {
    return rbPlotEClass;
  }

  /**
   * Position 0, ID 2; a String.
   */
  @Override
  public EAttribute getRBPlot_FunctionName() {
    return (EAttribute)rbPlotEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; a double.
   */
  @Override
  public EAttribute getRBPlot_LowerBound() {
    return (EAttribute)rbPlotEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 4; a double.
   */
  @Override
  public EAttribute getRBPlot_UpperBound() {
    return (EAttribute)rbPlotEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3, ID 5. Typed by DiagramValuesArray, so the whole double[] is a single attribute
   * value rather than a list.
   */
  @Override
  public EAttribute getRBPlot_YValues() {
    return (EAttribute)rbPlotEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Position 4, ID 6; a containment list of RBPlotParameter, the only reference among the ten
   * features.
   */
  @Override
  public EReference getRBPlot_Parameters() {
    return (EReference)rbPlotEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Position 5, ID 7; a String.
   */
  @Override
  public EAttribute getRBPlot_LineColor() {
    return (EAttribute)rbPlotEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Position 6, ID 8; held as a String.
   */
  @Override
  public EAttribute getRBPlot_LineWidth() {
    return (EAttribute)rbPlotEClass.getEStructuralFeatures().get(6);
  }

  /**
   * Position 7, ID 9; a String.
   */
  @Override
  public EAttribute getRBPlot_LineStyle() {
    return (EAttribute)rbPlotEClass.getEStructuralFeatures().get(7);
  }

  /**
   * Position 8, ID 10; a boolean.
   */
  @Override
  public EAttribute getRBPlot_Variable() {
    return (EAttribute)rbPlotEClass.getEStructuralFeatures().get(8);
  }

  /**
   * Position 9, ID 11; a String, and the last create call for RBPlot.
   */
  @Override
  public EAttribute getRBPlot_Legend() {
    return (EAttribute)rbPlotEClass.getEStructuralFeatures().get(9);
  }

  /**
   * Adds no features, so its value stays the String inherited at ID 3.
   */
  @Override
  public EClass getRBIntegerLiteral() {
    return rbIntegerLiteralEClass;
  }

  /**
   * RBRangeExpression's from and to sit at IDs 3 and 4, so the own feature has ID 5.
   */
  @Override
  public EClass getRBIndexRange() {
    return rbIndexRangeEClass;
  }

  /**
   * Position 0, ID 5; an RBSymbolReference.
   */
  @Override
  public EReference getRBIndexRange_IndexSymbol() {
    return (EReference)rbIndexRangeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Concrete base of the char, integer, real and string literal classes, none of which adds
   * features.
   */
  @Override
  public EClass getRBLiteral() {
    return rbLiteralEClass;
  }

  /**
   * Position 0, ID 3. The four literal subclasses share this String, so a number is kept as its
   * text.
   */
  @Override
  public EAttribute getRBLiteral_Value() {
    return (EAttribute)rbLiteralEClass.getEStructuralFeatures().get(0);
  }

  /**
   * No own features; it uses the inherited value.
   */
  @Override
  public EClass getRBCharLiteral() {
    return rbCharLiteralEClass;
  }

  /**
   * It derives from RBExpression rather than RBLiteral, so it has no String value; own features
   * take IDs 3 and 4.
   */
  @Override
  public EClass getRBComplexLiteral() {
    return rbComplexLiteralEClass;
  }

  /**
   * Position 0, ID 3; lower bound 1, the only required feature of the class.
   */
  @Override
  public EReference getRBComplexLiteral_RealPart() {
    return (EReference)rbComplexLiteralEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 4; optional.
   */
  @Override
  public EReference getRBComplexLiteral_ImagPart() {
    return (EReference)rbComplexLiteralEClass.getEStructuralFeatures().get(1);
  }

  /**
   * No own features; it uses the inherited value.
   */
  @Override
  public EClass getRBStringLiteral() {
    return rbStringLiteralEClass;
  }

  /**
   * A concrete class serving as the supertype of the for, repeat, while and do-while statements;
   * own features take IDs 2 and 3.
   */
  @Override
  public EClass getRBLoopStatement() {
    return rbLoopStatementEClass;
  }

  /**
   * Position 0, ID 2; inherited unchanged by all four loop subclasses.
   */
  @Override
  public EReference getRBLoopStatement_Condition() {
    return (EReference)rbLoopStatementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; an unbounded non-containment list of RBElement.
   */
  @Override
  public EReference getRBLoopStatement_Body() {
    return (EReference)rbLoopStatementEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Adds four features at IDs 2 to 5; the eight classes built on it number their own features from
   * 6.
   */
  @Override
  public EClass getRBParagraph() {
    return rbParagraphEClass;
  }

  /**
   * Position 0, ID 2; a String.
   */
  @Override
  public EAttribute getRBParagraph_Text() {
    return (EAttribute)rbParagraphEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; a boolean.
   */
  @Override
  public EAttribute getRBParagraph_Verbatim() {
    return (EAttribute)rbParagraphEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 4; a single contained RBDocumentReference.
   */
  @Override
  public EReference getRBParagraph_Reference() {
    return (EReference)rbParagraphEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3, ID 5; an int.
   */
  @Override
  public EAttribute getRBParagraph_Size() {
    return (EAttribute)rbParagraphEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Own features take IDs 2 and 3.
   */
  @Override
  public EClass getRBParameter() {
    return rbParameterEClass;
  }

  /**
   * Position 0, ID 2; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBParameter_Value() {
    return (EReference)rbParameterEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; typed by the RBParameterKind enum.
   */
  @Override
  public EAttribute getRBParameter_Kind() {
    return (EAttribute)rbParameterEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Own features take IDs 3 and 4; RBIndexRange builds on both.
   */
  @Override
  public EClass getRBRangeExpression() {
    return rbRangeExpressionEClass;
  }

  /**
   * Position 0, ID 3.
   */
  @Override
  public EReference getRBRangeExpression_FromExpression() {
    return (EReference)rbRangeExpressionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 4.
   */
  @Override
  public EReference getRBRangeExpression_ToExpression() {
    return (EReference)rbRangeExpressionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * No own features; it uses the inherited value.
   */
  @Override
  public EClass getRBRealLiteral() {
    return rbRealLiteralEClass;
  }

  /**
   * No own features; it has exactly the four features of RBLoopStatement.
   */
  @Override
  public EClass getRBRepeatStatement() {
    return rbRepeatStatementEClass;
  }

  /**
   * The one own feature has ID 2.
   */
  @Override
  public EClass getRBReturnStatement() {
    return rbReturnStatementEClass;
  }

  /**
   * Position 0, ID 2; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBReturnStatement_ReturnValue() {
    return (EReference)rbReturnStatementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * RBBlock's content holds ID 2, so the five own features take IDs 3 to 7, and RBAlgorithm
   * inherits all of them.
   */
  @Override
  public EClass getRBRule() {
    return rbRuleEClass;
  }

  /**
   * Position 0, ID 3; a non-containment list of RBSymbol.
   */
  @Override
  public EReference getRBRule_Symbols() {
    return (EReference)rbRuleEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 4; a second, separate RBSymbol list, and one symbol may appear in both lists.
   */
  @Override
  public EReference getRBRule_Referenes() {
    return (EReference)rbRuleEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 5; a String.
   */
  @Override
  public EAttribute getRBRule_AlgorithmName() {
    return (EAttribute)rbRuleEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3, ID 6. A containment list, so the rule owns its RBParameter objects, unlike
   * RBFunctionExpression.arguments.
   */
  @Override
  public EReference getRBRule_FormalParameters() {
    return (EReference)rbRuleEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Position 4, ID 7; a String not flagged as an ID attribute, so it plays no part in EMF object
   * identity.
   */
  @Override
  public EAttribute getRBRule_Identifier() {
    return (EAttribute)rbRuleEClass.getEStructuralFeatures().get(4);
  }

  /**
   * A concrete subclass of RBElement with no own features; ten statement classes extend it
   * directly.
   */
  @Override
  public EClass getRBStatement() {
    return rbStatementEClass;
  }

  /**
   * Own features take IDs 2 and 3, and both are required.
   */
  @Override
  public EClass getRBLabeledStatement() {
    return rbLabeledStatementEClass;
  }

  /**
   * Position 0, ID 2; lower bound 1, so EMF validation reports a labeled statement whose name is
   * unset.
   */
  @Override
  public EAttribute getRBLabeledStatement_Name() {
    return (EAttribute)rbLabeledStatementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; required and contained, and typed RBElement, so any element kind can carry a
   * label.
   */
  @Override
  public EReference getRBLabeledStatement_StatementOrFormula() {
    return (EReference)rbLabeledStatementEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Own features take IDs 2 to 4.
   */
  @Override
  public EClass getRBSwitchStatement() {
    return rbSwitchStatementEClass;
  }

  /**
   * Position 0, ID 2; an optional RBExpression.
   */
  @Override
  public EReference getRBSwitchStatement_SwitchExpression() {
    return (EReference)rbSwitchStatementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; a non-containment list of RBCaseBlock.
   */
  @Override
  public EReference getRBSwitchStatement_Cases() {
    return (EReference)rbSwitchStatementEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 4; a single RBCaseBlock kept apart from the cases list.
   */
  @Override
  public EReference getRBSwitchStatement_DefaultCase() {
    return (EReference)rbSwitchStatementEClass.getEStructuralFeatures().get(2);
  }

  /**
   * With no supertype, its seven features take IDs 0 to 6. It has no locationInfo and carries its
   * own location feature instead.
   */
  @Override
  public EClass getRBSymbol() {
    return rbSymbolEClass;
  }

  /**
   * Position 0, ID 0; a String.
   */
  @Override
  public EAttribute getRBSymbol_Description() {
    return (EAttribute)rbSymbolEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1; a non-containment RBSymbolName.
   */
  @Override
  public EReference getRBSymbol_SymbolName() {
    return (EReference)rbSymbolEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 2; a String.
   */
  @Override
  public EAttribute getRBSymbol_SymbolParam() {
    return (EAttribute)rbSymbolEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3, ID 3; a String.
   */
  @Override
  public EAttribute getRBSymbol_SymbolStyle() {
    return (EAttribute)rbSymbolEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Position 4, ID 4; a non-containment reference to an RBUnit object.
   */
  @Override
  public EReference getRBSymbol_Unit() {
    return (EReference)rbSymbolEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Position 5, ID 5; an unbounded list of RBSymbolValue references.
   */
  @Override
  public EReference getRBSymbol_Values() {
    return (EReference)rbSymbolEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Position 6, ID 6; the only containment among RBSymbol's features.
   */
  @Override
  public EReference getRBSymbol_Location() {
    return (EReference)rbSymbolEClass.getEStructuralFeatures().get(6);
  }

  /**
   * With no supertype, its features take IDs 0 and 1.
   */
  @Override
  public EClass getRBSymbolName() {
    return rbSymbolNameEClass;
  }

  /**
   * Position 0, ID 0; a String.
   */
  @Override
  public EAttribute getRBSymbolName_SymbolString() {
    return (EAttribute)rbSymbolNameEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1; a String.
   */
  @Override
  public EAttribute getRBSymbolName_Identifier() {
    return (EAttribute)rbSymbolNameEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Own features take IDs 3 to 5.
   */
  @Override
  public EClass getRBSymbolReference() {
    return rbSymbolReferenceEClass;
  }

  /**
   * Position 0, ID 3. An optional link to the RBSymbol; it can stay null while symbolName is set,
   * since both are optional.
   */
  @Override
  public EReference getRBSymbolReference_RefersTo() {
    return (EReference)rbSymbolReferenceEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 4; a non-containment RBSymbolName.
   */
  @Override
  public EReference getRBSymbolReference_SymbolName() {
    return (EReference)rbSymbolReferenceEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 5; an int that reads 0 until set.
   */
  @Override
  public EAttribute getRBSymbolReference_ArrayDimension() {
    return (EAttribute)rbSymbolReferenceEClass.getEStructuralFeatures().get(2);
  }

  /**
   * With no supertype, its single feature has ID 0.
   */
  @Override
  public EClass getRBSymbolTable() {
    return rbSymbolTableEClass;
  }

  /**
   * Position 0, ID 0. A non-containment list, so the table lists symbols without owning them, even
   * though RBDocument contains the table itself.
   */
  @Override
  public EReference getRBSymbolTable_Entries() {
    return (EReference)rbSymbolTableEClass.getEStructuralFeatures().get(0);
  }

  /**
   * With no supertype, it has two String features at IDs 0 and 1.
   */
  @Override
  public EClass getRBSymbolValue() {
    return rbSymbolValueEClass;
  }

  /**
   * Position 0, ID 0.
   */
  @Override
  public EAttribute getRBSymbolValue_Name() {
    return (EAttribute)rbSymbolValueEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1.
   */
  @Override
  public EAttribute getRBSymbolValue_Encoding() {
    return (EAttribute)rbSymbolValueEClass.getEStructuralFeatures().get(1);
  }

  /**
   * The one own feature has ID 6.
   */
  @Override
  public EClass getRBTableOfSymbols() {
    return rbTableOfSymbolsEClass;
  }

  /**
   * Position 0, ID 6; a String.
   */
  @Override
  public EAttribute getRBTableOfSymbols_Scope() {
    return (EAttribute)rbTableOfSymbolsEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Own features take IDs 3 and 4.
   */
  @Override
  public EClass getRBUnaryExpression() {
    return rbUnaryExpressionEClass;
  }

  /**
   * Position 0, ID 3; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBUnaryExpression_Argument() {
    return (EReference)rbUnaryExpressionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 4; typed by the RBUnaryOperator enum.
   */
  @Override
  public EAttribute getRBUnaryExpression_Operator() {
    return (EAttribute)rbUnaryExpressionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * With no supertype, its single String has ID 0.
   */
  @Override
  public EClass getRBUnit() {
    return rbUnitEClass;
  }

  /**
   * Position 0, ID 0.
   */
  @Override
  public EAttribute getRBUnit_UnitString() {
    return (EAttribute)rbUnitEClass.getEStructuralFeatures().get(0);
  }

  /**
   * No own features beyond RBLoopStatement's.
   */
  @Override
  public EClass getRBWhileStatement() {
    return rbWhileStatementEClass;
  }

  /**
   * Same shape as RBWhileStatement; the two differ only by class.
   */
  @Override
  public EClass getRBDoWhileStatement() {
    return rbDoWhileStatementEClass;
  }

  /**
   * With no supertype, its features take IDs 0 and 1.
   */
  @Override
  public EClass getRBSourceLocation() {
    return rbSourceLocationEClass;
  }

  /**
   * Position 0, ID 0; a String.
   */
  @Override
  public EAttribute getRBSourceLocation_FileName() {
    return (EAttribute)rbSourceLocationEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1; an int that reads 0 until set.
   */
  @Override
  public EAttribute getRBSourceLocation_StartLine() {
    return (EAttribute)rbSourceLocationEClass.getEStructuralFeatures().get(1);
  }

  /**
   * The one own feature has ID 6.
   */
  @Override
  public EClass getRBNewLine() {
    return rbNewLineEClass;
  }

  /**
   * Position 0, ID 6; an int.
   */
  @Override
  public EAttribute getRBNewLine_LineCount() {
    return (EAttribute)rbNewLineEClass.getEStructuralFeatures().get(0);
  }

  /**
   * No own features beyond RBParagraph's six.
   */
  @Override
  public EClass getRBNewPage() {
    return rbNewPageEClass;
  }

  /**
   * Own features take IDs 6 to 8.
   */
  @Override
  public EClass getRBSection() {
    return rbSectionEClass;
  }

  /**
   * Position 0, ID 6; an int with an explicit default of 0.
   */
  @Override
  public EAttribute getRBSection_Level() {
    return (EAttribute)rbSectionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 7; a non-containment list of RBSymbol.
   */
  @Override
  public EReference getRBSection_Symbols() {
    return (EReference)rbSectionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 8; a non-containment RBBookmark.
   */
  @Override
  public EReference getRBSection_Bookmark() {
    return (EReference)rbSectionEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Own features take IDs 6 to 11.
   */
  @Override
  public EClass getRBDiagram() {
    return rbDiagramEClass;
  }

  /**
   * Position 0, ID 6; a containment list of RBPlot.
   */
  @Override
  public EReference getRBDiagram_Plots() {
    return (EReference)rbDiagramEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 7; a double. Here the upper bound comes before the lower bound, the reverse of
   * RBPlot, so positions must not be copied across by analogy.
   */
  @Override
  public EAttribute getRBDiagram_UpperBound() {
    return (EAttribute)rbDiagramEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 8; a double.
   */
  @Override
  public EAttribute getRBDiagram_LowerBound() {
    return (EAttribute)rbDiagramEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3, ID 9; a whole double[] held as one attribute value through DiagramValuesArray.
   */
  @Override
  public EAttribute getRBDiagram_XValues() {
    return (EAttribute)rbDiagramEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Position 4, ID 10; a String.
   */
  @Override
  public EAttribute getRBDiagram_XAxisDescription() {
    return (EAttribute)rbDiagramEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Position 5, ID 11; a String.
   */
  @Override
  public EAttribute getRBDiagram_SubTitle() {
    return (EAttribute)rbDiagramEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Its three features take IDs 0 to 2, and its three subclasses add their own from ID 3.
   */
  @Override
  public EClass getRBPlotParameter() {
    return rbPlotParameterEClass;
  }

  /**
   * Position 0, ID 0; a non-containment RBSymbolReference.
   */
  @Override
  public EReference getRBPlotParameter_Symbolreference() {
    return (EReference)rbPlotParameterEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1; a String.
   */
  @Override
  public EAttribute getRBPlotParameter_Identifier() {
    return (EAttribute)rbPlotParameterEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 2; a String.
   */
  @Override
  public EAttribute getRBPlotParameter_Unit() {
    return (EAttribute)rbPlotParameterEClass.getEStructuralFeatures().get(2);
  }

  /**
   * The one own feature has ID 3.
   */
  @Override
  public EClass getRBPlotValueParameter() {
    return rbPlotValueParameterEClass;
  }

  /**
   * Position 0, ID 3; a double.
   */
  @Override
  public EAttribute getRBPlotValueParameter_Value() {
    return (EAttribute)rbPlotValueParameterEClass.getEStructuralFeatures().get(0);
  }

  /**
   * The one own feature has ID 3.
   */
  @Override
  public EClass getRBPlotStringParameter() {
    return rbPlotStringParameterEClass;
  }

  /**
   * Position 0, ID 3. A String that shares its name with the value parameter's double, so code
   * that reads value must know which class it holds.
   */
  @Override
  public EAttribute getRBPlotStringParameter_Value() {
    return (EAttribute)rbPlotStringParameterEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Own features take IDs 3 and 4.
   */
  @Override
  public EClass getRBPlotRangeParameter() {
    return rbPlotRangeParameterEClass;
  }

  /**
   * Position 0, ID 3; a double.
   */
  @Override
  public EAttribute getRBPlotRangeParameter_LowerBound() {
    return (EAttribute)rbPlotRangeParameterEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 4; a double.
   */
  @Override
  public EAttribute getRBPlotRangeParameter_UpperBound() {
    return (EAttribute)rbPlotRangeParameterEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Own features take IDs 2 to 4.
   */
  @Override
  public EClass getRBCaseMarker() {
    return rbCaseMarkerEClass;
  }

  /**
   * Position 0, ID 2; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBCaseMarker_Condition() {
    return (EReference)rbCaseMarkerEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; a boolean that reads false until set.
   */
  @Override
  public EAttribute getRBCaseMarker_Start() {
    return (EAttribute)rbCaseMarkerEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 4; a String.
   */
  @Override
  public EAttribute getRBCaseMarker_Text() {
    return (EAttribute)rbCaseMarkerEClass.getEStructuralFeatures().get(2);
  }

  /**
   * The one own feature has ID 2.
   */
  @Override
  public EClass getRBTerminationStatement() {
    return rbTerminationStatementEClass;
  }

  /**
   * Position 0, ID 2. A contained RBExpression whose feature name is ExitValue with a capital
   * letter, the name used in lookups by name and in saved models.
   */
  @Override
  public EReference getRBTerminationStatement_ExitValue() {
    return (EReference)rbTerminationStatementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * With no supertype, its features take IDs 0 to 2; RBParagraph contains one of these.
   */
  @Override
  public EClass getRBDocumentReference() {
    return rbDocumentReferenceEClass;
  }

  /**
   * Position 0, ID 0; a boolean.
   */
  @Override
  public EAttribute getRBDocumentReference_External() {
    return (EAttribute)rbDocumentReferenceEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1; a String.
   */
  @Override
  public EAttribute getRBDocumentReference_Hlink() {
    return (EAttribute)rbDocumentReferenceEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 2; an optional non-containment RBExpression.
   */
  @Override
  public EReference getRBDocumentReference_Condition() {
    return (EReference)rbDocumentReferenceEClass.getEStructuralFeatures().get(2);
  }

  /**
   * With no supertype, its features take IDs 0 and 1.
   */
  @Override
  public EClass getRBBookmark() {
    return rbBookmarkEClass;
  }

  /**
   * Position 0, ID 0; the default literal n.d. applies while the value is unset.
   */
  @Override
  public EAttribute getRBBookmark_Name() {
    return (EAttribute)rbBookmarkEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 1; a String, not an RBSourceLocation.
   */
  @Override
  public EAttribute getRBBookmark_Location() {
    return (EAttribute)rbBookmarkEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Own features take IDs 2 and 3, and both are containments.
   */
  @Override
  public EClass getRBTable() {
    return rbTableEClass;
  }

  /**
   * Position 0, ID 2; at most one contained RBTableRow.
   */
  @Override
  public EReference getRBTable_Header() {
    return (EReference)rbTableEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3. A containment list of RBTableRow; since an object has only one container
   * slot, a row cannot be both the header and a body row.
   */
  @Override
  public EReference getRBTable_Body() {
    return (EReference)rbTableEClass.getEStructuralFeatures().get(1);
  }

  /**
   * With no supertype, its single feature has ID 0.
   */
  @Override
  public EClass getRBTableRow() {
    return rbTableRowEClass;
  }

  /**
   * Position 0, ID 0; a containment list of RBTableCell.
   */
  @Override
  public EReference getRBTableRow_Cells() {
    return (EReference)rbTableRowEClass.getEStructuralFeatures().get(0);
  }

  /**
   * With no supertype, its single feature has ID 0.
   */
  @Override
  public EClass getRBTableCell() {
    return rbTableCellEClass;
  }

  /**
   * Position 0, ID 0. A contained RBExpression, so placing an expression in a cell removes it from
   * any previous container.
   */
  @Override
  public EReference getRBTableCell_Value() {
    return (EReference)rbTableCellEClass.getEStructuralFeatures().get(0);
  }

  /**
   * The one own feature has ID 2.
   */
  @Override
  public EClass getRBErrorStatment() {
    return rbErrorStatmentEClass;
  }

  /**
   * Position 0, ID 2. Unlike RBTerminationStatement's ExitValue this is non-containment; the
   * feature name is ErrorValue with a capital letter.
   */
  @Override
  public EReference getRBErrorStatment_ErrorValue() {
    return (EReference)rbErrorStatmentEClass.getEStructuralFeatures().get(0);
  }

  /**
   * The one own feature has ID 2.
   */
  @Override
  public EClass getRBTabbedContainer() {
    return rbTabbedContainerEClass;
  }

  /**
   * Position 0, ID 2; a containment list of RBTab.
   */
  @Override
  public EReference getRBTabbedContainer_Tabs() {
    return (EReference)rbTabbedContainerEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Own features take IDs 2 to 4.
   */
  @Override
  public EClass getRBTab() {
    return rbTabEClass;
  }

  /**
   * Position 0, ID 2; a containment list of RBElement.
   */
  @Override
  public EReference getRBTab_Elements() {
    return (EReference)rbTabEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1, ID 3; a String.
   */
  @Override
  public EAttribute getRBTab_Name() {
    return (EAttribute)rbTabEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2, ID 4. A boolean with an explicit default of false; nothing in the metamodel limits
   * how many tabs of one container set it.
   */
  @Override
  public EAttribute getRBTab_Default() {
    return (EAttribute)rbTabEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Its one feature has ID 2. RBBlock is the supertype of RBRule, which gives every rule and
   * algorithm a contained content list.
   */
  @Override
  public EClass getRBBlock() {
    return rbBlockEClass;
  }

  /**
   * Position 0, ID 2; a containment list of RBElement.
   */
  @Override
  public EReference getRBBlock_Content() {
    return (EReference)rbBlockEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Its literal list follows the addEEnumLiteral order in initializePackageContents.
   */
  @Override
  public EEnum getRBBinaryOperator() {
    return rbBinaryOperatorEEnum;
  }

  /**
   * Its literals are separate objects from RBBinaryOperator's, even where the names match.
   */
  @Override
  public EEnum getRBConditionOperator() {
    return rbConditionOperatorEEnum;
  }

  /**
   * Types RBFunctionExpression.function.
   */
  @Override
  public EEnum getRBFunction() {
    return rbFunctionEEnum;
  }

  /**
   * Types RBParameter.kind.
   */
  @Override
  public EEnum getRBParameterKind() {
    return rbParameterKindEEnum;
  }

  /**
   * Types RBUnaryExpression.operator.
   */
  @Override
  public EEnum getRBUnaryOperator() {
    return rbUnaryOperatorEEnum;
  }

  /**
   * Types RBPlot.yValues and RBDiagram.xValues.
   */
  @Override
  public EDataType getDiagramValuesArray() {
    return diagramValuesArrayEDataType;
  }

  /**
   * The factory is the one handed to the constructor; the cast relies on that instance
   * implementing RulebookFactory.
   */
  @Override
  public RulebookFactory getRulebookFactory() {
    return (RulebookFactory)getEFactoryInstance();
  }

  /**
   * A per-instance flag, separate from the static isInited, so createPackageContents runs once per
   * package object.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents() {
    // A second call returns here, so existing classifiers keep their IDs and no feature is
    // appended twice.
    if (isCreated) return;
    // Set before any classifier is built.
    isCreated = true;

    // Create classes and their features
    rbAlgorithmEClass = createEClass(0);

    // createEClass gives the class its classifier ID and appends it to the package's classifier
    // list, so each ID equals its position in that list. That is why the calls run in strict
    // order: 0 to 71 for classes, then enums and the data type.
    rbAnnotationExpressionEClass = createEClass(1);
    // Each create call sets the given feature ID and appends to the class's own list, so call
    // order fixes the get(n) index used by the getters: text is get(0), innerExpression get(1).
    // The ID 3 counts RBElement's two features and RBExpression's one, although those supertypes
    // are attached only in the next phase.
    createEAttribute(rbAnnotationExpressionEClass, 3);
    createEReference(rbAnnotationExpressionEClass, 4);

    // The order reference, reference, attribute must match the casts in the getters; reordering
    // would make getRBBinaryExpression_Operator cast a reference to EAttribute and throw
    // ClassCastException.
    rbBinaryExpressionEClass = createEClass(2);
    createEReference(rbBinaryExpressionEClass, 3);
    createEReference(rbBinaryExpressionEClass, 4);
    createEAttribute(rbBinaryExpressionEClass, 5);

    // RBStatement contributes no features, so the break label lands right after RBElement's IDs 0
    // and 1.
    rbBreakStatementEClass = createEClass(3);
    createEAttribute(rbBreakStatementEClass, 2);

    rbCaseBlockEClass = createEClass(4);
    createEReference(rbCaseBlockEClass, 2);
    createEReference(rbCaseBlockEClass, 3);

    // RBCondition has no supertype, so its numbering restarts at 0.
    rbConditionEClass = createEClass(5);
    createEReference(rbConditionEClass, 0);
    createEReference(rbConditionEClass, 1);
    createEAttribute(rbConditionEClass, 2);

    // A class without own features gets only its classifier ID.
    rbContinueStatementEClass = createEClass(6);

    rbDecisionTableEntryEClass = createEClass(7);
    createEReference(rbDecisionTableEntryEClass, 2);
    createEReference(rbDecisionTableEntryEClass, 3);

    rbDecisionTableExpressionEClass = createEClass(8);
    createEReference(rbDecisionTableExpressionEClass, 3);

    // RBDocument also stands alone, hence IDs 0 to 2.
    rbDocumentEClass = createEClass(9);
    createEAttribute(rbDocumentEClass, 0);
    createEReference(rbDocumentEClass, 1);
    createEReference(rbDocumentEClass, 2);

    rbDimensionEClass = createEClass(10);
    createEReference(rbDimensionEClass, 0);
    createEReference(rbDimensionEClass, 1);

    rbElementEClass = createEClass(11);
    createEReference(rbElementEClass, 0);
    createEAttribute(rbElementEClass, 1);

    rbExpressionEClass = createEClass(12);
    createEAttribute(rbExpressionEClass, 2);

    rbCollectionExpressionEClass = createEClass(13);
    createEReference(rbCollectionExpressionEClass, 3);

    rbMatrixEClass = createEClass(14);
    createEAttribute(rbMatrixEClass, 3);
    createEAttribute(rbMatrixEClass, 4);
    createEReference(rbMatrixEClass, 5);

    // RBParagraph totals six features (RBElement's two plus its own four), hence the first ID is
    // 6.
    rbFigureEClass = createEClass(15);
    createEAttribute(rbFigureEClass, 6);
    createEAttribute(rbFigureEClass, 7);
    createEAttribute(rbFigureEClass, 8);

    rbFormulaEClass = createEClass(16);
    createEReference(rbFormulaEClass, 2);
    createEReference(rbFormulaEClass, 3);
    createEReference(rbFormulaEClass, 4);
    createEAttribute(rbFormulaEClass, 5);
    createEReference(rbFormulaEClass, 6);

    rbFormulaEvaluateEClass = createEClass(17);
    createEAttribute(rbFormulaEvaluateEClass, 6);
    createEReference(rbFormulaEvaluateEClass, 7);
    createEAttribute(rbFormulaEvaluateEClass, 8);
    createEAttribute(rbFormulaEvaluateEClass, 9);
    createEAttribute(rbFormulaEvaluateEClass, 10);

    rbFormulaExpressionEClass = createEClass(18);
    createEReference(rbFormulaExpressionEClass, 3);

    // Worked count: RBElement gives 2, RBStatement 0 and RBLoopStatement 2, so the first own ID is
    // 4.
    rbForStatementEClass = createEClass(19);
    createEReference(rbForStatementEClass, 4);
    createEReference(rbForStatementEClass, 5);
    createEReference(rbForStatementEClass, 6);

    rbFunctionExpressionEClass = createEClass(20);
    createEReference(rbFunctionExpressionEClass, 3);
    createEReference(rbFunctionExpressionEClass, 4);
    createEAttribute(rbFunctionExpressionEClass, 5);
    createEReference(rbFunctionExpressionEClass, 6);
    createEAttribute(rbFunctionExpressionEClass, 7);
    createEReference(rbFunctionExpressionEClass, 8);

    rbGotoStatementEClass = createEClass(21);
    createEReference(rbGotoStatementEClass, 2);
    createEReference(rbGotoStatementEClass, 3);

    rbIfStatementEClass = createEClass(22);
    createEReference(rbIfStatementEClass, 2);
    createEReference(rbIfStatementEClass, 3);
    createEReference(rbIfStatementEClass, 4);

    rbIncludeEClass = createEClass(23);
    createEAttribute(rbIncludeEClass, 6);

    // Ten features numbered 2 to 11; the single reference sits at ID 6, which is position 4 of the
    // own list.
    rbPlotEClass = createEClass(24);
    createEAttribute(rbPlotEClass, 2);
    createEAttribute(rbPlotEClass, 3);
    createEAttribute(rbPlotEClass, 4);
    createEAttribute(rbPlotEClass, 5);
    createEReference(rbPlotEClass, 6);
    createEAttribute(rbPlotEClass, 7);
    createEAttribute(rbPlotEClass, 8);
    createEAttribute(rbPlotEClass, 9);
    createEAttribute(rbPlotEClass, 10);
    createEAttribute(rbPlotEClass, 11);

    rbIntegerLiteralEClass = createEClass(25);

    // RBExpression's three features plus RBRangeExpression's two give 5.
    rbIndexRangeEClass = createEClass(26);
    createEReference(rbIndexRangeEClass, 5);

    rbLiteralEClass = createEClass(27);
    createEAttribute(rbLiteralEClass, 3);

    rbCharLiteralEClass = createEClass(28);

    rbComplexLiteralEClass = createEClass(29);
    createEReference(rbComplexLiteralEClass, 3);
    createEReference(rbComplexLiteralEClass, 4);

    rbStringLiteralEClass = createEClass(30);

    rbLoopStatementEClass = createEClass(31);
    createEReference(rbLoopStatementEClass, 2);
    createEReference(rbLoopStatementEClass, 3);

    rbParagraphEClass = createEClass(32);
    createEAttribute(rbParagraphEClass, 2);
    createEAttribute(rbParagraphEClass, 3);
    createEReference(rbParagraphEClass, 4);
    createEAttribute(rbParagraphEClass, 5);

    rbParameterEClass = createEClass(33);
    createEReference(rbParameterEClass, 2);
    createEAttribute(rbParameterEClass, 3);

    rbRangeExpressionEClass = createEClass(34);
    createEReference(rbRangeExpressionEClass, 3);
    createEReference(rbRangeExpressionEClass, 4);

    rbRealLiteralEClass = createEClass(35);

    rbRepeatStatementEClass = createEClass(36);

    rbReturnStatementEClass = createEClass(37);
    createEReference(rbReturnStatementEClass, 2);

    // RBBlock's content holds ID 2, so RBRule starts at 3.
    rbRuleEClass = createEClass(38);
    createEReference(rbRuleEClass, 3);
    createEReference(rbRuleEClass, 4);
    createEAttribute(rbRuleEClass, 5);
    createEReference(rbRuleEClass, 6);
    createEAttribute(rbRuleEClass, 7);

    rbStatementEClass = createEClass(39);

    rbLabeledStatementEClass = createEClass(40);
    createEAttribute(rbLabeledStatementEClass, 2);
    createEReference(rbLabeledStatementEClass, 3);

    rbSwitchStatementEClass = createEClass(41);
    createEReference(rbSwitchStatementEClass, 2);
    createEReference(rbSwitchStatementEClass, 3);
    createEReference(rbSwitchStatementEClass, 4);

    // RBSymbol has no supertype, so its IDs restart at 0.
    rbSymbolEClass = createEClass(42);
    createEAttribute(rbSymbolEClass, 0);
    createEReference(rbSymbolEClass, 1);
    createEAttribute(rbSymbolEClass, 2);
    createEAttribute(rbSymbolEClass, 3);
    createEReference(rbSymbolEClass, 4);
    createEReference(rbSymbolEClass, 5);
    createEReference(rbSymbolEClass, 6);

    rbSymbolNameEClass = createEClass(43);
    createEAttribute(rbSymbolNameEClass, 0);
    createEAttribute(rbSymbolNameEClass, 1);

    rbSymbolReferenceEClass = createEClass(44);
    createEReference(rbSymbolReferenceEClass, 3);
    createEReference(rbSymbolReferenceEClass, 4);
    createEAttribute(rbSymbolReferenceEClass, 5);

    rbSymbolTableEClass = createEClass(45);
    createEReference(rbSymbolTableEClass, 0);

    rbSymbolValueEClass = createEClass(46);
    createEAttribute(rbSymbolValueEClass, 0);
    createEAttribute(rbSymbolValueEClass, 1);

    rbTableOfSymbolsEClass = createEClass(47);
    createEAttribute(rbTableOfSymbolsEClass, 6);

    rbUnaryExpressionEClass = createEClass(48);
    createEReference(rbUnaryExpressionEClass, 3);
    createEAttribute(rbUnaryExpressionEClass, 4);

    rbUnitEClass = createEClass(49);
    createEAttribute(rbUnitEClass, 0);

    rbWhileStatementEClass = createEClass(50);

    rbDoWhileStatementEClass = createEClass(51);

    rbSourceLocationEClass = createEClass(52);
    createEAttribute(rbSourceLocationEClass, 0);
    createEAttribute(rbSourceLocationEClass, 1);

    rbNewLineEClass = createEClass(53);
    createEAttribute(rbNewLineEClass, 6);

    rbNewPageEClass = createEClass(54);

    rbSectionEClass = createEClass(55);
    createEAttribute(rbSectionEClass, 6);
    createEReference(rbSectionEClass, 7);
    createEReference(rbSectionEClass, 8);

    // Unlike RBPlot, the upper bound is created before the lower bound, and the getters follow
    // this order.
    rbDiagramEClass = createEClass(56);
    createEReference(rbDiagramEClass, 6);
    createEAttribute(rbDiagramEClass, 7);
    createEAttribute(rbDiagramEClass, 8);
    createEAttribute(rbDiagramEClass, 9);
    createEAttribute(rbDiagramEClass, 10);
    createEAttribute(rbDiagramEClass, 11);

    // The abstract base of the three plot parameter classes; each subclass inherits IDs 0 to 2 and
    // adds its own from 3.
    rbPlotParameterEClass = createEClass(57);
    createEReference(rbPlotParameterEClass, 0);
    createEAttribute(rbPlotParameterEClass, 1);
    createEAttribute(rbPlotParameterEClass, 2);

    rbPlotValueParameterEClass = createEClass(58);
    createEAttribute(rbPlotValueParameterEClass, 3);

    rbPlotStringParameterEClass = createEClass(59);
    createEAttribute(rbPlotStringParameterEClass, 3);

    rbPlotRangeParameterEClass = createEClass(60);
    createEAttribute(rbPlotRangeParameterEClass, 3);
    createEAttribute(rbPlotRangeParameterEClass, 4);

    rbCaseMarkerEClass = createEClass(61);
    createEReference(rbCaseMarkerEClass, 2);
    createEAttribute(rbCaseMarkerEClass, 3);
    createEAttribute(rbCaseMarkerEClass, 4);

    rbTerminationStatementEClass = createEClass(62);
    createEReference(rbTerminationStatementEClass, 2);

    // RBDocumentReference stands alone, so its IDs start at 0.
    rbDocumentReferenceEClass = createEClass(63);
    createEAttribute(rbDocumentReferenceEClass, 0);
    createEAttribute(rbDocumentReferenceEClass, 1);
    createEReference(rbDocumentReferenceEClass, 2);

    rbBookmarkEClass = createEClass(64);
    createEAttribute(rbBookmarkEClass, 0);
    createEAttribute(rbBookmarkEClass, 1);

    rbTableEClass = createEClass(65);
    createEReference(rbTableEClass, 2);
    createEReference(rbTableEClass, 3);

    // Table rows and cells have no supertype, so each has a single feature at ID 0.
    rbTableRowEClass = createEClass(66);
    createEReference(rbTableRowEClass, 0);

    rbTableCellEClass = createEClass(67);
    createEReference(rbTableCellEClass, 0);

    rbErrorStatmentEClass = createEClass(68);
    createEReference(rbErrorStatmentEClass, 2);

    rbTabbedContainerEClass = createEClass(69);
    createEReference(rbTabbedContainerEClass, 2);

    rbTabEClass = createEClass(70);
    createEReference(rbTabEClass, 2);
    createEAttribute(rbTabEClass, 3);
    createEAttribute(rbTabEClass, 4);

    // RBRule, at classifier ID 38, is built on this class; RBRule's feature IDs above already
    // assume this class's content at ID 2.
    rbBlockEClass = createEClass(71);
    createEReference(rbBlockEClass, 2);

    // Create enums
    rbBinaryOperatorEEnum = createEEnum(72);
    // Enum IDs continue the classifier sequence from 72 to 76 in the same append order.
    rbConditionOperatorEEnum = createEEnum(73);
    rbFunctionEEnum = createEEnum(74);
    rbParameterKindEEnum = createEEnum(75);
    rbUnaryOperatorEEnum = createEEnum(76);

    // Create data types
    diagramValuesArrayEDataType = createEDataType(77);
  }

  /**
   * A separate guard for the second phase. It needs createPackageContents to have run first, since
   * every step below dereferences the classifier fields.
   */
  private boolean isInitialized = false;

  /**
   * Initializes the package contents after they have been created.
   * This method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents() {
    // A repeated call returns here, which also keeps supertypes and literals from being added
    // twice.
    if (isInitialized) return;
    // Set before any work begins.
    isInitialized = true;

    // Initialize package
    setName("ast");
    // The namespace prefix, which EMF uses, for example, as the XML namespace prefix when models
    // are saved.
    setNsPrefix("at.weltatra.codeanalytics.rulebook");
    // Must equal the URI passed to the constructor and used by init, so registry lookups and saved
    // references agree.
    setNsURI("at.weltatra.codeanalytics.rulebook.ast");

    // Add supertypes to classes
    rbAlgorithmEClass.getESuperTypes().add(this.getRBRule());
    // Each add attaches one supertype; no class here receives more than one, so every class has
    // single inheritance and inherited features come first in its feature numbering.
    rbAnnotationExpressionEClass.getESuperTypes().add(this.getRBExpression());
    rbBinaryExpressionEClass.getESuperTypes().add(this.getRBExpression());
    rbBreakStatementEClass.getESuperTypes().add(this.getRBStatement());
    rbCaseBlockEClass.getESuperTypes().add(this.getRBElement());
    rbContinueStatementEClass.getESuperTypes().add(this.getRBStatement());
    rbDecisionTableEntryEClass.getESuperTypes().add(this.getRBElement());
    rbDecisionTableExpressionEClass.getESuperTypes().add(this.getRBExpression());
    // This link places RBExpression under RBElement, which is why expression subclasses number
    // their own features from 3.
    rbExpressionEClass.getESuperTypes().add(this.getRBElement());
    rbCollectionExpressionEClass.getESuperTypes().add(this.getRBExpression());
    rbMatrixEClass.getESuperTypes().add(this.getRBExpression());
    // Classes placed under RBParagraph inherit text, verbatim, reference and size on top of
    // RBElement's two features.
    rbFigureEClass.getESuperTypes().add(this.getRBParagraph());
    rbFormulaEClass.getESuperTypes().add(this.getRBElement());
    rbFormulaEvaluateEClass.getESuperTypes().add(this.getRBParagraph());
    rbFormulaExpressionEClass.getESuperTypes().add(this.getRBExpression());
    // Classes placed under RBLoopStatement inherit its condition and body.
    rbForStatementEClass.getESuperTypes().add(this.getRBLoopStatement());
    rbFunctionExpressionEClass.getESuperTypes().add(this.getRBExpression());
    rbGotoStatementEClass.getESuperTypes().add(this.getRBStatement());
    rbIfStatementEClass.getESuperTypes().add(this.getRBStatement());
    rbIncludeEClass.getESuperTypes().add(this.getRBParagraph());
    rbPlotEClass.getESuperTypes().add(this.getRBElement());
    rbIntegerLiteralEClass.getESuperTypes().add(this.getRBLiteral());
    rbIndexRangeEClass.getESuperTypes().add(this.getRBRangeExpression());
    rbLiteralEClass.getESuperTypes().add(this.getRBExpression());
    rbCharLiteralEClass.getESuperTypes().add(this.getRBLiteral());
    rbComplexLiteralEClass.getESuperTypes().add(this.getRBExpression());
    rbStringLiteralEClass.getESuperTypes().add(this.getRBLiteral());
    rbLoopStatementEClass.getESuperTypes().add(this.getRBStatement());
    rbParagraphEClass.getESuperTypes().add(this.getRBElement());
    rbParameterEClass.getESuperTypes().add(this.getRBElement());
    rbRangeExpressionEClass.getESuperTypes().add(this.getRBExpression());
    rbRealLiteralEClass.getESuperTypes().add(this.getRBLiteral());
    rbRepeatStatementEClass.getESuperTypes().add(this.getRBLoopStatement());
    rbReturnStatementEClass.getESuperTypes().add(this.getRBStatement());
    // RBRule under RBBlock, together with RBAlgorithm under RBRule above, forms a chain that leads
    // down from RBElement.
    rbRuleEClass.getESuperTypes().add(this.getRBBlock());
    // RBStatement adds nothing itself; it only groups the statement classes under RBElement.
    rbStatementEClass.getESuperTypes().add(this.getRBElement());
    rbLabeledStatementEClass.getESuperTypes().add(this.getRBStatement());
    rbSwitchStatementEClass.getESuperTypes().add(this.getRBStatement());
    rbSymbolReferenceEClass.getESuperTypes().add(this.getRBExpression());
    rbTableOfSymbolsEClass.getESuperTypes().add(this.getRBParagraph());
    rbUnaryExpressionEClass.getESuperTypes().add(this.getRBExpression());
    rbWhileStatementEClass.getESuperTypes().add(this.getRBLoopStatement());
    rbDoWhileStatementEClass.getESuperTypes().add(this.getRBLoopStatement());
    rbNewLineEClass.getESuperTypes().add(this.getRBParagraph());
    rbNewPageEClass.getESuperTypes().add(this.getRBParagraph());
    rbSectionEClass.getESuperTypes().add(this.getRBParagraph());
    rbDiagramEClass.getESuperTypes().add(this.getRBParagraph());
    // The three plot parameter subclasses share the abstract base's symbolreference, identifier
    // and unit.
    rbPlotValueParameterEClass.getESuperTypes().add(this.getRBPlotParameter());
    rbPlotStringParameterEClass.getESuperTypes().add(this.getRBPlotParameter());
    rbPlotRangeParameterEClass.getESuperTypes().add(this.getRBPlotParameter());
    rbCaseMarkerEClass.getESuperTypes().add(this.getRBElement());
    rbTerminationStatementEClass.getESuperTypes().add(this.getRBStatement());
    rbTableEClass.getESuperTypes().add(this.getRBElement());
    rbErrorStatmentEClass.getESuperTypes().add(this.getRBStatement());
    rbTabbedContainerEClass.getESuperTypes().add(this.getRBElement());
    rbTabEClass.getESuperTypes().add(this.getRBElement());
    // The last supertype link. Classes not listed here, such as RBCondition, RBDocument, RBSymbol,
    // RBTableRow and RBTableCell, have no supertype.
    rbBlockEClass.getESuperTypes().add(this.getRBElement());

    // Initialize classes, features, and operations; add parameters
    initEClass(rbAlgorithmEClass, RBAlgorithm.class, "RBAlgorithm", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // initEClass ties each EClass to its Java interface and name. Every class except
    // RBPlotParameter passes !IS_ABSTRACT, so the factory can create instances of it.
    initEClass(rbAnnotationExpressionEClass, RBAnnotationExpression.class, "RBAnnotationExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Arguments in order: feature, type, name, default literal, lower bound, upper bound, owning
    // class, then flags. A null default means the type's own default applies, such as null for
    // String or 0 for int.
    initEAttribute(getRBAnnotationExpression_Text(), ecorePackage.getEString(), "text", null, 0, 1, RBAnnotationExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // For references the third argument is the opposite reference. It is null for every reference
    // in this package, so none is bidirectional. IS_COMPOSITE with !IS_RESOLVE_PROXIES marks
    // containment; !IS_COMPOSITE with IS_RESOLVE_PROXIES marks a cross-reference that may stay a
    // proxy until resolved.
    initEReference(getRBAnnotationExpression_InnerExpression(), this.getRBExpression(), null, "innerExpression", null, 0, 1, RBAnnotationExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbBinaryExpressionEClass, RBBinaryExpression.class, "RBBinaryExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBBinaryExpression_LeftOperand(), this.getRBExpression(), null, "leftOperand", null, 0, 1, RBBinaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBBinaryExpression_RightOperand(), this.getRBExpression(), null, "rightOperand", null, 0, 1, RBBinaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBBinaryExpression_Operator(), this.getRBBinaryOperator(), "operator", null, 0, 1, RBBinaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbBreakStatementEClass, RBBreakStatement.class, "RBBreakStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBBreakStatement_TargetLabel(), ecorePackage.getEString(), "targetLabel", null, 0, 1, RBBreakStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbCaseBlockEClass, RBCaseBlock.class, "RBCaseBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Upper bound -1 means unbounded, so the Java accessor returns a list. IS_UNIQUE makes the
    // list refuse to add an object it already holds.
    initEReference(getRBCaseBlock_CaseExpressions(), this.getRBExpression(), null, "caseExpressions", null, 0, -1, RBCaseBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBCaseBlock_Body(), this.getRBElement(), null, "body", null, 0, -1, RBCaseBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbConditionEClass, RBCondition.class, "RBCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBCondition_LeftOperand(), this.getRBExpression(), null, "leftOperand", null, 0, 1, RBCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBCondition_RightOperand(), this.getRBExpression(), null, "rightOperand", null, 0, 1, RBCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBCondition_Operator(), this.getRBConditionOperator(), "operator", null, 0, 1, RBCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbContinueStatementEClass, RBContinueStatement.class, "RBContinueStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbDecisionTableEntryEClass, RBDecisionTableEntry.class, "RBDecisionTableEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBDecisionTableEntry_Expression(), this.getRBExpression(), null, "expression", null, 0, 1, RBDecisionTableEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBDecisionTableEntry_Condition(), this.getRBCondition(), null, "condition", null, 0, 1, RBDecisionTableEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbDecisionTableExpressionEClass, RBDecisionTableExpression.class, "RBDecisionTableExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBDecisionTableExpression_Entries(), this.getRBDecisionTableEntry(), null, "entries", null, 0, -1, RBDecisionTableExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbDocumentEClass, RBDocument.class, "RBDocument", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBDocument_Name(), ecorePackage.getEString(), "name", null, 0, 1, RBDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A containment list: adding a rule here removes it from any former container, and the rule is
    // saved nested inside the document.
    initEReference(getRBDocument_Fragments(), this.getRBRule(), null, "fragments", null, 0, -1, RBDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBDocument_Symbols(), this.getRBSymbolTable(), null, "symbols", null, 0, 1, RBDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbDimensionEClass, RBDimension.class, "RBDimension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBDimension_LowBound(), this.getRBExpression(), null, "lowBound", null, 0, 1, RBDimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBDimension_HighBound(), this.getRBExpression(), null, "highBound", null, 0, 1, RBDimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbElementEClass, RBElement.class, "RBElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBElement_LocationInfo(), this.getRBSourceLocation(), null, "locationInfo", null, 0, 1, RBElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBElement_Style(), ecorePackage.getEString(), "style", null, 0, 1, RBElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbExpressionEClass, RBExpression.class, "RBExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBExpression_Unit(), ecorePackage.getEString(), "unit", null, 0, 1, RBExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbCollectionExpressionEClass, RBCollectionExpression.class, "RBCollectionExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBCollectionExpression_ExpressionList(), this.getRBExpression(), null, "expressionList", null, 0, -1, RBCollectionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbMatrixEClass, RBMatrix.class, "RBMatrix", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBMatrix_Columns(), ecorePackage.getEInt(), "columns", null, 0, 1, RBMatrix.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBMatrix_Rows(), ecorePackage.getEInt(), "rows", null, 0, 1, RBMatrix.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBMatrix_Data(), this.getRBExpression(), null, "data", null, 0, -1, RBMatrix.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbFigureEClass, RBFigure.class, "RBFigure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBFigure_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, RBFigure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBFigure_SvgWidth(), ecorePackage.getEString(), "svgWidth", null, 0, 1, RBFigure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBFigure_SvgHeight(), ecorePackage.getEString(), "svgHeight", null, 0, 1, RBFigure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbFormulaEClass, RBFormula.class, "RBFormula", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBFormula_LeftHandSide(), this.getRBSymbolReference(), null, "leftHandSide", null, 0, 1, RBFormula.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBFormula_RightHandSide(), this.getRBExpression(), null, "rightHandSide", null, 0, 1, RBFormula.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBFormula_PreCondition(), this.getRBExpression(), null, "preCondition", null, 0, 1, RBFormula.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBFormula_EquationKey(), ecorePackage.getEString(), "equationKey", null, 0, 1, RBFormula.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBFormula_IndexRange(), this.getRBIndexRange(), null, "indexRange", null, 0, -1, RBFormula.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbFormulaEvaluateEClass, RBFormulaEvaluate.class, "RBFormulaEvaluate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBFormulaEvaluate_FunctionName(), ecorePackage.getEString(), "functionName", null, 0, 1, RBFormulaEvaluate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBFormulaEvaluate_Parameters(), this.getRBPlotParameter(), null, "parameters", null, 0, -1, RBFormulaEvaluate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBFormulaEvaluate_IsVarEvaluation(), ecorePackage.getEBoolean(), "isVarEvaluation", null, 0, 1, RBFormulaEvaluate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBFormulaEvaluate_EvaluationMode(), ecorePackage.getEInt(), "evaluationMode", null, 0, 1, RBFormulaEvaluate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBFormulaEvaluate_Decimals(), ecorePackage.getEInt(), "decimals", null, 0, 1, RBFormulaEvaluate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbFormulaExpressionEClass, RBFormulaExpression.class, "RBFormulaExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBFormulaExpression_Formula(), this.getRBFormula(), null, "formula", null, 0, 1, RBFormulaExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbForStatementEClass, RBForStatement.class, "RBForStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBForStatement_InitExpression(), this.getRBExpression(), null, "initExpression", null, 0, 1, RBForStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBForStatement_UpperBound(), this.getRBExpression(), null, "upperBound", null, 0, 1, RBForStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The only containment among this class's three references.
    initEReference(getRBForStatement_Increment(), this.getRBExpression(), null, "increment", null, 0, 1, RBForStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbFunctionExpressionEClass, RBFunctionExpression.class, "RBFunctionExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBFunctionExpression_Arguments(), this.getRBParameter(), null, "arguments", null, 0, -1, RBFunctionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBFunctionExpression_Qualifier(), this.getRBExpression(), null, "qualifier", null, 0, 1, RBFunctionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBFunctionExpression_CalledFunction(), ecorePackage.getEString(), "calledFunction", null, 0, 1, RBFunctionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBFunctionExpression_CalledFunctionSymbol(), this.getRBSymbolReference(), null, "calledFunctionSymbol", null, 0, 1, RBFunctionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBFunctionExpression_Function(), this.getRBFunction(), "function", null, 0, 1, RBFunctionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBFunctionExpression_PreCondition(), this.getRBExpression(), null, "preCondition", null, 0, 1, RBFunctionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbGotoStatementEClass, RBGotoStatement.class, "RBGotoStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBGotoStatement_Target(), this.getRBExpression(), null, "target", null, 0, 1, RBGotoStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBGotoStatement_PathCondition(), this.getRBExpression(), null, "pathCondition", null, 0, 1, RBGotoStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbIfStatementEClass, RBIfStatement.class, "RBIfStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBIfStatement_Condition(), this.getRBExpression(), null, "condition", null, 0, 1, RBIfStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBIfStatement_ThenBody(), this.getRBElement(), null, "thenBody", null, 0, -1, RBIfStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBIfStatement_ElseBody(), this.getRBElement(), null, "elseBody", null, 0, -1, RBIfStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbIncludeEClass, RBInclude.class, "RBInclude", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBInclude_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, RBInclude.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbPlotEClass, RBPlot.class, "RBPlot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBPlot_FunctionName(), ecorePackage.getEString(), "functionName", null, 0, 1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlot_LowerBound(), ecorePackage.getEDouble(), "lowerBound", null, 0, 1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlot_UpperBound(), ecorePackage.getEDouble(), "upperBound", null, 0, 1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The data type defined at the end of the method, so yValues holds one double[] value.
    initEAttribute(getRBPlot_YValues(), this.getDiagramValuesArray(), "yValues", null, 0, 1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBPlot_Parameters(), this.getRBPlotParameter(), null, "parameters", null, 0, -1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlot_LineColor(), ecorePackage.getEString(), "lineColor", null, 0, 1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlot_LineWidth(), ecorePackage.getEString(), "lineWidth", null, 0, 1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlot_LineStyle(), ecorePackage.getEString(), "lineStyle", null, 0, 1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlot_Variable(), ecorePackage.getEBoolean(), "variable", null, 0, 1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlot_Legend(), ecorePackage.getEString(), "legend", null, 0, 1, RBPlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbIntegerLiteralEClass, RBIntegerLiteral.class, "RBIntegerLiteral", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbIndexRangeEClass, RBIndexRange.class, "RBIndexRange", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBIndexRange_IndexSymbol(), this.getRBSymbolReference(), null, "indexSymbol", null, 0, 1, RBIndexRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbLiteralEClass, RBLiteral.class, "RBLiteral", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBLiteral_Value(), ecorePackage.getEString(), "value", null, 0, 1, RBLiteral.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbCharLiteralEClass, RBCharLiteral.class, "RBCharLiteral", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbComplexLiteralEClass, RBComplexLiteral.class, "RBComplexLiteral", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Lower bound 1 makes realPart required, unlike imagPart below.
    initEReference(getRBComplexLiteral_RealPart(), this.getRBExpression(), null, "realPart", null, 1, 1, RBComplexLiteral.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBComplexLiteral_ImagPart(), this.getRBExpression(), null, "imagPart", null, 0, 1, RBComplexLiteral.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbStringLiteralEClass, RBStringLiteral.class, "RBStringLiteral", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbLoopStatementEClass, RBLoopStatement.class, "RBLoopStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBLoopStatement_Condition(), this.getRBExpression(), null, "condition", null, 0, 1, RBLoopStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBLoopStatement_Body(), this.getRBElement(), null, "body", null, 0, -1, RBLoopStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbParagraphEClass, RBParagraph.class, "RBParagraph", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBParagraph_Text(), ecorePackage.getEString(), "text", null, 0, 1, RBParagraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBParagraph_Verbatim(), ecorePackage.getEBoolean(), "verbatim", null, 0, 1, RBParagraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBParagraph_Reference(), this.getRBDocumentReference(), null, "reference", null, 0, 1, RBParagraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBParagraph_Size(), ecorePackage.getEInt(), "size", null, 0, 1, RBParagraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbParameterEClass, RBParameter.class, "RBParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBParameter_Value(), this.getRBExpression(), null, "value", null, 0, 1, RBParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBParameter_Kind(), this.getRBParameterKind(), "kind", null, 0, 1, RBParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbRangeExpressionEClass, RBRangeExpression.class, "RBRangeExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBRangeExpression_FromExpression(), this.getRBExpression(), null, "fromExpression", null, 0, 1, RBRangeExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBRangeExpression_ToExpression(), this.getRBExpression(), null, "toExpression", null, 0, 1, RBRangeExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbRealLiteralEClass, RBRealLiteral.class, "RBRealLiteral", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbRepeatStatementEClass, RBRepeatStatement.class, "RBRepeatStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbReturnStatementEClass, RBReturnStatement.class, "RBReturnStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBReturnStatement_ReturnValue(), this.getRBExpression(), null, "returnValue", null, 0, 1, RBReturnStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbRuleEClass, RBRule.class, "RBRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBRule_Symbols(), this.getRBSymbol(), null, "symbols", null, 0, -1, RBRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBRule_Referenes(), this.getRBSymbol(), null, "referenes", null, 0, -1, RBRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBRule_AlgorithmName(), ecorePackage.getEString(), "algorithmName", null, 0, 1, RBRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBRule_FormalParameters(), this.getRBParameter(), null, "formalParameters", null, 0, -1, RBRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBRule_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, RBRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbStatementEClass, RBStatement.class, "RBStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbLabeledStatementEClass, RBLabeledStatement.class, "RBLabeledStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Both features of RBLabeledStatement have lower bound 1.
    initEAttribute(getRBLabeledStatement_Name(), ecorePackage.getEString(), "name", null, 1, 1, RBLabeledStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBLabeledStatement_StatementOrFormula(), this.getRBElement(), null, "statementOrFormula", null, 1, 1, RBLabeledStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbSwitchStatementEClass, RBSwitchStatement.class, "RBSwitchStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBSwitchStatement_SwitchExpression(), this.getRBExpression(), null, "switchExpression", null, 0, 1, RBSwitchStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBSwitchStatement_Cases(), this.getRBCaseBlock(), null, "cases", null, 0, -1, RBSwitchStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBSwitchStatement_DefaultCase(), this.getRBCaseBlock(), null, "defaultCase", null, 0, 1, RBSwitchStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbSymbolEClass, RBSymbol.class, "RBSymbol", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBSymbol_Description(), ecorePackage.getEString(), "description", null, 0, 1, RBSymbol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBSymbol_SymbolName(), this.getRBSymbolName(), null, "symbolName", null, 0, 1, RBSymbol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBSymbol_SymbolParam(), ecorePackage.getEString(), "symbolParam", null, 0, 1, RBSymbol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBSymbol_SymbolStyle(), ecorePackage.getEString(), "symbolStyle", null, 0, 1, RBSymbol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBSymbol_Unit(), this.getRBUnit(), null, "unit", null, 0, 1, RBSymbol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBSymbol_Values(), this.getRBSymbolValue(), null, "values", null, 0, -1, RBSymbol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBSymbol_Location(), this.getRBSourceLocation(), null, "location", null, 0, 1, RBSymbol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbSymbolNameEClass, RBSymbolName.class, "RBSymbolName", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBSymbolName_SymbolString(), ecorePackage.getEString(), "symbolString", null, 0, 1, RBSymbolName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBSymbolName_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, RBSymbolName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbSymbolReferenceEClass, RBSymbolReference.class, "RBSymbolReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBSymbolReference_RefersTo(), this.getRBSymbol(), null, "refersTo", null, 0, 1, RBSymbolReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBSymbolReference_SymbolName(), this.getRBSymbolName(), null, "symbolName", null, 0, 1, RBSymbolReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBSymbolReference_ArrayDimension(), ecorePackage.getEInt(), "arrayDimension", null, 0, 1, RBSymbolReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbSymbolTableEClass, RBSymbolTable.class, "RBSymbolTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBSymbolTable_Entries(), this.getRBSymbol(), null, "entries", null, 0, -1, RBSymbolTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbSymbolValueEClass, RBSymbolValue.class, "RBSymbolValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBSymbolValue_Name(), ecorePackage.getEString(), "name", null, 0, 1, RBSymbolValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBSymbolValue_Encoding(), ecorePackage.getEString(), "encoding", null, 0, 1, RBSymbolValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbTableOfSymbolsEClass, RBTableOfSymbols.class, "RBTableOfSymbols", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBTableOfSymbols_Scope(), ecorePackage.getEString(), "scope", null, 0, 1, RBTableOfSymbols.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbUnaryExpressionEClass, RBUnaryExpression.class, "RBUnaryExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBUnaryExpression_Argument(), this.getRBExpression(), null, "argument", null, 0, 1, RBUnaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBUnaryExpression_Operator(), this.getRBUnaryOperator(), "operator", null, 0, 1, RBUnaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbUnitEClass, RBUnit.class, "RBUnit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBUnit_UnitString(), ecorePackage.getEString(), "unitString", null, 0, 1, RBUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbWhileStatementEClass, RBWhileStatement.class, "RBWhileStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbDoWhileStatementEClass, RBDoWhileStatement.class, "RBDoWhileStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbSourceLocationEClass, RBSourceLocation.class, "RBSourceLocation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBSourceLocation_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, RBSourceLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBSourceLocation_StartLine(), ecorePackage.getEInt(), "startLine", null, 0, 1, RBSourceLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbNewLineEClass, RBNewLine.class, "RBNewLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBNewLine_LineCount(), ecorePackage.getEInt(), "lineCount", null, 0, 1, RBNewLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbNewPageEClass, RBNewPage.class, "RBNewPage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(rbSectionEClass, RBSection.class, "RBSection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The explicit default literal "0" is parsed as an int.
    initEAttribute(getRBSection_Level(), ecorePackage.getEInt(), "level", "0", 0, 1, RBSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBSection_Symbols(), this.getRBSymbol(), null, "symbols", null, 0, -1, RBSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBSection_Bookmark(), this.getRBBookmark(), null, "bookmark", null, 0, 1, RBSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbDiagramEClass, RBDiagram.class, "RBDiagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBDiagram_Plots(), this.getRBPlot(), null, "plots", null, 0, -1, RBDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBDiagram_UpperBound(), ecorePackage.getEDouble(), "upperBound", null, 0, 1, RBDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBDiagram_LowerBound(), ecorePackage.getEDouble(), "lowerBound", null, 0, 1, RBDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBDiagram_XValues(), this.getDiagramValuesArray(), "xValues", null, 0, 1, RBDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBDiagram_XAxisDescription(), ecorePackage.getEString(), "xAxisDescription", null, 0, 1, RBDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBDiagram_SubTitle(), ecorePackage.getEString(), "subTitle", null, 0, 1, RBDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // The only class passed IS_ABSTRACT, so the factory refuses to create it and only its three
    // subclasses can be instantiated.
    initEClass(rbPlotParameterEClass, RBPlotParameter.class, "RBPlotParameter", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBPlotParameter_Symbolreference(), this.getRBSymbolReference(), null, "symbolreference", null, 0, 1, RBPlotParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlotParameter_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, RBPlotParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlotParameter_Unit(), ecorePackage.getEString(), "unit", null, 0, 1, RBPlotParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbPlotValueParameterEClass, RBPlotValueParameter.class, "RBPlotValueParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBPlotValueParameter_Value(), ecorePackage.getEDouble(), "value", null, 0, 1, RBPlotValueParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbPlotStringParameterEClass, RBPlotStringParameter.class, "RBPlotStringParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBPlotStringParameter_Value(), ecorePackage.getEString(), "value", null, 0, 1, RBPlotStringParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbPlotRangeParameterEClass, RBPlotRangeParameter.class, "RBPlotRangeParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBPlotRangeParameter_LowerBound(), ecorePackage.getEDouble(), "lowerBound", null, 0, 1, RBPlotRangeParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBPlotRangeParameter_UpperBound(), ecorePackage.getEDouble(), "upperBound", null, 0, 1, RBPlotRangeParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbCaseMarkerEClass, RBCaseMarker.class, "RBCaseMarker", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBCaseMarker_Condition(), this.getRBExpression(), null, "condition", null, 0, 1, RBCaseMarker.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBCaseMarker_Start(), ecorePackage.getEBoolean(), "start", null, 0, 1, RBCaseMarker.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBCaseMarker_Text(), ecorePackage.getEString(), "text", null, 0, 1, RBCaseMarker.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbTerminationStatementEClass, RBTerminationStatement.class, "RBTerminationStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The feature name ExitValue is capitalised, unlike the other features of this package.
    initEReference(getRBTerminationStatement_ExitValue(), this.getRBExpression(), null, "ExitValue", null, 0, 1, RBTerminationStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbDocumentReferenceEClass, RBDocumentReference.class, "RBDocumentReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRBDocumentReference_External(), ecorePackage.getEBoolean(), "external", null, 0, 1, RBDocumentReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBDocumentReference_Hlink(), ecorePackage.getEString(), "hlink", null, 0, 1, RBDocumentReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBDocumentReference_Condition(), this.getRBExpression(), null, "condition", null, 0, 1, RBDocumentReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbBookmarkEClass, RBBookmark.class, "RBBookmark", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The default literal n.d. is returned while the name is unset.
    initEAttribute(getRBBookmark_Name(), ecorePackage.getEString(), "name", "n.d.", 0, 1, RBBookmark.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBBookmark_Location(), ecorePackage.getEString(), "location", null, 0, 1, RBBookmark.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbTableEClass, RBTable.class, "RBTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBTable_Header(), this.getRBTableRow(), null, "header", null, 0, 1, RBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRBTable_Body(), this.getRBTableRow(), null, "body", null, 0, -1, RBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbTableRowEClass, RBTableRow.class, "RBTableRow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBTableRow_Cells(), this.getRBTableCell(), null, "cells", null, 0, -1, RBTableRow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbTableCellEClass, RBTableCell.class, "RBTableCell", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBTableCell_Value(), this.getRBExpression(), null, "value", null, 0, 1, RBTableCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbErrorStatmentEClass, RBErrorStatment.class, "RBErrorStatment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBErrorStatment_ErrorValue(), this.getRBExpression(), null, "ErrorValue", null, 0, 1, RBErrorStatment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbTabbedContainerEClass, RBTabbedContainer.class, "RBTabbedContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBTabbedContainer_Tabs(), this.getRBTab(), null, "tabs", null, 0, -1, RBTabbedContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbTabEClass, RBTab.class, "RBTab", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getRBTab_Elements(), this.getRBElement(), null, "elements", null, 0, -1, RBTab.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRBTab_Name(), ecorePackage.getEString(), "name", null, 0, 1, RBTab.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The explicit default literal "false" is parsed as a boolean.
    initEAttribute(getRBTab_Default(), ecorePackage.getEBoolean(), "default", "false", 0, 1, RBTab.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rbBlockEClass, RBBlock.class, "RBBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // A containment list, inherited by RBRule and RBAlgorithm.
    initEReference(getRBBlock_Content(), this.getRBElement(), null, "content", null, 0, -1, RBBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Initialize enums and add enum literals
    initEEnum(rbBinaryOperatorEEnum, RBBinaryOperator.class, "RBBinaryOperator");
    // initEEnum binds the EEnum to its Java enum; each addEEnumLiteral appends the given Java
    // literal, so call order fixes the position in the literal list. ADD comes first and is
    // therefore the default for RBBinaryExpression.operator.
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.ADD);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.DIVIDE);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.EXPONENT);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.MODULUS);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.MULTIPLY);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.SUBTRACT);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.EQUAL);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.NOT_EQUAL);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.LESS);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.NOT_LESS);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.GREATER);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.NOT_GREATER);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.AND);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.OR);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.BIT_SHIFT_LEFT);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.BIT_SHIFT_RIGHT);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.BIT_AND);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.BIT_OR);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.BIT_XOR);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.DOT_PRODUCT);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.MATRIX_MULTIPLY);
    addEEnumLiteral(rbBinaryOperatorEEnum, RBBinaryOperator.ELEMENT_OF);

    // EQUAL comes first, so it is the default for RBCondition.operator. These literals are
    // distinct from RBBinaryOperator's same-named ones.
    initEEnum(rbConditionOperatorEEnum, RBConditionOperator.class, "RBConditionOperator");
    addEEnumLiteral(rbConditionOperatorEEnum, RBConditionOperator.EQUAL);
    addEEnumLiteral(rbConditionOperatorEEnum, RBConditionOperator.NOT_EQUAL);
    addEEnumLiteral(rbConditionOperatorEEnum, RBConditionOperator.LESS);
    addEEnumLiteral(rbConditionOperatorEEnum, RBConditionOperator.LESS_EQUAL);
    addEEnumLiteral(rbConditionOperatorEEnum, RBConditionOperator.GREATER);
    addEEnumLiteral(rbConditionOperatorEEnum, RBConditionOperator.GREATER_EQUAL);
    addEEnumLiteral(rbConditionOperatorEEnum, RBConditionOperator.AND);
    addEEnumLiteral(rbConditionOperatorEEnum, RBConditionOperator.OR);

    initEEnum(rbFunctionEEnum, RBFunction.class, "RBFunction");
    // IDENTITY comes first, so it is the default for RBFunctionExpression.function while unset.
    addEEnumLiteral(rbFunctionEEnum, RBFunction.IDENTITY);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.SQRT);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.ABS);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.SINE);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.COSINE);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.TANGENT);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.EXP);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.LOG);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.LOG10);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.TRUNC);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.ROUND);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.MODULO);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.MAX);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.MIN);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.ASINE);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.ACOSINE);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.ATANGENT);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.CEILING);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.FLOOR);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.SUM);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.SERIES);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.PRODUCT);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.MIN_VAL);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.MAX_VAL);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.NEW);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.ATANGENT2);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.SINE_H);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.COSINE_H);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.TANGENT_H);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.ASINE_H);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.ACOSINE_H);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.ATANGENT_H);
    addEEnumLiteral(rbFunctionEEnum, RBFunction.OTHER);

    initEEnum(rbParameterKindEEnum, RBParameterKind.class, "RBParameterKind");
    // UNDEFINED comes first, so it is the default for RBParameter.kind.
    addEEnumLiteral(rbParameterKindEEnum, RBParameterKind.UNDEFINED);
    addEEnumLiteral(rbParameterKindEEnum, RBParameterKind.IN);
    addEEnumLiteral(rbParameterKindEEnum, RBParameterKind.OUT);
    addEEnumLiteral(rbParameterKindEEnum, RBParameterKind.IN_OUT);
    addEEnumLiteral(rbParameterKindEEnum, RBParameterKind.UNUSED);

    initEEnum(rbUnaryOperatorEEnum, RBUnaryOperator.class, "RBUnaryOperator");
    // MINUS comes first, so it is the default for RBUnaryExpression.operator.
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.MINUS);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.PLUS);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.FLOOR);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.CEILING);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.ABS);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.SUM);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.NOT);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.DEREF);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.ADDRESSOF);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.PREINCREMENT);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.PREDECREMENT);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.POSTINCREMENT);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.POSTDECREMENT);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.EVALUATION);
    addEEnumLiteral(rbUnaryOperatorEEnum, RBUnaryOperator.BIT_NOT);

    // Initialize data types
    initEDataType(diagramValuesArrayEDataType, double[].class, "DiagramValuesArray", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource("at.weltatra.codeanalytics.rulebook.ast");
  }

} //RulebookPackageImpl
