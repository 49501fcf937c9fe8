package at.weltatra.codeanalytics.scope;

/**
 * Type of lookup to be performed during the communication with the
 * {@link CompilationUnitScope}.
 * 
 */
public enum Lookup {
	/**
	 * Just look for definitions in the current unit.
	 */
	Unit,

	/**
	 * Definitions may be defined in a unit of a superclass.
	 */
	Inherited,

	/**
	 * Don't care inside which unit the definition lies.
	 */
	Any,
}
