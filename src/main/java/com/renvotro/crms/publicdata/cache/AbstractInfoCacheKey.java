/*
 * Value-type cache key built from five strings: a status cache type, a data cache type, a date, a
 * bank and a crash name. Keys built from equal strings find the same entry in DataCacheMananger's
 * map. equals and hashCode both cover all five fields and treat null as equal to null. equals also
 * requires the exact same runtime class, so keys of different subclasses never match even when
 * their fields agree. Subclasses extend both methods with their own extra fields.
 */
package com.renvotro.crms.publicdata.cache;

public class AbstractInfoCacheKey implements IInfoCacheKey{

	/**
	 * In the code shown, fields are assigned only in the constructor, which keeps a key's hash
	 * stable while it sits in the cache map.
	 */
	protected String termDataCacheType;

	protected String bank;

	protected String date;

	protected String crashName;

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("AbstractInfoCacheKey [bank=");
		s.append(this.bank);
		s.append(", crashName=");
		s.append(this.crashName);
		s.append(", date=");
		s.append(this.date);
		s.append(", termDataCacheType=");
		s.append(this.termDataCacheType);
		s.append(", termStatusCacheType=");
		s.append(this.termStatusCacheType);
		s.append(']');
		return s.toString();
	}

	protected String termStatusCacheType;

	/**
	 * Arguments are stored by position: status type, data type, date, bank, crash name.
	 */
	public AbstractInfoCacheKey(String statusAnaType, String dataAnaType,String dDate, String dBank, String crashedName) {

		this.termStatusCacheType = statusAnaType;
		this.termDataCacheType = dataAnaType;
		this.bank = dBank;
		this.date = dDate;
		this.crashName = crashedName;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier fold over the same five fields that equals compares; a null field
		// adds 0, so equal keys always produce equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bank == null) ? 0 : bank.hashCode());
		result = prime * result
				+ ((crashName == null) ? 0 : crashName.hashCode());
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		result = prime * result
				+ ((termDataCacheType == null) ? 0 : termDataCacheType.hashCode());
		result = prime * result
				+ ((termStatusCacheType == null) ? 0 : termStatusCacheType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class comparison rather than instanceof keeps equals symmetric against
		// subclasses that add a curr field.
		if (getClass() != obj.getClass())
			return false;
		AbstractInfoCacheKey other = (AbstractInfoCacheKey) obj;
		if (bank == null) {
			if (other.bank != null)
				return false;
		} else if (!bank.equals(other.bank))
			return false;
		if (crashName == null) {
			if (other.crashName != null)
				return false;
		} else if (!crashName.equals(other.crashName))
			return false;
		if (date == null) {
			if (other.date != null)
				return false;
		} else if (!date.equals(other.date))
			return false;
		if (termDataCacheType == null) {
			if (other.termDataCacheType != null)
				return false;
		} else if (!termDataCacheType.equals(other.termDataCacheType))
			return false;
		if (termStatusCacheType == null) {
			if (other.termStatusCacheType != null)
				return false;
		} else if (!termStatusCacheType.equals(other.termStatusCacheType))
			return false;
		return true;
	}

	

}
