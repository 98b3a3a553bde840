/*
 * Immutable pair linking an index id to a report id; the constructor takes the report id first.
 */
package com.renvotro.crms.publicdata.result;

/**
 * index 指定指标id reportId 指定开始取数的 reportid
 *
 */
public class IVIndexMappingReportId {

	private String reportId;
	private String index;

	public IVIndexMappingReportId(String reportId, String index) {
		this.reportId = reportId;
		this.index = index;
	}

	public String getReportId() {
		return reportId;
	}

	public String getIndex() {
		return index;
	}

}
