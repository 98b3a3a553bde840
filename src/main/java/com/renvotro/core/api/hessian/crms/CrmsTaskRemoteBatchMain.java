/*
 * Command-line entry like the 4D variant but calling callTasks2. It sets up log4j, checks for
 * exactly two arguments (frequency code and yyyy-mm-dd date) and that the frequency is registered,
 * then looks up crmsTaskService in the Spring context loaded from the classpath XML. The exit
 * status carries the outcome: 1 for any bad argument or thrown call, otherwise the numeric code
 * mapped from the result's status.
 */
package com.renvotro.core.api.hessian.crms;

import com.renvotro.core.api.hessian.InvalidFreqException;
import com.renvotro.core.api.hessian.InvokeValidate;
import com.renvotro.core.api.hessian.RemoteCallResult;
import com.renvotro.core.api.hessian.UprrApiPropConfig;

import common.logger.log4j.ErrorExLevel;
import common.logger.log4j.InfoExLevel;

import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class CrmsTaskRemoteBatchMain {

	private static Logger log;

	static {
		// Runs once when the class loads; a configuration failure is printed but doesn't stop the
		// run.
		try {
			URL url = CrmsTaskRemoteBatchMain.class
					.getResource("/com/resoft/uprr/api/hessian/config/log4j-crms.xml");
			DOMConfigurator.configure(url);
			System.out.println("init success:  associate log4j config file");
		} catch (Exception e) {
			System.err
					.println(new StringBuffer("未找到log4j.xml或加载发生异常.")
							.append(e.getMessage()).toString());
			e.printStackTrace();
		}
		log = Logger.getLogger(CrmsTaskRemoteBatchMain.class);
	}

	public static void main(String[] args) {
		run(args);
	}

	public static void run(String[] args) {

		log.log(InfoExLevel.INFO_EX,
				"********************** begin new call ***********************");

		if (args == null || args.length != 2) {
			log
					.log(
							ErrorExLevel.ERROR_EX,
							"call crms task interface parameter error: Usage: reports freqCode data_date e.g: reports month 2008-12-31");
			// On this path both banner lines are logged at the error level.
			log.log(ErrorExLevel.ERROR_EX,
					"********************** end new call ***********************");
			System.exit(1);
		}

		String taskFreq = args[0];

		String callDate = args[1];

		log.log(InfoExLevel.INFO_EX, new StringBuffer(
				"begin call crms system: reports ").append(taskFreq).append(
				"  ").append(callDate).toString());


		if (!InvokeValidate.checkDataDate(callDate)) {
			log
					.log(
							ErrorExLevel.ERROR_EX,
							"call crms task interface: dataDate parameter error: Usage: reports month   2008-12-31 ,dataDate format must be yyyy-mm-dd ");
			log.log(InfoExLevel.INFO_EX,
					"********************** end new call ***********************");
			System.exit(1);
		}


		try {
			// checkFreq upper-cases the code, so month and MONTH both pass; an unregistered code
			// throws with the registered list in its message.
			UprrApiPropConfig.checkFreq(taskFreq);
		} catch (InvalidFreqException e) {
			log.log(ErrorExLevel.ERROR_EX, new StringBuffer(
					"call crms task interface: freqCode parameter error: Usage: reports month  2008-12-31, ").append(e.getMessage()).toString());
			log.log(InfoExLevel.INFO_EX,
					"********************** end new call ***********************");
			System.exit(1);
		}



		ApplicationContext ctx = new FileSystemXmlApplicationContext(
				"classpath:com/resoft/uprr/api/hessian/config/remote-service-hessian-client.xml");
		// The bean must exist and implement ICrmsTaskService; a failure here is outside the try
		// and propagates out of run.
		ICrmsTaskService brs = (ICrmsTaskService) ctx
				.getBean("crmsTaskService");

		RemoteCallResult result = null;
		boolean isExceptionOcuur = false;
		try {
			// getSysFreqCode maps the user frequency to the system code sent to the service; it
			// sits inside the try, so any failure exits with 1.
			result = brs.callTasks2(UprrApiPropConfig.getSysFreqCode(taskFreq) , callDate);		
		} catch (Throwable e) {
			String msg = new StringBuffer("remote call crms taskFreq:")
					.append(taskFreq).append(" failed ").append(e.getMessage())
					.toString();
			log.log(ErrorExLevel.ERROR_EX, msg, e);
			isExceptionOcuur = true;
			System.exit(1);
		}

		if (!isExceptionOcuur)
			log.log(InfoExLevel.INFO_EX, new StringBuffer(
					"remote call result: ").append(result).toString());
		log.log(InfoExLevel.INFO_EX,
				"********************** end new call ***********************");

		// If the mapping gives, say, 0 for success, a successful call exits 0; a status missing
		// from the mapping throws NumberFormatException instead.
		System.exit(result.getStautsCode());

	}

}
