/*
 * Inlines marked function calls in one compilation unit. apply walks every call, keeps those on
 * lines the lookup marks, resolves the callee by called name through the FunctionDefinitionTable
 * and rejects recursion. inline then edits a copy of the callee body step by step: it drops
 * declarations of formals, renames clashing locals, substitutes arguments and splices the result
 * into the caller in one of three shapes. The table is empty until initialize or
 * setFunctionDefinitionTable fills it, so before that every marked call is reported as not found.
 */
package at.weltatra.codeanalytics.refactoring;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replaces the calls of functions by the body of the called function, for the calls in the lines the lookup marks as
 * inline (<code>@inline</code>).
 * 
 * The formal parameters are replaced by the actual parameters, local variables that clash with names of the calling
 * function are renamed, and all inlined statements get the location of the call, because comments and formulas are
 * matched by line. A call in an expression is replaced by the returned expression if the body is a single return (or an
 * assignment to the function result); otherwise the body is inserted before the statement of the call and the result
 * is assigned to a new variable. Calls that cannot be inlined are reported and left alone.
 *
 */
public class FunctionInlineRefactoring {

	/**
	 * Receives each call skipped for a reason: unknown function, recursion, or a body that cannot
	 * be spliced in.
	 */
	private final ProblemReporter report;

	/**
	 * May be null, in which case no call is inlined.
	 */
	private final IFunctionInlineLookup lookup;

	/**
	 * Governs the table lookup and every name comparison and set key in this class, so one setting
	 * applies to the whole rewrite.
	 */
	private final boolean isCaseSensitive;

	/**
	 * When replaced by the setter, the given table object is used directly, so definitions from
	 * other units become reachable.
	 */
	private FunctionDefinitionTable functionDefinitionTable = new FunctionDefinitionTable();

	public FunctionInlineRefactoring(ProblemReporter report, IFunctionInlineLookup lookup, boolean isCaseSensitive) {
		this.report = report;
		this.lookup = lookup;
		this.isCaseSensitive = isCaseSensitive;
	}

	public void setFunctionDefinitionTable(FunctionDefinitionTable functionDefinitionTable) {
		this.functionDefinitionTable = functionDefinitionTable;
	}

	/**
	 * Inlines all marked calls in the unit.
	 * 
	 * @return the number of inlined calls
	 */
	public int apply(CompilationUnit ast) {
		if (ast == null) {
			return 0;
		}

		// Calls are gathered up front, so later inlining can remove some of them from the tree;
		// the ancestor check below catches those.
		List<FunctionCallExpression> calls = Gastm.findStatementsInstanceofOf(FunctionCallExpression.class, ast);
		int count = 0;

		for (FunctionCallExpression call : calls) {
			// calls inside the arguments of an inlined call are gone
			if (!EcoreUtil.isAncestor(ast, call)) {
				continue;
			}

			int line = lineOf(call);
			// A negative line means no location was found for the call or for its statement.
			if (line < 0 || !isInline(line)) {
				continue;
			}

			String name = calledName(call);
			if (name == null) {
				continue;
			}

			// Resolution is by name only: the first definition in the table with that name wins.
			FunctionDefinition callee = functionDefinitionTable.find(name, isCaseSensitive);
			if (callee == null) {
				report.functionNotFound(name, line);
				continue;
			}

			// Rejects a call that sits inside the callee itself, and a callee that calls its own
			// name anywhere in its body.
			if (EcoreUtil.isAncestor(callee, call) || callsItself(callee)) {
				report.recursiveInline(name, line);
				continue;
			}

			// The definition's spelling of the name is passed on, so generated names such as
			// name_result use it even when the call spells the name in another case.
			if (inline(call, callee, callee.getIdentifierName().getNameString(), line)) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Exceptions from the lookup count as not marked instead of aborting the whole unit.
	 */
	private boolean isInline(int line) {
		try {
			return lookup != null && lookup.isInline(line);
		} catch (RuntimeException e) {
			// e.g. no comments for this file
			return false;
		}
	}

	/**
	 * Rewrites one call and returns false after reporting when it cannot be inlined. Every check
	 * that can fail runs before the caller's tree is touched, so a rejected call leaves the caller
	 * unchanged.
	 */
	private boolean inline(FunctionCallExpression call, FunctionDefinition callee, String name, int line) {
		EList<FormalParameterDefinition> formals = callee.getFormalParameters();
		EList<ActualParameter> actuals = call.getActualParams();

		// Matching is by position only: formal i receives actual i.
		if (formals.size() != actuals.size()) {
			report.cannotInline(name, "the number of arguments differs from the definition", line);
			return false;
		}

		List<Expression> values = new ArrayList<>();
		for (ActualParameter actual : actuals) {
			Expression value = actual instanceof ActualParameterExpression
					? ((ActualParameterExpression) actual).getValue_2()
					: null;
			// An argument that is not a plain expression, or has no value, stops the inlining.
			if (value == null) {
				report.cannotInline(name, "missing argument", line);
				return false;
			}
			values.add(value);
		}

		Statement callStatement = Gastm.findStatement(call);
		if (callStatement == null) {
			report.cannotInline(name, "the call is not part of a statement", line);
			return false;
		}

		// Works on a deep copy, so the callee definition stays intact for other calls.
		List<Statement> body = new ArrayList<>(EcoreUtil.copyAll(callee.getBody()));
		if (body.size() == 1 && body.get(0) instanceof BlockStatement) {
			// Java: the body is one block
			body = new ArrayList<>(((BlockStatement) body.get(0)).getSubStatements());
		}

		Set<String> formalNames = new HashSet<>();
		for (FormalParameterDefinition formal : formals) {
			if (formal.getIdentifierName() != null) {
				formalNames.add(key(formal.getIdentifierName().getNameString()));
			}
		}
		// Only top-level declarations of the formals are removed. This must come before
		// renameLocals; otherwise a formal declared in the body that clashes with a caller name
		// would be renamed and no longer match its references.
		removeDeclarations(body, formalNames);

		Set<String> callerNames = namesUsedAround(callStatement);
		// Renaming runs before substitution, so caller variables inside the inserted arguments are
		// not renamed along with the callee's locals.
		renameLocals(body, name, callerNames);

		// All references are collected before any is replaced. With formals a, b and the call f(b,
		// a), replacing one formal at a time would turn the b inserted for a into a target for b;
		// collecting first maps a to b and b to a as intended.
		List<List<IdentifierReference>> targets = new ArrayList<>();
		for (int i = 0; i < formals.size(); i++) {
			targets.add(formals.get(i).getIdentifierName() != null
					? references(body, formals.get(i).getIdentifierName().getNameString())
					: new ArrayList<>());
		}
		for (int i = 0; i < formals.size(); i++) {
			for (IdentifierReference reference : targets.get(i)) {
				// A fresh copy for each reference, because one expression object can sit at only
				// one place in the tree.
				EcoreUtil.replace(reference, EcoreUtil.copy(values.get(i)));
			}
		}

		// True when the call is the whole statement, so its value is unused.
		boolean isCallStatement = callStatement instanceof ExpressionStatement
				&& ((ExpressionStatement) callStatement).getExpression() == call;

		if (isCallStatement) {
			// A trailing return is dropped, and its value is kept as a statement only when it
			// calls something or assigns; for example, return g(x) keeps g(x).
			if (!body.isEmpty() && body.get(body.size() - 1) instanceof ReturnStatement) {
				Expression returned = ((ReturnStatement) body.remove(body.size() - 1)).getReturnValue();
				if (returned != null && hasSideEffects(returned)) {
					ExpressionStatement kept = GastmFactory.eINSTANCE.createExpressionStatement();
					kept.setExpression(returned);
					body.add(kept);
				}
			}
			// Any remaining return would be an early exit, which cannot be expressed once the body
			// is spliced into the caller.
			if (containsReturn(body)) {
				report.cannotInline(name, "return statement inside the function body", line);
				return false;
			}
			setLocation(body, callStatement.getLocationInfo() != null ? callStatement.getLocationInfo()
					: call.getLocationInfo());
			replaceStatement(callStatement, body);
			return true;
		}

		SourceLocation location = call.getLocationInfo() != null ? call.getLocationInfo()
				: callStatement.getLocationInfo();

		// Shortest form: the call expression itself is replaced and no statement is added.
		Expression result = singleResult(body, name);
		if (result != null) {
			setLocation(result, location);
			EcoreUtil.replace(call, result);
			return true;
		}

		// The body is inserted before the statement, so the statement must be one of these kinds
		// and must sit in a statement list.
		if (!(callStatement instanceof ExpressionStatement || callStatement instanceof ReturnStatement
				|| callStatement instanceof DeclarationOrDefinitionStatement || callStatement instanceof IfStatement)
				|| !(callStatement.eContainer().eGet(callStatement.eContainmentFeature()) instanceof EList)) {
			report.cannotInline(name, "the call is part of a statement that cannot be split", line);
			return false;
		}

		// For a function f, the name f_result is used unless the caller already has it; then
		// f_result2, f_result3 and so on.
		String resultName = uniqueName(name + "_result", callerNames);
		if (!resultToVariable(body, name, resultName)) {
			report.cannotInline(name, "return statement inside the function body", line);
			return false;
		}

		// Without a return type no declaration is generated, but the assignments to the result
		// variable are still inserted.
		if (callee.getReturnType() != null) {
			VariableDefinition variable = GastmFactory.eINSTANCE.createVariableDefinition();
			variable.setIdentifierName(name(resultName));
			variable.setDefinitionType(EcoreUtil.copy(callee.getReturnType()));
			DeclarationOrDefinitionStatement declaration = GastmFactory.eINSTANCE
					.createDeclarationOrDefinitionStatement();
			declaration.setDeclOrDefn(variable);
			// The declaration goes first, so the variable exists before the body assigns it.
			body.add(0, declaration);
		}

		setLocation(body, location);
		@SuppressWarnings("unchecked")
		EList<Statement> list = (EList<Statement>) callStatement.eContainer().eGet(callStatement.eContainmentFeature());
		// The body goes in front of the call statement, which stays in place and then reads the
		// result through the variable.
		list.addAll(list.indexOf(callStatement), body);

		IdentifierReference reference = Gastm.createIdentifier(resultName);
		setLocation(reference, location);
		EcoreUtil.replace(call, reference);
		return true;
	}

	/**
	 * The expression of a body that consists of one <code>return e</code> or one assignment to the function result
	 * (Fortran), otherwise null.
	 */
	private Expression singleResult(List<Statement> body, String functionName) {
		// More than one statement always needs the variable form.
		if (body.size() != 1) {
			return null;
		}
		Statement statement = body.get(0);
		if (statement instanceof ReturnStatement) {
			return ((ReturnStatement) statement).getReturnValue();
		}
		// An assignment counts only when its left side is the plain function name; for example, f
		// = x + 1 yields x + 1.
		if (statement instanceof ExpressionStatement && Gastm.isAssignment((ExpressionStatement) statement)) {
			BinaryExpression assignment = (BinaryExpression) ((ExpressionStatement) statement).getExpression();
			if (isName(assignment.getLeftOperand(), functionName)) {
				return assignment.getRightOperand();
			}
		}
		return null;
	}

	/**
	 * Turns a final <code>return e</code> and the assignments to the function result into assignments to the
	 * variable.
	 * 
	 * @return false if there is a return statement that is not the last statement
	 */
	private boolean resultToVariable(List<Statement> body, String functionName, String variableName) {
		// return e becomes resultName = e, and a return without a value is simply dropped.
		if (!body.isEmpty() && body.get(body.size() - 1) instanceof ReturnStatement) {
			ReturnStatement last = (ReturnStatement) body.remove(body.size() - 1);
			if (last.getReturnValue() != null) {
				BinaryExpression assignment = GastmFactory.eINSTANCE.createBinaryExpression();
				assignment.setOperator(GastmFactory.eINSTANCE.createAssign());
				assignment.setLeftOperand(Gastm.createIdentifier(variableName));
				assignment.setRightOperand(last.getReturnValue());
				ExpressionStatement statement = GastmFactory.eINSTANCE.createExpressionStatement();
				statement.setExpression(assignment);
				body.add(statement);
			}
		}
		// Checked after the final return has been removed, so only early returns are left to fail.
		if (containsReturn(body)) {
			return false;
		}
		// References to the function name, i.e. result assignments, are redirected to the
		// variable, and the loop below also renames a local defined under the function name.
		rename(body, functionName, variableName);
		TreeIterator<Object> iter = EcoreUtil.getAllContents(body, true);
		while (iter.hasNext()) {
			Object object = iter.next();
			if (object instanceof DataDefinition && ((DataDefinition) object).getIdentifierName() != null
					&& sameName(((DataDefinition) object).getIdentifierName().getNameString(), functionName)) {
				((DataDefinition) object).getIdentifierName().setNameString(variableName);
			}
		}
		return true;
	}

	/**
	 * Replaces the references to the formal parameter by copies of the actual parameter.
	 */
	private void substitute(List<Statement> body, String formal, Expression actual) {
		for (IdentifierReference reference : references(body, formal)) {
			EcoreUtil.replace(reference, EcoreUtil.copy(actual));
		}
	}

	/**
	 * Renames the local variables of the inlined body that clash with names of the calling function.
	 */
	private void renameLocals(List<Statement> body, String functionName, Set<String> callerNames) {
		List<DataDefinition> locals = new ArrayList<>();
		TreeIterator<Object> iter = EcoreUtil.getAllContents(body, true);
		while (iter.hasNext()) {
			Object object = iter.next();
			// The function name is excluded because a definition with that name is the result
			// variable, which resultToVariable renames later.
			if (object instanceof DataDefinition && ((DataDefinition) object).getIdentifierName() != null
					&& !sameName(((DataDefinition) object).getIdentifierName().getNameString(), functionName)) {
				locals.add((DataDefinition) object);
			}
		}

		for (DataDefinition local : locals) {
			String localName = local.getIdentifierName().getNameString();
			if (callerNames.contains(key(localName))) {
				// For example, local x in function f that clashes with the caller's x becomes f_x,
				// or f_x2 if f_x is taken; uniqueName records the new name so later locals avoid
				// it.
				String newName = uniqueName(functionName + "_" + localName, callerNames);
				rename(body, localName, newName);
				local.getIdentifierName().setNameString(newName);
			}
		}
	}

	/**
	 * Removes the declarations of the given names (e.g. Fortran declarations of the formal parameters in the body).
	 */
	private void removeDeclarations(List<Statement> body, Set<String> names) {
		// Only statements directly in the list are tested; nested blocks are not searched.
		body.removeIf(statement -> statement instanceof DeclarationOrDefinitionStatement
				&& ((DeclarationOrDefinitionStatement) statement).getDeclOrDefn() instanceof DataDefinition
				&& declaredName((DeclarationOrDefinitionStatement) statement) != null
				&& names.contains(key(declaredName((DeclarationOrDefinitionStatement) statement))));
	}

	private static String declaredName(DeclarationOrDefinitionStatement statement) {
		DataDefinition definition = (DataDefinition) statement.getDeclOrDefn();
		return definition.getIdentifierName() != null ? definition.getIdentifierName().getNameString() : null;
	}

	private void rename(List<Statement> body, String oldName, String newName) {
		for (IdentifierReference reference : references(body, oldName)) {
			reference.getName().setNameString(newName);
		}
	}

	/**
	 * All references to a variable in the statements, without the member names of qualified references.
	 */
	private List<IdentifierReference> references(List<Statement> body, String name) {
		List<IdentifierReference> result = new ArrayList<>();
		TreeIterator<Object> iter = EcoreUtil.getAllContents(body, true);
		while (iter.hasNext()) {
			Object object = iter.next();
			// Qualified references themselves are skipped, but the iterator still visits their
			// parts.
			if (object instanceof IdentifierReference && !(object instanceof QualifiedIdentifierReference)) {
				IdentifierReference reference = (IdentifierReference) object;
				// The member of a.x is a field name, not the variable x, so it is left out; the
				// qualifier a is still matched.
				boolean isMember = reference.eContainer() instanceof QualifiedIdentifierReference
						&& ((QualifiedIdentifierReference) reference.eContainer()).getMember() == reference;
				if (!isMember && isName(reference, name)) {
					result.add(reference);
				}
			}
		}
		return result;
	}

	/**
	 * Names (lower case) used or defined in the function around the statement.
	 */
	private Set<String> namesUsedAround(Statement statement) {
		EObject root = statement;
		// Climbs to the enclosing function definition, or to the tree's root when the statement
		// lies outside any function.
		while (root.eContainer() != null && !(root instanceof FunctionDefinition)) {
			root = root.eContainer();
		}

		Set<String> result = new HashSet<>();
		TreeIterator<EObject> iter = root.eAllContents();
		while (iter.hasNext()) {
			EObject object = iter.next();
			// Collects every Name in that subtree, definitions and references alike, as keys.
			if (object instanceof Name && ((Name) object).getNameString() != null) {
				result.add(key(((Name) object).getNameString()));
			}
		}
		return result;
	}

	private String uniqueName(String name, Set<String> usedNames) {
		String result = name;
		// Numbering starts at 2 after the bare name is tried. The chosen name is added to the set,
		// so later calls with the same set get a different one.
		for (int i = 2; usedNames.contains(key(result)); i++) {
			result = name + i;
		}
		usedNames.add(key(result));
		return result;
	}

	private boolean containsReturn(List<Statement> body) {
		// Searches nested statements too, not just the top level.
		TreeIterator<Object> iter = EcoreUtil.getAllContents(body, true);
		while (iter.hasNext()) {
			if (iter.next() instanceof ReturnStatement) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the expression calls a function or assigns a variable.
	 */
	private static boolean hasSideEffects(Expression expression) {
		List<EObject> objects = new ArrayList<>();
		objects.add(expression);
		// eAllContents excludes the root, so the expression itself is added separately.
		expression.eAllContents().forEachRemaining(objects::add);
		for (EObject object : objects) {
			if (object instanceof FunctionCallExpression || object instanceof BinaryExpression
					&& (((BinaryExpression) object).getOperator() instanceof Assign
							|| ((BinaryExpression) object).getOperator() instanceof OperatorAssign)) {
				return true;
			}
		}
		return false;
	}

	private boolean callsItself(FunctionDefinition function) {
		String name = function.getIdentifierName().getNameString();
		TreeIterator<EObject> iter = function.eAllContents();
		while (iter.hasNext()) {
			EObject object = iter.next();
			if (object instanceof FunctionCallExpression) {
				String called = calledName((FunctionCallExpression) object);
				if (called != null && sameName(called, name)) {
					return true;
				}
			}
		}
		return false;
	}

	private void replaceStatement(Statement statement, List<Statement> body) {
		Object container = statement.eContainer().eGet(statement.eContainmentFeature());
		// In a list, the body replaces the statement at its index; in a single-valued slot, the
		// body is wrapped in a block that takes the statement's place.
		if (container instanceof EList) {
			@SuppressWarnings("unchecked")
			EList<Statement> list = (EList<Statement>) container;
			int index = list.indexOf(statement);
			list.remove(index);
			list.addAll(index, body);
		} else {
			BlockStatement block = GastmFactory.eINSTANCE.createBlockStatement();
			block.getSubStatements().addAll(body);
			if (statement.getLocationInfo() != null) {
				Gastm.setLocationInfo(block, statement.getLocationInfo());
			}
			EcoreUtil.replace(statement, block);
		}
	}

	private void setLocation(List<Statement> body, SourceLocation location) {
		for (Statement statement : body) {
			setLocation(statement, location);
		}
	}

	/**
	 * Gives the object and everything in it the location of the call.
	 */
	private void setLocation(GASTMSyntaxObject object, SourceLocation location) {
		// A missing location leaves the existing locations as they are.
		if (location == null) {
			return;
		}
		// Objects are listed before any location is set, so the tree walk does not run over
		// contents that are being changed; each object gets its own copy of the location.
		List<GASTMSyntaxObject> objects = new ArrayList<>();
		objects.add(object);
		TreeIterator<EObject> iter = object.eAllContents();
		while (iter.hasNext()) {
			EObject child = iter.next();
			if (child instanceof GASTMSyntaxObject) {
				objects.add((GASTMSyntaxObject) child);
			}
		}
		for (GASTMSyntaxObject o : objects) {
			o.setLocationInfo(EcoreUtil.copy(location));
		}
	}

	private int lineOf(FunctionCallExpression call) {
		int line = Gastm.startLine(call.getLocationInfo());
		// A call without a location falls back to the line of its statement; if both are missing,
		// the negative value is passed on.
		if (line < 0) {
			Statement statement = Gastm.findStatement(call);
			if (statement != null) {
				line = Gastm.startLine(statement.getLocationInfo());
			}
		}
		return line;
	}

	private boolean isName(Expression expression, String name) {
		if (!(expression instanceof IdentifierReference) || ((IdentifierReference) expression).getName() == null) {
			return false;
		}
		return sameName(((IdentifierReference) expression).getName().getNameString(), name);
	}

	private boolean sameName(String a, String b) {
		return isCaseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
	}

	/**
	 * Set key that matches sameName: lower case when names are not case sensitive.
	 */
	private String key(String name) {
		return isCaseSensitive ? name : name.toLowerCase();
	}

	private static Name name(String name) {
		Name result = GastmFactory.eINSTANCE.createName();
		result.setNameString(name);
		return result;
	}

	private static String calledName(FunctionCallExpression call) {
		Expression called = call.getCalledFunction();
		// For a qualified call such as a.f(x) only the member name f counts, so the lookup ignores
		// the qualifier.
		if (called instanceof QualifiedIdentifierReference) {
			called = ((QualifiedIdentifierReference) called).getMember();
		}
		if (called instanceof IdentifierReference && ((IdentifierReference) called).getName() != null) {
			return ((IdentifierReference) called).getName().getNameString();
		}
		return null;
	}
}
