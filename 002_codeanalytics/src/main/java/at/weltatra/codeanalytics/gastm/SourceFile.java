package at.weltatra.codeanalytics.gastm;

/**
 * This is the file conform representation of the source code files.
 * 
 * The GASTM does not have any language specifications, hence this
 * language structure does not provide representation of contents.
 * The contents of the file are stored in GASTM form as
 * {@link Definition}s.
 * 
 * The files are in GASTM always represented in absolute path form,
 * so all open paths are closed to absolute path identification.
 * 
 * Path use identification is a generic string for all programming 
 * languages use forms.
 * 
 */
public interface SourceFile extends GASTMSourceObject {

    /**
     * The absolute path of the code file.
     * 
     * Two files with the same absolute path identify the same file,
     * so this data element is also the full file identifier for maps
     * and location qualification cloned.
     * 
     * The path is a String, very loose definition. Such that for 
     * example Windows format naming is supported: `C://myFile.c`.
     * 
     * @return access path of the file including filename
     */
    String getPath();

    /**
     * Sets the path to a given file - see {@link SourceFile#getPath()}.
     * The path is stored at the GASTM as the absolute path for easier
     * handling into the bag of further transformations (such as
     * the one resolving appropriate dependencies).
     * 
     * @param value the path to project file
     */
    void setPath(String value);

}
