/*
 * Outcome of one computed value: a double, a memo text and an error flag.
 */
package com.renvotro.crms.publicdata.result;

public class ResultDetail {

	/**
	 * NaN marks a value that was never set, and isInitStatus tests for it, so setValue(Double.NaN)
	 * puts the detail back into that state.
	 */
	private double value = Double.NaN;
	private String valueMemo;
	private boolean errorOccur;
	public double getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		return new StringBuffer("ResultDetail [errorOccur=").append(
				errorOccur).append(", value=").append(value).append(
				", valueMemo=").append(valueMemo).append("]").toString();
	}
	public void setValue(double value) {
		this.value = value;
	}
	public String getValueMemo() {
		return valueMemo;
	}
	public void setValueMemo(String valueMemo) {
		this.valueMemo = valueMemo;
	}
	public boolean isErrorOccur() {
		return errorOccur;
	}
	/**
	 * Takes no argument and only sets the flag; nothing clears it once it is raised.
	 */
	public void setErrorOccur() {
		this.errorOccur = true;
	}
	public boolean isInitStatus() {
		if (Double.isNaN(this.value))
			return true;
		else
			return false;
	}
	
}
