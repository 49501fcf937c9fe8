/*
 * Buffers text in memory and writes it to a file named filename inside the directory path, which
 * defaults to rulebook.log. Callers append text and newlines, then call log. It clears earlier
 * errors, checks the directory through getLogFile, writes the buffer and empties it. Problems are
 * collected in the errors list rather than thrown, so callers read getErrors after each log.
 */
package at.weltatra.codeanalytics.commons.util;

import at.weltatra.codeanalytics.commons.contracts.Contract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class LogFileWriter {
	private final String path;
	private String filename;
	private StringBuilder content;
	private final String newline;
	private final List<String> errors;
	
	public LogFileWriter(String pathToLogFile) {
		Contract.assertNotNull(pathToLogFile);
		this.path = pathToLogFile;
		this.content = new StringBuilder();
		// Uses the host's line separator, so appendNewline produces platform-native line endings.
		this.newline = System.getProperty("line.separator");
		this.filename = "rulebook.log";
		this.errors = new ArrayList<>();
	}


	public void setFilename(String filename) {
		Contract.assertNotNull(filename);
		this.filename = filename;
	}
	
	
	public String getFilename() {
		return filename;
	}
	
	
	public String getPath() {
		return path;
	}
	
	
	public String getFilePath() {
		return path + File.separator + filename;
	}
	
	
	public List<String> getErrors() {
		return errors;
	}
	

	public void append(String string) {
		content.append(string);
	}
	

	public void appendNewline() {
		content.append(this.newline);
	}
	

	public void log() {
		log(false);
	}
	
	
	/**
	 * With append true, text is added to an existing file; with false, the file is overwritten.
	 */
	public void log(boolean append) {
		
		resetErrors();
		File logFile = getLogFile();
		
		if(logFile == null) {
			return;
		}
		
		try(FileOutputStream fileOutputStream = new FileOutputStream(logFile, append); PrintStream printStream = new PrintStream(fileOutputStream)) {	
			
			// getBytes encodes with the platform default charset.
			printStream.write(content.toString().getBytes());			
			printStream.flush();
			printStream.close();
			
		} catch (IOException e) {
			reportError(toString(e));
		} 	
		
		// Reached after a successful write or an IOException, so a failed write still discards the
		// buffer. The early return above keeps the buffer.
		resetContent();
	}


	/**
	 * Records an error and returns null when path names an existing file or does not exist.
	 * Otherwise it returns the file, which need not exist yet because FileOutputStream creates it.
	 */
	public File getLogFile() {
		File file = new File(path);
		
		if(file.isFile()) {
			reportError("Log file could not be written. Specified path referes to a file not to a directory. " + path );
			return null;
		}
		
		
		if(!file.exists()){
			reportError("Log file could not be written. Specified path to log file does not exist. " + path );
			return null;
		}
		
		File logFile = new File(path + File.separator + filename);
		
		return logFile;
	}


	private void resetContent() {
		this.content = new StringBuilder();
	}
	
	
	private void reportError(String errorMesage) {
		this.errors.add(errorMesage);
	}
	
	
	private String toString(Throwable throwable) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		throwable.printStackTrace(printWriter);
		
		return stringWriter.toString();
	}
	

	private void resetErrors() {
		errors.clear();
	}
	
	
	/**
	 * Writes the current buffer to the given stream without clearing it and without touching
	 * errors.
	 */
	public void log(PrintStream out) throws IOException{
		out.write(new String(content).getBytes());
	}
}
