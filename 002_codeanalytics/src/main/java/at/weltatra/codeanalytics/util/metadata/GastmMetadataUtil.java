package at.weltatra.codeanalytics.util.metadata;

import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.util.GastmEcoreUtil;

import java.util.NoSuchElementException;
import java.util.Objects;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.SimpleAnyType;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;

/**
 * Utility class for making working with the meta data entry collection in a GASTM element more
 * convenient. The data entry collection is a map of <i>String</i> keys to arbitrary Java objects,
 * as supported with the eclipse.emf.ecore XML type package.
 */
public class GastmMetadataUtil {
	
	/** Metadata flag for identifying a parenthesized sub expression <code>(e1 OP e2)</code> */
	public static final String PARENTHESIZED_EXPRESSION = "gastm.expression.parenthesized";
	/** Metadata flag for identifying a <b>elsif</b> statement (but of type else-if) */
	public static final String ELSIF_STMT = "gastm.statement.elsif";
	/** Metadata flag for identifying a type definition which, while being an instance of a type
	 * definition, does not qualify as a Named (type) definition, like an ad-hoc C-struct / a Java-enum, etc.
	 * like */
	public static final String ADHOC_TYPEDEF = "gastm.typedefinition.adhoc";
	
	/**
	 * Adds/replaces a metadata element in the GASTM element provided.
	 * 
	 * @param gastObject Any subclass of GASTMObject
	 * @param mkey The associated key for the metadata entry
	 * @param mValue The metadata entry, may be any value
	 * @return The previous value associated with the metadata key (if any, otherwise NULL)
	 */
	public static Object setMetaData(GASTMObject gastObject, String mkey, EObject mValue) {
		Objects.requireNonNull(gastObject, "Need a non null GASTM object to place the metadata in");
		Objects.requireNonNull(mkey, "Need a non null string as the metadata info key");
		Object old = gastObject.getMetaData().put(mkey, mValue);
		// Unwrap a replaced wrapper so callers get back the plain Java value stored by the generic
		// overload, not the EMF wrapper object; any other EObject is returned as it is.
		if (old instanceof SimpleAnyType) {
			return ((SimpleAnyType)old).getValue();
		}
		return old;
	}
	
	/**
	 * Adds/replaces a metadata element in the GASTM element provided.
	 * This method uses Serialization for converting the Java type to a EMF/XML expression compatible
	 * type.
	 * 
	 * @param <T> The Java type to use for the decoration
	 * @param gastObject Any subclass of GASTMObject
	 * @param mkey The associated key for the metadata entry
	 * @param javaClazz The class of the concerning type (to transform the value accordingly)
	 * @param javaValue The metadata entry (value themselves), may be any value
	 * @return The previous value associated with the metadata key (if any, otherwise NULL)
	 * @throws NoSuchElementException When no suitable instance for the Java class could be found
	 * in the EMF Ecore instance registry
	 */
	public static<T> Object setMetaData(GASTMObject gastObject, String mkey, Class<T> javaClazz, T javaValue) {
		// Find an appropriate EDataType for the specified Java data value...
		EDataType edt = GastmEcoreUtil.findEDataTypeForJavaType(gastObject, javaClazz);
		// No registered EDataType matches the Java class, so fail here, before anything is wrapped
		// or the metadata map is changed.
		if (edt == null) {
			throw new NoSuchElementException(String.format("Found no suitable serializable EDataType for Java type " + javaClazz.getName()));
		}
		
		// ... an convert it to a serializable XML representation (via the SimpleAnyType EMF/Ecore class)
		SimpleAnyType eobj = XMLTypeFactory.eINSTANCE.createSimpleAnyType();
		// Set the data type that governs the value's XML form before the value is assigned.
		eobj.setInstanceType(edt);
		eobj.setValue(javaValue);
		
		// Delegating reuses the null checks and the unwrapping of a replaced entry, so both
		// overloads return previous values in the same form.
		return setMetaData(gastObject, mkey, eobj);
	}
	
	
	/**
	 * Retrieves the entry from the meta data information collection of the specified GASTM element.
	 * 
	 * <p>
	 * Java objects are automatic retrieved for the XML EMF entries from the EMF registries
	 * (see setMetaData-method for an explanation).
	 * </p>
	 * @param gastObject The GASTM element where the meta data is supposed to be located
	 * @param mkey The meta data key identifying the metadata entry
	 * @return The meta data entry
	 */
	public static Object getMetaData(GASTMObject gastObject, String mkey) {
		Objects.requireNonNull(gastObject, "Need a non null GASTM object to place the metadata in");
		Objects.requireNonNull(mkey, "Need a non null string as the metadata info key");
		Object mdata = gastObject.getMetaData().get(mkey);
		// Entries stored through the generic overload come back as their Java value. Entries
		// stored directly as other EObjects are returned unchanged, so the result type depends on
		// how the entry was written.
		if (mdata instanceof SimpleAnyType) {
			return ((SimpleAnyType)mdata).getValue();
		}
		return mdata;
	}
	
	
}
