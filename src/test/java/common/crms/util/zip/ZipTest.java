/*
 * Builds files and zips in a temporary folder and checks FileAndZipOperate, ZipExample and
 * ZipUtil. Covered are writing and appending text, zipping a folder two ways, adding entries from
 * a path, bytes or a stream, extracting, mapping entries to streams, and refusing an entry that
 * climbs out of the target folder.
 */
package common.crms.util.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import common.core.util.csv.FileAndZipOperate;
import common.core.util.csv.ZipExample;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.util.FileCopyUtils;

public class ZipTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static String text(InputStream in) throws IOException {
		return new String(FileCopyUtils.copyToByteArray(in), "UTF-8");
	}

	/**
	 * Fails with the entry name when the zip lacks it, before reading the entry as UTF-8 text.
	 */
	private static String entry(ZipFile zip, String name) throws IOException {
		ZipEntry e = zip.getEntry(name);
		assertNotNull(name, e);
		return text(zip.getInputStream(e));
	}

	@Test
	public void zipFolderWriteAndDelete() throws Exception {
		FileAndZipOperate op = new FileAndZipOperate();
		File src = folder.newFolder("src");
		new File(src, "sub").mkdir();
		op.writeDataId(new File(src, "a.txt").getPath(), "a1", false);
		// The second write appends, so a.txt holds a1a2.
		op.writeDataId(new File(src, "a.txt"), "a2", true);
		op.writeDataId(new File(src, "sub/b.txt"), "b", false);
		File zipped = new File(folder.getRoot(), "ant.zip");
		File javaZipped = new File(folder.getRoot(), "java.zip");
		op.zip(src.getPath(), zipped.getPath());
		// Both archives must store entries relative to the source folder with forward slashes, as
		// the loop below reads them.
		op.javazip(src.getPath(), javaZipped.getPath());
		File[] zips = {zipped, javaZipped};
		for (int i = 0; i < zips.length; i++) {
			ZipFile zip = new ZipFile(zips[i]);
			assertEquals("a1a2", entry(zip, "a.txt"));
			assertEquals("b", entry(zip, "sub/b.txt"));
			zip.close();
		}
		op.delete(src.getPath());
		assertFalse(src.exists());
	}

	@Test
	public void zipExampleEntries() throws Exception {
		File f = folder.newFile("one.txt");
		FileCopyUtils.copy("one".getBytes("UTF-8"), f);
		File zipped = folder.newFile("example.zip");
		ZipOutputStream zo = new ZipOutputStream(new FileOutputStream(zipped));
		ZipExample example = new ZipExample();
		example.doZipFile(zo, f.getPath());
		example.doZipFile(zo, "two.txt", "two".getBytes("UTF-8"));
		zo.close();
		ZipFile zip = new ZipFile(zipped);
		// The entry added from a path is named by that full path as given.
		assertEquals("one", entry(zip, f.getPath()));
		assertEquals("two", entry(zip, "two.txt"));
		zip.close();

		File gbk = folder.newFile("gbk.zip");
		org.apache.tools.zip.ZipOutputStream ao = new org.apache.tools.zip.ZipOutputStream(gbk);
		example.doZipFile(ao, "报表.txt", new ByteArrayInputStream("three".getBytes("UTF-8")));
		ao.close();
		// The non-ASCII entry name is looked up with GBK as the archive encoding, so the name
		// written must match that encoding.
		org.apache.tools.zip.ZipFile gbkZip = new org.apache.tools.zip.ZipFile(gbk, "GBK");
		assertEquals("three", text(gbkZip.getInputStream(gbkZip.getEntry("报表.txt"))));
		gbkZip.close();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Byte 255 checks that a byte with the top bit set is copied unchanged.
		ZipExample.copy(new ByteArrayInputStream(new byte[] {1, 2, (byte) 255}), out);
		assertEquals(3, out.toByteArray().length);
		assertEquals((byte) 255, out.toByteArray()[2]);
	}

	/**
	 * Every entry, names ending in / included, holds its own name as UTF-8 content, so extracted
	 * text shows which entry it came from.
	 */
	private File zipOf(String name, String[] entries) throws IOException {
		File f = new File(folder.getRoot(), name);
		ZipOutputStream zo = new ZipOutputStream(new FileOutputStream(f));
		for (int i = 0; i < entries.length; i++) {
			zo.putNextEntry(new ZipEntry(entries[i]));
			zo.write(entries[i].getBytes("UTF-8"));
		}
		zo.close();
		return f;
	}

	@Test
	public void zipExampleExtractsFoldersUnderTheWorkingDirectory() throws Exception {
		// doGetZip takes no arguments and is expected to read test.zip from the working directory.
		File zip = new File("test.zip");
		try {
			FileCopyUtils.copy(zipOf("t.zip", new String[] {"ztest/", "ztest/sub/a.txt"}), zip);
			new ZipExample().doGetZip();
			// Extraction is expected under a name with o in front: ztest/sub/a.txt lands at
			// oztest/sub/a.txt.
			assertEquals("ztest/sub/a.txt", new String(FileCopyUtils.copyToByteArray(new File("oztest/sub/a.txt")), "UTF-8"));
		} finally {
			zip.delete();
			// Removes what extraction left in the working directory, even after a failure.
			new FileAndZipOperate().delete("oztest");
			new FileAndZipOperate().delete("obin");
		}
	}

	@Test
	public void unzipAndEntryStreams() throws Exception {
		ZipUtil zu = new ZipUtil();
		File zip = zipOf("in.zip", new String[] {"top.txt", "dir/c.txt", "x/y/z.txt"});
		String out = new File(folder.getRoot(), "out").getPath() + File.separator;
		zu.unzip(zip.getPath(), out);
		assertEquals("top.txt", text(new java.io.FileInputStream(out + "top.txt")));
		assertEquals("dir/c.txt", text(new java.io.FileInputStream(out + "dir/c.txt")));
		assertEquals("x/y/z.txt", text(new java.io.FileInputStream(out + "x/y/z.txt")));
		org.apache.tools.zip.ZipFile zf = new org.apache.tools.zip.ZipFile(zip);
		// Keys are the bare file names, so the stream for dir/c.txt is found under c.txt.
		Map streams = zu.getZipEntriesStreamMap(zf);
		assertEquals(3, streams.size());
		assertEquals("dir/c.txt", text((InputStream) streams.get("c.txt")));
		zf.close();
		try {
			// out sits inside the temporary root, so ../evil.txt would land at root/evil.txt;
			// unzip must throw IOException and write nothing there.
			zu.unzip(zipOf("evil.zip", new String[] {"../evil.txt"}).getPath(), out);
			fail();
		} catch (IOException e) {
			assertFalse(new File(folder.getRoot(), "evil.txt").exists());
		}
	}
}
