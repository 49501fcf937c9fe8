/*
 * A folder that also lists its program entry points in an EList.
 */
package at.weltatra.codeanalytics.sastm;

import org.eclipse.emf.common.util.EList;

public interface ASProgram extends ASFolder {

	EList<ASProgramEntryPoint> getEntryPoints();

}
