/*
 * Holds two fixed tables that map GASTM operator metaobjects, plus one SASTM entry, to the
 * operator's source text in ANSI C or in IEC 61131-3 Structured Text. Each table is built once
 * during static initialization, and lock() is called on it before it is returned.
 */
package at.weltatra.codeanalytics.util;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

public final class OperatorTables {

	/**
	 * Must stay declared above the two table fields. Static fields initialize in textual order and
	 * the init methods read this one, so moving it below would leave it null while the tables are
	 * built.
	 */
	private static final GastmPackage gastmPackage = GastmPackage.eINSTANCE;
	
	private OperatorTables() {}	

	public static final OperatorTable.LanguageOperatorMap IEC61131_3_V2_ST = 
			initIEC61131_2_ST();
	
	public static final OperatorTable.LanguageOperatorMap ANSI_C = initANSIC_C_Map();

	/**
	 * Several operators share a symbol: Assign and OperatorAssign both give "=", BitAnd and
	 * AddressOf "&", Multiply and Deref "*", Increment and PostIncrement "++". The table therefore
	 * only works one way; a symbol does not name a single operator.
	 */
	private static OperatorTable.LanguageOperatorMap initANSIC_C_Map() {
		OperatorTable.LanguageOperatorMap m = new OperatorTable.LanguageOperatorMap();
		m.put(gastmPackage.getAdd(), "+");
		m.put(gastmPackage.getAnd(), "&&");
		m.put(gastmPackage.getAssign(), "=");
		m.put(gastmPackage.getBitAnd(), "&");
		m.put(gastmPackage.getBitLeftShift(), "<<");
		m.put(gastmPackage.getBitOr(), "|");
		m.put(gastmPackage.getBitRightShift(), ">>");
		m.put(gastmPackage.getBitXor(), "^");
		m.put(gastmPackage.getDivide(), "/");
		m.put(gastmPackage.getEqual(), "==");
		m.put(gastmPackage.getGreater(), ">");
		m.put(gastmPackage.getLess(), "<");
		m.put(gastmPackage.getModulus(), "%");
		m.put(gastmPackage.getMultiply(), "*");
		m.put(gastmPackage.getNotEqual(), "!=");
		m.put(gastmPackage.getNotGreater(), "<=");
		m.put(gastmPackage.getNotLess(), ">=");
		m.put(gastmPackage.getOr(), "||");
		m.put(gastmPackage.getSubtract(), "-");
		m.put(gastmPackage.getNot(), "!");	
		m.put(gastmPackage.getAddressOf(), "&");
		m.put(gastmPackage.getOperatorAssign(), "=");
		m.put(gastmPackage.getBitNot(), "~");
		m.put(gastmPackage.getDecrement(), "--");
		m.put(gastmPackage.getDeref(), "*");
		m.put(gastmPackage.getIncrement(), "++");
		m.put(gastmPackage.getPostDecrement(), "--");
		m.put(gastmPackage.getPostIncrement(), "++");
		m.put(gastmPackage.getUnaryMinus(), "-");
		m.put(gastmPackage.getUnaryPlus(), "+");
		m.lock();
		return m;
	}
	
	/**
	 * Compared with ANSI_C, this table adds Exponent and AssignOutput, uses ST spellings such as
	 * "AND", "<>" and "MOD", and maps Deref to "^". It has no entries for shifts, BitOr, BitNot,
	 * AddressOf, OperatorAssign or the increment and decrement forms.
	 */
	private static final OperatorTable.LanguageOperatorMap initIEC61131_2_ST() {
		OperatorTable.LanguageOperatorMap m = new OperatorTable.LanguageOperatorMap();
		m.put(gastmPackage.getAdd(), "+");
		m.put(gastmPackage.getAnd(), "AND");
		m.put(gastmPackage.getAssign(), ":=");
		m.put(gastmPackage.getBitAnd(), "&");
		m.put(gastmPackage.getBitXor(), "XOR");
		m.put(gastmPackage.getDivide(), "/");
		m.put(gastmPackage.getEqual(), "=");
		m.put(gastmPackage.getExponent(), "**");
		m.put(gastmPackage.getGreater(), ">");
		m.put(gastmPackage.getLess(), "<");
		m.put(gastmPackage.getModulus(), "MOD");
		m.put(gastmPackage.getMultiply(), "*");
		m.put(gastmPackage.getNotEqual(), "<>");
		m.put(gastmPackage.getNotGreater(), "<=");
		m.put(gastmPackage.getNotLess(), ">=");
		m.put(gastmPackage.getOr(), "OR");
		m.put(gastmPackage.getSubtract(), "-");
		m.put(gastmPackage.getNot(), "NOT");	
		m.put(gastmPackage.getDeref(), "^");
		m.put(gastmPackage.getUnaryMinus(), "-");
		m.put(gastmPackage.getUnaryPlus(), "+");
		
		//use special assign output
		m.put(SASTMPackage.eINSTANCE.getAssignOutput(), "=>");
		// lock() is called only after the last put, including the SASTM entry.
		m.lock();
		return m;
	}
	
}
