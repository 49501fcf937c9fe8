package at.weltatra.codeanalytics.userinterface;

import java.io.File;
import java.util.List;

/**
 * Interface describing a user interface.
 */
public interface IUserInterface {

	/**
	 * Name of user interface.
	 */
	String getUiName();

	/**
	 * Name of file defining the user interface of language specific format.
	 */
	String getFileName();

	/**
	 * Returns the user interface file.
	 */
	File getFile();

	/**
	 * Add an image file belonging to this user interface. Instances currently are
	 * used for image definitions of mapsets and logical pages. Basically there may
	 * be several different images defined which may be used depending on run time
	 * parameters.
	 */
	void addImageFile(File imageFile);

	/**
	 * List of image files belonging to this user interface. Instances currently are
	 * used for image definitions of mapsets and logical pages. Basically there may
	 * be several different images defined which may be used depending on run time
	 * parameters.
	 */
	List<File> getImageFiles();

	/**
	 * Computes size of user interface depending on position number of last field.
	 * 
	 * @return Size of User Interface.
	 */
	Size computeSize();

	/**
	 * List of variable names of program data used as input of the user interface.
	 * 
	 * @return List of names of input data.
	 */
	List<String> getInputVariables();

	/**
	 * List of variable names of program data used as output of the user interface.
	 * 
	 * @return List of names of output data.
	 */
	List<String> getOutputVariables();

	/**
	 * List of all fields of user interface.
	 */
	List<IUserInterfaceField> getFields();
}
