package at.weltatra.codeanalytics.gastm;

/**
 * Virtual members are declared in the sense of an abstract member.
 * This means the member exist but we do not know the exact implementation
 * in a concrete case.
 * 
 */
public interface Virtual extends VirtualSpecification {

}
