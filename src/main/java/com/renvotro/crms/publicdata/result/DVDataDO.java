/*
 * Pairs one dimension with its list of analysis columns. The untyped list is stored as passed, and
 * setters can replace either field.
 */
package com.renvotro.crms.publicdata.result;

import java.util.List;

/**
 * 报表维度指标的数据对象
 */
public class DVDataDO {
	
	private String dim;
	private List  anaColList;
	public DVDataDO(String dim, List anaColList) {
		this.dim = dim;
		this.anaColList = anaColList;
	}
	public String getDim() {
		return dim;
	}
	public void setDim(String dim) {
		this.dim = dim;
	}
	public List getAnaColList() {
		return anaColList;
	}
	public void setAnaColList(List anaColList) {
		this.anaColList = anaColList;
	}
}
