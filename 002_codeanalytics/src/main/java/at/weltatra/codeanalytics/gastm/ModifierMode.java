package at.weltatra.codeanalytics.gastm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Modifier Mode</b></em>',
 * and utility methods for working with them.
 * 
 * @see at.weltatra.codeanalytics.gastm.GastmPackage#getModifierMode()
 * @model
 * @generated
 */
public enum ModifierMode implements Enumerator {
	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * 
	 * 
	 * @see #NONE_VALUE
	 * @generated
	 * @ordered
	 */
	NONE(0, "NONE", "NONE"),

	/**
	 * The '<em><b>ABSTRACT</b></em>' literal object.
	 * 
	 * 
	 * @see #ABSTRACT_VALUE
	 * @generated
	 * @ordered
	 */
	ABSTRACT(1, "ABSTRACT", "ABSTRACT"),

	/**
	 * The '<em><b>STATIC</b></em>' literal object.
	 * 
	 * 
	 * @see #STATIC_VALUE
	 * @generated
	 * @ordered
	 */
	STATIC(2, "STATIC", "STATIC"),

	/**
	 * The '<em><b>FINAL</b></em>' literal object.
	 * 
	 * 
	 * @see #FINAL_VALUE
	 * @generated
	 * @ordered
	 */
	FINAL(3, "FINAL", "FINAL"),

	/**
	 * The '<em><b>OVERRIDE</b></em>' literal object.
	 * 
	 * 
	 * @see #OVERRIDE_VALUE
	 * @generated
	 * @ordered
	 */
	OVERRIDE(4, "OVERRIDE", "OVERRIDE");

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * 
	 * 
	 * <!-- begin-model-doc --> no modifier. <!-- end-model-doc -->
	 * 
	 * @see #NONE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>ABSTRACT</b></em>' literal value.
	 * 
	 * 
	 * <!-- begin-model-doc --> marked abstract (Java only). <!-- end-model-doc -->
	 * 
	 * @see #ABSTRACT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ABSTRACT_VALUE = 1;

	/**
	 * The '<em><b>STATIC</b></em>' literal value.
	 * 
	 * 
	 * <!-- begin-model-doc --> marked static storage (Java only). <!--
	 * end-model-doc -->
	 * 
	 * @see #STATIC
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int STATIC_VALUE = 2;

	/**
	 * The '<em><b>FINAL</b></em>' literal value.
	 * 
	 * 
	 * <!-- begin-model-doc --> marked final (Java only). <!-- end-model-doc -->
	 * 
	 * @see #FINAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int FINAL_VALUE = 3;

	/**
	 * The '<em><b>OVERRIDE</b></em>' literal value.
	 * 
	 * 
	 * <!-- begin-model-doc --> marked overriding (D only). <!-- end-model-doc -->
	 * 
	 * @see #OVERRIDE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int OVERRIDE_VALUE = 4;

	/**
	 * An array of all the '<em><b>Modifier Mode</b></em>' enumerators.
	 * 
	 * 
	 * @generated
	 */
	private static final ModifierMode[] VALUES_ARRAY = new ModifierMode[] { NONE, ABSTRACT, STATIC, FINAL, OVERRIDE, };

	/**
	 * A public read-only list of all the '<em><b>Modifier Mode</b></em>'
	 * enumerators.
	 * 
	 * 
	 * @generated
	 */
	public static final List<ModifierMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Modifier Mode</b></em>' literal with the specified
	 * literal value.
	 * 
	 * 
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ModifierMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModifierMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Modifier Mode</b></em>' literal with the specified
	 * name.
	 * 
	 * 
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ModifierMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModifierMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Modifier Mode</b></em>' literal with the specified
	 * integer value.
	 * 
	 * 
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ModifierMode get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case ABSTRACT_VALUE:
			return ABSTRACT;
		case STATIC_VALUE:
			return STATIC;
		case FINAL_VALUE:
			return FINAL;
		case OVERRIDE_VALUE:
			return OVERRIDE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Only this class can construct instances.
	 * 
	 * 
	 * @generated
	 */
	private ModifierMode(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * 
	 * 
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * 
	 * 
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * 
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation.
	 * 
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
}
