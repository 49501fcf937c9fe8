package at.weltatra.codeanalytics.commons.util;

import at.weltatra.codeanalytics.commons.contracts.Contract;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

	/**
	 * Checks if fileName already exists and returns a unique filename.
	 * 
	 * @param fileNameWithExtension Original file name
	 * @return unique filename
	 */
	public static String toWriteableFilename(String fileNameWithExtension) {
		
		// The extension runs from the last dot, so "report.v2.csv" gives ".csv".
		Contract.assertThat(fileNameWithExtension.contains("."), "File name must include file extension");
		String extension = fileNameWithExtension.substring(fileNameWithExtension.lastIndexOf("."), fileNameWithExtension.length());
		String fName = fileNameWithExtension;

		File file = new File(fName);
		
		if(!file.exists()) {
			return fName;
		}
		
		String outputFileName = fName;
		boolean canWrite = false;
		
		// The first pass tests fName itself, which exists, so increment 1 yields the first
		// candidate "name(1).ext". Each further existing candidate moves on to the next number.
		for(int increment = 1; !canWrite; ++increment){
			try {
				File fileToTest = new File(outputFileName);
				
				// An existing file is never opened for writing; the next numbered name is tried instead.
				if(fileToTest.exists()) {
					outputFileName = incrementFilename(fName, increment, extension);
				} else {
					// Creating the file reserves the name: the returned name exists afterwards as
					// an empty file.
					FileOutputStream out = new FileOutputStream(fileToTest);
					// If we reach this line, we should be fine...
					// We found a free file path! 
					out.close();
					canWrite = true;
				}
				
			} catch (FileNotFoundException fex) {
				// The file exists but is a directory rather than a regular
				// file, or cannot be created, opened for any other reason.
				// A new file could not be created, so just return the filename.
				return fName;
				
			} catch(SecurityException sex) {
				outputFileName = incrementFilename(fName, increment, extension);
			} catch(IOException e) {
				outputFileName = incrementFilename(fName, increment, extension);
			} catch(Exception ex) {
				// Unknown exception... it then breaks and returns the filename.
				return fName; 						
			}
			
			if(outputFileName == null) {
				// Unknown file path, just return the filename
				return fName;
			}
		}
		
		return outputFileName;
	}	

	
	public static String filenameWithoutExtension(String filename) {
		int pos = filename.lastIndexOf(".");
		
		if(pos == -1) {
			return filename;
		}
		
		return filename.substring(0, pos);
	}
	
	private static String incrementFilename(String fName, int increment, String extension) {
		String name = fName.substring(0, fName.indexOf(extension));
		
		// A trailing "(n)" is stripped before renumbering. So "data(3).csv" yields "data(1).csv",
		// "data(2).csv" and so on, not "data(3)(1).csv".
		if(name.endsWith(")") && name.contains("(")){
			 name = name.substring(0, name.lastIndexOf("("));
		}
		
		StringBuilder builder = new StringBuilder(name);
		builder.append("(");
		builder.append(increment);
		builder.append(")");
		builder.append(extension);
		return builder.toString();
	}
}
