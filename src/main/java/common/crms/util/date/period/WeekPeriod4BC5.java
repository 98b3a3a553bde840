/*
 * Saturday-to-Friday weeks, also cut at days where BCPeriodUtil.ifM1D1 holds, computed by moving
 * the inherited Calendar c in place. doFirstDay and doLastDay walk c one day at a time. doNext and
 * doPrevious first step one day, then move a week at a time. They switch to day-by-day walks in
 * the months where getMonth returns 12 or 1.
 */
package common.crms.util.date.period;

import common.crms.util.date.DateUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class WeekPeriod4BC5 extends DatePeriod {

	public WeekPeriod4BC5(Date date) {
		super(date);
	}
	
	public WeekPeriod4BC5(){
		
	}
	
	public Object clone() {
		return new WeekPeriod4BC5(this.date);
	}

	public Date doFirstDay() {
		while(true){
			int day = c.get(Calendar.DAY_OF_WEEK);
			if(day == Calendar.SATURDAY) return c.getTime();
			c.add(Calendar.DATE, -1);
			// Stepping onto an ifM1D1 day means that day lies before this week, so c moves forward
			// again and that later day is returned.
			if(BCPeriodUtil.ifM1D1(c)){
				c.add(Calendar.DATE, 1);
				return c.getTime();
			}
		}
	}

	public Date doLastDay() {

		while(true){
			int day = c.get(Calendar.DAY_OF_WEEK);
			if(day == Calendar.FRIDAY) return c.getTime();
			c.add(Calendar.DATE, 1);
			// Going forward, an ifM1D1 day reached before Friday ends the week.
			if(BCPeriodUtil.ifM1D1(c))
				return c.getTime();
		}
	}

	//现在的结束时间如果是12月，那么下一个结束时间为本周星期五或第二年的1月1日
	public DatePeriod doNext(int nextNum) {
		c.add(Calendar.DATE, 1);
		// The first day moved counts as a step when it already ends a week: from a Thursday with
		// nextNum 1, the Friday reached ends the call.
		if(c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ||BCPeriodUtil.ifM1D1(c))
			nextNum --;
		while(nextNum > 0){
			int month = BCPeriodUtil.getMonth(c);
			// When getMonth gives 12, c walks one day at a time and stops on a Friday or once
			// getMonth gives 1.
			if(month == 12){
				while(true){
					c.add(Calendar.DAY_OF_MONTH, 1);
					if(c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) break;
					//已进入1月，退出
					if(BCPeriodUtil.getMonth(c)== 1) break;
				}
				nextNum--;
			}else{
				// Outside that month, a whole week is added and the weekday is kept.
				c.add(Calendar.WEEK_OF_YEAR, 1);
				nextNum--;
			}
		}
		return new WeekPeriod4BC5(c.getTime());
	}

	public DatePeriod doPrevious(int perviousNum) {
		//把当前的往前推一天
		c.add(Calendar.DATE, -1);
		// The first day moved counts as a step when it already ends a week: from a Saturday with a
		// count of 1, the Friday before is returned.
		if(c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ||BCPeriodUtil.ifM1D1(c))
			perviousNum --;
		while(perviousNum > 0){
			int month = BCPeriodUtil.getMonth(c);
			// When getMonth gives 1, the backward walk stops on a Friday or on day 1 of the month.
			if(month == 1){
				while(true){
					c.add(Calendar.DAY_OF_MONTH, -1);
					if(c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) break;
					if(BCPeriodUtil.getDayOfMonth(c) == 1) break;
				}
				perviousNum--;
			}else{
				c.add(Calendar.WEEK_OF_YEAR, -1);
				perviousNum--;
			}
		}
		return new WeekPeriod4BC5(c.getTime());

	}

	/**
	 * Moves a sample date to its last day and prints the object.
	 */
	public static void main(String args[]) throws ParseException {
		Date d = DateUtil.getDate("2008-12-30");
		WeekPeriod4BC5 w = new WeekPeriod4BC5(d);
		w.doLastDay();
		System.out.println(w);
	}
}
