/*
 * Counts a file's lines as read through LineReader, keeping a line only if it passes two filters:
 * blank lines are dropped unless countBlanks is set, and trimmed lines starting with any
 * configured prefix are skipped.
 */
package at.weltatra.codeanalytics.rulebook.statistics;

import at.weltatra.codeanalytics.commons.util.LineReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LineCount {

	private static final Logger LOGGER = Logger.getLogger(LineCount.class.getName());
	private final String[] startersOfLinesToSkip;
	private final boolean countBlanks;

	public LineCount(String[] skippingCharacters, boolean countBlanks) {
		startersOfLinesToSkip = skippingCharacters;
		this.countBlanks = countBlanks;
	}

	public int count(File file) throws IOException {
		int count = 0;

		try (FileReader fileReader = new FileReader(file); BufferedReader bufferedReader = new BufferedReader(fileReader);) {
			LineReader reader = new LineReader(bufferedReader);
			String line = null;
			while ((line = reader.readLine()) != null) {
				count = raiseCountOrNot(line, count);
			}
		} catch (Exception ex) {
			// A read failure is only logged, and the count reached so far is returned, so the
			// result can be partial.
			LOGGER.log(Level.SEVERE, ex.getMessage());
		}

		return count;
	}

	private int raiseCountOrNot(String line, int count) {
		if (line == null) {
			return count;
		}

		String trimmedLine = line.trim();
		if (!countBlanks && trimmedLine.isEmpty()) {
			return count;
		}
		
		// Prefixes are matched against the trimmed line, e.g. with "//" the line "   // note" is
		// skipped.
		for (String starter : startersOfLinesToSkip) {
			if (trimmedLine.startsWith(starter)) {
				return count;
			}
		}
		++count;

		return count;
	}

}
