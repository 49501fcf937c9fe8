/*
 * A DataType that lists, as TypeReference entries, the types it can be assigned from.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.DataType;
import at.weltatra.codeanalytics.gastm.TypeReference;

import org.eclipse.emf.common.util.EList;

public interface GenericType extends DataType 
{
	EList<TypeReference> getAssignableFromTypes();
}
