/*
 * Renders a text-grid user interface as a PNG image. The generate method measures one character
 * cell from a bold 16-point Courier New font and sizes the image in cells. It then draws each
 * field in turn: base color, highlighting, text, and for variable fields a box or underline, a
 * caption and a red frame when the variable is listed as used. Columns and lines become pixels by
 * multiplying them by the cell width and height.
 */
package at.weltatra.codeanalytics.userinterface.image;

import at.weltatra.codeanalytics.userinterface.Color;
import at.weltatra.codeanalytics.userinterface.Highlight;
import at.weltatra.codeanalytics.userinterface.IUserInterface;
import at.weltatra.codeanalytics.userinterface.IUserInterfaceField;
import at.weltatra.codeanalytics.userinterface.IUserInterfaceImageGenerator;
import at.weltatra.codeanalytics.userinterface.IVariableField;
import at.weltatra.codeanalytics.userinterface.Size;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.imageio.ImageIO;

public class UserInterfaceImageGenerator implements IUserInterfaceImageGenerator {

    private final ImageGeneratorConfiguration configuration;
    /**
     * Maps the interface's color names to AWT colors, and NEUTRAL maps to black.
     */
    private final Map<Color, java.awt.Color> colorMap = new HashMap<>();

    /**
     * Colors for variable fields that have no explicit color, picked by colorForVariable according
     * to whether the name is in the input set, the output set, both or neither.
     */
    private final java.awt.Color inputFieldColorIn = new java.awt.Color(249, 126, 95);
    private final java.awt.Color inputFieldColorOut = new java.awt.Color(0, 121, 130);
    private final java.awt.Color inputFieldColorInOut = new java.awt.Color(0, 128, 0);
    private final java.awt.Color inputFieldColorUndef = new java.awt.Color(128, 0, 0);

    private final java.awt.Color labelColorHi = new java.awt.Color(0, 0, 105);
    private final java.awt.Color usedVariableColor = new java.awt.Color(255, 0, 0);

    private java.awt.Font literalFont;
    private java.awt.Font inputFieldNumberFont;

    /**
     * Rebuilt from the interface on each generate call and read by colorForVariable. They are
     * unset before the first call.
     */
    private Set<String> inputVariables;
    private Set<String> outputVariables;

    /**
     * Pixel size of one character cell, set by initFont. Every coordinate helper multiplies by
     * these values, so initFont must run before any drawing.
     */
    private int scaleX;
    private int scaleY;
    /**
     * Incremented once per numbered caption. Nothing in this class resets it, so numbering
     * continues across generate calls on one instance.
     */
    private int inputFieldCount;

    /**
     * Maps a variable name to the number shown in its caption. If a name is drawn twice, it keeps
     * the later number.
     */
    private final Map<String, Integer> fieldNumbers;

    public UserInterfaceImageGenerator(ImageGeneratorConfiguration configuration) {
        this.configuration = configuration;
        this.fieldNumbers = new HashMap<>();

        colorMap.put(Color.BLUE, java.awt.Color.BLUE);
        colorMap.put(Color.RED, java.awt.Color.RED);
        colorMap.put(Color.PINK, java.awt.Color.PINK);
        colorMap.put(Color.GREEN, java.awt.Color.GREEN);
        colorMap.put(Color.TURQUOISE, new java.awt.Color(64, 224, 208));
        colorMap.put(Color.YELLOW, java.awt.Color.YELLOW);
        colorMap.put(Color.NEUTRAL, java.awt.Color.BLACK);
    }

    @Override
    public Map<String, Integer> getFieldNumbers() {
        return fieldNumbers;
    }

    @Override
    public File generate(IUserInterface userInterface, String outPath) throws IOException {
        // The size is counted in character cells. One extra column and one extra line are added
        // before setMinSize(82, 25) is applied.
        Size size = userInterface.computeSize();
        size.setWidth(size.getWidth() + 1);
        size.setHeight(size.getHeight() + 1);
        size.setMinSize(82, 25);
        this.inputVariables = createSet(userInterface.getInputVariables());
        this.outputVariables = createSet(userInterface.getOutputVariables());
        // Must run before the image is allocated, because the pixel size is the cell count times
        // scaleX and scaleY. For example, 82 columns at a 10-pixel cell width give 820 pixels.
        initFont();

        BufferedImage image = new BufferedImage(this.scaleX * size.getWidth(), this.scaleY * size.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();

        generate(g, image.getWidth(), image.getHeight(), userInterface);

        File outputFile = new File(outPath + ".png");
        outputFile.mkdirs();

        ImageIO.write(image, "png", outputFile);

        return outputFile;
    }

    private Set<String> createSet(List<String> list) {
        return new HashSet<>(list);
    }

    /**
     * The throwaway 16x16 image exists only to get a Graphics for font metrics. scaleX is the
     * width of "X", which is one cell in a monospaced font, and scaleY is the font's line height.
     */
    private void initFont() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        literalFont = new java.awt.Font("Courier New", java.awt.Font.BOLD, 16);
        g.setFont(literalFont);

        FontMetrics metrics = g.getFontMetrics(this.literalFont);
        scaleX = metrics.stringWidth("X");
        scaleY = metrics.getHeight();

        inputFieldNumberFont = new Font("Arial", Font.PLAIN, 10);
    }

    private void generate(Graphics g, int width, int height, IUserInterface userInterface) {
        drawBackground(g, width, height);
        // Order matters here. setColor picks the base color, drawHighlighting may replace it, and
        // the text and boxes drawn afterwards use whatever color is current.
        for (IUserInterfaceField field : userInterface.getFields()) {

            setColor(field, g);
            drawHighlighting(field, g);

            drawOutputText(field, g);

            if (field instanceof IVariableField) {
                drawVariable((IVariableField) field, g);
            }
        }
    }

    private void drawBackground(Graphics g, int width, int height) {
        g.setColor(java.awt.Color.white);
        g.fillRect(0, 0, width, height);
        g.setColor(java.awt.Color.black);
    }

    private void drawVariable(IVariableField variableField, Graphics g) {
        drawBox(variableField, g);
        drawCaption(variableField, g);
        markUsedVariables(variableField, g);
    }

    private void markUsedVariables(IVariableField variableField, Graphics g) {
        // Only variables named in the configuration's used set get the red frame. It is drawn
        // last, so it lies over the box.
        if (!this.configuration.getUsedVariables().contains(variableField.getVariableName()))
            return;

        final int x = toImageX(variableField.getPositionColumn());
        final int y = toImageY(variableField.getPositionLine() - 1);
        final int w = toImageX(variableField.getLength());
        final int h = toImageY(1);

        g.setColor(usedVariableColor);
        g.drawRect(x, y + 6, w, h - 4);
    }

    private void drawOutputText(IUserInterfaceField literalField, Graphics g) {
        String outputText = literalField.getOutputText();
        if (outputText == null || outputText.isEmpty())
            return;
        g.setFont(literalFont);
        final int x = toImageX(literalField.getPositionColumn());
        // Text is drawn at the y of the line itself, which is the baseline at the bottom of the
        // cell row that starts at line minus one.
        final int y = toImageY(literalField.getPositionLine());
        g.drawString(outputText, x, y);
    }

    private void drawCaption(IVariableField variableField, Graphics g) {
        final int x = toImageX(variableField.getPositionColumn());
        final int y = toImageY(variableField.getPositionLine() - 1);
        final int h = toImageY(1);

        // Captions follow a precedence: explicit output text first, then the variable name (only
        // for fields longer than five columns), then a field number. If none of these applies, no
        // caption is drawn.
        if (variableField.getOutputText() != null)
            drawOutputText(variableField, g);
        else if (this.configuration.isDisplayVariableNames()) {
            g.setFont(inputFieldNumberFont);
            if (variableField.getLength() > 5)
                g.drawString(variableField.getVariableName(), x + 4, y + h - 1);
        }
        else if (this.configuration.getUseFieldNumbers()) {
            g.setFont(inputFieldNumberFont);
            String label;
            // Numbers are assigned in drawing order, starting at 1. For example, the third
            // numbered field, named ABC with length 8, is labelled "3 - ABC", and with length 5 or
            // less it is just "3".
            this.inputFieldCount++;
            label = "" + this.inputFieldCount;
            if (variableField.getLength() > 5)
                label = label + " - " + variableField.getVariableName();
            this.fieldNumbers.put(variableField.getVariableName(), this.inputFieldCount);

            g.drawString(label, x + 4, y + h - 1);
        }
    }

    private void drawBox(IVariableField variableField, Graphics g) {
        final int x = toImageX(variableField.getPositionColumn());
        final int y = toImageY(variableField.getPositionLine() - 1);
        final int w = toImageX(variableField.getLength());
        final int h = toImageY(1);

        // An outline takes precedence over a filled box. The underline is drawn only when neither
        // option is set and the field has no output text.
        if (this.configuration.getUseRectangle()) {
            g.drawRect(x, y + 6, w, h - 4);
        } else if (this.configuration.getUseBox()) {
            g.fillRect(x, y + 6, w, h - 4);
        } else if (variableField.getOutputText() == null) {
            drawUnderline(variableField, g);
        }
    }

    private void drawUnderline(IUserInterfaceField variableField, Graphics g) {
        final int x = toImageX(variableField.getPositionColumn());
        final int y = toImageY(variableField.getPositionLine() - 1);
        final int h = toImageY(1);
        g.setFont(literalFont);
        StringBuilder str = new StringBuilder();
        // Draws one underscore per column of field length, in the cell font, so the line spans the
        // field exactly. A length of zero draws an empty string.
        for (int i = 0; i < variableField.getLength(); i++) {
            str.append("_");
        }
        g.drawString(str.toString(), x, y + h);
    }

    private void drawHighlighting(IUserInterfaceField field, Graphics g) {
        final int x = toImageX(field.getPositionColumn());
        final int y = toImageY(field.getPositionLine() - 1);
        final int w = toImageX(field.getLength());
        final int h = toImageY(1);

        // REVERSE fills the field in its mapped color, then switches to white so the text drawn
        // next shows on that fill. HIGHLIGHT only switches the pen to dark blue, overriding
        // setColor.
        if (Objects.equals(field.getHighlight(), Highlight.REVERSE)) {
            java.awt.Color backgroundColor = colorMap.get(field.getColor());
            g.setColor(backgroundColor);
            g.fillRect(x, y + 6, w, h - 4);
            g.setColor(java.awt.Color.white);
        } else if (Objects.equals(field.getHighlight(), Highlight.UNDERLINE)) {
            drawUnderline(field, g);
        } else if (Objects.equals(field.getHighlight(), Highlight.HIGHLIGHT)) {
            g.setColor(this.labelColorHi);
        }
    }

    private void setColor(IUserInterfaceField field, Graphics g) {
        if (field.getColor() != null) {
            g.setColor(colorMap.get(field.getColor()));
        } else if (field instanceof IVariableField) {
            g.setColor(colorForVariable(((IVariableField) field).getVariableName()));
        } else {
            g.setColor(java.awt.Color.black);
        }
    }

    private java.awt.Color colorForVariable(String variableName) {
        if (this.inputVariables.contains(variableName)) {
            if (this.outputVariables.contains(variableName))
                return this.inputFieldColorInOut;
            return this.inputFieldColorIn;
        } else if (this.outputVariables.contains(variableName)) {
            return this.inputFieldColorOut;
        }
        return this.inputFieldColorUndef;
    }

    private int toImageY(int linePos) {
        return this.scaleY * linePos;
    }

    private int toImageX(int columnPos) {
        return this.scaleX * columnPos;
    }
}
