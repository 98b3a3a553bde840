/*
 * Base class for the report queries. It shares one static connection holder and metadata lookups
 * cached through DataCacheMananger, and gives subclasses helpers that bind string parameters and
 * map rows into RHDataDO cells. The constructor loads, or reuses from cache, the report ids that
 * carry a Dcurr_id column. getCrashTable resolves a report and date to a crashed table name for
 * the connected database's dialect, and getStatus reads report_status_info1 by bank, date and
 * optionally currency. The index-and-frequency to report id map is static and filled only by
 * initIndexFreqMappingRptIdMap, which must run before getReportId can return anything.
 */
package com.renvotro.crms.publicdata.calc.query;

import com.renvotro.crms.publicdata.cache.DataCacheMananger;
import com.renvotro.crms.publicdata.cache.MetaDataCacheKey;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.dbutils.DBConnections;
import com.renvotro.crms.publicdata.result.RHDataDO;
import com.renvotro.crms.publicdata.result.RHFreqIndexDO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public abstract class AbstractQuery implements IQuery {
	private static final Logger log=Logger.getLogger(AbstractQuery.class);
    
	/**
	 * Static, so each constructor call replaces the holder for every instance and for the static
	 * helpers.
	 */
	protected static DBConnections db;
	
	/**含币种维度(Dcurr_id)的报表ID*/
	protected static List rptCurrList;
	
	/**
	 * Column names read by the row mapper in initIndexFreqMappingRptIdMap, in the argument order
	 * of RHFreqIndexDO: index, frequency, report id.
	 */
	private static final String[] FREQ_INDEX_MAPPING_COLUMN={"index_id","period_freq","report_id"};
	/**
	 * Keyed by index id directly followed by period frequency, e.g. index "A1" with freq "M" gives
	 * "A1M"; never cleared, so reloading only overwrites matching keys.
	 */
	private static Map indexFreqMappingRptIdMap=new HashMap();
	protected AbstractQuery(DBConnections db)
	{
		this.db=db;
		MetaDataCacheKey metaDataCacheKey=new MetaDataCacheKey(DataCacheMananger.META_REPORTID_MAPPING_CURR_CACHE);
		// Only the first construction queries the database; later ones reuse the cached list.
		if(!DataCacheMananger.getInstance().containsKey(metaDataCacheKey)){
			rptCurrList=new ArrayList();
			List tempRptCurrList=db.getMetaJdbcTemplate().queryForList("select report_id from column_meta where column_id='Dcurr_id'");
			for(Iterator iterator = tempRptCurrList.iterator(); iterator.hasNext();) {
				Map m=(Map)iterator.next();
				// Each row map holds the single selected column, so its first value is the report
				// id.
				rptCurrList.add(m.values().toArray(new String[] {""})[0]);
			}
			DataCacheMananger.getInstance().put(metaDataCacheKey, rptCurrList);
		}else{
			rptCurrList=(List)DataCacheMananger.getInstance().get(metaDataCacheKey);
		}
	}
	public String getCrashTable(String reportId,String date)
	{
		// The cache key is the report id followed directly by the date string, stored in the same
		// DataCacheMananger as the other metadata keys.
		MetaDataCacheKey metaDataCacheKey=new MetaDataCacheKey(new StringBuffer(String.valueOf(reportId)).append(date).toString());
		if(DataCacheMananger.getInstance().containsKey(metaDataCacheKey)){
			return (String) DataCacheMananger.getInstance().get(metaDataCacheKey);
		}
		
		//检查连接用哪种类型的数据库
		String dbtype="";
		Connection conn=null;
		// The connection is opened only to read the product name and is closed right after; if
		// this fails, dbtype stays empty and the generic comparison below is used.
		try{
			conn=db.getMetaJdbc().getConnection();
			dbtype=conn.getMetaData().getDatabaseProductName();
		}catch (SQLException e) {
			log.error(new StringBuffer("SQL Connection  Failed .").append(e.getMessage()).toString());
		}finally{
			try {
				if(conn!=null) conn.close();
			} catch (SQLException e) {
				log.error(new StringBuffer("SQL Connection close Failed .").append(e.getMessage()).toString());
			}
		}
		
		String sql=" select crashed_report_name from report_crash where report_id=?";
		// Oracle needs an exact product name while Informix is matched anywhere in the name; both
		// convert the date string with a year-month-day mask, so the date must have that form, and
		// other databases compare the value directly.
		if(dbtype.equals("Oracle")){
			sql=sql.concat(" and start_date <= to_Date(?,'YYYY-MM-DD') and end_date >= to_Date(?,'YYYY-MM-DD')");
		}else if(dbtype.matches(".*Informix.*")){
			sql=sql.concat(" and start_date <= to_Date(?,'%Y-%m-%d') and end_date >= to_Date(?,'%Y-%m-%d')");
		}else{
			sql=sql.concat(" and start_date <= ? and end_date >= ?");
		}
		Map mm=null;
		try
		{
			// queryForMap requires exactly one matching row; none or several raise
			// DataAccessException, which is logged with the SQL and rethrown, so nothing is
			// cached.
			mm=db.getMetaJdbcTemplate().queryForMap(sql, new Object[] {reportId, date, date});
		}catch( DataAccessException e)
		{
			log.error(new StringBuffer("Query Report's crashTable Name Failed. sql: ").append(sql).toString());
			throw e;
		}
		String crach=(String)mm.get("crashed_report_name");
		// Later calls for the same report and date return this value without touching the
		// database.
		DataCacheMananger.getInstance().put(metaDataCacheKey, crach);
		return crach;
	}
	
	//注意：有条件判断是否为主币或分布币种的情况下，需要用到此方法 getStatus(String,String,String,String)
	public String getStatus(String rptId,String date,String bank)
	{
		// The bank binds base_dim1 and the date base_dim2, so the argument array puts bank before
		// date, unlike the parameter list.
		String statusSql="select status_id from report_status_info1 where report_id=? and base_dim1=? and base_dim2=?";
		
		return queryStatus(statusSql, new Object[] {rptId, bank, date});
	}
	/**
	 * Returns status_id of the single matching row, or an empty string when the query fails,
	 * including when no row or several rows match; a matching row whose status_id is null yields
	 * null.
	 */
	private String queryStatus(String statusSql, Object[] args){
		String status=null;
		Map statusM = null;
		try{
			statusM=db.getMetaJdbcTemplate().queryForMap(statusSql, args);
		}catch(DataAccessException e){
			log.warn(new StringBuffer("Query Report Status Failed: NO status. sql:").append(statusSql).toString());
			status="";
		}
		if(statusM!=null){
			status=(String) statusM.get("status_id");
		}else{
			//取不到状态时返回空串
			status="";
		}
		return status;
	}
	public String getStatus(String rptId,String date,String bank,String curr)
	{
		// Here base_dim2 is the currency and base_dim3 the date.
		String statusSql="select status_id from report_status_info1 where report_id=? and base_dim1=? and base_dim2=? and base_dim3=?";
		return queryStatus(statusSql, new Object[] {rptId, bank, curr, date});
	}

	/**
	 * Case-insensitive, so "END" and "End" also count; status must not be null.
	 */
	public boolean isEndStatus(String status) {
		return status.equalsIgnoreCase("end");
	}
	
	/**
	 * True for null, empty or whitespace-only, which covers the empty string queryStatus returns
	 * on failure.
	 */
	public boolean isUninitStatus(String status) {
		return StringUtils.isBlank(status);
	}
	
	/**
	 * Returns null until initIndexFreqMappingRptIdMap has loaded a matching key; a null index
	 * becomes the text "null" in the key.
	 */
	public String getReportId(String index,String periodFreq) {
		return (String) indexFreqMappingRptIdMap.get(new StringBuffer(String.valueOf(index)).append(periodFreq).toString());
	}
	
	/**初始化 index_id period_freq到report_id的映射关系map*/
	protected static void initIndexFreqMappingRptIdMap(DataSource metaJdbc){
			List indexFreqMappingRptIdList=new ArrayList();
			// Only JRTJ-system indexes whose report frequency appears in jrtj_freq_verify_relation
			// are mapped; if one index and frequency pair has two report ids, the last one put
			// wins.
			String indexSql="select DISTINCT tt.index_id ,a.period_freq ,a.report_id from index_lib tt" +
					" inner join report_meta a on tt.report_id = a.report_id " +
					" inner join jrtj_freq_verify_relation b "+ 
					" on  a.period_freq = b.OBJ_freq " + 
					" where tt.SYSTEM_ID ='JRTJ' ";
			MappingSqlQuery indexQuery=new MappingSqlQuery(metaJdbc,indexSql){
				protected Object mapRow(ResultSet rs, int rowNum) throws SQLException {
					RHFreqIndexDO dox=new RHFreqIndexDO(
									rs.getString(AbstractQuery.FREQ_INDEX_MAPPING_COLUMN[0]),
									rs.getString(AbstractQuery.FREQ_INDEX_MAPPING_COLUMN[1]),
									rs.getString(AbstractQuery.FREQ_INDEX_MAPPING_COLUMN[2]));
					return dox;
				}
			};
			// No parameters are declared, so the statement is compiled and run without arguments.
			indexQuery.compile();
			indexFreqMappingRptIdList=indexQuery.execute();
			for (Iterator iterator = indexFreqMappingRptIdList.iterator(); iterator.hasNext();) {
				RHFreqIndexDO dox= (RHFreqIndexDO)iterator.next();
				indexFreqMappingRptIdMap.put(new StringBuffer(String.valueOf(dox.getIndex())).append(dox.getFreq()).toString(), dox.getReportId());
			}
	}
	
	
	/**
	 * The SQL must select columns named row_num, col_num, pv and pv_str; each row becomes one
	 * RHDataDO with integer row and column, a double value and the string value.
	 */
	protected List getDataList(DataSource jdbc,String sql,Object[] args)
	{
		MappingSqlQuery ms=new MappingSqlQuery(jdbc,sql)
		{
			protected Object mapRow(ResultSet rs, int rn)throws SQLException {
				RHDataDO dox=new RHDataDO();
				dox.setRowNum(rs.getInt(AbstractQuery.TERMDATA_COLUMN[0]));
				dox.setColNum(rs.getInt(AbstractQuery.TERMDATA_COLUMN[1]));
				dox.setPv(rs.getDouble(AbstractQuery.TERMDATA_COLUMN[2]));
				dox.setPvStr(rs.getString(AbstractQuery.TERMDATA_COLUMN[3]));
				return dox;
			}
		};
		List list=execute(ms, args);
		
		return list;
	}
	
	/**取数sql的参数: 日期、机构, 有币种维度时加币种*/
	protected Object[] getFetchArgs(ICondition c,String curr)
	{
		// Argument order is date, bank, then currency, so the fetch SQL must place its
		// placeholders the same way; without a currency dimension curr is ignored.
		return isExistCurrDim(c) ? new Object[] {c.getDate(), c.getBank(), curr} : new Object[] {c.getDate(), c.getBank()};
	}
	
	/**按参数执行查询*/
	protected static List execute(MappingSqlQuery ms,Object[] args)
	{
		// One VARCHAR parameter per argument, so the SQL must have exactly args.length
		// placeholders and every value is bound as a string type; parameters cannot be declared
		// after compile, so each call needs a fresh MappingSqlQuery.
		for (int i = 0; i < args.length; i++) {
			ms.declareParameter(new SqlParameter(Types.VARCHAR));
		}
		ms.compile();
		return ms.execute(args);
	}
	
	
	/**
	 * Package-visible column names read by getDataList, in row, column, numeric value, string
	 * value order.
	 */
	static final String[] TERMDATA_COLUMN={"row_num","col_num","pv","pv_str"};
}
