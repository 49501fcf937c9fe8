/*
 * Checks that UserInterfaceImageGenerator draws a screen description as a PNG. The helpers build
 * stub screens from literal fields and variable input fields, and the tests check the file name,
 * the image size, the field numbering and, by scanning pixels, that the expected colours appear.
 */
package at.weltatra.codeanalytics.userinterface.image;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.userinterface.Color;
import at.weltatra.codeanalytics.userinterface.Highlight;
import at.weltatra.codeanalytics.userinterface.ILiteralField;
import at.weltatra.codeanalytics.userinterface.IUserInterface;
import at.weltatra.codeanalytics.userinterface.IUserInterfaceField;
import at.weltatra.codeanalytics.userinterface.IVariableField;
import at.weltatra.codeanalytics.userinterface.Size;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserInterfaceImageGeneratorTest {

	/**
	 * JUnit supplies a fresh temporary directory to each test for the written images.
	 */
	@TempDir
	Path dir;

	/**
	 * Headless mode is set before any test draws, so AWT works without a display.
	 */
	@BeforeAll
	static void headless() {
		System.setProperty("java.awt.headless", "true");
	}

	/**
	 * Defaults to a blue literal with no highlight.
	 */
	private static IUserInterfaceField literal(String text, int column, int line) {
		return literal(text, column, line, Color.BLUE, Highlight.OFF);
	}

	private static IUserInterfaceField literal(String text, int column, int line, Color color, Highlight highlight) {
		return new ILiteralField() {
			public Color getColor() { return color; }
			public int getPositionColumn() { return column; }
			public int getPositionLine() { return line; }
			public int getLength() { return text.length(); }
			public String getOutputText() { return text; }
			public Highlight getHighlight() { return highlight; }
		};
	}

	private static IUserInterfaceField variable(String name, int column, int line, int length) {
		return new IVariableField() {
			// A variable field supplies neither colour nor text, so the generator must choose how
			// to draw it.
			public Color getColor() { return null; }
			public int getPositionColumn() { return column; }
			public int getPositionLine() { return line; }
			public int getLength() { return length; }
			public String getOutputText() { return null; }
			public Highlight getHighlight() { return Highlight.OFF; }
			public String getVariableName() { return name; }
		};
	}

	/** A user interface of the given size in columns and lines with a label and an input field. */
	private static IUserInterface ui(int columns, int lines) {
		return ui(columns, lines, List.of(literal("Customer:", 1, 2), variable("CUSTNAME", 11, 2, 20)));
	}

	/**
	 * A stub screen: computeSize reports the given size, addImageFile discards its file, and
	 * getImageFiles returns a new empty list on each call.
	 */
	private static IUserInterface ui(int columns, int lines, List<IUserInterfaceField> fields) {
		return new IUserInterface() {
			public String getUiName() { return "CUSTOMER"; }
			public String getFileName() { return "customer.map"; }
			public File getFile() { return new File("customer.map"); }
			public void addImageFile(File imageFile) { }
			public List<File> getImageFiles() { return new ArrayList<>(); }
			public Size computeSize() { return new Size(columns, lines); }
			public List<String> getInputVariables() { return List.of("CUSTNAME"); }
			public List<String> getOutputVariables() { return List.of(); }
			public List<IUserInterfaceField> getFields() { return fields; }
		};
	}

	@Test
	void writesPngOfUserInterface() throws IOException {
		ImageGeneratorConfiguration configuration = new ImageGeneratorConfiguration();
		// Turns field numbering on, which the check on getFieldNumbers relies on.
		configuration.setUseFieldNumbers(true);
		UserInterfaceImageGenerator generator = new UserInterfaceImageGenerator(configuration);

		// The path is given without an extension, and the generator appends ".png".
		File png = generator.generate(ui(40, 5), dir.resolve("customer").toString());

		assertEquals(dir.resolve("customer.png").toFile(), png);
		BufferedImage image = ImageIO.read(png);
		// smaller than the minimum of 82 columns and 25 lines: raised to it
		assertEquals(0, image.getWidth() % 82);
		assertEquals(0, image.getHeight() % 25);
		// The only variable field, CUSTNAME, receives number 1.
		assertEquals(Map.of("CUSTNAME", 1), generator.getFieldNumbers());
		// The colour must match exactly as an RGB value, because hasColor compares whole pixel
		// values.
		assertTrue(hasColor(image, new java.awt.Color(249, 126, 95)), "input field drawn in the input colour");
	}

	/** A literal without a colour after a reverse-video field (drawn white on its colour) is drawn in black. */
	@Test
	void literalWithoutColorAfterReverseVideoIsBlack() throws IOException {
		// The first literal is reverse video in blue, and the second has a null colour.
		IUserInterface ui = ui(40, 5, List.of(literal("F1=Help", 1, 1, Color.BLUE, Highlight.REVERSE),
				literal("Customer:", 1, 2, null, Highlight.OFF)));

		File png = new UserInterfaceImageGenerator(new ImageGeneratorConfiguration()).generate(ui,
				dir.resolve("reverse").toString());

		assertTrue(hasColor(ImageIO.read(png), java.awt.Color.BLACK), "literal drawn in black");
	}

	/**
	 * Scans column by column, returns at the first pixel of the given colour, and falls back to
	 * false after checking every pixel.
	 */
	private static boolean hasColor(BufferedImage image, java.awt.Color color) {
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if (image.getRGB(x, y) == color.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}
}
