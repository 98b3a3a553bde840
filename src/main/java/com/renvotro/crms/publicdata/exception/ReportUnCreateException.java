/*
 * Checked exception for a condition whose report has not been created yet.
 */
package com.renvotro.crms.publicdata.exception;

public class ReportUnCreateException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReportUnCreateException(String message) {
		super(message);
	}
}
