/*
 * Immutable pair of an index id and its primitive double IV value.
 */
package com.renvotro.crms.publicdata.result;

/**
 * 基础IV指标的数据对象
 */
public class IVDataDO {
	
	private String index;
	private double iv;
	
	public IVDataDO(String index, double iv) {
		this.index = index;
		this.iv = iv;
	}
	public String getIndex() {
		return index;
	}
	public double getIv() {
		return iv;
	}
	
	

}
