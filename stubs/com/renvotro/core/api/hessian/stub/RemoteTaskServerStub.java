/*
 * STAND-IN, not the real product: a plain stand-in for the CRMS, MDR and UDL task servers,
 * which command other machines and are not part of this project. It serves the three remote
 * interfaces on the loopback address so that the six remote-call programs can run, and answers
 * from what it is asked; no task is run. Start: RemoteTaskServerStub PORT
 */
package com.renvotro.core.api.hessian.stub;

import com.renvotro.core.api.hessian.RemoteCallResult;
import com.renvotro.core.api.hessian.crms.ICrmsTaskService;
import com.renvotro.core.api.hessian.mdr.IMdrTaskService;
import com.renvotro.core.api.hessian.udl.IUdlJobService;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.springframework.remoting.caucho.SimpleBurlapServiceExporter;
import org.springframework.remoting.caucho.SimpleHessianServiceExporter;

public class RemoteTaskServerStub {

	static RemoteCallResult result(String status, String desc) {
		RemoteCallResult r = new RemoteCallResult(status);
		r.setStautsDesc(desc);
		return r;
	}

	static class CrmsTaskService implements ICrmsTaskService {
		public RemoteCallResult callTask(String freqCode, String dataDate) {
			return result(RemoteCallResult.RESULT_STATUS_SUCCESS, "callTask " + freqCode + " " + dataDate);
		}
		public RemoteCallResult callTask2(String freqCode, String dataDate) {
			return result(RemoteCallResult.RESULT_STATUS_SUCCESS, "callTask2 " + freqCode + " " + dataDate);
		}
		public RemoteCallResult callTasks(String freqCode, String dataDate) {
			return result(RemoteCallResult.RESULT_STATUS_SUCCESS, "callTasks " + freqCode + " " + dataDate);
		}
		public RemoteCallResult callTasks2(String freqCode, String dataDate) {
			return result(RemoteCallResult.RESULT_STATUS_SUCCESS, "callTasks2 " + freqCode + " " + dataDate);
		}
	}

	static class MdrTaskService implements IMdrTaskService {
		public RemoteCallResult callAll() {
			return result(RemoteCallResult.RESULT_STATUS_SUCCESS, "callAll");
		}
		public RemoteCallResult uobOutput(String dataDateStr) {
			return result(RemoteCallResult.RESULT_STATUS_SUCCESS, "uobOutput " + dataDateStr);
		}
	}

	/** a started job is running at its first check and done at the next */
	static class UdlJobService implements IUdlJobService {
		private final Map checks = new HashMap();

		public synchronized RemoteCallResult callJob(String jobName, String dataDate) {
			checks.put(jobName, new Integer(0));
			return result(RemoteCallResult.RESULT_STATUS_RUNNING, "callJob " + jobName + " " + dataDate);
		}
		public RemoteCallResult callJob2(String jobName, String dataDate) {
			return callJob(jobName, dataDate);
		}
		public synchronized RemoteCallResult checkFinish(String jobName, String dataDate) {
			Integer n = (Integer) checks.get(jobName);
			if (n == null) {
				return result(RemoteCallResult.RESULT_STATUS_FAIL, "job " + jobName + " not started");
			}
			checks.put(jobName, new Integer(n.intValue() + 1));
			String status = n.intValue() == 0 ? RemoteCallResult.RESULT_STATUS_RUNNING : RemoteCallResult.RESULT_STATUS_SUCCESS;
			return result(status, "job " + jobName + " " + dataDate + " " + status);
		}
		public boolean isMatchFreqReportDate(String jobName, String dataDate) {
			return true;
		}
		public String getJobFreqDataDate(String jobName, String dataDate) {
			return dataDate;
		}
	}

	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		SimpleHessianServiceExporter crms = new SimpleHessianServiceExporter();
		crms.setService(new CrmsTaskService());
		crms.setServiceInterface(ICrmsTaskService.class);
		crms.afterPropertiesSet();
		server.createContext("/crmsTaskService", crms);
		SimpleHessianServiceExporter mdr = new SimpleHessianServiceExporter();
		mdr.setService(new MdrTaskService());
		mdr.setServiceInterface(IMdrTaskService.class);
		mdr.afterPropertiesSet();
		server.createContext("/mdrTaskService", mdr);
		SimpleBurlapServiceExporter udl = new SimpleBurlapServiceExporter();
		udl.setService(new UdlJobService());
		udl.setServiceInterface(IUdlJobService.class);
		udl.afterPropertiesSet();
		server.createContext("/udlJobService", udl);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		start(port);
		System.out.println("task server stand-in on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port);
	}
}
