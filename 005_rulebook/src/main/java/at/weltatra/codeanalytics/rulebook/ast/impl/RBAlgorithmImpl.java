/*
 * Gives the algorithm model type its concrete class, inheriting all state and behaviour from the
 * rule implementation and changing only the reported model class.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBAlgorithmImpl extends RBRuleImpl implements RBAlgorithm {
	
	protected RBAlgorithmImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_ALGORITHM;
	}

}
