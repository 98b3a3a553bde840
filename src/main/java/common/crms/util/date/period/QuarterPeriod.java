/*
 * Calendar-quarter period: integer division by 3 maps a month to its quarter. First and last day
 * snap the calendar to the quarter's ends, and moves add three months per step.
 */
package common.crms.util.date.period;

import java.util.Calendar;
import java.util.Date;

public class QuarterPeriod extends DatePeriod {


	public QuarterPeriod(Date date) {
		super(date);
	}

	public QuarterPeriod() {
	}

	public Object clone() {
		return new QuarterPeriod(date);
	}

	public Date doFirstDay() {
		int min = c.getActualMinimum(Calendar.MONTH);
		int month = c.get(Calendar.MONTH);
		// Month index 4 (May) gives 4 / 3 * 3 = 3, which is April.
		c.set(Calendar.MONTH, (month - min) / 3 * 3);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	public Date doLastDay() {
		int min = c.getActualMinimum(Calendar.MONTH);
		int month = c.get(Calendar.MONTH);
		// The day is reset before the month changes so that moving to a shorter month cannot roll
		// over; May 31 gives Jun 30 through index 2 + 3 = 5.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
		c.set(Calendar.MONTH, 2 + (month - min) / 3 * 3);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	public DatePeriod doNext(int nextNum) {
		// Calendar.add clamps the day, so Nov 30 plus one step gives the last day of February.
		c.add(Calendar.MONTH, nextNum * 3);
		return new QuarterPeriod(c.getTime());
	}

	public DatePeriod doPrevious(int perviousNum) {
		c.add(Calendar.MONTH, -perviousNum * 3);
		return new QuarterPeriod(c.getTime());
	}

}
