package at.weltatra.codeanalytics.sastm;

/**
 * A Function subtype that adds no members.
 */
public interface Dummy extends Function 
{

}
