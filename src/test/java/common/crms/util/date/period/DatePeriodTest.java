/*
 * Checks DatePeriod, built by DatePeriod.getInstance from a code and a yyyy-MM-dd date, against a
 * table of expected bounds and neighbours. Each result is formatted with
 * DateUtil.getCrmsDateString so dates compare as text. Further tests cover multi-step moves, two
 * default locales, DateKeyBuilder keys and an unknown code.
 */
package common.crms.util.date.period;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import common.crms.util.date.DateUtil;

import java.util.Locale;

import org.junit.Test;

public class DatePeriodTest {

	// code, date, first day, last day, last day of the next period, last day of the previous period
	private static final String[] PERIODS = {
		"D 2010-12-31 2010-12-31 2010-12-31 2011-01-01 2010-12-30",
		"H 2010-06-30 2010-01-01 2010-06-30 2010-12-31 2009-12-31",
		"Y 2010-12-31 2010-01-01 2010-12-31 2011-12-31 2009-12-31",
		"Y4BC 2010-12-31 2010-01-01 2010-12-31 2011-01-01 2010-01-01",
		"Y4BC 2011-01-01 2011-01-01 2011-01-01 2011-12-31 2010-12-31",
		"W 2010-12-31 2010-12-27 2011-01-02 2011-01-09 2010-12-26",
		"W4BC 2010-12-26 2010-12-20 2010-12-26 2011-01-01 2010-12-19",
		"W4BC 2011-01-01 2011-01-01 2011-01-01 2011-01-02 2010-12-26",
		"W3 2010-06-30 2010-06-24 2010-06-30 2010-07-07 2010-06-23",
		"W4BC3 2010-12-29 2010-12-23 2010-12-29 2011-01-01 2010-12-22",
		"W4 2010-12-30 2010-12-24 2010-12-30 2011-01-06 2010-12-23",
		"W4BC4 2010-12-30 2010-12-24 2010-12-30 2011-01-01 2010-12-23",
		"W5 2010-12-31 2010-12-25 2010-12-31 2011-01-07 2010-12-24",
		"W4BC5 2010-12-31 2010-12-25 2010-12-31 2011-01-07 2010-12-24",
		"W4BC5 2011-01-01 2011-01-01 2011-01-07 2011-01-14 2010-12-31",
		"T 2010-12-31 2010-12-21 2010-12-31 2011-01-10 2010-12-20",
		"T4BC 2010-12-20 2010-12-11 2010-12-20 2010-12-31 2010-12-10",
		"T4BC 2010-11-30 2010-11-21 2010-11-30 2010-12-10 2010-11-20",
		"T4BC 2011-01-01 2011-01-01 2011-01-01 2011-01-10 2010-12-31",
		"Q 2010-03-31 2010-01-01 2010-03-31 2010-06-30 2009-12-31",
		"Q4BC 2010-12-31 2010-10-01 2010-12-31 2011-01-01 2010-09-30",
		"Q4BC 2011-01-01 2011-01-01 2011-01-01 2011-03-31 2010-12-31",
		"QS 2010-09-30 2010-07-01 2010-09-30 2010-12-31 2010-06-30",
		"M 2010-12-31 2010-12-01 2010-12-31 2011-01-31 2010-11-30",
		"M4BC 2010-12-31 2010-12-01 2010-12-31 2011-01-01 2010-11-30",
		"M4BC 2011-01-01 2011-01-01 2011-01-01 2011-01-31 2010-12-31",
	};

	@Test
	public void everyRegisteredPeriodFindsItsBoundsAndNeighbours() {
		for (int i = 0; i < PERIODS.length; i++) {
			String[] p = PERIODS[i].split(" ");
			String code = p[0];
			// A new instance is taken for every call, so each check starts from the row's date
			// whatever an earlier call did to an instance.
			assertEquals(PERIODS[i], p[2], DateUtil.getCrmsDateString(DatePeriod.getInstance(code, p[1]).doFirstDay()));
			assertEquals(PERIODS[i], p[3], DateUtil.getCrmsDateString(DatePeriod.getInstance(code, p[1]).doLastDay()));
			DatePeriod next = DatePeriod.getInstance(code, p[1]).doNext();
			DatePeriod previous = DatePeriod.getInstance(code, p[1]).doPrevious();
			// Moving must keep the type: next has the class getInstance gives for the code alone,
			// and previous has that same class.
			assertSame(PERIODS[i], DatePeriod.getInstance(code).getClass(), next.getClass());
			assertSame(PERIODS[i], next.getClass(), previous.getClass());
			// Rows whose code holds 4BC expect periods cut at the year end: W4BC on 2010-12-26
			// ends its next period on 2011-01-01, while W on 2010-12-31 runs its next one to
			// 2011-01-09.
			assertEquals(PERIODS[i], p[4], DateUtil.getCrmsDateString(next.doLastDay()));
			assertEquals(PERIODS[i], p[5], DateUtil.getCrmsDateString(previous.doLastDay()));
		}
	}

	private static String day(DatePeriod p) {
		return DateUtil.getCrmsDateString(p.doLastDay());
	}

	@Test
	public void periodsMoveByTheirCountAndWeeksKeepTheirDaysInAnyLocale() {
		// Three steps forward from 2008-12-05 land 21 days later, on 2008-12-26.
		assertEquals("2008-12-26", day(DatePeriod.getInstance("W4BC5", "2008-12-05").doNext(3)));
		assertEquals("2009-01-02", day(DatePeriod.getInstance("W4BC5", "2009-01-16").doPrevious(2)));
		assertEquals("2011-01-01", day(DatePeriod.getInstance("Y4BC", "2010-06-15").doNext(1)));
		// Two steps from 2010-12-31 pass the one-day period 2011-01-01 and then reach the period
		// ending 2011-12-31, as the Y4BC table rows also expect.
		assertEquals("2011-12-31", day(DatePeriod.getInstance("Y4BC", "2010-12-31").doNext(2)));
		Locale locale = Locale.getDefault();
		try {
			// Under Locale.US Calendar weeks begin on Sunday, yet the period holding Sunday
			// 2011-01-02 must still begin on Monday 2010-12-27, so the default locale must not
			// shift the period.
			Locale.setDefault(Locale.US);
			assertEquals("2010-12-27", DateUtil.getCrmsDateString(DatePeriod.getInstance("W", "2011-01-02").doFirstDay()));
			Locale.setDefault(Locale.GERMANY);
			assertEquals("2011-01-02", day(DatePeriod.getInstance("W", "2010-12-29")));
		} finally {
			// The default locale is JVM-wide, so it is restored even when an assertion fails.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void dynamicDateKeysAndUnknownCode() throws Exception {
		assertEquals("2010-02-15", DateKeyBuilder.getDynamicDateString("$$lterms", "2010-05-15", "Q"));
		assertEquals("2010-03-31", DateKeyBuilder.getDynamicDateString("$lterme", "2010-05-15", "q"));
		try {
			// fail() throws AssertionError, which is not a RuntimeException, so the catch does not
			// swallow it and the test fails when no exception comes.
			DatePeriod.getInstance("X", "2010-05-15");
			fail();
		} catch (RuntimeException e) {
		}
	}
}
