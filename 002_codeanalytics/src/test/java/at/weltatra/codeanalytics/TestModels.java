/*
 * Static helpers, each creating one GASTM node through the shared factory, setting its fields and
 * returning it, so a test writes a model as nested calls. Every helper that takes a name creates a
 * fresh Name node, so no two nodes share one. Larger helpers build on smaller ones: assign uses
 * bin and id, variable and function use intType through their type argument, and unit wraps the
 * finished definitions.
 */
package at.weltatra.codeanalytics;

import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.WhileStatement;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Builds small GASTM models for the tests of 002.
 */
public final class TestModels {

	/**
	 * Tests import this statically to create node kinds that have no helper here, such as
	 * operators, scopes and case blocks.
	 */
	public static final GastmFactory F = GastmFactory.eINSTANCE;

	private TestModels() {
	}

	public static Name name(String name) {
		Name n = F.createName();
		n.setNameString(name);
		return n;
	}

	public static IdentifierReference id(String name) {
		IdentifierReference r = F.createIdentifierReference();
		r.setName(name(name));
		return r;
	}

	/**
	 * The value is stored as its decimal text, e.g. lit(0) stores "0".
	 */
	public static IntegerLiteral lit(int value) {
		IntegerLiteral l = F.createIntegerLiteral();
		l.setValue(String.valueOf(value));
		return l;
	}

	public static BinaryExpression bin(BinaryOperator operator, Expression left, Expression right) {
		BinaryExpression e = F.createBinaryExpression();
		e.setOperator(operator);
		e.setLeftOperand(left);
		e.setRightOperand(right);
		return e;
	}

	/**
	 * An assignment is a binary expression with the Assign operator inside an expression
	 * statement; assign("s", lit(0)) prints as s = 0 in the Fortran select test.
	 */
	public static ExpressionStatement assign(String variable, Expression value) {
		ExpressionStatement s = F.createExpressionStatement();
		s.setExpression(bin(F.createAssign(), id(variable), value));
		return s;
	}

	/** The type int, or null for untyped languages. */
	public static TypeReference intType(boolean typed) {
		if (!typed) {
			return null;
		}
		// int is an unnamed type reference wrapping the Integer primitive; each call returns a new
		// reference.
		UnnamedTypeReference t = F.createUnnamedTypeReference();
		t.setType(F.createInteger());
		return t;
	}

	/**
	 * Statements are added in argument order; no arguments give an empty block.
	 */
	public static BlockStatement block(Statement... statements) {
		BlockStatement b = F.createBlockStatement();
		for (Statement s : statements) {
			b.getSubStatements().add(s);
		}
		return b;
	}

	/**
	 * initialValue may be null, as in the search tests, giving a variable without an initial
	 * value.
	 */
	public static VariableDefinition variable(String name, boolean typed, Expression initialValue) {
		VariableDefinition v = F.createVariableDefinition();
		v.setIdentifierName(name(name));
		v.setDefinitionType(intType(typed));
		v.setInitialValue(initialValue);
		return v;
	}

	/**
	 * Wraps a definition so it can stand as a statement in a body or block.
	 */
	public static DeclarationOrDefinitionStatement declaration(DefinitionObject definition) {
		DeclarationOrDefinitionStatement s = F.createDeclarationOrDefinitionStatement();
		s.setDeclOrDefn(definition);
		return s;
	}

	public static IfStatement ifThen(Expression condition, Statement then) {
		IfStatement s = F.createIfStatement();
		s.setCondition(condition);
		s.setThenBody(then);
		return s;
	}

	public static WhileStatement whileLoop(Expression condition, Statement body) {
		WhileStatement s = F.createWhileStatement();
		s.setCondition(condition);
		s.setBody(body);
		return s;
	}

	public static FunctionDefinition function(String name, TypeReference returnType, String... parameters) {
		FunctionDefinition f = F.createFunctionDefinition();
		f.setIdentifierName(name(name));
		f.setReturnType(returnType);
		// Each function opens its own FunctionScope, which the printers and the variable lookup
		// read definitions from.
		f.setOpensScope(F.createFunctionScope());
		for (String p : parameters) {
			FormalParameterDefinition parameter = F.createFormalParameterDefinition();
			parameter.setIdentifierName(name(p));
			// EcoreUtil.copy gives each parameter its own type object instead of the return type
			// instance; a null return type leaves the parameters untyped, as the JavaScript sample
			// needs.
			parameter.setDefinitionType(returnType == null ? null : EcoreUtil.copy(returnType));
			f.getFormalParameters().add(parameter);
		}
		return f;
	}

	public static CompilationUnit unit(String path, String language, DefinitionObject... fragments) {
		CompilationUnit unit = F.createCompilationUnit();
		unit.setPath(path);
		unit.setLanguage(language);
		// The unit opens a ProgramScope, the scope the global lookup test adds g to; the path may
		// be null, which the printers print as an unknown source.
		unit.setOpensScope(F.createProgramScope());
		for (DefinitionObject f : fragments) {
			unit.getFragments().add(f);
		}
		return unit;
	}
}
