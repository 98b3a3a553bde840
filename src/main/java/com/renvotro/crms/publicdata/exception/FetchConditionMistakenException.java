/*
 * Checked exception for a condition that maps to no report or yields no value.
 */
package com.renvotro.crms.publicdata.exception;

public class FetchConditionMistakenException extends Exception {

	private static final long serialVersionUID = 1L;

	public FetchConditionMistakenException(String message) {
		super(message);
	}
}
