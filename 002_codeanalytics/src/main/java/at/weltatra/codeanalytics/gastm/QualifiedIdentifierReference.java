package at.weltatra.codeanalytics.gastm;

/**
 * The qualified identification is a composition of an qualifying expression and
 * an identifier in the context of this qualifying expression.
 * 
 * These are used for direct singular reference access, representing the
 * reference to a member in parent scope. In contrast to the
 * {@link TypeQualifiedIdentifierReference} this member is not absolute for the
 * method of access, but instead it can be some fake entity or pointing to some
 * totally arbitrary chain of derived entities, which can be a free chain of
 * aggregates contexts or the pointer resolving to some data.
 * 
 * For writing the sequence `expr.name`, `expr->name` or `name` we may use the
 * construct, where name is the {@link QualifiedIdentifierReference#getMember()}
 * and `expr` is the {@link QualifiedIdentifierReference#getQualifiers()}
 * property. The {@link NameReference#getNameSpace()} is here irrelevant, as the
 * name space information is not clear to be accessed here. This fact may still
 * be there, just as definition of implicit type, for calculations and the
 * qualifying elements and access for this. So it is just given as left over and
 * enforced on the GASTM design level.
 * 
 * Accesses to members of different aggregate scenarios have usually different
 * access methods. These are:
 *  - Class based types will have definition of their access over the class'
 * members.
 *  - C based structures will have their own struct member of access.
 *  - In COBOL a structure access may be both. Then they have expressions the
 * members must be split in direct reference, by a simple member access, and
 * pointer access. The pointer access must be again qualified with the pointer
 * binding usually an asterisk (not C syntax) like: <code>
 *  X('B')*taxID
 * </code> This element gives the total chain of qualiying sequence in every occurrence.
 *  So for the COBOL access it will be e.g. <code>
 *  X LPAREN 'B' RPAREN SEQUENCE TO-POINTED-VARIABLE taxID
 * </code>
 * 
 * Evalutation of the kind if consequently getting more complex and can not be qualified
 * easily in all cases, so each scenario is stored and simple qualifiers are used.
 * Consequently a member can not be evaluated here always and thus the element
 * supports unknown members handling.
 * 
 * @see NameReference
 */
public interface QualifiedIdentifierReference extends NameReference {

    /**
     * The single-valued property holding the qualifying expression. This can
     * be a single identifier, or any language construct consisting of
     * identifiers. For example members of aggregates used to get access to
     * a potentially nested definition.
     * 
     * @return the qualifiers of the reference
     */
    Expression getQualifiers();

    /**
     * Sets the qualifying expression
     * 
     * See
     * {@link QualifiedIdentifierReference#getQualifiers()}.
     * 
     * @param value the qualifying expression
     */
    void setQualifiers(Expression value);

    /**
     * The single-valued property holding the target of this reference.
     * 
     * @return the reference target
     */
    IdentifierReference getMember();

    /**
     * The sets the qualifying reference target. See:
     * {@link QualifiedIdentifierReference#getMember()}.
     * 
     * @param value the access member identifier
     */
    void setMember(IdentifierReference value);

}
