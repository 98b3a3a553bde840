/*
 * Remote service contract; each call returns a RemoteCallResult status.
 */
package com.renvotro.core.api.hessian.mdr;

import com.renvotro.core.api.hessian.RemoteCallResult;

public interface IMdrTaskService {
	public RemoteCallResult callAll();
	public RemoteCallResult uobOutput(String dataDateStr);
}
