/*
 * A PrimitiveType with an int length and a double-byte flag.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.PrimitiveType;

public interface StringType extends PrimitiveType 
{
	int getLength();

	void setLength(int value);

	boolean isDoubleByte();

	void setDoubleByte(boolean value);
}
