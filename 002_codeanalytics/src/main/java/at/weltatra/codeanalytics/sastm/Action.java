/*
 * A FunctionDefinition subtype that declares no further members.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.FunctionDefinition;

public interface Action extends FunctionDefinition 
{

}
