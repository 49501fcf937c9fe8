package at.weltatra.codeanalytics.rulebook.api;

import org.eclipse.emf.ecore.EObject;

/**
 * Interface of the document builder. This interface can be used from clients to
 * generate RB-elements.
 *
 */
public interface IRBDocumentBuilder {

	Object doSwitch(final EObject object);

}
