package at.weltatra.codeanalytics.gastm;

/**
 * This is used by (PHP) to compute definedness of variable like operator||,
 * but '0' (null character) is to be evaluated as a true value. (This is very
 * language dependent, in Fortran there is no String type, only Character)
 * 
 */
public interface LogicalDefinedOr extends BinaryOperator {
}
