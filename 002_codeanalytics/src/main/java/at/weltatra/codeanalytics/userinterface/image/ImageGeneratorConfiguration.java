/*
 * Holds the drawing options that the image generator reads: whether variable fields get outlined
 * rectangles, filled boxes, field numbers or name captions, and which variable names to mark as
 * used.
 */
package at.weltatra.codeanalytics.userinterface.image;

import java.util.HashSet;
import java.util.Set;

public class ImageGeneratorConfiguration {

    private boolean useFieldNumbers;
    private boolean useRectangle;
    private boolean useBox;
    private boolean displayVariableNames;
    /**
     * The getter returns this set itself, so callers fill it by adding to the returned set. While
     * it is empty, no variable is marked.
     */
    private final Set<String> usedVariables = new HashSet<>();

    public void setUseBox(boolean useBox) {
        this.useBox = useBox;
    }

    public boolean getUseBox() {
        return this.useBox;
    }

    public void setUseFieldNumbers(boolean useFieldNumbers) {
        this.useFieldNumbers = useFieldNumbers;
    }

    public boolean getUseFieldNumbers() {
        return this.useFieldNumbers;
    }

    public void setUseRectangle(boolean useRectangle) {
        this.useRectangle = useRectangle;
    }

    public boolean getUseRectangle() {
        return this.useRectangle;
    }

    public Set<String> getUsedVariables() {
        return usedVariables;
    }

    public boolean isDisplayVariableNames()
    {
        return this.displayVariableNames;
    }

    public void setDisplayVariableNames(boolean displayVariableNames)
    {
        this.displayVariableNames = displayVariableNames;
    }
}
