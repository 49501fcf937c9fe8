package at.weltatra.codeanalytics.commons.reporting;

/**
 * The interface to reach an user.
 */
@FunctionalInterface
public interface IReporting {

  /**
   * Prints a message to the user.
   *
   * @param userMessage The message.
   */
  void say(String userMessage);

  /**
   * Prints a message to the user.
   *
   * @param format The message format.
   * @param arguments The arguments that has to be insert into the format.
   */
  default void say(String format, Object... arguments) {
    say(String.format(format, arguments));
  }
}
