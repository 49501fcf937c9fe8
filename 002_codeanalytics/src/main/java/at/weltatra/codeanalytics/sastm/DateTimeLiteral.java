/*
 * Another TimeLiteral subtype, with no members of its own.
 */
package at.weltatra.codeanalytics.sastm;

public interface DateTimeLiteral extends TimeLiteral 
{

}
