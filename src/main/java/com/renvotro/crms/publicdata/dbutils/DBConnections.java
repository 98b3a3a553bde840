/*
 * Holds the module's shared meta, work and report data sources behind a single instance.
 * getInstance must run before the getters return anything but null. Each call replaces all three
 * sources and builds a new JdbcTemplate over the meta source, and this affects every holder of the
 * instance.
 */
package com.renvotro.crms.publicdata.dbutils;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class DBConnections {

	private static DBConnections db = new DBConnections();

	private static DataSource metaJdbc = null;
	private static JdbcTemplate metaJdbcTemplate = null;
	private static DataSource workJdbc = null;
	private static DataSource reportJdbc = null;

	private DBConnections() {

	}

	/**
	 * 如果 workds 为null 则需要强制拿结束日期
	 * 
	 * @param metads
	 * @param workds
	 * @param reportds
	 * @return
	 */
	public static DBConnections getInstance(DataSource metads,
			DataSource workds, DataSource reportds) {
		metaJdbc = metads;
		metaJdbcTemplate = new JdbcTemplate(metads);
		workJdbc = workds;
		reportJdbc = reportds;

		return db;
	}

	public JdbcTemplate getMetaJdbcTemplate() {
		return metaJdbcTemplate;
	}

	public DataSource getMetaJdbc() {
		return metaJdbc;
	}

	public DataSource getWorkJdbc() {
		return workJdbc;
	}

	public DataSource getReportJdbc() {
		return reportJdbc;
	}

	/**
	 * True exactly when the work source passed to the latest getInstance call was null.
	 */
	public boolean isStrictFetechEndData() {
		if (workJdbc == null)
			return true;
		else
			return false;
	}

}
