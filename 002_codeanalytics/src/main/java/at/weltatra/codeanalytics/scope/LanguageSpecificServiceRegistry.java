/*
 * Keeps one supplier per language; an instance is wrapped in a supplier that returns it, and
 * getService runs the stored supplier on every call.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.ILanguage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public abstract class LanguageSpecificServiceRegistry<TService extends ILanguageSpecificService>
		implements ILanguageSpecificServiceRegistry<TService> {
	private final Map<ILanguage, Supplier<TService>> serviceFactories = new HashMap<>();

	@Override
	public void registerService(ILanguage language, Supplier<TService> serviceCreator) {
		// Registering the same language again replaces the earlier supplier.
		serviceFactories.put(language, serviceCreator);
	}

	@Override
	public void registerService(ILanguage language, TService service) {
		Supplier<TService> serviceCreator = () -> service;
		registerService(language, serviceCreator);
	}

	@Override
	public TService getService(ILanguage language) {
		// An unregistered language gives null here, so get() throws NullPointerException.
		return serviceFactories.get(language).get();
	}
}
