/*
 * Defines the custom log4j level WARN_EX as one shared static instance, with lookups that return
 * it for its name or int value and defer everything else to the standard Level mapping. At 200000
 * it sits above FATAL and between INFO_EX and ERROR_EX in log4j's integer ordering.
 */
package common.logger.log4j;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 自定义的 log4j 级别 WARN_EX。
 * 
 */

public class WarnExLevel extends Level {

    private static final long serialVersionUID = 667200741544016961L;

    /**
     * Value of the WARN_EX level.
     */
    public static final int WARN_EX_INT = 200000;

    /*
     * the static string.
     */
    private static final String WARN_EX_MSG = "WARN_EX";

    /**
     * public static instance
     */
    static public final Level WARN_EX = new WarnExLevel(WARN_EX_INT,
            WARN_EX_MSG, 90);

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
    protected WarnExLevel(int level, String levelName, int syslogEq) {
        super(level, levelName, syslogEq);
    }

    /**
     * 通过string获得level
     */
    public static Level toLevel(String sArg) {
        // The match ignores case, so "warn_ex" also yields WARN_EX; a null name falls through to
        // the fallback.
        if (sArg != null && sArg.toUpperCase().equals(WARN_EX_MSG)) {
            return WARN_EX;
        }

        // This resolves to this class's own two-argument overload, which checks again and then
        // gives DEBUG for any name Level does not know, including null.
        return toLevel(sArg, Level.DEBUG);
    }

    /**
     * 通过int获得level
     */
    public static Level toLevel(int val) {
        if (val == WARN_EX_INT) {
            return WARN_EX;
        }

        return toLevel(val, Level.DEBUG);
    }

    /**
     * 通过int获得level
     */
    public static Level toLevel(int val, Level defaultLevel) {
        if (val == WARN_EX_INT) {
            return WARN_EX;
        }

        // Only Level's built-in integers are recognised, so a value such as 300000 returns
        // defaultLevel here.
        return Level.toLevel(val, defaultLevel);
    }

    /**
     * 通过string获得level
     * 
     * @param defaultLevel
     */
    public static Level toLevel(String sArg, Level defaultLevel) {

        if (sArg != null && sArg.toUpperCase().equals(WARN_EX_MSG)) {
            return WARN_EX;
        }

        return Level.toLevel(sArg, defaultLevel);
    }

    /**
     * 测试
     * 
     * @param args
     */
    public static void main(String[] args) {
        // Sends one WARN_EX event and one WARN event through the loaded log4j configuration as a
        // manual check.
        Logger logger = Logger.getLogger(WarnExLevel.class);

        logger.log(WarnExLevel.WARN_EX, "This is a INFO_EX level message");
        System.out.println("Wrote the log with my INFO_EX level");

        logger.log(Level.WARN, "I am a debug message");
        System.out.println("Wrote the log with debug level");
    }
}
