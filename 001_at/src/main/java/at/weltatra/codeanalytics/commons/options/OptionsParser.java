package at.weltatra.codeanalytics.commons.options;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OptionsParser {

  private static final Logger LOG = Logger.getLogger(OptionsParser.class.getName());

  /**
   * Uses the {@link OptionsParser} to fill all the public available options.
   *
   * @param options this object holds all the annotations.
   * @param args the arguments from <code>main</code>-method.
   */
  public static void parse(Object options, String[] args) {
    new OptionsParser().parseArguments(options, args);
  }


  public void parseArguments(Object options, String[] args) {
    Map<String, Field> nameToFieldMap = new HashMap<>();
    Map<String, Option> nameToOptiondMap = new HashMap<>();

    Field argumentsField = null;
    Arguments argumentsAnnotation = null;

    Field propertiesField = null;

    // Only public fields are seen, including inherited ones.
    for (final Field field : options.getClass().getFields()) {
      for (final Annotation annotation : field.getAnnotations()) {
        if (annotation instanceof Option) {
          final Option option = (Option) annotation;
  
          // Names of a Properties option are not registered. With several such fields, the last
          // one found wins.
          if (Properties.class == field.getType()) {
            propertiesField = field; // more than one Properties attribute?
          } else {
            for (String name : option.names()) {
              if (name.equals("")) {
                name = field.getName();
              }
  
              if (!option.caseSensitive()) {
                name = name.toLowerCase();
              }
  
              // A later field with the same name replaces the earlier one. Case-insensitive names
              // are stored in lowercase, so lookups must lowercase too.
              nameToFieldMap.put(name, field);
              nameToOptiondMap.put(name, option);
            }
          }
        } else if (annotation instanceof Arguments) {
          // If several fields carry Arguments, the last one found wins.
          argumentsField = field;
          argumentsAnnotation = ((Arguments) annotation);
        }
      }
    }

    for (int i = 0; i < args.length; i++) {
      final String argument = args[i];

      // A String field keeps only the last plain argument; a Collection collects all of them. Any
      // other type ignores them.
      if (!argument.startsWith("-")) {
        // A plain argument without leading "-"

        try {
          if (argumentsAnnotation == null) {
            // There isnt an Arguments section in options object
            continue;
          }

          if (argumentsField == null) {
            // There isnt an Arguments section in options object
            continue;
          }

          if (String.class == argumentsField.getType()) {
            argumentsField.set(options, args[i]);
          } else {
            final Object object = argumentsField.get(options);

            if (object instanceof Collection) {
              final Collection<Object> collection = (Collection<Object>) object;

              collection.add(args[i]);
            }
          }
        } catch (final IllegalArgumentException e) {
          LOG.log(Level.WARNING, e.getMessage(), e);
        } catch (final IllegalAccessException e) {
          LOG.log(Level.WARNING, e.getMessage(), e);
        }
      } else if (argument.startsWith("-") && argument.contains("=")) {
        if (propertiesField != null) {
          final int index = argument.indexOf('=');
          final String key = argument.substring(1, index);
          final String value = argument.substring(index + 1);
          try {
            // The Properties field must already hold an instance; this adds to it.
            final Properties properties = (Properties) propertiesField.get(options);
            properties.setProperty(key, value);
          } catch (final IllegalArgumentException e) {
            LOG.log(Level.WARNING, e.getMessage(), e);
          } catch (final IllegalAccessException e) {
            LOG.log(Level.WARNING, e.getMessage(), e);
          }
        }
      } else {
        // An option with leading "-"
        String name = argument.substring(1);

        // Tries the exact spelling first, then lowercase, but accepts the lowercase hit only for
        // case-insensitive options.
        final Option option = findOption(nameToOptiondMap, name);

        if (option == null) {
          // Unknown options are ignored
          continue;
        }

        final Field field = getField(nameToFieldMap, name, option.caseSensitive());

        try {
          // Flags take no value; their presence alone sets true.
          if (boolean.class == field.getType() || Boolean.class == field.getType()) {
            field.set(options, Boolean.TRUE);
          } else if (String.class == field.getType()) {
            // Option needs a string next
            i++;

            if (i < args.length) {
              field.set(options, args[i]);
            }
          } else if (Enum.class.isAssignableFrom(field.getType())) {
            // Option needs an enum next
            i++;

            if (i < args.length) {
              final Object value = findEnumValue(field.getType(), option, args[i]);

              if (value != null) {
                field.set(options, value);
              }
            }
          } else {
            // A Collection field must be initialized beforehand; values are appended, never
            // replaced. Fields of any other type are ignored and consume no argument.
            final Object object = field.get(options);

            if (object instanceof Collection) {
              final Collection<Object> collection = (Collection<Object>) object;

              i++;

              if (i < args.length) {
                if (option.separator().isEmpty()) {
                  collection.add(args[i]);
                } else {
                  // Each character of the separator is a delimiter, and empty tokens are dropped:
                  // "le,,lf" with "," gives "le" and "lf".
                  for (final String value : extractValues(args[i], option.separator())) {
                    collection.add(value);
                  }
                }
              }
            }
          }
        } catch (final IllegalArgumentException e) {
          LOG.log(Level.WARNING, e.getMessage(), e);
        } catch (final IllegalAccessException e) {
          LOG.log(Level.WARNING, e.getMessage(), e);
        }
      }
    }
  }

  private Object findEnumValue(Class<?> enumType, Option option, String arg) {
    final String[] values = option.values();
    String enumName = null;

    // Values are read as pairs (value, enum name); a trailing odd element is ignored. The name is
    // compared with toString(), not name().
    for (int i = 0; i < values.length - 1; i += 2) {
      if (values[i].equals(arg)) {
        enumName = values[i + 1];
        break;
      }
    }

    if (enumName != null) {
      for (final Object enumConstant : enumType.getEnumConstants()) {
        if (enumConstant.toString().equals(enumName)) {
          return enumConstant;
        }
      }
    }

    return null;
  }

  /**
   * The performance goal for this method is: one successful GET, and if this not result in an object, also one get with a
   * lowercase-string
   */
  Option findOption(Map<String, Option> map, String name) {
    Option option = map.get(name);

    if (option != null) {
      return option;
    }

    option = map.get(name.toLowerCase());

    if (option != null && !option.caseSensitive()) {
      return option;
    }

    return null;
  }

  /**
   * See {@link #findOption(Map, String)}
   */
  Field getField(Map<String, Field> map, String name, boolean caseSensitive) {
    if (!caseSensitive) {
      return map.get(name.toLowerCase());
    }

    return map.get(name);
  }

  List<String> extractValues(String argument, String separator) {
    final List<String> list = new LinkedList<>();

    final StringTokenizer t = new StringTokenizer(argument, separator);

    while (t.hasMoreTokens()) {
      list.add(t.nextToken());
    }

    return list;
  }

  /**
   * This method creates the help text for the command-line-options. The help-text depends on the options and the arguments which
   * accessible in the class.
   *
   * @param programName The name of the program, this is used for the Synopsis.
   * @param includeInternal This parameter indicates, if the help text should include the internal options.
   * @param options The object which should be used to call {@link #getHelpText(String, boolean, Class)}.
   * @return The help text as {@link String}.
   */
  public static String getHelpText(final String programName, final boolean includeInternal, final Object options) {
    return getHelpText(programName, includeInternal, options.getClass());
  }

  /**
   * See {@link #getHelpText(String, boolean, Object)}.
   */
  public static String getHelpText(final String programName, final boolean includeInternal,
      final Class<? extends Object> optionsClass) {
    String help = "";
    boolean hasOptions = false;
    String arguments = "";
    final String indentation = "   ";
    // Windows line endings
    final String cr = "\r\n";


    for (final Field field : optionsClass.getFields()) {
      for (final Annotation annotation : field.getAnnotations()) {
        if (annotation instanceof Option) {
          final Option option = (Option) annotation;

          if (!includeInternal && option.internal()) {
            // This option is internal and this isn't the moment to added marked options
            continue;
          }

          hasOptions = true;
          boolean first = true;

          for (String name : option.names()) {
            if (name.equals("")) {
              name = field.getName();
            }

            if (first) {
              first = false;
            } else {
              help += " or ";
            }

            help += "-" + name;
          }

          if (Properties.class == field.getType()) {
            help += "=value";
          } else if (boolean.class != field.getType()) {
            if (!hasValues(option.values())) {
              help += " <value>";
            } else {
              final boolean skipEnumLiteral = field.getType().isEnum();

              help += " (";
              first = true;

              int index = 0;

              for (final String value : option.values()) {
                index++;

                // For enums only the values are shown, not the enum names that follow them
                if (!skipEnumLiteral || index % 2 != 0) {
                  if (first) {
                    first = false;
                  } else {
                    help += ", ";
                  }

                  help += value;
                }
              }

              help += ")";
            }
          }

          if (option.internal()) {
            help += " [internal]";
          }

          help += cr;

          if (hasValues(option.description())) {
            for (final String line : option.description()) {
              help += indentation + line + cr;
            }
          }
        } else if (annotation instanceof Arguments) {
          // Only the last Arguments field appears in the synopsis.
          arguments = " <" + field.getName() + ">";
          help += "<" + field.getName() + ">" + cr;

          for (final String line : ((Arguments) annotation).description()) {
            help += indentation + line + cr;
          }
        }
      }
    }

    // The synopsis is prepended last because it depends on hasOptions and arguments, which are
    // known only after the scan.
    help = "Usage: " + programName + (hasOptions ? " [flags]" : "") + arguments + cr + cr + help;
    return help;
  }

  /**
   * Checks, if there are some (not-empty) values in the array. There can be also more than one values, which are not empty. The
   * method can be used to check the values of {@link Option} and the {@link Option#description()}-array.
   *
   * @param values an array of strings which can contain also an empty string.
   * @return <code>true</code>, if the array contains not empty string, <code>false</code> otherwise.
   */
  private static boolean hasValues(String[] values) {
    // The annotation default "" gives a one-element array holding an empty string, which counts as
    // unset. Two or more elements count as set even if all are empty.
    if (values.length == 0) {
      return false;
    }

    if (values.length == 1) {
      return !values[0].isEmpty();
    }

    return true;
  }
}
