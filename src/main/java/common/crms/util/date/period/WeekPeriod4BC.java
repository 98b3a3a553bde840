/*
 * Monday-to-Sunday weeks, also cut at any day on which BCPeriodUtil.ifM1D1 holds. Bounds are found
 * by stepping the immutable Joda DateTime dt one day at a time and testing each day through its
 * GregorianCalendar form, so each step creates a new object. doNext and doPrevious return a
 * WeekPeriod4BC on a week end or an ifM1D1 day.
 */
package common.crms.util.date.period;

import common.crms.util.date.DateUtil;

import java.text.ParseException;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class WeekPeriod4BC extends DatePeriod {

	public WeekPeriod4BC(Date date) {
		super(date);
	}
	
	public WeekPeriod4BC(){
		
	}
	
	public Object clone() {
		return new WeekPeriod4BC(this.date);
	}

	public Date doFirstDay() {
		// A date where ifM1D1 holds for c is its own first day.
		if(BCPeriodUtil.ifM1D1(c)){
			return dt.toDate();
		}
		if(dt.getDayOfWeek() == DateTimeConstants.MONDAY) return dt.toDate();
		DateTime temp = dt;
		boolean ifM1D1;
		do{
			temp = temp.minusDays(1);
			ifM1D1 = BCPeriodUtil.ifM1D1(temp.toGregorianCalendar());
		}while(temp.getDayOfWeek() != DateTimeConstants.MONDAY && !ifM1D1);
		
		// The walk met an ifM1D1 day before a Monday, so the week starts on the day after it.
		if(ifM1D1)
			return temp.plusDays(1).toDate();
		return temp.toDate();
	}

	public Date doLastDay() {
		if(BCPeriodUtil.ifM1D1(c)) return date;
		if(dt.getDayOfWeek() == DateTimeConstants.SUNDAY) return date;
		
		DateTime temp = dt;
		// Stops on a Sunday or on an ifM1D1 day, whichever comes first.
		do{
			temp = temp.plusDays(1);
		}while(!BCPeriodUtil.ifM1D1(temp.toGregorianCalendar()) && temp.getDayOfWeek() != DateTimeConstants.SUNDAY);
		
		return temp.toDate();
	}

	public DatePeriod doNext(int nextNum) {

		DateTime temp = dt;
		// Each pass moves at least one day, so from a Sunday one pass reaches the next Sunday
		// unless an ifM1D1 day comes first.
		for(int i = 1; i <= nextNum; i++){
			do{
				temp = temp.plusDays(1);
			}while(!BCPeriodUtil.ifM1D1(temp.toGregorianCalendar()) && temp.getDayOfWeek() != DateTimeConstants.SUNDAY);
		}
		
		return new WeekPeriod4BC(temp.toDate());
	}

	public DatePeriod doPrevious(int perviousNum) {
		
		DateTime temp = dt;
		for(int i = 1; i <= perviousNum; i++){
			// Walking back stops on the previous Sunday or ifM1D1 day.
			do{
				temp = temp.minusDays(1);
			}while(!BCPeriodUtil.ifM1D1(temp.toGregorianCalendar()) && temp.getDayOfWeek() != DateTimeConstants.SUNDAY);
		}
		
		return new WeekPeriod4BC(temp.toDate());
	}

	/**
	 * Prints the last day of the period before a fixed sample date, both in the DateUtil format
	 * and as a raw Date.
	 */
	public static void main(String args[]) throws ParseException {
		WeekPeriod4BC w = new WeekPeriod4BC(DateUtil.getDate("2010-01-18"));
		Date d1 = w.doPrevious().doLastDay();
		System.out.println(DateUtil.getCrmsDateString(d1) + ">>>>" + d1);
	}
}
