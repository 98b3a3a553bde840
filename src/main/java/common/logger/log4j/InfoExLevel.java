/*
 * Defines the custom log4j level INFO_EX, held as one shared static instance, plus lookups that
 * map its name or int value to that instance and pass anything else to the standard Level mapping
 * with DEBUG or a given default.
 */
package common.logger.log4j;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 自定义的 log4j 级别 INFO_EX。
 * 
 */

public class InfoExLevel extends Level {

    private static final long serialVersionUID = -491250940349581546L;

    /**
     * Value of the INFO_EX level.
     */
    public static final int INFO_EX_INT = 100000;

    /*
     * the static string.
     */
    private static final String INFO_EX_MSG = "INFO_EX";

    /**
     * public static instance
     */
    static public final Level INFO_EX = new InfoExLevel(INFO_EX_INT,
            INFO_EX_MSG, 100);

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
    protected InfoExLevel(int level, String levelName, int syslogEq) {
        super(level, levelName, syslogEq);
    }

    /**
     * 通过string获得level
     */
    public static Level toLevel(String sArg) {
        // The match ignores case, so "info_ex" also yields INFO_EX; a null name skips to the
        // fallback.
        if (sArg != null && sArg.toUpperCase().equals(INFO_EX_MSG)) {
            return INFO_EX;
        }

        // This resolves to this class's two-argument overload, which checks again and then returns
        // DEBUG for names Level does not know, including null.
        return toLevel(sArg, Level.DEBUG);
    }

    /**
     * 通过int获得level
     */
    public static Level toLevel(int val) {
        if (val == INFO_EX_INT) {
            return INFO_EX;
        }

        return toLevel(val, Level.DEBUG);
    }

    /**
     * 通过int获得level
     */
    public static Level toLevel(int val, Level defaultLevel) {
        if (val == INFO_EX_INT) {
            return INFO_EX;
        }

        // Level maps only its built-in integers, so a value such as 200000 comes back as
        // defaultLevel.
        return Level.toLevel(val, defaultLevel);
    }

    /**
     * 通过string获得level
     * 
     * @param defaultLevel
     */
    public static Level toLevel(String sArg, Level defaultLevel) {

        if (sArg != null && sArg.toUpperCase().equals(INFO_EX_MSG)) {
            return INFO_EX;
        }

        return Level.toLevel(sArg, defaultLevel);
    }

    /**
     * 测试
     * 
     * @param args
     */
    public static void main(String[] args) {
        // Writes one INFO_EX event through the loaded log4j configuration as a manual check. At
        // 100000 the level sits above FATAL (50000), so most thresholds let it through.
        Logger logger = Logger.getLogger(InfoExLevel.class);

        logger.log(InfoExLevel.INFO_EX, "This is a INFO_EX level message");
        System.out.println("Wrote the log with my INFO_EX level");
    }
}
