/*
 * Extends the interbank index condition with a currency, rhCurr. equals first runs the parent
 * check, which already compares the index attribute and period frequency, and then compares
 * rhCurr. hashCode folds rhCurr into the parent hash in the same way, so two instances that differ
 * only in currency are distinct map keys.
 */
package com.renvotro.crms.publicdata.condition;

public class RHIndexConditionX extends RHIndexCondition {

	private String rhCurr;

	public RHIndexConditionX(String index, String indexAtri, String date,
			String bank, String periodFreq, String rhCurr) {
		super(index, indexAtri, date, bank, periodFreq);
		this.rhCurr = rhCurr;
	}

	public String getRhCurr() {
		return rhCurr;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("RHIndexConditionX [rhCurr=");
		sb.append(rhCurr);
		sb.append(", indexAtri=");
		sb.append(indexAtri);
		sb.append(", periodFreq=");
		sb.append(periodFreq);
		sb.append(", index=");
		sb.append(index);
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
		// The parent hash times 31, plus the rhCurr hash, or plus 0 for null; this matches the
		// field compared in equals.
		int result = super.hashCode();
		result = prime * result + ((rhCurr == null) ? 0 : rhCurr.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		RHIndexConditionX other = (RHIndexConditionX) obj;
		if (rhCurr == null) {
			if (other.rhCurr != null)
				return false;
		} else if (!rhCurr.equals(other.rhCurr))
			return false;
		return true;
	}

}
