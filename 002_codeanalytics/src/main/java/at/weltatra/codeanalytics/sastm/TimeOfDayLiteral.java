/*
 * Adds nothing to TimeLiteral and is only a narrower literal subtype with no members of its own.
 */
package at.weltatra.codeanalytics.sastm;

public interface TimeOfDayLiteral extends TimeLiteral 
{

}
