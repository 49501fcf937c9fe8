package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * This is the common interface for Fortran DO loop and the C/C++/Java for loop.
 * 
 */
public interface ForStatement extends LoopStatement {

	/**
	 * Returns the value of the '<em><b>Init Body</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.Expression}.
	 * 
	 * 
	 * @return the value of the '<em>Init Body</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<Expression> getInitBody();

	/**
	 * Returns the value of the '<em><b>Iteration Body</b></em>' containment reference list.
	 * The list contents are of type {@link at.weltatra.codeanalytics.gastm.Expression}.
	 * 
	 * 
	 * @return the value of the '<em>Iteration Body</em>' containment reference list.
	 * @model containment="true"
	 *        annotation="http://www.eclipse.org/emf/2002/GenModel get='throw new
	 *        UnsupportedOperationException()'"
	 * @generated
	 */
	EList<Expression> getIterationBody();
}
