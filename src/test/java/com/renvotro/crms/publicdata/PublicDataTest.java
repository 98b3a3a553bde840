/*
 * Checks value lookup through DataDisposalFactory for each condition type against the H2 data from
 * PublicDataExample. Other tests cover a bank id containing a quote, a date with no crash table,
 * error recording in a batch, the strict end-status rule and caching. Each test starts from
 * cleared cache state, but the databases persist between tests.
 */
package com.renvotro.crms.publicdata;

import static com.renvotro.crms.publicdata.PublicDataExample.D;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renvotro.crms.publicdata.cache.DataCacheMananger;
import com.renvotro.crms.publicdata.calc.DataDisposalFactory;
import com.renvotro.crms.publicdata.condition.DVCondition;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.condition.IVIndexCondition;
import com.renvotro.crms.publicdata.condition.PointCondition;
import com.renvotro.crms.publicdata.condition.RHIndexCondition;
import com.renvotro.crms.publicdata.condition.RHIndexConditionX;
import com.renvotro.crms.publicdata.dbutils.DBConnections;
import com.renvotro.crms.publicdata.exception.UnFollowStrictFetchEndStatusDataException;
import com.renvotro.crms.publicdata.result.BatchResult;
import com.renvotro.crms.publicdata.result.ResultDetail;

import org.junit.Before;
import org.junit.Test;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class PublicDataTest {

	private DBConnections db;

	@Before
	public void setUp() {
		db = PublicDataExample.createDatabases();
		// The cache is static and outlives each test. Without clearing, values cached by an
		// earlier test would be returned instead of being fetched.
		DataCacheMananger.clear();
	}

	private double value(ICondition c) throws Exception {
		return DataDisposalFactory.getInstance(c, db).getValue(c);
	}

	@Test
	public void rhValueByLabelAndDataAttribute() throws Exception {
		// Attribute 1 maps to column 2 of R_RH, giving 10.5 on row 1, and attribute 2 maps to
		// column 3, giving 20.5.
		assertEquals(10.5, value(new RHIndexCondition("A01", "1", D, "B1", "M")), 0);
		assertEquals(20.5, value(new RHIndexCondition("A01", "2", D, "B1", "M")), 0);
		assertEquals(30, value(new RHIndexCondition("A02", "1", D, "B1", "M")), 0);
	}

	@Test
	public void rhxValueByColumnCurrency() throws Exception {
		// Both columns share data attribute 1, and the condition's currency picks the cell: CNY
		// gives column 2 (1.25) and USD gives column 3 (2.5).
		assertEquals(1.25, value(new RHIndexConditionX("B01", "1", D, "B1", "M", "CNY")), 0);
		assertEquals(2.5, value(new RHIndexConditionX("B01", "1", D, "B1", "M", "USD")), 0);
	}

	@Test
	public void ivValueWithAndWithoutCurrencyDimension() throws Exception {
		assertEquals(4.5, value(new IVIndexCondition("IV1", D, "B1", "USD")), 0);
		// R_IV's status is run, so IV2 comes from the work database (7.5) rather than the report
		// database (9.9).
		assertEquals(7.5, value(new IVIndexCondition("IV2", D, "B1", "CNY")), 0);
	}

	@Test
	public void dvValueByDimensionAndAnalysisColumn() throws Exception {
		// T_DV row south/B1 holds amt 3 and bal 4, and north/B1 holds amt 1 and bal 2.
		assertEquals(4, value(new DVCondition("R_DV", "south", "bal", D, "B1", "CNY")), 0);
		assertEquals(1, value(new DVCondition("R_DV", "north", "amt", D, "B1", "CNY")), 0);
	}

	@Test
	public void conditionValuesAreBoundIntoTheFetchSql() throws Exception {
		// Bank B'2 has its own rows, 11.5 in T_RH and bal 6 in T_DV, so a quote in the bank id
		// still reaches the right data.
		assertEquals(11.5, value(new RHIndexCondition("A01", "1", D, "B'2", "M")), 0);
		assertEquals(6, value(new DVCondition("R_DV", "north", "bal", D, "B'2", "CNY")), 0);
	}

	@Test
	public void reportWithNoCrashTableForTheDateFailsWithTheQueryError() throws Exception {
		try {
			// This date is past every crash table's validity range, and the failure surfaces as
			// Spring's empty-result exception.
			value(new RHIndexCondition("A01", "1", "2011-06-30", "B1", "M"));
			fail();
		} catch (EmptyResultDataAccessException e) {
		}
	}

	@Test
	public void batchComputesEveryUnitAndRecordsErrors() {
		ICondition rh = new RHIndexCondition("A01", "1", D, "B1", "M");
		ICondition dv = new DVCondition("R_DV", "north", "bal", D, "B1", "CNY");
		// IV3 belongs to R_NEW, which has no created table and no status row. IV9 is in no report,
		// and attribute 9 names no column of R_RH.
		ICondition unCreated = new IVIndexCondition("IV3", D, "B1", "CNY");
		ICondition noReport = new IVIndexCondition("IV9", D, "B1", "CNY");
		ICondition noCell = new RHIndexCondition("A01", "9", D, "B1", "M");
		ICondition point = new PointCondition("R_RH", 1, 2, D, "B1", "CNY");
		BatchResult result = PublicDataExample.runBatch(new ICondition[] {rh, dv, unCreated, noReport, noCell, point}, db);
		assertEquals(10.5, result.get(rh).getValue(), 0);
		assertFalse(result.get(rh).isErrorOccur());
		assertEquals(2, result.get(dv).getValue(), 0);
		// A unit that fails keeps its initial status, which the loop below also requires for every
		// failed unit.
		assertTrue(result.get(unCreated).isInitStatus());
		ICondition[] failed = {unCreated, noReport, noCell, point};
		for (int i = 0; i < failed.length; i++) {
			ResultDetail detail = result.get(failed[i]);
			assertTrue(detail.toString(), detail.isErrorOccur());
			assertNotNull(detail.getValueMemo());
			assertTrue(detail.toString(), detail.isInitStatus());
		}
	}

	@Test
	public void nonEndStatusReadsWorkDatabaseUnlessStrict() throws Exception {
		ICondition running = new IVIndexCondition("IV2", D, "B1", "CNY");
		assertEquals(7.5, value(running), 0);
		// With no work database, the running report can no longer be read from anywhere, while the
		// end-status IV1 still reads from the report database.
		db = DBConnections.getInstance(db.getMetaJdbc(), null, db.getReportJdbc());
		try {
			value(running);
			fail();
		} catch (UnFollowStrictFetchEndStatusDataException e) {
		}
		assertEquals(4.5, value(new IVIndexCondition("IV1", D, "B1", "USD")), 0);
	}

	@Test
	public void secondFetchIsServedFromTheCache() throws Exception {
		ICondition c = new RHIndexCondition("A01", "1", D, "B1", "M");
		JdbcTemplate report = new JdbcTemplate(db.getReportJdbc());
		assertEquals(10.5, value(c), 0);
		// Shifts every stored value by 100. The cached 10.5 is served until the cache is cleared;
		// the finally block restores the rows because the database persists into later tests.
		report.update("update T_RH set pv = pv + 100");
		try {
			assertEquals(10.5, value(c), 0);
			DataCacheMananger.clear();
			assertEquals(110.5, value(c), 0);
		} finally {
			report.update("update T_RH set pv = pv - 100");
		}
	}
}
