/*
 * Turns a GASTM expression into a string. A literal yields its stored value, and an identifier
 * reference yields its name string. Any other expression falls back to its toString.
 */
package at.weltatra.codeanalytics.util.adapter;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.Literal;

import java.util.function.Supplier;

public class ExpressionStringifier<T extends Expression> extends AbstractGastmObjectAdapter<T>{
	/**
	 * Fallback for expressions that are neither literals nor identifier references; it yields null
	 * when the adaptee is null.
	 */
	private Supplier<String> toStringSupplier = () -> getAdaptedObject() != null ? getAdaptedObject().toString() : null;
	
	private ExpressionStringifier(T adaptee) {
		super(adaptee, true);
		if(adaptee instanceof Literal) {
			toStringSupplier=() -> ((Literal)adaptee).getValue_2();
		}else if(adaptee instanceof IdentifierReference) {
			// A reference without a Name gives the text "null" rather than a null result.
			toStringSupplier=() -> ((IdentifierReference)adaptee).getName() != null ? ((IdentifierReference)adaptee).getName().getNameString() : "null";
		}
	}

	public static <T extends Expression> ExpressionStringifier<T> from(T adaptee) {
		return new ExpressionStringifier<>(adaptee);
	}

	public String get() { 
		return toStringSupplier.get();
	}
}
