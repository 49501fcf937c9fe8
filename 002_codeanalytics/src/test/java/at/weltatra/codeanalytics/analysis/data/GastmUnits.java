/*
 * Builds GASTM compilation units, functions and statements through the factory F for the analysis
 * and refactoring tests. Unlike FunctionSnippets, functions here are bare: parameters carry only a
 * name, identifier references stay unlinked, blocks open no scope and nothing has a location until
 * at() assigns one. unit collects functions into one program unit, and at() is how a test gives
 * its statements source lines.
 */
package at.weltatra.codeanalytics.analysis.data;

import static at.weltatra.codeanalytics.TestModels.F;
import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.TestModels.name;

import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Builds small GASTM units for the tests of the analyses and refactorings.
 */
public final class GastmUnits {

	private GastmUnits() {
	}

	public static CompilationUnit unit(FunctionDefinition... functions) {
		CompilationUnit unit = F.createCompilationUnit();
		// The unit opens a ProgramScope and keeps the functions in argument order as its
		// fragments.
		unit.setOpensScope(F.createProgramScope());
		for (FunctionDefinition f : functions) {
			unit.getFragments().add(f);
		}
		return unit;
	}

	public static FunctionDefinition function(String name, String[] parameters, Statement... body) {
		FunctionDefinition f = F.createFunctionDefinition();
		f.setIdentifierName(name(name));
		f.setOpensScope(F.createFunctionScope());
		// Parameters get a name but no type, and references to them in the body are not linked.
		for (String p : parameters) {
			FormalParameterDefinition parameter = F.createFormalParameterDefinition();
			parameter.setIdentifierName(name(p));
			f.getFormalParameters().add(parameter);
		}
		for (Statement s : body) {
			f.getBody().add(s);
		}
		return f;
	}

	public static String[] params(String... names) {
		// Returns the varargs array as is, so params() gives an empty array.
		return names;
	}

	public static ExpressionStatement assign(Expression left, Expression right) {
		return statement(bin(F.createAssign(), left, right));
	}

	public static ExpressionStatement statement(Expression e) {
		ExpressionStatement s = F.createExpressionStatement();
		s.setExpression(e);
		return s;
	}

	public static FunctionCallExpression call(String name, Expression... arguments) {
		FunctionCallExpression call = F.createFunctionCallExpression();
		// The callee is named by an identifier reference, so a call to an undefined function such
		// as sin still builds; each argument becomes a by-value actual parameter.
		call.setCalledFunction(id(name));
		for (Expression a : arguments) {
			at.weltatra.codeanalytics.gastm.ByValueActualParameterExpression p = F
					.createByValueActualParameterExpression();
			p.setValue(a);
			call.getActualParams().add(p);
		}
		return call;
	}

	public static IfStatement ifThen(Expression condition, Statement then) {
		IfStatement s = F.createIfStatement();
		s.setCondition(condition);
		// The else body is left unset.
		s.setThenBody(then);
		return s;
	}

	public static BlockStatement block(Statement... statements) {
		BlockStatement b = F.createBlockStatement();
		for (Statement s : statements) {
			b.getSubStatements().add(s);
		}
		return b;
	}

	public static DeclarationOrDefinitionStatement declare(String name) {
		VariableDefinition variable = F.createVariableDefinition();
		variable.setIdentifierName(name(name));
		DeclarationOrDefinitionStatement s = F.createDeclarationOrDefinitionStatement();
		s.setDeclOrDefn(variable);
		return s;
	}

	public static ReturnStatement ret(Expression value) {
		ReturnStatement s = F.createReturnStatement();
		s.setReturnValue(value);
		return s;
	}

	public static JumpStatement jump(String label) {
		LabelAccess access = F.createLabelAccess();
		access.setLabelName(name(label));
		JumpStatement s = F.createJumpStatement();
		// The target names the label only; nothing links it to a LabelDefinition.
		s.setTarget(access);
		return s;
	}

	public static LabeledStatement label(String label, Statement statement) {
		LabelDefinition definition = F.createLabelDefinition();
		definition.setLabelName(name(label));
		LabeledStatement s = F.createLabeledStatement();
		s.setLabel(definition);
		s.setStatement(statement);
		return s;
	}

	/**
	 * Gives the object and the syntax objects in it the start line.
	 */
	public static <T extends GASTMSyntaxObject> T at(int line, T object) {
		// Start and end are set to the same line.
		SourceLocation location = F.createSourceLocation();
		location.setStartLine(line);
		location.setEndLine(line);
		object.setLocationInfo(location);
		object.eAllContents().forEachRemaining(o -> {
			if (o instanceof GASTMSyntaxObject && ((GASTMSyntaxObject) o).getLocationInfo() == null) {
				((GASTMSyntaxObject) o).setLocationInfo(EcoreUtil.copy(location));
			}
		});
		return object;
	}
}
