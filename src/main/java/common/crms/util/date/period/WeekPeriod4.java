/*
 * Friday-to-Thursday weeks on the inherited Calendar c, which each method moves in place.
 * doFirstDay and doLastDay step c one day at a time to the nearest Friday behind it or Thursday
 * ahead of it. doNext and doPrevious shift c by whole weeks and wrap it in a new WeekPeriod4.
 */
package common.crms.util.date.period;

import common.crms.util.date.DateUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class WeekPeriod4 extends DatePeriod {

	public WeekPeriod4(Date date) {
		super(date);
	}
	
	public WeekPeriod4(){
		
	}
	
	public Object clone() {
		return new WeekPeriod4(this.date);
	}

	public Date doFirstDay() {
		// The loop ends within six steps because each weekday recurs every seven days; a Friday is
		// returned unchanged.
		while(true){
			if(c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) return c.getTime();
			c.add(Calendar.DATE, -1);
		}
	}

	public Date doLastDay() {

		while(true){
			if(c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) return c.getTime();
			c.add(Calendar.DATE, 1);
		}
	}

	public DatePeriod doNext(int nextNum) {
		// The weekday is kept, so a Thursday end date moves to another Thursday.
		c.add(Calendar.WEEK_OF_YEAR, nextNum);
		return new WeekPeriod4(c.getTime());
	}

	public DatePeriod doPrevious(int perviousNum) {
		c.add(Calendar.WEEK_OF_YEAR, -perviousNum);
		return new WeekPeriod4(c.getTime());
	}

	/**
	 * Prints the last day for a fixed sample date.
	 */
	public static void main(String args[]) throws ParseException {
		Date d = DateUtil.getDate("2010-12-01");
		WeekPeriod4 w = new WeekPeriod4(d);
		Date d1 = w.doLastDay();
		System.out.println(d1);
	}
}
