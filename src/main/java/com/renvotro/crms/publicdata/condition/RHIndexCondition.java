/*
 * Identifies an interbank statistics index value by the index, date and bank from the superclass
 * plus an index attribute and a period frequency, and only isJrtjCondition returns true. Both
 * extra fields are protected, so the RHIndexConditionX subclass can print them. equals and
 * hashCode add them to the superclass comparison, which lets instances serve as keys in the result
 * maps.
 */
package com.renvotro.crms.publicdata.condition;

public class RHIndexCondition extends AbstractIndexCondition {
	
	@Override
	public String toString() {
		return new StringBuffer("RHIndexCondition [indexAtri=").append(indexAtri).append(
				", periodFreq=").append(periodFreq).append(", index=").append(
				index).append(", bank=").append(bank).append(", date=").append(
				date).append("]").toString();
	}

	/**
	 * Exposed through getPeriodFreq. indexAtri below has no getter and is reached only as a
	 * protected field.
	 */
	protected String periodFreq;
	
	protected String indexAtri;


	public RHIndexCondition(String index,String indexAtri, String date,
			String bank, String periodFreq) {
		super(index, date, bank);
		this.periodFreq = periodFreq;
		this.indexAtri = indexAtri;
	}

	public String getPeriodFreq() {
		return periodFreq;
	}

	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((indexAtri == null) ? 0 : indexAtri.hashCode());
		result = prime * result
				+ ((periodFreq == null) ? 0 : periodFreq.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Exact class check, so an RHIndexConditionX never equals an RHIndexCondition, even when
		// their shared fields match.
		if (getClass() != obj.getClass())
			return false;
		RHIndexCondition other = (RHIndexCondition) obj;
		if (indexAtri == null) {
			if (other.indexAtri != null)
				return false;
		} else if (!indexAtri.equals(other.indexAtri))
			return false;
		if (periodFreq == null) {
			if (other.periodFreq != null)
				return false;
		} else if (!periodFreq.equals(other.periodFreq))
			return false;
		return true;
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
		return true;
	}

	@Override
	public boolean isPVcondition() {
		return false;
	}
}
