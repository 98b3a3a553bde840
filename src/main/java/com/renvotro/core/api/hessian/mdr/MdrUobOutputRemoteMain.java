/*
 * Command-line launcher that asks the remote service for the uobOutput of one data date and exits
 * with the returned status code. The date is given as the sole argument. Its static log4j setup
 * and its Spring proxy lookup match MdrTaskRemoteMain; only the argument check and the remote
 * method differ.
 */
package com.renvotro.core.api.hessian.mdr;

import com.renvotro.core.api.hessian.RemoteCallResult;

import common.logger.log4j.ErrorExLevel;
import common.logger.log4j.InfoExLevel;

import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class MdrUobOutputRemoteMain {
	private static Logger log;
	static {
		try {
			URL url = MdrUobOutputRemoteMain.class.getResource("/com/resoft/uprr/api/hessian/config/log4j-mdr.xml");
			DOMConfigurator.configure(url);
			System.out.println("init success:  associate log4j config file");
		} catch (Exception e) {
			System.err.println(new StringBuffer("未找到log4j.xml或加载发生异常.").append(e.getMessage()).toString());
			e.printStackTrace();
		}
		log = Logger.getLogger(MdrUobOutputRemoteMain.class);
	}
	
	public static void main(String[] args) {
		// Exactly one argument is required. No date format check is done here, so the string is
		// passed through as given, e.g. 2008-12-31.
		if(args == null || args.length != 1){
			log.log(ErrorExLevel.ERROR_EX, "call mdr uobOutput interface parameter error: Usage: uobOutput 2008-12-31");
			System.exit(1);
		}
		ApplicationContext ctx = new FileSystemXmlApplicationContext("classpath:com/resoft/uprr/api/hessian/config/remote-service-hessian-client.xml");
		log.log(InfoExLevel.INFO_EX, "********************** begin new call ***********************");
		log.log(InfoExLevel.INFO_EX, "begin call udl system: job");
		
		String dataDate = args[0];
		IMdrTaskService brs = (IMdrTaskService)ctx.getBean("mdrTaskService");
		RemoteCallResult result = null;

		try {
			result = brs.uobOutput(dataDate);
		} catch (Throwable e) {
			
			String msg = new StringBuffer() .append("remote call udl job failed ").append(e.getMessage()).toString();
			log.log(ErrorExLevel.ERROR_EX, msg, e);
			// Exiting with 1 on any failure keeps the null result from reaching getStautsCode.
			System.exit(1);
		}
        
        log.log(InfoExLevel.INFO_EX, new StringBuffer().append(" remote call result: ").append(result).toString());
		log.log(InfoExLevel.INFO_EX, "********************** end new call ***********************");
		
		// Whatever status the server returned becomes the process exit code.
		System.exit(result.getStautsCode());

	}

}
