/*
 * Cache key that wraps a single name string. Two keys are equal, and hash alike, when their names
 * match, and that includes both names being null.
 */
package com.renvotro.crms.publicdata.cache;

public class MetaDataCacheKey implements IInfoCacheKey {

	private String name;

	public MetaDataCacheKey(String name) {
		this.name = name;
	}

	public int hashCode() {
		return (name == null) ? 0 : name.hashCode();
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MetaDataCacheKey other = (MetaDataCacheKey) obj;
		return (name == null) ? other.name == null : name.equals(other.name);
	}
}
