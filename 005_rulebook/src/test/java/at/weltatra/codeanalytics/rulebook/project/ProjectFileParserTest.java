/*
 * Checks how a documentation project file is read and used. The parser turns the XML into groups
 * and items whose relative paths resolve against the project file's own folder, and it rejects
 * malformed XML with an UnmarshalException. The program's -project option either accepts the file
 * or prints an error that names it.
 */
package at.weltatra.codeanalytics.rulebook.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.rulebook.ProgramRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.xml.bind.UnmarshalException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProjectFileParserTest {

	@TempDir
	Path dir;

	@Test
	void projectFileGivesGroupsAndItemsBesideIt() throws Exception {
		File projectFile = resource("/project/interest.docprj");
		File folder = projectFile.getParentFile();

		DocumentationProject project = new ProjectFileParser().read(projectFile);

		assertEquals(projectFile, project.getProjectFile());
		DocumentationGroup group = project.getGroups().get(0);
		// The group's document name resolves beside the project file, not against the working
		// directory.
		assertEquals(new File(folder, "Interest"), new File(group.getOutputDocument()));
		// Input files come back in the order the group lists them.
		assertEquals(Arrays.asList(new File(folder, "src/Interest.java"), new File(folder, "src/Bonus.java")),
				group.getInputFiles());
		assertEquals("bonus", group.getEntryPoint().getEntryPointName());
		DocumentationItem fee = project.getItems().get(0);
		assertEquals(new File(folder, "src/Fee.java"), new File(fee.getSourceFile()));
		assertEquals(new File(folder, "out/Fee"), new File(fee.getOutputDocument()));
		assertEquals("Fee.java", fee.getSourceFileName());
	}

	@Test
	void groupWithoutItemsIsRead() throws Exception {
		File projectFile = dir.resolve("empty.docprj").toFile();
		// A group with no children yields an empty input list, and the item path resolves against
		// the temporary folder that holds the file.
		Files.writeString(projectFile.toPath(), "<documentationProject><documentationGroup documentName=\"Empty\"/>"
				+ "<documentationItem path=\"Fee.java\"/></documentationProject>");

		DocumentationProject project = new ProjectFileParser().read(projectFile);

		assertEquals(Arrays.asList(), project.getGroups().get(0).getInputFiles());
		assertEquals(new File(dir.toFile(), "Fee.java"), new File(project.getItems().get(0).getSourceFile()));
	}

	@Test
	void malformedProjectFileIsNotRead() throws Exception {
		File projectFile = resource("/project/broken.docprj");

		// A malformed file fails with the JAXB exception instead of returning a partial project.
		assertThrows(UnmarshalException.class, () -> new ProjectFileParser().read(projectFile));
	}

	@Test
	void programAcceptsAProjectFileAndReportsAMissingOne() throws Exception {
		ProgramRunner.copy(dir, "project/interest.docprj");

		String accepted = ProgramRunner.run(dir, "-project", "interest.docprj", "-noOdtDocument");
		// Interest.xml is never copied into the folder, so this run exercises the missing-file
		// message.
		String missing = ProgramRunner.run(dir, "-project", "Interest.xml", "-noOdtDocument");

		assertFalse(accepted.contains("Error"), accepted);
		assertTrue(missing.contains("Error: The specified project file Interest.xml can not be found."), missing);
	}

	/**
	 * Converts the classpath URL through a URI so that escaped characters in the path, such as
	 * spaces, are decoded.
	 */
	private File resource(String path) throws Exception {
		return new File(getClass().getResource(path).toURI());
	}
}
