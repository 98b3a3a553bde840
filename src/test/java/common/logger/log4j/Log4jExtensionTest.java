/*
 * Checks the log4j extensions: FixedBufferAppender's bounded buffers, ExceptionUtils messages from
 * a bundle, the custom levels' name and number lookups, LogFile's appender-to-path map, and
 * LogMsgTemplate's message with and without affected functions.
 */
package common.logger.log4j;

import static org.junit.Assert.assertEquals;

import com.renvotro.env.JVM;

import common.logger.LogMsgTemplate;

import java.util.HashMap;
import java.util.Map;

import java.io.File;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Log4jExtensionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fixedBufferKeepsTheLatestLogsAndStackLines() {
		FixedBufferAppender appender = new FixedBufferAppender(new PatternLayout("%p %m|"), 3);
		Logger log = Logger.getLogger("fixedBuffer");
		// No additivity keeps other appenders out, and level INFO lets info and warn through.
		log.setAdditivity(false);
		log.setLevel(Level.INFO);
		log.addAppender(appender);
		log.info("a");
		log.warn("b");
		assertEquals("INFO a|WARN b|", appender.getLatentLog());
		// The warn buffer keeps only events at WARN or above.
		assertEquals("WARN b|", appender.getLatentWarnLog());
		log.info("c");
		log.info("d");
		// With room for three, the fourth event pushes out INFO a.
		assertEquals("WARN b|INFO c|INFO d|", appender.getLatentLog());
		IllegalStateException e = new IllegalStateException("boom");
		e.setStackTrace(new StackTraceElement[] {new StackTraceElement("C", "m", "C.java", 1)});
		log.error("e", e);
		String stack = "java.lang.IllegalStateException: boom" + JVM.LINE_SEPERATOR + "\tat C.m(C.java:1)" + JVM.LINE_SEPERATOR;
		// Each stack line takes a buffer slot: the error line, the exception line and the one
		// frame fill all three, pushing out every earlier event.
		assertEquals("ERROR e|" + stack, appender.getLatentLog());
		assertEquals("ERROR e|" + stack, appender.getLatentWarnLog());
	}

	@Test
	public void messagesFromTheBundleWithParameters() {
		Map param = new HashMap();
		param.put("ctxDesc", "job $1");
		param.put("effectFunctions", "reports");
		// The bundle message with ctxDesc and effectFunctions filled in must equal the one
		// LogMsgTemplate builds.
		assertEquals(LogMsgTemplate.getUnpredictableExceptionMsg("job $1", "reports"), ExceptionUtils.getMessage("unpredictable.exception", param));
		// An unknown key gives an empty string, not an exception.
		assertEquals("", ExceptionUtils.getMessage("no.such.key"));
	}

	@Test
	public void customLevelsAndLogFileLocations() throws Exception {
		assertEquals(InfoExLevel.INFO_EX, InfoExLevel.toLevel("info_ex"));
		assertEquals(InfoExLevel.INFO_EX, InfoExLevel.toLevel(InfoExLevel.INFO_EX_INT));
		assertEquals(WarnExLevel.WARN_EX, WarnExLevel.toLevel("WARN_EX"));
		assertEquals(WarnExLevel.WARN_EX, WarnExLevel.toLevel(WarnExLevel.WARN_EX_INT));
		assertEquals(ErrorExLevel.ERROR_EX, ErrorExLevel.toLevel("error_ex"));
		assertEquals(ErrorExLevel.ERROR_EX, ErrorExLevel.toLevel(ErrorExLevel.ERROR_EX_INT));
		// Unknown names and numbers fall back to DEBUG, and a standard name such as warn gives the
		// standard level.
		assertEquals(Level.DEBUG, ErrorExLevel.toLevel("unknown"));
		assertEquals(Level.DEBUG, InfoExLevel.toLevel(7));
		assertEquals(Level.WARN, WarnExLevel.toLevel("warn"));

		File file = new File(folder.getRoot(), "uprr.log");
		FileAppender appender = new FileAppender(new PatternLayout("%m%n"), file.getPath());
		appender.setName("uprrFile");
		Logger.getLogger("logFile").addAppender(appender);
		try {
			// The map is keyed by appender name and must find the appender on a non-root logger.
			assertEquals(file.getPath(), LogFile.getLogLocations().get("uprrFile"));
		} finally {
			Logger.getLogger("logFile").removeAppender(appender);
			appender.close();
		}
		assertEquals("\u7CFB\u7EDF\u5728\u5904\u7406\uFF1Abatch\u65F6\uFF0C\u53D1\u751F\u5F02\u5E38,\u8BF7\u68C0\u67E5!", LogMsgTemplate.getUnpredictableExceptionMsg("batch", null));
		// Passing affected functions appends one more sentence to the null case's message.
		assertEquals(LogMsgTemplate.getUnpredictableExceptionMsg("batch", null) + "\u7CFB\u7EDF\u529F\u80FD\uFF1Areports\u5C06\u53D7\u5F71\u54CD.",
				LogMsgTemplate.getUnpredictableExceptionMsg("batch", "reports"));
	}
}
