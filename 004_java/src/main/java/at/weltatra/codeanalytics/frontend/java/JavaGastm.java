/*
 * Static helpers over a Java-derived GASTM compilation unit. The static-import flag is a boolean
 * property stored on an include under one fixed key, so setStatic and isStatic must use that same
 * key. findJavaMembers collects the members of the top-level type definitions, and the field and
 * method lookups filter that one list by type. findImportForType matches a type name against the
 * include paths of the first fragment.
 */
package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.VariableDefinition;

import java.util.ArrayList;
import java.util.List;

public final class JavaGastm {
   private static final String staticImport = "static";

   /**
    * Returns true, if include is "import static"
    *
    */
   public static boolean isStatic(IncludeUnit include) {
      // Reads the flag that setStatic writes under the same key.
      return Gastm.GastmProperty.get(include, staticImport);
   }

   /**
    * sets the include to "import static" if "value" is true
    *
    */
   public static void setStatic(IncludeUnit include, boolean value) {
      Gastm.GastmProperty.set(include, staticImport, value);
   }

   /**
    * Finds all global Fields in the compilation unit
    *
    */
   public static List<VariableDefinition> findJavaFields(CompilationUnit ast) {
      List<VariableDefinition> result = new ArrayList<VariableDefinition>();
      // Only direct members of top-level type definitions are seen here, because the search goes
      // through findJavaMembers.
      for (var e : findJavaMembers(ast)) {
         if (e instanceof VariableDefinition) {
            VariableDefinition field = (VariableDefinition) e;
            result.add(field);
         }
      }
      return result;
   }

   /**
    * Finds all global functions in the compilation unit
    *
    */
   public static List<FunctionDefinition> findJavaMethods(CompilationUnit ast) {
      List<FunctionDefinition> result = new ArrayList<FunctionDefinition>();
      for (var e : findJavaMembers(ast)) {
         if (e instanceof FunctionDefinition) {
            FunctionDefinition method = (FunctionDefinition) e;
            result.add(method);
         }
      }
      return result;
   }

   /**
    * Finds all global elements (members) of the class
    *
    */
   public static List<DefinitionObject> findJavaMembers(CompilationUnit ast) {
      List<DefinitionObject> result = new ArrayList<DefinitionObject>();
      // Fragments that are not type definitions are skipped, and members keep their fragment order
      // and then their member order.
      for (DefinitionObject e : ast.getFragments()) {
         if (e instanceof NamedTypeDefinition) {
            NamedTypeDefinition namedTypeDefinition = (NamedTypeDefinition) e;
            NamedType namedType = namedTypeDefinition.getDefinitionType();
            // The cast expects each type definition's body to be a ClassType; any other body
            // throws ClassCastException.
            ClassType classType = (ClassType) namedType.getBody();
            for (MemberObject e2 : classType.getMembers()) {
               result.add(e2.getMember());
            }
         }
      }
      return result;
   }

   /***
    * Finds the associated include Object for a type name
    *
    */
   public static IncludeUnit findImportForType(String typeName, CompilationUnit ast) {
      if (ast.getFragments().isEmpty()) {
         return null;
      }
      // Includes are read only from the first fragment, and the first matching include is
      // returned.
      for (PreprocessorElement e : ast.getFragments().get(0).getPreProcessorElements()) {
         if (e instanceof IncludeUnit) {
            String path = ((IncludeUnit) e).getFile().getPath();
            String typePath = Gastm.Java.packageNameToFilePath(typeName);
            // A path matches when it equals the converted type path or ends with a slash followed
            // by it. The slash stops a path whose last segment merely ends with the same text from
            // matching.
            if (path.equals(typePath) || path.endsWith("/" + typePath)) {
               return (IncludeUnit) e;
            }
         }
      }
      return null;
   }
}
