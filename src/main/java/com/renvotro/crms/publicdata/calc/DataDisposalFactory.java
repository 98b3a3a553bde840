/*
 * Chooses the IDataDisposalable for a condition by its runtime type and returns a new instance
 * built on the given connections.
 */
package com.renvotro.crms.publicdata.calc;

import com.renvotro.crms.publicdata.condition.DVCondition;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.condition.IVIndexCondition;
import com.renvotro.crms.publicdata.condition.PointCondition;
import com.renvotro.crms.publicdata.condition.RHIndexCondition;
import com.renvotro.crms.publicdata.condition.RHIndexConditionX;
import com.renvotro.crms.publicdata.dbutils.DBConnections;

public class DataDisposalFactory {
	
	public static IDataDisposalable getInstance(ICondition c,DBConnections db){
		
		// RHIndexConditionX is tested before RHIndexCondition so it wins when a condition matches
		// both; PointCondition and any other type yield null, which callers must handle.
		if(c instanceof RHIndexConditionX)
		return new RHDataDisposalX(db);
		else if(c instanceof RHIndexCondition)
		return new RHDataDisposal(db);
		else if(c instanceof IVIndexCondition)
		return new IVDataDisposal(db);
		else if(c instanceof DVCondition)
		return new DVDataDisposal(db);
		else if(c instanceof PointCondition)
		return null;
		else 
			return null;
	}
}
