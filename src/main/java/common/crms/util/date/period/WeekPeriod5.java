/*
 * Saturday-to-Friday weeks on the inherited Calendar c, which each method moves in place.
 * doFirstDay and doLastDay step c one day at a time to the nearest Saturday behind it or Friday
 * ahead of it. doNext and doPrevious shift c by whole weeks and wrap it in a new WeekPeriod5.
 */
package common.crms.util.date.period;

import common.crms.util.date.DateUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class WeekPeriod5 extends DatePeriod {

	public WeekPeriod5(Date date) {
		super(date);
	}
	
	public WeekPeriod5(){
		
	}
	
	public Object clone() {
		return new WeekPeriod5(this.date);
	}

	public Date doFirstDay() {
		// The loop ends within six steps because each weekday recurs every seven days; a Saturday
		// is returned unchanged.
		while(true){
			if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) return c.getTime();
			c.add(Calendar.DATE, -1);
		}
	}

	public Date doLastDay() {

		while(true){
			if(c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) return c.getTime();
			c.add(Calendar.DATE, 1);
		}
	}

	public DatePeriod doNext(int nextNum) {
		// The weekday is kept, so a Friday end date moves to another Friday.
		c.add(Calendar.WEEK_OF_YEAR, nextNum);
		return new WeekPeriod5(c.getTime());
	}

	public DatePeriod doPrevious(int perviousNum) {
		c.add(Calendar.WEEK_OF_YEAR, -perviousNum);
		return new WeekPeriod5(c.getTime());
	}

	/**
	 * Moves a sample date to its first day and prints the object.
	 */
	public static void main(String args[]) throws ParseException {
		Date d = DateUtil.getDate("2008-10-31");
		WeekPeriod5 w = new WeekPeriod5(d);
		w.doFirstDay();
		System.out.println(w);
	}
}
