/*
 * A PrimitiveType subtype that adds no members of its own.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.PrimitiveType;

public interface DateTimeType extends PrimitiveType 
{

}
