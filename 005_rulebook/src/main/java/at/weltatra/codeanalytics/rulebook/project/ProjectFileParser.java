/*
 * Checks that a project file path exists, is a file and has an accepted extension, then unmarshals
 * it into a DocumentationProject with JAXB. After unmarshalling, relative paths in groups and
 * items are rewritten against the project file's directory. The caller can run validate first to
 * get a Problem instead of an exception. Then read loads the file and resolves each path inside
 * it.
 */
package at.weltatra.codeanalytics.rulebook.project;

import at.weltatra.codeanalytics.commons.reporting.Problem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class ProjectFileParser {
    /* This class handles the parsing and check operations as well */

    public static String[] FileExtensions = {".xml", ".docprj"};

    /**
     * The checks run in order and the first failure is returned as a Problem without a line
     * number. A null result means the path passed all three.
     */
    public static Problem validate(String filePath) {

        File projectFile = new File(filePath);

        if (!projectFile.exists()) {
            return new Problem("The specified project file " + filePath + " can not be found.", Problem.NO_LINE_NUMBER);
        }

        if (!projectFile.isFile()) {
            return new Problem("The specified projectFile file path " + filePath + " does not point to file.", Problem.NO_LINE_NUMBER);
        }

        if (!extensionValid(filePath)){
            return new Problem("The specified file path " + filePath + " is not of the expected type (.docprj)", Problem.NO_LINE_NUMBER);
        }

        return null;
    }

    public DocumentationProject read(File projectFile) throws JAXBException, IOException
    {
        // A new JAXB context is built on every call.
        JAXBContext jaxbContext = JAXBContext.newInstance(DocumentationProject.class);

        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

        // try-with-resources closes the stream even when unmarshalling throws.
        try (InputStream is = new FileInputStream(projectFile))
        {
            DocumentationProject project = (DocumentationProject)unmarshaller.unmarshal(is);

            if (project != null){
                updateFilePaths(projectFile, project);
            }
            return project;
        }
    }

    private void updateFilePaths(File projectFile, DocumentationProject project){

        project.setProjectFile(projectFile);
        // Each group is resolved before its items. A group without a documentName therefore takes
        // its default from the item's source path as written in the XML, and that default is then
        // resolved.
        for(DocumentationGroup group : project.getGroups()){
            updateFileRelativePath(projectFile, group);

            for(DocumentationItem item: group.getItems()){
                updateFileRelativePath(projectFile, item);
            }
        }

        for(DocumentationItem item: project.getItems()){
            updateFileRelativePath(projectFile, item);
        }
    }

    private void updateFileRelativePath(File xml, DocumentationGroup group){
        // The getter supplies the default name when none is set. Storing it back makes the name
        // explicit and resolved from then on.
        String fileRelativePath = getFileRelativePath(xml, group.getOutputDocument());
        group.setOutputDocument(fileRelativePath);
    }

    /**
     * The source and output paths are handled independently. A null path is left null.
     */
    private void updateFileRelativePath(File projectFile, DocumentationItem item)
    {
        String fileRelativePath;
        if (item.getSourceFile() != null) {
            fileRelativePath = getFileRelativePath(projectFile, item.getSourceFile());
            item.setSourceFile(fileRelativePath);
        }

        if (item.getOutputDocument() != null) {
            fileRelativePath = getFileRelativePath(projectFile, item.getOutputDocument());
            item.setOutputDocument(fileRelativePath);
        }
    }

    /**
     * Absolute paths, and project files without an existing parent directory, return the path
     * unchanged. For example, "/work/proj.docprj" with "rules.md" gives "/work//rules.md".
     */
    private String getFileRelativePath(File projectFile, String filePath) {

        File file = new File(filePath);
        if (file.isAbsolute()) {
            return filePath;
        }

        File parent = projectFile.getParentFile();
        if (parent == null || !parent.exists()) {
            return filePath;
        }
        String pathToIncludeFile = projectFile.getParentFile().getAbsolutePath();
        return pathToIncludeFile + "//" + filePath;
    }

    private static boolean extensionValid(String filePath){
        // The match is case-insensitive, so "RULES.XML" passes.
        return Arrays.asList(FileExtensions).stream().anyMatch(e -> filePath.toLowerCase().endsWith(e));
    }
}
