/*
 * Quarters of three months, with extra cases chosen by BCPeriodUtil, found by moving the inherited
 * Calendar c in place. doFirstDay and doLastDay set c to a quarter bound. doNext and doPrevious
 * repeat a private one-step move on c and wrap the resulting time in a new QuarterPeriod4BC. Each
 * method works by changing c itself, not a copy.
 */
package common.crms.util.date.period;

import java.util.Calendar;
import java.util.Date;

public class QuarterPeriod4BC extends DatePeriod {

	public Object clone() {
		return new QuarterPeriod4BC(date);
	}
	
	public QuarterPeriod4BC(){
		
	}
	
	public QuarterPeriod4BC(Date date){
		super(date);
	}

	public Date doFirstDay() {
		// When ifM1D1 holds for c, c's time is returned unchanged as its own bound.
		if(BCPeriodUtil.ifM1D1(c)) return c.getTime();
		int min = c.getActualMinimum(Calendar.MONTH);
		int month = c.get(Calendar.MONTH);
		// The month is rounded down to a multiple of three: August is month 7, and 7/3*3 = 6 gives
		// July.
		c.set(Calendar.MONTH, (month - min)/3*3);
		c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));
		return c.getTime();
	}

	public Date doLastDay() {
		if(BCPeriodUtil.ifM1D1(c)) return c.getTime();
		int min = c.getActualMinimum(Calendar.MONTH);
		int month = c.get(Calendar.MONTH);
		// Setting the day to 1 before changing the month makes getActualMaximum measure the target
		// month, not the month a 31st would roll into (e.g. a 31st moved to September).
		c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));
		c.set(Calendar.MONTH, (month - min)/3*3 + 2);
		c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
		return c.getTime();
	}

	public DatePeriod doNext(int nextNum) {
		QuarterPeriod4BC result = null;
		// Each pass moves c once more, and the wrapper from the last pass is returned; a count of
		// zero or less returns null.
		for(int i = 1; i <= nextNum; i++){
			result = (QuarterPeriod4BC)doNextOneTime();
		}
		
		return result;
	}
	
	public DatePeriod doPrevious(int perviousNum) {
		QuarterPeriod4BC result = null;
		for(int i = 1; i <= perviousNum; i++){
			result = (QuarterPeriod4BC)doPreviousOneTime();
		}
		
		return result;
	}

	private DatePeriod doNextOneTime(){
		//当前为最后的季节
		if(BCPeriodUtil.ifLastQuarter(c)){
			// The first month and first day of the following year.
			c.add(Calendar.YEAR, 1);
			c.set(Calendar.MONTH, c.getActualMinimum(Calendar.MONTH));
			c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));
			return new QuarterPeriod4BC(c.getTime());
		}else if(BCPeriodUtil.ifM1D1(c)){
			// From a date where ifM1D1 holds, the step lands on the last day two months later.
			c.add(Calendar.MONTH, 2);
			c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
			return new QuarterPeriod4BC(c.getTime());
		}
		else{
			// Calendar.add clamps the day, so day 31 of month three becomes day 30 of month six.
			c.add(Calendar.MONTH, 3);
			return new QuarterPeriod4BC(c.getTime());
		}
	}
	
	private DatePeriod doPreviousOneTime(){
		
		//当前为1年的1日
		if(BCPeriodUtil.ifM1D1(c)){
			// The last month and last day of the previous year.
			c.add(Calendar.YEAR, -1);
			c.set(Calendar.MONTH, c.getActualMaximum(Calendar.MONTH));
			c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
		}
		//当前为第一季度
		else if(BCPeriodUtil.ifFirstQuarter(c)){
			// The first day of the first month of the same year.
			c.set(Calendar.MONTH, c.getActualMinimum(Calendar.MONTH));
			c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));
		}
		//是季度月
		else if(BCPeriodUtil.ifQuartMonth(c)){
			c.add(Calendar.MONTH, -3);
		}
		else{
			// Subtracts the remainder of BCPeriodUtil.getMonth divided by three, so a value of 5
			// subtracts two months.
			c.add(Calendar.MONTH, -BCPeriodUtil.getMonth(c) % 3);
		}
		

		return new QuarterPeriod4BC(c.getTime());
		
	}

}
