/*
 * Immutable record of an index id, its frequency and a report id, set once through the constructor
 * in that order.
 */
package com.renvotro.crms.publicdata.result;

/**
 * 存放 标准 同业 指标频度信息
 *
 */
public class RHFreqIndexDO{
	
	private String index;
	
	private String freq;
	
	
	private String reportId;


	public RHFreqIndexDO(String index, String freq,String reportId) {
		this.index = index;
		this.freq = freq;
		this.reportId = reportId;
	}


	public String getIndex() {
		return index;
	}


	public String getFreq() {
		return freq;
	}

	public String getReportId() {
		return reportId;
	}
	

}
