/*
 * Turns a ".rin" include file into a list of files, reading it as UTF-8 with one path per line.
 * Blank lines are skipped; relative paths resolve against the include file's directory, and
 * directories expand recursively into every regular file beneath them. Missing files and I/O
 * errors are reported to the shared problem list instead of being thrown, so a bad entry is
 * skipped and the remaining lines still load.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.commons.util.LineReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class IncludeFileParser {

    /**
     * The String overload of parse requires a path ending in this suffix; the File overload does
     * not check it.
     */
    public static final String FileExtension = ".rin";
    /**
     * UTF-8 encoding of the byte order mark U+FEFF, compared byte by byte against the start of the
     * first line.
     */
    public static final byte[] UTF8_BOM_BYTE = new byte[]{(byte) 0xef, (byte) 0xbb, (byte) 0xbf};

    /**
     * Collects every reported problem; owned by the caller and never cleared here.
     */
    private final ProblemList problems;

    public IncludeFileParser(ProblemList problems) {
        Contract.assertNotNull(problems);
        this.problems = problems;
    }

    public List<File> parse(String pathToIncludeFile) {
        Contract.assertNotNull(pathToIncludeFile);
        Contract.assertThat(pathToIncludeFile.endsWith(FileExtension),
                "Specified include file does not provide proper file extension (.rin).");
        File includeFile = new File(pathToIncludeFile);
        return parse(includeFile);
    }

    public List<File> parse(File includeFile) {
        List<File> files = new ArrayList<File>();

        // A missing include file yields an empty list plus one reported problem, not an exception.
        if (!includeFile.exists()) {
            String msg = String.format("Include file '%s' does not exist", includeFile.getName());
            report(msg);
            return files;
        }
        try {

            BufferedReader bufferedReader = new BufferedReader(new FileReader(includeFile, StandardCharsets.UTF_8));
            LineReader reader = new LineReader(bufferedReader);

            String line = null;
            // Counts every physical line, blank ones included, so reported positions match the
            // file; lines are 1-based.
            int lineNumber = 0;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                if (line.trim().equals("")) {
                    continue;
                }
                // file could be absolute or relative
                File includedFile = createRelativeFilePath(line, includeFile, (lineNumber == 1));
                // Each missing entry is reported as "name:line File does not exist: path" and
                // parsing continues with the next line.
                if (!includedFile.exists()) {
                    String msg = String.format("%s:%s File does not exist: %s", includeFile.getName(), lineNumber,
                            includedFile.getAbsolutePath());
                    report(msg);
                    continue;
                }
                // resolve directory if necessary
                if (includedFile.isDirectory()) {
                    // Directories are replaced by all files found under them, so the list never
                    // holds a directory entry.
                    files.addAll(getFilesFromDirectory(includedFile.getAbsolutePath()));
                } else {
                    files.add(includedFile);
                }
            }
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            // Both catches report the message and fall through, returning whatever files were
            // collected before the error.
            report(e.getMessage());
        } catch (IOException e) {
            report(e.getMessage());
        }
        return files;
    }

    private File createRelativeFilePath(String rawLine, File includeFile, boolean firstLine) {
        if (firstLine) {
            // trim() leaves U+FEFF in place, so a BOM on the first line would otherwise stay at
            // the front of the first path.
            byte[] bytes = rawLine.getBytes(StandardCharsets.UTF_8);
            // skip UTF-8 BOM
            if (bytes.length > 3 && bytes[0] == UTF8_BOM_BYTE[0] && bytes[1] == UTF8_BOM_BYTE[1]
                    && bytes[2] == UTF8_BOM_BYTE[2]) {
                rawLine = new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8);
            }
        }

        String fileName = rawLine.trim();
        File file = new File(fileName);

        if (file.isAbsolute()) {
            return file;
        }

        File parent = includeFile.getParentFile();
        // A bare file name has no parent; the path is then left relative and resolves against the
        // process working directory.
        if (parent == null || !parent.exists()) {
            // no parent directory to resolve the path against
            return file;
        }
        String pathToIncludeFile = includeFile.getParentFile().getAbsolutePath();
        // For include file /data/set.rin and line "rules", this yields "/data//rules".
        String filePath = pathToIncludeFile + "//" + fileName;
        return new File(filePath);
    }

    private List<File> getFilesFromDirectory(String includedDirectory) {
        File directory = new File(includedDirectory);
        List<File> files = new ArrayList<File>();
        // Recursion goes depth-first; entries appear in the order listFiles returns them, which is
        // not guaranteed to be sorted.
        for (File file : directory.listFiles()) {
            if (file.isDirectory()) {
                files.addAll(getFilesFromDirectory(file.getAbsolutePath()));
            } else {
                files.add(file);
            }
        }
        return files;
    }

    private void report(String problem) {
        // The position is already inside the message text, so the problem carries no separate line
        // number.
        problems.report(new Problem(problem, Problem.NO_LINE_NUMBER));
    }

}
