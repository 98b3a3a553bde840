/*
 * Mutable bean with a getter and setter per field; until set, the fields hold 0, 0, 0.0 and null.
 */
package com.renvotro.crms.publicdata.result;

/**
 * 同业报表单元格的数据对象: 行号, 列号, 数值, 文本
 */
public class RHDataDO {

	private int rowNum;
	private int colNum;
	/**
	 * pv holds the numeric value and pvStr the text form; nothing in this class keeps the two in
	 * step.
	 */
	private double pv;
	private String pvStr;

	public int getRowNum() {
		return rowNum;
	}
	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}
	public int getColNum() {
		return colNum;
	}
	public void setColNum(int colNum) {
		this.colNum = colNum;
	}
	public double getPv() {
		return pv;
	}
	public void setPv(double pv) {
		this.pv = pv;
	}
	public String getPvStr() {
		return pvStr;
	}
	public void setPvStr(String pvStr) {
		this.pvStr = pvStr;
	}
}
