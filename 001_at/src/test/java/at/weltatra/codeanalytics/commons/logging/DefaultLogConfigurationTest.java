/*
 * Captures standard output and standard error, installs DefaultLogConfiguration and logs two
 * records through the JDK logger, then checks the captured text line by line. The finally block
 * puts both original streams back and rereads the logging configuration, so later tests do not
 * write through the handler installed here.
 */
package at.weltatra.codeanalytics.commons.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class DefaultLogConfigurationTest
{
   @Test
   void logsOneLinePerRecordPlusStackTraceAndLeavesStandardErrorOpen() throws Exception
   {
      PrintStream stdout = System.out;
      PrintStream stderr = System.err;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      ByteArrayOutputStream errors = new ByteArrayOutputStream();
      try
      {
         System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
         System.setErr(new PrintStream(errors, true, StandardCharsets.UTF_8));
         // Before the two records, the configuration writes a WARNING naming its own class; that
         // notice is lines[0].
         new DefaultLogConfiguration();
         Logger.getLogger("test").log(Level.SEVERE, "failed {0}", new Object[] { "twice" });
         Logger.getLogger("test").log(Level.WARNING, "broken", new IllegalStateException("why"));
         // Writing to the replaced standard error after logging shows that the configuration did
         // not close it.
         System.err.print("still open");
      }
      finally
      {
         System.setOut(stdout);
         System.setErr(stderr);
         // readConfiguration resets the JDK loggers to the configured defaults.
         LogManager.getLogManager().readConfiguration();
      }

      // \R matches any line break, so the split does not depend on the platform separator.
      String[] lines = buffer.toString(StandardCharsets.UTF_8).split("\\R");
      assertEquals("WARNING: Reconfigured JDK Logging via " + DefaultLogConfiguration.class.getName(), lines[0]);
      assertEquals("SEVERE: failed twice", lines[1]);
      assertEquals("WARNING: broken", lines[2]);
      // After the message comes the first line of the stack trace, which holds the exception class
      // and its message.
      assertEquals("java.lang.IllegalStateException: why", lines[3]);
      assertEquals("still open", errors.toString(StandardCharsets.UTF_8));
   }
}
