package at.weltatra.codeanalytics.userinterface;

/**
 * Interface for user interface fields which displays a variable in a user
 * interface.
 */
public interface IVariableField extends IUserInterfaceField {

	/**
	 * Name of variable.
	 */
	String getVariableName();
}
