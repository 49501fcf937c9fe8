/*
 * Marker subtype of Literal with no members; TimeOfDayLiteral builds on it.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.Literal;

public interface TimeLiteral extends Literal 
{

}
