/*
 * Checks that ConfigManager returns one cached Config per file path and that an XPath value is
 * read with its surrounding whitespace trimmed.
 */
package common.crms.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.util.FileCopyUtils;

public class ConfigManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void xpathValueOfAFileIsReadOnceAndCached() throws Exception {
		File f = folder.newFile("sql.xml");
		FileCopyUtils.copy("<config><report><sql>\n  select 1 from dual  \n</sql></report></config>".getBytes("UTF-8"), f);
		Config config = ConfigManager.getConfig(f.getPath());
		assertEquals("select 1 from dual", config.getXpathValue("report/sql"));
		// The file is rewritten, yet the same Config and the first value come back, so changes on
		// disk are not reread.
		FileCopyUtils.copy("<config><report><sql>select 2</sql></report></config>".getBytes("UTF-8"), f);
		assertSame(config, ConfigManager.getConfig(f.getPath()));
		assertEquals("select 1 from dual", config.getXpathValue("report/sql"));
	}
}
