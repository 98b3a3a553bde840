/*
 * Remote task contract: each call takes a frequency code and a date and returns a
 * RemoteCallResult.
 */
package com.renvotro.core.api.hessian.crms;

import com.renvotro.core.api.hessian.RemoteCallResult;

public interface ICrmsTaskService {

	public RemoteCallResult callTask(String freqCode,String dataDate);
	
	public RemoteCallResult callTask2(String freqCode,String dataDate);

	public RemoteCallResult callTasks(String freqCode,String dataDate);
	
	public RemoteCallResult callTasks2(String freqCode,String dataDate);
	
}
