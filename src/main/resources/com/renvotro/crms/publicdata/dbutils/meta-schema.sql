-- Tables of the CRMS meta database that com.renvotro.crms.publicdata reads.
-- The report data tables are named per report in report_crash and belong to the CRMS host.

-- report columns; a report with a currency dimension has a Dcurr_id row
CREATE TABLE column_meta (
  report_id VARCHAR(64) NOT NULL,
  column_id VARCHAR(64) NOT NULL
);

-- the data table that holds a report between two dates (yyyy-MM-dd)
CREATE TABLE report_crash (
  report_id VARCHAR(64) NOT NULL,
  crashed_report_name VARCHAR(128) NOT NULL,
  start_date VARCHAR(10) NOT NULL,
  end_date VARCHAR(10) NOT NULL
);

-- report status by bank and date (base_dim1 bank, base_dim2 date),
-- or by bank, currency and date for a report with a currency dimension
CREATE TABLE report_status_info1 (
  report_id VARCHAR(64) NOT NULL,
  base_dim1 VARCHAR(64),
  base_dim2 VARCHAR(64),
  base_dim3 VARCHAR(64),
  status_id VARCHAR(32)
);

-- index to report, by system (JRTJ: interbank statistics)
CREATE TABLE index_lib (
  index_id VARCHAR(64) NOT NULL,
  report_id VARCHAR(64) NOT NULL,
  system_id VARCHAR(32) NOT NULL
);

CREATE TABLE report_meta (
  report_id VARCHAR(64) NOT NULL,
  period_freq VARCHAR(8) NOT NULL
);

CREATE TABLE jrtj_freq_verify_relation (
  obj_freq VARCHAR(8) NOT NULL
);

-- data attribute (and currency) of each column of an interbank report
CREATE TABLE jrtj_report_clm_info (
  report_id VARCHAR(64) NOT NULL,
  data_attr INTEGER NOT NULL,
  col_num INTEGER NOT NULL,
  curr_id VARCHAR(8)
);
