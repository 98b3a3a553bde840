/*
 * Identifies one report-dimension lookup by report id, dimension, analysis column and currency, on
 * top of the date and bank the superclass holds. equals and hashCode cover these four fields plus
 * whatever the superclass compares, so instances can act as keys in the result maps. toString
 * lists all six values.
 */
package com.renvotro.crms.publicdata.condition;

public class DVCondition extends AbstractCondition {

	private String reportId;
	private String dim;
	private String anaCol;
	private String curr;

	/**
	 * No argument is checked, so any of them may be null; equals, hashCode and toString all accept
	 * null fields.
	 */
	public DVCondition(String reportId, String dim, String anaCol, String date, String bank, String curr) {
		super(date, bank);
		this.reportId = reportId;
		this.dim = dim;
		this.anaCol = anaCol;
		this.curr = curr;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("DVCondition [anaCol=");
		sb.append(anaCol);
		sb.append(", curr=");
		sb.append(curr);
		sb.append(", dim=");
		sb.append(dim);
		sb.append(", reportId=");
		sb.append(reportId);
		sb.append(", bank=");
		sb.append(bank);
		sb.append(", date=");
		sb.append(date);
		sb.append(']');
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the superclass hash and folds in each field as result = 31 * result +
		// fieldHash, where a null field adds 0. With superclass hash h and all four fields null,
		// the result is 31^4 * h, that is 923521 * h, wrapped to int.
		int result = super.hashCode();
		result = prime * result + ((anaCol == null) ? 0 : anaCol.hashCode());
		result = prime * result + ((curr == null) ? 0 : curr.hashCode());
		result = prime * result + ((dim == null) ? 0 : dim.hashCode());
		result = prime * result + ((reportId == null) ? 0 : reportId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Exact class match, so a subclass instance with the same field values never equals a
		// DVCondition.
		if (getClass() != obj.getClass())
			return false;
		DVCondition other = (DVCondition) obj;
		if (anaCol == null) {
			if (other.anaCol != null)
				return false;
		} else if (!anaCol.equals(other.anaCol))
			return false;
		if (curr == null) {
			if (other.curr != null)
				return false;
		} else if (!curr.equals(other.curr))
			return false;
		if (dim == null) {
			if (other.dim != null)
				return false;
		} else if (!dim.equals(other.dim))
			return false;
		if (reportId == null) {
			if (other.reportId != null)
				return false;
		} else if (!reportId.equals(other.reportId))
			return false;
		return true;
	}

	public String getReportId() {
		return reportId;
	}

	public String getDim() {
		return dim;
	}

	public String getAnaCol() {
		return anaCol;
	}

	public String getCurr() {
		return curr;
	}

	/**
	 * Of the four type checks only this one returns true.
	 */
	@Override
	public boolean isDVcondition() {
		return true;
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
		return false;
	}

}
