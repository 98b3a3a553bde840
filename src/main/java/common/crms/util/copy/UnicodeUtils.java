/*
 * Finds a char's numeric code by scanning every char value; main prints two Character checks for
 * code 2.
 */
package common.crms.util.copy;

public class UnicodeUtils {

	/**
	 * Scans upward from 0 until the cast matches, so the result equals (int) c, e.g. 65 for 'A'.
	 */
	public static int getNumOfChar(final char c) {
		for(int i = 0; i <= Character.MAX_VALUE; i++) {
			char cc = ((char)i);
			if(cc == c){
				return i;
			}
		}
		return 0;
	}
	
	
	
	public static void main(String args[]) {
	    System.out.println(Character.getNumericValue((char)2));
	    System.out.println(Character.isISOControl((char)2));
	}
	
}
