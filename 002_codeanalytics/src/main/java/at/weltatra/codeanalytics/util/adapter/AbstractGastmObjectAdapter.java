package at.weltatra.codeanalytics.util.adapter;

import at.weltatra.codeanalytics.gastm.GASTMObject;

import java.util.Objects;

/**
 * Basic adapter to simply work on GASTMObjects in an application.
 *
 * @param <T> Class of the adapted object.
 */
public abstract class AbstractGastmObjectAdapter<T extends GASTMObject> {
	protected final T adaptedObject;

	protected AbstractGastmObjectAdapter(T adaptee) {
		this(adaptee, false);
	}

	protected AbstractGastmObjectAdapter(T adaptee, boolean allowNullAdaptee) {
		this.adaptedObject = allowNullAdaptee ? adaptee : Objects.requireNonNull(adaptee, "Need a non null adaptee");
	}

	public final T getAdaptedObject() {
		return adaptedObject;
	}

	public boolean isValid() {
		return adaptedObject != null;
	}
}
