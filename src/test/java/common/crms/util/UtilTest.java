/*
 * Runs the same checks against each utility class in common.crms.util and against its counterpart
 * in common.crms.util.copy. The checks cover field lookup through superclasses, subtype tests,
 * classpath roots, class definition from bytes, and copying filter fields into an example bean
 * with a match indicator. They also cover HTML encoding, host extraction, character codes, CSV
 * file parsing and CSVReader navigation. A temporary folder holds the CSV files.
 */
package common.crms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvotro.amlm.util.CSVReader;

import common.crms.util.encode.CrmsHtmlEncoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.util.FileCopyUtils;

public class UtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A bean shaped like a query example: each property name has a companion name_Indicator that
	 * AbatorUtil fills with the match mode.
	 */
	public static class Example {
		private String name;
		private Integer name_Indicator;
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public Integer getName_Indicator() {
			return name_Indicator;
		}
		public void setName_Indicator(Integer indicator) {
			this.name_Indicator = indicator;
		}
	}

	/**
	 * SubFilter declares nothing, so every field lookup below must reach this superclass.
	 */
	static class Filter {
		String name = "bank";
		String blank = " ";
		Object none;
	}

	static class SubFilter extends Filter {
	}

	@Test
	public void classesAndBeans() throws Exception {
		// Passing CharSequence finds the String field; passing Integer finds nothing, and null as
		// the type accepts any field.
		assertEquals(Filter.class, ClassUtil.getField(SubFilter.class, "name", CharSequence.class).getDeclaringClass());
		assertNull(ClassUtil.getField(SubFilter.class, "name", Integer.class));
		assertEquals(Filter.class, common.crms.util.copy.ClassUtil.getField(SubFilter.class, "blank", null).getDeclaringClass());
		// A null class is never reported as extending anything, not even Object.
		assertTrue(ClassUtil.isExtendFrom(HashMap.class, java.util.Map.class) && !ClassUtil.isExtendFrom(null, Object.class));
		assertFalse(common.crms.util.copy.ClassUtil.isExtendFrom(Object.class, HashMap.class));
		// For a class in a jar, getpackAdd gives the jar file; for a project class it gives the
		// classpath root that holds the .class file.
		assertTrue(ClassUtil.getpackAdd(Logger.class).endsWith("log4j-1.2.17.jar"));
		assertEquals(ClassUtil.getpackAdd(Logger.class), common.crms.util.copy.ClassUtil.getpackAdd(Logger.class));
		assertTrue(new File(ClassUtil.getpackAdd(Logger.class)).isFile());
		assertTrue(new File(ClassUtil.getpackAdd(ClassUtil.class), "common/crms/util/ClassUtil.class").isFile());
		assertEquals(ClassUtil.getpackAdd(ClassUtil.class), common.crms.util.copy.ClassUtil.getpackAdd(ClassUtil.class));

		byte[] bytes = FileCopyUtils.copyToByteArray(getClass().getResourceAsStream("/common/crms/util/EasyMap.class"));
		// Defining the same bytes in a new loader yields a class with EasyMap's name that is a
		// distinct Class object.
		Class defined = new ByteArrayClassLoader(bytes).loadClass();
		assertEquals(EasyMap.class.getName(), defined.getName());
		assertNotSame(EasyMap.class, defined);
		assertEquals(EasyMap.class.getName(), new common.crms.util.copy.ByteArrayClassLoader(bytes).loadClass().getName());

		Example example = new Example();
		// Only the filter's name field has a match in Example, so only name and its indicator are
		// checked.
		assertTrue(AbatorUtil.createExampleForFilter(example, new Filter(), AbatorUtil.EXAMPLE_EQUALS));
		assertEquals("bank", example.getName());
		assertEquals(new Integer(AbatorUtil.EXAMPLE_EQUALS), example.getName_Indicator());
		assertTrue(common.crms.util.copy.AbatorUtil.setPropertyWithIndicatorIfExist(example, "name", "x", AbatorUtil.EXAMPLE_LIKE));
		assertEquals("x", example.getName());
		assertEquals(new Integer(AbatorUtil.EXAMPLE_LIKE), example.getName_Indicator());
		// An unknown property makes the call return false.
		assertFalse(AbatorUtil.setPropertyWithIndicatorIfExist(example, "missing", "x", AbatorUtil.EXAMPLE_LIKE));
		example = new Example();
		assertTrue(common.crms.util.copy.AbatorUtil.createExampleForFilter(example, new Filter(), AbatorUtil.EXAMPLE_LIKE));
		assertEquals(new Integer(AbatorUtil.EXAMPLE_LIKE), example.getName_Indicator());
	}

	@Test
	public void text() {
		// The quote, angle brackets, ampersand and apostrophe become entities. Tab, 0x1f and é
		// become three-digit decimal references.
		assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&#39;&#009;&#031;&#233;", CrmsHtmlEncoder.encode("<a href=\"x\">&'\t\u001f\u00e9"));
		assertEquals("uprr.example.com", URLUtils.getRequestServerName("http://uprr.example.com:9000/uprr/go.ajax"));
		// Scheme, port and path are stripped, and a host given without a scheme is accepted.
		assertEquals("localhost", URLUtils.getRequestServerName("localhost:9000/uprr"));
		assertEquals("127.0.0.1", common.crms.util.copy.URLUtils.getRequestServerName("https://127.0.0.1/uprr"));
		assertEquals("host", common.crms.util.copy.URLUtils.getRequestServerName("host/uprr"));
		// getNumOfChar returns the character's code, 0x4E2D for this character.
		assertEquals(0x4E2D, UnicodeUtils.getNumOfChar('\u4E2D'));
		assertEquals('A', common.crms.util.copy.UnicodeUtils.getNumOfChar('A'));
	}

	/**
	 * Joins parsed rows with ';'. Split rows print as lists, and unsplit rows print as the raw
	 * line.
	 */
	private static String rows(List list) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			Object row = list.get(i);
			sb.append(row instanceof String[] ? Arrays.asList((String[]) row).toString() : row).append(';');
		}
		return sb.toString();
	}

	@Test
	public void csvFiles() throws Exception {
		File table = folder.newFile("table.csv");
		// A short row is padded to the header width ([1, x, ]), the blank line is dropped, "y,z"
		// stays one cell and an empty middle cell comes back as a single space ([3,  , 7]).
		FileCopyUtils.copy("id,name,amount\n1,x\n\n2,\"y,z\",5\n3,,7\n".getBytes("UTF-8"), table);
		File quoted = folder.newFile("quoted.csv");
		FileCopyUtils.copy("'a','b c','d'\n'e',f\n".getBytes("UTF-8"), quoted);
		String expected = "[id, name, amount];[1, x, ];[2, y,z, 5];[3,  , 7];";
		// The third argument is an encoding; null and UTF8 both read this UTF-8 file.
		assertEquals(expected, rows(CsvUtil.parseCsvFile(table, ",", null)));
		assertEquals(expected, rows(common.crms.util.copy.CsvUtil.parseCsvFile(table, ",", "UTF8")));
		assertEquals("[a, b c, d];[e, f];", rows(CsvUtil.parseCsvFile(quoted, "'", "UTF8")));
		assertEquals("[a, b c, d];[e, f];", rows(common.crms.util.copy.CsvUtil.parseCsvFile(quoted, "'", null)));
		// An empty second argument returns each line unsplit.
		assertEquals("'a','b c','d';'e',f;", rows(CsvUtil.parseCsvFile(quoted, "", null)));
		assertEquals("'a','b c','d';'e',f;", rows(common.crms.util.copy.CsvUtil.parseCsvFile(quoted, "", null)));
		File gbk = folder.newFile("gbk.csv");
		FileCopyUtils.copy("机构,余额\n总行,5\n".getBytes("GBK"), gbk);
		// The GBK file is read correctly only when GBK is named.
		assertEquals("[机构, 余额];[总行, 5];", rows(CsvUtil.parseCsvFile(gbk, ",", "GBK")));
		assertEquals("[机构, 余额];[总行, 5];", rows(common.crms.util.copy.CsvUtil.parseCsvFile(gbk, ",", "GBK")));

		// Doubled quotes inside a quoted field become one quote. The blank line is not counted, so
		// the header and two data rows make 3, and the header is the first row next() reaches.
		CSVReader reader = new CSVReader(new ByteArrayInputStream("id,name,note\n1,\"a,b\",\"say \"\"hi\"\"\"\n\n2,c,\n".getBytes("UTF-8")));
		assertEquals(3, reader.getRowCount());
		assertEquals(3, reader.getColCount());
		assertTrue(reader.next() && reader.next());
		assertEquals("[1, a,b, say \"hi\"]", Arrays.asList(reader.getCells()).toString());
		assertEquals("a,b", reader.getCell(1));
		// absolute(3) moves to the row "2,c,", whose trailing empty cell reads as an empty string.
		assertTrue(reader.absolute(3));
		assertEquals("", reader.getCell(2));
		assertFalse(reader.next());
		// Past the last row, next() returns false and getCells gives null.
		assertNull(reader.getCells());
	}
}
