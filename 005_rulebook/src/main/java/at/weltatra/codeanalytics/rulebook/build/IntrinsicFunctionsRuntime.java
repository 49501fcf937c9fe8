package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Creates rulebook model objects by class name and sets their features by name (EMF reflection), for the
 * constructors of the intrinsic function files.
 */
public class IntrinsicFunctionsRuntime {

	public Object createObject(String className) {
		return RulebookFactory.eINSTANCE.create(findClass(className));
	}

	/**
	 * Sets a feature of an object made by {@link #createObject(String)}. A many-valued feature gets the value (or all
	 * values of a collection) added; a string is converted to the feature's data type, for an enum by its literal, name
	 * or Java constant name. A null value leaves the feature unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void setField(Object obj, String className, String fieldName, Object value) {
		EStructuralFeature feature = findFeature(findClass(className), fieldName);
		if (value == null) {
			return;
		}
		EObject object = (EObject) obj;
		if (feature.isMany()) {
			List<Object> list = (List<Object>) object.eGet(feature);
			if (value instanceof Collection) {
				for (Object element : (Collection<?>) value) {
					list.add(convert(feature, element));
				}
			} else {
				list.add(convert(feature, value));
			}
		} else {
			object.eSet(feature, convert(feature, value));
		}
	}

	static EClass findClass(String className) {
		EClassifier classifier = RulebookPackage.eINSTANCE.getEClassifier(className);
		if (!(classifier instanceof EClass) || ((EClass) classifier).isAbstract()) {
			throw new IllegalArgumentException(String.format("'%s' is not a concrete rulebook class", className));
		}
		return (EClass) classifier;
	}

	static EStructuralFeature findFeature(EClass eClass, String fieldName) {
		EStructuralFeature feature = eClass.getEStructuralFeature(fieldName);
		if (feature == null) {
			throw new IllegalArgumentException(String.format("'%s' has no field '%s'", eClass.getName(), fieldName));
		}
		return feature;
	}

	static Object convert(EStructuralFeature feature, Object value) {
		if (!(value instanceof String) || !(feature.getEType() instanceof EDataType)) {
			return value;
		}
		String text = (String) value;
		if (feature.getEType() instanceof EEnum) {
			EEnum eEnum = (EEnum) feature.getEType();
			for (EEnumLiteral literal : eEnum.getELiterals()) {
				if (text.equals(literal.getLiteral()) || text.equals(literal.getName())
						|| literal.getInstance() instanceof Enum && text.equals(((Enum<?>) literal.getInstance()).name())) {
					return literal.getInstance();
				}
			}
			throw new IllegalArgumentException(String.format("'%s' is not a literal of %s", text, eEnum.getName()));
		}
		return EcoreUtil.createFromString((EDataType) feature.getEType(), text);
	}
}
