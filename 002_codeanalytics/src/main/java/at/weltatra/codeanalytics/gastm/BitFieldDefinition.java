/*
 * Data definition that adds a bit-field size expression to the inherited initial value.
 */
package at.weltatra.codeanalytics.gastm;

public interface BitFieldDefinition extends DataDefinition {

	Expression getBitFieldSize();

	void setBitFieldSize(Expression value);
}
