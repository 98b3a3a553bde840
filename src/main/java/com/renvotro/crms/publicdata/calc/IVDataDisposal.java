/*
 * IV-specific pieces for AbstractDataDisposal: the report id is looked up from the condition's
 * index through IVQuery. The fetch SQL reads index_id, ddate, dbank_id and iv from the crash
 * table.
 */
package com.renvotro.crms.publicdata.calc;

import com.renvotro.crms.publicdata.calc.query.IVQuery;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.condition.IVIndexCondition;
import com.renvotro.crms.publicdata.dbutils.DBConnections;

public class IVDataDisposal extends AbstractDataDisposal {

	private IVQuery queryBuilder;

	protected IVDataDisposal(DBConnections db) {

		super(db);

		queryBuilder = IVQuery.getInstance(db);
	}

	public String getReportId(ICondition c) {

		IVIndexCondition ivc = (IVIndexCondition)c;

			return this.queryBuilder.getReportId(ivc.getIndex());
	}

	public String getFetchDataSql(ICondition c,String crashTable) {
		
		String ivsql = "";
		// With a currency dimension the SQL has three placeholders, bound as date, bank, currency;
		// otherwise it has two, date and bank.
		if (this.queryBuilder.isExistCurrDim(c)) {
			
			ivsql = new StringBuffer("select index_id,ddate,dbank_id,iv from ")
					.append(crashTable).append("  where ddate =?")
					.append(" and dbank_id =?").append(" and dcurr_id=?").toString();
		}else{
			
			ivsql = new StringBuffer("select index_id,ddate,dbank_id,iv from ")
			.append(crashTable).append("  where ddate =?")
			.append(" and dbank_id =?").toString();
		}
		
		return ivsql;
	}

	@Override
	protected String getCurrId(ICondition c) {

		// The condition must be an IVIndexCondition or the cast throws ClassCastException.
		IVIndexCondition ivc = (IVIndexCondition) c;

		return ivc.getCurr();
	}
}
