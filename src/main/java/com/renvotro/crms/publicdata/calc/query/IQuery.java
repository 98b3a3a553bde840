/*
 * Contract for the report queries that QueryFactory hands out: fetching a term's report data from
 * a crashed table, resolving that table name, and reading and classifying report status.
 */
package com.renvotro.crms.publicdata.calc.query;

import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.result.TermInnerResult;

import javax.sql.DataSource;

public interface IQuery {
	
	TermInnerResult getTermReportData(DataSource ds,String sql,ICondition ci,String crashTableName);
	public String getCrashTable(String reportId,String date);
	public String getStatus(String rptId,String date,String bank);
	boolean isExistCurrDim(ICondition ic);
	public String getStatus(String rptId,String date,String bank,String curr);
	public boolean isEndStatus(String status);
	public boolean isUninitStatus(String status);
	
}
