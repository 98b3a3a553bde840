/*
 * Supplies DV-specific pieces to AbstractDataDisposal: the report id and currency come from a
 * DVCondition. The fetch SQL selects the report's dimension column and its analysis columns from
 * the crash table. Rows are filtered by date and bank, plus currency when the condition has a
 * currency dimension.
 */
package com.renvotro.crms.publicdata.calc;

import com.renvotro.crms.publicdata.calc.query.DVQuery;
import com.renvotro.crms.publicdata.condition.DVCondition;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.dbutils.DBConnections;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DVDataDisposal extends AbstractDataDisposal{
	 
	/**
	 * Static, so each construction replaces the query builder for every instance.
	 */
	private static DVQuery queryBuilder;
	
	protected DVDataDisposal(DBConnections db) {
		super(db);
		queryBuilder = DVQuery.getInstance(db);
	}

	protected String getFetchDataSql(ICondition c,String crashName) {
		
		String dvsql = "";
		
		DVCondition dvc = (DVCondition)c; 
	
		StringBuffer sb = new StringBuffer();
		
		List anaColList = queryBuilder.getAnaColList(dvc.getReportId());
		
		for(Iterator iterator = anaColList.iterator(); iterator.hasNext();)
		{
			Map m = (Map)iterator.next();
			// Each row's single column value is taken as the analysis column name.
			String anaCol = ((String[])(m.values().toArray(new String[]{""})))[0];
			sb.append(anaCol).append(',');
		}
		
		// Removes the trailing comma, e.g. columns c1 and c2 give "c1,c2"; an empty column list
		// leaves the buffer empty, and deleteCharAt then throws StringIndexOutOfBoundsException.
		sb.deleteCharAt(sb.length() - 1); 
		
		// Placeholders bind date then bank, then currency if it is appended below.
		dvsql= new StringBuffer("select ").append(queryBuilder.getDimCol(dvc.getReportId())).append(",")
		.append(sb.toString()).append(" from ")
		.append(crashName).append("  where ddate =?")
		.append(" and dbank_id =?").toString();
		if (queryBuilder.isExistCurrDim(c))
		{
			dvsql = new StringBuffer( dvsql).append(" and dcurr_id=?").toString();
		}
		
		return dvsql;
	}

	protected String getReportId(ICondition c) {
	
		DVCondition dc = (DVCondition)c;
		
		return dc.getReportId();
		
	}

	protected String getCurrId(ICondition c) {
		return ((DVCondition) c).getCurr();
		
		
	}

	
}
