package com.renvotro.crms.publicdata.condition;

/**
 * Each concrete condition here returns true from exactly one is* check.
 */
public interface ICondition {
	public String getDate();
	public String getBank() ;
	/**
	 * 是否为 IV指标组件
	 * @return
	 */
	public boolean isIVcondition() ;
	/**
	 * 是否为 金融同业组件
	 * @return
	 */
	public boolean isJrtjCondition() ;
	
	/**
	 * 是否为 报表维度指标组件
	 * @return
	 */
	public boolean isDVcondition() ;
	
	/**
	 * 是否为 确切报表指标组件
	 * @return
	 */
	public boolean isPVcondition() ;
	
}
