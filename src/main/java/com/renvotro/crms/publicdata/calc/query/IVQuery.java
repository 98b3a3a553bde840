/*
 * Loads per-index values and maps indexes to report ids. The first getInstance call builds the
 * single instance. It loads the index-to-report-id pairs from index_lib, skipping rows whose
 * system_id is JRTJ, into a static map and registers that map in the cache manager under the meta
 * mapping key. getTermReportData loads index/value rows for one date, bank and currency from a
 * given table and keys each value by an IVIndexCondition. It caches the result, so a repeat call
 * with the same date, bank, currency and table name reads the cache instead of the database.
 */
package com.renvotro.crms.publicdata.calc.query;

import com.renvotro.crms.publicdata.cache.DataCacheMananger;
import com.renvotro.crms.publicdata.cache.IInfoCacheKey;
import com.renvotro.crms.publicdata.cache.IVInfoCacheKey;
import com.renvotro.crms.publicdata.cache.MetaDataCacheKey;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.condition.IVIndexCondition;
import com.renvotro.crms.publicdata.dbutils.DBConnections;
import com.renvotro.crms.publicdata.result.IVDataDO;
import com.renvotro.crms.publicdata.result.IVIndexMappingReportId;
import com.renvotro.crms.publicdata.result.TermInnerResult;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * 外部信用评估数据查询类
 * 
 */
public class IVQuery extends AbstractQuery {

	private static IVQuery ivq;
	
	private IVQuery (DBConnections db) {
		super (db);
	}
	
	/* 外部信用评估数据表的注册sql字段顺序 */
	static final String [] TERMDATA_COLUMN = 
	{"index_id","iv"};
	
	/* 指标映射的报表id的注册sql字段顺序 */
	private static final String [] RPTINDEX_COLUMN = 
	{"report_id","index_id",};
	
	/**
	 * 获取指标映射报表id的对象集
	 * 
	 * @param sql 查询表字段的sql语句
	 * @return 对象在{@link IVIndexMappingReportId}
	 * @see MappingSqlQuery#execute()
	 */
	private static List getReportMappingIndexList (DataSource jdbc, String sql) {
		// Each result row becomes one IVIndexMappingReportId, and execute runs the SQL with no
		// parameters.
		MappingSqlQuery ms = 
		new MappingSqlQuery (jdbc, sql) {
			protected Object mapRow (ResultSet rs, int rowNum) throws SQLException {
				return new IVIndexMappingReportId (rs.getString(RPTINDEX_COLUMN[0]),rs.getString(RPTINDEX_COLUMN[1]));
			}
		};
		ms.compile();
		return ms.execute();
	}
	
	/**
	 * Filled only during the first getInstance call, and when an index appears on several rows the
	 * last row read wins.
	 */
	private static Map indexRptIdMap = new HashMap ();
	
	/**
	 * 获取外部评级查询类
	 * 
	 * @param db 数据库DataSource连接类
	 * @return 查询类的实例
	 * @see DBConnections
	 */
	public static synchronized IVQuery getInstance (DBConnections db) {
		// The check and the loading run under the class lock, so concurrent first callers fill the
		// map only once.
		if (ivq == null) {
			ivq = new IVQuery (db);
			String mapSql = "select report_id ,index_id from index_lib where system_id!='JRTJ'";
			List list =
			getReportMappingIndexList (db.getMetaJdbc(), mapSql);
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				IVIndexMappingReportId dox = 
				(IVIndexMappingReportId)iterator.next();
				indexRptIdMap.put(dox.getIndex(), dox.getReportId());
			}
			DataCacheMananger.getInstance().put(new MetaDataCacheKey(DataCacheMananger.META_INDEX_MAPPING_REPORT_ID_CACHE), indexRptIdMap);
		}
		return ivq;
	}

	public double getSingleValueReportData(DataSource jdbc, String sql) {
		// Always returns 0, whatever the source or SQL.
		return 0;
	}

	/* 
	 * 获取外部评级产品类型数据
	 * 
	 * @param jdbc 执行模板接口
	 * @param sql  查询sql语句
	 * @param c    参数条件类的封装对象，在这指为外部评级参数条件{@link IVIndexCondition}
	 * @return {@link TermInnerResult}
	 */
	public TermInnerResult getTermReportData(DataSource jdbc, String sql,ICondition c,String crashName) {
		TermInnerResult rst = new TermInnerResult ();
		IVIndexCondition ivc = (IVIndexCondition)c;
		DataCacheMananger dcm = DataCacheMananger.getInstance();
		// The key covers data type, date, bank, currency and table name but not the SQL text, so
		// two different queries on the same table share one entry.
		IVInfoCacheKey termDataCacheKey = new IVInfoCacheKey(IInfoCacheKey.CACHE_TYPE_DATA, c.getDate(), c.getBank(), ivc.getCurr(), crashName);
		if (!dcm.containsKey(termDataCacheKey)) {
			// The request's currency is passed on when the query arguments are built.
			List l = getDataList (jdbc, sql, getFetchArgs(c, ivc.getCurr()));
			Iterator iterator = l.iterator();
			while (iterator.hasNext()) {
				IVDataDO dox = (IVDataDO)iterator.next();
				// Each row is keyed by a new condition built from the row's index and the
				// request's date, bank and currency. For example, row ('A01', 1.5) becomes A01 at
				// that date, bank and currency, mapped to 1.5.
				rst.put (new IVIndexCondition(dox.getIndex(), c.getDate(), c.getBank(), ivc.getCurr()), new Double(dox.getIv()));
			}
			dcm.put(termDataCacheKey, rst);
			return rst;
		}
		rst = (TermInnerResult)dcm.get(termDataCacheKey);
		return rst;
	}

	/**
	 * 获取外部评定数据的对象集
	 * 
	 * @param jdbc 执行模板接口
	 * @param sql  查询sql语句
	 * @param args sql的参数
	 * @return 对象在{@link IVDataDO}
	 * @see IVDataDO
	 * @see MappingSqlQuery#execute()
	 */
	protected List getDataList (DataSource jdbc, String sql, Object[] args) {
		MappingSqlQuery ms = 
		new MappingSqlQuery (jdbc, sql) {
			protected Object mapRow (ResultSet rs, int rowNum) throws SQLException {
				return new IVDataDO(rs.getString(TERMDATA_COLUMN[0]),rs.getDouble(TERMDATA_COLUMN[1]));
			}
		};
		return execute(ms, args);
	}
	
	public String getReportId (String index) {
		// Returns null for an index that was not loaded from index_lib.
		return (String)indexRptIdMap.get(index);
	}

	public boolean isExistCurrDim(ICondition c) {
		IVIndexCondition ivc = (IVIndexCondition)c;
		// Goes through the static instance and is true only when the index's report id is in the
		// inherited rptCurrList.
		String reportId = ivq.getReportId(ivc.getIndex());
		return rptCurrList.contains(reportId)?true:false;
	}
}
