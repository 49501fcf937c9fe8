/*
 * Opens a local file as a stream for copying into a package: load opens it and reports success,
 * keeping any FileNotFoundException for getError; getInputStream then hands out the open stream
 * and close releases it.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class loads a figure from local file.
 */
public class FigureLoader {
	private final String fileName;
	private InputStream contents;
	private FileNotFoundException error;
	
	public FigureLoader(String fileName) {
		this.fileName = fileName;
	}
	
	public boolean load() {
		try {
			contents = new FileInputStream(fileName);
			return true;
		}
		catch (FileNotFoundException e) {
			error = e;
			return false;
		}
	}
	
	public FileNotFoundException getError() {
		return error;
	}

	public String fileExtension() {
		int dotIndex = fileName.lastIndexOf('.');
		// For "photo.png" the dot is at index 5, giving "png"; a name with no dot after its first
		// character is returned whole.
		if (0 < dotIndex && dotIndex < fileName.length()) {
			return fileName.substring(dotIndex + 1);
		}
		else {
			return fileName;
		}				
	}
	
	public InputStream getInputStream() {
		// Calling this before a successful load breaks the contract, since contents is still null.
		Contract.requires(contents != null,
				"contents != null");
		return contents;
	}
	
	public void close() {
		// After a failed load contents is null and close does nothing; errors while closing are
		// ignored.
		if (contents != null) {
			try {
				contents.close();
			}
			catch (IOException e) {
			}
		}
	}
	
}
