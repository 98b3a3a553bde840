/*
 * Lets a task report whether its run has completed.
 */
package com.renvotro.crms.publicdata.calc.query.concurrent;

public interface IconcurrentTask {
	/**
	 * 
	 * @return true:完成  false:未完成
	 */
	boolean isRunFinish();
}
