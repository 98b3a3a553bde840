/*
 * Base condition holding a date and a bank, with value equality over both fields. equals also
 * requires the same runtime class, so conditions of different subclasses never match, even when
 * their fields are equal.
 */
package com.renvotro.crms.publicdata.condition;

public abstract class AbstractCondition implements ICondition {

	protected String date;
	protected String bank;

	public AbstractCondition(String date, String bank) {
		this.date = date;
		this.bank = bank;
	}

	public String getDate() {
		return date;
	}

	public String getBank() {
		return bank;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field hashes as 0, so two conditions with the same null fields still get equal
		// hashes, in line with equals.
		result = prime * result + ((bank == null) ? 0 : bank.hashCode());
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AbstractCondition other = (AbstractCondition) obj;
		if (bank == null) {
			if (other.bank != null)
				return false;
		} else if (!bank.equals(other.bank))
			return false;
		if (date == null) {
			if (other.date != null)
				return false;
		} else if (!date.equals(other.date))
			return false;
		return true;
	}
}
