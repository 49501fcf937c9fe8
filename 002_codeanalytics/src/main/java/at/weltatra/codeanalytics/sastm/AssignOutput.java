/*
 * A BinaryOperator subtype that declares no extra members.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.BinaryOperator;

public interface AssignOutput extends BinaryOperator 
{

}
