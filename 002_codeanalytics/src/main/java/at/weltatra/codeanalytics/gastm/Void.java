package at.weltatra.codeanalytics.gastm;

/**
 * This class represents missing type (or full any?) specification, where this
 * is also represented in programming language in this way. E.g. with <code>
 *  void*
 * </code> this is a full pointer type store without further specification. More
 * advanced is the <code>
 *  auto i = f(a,b,c);
 * </code> representation where in CIL we still do not know the return value from
 * properly compiled code size. So with this type we only know the physical size
 * of the definition size for a reference.
 * 
 */
public interface Void extends PrimitiveType {

}
