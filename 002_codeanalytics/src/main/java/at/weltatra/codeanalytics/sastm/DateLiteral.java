/*
 * One of the TimeLiteral subtypes; it declares nothing more.
 */
package at.weltatra.codeanalytics.sastm;

public interface DateLiteral extends TimeLiteral 
{

}
