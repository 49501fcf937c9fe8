/*
 * Definition with an ordered list of formal parameter definitions and a list of body statements.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface EntryDefinition extends Definition {

	EList<FormalParameterDefinition> getFormalParameters();

	EList<Statement> getBody();
}
