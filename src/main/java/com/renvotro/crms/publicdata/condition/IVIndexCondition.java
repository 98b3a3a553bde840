/*
 * Identifies an IV index value by the index, date and bank from the superclass plus a currency.
 * Equality and hashing extend the superclass versions with the currency, and of the four type
 * checks only isIVcondition returns true.
 */
package com.renvotro.crms.publicdata.condition;

public class IVIndexCondition extends AbstractIndexCondition {
	
	private String curr;

	public IVIndexCondition(String index, String date, String bank,
			String curr) {
		super(index, date, bank);
		this.curr = curr;
	}

	public String getCurr() {
		return curr;
	}

	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// The superclass hash times 31, plus the currency hash, or plus 0 for a null currency.
		int result = super.hashCode();
		result = prime * result + ((curr == null) ? 0 : curr.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Runs after super.equals, so the cast below only happens for objects of exactly this
		// class.
		if (getClass() != obj.getClass())
			return false;
		IVIndexCondition other = (IVIndexCondition) obj;
		if (curr == null) {
			if (other.curr != null)
				return false;
		} else if (!curr.equals(other.curr))
			return false;
		return true;
	}

	@Override
	public boolean isDVcondition() {
		return false;
	}

	@Override
	public boolean isIVcondition() {
		return true;
	}

	@Override
	public boolean isPVcondition() {
		return false;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("IVIndexCondition [curr=");
		sb.append(curr);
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
	public boolean isJrtjCondition() {
		return false;
	}
}
