/*
 * Remote job contract: start a job for a data date and poll whether it finished. It also asks
 * whether the date matches the job's frequency and which frequency data date applies.
 */
package com.renvotro.core.api.hessian.udl;

import com.renvotro.core.api.hessian.RemoteCallResult;

public interface IUdlJobService {
       public RemoteCallResult callJob(String jobName,String dataDate);
       public RemoteCallResult checkFinish(String jobName,String dataDate);
	   public boolean isMatchFreqReportDate(String jobName,String dataDate);

	   public RemoteCallResult callJob2(String jobName,String dataDate);
	   
	   public String getJobFreqDataDate(String jobName,String dataDate);

}
