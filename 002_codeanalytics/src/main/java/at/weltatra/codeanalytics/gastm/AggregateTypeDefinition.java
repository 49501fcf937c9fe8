/*
 * TypeDefinition that wraps a single AggregateType through a getter and a setter.
 */
package at.weltatra.codeanalytics.gastm;

public interface AggregateTypeDefinition extends TypeDefinition {

	AggregateType getAggregateType();

	void setAggregateType(AggregateType value);
}
