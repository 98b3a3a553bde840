/*
 * Holds the platform line separator, read from the line.separator system property when the class
 * loads.
 */
package com.renvotro.env;

public class JVM {

	public static final String LINE_SEPERATOR = System.getProperty("line.separator");
}
