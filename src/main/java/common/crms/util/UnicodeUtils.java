/*
 * Returns the numeric code of a char; main prints two facts about the control character '\2'.
 */
package common.crms.util;

public class UnicodeUtils {

	/**
	 * 获取字符的Unicode序号
	 */
	public static int getNumOfChar(char c) {
		// Counts up through every char value until one equals c, so the result is the char's
		// UTF-16 code; for example, 'A' gives 65.
		for (int i = 0; i <= Character.MAX_VALUE; i++) {
			char cc = (char) i;
			if (cc == c) {
				return i;
			}
		}
		return 0;
	}

	public static void main(String[] args) {
		System.out.println(Character.getNumericValue('\2'));
		System.out.println(Character.isISOControl('\2'));
	}

}
