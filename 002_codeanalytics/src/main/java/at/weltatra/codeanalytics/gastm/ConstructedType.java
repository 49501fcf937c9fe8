/*
 * Data type built on another type, which is reached through the base TypeReference.
 */
package at.weltatra.codeanalytics.gastm;

public interface ConstructedType extends DataType {

	TypeReference getBaseType();

	void setBaseType(TypeReference value);
}
