/*
 * Drives a set of ConcurrentThreadRunner4U objects. It creates n runners, deals tasks to them in
 * turn and starts each one. It also polls the tasks for completion and cancels the runners when
 * done.
 */
package com.renvotro.crms.publicdata.calc.query.concurrent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 并发计算线程资源的工具
 */
public class BatchThreadContainerUtils4U {

	/**
	 * 创建 n 个计算线程
	 */
	public static List contructInitTheadResourceList(int n) {
		List runners = new ArrayList();
		for (int i = 0; i < n; i++) {
			runners.add(new ConcurrentThreadRunner4U());
		}
		return runners;
	}

	/**
	 * 将任务轮流分配给各线程, 并启动各线程
	 */
	public static void concurentThreadRun(List runners, List tasks) {
		List[] teams = new List[runners.size()];
		for (int i = 0; i < teams.length; i++) {
			teams[i] = new ArrayList();
		}
		for (int i = 0; i < tasks.size(); i++) {
			// Task i goes to runner i mod n; for example, 5 tasks over 2 runners gives runner 0
			// tasks 0, 2 and 4, and runner 1 tasks 1 and 3.
			teams[i % teams.length].add(tasks.get(i));
		}
		for (int i = 0; i < teams.length; i++) {
			ConcurrentThreadRunner4U runner = (ConcurrentThreadRunner4U) runners.get(i);
			runner.setConcurrentRunCoreTaskList(teams[i]);
			runner.runTeam();
		}
	}

	public static boolean isAllRunFinish(List tasks) {
		for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
			// Every element must be an IconcurrentTask. The method stops at the first unfinished
			// task and returns true for an empty list.
			if (!((IconcurrentTask) iterator.next()).isRunFinish())
				return false;
		}
		return true;
	}

	public static void cleanResource(List runners) {
		for (Iterator iterator = runners.iterator(); iterator.hasNext();) {
			((ConcurrentThreadRunner4U) iterator.next()).cancel();
		}
	}
}
