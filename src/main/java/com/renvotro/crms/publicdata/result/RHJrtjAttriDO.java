/*
 * Mutable holder of a report id, an integer data attribute and a column number. The constructor
 * takes them in that order, and setters let each change later.
 */
package com.renvotro.crms.publicdata.result;

/**
 * 同业 特殊分析 专用
 * 
 *
 */
public class RHJrtjAttriDO{
	
	private int dataAttri;
	private 	int colNum;
	
	private	String reportId;
	
	public int getDataAttri() {
		return dataAttri;
	}
	public void setDataAttri(int dataAttri) {
		this.dataAttri = dataAttri;
	}
	public int getColNum() {
		return colNum;
	}
	public RHJrtjAttriDO(String reportId,int dataAttri, int colNum) {
		this.reportId = reportId;
		this.dataAttri = dataAttri;
		this.colNum = colNum;
	}
	public void setColNum(int colNum) {
		this.colNum = colNum;
	}
	public String getReportId() {
		return reportId;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
}
