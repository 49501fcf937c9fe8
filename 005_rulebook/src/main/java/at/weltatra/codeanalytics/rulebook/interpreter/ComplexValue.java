/*
 * Models an immutable complex number for the interpreter. Binary operations cast the right operand
 * to ComplexValue, so a non-complex operand ends in a ClassCastException. Arithmetic, sqrt, log,
 * log10, sin, cos, tan and exp use the standard Cartesian and polar formulas and return new
 * ComplexValue objects. abs and doubleValue give the modulus as a real number. Operations that
 * have no complex form here throw RuntimeException, and every result starts with a fresh empty
 * missing-source set.
 */
package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;

import java.util.HashSet;

public class ComplexValue extends Value {
	
	private final double realPart;
	
	private final double imagPart;
	
	public ComplexValue(double realPart, double imagPart) {
		this.realPart = realPart;
		this.imagPart = imagPart;
		missingSourceValues = new HashSet<>();
	}
	
	public double realPart() {
		return realPart;
	}
	
	public double imaginaryPart() {
		return imagPart;
	}
	
	public ComplexValue reciprocal() {
		// Uses 1/(a+bi) = (a-bi)/(a²+b²). For example, 3+4i has scale 25 and gives 0.12 - 0.16i.
		// For zero the scale is 0, so both parts become NaN.
		double scale = realPart*realPart + imagPart*imagPart;
		return new ComplexValue(realPart/scale,-imagPart/scale);
	}
	
	public String toString() {
		// Prints the sign separately from the magnitude, so 1-2i becomes "1.0 - 2.0i".
		if (imagPart < 0) {
			return realPart + " - " + (-imagPart) + "i";
		}
		else {
			return realPart + " + " + imagPart + "i";
		}
	}
	
	public double doubleValue() {
		// Reduces to the modulus, so 3+4i yields 5.0.
		return abs().doubleValue();
	}
	
	public boolean booleanValue() {
		return false;
	}
	
	@Override
	public Value[] arrayValue() {
		return null;
	}
	
	@Override
	public Value add(Value right) {
		
		ComplexValue left = this;
		// The right operand must itself be complex.
		ComplexValue rightComplex = (ComplexValue) right;
		
		double real = left.realPart + rightComplex.realPart;
		double imag = left.imagPart + rightComplex.imagPart;
		
		return new ComplexValue(real, imag);
	}
	
	@Override
	public Value divide(Value right) {
		ComplexValue left = this;
		ComplexValue rightComplex = (ComplexValue) right;
		
		// Division multiplies by the reciprocal. For example, (1+2i)/(3+4i) = (1+2i)(0.12-0.16i) =
		// 0.44 + 0.08i.
		return left.multiply(rightComplex.reciprocal());
	}
	
	@Override
	public Value power(Value right) {
		throw new RuntimeException("ComplexValue.power is not implemented");
	}
	
	@Override
	public Value multiply(Value right) {
		ComplexValue left = this;
		ComplexValue rightComplex = (ComplexValue) right;
		
		// Computes (a+bi)(c+di) = (ac-bd) + (ad+bc)i, so (1+2i)(3+4i) gives -5 + 10i.
		double real = left.realPart * rightComplex.realPart
				      - left.imagPart * rightComplex.imagPart;
		double imag = left.realPart * rightComplex.imagPart
			          + left.imagPart * rightComplex.realPart;

		return new ComplexValue(real, imag);
	}
	
	@Override
	public Value minus() {
		return new ComplexValue(-this.realPart, -this.imagPart);
	}
	
	@Override
	public Value equal(Value right) {
		ComplexValue left = this;
		ComplexValue rightComplex = (ComplexValue) right;

		// Compares both parts with exact double equality, so a NaN part never compares equal.
		boolean result = left.realPart == rightComplex.realPart 
				         && left.imagPart == rightComplex.imagPart;
		
		return new BooleanValue(result);
	}
	
	@Override
	public Value subtract(Value right) {
		ComplexValue left = this;
		ComplexValue rightComplex = (ComplexValue) right;
		
		double real = left.realPart - rightComplex.realPart;
		double imag = left.imagPart - rightComplex.imagPart;

		return new ComplexValue(real, imag);
	}
	
	@Override
	public Value sqrt() {
		// Takes the principal root: the square root of the modulus at half the angle. For example,
		// -4 has modulus 4 and angle π, which gives about 0 + 2i.
		double alpha = Math.sqrt(Math.hypot(realPart, imagPart));
		double real = alpha * Math.cos(0.5 * Math.atan2(imagPart, realPart));
		double imag = alpha * Math.sin(0.5 * Math.atan2(imagPart, realPart));
		
		return new ComplexValue(real, imag);
	}
	
	@Override
	public Value log() {
		// Principal logarithm: ln of the modulus plus i times the angle from atan2, which lies in
		// (-π, π].
		double real = Math.log(Math.hypot(realPart, imagPart));
		double imag = Math.atan2(imagPart, realPart);
		
		return new ComplexValue(real, imag);
	}
	
	@Override
	public Value log10() {
		double real = Math.log10(Math.hypot(realPart, imagPart));
		// Divides log(z) by ln 10, so the angle is scaled by 1/ln 10 as well.
		double imag = Math.atan2(imagPart, realPart) / Math.log(10);
		
		return new ComplexValue(real, imag);
	}
	
	@Override
	public Value abs() {
		// Returns a real DoubleValue rather than a complex one.
		double result = Math.hypot(realPart, imagPart);
		return new DoubleValue(result);
	}
	
	@Override
	public Value sin() {
		// Uses sin(a+bi) = sin a·cosh b + i·cos a·sinh b.
		return new ComplexValue(Math.sin(realPart) * Math.cosh(imagPart), 
										 Math.cos(realPart) * Math.sinh(imagPart));
	}
	
	@Override
	public Value cos() {
		// Uses cos(a+bi) = cos a·cosh b - i·sin a·sinh b.
		return new ComplexValue(Math.cos(realPart) * Math.cosh(imagPart), 
										 -Math.sin(realPart) * Math.sinh(imagPart));
	}
	
	@Override
	public Value tan() {
		// Computes sin/cos through divide, so the result follows the reciprocal rules above.
		return this.sin().divide(this.cos());
	}
	
	@Override
	public Value exp() {
		// Uses e^a(cos b + i sin b), so iπ gives about -1 + 0i.
		return new ComplexValue(Math.exp(this.realPart) * Math.cos(this.imagPart), 
										Math.exp(this.realPart) * Math.sin(this.imagPart));
	}
	
	@Override
	public Value mod(Value right) {
		throw new RuntimeException("ComplexValue.mod is not implemented");
	}
	
	@Override
	public Value asin() {
		throw new RuntimeException("ComplexValue.asin is not implemented");
	}
	
	@Override
	public Value acos() {
		throw new RuntimeException("ComplexValue.acos is not implemented");
	}
	
	@Override
	public Value atan() {
		throw new RuntimeException("ComplexValue.atan is not implemented");
	}
	
	@Override
	public Value ceiling() {
		throw new RuntimeException("ComplexValue.ceiling is not implemented");
	}
	
	@Override
	public Value floor() {
		throw new RuntimeException("ComplexValue.floor is not implemented");
	}
	
	@Override
	public Value product(Value right) {
		throw new RuntimeException("ComplexValue.product is not implemented");
	}
	
	@Override
	public Value max(Value right) {
		throw new RuntimeException("ComplexValue.max is not implemented");
	}
	
	@Override
	public Value min(Value right) {
		throw new RuntimeException("ComplexValue.min is not implemented");
	}
	
	@Override
	public Value trunc() {
		throw new RuntimeException("ComplexValue.trunc is not implemented");
	}
	
	@Override
	public Value round() {
		throw new RuntimeException("ComplexValue.round is not implemented");
	}
	
	@Override
	public Value max() {
		throw new RuntimeException("ComplexValue.max is not implemented");
	}
	
	@Override
	public Value min() {
		throw new RuntimeException("ComplexValue.min is not implemented");
	}
	
	@Override
	public Value sum() {
		throw new RuntimeException("ComplexValue.sum is not implemented");
	}
	
	@Override
	public Value product() {
		throw new RuntimeException("ComplexValue.product is not implemented");
	}

	@Override
	public RBLiteral toRBExpression() {
		// Builds a generic literal from the "a + bi" text.
		RBLiteral lit = factory.createRBLiteral();
		lit.setValue(toString());
		return lit;
	}
	@Override
	public String stringValue() {
		return toString();
	}
}
