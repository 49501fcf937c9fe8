/*
 * Builds GASTM expressions and statements through the shared factory F for the analysis tests,
 * nesting them into a FunctionDefinition by hand. function then fills in what the analyses need
 * besides syntax: a line number for the function and for each statement in pre-order, a link from
 * each identifier reference to a parameter of the same name, and an enclosing Java compilation
 * unit. Loop helpers always wrap their body in a scoped block, and the if helper accepts a null
 * else.
 */
package at.weltatra.codeanalytics.analysis.cfg;

import static at.weltatra.codeanalytics.TestModels.F;
import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.TestModels.id;

import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.WhileStatement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Small GASTM functions for the tests of the analyses; every statement gets its own line.
 */
public final class FunctionSnippets {

	private FunctionSnippets() {
	}

	public static Expression less(Expression left, Expression right) {
		return bin(F.createLess(), left, right);
	}

	public static Expression greater(Expression left, Expression right) {
		return bin(F.createGreater(), left, right);
	}

	public static Expression plus(Expression left, Expression right) {
		return bin(F.createAdd(), left, right);
	}

	/**
	 * Assignment is an expression here, as for-loop init and update need; assign wraps it in an
	 * expression statement.
	 */
	public static BinaryExpression assignment(String variable, Expression value) {
		return bin(F.createAssign(), id(variable), value);
	}

	public static ExpressionStatement assign(String variable, Expression value) {
		ExpressionStatement s = F.createExpressionStatement();
		s.setExpression(assignment(variable, value));
		return s;
	}

	public static BlockStatement block(Statement... statements) {
		BlockStatement b = F.createBlockStatement();
		// Unlike GastmUnits.block, each block opens a new BlockScope.
		b.setOpensScope(F.createBlockScope());
		for (Statement s : statements) {
			b.getSubStatements().add(s);
		}
		return b;
	}

	public static IfStatement ifElse(Expression condition, Statement then, Statement otherwise) {
		IfStatement s = F.createIfStatement();
		s.setCondition(condition);
		s.setThenBody(then);
		// otherwise may be null, giving an if without else.
		s.setElseBody(otherwise);
		return s;
	}

	public static WhileStatement whileLoop(Expression condition, Statement... body) {
		WhileStatement s = F.createWhileStatement();
		s.setCondition(condition);
		// The body is always a BlockStatement, even for one statement, so tests can cast getBody()
		// to it.
		s.setBody(block(body));
		return s;
	}

	public static ForCheckBeforeStatement forLoop(Expression init, Expression condition, Expression update,
			Statement... body) {
		ForCheckBeforeStatement s = F.createForCheckBeforeStatement();
		// One init and one update expression, each in its own list.
		s.getInitBody().add(init);
		s.setCondition(condition);
		s.getIterationBody().add(update);
		s.setBody(block(body));
		return s;
	}

	public static ReturnStatement ret(Expression value) {
		ReturnStatement s = F.createReturnStatement();
		s.setReturnValue(value);
		return s;
	}

	public static BreakStatement breakStatement() {
		return F.createBreakStatement();
	}

	public static ContinueStatement continueStatement() {
		return F.createContinueStatement();
	}

	/**
	 * @return an int parameter, to be passed to {@link #function}
	 */
	public static FormalParameterDefinition parameter(String name) {
		FormalParameterDefinition p = F.createFormalParameterDefinition();
		Name n = F.createName();
		n.setNameString(name);
		p.setIdentifierName(n);
		NamedTypeReference type = F.createNamedTypeReference();
		Name typeName = F.createName();
		typeName.setNameString("int");
		type.setTypeName(typeName);
		p.setDefinitionType(type);
		return p;
	}

	/**
	 * A function in a Java compilation unit; the function is on line 1, its statements on the lines 2, 3, ... in
	 * pre-order. References to a parameter's name refer to the parameter.
	 */
	public static FunctionDefinition function(String name, FormalParameterDefinition[] parameters,
			Statement... body) {
		FunctionDefinition f = F.createFunctionDefinition();
		Name n = F.createName();
		n.setNameString(name);
		f.setIdentifierName(n);
		f.setOpensScope(F.createFunctionScope());
		f.setLocationInfo(line(1));
		for (FormalParameterDefinition p : parameters) {
			f.getFormalParameters().add(p);
		}
		for (Statement s : body) {
			f.getBody().add(s);
		}
		// The contents are copied to a list first, so the walk sees only the objects present
		// before any location is set.
		List<EObject> contents = new ArrayList<>();
		f.eAllContents().forEachRemaining(contents::add);
		int line = 2;
		for (EObject e : contents) {
			if (e instanceof Statement) {
				((GASTMSyntaxObject) e).setLocationInfo(line(line++));
			}
			// A reference whose name matches no parameter stays unresolved; if two parameters
			// share the name, the later one is set last.
			if (e instanceof IdentifierReference) {
				for (FormalParameterDefinition p : parameters) {
					if (p.getIdentifierName().getNameString()
							.equals(((IdentifierReference) e).getName().getNameString())) {
						((IdentifierReference) e).setRefersTo(p);
					}
				}
			}
		}
		// The unit is not returned; the function only becomes one of its fragments.
		CompilationUnit unit = F.createCompilationUnit();
		unit.setLanguage("Java");
		unit.getFragments().add(f);
		return f;
	}

	public static FunctionDefinition function(String name, Statement... body) {
		return function(name, new FormalParameterDefinition[0], body);
	}

	/**
	 * Only the start line is set; unlike GastmUnits.at, there is no end line.
	 */
	private static SourceLocation line(int line) {
		SourceLocation l = F.createSourceLocation();
		l.setStartLine(line);
		return l;
	}
}
