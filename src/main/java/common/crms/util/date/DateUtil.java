/*
 * Converts between Date and CRMS date strings. Parsing is strict, and getDate turns a parse
 * failure into an IllegalArgumentException. Formatting builds a new SimpleDateFormat on each call.
 */
package common.crms.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * CRMS 日期工具: 日期字符串格式为 yyyy-MM-dd
 */
public class DateUtil {

	public static final String CRMS_DATE_FORMAT = "yyyy-MM-dd";

	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static Date stringToDate(String date) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(CRMS_DATE_FORMAT);
		// Non-lenient parsing rejects out-of-range fields such as month 13, instead of rolling
		// them over into the next year.
		sdf.setLenient(false);
		return sdf.parse(date);
	}

	public static Date getDate(String date) {
		try {
			return stringToDate(date);
		} catch (ParseException e) {
			throw new IllegalArgumentException(new StringBuffer("date must be ").append(CRMS_DATE_FORMAT).append(": ").append(date).toString());
		}
	}

	public static String dateToCrmsStringDate(Date date) {
		// A fresh formatter per call avoids sharing a SimpleDateFormat across threads, since that
		// class is not thread-safe.
		return new SimpleDateFormat(CRMS_DATE_FORMAT).format(date);
	}

	public static String getCrmsDateString(Date date) {
		return dateToCrmsStringDate(date);
	}

	public static String getNowCrmsDateStr() {
		return dateToCrmsStringDate(new Date());
	}

	public static String getDateTimeString() {
		return new SimpleDateFormat(DATE_TIME_FORMAT).format(new Date());
	}
}
