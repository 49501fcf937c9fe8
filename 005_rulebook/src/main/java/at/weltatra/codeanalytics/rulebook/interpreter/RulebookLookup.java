/*
 * Indexes rules by identifier so they can be looked up later. The cache is filled from a map at
 * construction or from an EList through fill, and both storing and lookup pass every identifier
 * through key().
 */
package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.rulebook.ast.RBRule;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class RulebookLookup {
	
	private final Map<String, RBRule> cache = new HashMap<>();
	
	public RulebookLookup() {
	}
	
	public RulebookLookup(Map<String, RBRule> rules) {
		fillCache(rules);
	}
	
	/**
	 * A rule whose identifier is already cached replaces the earlier entry, and repeated calls add
	 * to what is already held.
	 */
	public void fill(EList<RBRule> ruleList) {
		for (RBRule rule : ruleList) {
			String key = key(rule.getIdentifier());
			cache.put(key, rule);
		}
	}
	
	/**
	 * Only the map's values are used; its keys are ignored and each rule is re-keyed by its own
	 * identifier.
	 */
	private void fillCache(Map<String, RBRule> rules) {
		for (RBRule rule : rules.values()) {
			String key = key(rule.getIdentifier());
			cache.put(key, rule);
		}
	}
	
	/**
	 * Storing and lookup both go through this hook, so an override changes both consistently.
	 */
	protected String key(String ruleIdentifier) {
		return ruleIdentifier;
	}
	
	public RBRule get(String ruleIdentifier) {
		String key = key(ruleIdentifier);
		return cache.get(key);
	}
	
}
