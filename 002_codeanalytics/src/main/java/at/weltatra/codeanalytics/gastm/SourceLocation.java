package at.weltatra.codeanalytics.gastm;

/**
 * GASTM entity representing the range location (begin to end) of any object in
 * the source code.
 * 
 * This class is used to store where objects are in the source code for later
 * precise code manipulation.
 * 
 */
public interface SourceLocation extends GASTMSourceObject {

    /**
     * This starting line of the source code element starting.
     * 
     * @return start line
     */
    java.lang.Integer getStartLine();

    /**
     * The sets the start line (see {@link SourceLocation#getStartLine()})
     * 
     * @param value the start line
     */
    void setStartLine(java.lang.Integer value);

    /**
     * The GASTM object starting position in the starting line.
     * 
     * @return the starting position
     */
    java.lang.Integer getStartPosition();

    /**
     * Sets the starting position - see {@link SourceLocation#getStartPosition()}.
     * 
     * @param value the starting position
     */
    void setStartPosition(java.lang.Integer value);

    /**
     * The end line of the source code GASTM object.
     * 
     * @return the lines where it ends.
     */
    java.lang.Integer getEndLine();

    /**
     * Sets the end line - see {@link SourceLocation#getEndLine()}.
     * 
     * @param value the end line
     */
    void setEndLine(java.lang.Integer value);

    /**
     * The end position in the end line of the code object.
     * 
     * @return the end position
     */
    java.lang.Integer getEndPosition();

    /**
     * Sets the end position of the code - see {@link SourceLocation#getEndPosition()}.
     * 
     * @param value the end position
     */
    void setEndPosition(java.lang.Integer value);

    /**
     * The file in which the object is.
     * 
     * @return source file
     */
    SourceFile getInSourceFile();

    /**
     * Sets the source file - see {@link SourceLocation#getInSourceFile()}.
     * 
     * @param value the source file of the object
     */
    void setInSourceFile(SourceFile value);

}
