/*
 * Builds three in-memory H2 databases, for meta, work and report data, from the SQL arrays below
 * and wraps them in DBConnections. It then computes a batch of conditions. Each condition becomes
 * a ConditionCalcUnit, the units run through BatchFmlCalcContainerCommand4U with 2 as its thread
 * count, and each unit's condition and value detail are gathered into a BatchResult.
 * PublicDataTest reuses createDatabases and runBatch with the same data.
 */
package com.renvotro.crms.publicdata;

import com.renvotro.crms.publicdata.calc.query.concurrent.BatchFmlCalcContainerCommand4U;
import com.renvotro.crms.publicdata.calc.query.concurrent.ConditionCalcUnit;
import com.renvotro.crms.publicdata.condition.DVCondition;
import com.renvotro.crms.publicdata.condition.ICondition;
import com.renvotro.crms.publicdata.condition.IVIndexCondition;
import com.renvotro.crms.publicdata.condition.RHIndexCondition;
import com.renvotro.crms.publicdata.condition.RHIndexConditionX;
import com.renvotro.crms.publicdata.dbutils.DBConnections;
import com.renvotro.crms.publicdata.result.BatchResult;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * Example: in-memory H2 databases stand in for the CRMS meta, work and report databases;
 * a batch of conditions is computed on 2 threads and its BatchResult printed.
 */
public class PublicDataExample {

	/**
	 * The single data date used by every seeded row and every example condition.
	 */
	public static final String D = "2010-12-31";

	/**
	 * Metadata for the example reports. Each report gets a crash table with its validity range,
	 * and index_lib links indexes to reports. R_IV's status is run while the others are end, and
	 * R_NEW has a crash table that is never created and no status row. The literal 'B''2' stores
	 * the bank id B'2.
	 */
	static final String[] META = {
		"insert into report_meta values ('R_RH','M'),('R_RHX','M')",
		"insert into jrtj_freq_verify_relation values ('M')",
		"insert into index_lib values ('A01','R_RH','JRTJ'),('A02','R_RH','JRTJ'),('B01','R_RHX','JRTJ'),"
			+ "('IV1','R_IVC','EXT'),('IV2','R_IV','EXT'),('IV3','R_NEW','EXT')",
		"insert into jrtj_report_clm_info values ('R_RH',1,2,null),('R_RH',2,3,null),('R_RHX',1,2,'CNY'),('R_RHX',1,3,'USD')",
		"insert into column_meta values ('R_IVC','Dcurr_id'),('R_DV','Ddate'),('R_DV','Dbank_id'),('R_DV','Dregion'),('R_DV','amt'),('R_DV','bal')",
		"insert into report_crash values ('R_RH','T_RH','2010-01-01','2010-12-31'),('R_RHX','T_RHX','2010-01-01','2010-12-31'),"
			+ "('R_IVC','T_IVC','2010-01-01','2010-12-31'),('R_IV','T_IV','2010-01-01','2010-12-31'),"
			+ "('R_NEW','T_NEW','2010-01-01','2010-12-31'),('R_DV','T_DV','2010-01-01','2010-12-31')",
		"insert into report_status_info1 values ('R_RH','B1','" + D + "',null,'end'),('R_RHX','B1','" + D + "',null,'end'),"
			+ "('R_IVC','B1','USD','" + D + "','end'),('R_IV','B1','" + D + "',null,'run'),('R_DV','B1','" + D + "',null,'end'),"
			+ "('R_RH','B''2','" + D + "',null,'end'),('R_DV','B''2','" + D + "',null,'end')",
	};

	/**
	 * Report tables. T_RH and T_RHX hold one cell per row: a label cell has pv null and pv_str
	 * set, and a value cell is the reverse. "create table ... as select ... where 1=0" copies a
	 * table's columns without rows. T_IVC has a currency column, and T_DV has one row per region
	 * with the analysis columns amt and bal.
	 */
	static final String[] REPORT = {
		"create table T_RH (ddate varchar(10), dbank_id varchar(8), row_num int, col_num int, pv double, pv_str varchar(32))",
		"insert into T_RH values ('" + D + "','B1',1,1,null,'A01'),('" + D + "','B1',1,2,10.5,null),('" + D + "','B1',1,3,20.5,null),"
			+ "('" + D + "','B1',2,1,null,'A02'),('" + D + "','B1',2,2,30,null),('" + D + "','B''2',1,1,null,'A01'),('" + D + "','B''2',1,2,11.5,null)",
		"create table T_RHX as select * from T_RH where 1=0",
		"insert into T_RHX values ('" + D + "','B1',1,1,null,'B01'),('" + D + "','B1',1,2,1.25,null),('" + D + "','B1',1,3,2.5,null)",
		"create table T_IVC (index_id varchar(32), ddate varchar(10), dbank_id varchar(8), dcurr_id varchar(8), iv double)",
		"insert into T_IVC values ('IV1','" + D + "','B1','CNY',3.5),('IV1','" + D + "','B1','USD',4.5)",
		"create table T_IV as select * from T_IVC where 1=0",
		"insert into T_IV values ('IV2','" + D + "','B1','CNY',9.9)",
		"create table T_DV (ddate varchar(10), dbank_id varchar(8), dcurr_id varchar(8), dregion varchar(16), amt double, bal double)",
		"insert into T_DV values ('" + D + "','B1','CNY','north',1,2),('" + D + "','B1','CNY','south',3,4),('" + D + "','B''2','CNY','north',5,6)",
	};

	/**
	 * The work database's T_IV holds 7.5 where the report database holds 9.9, so a test can tell
	 * which database was read.
	 */
	static final String[] WORK = {
		"create table T_IV (index_id varchar(32), ddate varchar(10), dbank_id varchar(8), dcurr_id varchar(8), iv double)",
		"insert into T_IV values ('IV2','" + D + "','B1','CNY',7.5)",
	};

	public static DataSource createDatabase(String name, String[] sql) {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection
		// closes, so the seeded data outlives this call.
		ds.setURL("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
		JdbcTemplate jdbc = new JdbcTemplate(ds);
		// H2 stores unquoted names in upper case. Seeding runs only when COLUMN_META is absent, so
		// later calls with the same name reuse the database as it is, including changes made
		// since.
		if (jdbc.queryForList("select 1 from information_schema.tables where table_name='COLUMN_META'").isEmpty()) {
			// Every database, including work and report, first gets the meta schema script, then
			// its own statements in array order.
			new ResourceDatabasePopulator(new ClassPathResource("com/renvotro/crms/publicdata/dbutils/meta-schema.sql")).execute(ds);
			for (int i = 0; i < sql.length; i++) {
				jdbc.execute(sql[i]);
			}
		}
		return ds;
	}

	public static DBConnections createDatabases() {
		// The arguments are in meta, work, report order.
		return DBConnections.getInstance(createDatabase("meta", META), createDatabase("work", WORK), createDatabase("report", REPORT));
	}

	public static BatchResult runBatch(ICondition[] conditions, DBConnections db) {
		List units = new ArrayList();
		for (int i = 0; i < conditions.length; i++) {
			units.add(new ConditionCalcUnit(conditions[i], db));
		}
		// Units are read back once execute returns.
		new BatchFmlCalcContainerCommand4U(units, 2).execute();
		BatchResult result = new BatchResult();
		for (int i = 0; i < units.size(); i++) {
			ConditionCalcUnit unit = (ConditionCalcUnit) units.get(i);
			result.put(unit.getCondition(), unit.getValueDetail());
		}
		return result;
	}

	public static void main(String[] args) {
		DBConnections db = createDatabases();
		// According to PublicDataTest's expectations, these four conditions yield 10.5, 2.5, 4.5
		// and 4 respectively.
		BatchResult result = runBatch(new ICondition[] {
			new RHIndexCondition("A01", "1", D, "B1", "M"),
			new RHIndexConditionX("B01", "1", D, "B1", "M", "USD"),
			new IVIndexCondition("IV1", D, "B1", "USD"),
			new DVCondition("R_DV", "south", "bal", D, "B1", "CNY"),
		}, db);
		System.out.println(result);
	}
}
