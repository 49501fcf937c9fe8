package at.weltatra.codeanalytics.gastm;

/**
 * A variable is usually a data element defined by direct identifier and a type.
 * 
 * The identifier may be a single String, single Identification for value or
 * aggregated Identification for pointer based access.
 * 
 */
public interface VariableDefinition extends DataDefinition {

}
