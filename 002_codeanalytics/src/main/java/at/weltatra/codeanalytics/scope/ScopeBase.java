/*
 * Each scope keeps its own service registry and an optional parent scope of a related type, so
 * scopes form a chain towards a root. Plain lookups read only this scope's registry, while
 * hierarchical lookups walk up the parent chain until a service is found. Language-specific
 * services take two steps: first the registry for that kind of service is found up the chain, then
 * the registry is asked for the entry of one language.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.ILanguage;
import at.weltatra.codeanalytics.Lang;
import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.service.ServiceRegistry;
import at.weltatra.codeanalytics.gastm.CompilationUnit;

/**
 * Base class for implementation of the hierarchy classes.
 */
public abstract class ScopeBase<TParent extends ScopeBase<?>> {

	/**
	 * Created fresh per scope in the constructor, so it holds only services added directly to this
	 * scope.
	 */
	protected final ServiceRegistry serviceRegistry;

	public ScopeBase(TParent parent) {
		serviceRegistry = new ServiceRegistry();
		// A null parent marks the root, where hierarchical lookup stops.
		this.parent = parent;
	}

	public <T> void addService(Class<T> klass, T service) {
		serviceRegistry.addService(klass, service);
	}

	public <T> void removeService(Class<T> klass) {
		serviceRegistry.removeService(klass);
	}

	public <T> T getService(Class<T> klass) {
		return serviceRegistry.getService(klass);
	}

	/**
	 * The first non-null hit wins, so a service on a child shadows one of the same class on an
	 * ancestor; if no scope up to the root has it, the result is null.
	 */
	public <T> T getServiceHierarchially(Class<T> klass) {
		T service = serviceRegistry.getService(klass);
		if (service == null && parent != null) {
			service = parent.<T>getServiceHierarchially(klass);
		}
		return service;
	}

	protected final TParent parent;

	protected IQualifiedTypeResolver qualifiedTypeResolver(CompilationUnit unit) {
		// The unit stores its language as a name, which Lang.fromName maps to the ILanguage used
		// as the registry key.
		ILanguage language = Lang.fromName(unit.getLanguage());
		return qualifiedTypeResolver(language);
	}

	protected IQualifiedTypeResolver qualifiedTypeResolver(ILanguage language) {
		return getLanguageSpecificService(QualifiedTypeResolverRegistry.class, language);
	}

	protected <TService extends ILanguageSpecificService, TRegistry extends ILanguageSpecificServiceRegistry<TService>> TService getLanguageSpecificService(
			Class<TRegistry> registryClass, ILanguage language) {
		TRegistry languageSpecificServiceRegistry = getServiceHierarchially(registryClass);
		if (languageSpecificServiceRegistry == null) {
			// The registry is searched hierarchically, so this is reached only when no scope up to
			// the root registered one.
			Contract.fail("Missing LanguageSpecificServiceRegistry");
		}
		TService languageSpecificService = languageSpecificServiceRegistry.getService(language);
		if (languageSpecificService == null) {
			// The registry exists but holds no entry for this language.
			Contract.fail("Missing LanguageSpecificService for language " + language.getName());
		}
		return languageSpecificService;
	}

}
