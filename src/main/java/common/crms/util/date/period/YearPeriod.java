/*
 * Calendar years computed on the inherited Calendar c, which each method moves in place. The
 * bounds come from the calendar's own minimum and maximum month and day. doNext and doPrevious
 * shift c by whole years and wrap its time in a new YearPeriod.
 */
package common.crms.util.date.period;

import java.util.Calendar;
import java.util.Date;

public class YearPeriod extends DatePeriod {

	public YearPeriod(Date date) {
		super(date);
	}
	
	public YearPeriod(){
		
	}
	
	public Object clone() {
		return new YearPeriod(this.date);
	}

	public Date doFirstDay() {
		c.set(Calendar.MONTH, c.getActualMinimum(Calendar.MONTH));
		c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));
		return c.getTime();
	}

	public Date doLastDay() {
		// The month is set before the day, so getActualMaximum measures the last month.
		c.set(Calendar.MONTH, c.getActualMaximum(Calendar.MONTH));
		c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
		return c.getTime();
	}

	public DatePeriod doNext(int nextNum) {
		// Calendar.add clamps the day, so day 29 of February becomes day 28 in a year without it.
		c.add(Calendar.YEAR, nextNum);
		return new YearPeriod(c.getTime());
	}

	public DatePeriod doPrevious(int perviousNum) {
		c.add(Calendar.YEAR, -perviousNum);
		return new YearPeriod(c.getTime());
	}

}
