/*
 * Cache key for DV data that fixes the data cache type to "DV" and adds a currency string, so
 * otherwise identical keys differ per currency.
 */
package com.renvotro.crms.publicdata.cache;

public class DVTermInfoCacheKey extends AbstractInfoCacheKey{

	private String curr;

	/**
	 * curr is the only state beyond the five base fields; the data type passed up is always "DV".
	 */
	public DVTermInfoCacheKey(String statusAlayType, String date,String bank,String curr,String crashName) {
		
		super(statusAlayType,"DV",bank,date,crashName);
		this.curr = curr;
	}

	/**
	 * Folds curr into the base hash with the same 31 multiplier; a null curr adds 0.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((curr == null) ? 0 : curr.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// super.equals already rejects null and other classes, so the cast below cannot fail; only
		// curr remains to compare.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		DVTermInfoCacheKey other = (DVTermInfoCacheKey) obj;
		if (curr == null) {
			if (other.curr != null)
				return false;
		} else if (!curr.equals(other.curr))
			return false;
		return true;
	}

	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("DVTermInfoCacheKey [curr=").append(this.curr).append(", bank=").append(
				this.bank).append(", crashName=").append(this.crashName).append(", date=").append(
				this.date).append(", termDataCacheType=").append(this.termDataCacheType).append(
				", termStatusCacheType=").append(this.termStatusCacheType).append(']');
		return s.toString();
	}
	
	

	

	
}
