/*
 * Carries one sub-index evaluation: the inputs that select it (sub-index id, system type,
 * currency, data attribute, date and bank) and the outputs a calculation writes back (a string
 * value, a numeric value or an error message). The two is-methods classify the record from sysType
 * alone, and the rest are plain accessors; the class is Serializable with a fixed
 * serialVersionUID.
 */
package com.renvotro.crms.publicdata.condition;

import java.io.Serializable;
import java.util.Date;

public class AlyIndexFormulaExt implements Serializable {

	private static final long serialVersionUID = -6163764579485098763L;
	// sys type & data attr
	private Long subIndexId;
	private Long sysType;
	private String currId;
	private String dataAttr;

	private Date dataDate;
	private String bankId;

	// logic data result
	private String valueStr;
	private Double valueNumber;

	// error msg
	private String errMsg;
	
	/**
	 * True only when sysType is 1. sysType must be set first, because a null Long throws
	 * NullPointerException on longValue().
	 */
	public boolean isIVindex(){
		if(sysType.longValue() == 1L) return true;
		return false;
	}
	
	/**
	 * True only when sysType is 2; any value other than 1 or 2 makes both checks false.
	 */
	public boolean isJrtjIndex(){
		if(sysType.longValue() == 2L)  return true;
		return false;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public String getDataAttr() {
		return dataAttr;
	}

	public void setDataAttr(String dataAttr) {
		this.dataAttr = dataAttr;
	}

	public Date getDataDate() {
		return dataDate;
	}

	public void setDataDate(Date dataDate) {
		this.dataDate = dataDate;
	}

	public Long getSubIndexId() {
		return subIndexId;
	}

	public void setSubIndexId(Long subIndexId) {
		this.subIndexId = subIndexId;
	}

	public Long getSysType() {
		return sysType;
	}

	public void setSysType(Long sysType) {
		this.sysType = sysType;
	}

	public Double getValueNumber() {
		return valueNumber;
	}

	public void setValueNumber(Double valueNumber) {
		this.valueNumber = valueNumber;
	}

	public String getValueStr() {
		return valueStr;
	}

	public void setValueStr(String valueStr) {
		this.valueStr = valueStr;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

}
