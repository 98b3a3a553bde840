/*
 * Ten-day spans as in TendayPeriod, but a day on which BCPeriodUtil.ifM1D1 holds also acts as a
 * span bound. Bounds are found by stepping the immutable Joda DateTime dt one day at a time and
 * testing each day through its GregorianCalendar form. doNext and doPrevious return a
 * TendayPeriod4BC on a span end or on such a day.
 */
package common.crms.util.date.period;

import java.util.Date;

import org.joda.time.DateTime;

public class TendayPeriod4BC extends DatePeriod {

	public TendayPeriod4BC(Date date) {
		super(date);
	}
	
	public TendayPeriod4BC(){
		
	}
	
	public Object clone() {
		return new TendayPeriod4BC(this.date);
	}

	public Date doFirstDay() {
		int day = dt.getDayOfMonth();
		
		if(day == 1 || day == 11 || day == 21) return date;
		
		// When ifM1D1 holds for c, the date is its own first day.
		if(BCPeriodUtil.ifM1D1(c)) return date;
		
		DateTime temp = dt;
		int tmp_day;
		boolean ifM1D1;
		//查询每十天的第一天
		do{
			temp = temp.minusDays(1);
			tmp_day = temp.getDayOfMonth();
			ifM1D1 = BCPeriodUtil.ifM1D1(temp.toGregorianCalendar());
			
		}while((tmp_day != 1) && (tmp_day != 11) && (tmp_day != 21) && !ifM1D1);
		
		// The walk stopped on an ifM1D1 day, which lies outside this span, so the day after it is
		// returned.
		if(ifM1D1)
			return temp.plusDays(1).toDate();
			
		return temp.toDate();
	}

	public Date doLastDay() {
		// An ifM1D1 date is also returned as its own last day, so together with doFirstDay it
		// forms a one-day span.
		if(dt.getDayOfMonth() == 10 || dt.getDayOfMonth() == 20 || dt.plusDays(1).getDayOfMonth() == 1 || BCPeriodUtil.ifM1D1(dt.toGregorianCalendar())) 
			return date;
		
		DateTime temp = dt;
		
		do{
			temp = temp.plusDays(1);
		}while((temp.getDayOfMonth() != 10) && (temp.getDayOfMonth() != 20) && (temp.plusDays(1).getDayOfMonth() != 1) && !BCPeriodUtil.ifM1D1(temp.toGregorianCalendar()));
		
		return temp.toDate();
	}

	public DatePeriod doNext(int nextNum) {
		DateTime temp = dt;
		for(int i = 1; i <= nextNum; i++){
			int day;
			do{
				// Each pass moves at least one day and stops at day 10, day 20, a month's last day
				// or an ifM1D1 day.
				temp = temp.plusDays(1);
				day = temp.getDayOfMonth();
			}while((day != 10) && (day != 20) && (temp.plusDays(1).getDayOfMonth() != 1) && !BCPeriodUtil.ifM1D1(temp.toGregorianCalendar()));
			
		}
		
		return new TendayPeriod4BC(temp.toDate());
	}

	public DatePeriod doPrevious(int perviousNum) {
		
		DateTime temp = dt;
		for(int i = 1; i <= perviousNum; i++){
			int day;
			
			do{
				// Walking back stops on the same kinds of day, so from day 20 one pass reaches day
				// 10.
				temp = temp.minusDays(1);
				day = temp.getDayOfMonth();
			}while((day != 10) && (day != 20) && (temp.plusDays(1).getDayOfMonth() != 1) && !BCPeriodUtil.ifM1D1(temp.toGregorianCalendar()));
			
		}
		
		return new TendayPeriod4BC(temp.toDate());
	}
	
}
