package at.weltatra.codeanalytics.userinterface;

/**
 * Interface for user interface fields which displays a literal in a user
 * interface.
 */
public interface ILiteralField extends IUserInterfaceField {

}
