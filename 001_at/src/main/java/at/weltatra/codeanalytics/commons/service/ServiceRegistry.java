/*
 * Keeps at most one service object per class key; adding under an existing class replaces the
 * earlier service.
 */
package at.weltatra.codeanalytics.commons.service;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {

	private final Map<Class<?>, Object> serviceRegistry;

	public ServiceRegistry() {
		serviceRegistry = new HashMap<>();
	}

	public <T> void addService(Class<T> klass, T service) {
		serviceRegistry.put(klass, service);
	}

	public <T> void removeService(Class<T> klass) {
		serviceRegistry.remove(klass);
	}

	/**
	 * Returns null for an unregistered class.
	 */
	public <T> T getService(Class<T> klass) {
		return (T) serviceRegistry.get(klass);
	}

	/**
	 * A live view of the map's values, not a snapshot.
	 */
	public Collection<Object> getServices() {
		return serviceRegistry.values();
	}
}
