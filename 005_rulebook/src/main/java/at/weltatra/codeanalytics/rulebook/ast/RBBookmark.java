package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Bookmark</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBBookmark#getName <em>Name</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBBookmark#getLocation <em>Location</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBBookmark()
 * @model
 * @generated
 */
public interface RBBookmark extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBBookmark_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBBookmark#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Location</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Location</em>' attribute.
	 * @see #setLocation(String)
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBBookmark_Location()
	 * @model
	 * @generated
	 */
	String getLocation();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.rulebook.ast.RBBookmark#getLocation <em>Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Location</em>' attribute.
	 * @see #getLocation()
	 * @generated
	 */
	void setLocation(String value);

} // RBBookmark
