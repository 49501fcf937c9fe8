/*
 * Rewrites a C++ GAST into a fresh copy by walking it with the EMF switch, starting from
 * caseCompilationUnit. It drops void parameters, splits a comma expression statement into one
 * statement per operand, and rewrites strict `<` and `>` loop bounds into `<=` and `>=` forms. It
 * also makes each fall-through switch case carry the statements of the cases it falls into. Each
 * case method returns null for "no rewrite, keep the node", a single node as a replacement, or a
 * List of statements to splice in place of one statement.
 */
package at.weltatra.codeanalytics.rulebook.lang;

import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A normalizer does some GAST to GAST transformation. This one makes sure that
 * the resulting GAST does not contain any formal parameters of type void. Such
 * a parameter is not allowed in the grammar, but C++ allows parameters of type
 * void.
 *
 */
public class CppNormalizer extends GastmSwitch<Object> {

	/**
	 * Holds the unit built by the most recent caseCompilationUnit call; a second call on the same
	 * instance replaces it.
	 */
	private CompilationUnit normalizedUnit;

	@Override
	public Object caseCompilationUnit(CompilationUnit object) {
		normalizedUnit = GastmFactory.eINSTANCE.createCompilationUnit();
		normalizedUnit.setOpensScope(object.getOpensScope());
		normalizedUnit.setLanguage(object.getLanguage());
		normalizedUnit.setPath(object.getPath());

		// A null result means no case rewrote the fragment, so a copy is added instead and the
		// input unit is never reused.
		for (DefinitionObject obj : object.getFragments()) {
			DefinitionObject result = (DefinitionObject) doSwitch(obj);
			if (result != null)
				normalizedUnit.getFragments().add(result);
			else
				normalizedUnit.getFragments().add(EcoreUtil.copy(obj));
		}
		return normalizedUnit;
	}

	/**
	 * Returning null makes caseFunctionDefinition drop the parameter, so `f(void)` ends up with
	 * zero formal parameters; any other parameter is copied unchanged.
	 */
	public Object caseFormalParameterDefinition(FormalParameterDefinition object) {
		TypeReference tr = object.getDefinitionType();
		if (tr instanceof UnnamedTypeReference) {
			UnnamedTypeReference utr = (UnnamedTypeReference) tr;
			if (utr.getType() instanceof at.weltatra.codeanalytics.gastm.Void)
				return null;
		}
		return EcoreUtil.copy(object);
	}

	@Override
	public Object caseFunctionDefinition(FunctionDefinition object) {
		// make a copy
		EList<FormalParameterDefinition> formalParams = object.getFormalParameters();
		// The copy's parameter list is cleared and rebuilt from the original list, which keeps the
		// parameter order while leaving out the void ones.
		FunctionDefinition newfd = EcoreUtil.copy(object);
		newfd.getFormalParameters().clear();
		for (FormalParameterDefinition formalParam : formalParams) {
			FormalParameterDefinition normalized = (FormalParameterDefinition) doSwitch(formalParam);
			if (normalized != null)
				newfd.getFormalParameters().add(normalized);
		}

		List<Statement> newBody = new ArrayList<>();
		
		newfd.getBody().clear();
		// The statements are copied before switching because caseForCheckBeforeStatement edits its
		// node in place, so the input unit stays unchanged.
		Collection<Statement> statements = EcoreUtil.copyAll(object.getBody());
		for(Statement s: statements) {
			Object ret = doSwitch(s);
			if(ret != null) {
				// A List comes from an ExpressionStatement that wraps a CollectionExpression and
				// is spliced in order; an empty list removes the statement altogether.
				if(ret instanceof List) {
					List<?> list = (List<?>) ret;
					for(Object subStmt : list) {
						newBody.add((Statement) subStmt);
					}
				}else {
					newBody.add((Statement) ret);
				}
			}else {
				newBody.add(s);
			}
		}
		newfd.getBody().addAll(newBody);
		return newfd;
	}

	public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
		NamedTypeDefinition copied = (NamedTypeDefinition) EcoreUtil.copy(object);
		// The switch result is ignored because caseNamedType rewrites the copy's body in place and
		// returns null.
		doSwitch(copied.getDefinitionType());
		return copied;
	}

	public Object caseNamedType(NamedType object) {
		Object result = doSwitch(object.getBody());
		// EcoreUtil.replace puts the result in the body's place inside its container; the method
		// returns null so that callers keep the object itself.
		if (result instanceof EObject)
			EcoreUtil.replace(object.getBody(), (EObject) result);
		return null;
	}

	public Object caseAggregateType(AggregateType object) {
		AggregateType newType;
		newType = EcoreUtil.copy(object);
		newType.getMembers().clear();

		for (MemberObject mo : object.getMembers()) {
			MemberObject copied = EcoreUtil.copy(mo);
			// The member is switched on the copy; when the result is null, the copied member is
			// kept as it is.
			Object result = doSwitch(copied.getMember());
			if (result != null) {
				copied.setMember((DefinitionObject) result);
				newType.getMembers().add(copied);
			} else {
				newType.getMembers().add(copied);
			}
		}

		return newType;
	}

	public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
		if (object.getCondition() instanceof BinaryExpression) {
			BinaryExpression condition = (BinaryExpression) object.getCondition();
			BinaryOperator op = condition.getOperator();
			// Turns `i > 5` into `i >= 6.0` and `i < n` into `i <= n - 1`; other operators come
			// back unchanged.
			BinaryExpression id = getNormalizedForCondition(condition, op);
			object.setCondition(id.getRightOperand());
		}
		Statement newBody = (Statement) doSwitch(object.getBody());
		if (newBody != null)
			object.setBody(newBody);
		return object;
	}
	
	public Object caseBlockStatement(BlockStatement object) {
		BlockStatement copied = EcoreUtil.copy(object);
		List<Statement> stmts = new ArrayList<>();
		for(Statement s:copied.getSubStatements()) {
			Object retVal = doSwitch(s);
			if(retVal == null) {
				addToCollection(s, stmts);
			}else {
				addToCollection(retVal, stmts);
			}
		}
		copied.getSubStatements().clear();
		copied.getSubStatements().addAll(stmts);
		return copied;
	}
	
	private void addToCollection(Object stmtToAdd, Collection<Statement> whereToAdd) {
		if(stmtToAdd instanceof List) {
			List<?> list = (List<?>) stmtToAdd;
			for(Object e: list) {
				whereToAdd.add((Statement) e);
			}			
		}else {
			whereToAdd.add((Statement) stmtToAdd);
		}
	}
	

	// C++ has weird switch-case flow, normalize this by inserting appropriate statements
	@Override
	public Object caseSwitchStatement(SwitchStatement object) {
		
		// The copy's cases are cleared because the cases of the input switch are moved into it
		// below in their original order.
		SwitchStatement normalized = EcoreUtil.copy(object);
		normalized.getCases().clear();
		
		// Holds, in order, the cases seen since the last case with a break, each with the
		// statements it has gathered so far.
		Map<SwitchCase, List<Statement>> toBeAdded = new LinkedHashMap<>();
		
		List<Statement> stmtsToAdd = new ArrayList<>();
		
		//NORMALIZE THE MESS...
		//iterate over all switch-cases
		List<SwitchCase> cases = new ArrayList<>(object.getCases());
		// The loop runs over a snapshot, because adding a case to normalized moves it out of the
		// input switch's case list.
		for(int i=0; i < cases.size(); i++) {
			SwitchCase sc = cases.get(i);
			
			//if case has break statement, nothing to be added. case is fully normalized
			if(hasBreakStmt(sc)) {
				//case has break statement to copy its own statements (and all previous ones without break statement)
				for(Statement s:sc.getBody()) {
					// For cases A{a}, B{b}, C{c; break}, this adds C's statements to what is
					// gathered, so A becomes {a, b, c, break}, B becomes {b, c, break} and C keeps
					// its own body.
					stmtsToAdd.add(EcoreUtil.copy(s));
				}
				//insert all previous cases and its statements to actual case
				for(SwitchCase s: toBeAdded.keySet()) {
					List<Statement> stmts = toBeAdded.get(s);
					List<Statement> newList = addStatements(stmts, stmtsToAdd);
					s.getBody().clear();
					// case bodies own their statements: each case gets its own copy of each statement once
					s.getBody().addAll(EcoreUtil.copyAll(new LinkedHashSet<>(newList)));
					// Pending cases go in before sc, which keeps the original case order.
					normalized.getCases().add(s);
				}
				//add those which are already normalized
				normalized.getCases().add(sc);
				//and clear the collections
				toBeAdded.clear();
				stmtsToAdd.clear();
			}
			else {
				
				//if case has no break statement -> insert updated cases
				
				stmtsToAdd.clear();
								
				//do not add to first element within Map, since we still need ordering of cases, cannot use map.replace...
				for(Statement s:sc.getBody()) {
					stmtsToAdd.add(EcoreUtil.copy(s));
				}
				// The same list object is stored here and then appended to itself below, so
				// statements repeat by reference; the LinkedHashSet later keeps each object once,
				// in first-seen order.
				toBeAdded.put(sc, stmtsToAdd);
				
				Map<SwitchCase, List<Statement>> help = new LinkedHashMap<>();
				
				for(SwitchCase s: toBeAdded.keySet()) {
					List<Statement> stmts = toBeAdded.get(s);
					stmts.addAll(stmtsToAdd);
					List<Statement> newList = addStatements(stmts, stmtsToAdd);
					help.put(s, newList);
				}
				
				//copy map
				toBeAdded = help;
			}
		}
		//insert the trailing cases without break statement
		for(SwitchCase s: toBeAdded.keySet()) {
			// Cases after the last break fall through to the end of the switch, so they get only
			// their own statements and those of the cases that follow them.
			s.getBody().clear();
			s.getBody().addAll(EcoreUtil.copyAll(new LinkedHashSet<>(toBeAdded.get(s))));
			normalized.getCases().add(s);
		}
		
		return normalized;
	}
	
	@Override
	public List<Statement> caseCollectionExpression(CollectionExpression object) {
		// Each operand becomes its own ExpressionStatement around a copy, in list order; for an
		// empty collection the list is empty.
		List<Statement> list = new ArrayList<>();
		
		ExpressionStatement stmt = null;
		for(Expression e:object.getExpressionList()) {
			stmt = GastmFactory.eINSTANCE.createExpressionStatement();
			stmt.setExpression(EcoreUtil.copy(e));
			list.add(stmt);
		}
		return list;
	}
	
	public Object caseExpressionStatement(ExpressionStatement object) {
		//just return the expression which is contained as a list of expressions
		return doSwitch(object.getExpression());
	}

	private List<Statement> addStatements(List<Statement> stmts, List<Statement> stmtsToAdd) {
		List<Statement> newList = new ArrayList<>();

		// Builds a new list so that neither input list is changed.
		for(Statement st:stmts) {
			newList.add(st);
		}

		for(Statement s: stmtsToAdd) {
			newList.add(s);
		}

		return newList;
	}
	
	private boolean hasBreakStmt(SwitchCase object) {
		// Only top-level statements are checked, so a break nested inside a block of the case is
		// not found.
		for(Statement stmt : object.getBody()) {
			if(stmt instanceof BreakStatement) {
				return true;
			}
		}
		return false;
	}
	
	

	private void createBinaryExpression(BinaryExpression condition, BinaryExpression newExpr, BinaryOperator operator) {
		// The old right operand is read before condition gets its new right operand, and it
		// becomes the left side of `old + 1` or `old - 1`.
		newExpr.setLeftOperand(condition.getRightOperand());
		newExpr.setOperator(operator);
		Literal li = GastmFactory.eINSTANCE.createLiteral();
		li.setValue("1");
		newExpr.setRightOperand(li);
		condition.setRightOperand(newExpr);
	}

	private BinaryExpression getNormalizedForCondition(BinaryExpression condition, BinaryOperator op) {
		// Only Greater and Less are rewritten, and the condition is changed in place and returned.
		if (op instanceof Greater || op instanceof Less) {
			BinaryExpression newExpr = null;
			BinaryOperator operator = null;
			boolean isLiteral = false;
			if (condition.getRightOperand() instanceof Literal)
				isLiteral = true;
			Double d = null;
			// Double.parseDouble throws NumberFormatException if the literal's text is not
			// numeric.
			if (isLiteral)
				d = Double.parseDouble(((Literal) condition.getRightOperand()).getValue());
			else {
				newExpr = GastmFactory.eINSTANCE.createBinaryExpression();
			}
			if (op instanceof Greater) {
				condition.setOperator(GastmFactory.eINSTANCE.createNotLess());
				if (d != null) {
					// Double.toString writes the new bound with a decimal point, so the literal
					// `5` becomes `6.0`.
					double dval = d + 1;
					((Literal) condition.getRightOperand()).setValue(new Double(dval).toString());
				} else {
					operator = GastmFactory.eINSTANCE.createAdd();
					createBinaryExpression(condition, newExpr, operator);
				}
			} else {
				condition.setOperator(GastmFactory.eINSTANCE.createNotGreater());
				if (d != null) {
					double dval = d - 1;
					((Literal) condition.getRightOperand()).setValue(new Double(dval).toString());
				} else {
					operator = GastmFactory.eINSTANCE.createSubtract();
					createBinaryExpression(condition, newExpr, operator);
				}
			}
			
		} 
		return condition;
	}
}
