package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.CompilationUnit;

/**
 * An AS resource holding a GASTM compilation unit.
 */
public interface ASCompilationUnit extends ASResource  {

	/**
	 * Method to get the GASTM compilation unit, containing the actual data.
	 * @return compilationUnit - the GASTM compilation unit
	 */
	CompilationUnit getCompilationUnit();

	/**
	 * Method to set the GASTM compilation unit.
	 * @param value - the GASTM compilation unit
	 */
	void setCompilationUnit(CompilationUnit value);	
}
