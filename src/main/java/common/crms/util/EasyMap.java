/*
 * A HashMap whose putValue returns the map itself, so puts can be chained.
 */
package common.crms.util;

import java.util.HashMap;

/**
 * 方便初始化Map类
 * 
 */
public class EasyMap extends HashMap {
	
	/*
	 * 实现序列化接口
	 */
	private static final long serialVersionUID = 1L;

	public EasyMap putValue(String key, Object value){
		put(key, value);
		return this;
	}
	
}
