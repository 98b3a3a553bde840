/*
 * Half-year period that splits each year at July. First and last day snap the calendar to the
 * edges of its half, and moves step six months at a time.
 */
package common.crms.util.date.period;

import java.util.Calendar;
import java.util.Date;

public class HalfYearPeriod extends DatePeriod {


    public HalfYearPeriod(Date date) {
        super(date);
    }

    public HalfYearPeriod() {
    }

    public Object clone() {
        return new HalfYearPeriod(date);
    }

    /**
     * Months up to June go to January 1 and later ones to July 1; e.g. Aug 15 becomes Jul 1. Both
     * target months have 31 days, so keeping the old day until it is reset cannot roll over.
     */
    public Date doFirstDay() {
        int min = c.getActualMinimum(Calendar.MONTH);
        if (c.get(Calendar.MONTH) - min < 6)
            c.set(Calendar.MONTH, min);
        else
            c.set(Calendar.MONTH, min + 6);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /**
     * E.g. Aug 15 becomes Dec 31 and May 9 becomes Jun 30.
     */
    public Date doLastDay() {
        int min = c.getActualMinimum(Calendar.MONTH);
        // reset the day first so switching to a shorter month cannot roll over
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        if (c.get(Calendar.MONTH) - min < 6)
            c.set(Calendar.MONTH, min + 5);
        else
            c.set(Calendar.MONTH, c.getActualMaximum(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /**
     * Calendar.add clamps the day, so Aug 31 plus six months gives the last day of February.
     */
    public DatePeriod doNext(int nextNum) {
        c.add(Calendar.MONTH, 6 * nextNum);
        return new HalfYearPeriod(c.getTime());
    }

    public DatePeriod doPrevious(int perviousNum) {
        c.add(Calendar.MONTH, -6 * perviousNum);
        return new HalfYearPeriod(c.getTime());
    }

}
