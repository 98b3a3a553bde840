/*
 * Schedules a RobotTimerTask that always throws on a timer from TimerFactory. It checks that the
 * timer keeps running the task, that the task runs on a thread with the given name, and that the
 * failure reaches the task's logger at warn level or above.
 */
package common.crms.util.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.Test;

import common.logger.log4j.FixedBufferAppender;

public class TimerTest {

	@Test
	public void namedTimerGoesOnAfterAFailingTask() throws Exception {
		FixedBufferAppender logged = new FixedBufferAppender(new PatternLayout("%m|"), 100);
		Logger.getLogger(RobotTimerTask.class).addAppender(logged);
		Timer timer = TimerFactory.createTimer(true, "uprr-robot");
		// Three counted runs require the timer to go on after each failure.
		final CountDownLatch ran = new CountDownLatch(3);
		final String[] name = new String[1];
		try {
			timer.schedule(new RobotTimerTask() {
				public void runByLog() {
					name[0] = Thread.currentThread().getName();
					ran.countDown();
					throw new IllegalStateException("task failed");
				}
			}, 0, 10);
			assertTrue(ran.await(5, TimeUnit.SECONDS));
		} finally {
			timer.cancel();
			Logger.getLogger(RobotTimerTask.class).removeAppender(logged);
		}
		assertTrue(logged.getLatentWarnLog(), logged.getLatentWarnLog().contains("Thread:uprr-robot") && logged.getLatentWarnLog().contains("task failed"));
		assertEquals("uprr-robot", name[0]);
	}
}
