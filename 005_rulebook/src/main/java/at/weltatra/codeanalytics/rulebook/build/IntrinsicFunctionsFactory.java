/*
 * Builds runtime objects from IntrinsicFunctions.Constructor descriptions. create asks the runtime
 * for an instance of the named class and sets each listed field. Field values are resolved
 * recursively by createValue, so nested constructors become nested objects and Argument
 * placeholders are filled from the caller's IArgumentValueProvider.
 */
package at.weltatra.codeanalytics.rulebook.build;

public class IntrinsicFunctionsFactory {
    private final IntrinsicFunctionsRuntime runtime;

    public IntrinsicFunctionsFactory() {
        runtime = new IntrinsicFunctionsRuntime();
    }

    public Object create(IntrinsicFunctions.Constructor constructor, IArgumentValueProvider argumentValueProvider) {
        Object object = runtime.createObject(constructor.className);

        for (IntrinsicFunctions.Field field : constructor.fields) {
            Object value = createValue(field.value, argumentValueProvider);
            runtime.setField(object, constructor.className, field.name, value);
        }
        return object;
    }

    public Object createDefaultValue(IntrinsicFunctions.Argument argument, IArgumentValueProvider argumentValueProvider) {
        if (argument.defaultValue instanceof IntrinsicFunctions.Constructor) {
            return createValue(argument.defaultValue, argumentValueProvider);
        }

        // Defaults that are not constructors, including Argument placeholders, are returned as
        // they are without going through the provider.
        return argument.defaultValue;
    }

    private Object createValue(Object value, IArgumentValueProvider argumentValueProvider) {
        if (value instanceof IntrinsicFunctions.Argument) {
            return argumentValueProvider.getValue((IntrinsicFunctions.Argument)value);
        } else if (value instanceof IntrinsicFunctions.Constructor) {
            return create((IntrinsicFunctions.Constructor) value, argumentValueProvider);
        } else {
            return value;
        }
    }
}
