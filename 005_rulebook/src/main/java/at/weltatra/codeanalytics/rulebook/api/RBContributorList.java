/*
 * Composite IRBContributor that forwards each callback to the registered contributors in order.
 * init and begin reach every contributor; the creation and style hooks return the first answer
 * that differs from the neutral one; references and summaries are concatenated across all
 * contributors; end runs in reverse order. With no contributors registered it returns the same
 * neutral answers as RBContributor.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;

import java.util.ArrayList;
import java.util.List;

public class RBContributorList implements IRBContributor {

	/**
	 * Registration order decides priority; add does no duplicate check, so a contributor added
	 * twice is called twice.
	 */
	private final List<IRBContributor> list = new ArrayList<>();

	public void add(final IRBContributor contributor) {
		list.add(contributor);
	}

	@Override
	public void init(final IRBGenerator generator) {
		for (final IRBContributor contributor : list) {
			contributor.init(generator);
		}
	}

	@Override
	public void begin(final CompilationUnit compile) {
		for (final IRBContributor contributor : list) {
			contributor.begin(compile);
		}
	}

	@Override
	public RBCallContribution createExpression(final FunctionCallExpression expression) {
		for (final IRBContributor contributor : list) {
			final RBCallContribution result = contributor.createExpression(expression);
			// Compared by identity: a contribution from replaceCall(null) differs from NONE and is
			// returned even though it replaces nothing. With contributor A returning none() and B
			// returning a name replacement, B's result wins.
			if (result != RBCallContribution.none()) {
				return result;
			}
		}
		return RBCallContribution.none();
	}

	@Override
	public RBElementContribution createLiteral(final Literal literal) {
		for (final IRBContributor contributor : list) {
			final RBElementContribution result = contributor.createLiteral(literal);
			if (result.hasElement()) {
				return result;
			}
		}
		return RBElementContribution.none();
	}

	@Override
	public String getStyle(final GASTMSyntaxObject object) {
		for (final IRBContributor contributor : list) {
			final String style = contributor.getStyle(object);
			if (style != null) {
				return style;
			}
		}
		return null;
	}

	@Override
	public RBElementContribution createType(final Type type) {
		for (final IRBContributor contributor : list) {
			final RBElementContribution result = contributor.createType(type);
			if (result.hasElement()) {
				return result;
			}
		}
		return RBElementContribution.none();
	}

	@Override
	public List<RBElement> createReferences() {
		// A new mutable list per call; with contributors giving [r1] and [r2, r3] the result is
		// [r1, r2, r3].
		final List<RBElement> result = new ArrayList<>();
		for (final IRBContributor contributor : list) {
			result.addAll(contributor.createReferences());
		}
		return result;
	}

	@Override
	public List<RBRule> createSummary() {
		final List<RBRule> result = new ArrayList<>();
		for (final IRBContributor contributor : list) {
			result.addAll(contributor.createSummary());
		}
		return result;
	}

	@Override
	public void end(final CompilationUnit compile) {
		// contributors are ended in reverse order of registration
		final int size = list.size();
		// For contributors registered as A, B, C, end runs on C, then B, then A.
		for (int i = size - 1; i >= 0; i--) {
			list.get(i).end(compile);
		}
	}
}
