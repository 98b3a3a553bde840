/*
 * Checks only the digit-hyphen shape of a date; null input throws.
 */
package com.renvotro.core.api.hessian;

public class InvokeValidate {

	public static boolean checkDataDate(String dataDate){
		String regex = "\\d{4}-\\d{2}-\\d{2}";
		return dataDate.matches(regex);
	}
	
}
