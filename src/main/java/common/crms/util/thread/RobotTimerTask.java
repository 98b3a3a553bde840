/*
 * Subclasses put their work in runByLog; the final run catches any Throwable and logs it with the
 * thread name, so one failure does not end the Timer thread.
 */
package common.crms.util.thread;

import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * 定时任务执行类
 * 
 * <br/><br/>
 */
public abstract class RobotTimerTask extends TimerTask 
{
	private static Logger log = Logger.getLogger(RobotTimerTask.class);

	public abstract void runByLog();
	/**
	 * 加入log4j 日志已记录定时任务的执行状态
	 */
	public final void run(){
		try {
			runByLog();
		} catch (Throwable t ) {
			log.error(new StringBuffer("Thread:").append(Thread.currentThread().getName()).append(
			" 执行过程 中 发生异常").toString(), t);
		}
	}
	
}
