/*
 * Works out the bounds of the year-long period around a date and moves that period forwards or
 * backwards, using BCPeriodUtil.ifM1D1 to detect period starts. The state c, dt, date and init
 * comes from DatePeriod. doFirstDay and doLastDay read that state without changing it. doNext and
 * doPrevious call init and so move this instance to the new period, and they also return a fresh
 * copy of it.
 */
package common.crms.util.date.period;

import java.util.Date;

import org.joda.time.DateTime;

public class YearPeriod4BC extends DatePeriod {
	public YearPeriod4BC(Date date) {
		super(date);
	}

	public YearPeriod4BC() {
		super();
	}

	public Object clone() {
		return new YearPeriod4BC(date);
	}

	/**
	 * Steps back one day at a time from dt until ifM1D1 holds, unless the current date already
	 * qualifies or is 1 January.
	 */
	public Date doFirstDay() {
		if(BCPeriodUtil.ifM1D1(c) || (dt.getMonthOfYear()==1 && dt.getDayOfMonth()==1)) {
			return c.getTime();
		}
		else {
			DateTime mDays = dt;
			do{
				mDays = mDays.minusDays(1);
			}while(!BCPeriodUtil.ifM1D1(mDays.toGregorianCalendar()));
			return  mDays.toDate();
		}

	}

	/**
	 * Steps forward from dt and stops on a day where ifM1D1 holds for that day or for the day
	 * after it; 31 December returns at once.
	 */
	public Date doLastDay() {
		if( BCPeriodUtil.ifM1D1(c) || (dt.getMonthOfYear()==12 && dt.getDayOfMonth()==31)) {
			return c.getTime();
		} else {
			DateTime pDays = dt;
			do{
				pDays = pDays.plusDays(1);
			}while(!BCPeriodUtil.ifM1D1(pDays.toGregorianCalendar()) && !BCPeriodUtil.ifM1D1(pDays.plusDays(1).toGregorianCalendar()));
			return pDays.toDate();
		}

	}

	/**
	 * Each of the nextNum rounds steps forward at least one day with the same stop test as
	 * doLastDay; the instance is re-initialised before the copy is built.
	 */
	public DatePeriod doNext(int nextNum) {
		DateTime pDays = new DateTime(doLastDay());
		for(int i=1; i<=nextNum; i++){
			do{
				pDays = pDays.plusDays(1);
			}while(!BCPeriodUtil.ifM1D1(pDays.toGregorianCalendar()) && !BCPeriodUtil.ifM1D1(pDays.plusDays(1).toGregorianCalendar()));
		}
		init(pDays.toDate());
		return new YearPeriod4BC(pDays.toDate());
	}

	/**
	 * Starts from dt rather than the first day, so each round walks back to the nearest qualifying
	 * day.
	 */
	public DatePeriod doPrevious(int perviousNum) {
		DateTime minusDays = dt;
		for(int i=1; i<=perviousNum; i++){
			do{
				minusDays = minusDays.minusDays(1);
			}while(!BCPeriodUtil.ifM1D1(minusDays.toGregorianCalendar()) && !BCPeriodUtil.ifM1D1(minusDays.plusDays(1).toGregorianCalendar()));
		}
		init(minusDays.toDate());
		return new YearPeriod4BC(minusDays.toDate());
	}
}
