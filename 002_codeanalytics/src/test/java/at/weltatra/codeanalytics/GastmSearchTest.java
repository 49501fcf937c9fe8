/*
 * Checks the lookup helpers of Gastm and GastmSearch on small trees made with TestModels. It finds
 * function definitions by name, lists the variables of a scope, searches the containment tree down
 * in pre-order and up through containers, and resolves identifiers to their definitions. The trees
 * are built by hand, so each test adds definitions to the right scope object itself before it
 * calls the lookup. Identifiers resolve through the function scope, the unit's global scope and a
 * program's POU scope; bindTypesToDeclarations also resolves those in a for loop's header.
 */
package at.weltatra.codeanalytics;

import static at.weltatra.codeanalytics.TestModels.F;
import static at.weltatra.codeanalytics.TestModels.assign;
import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.TestModels.block;
import static at.weltatra.codeanalytics.TestModels.function;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.TestModels.ifThen;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.TestModels.name;
import static at.weltatra.codeanalytics.TestModels.unit;
import static at.weltatra.codeanalytics.TestModels.variable;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForStatement;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.sastm.Program;
import at.weltatra.codeanalytics.sastm.SASTMFactory;
import at.weltatra.codeanalytics.util.GastmSearch;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The search helpers of Gastm and GastmSearch that the rulebook uses.
 */
class GastmSearchTest {

	@Test
	void findFunctionDefinitionByNameIgnoringCase() {
		FunctionDefinition init = function("init", null);
		FunctionDefinition compute = function("Compute", null);
		CompilationUnit unit = unit("calc.c", "C", init, compute);

		// The name matches without regard to case, so "COMPUTE" finds "Compute". A name that is
		// not there gives null, and so does a null unit, without an exception.
		assertSame(compute, Gastm.findFunctionDefinition("COMPUTE", unit));
		assertSame(init, Gastm.findFunctionDefinition("init", unit));
		assertNull(Gastm.findFunctionDefinition("missing", unit));
		assertNull(Gastm.findFunctionDefinition("init", null));
	}

	@Test
	void listVariableDefinitionsOfScope() {
		Scope scope = F.createFunctionScope();
		VariableDefinition a = variable("a", true, null);
		VariableDefinition b = variable("b", true, null);
		scope.getDefinitionObject().add(a);
		// The function definition between the two variables is not a variable, so it is left out;
		// a and b come back in the order they were added.
		scope.getDefinitionObject().add(function("g", null));
		scope.getDefinitionObject().add(b);

		assertEquals(List.of(a, b), Gastm.listVariableDefinitions(scope));
		// An empty scope gives an empty list, not null.
		assertEquals(List.of(), Gastm.listVariableDefinitions(F.createFunctionScope()));
	}

	/** findAll in pre-order, findFirst the first of them, findParent up the containers. */
	@Test
	void searchesTheContainmentTree() {
		ExpressionStatement inner = assign("x", id("y"));
		IfStatement ifStatement = ifThen(bin(F.createGreater(), id("a"), id("b")), block(inner));
		FunctionDefinition f = function("f", null);
		f.getBody().add(ifStatement);
		CompilationUnit unit = unit("f.c", "C", f);

		List<String> names = GastmSearch.findAll(unit, IdentifierReference.class).stream()
				.map(r -> r.getName().getNameString()).collect(Collectors.toList());
		// The order is pre-order: the operands of the if condition come before the assignment
		// target and value in its body.
		assertEquals(List.of("a", "b", "x", "y"), names);
		assertEquals("a", GastmSearch.findFirst(unit, IdentifierReference.class).getName().getNameString());
		// When no node of the class is contained, findFirst returns null.
		assertNull(GastmSearch.findFirst(unit, Program.class));
		assertSame(ifStatement, GastmSearch.findParent(inner, IfStatement.class));
		assertSame(f, GastmSearch.findParent(inner, FunctionDefinition.class));
		// The unit has no FunctionDefinition among its containers, so the search upward ends with
		// null.
		assertNull(GastmSearch.findParent(unit, FunctionDefinition.class));
	}

	@Test
	void variableOfIdentifierInFunctionScopeOrGlobalScope() {
		IdentifierReference local = id("s");
		IdentifierReference global = id("g");
		IdentifierReference unknown = id("u");
		FunctionDefinition f = function("f", null);
		// The three references sit in one block. s is defined in f's scope and g in the unit's
		// scope, while u is defined nowhere and must resolve to null.
		f.getBody().add(block(assign("t", local), assign("t", global), assign("t", unknown)));
		VariableDefinition s = variable("s", true, null);
		f.getOpensScope().getDefinitionObject().add(s);
		CompilationUnit unit = unit("f.c", "C", f);
		VariableDefinition g = variable("g", true, null);
		// g goes into the scope that the unit opens, after unit has already placed f inside it.
		unit.getOpensScope().getDefinitionObject().add(g);

		assertSame(s, Gastm.getVariableDefinition(local));
		assertSame(g, Gastm.getVariableDefinition(global));
		assertNull(Gastm.getVariableDefinition(unknown));
	}

	/** The identifiers of a for loop's header are bound to their definitions as well as those of its body. */
	@Test
	void forLoopHeaderIsBound() {
		IdentifierReference counter = id("i");
		IdentifierReference bound = id("n");
		ForStatement loop = F.createForCheckBeforeStatement();
		// The init and iteration bodies hold expressions, so only the assignment expression is
		// taken from the statement that assign builds.
		loop.getInitBody().add(assign("i", lit(0)).getExpression());
		loop.setCondition(bin(F.createLess(), counter, bound));
		loop.getIterationBody().add(assign("i", bin(F.createAdd(), id("i"), lit(1))).getExpression());
		loop.setBody(block(assign("s", id("i"))));
		FunctionDefinition f = function("f", null, "n");
		f.getBody().add(loop);
		VariableDefinition i = variable("i", true, null);
		f.getOpensScope().getDefinitionObject().add(i);
		CompilationUnit unit = unit("f.c", "C", f);

		// Binding fills refersTo. The counter i resolves to the variable in f's scope; the bound n
		// resolves to f's formal parameter, since no variable named n exists.
		Gastm.bindTypesToDeclarations(unit);

		assertSame(i, counter.getRefersTo());
		assertSame(f.getFormalParameters().get(0), bound.getRefersTo());
	}

	/** An identifier inside an IEC 61131-3 program is looked up in the POU scope (through the SASTM switch). */
	@Test
	void variableOfIdentifierInPouScope() {
		IdentifierReference x = id("x");
		Program program = SASTMFactory.eINSTANCE.createProgram();
		program.setPouName(name("MAIN"));
		program.setPouScope(F.createFunctionScope());
		VariableDefinition definition = variable("x", true, lit(0));
		// The definition is both a fragment of the program and an entry of its POU scope; the
		// lookup below goes through the scope.
		program.getFragments().add(definition);
		program.getPouScope().getDefinitionObject().add(definition);
		program.getStatements().add(assign("x", bin(F.createAdd(), x, lit(1))));
		// The returned unit is not used; the call only places the program inside a compilation
		// unit.
		unit("main.st", "ST", program);

		assertSame(definition, Gastm.getVariableDefinition(x));
	}
}
