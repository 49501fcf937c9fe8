/*
 * Sends each user message to a java.util.logging logger at INFO level.
 */
package at.weltatra.codeanalytics.commons.reporting;

import java.util.logging.Logger;

/**
 * A simple implementation of {@link IReporting}.
 */
public class LogReporting implements IReporting {
  /**
   * One logger named after this class serves every instance, so logging settings for that name
   * control the output.
   */
  private static Logger log = Logger.getLogger(LogReporting.class.getName());

  @Override
  public void say(String userMessage) {
    log.info(userMessage);
  }
}
