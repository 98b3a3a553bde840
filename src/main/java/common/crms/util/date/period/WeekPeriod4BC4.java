/*
 * Friday-to-Thursday weeks, also cut at any day on which BCPeriodUtil.ifM1D1 holds, worked out by
 * stepping the immutable Joda DateTime dt one day at a time. doFirstDay and doLastDay walk to the
 * nearest bound. doNext and doPrevious move in blocks of at most seven days and return a new
 * WeekPeriod4BC4.
 */
package common.crms.util.date.period;

import common.crms.util.date.DateUtil;

import java.text.ParseException;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class WeekPeriod4BC4 extends DatePeriod {

	public WeekPeriod4BC4(Date date) {
		super(date);
	}
	
	public WeekPeriod4BC4(){
		
	}
	
	public Object clone() {
		return new WeekPeriod4BC4(this.date);
	}

	public Date doFirstDay() {
		// A date where ifM1D1 holds for c is its own first day.
		if(BCPeriodUtil.ifM1D1(c)){

			return dt.toDate();
		}
		if(dt.getDayOfWeek() == DateTimeConstants.FRIDAY) return dt.toDate();
		DateTime temp = dt;
		boolean ifM1D1;
		do{
			temp = temp.minusDays(1);
			ifM1D1 = BCPeriodUtil.ifM1D1(temp.toGregorianCalendar());
		}while(temp.getDayOfWeek() != DateTimeConstants.FRIDAY && !ifM1D1);
		
		// The walk stopped on an ifM1D1 day, so the week starts on the day after it.
		if(ifM1D1)
			return temp.plusDays(1).toDate();
		return temp.toDate();
	}

	public Date doLastDay() {
		if(BCPeriodUtil.ifM1D1(c)) return date;
		if(dt.getDayOfWeek() == DateTimeConstants.THURSDAY) return date;
		
		DateTime temp = dt;
		// Stops on a Thursday or on an ifM1D1 day, whichever comes first.
		do{
			temp = temp.plusDays(1);
		}while(!BCPeriodUtil.ifM1D1(temp.toGregorianCalendar()) && (temp.getDayOfWeek() != DateTimeConstants.THURSDAY));
		
		return temp.toDate();
	}

	public DatePeriod doNext(int nextNum){

		DateTime temp = dt;
		for(int i = 1; i <= nextNum; i++){
			// Decided once per pass, before moving, from the day the pass starts on.
			boolean fromM1D1 = BCPeriodUtil.ifM1D1(temp.toGregorianCalendar());
			//前进7天，遇到1月1日即停止; 从1月1日出发时到本周结束日停止
			for(int j = 1; j <= 7; j++){
				temp = temp.plusDays(1);
				// From an ifM1D1 day that is a Saturday, the pass stops after five days, on
				// Thursday. Otherwise it takes all seven days unless it reaches an ifM1D1 day
				// first.
				if(BCPeriodUtil.ifM1D1(temp.toGregorianCalendar()) || (fromM1D1 && temp.getDayOfWeek() == DateTimeConstants.THURSDAY))
					break;
			}
		}
		
		return new WeekPeriod4BC4(temp.toDate());
	}

	public DatePeriod doPrevious(int perviousNum) {
		
		DateTime temp = dt;
		for(int i = 1; i <= perviousNum; i++){
			//后退7天，遇到1月1日即停止
			for(int j = 1; j <= 7; j++){
				temp = temp.minusDays(1);
				// Going back, only an ifM1D1 day cuts a pass short; no weekday is checked.
				if(BCPeriodUtil.ifM1D1(temp.toGregorianCalendar()))
					break;
			}
		}
		
		return new WeekPeriod4BC4(temp.toDate());
	}

	/**
	 * Prints the last day of the period before a fixed sample date, in two formats.
	 */
	public static void main(String args[]) throws ParseException {
		WeekPeriod4BC4 w = new WeekPeriod4BC4(DateUtil.getDate("2010-01-18"));
		Date d1 = w.doPrevious().doLastDay();
		System.out.println(DateUtil.getCrmsDateString(d1) + ">>>>" + d1);
	}
}
