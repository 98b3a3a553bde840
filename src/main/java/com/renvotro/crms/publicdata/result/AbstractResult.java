/*
 * Base for result containers: a raw HashMap from conditions to values, so each lookup depends on
 * the condition's equals and hashCode.
 */
package com.renvotro.crms.publicdata.result;

import com.renvotro.crms.publicdata.condition.ICondition;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractResult implements IResult {

	protected Map vm = new HashMap();

	public boolean containsKey(Object key) {
		return vm.containsKey(key);	
	}

	public void put(ICondition key, Object value) {
		vm.put(key, value);
	}
}
