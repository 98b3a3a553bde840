/*
 * Monday-to-Sunday weeks computed on the inherited Calendar c, which each method moves in place.
 * doNext and doPrevious shift c by whole weeks and wrap its time in a new WeekPeriod.
 */
package common.crms.util.date.period;

import common.crms.util.date.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class WeekPeriod extends DatePeriod {

	public WeekPeriod(Date date) {
		super(date);
	}
	
	public WeekPeriod(){
		
	}
	
	public Object clone() {
		return new WeekPeriod(this.date);
	}

	public Date doFirstDay() {
		// A Sunday is moved back six days to its Monday, because Calendar.set of DAY_OF_WEEK stays
		// inside the calendar's own week, which may start on Sunday.
		if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) c.add(Calendar.DATE, -6);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		return c.getTime();
	}

	public Date doLastDay() {
		if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) return c.getTime();
		c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		// If the calendar's week starts on Sunday, setting Sunday from a Wednesday lands three
		// days back, so one week is added.
		if(c.getTime().before(date)) c.add(Calendar.WEEK_OF_YEAR, 1);
		return c.getTime();
	}

	public DatePeriod doNext(int nextNum) {
		// The weekday is kept; only the week changes.
		c.add(Calendar.WEEK_OF_YEAR, nextNum);
		return new WeekPeriod(c.getTime());
	}

	public DatePeriod doPrevious(int perviousNum) {
		c.add(Calendar.WEEK_OF_YEAR, -perviousNum);
		return new WeekPeriod(c.getTime());
	}

	
	/**
	 * Prints the last day for a fixed sample date.
	 */
	public static void main(String args[]){
		Date d = DateUtil.getDate("2010-12-01");
		WeekPeriod w = new WeekPeriod(d);
		Date d1 = w.doLastDay();
		System.out.println(d1);
	}
}
