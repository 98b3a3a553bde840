/*
 * Runs a list of calculation tasks across a fixed number of thread resources and blocks the caller
 * until every task reports completion.
 */
package com.renvotro.crms.publicdata.calc.query.concurrent;

import java.util.List;

import org.apache.log4j.Logger;

public class BatchFmlCalcContainerCommand4U {
	private static final Logger logger = Logger.getLogger(BatchFmlCalcContainerCommand4U.class);
	private List taskL;  //所有指标计算任务
	private int concurrentThread; //并发线程数(计算资源调配下)
	
	
	public  BatchFmlCalcContainerCommand4U(List taskL,int concurrentThread){
		this.taskL=taskL;
		this.concurrentThread=concurrentThread;
	}
	public void execute(){
		
    	// These resources are released in finally, whether the tasks finish, the wait is
    	// interrupted or an exception stops the run.
    	List concurrentTaskThreadL=BatchThreadContainerUtils4U.contructInitTheadResourceList(concurrentThread);
    	try{
    		//开始并发线程执行计算任务...........		        	
			BatchThreadContainerUtils4U.concurentThreadRun(concurrentTaskThreadL,taskL);
			// Polls every two seconds; if a task never reports finished, this loop never ends.
			while (true) {
			     if(BatchThreadContainerUtils4U.isAllRunFinish(taskL)){
			     	logger.info("所有公式计算完成.");
			     	break;
			     }
			     try {
			     	logger.debug("每2000毫秒检查所有公式是否计算完成.");
			     	Thread.sleep(2000);
			     } catch (InterruptedException e) {
			     		logger.error("run()",e);
			     		// Restores the interrupt flag so the caller can still see it, then stops
			     		// waiting without further polling.
			     		Thread.currentThread().interrupt();
			     		return;
			     }
			 }
    		
    	}catch(Exception e){
    		logger.error("计算过程中发生不可预知的错误，计算中止. ", e);
    		return;
    	}finally{
    		BatchThreadContainerUtils4U.cleanResource(concurrentTaskThreadL);
    	}
	}
}
