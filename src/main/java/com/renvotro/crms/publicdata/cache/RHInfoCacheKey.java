/*
 * Cache key for RH data with the data cache type fixed to "RH" and no fields beyond the base five.
 */
package com.renvotro.crms.publicdata.cache;

public class RHInfoCacheKey extends AbstractInfoCacheKey{

	
	
	public RHInfoCacheKey(String statusAlayType, String date,String bank, String crashName) {
		
		super(statusAlayType,"RH",bank,date,crashName);
	}

	
	
	
}
