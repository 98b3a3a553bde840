/*
 * Keeps recent log output in memory. Every event goes to one buffer, and events at WARN or above
 * also go to a second. append formats the event, cuts each piece to 300 characters, and stores the
 * message and each stack-trace line as separate entries. The getters join a buffer back into one
 * string. log4j's doAppend calls append while holding this appender's lock, and the getters lock
 * the same object, so a read does not interleave with an append.
 */
package common.logger.log4j;

import com.renvotro.env.JVM;

import java.util.Iterator;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Log4j 的补充
 * 
 * 将最近的日志保存在内存中，分别保留全部日志和 WARN 及以上级别的日志，以备抓取。
 */
public class FixedBufferAppender extends AppenderSkeleton {

    private LimitTailSizeList allLog;

    private LimitTailSizeList warnLog;

    /**
     * Creates an appender keeping at most <code>size</code> entries per buffer.
     */
    public FixedBufferAppender(PatternLayout layOut, int size) {
        layout = layOut;
        allLog = new LimitTailSizeList(size);
        warnLog = new LimitTailSizeList(size);
    }

    /**
     * 将格式化后的日志（及异常堆栈）截断后放入内存缓冲。
     */
    protected void append(LoggingEvent event) {
        String log = layout.format(event);
        String truncLog = truncateForUIshow(log);
        allLog.add(truncLog);

        // The comparison is by integer value, so the custom INFO_EX (100000), WARN_EX and ERROR_EX
        // levels all count as WARN or above and also go into warnLog.
        boolean greaterOrEqualWarn = event.getLevel().isGreaterOrEqual(
                Level.WARN);
        if (greaterOrEqualWarn) {
            warnLog.add(truncLog);
        }

        String[] throwableStrRep = event.getThrowableStrRep();
        if (throwableStrRep != null) {
            int len = throwableStrRep.length;
            for (int i = 0; i < len; i++) {
                String stackEle = throwableStrRep[i];
                if (i == len - 1) {
                    stackEle = stackEle + JVM.LINE_SEPERATOR;
                }

                // Each line except the first gets a leading separator and the last line a trailing
                // one, so a three-line trace becomes "L0", sep+"L1" and sep+"L2"+sep, which join
                // back into separate lines.
                String errStackLine = (i == 0 ? "" : JVM.LINE_SEPERATOR)
                        + stackEle;
                // Truncation happens after the separators are added, so they count toward the 300
                // characters, and a long last line loses its trailing separator.
                String truncS = truncateForUIshow(errStackLine);
                allLog.add(truncS);
                if (greaterOrEqualWarn) {
                    warnLog.add(truncS);
                }
            }

        }
    }

    private String truncateForUIshow(String longStr) {
        String truncStr = longStr.length() > 300 ? longStr.substring(0, 300)
                : longStr;
        return truncStr;
    }

    /**
     * 最近的执行的日志
     * 
     * @return
     */
    public synchronized String getLatentLog() {
        StringBuffer sb = new StringBuffer(100000);
        Iterator iterator = allLog.iterator();
        while (iterator.hasNext()) {
            String log = (String) iterator.next();
            sb.append(log);
        }
        return new String(sb);
    }

    /**
     * 最近的执行的warn日志
     * 
     * @return
     */
    public synchronized String getLatentWarnLog() {
        StringBuffer sb = new StringBuffer(100000);
        Iterator iterator = warnLog.iterator();
        while (iterator.hasNext()) {
            String log = (String) iterator.next();
            sb.append(log);
        }
        return new String(sb);
    }

    /**
     * 关闭
     */
    public void close() {
        allLog.clear();
        warnLog.clear();
        // Both buffers are left null, so neither getter may be called after close.
        allLog = null;
        warnLog = null;
        closed = true;
    }

    /**
     * 需要 layout
     */
    public boolean requiresLayout() {
        return true;
    }

}
