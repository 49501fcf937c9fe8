/*
 * Renders a GASTM syntax tree as Pascal source text. Each overridden case method prints its own
 * keywords and punctuation, then passes child nodes back through doSwitch or doSwitchSave, so
 * output order follows the order of calls within each method. Indentation comes from paired
 * indentRight and indentLeft calls around nested bodies. The only mutable state is the inRecord
 * flag, which caseStructureType sets so that caseVariableDefinition prints record fields without a
 * VAR or CONST keyword. Most case methods return the shared done object rather than a meaningful
 * value.
 */
package at.weltatra.codeanalytics.printer;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BitLeftShift;
import at.weltatra.codeanalytics.gastm.BitRightShift;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.ByReferenceFormalParameterType;
import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.CollectionType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Deref;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.Dimension;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.EnumLiteralDefinition;
import at.weltatra.codeanalytics.gastm.EnumType;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDeclaration;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FormalParameterType;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDeclaration;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.FunctionType;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.LongDouble;
import at.weltatra.codeanalytics.gastm.LongInteger;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.NewExpression;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PointerType;
import at.weltatra.codeanalytics.gastm.Private;
import at.weltatra.codeanalytics.gastm.ProgramDefinition;
import at.weltatra.codeanalytics.gastm.Project;
import at.weltatra.codeanalytics.gastm.Protected;
import at.weltatra.codeanalytics.gastm.Public;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.Real;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.ShortInteger;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.StructureType;
import at.weltatra.codeanalytics.gastm.SubrangeType;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.Virtual;
import at.weltatra.codeanalytics.gastm.WhileStatement;
import at.weltatra.codeanalytics.gastm.WithStatement;

import java.io.File;

public class PascalPrinter extends BasePrinter {

	/**
	 * Shared sentinel that most case methods return; callers get no data from it, only a non-null
	 * result.
	 */
	protected final Object done = new Object();
	/**
	 * True while the members of a RECORD are being printed, so that field definitions omit the VAR
	 * or CONST keyword; only caseStructureType changes it, and it restores the previous value
	 * afterwards.
	 */
	private boolean inRecord;
	
	public PascalPrinter() {
		super();
		setLiteralQuoting(true);
		// used for pretty print
		stringLiteralQuoteString = "'";
	}
	@Override
	protected void switchScope(CompilationUnit object) {
	}
	@Override
	public Object caseProject(Project object) {
		// Every file is printed before the inherited project handling runs, and that handling's
		// result is returned.
		for(CompilationUnit file : object.getFiles())
			doSwitch(file);
		return super.caseProject(object);
	}
	
	@Override
	public Object caseCompilationUnit(CompilationUnit object) {
		// With no path, the header shows "unknown source." as the file name, because getName
		// returns the whole string when it has no separator.
		File path = new File(object.getPath() != null ? object.getPath() : "unknown source.");
		println("(* The content of this file is generated automatically. *)");
		println("(* Language: " + object.getLanguage() + " *)");
		println("(* Source file: " + path.getName() + " *)");
		
		switchScope(object);
		for(DefinitionObject fragment : object.getFragments()) {
			// ProgramDefinitions are printed directly instead of being dispatched
			if(fragment instanceof ProgramDefinition) {
				caseProgramDefinition((ProgramDefinition) fragment);
			} else
				doSwitchSave(fragment);
		}
		return done;
	}
	
	@Override
	public Object caseNameSpaceDefinition(NameSpaceDefinition object) {
		
		keyword("UNIT ");
		doSwitchSave(object.getNameSpace());
		println(";");
		
		// INTERFACE and IMPLEMENTATION are printed back to back, so every definition of the
		// namespace lands in the implementation section.
		println("INTERFACE ");
		
		println("IMPLEMENTATION ");
		
		for (DefinitionObject definition : object.getBody()) {
			// unnamed function definitions only wrap statements, so their body is printed directly
			if(definition instanceof FunctionDefinition) {
				FunctionDefinition function = (FunctionDefinition) definition;
				if(function.getIdentifierName() == null)
					printList(function.getBody(), ";\n");
				else
					doSwitchSave(definition);
			} else
				doSwitchSave(definition);
		}

		// A unit ends with "END." and a newline, after all of its definitions.
		keyword("END.");
		println();
		return done;
	}
	
	@Override
	public Object caseProgramDefinition(ProgramDefinition object) {
		keyword("PROGRAM ");
		doSwitchSave(object.getIdentifierName());
		println(";");
		
		// The program's own scope is printed first, so its declarations appear between the PROGRAM
		// header and BEGIN, followed by any further definitions.
		doSwitchSave(object.getOpensScope());
		
		for(DefinitionObject definition : object.getDefinitions())
			doSwitchSave(definition);
		
		keyword("BEGIN");
		println();

		// The statement part between BEGIN and END comes from the body of the program's function;
		// an empty body leaves BEGIN directly followed by END.
		FunctionDefinition mainFunction = object.getFunction();
		if(!mainFunction.getBody().isEmpty()) {
			indentRight();
		
			// Pascal puts semicolons between statements, not after the last one, so the last
			// statement is found by identity; a body [a, b] prints "a;" and then "b" on separate
			// lines.
			Statement last = mainFunction.getBody().get(mainFunction.getBody().size()-1);
			for(Statement statement : mainFunction.getBody()) {
				doSwitch(statement);
				if(statement != last)
					println(";");
				else
					println("");
			}
			
			indentLeft();
		}
		keyword("END. ");
		print("(* ");
		doSwitchSave(object.getIdentifierName());
		println(" *)");
		return done;
	}
	
	@Override
	public Object caseFunctionDefinition(FunctionDefinition object) {
		// A missing return type makes the routine a PROCEDURE; any return type makes it a
		// FUNCTION, printed later after a colon.
		if(object.getReturnType() != null)
			keyword("FUNCTION ");
		else
			keyword("PROCEDURE ");
		
		// A definition type, when present, is printed as a prefix with a dot, giving a qualified
		// name such as TShape.Draw.
		if(object.getDefinitionType() != null) {
			doSwitchSave(object.getDefinitionType());
			print(".");
		}
		doSwitchSave(object.getIdentifierName());
		
		// Parameters are separated by "; " as Pascal requires; with no parameters, no parentheses
		// are printed at all.
		if(!object.getFormalParameters().isEmpty()) {
			print("(");
			printList(object.getFormalParameters(), "; ");
			print(")");
		}
		
		if(object.getReturnType() != null) {
			print(": ");
			doSwitchSave(object.getReturnType());
		}
		
		println(";");
		// Local declarations of the routine's scope go between the header and BEGIN.
		doSwitchSave(object.getOpensScope());
		
		// print body of function definition
		keyword("BEGIN");
		println();
		
		if(!object.getBody().isEmpty()) {
			indentRight();
		
			// Same separator rule as the program body: a semicolon after every statement except
			// the one that is identical to the last element.
			Statement last = object.getBody().get(object.getBody().size()-1);
			for(Statement statement : object.getBody()) {
				doSwitch(statement);
				if(statement != last)
					println(";");
				else
					println("");
			}
			
			indentLeft();
		}
		// The closing END; is followed by the routine name in a comment, e.g. "END; (* Foo *)".
		keyword("END; ");
		print("(* ");
		doSwitchSave(object.getIdentifierName());
		println(" *)");
		return done;
	}

	@Override
	public Object caseName(Name object) {
		print(object.getNameString());
		return done;
	}
	
	@Override
	public Object caseFormalParameterDefinition(FormalParameterDefinition object) {
		
		// The VAR keyword is printed only when the parameter's type is an unnamed reference that
		// wraps a by-reference formal parameter type; all other parameters print as value
		// parameters.
		if(object.getDefinitionType() instanceof UnnamedTypeReference) {
			UnnamedTypeReference ref = (UnnamedTypeReference) object.getDefinitionType();
			if(ref.getType() instanceof ByReferenceFormalParameterType)
				keyword("VAR ");
		}
		
		doSwitchSave(object.getIdentifierName());
		// The colon and type follow only when a definition type exists, so an untyped parameter
		// prints as its bare name.
		if(object.getDefinitionType() != null) {
			print(": ");
			doSwitch(object.getDefinitionType());
		}
		return done;
	}
	
	@Override
	public Object caseFormalParameterType(FormalParameterType object) {
		doSwitchSave(object.getType());
		return done;
	}
	
	@Override
	public Object caseNamedTypeReference(NamedTypeReference object) {
		doSwitchSave(object.getTypeName());
		// The exact, case-sensitive type name "file" with a resolved type adds " of " and the body
		// of that type's definition, producing output such as "file of INTEGER"; any other name
		// prints alone.
		if("file".equals(object.getTypeName().getNameString()) && object.getType() != null) {
			keyword(" of ");
			doSwitchSave(((NamedTypeDefinition)object.getType()).getDefinitionType().getBody());
		}
		return done;
	}
	
	@Override
	public Object caseUnnamedTypeReference(UnnamedTypeReference object) {
		doSwitchSave(object.getType());
		return done;
	}
	
	@Override
	public Object caseBoolean(at.weltatra.codeanalytics.gastm.Boolean object) {
		keyword("BOOLEAN");
		return done;
	}
	
	@Override
	public Object caseInteger(at.weltatra.codeanalytics.gastm.Integer object) {
		keyword("INTEGER");
		return done;
	}
	
	@Override
	public Object caseLongInteger(LongInteger object) {
		keyword("LONGINT");
		return done;
	}
	
	@Override
	public Object caseShortInteger(ShortInteger object) {
		keyword("SHORTINT");
		return done;
	}
	
	@Override
	public Object caseByte(at.weltatra.codeanalytics.gastm.Byte object) {
		keyword("BYTE");
		return done;
	}
	
	@Override
	public Object caseCharacter(at.weltatra.codeanalytics.gastm.Character object) {
		keyword("CHAR");
		return done;
	}

	@Override
	public Object caseReal(Real object) {
		keyword("REAL");
		return done;
	}
	
	@Override
	public Object caseDouble(at.weltatra.codeanalytics.gastm.Double object) {
		keyword("DOUBLE");
		return done;
	}
	
	@Override
	public Object caseLongDouble(LongDouble object) {
		// A long double maps to Pascal's EXTENDED type.
		keyword("EXTENDED");
		return done;
	}

    @Override
	public Object caseScope(Scope object) {
		
		// Every definition of the scope is printed in list order, each one adding its own
		// declaration line.
		for (DefinitionObject definition : object.getDefinitionObject()) {
			doSwitchSave(definition);
		}
		
		return done;
		
	}

    @Override
    public Object caseVariableDefinition(VariableDefinition object) {
    	// A definition is treated as a constant only when isMutable is explicitly false; null
    	// counts as mutable and yields VAR.
    	boolean isConst = false;
		if(object.getIsMutable() != null)
			isConst = !object.getIsMutable();
		
    	// Outside a record, every definition gets its own keyword, e.g. "VAR x: INTEGER;"; inside
    	// a record only "x: INTEGER;" is printed.
    	if(!inRecord) {
			if(isConst)
				keyword("CONST ");
			else
				keyword("VAR ");
		}
		if(object.getAccessKind() != null)
			doSwitchSave(object.getAccessKind());
		doSwitchSave(object.getIdentifierName());
		// Constants print a type only if one is present, so an untyped constant gives "CONST n =
		// 5;"; variables always print ": " before their type.
		if(isConst) {
			if(object.getDefinitionType() != null) {
				print(": ");
				doSwitch(object.getDefinitionType());
			}
		} else {
			print(": ");
			doSwitchSave(object.getDefinitionType());
		}
		// An initial value follows " = ", so a typed constant prints as "CONST n: INTEGER = 5;".
		if(object.getInitialValue() != null) {
			print(" = ");
			doSwitchSave(object.getInitialValue());
		}
		println(";");
        return done;
    }
	
	@Override
	public Object casePrivate(Private object) {
		keyword("PRIVATE ");
		return done;
	}
	
	@Override
	public Object casePublic(Public object) {
		keyword("PUBLIC ");
		return done;
	}
	
	@Override
	public Object caseProtected(Protected object) {
		// Protected access is printed only inside a Pascal comment.
		print("(* PROTECTED *)");
		return done;
	}

    @Override
    public Object caseLabelDefinition(LabelDefinition object) {
    	keyword("LABEL ");
		doSwitchSave(object.getLabelName());
		println(";");
        return done;
    }

	@Override
	public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
		// Each named type gets its own TYPE keyword, e.g. "TYPE TPoint = RECORD ... END;".
		keyword("TYPE ");
		doSwitchSave(object.getTypeName());
		keyword(" = ");
		doSwitchSave(object.getDefinitionType());
		println(";");
		return done;
	}

	@Override
	public Object caseNamedType(NamedType object) {
		doSwitchSave(object.getBody());
		return done;
	}

	@Override
	public Object caseExpressionStatement(ExpressionStatement object) {
		doSwitch(object.getExpression());
		return done;
	}
	
	@Override
	public Object caseBinaryExpression(BinaryExpression object) {
		
		// In Pascal, AND and OR bind more tightly than comparisons, so both of their operands are
		// always bracketed: a < b AND c = d must print as (a < b) AND (c = d).
		boolean useParenthesis = object.getOperator() instanceof And || object.getOperator() instanceof Or;
		
		// The boolean argument asks for brackets around the operand; the left side gets them only
		// when the operand's operator priority is strictly lower, while the right side also gets
		// them when the priorities are equal.
		doSwitchSave(object.getLeftOperand(), useParenthesis || needBrackets(object, object.getLeftOperand()));
		doSwitchSave(object.getOperator());
		doSwitchSave(object.getRightOperand(), useParenthesis || needRightBrackets(object, object.getRightOperand()));
		return done;
	}

	/**
	 * The >= comparison brackets a right operand of equal priority, so a - (b - c) keeps its
	 * brackets, whereas needBrackets uses > and lets (a - b) - c print as a - b - c.
	 */
	private static boolean needRightBrackets(BinaryExpression expr, Expression operand) {
		return operand instanceof BinaryExpression && at.weltatra.codeanalytics.Gastm.getOperatorPriority(expr)
				>= at.weltatra.codeanalytics.Gastm.getOperatorPriority((BinaryExpression) operand);
	}

	private static boolean needBrackets(BinaryExpression expr, Expression operand) {
		return operand instanceof BinaryExpression && at.weltatra.codeanalytics.Gastm.getOperatorPriority(expr)
				> at.weltatra.codeanalytics.Gastm.getOperatorPriority((BinaryExpression) operand);
	}
	
	@Override
	public Object caseAssign(Assign object) {
		// Operator cases print their own surrounding spaces, so caseBinaryExpression adds none
		// between operands and operators.
		keyword(" := ");
		return done;
	}
	
	@Override
	public Object caseSubtract(Subtract object) {
		keyword(" - ");
		return done;
	}
	
	@Override
	public Object caseAdd(Add object) {
		keyword(" + ");
		return done;
	}
	
	@Override
	public Object caseEqual(Equal object) {
		keyword(" = ");
		return done;
	}
	
	@Override
	public Object caseNotEqual(NotEqual object) {
		keyword(" <> ");
		return done;
	}
	
	@Override
	public Object caseLess(Less object) {
		print(" < ");
		return done;
	}
	
	@Override
	public Object caseGreater(Greater object) {
		print(" > ");
		return done;
	}
	
	@Override
	public Object caseNotGreater(NotGreater object) {
		print(" <= ");
		return done;
	}
	
	@Override
	public Object caseNotLess(NotLess object) {
		print(" >= ");
		return done;
	}
	@Override
	public Object caseAnd(And object) {
		keyword(" AND ");
		return done;
	}
	
	@Override
	public Object caseOr(Or object) {
		keyword(" OR ");
		return done;
	}
	
	@Override
	public Object caseModulus(Modulus object) {
		keyword(" MOD ");
		return done;
	}
	
	@Override
	public Object caseBitLeftShift(BitLeftShift object) {
		keyword(" SHL ");
		return done;
	}
	
	@Override
	public Object caseBitRightShift(BitRightShift object) {
		keyword(" SHR ");
		return done;
	}
	
	@Override
	public Object caseDeref(Deref object) {
		keyword("^");
		// The caret is printed before the inherited handling, and that handling's result is
		// returned instead of done.
		return super.caseDeref(object);
	}
	
	@Override
	public Object caseNot(Not object) {
		keyword("NOT ");
		return done;
	}
	
	@Override
	public Object caseQualifiedOverData(QualifiedOverData object) {
		doSwitchSave(object.getQualifiers());
		print(".");
		doSwitchSave(object.getMember());
		return done;
	}
	
	@Override
	public Object caseArrayAccess(ArrayAccess object) {
		doSwitchSave(object.getArrayName());
		print("[");
		printList(object.getSubscripts(), ", ");
		print("]");
		// The name, brackets and comma-separated subscripts are printed first, and then the
		// inherited result is returned.
		return super.caseArrayAccess(object);
	}
	
	@Override
	public Object caseUnaryExpression(UnaryExpression object) {
		// Pascal dereference is postfix, so the operand is printed before the caret (p^); every
		// other unary operator keeps the inherited printing order.
		if(object.getOperator() instanceof Deref) {
			doSwitchSave(object.getOperand());
			doSwitchSave(object.getOperator());
		} else
			super.caseUnaryExpression(object);
		return done;
	}
	
	@Override
	public Object caseFunctionCallExpression(FunctionCallExpression object) {
		
		doSwitchSave(object.getCalledFunction());
		
		// A call without arguments prints only the name, as in "WriteLn", rather than "WriteLn()".
		if(!object.getActualParams().isEmpty()) {
			print("(");
			printList(object.getActualParams(), ", ");
			print(")");
		}
		
		return done;
	}
	
	@Override
	public Object caseIfStatement(IfStatement object) {
		keyword("IF ");
		doSwitchSave(object.getCondition());
		
		keyword(" THEN");
		println();
		// The then-branch goes on its own indented line; ELSE starts a new line without a
		// semicolon, because Pascal does not allow one directly before ELSE.
		indentRight();
		doSwitchSave(object.getThenBody());
		indentLeft();
		if(object.getElseBody() != null) {
			println();
			keyword("ELSE");
			println();
			indentRight();
			doSwitchSave(object.getElseBody());
			indentLeft();
		}
		return done;
	}
	
	@Override
	public Object caseDoWhileStatement(DoWhileStatement object) {
		keyword("REPEAT");
		// REPEAT ... UNTIL already delimits its body, so the block is printed without BEGIN and
		// END; the body must be a BlockStatement for this cast.
		caseBlockStatement((BlockStatement) object.getBody(), false);
		keyword("UNTIL ");
		// A do-while loop runs while its condition holds, but UNTIL stops once its condition
		// holds, so the condition is negated: NOT x becomes plain x, and i < 10 becomes NOT (i <
		// 10).
		if (object.getCondition() instanceof UnaryExpression && ((UnaryExpression)object.getCondition()).getOperator() instanceof Not) {
			Expression condition = ((UnaryExpression)object.getCondition()).getOperand();
			doSwitchSave(condition);
		} else {
			keyword("NOT ");
			doSwitchSave(object.getCondition(), true);
		}
		
		return done;
	}
	
	@Override
	public Object caseWhileStatement(WhileStatement object) {
		keyword("WHILE ");
		doSwitchSave(object.getCondition());
		
		keyword(" DO");
		println();
		indentRight();
		doSwitchSave(object.getBody());
		indentLeft();
		
		return done;
	}
	
	@Override
	public Object caseForStatement(ForStatement object) {
		keyword("FOR ");
		// Only the first init statement is printed, with the loop condition placed after TO,
		// giving "FOR <init> TO <condition> DO".
		doSwitchSave(object.getInitBody().get(0));
		keyword(" TO ");
		doSwitchSave(object.getCondition());
		keyword(" DO");
		println();
		indentRight();
		doSwitchSave(object.getBody());
		indentLeft();
		
		return done;
	}
	
	@Override
	public Object caseSwitchStatement(SwitchStatement object) {
		keyword("CASE ");
		doSwitchSave(object.getSwitchExpression());
		keyword(" OF");
		println();
		indentRight();
		// Every case is printed at one deeper indentation level, and END closes the CASE without a
		// trailing semicolon.
		for(SwitchCase switchCase : object.getCases())
			doSwitchSave(switchCase);
		
		indentLeft();
		keyword("END");
		return done;
	}
	
	@Override
	public Object caseCaseBlock(CaseBlock object) {
		
		// Labels are separated by commas, and the body statements are joined with ";\n" and closed
		// by a final semicolon, e.g. "1, 2: x := 0;".
		printList(object.getCaseExpressions(), ", ");
		
		print(": ");
		printList(object.getBody(), ";\n");
		print(";");
		println();
		
		return done;
	}

	@Override
	public Object caseDefaultBlock(DefaultBlock object) {
		// The indentation is reduced for ELSE so that it lines up with the case labels, then
		// restored for the default body.
		indentLeft();
		keyword("ELSE ");
		println();
		indentRight();
		printList(object.getBody(), ";\n");
		println();
		
		return done;
	}
	
	@Override
    public Object caseBlockStatement(BlockStatement object) {
		// A standalone block is always wrapped in BEGIN and END.
		return caseBlockStatement(object, true);
	}
	
	public Object caseBlockStatement(BlockStatement object, boolean useBeginEnd) {
        if(useBeginEnd)
        	keyword("BEGIN");
		// The newline is printed even when BEGIN is omitted, so a REPEAT body still starts on its
		// own line.
		println();
			
		if(!object.getSubStatements().isEmpty()) {
			indentRight();
		
			Statement last = object.getSubStatements().get(object.getSubStatements().size()-1);
			for(Statement statement : object.getSubStatements()) {
				doSwitch(statement);
				if(statement != last)
					println(";");
				else
					println("");
			}
			
			indentLeft();
		}
		
		// END is followed by a space and no semicolon; the enclosing statement list supplies the
		// separators.
		if(useBeginEnd)
			keyword("END ");
        return done;
    }
	
	
	@Override
    public Object caseLabeledStatement(LabeledStatement object) {
		// The label name comes from the statement's label definition and is followed by a colon
		// and the statement, e.g. "10: x := 1".
		doSwitchSave(object.getLabel().getLabelName());
		print(": ");
        doSwitchSave(object.getStatement());
        return done;
    }
	
	@Override
	public Object caseJumpStatement(JumpStatement object) {
		keyword("GOTO ");
		doSwitchSave(object.getTarget());
		return done;
	}

	@Override
    public Object caseLabelAccess(LabelAccess object) {
		doSwitchSave(object.getLabelName());
        return done;
    }
	
	@Override
    public Object caseEmptyStatement(EmptyStatement object) {
        // An empty statement is printed as a comment, so the list of separators around it stays
        // the same.
        print("(* EMPTY *)");
        return done;
    }

    @Override
    public Object caseActualParameterExpression(ActualParameterExpression object) {
    	doSwitchSave(object.getValue_2());
        return done;
    }
    
    @Override
    public Object casePointerType(PointerType object) {
    	// A pointer type is printed as a caret in front of its base type, e.g. ^INTEGER.
    	print("^");
    	doSwitchSave(object.getBaseType());
        return done;
    }

    
    @Override
    public Object caseArrayType(ArrayType object) {
    	keyword("ARRAY");
    	// With no ranks, the result is an open array, "ARRAY OF T"; otherwise the ranks are
    	// printed through caseDimension, e.g. "ARRAY[1..10, 0..5] OF T".
    	if (object.getRanks().size() > 0) {
    		keyword("[");
    		printList(object.getRanks(), ", ");
    		keyword("]");
    	}
    	keyword(" OF ");
    	doSwitchSave(object.getBaseType());
        return done;
    }
    
    @Override
    public Object caseEnumType(EnumType object) {
    	print("(");
    	printList(object.getEnumLiterals(), ", ");
    	print(")");
        return done;
    }
    
    @Override
    public Object caseEnumLiteralDefinition(EnumLiteralDefinition object) {
    	doSwitchSave(object.getIdentifierName());
        return done;
    }
    
    @Override
    public Object caseDimension(Dimension object) {
        // Each bound is printed on one side of "..", as in 1..10.
        doSwitchSave(object.getLowBound());
        print("..");
        doSwitchSave(object.getHighBound());
        return done;
    }
    
    @Override
    public Object caseCollectionType(CollectionType object) {
    	keyword("SET OF ");
    	doSwitchSave(object.getBaseType());
        return done;
    }
    
    @Override
	public Object caseClassType(ClassType object) {
	
    	keyword("OBJECT ");
    	
    	// Only the first DerivesFrom entry is printed as the ancestor in parentheses; any further
    	// entries are not printed.
    	if (!object.getDerivesFrom().isEmpty()) {
			print("(");
		    doSwitchSave(object.getDerivesFrom().get(0));
		    print(")");
    	}
    	println();
    	
    	indentRight();
       	for (MemberObject member : object.getMembers())
       		doSwitchSave(member);
       	
    	println();
    	keyword("END");
    	indentLeft();
        return done;
    }
    
    @Override
	public Object caseStructureType(StructureType object) {
	
    	keyword("RECORD");
    	println();
    	indentRight();
    	
    	// The previous value is restored rather than reset to false, so a record nested inside
    	// another record leaves the outer one's state intact.
    	boolean old = inRecord;
    	inRecord = true;
    	for (MemberObject member : object.getMembers())
       		doSwitchSave(member);
    	inRecord = old;
    	
       	keyword("END");
       	indentLeft();
        return done;
    }
    
    @Override
	public Object caseMemberObject(MemberObject object) {
		
    	doSwitchSave(object.getMember());
    	
        return done;
    }
    
    @Override
	public Object caseDerivesFrom(DerivesFrom object) {
		
		doSwitchSave(object.getClassName());
		
        return done;
	}
    
    @Override
    public Object caseFunctionDeclaration(FunctionDeclaration object) {
    	Type returnType = null;
    	
    	// The return type is taken from the referenced definition only when that is a
    	// FunctionDefinition with a return type; in every other case the header is a PROCEDURE.
    	if(object.getDefRef() instanceof FunctionDefinition && ((FunctionDefinition) object.getDefRef()).getReturnType() != null) {
    		returnType = ((FunctionDefinition) object.getDefRef()).getReturnType();
    		keyword("FUNCTION ");
    	} else
    		keyword("PROCEDURE ");
    	doSwitchSave(object.getIdentifierName());
    	if(!object.getFormalParameters().isEmpty()) {
    		print("(");
    		printList(object.getFormalParameters(), "; ");
    		print(")");
    	}
    	
    	if(returnType != null) {
    		print(": ");
    		doSwitch(returnType);
    	}
			
		// A virtual specifier is appended after a semicolon, e.g. "PROCEDURE Draw; VIRTUAL;".
		if(object.getFunctionMemberAttributes() != null && object.getFunctionMemberAttributes().getVirtualSpecifier() != null) {
			print("; ");
			doSwitch(object.getFunctionMemberAttributes().getVirtualSpecifier());
		}

    	println(";");
        return done;
    }
    
    @Override
    public Object caseVirtual(Virtual object) {
    	keyword("VIRTUAL");
    	return done;
    }
    
    @Override
    public Object caseFormalParameterDeclaration(FormalParameterDeclaration object) {
    	doSwitchSave(object.getIdentifierName());
    	print(": ");
    	doSwitchSave(object.getDeclarationType());
    	
        return done;
    }

    @Override
    public Object caseRangeExpression(RangeExpression object) {
    	// When the start expression is missing, nothing is printed, even if an end expression
    	// exists.
    	if (object.getFromExpression() != null) {
    		doSwitch(object.getFromExpression());
    		print("..");
    		doSwitchSave(object.getToExpression());
    	}
    	
        return done;
    }
    
    @Override
    public Object caseCollectionExpression(CollectionExpression object) {
    	// Set constructors use square brackets, e.g. [a, b, 1..3].
    	print("[");
    	printList(object.getExpressionList(), ", ");
    	print("]");
        return done;
    }
    
    @Override
    public Object caseAggregateExpression(AggregateExpression object) {
    	print("(");
    	printList(object.getSubExpressions(), ", ");
    	print(")");
        return done;
    }
    
    @Override
    public Object caseAddressOf(AddressOf object) {
    	// Only the @ prefix is printed here.
    	print("@");
        return done;
    }
    
    @Override
    public Object caseWithStatement(WithStatement object) {
    	// The WITH variables are comma-separated; the body follows on the next line without any
    	// added indentation.
    	keyword("WITH ");
    	printList(object.getVariableList(), ", ");
    	keyword(" DO");
    	println();
    	doSwitchSave(object.getBody());
        return done;
    }
    
    @Override
    public Object caseFunctionType(FunctionType object) {
    	if(object.getReturnType() == null)
    		keyword("PROCEDURE");
    	else
    		keyword("FUNCTION");
    	// Parameter types are separated by commas, and the parentheses are left out when there are
    	// none.
    	if(!object.getParameterTypes().isEmpty()) {
    		print("(");
    		printList(object.getParameterTypes(), ", ");
    		print(")");
    	}
    		
    	if(object.getReturnType() != null) {
    		print(": ");
    		doSwitch(object.getReturnType());
    	}
        return done;
    }
    
    @Override
    public Object caseSubrangeType(SubrangeType object) {
    	// Either bound may be missing, but ".." is always printed, so a subrange with no bounds
    	// prints as "..".
    	if(object.getFromExpression() != null)
    		doSwitch(object.getFromExpression());
    	print("..");
    	if(object.getToExpression() != null)
    		doSwitch(object.getToExpression());
    	return super.caseSubrangeType(object);
    }
    

	@Override
	public Object caseTerminateStatement(TerminateStatement object) {
		// Terminate maps to HALT, and return maps to EXIT below; each prints only its keyword.
		keyword("HALT ");
		return done;
	}

	@Override
    public Object caseReturnStatement(ReturnStatement object) {
       	keyword("EXIT ");
        return done;
    }
    
    @Override
    public Object caseNewExpression(NewExpression object) {
    	// The type comes first, and each actual parameter is preceded by ", ", e.g. New(p, Init).
    	print("New(");
    	doSwitch(object.getNewType());
    	
    	for(ActualParameter actualParameter : object.getActualParams()) {
    		print(", ");
    		doSwitch(actualParameter);
    	}
    	
    	print(")");
        return done;
    }
    
    @Override
    public Object caseLoopStatement(LoopStatement object) {
    	// An unconditional loop is expressed as WHILE TRUE DO, with its body indented on the next
    	// line.
    	keyword("WHILE TRUE DO");
    	println();
    	indentRight();
    	doSwitch(object.getBody());
    	indentLeft();
        return done;
    }
}
