/*
 * Turns a current-date string, a frequency code and a keyword into a formatted date taken from the
 * period before the current one.
 */
package common.crms.util.date.period;

import common.crms.util.date.DateUtil;

import java.text.ParseException;

public class DateKeyBuilder {

    public DateKeyBuilder() {
    }

    /**
     * "$$lterms" gives the date one period back and "$lterme" gives the last day of that earlier
     * period. Matching ignores case, and any other keyword returns null. An unknown freqCode
     * throws RuntimeException from getInstance.
     */
    public static String getDynamicDateString(String compVar, String keyCurrDate, String freqCode) throws ParseException {
        String returnValue = null;
        DatePeriod dp = DatePeriod.getInstance(freqCode);
        dp.init(DateUtil.stringToDate(keyCurrDate));
        if (compVar.equalsIgnoreCase("$$lterms")) {
            returnValue = DateUtil.dateToCrmsStringDate(dp.doPrevious().date);
        } else if (compVar.equalsIgnoreCase("$lterme")) {
            returnValue = DateUtil.dateToCrmsStringDate(dp.doPrevious().doLastDay());
        }
        return returnValue;
    }

}
