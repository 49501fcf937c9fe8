package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

public class PolynomialRuleSet extends RuleSet {
    private final RBSymbolReference a = createVariable("$a");
    private final RBSymbolReference b = createVariable("$b");
    private final RBSymbolReference c = createVariable("$c");

    RBSymbolReference n = createVariable("$n");
    RBSymbolReference m = createVariable("$m");

    private final RBLiteral zero = createLiteral("0");
    private final RBLiteral one = createLiteral("1");
    private final RBLiteral two = createLiteral("2");

    private final boolean inverseLexicalOrder;

    public PolynomialRuleSet() {
        // default is inverse lexical order: $b > $a, $c > $b, etc.
        this.inverseLexicalOrder = true;
        createRules();
    }

    public PolynomialRuleSet(boolean inverseLexicalOrder) {
        // if inverseLexicalOrder is false, use lexical order: $a < $b < $c, etc.
        this.inverseLexicalOrder = inverseLexicalOrder;
        createRules();
    }

    private void createRules() {
        associativityOfAddition();
        identityOfAddition();
        subtractionIsInverseOfAddition();
        commutativityOfAddition();
        associativityOfMultiplication();
        identityOfMultiplication();
        commutativityOfMultiplication();
        distributivity();
        powerLaw();
    }

    /*
     * Rules needed for working with Polynomials.
     */

    // $a + ($b + $c) -> ($a + $b) + $c
    private void associativityOfAddition() {
        rule(add(a, add(b, c)), add(add(a, b), c));
    }

    // 0 + $a -> $a
    // $a + 0 -> $a
    private void identityOfAddition() {
        rule(add(zero, a), a);
        rule(add(a, zero), a);
    }

    // $a - $a -> 0
    private void subtractionIsInverseOfAddition() {
        rule(subtract(a, a), zero);
    }

    // $a + $b -> $b + $a
    // ($a + $b) + $c -> ($a + $c) + $b
    private void commutativityOfAddition() {
        ConditionalRule conditionalRule = conditionalRule(add(a, b), add(b, a));
        if (inverseLexicalOrder) {
            conditionalRule.addGreaterThanCondition("$b", "$a");
        } else {
            conditionalRule.addGreaterThanCondition("$a", "$b");
        }

        conditionalRule = conditionalRule(add(add(c, a), b), add(add(c, b), a));
        if (inverseLexicalOrder) {
            conditionalRule.addGreaterThanCondition("$b", "$a");
        } else {
            conditionalRule.addGreaterThanCondition("$a", "$b");
        }
    }

    // $a * ($b * $c) -> ($a * $b) * $c
    private void associativityOfMultiplication() {
        rule(multiply(a, multiply(b, c)), multiply(multiply(a, b), c));
    }

    // 1 * $a -> $a
    // $a * 1 -> $a
    private void identityOfMultiplication() {
        rule(multiply(one, a), a);
        rule(multiply(a, one), a);
    }

    // $a * $b -> $b * $a
    // ($a * $b) * $c -> ($a * $c) * $b
    private void commutativityOfMultiplication() {
        ConditionalRule conditionalRule = conditionalRule(multiply(a, b), multiply(b, a));
        if (inverseLexicalOrder) {
            conditionalRule.addGreaterThanCondition("$b", "$a");
        } else {
            conditionalRule.addGreaterThanCondition("$a", "$b");
        }

        conditionalRule = conditionalRule(multiply(multiply(c, a), b), multiply(multiply(c, b), a));
        if (inverseLexicalOrder) {
            conditionalRule.addGreaterThanCondition("$b", "$a");
        } else {
            conditionalRule.addGreaterThanCondition("$a", "$b");
        }
    }

    // $a * ($b + $c) -> $a * $b + $a * $c
    // ($a + $b) * $c -> $a * $c + $b * $c
    // $a * ($b - $c) -> $a * $b - $a * $c
    // ($a - $b) * $c -> $a * $c - $b * $c
    private void distributivity() {
        rule(multiply(a, add(b, c)), add(multiply(a, b), multiply(a, c)));
        rule(multiply(add(a, b), c), add(multiply(a, c), multiply(b, c)));
        rule(multiply(a, subtract(b, c)), subtract(multiply(a, b), multiply(a, c)));
        rule(multiply(subtract(a, b), c), subtract(multiply(a, c), multiply(b, c)));
    }

    // $a * $a -> $a^2
    // ($b * $a) * $a -> $b * $a^2
    // $a^$n * $a -> $a^($n+1), if $n is a number
    // ($b * $a^$n) * $a -> $b * $a^($n+1), if $n is a number
    private void powerLaw() {
        rule(multiply(a, a), pow(a, two));
        rule(multiply(multiply(b, a), a), multiply(b, pow(a, two)));

        ConditionalRule conditionalRule = conditionalRule(multiply(pow(a, n), a), pow(a, eval(add(n, one))));
        conditionalRule.addLiteralCondition("$n");

        conditionalRule = conditionalRule(multiply(pow(a, n), a), pow(a, eval(add(n, one))));
        conditionalRule.addLiteralCondition("$n");

        conditionalRule = conditionalRule(multiply(multiply(b, pow(a, n)), a), multiply(b, pow(a, eval(add(n, one)))));
        conditionalRule.addLiteralCondition("$n");
        conditionalRule.addLiteralCondition("$n");
    }
}
