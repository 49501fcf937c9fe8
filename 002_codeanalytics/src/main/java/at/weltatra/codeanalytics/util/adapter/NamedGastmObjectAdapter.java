/*
 * Reads and writes the name of a GASTM object whose class has a feature typed as the GASTM Name
 * class, found through EMF metadata. The feature is looked up once, when the adapter is built.
 * getName falls back to a default when the feature, the Name object or its string is missing.
 * setName creates a Name through the package factory when none is set yet.
 */
package at.weltatra.codeanalytics.util.adapter;

import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Adapter to support NamedGastmObjects with a structural feature of type Name.
 */
public class NamedGastmObjectAdapter extends AbstractGastmObjectAdapter<GASTMObject> {
	/**
	 * Field initializers run after the super constructor, so the adapted object is already
	 * available here; stays null when no feature has the Name type.
	 */
	private EStructuralFeature nameFeature = getStructuralFeature(GastmPackage.eINSTANCE.getEClassifier("Name"));

	private NamedGastmObjectAdapter(GASTMObject obj) {
		super(obj);
	}

	public static NamedGastmObjectAdapter of(GASTMObject obj) {
		return adapt(obj);
	}

	public static NamedGastmObjectAdapter adapt(GASTMObject obj) {
		return new NamedGastmObjectAdapter(obj);
	}

	@SuppressWarnings("unchecked")
	private EStructuralFeature getStructuralFeature(EClassifier classifier) {
		// Takes the first match in the order EMF lists all features, inherited ones included;
		// types are compared with equals, so a feature typed with a subtype of Name does not
		// match.
		return getAdaptedObject().eClass().getEAllStructuralFeatures().stream()
				.filter(feat -> feat.getEType().equals(classifier)).findFirst().orElse(null);
	}

	public String getName() {
		return getName(null);
	}

	public String getName(String defaultValue) {
		if (nameFeature != null) {
			Name n = (Name) getAdaptedObject().eGet(nameFeature);
			String name = n != null ? n.getNameString() : defaultValue;
			return name != null ? name : defaultValue;
		}
		return defaultValue;
	}

	public void setName(String nameString) {
		if (nameFeature != null) {
			Name nameObj = (Name) getAdaptedObject().eGet(nameFeature);
			if (nameObj == null) {
				// The feature's container is its EClass, and that class's container is its
				// EPackage, whose factory builds an instance of the reference's target type.
				EPackage pkg = (EPackage) nameFeature.eContainer().eContainer();
				nameObj = (Name) pkg.getEFactoryInstance().create(((EReference) nameFeature).getEReferenceType());
				getAdaptedObject().eSet(nameFeature, nameObj);
			}
			nameObj.setNameString(nameString);
		}
	}

	@Override
	public boolean isValid() {
		// An object whose class has no Name-typed feature counts as invalid even if the base check
		// passes.
		return super.isValid() && nameFeature != null;
	}
}
