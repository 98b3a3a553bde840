/*
 * Fetches one numeric value for a condition. getValue gets a query helper from QueryFactory and
 * uses the subclass hooks for the report id, currency id and SQL. It then checks the report's
 * status and picks the report or work data source from the shared DBConnections. An end status
 * reads from the report source. Any other created status reads from the work source, unless strict
 * end-data fetching is on, in which case it throws.
 */
package com.renvotro.crms.publicdata.calc;

import com.renvotro.crms.publicdata.calc.query.IQuery;
import com.renvotro.crms.publicdata.calc.query.QueryFactory;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.dbutils.DBConnections;
import com.renvotro.crms.publicdata.exception.FetchConditionMistakenException;
import com.renvotro.crms.publicdata.exception.ReportUnCreateException;
import com.renvotro.crms.publicdata.exception.UnFollowStrictFetchEndStatusDataException;

import javax.sql.DataSource;

/**
 * 取数处理: 按报表状态选择数据库, 取出条件对应的值
 */
public abstract class AbstractDataDisposal implements IDataDisposalable {

	protected DBConnections db;

	protected AbstractDataDisposal(DBConnections db) {
		this.db = db;
	}

	protected abstract String getFetchDataSql(ICondition c, String crashName);

	protected abstract String getReportId(ICondition c);

	protected abstract String getCurrId(ICondition c);

	public double getValue(ICondition c) throws ReportUnCreateException, FetchConditionMistakenException, UnFollowStrictFetchEndStatusDataException {
		IQuery query = QueryFactory.getInstance(c, db);
		String reportId = getReportId(c);
		// A null report id means the condition maps to no report, so it is rejected before any
		// crash-table or status lookup.
		if (reportId == null) {
			throw new FetchConditionMistakenException(new StringBuffer("no report for condition: ").append(c).toString());
		}
		String crashName = query.getCrashTable(reportId, c.getDate());
		String status;
		// Conditions with a currency dimension need the currency id in the status lookup; all
		// others are keyed by report, date and bank only.
		if (query.isExistCurrDim(c)) {
			status = query.getStatus(reportId, c.getDate(), c.getBank(), getCurrId(c));
		} else {
			status = query.getStatus(reportId, c.getDate(), c.getBank());
		}
		if (query.isUninitStatus(status)) {
			throw new ReportUnCreateException(new StringBuffer("report ").append(reportId).append(" is not created: ").append(c).toString());
		}
		DataSource dataSource;
		if (query.isEndStatus(status)) {
			dataSource = db.getReportJdbc();
		} else if (db.isStrictFetechEndData()) {
			throw new UnFollowStrictFetchEndStatusDataException(new StringBuffer("report ").append(reportId).append(" status is ").append(status).append(", not end: ").append(c).toString());
		} else {
			dataSource = db.getWorkJdbc();
		}
		// The query returns a map keyed by condition, and c itself is looked up in it; a null
		// entry means the crash table gave no value for c.
		Double value = query.getTermReportData(dataSource, getFetchDataSql(c, crashName), c, crashName).get(c);
		if (value == null) {
			throw new FetchConditionMistakenException(new StringBuffer("no value in ").append(crashName).append(" for condition: ").append(c).toString());
		}
		return value.doubleValue();
	}
}
