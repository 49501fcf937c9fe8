/*
 * Resolves a definition or type node to the name of its underlying base type as a string.
 * Parameters, variables and unnamed type references pass through doSwitch to the type they hold,
 * and a constructed type passes to its base type, so any construction around it is dropped from
 * the result. The walk ends at a named type reference, which yields its written name, or at a
 * primitive, which yields a fixed keyword.
 */
package at.weltatra.codeanalytics;

import at.weltatra.codeanalytics.gastm.ConstructedType;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.LongDouble;
import at.weltatra.codeanalytics.gastm.LongInteger;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.Real;
import at.weltatra.codeanalytics.gastm.ShortInteger;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

class BaseTypeVisitior extends GastmSwitch<String> {

	@Override
	public String caseFormalParameterDefinition(FormalParameterDefinition object) {
		// A parameter's type is found by dispatching again on its declared type node.
		return doSwitch(object.getDefinitionType());
	}
	
	@Override
	public String caseVariableDefinition(VariableDefinition object) {
		return doSwitch(object.getDefinitionType());
	}
	
	@Override
	public String caseUnnamedTypeReference(UnnamedTypeReference object) {
		// An unnamed reference holds the type object itself rather than a name, so the switch
		// continues into that object.
		return doSwitch(object.getType());
	}
	
	@Override
	public String caseNamedTypeReference(NamedTypeReference object) {
		// The name string is returned as written in the reference; it is not looked up or resolved
		// further.
		return object.getTypeName().getNameString();
	}
	
	@Override
	public String caseConstructedType(ConstructedType object) {
		// Only the base type is followed, so for example an int base type yields "int" however it
		// is constructed.
		return doSwitch(object.getBaseType());
	}
	
	/**
	 * The GASTM primitive types share names with java.lang classes, so they are written fully
	 * qualified here and below.
	 */
	@Override
	public String caseBoolean(at.weltatra.codeanalytics.gastm.Boolean object) {
		return "boolean";
	}
	
	@Override
	public String caseByte(at.weltatra.codeanalytics.gastm.Byte object) {
		return "byte";
	}
	
	@Override
	public String caseCharacter(at.weltatra.codeanalytics.gastm.Character object) {
		return "char";
	}
	
	@Override
	public String caseDouble(at.weltatra.codeanalytics.gastm.Double object) {
		return "double";
	}
	
	@Override
	public String caseInteger(at.weltatra.codeanalytics.gastm.Integer object) {
		return "int";
	}
	
	@Override
	public String caseLongDouble(LongDouble object) {
		// This is the only result with two words; LongInteger maps to "long" and Real to "float".
		return "long double";
	}
	
	@Override
	public String caseLongInteger(LongInteger object) {
		return "long";
	}
	
	@Override
	public String caseReal(Real object) {
		return "float";
	}
	
	@Override
	public String caseShortInteger(ShortInteger object) {
		return "short";
	}
	
	@Override
	public String caseVoid(at.weltatra.codeanalytics.gastm.Void object) {
		return "void";
	}
}
