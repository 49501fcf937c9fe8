/*
 * Reads a tab-separated UTF-16LE file that starts with a byte-order mark and a header row. It maps
 * the first column to the second for rows with exactly two columns. After read succeeds, callers
 * query the names and descriptions.
 */
package at.weltatra.codeanalytics.rulebook.text;

import com.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VariableDescriptionReader {
  private Map<String,String> map = new HashMap<>();

  public boolean read(File sectionTitleFile) {
    try
      (Reader file = new BufferedReader(new InputStreamReader(new FileInputStream(sectionTitleFile), "UTF-16LE"))) {
      // An empty file reads -1, cast to 0xFFFF, so it fails this check and returns false.
      char c = (char)file.read();
      if (c != 0xFEFF) {
        return false;
      }

      try (CSVReader cvsReader = new CSVReader(file, '\t');) {
        String[] line = cvsReader.readNext();
        if (line != null) {
          // skip header line in definition file
          line = cvsReader.readNext();
        }
        while (line != null) {
          if (line.length == 2) {
            String field = line[0];
            String description = line[1];

            // A repeated field name overwrites the earlier description, so the last row wins.
            map.put(field, description);
          }
          line = cvsReader.readNext();
        }
      }
    }
    catch (IOException exception) {
      return false;
    }

    return true;
  }

  /**
   * Returns a separate HashSet, so changing it leaves the map untouched.
   */
  public Set<String> getVariableNames() {
    Set<String> result = new HashSet<>();

    result.addAll(map.keySet());

    return result;
  }

  public String getDescription(String field) {
    // Returns null for a name that no row defined.
    return map.get(field);
  }
}
