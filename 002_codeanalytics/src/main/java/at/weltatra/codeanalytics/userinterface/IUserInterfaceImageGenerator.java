package at.weltatra.codeanalytics.userinterface;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Renders image of user interface including highlighting and color code.
 */
public interface IUserInterfaceImageGenerator {

	/**
	 * Generates a image file in PNG format from model of a user interface. Size of
	 * image will have fixed size depending on distance between columns and lines.
	 * 
	 * @param workFileName  Base name of file without extension.
	 * @return Path of image in work directory.
	 */
	File generate(IUserInterface userInterface, String workFileName) throws IOException;

	/**
	 * List of fields with tab number as value.
	 */
	Map<String, Integer> getFieldNumbers();

}
