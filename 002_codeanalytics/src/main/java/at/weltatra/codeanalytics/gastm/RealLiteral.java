package at.weltatra.codeanalytics.gastm;

/**
 * The literal entity which represents the numerical value, to which the
 * compiler is required to assign a representative in its type. The real number
 * literal can represent any valid instance of the {@link Real} type.
 * 
 * The type value of the literal does always represent fully correct the value
 * and based on this we can further infer the type packing binary value. This
 * comes in handy when we need to correctly calculate the resulting type in a
 * expression. Each of the literal entities can be implicitly enlarged.
 * 
 */
public interface RealLiteral extends Literal {

}
