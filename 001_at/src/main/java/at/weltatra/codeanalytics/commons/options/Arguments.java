package at.weltatra.codeanalytics.commons.options;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This is the annotation for the program arguments. You can annotation an attribute of type {@link String} and the
 * {@link OptionsParser} will assign it the last parameter. Or you use an Collection&lt;String&gt; (like a List or Set) and all
 * arguments are added to this collection. You can consider ARGUMENTS as ValueType or as a CollectionType.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Arguments {

  /**
   * This is a description for the ARGUMENTS-field. Every element of this array is one line for this description.
   */
  String[] description() default "";
}
