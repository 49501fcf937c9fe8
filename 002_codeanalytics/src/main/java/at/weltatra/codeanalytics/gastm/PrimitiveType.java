package at.weltatra.codeanalytics.gastm;

/**
 * The primitive types are all used types which represent all types that can be
 * calculated numerical or character.
 * 
 */
public interface PrimitiveType extends DataType {

}
