/*
 * One-day period: the first and last day are both the stored date, and moving shifts the calendar
 * by whole days.
 */
package common.crms.util.date.period;

import java.util.Calendar;
import java.util.Date;

public class DayPeriod extends DatePeriod {


    public DayPeriod(Date date) {
        super(date);
    }

    public DayPeriod() {
    }


    public Object clone() {
        return new DayPeriod(date);
    }

    public Date doFirstDay() {
        return date;
    }

    public Date doLastDay() {
        return date;
    }


    /**
     * Changes this instance's calendar, so calling doNext(1) twice on one instance lands two days
     * ahead; a negative count moves backward.
     */
    public DatePeriod doNext(int nextNum) {
        c.add(Calendar.DATE, nextNum);
        return new DayPeriod(c.getTime());
    }


    public DatePeriod doPrevious(int perviousNum) {
        c.add(Calendar.DATE, -perviousNum);
        return new DayPeriod(c.getTime());
    }


}
