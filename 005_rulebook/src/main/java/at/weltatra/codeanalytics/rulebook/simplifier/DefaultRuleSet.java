package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

public class DefaultRuleSet extends RuleSet {
	
	public DefaultRuleSet() {
		this.createRules();
	}
	
	private void createRules() {
		RBLiteral zero = this.createLiteral("0");
		RBLiteral one = this.createLiteral("1");
		RBLiteral two = this.createLiteral("2");

		RBSymbolReference a = this.createVariable("$a");
		RBSymbolReference b = this.createVariable("$b");
		RBSymbolReference n = this.createVariable("$n");
		RBSymbolReference m = this.createVariable("$m");
		
		// --- rules for symbol

		// 0 + a -> a
		this.rule(add(zero, a), a);
		
		// a + 0 -> a
		this.rule(add(a, zero), a);
		
		// 1 * a -> a
		this.rule(multiply(one, a), a);

		// a * 1 -> a
		this.rule(multiply(a, one), a);

		// 0 * a -> 0
		this.rule(multiply(zero, a), zero);

		// a * 0 -> 0
		this.rule(multiply(a, zero), zero);
		
		// a * a -> a^2
		this.rule(multiply(a, a), pow(a, two));
		
		// a * b * b -> a * b^2
		this.rule(multiply(multiply(a, b), b), multiply(a, pow(b, two)));	
		
		ConditionalRule conditionalRule;
		
		// a^n * a -> a^(n+1)
		conditionalRule = this.conditionalRule(multiply(pow(a, n), a), pow(a, eval(add(n, one))));
		conditionalRule.addLiteralCondition("$n");
		
		// a * a^n -> a^(n+1)
		conditionalRule = this.conditionalRule(multiply(a, pow(a, n)), pow(a, eval(add(n, one))));
		conditionalRule.addLiteralCondition("$n");

		// a * b * b^n -> a * b^(n+1)
		conditionalRule = this.conditionalRule(multiply(multiply(a, b), pow(b, n)), multiply(a, pow(b, eval(add(n, one)))));
		conditionalRule.addLiteralCondition("$n");
		
		// a^n * a^m -> a^(n+m)
		conditionalRule = this.conditionalRule(multiply(pow(a, n), pow(a, m)), pow(a, eval(add(n, m))));
		conditionalRule.addLiteralCondition("$n");
		conditionalRule.addLiteralCondition("$m");
		
		// n*a + m*a -> (n+m)*a
		conditionalRule = this.conditionalRule(add(multiply(n, a), multiply(m, a)), multiply(eval(add(n, m)), a));
		conditionalRule.addLiteralCondition("$n");
		conditionalRule.addLiteralCondition("$m");		
		
		// splitMult(n, a) + splitMult(m, a) -> (m + n) * a
		this.rule(add(splitMult(n, a), splitMult(m, a)), multiply(eval(add(m, n)), a));		
	}
}
