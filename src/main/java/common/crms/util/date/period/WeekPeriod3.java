/*
 * Thursday-to-Wednesday weeks on the inherited Calendar c, which each method moves in place.
 * doFirstDay and doLastDay step c one day at a time to the nearest Thursday behind it or Wednesday
 * ahead of it. doNext and doPrevious shift c by whole weeks and wrap it in a new WeekPeriod3.
 */
package common.crms.util.date.period;

import common.crms.util.date.DateUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class WeekPeriod3 extends DatePeriod {
	
	public WeekPeriod3(Date date) {
		super(date);
	}
	
	public WeekPeriod3(){
		
	}
	
	public Object clone() {
		return new WeekPeriod3(this.date);
	}

	public Date doFirstDay() {
		// The loop ends within six steps because each weekday recurs every seven days; a Thursday
		// is returned unchanged.
		while(true){
			if(c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) return c.getTime();
			c.add(Calendar.DATE, -1);
		}
	}

	public Date doLastDay() {
		
		while(true){
			if(c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) return c.getTime();
			c.add(Calendar.DATE, 1);
		}
	}

	public DatePeriod doNext(int nextNum) {
		// The weekday is kept, so a Wednesday end date moves to another Wednesday.
		c.add(Calendar.WEEK_OF_YEAR, nextNum);
		return new WeekPeriod3(c.getTime());
	}

	public DatePeriod doPrevious(int perviousNum) {
		c.add(Calendar.WEEK_OF_YEAR, -perviousNum);
		return new WeekPeriod3(c.getTime());
	}

	/**
	 * Moves a sample date to its first day and prints the object.
	 */
	public static void main(String args[]) throws ParseException {
		Date d = DateUtil.getDate("2008-10-31");
		WeekPeriod3 w = new WeekPeriod3(d);
		w.doFirstDay();
		System.out.println(w);
	}
}
