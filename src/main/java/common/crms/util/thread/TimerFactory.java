package common.crms.util.thread;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 该工厂类 为定时器的线程命名(取代 timer thread)
 * <br/><br/>
 */
public abstract class TimerFactory {
    /**
     * thread 名由 调用者提供
     * @param isDaemon 是否 以 daemon(后台)方式 运行
     * @param threadName 线程名 
     * @return 定时器
     */
    public static Timer createTimer(final boolean isDaemon,
            final String threadName) {
        Timer timer = new Timer(isDaemon);
        // This zero-delay task runs first on the timer's single worker thread and renames it once,
        // replacing the default generic name.
        timer.schedule(new TimerTask() {
            public void run() {
                Thread.currentThread().setName(threadName);
            }
        }, 0);
        return timer;
    }
}
