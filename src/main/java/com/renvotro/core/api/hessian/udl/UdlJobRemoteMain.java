/*
 * Command-line launcher for a frequency-aware job run: it starts a remote job with callJob2, then
 * polls checkFinish until the job stops running and exits with the final status code. The argument
 * count and the yyyy-mm-dd date are checked before the Spring context is built. Unlike
 * UdlJobRemote4DMain, polling uses the frequency data date from getJobFreqDataDate rather than the
 * raw input date. Remote errors during polling are logged and retried instead of ending the
 * process.
 */
package com.renvotro.core.api.hessian.udl;

import com.caucho.burlap.client.BurlapProtocolException;
import com.renvotro.core.api.hessian.InvokeValidate;
import com.renvotro.core.api.hessian.RemoteCallResult;

import common.logger.log4j.ErrorExLevel;
import common.logger.log4j.InfoExLevel;
import common.logger.log4j.WarnExLevel;

import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class UdlJobRemoteMain {
	private static Logger log;
	static {
		try {
			URL url = UdlJobRemoteMain.class.getResource("/com/resoft/uprr/api/hessian/config/log4j-udl.xml");
			DOMConfigurator.configure(url);
			System.out.println("init success:  associate log4j config file");
		} catch (Exception e) {
			System.err.println(new StringBuffer("未找到log4j.xml或加载发生异常.").append(e.getMessage()).toString());
			e.printStackTrace();
		}
		log = Logger.getLogger(UdlJobRemoteMain.class.getName());
	}
	
	public static void main(String[] args) {
		run(args);
	}
	
	public static void run(String[] args){
		/*
		 * javaw  
		 * etl JobNameParameter,2006-10-31
		 */
		log.log(InfoExLevel.INFO_EX, "********************** begin new call ***********************");
		if(null == args || args.length!=2){
			log.log(ErrorExLevel.ERROR_EX, "call UDL job interface parameter error: Usage: etl testJobId,2008-12-31");
			log.log(InfoExLevel.INFO_EX, "********************** end new call ***********************");
			System.exit(1);
		}
		String jobId = args[0];
		String dataDate = args[1];
		log.log(InfoExLevel.INFO_EX, "begin call udl system: job("+jobId+","+dataDate+")");
		if(!InvokeValidate.checkDataDate(dataDate)){
			log.log(ErrorExLevel.ERROR_EX, "call UDL job interface: dataDate parameter error: Usage: etl testJobId,2008-12-31, callDate format must be yyyy-mm-dd ") ;
			log.log(InfoExLevel.INFO_EX, "********************** end new call***********************");
			System.exit(1);
		}
		ApplicationContext ctx = new FileSystemXmlApplicationContext("classpath:com/resoft/uprr/api/hessian/config/remote-service-hessian-client.xml");
		IUdlJobService brs = (IUdlJobService)ctx.getBean("udlJobService");
		/*
		 * 频率支持
		 */
		RemoteCallResult result = brs.callJob2(jobId, dataDate);
		// Stays null when isMatchFreqReportDate is false, and checkFinish is then polled with a
		// null date.
		String jobFreqDataDate = null;
        	/*
        	 * 频率支持
        	 */
        boolean isMatchFreqReportDate = brs.isMatchFreqReportDate(jobId, dataDate);
        if(isMatchFreqReportDate ){
        		jobFreqDataDate = brs.getJobFreqDataDate(jobId, dataDate);
       	}
        
		// A non-running result right after callJob2 is logged as a warning, and its status code
		// ends the process without polling.
		if(!result.isRunning()){
			log.log(WarnExLevel.WARN_EX, result);
			System.exit(result.getStautsCode());
		}
		
		RemoteCallResult cr = null;
		while(true){
			try {
				cr = brs.checkFinish(jobId, jobFreqDataDate);
				if(!cr.isRunning()){
					break;
				}
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
				 log.error("thread interrupted ", e);
			} catch (Throwable e) {
				// For BurlapProtocolException, the root cause is logged instead of the wrapper.
				if(e instanceof BurlapProtocolException){
					log.error("BurlapProtocolException", ((BurlapProtocolException)e).getRootCause());
				}else{
					log.error("checkFinish with server error ", e);
				}
				try {
					Thread.sleep(2000L);
				} catch (InterruptedException ie) {
					log.error("thread interrupted ", ie);
				}
			}
		}
		log.log(InfoExLevel.INFO_EX, " remote call result: " + cr);
        log.log(InfoExLevel.INFO_EX, "********************** end new call ***********************");
		// The exit code is the status of the last checkFinish result, the one that reported not
		// running.
		System.exit(cr.getStautsCode());
	}

}
