/*
 * Marker type for keys accepted by DataCacheMananger; it carries two cache-type name constants.
 */
package com.renvotro.crms.publicdata.cache;

public interface IInfoCacheKey {

	/**
	 * 数据缓存 
	 * */
	public static final String CACHE_TYPE_DATA="cacheTypeData";
	
	/**
	 * 数据对应的状态缓存
	 * */
	public static final String CACHE_TYPE_STATUS="cacheTypeStatus";
}
