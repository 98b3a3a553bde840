/*
 * Runs an SQL query against one data source and writes the rows as XML, through XStream, to a
 * writer or a stream. buildSqlResult maps the first three columns of each row, with their
 * lower-cased column names, into a UPRRCallSysResDO. The two getSqlResultData overloads serialize
 * that list and report success as a boolean instead of throwing.
 */
package common.core.dataexchange;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.OutputStream;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * 将子系统 SQL 查询结果以 XML 形式导出的工具类
 */
public class ExchangeManager {
  private DataSource objds = null;

  private static ExchangeManager ex = null;

  private Logger log = null;

  private ExchangeManager(DataSource ds) {
    this.log = Logger.getLogger(ExchangeManager.class);
    this.objds = ds;
  }

  /**
   * The first call fixes the data source; later calls return the same instance and ignore their
   * argument.
   */
  public static synchronized ExchangeManager getInstance(DataSource ds) {
    if (ex == null) {
      ex = new ExchangeManager(ds);
    }
    return ex;
  }

  public boolean getSqlResultData(String sql, Writer os) {
    boolean blnOpIsOK = false;
    try {
      List l = this.buildSqlResult(sql);
      this.log.info("从子系统 取资源 数据 " + sql);

      XStream x = new XStream(new DomDriver());
      x.toXML(l, os);
      blnOpIsOK = true;

    } catch (Throwable e) {
      this.log.error("从子系统 取得资源 数据 发生异常 :" + sql, e);
    }
    return blnOpIsOK;
  }

  public boolean getSqlResultData(String sql, OutputStream os) {
    boolean blnOpIsOK = false;
    try {
      List l = this.buildSqlResult(sql);
      this.log.info("从子系统 取资源 数据 " + sql);

      XStream x = new XStream(new DomDriver());
      x.toXML(l, os);
      blnOpIsOK = true;

    } catch (Throwable e) {
      this.log.error("从子系统 取得资源 数据 发生异常 :" + sql, e);
    }
    return blnOpIsOK;
  }

  public List buildSqlResult(String sql) {
    MappingSqlQuery sq = new MappingSqlQuery(objds, sql) {

      // Expects at least three columns and ignores any after the third; column names are read from
      // the metadata on every row, so a column named ID is stored as id.
      protected Object mapRow(ResultSet rs, int rowNum) throws SQLException {
        String colNameKey = rs.getMetaData().getColumnName(1).toLowerCase();
        String colNameId = rs.getMetaData().getColumnName(2).toLowerCase();
        String colNameName = rs.getMetaData().getColumnName(3).toLowerCase();

        String key = rs.getString(1);
        String id = rs.getString(2);
        String name = rs.getString(3);
        UPRRCallSysResDO rd = new UPRRCallSysResDO(colNameKey, key, colNameId, id, colNameName,
            name);
        return rd;
      }

    };
    // compile must run before execute, which then returns one mapped object per row.
    sq.compile();
    return sq.execute();
  }

  /**
   * Prints the XML for two hand-built objects without touching a database.
   */
  public static void main(String[] args) {

    List l = new ArrayList();
    UPRRCallSysResDO dox1 = new UPRRCallSysResDO("11", "2222", "1111", "11", "2222", "1111");
    UPRRCallSysResDO dox2 = new UPRRCallSysResDO("11", "2222", "1111", "11", "2222", "1111");
    l.add(dox1);
    l.add(dox2);
    XStream x = new XStream();
    System.out.println(x.toXML(l));
  }
}
