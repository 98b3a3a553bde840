/*
 * Quarter period whose clone, next and previous results stay QuarterPeriodSpecial. Each takes the
 * current day of the parent's result and wraps it in a new instance.
 */
package common.crms.util.date.period;

import java.util.Date;

/**
 * 特殊季度频度(QS): 按季度计算
 */
public class QuarterPeriodSpecial extends QuarterPeriod {

	public QuarterPeriodSpecial(Date date) {
		super(date);
	}

	public QuarterPeriodSpecial() {
	}

	public Object clone() {
		return new QuarterPeriodSpecial(date);
	}

	public DatePeriod doNext(int nextNum) {
		return new QuarterPeriodSpecial(super.doNext(nextNum).currentDay());
	}

	public DatePeriod doPrevious(int perviousNum) {
		return new QuarterPeriodSpecial(super.doPrevious(perviousNum).currentDay());
	}
}
