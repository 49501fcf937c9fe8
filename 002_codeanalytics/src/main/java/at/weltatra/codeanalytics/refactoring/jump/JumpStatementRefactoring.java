package at.weltatra.codeanalytics.refactoring.jump;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.commons.reporting.ProblemType;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.UnaryExpression;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replaces goto statements by structured statements where the goto and its label are in the same statement list:
 * 
 * <pre>
 * if (c) goto L; S1..Sn; L: T             ->  if (!c) { S1..Sn } L: T
 * goto L; S1..Sn; L: T                    ->  L: T   (S1..Sn are unreachable)
 * L: S0; S1..Sn; if (c) goto L            ->  L: do { S0; S1..Sn } while (c)
 * L: if (c) goto E; S1..Sn; goto L; E: T  ->  L: while (!c) { S1..Sn } E: T
 * L: S0; S1..Sn; goto L                   ->  L: while (true) { S0; S1..Sn }
 * </pre>
 * 
 * At most <code>maxStatements</code> statements are moved. Gotos into the moved statements from outside prevent the
 * restructuring. The gotos that cannot be restructured stay and are reported.
 *
 */
public class JumpStatementRefactoring {

	private final IReporting reporting;

	private final ProblemList problems;

	private final int maxStatements;

	private final List<JumpStatement> jumpStatements = new ArrayList<>();

	private final List<JumpStatement> jumpStatementsRefactored = new ArrayList<>();

	public JumpStatementRefactoring(IReporting reporting, ProblemList problems, int maxStatements) {
		this.reporting = reporting;
		this.problems = problems;
		this.maxStatements = maxStatements;
	}

	public void addJumpStatements(List<JumpStatement> jumps) {
		jumpStatements.addAll(jumps);
	}

	/**
	 * Restructures the gotos, repeated as long as one succeeds (a restructured goto can enable another).
	 */
	public void execute() {
		boolean progress = true;
		while (progress) {
			progress = false;
			for (JumpStatement jump : jumpStatements) {
				if (!jumpStatementsRefactored.contains(jump) && refactor(jump)) {
					progress = true;
				}
			}
		}

		for (JumpStatement jump : jumpStatements) {
			if (!jumpStatementsRefactored.contains(jump)) {
				reportNotRefactored(jump);
			}
		}
	}

	/**
	 * @return the gotos that were replaced
	 */
	public List<JumpStatement> getJumpStatementsRefactored() {
		return jumpStatementsRefactored;
	}

	private boolean refactor(JumpStatement jump) {
		String label = targetName(jump);
		if (label == null || jump.eContainer() == null) {
			return false;
		}

		IfStatement condition = conditionOf(jump);
		Statement jumpStatement = condition != null ? condition : jump;

		EList<Statement> list = statementList(jumpStatement);
		if (list == null) {
			return false;
		}

		int g = list.indexOf(jumpStatement);
		int l = indexOfLabel(list, label);
		if (l < 0) {
			return false;
		}

		if (l > g) {
			return forward(list, g, l, jump, condition);
		}
		return backward(list, g, l, jump, condition);
	}

	/**
	 * if (c) goto L; S1..Sn; L: -> if (!c) { S1..Sn } L:
	 */
	private boolean forward(EList<Statement> list, int g, int l, JumpStatement jump, IfStatement condition) {
		List<Statement> between = new ArrayList<>(list.subList(g + 1, l));
		if (between.size() > maxStatements || isJumpedInto(between, null)) {
			return false;
		}

		Statement jumpStatement = list.get(g);
		list.removeAll(between);

		if (condition != null && !between.isEmpty()) {
			IfStatement result = GastmFactory.eINSTANCE.createIfStatement();
			result.setCondition(negate(condition.getCondition()));
			result.setThenBody(block(between, jumpStatement));
			setLocation(result, jumpStatement);
			list.set(g, result);
		} else {
			// without condition the statements in between are unreachable
			list.remove(g);
		}

		jumpStatementsRefactored.add(jump);
		return true;
	}

	/**
	 * L: S0; S1..Sn; if (c) goto L -> L: do { S0; S1..Sn } while (c)
	 * <p/>
	 * L: if (c) goto E; S1..Sn; goto L; E: -> L: while (!c) { S1..Sn } E:
	 * <p/>
	 * L: S0; S1..Sn; goto L -> L: while (true) { S0; S1..Sn }
	 */
	private boolean backward(EList<Statement> list, int g, int l, JumpStatement jump, IfStatement condition) {
		LabeledStatement labeled = (LabeledStatement) list.get(l);
		List<Statement> body = new ArrayList<>(list.subList(l + 1, g));
		if (body.size() + 1 > maxStatements || isJumpedInto(body, null)
				|| isJumpedInto(Collections.singletonList(labeled), labeled)) {
			return false;
		}

		Statement jumpStatement = list.get(g);
		Statement first = labeled.getStatement();
		LoopStatement loop;

		JumpStatement exit = first instanceof IfStatement ? conditionalJump((IfStatement) first) : null;
		boolean isWhile = condition == null && exit != null && g + 1 < list.size()
				&& isLabel(list.get(g + 1), targetName(exit));

		if (condition != null) {
			loop = GastmFactory.eINSTANCE.createDoWhileStatement();
			loop.setCondition(condition.getCondition());
			if (first != null) {
				body.add(0, first);
			}
		} else if (isWhile) {
			loop = GastmFactory.eINSTANCE.createWhileStatement();
			loop.setCondition(negate(((IfStatement) first).getCondition()));
		} else {
			loop = GastmFactory.eINSTANCE.createWhileStatement();
			Expression always = Gastm.trueExpression();
			setLocation(always, jumpStatement);
			loop.setCondition(always);
			if (first != null) {
				body.add(0, first);
			}
		}

		list.removeAll(body);
		list.remove(jumpStatement);
		loop.setBody(block(body, jumpStatement));
		setLocation(loop, first != null ? first : labeled);
		labeled.setStatement(loop);

		jumpStatementsRefactored.add(jump);
		if (isWhile) {
			jumpStatementsRefactored.add(exit);
		}
		return true;
	}

	/**
	 * The if statement if the jump is the only statement of the then branch of an if without else.
	 */
	private IfStatement conditionOf(JumpStatement jump) {
		EObject container = jump.eContainer();
		if (container instanceof BlockStatement && ((BlockStatement) container).getSubStatements().size() == 1) {
			container = container.eContainer();
		}
		if (container instanceof IfStatement && conditionalJump((IfStatement) container) == jump) {
			return (IfStatement) container;
		}
		return null;
	}

	/**
	 * The jump of <code>if (c) goto L</code>, otherwise null.
	 */
	private JumpStatement conditionalJump(IfStatement statement) {
		if (statement.getElseBody() != null) {
			return null;
		}
		Statement then = statement.getThenBody();
		if (then instanceof BlockStatement && ((BlockStatement) then).getSubStatements().size() == 1) {
			then = ((BlockStatement) then).getSubStatements().get(0);
		}
		return then instanceof JumpStatement ? (JumpStatement) then : null;
	}

	/**
	 * True if a goto outside the statements jumps to a label inside them (except the label of the statement
	 * <code>except</code>).
	 */
	private boolean isJumpedInto(List<? extends EObject> statements, LabeledStatement except) {
		Set<String> labels = new HashSet<>();
		List<EObject> inside = new ArrayList<>();

		TreeIterator<Object> iter = EcoreUtil.getAllContents(statements, true);
		while (iter.hasNext()) {
			Object object = iter.next();
			if (object instanceof LabeledStatement && object != except
					&& ((LabeledStatement) object).getLabel() != null
					&& ((LabeledStatement) object).getLabel().getLabelName() != null) {
				labels.add(((LabeledStatement) object).getLabel().getLabelName().getNameString().toLowerCase());
			}
			if (object instanceof EObject) {
				inside.add((EObject) object);
			}
		}

		if (labels.isEmpty()) {
			return false;
		}

		for (JumpStatement other : jumpStatements) {
			if (other.eContainer() != null && !jumpStatementsRefactored.contains(other) && !inside.contains(other)) {
				String target = targetName(other);
				if (target != null && labels.contains(target.toLowerCase())) {
					return true;
				}
			}
		}
		return false;
	}

	private int indexOfLabel(List<Statement> list, String label) {
		for (int i = 0; i < list.size(); i++) {
			if (isLabel(list.get(i), label)) {
				return i;
			}
		}
		return -1;
	}

	private boolean isLabel(Statement statement, String label) {
		if (!(statement instanceof LabeledStatement) || label == null) {
			return false;
		}
		LabeledStatement labeled = (LabeledStatement) statement;
		return labeled.getLabel() != null && labeled.getLabel().getLabelName() != null
				&& label.equalsIgnoreCase(labeled.getLabel().getLabelName().getNameString());
	}

	@SuppressWarnings("unchecked")
	private EList<Statement> statementList(Statement statement) {
		if (statement.eContainer() == null) {
			return null;
		}
		Object value = statement.eContainer().eGet(statement.eContainmentFeature());
		return value instanceof EList ? (EList<Statement>) value : null;
	}

	private String targetName(JumpStatement jump) {
		Expression target = jump.getTarget();
		if (target instanceof LabelAccess) {
			LabelAccess access = (LabelAccess) target;
			if (access.getLabelName() != null) {
				return access.getLabelName().getNameString();
			}
			if (access.getLabelDefinition() != null && access.getLabelDefinition().getLabelName() != null) {
				return access.getLabelDefinition().getLabelName().getNameString();
			}
		} else if (target instanceof IdentifierReference && ((IdentifierReference) target).getName() != null) {
			return ((IdentifierReference) target).getName().getNameString();
		} else if (target instanceof Literal) {
			return ((Literal) target).getValue_2();
		}
		return null;
	}

	/**
	 * The negated condition, without a unary not where possible.
	 */
	private Expression negate(Expression condition) {
		Expression result;
		if (condition instanceof BinaryExpression
				&& Gastm.isComparisonOperator(((BinaryExpression) condition).getOperator())) {
			BinaryExpression comparison = (BinaryExpression) condition;
			BinaryExpression negated = GastmFactory.eINSTANCE.createBinaryExpression();
			negated.setOperator(Gastm.not(comparison.getOperator()));
			negated.setLeftOperand(comparison.getLeftOperand());
			negated.setRightOperand(comparison.getRightOperand());
			result = negated;
		} else if (condition instanceof UnaryExpression && ((UnaryExpression) condition).getOperator() instanceof Not) {
			return ((UnaryExpression) condition).getOperand();
		} else {
			result = Gastm.not(condition);
		}
		setLocation(result, condition);
		return result;
	}

	private BlockStatement block(List<Statement> statements, Statement location) {
		BlockStatement result = GastmFactory.eINSTANCE.createBlockStatement();
		result.getSubStatements().addAll(statements);
		setLocation(result, location);
		return result;
	}

	private void setLocation(GASTMSyntaxObject object, GASTMSyntaxObject origin) {
		if (origin != null && origin.getLocationInfo() != null) {
			object.setLocationInfo(EcoreUtil.copy(origin.getLocationInfo()));
		}
	}

	private void reportNotRefactored(JumpStatement jump) {
		int line = Gastm.startLine(jump.getLocationInfo());
		String msg = String.format("goto %s in line %d could not be restructured", targetName(jump), line);

		if (reporting != null) {
			reporting.say(msg);
		}
		if (problems != null) {
			Problem problem = new Problem(msg, line, 0, ProblemType.WARNING);
			problem.setCategory("goto");
			problems.report(problem);
		}
	}
}
