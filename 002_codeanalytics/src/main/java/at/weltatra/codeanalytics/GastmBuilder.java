/*
 * Static helpers that build GASTM nodes for generated elements with no source text, all through
 * the shared GastmFactory instance. Several builders stamp the node with a SourceLocation whose
 * start and end lines are -1, and createName does the same for the names it creates.
 * createFunctionDefinition gives each function a fresh empty FunctionScope, createCompilationUnit
 * a fresh ProgramScope, and createNamedTypeDefinition wraps a ClassType in a NamedType under the
 * given name.
 */
package at.weltatra.codeanalytics;

import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.FunctionScope;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.ProgramScope;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

public class GastmBuilder {

	public static NamedTypeReference createNamedTypeReference(String typeName) {
		// The name comes straight from the factory rather than from createName, so neither this
		// reference nor its name gets a -1 source location.
		NamedTypeReference result = GastmFactory.eINSTANCE.createNamedTypeReference();
		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString(typeName);
		result.setTypeName(name);
		return result;
	}
	
	/**
	 * Accepts only an ArrayType, although the result is typed as the general TypeReference.
	 */
	public static TypeReference createUnnamedTypeReference(ArrayType type) {
		UnnamedTypeReference result = GastmFactory.eINSTANCE.createUnnamedTypeReference();
		result.setType(type);
		return result;
	}

	public static FunctionDefinition createFunctionDefinition(String functionName) {
		FunctionDefinition definition = GastmFactory.eINSTANCE.createFunctionDefinition();
		// The new scope starts empty and unlinked; ConnectScopeObjectsVisitor later adds it to the
		// enclosing scope's children.
		definition.setOpensScope(createFunctionScope());
		definition.setIdentifierName(createName(functionName));
		setSourceLocation(definition);
		return definition;
	}

	private static FunctionScope createFunctionScope() {
		return GastmFactory.eINSTANCE.createFunctionScope();
	}
	
	public static IdentifierReference createIdentifierReference(String ident) {
		IdentifierReference reference = GastmFactory.eINSTANCE.createIdentifierReference();
		Name name = createName(ident);
		reference.setName(name);
		setSourceLocation(reference);
		return reference;
	}

	private static Name createName(String ident) {
		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString(ident);
		setSourceLocation(name);
		return name;
	}

	// generated elements have no position in the source, marked by line -1
	private static void setSourceLocation(GASTMSyntaxObject object) {
		// Each call creates its own SourceLocation, so no two nodes share one location object.
		SourceLocation location = GastmFactory.eINSTANCE.createSourceLocation();
		location.setStartLine(-1);
		location.setEndLine(-1);
		object.setLocationInfo(location);
	}
	
	public static FunctionCallExpression createFunctionCall(String name) {
		FunctionCallExpression expression = GastmFactory.eINSTANCE.createFunctionCallExpression();
		IdentifierReference function = createIdentifierReference(name);
		expression.setCalledFunction(function);
		setSourceLocation(expression);
		return expression;
	}
	
	public static ExpressionStatement createExpressionStatment(Expression value) {
		ExpressionStatement stm = GastmFactory.eINSTANCE.createExpressionStatement();
		stm.setExpression(value);
		setSourceLocation(stm);
		return stm;
	}
	
	public static CompilationUnit createCompilationUnit(String language) {
		CompilationUnit unit = GastmFactory.eINSTANCE.createCompilationUnit();
		ProgramScope scope = createProgramScope();
		unit.setOpensScope(scope);
		// The language string is stored as given, with no check on its value.
		unit.setLanguage(language);
		return unit;
	}

	private static ProgramScope createProgramScope() {
		return GastmFactory.eINSTANCE.createProgramScope();
	}
	
	public static VariableDefinition createVariableDefinition(String name, Expression initValue) {
		VariableDefinition variable = GastmFactory.eINSTANCE.createVariableDefinition();
		variable.setIdentifierName(createName(name));
		// The definition type is left null, so the base-type visitor has no type to follow until
		// the caller sets one.
		variable.setDefinitionType(null);
		variable.setInitialValue(initValue);
		return variable;
	}
	
	public static ClassType createClassType(String name) {
		ClassType clazz = GastmFactory.eINSTANCE.createClassType();
		//TODO: primary and superclasses modeling
		setSourceLocation(clazz);
		return clazz;
	}

	public static NamedTypeDefinition createNamedTypeDefinition(String name) {
		// Three nodes are linked here: the definition carries the name, the NamedType carries the
		// ClassType as its body.
		NamedTypeDefinition td = GastmFactory.eINSTANCE.createNamedTypeDefinition();
		NamedType nt = GastmFactory.eINSTANCE.createNamedType();
		ClassType type = createClassType(name);
		nt.setBody(type);
		// The given name is attached to the definition through createName, so it carries a -1
		// source location.
		td.setTypeName(createName(name));
		td.setDefinitionType(nt);
		return td;
	}
	
	public static MemberObject createMember(FunctionDefinition process) {
		MemberObject object = GastmFactory.eINSTANCE.createMemberObject();
		// The function definition is held as the member of this object; the member object gets its
		// own -1 location.
		object.setMember(process);
		setSourceLocation(object);
		return object;
	}
}
