/*
 * Calendar tests used by the 4BC period classes. Each test reads the month, day of month or
 * weekday through the getters at the end and compares it with fixed values. The getters turn
 * Calendar's 0-based month into 1 to 12. None of the tests change the Calendar they are given.
 */
package common.crms.util.date.period;

import java.util.Calendar;

public class BCPeriodUtil {

    public BCPeriodUtil() {
    }

    /**
     * True only on January 1 of any year.
     */
    public static boolean ifM1D1(Calendar c) {
        int curMonth = getMonth(c);
        int curDayOfMonth = getDayOfMonth(c);
        if (curMonth == 1 && curDayOfMonth == 1)
            return true;
        else
            return false;
    }

    /**
     * True for months 10 to 12.
     */
    public static boolean ifLastQuarter(Calendar c) {
        int curMonth = getMonth(c);
        if (curMonth == 10 || curMonth == 11 || curMonth == 12)
            return true;
        else
            return false;
    }

    /**
     * True for months 1 to 3.
     */
    public static boolean ifFirstQuarter(Calendar c) {
        int curMonth = getMonth(c);
        if (curMonth == 3 || curMonth == 2 || curMonth == 1)
            return true;
        else
            return false;
    }

    /**
     * True in the closing month of each quarter: 3, 6, 9 or 12.
     */
    public static boolean ifQuartMonth(Calendar c) {
        int curMonth = getMonth(c);
        if (curMonth == 3 || curMonth == 6 || curMonth == 9 || curMonth == 12)
            return true;
        else
            return false;
    }

    public static boolean ifLastMonth(Calendar c) {
        int curMonth = getMonth(c);
        if (curMonth == 12)
            return true;
        else
            return false;
    }

    /**
     * True for January 2 through 31, which is the rest of January after ifM1D1.
     */
    public static boolean ifM1DX(Calendar c) {
        int curMonth = getMonth(c);
        int curDayOfMonth = getDayOfMonth(c);
        if (curMonth == 1 && curDayOfMonth != 1)
            return true;
        else
            return false;
    }

    /**
     * Compares with Calendar's weekday constants, so the locale's first day of week does not
     * change the result.
     */
    public static boolean ifW123(Calendar c) {
        int i = getDayOfWeek(c);
        if (i == Calendar.MONDAY || i == Calendar.TUESDAY || i == Calendar.WEDNESDAY)
            return true;
        else
            return false;
    }

    public static int getYear(Calendar c) {
        return c.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH counts January as 0, so 1 is added; every month test above relies on this
     * 1-based value.
     */
    public static int getMonth(Calendar c) {
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Calendar c) {
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfWeek(Calendar c) {
        return c.get(Calendar.DAY_OF_WEEK);
    }
}
