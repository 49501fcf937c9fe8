/*
 * Writes a project's node counts as a CSV-like text table with one column per project, optionally
 * merged with the columns already in the target file. The constructor copies the statistics under
 * category-prefixed keys and points the LogFileWriter at a directory and file name taken from the
 * given File. logToFile reads the existing table back through loadProjectStatistics, pads every
 * column to a common set of keys, adds the current column and renders everything with
 * appendStatistics before calling the writer. log(PrintStream) renders only the current column and
 * does not read the file.
 */
package at.weltatra.codeanalytics.rulebook.statistics;

import at.weltatra.codeanalytics.commons.util.LineReader;
import at.weltatra.codeanalytics.commons.util.LogFileWriter;
import at.weltatra.codeanalytics.statistics.NodeStatistic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class StatisticsFileWriter {

    /**
     * Receives the text rendered by appendStatistics and holds the target directory and file name.
     */
    private final LogFileWriter writer;
    /**
     * Copy of the constructor argument with prefixed keys; logToFile may add default-valued keys
     * to it when appending.
     */
    private final ProjectStatistics stats;

    public StatisticsFileWriter(File statsFile, ProjectStatistics ps) {
        // Keys are rewritten before anything is written, so every row label carries its category,
        // e.g. rule key "R1" becomes "RB-R1:".
        this.stats = updateKeys(ps);
        this.writer = new LogFileWriter(extractStatsDirectory(statsFile));
        this.writer.setFilename(extractFilename(statsFile));
    }

    /**
     * Builds a new ProjectStatistics with the same project name and the same NodeStatistic
     * objects, stored under prefix + key + ":". The trailing colon lets loadProjectStatistics
     * split a written line "RB-R1:3,5" at its last colon into the label "RB-R1:" and the values
     * "3,5". The prefix tells it which map the row belongs to.
     */
    private ProjectStatistics updateKeys(ProjectStatistics ps) {
        ProjectStatistics internalStats = new ProjectStatistics(ps.getProjectName());

        for (Entry<String, NodeStatistic> entry : ps.getGastNodeStatistics().entrySet()) {
            internalStats.getGastNodeStatistics().put("GASTM-" + entry.getKey() + ":", ps.getGastNodeStatistics().get(entry.getKey()));
        }
        for (Entry<String, NodeStatistic> entry : ps.getRuleBookNodeStatistics().entrySet()) {
            internalStats.getRuleBookNodeStatistics().put("RB-" + entry.getKey() + ":", ps.getRuleBookNodeStatistics().get(entry.getKey()));
        }
        for (Entry<String, NodeStatistic> entry : ps.getAnnotationStatistics().entrySet()) {
            internalStats.getAnnotationStatistics().put("DOC_TAG-" + entry.getKey() + ":", ps.getAnnotationStatistics().get(entry.getKey()));
        }
        return internalStats;
    }


    /**
     * A plain file yields its absolute parent directory, and a directory is used as is. If that
     * result is null or does not exist, the working directory "." is used, e.g. "out/stats.csv"
     * with no "out" directory resolves to ".".
     */
    private String extractStatsDirectory(File statsFile) {
        File statsDirectory;
        if (!statsFile.isDirectory()) {
            statsDirectory = statsFile.getAbsoluteFile().getParentFile();
        } else {
            statsDirectory = statsFile;
        }
        if (statsDirectory == null || !statsDirectory.exists()) {
            statsDirectory = new File(".");
        }
        return statsDirectory.toString();
    }


    // Extrahiert den Dateinamen - Stell also sicher, dass du beim Aufruf der Methode
    // nur Dateiname und Endung zurückbekommst
    private String extractFilename(File statsFile) {
        // Default name used when a directory is given.
        String filename = "statistics.csv";
        if (!statsFile.isDirectory()) {
            filename = statsFile.getName();
        }
        return filename;
    }

    public void log() {
        writer.log(false);
    }

    public void setFilename(String filename) {
        writer.setFilename(filename);
    }

    /**
     * If reading the existing file throws, the stack trace is printed and nothing is written. With
     * append false the loaded columns are dropped, so the file receives only the current project.
     */
    public void logToFile(boolean append) {

        List<ProjectStatistics> existingStats = null;

        try {
            existingStats = loadProjectStatistics();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (append) {

            //every statistics need to have the same amount of nodestatistics. Otherwise we will have a mismatch in our statistics.
            //this could happen when new DocumentationTags were added or new Rules were added.

            for (ProjectStatistics projectStats : existingStats) {
                // Each earlier column gets a default NodeStatistic for every key of the current
                // run that it lacks.
                for (Entry<String, NodeStatistic> entry : stats.getGastNodeStatistics().entrySet()) {
                    if (!projectStats.getGastNodeStatistics().containsKey(entry.getKey())) {
                        projectStats.getGastNodeStatistics().put(entry.getKey(), new NodeStatistic());
                    }
                }

                for (Entry<String, NodeStatistic> entry : stats.getRuleBookNodeStatistics().entrySet()) {
                    if (!projectStats.getRuleBookNodeStatistics().containsKey(entry.getKey())) {
                        projectStats.getRuleBookNodeStatistics().put(entry.getKey(), new NodeStatistic());
                    }
                }

                for (Entry<String, NodeStatistic> entry : stats.getAnnotationStatistics().entrySet()) {
                    if (!projectStats.getAnnotationStatistics().containsKey(entry.getKey())) {
                        projectStats.getAnnotationStatistics().put(entry.getKey(), new NodeStatistic());
                    }
                }
            }

            // The reverse direction: keys found in the first earlier column but missing from the
            // current run are added to the current statistics with a default NodeStatistic, so the
            // current column has a value in those rows.
            if (existingStats.size() > 0) {
                for (Entry<String, NodeStatistic> entry : existingStats.get(0).getGastNodeStatistics().entrySet()) {
                    if (!stats.getGastNodeStatistics().containsKey(entry.getKey())) {
                        stats.getGastNodeStatistics().put(entry.getKey(), new NodeStatistic());
                    }
                }

                for (Entry<String, NodeStatistic> entry : existingStats.get(0).getRuleBookNodeStatistics().entrySet()) {
                    if (!stats.getRuleBookNodeStatistics().containsKey(entry.getKey())) {
                        stats.getRuleBookNodeStatistics().put(entry.getKey(), new NodeStatistic());
                    }
                }

                for (Entry<String, NodeStatistic> entry : existingStats.get(0).getAnnotationStatistics().entrySet()) {
                    if (!stats.getAnnotationStatistics().containsKey(entry.getKey())) {
                        stats.getAnnotationStatistics().put(entry.getKey(), new NodeStatistic());
                    }
                }
            }
        }

        if (!append) {
            existingStats.clear();
        }
        // The current project always becomes the last column.
        existingStats.add(stats);

        appendStatistics(existingStats);

        writer.log();
    }

    /**
     * Writes a header "Project:" followed by the comma-separated project names, then one line per
     * key in the order rulebook, GASTM, annotation. Each line is the key, which ends in ':',
     * followed directly by one count per project in list order, e.g. "RB-R1:3,5" for two projects.
     * Row keys come from existingStats.get(0), so the list must hold at least one entry and each
     * other entry needs a value for each of those keys.
     */
    private void appendStatistics(List<ProjectStatistics> existingStats) {
        writer.append("Project:");
        for (int i = 0; i < existingStats.size(); i++) {
            ProjectStatistics ps = existingStats.get(i);

            writer.append(ps.getProjectName());

            if ((i + 1) < existingStats.size()) {
                writer.append(",");
            }
        }
        writer.appendNewline();

        for (Entry<String, NodeStatistic> entry : existingStats.get(0).getRuleBookNodeStatistics().entrySet()) {
            writer.append(entry.getKey());
            for (int i = 0; i < existingStats.size(); i++) {

                ProjectStatistics ps = existingStats.get(i);

                writer.append(String.valueOf(ps.getRuleBookNodeStatistics().get(entry.getKey()).getCount()));
                if ((i + 1) < existingStats.size()) {
                    writer.append(",");
                }

            }
            writer.appendNewline();
        }

        for (Entry<String, NodeStatistic> entry : existingStats.get(0).getGastNodeStatistics().entrySet()) {
            writer.append(entry.getKey());
            for (int i = 0; i < existingStats.size(); i++) {

                ProjectStatistics ps = existingStats.get(i);

                writer.append(String.valueOf(ps.getGastNodeStatistics().get(entry.getKey()).getCount()));
                if ((i + 1) < existingStats.size()) {
                    writer.append(",");
                }

            }
            writer.appendNewline();
        }

        for (Entry<String, NodeStatistic> entry : existingStats.get(0).getAnnotationStatistics().entrySet()) {
            writer.append(entry.getKey());
            for (int i = 0; i < existingStats.size(); i++) {

                ProjectStatistics ps = existingStats.get(i);

                writer.append(String.valueOf(ps.getAnnotationStatistics().get(entry.getKey()).getCount()));
                if ((i + 1) < existingStats.size()) {
                    writer.append(",");
                }

            }
            writer.appendNewline();
        }
    }

    /**
     * Parses the format written by appendStatistics; a missing file gives an empty list, and lines
     * without ':' are skipped. The "Project:" line creates one ProjectStatistics per name, and the
     * value at position i of each later row goes to the i-th project, so a row must not have more
     * values than the header has names.
     */
    private List<ProjectStatistics> loadProjectStatistics() throws Exception {
        List<ProjectStatistics> stats = new ArrayList<>();

        File logFile = writer.getLogFile();

        if (logFile != null && logFile.exists()) {

            LineReader reader = new LineReader(new BufferedReader(new FileReader(logFile)));
            String line = reader.readLine();

            while (line != null) {

                if (!line.contains(":")) {
                    line = reader.readLine();
                    continue;
                }

                // Splitting at the last colon keeps the colon in the key so it matches the stored
                // keys, e.g. "GASTM-If:4,7" gives key "GASTM-If:" and values "4,7".
                String key = line.substring(0, line.lastIndexOf(":") + 1).trim();
                String value = line.substring(line.lastIndexOf(":") + 1, line.length()).trim();

                if (line.startsWith("Project:")) {
                    String[] projects = value.split(",");
                    for (String id : projects) {
                        stats.add(new ProjectStatistics(id));
                    }
                }

                String[] values = value.split(",");
                for (int i = 0; i < values.length; i++) {

                    // The header line matches none of the prefixes, so its project names are not
                    // stored as counts.
                    Map<String, NodeStatistic> nodeStatistics = null;
                    if (line.startsWith("GASTM")) {
                        nodeStatistics = stats.get(i).getGastNodeStatistics();
                    } else if (line.startsWith("RB")) {
                        nodeStatistics = stats.get(i).getRuleBookNodeStatistics();
                    } else if (line.startsWith("DOC_TAG")) {
                        nodeStatistics = stats.get(i).getAnnotationStatistics();
                    }

                    // The first line for a key wins. A value that is not an integer, such as an
                    // empty field between two commas, becomes a default NodeStatistic.
                    if (nodeStatistics != null && !nodeStatistics.containsKey(key)) {
                        try {
                            int intVal = Integer.parseInt(values[i]);
                            nodeStatistics.put(key, new NodeStatistic(intVal));
                        } catch (NumberFormatException ex) {
                            nodeStatistics.put(key, new NodeStatistic());
                        }
                    }
                }

                line = reader.readLine();
            }
        }
        return stats;
    }


    /**
     * Renders only the current statistics as a single column and hands the text to the writer's
     * PrintStream output.
     */
    public void log(PrintStream out) throws IOException {
        List<ProjectStatistics> existingStats = new ArrayList<>();
        existingStats.add(stats);
        appendStatistics(existingStats);
        writer.log(out);
    }

    public String getStatisticFile() {
        return writer.getFilePath();
    }
}
