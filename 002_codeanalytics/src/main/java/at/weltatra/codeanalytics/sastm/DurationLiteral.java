package at.weltatra.codeanalytics.sastm;

/**
 * A TimeLiteral subtype that declares no extra members.
 */
public interface DurationLiteral extends TimeLiteral 
{

}
