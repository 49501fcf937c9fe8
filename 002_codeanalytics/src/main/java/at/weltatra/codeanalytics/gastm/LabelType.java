package at.weltatra.codeanalytics.gastm;

/**
 * This is the label type. This is a lexical expression indicating
 * the program cursor points to the syntax position after the preceding
 * label and its statement.
 * 
 */
public interface LabelType extends Type {
}
