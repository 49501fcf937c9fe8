/*
 * Builds a rewrite rule set that brings expressions into one normalized shape. It starts from the
 * DefaultRuleSet rules, optionally adds constant folding and algebraic simplifications, then
 * ordering rules that swap operands into a fixed order, then reassociation rules that left-nest
 * operator chains. Patterns are built from shared pattern variables and literals. Conditional
 * rules refer to those variables by their name strings, and their conditions are checked after a
 * structural match. The whole set is assembled once, in the constructor.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

public class CanonicalRuleSet extends RuleSet {

    /**
     * Static and non-final, and read in createRules, so its value at construction time decides
     * whether evaluationRules is included.
     */
    private static boolean EVALUATION = true;
    
    /**
     * Pattern variables shared by all rule categories; conditions name them by these exact
     * strings, so renaming one here means changing every condition call that uses it.
     */
    private RBSymbolReference varA = createVariable("$a");
    private RBSymbolReference varB = createVariable("$b");
    private RBSymbolReference varC = createVariable("$c");
    private RBSymbolReference varD = createVariable("$d");
    private RBSymbolReference varI = createVariable("$i");
    private RBSymbolReference varJ = createVariable("$j");
    private RBSymbolReference varK = createVariable("$k");
    private RBSymbolReference varN = createVariable("$n");
    private RBSymbolReference varX = createVariable("$x");

    /**
     * one states index adjacency (i + 1 == j) in the sum rules; true and false fold boolean
     * operators.
     */
    private RBLiteral one = createLiteral("1");
    private RBLiteral literalTrue = createLiteral("true");
    private RBLiteral literalFalse = createLiteral("false");
    
    /**
     * Field initializers run before this body, so the variables and literals exist when
     * createRules builds patterns from them.
     */
    public CanonicalRuleSet() {
        this.createRules();
    }
    
    private void createRules() {
        
        // The default rules enter the shared list first; every category below appends after them.
        this.addRules(new DefaultRuleSet().getRules());

        if (EVALUATION) {
            this.evaluationRules();
        }
        
        this.sortingRules();
        
        this.normalizationRules();        
    }
        
    /**
     * Constant folding, sign and power simplification, distribution, coefficient collection,
     * boolean folding and the array-sum rules.
     */
    private void evaluationRules() {
        var a = this.varA;
        var b = this.varB;
        var c = this.varC;
        var d = this.varD;
        var x = this.varX;

        // conditionalRule returns the created rule so that conditions can be attached afterwards;
        // the local is simply reused for each rule.
        ConditionalRule conditionalRule;
        
        // Each folding rule fires only when every listed operand is bound to a literal, e.g. 2 * 3
        // binds $a=2 and $b=3 and is replaced by eval of the product, while x * 3 fails the
        // condition on $a.
        conditionalRule = conditionalRule(negate(a), eval(negate(a)));
        conditionalRule.addLiteralCondition("$a");        
        
        conditionalRule = conditionalRule(add(a, b), eval(add(a, b)));
        conditionalRule.addLiteralCondition("$a");
        conditionalRule.addLiteralCondition("$b");
                
        conditionalRule = conditionalRule(subtract(a, b), eval(subtract(a, b)));
        conditionalRule.addLiteralCondition("$a");
        conditionalRule.addLiteralCondition("$b");

        conditionalRule = conditionalRule(multiply(a, b), eval(multiply(a, b)));
        conditionalRule.addLiteralCondition("$a");
        conditionalRule.addLiteralCondition("$b");

        conditionalRule = conditionalRule(divide(a, b), eval(divide(a, b)));
        conditionalRule.addLiteralCondition("$a");
        conditionalRule.addLiteralCondition("$b");
        
        conditionalRule = conditionalRule(pow(a, b), eval(pow(a, b)));
        conditionalRule.addLiteralCondition("$a");
        conditionalRule.addLiteralCondition("$b");
        
        // eval(a)
        conditionalRule = conditionalRule(a, eval(a));
        // Catches any whole expression that passes the evaluable condition, not just the single
        // operators above.
        conditionalRule.addEvaluableCondition("$a");
        
        // Negation
        
        // -(-a) -> a
        rule(negate(negate(a)), a);
        
        // +(a) -> a
        rule(plus(a), a);

        // -a*b -> -(a*b)
        rule(multiply(negate(a), b), negate(multiply(a, b)));
        
        // a*-b -> -(a*b)
        rule(multiply(a, negate(b)), negate(multiply(a, b)));

        // -a/b -> -(a/b)
        rule(divide(negate(a), b), negate(divide(a, b)));
                
        // a/-b -> -(a/b)
        rule(divide(a, negate(b)), negate(divide(a, b)));        

        // a+(-b) -> a-b
        rule(add(a, negate(b)), subtract(a, b));
        
        // pow
        
        // a^b^c -> a^(b*c)
        conditionalRule = conditionalRule(pow(pow(a, b), c), pow(a, eval(multiply(b, c))));
        // Only the exponents must be literal; the base stays symbolic, e.g. (x^2)^3 binds $b=2 and
        // $c=3 and becomes x^eval(2*3).
        conditionalRule.addLiteralCondition("$b");
        conditionalRule.addLiteralCondition("$c");

        // (a+b)*c -> a*c+b*c
        rule(multiply(add(a, b), c), add(multiply(a, c), multiply(b, c)));
                
        // a*(b+c) -> a*b+a*c
        rule(multiply(a, add(b, c)), add(multiply(a, b), multiply(a, c)));

        // a*b^c*b^d -> a*b^(c+d)
        conditionalRule = conditionalRule(multiply(multiply(a, pow(b, c)), pow(b, d)), multiply(a, pow(b, eval(add(c, d)))));
        // Merges the last two powers of a product whose base is the same $b, e.g. y*x^2*x^3 binds
        // $c=2 and $d=3 and becomes y*x^eval(2+3).
        conditionalRule.addLiteralCondition("$c");
        conditionalRule.addLiteralCondition("$d"); 
        
        // x+a*c+b*c -> x+(a+b)*c
        conditionalRule = conditionalRule(add(add(x, multiply(a, c)), multiply(b, c)), 
                                          add(x, multiply(eval(add(a, b)), c)));
        // Collects the literal coefficients of a common last factor, e.g. y + 2*z + 3*z binds
        // $a=2, $b=3 and $c=z and becomes y + eval(2+3)*z; $c need not be literal.
        conditionalRule.addLiteralCondition("$a");
        conditionalRule.addLiteralCondition("$b");
                
        // x-a*c+b*c -> x+(b-a)*c
        conditionalRule = conditionalRule(add(subtract(x, multiply(a, c)), multiply(b, c)), 
                                          add(x, multiply(eval(subtract(b, a)), c)));
        // Same collection after a subtraction, e.g. y - 2*z + 5*z becomes y + eval(5-2)*z, with
        // the subtracted coefficient on the right of the difference.
        conditionalRule.addLiteralCondition("$a");
        conditionalRule.addLiteralCondition("$b");
        
        // and, or with a constant operand
        
        rule(and(literalTrue, a), a);        
        // true is neutral for && and absorbing for ||; false below is the reverse. Each case is
        // listed for both operand positions.
        rule(and(a, literalTrue), a);        
        rule(or(literalTrue, a), literalTrue);
        rule(or(a, literalTrue), literalTrue);
        
        rule(and(literalFalse, a), literalFalse);
        rule(and(a, literalFalse), literalFalse);
        rule(or(literalFalse, a), a);        
        rule(or(a, literalFalse), a);
        
        // repeated operand

        rule(and(a, a), a);
        // Drops a duplicate last operand of a left-nested chain, e.g. p && q && q becomes p && q;
        // q && p && q does not match, because $a would need to be both p and q.
        rule(and(and(b, a), a), and(b, a));
        
        rule(or(a, a), a);
        rule(or(or(b, a), a), or(b, a));
        
        // not
        
        rule(not(not(a)), a);
        
        rule(not(literalTrue), literalFalse);
        rule(not(literalFalse), literalTrue);
                
        // de morgan
        rule(not(and(a, b)), or(not(a), not(b)));        
        rule(not(or(a, b)), and(not(a), not(b)));
                
        // A negated comparison becomes the opposite comparison, e.g. !(a < b) becomes a >= b, so
        // the not-node disappears.
        rule(not(equal(a, b)), unequal(a, b));
        rule(not(unequal(a, b)), equal(a, b));
        rule(not(less(a, b)), greaterEqual(a, b));
        rule(not(lessEqual(a, b)), greater(a, b));
        rule(not(greater(a, b)), lessEqual(a, b));
        rule(not(greaterEqual(a, b)), less(a, b));

        // or
        
        rule2(or(equal(a, b), unequal(a, b)), literalTrue);
        // Two comparisons of the same operand pair joined by || become one comparison or true,
        // e.g. a == b || a < b becomes a <= b, and a != b || a <= b covers every case, so it
        // becomes true.
        rule2(or(equal(a, b), less(a, b)), lessEqual(a, b));
        rule2(or(equal(a, b), greater(a, b)), greaterEqual(a, b));
        rule2(or(equal(a, b), lessEqual(a, b)), lessEqual(a, b));
        rule2(or(equal(a, b), greaterEqual(a, b)), greaterEqual(a, b));

        rule2(or(unequal(a, b), less(a, b)), unequal(a, b));
        rule2(or(unequal(a, b), greaterEqual(a, b)), literalTrue);
        rule2(or(unequal(a, b), greater(a, b)), unequal(a, b));
        rule2(or(unequal(a, b), lessEqual(a, b)), literalTrue);

        rule2(or(less(a, b), greaterEqual(a, b)), literalTrue);
        rule2(or(less(a, b), greater(a, b)), unequal(a, b));
        rule2(or(less(a, b), lessEqual(a, b)), lessEqual(a, b));

        rule2(or(greaterEqual(a, b), greater(a, b)), greaterEqual(a, b));
        rule2(or(greaterEqual(a, b), lessEqual(a, b)), literalTrue);

        rule2(or(greater(a, b), lessEqual(a, b)), literalTrue);

        // and

        rule2(and(equal(a, b), unequal(a, b)), literalFalse);
        // Joined by &&, the pair keeps only what both allow, e.g. a != b && a >= b leaves a > b,
        // and a < b && a >= b can never hold, so it becomes false.
        rule2(and(equal(a, b), less(a, b)), literalFalse);
        rule2(and(equal(a, b), greaterEqual(a, b)), equal(a, b));
        rule2(and(equal(a, b), greater(a, b)), literalFalse);
        rule2(and(equal(a, b), lessEqual(a, b)), equal(a, b));

        rule2(and(unequal(a, b), less(a, b)), less(a, b));
        rule2(and(unequal(a, b), greaterEqual(a, b)), greater(a, b));
        rule2(and(unequal(a, b), greater(a, b)), greater(a, b));
        rule2(and(unequal(a, b), lessEqual(a, b)), less(a, b));

        rule2(and(less(a, b), greaterEqual(a, b)), literalFalse);
        rule2(and(less(a, b), greater(a, b)), literalFalse);
        rule2(and(less(a, b), lessEqual(a, b)), less(a, b));

        rule2(and(greaterEqual(a, b), greater(a, b)), greater(a, b));
        rule2(and(greaterEqual(a, b), lessEqual(a, b)), equal(a, b));

        rule2(and(greater(a, b), lessEqual(a, b)), literalFalse);
        
        // sums over consecutive array elements
        
        var index = this.createVariable("i");
        // index is created without the $ prefix and is written into each generated sum as its
        // bound variable.
        var i = this.varI;
        var j = this.varJ;
        var k = this.varK;

        // a[i] + a[i+1] -> sum(a[i], i = i, i+1)
        
        conditionalRule = conditionalRule(add(array(a, i), 
                                              array(a, j)),
                                          sum(array(a, index), formula(index, i), j));
        // Two elements of one array at literal indices fold into a sum when $i + 1 == $j, e.g.
        // a[3] + a[4] binds $i=3 and $j=4 and becomes sum(a[i], i = 3, 4); a[3] + a[5] fails the
        // check.
        conditionalRule.addLiteralCondition("$i");
        conditionalRule.addLiteralCondition("$j");
        conditionalRule.addEvaluationCondition(equal(add(i, one), j));

        // a[j] + sum(a[b], b = i, k) -> sum(a[b], b = i, j)
        
        conditionalRule = conditionalRule(add(array(a, j), 
                                              sum(array(a, b),
                                                  formula(b, i),
                                                  k)),
                                          sum(array(a, b), formula(b, i), j));
        // Extends an existing sum by the element written before it. Here $b binds the sum's own
        // bound variable. E.g. a[5] + sum(a[b], b = 3, 4) binds $j=5 and $k=4, and since 4 + 1 ==
        // 5 it becomes sum(a[b], b = 3, 5).
        conditionalRule.addLiteralCondition("$i");
        conditionalRule.addLiteralCondition("$j");
        conditionalRule.addLiteralCondition("$k");
        conditionalRule.addEvaluationCondition(equal(add(k, one), j));        
        
        // n / a[i] + n / a[i+1] -> sum(n / a[i], i = i, i+1)
        
        conditionalRule = conditionalRule(add(divide(this.varN, array(a, i)), 
                                              divide(this.varN, array(a, j))),
                                          sum(divide(this.varN, array(a, index)), formula(index, i), j));
        // Same folding for a shared numerator $n over consecutive elements, e.g. n / a[3] + n /
        // a[4] becomes sum(n / a[i], i = 3, 4).
        conditionalRule.addLiteralCondition("$i");
        conditionalRule.addLiteralCondition("$j");
        conditionalRule.addEvaluationCondition(equal(add(i, one), j));
        
        // n / a[j] + sum(n / a[b], b = i, k) -> sum(n / a[b], b = i, j)
        
        conditionalRule = conditionalRule(add(divide(this.varN, array(a, j)), 
                                              sum(divide(this.varN, array(a, b)), 
                                                  formula(b, i),
                                                  k)),
                            sum(divide(this.varN, array(a, b)), formula(b, i), j));
        // Extends such a quotient sum by the next term; in this rule $n must also be a literal.
        conditionalRule.addLiteralCondition("$i");
        conditionalRule.addLiteralCondition("$j");
        conditionalRule.addLiteralCondition("$n");
        conditionalRule.addEvaluationCondition(equal(add(k, one), j));                
    }
    
    /**
     * Each swap fires only when $a orders above $b under the greater-than condition, so a pair
     * already in order is left unchanged.
     */
    private void sortingRules() {
        var a = this.varA;
        var b = this.varB;
        var x = this.varX;

        ConditionalRule conditionalRule;
        
        // a+b -> b+a
        conditionalRule = conditionalRule(add(a, b), add(b, a));
        // $a may not itself be a sum or difference; a left-nested chain such as x + y + b goes to
        // the x+a+b rule below instead, which reorders only its last two terms.
        conditionalRule.addNotBinaryExpression("$a", RBBinaryOperator.ADD);
        conditionalRule.addNotBinaryExpression("$a", RBBinaryOperator.SUBTRACT);
        conditionalRule.addGreaterThanCondition("$a", "$b");
        
        // x+a+b -> x+b+a
        conditionalRule = conditionalRule(add(add(x, a), b), add(add(x, b), a));
        // Moves a smaller last term one step to the left, e.g. x + c + b, with c above b, becomes
        // x + b + c.
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // x-a+b -> x+b-a
        conditionalRule = conditionalRule(add(subtract(x, a), b), subtract(add(x, b), a));
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // a-b -> -b+a
        conditionalRule = conditionalRule(subtract(a, b), add(negate(b), a));
        // When $a orders above $b, the difference is rewritten as a sum with a negated term, so it
        // can be ordered like an addition.
        conditionalRule.addNotBinaryExpression("$a", RBBinaryOperator.ADD);
        conditionalRule.addNotBinaryExpression("$a", RBBinaryOperator.SUBTRACT);
        conditionalRule.addGreaterThanCondition("$a", "$b");
              
        // x+a-b -> x-b+a
        conditionalRule = conditionalRule(subtract(add(x, a), b), add(subtract(x, b), a));
        conditionalRule.addGreaterThanCondition("$a", "$b");
        
        // x-a-b -> x-b-a
        conditionalRule = conditionalRule(subtract(subtract(x, a), b), subtract(subtract(x, b), a));
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // a*b -> b*a
        conditionalRule = conditionalRule(multiply(a, b), multiply(b, a));
        conditionalRule.addNotBinaryExpression("$a", RBBinaryOperator.MULTIPLY);
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // Reorders the last two factors of a left-nested product, as the additive chain rules do.
        conditionalRule = conditionalRule(multiply(multiply(x, a), b), multiply(multiply(x, b), a));
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // bit
        
        // a & b -> b & a
        conditionalRule = conditionalRule(bitAnd(a, b), bitAnd(b, a));
        // The bitwise and logical operators follow the same scheme: the pair rule excludes a left
        // operand built with the same operator, and the chain rule reorders the last two operands.
        conditionalRule.addNotBinaryExpression("$a", RBBinaryOperator.BIT_AND);
        conditionalRule.addGreaterThanCondition("$a", "$b");
        
        // x & a & b -> x & b & a
        conditionalRule = conditionalRule(bitAnd(bitAnd(x, a), b), bitAnd(bitAnd(x, b), a));
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // a | b -> b | a
        conditionalRule = conditionalRule(bitOr(a, b), bitOr(b, a));
        conditionalRule.addNotBinaryExpression("$a", RBBinaryOperator.BIT_OR);
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // x | a | b -> x | b | a
        conditionalRule = conditionalRule(bitOr(bitOr(x, a), b), bitOr(bitOr(x, b), a));
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // logical
        
        // a && b -> b && a
        conditionalRule = conditionalRule(and(a, b), and(b, a));
        conditionalRule.addNotBinaryExpression("$a", RBBinaryOperator.AND);
        conditionalRule.addGreaterThanCondition("$a", "$b");
        
        // x && a && b -> x && b && a
        conditionalRule = conditionalRule(and(and(x, a), b), and(and(x, b), a));
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // a || b -> b || a
        conditionalRule = conditionalRule(or(a, b), or(b, a));
        conditionalRule.addNotBinaryExpression("$a", RBBinaryOperator.OR);
        conditionalRule.addGreaterThanCondition("$a", "$b");

        // x || a || b -> x || b || a
        conditionalRule = conditionalRule(or(or(x, a), b), or(or(x, b), a));
        conditionalRule.addGreaterThanCondition("$a", "$b");
        
        // less
        
        // a < b -> b > a
        conditionalRule = conditionalRule(less(a, b), greater(b, a));
        // Comparisons use the separate comparison condition; a < b becomes b > a with the operands
        // reversed, so the greater rule below tests the pair the other way round.
        conditionalRule.addComparisonGreaterThanCondition("$a", "$b");
        
        // a <= b -> b >= a
        conditionalRule = conditionalRule(lessEqual(a, b), greaterEqual(b, a));
        conditionalRule.addComparisonGreaterThanCondition("$a", "$b");
        
        // equal
        
        // a == b -> b == a
        conditionalRule = conditionalRule(equal(a, b), equal(b, a));
        // == and != are symmetric, so only the operand order changes.
        conditionalRule.addComparisonGreaterThanCondition("$a", "$b");

        // a != b -> b != a
        conditionalRule = conditionalRule(unequal(a, b), unequal(b, a));
        conditionalRule.addComparisonGreaterThanCondition("$a", "$b");
        
        // greater
        
        // a > b -> b < a
        conditionalRule = conditionalRule(greater(a, b), less(b, a));
        conditionalRule.addComparisonGreaterThanCondition("$a", "$b");
        
        // a >= b -> b <= a
        conditionalRule = conditionalRule(greaterEqual(a, b), lessEqual(b, a));
        conditionalRule.addComparisonGreaterThanCondition("$a", "$b");
    }
    
    /**
     * Reassociates right-nested chains to the left, e.g. a + (b + c) becomes (a + b) + c, giving
     * the left-nested shape that the chain sorting patterns match.
     */
    private void normalizationRules() {
        var a = this.varA;
        var b = this.varB;
        var c = this.varC;
        
        // multiplication
        
        // a * (b * c) -> (a * b) * c
        rule(multiply(a, multiply(b, c)), multiply(multiply(a, b), c));

        // addition
        
        // a + (b + c) -> (a + b) + c
        rule(add(a, add(b, c)), add(add(a, b), c));
        
        // a + (b - c) -> (a + b) - c
        rule(add(a, subtract(b, c)), subtract(add(a, b), c));
        
        // a - (b + c) -> (a - b) - c
        rule(subtract(a, add(b, c)), subtract(subtract(a, b), c));

        // a - (b - c) -> (a - b) + c
        rule(subtract(a, subtract(b, c)), add(subtract(a, b), c));

        // bitwise and
        
        // a & (b & c) -> (a & b) & c        
        rule(bitAnd(a, bitAnd(b, c)), bitAnd(bitAnd(a, b), c));

        // bitwise or
        
        // a | (b | c) -> (a | b) | c
        rule(bitOr(a, bitOr(b, c)), bitOr(bitOr(a, b), c));

        // logical and
        
        // a && (b && c) -> (a && b) && c        
        rule(and(a, and(b, c)), and(and(a, b), c));

        // logical or
        
        // a || (b || c) -> (a || b) || c
        rule(or(a, or(b, c)), or(or(a, b), c));
    }
}
