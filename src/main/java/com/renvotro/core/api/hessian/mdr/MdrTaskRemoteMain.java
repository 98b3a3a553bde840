/*
 * Command-line launcher that runs the remote callAll task once and turns its outcome into the
 * process exit code. A static block configures log4j from a classpath XML before the logger is
 * fetched. Then main builds a Spring context from the client XML, looks up the mdrTaskService
 * proxy and calls it.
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

public class MdrTaskRemoteMain {
	private static Logger log;
	static {
		// A configuration failure is only reported on stderr, and the logger is still obtained, so
		// startup goes on with whatever log4j setup exists.
		try {
			URL url = MdrTaskRemoteMain.class.getResource("/com/resoft/uprr/api/hessian/config/log4j-mdr.xml");
			DOMConfigurator.configure(url);
			System.out.println("init success:  associate log4j config file");
		} catch (Exception e) {
			System.err.println(new StringBuffer("未找到log4j.xml或加载发生异常.").append(e.getMessage()).toString());
			e.printStackTrace();
		}
		log = Logger.getLogger(MdrTaskRemoteMain.class);
	}
	
	public static void main(String[] args) {
		ApplicationContext ctx = new FileSystemXmlApplicationContext("classpath:com/resoft/uprr/api/hessian/config/remote-service-hessian-client.xml");
		log.log(InfoExLevel.INFO_EX, "********************** begin new call ***********************");
		log.log(InfoExLevel.INFO_EX, "begin call udl system: job");
		IMdrTaskService brs = (IMdrTaskService)ctx.getBean("mdrTaskService");
		RemoteCallResult result = null;

		try {
			result = brs.callAll();
		} catch (Throwable e) {
			
			String msg = new StringBuffer() .append("remote call udl job failed ").append(e.getMessage()).toString();
			log.log(ErrorExLevel.ERROR_EX, msg, e);
			// Any throwable from the remote call exits with status 1, so the null result below is
			// never dereferenced.
			System.exit(1);
		}
        
        log.log(InfoExLevel.INFO_EX, new StringBuffer().append(" remote call result: ").append(result).toString());
		log.log(InfoExLevel.INFO_EX, "********************** end new call ***********************");
		
		// The remote status code becomes the process exit code seen by the caller.
		System.exit(result.getStautsCode());

	}

}
