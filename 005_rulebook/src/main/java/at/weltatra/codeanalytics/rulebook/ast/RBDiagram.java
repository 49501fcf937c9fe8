package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Diagram</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getPlots <em>Plots</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getUpperBound <em>Upper Bound</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getLowerBound <em>Lower Bound</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getXValues <em>XValues</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getXAxisDescription <em>XAxis Description</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getSubTitle <em>Sub Title</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDiagram()
 * @model
 * @generated
 */
public interface RBDiagram extends RBParagraph {
	/**
	 * Returns the value of the '<em><b>Plots</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.rulebook.ast.RBPlot}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Plots</em>' containment reference list.
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDiagram_Plots()
	 * @model containment="true"
	 *        extendedMetaData="name='Plots'"
	 * @generated
	 */
	EList<RBPlot> getPlots();

	/**
	 * Returns the value of the '<em><b>Upper Bound</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Upper Bound</em>' attribute.
	 * @see #setUpperBound(double)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDiagram_UpperBound()
	 * @model
	 * @generated
	 */
	double getUpperBound();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getUpperBound <em>Upper Bound</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Upper Bound</em>' attribute.
	 * @see #getUpperBound()
	 * @generated
	 */
	void setUpperBound(double value);

	/**
	 * Returns the value of the '<em><b>Lower Bound</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Lower Bound</em>' attribute.
	 * @see #setLowerBound(double)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDiagram_LowerBound()
	 * @model
	 * @generated
	 */
	double getLowerBound();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getLowerBound <em>Lower Bound</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Lower Bound</em>' attribute.
	 * @see #getLowerBound()
	 * @generated
	 */
	void setLowerBound(double value);

	/**
	 * Returns the value of the '<em><b>XValues</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>XValues</em>' attribute.
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDiagram_XValues()
	 * @model unique="false"
	 *        extendedMetaData="name='XValues'"
	 * @generated
	 */
	double[] getXValues();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getXValues <em>XValues</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>XValues</em>' attribute.
	 * @see #getXValues()
	 * @generated
	 */
	void setXValues(double[] value);

	/**
	 * Returns the value of the '<em><b>XAxis Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>XAxis Description</em>' attribute.
	 * @see #setXAxisDescription(String)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDiagram_XAxisDescription()
	 * @model
	 * @generated
	 */
	String getXAxisDescription();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getXAxisDescription <em>XAxis Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>XAxis Description</em>' attribute.
	 * @see #getXAxisDescription()
	 * @generated
	 */
	void setXAxisDescription(String value);

	/**
	 * Returns the value of the '<em><b>Sub Title</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Title</em>' attribute.
	 * @see #setSubTitle(String)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBDiagram_SubTitle()
	 * @model
	 * @generated
	 */
	String getSubTitle();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBDiagram#getSubTitle <em>Sub Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Sub Title</em>' attribute.
	 * @see #getSubTitle()
	 * @generated
	 */
	void setSubTitle(String value);

} // RBDiagram
