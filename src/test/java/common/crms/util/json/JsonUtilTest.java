/*
 * Round-trips a small bean through JsonUtil: serialising with and without its list property,
 * serialising empty, primitive and null inputs, and reading JSON back into typed beans or into an
 * untyped bean read through PropertyUtils.
 */
package common.crms.util.json;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.Test;

import common.crms.util.date.DateUtil;

public class JsonUtilTest {

	/**
	 * Public and static with getters and setters, so the JSON library can create it and map name,
	 * due and items as bean properties.
	 */
	public static class Loan {
		private String name;
		private Date due;
		private List items;
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public Date getDue() {
			return due;
		}
		public void setDue(Date due) {
			this.due = due;
		}
		public List getItems() {
			return items;
		}
		public void setItems(List items) {
			this.items = items;
		}
	}

	@Test
	public void beansToJsonAndBack() throws Exception {
		Loan loan = new Loan();
		loan.setName("L1");
		loan.setDue(DateUtil.getDate("2010-12-31"));
		loan.setItems(Arrays.asList(new String[] {"a", "b"}));
		// Both sides are parsed into JSONObject so key order does not matter; the Date is expected
		// as a yyyy-MM-dd string.
		assertEquals(JSONObject.fromObject("{\"due\":\"2010-12-31\",\"items\":[\"a\",\"b\"],\"name\":\"L1\"}"), JSONObject.fromObject(JsonUtil.toJsonString(loan)));
		// With false the items list is expected to be left out.
		assertEquals(JSONObject.fromObject("{\"due\":\"2010-12-31\",\"name\":\"L1\"}"), JSONObject.fromObject(JsonUtil.toJsonString(loan, false)));
		assertEquals("[]", JsonUtil.toJsonString(new Object[0]));
		assertEquals("[1,2]", JsonUtil.toJsonString(new int[] {1, 2}));
		assertEquals("[]", JsonUtil.toJsonString(new ArrayList()));
		// A null input is expected to give an empty object.
		assertEquals("{}", JsonUtil.toJsonString(null));

		List loans = JsonUtil.getListFromJsonString("[{\"name\":\"L1\"},{\"name\":\"L2\"}]", Loan.class);
		assertEquals("L2", ((Loan) loans.get(1)).getName());
		Object bean = JsonUtil.getObjectFromJsonString("{\"name\":\"L3\",\"amount\":5}");
		assertEquals("L3", PropertyUtils.getProperty(bean, "name"));
		assertEquals(new Integer(5), PropertyUtils.getProperty(bean, "amount"));
	}
}
