/*
 * Holds a single helper that writes a described item to the class logger at info level.
 */
package at.weltatra.codeanalytics.commons.util;

import java.util.logging.Logger;

public final class Task {

    private final static Logger LOG = Logger.getLogger(Task.class.getName());

    public static void item(String description) {
        LOG.info("Item: " + description);
    }

    private Task() {
    }
}
