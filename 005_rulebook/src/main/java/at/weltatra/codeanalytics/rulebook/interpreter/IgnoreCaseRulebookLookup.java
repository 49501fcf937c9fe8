package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.rulebook.ast.RBRule;

import java.util.Map;

public class IgnoreCaseRulebookLookup extends RulebookLookup {
	
	public IgnoreCaseRulebookLookup() {
	}
	/**
	 * The map rules is used directly and the keys are expected to be lowercase.
	 */
	public IgnoreCaseRulebookLookup(Map<String, RBRule> rules) {
		super(rules);
	}

	@Override
	protected String key(String ruleIdentifier) {
		return ruleIdentifier.toLowerCase();
	}
}
