/*
 * Pulls the host name out of a URL string with a regular expression and logs it at debug level;
 * main runs it on two sample URLs.
 */
package common.crms.util.copy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class URLUtils {

	private static final Logger logger = Logger.getLogger(URLUtils.class);
	
	
	public URLUtils() {
		
	}
	
	
	public static String getRequestServerName(String url) {
		Pattern p = null;
		if(url.indexOf("://") >= 0) {
			p = Pattern.compile("://([^:/]*)");
		} else {
			p = Pattern.compile("([^:/]*)");
		}
		Matcher m = p.matcher(url);
		if(m.find()) {
			String address = m.group(1);
			if(logger.isDebugEnabled()){
				logger.debug("getRequestServerName(String) - "+address);
			}
			return address;
		}
		return null;
	}
	
	
	public static void main(String args[]) {
		System.out.println(getRequestServerName("http://localhost:9000/uprr/goLoginJsp.ajax"));
		System.out.println(getRequestServerName("http://127.0.0.1:9000/uprr/goLoginJsp.ajax"));
	}
}
