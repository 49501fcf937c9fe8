package at.weltatra.codeanalytics.util.adapter;

import at.weltatra.codeanalytics.gastm.ExclusiveTypeReference;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.TypeDefinition;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;

import java.util.function.Supplier;

import org.eclipse.emf.ecore.EObject;

/**
 * Adapter for TypeReferences.
 * <p>
 * Provides functions to extract the Type and other information.
 * </p>
 *
 * @param <T> Class of the adapted TypeReference.
 */
public class TypeReferenceAdapter<T extends TypeReference> extends AbstractGastmObjectAdapter<T> {
	private final Supplier<Type> typeSupplier;
	private Supplier<String> nameSupplier = () -> null;
	private Supplier<TypeDefinition> definitionSupplier;

	private TypeReferenceAdapter(T typeReference, boolean allowNullAdaptee) {
		super(typeReference, allowNullAdaptee);
		Supplier<Type> tempTypeSupplier = () -> null;
		Supplier<String> tempNameSupplier = () -> null;
		Supplier<TypeDefinition> tempDefinitionSupplier = () -> null;
		if (typeReference instanceof UnnamedTypeReference) {
			tempTypeSupplier = ((UnnamedTypeReference) typeReference)::getType;
			/*
			 * No name so we need to search the parents for the TypeDefinition if there is
			 * one.
			 */
			tempDefinitionSupplier = () -> {
				UnnamedTypeReference utr = (UnnamedTypeReference) typeReference;
				EObject container = utr.getType();
				while (container != null) {
					container = container.eContainer();
					if (container instanceof TypeDefinition) {
						return (TypeDefinition) container;
					}
				}
				return null;
			};
		} else if (typeReference instanceof NamedTypeReference) {
			TypeDefinitionAdapter<TypeDefinition> definitionAdapter = TypeDefinitionAdapter
					.adaptSafe(((NamedTypeReference) typeReference).getType());
			tempTypeSupplier = definitionAdapter::getType;
			tempNameSupplier = () -> ((NamedTypeReference) typeReference).getTypeName() != null
					? ((NamedTypeReference) typeReference).getTypeName().getNameString()
					: null;
			tempDefinitionSupplier = ((NamedTypeReference) typeReference)::getType;
		} else if (typeReference instanceof ExclusiveTypeReference) {
			tempTypeSupplier = ((ExclusiveTypeReference) typeReference)::getType;
			tempNameSupplier = () -> ((ExclusiveTypeReference) typeReference).getTypeName() != null
					? ((ExclusiveTypeReference) typeReference).getTypeName().getNameString()
					: null;
		} else if (typeReference != null) {
			throw new IllegalArgumentException(
					"Unsupported TypeReference class " + typeReference.getClass().getName());
		}
		typeSupplier = tempTypeSupplier;
		nameSupplier = tempNameSupplier;
		definitionSupplier = tempDefinitionSupplier;
	}

	public static <T extends TypeReference> TypeReferenceAdapter<T> adapt(T typeReference) {
		return new TypeReferenceAdapter<>(typeReference, false);
	}

	/**
	 * Creates a safeversion of the TypeReferenceAdapter that allows null adaptees.
	 * 
	 * @param <T>           Concrete type reference of the adaptee.
	 * @param typeReference The typereference which might be {@code null}.
	 * @return Adapter with safe variation.
	 */
	public static <T extends TypeReference> TypeReferenceAdapter<T> adaptSafe(T typeReference) {
		return new TypeReferenceAdapter<>(typeReference, true);
	}

	/**
	 * Gets the Type of the adapted TypeReference.
	 * 
	 * @return The type of the adapted TypeReference.
	 */
	public Type getType() {
		return typeSupplier.get();
	}

	public String getTypeName() {
		return getType() != null ? NamedGastmObjectAdapter.of(getType()).getName() : null;
	}

	/**
	 * Gets the TypeDefinition if there is one. An example may be a StructType.
	 * 
	 * @return TypeDefinition if it exists, {@code null} otherwise.
	 */
	public TypeDefinition getTypeDefinition() {
		return definitionSupplier.get();
	}

	/**
	 * Gets the name of the TypeReference if there is one. This is true for
	 * Named-TypeReferences and ExclusiveTypeReferences.
	 * 
	 * @return The name of the Type or {@code null}.
	 */
	public String getName() {
		return nameSupplier.get();
	}
}
