/*
 * Declares the builder contract: setters for the intrinsic functions provider, contributor,
 * profile, filter and inline flag, a build entry taking a CompilationUnit, a doSwitch dispatch on
 * single EMF objects, and accessors for the path condition stack, the formula extraction strategy
 * and a mapping that goes with resetGastMapping.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.rulebook.build.ConditionStack;
import at.weltatra.codeanalytics.rulebook.build.IntrinsicFunctionsProvider;
import org.eclipse.emf.ecore.EObject;

import java.util.Map;

/**
 * Interface of the document builder. This interface can be used from clients to
 * generate RB-elements.
 *
 */
public interface IRBDocumentBuilder {

	Object doSwitch(final EObject object);

	void setIntrinsicFunctionsProvider(IntrinsicFunctionsProvider provider);

	void setContributor(IRBContributor contributor);

	void setProfile(String profile);

	void setFilter(IRBFilter filter);

	boolean getInline();

	void setInline(boolean b);

	ConditionStack getPathConditionStack();

	void build(CompilationUnit unit);

	IFormulaExtractionStrategy getFormulaExtractionStrategy();

	Map<Object, Object> getGastmMapping();

	void resetGastMapping();

}
