/*
 * Result map whose values are ResultDetail entries; get casts the value and returns null for an
 * absent key.
 */
package com.renvotro.crms.publicdata.result;

import com.renvotro.crms.publicdata.condition.ICondition;

public class BatchResult extends AbstractResult {

	public ResultDetail get(ICondition key) {
		return (ResultDetail) vm.get(key);
	}

	@Override
	public String toString() {
		// Prints the entry count, then the full map contents.
		return new StringBuffer("valueNum:").append(vm.size()).append(
				" >>>>>>>").append(vm.toString()).toString();
	}

}
