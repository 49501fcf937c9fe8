package at.weltatra.codeanalytics.gastm;

/**
 * Declaration of type which points to some type definition.
 * 
 * This is used to represent type in variable and similar definitions. The entity is implemented
 * as a very thin layer on top of types, so generic language element returning built-in type
 * is available.
 * 
 * @see Type
 */
public interface TypeReference extends Type {

}
