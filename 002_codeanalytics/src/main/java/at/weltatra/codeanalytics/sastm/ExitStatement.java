package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.Statement;

/**
 * A Statement subtype with no added members.
 */
public interface ExitStatement extends Statement 
{

}
