/*
 * Describes one language by its name and extensions and decides by suffix whether a file path
 * belongs to it; filter applies that same test to an array of files.
 */
package at.weltatra.codeanalytics;

import java.io.File;
import java.util.ArrayList;

public class Language implements ILanguage {
    private final String name;
    private final String[] fileExtensions;
    private final boolean isCaseSensitive;

    public Language(String name, String[] fileExtensions, boolean isCaseSensitive) {
        this.name = name;
        this.fileExtensions = fileExtensions;
        this.isCaseSensitive = isCaseSensitive;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String[] getFileExtensions() {
        return fileExtensions;
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public boolean accept(String fileNameOrPath) {
        // The path and each extension both go through key, so for the case-sensitive Java
        // "Main.JAVA" fails, while for case-insensitive Pascal "MAIN.PAS" matches "pas".
        fileNameOrPath = key(fileNameOrPath);
        for (String extension : fileExtensions) {
            // The leading dot stops a name like "logic" from matching extension "c"; with an empty
            // extension array the loop never runs and accept returns false.
            String suffix = "." + key(extension);
            if (fileNameOrPath.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private String key(String name) {
        if (this.isCaseSensitive) {
            return name;
        }
        return name.toLowerCase();
    }

    @Override
    public boolean isCaseSensitive() {
        return isCaseSensitive;
    }

    @Override
    public File[] filter(File[] all) {
        ArrayList<File> result = new ArrayList<>();
        for (File e : all) {
            if (accept(e.getAbsolutePath())) {
                result.add(e);
            }
        }
        // Matches keep the input order, and an empty input gives a zero-length array.
        File[] resultAsArray = new File[result.size()];
        result.toArray(resultAsArray);
        return resultAsArray;
    }
}
