package at.weltatra.codeanalytics.gastm;

/**
 * Virtual method or field. This can be a virtual or default or final / frozen
 * container definition.
 * 
 * The virtual definition defines if the following fields/methods are virtual or
 * frozen. Virtual fields and methods are such which had been defined and then
 * repeated as implemented by the child scope.
 * 
 * Concrete or frozen fields are such that are being unvirtualized by the child
 * definition. This is in languages where the current field does not support
 * more than one definition and no hiding is possible.
 * 
 * @see ClassDefinition
 */
public interface VirtualSpecification extends MinorSyntaxObject {

}
