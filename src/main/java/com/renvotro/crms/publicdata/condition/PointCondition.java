/*
 * Addresses a single report cell by report id, row and column, with a currency, on top of the
 * superclass date and bank, and only isPVcondition returns true. It defines no equals or hashCode
 * of its own, so both come from the superclass.
 */
package com.renvotro.crms.publicdata.condition;

public class PointCondition extends AbstractCondition {

	private String reportId;
	private int row;
	private int col;
	private String curr;

	public PointCondition(String reportId, int row, int col, String date, String bank, String curr) {
		super(date, bank);
		this.reportId = reportId;
		this.row = row;
		this.col = col;
		this.curr = curr;
	}

	public String getReportId() {
		return reportId;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	public String getCurr() {
		return curr;
	}

	@Override
	public boolean isDVcondition() {
		return false;
	}

	@Override
	public boolean isIVcondition() {
		return false;
	}

	@Override
	public boolean isJrtjCondition() {
		return false;
	}

	@Override
	public boolean isPVcondition() {
		return true;
	}

}
