/*
 * Renders a GASTM tree as indented pseudocode text by visiting each node through doSwitch and
 * printing through the BasePrinter output and indentation helpers. Statement cases print keywords
 * and recurse into conditions and bodies. Expression cases visit their operands and operator in
 * order, while operator cases print only their symbol, so a BinaryExpression or UnaryExpression
 * builds its full text from those calls. Indentation is shared state: each indentRight here is
 * paired with an indentLeft in the same method, so nested bodies shift right while they are
 * visited and return to the old level afterwards. Most line breaks come from the container, for
 * example a block or function body ending each statement with println.
 */
package at.weltatra.codeanalytics.printer;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Deref;
import at.weltatra.codeanalytics.gastm.Dimension;
import at.weltatra.codeanalytics.gastm.Divide;
import at.weltatra.codeanalytics.gastm.EnumLiteralDefinition;
import at.weltatra.codeanalytics.gastm.EnumType;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.ExclusiveTypeReference;
import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IntegralType;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.Multiply;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;
import at.weltatra.codeanalytics.gastm.QualifiedOverPointer;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.RealType;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SubrangeType;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryMinus;
import at.weltatra.codeanalytics.gastm.UnaryPlus;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.WhileStatement;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * This class is used to create a textual representation of a {@link CompilationUnit}.
 */
public class GastmToString extends BasePrinter {

    /**
     * Default Constructor: initialises the class with 'upcaseKeyword' to {@code true}.
     */
    public GastmToString() {
        this(true);
    }

    /**
     * Constructor: initialises the class with the given 'upcaseKeyword'.
     *
     * @param upcaseKeyword Flag, if {@code true} Keywords are directly Printed in upper case
     */
    public GastmToString(boolean upcaseKeyword) {
        super(upcaseKeyword);

        setLiteralQuoting(true);
    }

    @Override
    public Object doSwitch(EObject eobj) {
        // The null guard lets callers pass optional children (a missing condition, target, bound
        // or initial value) straight to doSwitch; a null child prints nothing and yields null
        // instead of being dispatched.
        if (eobj == null)
            return null;
        return super.doSwitch(eobj);
    }

    @Override
    public Object caseCompilationUnit(CompilationUnit object) {
        println("-- Generated from CompilationUnit (GASTM) --");
        // String concatenation prints a null language as the text null.
        println("-- Language: " + object.getLanguage() + " -> Pseudocode");

        for (DefinitionObject fragment : object.getFragments())
            doSwitch(fragment);

        // switchScope is empty in this class, so the output holds only the header and the
        // fragments; a subclass can override it to print more after the fragments.
        switchScope(object);

        return done;
    }

    @Override
    public Object caseWhileStatement(WhileStatement object) {
        keyword("while ");
        doSwitch(object.getCondition());
        keywordln(" do");
        doSwitch(object.getBody());
        keywordln("end");
        return done;
    }

    @Override
    public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
        keyword("for ");

        // Init expressions are printed one after another with no separator; a single Assign init
        // of i to 1 with condition n gives 'for i = 1 to n do'.
        for (Expression init : object.getInitBody())
            doSwitch(init);

        if (object.getCondition() != null) {
            keyword(" to ");
            doSwitch(object.getCondition());
        }

        keywordln(" do");
        doSwitch(object.getBody());
        // No newline after end; the enclosing block or body loop ends the line.
        keyword("end");
        return done;
    }

    @Override
    public Object caseBlockStatement(BlockStatement object) {
        // The whole block shifts one level right without printing begin or end keywords of its
        // own, so the owning statement prints the closing keyword.
        indentRight();

        for (Statement s : object.getSubStatements()) {
            doSwitch(s);
            // Each sub statement's line is ended here, so statement cases themselves need not
            // finish with a newline.
            println();
        }

        indentLeft();
        return done;
    }

    @Override
    public Object caseBreakStatement(BreakStatement object) {
        keyword("break");
        // The target is optional; with a LabelAccess named outer this prints 'break outer',
        // without one just 'break'.
        if (object.getTarget() != null) {
            print(" ");
            doSwitch(object.getTarget());
        }
        println();
        return done;
    }

    @Override
    public Object caseContinueStatement(ContinueStatement object) {
        keyword("continue");
        if (object.getTarget() != null) {
            print(" ");
            doSwitch(object.getTarget());
        }
        println();
        return done;
    }

    @Override
    public Object caseLabelAccess(LabelAccess object) {
        if (object.getLabelName() != null)
            print(object.getLabelName().getNameString());
        return done;
    }

    @Override
    public Object caseLabeledStatement(LabeledStatement object) {
        if (object.getLabel() != null) {
            // Unlike caseLabelAccess, this reads the label's name without a null check, so a label
            // must carry a LabelName.
            print(object.getLabel().getLabelName().getNameString());
            print(": ");
        }
        if (object.getStatement() != null)
            doSwitch(object.getStatement());
        return done;
    }

    @Override
    public Object caseArrayAccess(ArrayAccess object) {
        doSwitch(object.getArrayName());
        print("[");

        // The comma flag puts ', ' before every subscript but the first: subscripts i and j give
        // a[i, j], and none give a[].
        boolean comma = false;
        for (Expression subscript : object.getSubscripts()) {
            if (comma)
                print(", ");
            else
                comma = true;
            doSwitch(subscript);
        }

        print("]");
        return done;
    }

    @Override
    public Object caseIdentifierReference(IdentifierReference object) {
        print(object.getName().getNameString());
        return done;
    }

    @Override
    public Object caseQualifiedOverData(QualifiedOverData object) {
        // The qualifiers are printed before the member, joined by '.' here and by '->' in the
        // pointer variant.
        doSwitch(object.getQualifiers());
        print(".");
        doSwitch(object.getMember());
        return done;
    }

    @Override
    public Object caseQualifiedOverPointer(QualifiedOverPointer object) {
        doSwitch(object.getQualifiers());
        print("->");
        doSwitch(object.getMember());
        return done;
    }

    @Override
    public Object caseModulus(Modulus object) {
        // Operator cases print only the symbol, with no spaces; caseBinaryExpression and
        // caseUnaryExpression place it between or before the operands, so a modulus of a and b
        // prints as a%b.
        print("%");
        return done;
    }

    @Override
    public Object caseMultiply(Multiply object) {
        print("*");
        return done;
    }

    @Override
    public Object caseExponent(Exponent object) {
        print("**");
        return done;
    }

    @Override
    public Object caseDivide(Divide object) {
        print("/");
        return done;
    }

    @Override
    public Object caseAdd(Add object) {
        print("+");
        return done;
    }

    @Override
    public Object caseSubtract(Subtract object) {
        print("-");
        return done;
    }

    @Override
    public Object caseUnaryMinus(UnaryMinus object) {
        print("-");
        return done;
    }

    @Override
    public Object caseUnaryPlus(UnaryPlus object) {
        print("+");
        return done;
    }

    @Override
    public Object caseAddressOf(AddressOf object) {
        print("&");
        return done;
    }

    @Override
    public Object caseDeref(Deref object) {
        print("*");
        return done;
    }

    @Override
    public Object caseEqual(Equal object) {
        // Equal prints a single '=', the symbol caseBinaryExpression also uses for Assign, but
        // without spaces: the assignment reads a = b, the comparison a=b.
        print("=");
        return done;
    }

    @Override
    public Object caseLess(Less object) {
        print("<");
        return done;
    }

    @Override
    public Object caseNotLess(NotLess object) {
        print(">=");
        return done;
    }

    @Override
    public Object caseGreater(Greater object) {
        print(">");
        return done;
    }

    @Override
    public Object caseNotGreater(NotGreater object) {
        print("<=");
        return done;
    }

    @Override
    public Object caseNotEqual(NotEqual object) {
        print("<>");
        return done;
    }

    @Override
    public Object caseExpressionStatement(ExpressionStatement object) {
        doSwitch(object.getExpression());
        return done;
    }

    @Override
    public Object caseUnaryExpression(UnaryExpression object) {
        // The operator is printed before the operand, so UnaryMinus over x gives -x and Not over x
        // gives 'not x'.
        doSwitch(object.getOperator());
        doSwitch(object.getOperand());
        return done;
    }

    @Override
    public Object caseNot(Not object) {
        print("not ");
        return done;
    }

    @Override
    public Object caseBinaryExpression(BinaryExpression object) {
        // Assign is handled apart: it always prints with spaces and never brackets its sides,
        // while every other operator goes through needBrackets.
        if (object.getOperator() instanceof Assign) {
            doSwitchSave(object.getLeftOperand());
            print(" = ");
            doSwitchSave(object.getRightOperand());

        } else {
            doSwitchSave(object.getLeftOperand(), needBrackets(object, object.getLeftOperand()));
            doSwitchSave(object.getOperator());
            doSwitchSave(object.getRightOperand(), needBrackets(object, object.getRightOperand()));
        }

        return done;
    }

    /**
     * A nested BinaryExpression gets brackets when the parent's operator priority is greater than
     * its own, or when it is the right operand with equal priority; any other operand gets none.
     * With Subtract at both levels, a - (b - c) keeps its brackets, while (a - b) - c prints as
     * a-b-c. If getOperatorPriority rates Multiply above Add, (a + b) * c keeps its brackets.
     */
    private static boolean needBrackets(BinaryExpression expr, Expression operand) {
        return operand instanceof BinaryExpression && (at.weltatra.codeanalytics.Gastm.getOperatorPriority(expr)
                > at.weltatra.codeanalytics.Gastm.getOperatorPriority((BinaryExpression) operand)
                || operand == expr.getRightOperand() && at.weltatra.codeanalytics.Gastm.getOperatorPriority(expr)
                == at.weltatra.codeanalytics.Gastm.getOperatorPriority((BinaryExpression) operand));
    }

    @Override
    public Object caseFunctionDefinition(FunctionDefinition object) {
        // A blank line separates each function from whatever was printed before it.
        println();

        keyword("function ");
        println(object.getIdentifierName().getNameString());

        indentRight();
        Scope scope = object.getOpensScope();
        // Scope definitions such as local variables come first at the inner indent, each on its
        // own line, then one blank line; a function without a scope goes straight to its body.
        if (scope != null) {
            doSwitch(scope);
            println();
        }

        for (Statement s : object.getBody()) {
            doSwitch(s);
            println();
        }

        indentLeft();
        keyword("end");
        return done;
    }

    @Override
    public Object caseSwitchStatement(SwitchStatement object) {
        keyword("select case ");
        doSwitch(object.getSwitchExpression());
        println();

        indentRight();
        for (SwitchCase c : object.getCases())
            doSwitch(c);

        indentLeft();
        keywordln("end select");
        return done;
    }

    @Override
    public Object caseSwitchCase(SwitchCase object) {
        // A CaseBlock prints its expressions inside 'case (...)' and a DefaultBlock prints 'case
        // default'; any other SwitchCase subtype prints no header but still prints its body.
        if (object instanceof CaseBlock) {
            CaseBlock block = (CaseBlock) object;

            keyword("case (");
            for (int i = 0; i < block.getCaseExpressions().size(); i++) {
                if (i > 0)
                    print(", ");
                indentRight();
                doSwitch(block.getCaseExpressions().get(i));
                indentLeft();
            }

            println(")");
        } else if (object instanceof DefaultBlock) {
            keywordln("case default ");
        }

        indentRight();

        // Body statements sit one level deeper than the case header, and each one is ended by
        // println.
        for (Iterator<Statement> i = object.getBody().iterator(); i.hasNext(); ) {
            Statement s = i.next();

            doSwitch(s);
            println();
        }

        indentLeft();
        return done;
    }

    @Override
    public Object caseFunctionCallExpression(FunctionCallExpression object) {
        // The called function is printed as an expression, followed by the parameters separated by
        // commas: f(a, b), or f() with no parameters.
        doSwitch(object.getCalledFunction());
        print("(");

        boolean comma = false;
        for (ActualParameter p : object.getActualParams()) {
            if (comma)
                print(", ");
            else
                comma = true;
            doSwitch(p);
        }

        print(")");
        return done;
    }

    @Override
    public Object caseActualParameterExpression(ActualParameterExpression object) {
        // Only the value expression of the parameter is printed.
        doSwitch(object.getValue_2());
        return done;
    }

    @Override
    public Object caseCollectionExpression(CollectionExpression object) {
        // (/ and /) delimit the elements: 1, 2, 3 print as (/1, 2, 3/), and an empty collection
        // prints as (//).
        print("(/");

        boolean comma = false;
        for (Expression e : object.getExpressionList()) {
            if (comma)
                print(", ");
            else
                comma = true;
            doSwitch(e);
        }

        print("/)");
        return done;
    }

    @Override
    public Object caseScope(Scope object) {
        for (DefinitionObject def : object.getDefinitionObject()) {
            doSwitch(def);
            println();
        }

        return done;
    }

    @Override
    public Object caseVariableDefinition(VariableDefinition object) {
        // The type comes before the name: an IntegralType variable x with initial value 5 prints
        // 'INTEGER x = 5'.
        doSwitch(object.getDefinitionType());

        print(" ");
        print(object.getIdentifierName().getNameString());

        if (object.getInitialValue() != null) {
            print(" = ");
            doSwitch(object.getInitialValue());
        }

        return done;
    }

    @Override
    public Object caseExclusiveTypeReference(ExclusiveTypeReference object) {
        // A type name takes precedence over an inline type; with neither set, nothing is printed.
        if (object.getTypeName() != null)
            doSwitch(object.getTypeName());
        else if (object.getType() != null)
            doSwitch(object.getType());

        return done;
    }

    @Override
    public Object caseUnnamedTypeReference(UnnamedTypeReference object) {
        if (object.getType() != null)
            doSwitch(object.getType());

        return done;
    }

    @Override
    public Object caseNamedTypeReference(NamedTypeReference object) {
        print(object.getTypeName().getNameString());
        return done;
    }

    @Override
    public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
        // An aggregate body is printed by its own case only, with no typedef keyword or type name
        // here; any other body, or none, prints 'typedef', then the body, then the type name
        // followed by a newline.
        if (object.getDefinitionType() != null && object.getDefinitionType().getBody() instanceof AggregateType) {
            doSwitch(object.getDefinitionType().getBody());
        } else {
            print("typedef ");

            if (object.getDefinitionType() != null)
                doSwitch(object.getDefinitionType().getBody());

            println(object.getTypeName().getNameString());
        }

        return done;
    }

    @Override
    public Object caseEnumType(EnumType object) {
        print("enum {");

        // The separator flag works as in caseArrayAccess: literals RED and GREEN give 'enum {RED,
        // GREEN}' followed by a newline.
        boolean useSeparator = false;
        for (EnumLiteralDefinition e : object.getEnumLiterals()) {
            if (useSeparator)
                print(", ");
            else
                useSeparator = true;
            doSwitch(e);
        }

        println("}");

        return done;
    }

    @Override
    public Object caseEnumLiteralDefinition(EnumLiteralDefinition object) {
        doSwitch(object.getIdentifierName());
        return done;
    }

    @Override
    public Object caseName(Name object) {
        print(object.getNameString());
        return done;
    }

    @Override
    public Object caseReturnStatement(ReturnStatement object) {
        keyword("return");

        if (object.getReturnValue() != null) {
            print(" ");
            doSwitch(object.getReturnValue());
        }

        return done;
    }

    @Override
    public Object caseIfStatement(IfStatement object) {
        keyword("IF ");
        doSwitch(object.getCondition());
        keywordln(" THEN");
        doSwitch(object.getThenBody());

        // An else branch that is itself an IfStatement is chained: 'ELSE ' is followed by the
        // nested IF, whose own END IF closes the chain. So IF a ... ELSE IF b ... prints a single
        // END IF, and only the other two branches print END IF here.
        if (object.getElseBody() instanceof IfStatement) {
            keywordln("ELSE ");
            doSwitch(object.getElseBody());
        } else if (object.getElseBody() != null) {
            keywordln("ELSE");
            doSwitch(object.getElseBody());
            keywordln("END IF ");
        } else {
            keywordln("END IF ");
        }

        return done;
    }

    @Override
    public Object caseIntegralType(IntegralType object) {
        print("INTEGER");
        return done;
    }

    @Override
    public Object caseRealType(RealType object) {
        print("REAL");
        return done;
    }

    @Override
    public Object caseArrayType(ArrayType object) {
        // Each dimension is followed by a space: base INTEGER with one dimension from 1 to 10
        // prints 'INTEGER(1:10 )', and no dimensions give 'INTEGER()'.
        doSwitch(object.getBaseType());
        print("(");

        for (Dimension d : object.getRanks()) {
            doSwitch(d);
            print(" ");
        }

        print(")");
        return done;
    }

    @Override
    public Object caseDimension(Dimension object) {
        // Either bound may be missing, which leaves only the colon on that side: no low bound and
        // a high bound of 10 give ':10'.
        if (object.getLowBound() != null)
            doSwitch(object.getLowBound());

        print(":");

        if (object.getHighBound() != null)
            doSwitch(object.getHighBound());

        return done;
    }

    @Override
    public Object caseSubrangeType(SubrangeType object) {
        doSwitch(object.getFromExpression());
        // Here the separator is ' .. ' with spaces, whereas caseRangeExpression below prints '...'
        // with no spaces.
        print(" .. ");
        doSwitch(object.getToExpression());
        return done;
    }

    @Override
    public Object caseOr(Or object) {
        // Or and And carry their own spaces because caseBinaryExpression adds none around
        // operators, giving 'a or b' rather than 'aorb'.
        print(" or ");
        return done;
    }

    @Override
    public Object caseAnd(And object) {
        print(" and ");
        return done;
    }

    @Override
    public Object caseRangeExpression(RangeExpression object) {
        doSwitch(object.getFromExpression());
        print("...");
        doSwitch(object.getToExpression());

        return done;
    }

    /**
     * With this left empty, the output of caseCompilationUnit ends after the last fragment.
     */
    @Override
    protected void switchScope(CompilationUnit object) {
        // nothing to do in this method
    }
}
