/*
 * Parses an XML file into a dom4j Document once per file name and caches the wrapping Config, so
 * later calls with the same name get the same instance. Lookups use double-checked access on the
 * synchronized map. A failed read returns null and caches nothing, so the next call tries again.
 */
package common.crms.util.xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;

/**
 * <p>配置文件管理</p>
 * 
 */
public final class ConfigManager {

	private  static Map cache = Collections.synchronizedMap(new HashMap());

	public static Config getConfig(String fileName) { 
		Config config = (Config) cache.get(fileName);
		if (config == null) {
			synchronized (cache) {
				config = (Config) cache.get(fileName);
				if (config == null) {
					InputStream is = getInuptStream(fileName);
					
					Document document = null;
					/*解析Xml文档*/
			        SAXReader reader = new SAXReader();
			        
			        try {
						// 不解析外部实体
						reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
						reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
						document = reader.read(is);
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (document == null) {
						return null;
					}
					
					config = new Config(document);
					cache.put(fileName, config);
				}
			}
		}
		return config;
	}
	/**
	 * 获得输入流
	 * @param fileName  配制文件名称
	 */
	private static InputStream getInuptStream(String fileName){
		
		try {
			InputStream is = new FileInputStream(fileName);
			if (is == null) {
				is = fileName.getClass().getResourceAsStream(fileName);
			}
			return is;
		} catch (FileNotFoundException e) {
			 // With no file at that path, the name is looked up on the classpath relative to
			 // ConfigManager's package.
			 return ConfigManager.class.getResourceAsStream(fileName);	
		} 
	}
}
