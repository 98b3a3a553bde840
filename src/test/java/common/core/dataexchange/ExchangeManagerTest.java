/*
 * Builds an H2 table of two rows and reads it through ExchangeManager. First the rows come back as
 * UPRRCallSysResDO objects, then the same result is written as XML to a Writer and to an
 * OutputStream. Invalid SQL must make getSqlResultData return false.
 */
package common.core.dataexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.List;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class ExchangeManagerTest {

	@Test
	public void sqlResultAsObjectsAndXml() throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL("jdbc:h2:mem:exchange;DB_CLOSE_DELAY=-1");
		JdbcTemplate jdbc = new JdbcTemplate(ds);
		jdbc.execute("create table sys_res (res_key varchar(8), res_id int, res_name varchar(16))");
		jdbc.execute("insert into sys_res values ('K1', 1, 'first'), ('K2', 2, 'second')");
		ExchangeManager em = ExchangeManager.getInstance(ds);
		String sql = "select res_key, res_id, res_name from sys_res order by res_id";

		List rows = em.buildSqlResult(sql);
		assertEquals(2, rows.size());
		UPRRCallSysResDO second = (UPRRCallSysResDO) rows.get(1);
		// The three selected columns fill the key, id and name field pairs in select order, each
		// pair holding a column label and its value.
		assertEquals("res_key K2 res_id 2 res_name second", second.getSrcKeyFieldColName() + " " + second.getSrcKeyField() + " "
				+ second.getSrcIDFieldColName() + " " + second.getSrcIDField() + " " + second.getSrcNameFieldColName() + " " + second.getSrcNameField());

		StringWriter writer = new StringWriter();
		assertTrue(em.getSqlResultData(sql, writer));
		String xml = writer.toString();
		// The XML uses the fully qualified class name as the element for each row and the field
		// names for its children.
		assertTrue(xml, xml.contains("<common.core.dataexchange.UPRRCallSysResDO>") && xml.contains("<srcNameField>second</srcNameField>"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(em.getSqlResultData(sql, out));
		// The stream form, decoded as UTF-8, must match the Writer form exactly.
		assertEquals(xml, out.toString("UTF-8"));
		// A bad query is reported by the false return rather than by an exception.
		assertFalse(em.getSqlResultData("select nothing from nowhere", new StringWriter()));
	}
}
