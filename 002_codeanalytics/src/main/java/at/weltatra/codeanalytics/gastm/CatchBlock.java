/*
 * MinorSyntaxObject whose only property is a body Statement.
 */
package at.weltatra.codeanalytics.gastm;

public interface CatchBlock extends MinorSyntaxObject {

	Statement getBody();

	void setBody(Statement value);
}
