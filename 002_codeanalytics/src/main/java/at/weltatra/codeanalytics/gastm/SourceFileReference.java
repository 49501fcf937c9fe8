package at.weltatra.codeanalytics.gastm;

/**
 * The {@link SourceFileReference} represents an object, which points not to
 * the whole file of source code but a part of the file. That can be a define
 * statement in header (C) or any similar part of larger source object set.
 * 
 */
public interface SourceFileReference extends SourceFile {

    /**
     * The lines which the object in file points to. These can be only certain lines
     * of the object.
     * 
     * In location info the appropriate column definitions always hold true, so the same
     * column on all lines are selected.
     * 
     * @return the source lines declaring the object
     */
    SourceLocation getLocationInfo();

    /**
     * Sets the lines of source locating the object - see {@link SourceFileReference#getLocationInfo()}.
     * 
     * @param value the locating lines
     */
    void setLocationInfo(SourceLocation value);

    /**
     * Defines the source file for which this reference is caalculated.
     * This is generally the origin or caller class, file which
     * calls the parameter.
     * 
     * @return source class of the reference
     */
    SourceFile getOfSourceFile();

    /**
     * The sets source file of this reference - see {@link SourceFileReference#getOfSourceFile()}.
     * 
     * @param value the source file of the reference
     */
    void setOfSourceFile(SourceFile value);

}
