/*
 * Serializable result of a remote call, identified by a status string with an optional
 * description; its numeric code and its success, warning and fail checks come from the configured
 * return-code mapping.
 */
package com.renvotro.core.api.hessian;

import java.io.Serializable;

public class RemoteCallResult implements Serializable{
	
	private static final long serialVersionUID = -2515566939758246306L;

	public final static String RESULT_STATUS_SUCCESS = "success";
	public final static String RESULT_STATUS_FAIL = "fail";	
	public final static String RESULT_STATUS_WARNING = "warning";
	public final static String RESULT_STATUS_RUNNING = "running";
	
	public final static String RESULT_STATUS_CANDIDATE_FAIL = "candidateFail";	 
	
	private String status;
	
	/**
	 * Shared instances: every caller of the getters gets the same object, so setStautsDesc on one
	 * changes it for all of them.
	 */
	private static RemoteCallResult frc= new RemoteCallResult(RESULT_STATUS_CANDIDATE_FAIL);
	private static RemoteCallResult runningRR= new RemoteCallResult(RESULT_STATUS_RUNNING);
	
	private String stautsDesc;
	
	public static RemoteCallResult getRunningResult(){
		return runningRR;
	}	
	public static RemoteCallResult getCandidateFailResult(){
		return frc;
	}
	
	/**
	 * status must be non-null here and in isRunning, or a NullPointerException is thrown.
	 */
	public boolean isCandidateFail(){
		return status.equals(RESULT_STATUS_CANDIDATE_FAIL);
	}
	
	/**
	 * Equality and hash use status only; the description is ignored.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RemoteCallResult other = (RemoteCallResult) obj;
		if (status == null) {
			if (other.status != null)
				return false;
		} else if (!status.equals(other.status))
			return false;
		return true;
	}

	public String getStatus() {
		return status;
	}
	public RemoteCallResult(String status) {
		super();
		this.status = status;
	}
	
	public boolean isRunning(){
		return status.equals(RESULT_STATUS_RUNNING);
	}
	
	/**
	 * Looks the status up in the return-code mapping and parses it as an int; an unmapped status
	 * gives parseInt(null), which throws NumberFormatException.
	 */
	public int getStautsCode(){
		return UprrApiPropConfig.getReturnCode(status);
	}
	
	/**
	 * Compares codes rather than status strings, so two statuses mapped to the same code both
	 * count as fail.
	 */
	public boolean isFail(){	
		if(getStautsCode() == UprrApiPropConfig.getFailCode())
			return true;
		return false;
	}
	
	public boolean isSuccess(){		
		if(getStautsCode() == UprrApiPropConfig.getSuccessCode())
			return true;
		return false;
	}
	
	public boolean isWarning(){		
		if(getStautsCode() == UprrApiPropConfig.getWarningCode())
			return true;
		return false;
	}
	
	public String toString() {
		return new StringBuffer("RemoteCallResult [status=").append(status).append(", stautsDesc=").append(stautsDesc).append("]").toString();		
	}
	
	public String getStautsDesc() {
		return stautsDesc;
	}
	
	public void setStautsDesc(String stautsDesc) {
		this.stautsDesc = stautsDesc;
	}
	

}
