package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * The qualified identification is a composition of an qualifying expression and
 * an identifier in the context of this qualifying expression.
 * 
 * These are used for direct singular reference access, representing the
 * reference to a member in parent scope.
 * 
 * When qualifying the used identifiers, the following methods can be used:
 * 
 * - qualifiers `ref`. We have a single reference which is used in some context
 * where the owning elements can just accessed over the singular reference. This
 * case is handled by only single type, where only the ref is then set.
 * 
 * - qualifiers `ref.member`. The standard OOP aggregate builds into which this
 * decomposition is performed. So likewise COBOL, C struct and pointer to
 * structure member access.
 * 
 * - qualifiers `ns.member`. A static definition postended to a namespace.
 * 
 * - qualifiers `ref.member0.member1` and so on. This is a complex
 * qualification, which is not supported by the syntax definition. See:
 * {@link QualifiedIdentifierReference}.
 * 
 * The most of the use cases - accessing some class member functions or fields
 * will have the qualifiers `ref.member` or similar represented and resolved in
 * some simple form.
 * 
 * In case of getting this more complicated additional definitions, like type
 * name aliasing or context shortcuts and similar should be used additionally.
 * If only the variable context reference itself is known then the only one type
 * {@link QualifiedIdentifierReference} must be used for the access.
 * 
 * @see NameReference
 */
public interface TypeQualifiedIdentifierReference extends NameReference {

    /**
     * The multi-valued property holding the qualifying types. This can
     * be nested for multiple levels or the Class or object aggregate definition or
     * any aggregated type, besides the Array types. With nesting even a more
     * complex construct of namespace and type referencing can be performed. 
     * 
     * @return the qualifiers of the reference
     */
    EList<TypeReference> getAggregateType();

    /**
     * The single-valued property holding the target of this reference.
     * 
     * @return the reference target
     */
    IdentifierReference getMember();

    /**
     * The sets the qualifying reference target. See:
     * {@link TypeQualifiedIdentifierReference#getMember()}.
     * 
     * @param value the access member identifier
     */
    void setMember(IdentifierReference value);

}
