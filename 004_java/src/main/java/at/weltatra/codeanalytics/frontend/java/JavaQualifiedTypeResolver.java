package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.scope.ICompilationUnitFinder;
import at.weltatra.codeanalytics.scope.ParameterizedType;
import at.weltatra.codeanalytics.scope.QualifiedTypeResolverBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class JavaQualifiedTypeResolver extends QualifiedTypeResolverBase {

  //-----------------------------------------------
  // Fields
  //-----------------------------------------------

  private static final Set<String> primitiveJavaDataTypes = new HashSet<>(Arrays.asList("boolean", "char", "byte", "short", "int", "long", "float", "double", "void"));
  
  private static final String namespaceSeparator = ".";

  //-----------------------------------------------
  // Type replacement
  //-----------------------------------------------

  @Override
  public boolean isPrimitiveType(String typeName) {
    return primitiveJavaDataTypes.contains(typeName);
  }

  @Override
  public boolean isWildcardType(String typeName) {
    return "?".equals(typeName);
  }

  @Override
  public String typeForWildcardType(String typeName) {
    // Every wildcard "?" is resolved to "java.lang.Object".
    return Object.class.getName();
  }
  
  //-----------------------------------------------
  // Helpers
  //-----------------------------------------------

  private static String qualifier(String packageName, String typeName) {
    // A null package means the default package, so the name stays unqualified.
    if (packageName == null) {
      return typeName;
    } else {
      return packageName + "." + typeName;
    }
  }

  /**
   * Converts a Java generic type name into a ParameterizedType instance.
   * 
   * @param typeName The generic type name
   * @return The corresponding parameterized type
   */
  @Override
  public ParameterizedType toParameterizedType(String typeName) {
    return ParameterizedTypeParser.parse(typeName);
  }

  /**
   * Serializes a parameterized (generic) type to a string.
   * 
   * @param parameterizedType The ParameterizedType instance that should be serialized.
   * @return String representation of the ParameterizedType.
   */
  @Override
  public String toTypeName(ParameterizedType parameterizedType) {
    return JavaParameterizedTypePrinter.toType(parameterizedType);
  }

  /**
   * Gets the names of all the locally declared types of a compilation unit
   * 
   * @param unit The compilation unit that acts as scope.
   * @return A list of type names that includes package names.
   */
  public List<String> qualifiedTypeNames(CompilationUnit unit) {
    List<String> names = new ArrayList<>();
    String packageName = Gastm.Java.getPackageName(unit);
    for (DefinitionObject e : unit.getFragments()) {
      collectTypeNames(names, packageName, e);
    }
    return names;
  }

  /**
   * Reads out all type names declared by the specified compilation unit. This method recursively checks nested types.
   * 
   * @param names The list of names that should be used to store the names in.
   * @param prefix The namespace prefix.
   * @param definition The definition object to check.
   */
  private void collectTypeNames(List<String> names, String prefix, DefinitionObject definition) {
    if (definition instanceof NamedTypeDefinition) {
      NamedTypeDefinition namedTypeDefinition = (NamedTypeDefinition) definition;
      String className = namedTypeDefinition.getTypeName().getNameString();
      // Nested types are joined to their enclosing type with a dot, not with "$".
      String qualifiedClass = qualifier(prefix, className);
      names.add(qualifiedClass);
      // also check nested types
      collectNestedTypeNames(names, qualifiedClass, namedTypeDefinition.getDefinitionType().getBody());
    } else if (definition instanceof EnumTypeDefinition) {
      EnumTypeDefinition enumTyeDefinition = (EnumTypeDefinition) definition;
      names.add(qualifier(prefix, enumTyeDefinition.getTypeName().getNameString()));
    }
  }

  /**
   * Stores all names in the 'names' list.
   * 
   * @param names The name list to use.
   * @param packageName The namespace prefix.
   * @param type The type that should be checked; only aggregate types are examined.
   */
  private void collectNestedTypeNames(List<String> names, String packageName, Type type) {
    if (!(type instanceof AggregateType)) return;
    AggregateType aggregate = (AggregateType) type;
    for (MemberObject member : aggregate.getMembers()) {
      DefinitionObject memberType = member.getMember();
      collectTypeNames(names, packageName, memberType);
    }
  }
  
  /**
   * Determines the qualified name of a type within a compilation unit.
   * 
   * @param finder The scope finder.
   * @param unit The compilation unit that acts as type scope.
   * @param typeName The unqualified or partly qualified type name.
   * @return THe resulting type name qualified with packages or null if the type can't be mapped.
   */
  public String qualifiedTypeName(ICompilationUnitFinder finder, CompilationUnit unit, String typeName) {
    
    // Resolution order matters: an already qualified name, a primitive, a type declared in this
    // unit, the current package, the imports, java.lang, and finally the unit's own package. The
    // first hit wins.
    String rawTypeName = typeWithoutTypeParameters(typeName);
    // The finder lookup uses the raw name, but the original name is returned so that its type
    // arguments are kept.
    if (rawTypeName.indexOf('.') >= 0 && finder.unitScopeForQualifiedType(rawTypeName) != null) {
      // type is already qualified
      return typeName;
    }
    
    if (primitiveJavaDataTypes.contains(typeName)) {
      // known primitive types
      return typeName;
    }
    
    // combine to partly qualified names if necessary
    TypeMatcher matcher = new TypeMatcher(typeName);
    List<String> declaredTypes = qualifiedTypeNames(unit);
    // The list holds top-level types first, each followed depth-first by its nested types. The
    // first declared type that ends with the searched segments is used.
    for (String declaredType : declaredTypes) {
      Optional<String> result = matcher.matches(declaredType);
      if (result.isPresent()) {
        return result.get();
      }
    }
    
    // resolve type using the java import statements
    String currentPackage = Gastm.Java.getPackageName(unit);
    String baseTypeName = typeWithoutTypeParameters(typeName);  // strip generic types
    if (finder.unitScopeForQualifiedType(qualifier(currentPackage, baseTypeName)) != null) {
      // type found in current package
      return qualifier(currentPackage, typeName);
    }
    // use each import statement as prefix and then lookup class
    String importedType = null;
    for (IncludeUnit stmt : Gastm.Java.getImportStatements(unit)) {
      String importValue = Gastm.Java.filePathToPackageName(stmt.getFile().getPath());
      boolean isStatic = Gastm.Java.isStatic(stmt);
      boolean onDemand = Gastm.Java.isOnDemand(stmt);
      String type = null;
      if (!isStatic) {
        if (onDemand) {
          // example x.y.F.E, import: x.y. >> x.y.F is a type
          if (finder.unitScopeForQualifiedType(importValue + "." + baseTypeName) != null) {
            return importValue + "." + typeName;
          }
        } else {
          // Matching on "." plus the base name requires a whole segment, so x.y.MyList does not
          // match List.
          if (importValue.endsWith("." + baseTypeName)) {
            type = replaceType(importValue, typeName);
          }
        }
      } else if (!onDemand) {
        // For a single static import such as x.y.C.m, the last segment is the member. After
        // stripping it, x.y.C is compared against the base type name.
        int last = importValue.lastIndexOf('.');
        if (last >= 0) {
          importValue = importValue.substring(0, last); // remove trailing class
          if (importValue.endsWith("." + baseTypeName)) {
            type = replaceType(importValue, typeName);
          }
        }
      }
      if (type != null) {
        if (importedType == null) {
          importedType = type;
        } else {
          if (!importedType.equals(type)) {
            // Two imports that resolve to different types make the name ambiguous, so null is
            // returned. The same type imported twice is not treated as a conflict.
            return null;  // type has been imported ambigiously
          }
        }
      }
    }
    if (importedType != null) {
      return importedType;
    }
    
    // check if type is from the java package
    try {
      String qualifiedType = "java.lang." + baseTypeName;
      // The lookup runs on the analyzer's own classpath, and Class.forName also initializes the
      // class it finds.
      Class.forName(qualifiedType);
      return "java.lang." + typeName;
    } catch (ClassNotFoundException e) {
      // no system type
    }
    
    // A partly qualified name that nothing above matched is returned unchanged instead of being
    // prefixed with the package.
    if (baseTypeName.indexOf('.') >= 0) {
      // keep names that already carry a qualifier
      return typeName;
    }
    // unable to find type in imported packages - return package
    return qualifier(Gastm.Java.getPackageName(unit), typeName);
  }

  private static String replaceType(String qualifiedType, String typeName) {
    // Keeps everything up to and including the last dot and appends typeName with its type
    // arguments. For example, ("x.y.List", "List<T>") gives "x.y.List<T>". With no dot, index is
    // -1 and only typeName is returned.
    int index = qualifiedType.lastIndexOf('.');
    return qualifiedType.substring(0, index + 1) + typeName;
  }

  //-----------------------------------------------
  // TypeMatcher
  //-----------------------------------------------

  /**
   * Helper class that allows matching of partly qualified names to fully qualified names.
   */
  private class TypeMatcher {
    final String typeName;
    final String [] parts;

    /**
     * Prepares the type name to be matches with fully qualified names.
     *
     * @param typeName The unqualified or partly qualified type name.
     */
    public TypeMatcher(String typeName) {
      this.typeName = typeName;
      this.parts = typeName.split("\\.");
      for (int i = 0; i < parts.length; ++i) {
        if (containsTypeParameter(parts[i])) {
          parts[i] = typeWithoutTypeParameters(parts[i]);
        }
      }
    }

    Optional<String> matches(String qualifiedType) {
      final String [] p = qualifiedType.split("\\.");
      // A negative offset means the searched name has more segments than the declared one, so it
      // cannot be a suffix of it.
      final int offset = p.length - parts.length;
      if (offset < 0){
        return Optional.empty();
      }
      for (int i = 0; i < parts.length; ++i) {
        if (!parts[i].equals(p[offset + i])){
          return Optional.empty();
        }
      }
      // The prefix segments are placed in front of the original name, so type arguments survive.
      // For example, "Outer.Inner<T>" against "a.b.Outer.Inner" gives offset 2 and
      // "a.b.Outer.Inner<T>".
      String result = this.typeName;
      for  (int i = offset - 1; i >= 0; --i) {
        result = p[i] + "." + result;
      }
      return Optional.of(result);
    }
  }

  @Override
  protected String getNamespaceSeparator() {
    return namespaceSeparator;
  }

}
