package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * Expression element representing the programming language object creation statement.
 * 
 * Its main representative part is the created entitiy, defined in {@link NewExpression#getNewType()}.
 * Optionally the initialization of object by various actual parameters is also possible, which is
 * represented in the {@link NewExpression#getActualParams()} list of parameters and support
 * of the object factory or the pointers to it etc. in the {@link NewExpression#getInitializer()}.
 *
 * In dynamic languages this construct represents some sort of dynamic (usually one), dictionary
 * object creation or value create (like json construct). This is handled by the initializer
 * usage.
 */
public interface NewExpression extends Expression {

    /**
     * The single-valued property representing the newly created entity by this construct.
     * 
     * This is represented by standard use of {@link TypeReference}. See: {@link TypeReference}.
     * 
     *  @return the reference of created object
     */
    TypeReference getNewType();

    /**
     * Sets the newly constructed object - see {@link NewExpression#getNewType()}.
     * 
     * @param value {@link TypeReference}
     */
    void setNewType(TypeReference value);

    /**
     * The ordered list (multi-valued property) of {@link ActualParameter}s of the new expression.
     * 
     * @return the list of actual parameters
     */
    EList<ActualParameter> getActualParams();

    /**
     * The sigle-valued property representing the entity that points on to the constructed entity
     * and initializes it.
     * 
     * In some languages there are factory for creation of objects, in some there are dictionaries
     * that construct values. This is represented by this property in a general notion.
     * 
     * @return the initializer value
     */
    Expression getInitializer();

    /**
     * Sets initializer expression
     * 
     * @param value the initializer value
     */
    void setInitializer(Expression value);

}
