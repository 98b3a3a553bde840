/*
 * Month period in which January 1 stands alone as its own period and the rest of January forms the
 * next one; other months are whole calendar months. Moves go one step at a time through the
 * private helpers. Each step changes the shared calendar and wraps the result in a new instance.
 */
package common.crms.util.date.period;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MonthPeriod4BC extends DatePeriod
{

	public MonthPeriod4BC(Date date)
	{
		super(date);
	}

	public MonthPeriod4BC()
	{
	}

	/**
	 * On January 1 the period is that single day, so the date is returned unchanged.
	 */
	public Date doLastDay()
	{
		if(BCPeriodUtil.ifM1D1(c))
			return c.getTime();
		else
		{
			c.add(Calendar.MONTH, 1);
			c.add(Calendar.DAY_OF_MONTH, -c.get(Calendar.DATE));
			return c.getTime();
		}
	}

	public Date doFirstDay()
	{
		SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String dateTypeString = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + 1;
		try
		{
			return bartDateFormat.parse(dateTypeString);
		}
		catch(ParseException e)
		{
			return null;
		}
	}

	/**
	 * Repeats single steps and returns the last step's instance; a count below 1 returns null.
	 */
	public DatePeriod doNext(int nextNum)
	{
		MonthPeriod4BC result = null;
		for(int i = 1; i <= nextNum; i++)
			result = (MonthPeriod4BC)doNextOneTime();

		return result;
	}

	/**
	 * From any day in December it jumps to January 1 of the next year, from January 1 to January
	 * 31, and from any other day one month ahead.
	 */
	private DatePeriod doNextOneTime()
	{
		if(BCPeriodUtil.ifLastMonth(c))
		{
			c.add(Calendar.YEAR, 1);
			c.set(Calendar.MONTH, c.getActualMinimum(Calendar.MONTH));
			c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
			return new MonthPeriod4BC(c.getTime());
		}
		if(BCPeriodUtil.ifM1D1(c))
		{
			c.set(Calendar.MONTH, c.getActualMinimum(Calendar.MONTH));
			c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
			return new MonthPeriod4BC(c.getTime());
		} else
		{
			c.add(Calendar.MONTH, 1);
			return new MonthPeriod4BC(c.getTime());
		}
	}

	/**
	 * From January 1 it goes to December 31 of the year before, and from January 2 to 31 it goes
	 * to January 1. Otherwise it goes to the last day of the previous month, e.g. Mar 10 gives Feb
	 * 28 or 29 and Feb 5 gives Jan 31.
	 */
	private DatePeriod doPreviousOneTime()
	{
		if(BCPeriodUtil.ifM1D1(c))
		{
			c.add(Calendar.YEAR, -1);
			c.set(Calendar.MONTH, c.getActualMaximum(Calendar.MONTH));
			c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
			return new MonthPeriod4BC(c.getTime());
		}
		if(BCPeriodUtil.ifM1DX(c))
		{
			c.set(Calendar.MONTH, c.getActualMinimum(Calendar.MONTH));
			c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
			return new MonthPeriod4BC(c.getTime());
		} else
		{
			c.add(Calendar.MONTH, -1);
			c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
			return new MonthPeriod4BC(c.getTime());
		}
	}

	/**
	 * Steps back one period at a time like doNext; a count below 1 returns null.
	 */
	public DatePeriod doPrevious(int perviousNum)
	{
		MonthPeriod4BC result = null;
		for(int i = 1; i <= perviousNum; i++)
			result = (MonthPeriod4BC)doPreviousOneTime();

		return result;
	}

	public Object clone()
	{
		return new MonthPeriod4BC(date);
	}
}
