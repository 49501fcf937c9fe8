/*
 * Contract for looking up a service per language, registered either as a factory or as a ready
 * instance.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.ILanguage;

import java.util.function.Supplier;

public interface ILanguageSpecificServiceRegistry<TService extends ILanguageSpecificService> {
	void registerService(ILanguage language, Supplier<TService> serviceCreator);
	void registerService(ILanguage language, TService service);
	TService getService(ILanguage language);
}
