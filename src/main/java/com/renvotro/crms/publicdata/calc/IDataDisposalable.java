/*
 * Contract for computing one numeric value from a query condition; implementations may signal
 * failure through the three declared checked exceptions.
 */
package com.renvotro.crms.publicdata.calc;

import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.exception.FetchConditionMistakenException;
import com.renvotro.crms.publicdata.exception.ReportUnCreateException;
import com.renvotro.crms.publicdata.exception.UnFollowStrictFetchEndStatusDataException;

public interface IDataDisposalable {

	public double getValue(ICondition c) throws ReportUnCreateException,FetchConditionMistakenException,UnFollowStrictFetchEndStatusDataException; 
}
