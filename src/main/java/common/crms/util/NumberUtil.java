/*
 * Half-up rounding of doubles to a given number of decimal places.
 */
package common.crms.util;

import java.math.BigDecimal;

public class NumberUtil {

	/**
	 * 四舍五入到 scale 位小数
	 */
	public static double round(double value, int scale) {
		// Going through Double.toString uses the shortest decimal form, so round(2.675, 2) gives
		// 2.68 rather than 2.67.
		return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
