/*
 * Extracts the host part of a request URL with a regular expression and logs it at debug level;
 * main prints the host for two sample URLs.
 */
package common.crms.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class URLUtils {

	private static final Logger logger = Logger.getLogger(URLUtils.class);
	
	/**
	 * 由用户请求到的url，获取http请求主机名
	 * @param url 通过HttpServletRequest.getRequestUrl，返回的请求路径
	 * @return http请求主机名
	 */
	public static String getRequestServerName(String url) {
		Pattern pattern = null;
		if (url.indexOf("://") >= 0) {
			pattern = Pattern.compile("://([^:/]*)");
		} else {
			pattern = Pattern.compile("([^:/]*)");
		}
		Matcher matcher = pattern.matcher(url);
		if (matcher.find()) {
			String address = matcher.group(1);
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuffer("getRequestServerName(String) - ").append(address).toString()); //$NON-NLS-1$
			}
			return address;
		}
		return null;
	}

	public static void main(String[] args) {
		System.out.println(getRequestServerName("http://localhost:9000/uprr/goLoginJsp.ajax"));
		System.out.println(getRequestServerName("http://127.0.0.1:9000/uprr/goLoginJsp.ajax"));
	}
}
