package common.logger.log4j;

import static org.junit.Assert.assertEquals;

import com.renvotro.env.JVM;

import common.logger.LogMsgTemplate;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.Test;

public class Log4jExtensionTest {

	@Test
	public void fixedBufferKeepsTheLatestLogsAndStackLines() {
		FixedBufferAppender appender = new FixedBufferAppender(new PatternLayout("%p %m|"), 3);
		Logger log = Logger.getLogger("fixedBuffer");
		log.setAdditivity(false);
		log.setLevel(Level.INFO);
		log.addAppender(appender);
		log.info("a");
		log.warn("b");
		assertEquals("INFO a|WARN b|", appender.getLatentLog());
		assertEquals("WARN b|", appender.getLatentWarnLog());
		log.info("c");
		log.info("d");
		assertEquals("WARN b|INFO c|INFO d|", appender.getLatentLog());
		IllegalStateException e = new IllegalStateException("boom");
		e.setStackTrace(new StackTraceElement[] {new StackTraceElement("C", "m", "C.java", 1)});
		log.error("e", e);
		String stack = "java.lang.IllegalStateException: boom" + JVM.LINE_SEPERATOR + "\tat C.m(C.java:1)" + JVM.LINE_SEPERATOR;
		assertEquals("ERROR e|" + stack, appender.getLatentLog());
		assertEquals("ERROR e|" + stack, appender.getLatentWarnLog());
	}

	@Test
	public void messagesFromTheBundleWithParameters() {
		Map param = new HashMap();
		param.put("ctxDesc", "job $1");
		param.put("effectFunctions", "reports");
		assertEquals(LogMsgTemplate.getUnpredictableExceptionMsg("job $1", "reports"), ExceptionUtils.getMessage("unpredictable.exception", param));
		assertEquals("", ExceptionUtils.getMessage("no.such.key"));
	}
}
