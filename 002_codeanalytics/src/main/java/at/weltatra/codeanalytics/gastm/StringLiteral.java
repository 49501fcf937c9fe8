package at.weltatra.codeanalytics.gastm;

/**
 * The literal entity which represents the string value, to which the compiler
 * is required to assign a string representative maximal "String" type in its
 * type.
 * 
 * The type value ("String") of the literal does always represent fully correct
 * the value and based on this we can further infer the type packing binary
 * value. This comes in handy when we need to correctly calculate the resulting
 * type in a expression. Each of the literal entities can be implicitly
 * enlarged.
 * 
 */
public interface StringLiteral extends Literal {

}
