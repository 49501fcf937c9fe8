package at.weltatra.codeanalytics.commons.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LoggerExtension
{
   private LoggerExtension()
   {
      super();
   }

   /**
    * Prints the stacktrace of the given exception
    * 
    * @param e
    *           the exception for which the stacktrace shall be printed.
    * @return the stacktrace of the given exception as string
    */
   public static String printStackTrace(Throwable e)
   {
      StringWriter stackTrace = new StringWriter();
      PrintWriter out = new PrintWriter(stackTrace);
      e.printStackTrace(out);
      return stackTrace.toString();
   }
}
