/*
 * A Scope subtype that adds no members of its own.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.Scope;

public interface ASProgramScope extends Scope 
{
	
}
