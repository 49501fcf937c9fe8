/*
 * Memberless ConstructedType subtype, so it carries only a base type reference.
 */
package at.weltatra.codeanalytics.gastm;

public interface CollectionType extends ConstructedType {
}
