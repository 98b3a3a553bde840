/*
 * A Timer that schedules each TimerTask in its list once, with a one-millisecond delay.
 */
package com.renvotro.crms.publicdata.calc.query.concurrent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public class ConcurrentThreadRunner4U extends Timer{
	private static final Logger log=Logger.getLogger(ConcurrentThreadRunner4U.class);
	
	private List concurrentRunCoreTaskList;

	
	public void setConcurrentRunCoreTaskList(List concurrentRunCoreTaskList) {
		this.concurrentRunCoreTaskList = concurrentRunCoreTaskList;
	}


	/**
	 * 将任务列表中的每个任务延时1毫秒调度执行
	 */
	public void runTeam() {
		log.info("JVM asynchronously Start new Thread to Calc...... ");
		if(concurrentRunCoreTaskList!=null){
			for(int i=0;i<concurrentRunCoreTaskList.size();i++){
				// Every element must be a TimerTask; all run on this Timer's single background
				// thread one after another, and a task already scheduled elsewhere raises
				// IllegalStateException.
				TimerTask cct=(TimerTask)concurrentRunCoreTaskList.get(i);
				schedule(cct,1);
			}
		}
	
	}
	
	
	
}
