/*
 * An IntegralType subtype that declares no members of its own.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.IntegralType;

public interface IntegerType extends IntegralType 
{

}
