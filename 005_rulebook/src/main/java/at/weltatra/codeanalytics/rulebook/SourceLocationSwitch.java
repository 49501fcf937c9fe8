package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Switch intended for AST. Where the statements do not hold source location
 * information. Mainly used for the SSA AST. Builds the startLine attribute for
 * each node depending on the siblings of the node.
 *
 */
public class SourceLocationSwitch extends GastmSwitch<Object> {
	private final Object done = new Object();
	private int startLine = 0;

	@Override
	public Object caseCompilationUnit(CompilationUnit object) {
		for (DefinitionObject e : object.getFragments()) {
			doSwitch(e);
		}
		return super.caseCompilationUnit(object);
	}

	@Override
	public Object caseDefinitionObject(DefinitionObject object) {
		startLine++;
		check(object);
		return super.caseDefinitionObject(object);
	}

	@Override
	public Object caseFunctionDefinition(FunctionDefinition object) {
		startLine = object.getLocationInfo().getStartLine();
		check(object);
		for (Statement e : object.getBody()) {
			doSwitch(e);
		}
		return done;
	}

	@Override
	public Object caseStatement(Statement object) {
		check(object);
		startLine++;
		return done;
	}

	@Override
	public Object caseBlockStatement(BlockStatement object) {
		check(object);
		for (Statement e : object.getSubStatements()) {
			doSwitch(e);
		}
		startLine++;
		return done;
	}

	@Override
	public Object caseIfStatement(IfStatement object) {
		check(object);
		startLine++;
		doSwitchSave(object.getThenBody());
		if (object.getElseBody() != null) {
			startLine++;
			doSwitchSave(object.getElseBody());

		}
		return done;
	}

	@Override
	public Object caseExpressionStatement(ExpressionStatement object) {
		doSwitchSave(object.getExpression());
		if (object.getLocationInfo() == null) {
			object.setLocationInfo(EcoreUtil.copy(object.getExpression().getLocationInfo()));
		}
		return done;
	}

	@Override
	public Object caseBinaryExpression(BinaryExpression object) {
		if (object.getLocationInfo() == null && object.getLeftOperand().getLocationInfo() != null) {
			object.setLocationInfo(EcoreUtil.copy(object.getLeftOperand().getLocationInfo()));
		}
		check(object);
		doSwitchSave(object.getLeftOperand());
		doSwitchSave(object.getRightOperand());
		return done;
	}

	@Override
	public Object caseExpression(Expression object) {
		check(object);
		return done;
	}

	/**
	 * Builds the source location for a {@link GASTMSyntaxObject}.
	 * @param object {@link GASTMSyntaxObject} to check and build a {@link SourceLocation} from.
	 */
	private void check(GASTMSyntaxObject object) {
		if (object == null) {
			return;
		}
		if (object.getLocationInfo() == null) {
			SourceLocation loc = GastmFactory.eINSTANCE.createSourceLocation();
			object.setLocationInfo(loc);
		}
		object.getLocationInfo().setStartLine(startLine);

	}

	/**
	 * Do a switch on a {@link EObject} that can be a {@code null}. Only calls the
	 * {@link GastmSwitch} when the value is not {@code null}.
	 * 
	 * @param object The {@link EObject} to switch on.
	 */
	private void doSwitchSave(EObject object) {
		if (object != null) {
			doSwitch(object);
		}
	}
}
