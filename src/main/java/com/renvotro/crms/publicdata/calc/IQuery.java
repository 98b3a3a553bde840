/*
 * Query operations the data-disposal classes rely on: fetching term report data, resolving a
 * report's crash table and reading status with or without a currency. It also classifies a status
 * string as end or uninitialized.
 */
package com.renvotro.crms.publicdata.calc;

import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.result.TermInnerResult;

import javax.sql.DataSource;

public interface IQuery {

	public TermInnerResult getTermReportData(DataSource jdbc,String sql, ICondition c,String crashName);

	public String getCrashTable(String reportId, String date);

	public String getStatus(String rptId, String date, String bank);

	public boolean isExistCurrDim(ICondition c);

	public String getStatus(String rptId,String date,String bank,String curr);
	
    
    public boolean isEndStatus(String status);

    public boolean isUninitStatus(String status);
	
}
