/*
 * Maps a condition's runtime class to the matching query singleton; PointCondition and any
 * unrecognised condition get null, so callers must handle null.
 */
package com.renvotro.crms.publicdata.calc.query;

import com.renvotro.crms.publicdata.condition.DVCondition;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.condition.IVIndexCondition;
import com.renvotro.crms.publicdata.condition.PointCondition;
import com.renvotro.crms.publicdata.condition.RHIndexCondition;
import com.renvotro.crms.publicdata.condition.RHIndexConditionX;
import com.renvotro.crms.publicdata.dbutils.DBConnections;

public class QueryFactory {
	
	public static IQuery getInstance(ICondition c,DBConnections db)
	{
		// Checked before RHIndexCondition so it wins when a condition is an instance of both.
		if(c instanceof RHIndexConditionX)
		{
			return RHQueryX.getInstance(db);
		}else if(c instanceof RHIndexCondition)
		{
			return RHQuery.getInstance(db);
		}
		if(c instanceof IVIndexCondition){
			return IVQuery.getInstance(db);
		}
		if(c instanceof DVCondition){
			return DVQuery.getInstance(db);
		}
		if(c instanceof PointCondition){
			//不需要查表；
			return null;
		}
		return null;
	}
	
}
