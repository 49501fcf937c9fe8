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
   void logsOneLinePerRecordPlusStackTrace() throws Exception
   {
      PrintStream stdout = System.out;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      try
      {
         System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
         new DefaultLogConfiguration();
         Logger.getLogger("test").log(Level.SEVERE, "failed {0}", new Object[] { "twice" });
         Logger.getLogger("test").log(Level.WARNING, "broken", new IllegalStateException("why"));
      }
      finally
      {
         System.setOut(stdout);
         LogManager.getLogManager().readConfiguration();
      }

      String[] lines = buffer.toString(StandardCharsets.UTF_8).split("\\R");
      assertEquals("WARNING: Reconfigured JDK Logging via " + DefaultLogConfiguration.class.getName(), lines[0]);
      assertEquals("SEVERE: failed twice", lines[1]);
      assertEquals("WARNING: broken", lines[2]);
      assertEquals("java.lang.IllegalStateException: why", lines[3]);
   }

   @Test
   void standardErrorStaysOpen() throws Exception
   {
      PrintStream stderr = System.err;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      try
      {
         System.setErr(new PrintStream(buffer, true, StandardCharsets.UTF_8));
         new DefaultLogConfiguration();
         System.err.print("still open");
      }
      finally
      {
         System.setErr(stderr);
         LogManager.getLogManager().readConfiguration();
      }

      assertEquals("still open", buffer.toString(StandardCharsets.UTF_8));
   }
}
