/*
 * Writes log records to System.out, flushing after each record so output shows at once; close only
 * flushes, leaving System.out open.
 */
package at.weltatra.codeanalytics.commons.logging;

import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

public class SysoutConsoleHandler extends StreamHandler
{
   public SysoutConsoleHandler()
   {
      super(System.out, new SimpleFormatter());
   }

   @Override
   public synchronized void publish(LogRecord record)
   {
      super.publish(record);
      flush();
   }

   @Override
   public synchronized void close()
   {
      flush();
   }
}
