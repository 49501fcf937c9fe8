/*
 * Formats each log record as its level name, a colon and the localized, parameter-substituted
 * message on one line, followed by the stack trace text of the thrown exception when the record
 * carries one.
 */
package at.weltatra.codeanalytics.commons.logging;

import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

public class SimpleLogFormatter extends SimpleFormatter
{
   @Override
   public String format(LogRecord record)
   {
      StringBuilder result = new StringBuilder();
      result.append(record.getLevel().getName()).append(": ").append(formatMessage(record)).append(System.lineSeparator());
      if (record.getThrown() != null)
      {
         result.append(LoggerExtension.printStackTrace(record.getThrown()));
      }
      return result.toString();
   }
}
