/*
 * Holds frequency-code and return-code mappings plus a shell template in static fields that only
 * the instance setters fill. The static initializer loads the Spring context from the classpath
 * XML once, on the class's first use, before any static getter runs. Frequency keys are stored
 * upper-cased, so lookups ignore case.
 */
package com.renvotro.core.api.hessian;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * 读取配置文件，位于classpath目录下的remote-service-hessian-client.xml
 * 频度映射：configNode freqCodeMapping
 * 返回码映射：configNode returnCodeMapping
 */
public class UprrApiPropConfig {
	private static Map returnCodeMapping;
	private static Map freqCodeMapping;
	private static String shellTemplate;
	static {
		// The context isn't kept; an exception while loading it fails class initialization.
		new FileSystemXmlApplicationContext("classpath:com/resoft/uprr/api/hessian/config/remote-service-hessian-client.xml");
	}
	/*以下为freqCodeMapping的方法*/
	/**
	 * 返回系统支持的所有频度，以逗号分隔
	 */
	public static String getRegisterFreq(){

		Set keySet = freqCodeMapping.keySet();
		StringBuffer sb = new StringBuffer();
		// Keys come out in HashMap order, comma-joined; e.g. keys A and B give A,B or B,A, and an
		// empty map gives an empty string.
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			String freq = (String) iterator.next();
			sb.append(freq).append(',');
		}
		if (sb.length() > 0)
			sb.deleteCharAt(sb.length() -1);
		return sb.toString();
	}
	
	/**
	 * 校验频度是否已注册，未注册时抛出InvalidFreqException
	 * @param mapCode
	 */
	public static boolean checkFreq(String mapCode) throws InvalidFreqException{
	
		// Either returns true or throws, never false; a null code throws NullPointerException.
		if(freqCodeMapping.containsKey(mapCode.toUpperCase()))
			return true;
		else{
			throw new InvalidFreqException(new StringBuffer("freqCode:").append(mapCode).append(" is invalid,now registered freqCode::")
						.append(getRegisterFreq()).append(" ,pls check remote-service-hessian-client.xml configNode: freqCodeMapping.").toString());
		}		
	}
	
	public static String getSysFreqCode(String mapCode) throws InvalidFreqException{
		
		if(checkFreq(mapCode.toUpperCase()))
			return (String) freqCodeMapping.get(mapCode.toUpperCase());
		else
			return null;
	}
	
	
	public void setFreqCodeMapping(Map freqCodeMapping) {
		// Keys differing only in case collapse into one entry, with the last one iterated winning.
		Map m = new HashMap();
		for(Iterator iterator = freqCodeMapping.keySet().iterator();iterator.hasNext();){
			String userDefineFreq=(String) iterator.next();
			m.put(userDefineFreq.toUpperCase() ,freqCodeMapping.get(userDefineFreq));
		}
		UprrApiPropConfig.freqCodeMapping = m;
	}
	/*以下为shellTemplate的方法*/
	public static String getShellTemplate() {
		return shellTemplate;
	}
	
	public void setShellTemplate(String shellTemplate) {
		UprrApiPropConfig.shellTemplate = shellTemplate;
	}
	/*以下为returnCodeMapping的方法*/
	public void setReturnCodeMapping(Map returnCodeMapping) {
		UprrApiPropConfig.returnCodeMapping = returnCodeMapping;
	}
	
	/**
	 * Mapped values must be decimal strings; a missing key or a non-numeric value throws
	 * NumberFormatException.
	 */
	public static int getSuccessCode(){
		return Integer.parseInt((String)returnCodeMapping.get(RemoteCallResult.RESULT_STATUS_SUCCESS));
	}
	
	public static int getWarningCode(){
		return Integer.parseInt((String)returnCodeMapping.get(RemoteCallResult.RESULT_STATUS_WARNING));
	}
	
	public static int getFailCode(){
		return Integer.parseInt((String)returnCodeMapping.get(RemoteCallResult.RESULT_STATUS_FAIL));
	}
	
	public static int getReturnCode(String returnStatus){
		return Integer.parseInt((String)returnCodeMapping.get(returnStatus));
	}

}
