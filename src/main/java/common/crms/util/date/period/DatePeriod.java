/*
 * Base type for date periods that a frequency code selects through getInstance, which maps each
 * code constant to a registered subclass and builds it by reflection. Each instance holds a Date
 * and a Calendar set from it. The subclasses shown move and measure periods by changing that
 * Calendar in place, so the stored date stays fixed while repeated calls on one instance build on
 * each other's changes. Their period methods read the Calendar, which stays null until init runs,
 * so init must come first.
 */
package common.crms.util.date.period;

import common.crms.util.date.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.joda.time.DateTime;


public abstract class DatePeriod implements Cloneable, Comparable {

    public static final String DATE_PERIOD_HALF_YEAR = "H";
    public static final String DATE_PERIOD_DAY = "D";
    public static final String DATE_PERIOD_QUARTER = "Q";
    public static final String DATE_PERIOD_QUARTER4BC = "Q4BC";
    public static final String DATE_PERIOD_QUARTER_SPECIAL = "QS";
    public static final String DATE_PERIOD_TENDAY4BC = "T4BC";
    public static final String DATE_PERIOD_TENDAY = "T";
    public static final String DATE_PERIOD_WEEK = "W";
    public static final String DATE_PERIOD_WEEK4BC = "W4BC";
    public static final String DATE_PERIOD_WEEK_3 = "W3";
    public static final String DATE_PERIOD_WEEK4BC_3 = "W4BC3";
    public static final String DATE_PERIOD_WEEK_4 = "W4";
    public static final String DATE_PERIOD_WEEK4BC_4 = "W4BC4";
    public static final String DATE_PERIOD_WEEK_5 = "W5";
    public static final String DATE_PERIOD_WEEK4BC_5 = "W4BC5";
    public static final String DATE_PERIOD_YEAR = "Y";
    public static final String DATE_PERIOD_YEAR4BC = "Y4BC";
    public static final String DATE_PERIOD_MONTH = "M";
    public static final String DATE_PERIOD_MONTH4BC = "M4BC";
    /**
     * The date given to init; currentDay, equals, compareTo and the clone methods use it, and
     * period moves never change it.
     */
    protected Date date;
    /**
     * Working calendar set from date by init; subclasses change it in place, and toString reports
     * its current time rather than date.
     */
    protected Calendar c;
    protected DateTime dt;

    public DatePeriod(Date date) {
        init(date);
    }

    public DatePeriod() {
    }

    /**
     * Every call builds a fresh Calendar, so re-initialising discards moves made on the old one.
     */
    public void init(Date date) {
        this.date = date;
        c = Calendar.getInstance();
        c.setTime(date);
        dt = new DateTime(date);
    }

    /**
     * Same as init, but returns this so creation and setup can be chained.
     */
    public DatePeriod initReturn(Date date) {
        init(date);
        return this;
    }

    /**
     * Maps frequency codes to subclasses; it is filled once when the class loads and only read
     * afterwards.
     */
    private static HashMap childrenMap;

    static {
        childrenMap = new HashMap();
        childrenMap.put(DATE_PERIOD_DAY, DayPeriod.class);
        childrenMap.put(DATE_PERIOD_HALF_YEAR, HalfYearPeriod.class);
        childrenMap.put(DATE_PERIOD_YEAR, YearPeriod.class);
        childrenMap.put(DATE_PERIOD_YEAR4BC, YearPeriod4BC.class);
        childrenMap.put(DATE_PERIOD_WEEK, WeekPeriod.class);
        childrenMap.put(DATE_PERIOD_WEEK4BC, WeekPeriod4BC.class);
        childrenMap.put(DATE_PERIOD_WEEK_3, WeekPeriod3.class);
        childrenMap.put(DATE_PERIOD_WEEK4BC_3, WeekPeriod4BC3.class);
        childrenMap.put(DATE_PERIOD_WEEK_4, WeekPeriod4.class);
        childrenMap.put(DATE_PERIOD_WEEK4BC_4, WeekPeriod4BC4.class);
        childrenMap.put(DATE_PERIOD_WEEK_5, WeekPeriod5.class);
        childrenMap.put(DATE_PERIOD_WEEK4BC_5, WeekPeriod4BC5.class);
        childrenMap.put(DATE_PERIOD_TENDAY, TendayPeriod.class);
        childrenMap.put(DATE_PERIOD_TENDAY4BC, TendayPeriod4BC.class);
        childrenMap.put(DATE_PERIOD_QUARTER, QuarterPeriod.class);
        childrenMap.put(DATE_PERIOD_QUARTER4BC, QuarterPeriod4BC.class);
        childrenMap.put(DATE_PERIOD_QUARTER_SPECIAL, QuarterPeriodSpecial.class);
        childrenMap.put(DATE_PERIOD_MONTH, MonthPeriod.class);
        childrenMap.put(DATE_PERIOD_MONTH4BC, MonthPeriod4BC.class);
    }

    /**
     * The code is upper-cased before lookup, so "q" finds QuarterPeriod, and each mapped class
     * needs a public no-argument constructor. If the code is unknown or null, the lookup or
     * newInstance fails. Any such exception is rethrown as a RuntimeException whose message holds
     * the code and the cause's message. The returned instance is not yet initialised.
     */
    public static DatePeriod getInstance(String ferqCode) {
        try {
            return (DatePeriod) ((Class) childrenMap.get(ferqCode.toUpperCase())).newInstance();
        } catch (Exception e) {
            String msg = "\u9891\u5EA6\uFF1A" + ferqCode + "\u521D\u59CB\u5316\u5931\u8D25 ";
            throw new RuntimeException(msg + e.getMessage());
        }
    }

    /**
     * Same lookup and error handling, then initialises from initDate through DateUtil.getDate, so
     * a failure there also ends in RuntimeException.
     */
    public static DatePeriod getInstance(String ferqCode, String initDate) {
        try {
            DatePeriod dp = (DatePeriod) ((Class) childrenMap.get(ferqCode.toUpperCase())).newInstance();
            dp.init(DateUtil.getDate(initDate));
            return dp;
        } catch (Exception e) {
            String msg = "\u9891\u5EA6\uFF1A" + ferqCode + "\u521D\u59CB\u5316\u5931\u8D25 ";
            throw new RuntimeException(msg + e.getMessage());
        }
    }

    public DatePeriod doNext() {
        return doNext(1);
    }

    public abstract DatePeriod doNext(int i);

    public DatePeriod doPrevious() {
        return doPrevious(1);
    }

    public abstract DatePeriod doPrevious(int i);

    public abstract Date doFirstDay();

    public abstract Date doLastDay();

    public final Date currentDay() {
        return date;
    }

    /**
     * The subclasses shown build the copy from date, so Calendar moves made on the source are not
     * carried over.
     */
    public abstract Object clone();

    /**
     * Matches when obj's class is this class or a subclass of it, then compares only the stored
     * dates. Two periods of one type with equal dates are equal whatever their calendars now show.
     */
    public boolean equals(Object obj) {
        if (obj == null || !getClass().isAssignableFrom(obj.getClass()))
            return false;
        DatePeriod b = (DatePeriod) obj;
        return (new EqualsBuilder()).append(date, b.date).isEquals();
    }

    /**
     * Orders by stored date; a non-DatePeriod argument throws ClassCastException and a null one
     * throws NullPointerException.
     */
    public int compareTo(Object o) {
        DatePeriod b = (DatePeriod) o;
        return date.compareTo(b.date);
    }

    public String toString() {
        return c.getTime().toString();
    }
}
