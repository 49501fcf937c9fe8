/*
 * Constructed type that adds a list of Dimension ranks to its base type.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface ArrayType extends ConstructedType {

	EList<Dimension> getRanks();
}
