/*
 * Checked exception that carries only a text message, with no cause or extra fields.
 */
package at.weltatra.codeanalytics.rulebook;

public class FunctionCallerException extends Exception {

    private static final long serialVersionUID = -3890810342894703269L;

    public FunctionCallerException(String message) {
        super(message);
    }

}
