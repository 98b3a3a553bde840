/*
 * Literal substring replacement helper.
 */
package common.crms.util;

public class StringUtil {

	/**
	 * 将 src 中所有的 from 按字面替换为 to (不作为正则表达式)
	 */
	public static String replaceStr(String src, String from, String to) {
		StringBuffer sb = new StringBuffer();
		int start = 0;
		int pos;
		// The search resumes after each match, so matches never overlap: replacing "aa" with "b"
		// in "aaa" gives "ba".
		while ((pos = src.indexOf(from, start)) >= 0) {
			sb.append(src.substring(start, pos)).append(to);
			start = pos + from.length();
		}
		return sb.append(src.substring(start)).toString();
	}
}
