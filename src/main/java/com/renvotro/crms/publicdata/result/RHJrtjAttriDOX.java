/*
 * Adds a currency, fixed at construction, to the parent's report id, data attribute and column
 * number.
 */
package com.renvotro.crms.publicdata.result;

public class RHJrtjAttriDOX extends RHJrtjAttriDO {

	private String rhCurr;

	public RHJrtjAttriDOX(String reportId, int dataAttri, int colNum,
			String rhCurr) {
		super(reportId, dataAttri, colNum);
		this.rhCurr = rhCurr;
	}

	public String getRhCurr() {
		return rhCurr;
	}
}
