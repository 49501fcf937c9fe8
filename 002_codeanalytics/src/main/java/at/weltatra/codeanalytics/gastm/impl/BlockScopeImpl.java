package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BlockScope;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

//-----------------------------------------------------------------------------
/**
 *  The BlockScope Class represents a Scope inside of a Method.
 *
 */
public class BlockScopeImpl extends ScopeImpl implements BlockScope {
	/**
	 * @generated
	 */
	protected BlockScopeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BLOCK_SCOPE;
	}

} //BlockScopeImpl
