/*
 * Checked exception whose message reports an unregistered frequency code.
 */
package com.renvotro.core.api.hessian;

/**
 * 无效频度
 */
public class InvalidFreqException extends Exception{
	
	private static final long serialVersionUID = 1L;
	public InvalidFreqException(String msg){
			super(msg);
		}
}
