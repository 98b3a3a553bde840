/*
 * Reads a dimensional report's figures for one date, bank, currency and crash table, and turns
 * each result row into one value per analysis column, keyed by a DVCondition. getTermReportData
 * first checks the shared DataCacheMananger. On a miss it loads the analysis column names from
 * column_meta and maps each row of the caller's SQL, which gives the dimension value first and
 * then the analysis columns in column_id order. It then caches the whole result. A single
 * instance, made by getInstance, serves the JVM.
 */
package com.renvotro.crms.publicdata.calc.query;

import com.renvotro.crms.publicdata.cache.DVTermInfoCacheKey;
import com.renvotro.crms.publicdata.cache.DataCacheMananger;
import com.renvotro.crms.publicdata.cache.IInfoCacheKey;
import com.renvotro.crms.publicdata.condition.DVCondition;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.dbutils.DBConnections;
import com.renvotro.crms.publicdata.result.DVDataDO;
import com.renvotro.crms.publicdata.result.TermInnerResult;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * 报表维度指标数据查询类
 */
public class DVQuery extends AbstractQuery {

	private static DVQuery dvq;

	private DVQuery(DBConnections db) {
		super(db);
	}

	/**
	 * The DBConnections given on the first call is kept; later calls return that same instance and
	 * ignore their argument.
	 */
	public static synchronized DVQuery getInstance(DBConnections db) {
		if (dvq == null) {
			dvq = new DVQuery(db);
		}
		return dvq;
	}

	/**
	 * 报表的分析列(column_meta 中不以 D 开头的列)
	 */
	public List getAnaColList(String reportId) {
		// Ordering by column_id fixes the position each analysis column takes in the fetched rows,
		// and mapRow relies on that order.
		return db.getMetaJdbcTemplate().queryForList("select column_id from column_meta where report_id=? and column_id not like 'D%' order by column_id", new Object[] {reportId});
	}

	/**
	 * 报表的维度列(以 D 开头, 基础维度 Ddate, Dbank_id, Dcurr_id 除外)
	 */
	public String getDimCol(String reportId) {
		// queryForObject needs exactly one row, so Spring throws when a report has no extra D
		// column or has more than one. For R_DV in the example data this returns Dregion.
		return (String) db.getMetaJdbcTemplate().queryForObject("select column_id from column_meta where report_id=? and column_id like 'D%' and column_id not in ('Ddate','Dbank_id','Dcurr_id')", new Object[] {reportId}, String.class);
	}

	public boolean isExistCurrDim(ICondition c) {
		// The report id's membership in the inherited rptCurrList is the whole answer.
		return rptCurrList.contains(((DVCondition) c).getReportId());
	}

	public TermInnerResult getTermReportData(DataSource jdbc, String sql, ICondition c, String crashName) {
		DVCondition dvc = (DVCondition) c;
		DataCacheMananger dcm = DataCacheMananger.getInstance();
		// The key holds no report id, so one cached result stands for each date, bank, currency
		// and crash table name.
		DVTermInfoCacheKey termDataCacheKey = new DVTermInfoCacheKey(IInfoCacheKey.CACHE_TYPE_DATA, c.getDate(), c.getBank(), dvc.getCurr(), crashName);
		if (dcm.containsKey(termDataCacheKey)) {
			return (TermInnerResult) dcm.get(termDataCacheKey);
		}
		final List anaCols = new ArrayList();
		for (Iterator iterator = getAnaColList(dvc.getReportId()).iterator(); iterator.hasNext();) {
			// Each row map holds the single column_id column, so its first value is the column
			// name.
			anaCols.add(((Map) iterator.next()).values().iterator().next());
		}
		MappingSqlQuery ms = new MappingSqlQuery(jdbc, sql) {
			protected Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				List values = new ArrayList();
				for (int i = 0; i < anaCols.size(); i++) {
					// Column 1 is the dimension value and column i+2 is the i-th analysis column.
					// For R_DV, anaCols is [amt, bal], so the row (north, 1, 2) becomes north with
					// [1.0, 2.0]. getDouble gives 0 for SQL NULL.
					values.add(new Double(rs.getDouble(i + 2)));
				}
				return new DVDataDO(rs.getString(1), values);
			}
		};
		TermInnerResult rst = new TermInnerResult();
		for (Iterator iterator = execute(ms, getFetchArgs(c, dvc.getCurr())).iterator(); iterator.hasNext();) {
			DVDataDO dox = (DVDataDO) iterator.next();
			for (int i = 0; i < anaCols.size(); i++) {
				// The row south with [3.0, 4.0] yields two entries: south/amt gives 3.0 and
				// south/bal gives 4.0.
				rst.put(new DVCondition(dvc.getReportId(), dox.getDim(), (String) anaCols.get(i), c.getDate(), c.getBank(), dvc.getCurr()), dox.getAnaColList().get(i));
			}
		}
		dcm.put(termDataCacheKey, rst);
		return rst;
	}
}
