/*
 * Tests whether a declaration's access kind is in a configured set of visibilities. test rejects
 * anything that is not a declaration and maps a missing access kind to DEFAULT. Otherwise
 * GastmSwitch dispatches on the AccessKind's type to one case method, and each case method checks
 * its matching Visibility in the set. Unlike FilterUtils.visiblity, this reads the model's
 * AccessKind object, not modifier strings.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.Internal;
import at.weltatra.codeanalytics.gastm.Private;
import at.weltatra.codeanalytics.gastm.PrivateProtected;
import at.weltatra.codeanalytics.gastm.Protected;
import at.weltatra.codeanalytics.gastm.ProtectedInternal;
import at.weltatra.codeanalytics.gastm.Public;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import java.util.EnumSet;
import java.util.Objects;
import java.util.function.Predicate;

public class VisiblityFilter extends GastmSwitch<Boolean> implements Predicate<GASTMObject> {

	/**
	 * Allowed visibilities; the constructor refuses null, so test can call contains without a null
	 * check.
	 */
	private final EnumSet<Visibility> visibilities;

	public VisiblityFilter(EnumSet<Visibility> visibilities) {
		Objects.requireNonNull(visibilities);
		this.visibilities = visibilities;
	}

	@Override
	public boolean test(GASTMObject object) {
		if (!(object instanceof DeclarationOrDefinition)) {
			return false;
		}
		AccessKind accessKind = ((DeclarationOrDefinition)object).getAccessKind(); 
		// A declaration with no access kind passes only when DEFAULT is allowed, e.g. a set of
		// only PUBLIC rejects it.
		if (accessKind == null) {
			return visibilities.contains(Visibility.DEFAULT); 
		}
		return doSwitch(accessKind); 
	}
	
	@Override
	public Boolean casePublic(Public object) {
		return visibilities.contains(Visibility.PUBLIC);
	}

	@Override
	public Boolean caseProtected(Protected object) {
		return visibilities.contains(Visibility.PROTECTED);
	}

	@Override
	public Boolean caseProtectedInternal(ProtectedInternal object) {
		return visibilities.contains(Visibility.PROTECTED_INTERNAL);
	}

	@Override
	public Boolean caseInternal(Internal object) {
		return visibilities.contains(Visibility.INTERNAL);
	}

	@Override
	public Boolean casePrivate(Private object) {
		return visibilities.contains(Visibility.PRIVATE);
	}

	@Override
	public Boolean casePrivateProtected(PrivateProtected object) {
		return visibilities.contains(Visibility.PRIVATE_PROTECTED);
	}

}
