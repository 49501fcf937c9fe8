/*
 * Reads a list of paths from a text file, expands ${NAME} variables in them, and turns them into
 * absolute paths. run tokenizes the file with the given TokenizerSettings and keeps each quoted
 * string. replaceVariables and makeAbsolutePaths rewrite that list in place. Problems are printed
 * through error instead of being thrown.
 */
package at.weltatra.codeanalytics.commons.util;

import at.weltatra.codeanalytics.commons.scanner.Token;
import at.weltatra.codeanalytics.commons.scanner.TokenKind;
import at.weltatra.codeanalytics.commons.scanner.Tokenizer;
import at.weltatra.codeanalytics.commons.scanner.TokenizerException;
import at.weltatra.codeanalytics.commons.scanner.TokenizerSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PathReader {
	
	private final String inputFile;
	private final TokenizerSettings settings; 

	public PathReader(String inputFile, TokenizerSettings settings) {
		this.inputFile = inputFile;
		this.settings = settings;
	}
	
	public List<String> run() {
		
		List<String> paths = new LinkedList<String>();
		
		try (Reader reader = new InputStreamReader(new FileInputStream(this.inputFile), "UTF-8")) {
			Tokenizer parser = new Tokenizer(reader, this.settings);
			
			Token t = parser.nextToken();
			// Non-string tokens are reported and skipped, so an unquoted entry prints an error but
			// the scan goes on to the next token.
			while (t.kind != TokenKind.End) {
				
				if (t.kind == TokenKind.String) {
					paths.add(t.value);
				} else {
					error(String.format("File '%s', line %d, column%d: Missing quotation marks: '%s'", this.inputFile, t.line, t.column, t.value));
				}
				
				t = parser.nextToken();
			}
			
		} catch (FileNotFoundException e) {
			error(String.format("File '%s' not found", this.inputFile));
		} catch (IOException e) {
			error(String.format("File '%s' I/O error", this.inputFile));
		} catch (TokenizerException e) {
			error(String.format("File '%s', line %d, column %d: Invalid content: %s", this.inputFile, e.getLine(), e.getColumn(), e.getMessage()));
		} 
		return paths;
	}
	
	public void replaceVariables(List<String> paths, Map<String, String> variables) {
		
		// Matches one ${NAME} expression whose name uses only letters, digits and underscores.
		Pattern pattern = Pattern.compile("(\\$\\{[A-Za-z0-9_]+\\})");
		
		for (int i = 0; i < paths.size(); i++) {
			String path = paths.get(i);
			
			boolean hasChanged;
			// Each pass takes the first match, and String.replace swaps every occurrence of that
			// same expression. The loop repeats until no match remains, so a value that itself
			// contains ${...} is expanded too. For example, "${ROOT}/src" with ROOT=/work becomes
			// "/work/src".
			do {
				hasChanged = false;
				Matcher m = pattern.matcher(path);
				if (m.find()) {
					String expr = m.group(1);
					String var = expr.substring(2, expr.length() - 1);
					
					String value = variables.get(var);
					// An undefined name is replaced by NAME_MISSING and an error is printed, so
					// the path no longer matches and the loop can end.
					if (value == null) {
						value = var + "_MISSING";
						error(String.format("File '%s': Environment variable '%s' is not defined!", this.inputFile, var));
					}

					path = path.replace(expr, value);
					hasChanged = true;
				}
			} while (hasChanged);
			
			paths.set(i, path);
		}
	}
	
	public void makeAbsolutePaths(List<String> paths) {
		
		// The path from PathEncoderDecoder.getPath is resolved against the working directory. If
		// isRecursive reports the original entry as recursive, makeRecursion is applied to the
		// absolute result.
		for (int i = 0; i < paths.size(); i++) {
			File file = new File(PathEncoderDecoder.getPath(paths.get(i)));
			String path = file.getAbsolutePath();
			if (PathEncoderDecoder.isRecursive(paths.get(i))) {
				path = PathEncoderDecoder.makeRecursion(path);
			}
			paths.set(i,path);
		}
	}
	
	/**
	 * Prints to System.err by default; because it is protected, a subclass can override it to send
	 * messages elsewhere.
	 */
	protected void error(String message) {
		System.err.println(message + "\r\n");
	}
}
