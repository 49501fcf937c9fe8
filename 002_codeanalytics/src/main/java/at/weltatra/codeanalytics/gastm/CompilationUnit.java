/*
 * Source file with a language string, top-level definition fragments and the ProgramScope it
 * opens.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface CompilationUnit extends SourceFile {

	String getLanguage();

	void setLanguage(String value);

	EList<DefinitionObject> getFragments();

	ProgramScope getOpensScope();

	void setOpensScope(ProgramScope value);
}
