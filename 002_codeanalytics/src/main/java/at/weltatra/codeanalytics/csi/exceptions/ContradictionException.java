package at.weltatra.codeanalytics.csi.exceptions;

/**
 * Thrown when a condition can never be true.
 *
 */
public class ContradictionException extends Exception {

	private static final long serialVersionUID = 1L;

	public ContradictionException(String message) {
		super(message);
	}
}
