package at.weltatra.codeanalytics.util.adapter;

import at.weltatra.codeanalytics.gastm.Declaration;
import at.weltatra.codeanalytics.gastm.Definition;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.TypeDefinition;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Adapter for {@link DefinitionObject}s.
 * 
 * <p>
 * This class can be extended with lambda functions to extend the supported
 * classes. This is done by
 * {@link #extend(Class, Function)}.
 * </p>
 * <p>
 * To get back default behavior use the {@link #resetExtensions()}.
 * </p>
 *
 * @param <T> Class of the adapted object.
 */
public class DefinitionObjectAdapter<T extends DefinitionObject> extends AbstractGastmObjectAdapter<T> {

	private static Map<Class<? extends DefinitionObject>, Function<? extends DefinitionObject, String>> extensions = new HashMap<>();

	private Function<T, String> nameFunc = def -> null;

	static {
		resetExtensions();
	}

	private DefinitionObjectAdapter(T definitionObject) {
		super(definitionObject);
		nameFunc = findEntry(definitionObject.getClass());
	}

	public static final <T extends DefinitionObject> DefinitionObjectAdapter<T> adapt(T definitionObject) {
		return new DefinitionObjectAdapter<>(definitionObject);
	}

	/**
	 * Gets the name based on the class of the adapted object if supported.
	 * 
	 * @return name or {@code null}.
	 */
	public String getName() {
		return nameFunc != null ? nameFunc.apply(getAdaptedObject()) : null;
	}

	/**
	 * Extends supported classes with the name function.
	 * 
	 * @param <Z>                DefinitionObject Class to extend.
	 * @param definitionObjectClazz Class of the DefinitionObject.
	 * @param nameSupplier       The lambda function to extract the name of the
	 *{@link DefinitionObject}.
	 * @return {@code true} if the extension was applied. {@code false} otherwise.
	 */
	public static <Z extends DefinitionObject> boolean extend(Class<Z> definitionObjectClazz,
			Function<Z, String> nameSupplier) {
		if (definitionObjectClazz != null) {
			extensions.put(definitionObjectClazz, nameSupplier != null ? nameSupplier : def -> null);
			return true;
		}
		return false;
	}

	/**
	 * Checks whether a class is supported explicit.
	 * 
	 * @param <Z>                DefinitionObject Class to check.
	 * @param definitionObjectClazz Class of the DefinitionObject.
	 * @return {@code true} if the class or a superclass is supported.
	 */
	public static <Z extends DefinitionObject> boolean isClassSupported(Class<Z> definitionObjectClazz) {
		return findEntry(definitionObjectClazz) != null;
	}

	/**
	 * Resets all extension by removing them all and adding the default supported
	 * classes.
	 */
	protected static final void resetExtensions() {
		extensions.clear();
		extend(Declaration.class, definitionObject -> {
			Name n = definitionObject.getIdentifierName();
			return n != null ? n.getNameString() : null;
		});
		extend(Definition.class, definitionObject -> {
			Name n = definitionObject.getIdentifierName();
			return n != null ? n.getNameString() : null;
		});
		extend(TypeDefinition.class, definitionObject -> {
			Name n = definitionObject.getTypeName();
			return n != null ? n.getNameString() : null;
		});
		extend(NameSpaceDefinition.class, definitionObject -> {
			Name n = definitionObject.getNameSpace();
			return n != null ? n.getNameString() : null;
		});
		extend(LabelDefinition.class, definitionObject -> {
			Name n = definitionObject.getLabelName();
			return n != null ? n.getNameString() : null;
		});
	}

	/**
	 * Find the first extension for the given class or one of its superclasses.
	 * 
	 * @param <Z>          The type {@link DefinitionObject} that will be adapted.
	 * @param adapteeClass Class of the {@link DefinitionObject} that will be adapted.
	 * @return The extension with the supported {@link DefinitionObject} that
	 *         accepts the adapted class as parameter.
	 */
	@SuppressWarnings("unchecked")
	private static <Z extends DefinitionObject> Function<Z, String> findEntry(Class<? extends DefinitionObject> adapteeClass) {
		if(extensions.containsKey(adapteeClass)) {
			return (Function<Z, String>) extensions.get(adapteeClass);
		}
		// Check for supported superclass
		Class<? extends DefinitionObject> found = extensions.keySet().stream()
				.filter(supportedClz -> supportedClz.isAssignableFrom(adapteeClass)).findFirst()
				.orElse(null);
		if(found != null) {
			return (Function<Z, String>) extensions.get(found);
		}
		return null;
	}
}
