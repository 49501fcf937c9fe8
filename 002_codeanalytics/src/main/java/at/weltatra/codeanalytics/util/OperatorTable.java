/*
 * Keeps, for each language, a lookup between GASTM operator EClasses and their source symbols.
 * Each ILanguage gets its own LanguageOperatorMap, created on first write by
 * createOrGetOperatorMap. getOperator maps a class to its symbol. getUnaryOperatorEClass and
 * getBinaryOperatorEClass scan the same map in reverse: they keep entries whose class has the
 * requested operator supertype and symbol and that pass an optional predicate. The static
 * predicates are ready-made filters for telling apart classes that share a symbol.
 */
package at.weltatra.codeanalytics.util;

import at.weltatra.codeanalytics.ILanguage;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import org.eclipse.emf.ecore.EClass;

public class OperatorTable {
	
	/**
	 * Matches by EClass name, so any operator class whose name starts with "Post" counts as
	 * postfix; NOT_IS_POSTFIX picks the other classes sharing the same symbol.
	 */
	public static final Predicate<EClass> IS_POSTFIX = 
			clz -> clz.getName().startsWith("Post");
	public static final Predicate<EClass> NOT_IS_POSTFIX = 
			IS_POSTFIX.negate();
	/**
	 * Compares by identity against the single EClass instance registered in GastmPackage, unlike
	 * IS_POSTFIX, which inspects names.
	 */
	public static final Predicate<EClass> IS_OPERATOR_ASSIGN =
			clz -> clz == GastmPackage.eINSTANCE.getOperatorAssign();
	public static final Predicate<EClass> NOT_IS_OPERATOR_ASSIGN =
			IS_OPERATOR_ASSIGN.negate();
	public static final Predicate<EClass> IS_DEREF =
			clz -> clz == GastmPackage.eINSTANCE.getDeref();
	public static final Predicate<EClass> NOT_IS_DEREF =
			IS_DEREF.negate();
	
	/**
	 * Symbol table for one language, keyed by operator EClass. Keys are restricted to subtypes of
	 * BinaryOperator or UnaryOperator, and once locked the backing map is swapped for a read-only
	 * view.
	 */
	public static class LanguageOperatorMap {
		
		private Map<EClass, String> opEClassToStringMap;
		private boolean locked = false;
		
		LanguageOperatorMap() {
			this.opEClassToStringMap = new HashMap<>();
		}
		
		/**
		 * Keys outside both operator hierarchies raise IllegalArgumentException; after lock() the
		 * read-only view throws UnsupportedOperationException instead. Returns the symbol
		 * previously stored for the key, or null.
		 */
		public final String put(EClass key, String value) {
			if (isAllowedKey(key)) {
				return opEClassToStringMap.put(key, value);
			} else {
				throw new IllegalArgumentException("Only binary and unary operators allowed");
			}
		}
		
		/**
		 * Swallows every exception from put, so a rejected key or a locked map leaves the map
		 * unchanged and returns null, the same result as a first insert.
		 */
		public final String putSafe(EClass key, String value) {
			String ret = null;
			try {
				ret = put(key, value);
			} catch (UnsupportedOperationException | IllegalArgumentException uoex) {
				//ignore
			} catch (Exception e) {
			} 
			return ret;
		}
		
		/**
		 * Copies entry by entry through putSafe, so rejected keys are skipped instead of aborting
		 * the copy; a null map does nothing.
		 */
		public final void putAll(Map<? extends EClass, ? extends String> m) {
			if (m != null) {
				m.forEach((k,v)-> putSafe(k,v));
			}
		}
		
		public final void putAll(LanguageOperatorMap m) {
			if (m != null) {
				putAll(m.opEClassToStringMap);
			}
		}
		
		/**
		 * Uses all transitive supertypes, so a class deriving from BinaryOperator through
		 * intermediate classes is accepted, while BinaryOperator and UnaryOperator themselves are
		 * not their own supertypes and are rejected.
		 */
		private boolean isAllowedKey(EClass key) {
			return key.getEAllSuperTypes().contains(GastmPackage.eINSTANCE.getBinaryOperator()) ||
					key.getEAllSuperTypes().contains(GastmPackage.eINSTANCE.getUnaryOperator());
		}
		
		public void clear() {
			opEClassToStringMap.clear();
		}
		
		public String get(EClass operatorEClass) {
			return opEClassToStringMap.get(operatorEClass);
		}
		
		public boolean isModifiable() {
			return !locked;
		}
		
		/**
		 * Only the first call wraps the map; later calls do nothing. After locking, clear() also
		 * throws UnsupportedOperationException.
		 */
		void lock() {
			if (!locked) {
				this.opEClassToStringMap = Collections.unmodifiableMap(opEClassToStringMap);
				locked = true;
			}
		}
		
	}
	
	private Map<ILanguage, LanguageOperatorMap> languageOperatorsMap;
	
	public OperatorTable() {
		languageOperatorsMap = new HashMap<>();
	}

	/**
	 * A null class or symbol fails here before any map is created; a null language fails inside
	 * createOrGetOperatorMap.
	 */
	public String putOperator(ILanguage language, EClass operatorEClass, String operator) {
		Objects.requireNonNull(operatorEClass);
		Objects.requireNonNull(operator);
		LanguageOperatorMap opmap = createOrGetOperatorMap(language);
		return opmap.put(operatorEClass, operator);	
	}
	
	/**
	 * Replaces rather than merges: the language's existing entries are cleared first, and keys the
	 * target rejects are dropped. A null map changes nothing and creates no entry for the
	 * language.
	 */
	public void putAll(ILanguage language, LanguageOperatorMap map) {
		if (map != null) {
			LanguageOperatorMap opmap = createOrGetOperatorMap(language);
			opmap.clear(); //clear existing
			opmap.putAll(map); //add provided
		}
	}

	public LanguageOperatorMap remove(ILanguage lang) {
		return languageOperatorsMap.remove(lang);
	}
	
	public void clearAll() {
		languageOperatorsMap.clear();
	}
	
	/**
	 * Returns null both when the language has no map and when the class has no symbol.
	 */
	public String getOperator(ILanguage language, EClass operatorEClass) {
		LanguageOperatorMap opmap = languageOperatorsMap.get(language);
		if (opmap != null) {
			return opmap.get(operatorEClass);
		} else {
			return null;
		}
	}
	
	/**
	 * A null predicate is replaced by one accepting every class, so the lookup then matches on
	 * supertype and symbol alone.
	 */
	public EClass getUnaryOperatorEClass(ILanguage language, String operator, Predicate<EClass> predicate) {
		return getOperatorEClass(
				language, 
				GastmPackage.eINSTANCE.getUnaryOperator(), 
				operator, 
				predicate != null ? predicate : cl -> true);
	}
	
	public EClass getUnaryOperatorEClass(ILanguage language, String operator) {
		return getUnaryOperatorEClass(language, operator, null);
	}
	
	public EClass getBinaryOperatorEClass(ILanguage language, String operator, Predicate<EClass> predicate) {
		return getOperatorEClass(
				language, 
				GastmPackage.eINSTANCE.getBinaryOperator(), 
				operator, 
				predicate != null ? predicate : cl -> true);
	}
	
	public EClass getBinaryOperatorEClass(ILanguage language, String operator) {
		return getBinaryOperatorEClass(language, operator, null);
	}
	
	private EClass getOperatorEClass(
			ILanguage language, 
			EClass opSupertype, 
			String operator, 
			Predicate<EClass> predicate) {
		// Reverse lookup by linear scan over all entries; if several entries still match, the one
		// returned follows the HashMap's iteration order.
		LanguageOperatorMap opmap = languageOperatorsMap.get(language);
		if (opmap != null) {
			//several operator classes may share a symbol; the predicate tells them apart
			Map.Entry<EClass, String> found = opmap.opEClassToStringMap.entrySet().stream()
					.filter(
							entry -> 
										testKey(entry.getKey(), opSupertype) 
										&& testOpStr(entry.getValue(), operator)
										&& predicate.test(entry.getKey()) 
					)
					.findFirst().orElse(null);
			if (found != null) {
				return found.getKey();
			}
		}
		return null;
	}
	
	private boolean testKey(EClass keyClass, EClass opSupertype) { 
		return keyClass.getEAllSuperTypes().contains(opSupertype);
	}
	
	private boolean testOpStr(String entry, String operator) { 
		return entry.equals(operator);
	}
	
	/**
	 * Reading paths call languageOperatorsMap.get directly, so only writes create a map for a new
	 * language.
	 */
	protected LanguageOperatorMap createOrGetOperatorMap(ILanguage language) {
		Objects.requireNonNull(language, "Language must be specified");
		LanguageOperatorMap opmap = languageOperatorsMap.get(language);
		if (opmap == null) {
			opmap = new LanguageOperatorMap();
			languageOperatorsMap.put(language, opmap);
		}
		return opmap;
	}
	
	/**
	 * Returns the HashMap's live key view, so later additions appear in it and removals through it
	 * change the table.
	 */
	public Set<ILanguage> languagesSet() {
		return languageOperatorsMap.keySet();
	}
	
}
