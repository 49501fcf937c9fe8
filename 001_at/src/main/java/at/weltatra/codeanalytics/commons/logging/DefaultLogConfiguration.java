/*
 * Routes JDK logging on the root logger to the console, a rotating file, or both.
 * activateWithLevel stores the level and sink in static fields, names this class in the
 * java.util.logging.config.class property, and makes the LogManager re-read its configuration,
 * which instantiates this class. The constructor then reads those static fields, so they must be
 * set before it runs. It replaces every root handler with the chosen ones, each filtered against
 * com.google.inject loggers.
 */
package at.weltatra.codeanalytics.commons.logging;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

public class DefaultLogConfiguration
{

   private static class LoggerNameBasedLogFilter implements Filter
   {
      private List<String> prefixes = Collections.emptyList();

      public LoggerNameBasedLogFilter(final String... loggerNamePrefixes)
      {
         if (loggerNamePrefixes != null)
         {
            prefixes = Arrays.asList(loggerNamePrefixes);
         }
      }

      @Override
      public boolean isLoggable(LogRecord record)
      {
         // A record passes only if its logger name starts with none of the prefixes, so an empty
         // prefix list lets everything through.
         return prefixes.stream().noneMatch(prefix -> record.getLoggerName().startsWith(prefix));
      }

   }

   public enum LOGSINK
   {
      CONSOLE_ONLY, FILE_ONLY, CONSOLE_AND_FILE;
   }

   public static final String JAVA_UTIL_LOGGING_CONFIG_CLASS = "java.util.logging.config.class";

   public static final String JAVA_UTIL_LOGGING_CONFIG_FILE = "java.util.logging.config.file";

   public static final String JAVA_UTIL_LOGGING_SIMPLEFORMATTER_FORMAT = "java.util.logging.SimpleFormatter.format";

   /**
    * Counts constructor runs so activateWithLevel can tell whether the LogManager already built an
    * instance.
    */
   private static long count = 0;

   private static Level level = Level.INFO;

   private static Object sink = LOGSINK.CONSOLE_ONLY;

   public final static void activateWithLevel(Level lvl, LOGSINK snk)
   {
      System.setProperty(JAVA_UTIL_LOGGING_CONFIG_CLASS, DefaultLogConfiguration.class.getName());
      level = lvl != null ? lvl : Level.INFO;
      sink = (snk != null) ? snk : LOGSINK.CONSOLE_ONLY;
      // Snapshot the count; if getLogManager below constructs this class during its own
      // initialization, the count rises and a second reconfiguration is skipped.
      long old = count;
      LogManager lm = LogManager.getLogManager();
      // the LogManager may already have instantiated this class while initializing
      if (count > old)
         return;
      try
      {
         // reset drops existing handlers before readConfiguration instantiates this class through
         // the system property set above.
         lm.reset();
         lm.readConfiguration();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   public final static void setRootLevel(Level level)
   {
      Logger root = Logger.getLogger("");
      if (root != null)
         root.setLevel(level);
   }

   public DefaultLogConfiguration()
   {
      count++;
      StreamHandler cons = new SysoutConsoleHandler();
      cons.setLevel(Level.ALL);
      SimpleFormatter fmt = new SimpleLogFormatter();
      cons.setFormatter(fmt);

      Filter f = new LoggerNameBasedLogFilter("com.google.inject");

      Logger rootLogger = Logger.getLogger("");
      if (rootLogger != null)
      {
         Handler[] hs = rootLogger.getHandlers();
         for (Handler h : hs)
         {
            rootLogger.removeHandler(h);
         }
         FileHandler fh = null;
         if (sink == LOGSINK.FILE_ONLY || sink == LOGSINK.CONSOLE_AND_FILE)
         {
            fh = createFileHandler(fmt);
            if (fh != null)
            {
               fh.setFilter(f);
               rootLogger.addHandler(fh);
            }
         }
         // Console output is also the fallback when FILE_ONLY was requested but the file handler
         // could not be created, so logging never ends up with no handler.
         if ((sink == LOGSINK.CONSOLE_ONLY) || (sink == LOGSINK.CONSOLE_AND_FILE) || ((sink == LOGSINK.FILE_ONLY) && (fh == null)))
         {
            cons.setFilter(f);
            rootLogger.addHandler(cons);
         }
         rootLogger.setLevel(level);
         rootLogger.warning("Reconfigured JDK Logging via " + this.getClass().getName());
      }
      else
      {
         System.err.println("Cannot configure JDK logging! No root logger yet?");
      }
   }

   private FileHandler createFileHandler(Formatter fmt)
   {
      FileHandler fh = null;
      try

      {
         // %u and %g are FileHandler's unique-number and generation placeholders; files rotate at
         // 5 MiB across two generations, and the last argument means existing logs are overwritten
         // rather than appended.
         fh = new FileHandler("./eknows%u.%g.log", 5 * 1024 * 1024, 2, false);
         fh.setLevel(Level.ALL);
         fh.setFormatter(fmt);

      }
      catch (SecurityException | IOException e)
      {
         // A failed file handler returns null so the caller falls back to the console.
         fh = null;
      }
      return fh;
   }
}
