package at.weltatra.codeanalytics;

import java.io.File;

/**
 * Common interface for language specifics.
 * 
 */
public interface ILanguage {

	/**
	 * Getter for name.
	 * 
	 * @return Name, used as identifier.
	 */
	public String getName();

	/**
	 * Gets a list of possible file extensions.
	 * 
	 * @return List of file extensions.
	 */
	public String[] getFileExtensions();

	/**
	 * Checks whether a file name is a file name for this language.
	 * 
	 * @param fileNameWithExtension
	 *            File name to check.
	 * @return <i>true</i> if the file name has any of the file extensions of
	 *         the language, <i>false</i> otherwise.
	 */
	public boolean accept(String fileNameWithExtension);

	/**
	 * Information, whether the language is case sensitive.
	 * 
	 * @return <i>true</i> means the language is considered case sensitive.
	 */
	public boolean isCaseSensitive();

	/**
	 * Filters files that have this language as their language.
	 * 
	 * @param files
	 *            File array.
	 * @return Array of files with the languages file extensions.
	 */
	public File[] filter(File[] files);
}
