/*
 * Builds a value table from report rows by pairing each row's text cell with that row's numeric
 * cells. The first getInstance call creates the single instance and loads two lookups from the
 * meta database: a column map from jrtj_report_clm_info and the inherited
 * index/frequency-to-report-id map. getTermReportData fetches rows for one date and bank and
 * resolves each numeric cell's data attribute through the column map. It caches the result per
 * date, bank, table name and currency.
 */
package com.renvotro.crms.publicdata.calc.query;

import com.renvotro.crms.publicdata.cache.DataCacheMananger;
import com.renvotro.crms.publicdata.cache.IInfoCacheKey;
import com.renvotro.crms.publicdata.cache.RHInfoCacheKey;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.condition.RHIndexConditionX;
import com.renvotro.crms.publicdata.dbutils.DBConnections;
import com.renvotro.crms.publicdata.result.RHDataDO;
import com.renvotro.crms.publicdata.result.RHJrtjAttriDOX;
import com.renvotro.crms.publicdata.result.TermInnerResult;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * 将产出后的数据构造成RHDataDO对象的实体
 *  
 */
public class RHQueryX extends AbstractQuery {

	private static RHQueryX rhq;
	
    private RHQueryX (DBConnections db){
    	super (db);
    }

    /**
     * Column labels in the order the RHJrtjAttriDOX constructor takes them: report id, data
     * attribute, column number, currency id. The middle two are read as ints.
     */
    private static final String [] JRTJ_ATTRI_COLUMN = 
    {"report_id","data_attr","col_num","curr_id"};
    /**
     * The key is report id, column number and currency id joined with no separator, and the value
     * is the data attribute as text. For example, report R1, column 3 and currency CNY give key
     * R13CNY.
     */
    private static Map clmRptIdMappingDataAttriMap = new HashMap ();
    
    private static void initClmRptIdMappingDataAttriMap (DataSource metaJdbc) {
    	List jrtjClmAtriList = new ArrayList ();
    	String sql = "select T.REPORT_ID,T.DATA_ATTR,T.COL_NUM ,t.curr_id from jrtj_report_clm_info t";
    	MappingSqlQuery ms = 
		new MappingSqlQuery (metaJdbc, sql) {
			protected Object mapRow (ResultSet rs, int rowNum) throws SQLException {
				RHJrtjAttriDOX dox = 
				new RHJrtjAttriDOX(rs.getString(JRTJ_ATTRI_COLUMN[0]),rs.getInt(JRTJ_ATTRI_COLUMN[1]),
												   rs.getInt(JRTJ_ATTRI_COLUMN[2]),rs.getString(JRTJ_ATTRI_COLUMN[3]));
				return dox;
			}
		};
		ms.compile();
		jrtjClmAtriList = 
		ms.execute();
		Iterator iterator = jrtjClmAtriList.iterator();
		while (iterator.hasNext()) {
			RHJrtjAttriDOX dox = (RHJrtjAttriDOX)iterator.next();
			// String.valueOf turns a null report id into the text null rather than failing.
			clmRptIdMappingDataAttriMap.put(new StringBuffer(String.valueOf(dox.getReportId())).
														append(dox.getColNum()).
														append(dox.getRhCurr()).toString(), String.valueOf(dox.getDataAttri()));
		}
    }
    
    /**
     * Build a reports query class
     * @param db  operating database connection instance
     * @return queryBuilder instance
     *
     * @see DBConnections
     * @see DataSource
     */
    public static synchronized RHQueryX getInstance (DBConnections db){
        if (rhq == null){
        	rhq = new RHQueryX (db);
	    	DataSource metaJdbc = db.getMetaJdbc();
	    	initClmRptIdMappingDataAttriMap (metaJdbc);
	    	// Both maps are loaded before the instance is returned, because getTermReportData
	    	// reads them.
	    	initIndexFreqMappingRptIdMap (metaJdbc);
        }
        return rhq;
    }

	// RHDataDO 行号列号映射对象
	public TermInnerResult getTermReportData(DataSource jdbc, String sql, ICondition c,String crashName) {
		RHIndexConditionX rhc = (RHIndexConditionX)c;
		DataCacheMananger dcm = DataCacheMananger.getInstance();
		TermInnerResult result = new TermInnerResult();
		// The currency is appended to the table name, so one table gets a separate cache entry for
		// each currency.
		RHInfoCacheKey termDataCacheKey = new RHInfoCacheKey(IInfoCacheKey.CACHE_TYPE_DATA, c.getDate(), c.getBank(), new StringBuffer(crashName).append(rhc.getRhCurr()).toString());
		List list2;
		if (!dcm.containsKey(termDataCacheKey)) {
			// null is passed where IVQuery passes a currency.
			list2 = getDataList (jdbc, sql, getFetchArgs(c, null));
			Set is = new HashSet ();
			// collect the rows carrying text data
			Iterator iterator = list2.iterator();
			while (iterator.hasNext()) {
				RHDataDO dox = (RHDataDO)iterator.next();
				// A non-null pv_str marks a row's label cell, and cells without it carry the
				// numbers.
				if (dox.getPvStr()!=null)
				is.add(dox);
			}
			Iterator iterator1 = is.iterator();
			// pair each text row with the numeric cells of the same row
			while (iterator1.hasNext()) {
				// Each label is checked against the whole list, so the work grows with labels
				// times rows.
				RHDataDO indexdo = (RHDataDO)iterator1.next();
				Iterator iter2 = list2.iterator();
				while (iter2.hasNext()) {
					RHDataDO dox2 = (RHDataDO)iter2.next();
					if (dox2.getPvStr()==null && indexdo.getRowNum() == dox2.getRowNum()) {
						// Depends only on the request, so every cell gets the same report id.
						String reportId = getReportId(rhc.getIndex(), rhc.getPeriodFreq());
						// When no column entry matches, dataAttri is null and is still used in the
						// key.
						String dataAttri = (String)clmRptIdMappingDataAttriMap.get(new StringBuffer(String.valueOf(reportId)).append(dox2.getColNum()).append(rhc.getRhCurr()).toString());
						// For example, a label cell on row 5 reading Loans and a numeric cell on
						// row 5, column 3 holding 100 give key Loans with column 3's attribute,
						// mapped to 100.0.
						result.put(new RHIndexConditionX(indexdo.getPvStr(),dataAttri,c.getDate(), c.getBank(), rhc.getPeriodFreq(), rhc.getRhCurr()), new Double(dox2.getPv()));
					}
				}
			}
			dcm.put(termDataCacheKey, result);
			return result;
		}
		result = (TermInnerResult)dcm.get(termDataCacheKey);
		return result;
	}

	public boolean isExistCurrDim(ICondition c) {
		// Always returns false, regardless of the condition.
		return false;
	}
}
