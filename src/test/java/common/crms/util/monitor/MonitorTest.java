/*
 * Runs Monitor.endMonitor with a start time 90 seconds back and checks both the line printed to
 * standard output and the line appended to a dated file in the working directory.
 */
package common.crms.util.monitor;

import static org.junit.Assert.assertTrue;

import common.crms.util.date.DateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class MonitorTest {

	@Test
	public void endMonitorPrintsAndAppendsTheRunTime() throws Exception {
		File f = new File("performanceMonitor_" + DateUtil.getNowCrmsDateStr() + ".txt");
		boolean existed = f.exists();
		// The prior length lets the test see growth even when today's file already holds earlier
		// runs.
		long before = existed ? f.length() : 0;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// 90000 ms before now is 1.5 minutes, which the printed text must show.
			Monitor.endMonitor("batch", System.currentTimeMillis() - 90000);
		} finally {
			System.setOut(out);
		}
		String line = printed.toString("UTF-8");
		assertTrue(line, line.contains("(monitor object) : batch--->"));
		assertTrue(line, line.contains(" 1.5分(minute)"));
		String appended = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		assertTrue(appended.length() > before);
		assertTrue(appended, appended.endsWith("M\r\n") && appended.contains("batch--->"));
		if (!existed) {
			f.delete();
		}
	}
}
