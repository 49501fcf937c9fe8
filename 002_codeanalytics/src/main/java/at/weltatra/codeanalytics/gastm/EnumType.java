/*
 * Models an enumeration data type whose literal definitions come back as an ordered EList.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface EnumType extends DataType {

	EList<EnumLiteralDefinition> getEnumLiterals();
}
