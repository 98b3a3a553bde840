/*
 * Calendar-month period: the first day comes from a parsed date string, the last day from calendar
 * arithmetic, and moves add whole months.
 */
package common.crms.util.date.period;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MonthPeriod extends DatePeriod {

	
	public MonthPeriod(Date date) {
		super(date);
	}

	public MonthPeriod() {
	}

	public Object clone() {
		return new MonthPeriod(date);
	}

	/**
	 * Adds a month, then subtracts the new day of month to land on the end of the original month.
	 * Mar 15 becomes Apr 15, then Mar 31; Jan 31 becomes Feb 28, then Jan 31. The calendar keeps
	 * this change.
	 */
	public Date doLastDay() {
		c.add(Calendar.MONTH, 1);
		c.add(Calendar.DAY_OF_MONTH, -c.get(Calendar.DATE));
		return c.getTime();
	}

	/**
	 * Parses e.g. "2024-5-1", which gives midnight on the first day. The calendar is left
	 * unchanged, and a parse failure returns null.
	 */
	public Date doFirstDay() {
		SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String dateTypeString = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + 1;
		try {
			return bartDateFormat.parse(dateTypeString);
		} catch (ParseException e) {
			return null;
		}
	}

	public DatePeriod doNext(int nextNum) {
		c.add(Calendar.MONTH, nextNum);
		return new MonthPeriod(c.getTime());
	}

	public DatePeriod doPrevious(int perviousNum) {
		c.add(Calendar.MONTH, -perviousNum);
		return new MonthPeriod(c.getTime());
	}

}
