/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.check;

import com.jgoodies.common.base.Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports violations of style checks to the logger named after this class,
 * at the severity level that its {@link Configuration} sets for the check.
 */
public class StyleChecker {

    private static final Logger LOGGER = Logger.getLogger(StyleChecker.class.getName());

    private static StyleChecker current;

    private final Configuration configuration = new Configuration();


    protected StyleChecker() {
    }


    /**
     * Returns the shared checker, created on first use.
     *
     * @return the current checker
     */
    public static synchronized StyleChecker getCurrent() {
        if (current == null) {
            current = new StyleChecker();
        }
        return current;
    }


    /**
     * Returns the configuration that holds the severity level of each check.
     *
     * @return the configuration
     */
    public final Configuration getConfiguration() {
        return configuration;
    }


    /**
     * Logs the message with the check's name unless the check is ignored.
     *
     * @param check   the violated check
     * @param message the message, not formatted
     */
    public void report(StyleCheck check, String message) {
        Preconditions.checkNotNull(check, "The %s must not be null.", "style check");
        SeverityLevel level = configuration.get(check);
        if (level == SeverityLevel.IGNORE) {
            return;
        }
        LOGGER.log(toLogLevel(level), "[" + check.name() + "] " + message);
    }


    /**
     * Logs the message formatted with the given arguments together with
     * the check's name unless the check is ignored.
     *
     * @param check         the violated check
     * @param messageFormat the message format, see {@link String#format}
     * @param messageArgs   the format arguments
     */
    public void report(StyleCheck check, String messageFormat, Object... messageArgs) {
        if (configuration.get(check) == SeverityLevel.IGNORE) {
            return;
        }
        String message = messageArgs == null || messageArgs.length == 0
                ? messageFormat
                : String.format(messageFormat, messageArgs);
        report(check, message);
    }


    private static Level toLogLevel(SeverityLevel level) {
        switch (level) {
            case INFO:
                return Level.INFO;
            case ERROR:
                return Level.SEVERE;
            default:
                return Level.WARNING;
        }
    }


    // Helper Class ***********************************************************

    /**
     * Holds the severity level of each check; a check without a level
     * set is reported as {@link SeverityLevel#WARNING}.
     */
    public static final class Configuration {

        private final Map<StyleCheck, SeverityLevel> levels = new ConcurrentHashMap<>();


        private Configuration() {
        }


        /**
         * Returns the severity level set for the given check,
         * or {@link SeverityLevel#WARNING} if none is set.
         *
         * @param check the check
         * @return the check's level
         */
        public SeverityLevel get(StyleCheck check) {
            Preconditions.checkNotNull(check, "The %s must not be null.", "style check");
            return levels.getOrDefault(check, SeverityLevel.WARNING);
        }


        /**
         * Sets the severity level of the given check;
         * {@code null} restores the default.
         *
         * @param check the check
         * @param level the new level, may be {@code null}
         */
        public void set(StyleCheck check, SeverityLevel level) {
            Preconditions.checkNotNull(check, "The %s must not be null.", "style check");
            if (level == null) {
                levels.remove(check);
            } else {
                levels.put(check, level);
            }
        }

    }

}
