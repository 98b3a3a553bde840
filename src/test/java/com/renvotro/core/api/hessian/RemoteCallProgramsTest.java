/*
 * Runs each remote-call main program in a separate JVM against a local stub HTTP server and checks
 * its exit code and one line of its output. A further test serves a Burlap UDL service whose
 * status check always fails and counts how often the program calls it in a few seconds. A plain
 * test checks the frequency-code and result-status mappings. The server port is chosen once per
 * class and passed to each child through a system property.
 */
package com.renvotro.core.api.hessian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renvotro.core.api.hessian.stub.RemoteTaskServerStub;

import com.renvotro.core.api.hessian.udl.IUdlJobService;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.remoting.caucho.SimpleBurlapServiceExporter;
import org.springframework.util.FileCopyUtils;

public class RemoteCallProgramsTest {

	private static HttpServer server;

	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// Binding to port 0 lets the OS pick a free port; the socket is closed so the stub server
		// can bind that port.
		ServerSocket socket = new ServerSocket(0);
		port = socket.getLocalPort();
		socket.close();
		server = RemoteTaskServerStub.start(port);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/**
	 * The child runs with the same java binary, under Surefire with the Surefire test classpath,
	 * and otherwise with java.class.path. The program string is split on single spaces. For
	 * example, "udl.UdlJobRemoteMain job1 <date>" names the class
	 * com.renvotro.core.api.hessian.udl.UdlJobRemoteMain with the arguments job1 and the date.
	 */
	private static Process start(String program, int port) throws Exception {
		List cmd = new ArrayList(Arrays.asList(new String[] {
			System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-Duprr.remote.port=" + port,
			"-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))}));
		cmd.addAll(Arrays.asList(("com.renvotro.core.api.hessian." + program).split(" ")));
		// Merging stderr into stdout lets one read capture every message the checks look for.
		return new ProcessBuilder(cmd).redirectErrorStream(true).start();
	}

	// program and arguments, exit code, a line it must print
	private static void runAll(String[][] runs) throws Exception {
		// All programs are started before any is read, so they run at the same time against the
		// server.
		Process[] processes = new Process[runs.length];
		for (int i = 0; i < runs.length; i++) {
			processes[i] = start(runs[i][0], port);
		}
		for (int i = 0; i < runs.length; i++) {
			// Output is read to end of stream before waitFor, so a child cannot stall on a full
			// pipe. The text also serves as the assertion message.
			String out = new String(FileCopyUtils.copyToByteArray(processes[i].getInputStream()), "UTF-8");
			assertEquals(out, Integer.parseInt(runs[i][1]), processes[i].waitFor());
			assertTrue(out, out.contains(runs[i][2]));
		}
	}

	@Test
	public void eachProgramCallsItsServerAndExitsWithTheResultCode() throws Exception {
		String ok = "remote call result: RemoteCallResult [status=success, stautsDesc=";
		runAll(new String[][] {
			{"crms.CrmsTaskRemoteBatchMain month 2008-12-31", "0", ok + "callTasks2 M 2008-12-31]"},
			{"crms.CrmsTaskRemoteBatch4DMain Month 2008-12-31", "0", ok + "callTasks M 2008-12-31]"},
			{"udl.UdlJobRemoteMain job1 2008-12-31", "0", ok + "job job1 2008-12-31 success]"},
			{"udl.UdlJobRemote4DMain job2 2008-12-31", "0", ok + "job job2 2008-12-31 success]"},
			{"mdr.MdrTaskRemoteMain", "0", ok + "callAll]"},
			{"mdr.MdrUobOutputRemoteMain 2008-12-31", "0", ok + "uobOutput 2008-12-31]"},
		});
	}

	@Test
	public void badArgumentsExitWithOne() throws Exception {
		// The three cases are a missing data date, a date written with slashes, and an unknown
		// frequency word.
		runAll(new String[][] {
			{"crms.CrmsTaskRemoteBatch4DMain month", "1", "ERROR_EX [CrmsTaskRemoteBatch4DMain] call crms task interface parameter error"},
			{"udl.UdlJobRemoteMain job1 2008/12/31", "1", "ERROR_EX [UdlJobRemoteMain] call UDL job interface: dataDate parameter error"},
			{"crms.CrmsTaskRemoteBatchMain fortnight 2008-12-31", "1", "freqCode:fortnight is invalid"},
		});
	}

	@Test
	public void udlStatusCheckWaitsAfterAServerError() throws Exception {
		// A one-element array lets the anonymous handler count calls from its own thread.
		final int[] checks = {0};
		SimpleBurlapServiceExporter udl = new SimpleBurlapServiceExporter();
		udl.setServiceInterface(IUdlJobService.class);
		// checkFinish always throws, callJob2 reports a running job, is* methods answer true, and
		// any other method returns its second argument.
		udl.setService(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {IUdlJobService.class}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getName().equals("checkFinish")) {
					checks[0]++;
					throw new IllegalStateException("status service down");
				}
				return method.getName().equals("callJob2") ? RemoteCallResult.getRunningResult() : method.getName().startsWith("is") ? (Object) Boolean.TRUE : args[1];
			}
		}));
		// The exporter must be initialised before it can handle requests on the server context.
		udl.afterPropertiesSet();
		HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		down.createContext("/udlJobService", udl);
		down.start();
		final Process p = start("udl.UdlJobRemoteMain job1 2008-12-31", down.getAddress().getPort());
		// The output is drained on its own thread so the child never blocks on a full pipe while
		// the test sleeps.
		new Thread() {
			public void run() {
				try {
					FileCopyUtils.copyToByteArray(p.getInputStream());
				} catch (IOException e) {
				}
			}
		}.start();
		try {
			// Waits up to 100 × 100 ms for the first status check, then 3 more seconds. One to
			// three checks in that window shows the program pauses between attempts after an
			// error.
			for (int i = 0; i < 100 && checks[0] == 0; i++) {
				Thread.sleep(100);
			}
			Thread.sleep(3000);
			assertTrue(String.valueOf(checks[0]), checks[0] > 0 && checks[0] <= 3);
		} finally {
			// The child is killed because it keeps polling the failing status service.
			p.destroy();
			down.stop(0);
		}
	}

	@Test
	public void frequencyAndReturnCodeMappings() throws Exception {
		assertEquals("H", UprrApiPropConfig.getSysFreqCode("HalfYear"));
		try {
			UprrApiPropConfig.checkFreq("fortnight");
			fail();
		} catch (InvalidFreqException e) {
			// The rejection message lists the accepted frequencies, among them TENDAY and QUARTER.
			assertTrue(e.getMessage(), e.getMessage().contains("TENDAY") && e.getMessage().contains("QUARTER"));
		}
		assertTrue(new RemoteCallResult(RemoteCallResult.RESULT_STATUS_SUCCESS).isSuccess());
		assertTrue(new RemoteCallResult(RemoteCallResult.RESULT_STATUS_FAIL).isFail());
		assertTrue(new RemoteCallResult(RemoteCallResult.RESULT_STATUS_WARNING).isWarning());
		assertFalse(RemoteCallResult.getRunningResult().isSuccess());
		assertTrue(RemoteCallResult.getRunningResult().isRunning());
		// A failed result carries status code 1.
		assertEquals(1, new RemoteCallResult(RemoteCallResult.RESULT_STATUS_FAIL).getStautsCode());
	}
}
