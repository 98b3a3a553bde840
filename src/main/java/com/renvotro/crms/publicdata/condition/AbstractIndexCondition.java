/*
 * Adds an index string to the date-and-bank condition and folds it into hashing and equality,
 * after the parent's checks.
 */
package com.renvotro.crms.publicdata.condition;

public abstract class AbstractIndexCondition extends AbstractCondition {

	protected String index;

	public AbstractIndexCondition(String index, String date, String bank) {
		super(date, bank);
		this.index = index;
	}

	public String getIndex() {
		return index;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting from the parent's hash lets the date, bank and index all contribute, in line
		// with equals below.
		int result = super.hashCode();
		result = prime * result + ((index == null) ? 0 : index.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// super.equals already rejects null and a different class, so obj is non-null here.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		AbstractIndexCondition other = (AbstractIndexCondition) obj;
		if (index == null) {
			if (other.index != null)
				return false;
		} else if (!index.equals(other.index))
			return false;
		return true;
	}
}
