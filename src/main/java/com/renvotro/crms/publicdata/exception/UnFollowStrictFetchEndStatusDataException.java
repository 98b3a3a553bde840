/*
 * Checked exception thrown when strict mode forbids reading a report that is not in an end status.
 */
package com.renvotro.crms.publicdata.exception;

public class UnFollowStrictFetchEndStatusDataException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnFollowStrictFetchEndStatusDataException(String message) {
		super(message);
	}
}
