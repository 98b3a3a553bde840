/*
 * Cache key for IV data that fixes the data cache type to "IV" and adds a currency string, so keys
 * that match on the base fields still differ per currency.
 */
package com.renvotro.crms.publicdata.cache;

public class IVInfoCacheKey extends AbstractInfoCacheKey{

	private String curr;
	
	
	public IVInfoCacheKey(String statusAlayType, String date,String bank,String curr,String crashName) {
	
		super(statusAlayType,"IV",bank,date,crashName);
		this.curr = curr;
	}


	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("IVInfoCacheKey [curr=");
		s.append(curr);
		s.append(", bank=");
		s.append(super.bank);
		s.append(", crashName=");
		s.append(super.crashName);
		s.append(", date=");
		s.append(super.date);
		s.append(", termDataCacheType=");
		s.append(super.termDataCacheType);
		s.append(", termStatusCacheType=");
		s.append(super.termStatusCacheType);
		s.append(']');
		return s.toString();
	}


	/**
	 * Extends the base hash with curr using the same 31 multiplier; a null curr adds 0.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((curr == null) ? 0 : curr.hashCode());
		return result;
	}


	/**
	 * Delegates the five base fields and the exact-class check to super.equals, then compares curr
	 * with null equal to null.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		IVInfoCacheKey other = (IVInfoCacheKey) obj;
		if (curr == null) {
			if (other.curr != null)
				return false;
		} else if (!curr.equals(other.curr))
			return false;
		return true;
	}
	
	
	

	

}
