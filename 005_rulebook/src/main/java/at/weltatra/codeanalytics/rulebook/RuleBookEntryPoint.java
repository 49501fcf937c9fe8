package at.weltatra.codeanalytics.rulebook;

import java.io.File;
import java.util.Collection;
import java.util.Properties;

/**
 * An entry point for the rule book.
 *
 */
public class RuleBookEntryPoint  {

	private String entryPointFunctionName;
	private File entryPointFile;
	private Collection<File> filesOfEntryPoint;
	private Properties placeholderValues;
	private File documentFile;

	/**
	 * Declare an entry point.
	 * @param entryPointFunction the name of the function
	 * @param fileDefiningTheEntryPoint the source file defining the entry point function.
	 *        (In case of C/C++ this is the translation unit of the entry point function)
	 * @param filesOfEntryPoint the files relevant to the entry point. In case of C/C++
	 *        this can be a list of translation units which logically belong to the
	 *        entry point.
	 */
	public RuleBookEntryPoint(String entryPointFunction, File fileDefiningTheEntryPoint, Collection<File> filesOfEntryPoint) {
		this.entryPointFunctionName = entryPointFunction;
		this.entryPointFile = fileDefiningTheEntryPoint;
		this.filesOfEntryPoint = filesOfEntryPoint;
	}

	public Collection<File> getFilesOfEntryPoint() {
		return filesOfEntryPoint;
	}

	public void setSourceFiles(Collection<File> files) {
		this.filesOfEntryPoint = files;		
	}

	/**
	 * Return the name of the function.
	 * @return The name of the function
	 */
	public String getFunctionName() {
		return entryPointFunctionName;
	}

	/**
	 * Returns the source file of the entry point function. Note that this
	 * may be an absolute or a relative path. It is up to the clients to
	 * handle this correctly.
	 * @return The absolute or relative path to the source file containing the entry point.
	 */
	public File getSourceFile() {
		return entryPointFile;
	}

	public void setDocumentFile(File documentFile) {
		this.documentFile= documentFile;
	}

	public File getDocumentFile() {
		return documentFile;
	}

	public void setPlaceholderValues(Properties properties) {
		this.placeholderValues= properties;
	}

	public Properties getPlaceholderValues() {
		if( this.placeholderValues == null) {
			return new Properties();
		}else {
			return this.placeholderValues;
		}
	}

	public void setFunctionName(String name) {
		this.entryPointFunctionName= name;		
	}

	public void setSourceFile(File f) {
		this.entryPointFile= f;		
	}

}
