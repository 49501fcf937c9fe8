/*
 * Preprocessor element with body text, a CommentType and a CommentLocationType.
 */
package at.weltatra.codeanalytics.gastm;

public interface Comment extends PreprocessorElement {

	String getBody();

	void setBody(String value);

	CommentType getCommentType();

	void setCommentType(CommentType value);

	CommentLocationType getCommentLocationType();

	void setCommentLocationType(CommentLocationType value);
}
