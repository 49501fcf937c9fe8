package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.scope.ParameterizedType;

/**
 * Serializes a ParameterizedType instance into a string.
 */
public class JavaParameterizedTypePrinter {

  /**
   * Serializes a ParameterizedType instance into a string.
   * 
   * @param parameterizedType The ParameterizedType instance that should be serialized.
   * @return String representation of the ParameterizedType.
   */
  public static String toType(ParameterizedType parameterizedType) {
    String typeName = parameterizedType.getName();
    if (parameterizedType.getParameters() != null) {
      typeName += '<';
      boolean first = true;
      for (ParameterizedType parameter : parameterizedType.getParameters()) {
        if (first) {
          first = false;
        } else {
          typeName += ", ";
        }
        typeName += toType(parameter);
      }
      typeName += '>';
    }
    return typeName;
  }
}
