/*
 * Process-wide cache held in one static, synchronized LRU map keyed by IInfoCacheKey. Once the map
 * holds cacheSize entries (100 by default), it evicts the least recently used entry. The singleton
 * only forwards containsKey, get and put to that static map, so every caller shares the same
 * entries.
 */
package com.renvotro.crms.publicdata.cache;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.collections.map.LRUMap;

public class DataCacheMananger {

	private static int cacheSize=100;

	/**
	 * volatile so that a map swapped in by setCacheSize is visible to other threads.
	 */
	private static volatile Map cache = Collections.synchronizedMap(new LRUMap(cacheSize));

	private static DataCacheMananger dm;

	public static final String META_INDEX_MAPPING_REPORT_ID_CACHE = "indexMappingReportId";

	public static final String META_REPORTID_MAPPING_CURR_CACHE = "reportIdMappingCurr";

	public static final String META_REPORT_KEY_STATUS_CACHE = "reportKeyStatus";


	/**
	 * 私有构造函数
	 * 
	 */
	private DataCacheMananger() {
		
		
	}

	/**
	 * 
	 * 获得实例
	 */
	public static synchronized DataCacheMananger getInstance() {
		
		if(dm == null) {
			
			dm = new DataCacheMananger();
			
		} 
		return dm;
	} 

	
	/**
	 * 清除缓存
	 * */
	public static void clear(){
		cache.clear();
	}

	/**
	 * 设置缓存大小
	 * */
	public void setCacheSize(int cacheSize) {
		DataCacheMananger.cacheSize = cacheSize;
		// Replaces the map instead of resizing it, so every cached entry is dropped.
		cache = Collections.synchronizedMap(new LRUMap(cacheSize));
	}

	
	public boolean containsKey(IInfoCacheKey c){
		return cache.containsKey(c);
	}

	
	public Object get(IInfoCacheKey key){
		return cache.get(key);
	}

	
	public Object put(IInfoCacheKey key,Object value){
		
		return cache.put(key, value);
	}
	
	
	
	
}
