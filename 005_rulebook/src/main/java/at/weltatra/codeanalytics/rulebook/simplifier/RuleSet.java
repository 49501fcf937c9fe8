/*
 * Collects rewrite rules for the simplifier and supplies helpers that build Rulebook AST nodes
 * through the EMF RulebookFactory, so patterns and substitutions can be written as nested calls
 * such as add(x, createLiteral("0")). rule and conditionalRule append to the shared list that
 * getRules and addRules expose. rule2 also derives a second rule that reaches the same pattern
 * when it sits at the right end of a left-nested chain. Pattern variables are symbol references
 * whose identifier starts with "$", the convention that Substitutions.isVariable checks.
 */
package at.weltatra.codeanalytics.rulebook.simplifier;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import java.util.ArrayList;
import java.util.List;

public class RuleSet {
    /**
     * Rules in the order they were registered; getRules hands out this same list object, so
     * changes made through it affect this set.
     */
    private final List<IRule> rules;
    /**
     * Pattern variable "$n", which rule2 uses to stand for whatever precedes the matched operands
     * in a chain.
     */
    private RBSymbolReference n;

    public RuleSet() {
        rules = new ArrayList<>();
        n = createVariable("$n");
    }

    private void addRule(IRule rule) {
        rules.add(rule);
    }

    /**
     * Appends after any rules already present; the given list object itself is not kept.
     */
    public void addRules(List<IRule> rules) {
        this.rules.addAll(rules);
    }

    public List<IRule> getRules() {
        return rules;
    }

    /**
     * The value is stored as the given string; no numeric parsing happens here.
     */
    public RBLiteral createLiteral(String value) {
        RBLiteral literal = RulebookFactory.eINSTANCE.createRBLiteral();
        literal.setValue(value);
        return literal;
    }

    /**
     * Each part becomes its own RBLiteral, so createComplexLiteral("1", "2") yields a complex
     * literal with the literal children "1" and "2".
     */
    public RBComplexLiteral createComplexLiteral(String realPart, String imagPart) {
        RBComplexLiteral literal = RulebookFactory.eINSTANCE.createRBComplexLiteral();
        literal.setRealPart(createLiteral(realPart));
        literal.setImagPart(createLiteral(imagPart));
        return literal;
    }

    /**
     * The identifier and the symbol string both get the name, and Substitutions.getVariableName
     * reads the identifier. A name such as "$x" therefore makes this reference a pattern variable,
     * while "x" makes it a plain symbol.
     */
    public RBSymbolReference createVariable(String variableName) {
        RulebookFactory f = RulebookFactory.eINSTANCE;
        RBSymbolReference symbol = f.createRBSymbolReference();
        RBSymbolName name = f.createRBSymbolName();
        name.setIdentifier(variableName);
        name.setSymbolString(variableName);
        symbol.setSymbolName(name);
        return symbol;
    }

    /**
     * Wraps the argument in the EVALUATION unary operator.
     */
    public RBUnaryExpression eval(RBExpression argument) {
        return createUnaryExpression(RBUnaryOperator.EVALUATION, argument);
    }

    /**
     * Returns a MultiplicationSelector built from the two references; it is not registered as a
     * rule.
     */
    public MultiplicationSelector splitMult(RBSymbolReference literalReference, RBSymbolReference nonLiteralReference) {
        return new MultiplicationSelector(literalReference, nonLiteralReference);
    }

    /**
     * Returns an ArrayAccessProxy holding the name expression and the indices in the given order;
     * passing no indices gives an empty array.
     */
    public ArrayAccessProxy array(RBExpression name, RBExpression... indices) {
        ArrayAccessProxy selector = new ArrayAccessProxy();
        selector.setName(name);
        selector.setIndices(indices);
        return selector;
    }

    public RBUnaryExpression negate(RBExpression argument) {
        return createUnaryExpression(RBUnaryOperator.MINUS, argument);
    }

    public RBUnaryExpression plus(RBExpression argument) {
        return createUnaryExpression(RBUnaryOperator.PLUS, argument);
    }

    public RBBinaryExpression pow(RBExpression b, RBExpression n) {
        return createBinaryExpression(RBBinaryOperator.EXPONENT, b, n);
    }

    /**
     * Always uses RBFunction.SUM with the called name "Sum", regardless of the enum's literal.
     */
    public RBFunctionExpression sum(RBExpression... arguments) {
        return func(RBFunction.SUM, "Sum", arguments);
    }

    /**
     * Tags the call as RBFunction.OTHER under the given name.
     */
    public RBFunctionExpression func(String name, RBExpression... arguments) {
        return createFunctionExpression(RBFunction.OTHER, name, arguments);
    }

    public RBFunctionExpression func(RBFunction function, RBExpression... arguments) {
        // The called name is the enum's EMF literal.
        return createFunctionExpression(function, function.getLiteral(), arguments);
    }

    public RBFunctionExpression func(RBFunction function, String name, RBExpression... arguments) {
        return createFunctionExpression(function, name, arguments);
    }


    /**
     * Builds the wrapper and its formula, then links lhs and rhs into the formula; the wrapper is
     * returned, not the formula.
     */
    public RBFormulaExpression formula(RBSymbolReference lhs, RBExpression rhs) {
        RulebookFactory f = RulebookFactory.eINSTANCE;
        RBFormulaExpression expression = f.createRBFormulaExpression();
        RBFormula formula = f.createRBFormula();
        expression.setFormula(formula);
        formula.setLeftHandSide(lhs);
        formula.setRightHandSide(rhs);
        return expression;
    }

    public RBBinaryExpression add(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.ADD, lhs, rhs);
    }

    public RBBinaryExpression subtract(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.SUBTRACT, lhs, rhs);
    }

    public RBBinaryExpression multiply(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.MULTIPLY, lhs, rhs);
    }

    public RBBinaryExpression divide(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.DIVIDE, lhs, rhs);
    }

    public RBUnaryExpression not(RBExpression expression) {
        return createUnaryExpression(RBUnaryOperator.NOT, expression);
    }

    public RBBinaryExpression and(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.AND, lhs, rhs);
    }

    public RBBinaryExpression or(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.OR, lhs, rhs);
    }

    public RBUnaryExpression bitNot(RBExpression expression) {
        return createUnaryExpression(RBUnaryOperator.BIT_NOT, expression);
    }

    public RBBinaryExpression bitAnd(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.BIT_AND, lhs, rhs);
    }

    public RBBinaryExpression bitOr(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.BIT_OR, lhs, rhs);
    }

    public RBBinaryExpression equal(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.EQUAL, lhs, rhs);
    }

    public RBBinaryExpression unequal(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.NOT_EQUAL, lhs, rhs);
    }

    public RBBinaryExpression less(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.LESS, lhs, rhs);
    }

    public RBBinaryExpression greater(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.GREATER, lhs, rhs);
    }

    /**
     * Greater-or-equal is expressed as NOT_LESS, and lessEqual below as NOT_GREATER, so patterns
     * built here match trees that use those operators.
     */
    public RBBinaryExpression greaterEqual(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.NOT_LESS, lhs, rhs);
    }

    public RBBinaryExpression lessEqual(RBExpression lhs, RBExpression rhs) {
        return createBinaryExpression(RBBinaryOperator.NOT_GREATER, lhs, rhs);
    }

    public RBUnaryExpression createUnaryExpression(RBUnaryOperator operator, RBExpression argument) {
        RulebookFactory f = RulebookFactory.eINSTANCE;
        RBUnaryExpression expr = f.createRBUnaryExpression();
        expr.setOperator(operator);
        expr.setArgument(argument);
        return expr;
    }

    public RBBinaryExpression createBinaryExpression(RBBinaryOperator operator, RBExpression lhs, RBExpression rhs) {
        RulebookFactory f = RulebookFactory.eINSTANCE;
        RBBinaryExpression expr = f.createRBBinaryExpression();
        expr.setOperator(operator);
        expr.setLeftOperand(lhs);
        expr.setRightOperand(rhs);
        return expr;
    }

    /**
     * Besides the enum and the name, the call gets a symbol from createVariable, so a name
     * starting with "$" produces a symbol that Substitutions.isVariable treats as a pattern
     * variable. Each argument is wrapped in its own RBParameter and appended in order.
     */
    public RBFunctionExpression createFunctionExpression(RBFunction function, String name, RBExpression... arguments) {
        RulebookFactory f = RulebookFactory.eINSTANCE;
        RBFunctionExpression expr = f.createRBFunctionExpression();
        expr.setFunction(function);
        expr.setCalledFunction(name);
        expr.setCalledFunctionSymbol(createVariable(name));
        for (RBExpression arg : arguments) {
            RBParameter parameter = f.createRBParameter();
            parameter.setValue(arg);
            expr.getArguments().add(parameter);
        }
        return expr;
    }

    /**
     * Registers the rule at once and returns it so the caller can configure it further; two calls
     * with equal patterns add two entries.
     */
    public Rule rule(RBExpression expectedPattern, RBExpression substitution) {
        Rule rule = new Rule();
        rule.setExpectedPattern(expectedPattern);
        rule.setSubstitionPattern(substitution);
        addRule(rule);
        return rule;
    }

    /**
     * Example for the pattern a + b rewritten to c: the first rule is a + b to c, and the second
     * is ($n + a) + b to $n + c. The match therefore also works when a and b are the last two
     * operands of a left-nested chain such as x + a + b. Only the root operator of the pattern is
     * reused, at both levels, and both rules are registered and returned in that order.
     */
    public Rule[] rule2(RBBinaryExpression expectedPattern, RBExpression substitution) {
        Rule rule1 = rule(expectedPattern, substitution);
        RBBinaryOperator operator = expectedPattern.getOperator();
        Rule rule2 =  rule(createBinaryExpression(operator,
                        createBinaryExpression(operator, n, expectedPattern.getLeftOperand()),
                        expectedPattern.getRightOperand()),
                createBinaryExpression(operator, n, substitution));
        return new Rule[]{rule1, rule2};
    }

    /**
     * Registered in the same list as plain rules, in call order.
     */
    public ConditionalRule conditionalRule(RBExpression expectedPattern, RBExpression substitution) {
        ConditionalRule rule = new ConditionalRule();
        rule.setExpectedPattern(expectedPattern);
        rule.setSubstitionPattern(substitution);
        addRule(rule);
        return rule;

    }

}
