/*
 * Byte number type with no extra state; the interface is fully qualified because plain Byte would
 * mean java.lang.Byte.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ByteImpl extends NumberTypeImpl implements at.weltatra.codeanalytics.gastm.Byte {
	protected ByteImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BYTE;
	}
} //ByteImpl
