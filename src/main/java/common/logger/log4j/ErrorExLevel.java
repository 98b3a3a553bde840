/*
 * Defines the custom log4j level ERROR_EX and level lookups that recognise it before handing off
 * to the standard Level mapping. The one shared instance lives in a static field, so configuration
 * text or an int value resolves to that same object, and any other input falls back to log4j's
 * mapping with DEBUG or a caller-supplied default.
 */
package common.logger.log4j;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 自定义的 log4j 级别 ERROR_EX。
 * 
 */

public class ErrorExLevel extends Level {

    private static final long serialVersionUID = 6495064431916668025L;

    /**
     * Value of the regular ERROR_EX level.
     */
    public static final int ERROR_EX_INT = 300000;

    /*
     * the static string.
     */
    private static final String ERROR_EX_MSG = "ERROR_EX";

    /**
     * public static instance
     */
    static public final Level ERROR_EX = new ErrorExLevel(ERROR_EX_INT,
            ERROR_EX_MSG, 80);

    /**
     * Protected constructor
     * 
     * @param level
     *            assigned level
     * @param levelName
     *            assigned level name
     * @param syslogEq
     *            syslog equivalent
     */
    protected ErrorExLevel(int level, String levelName, int syslogEq) {
        super(level, levelName, syslogEq);
    }

    /**
     * 通过string获得level
     */
    public static Level toLevel(String sArg) {
        // The match ignores case, so "error_ex" also yields ERROR_EX; a null name skips straight
        // to the fallback.
        if (sArg != null && sArg.toUpperCase().equals(ERROR_EX_MSG)) {
            return ERROR_EX;
        }
        // This calls this class's own two-argument overload, which repeats the check and then asks
        // Level, so an unknown or null name gives DEBUG.
        return toLevel(sArg, Level.DEBUG);
    }

    /**
     * 通过int获得level
     */
    public static Level toLevel(int val) {
        if (val == ERROR_EX_INT) {
            return ERROR_EX;
        }
        return toLevel(val, Level.DEBUG);
    }

    /**
     * 通过int获得level
     */
    public static Level toLevel(int val, Level defaultLevel) {
        if (val == ERROR_EX_INT) {
            return ERROR_EX;
        }
        // Level maps only its built-in integers, so any other number, such as 123, comes back as
        // defaultLevel.
        return Level.toLevel(val, defaultLevel);
    }

    /**
     * 通过string获得level
     * 
     * @param defaultLevel
     */
    public static Level toLevel(String sArg, Level defaultLevel) {
        if (sArg != null && sArg.toUpperCase().equals(ERROR_EX_MSG)) {
            return ERROR_EX;
        }
        return Level.toLevel(sArg, defaultLevel);
    }

    /**
     * 测试
     * 
     * @param args
     */
    public static void main(String[] args) {
        // Sends one ERROR_EX event and one WARN event through whatever log4j configuration is
        // loaded, as a manual check.
        Logger logger = Logger.getLogger(ErrorExLevel.class);

        logger.log(ErrorExLevel.ERROR_EX, "This is a INFO_EX level message");
        System.out.println("Wrote the log with my INFO_EX level");

        logger.log(Level.WARN, "I am a debug message");
        System.out.println("Wrote the log with debug level");
    }
}
