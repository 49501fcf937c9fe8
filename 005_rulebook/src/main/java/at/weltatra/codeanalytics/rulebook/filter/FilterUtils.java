/*
 * Static helpers that inspect the GASTM tree through eContainer links and parent searches: they
 * look up class names, recognise class members, accessors and constructors, and map modifier
 * strings to a Visibility.
 */
package at.weltatra.codeanalytics.rulebook.filter;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.util.GastmSearch;

import java.util.EnumSet;

public class FilterUtils {


	public static String className(ClassType classType) {
		// Reads the name from the NamedTypeDefinition that GastmSearch.findParent locates above
		// the class type.
		NamedTypeDefinition definition = GastmSearch.findParent(classType, NamedTypeDefinition.class);
		return definition.getTypeName().getNameString();
	}
	
	public static boolean belongsToClassType(FunctionDefinition definition) {
		return (definition.eContainer() instanceof MemberObject)  
				&& definition.eContainer().eContainer() instanceof ClassType;
	}
	
	public static boolean isAccessor(FunctionDefinition definition) {
		return definition.eContainer() instanceof PropertyDefinition; 
	}
	
	public static boolean isConstructor(FunctionDefinition definition) {
		if ((definition.eContainer() instanceof MemberObject) &&  definition.eContainer().eContainer() instanceof ClassType) {
			// A member function is a constructor when its identifier equals the enclosing type
			// name, e.g. function Foo in type Foo is one and function init is not.
			NamedTypeDefinition type = GastmSearch.findParent(definition, NamedTypeDefinition.class);
			return definition.getIdentifierName().getNameString().equals(type.getTypeName().getNameString());			
		}
		return false;
	}

	public static Visibility visiblity(ClassType classType) {
		EnumSet<Visibility> set = EnumSet.noneOf(Visibility.class);
		for (String name : Gastm.GastmProperty.list(classType)) {
			switch (name) {
				case "public"    : set.add(Visibility.PUBLIC);break;
				case "protected" : set.add(Visibility.PROTECTED);break;
				case "private"   : set.add(Visibility.PRIVATE);break;
				case "internal"  : set.add(Visibility.INTERNAL);break;
			}
		}
		// Unrecognised modifier strings are ignored, so an empty or unrelated list yields DEFAULT.
		if (set.isEmpty()) {
			return Visibility.DEFAULT;
		}
		// Protected combines with internal to give PROTECTED_INTERNAL, and with private to give
		// PRIVATE_PROTECTED.
		if (set.contains(Visibility.PROTECTED)) {
			if (set.contains(Visibility.INTERNAL)) {
				return Visibility.PROTECTED_INTERNAL;
			}	
			if (set.contains(Visibility.PRIVATE)) {
				return Visibility.PRIVATE_PROTECTED;
			}
		}
		// Otherwise the first value in declaration order wins, e.g. private plus internal yields
		// INTERNAL because INTERNAL is declared before PRIVATE.
		return set.iterator().next();
	}
		
}
