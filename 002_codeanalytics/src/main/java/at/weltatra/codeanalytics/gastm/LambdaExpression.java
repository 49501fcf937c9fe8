package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * This is a lambda expression, also called a closure or delegate.
 * The lambda expression may or may not have a name.<br/>
 * Example:<br/>
 * <code>
 * <br/> executor.submit(
 * <br/>	new Runnable() { 
 * <br/>		@Override 
 * <br/>		public void run() { 
 * <br/>			System.out.println("Hello World"); 
 * <br/>	}
 * <br/> });
 * </code>
 * 
 */
public interface LambdaExpression extends Expression {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Name</em>' containment reference.
	 * @see #setName(IdentifierReference)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	IdentifierReference getName();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LambdaExpression#getName <em>Name</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Name</em>' containment reference.
	 * @see #getName()
	 * @generated
	 */
	void setName(IdentifierReference value);

	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' containment reference list.
	 * 
	 * 
	 * @return the value of the '<em>Parameters</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<IdentifierReference> getParameters();

	/**
	 * Returns the value of the '<em><b>Body</b></em>' containment reference.
	 * 
	 * 
	 * @return the value of the '<em>Body</em>' containment reference.
	 * @see #setBody(Statement)
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	Statement getBody();

	/**
	 * Sets the value of the '{@link at.weltatra.codeanalytics.gastm.LambdaExpression#getBody <em>Body</em>}' containment reference.
	 * 
	 * 
	 * @param value the new value of the '<em>Body</em>' containment reference.
	 * @see #getBody()
	 * @generated
	 */
	void setBody(Statement value);
}
