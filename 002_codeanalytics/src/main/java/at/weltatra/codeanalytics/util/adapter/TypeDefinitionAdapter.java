/*
 * Gives uniform access to the type declared by a GASTM type definition, for named, enum, aggregate
 * and universal definitions. Two suppliers are fixed in the constructor: getType returns the
 * declared type, and getInnerType returns the type beneath it. The two differ only for named
 * definitions, where the inner type is the NamedType's body. adapt passes allowNull false and
 * adaptSafe passes true to the base. A null definition gets suppliers that return null, and any
 * other definition class throws IllegalArgumentException.
 */
package at.weltatra.codeanalytics.util.adapter;

import at.weltatra.codeanalytics.gastm.AggregateTypeDefinition;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.TypeDefinition;
import at.weltatra.codeanalytics.gastm.UniversalTypeDefinition;

import java.util.function.Supplier;

/**
 * Adapter for {@link TypeDefinition}s to extract the different types.
 *
 * @param <T> Class of the adapted TypeDefinition.
 */
public class TypeDefinitionAdapter<T extends TypeDefinition> extends AbstractGastmObjectAdapter<T> {
	/**
	 * Declared type of the definition.
	 */
	private final Supplier<Type> typeSupplier;
	/**
	 * Type beneath the declared one; for every kind except named definitions it is the same getter
	 * as typeSupplier.
	 */
	private final Supplier<Type> innerTypeSupplier;

	private TypeDefinitionAdapter(T typeDefinition, boolean allowNull) {
		super(typeDefinition, allowNull);
		if (typeDefinition instanceof NamedTypeDefinition) {
			typeSupplier = ((NamedTypeDefinition) typeDefinition)::getDefinitionType;
			// Casts the definition type to NamedType; yields null when the named definition has no
			// definition type.
			innerTypeSupplier = () -> {
				Type t = typeSupplier.get();
				return t != null ? ((NamedType) t).getBody() : null;
			};
		} else if (typeDefinition instanceof EnumTypeDefinition) {
			typeSupplier = ((EnumTypeDefinition) typeDefinition)::getDefinitionType;
			innerTypeSupplier = ((EnumTypeDefinition) typeDefinition)::getDefinitionType;
		} else if (typeDefinition instanceof AggregateTypeDefinition) {
			typeSupplier = ((AggregateTypeDefinition) typeDefinition)::getAggregateType;
			innerTypeSupplier = ((AggregateTypeDefinition) typeDefinition)::getAggregateType;
		} else if (typeDefinition instanceof UniversalTypeDefinition) {
			typeSupplier = ((UniversalTypeDefinition) typeDefinition)::getDefinedType;
			innerTypeSupplier = ((UniversalTypeDefinition) typeDefinition)::getDefinedType;
		} else if (typeDefinition != null) {
			throw new IllegalArgumentException(
					"Unsupported TypeDefinition class " + typeDefinition.getClass().getName());
		} else {
			// Only a null definition gets here; both getters then answer null instead of throwing.
			typeSupplier = () -> null;
			innerTypeSupplier = () -> null;
		}
	}

	public static <T extends TypeDefinition> TypeDefinitionAdapter<T> adapt(T typeDefinition) {
		return new TypeDefinitionAdapter<>(typeDefinition, false);
	}

	/**
	 * Adapt method with {@code null}-check on the parameter typeDefinition.
	 * @param <T> Class of the TypeDefinition.
	 * @param typeDefinition The typeDefinition.
	 * @return TypeDefinitionAdapter that might have a {@code null} adaptee.
	 */
	public static <T extends TypeDefinition> TypeDefinitionAdapter<T> adaptSafe(T typeDefinition) {
		return new TypeDefinitionAdapter<>(typeDefinition, true);
	}

	public Type getType() {
		return typeSupplier.get();
	}

	/**
	 * For a named definition this is the body of its NamedType; for the other kinds it equals
	 * getType.
	 */
	public Type getInnerType() {
		return innerTypeSupplier.get();
	}

	public String getTypeDefName() {
		// Calls the adaptee directly, so it requires a non-null definition; a missing type name
		// gives null.
		return getAdaptedObject().getTypeName() != null ? getAdaptedObject().getTypeName().getNameString() : null;
	}

}
