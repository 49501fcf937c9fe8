/*
 * Static reflection checks telling whether ancestor is directly related to clazz: as a declared
 * interface, the immediate superclass, or the same class.
 */
package at.weltatra.codeanalytics.commons.util;

import java.util.Arrays;
import java.util.Objects;

public class ClassUtil {

	private ClassUtil() {
	}

	public final static boolean isDirectInterface(Class<?> ancestor, Class<?> clazz) {
		Objects.requireNonNull(clazz);
		// Only interfaces declared by clazz itself count; ones inherited through a superclass or
		// superinterface give false.
		return Arrays.asList(clazz.getInterfaces()).stream()
			.anyMatch(intf -> intf.equals(ancestor));
	}

	public final static boolean isDirectSuperClassOrInterface(Class<?> ancestor, Class<?> clazz) {
		Objects.requireNonNull(clazz);

		boolean isDirect = false;
		// Unrelated types give false before the interface-versus-class split.
		if (ancestor.isAssignableFrom(clazz)) {
			if (ancestor.isInterface()) {
				isDirect = isDirectInterface(ancestor, clazz);
			} else {
				isDirect = clazz.getSuperclass().equals(ancestor);
			}
		}

		return isDirect;
	}

	public final static boolean isExactClassOrDirectInterface(Class<?> ancestor, Class<?> clazz) {
		Objects.requireNonNull(clazz);

		boolean isDirect = false;
		if (ancestor.isAssignableFrom(clazz)) {
			if (ancestor.isInterface()) {
				isDirect = isDirectInterface(ancestor, clazz);
			} else {
				// Unlike isDirectSuperClassOrInterface, a class ancestor must be clazz itself, so
				// a subclass gives false.
				isDirect = clazz.equals(ancestor);
			}
		}

		return isDirect;
	}
}
