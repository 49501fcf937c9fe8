package at.weltatra.codeanalytics.commons.options;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is the main-annotation to describe OPTIONS. These option have an prepended &quot;-&quot;. Here are few examples:
 *
 * <ul>
 * <li>java Main -o</li>
 * <li>java Main -o foo-file bar1-file -foo-file -d=c:\t</li>
 * <li>java Main -o *.xml</li>
 * <li>java Main -o *.xml *.xsd</li>
 * <li>java Main -dir c:\temp</li>
 * <li>java Main -file c:\temp\*.java *.java *.jav</li>
 * </ul>
 * <p>
 * Here is an example for variable that is able to hold some options and some options:
 *
 * <pre>
 *   {@code Option(names = { "o" })
 *    private boolean optimize;
 * }
 * <p>
 * Here you can see an example for OPTIONS that recognizes more than one name:
 *
 * <pre>
 * <pre>
 *   {@code Option(names = { "directory", "I" }) private String dir;}
 * <p>
 * You can have a more complex Option:
 * &lt;pre&gt;
 *   {@code Option(names = { "j", "target" }, description = {
 *         "The java version the generated classes will be compatible with." }, values = { "jsr14",
 *           "1.4", "jsr15", "1.5" })
 *   private String javaVersion;
 * }
 * <p>
 * It is possible to hide an option from <tt>-help</tt>. For this use <tt>internal = true</tt>.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Option {

  /**
   * These are the names of an option. If an option name is not set, the name of the variable is assumed.
   */
  String[] names() default "";

  /**
   * The description is used to create the help text.
   */
  String[] description() default "";

  /**
   * Internal options are used to configure plugins, but these parameters cannot or should'nt be set from the command line.
   *
   * @return true, if this is an internal option, false otherwise. The default value is false.
   */
  boolean internal() default false;

  /**
   * @return true, it this options should be case-sensitive.
   */
  boolean caseSensitive() default true;

  /**
   * If this string is not empty, then the argument is divided in multiple values. The given string is the separator for these
   * values. This can be for example a &quot;,&quot;, then &quot;le,lf&quot; is divided to the values &quot;le&quot; and
   * &quot;lf&quot;
   */
  String separator() default "";

  /**
   * here you can set some special values for this option. So you can separate not only by value and type. So you can set an
   * option or an parameter to a predefined values. You can also insert some abbreviations. If you use an enum as field type,
   * then you have to set pairs of a value and the matching enum-name.
   */
  String[] values() default "";
}
