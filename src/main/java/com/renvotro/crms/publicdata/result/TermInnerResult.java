/*
 * Result map holding Double values; get casts the value and returns null for an absent key.
 */
package com.renvotro.crms.publicdata.result;

import com.renvotro.crms.publicdata.condition.ICondition;

public class TermInnerResult extends AbstractResult {

	public Double get(ICondition key) {
		return (Double) vm.get(key);
	}

}
