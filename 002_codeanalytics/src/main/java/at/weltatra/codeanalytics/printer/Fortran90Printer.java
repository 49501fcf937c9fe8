/*
 * Renders a generic syntax tree of EMF objects as Fortran 90 source text by overriding the visitor
 * cases inherited from BasePrinter. Each case writes its own tokens through the inherited print,
 * keyword and println helpers, recurses into child nodes with doSwitch or doSwitchSave, and mostly
 * returns the superclass case result afterwards. All cases share the printer's output state: the
 * indentation level and the indentPending flag. Every indentRight is matched by an indentLeft in
 * the same method, so nested blocks leave the indentation as they found it.
 */
package at.weltatra.codeanalytics.printer;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ConditionalExpression;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Dimension;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IntegralType;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.MissingActualParameter;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;
import at.weltatra.codeanalytics.gastm.QualifiedOverPointer;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.Real;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.StringLiteral;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.WhileStatement;

import org.eclipse.emf.ecore.EObject;

/**
 * Fortran printer whose statement and type cases emit Fortran syntax such as subroutine, select
 * case, do and end if in place of the base printer's forms.
 */
public class Fortran90Printer extends BasePrinter {

	public Fortran90Printer() {
		// Unlike the other two constructors this one does not call setLiteralQuoting(true), which
		// caseStringLiteral checks before printing anything.
		super(true, false);
	}

	public Fortran90Printer(boolean upcaseKeyword) {
		super(upcaseKeyword, false);
		setLiteralQuoting(true);
	}

	public Fortran90Printer(boolean upcaseKeyword, boolean printIndices) {
		super(upcaseKeyword, printIndices);
		setLiteralQuoting(true);
	}

	@Override
	protected void switchScope(CompilationUnit object) {
		// Overridden as a no-op, so compilation units trigger no scope handling in this printer.
		return;
	};

	@Override
	public Object doSwitch(EObject theObject) {
		// Returning null on a null node lets callers pass optional children without checking them
		// first.
		if (theObject == null) return null;

		// The referenced type's name is printed before the normal dispatch runs, so it appears
		// ahead of anything the matching case handler prints for this node.
		if (theObject instanceof NamedTypeReference) {
			print(((NamedTypeReference)theObject).getTypeName().getNameString());
		}

		return super.doSwitch(theObject);
	}

	@Override
	public Object caseFunctionDefinition(FunctionDefinition object) {

		// The presence of a return type selects the unit kind, e.g. a definition without one named
		// init with parameters a and b starts as "subroutine init(a,b)".
		if (object.getReturnType() != null) {
			keyword("function ");
		} else {
			keyword("subroutine ");
		}
		print(object.getIdentifierName().getNameString());
		print("(");
		printList(object.getFormalParameters(), ",");
		println(")");
		// The body is indented one level, and indentLeft restores the level before the closing
		// "end" line.
		indentRight();
		for (Statement s : object.getBody())
			doSwitch(s);
		indentLeft();
		keywordln("end");

		return super.caseFunctionDefinition(object);
	}

	@Override
	public Object caseFormalParameterDefinition(FormalParameterDefinition object) {

		print(object.getIdentifierName().getNameString());

		return super.caseFormalParameterDefinition(object);
	}

	@Override
	public Object caseScope(Scope object) {
		// Each definition in the scope is followed by its own newline.
		for (DefinitionObject def : object.getDefinitionObject()) {
			doSwitch(def);
			println();
		}
		return super.caseScope(object);
	}

	@Override
	public Object caseVariableDefinition(VariableDefinition object) {

		if (object.getDefinitionType() != null) {
			doSwitch(object.getDefinitionType());
		} else {
			// A definition without a type still prints a "???? " placeholder, so the "name :: "
			// layout stays intact.
			print("???? ");
		}
		print(" :: ");
		print(object.getIdentifierName().getNameString());
		// With an initial value the line reads e.g. "integer :: n = 0" followed by one newline;
		// without one, two empty println calls end the line and leave a blank line after it.
		if (object.getInitialValue() != null) {
			print(" = ");
			doSwitch(object.getInitialValue());
		} else {
			println("");
		}
		println("");

		return super.caseVariableDefinition(object);
	}

	@Override
	public Object caseUnnamedTypeReference(
			UnnamedTypeReference object) {

		if (object.getType() != null) {
			doSwitch(object.getType());
		} else {
			// A missing type is reported on standard output, not in the generated text, so nothing
			// appears before the "::".
			System.out.println("Fortran90Printer.caseUnnamedTypeReference: null type");
		}

		return super.caseUnnamedTypeReference(object);
	}

	@Override
	public Object caseIntegralType(IntegralType object) {
		keyword("integer");
		return super.caseIntegralType(object);
	}

	@Override
	public Object caseReal(Real object) {
		keyword("real");
		return super.caseReal(object);
	}

	@Override
	public Object caseDouble(at.weltatra.codeanalytics.gastm.Double object) {
		// Double precision is written as real with kind 8.
		keyword("real(kind=8)");
		return super.caseDouble(object);
	}

	@Override
	public Object caseBoolean(at.weltatra.codeanalytics.gastm.Boolean object) {
		keyword("logical");
		return super.caseBoolean(object);
	}

	@Override
	public Object caseCharacter(at.weltatra.codeanalytics.gastm.Character object) {
		keyword("character");
		return super.caseCharacter(object);
	}

	@Override
	public Object caseArrayType(ArrayType object) {

		// String types print as their base type plus a length taken from the high bound of the
		// first rank, e.g. "character(len=10)"; getRanks() must be non-empty here because get(0)
		// is read.
		if (Gastm.isStringType(object)) {
			doSwitch(object.getBaseType());
			keyword("(len=");
			doSwitch(object.getRanks().get(0).getHighBound());
			print(")");
			return super.caseArrayType(object);

		} else { // normal arrays

			// The base type is optional: with one the result reads e.g. "integer,
			// DIMENSION(1:10,1:5)", and without one only "DIMENSION(...)" is written.
			if (object.getBaseType() != null) {
				doSwitch(object.getBaseType());
				keyword(", ");
			}
			keyword("DIMENSION(");
			printList(object.getRanks(), ",");
			print(")");
		}

		return super.caseArrayType(object);
	}

	@Override
	public Object caseDimension(Dimension object) {

		// Either bound may be absent, giving forms like "1:", ":5" or a bare ":".
		if (object.getLowBound() != null)
			doSwitch(object.getLowBound());
		print(":");
		if (object.getHighBound() != null)
			doSwitch(object.getHighBound());

		return super.caseDimension(object);
	}

	@Override
	public Object caseCollectionExpression(CollectionExpression object) {

		// A collection prints as a Fortran array constructor, e.g. "(/1,2,3/)".
		print("(/");
		printList(object.getExpressionList(), ",");
		print("/)");

		return super.caseCollectionExpression(object);
	}

	@Override
	public Object caseRangeExpression(RangeExpression object) {

		// Open ranges keep their colon, so a range with only a start prints as "2:".
		if (object.getFromExpression() != null)
			doSwitch(object.getFromExpression());
		print(":");
		if (object.getToExpression() != null)
			doSwitch(object.getToExpression());

		return super.caseRangeExpression(object);
	}

	@Override
	public Object caseAnd(And object) {
		// These operator cases print only the operator token in its Fortran spelling, such as
		// ".AND.", "/=" or "**".
		keyword(".AND.");
		return super.caseAnd(object);
	}

	@Override
	public Object caseOr(Or object) {
		keyword(".OR.");
		return super.caseOr(object);
	}

	@Override
	public Object caseNotEqual(NotEqual object) {
		print("/=");
		return super.caseNotEqual(object);
	}

	@Override
	public Object caseExponent(Exponent object) {
		print("**");
		return super.caseExponent(object);
	}

	@Override
	public Object caseNot(Not object) {
		print(".NOT.");
		return super.caseNot(object);
	}

	@Override
	public Object caseFunctionCallExpression(FunctionCallExpression object) {
		doSwitch(object.getCalledFunction());
		// Parentheses are left out only for an argument-free call that is itself a statement, so
		// "call init" has none while "f()" inside an expression keeps them.
		if (object.getActualParams().size() > 0 || !(object.eContainer() instanceof ExpressionStatement)) {
			print("(");
			printList(object.getActualParams(), ", ");
			print(")");
		}
		return super.caseFunctionCallExpression(object);
	}
	@Override
	public Object caseMissingActualParameter(MissingActualParameter object) {
		// An omitted actual argument is shown as "...".
		print("...");
		return super.caseMissingActualParameter(object);
	}

	@Override
	public Object caseArrayAccess(ArrayAccess object) {

		doSwitch(object.getArrayName());
		print("(");
		printList(object.getSubscripts(), ",");
		print(")");

		return super.caseArrayAccess(object);
	}

	@Override
	public Object caseExpressionStatement(ExpressionStatement object) {

		// Call statements get the "call" prefix, except those that isWriteStatement recognizes.
		if (isCall(object))
			keyword("call ");
		if (object.getExpression() != null)
			doSwitch(object.getExpression());
		else
			keyword("expr_stmt_null");

		// Only calls, assignments and operator assignments end the line here; other expression
		// statements leave the line open.
		if (object.getExpression() instanceof FunctionCallExpression ||
				Gastm.isAssignment(object) ||
				Gastm.isOperatorAssignment(object))
			println();

		return super.caseExpressionStatement(object);
	}

	/**
	 * A statement counts as a call when its expression is a function call, unless it is a write
	 * statement, which is printed without "call".
	 */
	private boolean isCall(ExpressionStatement object) {
		if (object.getExpression() instanceof FunctionCallExpression) {
			if (isWriteStatement(object))
				return false;
			else
				return true;
		} else {
			return false;
		}
	}

	@Override
	public Object caseLabeledStatement(LabeledStatement object) {
		String label = object.getLabel().getLabelName().getNameString();
		// Clearing indentPending while the label prints keeps indentation from being written in
		// front of it; the saved value is restored for the labelled statement.
		boolean old = indentPending;
		indentPending = false;
		print(label);
		// A numeric label like "100" prints as "100 continue", while a construct name like "outer"
		// gets a colon, as in "outer: do".
		if (isDoConstructName(label))
			print(":");
		print(" ");
		indentPending = old;
		// The statement's own dispatch result is returned in place of the superclass case.
		return doSwitch(object.getStatement());
	}

	// labels starting with a letter are construct names and need a trailing colon
	private boolean isDoConstructName(String label) {
		// An empty label is never treated as a construct name.
		return !label.isEmpty() && Character.isLetter(label.codePointAt(0));
	}

	@Override
	public Object caseEmptyStatement(EmptyStatement object) {
		// An empty statement becomes a Fortran continue statement on its own line.
		keyword("continue ");
		println();
		return super.caseEmptyStatement(object);
	}

	@Override
	public Object caseJumpStatement(JumpStatement object) {
		// The jump target is optional; without one only "goto" is printed.
		keyword("goto ");
		if (object.getTarget() != null)
			doSwitch(object.getTarget());
		println();
		return super.caseJumpStatement(object);
	}

	@Override
	public Object caseSwitchStatement(SwitchStatement object) {
		// Opens "select case (expr)" with each case indented one level inside it.
		keyword("select ");
		keyword("case ");
		print("(");
		doSwitch(object.getSwitchExpression());
		println(")");
		indentRight();
		for (SwitchCase c : object.getCases())
			doSwitch(c);
		indentLeft();
		keywordln("end select");

		return super.caseSwitchStatement(object);
	}

	@Override
	public Object caseSwitchCase(SwitchCase object) {

		// CaseBlock prints "case (a,b)" and DefaultBlock prints "case default"; any other
		// SwitchCase kind prints only its indented body.
		if (object instanceof CaseBlock) {
			CaseBlock block = (CaseBlock)object;
			keyword("case (");
			printList(block.getCaseExpressions(), ",");
			println(")");
		} else if (object instanceof DefaultBlock) {
			keyword("case default");
			println();
		}

		indentRight();
		for (Statement s : object.getBody())
			doSwitch(s);
		indentLeft();

		return super.caseSwitchCase(object);
	}

	@Override
	public Object caseBlockStatement(BlockStatement object) {
		// Blocks add no delimiters of their own; their sub-statements print one after another.
		for (Statement s : object.getSubStatements()) {
			doSwitch(s);
		}
		return super.caseBlockStatement(object);
	}

	@Override
	public Object caseIfStatement(IfStatement object) {

		keyword("if (");
		doSwitch(object.getCondition());
		keywordln(") then");
		indentRight();
		doSwitch(object.getThenBody());
		indentLeft();
		// An else branch that is itself an if statement yields "else if (...) then"; the nested if
		// prints the shared "end if", so this method returns early to avoid a second one.
		if (object.getElseBody() instanceof IfStatement) {
			keyword("else ");
			doSwitch(object.getElseBody());
			return super.caseIfStatement(object);
		} else if (object.getElseBody() != null){
			keywordln("else");
			indentRight();
			doSwitch(object.getElseBody());
			indentLeft();
		}
		keywordln("end if");

		return super.caseIfStatement(object);
	}

	@Override
	public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {

		// iteration and condition expressions in one line
		keyword("do ");
		// Only the first init element is printed, so the init body must be non-empty; the
		// condition follows after a comma.
		doSwitch((EObject) object.getInitBody().get(0));
		print(",");
		doSwitch(object.getCondition());
		// A step is added only when the iteration body has exactly one element; with zero or
		// several it is left out.
		if (object.getIterationBody().size() == 1) {
			print(",");
			doSwitch((EObject) object.getIterationBody().get(0));
		}
		println();

		if (object.getBody() != null) {
			indentRight();
			doSwitch(object.getBody());
			indentLeft();
		}
		keywordln("end do");

		// Returns the node itself rather than the superclass case result.
		return object;
	}

	@Override
	public Object caseWhileStatement(WhileStatement object) {

		keyword("do while (");
		doSwitch(object.getCondition());
		keywordln(")");

		if (object.getBody() != null) {
			indentRight();
			doSwitch(object.getBody());
			indentLeft();
		}
		keywordln("end do");

		return object;
	}

	@Override
	public Object caseDoWhileStatement(DoWhileStatement object) {

		// Prints "do", the indented body, an empty line and then "while" with the condition, with
		// no end do.
		keywordln("do ");

		if (object.getBody() != null) {
			indentRight();
			doSwitch(object.getBody());
			indentLeft();
		}
		keywordln("");

		keyword("while ");
		doSwitch(object.getCondition());
		keywordln(" ");

		return object;
	}

	@Override
	public Object caseLoopStatement(LoopStatement object) {

		// A loop with no condition prints as a bare "do" ... "end do".
		keywordln("do");

		if (object.getBody() != null) {
			indentRight();
			doSwitch(object.getBody());
			indentLeft();
		}
		keywordln("end do");

		return super.caseLoopStatement(object);
	}


	@Override
	public Object caseConditionalExpression(ConditionalExpression object) {

		// The condition is optional, but the " ? " and " : " separators are always printed around
		// both operands.
		if (object.getCondition() != null) {
			doSwitch(object.getCondition());
		}

		keyword(" ? ");
		doSwitch(object.getOnTrueOperand());
		keyword(" : ");
		doSwitch(object.getOnFalseOperand());

		return super.caseConditionalExpression(object);
	}

	@Override
	public Object caseTryStatement(TryStatement object) {

		// A try statement is written with braces: the guarded statement, then a "catch ( ... ) {
		// ... }" section for each catch block with its annotations between the parentheses.
		keyword(" try {");
		keywordln(" ");
		indentRight();
		doSwitch(object.getGuardedStatement());
		indentLeft();
		keyword("}");

		for (CatchBlock b : object.getCatchBlocks()) {
			keyword("catch ( ");
			for (AnnotationExpression a : b.getAnnotations()) {
				doSwitch(a);
			}
			keywordln(") {");
			indentRight();
			doSwitch(b.getBody());
			indentLeft();
			keyword("}");
		}

		keywordln("");

		return super.caseTryStatement(object);
	}

	@Override
	public Object caseBreakStatement(BreakStatement object) {
		// A break becomes "exit" with an optional construct name as its target.
		keyword("exit ");
		if (object.getTarget() != null)
			doSwitch(object.getTarget());
		println();
		return super.caseBreakStatement(object);
	}

	@Override
	public Object caseContinueStatement(ContinueStatement object) {
		// A continue becomes "cycle" with an optional construct name as its target.
		keyword("cycle ");
		if (object.getTarget() != null)
			doSwitch(object.getTarget());
		println();
		return super.caseContinueStatement(object);
	}

	@Override
	public Object caseReturnStatement(ReturnStatement object) {

		// With a value the line reads e.g. "return x"; without one just "return".
		if (object.getReturnValue() != null) {
			keyword("return ");
			doSwitch(object.getReturnValue());
			println();
		} else {
			keywordln("return");
		}

		return super.caseReturnStatement(object);
	}

	/**
	 * True only when the expression is a call through an identifier whose name is exactly "write",
	 * compared case-sensitively; any other call target gives false.
	 */
	public static boolean isWriteStatement(ExpressionStatement object) {

		if (object.getExpression() instanceof FunctionCallExpression) {
			FunctionCallExpression call = (FunctionCallExpression)object.getExpression();
			if (call.getCalledFunction() instanceof IdentifierReference) {
				IdentifierReference ident = (IdentifierReference)call.getCalledFunction();
				return "write".equals(ident.getName().getNameString());
			}
		}

		return false;
	}

	@Override
	public Object casePhiExpression(PhiExpression object) {

		// Alternatives are separated by ", " with none after the last, e.g. "PHI(c1, a, c2, b)"
		// for two alternatives.
		keyword("PHI(");

		indentRight();
		for (int i = 0; i < object.getAlternatives().size(); ++i) {

			doSwitch((EObject)object.getAlternatives().get(i));
			if (i < object.getAlternatives().size()-1)
				keyword(", ");
		}
		indentLeft();

		keyword(")");

		return super.casePhiExpression(object);
	}

	@Override
	public Object caseTerminateStatement(TerminateStatement object) {
		// Termination prints "stop" with the exit value when one is present.
		if (object.getExitValue() != null) {
			keyword("stop ");
			doSwitch(object.getExitValue());
			println();
		} else {
			keywordln("stop");
		}
		return super.caseTerminateStatement(object);
	}

	@Override
	public Object casePhiAlternative(PhiAlternative object) {
		// Each alternative prints as its condition, a comma and its referenced value.
		doSwitch(object.getCondition());
		keyword(", ");
		doSwitch(object.getAlternativeRef());

		return super.casePhiAlternative(object);
	}

	@Override
	public Object caseLabelAccess(LabelAccess object) {
		// Prints the bare label name, as used for goto, exit and cycle targets.
		String label = object.getLabelName().getNameString();
		print(label);
		return super.caseLabelAccess(object);
	}

	@Override
	public Object caseQualifiedOverData(QualifiedOverData object) {

		// Member access uses Fortran's "%" separator, e.g. "a%b"; without qualifiers only the
		// member is printed. Returns the inherited done value rather than the superclass case
		// result.
		if (object.getQualifiers() != null) {
			doSwitch(object.getQualifiers());
			print("%");
		}
		doSwitch(object.getMember());

		return done;
	}

	@Override
	public Object caseQualifiedOverPointer(QualifiedOverPointer object) {

		// Pointer qualification prints exactly like data qualification, with "%" between qualifier
		// and member.
		if (object.getQualifiers() != null) {
			doSwitch(object.getQualifiers());
			print("%");
		}
		doSwitch(object.getMember());

		return done;
	}

	@Override
	public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
		// Named type definitions and named types print only their underlying type or body through
		// doSwitchSave.
		doSwitchSave(object.getDefinitionType());
		return super.caseNamedTypeDefinition(object);
	}

	@Override
	public Object caseNamedType(NamedType object) {
		doSwitchSave(object.getBody());
		return super.caseNamedType(object);
	}

	@Override
	public Object caseClassType(ClassType object) {
		// Each class member is dispatched in order through doSwitchSave.
		for (MemberObject e : object.getMembers()) {
			doSwitchSave(e);
		}
		return super.caseClassType(object);
	}

	@Override
	public Object caseMemberObject(MemberObject object) {
		doSwitchSave(object.getMember());
		return super.caseMemberObject(object);
	}

	@Override
	public Object caseBinaryExpression(BinaryExpression object) {

		// Modulus uses the mod intrinsic, e.g. a % b becomes "mod(a, b)"; returning null skips the
		// superclass case so no infix form follows. Other binary operators go to the superclass.
		if (object.getOperator() instanceof Modulus) {
			print("mod(");
			doSwitchSave(object.getLeftOperand());
			print(", ");
			doSwitchSave(object.getRightOperand());
			print(")");

			return null;

		} else
			return super.caseBinaryExpression(object);
	}

	@Override
	public Object caseUnaryExpression(UnaryExpression object) {

		// Address-of becomes "loc(x)"; other unary operators go to the superclass.
		if (object.getOperator() instanceof AddressOf) {
			print("loc(");
			doSwitchSave(object.getOperand());
			print(")");

			return null;

		} else
			return super.caseUnaryExpression(object);
	}

	@Override
	public Object caseStringLiteral(StringLiteral object) {
		// With quoting on, the escaped value is wrapped in single quotes, e.g. 'abc'; with quoting
		// off nothing is printed and null is returned.
		if (literalQuoting) {
			print("'" + escapeString(object.getValue_2(), true) + "'");
			return done;
		}
		return null;
	}
}
