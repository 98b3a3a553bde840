/*
 * Computes one condition's value as a TimerTask, stores the value or an error memo in a
 * ResultDetail, and then raises a finished flag that pollers read through isRunFinish.
 */
package com.renvotro.crms.publicdata.calc.query.concurrent;

import com.renvotro.crms.publicdata.calc.DataDisposalFactory;
import com.renvotro.crms.publicdata.calc.IDataDisposalable;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.dbutils.DBConnections;
import com.renvotro.crms.publicdata.exception.FetchConditionMistakenException;
import com.renvotro.crms.publicdata.exception.ReportUnCreateException;
import com.renvotro.crms.publicdata.exception.UnFollowStrictFetchEndStatusDataException;
import com.renvotro.crms.publicdata.result.ResultDetail;

import java.util.TimerTask;

import org.apache.log4j.Logger;

public class ConditionCalcUnit extends TimerTask implements IconcurrentTask {
	private static final Logger log=Logger.getLogger(ConditionCalcUnit.class);
	
	private ICondition condition;
	
	private ResultDetail valueDetail;
	
	/**
	 * Volatile so a polling thread sees the change; since valueDetail is written before it, a
	 * reader that sees true also sees the result.
	 */
	private volatile boolean calcFinished;
	
	private DBConnections db;

	public ConditionCalcUnit(ICondition c,DBConnections db){
		this.condition=c;
		this.db=db;
	}

	/**
	 * @return the condition
	 */
	public ICondition getCondition() {
		return condition;
	}

	/**
	 * @return the valueDetail
	 */
	public ResultDetail getValueDetail() {
		return valueDetail;
	}

	
	public void run() {
		// A fresh ResultDetail per run, so getValueDetail returns null before the first run
		// starts.
		valueDetail=new ResultDetail();
		
		IDataDisposalable id=DataDisposalFactory.getInstance(condition,db);
		//下面需是被捕获的需记录的例外情况,要在程序中终止计算的情况不再下面;
		boolean isErrorOcurr=false;
		String memo=null;
		try {
			double v=id.getValue(condition);
			valueDetail.setValue(v);
		} catch (ReportUnCreateException e) {
			isErrorOcurr=true;
			memo=new StringBuffer("报表未创建,取不到数.取数条件：").append(
					condition).append("  详细错误：").append(e.getMessage()).toString();
			// Only a missing report stores NaN; the other failures leave whatever value
			// ResultDetail starts with.
			valueDetail.setValue(Double.NaN);
			log.warn(memo, e);
			return;
		} catch (FetchConditionMistakenException e) {
			isErrorOcurr=true;
			memo=new StringBuffer("取数条件有错误,取不到数，取数条件：").append(
					condition).append("  详细错误：").append(e.getMessage()).toString();
			log.warn(memo,e);
			return;
		}catch (UnFollowStrictFetchEndStatusDataException e) {
			//强制遵守取"已完成"状态数据时,也不中断程序的计算;
			isErrorOcurr=true;
			memo=new StringBuffer("取数条件有错误,取不到数，取数条件：").append(
					condition).append("  详细错误：").append(e.getMessage()).toString();
			log.warn(memo,e);
			return;
		}catch(Exception e){
			isErrorOcurr=true;
			memo=new StringBuffer("取数发生错误,这一般是基础信息配置有误. 取数条件：").append(
					condition).append("  详细错误：").append(e.getMessage()).toString();
			log.warn(memo,e);
			return;
		}finally{
			// Runs for every caught failure, marking the detail as an error and attaching the
			// memo; calcFinished is set after it on every path, success or failure, so a poller is
			// never left waiting on a failed unit.
			if(isErrorOcurr){
				log.warn(memo);
				valueDetail.setErrorOccur();
				valueDetail.setValueMemo(memo);
			}
			calcFinished=true;
		}
	}
	/* (non-Javadoc)
	 * @see com.renvotro.crms.publicdata.calc.query.concurrent.IconcurrentTask#isRunFinish()
	 */
	public boolean isRunFinish() {
		return calcFinished;
	}
	
	
	
}
