/*
 * ConsoleHandler that writes to System.out instead of System.err.
 */
package at.weltatra.codeanalytics.commons.logging;

import java.util.logging.ConsoleHandler;

public class SysoutConsoleHandler extends ConsoleHandler
{
   public SysoutConsoleHandler()
   {
      super();
      this.setOutputStream(System.out);
   }
}
