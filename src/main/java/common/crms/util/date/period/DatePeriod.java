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
    protected Date date;
    protected Calendar c;
    protected DateTime dt;

    public DatePeriod(Date date) {
        init(date);
    }

    public DatePeriod() {
    }

    public void init(Date date) {
        this.date = date;
        c = Calendar.getInstance();
        c.setTime(date);
        dt = new DateTime(date);
    }

    public DatePeriod initReturn(Date date) {
        init(date);
        return this;
    }

    private static HashMap childrenMap;

    static {
        childrenMap = new HashMap();
        childrenMap.put("D", common.crms.util.date.period.DayPeriod.class);
        childrenMap.put("H", common.crms.util.date.period.HalfYearPeriod.class);
        childrenMap.put("Y", common.crms.util.date.period.YearPeriod.class);
        childrenMap.put("Y4BC", common.crms.util.date.period.YearPeriod4BC.class);
        childrenMap.put("W", common.crms.util.date.period.WeekPeriod.class);
        childrenMap.put("W4BC", common.crms.util.date.period.WeekPeriod4BC.class);
        childrenMap.put("W3", common.crms.util.date.period.WeekPeriod3.class);
        childrenMap.put("W4BC3", common.crms.util.date.period.WeekPeriod4BC3.class);
        childrenMap.put("W4", common.crms.util.date.period.WeekPeriod4.class);
        childrenMap.put("W4BC4", common.crms.util.date.period.WeekPeriod4BC4.class);
        childrenMap.put("W5", common.crms.util.date.period.WeekPeriod5.class);
        childrenMap.put("W4BC5", common.crms.util.date.period.WeekPeriod4BC5.class);
        childrenMap.put("T", common.crms.util.date.period.TendayPeriod.class);
        childrenMap.put("T4BC", common.crms.util.date.period.TendayPeriod4BC.class);
        childrenMap.put("Q", common.crms.util.date.period.QuarterPeriod.class);
        childrenMap.put("Q4BC", common.crms.util.date.period.QuarterPeriod4BC.class);
        childrenMap.put("QS", common.crms.util.date.period.QuarterPeriodSpecial.class);
        childrenMap.put("M", common.crms.util.date.period.MonthPeriod.class);
        childrenMap.put("M4BC", common.crms.util.date.period.MonthPeriod4BC.class);
    }

    public static DatePeriod getInstance(String ferqCode) {
        try {
            return (DatePeriod) ((Class) childrenMap.get(ferqCode.toUpperCase())).newInstance();
        } catch (Exception e) {
            String msg = "\u9891\u5EA6\uFF1A" + ferqCode + "\u521D\u59CB\u5316\u5931\u8D25 ";
            throw new RuntimeException((new StringBuilder()).append(msg).append(e.getMessage()).toString());
        }
    }

    public static DatePeriod getInstance(String ferqCode, String initDate) {
        try {
            DatePeriod dp = (DatePeriod) ((Class) childrenMap.get(ferqCode.toUpperCase())).newInstance();
            dp.init(DateUtil.getDate(initDate));
            return dp;
        } catch (Exception e) {
            String msg = "\u9891\u5EA6\uFF1A" + ferqCode + "\u521D\u59CB\u5316\u5931\u8D25 ";
            throw new RuntimeException((new StringBuilder()).append(msg).append(e.getMessage()).toString());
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

    public abstract Object clone();

    public boolean equals(Object obj) {
        if (obj == null || !getClass().isAssignableFrom(obj.getClass()))
            return false;
        DatePeriod b = (DatePeriod) obj;
        return (new EqualsBuilder()).append(date, b.date).isEquals();
    }

    public int compareTo(Object o) {
        DatePeriod b = (DatePeriod) o;
        return date.compareTo(b.date);
    }

    public String toString() {
        return c.getTime().toString();
    }
}
