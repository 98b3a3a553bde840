/*
 * Splits each month into spans of days 1–10, 11–20 and 21 to month end. It works on the immutable
 * Joda DateTime dt, so no method changes the instance's state. Bounds are found by stepping one
 * day at a time until a span's first or last day is met. doNext and doPrevious return a
 * TendayPeriod on a span's last day.
 */
package common.crms.util.date.period;

import java.util.Date;

import org.joda.time.DateTime;

public class TendayPeriod extends DatePeriod {

	public TendayPeriod(Date date) {
		super(date);
	}
	
	public TendayPeriod(){
		
	}
	
	public Object clone() {
		return new TendayPeriod(this.date);
	}

	public Date doFirstDay() {
		int day = dt.getDayOfMonth();
		
		// Already on a span start, the original date is returned as is.
		if(day == 1 || day == 11 || day == 21) return date;
		
		DateTime temp = dt;
		
		//查询每十天的第一天
		int tmp_day;
		do{
			// From day 15 the walk steps back four days to day 11.
			temp = temp.minusDays(1);
			tmp_day = temp.getDayOfMonth();
		}while((tmp_day != 1) && (tmp_day != 11) && (tmp_day != 21));
		
		return temp.toDate();
	}

	public Date doLastDay() {
		// A day whose next day is the 1st is the month's last day, so 28, 29, 30 and 31 all count.
		if(dt.getDayOfMonth() == 10 || dt.getDayOfMonth() == 20 || dt.plusDays(1).getDayOfMonth() == 1) return date;
		
		DateTime temp = dt;
		
		do{
			temp = temp.plusDays(1);
		}while((temp.getDayOfMonth() != 10) && (temp.getDayOfMonth() != 20) && (temp.plusDays(1).getDayOfMonth() != 1));
		
		return temp.toDate();
	}

	public DatePeriod doNext(int nextNum) {
		DateTime temp = dt;
		// Each pass steps at least one day, so from an end day one pass reaches the next end day,
		// and from day 15 it reaches day 20.
		for(int i = 1; i <= nextNum; i++){
			do{
				temp = temp.plusDays(1);
			}while((temp.getDayOfMonth() != 10) && (temp.getDayOfMonth() != 20) && (temp.plusDays(1).getDayOfMonth() != 1));
			
		}
		
		return new TendayPeriod(temp.toDate());
	}

	public DatePeriod doPrevious(int perviousNum) {
		
		DateTime temp = dt;
		// From day 20 one pass reaches day 10; from day 5 it reaches the previous month's last
		// day.
		for(int i = 1; i <= perviousNum; i++){
			do{
				temp = temp.minusDays(1);
			}while((temp.getDayOfMonth() != 10) && (temp.getDayOfMonth() != 20) && (temp.plusDays(1).getDayOfMonth() != 1));
			
		}
		
		return new TendayPeriod(temp.toDate());
	}
}
