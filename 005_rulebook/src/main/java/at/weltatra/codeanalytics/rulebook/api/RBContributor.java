/*
 * Implements the IRBContributor methods with an empty body or a neutral answer: NONE
 * contributions, a null style and empty lists, which are exactly the values RBContributorList
 * skips or adds nothing for.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;

import java.util.Collections;
import java.util.List;

/**
 * This empty class is handy for implementers, which doesn't need to overwrite every element.
 * @see RBContributorList
 *
 */
public class RBContributor implements IRBContributor {

	@Override
	public void init(final IRBGenerator generator) {

	}

	@Override
	public void begin(final CompilationUnit compile) {
	}

	@Override
	public RBCallContribution createExpression(final FunctionCallExpression expression) {
		return RBCallContribution.none();
	}

	@Override
	public RBElementContribution createLiteral(final Literal literal) {
		return RBElementContribution.none();
	}

	@Override
	public String getStyle(final GASTMSyntaxObject object) {
		// Null means no style; RBContributorList then asks the next contributor.
		return null;
	}

	@Override
	public RBElementContribution createType(final Type type) {
		return RBElementContribution.none();
	}

	/**
	 * Collections.emptyList is immutable, so callers must copy it before adding; RBContributorList
	 * does so through addAll.
	 */
	@Override
	public List<RBElement> createReferences() {
		return Collections.emptyList();
	}

	@Override
	public List<RBRule> createSummary() {
		return Collections.emptyList();
	}

	@Override
	public void end(final CompilationUnit compile) {
	}

}
