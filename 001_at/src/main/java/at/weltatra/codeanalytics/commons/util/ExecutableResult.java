/*
 * Mutable holder for a return code plus an input text and an error text, filled through setters;
 * until they are set, the code is zero and both texts are null.
 */
package at.weltatra.codeanalytics.commons.util;

public class ExecutableResult {

	private int returnCode;
	private String inputText;
	private String errorText;

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public String getInputText() {
		return inputText;
	}

	public void setInputText(String inputText) {
		this.inputText = inputText;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}
}
