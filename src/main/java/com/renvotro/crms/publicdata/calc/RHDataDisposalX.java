/*
 * Gives the same report-id lookup and row-fetch SQL as the RH disposal, but takes report ids from
 * the RHQueryX builder. Report ids are found by index and period frequency, and the SQL selects
 * cells for one date and bank.
 */
package com.renvotro.crms.publicdata.calc;

import com.renvotro.crms.publicdata.calc.query.RHQueryX;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.condition.RHIndexCondition;
import com.renvotro.crms.publicdata.dbutils.DBConnections;

public class RHDataDisposalX extends AbstractDataDisposal {
	/**
	 * Static, so every instance shares the builder set by the latest constructor.
	 */
	private static RHQueryX queryBuilder;
	
	protected RHDataDisposalX(DBConnections db) {
		super(db);
		queryBuilder = RHQueryX.getInstance (db);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renvotro.crms.publicdata.calc.AbstractDataDisposal#getReportId(com.renvotro.crms.publicdata.condition.ICondition)
	 */
	public String getReportId(ICondition c) {
		// The cast is to RHIndexCondition, and any other condition type throws a
		// ClassCastException.
		RHIndexCondition rhc = (RHIndexCondition) c;
		String rptId = queryBuilder.getReportId(rhc.getIndex(),
				rhc.getPeriodFreq());
		return rptId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renvotro.crms.publicdata.calc.AbstractDataDisposal#getFetchDataSql(com.renvotro.crms.publicdata.condition.ICondition, java.lang.String)
	 */
	public String getFetchDataSql(ICondition c, String crashName) {
		// The table name goes in unchanged, and the placeholders are bound as date, then bank id.
		String rhsql = new StringBuffer("select row_num,col_num,pv,pv_str from ").append(crashName).append(" t where ddate =? and dbank_id =?").toString();
		return rhsql;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.renvotro.crms.publicdata.calc.AbstractDataDisposal#getCurrId(com.renvotro.crms
	 * .publicdata.condition.ICondition)
	 */
	protected String getCurrId(ICondition c) {
		// Always returns the empty string, whatever the condition.
		return "";
	}
}
