package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * The catch block for cases in which there is only guard for
 * specific types. All the other features (searching for exceptions
 * of specific kinds, some custom defined elements or any combination)
 * is not supported by this specification. In case of other features
 * the {@link ConditionalCatchBlock} must be used.
 * 
 * See: {@link CatchBlock} and {@link ConditionalCatchBlock}.
 * 
 */
public interface TypesCatchBlock extends CatchBlock {

    /**
     * The exception types that are defined for capturing
     * in local scope for a programming language.
     * 
     * @return exception objects type list
     */
    EList<Type> getExceptions();

}
