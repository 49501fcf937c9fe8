package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Block</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.rulebook.ast.RBBlock#getContent <em>Content</em>}</li>
 * </ul>
 *
 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBBlock()
 * @model
 * @generated
 */
public interface RBBlock extends RBElement {
	/**
	 * Returns the value of the '<em><b>Content</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.rulebook.ast.RBElement}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Content</em>' containment reference list.
	 * @see at.weltatra.codeanalytics.rulebook.ast.RBRuleBookPackage#getRBBlock_Content()
	 * @model containment="true"
	 *        extendedMetaData="name='Content'"
	 * @generated
	 */
	EList<RBElement> getContent();

} // RBBlock
