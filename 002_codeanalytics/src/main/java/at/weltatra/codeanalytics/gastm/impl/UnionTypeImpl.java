/*
 * Aggregate type that adds nothing to AggregateTypeImpl except the EClass it reports, which is
 * what tells it apart.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.UnionType;

import org.eclipse.emf.ecore.EClass;

public class UnionTypeImpl extends AggregateTypeImpl implements UnionType {
	protected UnionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.UNION_TYPE;
	}
} //UnionTypeImpl
