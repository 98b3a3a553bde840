/*
 * Reads a grid-style report in which each fetched row is one cell. A label cell carries its index
 * text in pvStr, and a value cell carries a number in pv. getTermReportData pairs each label with
 * the value cells of the same row number. It names each value by the data attribute its column has
 * in jrtj_report_clm_info, held in a static map. That map and the inherited frequency map are
 * filled once, when getInstance first creates the instance. Results are cached per date, bank and
 * crash table in DataCacheMananger.
 */
package com.renvotro.crms.publicdata.calc.query;

import com.renvotro.crms.publicdata.cache.DataCacheMananger;
import com.renvotro.crms.publicdata.cache.IInfoCacheKey;
import com.renvotro.crms.publicdata.cache.RHInfoCacheKey;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.condition.RHIndexCondition;
import com.renvotro.crms.publicdata.dbutils.DBConnections;
import com.renvotro.crms.publicdata.result.RHDataDO;
import com.renvotro.crms.publicdata.result.RHJrtjAttriDO;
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
 * 同业报表(不区分币种)的数据查询类
 */
public class RHQuery extends AbstractQuery {

	private static RHQuery rhq;

	private RHQuery(DBConnections db) {
		super(db);
	}

	/**
	 * mapRow reads columns by these labels; JDBC matches labels without regard to case, so they
	 * fit the upper-case select list.
	 */
	private static final String[] JRTJ_ATTRI_COLUMN = {"report_id", "data_attr", "col_num"};
	/**
	 * The key is the report id followed by the column number, and the value is the data attribute
	 * as text. With the example row R_RH, data attribute 1, column 2, the entry is R_RH2 → 1.
	 */
	private static Map clmRptIdMappingDataAttriMap = new HashMap();

	private static void initClmRptIdMappingDataAttriMap(DataSource metaJdbc) {
		String sql = "select T.REPORT_ID,T.DATA_ATTR,T.COL_NUM from jrtj_report_clm_info t";
		MappingSqlQuery ms = new MappingSqlQuery(metaJdbc, sql) {
			protected Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				return new RHJrtjAttriDO(rs.getString(JRTJ_ATTRI_COLUMN[0]), rs.getInt(JRTJ_ATTRI_COLUMN[1]), rs.getInt(JRTJ_ATTRI_COLUMN[2]));
			}
		};
		ms.compile();
		List jrtjClmAtriList = ms.execute();
		Iterator iterator = jrtjClmAtriList.iterator();
		while (iterator.hasNext()) {
			RHJrtjAttriDO dox = (RHJrtjAttriDO) iterator.next();
			clmRptIdMappingDataAttriMap.put(new StringBuffer(String.valueOf(dox.getReportId())).append(dox.getColNum()).toString(), String.valueOf(dox.getDataAttri()));
		}
	}

	/**
	 * The metadata is read only here, so rows added to jrtj_report_clm_info afterwards are not
	 * seen by this instance.
	 */
	public static synchronized RHQuery getInstance(DBConnections db) {
		if (rhq == null) {
			rhq = new RHQuery(db);
			DataSource metaJdbc = db.getMetaJdbc();
			initClmRptIdMappingDataAttriMap(metaJdbc);
			initIndexFreqMappingRptIdMap(metaJdbc);
		}
		return rhq;
	}

	// 每行的文本单元格(指标)与同一行的数值单元格配对
	public TermInnerResult getTermReportData(DataSource jdbc, String sql, ICondition c, String crashName) {
		RHIndexCondition rhc = (RHIndexCondition) c;
		DataCacheMananger dcm = DataCacheMananger.getInstance();
		// No currency is part of this key, unlike the DV key.
		RHInfoCacheKey termDataCacheKey = new RHInfoCacheKey(IInfoCacheKey.CACHE_TYPE_DATA, c.getDate(), c.getBank(), crashName);
		if (dcm.containsKey(termDataCacheKey)) {
			return (TermInnerResult) dcm.get(termDataCacheKey);
		}
		TermInnerResult result = new TermInnerResult();
		// This report id selects which column-to-attribute entries apply to the fetched cells.
		String reportId = getReportId(rhc.getIndex(), rhc.getPeriodFreq());
		List list = getDataList(jdbc, sql, getFetchArgs(c, null));
		// For each label cell, every fetched row is scanned for value cells with the same row
		// number. In the example table, row 1 holds A01 in column 1 and 10.5 and 20.5 in columns 2
		// and 3. That gives A01 with attribute 1 → 10.5 and A01 with attribute 2 → 20.5.
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			RHDataDO indexdo = (RHDataDO) iterator.next();
			if (indexdo.getPvStr() == null)
				continue;
			for (Iterator iter2 = list.iterator(); iter2.hasNext();) {
				RHDataDO dox = (RHDataDO) iter2.next();
				if (dox.getPvStr() == null && indexdo.getRowNum() == dox.getRowNum()) {
					// A column with no mapped attribute leaves the attribute in the key null.
					String dataAttri = (String) clmRptIdMappingDataAttriMap.get(new StringBuffer(String.valueOf(reportId)).append(dox.getColNum()).toString());
					result.put(new RHIndexCondition(indexdo.getPvStr(), dataAttri, c.getDate(), c.getBank(), rhc.getPeriodFreq()), new Double(dox.getPv()));
				}
			}
		}
		dcm.put(termDataCacheKey, result);
		return result;
	}

	public boolean isExistCurrDim(ICondition c) {
		// This report type never has a currency dimension.
		return false;
	}
}
