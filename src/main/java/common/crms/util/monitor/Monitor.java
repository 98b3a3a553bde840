/*
 * Measures elapsed wall-clock time for a piece of work. monitor() returns the start time, and
 * endMonitor subtracts it from the current time. endMonitor then builds a report through
 * getPerformanceDesc, prints it with the free heap size, and appends both to a text file. The
 * value from monitor() must be passed back as begin.
 */
package common.crms.util.monitor;

import common.crms.util.NumberUtil;
import common.crms.util.date.DateUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 性能 性能监控器
 * 
 */
public class Monitor {
    /**
     * Bytes per megabyte (1024 × 1024 = 1048576), used to turn freeMemory() bytes into M.
     */
    private static final double M_ZHAO = 1024F * 1024F;

    /**
     * 在开始执行要监视的行为之前 调用该方法
     * @return 返回 开始监视的时间(毫秒)
     */
    public static long monitor() {
        return System.currentTimeMillis();
    }

    /**
     * 监视结束
     * @param begin monitor()开始执行监视的时间
     */
    public static void endMonitor(double begin) {
        endMonitor("监控(monitor)", begin);
    }

    public static double endMonitor(String callCtx, double begin) {
        long endTime = System.currentTimeMillis();
        double expense = endTime - begin;
        String sumupStr = getPerformanceDesc(callCtx, expense);
        //剩余内存
        String leftMemory = new StringBuffer(" \r\n left memory: ").append(Runtime
                .getRuntime().freeMemory()
                / M_ZHAO).append("M").toString();
        System.out.println(sumupStr);
        System.out.println(leftMemory);
        try {
            // The relative name puts the file in the working directory, one file per DateUtil date
            // string; append mode keeps earlier reports.
            File f = new File(new StringBuffer("performanceMonitor_")
                    .append(DateUtil.getNowCrmsDateStr()).append(".txt")
                    .toString());
            FileWriter fw = new FileWriter(f, true);
            fw.write(new StringBuffer(sumupStr).append("\r\n")
                    .append(leftMemory).append("\r\n").toString());
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return expense;
    }

    public static String getPerformanceDesc(String callCtx, double expense) {
        // Example: expense 90000 gives 90000.0 ms, 90000/1000 = 90 s and 90000/60000 = 1.5 min,
        // both passed to NumberUtil.round with 2.
        String sumupStr = new StringBuffer("\r\n").append(
                DateUtil.getDateTimeString()).append(": [] ").append(
                Thread.currentThread().getName()).append(" 监控目标 (monitor object) : ")
                .append(callCtx).append("--->\r\n").append(
                        "监控运行时间(monitor run time )  : ").append(expense).append(
                        "毫秒(milli-minute) ").append(
                        NumberUtil.round(expense / 1000, 2)).append(" 秒(second) ")
                .append(NumberUtil.round(expense / (1000 * 60), 2)).append(
                        "分(minute)").toString();
        return sumupStr;
    }
}
