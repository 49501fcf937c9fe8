/*
 * Follows the link from a GASTM type to the type it points at. A reference goes to its resolved
 * type, a named type to its body, a constructed type to its base type and a formal parameter type
 * to its type. The link is chosen once in the constructor, and any other type, or null, is
 * rejected there with an IllegalArgumentException. getLinkedTypeNoRef keeps following while the
 * result is itself a TypeReference, with a depth limit against cyclic references.
 */
package at.weltatra.codeanalytics.util.adapter;

import at.weltatra.codeanalytics.gastm.ConstructedType;
import at.weltatra.codeanalytics.gastm.FormalParameterType;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.TypeReference;

import java.util.function.Supplier;

/**
 * Adapter for types.
 * <p>
 * Provides methods to link through all references to the adapted type.
 * </p>
 *
 * @param <T> Class of the adapted type.
 */
public class TypeAdapter<T extends Type> extends AbstractGastmObjectAdapter<Type> {
	/**
	 * Bound on recursion depth for getLinkedTypeNoRef.
	 */
	private static final int MAXDEPTH=20;
	private Supplier<Type> linkedTypeSupplier = () -> null;

	private TypeAdapter(T type) {
		super(type);
		if (type instanceof TypeReference) {
			// The reference is resolved through TypeReferenceAdapter on every call, not once at
			// construction.
			this.linkedTypeSupplier = () -> TypeReferenceAdapter.adapt((TypeReference) type).getType();
		} else if (type instanceof NamedType) {
			this.linkedTypeSupplier = ((NamedType) type)::getBody;
		} else if (type instanceof ConstructedType) {
			this.linkedTypeSupplier = ((ConstructedType) type)::getBaseType;
		} else if (type instanceof FormalParameterType) {
			this.linkedTypeSupplier = ((FormalParameterType) type)::getType;
		} else {
			throw new IllegalArgumentException(
					"Unsupported adaptee :" + ((type != null) ? type.getClass() : "null"));
		}
	}

	public static <T extends Type> TypeAdapter<T> adapt(T typeReference) {
		return new TypeAdapter<>(typeReference);
	}

	public Type getLinkedType() {
		return linkedTypeSupplier.get();
	}

	public Type getLinkedTypeNoRef() {
		return getLinkedTypeNoRef(0);
	}

	private Type getLinkedTypeNoRef(int depth) {
		Type linked = linkedTypeSupplier.get();
		if(linked instanceof TypeReference) {
			// Example: starting at depth 0, each further reference adds one; if the link found at
			// depth 20 is still a TypeReference, the walk ends with null instead of recursing.
			if(depth<MAXDEPTH) {
				depth++;
				return TypeAdapter.adapt(linked).getLinkedTypeNoRef(depth);
			}else {
				return null;
			}
		}else {
			return linked;
		}
	}
}
